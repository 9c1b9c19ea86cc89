/*
 * Exercises the listing-port jobs across two seed accounts: an agent who applies and a manager who
 * reviews. The helpers build on each other: ports logs a mobile in from a logged-out start and
 * opens PortManageActivity from the 我的 tab, form opens one port's form and waits for its packages,
 * and send fills in the account, submits, and confirms the success dialog. Tests that change a
 * package price on the server restore the seed value in a finally block, because later tests and
 * forms expect the original prices. The h1600dp qualifier gives each screen 1600dp of height, so
 * more of a list's rows are laid out at once.
 */
package com.elrivio.ui;

import static com.elrivio.Screens.await;
import static com.elrivio.Screens.click;
import static com.elrivio.Screens.clickRow;
import static com.elrivio.Screens.fragment;
import static com.elrivio.Screens.gone;
import static com.elrivio.Screens.launch;
import static com.elrivio.Screens.list;
import static com.elrivio.Screens.listed;
import static com.elrivio.Screens.logIn;
import static com.elrivio.Screens.open;
import static com.elrivio.Screens.row;
import static com.elrivio.Screens.submit;
import static com.elrivio.Screens.tab;
import static com.elrivio.Screens.texts;
import static com.elrivio.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elrivio.R;
import com.elrivio.TestBackend;
import com.elrivio.receiver.MyReceiver;
import com.elrivio.ui.fragment.ApplyListIgnoreFragment;
import com.elrivio.ui.fragment.ApplyListPassFragment;
import com.elrivio.ui.fragment.ApplyListReviewFragment;
import com.elrivio.ui.fragment.ApplyRecordPassFragment;
import com.elrivio.ui.fragment.ApplyRecordReviewFragment;
import com.elrivio.ui.fragment.CenterFragment;
import com.elrivio.util.PrefUtils;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The listing-port jobs (端口申请, 我的申请, 端口审批), each from the launcher's MainActivity against the backend stand-in. */
@RunWith(TestBackend.class)
@Config(qualifiers = "h1600dp")
public class PortTest {
    /**
     * Seed mobiles: AGENT has no review entry on the port screen, while MANAGER has layout_review.
     */
    private static final String AGENT = "13800000002";
    private static final String MANAGER = "13800000003";

    @Test
    public void eachPortFormShowsItsPackagesAndSendsTheChosenOne() {
        PortManageActivity ports = ports(AGENT);
        // The agent is not offered the review entry.
        assertFalse(texts(ports).contains("端口审批"));
        // Each row holds the port's label, its form activity, the package name the form should
        // list and the price text of the row to pick.
        Object[][] forms = {
                {"58同城", ApplyPortActivity.class, "58同城基础版", "560"},
                {"安居客", ApplyAnjukeActivity.class, "安居客标准版", "1100"},
                {"诸葛找房", ApplyZhugeActivity.class, "诸葛找房基础版", "260"},
                {"小蜜书", ApplyXmsActivity.class, "小蜜书月卡", "99"},
                {"房产微名片", ApplyFangWeiActivity.class, "微名片年卡", "365"}};
        // Each form is opened from the same PortManageActivity, and send leaves the form
        // finishing, so the next iteration starts from the port list again.
        for (Object[] port : forms) {
            // The array holds Objects, so the class has to be cast without a check.
            @SuppressWarnings("unchecked")
            Activity form = form(ports, (String) port[0], (Class<? extends Activity>) port[1]);
            // Every form shows its own heading and package header, the logged-in agent's name,
            // mobile and branch, and the expected package.
            assertTrue(texts(form).containsAll(Arrays.asList(port[0] + "端口申请", port[0] + "套餐", "李经纪", AGENT, "青秀一部", port[2])));
            // Packages are picked by their price row.
            clickRow(form.findViewById(R.id.recyclerView), (String) port[3]);
            // Each port sends a different account name, so its application can be told apart on
            // the server.
            send(form, "li_form_" + port[0]);
        }
        // 安居客's "600,1100" is a row a price; its package off sale (status 0) isn't offered.
        Activity anjuke = form(ports, "安居客", ApplyAnjukeActivity.class);
        // A package priced "600,1100" gives one row for each price, so its name appears twice.
        assertEquals(2, packageRows(anjuke, "安居客标准版"));
        assertFalse(listed(anjuke.findViewById(R.id.recyclerView)).contains("安居客旗舰版"));

        // 搜房's older form picks the package from a spinner, the first one preselected.
        Activity sofang = form(ports, "搜房", ApplySofangActivity.class);
        // The preselected first package is shown with all of its prices in parentheses and its
        // period.
        assertTrue(texts(sofang).contains("搜房标准版(200,380)元/季度"));
        click(sofang, R.id.version);
        // Item 1 of the picker dialog is the second package.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertTrue(texts(sofang).contains("搜房高级版(500)元/季度"));
        send(sofang, "li_form_sofang");

        // A package without a price isn't offered: the next one is preselected and sent as itself.
        TestBackend.server().setPortPrice(2, null);
        try {
            Activity unpriced = form(ports, "搜房", ApplySofangActivity.class);
            assertTrue(texts(unpriced).contains("搜房高级版(500)元/季度"));
            // The form sends the preselected 高级版, not the removed package.
            send(unpriced, "li_form_unpriced");
        } finally {
            TestBackend.server().setPortPrice(2, "200,380");
        }
    }

