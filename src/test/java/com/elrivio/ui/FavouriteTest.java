/*
 * Checks the favourites star on listing details, 我的收藏 and 浏览记录 under Robolectric. Each test starts
 * from a freshly launched MainActivity with 南宁 picked as city. Listing screens are reached through
 * the helpers of ListingTest and ListingDetailTest, and entries of the 我的 tab through mine(). The
 * h1200dp qualifier gives a tall screen, so more rows of each list are laid out at once.
 */
package com.elrivio.ui;

import static com.elrivio.Screens.await;
import static com.elrivio.Screens.click;
import static com.elrivio.Screens.clickRow;
import static com.elrivio.Screens.fragment;
import static com.elrivio.Screens.launch;
import static com.elrivio.Screens.logIn;
import static com.elrivio.Screens.open;
import static com.elrivio.Screens.started;
import static com.elrivio.Screens.tab;
import static com.elrivio.Screens.tap;
import static com.elrivio.Screens.texts;
import static com.elrivio.ui.ListingDetailTest.detail;
import static com.elrivio.ui.ListingTest.fromGrid;
import static com.elrivio.ui.ListingTest.fromHub;
import static com.elrivio.ui.ListingTest.pickCity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.R;
import com.elrivio.TestBackend;
import com.elrivio.ui.fragment.CenterFragment;
import com.elrivio.ui.fragment.IndexNewHouseFragment;
import com.elrivio.util.PrefUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 我的收藏 and 浏览记录: the star on a detail, the favourites of every kind, the browse history. */
@RunWith(TestBackend.class)
@Config(qualifiers = "h1200dp")
public class FavouriteTest {
    /**
     * Set anew before each test, so no screen is carried from one test to the next.
     */
    private MainActivity main;

    @Before
    public void start() {
        main = launch();
        pickCity("南宁");
    }

    /** Opens an entry of the 我的 tab (the user is logged in). */
    private <T extends Activity> T mine(int entry, Class<T> screen) {
        // Tab 2 is 我的; the entry is a view id inside CenterFragment.
        tab(main, 2);
        click(fragment(main, CenterFragment.class), entry);
        return open(screen);
    }

    private static void star(Activity detail, String reply) {
        // Clears earlier toasts so one with the same text from a previous star cannot satisfy the
        // wait.
        ShadowToast.reset();
        click(detail, R.id.layout_fav);
        await(() -> ShadowToast.showedToast(reply));
    }

    @Test
    public void starFollowsAListingThatMyFavouritesListsUnderItsKindUntilItIsUnstarred() {
        // Starring needs a login, which this test has before opening any detail.
        logIn(main, "13800000001");
        BuildSellDetailActivity office = detail(fromHub(main, "写字楼", R.id.img_selling, BuildSellActivity.class),
                "金湖广场甲级写字楼", BuildSellDetailActivity.class);
        star(office, "关注成功");
        // The new house is opened from the home tab's new-house list, whose star is img_follow
        // rather than layout_fav.
        clickRow(fragment(main, IndexNewHouseFragment.class).findViewById(R.id.recyclerView), "青秀华府");
        Activity house = open(JiangLaiNewHouseDetailActivity.class);
        ShadowToast.reset();
        click(house, R.id.img_follow);
        await(() -> ShadowToast.showedToast("关注成功"));

        FavActivity favourites = mine(R.id.layout_fav, FavActivity.class);
        await(() -> texts(favourites).contains("金湖广场甲级写字楼"));
        // Newest first: the new house with its price range and report rule, the office for sale with its prices.
        assertTrue(texts(favourites).containsAll(Arrays.asList("青秀华府", "12000-15000元/平", "已带看12组",
                "南宁 • 青秀区 • 民族大道", " | 200㎡", "360万元", "18000元/平")));
        // Tapping the favourite opens the same office detail again.
        clickRow(favourites.findViewById(R.id.recyclerView), "金湖广场甲级写字楼");
        BuildSellDetailActivity again = open(BuildSellDetailActivity.class);
        await(() -> texts(again).contains("李经纪"));
        star(again, "已取消关注");

        // A fresh favourites screen reloads the list from the server after the unstar.
        FavActivity after = mine(R.id.layout_fav, FavActivity.class);
        await(() -> texts(after).contains("青秀华府"));
        assertFalse(texts(after).contains("金湖广场甲级写字楼"));
        ShadowToast.reset();
        // Unstarring the new house as well leaves no favourite of this user behind.
        click(house, R.id.img_follow);
        await(() -> ShadowToast.showedToast("已取消关注"));
    }

    @Test
    public void starNeedsALoginAndALostLoginLogsOut() {
        ShopSellDetailActivity shop = detail(fromHub(main, "商铺", R.id.img_selling, ShopSellActivity.class),
                "民族大道临街旺铺", ShopSellDetailActivity.class);
        // Without a login the star is refused with a toast.
        click(shop, R.id.layout_fav);
        assertTrue(ShadowToast.showedToast("请先登录后再关注"));

        logIn(main, "13800000001");
        ShopSellDetailActivity logged = detail(fromHub(main, "商铺", R.id.img_selling, ShopSellActivity.class),
                "民族大道临街旺铺", ShopSellDetailActivity.class);
        // With the tokens forgotten on the server, the star's request meets an ended session and
        // logs the user out.
        TestBackend.server().forgetTokens("13800000001");
        star(logged, "您的登录已失效，请重新登录");
        // The default true means only a false written by the logout passes.
        assertFalse(PrefUtils.getBoolean(RuntimeEnvironment.getApplication(), "user_login", true));
    }

    @Test
    public void viewedDetailsAreListedByDayAndByKind() {
        logIn(main, "13800000001");
        // Each opened detail records a view in the browse history.
        detail(fromGrid(main, "出租房", RentHouseActivity.class), "凤岭北整租一房", RentHouseDetailActivity.class);
        detail(fromGrid(main, "二手房", SecHouseActivity.class), "西大旁精装两房", SecHouseDetailActivity.class);
        detail(fromHub(main, "写字楼", R.id.img_selling, BuildSellActivity.class), "西乡塘科技园办公室",
                BuildSellDetailActivity.class);

        BrowseHistoryActivity history = mine(R.id.layout_history, BrowseHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        await(() -> texts(rows).contains("西乡塘科技园办公室"));
        assertTrue(texts(rows).containsAll(Arrays.asList("西大旁精装两房", "2室1厅1卫", " | 76㎡", "80万元", "99万元",
                "南宁 • 青秀区 • 凤岭北路", "1800元/月")));
        // The newest view comes first, under the day's header.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The first row starts with the day header, then the last detail viewed.
        assertEquals(Arrays.asList(today, "西乡塘科技园办公室"), texts(rows.getChildAt(0)).subList(0, 2));

        click(history, R.id.btn_type);
        // Picking 二手房 in the type menu drops the office and keeps the second-hand house.
        tap(history.findViewById(R.id.lv_type), "二手房");
        await(() -> !texts(rows).contains("西乡塘科技园办公室"));
        clickRow(rows, "西大旁精装两房");
        Intent sec = started(SecHouseDetailActivity.class);
        // The history row starts the detail with the listing's id extra.
        assertEquals(2, sec.getIntExtra("id", 0));
    }
}
