/*
 * Robolectric tests of a new-house project's pages, opened from the 新房 list or from an agent's
 * booking, against data served by TestBackend. The detailFromTheList helpers walk from the
 * launcher grid to the list row 青秀华府 and wait for the title, so each test starts on a loaded page.
 * star clicks the follow icon and waits for the server's reply toast, and favourites reaches 我的收藏
 * through the third tab. The follow test logs in on the same MainActivity before opening the page,
 * and the booking test logs in as an agent.
 */
package com.elrivio.ui;

import static com.elrivio.Screens.await;
import static com.elrivio.Screens.click;
import static com.elrivio.Screens.clickRow;
import static com.elrivio.Screens.tap;
import static com.elrivio.Screens.fragment;
import static com.elrivio.Screens.launch;
import static com.elrivio.Screens.logIn;
import static com.elrivio.Screens.open;
import static com.elrivio.Screens.started;
import static com.elrivio.Screens.tab;
import static com.elrivio.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elrivio.R;
import com.elrivio.TestBackend;
import com.elrivio.ui.fragment.CenterFragment;
import com.elrivio.ui.fragment.IndexFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A new-house project's page from the list (JiangLaiNewHouseDetailActivity), and the older page that an agent's booking opens. */
@RunWith(TestBackend.class)
public class NewHouseDetailTest {

