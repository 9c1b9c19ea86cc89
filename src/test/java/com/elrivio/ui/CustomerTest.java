/*
 * Drives an agent's customer screens under Robolectric. Each test logs in through MainActivity
 * with customers(), then works CustManageActivity's private and pool lists, the detail, the
 * follow-ups and the two-step add form. The Screens helpers tap, type and wait. await polls until
 * the server's replies have reached the adapters. When a child screen finishes, receiveResult
 * hands its result back to the parent, which then reloads its list.
 */
package com.elrivio.ui;

import static com.elrivio.Screens.await;
import static com.elrivio.Screens.click;
import static com.elrivio.Screens.clickRow;
import static com.elrivio.Screens.drag;
import static com.elrivio.Screens.fragment;
import static com.elrivio.Screens.launch;
import static com.elrivio.Screens.logIn;
import static com.elrivio.Screens.open;
import static com.elrivio.Screens.pick;
import static com.elrivio.Screens.started;
import static com.elrivio.Screens.settle;
import static com.elrivio.Screens.submit;
import static com.elrivio.Screens.tab;
import static com.elrivio.Screens.texts;
import static com.elrivio.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elrivio.R;
import com.elrivio.TestBackend;
import com.elrivio.realm.AllRegionRealm;
import com.elrivio.ui.fragment.CenterFragment;
import com.elrivio.ui.fragment.CustPriFragment;
import com.elrivio.ui.fragment.CustPubFragment;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RealmHelper;

import io.realm.Realm;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The customer (客源) jobs of an agent, each from the launcher's MainActivity against the backend stand-in. */
@RunWith(TestBackend.class)
public class CustomerTest {
    /**
     * Login mobile of the agent whose own customers and pool view are asserted; SHOP_MANAGER logs
     * in as a second account with a different private list.
     */
    private static final String AGENT = "13800000002";
    private static final String SHOP_MANAGER = "13800000003";

    @Test
    public void privateCustomersAreTheAgentsOwnAndSearchedByNumber() {
        CustManageActivity manage = customers(AGENT);
        // Tab 1 is the private list; the pool test reads CustPubFragment without switching tabs.
        tab(manage, 1);
        RecyclerView list = list(manage, CustPriFragment.class);
        // The agent's four: not the shop manager's 钱先生, nor the pool's.
        await(() -> rows(list) == 4 && texts(list).contains("陈先生"));
        // containsAll runs over the texts of every row, so the labelled fields of several
        // customers are checked at once.
        assertTrue(texts(list).containsAll(Arrays.asList("陈先生", "等级A", "面积：60-90㎡", "价格：80-120万", "意向区域：青秀区",
                "初步接触", "周女士", "价格：1600-2600元", "更新时间：2026-12-16 16:00")));

        // Every earlier page has come, so no late reply overwrites the search's.
        settle();
        // Typing a customer number into et_search runs a search whose reply replaces the list with
        // that one customer.
        type(manage, R.id.et_search, "KY0003");
        await(() -> rows(list) == 1 && texts(list).contains("吴先生"));
    }