    @Test
    public void formsRefuseAMissingPackageOrAccount() {
        PortManageActivity ports = ports(AGENT);
        Activity anjuke = form(ports, "安居客", ApplyAnjukeActivity.class);
        type(anjuke, R.id.et_acc, "li_nochoice");
        type(anjuke, R.id.et_pass, "pass123");
        // Each refusal is checked by its message, in the order the form validates: the package
        // first on 安居客, and the login account first on 搜房.
        submit(anjuke, R.id.btn_apply, "请选择套餐");

        Activity sofang = form(ports, "搜房", ApplySofangActivity.class);
        type(sofang, R.id.et_pass, "pass123");
        submit(sofang, R.id.btn_apply, "请输入搜房登录账号");
        // A refused form stays open for correction.
        assertFalse(anjuke.isFinishing() || sofang.isFinishing());
    }

    @Test
    public void packagesChangedSinceLoadedAreReloadedEachRowOnce() {
        Activity anjuke = form(ports(AGENT), "安居客", ApplyAnjukeActivity.class);
        RecyclerView list = anjuke.findViewById(R.id.recyclerView);
        // 1100 is chosen while the server still offers package 4 at "600,1100".
        clickRow(list, "1100");
        type(anjuke, R.id.et_acc, "li_changed");
        type(anjuke, R.id.et_pass, "pass123");
        try {
            // The price changes after the form has loaded its packages, so the submission is based
            // on stale data.
            TestBackend.server().setPortPrice(4, "650,1100");
            submit(anjuke, R.id.btn_apply, "套餐已更新，请重新选择");
            // Waits for the reload, which brings in the new 650 row.
            row(list, "650");
            // Still two rows, not four: the reload replaces the old rows instead of appending to
            // them.
            assertEquals(2, packageRows(anjuke, "安居客标准版"));
            assertFalse(listed(list).contains("600"));
            // The package chosen before the reload, though still on offer, must be chosen again.
            submit(anjuke, R.id.btn_apply, "请选择套餐");
        } finally {
            // Restores the seed prices that other tests pick from.
            TestBackend.server().setPortPrice(4, "600,1100");
        }
    }

    @Test
    public void lostTokenOnSendingLogsOut() {
        Activity xms = form(ports(AGENT), "小蜜书", ApplyXmsActivity.class);
        clickRow(xms.findViewById(R.id.recyclerView), "99");
        type(xms, R.id.et_acc, "li_lost");
        type(xms, R.id.et_pass, "pass123");
        // The server drops the agent's tokens, so the next request made with the stored token is
        // rejected.
        TestBackend.server().forgetTokens(AGENT);
        submit(xms, R.id.btn_apply, "您的登录已失效，请重新登录");
        // The default is true, so the check passes only if the app has actually written false.
        assertFalse(PrefUtils.getBoolean(RuntimeEnvironment.getApplication(), "user_login", true));
    }

    @Test
    public void applicationJustSentIsPendingThenMovesOnceTheManagerPassesIt() {
        PortManageActivity ports = ports(AGENT);
        Activity anjuke = form(ports, "安居客", ApplyAnjukeActivity.class);
        clickRow(anjuke.findViewById(R.id.recyclerView), "1100");
        send(anjuke, "li_record");
        // mine opens the 我的申请 record screen from the same port screen.
        ApplyRecordActivity mine = mine(ports);
        RecyclerView pending = list(mine, ApplyRecordReviewFragment.class);
        // The row joins the agent's name with the mobile, and the package with its price, with
        // slashes.
        assertTrue(texts(row(pending, "li_record")).containsAll(Arrays.asList("申请开通安居客端口", "李经纪/" + AGENT, "安居客标准版/1100", "审核中")));
        // The manager's buttons aren't offered on one's own applications.
        assertFalse(row(pending, "li_record").findViewById(R.id.btn_apply).isShown());

        // ports first sets the login flag to false, so switching accounts goes through a fresh
        // login.
        ports = ports(MANAGER);
        click(ports, R.id.layout_review);
        ApplyListManagerActivity review = open(ApplyListManagerActivity.class);
        RecyclerView shopPending = list(review, ApplyListReviewFragment.class);
        // btn_apply in a manager's row passes the application, confirmed by the server's 已通过
        // message.
        tapInRow(shopPending, "li_record", R.id.btn_apply, "已通过");
        // A passed application leaves the pending list.
        gone(shopPending, "li_record");
        tab(review, 1);
        RecyclerView shopPassed = list(review, ApplyListPassFragment.class);
        row(shopPassed, "li_record");

        // Back as the agent, the same application has moved from the pending tab to the passed
        // tab.
        mine = mine(ports(AGENT));
        assertFalse(listed(list(mine, ApplyRecordReviewFragment.class)).contains("li_record"));
        tab(mine, 1);
        RecyclerView passed = list(mine, ApplyRecordPassFragment.class);
        row(passed, "li_record");
    }