    @Test
    public void detailShowsFactsPhotosHouseTypesAndDynamics() {
        JiangLaiNewHouseDetailActivity detail = detailFromTheList();
        assertEquals("12000-15000元/平", detail.tvPrice.getText().toString());
        assertEquals("华府置业有限公司", detail.tvDeveloper.getText().toString());
        assertTrue(texts(detail.layoutMark).containsAll(Arrays.asList("江山优选", "地铁房", "精装修")));

        // Photos: the second cover opens the preview at the first 实景图, with a tab per category.
        ViewPager covers = (ViewPager) detail.banner.getChildAt(0);
        // With no animation the pager's scroll jumps at once to page 1, so shownPage can find it
        // right away.
        covers.setCurrentItem(1, false);
        // The click is repeated on each check until a dialog has been shown.
        await(() -> {
            shownPage(covers).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        List<String> preview = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // With 2 效果图 ahead of it, the first 实景图 is photo 3 of 2 + 1 + 1 = 4, hence the counter
        // 3/4.
        assertTrue(preview.toString(), preview.containsAll(Arrays.asList("3/4", "效果图(2)", "实景图(1)", "样板间(1)")));

        await(() -> detail.tvFangType.getText().toString().equals("相关房型（2）"));
        assertTrue(texts(detail.rvFangType).containsAll(Arrays.asList("A户型", "3室2厅2卫1厨", "13000-15000元/平", "主推")));
        // A row with a text of its own opens a dialog that shows it.
        clickRow(detail.rvFangType, "A户型");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("南北通透，双主卧"));
        // B户型 has no text of its own, so it shows none.
        ShadowDialog.getLatestDialog().dismiss();
        // Clears the latest dialog so the one read next can only come from the B row's click.
        ShadowDialog.reset();
        clickRow(detail.rvFangType, "B户型");
        assertFalse(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("南北通透，双主卧"));

        // The page shows the two latest dynamics; 楼盘动态 lists them all.
        await(() -> detail.tvPropNews.getText().toString().equals("楼盘动态（3）"));
        assertTrue(texts(detail.rvPropNews).containsAll(Arrays.asList("首批房源开盘", "取得预售证")));
        assertFalse(texts(detail.rvPropNews).contains("样板间开放"));
        click(detail, R.id.tv_prop_news);
        PropNewsActivity news = open(PropNewsActivity.class);
        // The full list adds the third dynamic and shows a date.
        await(() -> texts(news).containsAll(Arrays.asList("首批房源开盘", "取得预售证", "样板间开放", "2026-05-20")));
    }

    @Test
    public void detailCallsItsStaffAndOpensTheMap() {
        JiangLaiNewHouseDetailActivity detail = detailFromTheList();
        assertTrue(texts(detail.rvServiceInfo).containsAll(Arrays.asList("赵专员", "13800000004")));
        // The phone icon of the first staff row, 赵专员, whose number is checked above.
        detail.rvServiceInfo.getChildAt(0).findViewById(R.id.img_mobile).performClick();
        MaterialDialog call = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("呼叫 赵专员", call.getTitleView().getText().toString());
        call.getActionButton(DialogAction.POSITIVE).performClick();
        // The dial intent is read from the application's started queue, not from the detail
        // activity's.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000004", dial.getDataString());

        // The linkage contacts show the first one until expanded.
        assertFalse(texts(detail.rvLinkageInfo).contains("王店长"));
        click(detail, R.id.layout_linkage_expand);
        // After expanding, the second contact appears along with the first.
        await(() -> texts(detail.rvLinkageInfo).containsAll(Arrays.asList("李经纪", "王店长")));

        detail.mapView.performClick();
        Intent map = started(BaiduMapActivity.class);
        // The map screen gets the project's coordinates, name and address as extras.
        assertEquals(22.8176, map.getDoubleExtra("lat", 0), 1e-6);
        assertEquals(108.383, map.getDoubleExtra("lng", 0), 1e-6);
        assertEquals("青秀华府", map.getStringExtra("title"));
        assertEquals("南宁市青秀区民族大道100号", map.getStringExtra("sub_title"));
    }

    @Test
    public void starFollowsTheProjectThatMyFavouritesListsUntilItIsUnstarred() {
        MainActivity main = launch();
        logIn(main, "13800000001");
        JiangLaiNewHouseDetailActivity detail = detailFromTheList(main);
        // Not yet followed: the icon is the white un-follow drawable, read back through the
        // shadow's source resource id.
        assertEquals(R.drawable.ic_img_un_follow_white, shadowOf(detail.imgFollow.getDrawable()).getCreatedFromResId());
        // The reply 关注成功 confirms the server took the follow before 我的收藏 is opened.
        star(detail, "关注成功");

        // 我的收藏 lists it as a new house; its row opens the page, which shows it followed.
        FavActivity favourites = favourites(main);
        await(() -> texts(favourites).containsAll(Arrays.asList("青秀华府", "12000-15000元/平")));
        clickRow(favourites.findViewById(R.id.recyclerView), "青秀华府");
        JiangLaiNewHouseDetailActivity again = open(JiangLaiNewHouseDetailActivity.class);
        // Waiting on the title makes sure the page has loaded before its follow icon is read.
        await(() -> again.tvTitle.getText().toString().equals("青秀华府"));
        assertEquals(R.drawable.ic_img_follow_white, shadowOf(again.imgFollow.getDrawable()).getCreatedFromResId());
        star(again, "已取消关注");
        FavActivity after = favourites(main);
        // The end-of-list footer shows the load has finished, so the absence checked next is not
        // just a list still loading.
        await(() -> texts(after).contains("— 没有更多数据了 —"));
        assertFalse(texts(after).contains("青秀华府"));

        // The views went into the browse history.
        tab(main, 2);
        click(fragment(main, CenterFragment.class), R.id.layout_history);
        BrowseHistoryActivity history = open(BrowseHistoryActivity.class);
        await(() -> texts(history).contains("青秀华府"));
    }

    private static void star(JiangLaiNewHouseDetailActivity detail, String reply) {
        // Clears earlier toasts so showedToast matches only this click's reply; without it a 关注成功
        // from before would satisfy a later wait.
        ShadowToast.reset();
        click(detail, R.id.img_follow);
        await(() -> ShadowToast.showedToast(reply));
    }

    private static FavActivity favourites(MainActivity main) {
        tab(main, 2);
        click(fragment(main, CenterFragment.class), R.id.layout_fav);
        return open(FavActivity.class);
    }

    @Test
    public void unknownProjectIsRefusedAndThePageCloses() {
        // Only the launch's side effects are needed here; the returned activity is not used.
        launch();
        ShadowToast.reset();
        // As a stale link (a favourite or history row) would open it.
        Intent gone = new Intent(RuntimeEnvironment.getApplication(), JiangLaiNewHouseDetailActivity.class).putExtra("house_id", 99);
        JiangLaiNewHouseDetailActivity detail = Robolectric.buildActivity(JiangLaiNewHouseDetailActivity.class, gone).setup().get();
        // The page is expected to close itself; await polls isFinishing until it does.
        await(detail::isFinishing);
        assertTrue(ShadowToast.showedToast("楼盘不存在"));
    }

    @Test
    public void olderDetailAsAnAgentsNewHouseBookingOpensIt() {
        // The agent's 客户预约 lists user 1's booking on 青秀华府 (new house 1); its row opens the older page.
        MainActivity main = launch();
        // 13800000002 is the agent account whose 客户预约 holds the booking.
        logIn(main, "13800000002");
        tab(main, 2);
        clickRow(fragment(main, CenterFragment.class).findViewById(R.id.recyclerView), "客户预约");
        ReserAgentActivity customers = open(ReserAgentActivity.class);
        clickRow(customers.findViewById(R.id.recyclerView), "青秀华府");
        NewHouseDetailActivity detail = open(NewHouseDetailActivity.class);
        await(() -> detail.tvDev.getText().toString().equals("华府置业有限公司"));
        assertEquals("13500元/平", detail.tvPrice.getText().toString());
        assertEquals("南宁市青秀区民族大道100号", detail.tvAddr.getText().toString());
        assertEquals("华府物业", detail.tvCompany.getText().toString());
        // Property types are joined with a comma and a space.
        assertEquals("普通住宅, 商铺", detail.tvType.getText().toString());
        assertTrue(texts(detail.layoutMark).containsAll(Arrays.asList("江山优选", "地铁房")));

        click(detail, R.id.btn_more);
        NewHouseDetailMoreActivity more = open(NewHouseDetailMoreActivity.class);
        // The more screen shows the project's further facts, including its third mark 精装修.
        assertTrue(texts(more).containsAll(Arrays.asList("精装修", "89-143㎡", "120000㎡", "3.2", "35%", "3.2元/㎡/月", "1:1.2", "1200")));

        click(detail, R.id.tv_reserve);
        Intent reserve = started(ReserveActivity.class);
        // The booking screen gets type 1, the project's id 1 and the price text as the page shows
        // it.
        assertEquals(1, reserve.getIntExtra("type", 0));
        assertEquals(1, reserve.getIntExtra("id", 0));
        assertEquals("13500元/平", reserve.getStringExtra("price"));
    }

    /** From the launcher: grid 新房, then the row 青秀华府, its page loaded. */
    private static JiangLaiNewHouseDetailActivity detailFromTheList() {
        return detailFromTheList(launch());
    }

    private static JiangLaiNewHouseDetailActivity detailFromTheList(MainActivity main) {
        tap(fragment(main, IndexFragment.class), "新房");
        JiangLaiNewHouseActivity list = open(JiangLaiNewHouseActivity.class);
        clickRow(list.recyclerView, "青秀华府");
        JiangLaiNewHouseDetailActivity detail = open(JiangLaiNewHouseDetailActivity.class);
        // The title text is the sign that the detail request has answered; callers read the other
        // fields only after it.
        await(() -> detail.tvTitle.getText().toString().equals("青秀华府"));
        return detail;
    }

    /** The page the pager shows now. */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The shown page is the child whose left edge equals the scroll offset: with pages w
            // wide, item 1 sits at left w and the pager scrolls to w.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }
}