    @Test
    public void publicPoolIsPagedMasksThePhoneAndForcesAFollowUpAfterAContact() {
        CustManageActivity manage = customers(AGENT);
        RecyclerView pool = list(manage, CustPubFragment.class);
        // Twenty rows is one full first page of the pool.
        await(() -> rows(pool) == 20);
        assertTrue(texts(pool).containsAll(Arrays.asList("孙女士", "等级C", "价格：2000-3000元", "意向区域：西乡塘区", "李先生")));
        // The first page is page 1 of 2: flinging to the end loads the pool's 21st, once.
        pool.scrollBy(0, 100000);
        await(() -> rows(pool) == 21);
        // A second fling at the end must not load a third page, so the count stays 21 once the
        // last row's text is bound.
        pool.scrollBy(0, 100000);
        await(() -> texts(pool).contains("马女士"));
        assertEquals(21, rows(pool));

        // The same search box narrows the pool to the one customer with this number.
        type(manage, R.id.et_search, "KY0008");
        await(() -> rows(pool) == 1 && texts(pool).contains("刘女士"));

        clickRow(pool, "刘女士");
        CustDetailActivity detail = open(CustDetailActivity.class);
        // A pool customer's phone is shown masked; the assertion waits until the detail reply
        // fills it.
        await(() -> "139****0008".equals(text(detail, R.id.tv_phone)));
        // The message icon records the contact; then the messaging app gets the whole number.
        click(detail, R.id.img_msg);
        // The note screen that opens is finished unwritten, which leaves the contact without a
        // follow-up for the refresh check below.
        open(AddContentActivity.class).finish();
        // The SENDTO intent carries the unmasked number, although the screen showed it masked.
        assertEquals("smsto:13912340008", started(Intent.ACTION_SENDTO).getDataString());
        detail.finish();

        // Back in the pool without a follow-up: a pull to refresh is refused until one is written.
        drag((View) pool.getParent(), 300);
        // The dialog only appears once the refresh is refused, so the latest dialog is polled
        // until a shown MaterialDialog is there.
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog due = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("您联系过的客户还未填写跟进，请先添加跟进内容", due.getContentView().getText().toString());
        // The dialog's positive button opens the note screen for the contacted customer.
        due.getActionButton(DialogAction.POSITIVE).performClick();
        AddContentActivity note = open(AddContentActivity.class);
        // The note carries the client id of the pool customer that was messaged.
        assertEquals("8", note.getIntent().getStringExtra("client_id"));
        type(note, R.id.et_msg, "短信已发，客户下周回复");
        // submit taps the apply button and waits for this toast.
        submit(note, R.id.tv_apply, "提交成功");
        // Hands the note's finish back to the manage screen with request code 1 and no data, so it
        // reloads; the searched customer must come back.
        shadowOf(manage).receiveResult(note.getIntent(), 1, null);
        await(() -> rows(pool) == 1 && texts(pool).contains("刘女士"));
    }