    @Test
    public void managerOpenedByPushRefusesThenDeletesAnApplication() {
        // li_58 and li_zhuge are seed applications that are pending for this manager.
        logIn(launch(), MANAGER);
        ApplyListManagerActivity review = pushed();
        RecyclerView pending = list(review, ApplyListReviewFragment.class);
        // btn_ignore refuses the application, which moves it to the refused tab at index 2.
        tapInRow(pending, "li_58", R.id.btn_ignore, "已拒绝");
        gone(pending, "li_58");

        tab(review, 2);
        RecyclerView refused = list(review, ApplyListIgnoreFragment.class);
        assertTrue(texts(row(refused, "li_58")).contains("申请开通58同城端口"));
        tapInRow(refused, "li_58", R.id.btn_del, "删除成功");
        gone(refused, "li_58");
        // Deleting removes only the row whose button was tapped, so li_zhuge remains.
        row(refused, "li_zhuge");
    }

    @Test
    public void pushedReviewIsRefusedToANonManager() {
        logIn(launch(), AGENT);
        // Toasts are cleared before the push, so the wait below sees only what this screen shows.
        ShadowToast.reset();
        ApplyListManagerActivity review = pushed();
        await(() -> ShadowToast.showedToast("您不是店长，无权审批端口申请"));
        // The refused load leaves the list on its empty, tap-to-retry placeholder.
        assertTrue(texts(list(review, ApplyListReviewFragment.class)).contains("暂无数据，点击重试"));
    }

    /** Logs in as this seed user (from a logged-out start) and taps 端口申请 in the 我的 tab's grid. */
    private static PortManageActivity ports(String mobile) {
        // Forces a logged-out start, so logIn works whoever an earlier step left logged in.
        PrefUtils.setBoolean(RuntimeEnvironment.getApplication(), "user_login", false);
        MainActivity main = launch();
        logIn(main, mobile);
        // Tab 2 of the main screen hosts CenterFragment, whose grid holds 端口申请.
        tab(main, 2);
        clickRow(fragment(main, CenterFragment.class).findViewById(R.id.recyclerView), "端口申请");
        return open(PortManageActivity.class);
    }

    /** Taps the port's row, opens its form and waits for its packages. */
    private static Activity form(PortManageActivity ports, String port, Class<? extends Activity> screen) {
        clickRow(ports.findViewById(R.id.recyclerView), port);
        Activity form = open(screen);
        // The apply button is shown only once the form has its packages, so waiting on it also
        // waits for the package load.
        await(() -> form.findViewById(R.id.btn_apply).getVisibility() == View.VISIBLE);
        return form;
    }

    /** Types the portal account, sends the form and confirms the success dialog, which closes it. */
    private static void send(Activity form, String account) {
        type(form, R.id.et_acc, account);
        type(form, R.id.et_pass, "pass123");
        click(form, R.id.btn_apply);
        // Waits until the latest dialog is a MaterialDialog that is showing, not just any dialog
        // that the submit may have opened on the way.
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("端口申请提交成功，确定返回上级界面~", dialog.getContentView().getText().toString());
        // Confirming the dialog closes the form, which the next line asserts.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(form.isFinishing());
    }

    private static int packageRows(Activity form, String name) {
        // Counts exact matches among the listed row texts, so a name that only contains the given
        // text is not counted.
        return Collections.frequency(listed(form.findViewById(R.id.recyclerView)), name);
    }

    private static ApplyRecordActivity mine(PortManageActivity ports) {
        click(ports, R.id.layout_record);
        return open(ApplyRecordActivity.class);
    }

    /** ApplyListManagerActivity as the push of type 4 (MyReceiver) opens it. */
    private static ApplyListManagerActivity pushed() {
        // Builds the JPush notification-opened intent that MyReceiver handles, carrying type 4 in
        // its JSON extra.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        push.putExtra("cn.jpush.android.EXTRA", "{\"type\":\"4\"}");
        // The receiver is called directly, not delivered by broadcast, so the activity it starts
        // can be picked up with open.
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        return open(ApplyListManagerActivity.class);
    }

    /** Taps the button in the row that shows text and waits for the server's message. */
    private static void tapInRow(RecyclerView list, String text, int button, String toast) {
        // The row is found before the toast reset, so only toasts raised by the button tap satisfy
        // the wait.
        View row = row(list, text);
        ShadowToast.reset();
        row.findViewById(button).performClick();
        await(() -> ShadowToast.showedToast(toast));
    }
}