    @Test
    public void detailShowsTheCustomerCopiesItsNumberAndCallsIt() {
        CustDetailActivity detail = detail("陈先生");
        // The agent's own customer shows the full number, unlike the pool's masked one.
        await(() -> "13912340001".equals(text(detail, R.id.tv_phone)));
        assertTrue(texts(detail).containsAll(Arrays.asList("陈先生", "等级A", "60-90㎡", "80-120万", "青秀区",
                "1-10层", "商贷", "精装", "初步接触", "来电", "青秀华府", "三房")));

        // A long press on the number field copies the customer number to the clipboard and shows a
        // toast.
        detail.findViewById(R.id.tv_num).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("KY0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.showedToast("复制编号成功"));

        // The phone icon opens the note screen, records the contact, then the dialer with the number.
        click(detail, R.id.img_phone);
        AddContentActivity note = open(AddContentActivity.class);
        // The dialer intent is found while the note screen is still open, so both are started by
        // the one tap.
        assertEquals("tel:13912340001", started(Intent.ACTION_DIAL).getDataString());
        type(note, R.id.et_msg, "电话沟通，客户周末看房");
        submit(note, R.id.tv_apply, "提交成功");
    }

    @Test
    public void followUpsAreListedAndAnEmptyOneIsRefused() {
        CustDetailActivity detail = detail("陈先生");
        await(() -> texts(detail).contains("13912340001"));
        click(detail, R.id.btn_follow);
        CustFollowActivity follows = open(CustFollowActivity.class);
        RecyclerView list = follows.findViewById(R.id.recyclerView);
        // Both follow-ups of this customer are listed once the reply arrives.
        await(() -> texts(list).containsAll(Arrays.asList("约了周末带看青秀华府", "首次来电，想看青秀区三房")));

        click(follows, R.id.tv_add);
        AddContentActivity note = open(AddContentActivity.class);
        // An empty note is refused with a toast, and the form stays open for the second try.
        submit(note, R.id.tv_apply, "请填写跟进内容");
        type(note, R.id.et_msg, "客户想再看一次青秀华府");
        submit(note, R.id.tv_apply, "提交成功");
        // Handing the note's result to the follow-up list makes it reload.
        shadowOf(follows).receiveResult(note.getIntent(), 1, null);
        // The top row is the newest follow-up, with its text, the writer's name and department.
        await(() -> texts(list.getChildAt(0)).containsAll(Arrays.asList("客户想再看一次青秀华府", "李经纪", "青秀一部")));
    }

    @Test
    public void aCustomerAddedInTwoStepsIsListedAmongTheManagersOwn() {
        CustManageActivity manage = customers(SHOP_MANAGER);
        // The add button sits in the private list's fragment.
        click(fragment(manage, CustPriFragment.class), R.id.img_add);
        CustAddStepOneActivity one = open(CustAddStepOneActivity.class);
        // The checks run in form order: the name first, then the phone (ten digits here are
        // refused).
        submit(one, R.id.btn_next, "客户姓名不能为空且必须为汉字");
        type(one, R.id.et_name, "马先生");
        type(one, R.id.et_phone, "1371234567");
        submit(one, R.id.btn_next, "联系电话不规范");
        type(one, R.id.et_phone, "13712345678");
        type(one, R.id.et_bp, "广西南宁");
        type(one, R.id.et_id, "450103199001011234");
        click(one, R.id.tv_male);
        await(() -> true); // ButterKnife takes the next tap once the looper has run
        click(one, R.id.tv_choice_ages);
        // pick chooses this entry from the list the tap opened.
        pick(one, "26~30");
        click(one, R.id.btn_next);

        CustAddStepTwoActivity two = open(CustAddStepTwoActivity.class);
        // Step two refuses to submit before a region is chosen.
        submit(two, R.id.btn_apply, "请选择意向区域");
        Realm realm = Realm.getDefaultInstance();
        // The region picker reads its provinces from Realm, so the test waits until level 1 of
        // AllRegionRealm is filled.
        await(() -> !RealmHelper.queryAllByLevel(realm, AllRegionRealm.class, 1).isEmpty());
        realm.close();
        click(two, R.id.tv_region);
        RegionSelectActivity region = open(RegionSelectActivity.class);
        // Confirming with no region chosen is refused.
        submit(region, R.id.btn_ok, "请选择区域");
        clickRow(region.findViewById(R.id.recyclerView_fir), "广西壮族自治区");
        clickRow(region.findViewById(R.id.recyclerView_sec), "南宁市");
        clickRow(region.findViewById(R.id.recyclerView_thr), "青秀区");
        submit(region, R.id.btn_ok, null);
        // Returns the picker's result intent to step two, which shows the chosen district.
        shadowOf(two).receiveResult(region.getIntent(), 1, shadowOf(region).getResultIntent());

        click(two, R.id.tv_prop);
        PropListActivity prop = open(PropListActivity.class);
        RecyclerView buildings = prop.findViewById(R.id.recyclerView);
        await(() -> texts(buildings).containsAll(Arrays.asList("青秀华府", "西江名苑", "凤岭小区")));
        // Typing narrows the building list to names containing the keyword.
        type(prop, R.id.et_search, "西江");
        await(() -> rows(buildings) == 1 && texts(buildings).contains("西江名苑"));
        clickRow(buildings, "西江名苑");
        shadowOf(two).receiveResult(prop.getIntent(), 1, shadowOf(prop).getResultIntent());
        assertTrue(texts(two).containsAll(Arrays.asList("青秀区", "西江名苑")));

        // choose asserts that each coded field shows the picked text.
        choose(two, R.id.tv_house_type, "三房");
        choose(two, R.id.tv_level, "A");
        choose(two, R.id.tv_decora, "精装");
        choose(two, R.id.tv_src, "来电");
        choose(two, R.id.tv_status, "自购");
        choose(two, R.id.tv_prop_type, "住宅");
        choose(two, R.id.tv_elevator, "电梯");
        choose(two, R.id.tv_house, "二手房");
        choose(two, R.id.tv_home_type, "首次置业");
        click(two, R.id.rb1);
        click(two, R.id.rb3_type);
        type(two, R.id.et_min_area, "80");
        type(two, R.id.et_max_area, "120");
        type(two, R.id.et_min_price, "100");
        type(two, R.id.et_max_price, "150");
        type(two, R.id.et_min_floor, "3");
        type(two, R.id.et_max_floor, "18");
        type(two, R.id.et_msg, "想要学区房");
        submit(two, R.id.btn_apply, "客源添加成功");
        // Submitting the same form again is refused as a duplicate, so the first submit made
        // exactly one customer.
        submit(two, R.id.btn_apply, "该客户已存在");

        // Back in 客源管理, a pull to refresh lists the new customer first among the manager's own.
        tab(manage, 1);
        RecyclerView mine = list(manage, CustPriFragment.class);
        drag((View) mine.getParent(), 300);
        await(() -> texts(mine.getChildAt(0)).containsAll(Arrays.asList("马先生", "等级A", "面积：80-120㎡",
                "价格：100-150万", "意向区域：青秀区", "新增")));
        // Two rows in the manager's own list: the one already there and the new one.
        assertEquals(2, rows(mine));
    }

    @Test
    public void anEndedSessionLogsOutFromTheCustomerList() {
        // The pool's first page has to load before the tokens are dropped, so the refresh is what
        // meets the expired session.
        CustManageActivity manage = customers(AGENT);
        RecyclerView pool = list(manage, CustPubFragment.class);
        await(() -> rows(pool) == 20);
        // The server forgets the agent's tokens, so the next request is answered as an ended
        // session.
        TestBackend.server().forgetTokens(AGENT);
        drag((View) pool.getParent(), 300);
        // The default true means a missing key would not pass; only an explicit false written by
        // the logout does.
        await(() -> !PrefUtils.getBoolean(RuntimeEnvironment.getApplication(), "user_login", true));
        assertTrue(ShadowToast.showedToast("您的登录已失效，请重新登录"));
    }

    /** Logs in from the launcher and taps 客源管理 in the 我的 tab. */
    private CustManageActivity customers(String mobile) {
        MainActivity main = launch();
        logIn(main, mobile);
        // Tab 2 of MainActivity is 我的.
        tab(main, 2);
        clickRow(fragment(main, CenterFragment.class).findViewById(R.id.recyclerView), "客源管理");
        return open(CustManageActivity.class);
    }

    /** The agent's customer detail, opened from the private list's row of this name. */
    private CustDetailActivity detail(String name) {
        CustManageActivity manage = customers(AGENT);
        RecyclerView list = list(manage, CustPriFragment.class);
        clickRow(list, name);
        CustDetailActivity detail = open(CustDetailActivity.class);
        // The private list starts the detail without a "type" extra.
        assertFalse(detail.getIntent().hasExtra("type"));
        return detail;
    }

    private static RecyclerView list(CustManageActivity manage, Class<? extends Fragment> tab) {
        return fragment(manage, tab).findViewById(R.id.recyclerView);
    }

    /** Rows the list holds, shown or scrolled past (1 while only its empty or loading view shows). */
    private static int rows(RecyclerView list) {
        // Counts the adapter's items, not laid-out children, so rows scrolled off screen are
        // counted.
        return list.getAdapter().getItemCount();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps a coded field of the customer form and picks this choice in its bottom list. */
    private static void choose(Activity screen, int field, String choice) {
        // Taps the field to open its bottom list, picks the choice, then checks the field shows
        // it.
        click(screen, field);
        pick(screen, choice);
        assertEquals(choice, text(screen, field));
    }
}
