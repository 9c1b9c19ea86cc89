/*
 * Drives each listing kind from its list to its detail screen under Robolectric, checking the
 * facts shown and then one outward action per screen: the more screen, a dial, the full comment
 * list, a share, the agent screen and map navigation. Every test starts at the main screen with 南宁
 * picked, reaches a list through ListingTest's grid and hub helpers, and opens the detail through
 * detail(), which waits for the agent's name before anything is asserted. Intents that leave the
 * app are drawn from Robolectric's started-activity queue by outside(), and install() registers
 * packages so navigation can be tried with and without map apps.
 */
package com.elrivio.ui;

import static com.elrivio.Screens.await;
import static com.elrivio.Screens.click;
import static com.elrivio.Screens.clickRow;
import static com.elrivio.Screens.launch;
import static com.elrivio.Screens.open;
import static com.elrivio.Screens.started;
import static com.elrivio.Screens.tap;
import static com.elrivio.Screens.texts;
import static com.elrivio.ui.ListingTest.fromGrid;
import static com.elrivio.ui.ListingTest.fromHub;
import static com.elrivio.ui.ListingTest.pickCity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elrivio.R;
import com.elrivio.TestBackend;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The six detail screens from their list rows: facts, agent, more, comments, call, share and map. */
@RunWith(TestBackend.class)
@Config(qualifiers = "h1200dp")
public class ListingDetailTest {
    private MainActivity main;

    @Before
    public void start() {
        main = launch();
        // Each test starts from this city, so the listings and regions asserted below are those
        // seeded for it.
        pickCity("南宁");
    }

    /** Taps the list's row and opens the detail screen once it shows the listing's agent. */
    static <T extends Activity> T detail(Activity list, String row, Class<T> screen) {
        // The row is found by its title text, so the title must be among the list's laid-out rows.
        clickRow(list.findViewById(R.id.recyclerView), row);
        T detail = open(screen);
        // The agent's name arrives with the loaded listing, so waiting for it keeps later
        // assertions from reading an unfilled screen; every listing in these tests carries the
        // same agent name.
        await(() -> texts(detail).contains("李经纪"));
        return detail;
    }

    /** The next started intent that names no screen of the app (a dial, another app). */
    private static Intent outside() {
        Intent next;
        do {
            // Each call takes an intent off Robolectric's queue, so intents skipped here are gone
            // for later started() or outside() checks.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Running out of started intents fails the test instead of looping forever.
            assertNotNull("nothing started outside the app", next);
        } while (next.getComponent() != null);
        return next;
    }

    @Test
    public void secondHandDetailShowsTheListingItsAgentAndItsMoreScreen() {
        SecHouseDetailActivity sec = detail(fromGrid(main, "二手房", SecHouseActivity.class), "凤岭小区南北通透三房",
                SecHouseDetailActivity.class);
        assertTrue(texts(sec).containsAll(Arrays.asList("1/2", "江山优选", "满五唯一", "120万元", "12245元/平",
                "3室2厅1卫1厨1阳台", "中等装修", "有", "南北通透，满五唯一", "李经纪", "南宁 • 青秀一部", "民族大道店")));

        // The more screen is reached from the detail's button, so open() finds it among the
        // started activities.
        click(sec, R.id.btn_more);
        SecHouseDetailMoreActivity more = open(SecHouseDetailMoreActivity.class);
        assertTrue(texts(more).containsAll(Arrays.asList("普通住宅", "2012", "1500",
                "900", "70年", "2025-12-01", "1.8元/㎡/月", "凤岭物业", "青秀区凤岭南路18号")));
        // 在售房源 as 小区找房 → 凤岭小区 counts it (1套, CommunityTest).
        assertEquals("1", ((TextView) more.findViewById(R.id.sec_house)).getText().toString());
    }

    @Test
    public void rentalDetailShowsItsTermsAndCallsTheAgent() {
        RentHouseDetailActivity rent = detail(fromGrid(main, "出租房", RentHouseActivity.class), "凤岭北整租一房",
                RentHouseDetailActivity.class);
        assertTrue(texts(rent).containsAll(Arrays.asList("1800元/月", "押一付三", "整租", "精装", "空调", "洗衣机",
                "青秀区凤岭北路6号")));

        click(rent, R.id.tell);
        // The call button shows a dialog first; its title joins the prompt with the agent's name.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("呼叫 李经纪", dialog.getTitleView().getText().toString());
        // Only the positive action starts the dial, so no intent is queued before this click.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent dial = outside();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13800000002"), dial.getData());
    }

    @Test
    public void shopSaleDetailPreviewsThreeCommentsAndListsThemAll() {
        ShopSellDetailActivity shop = detail(fromHub(main, "商铺", R.id.img_selling, ShopSellActivity.class),
                "民族大道临街旺铺", ShopSellDetailActivity.class);
        RecyclerView preview = shop.findViewById(R.id.recyclerViewComm);
        // The preview holds three comments, while the full list opened below shows more than
        // three.
        await(() -> preview.getAdapter().getItemCount() == 3);
        assertTrue(texts(shop).containsAll(Arrays.asList("180万元", "30000元/平", "60㎡", "充足", "金湖广场",
                "用户评价", "沟通顺畅，推荐")));

        click(shop, R.id.see_all);
        EvaluateActivity all = open(EvaluateActivity.class);
        // This comment is awaited because the full list loads by its own request after the screen
        // opens.
        await(() -> texts(all).contains("带看很专业，介绍详细"));
        assertTrue(texts(all).containsAll(Arrays.asList("综合评分：4.5分", "沟通顺畅，推荐", "熟悉周边商圈", "准时到场",
                "139****0011", "专业靠谱", "服务热情")));
    }

    @Test
    public void shopRentDetailSharesThroughWeChatWhereTheHostHasIt() {
        ShopRentDetailActivity shop = detail(fromHub(main, "商铺", R.id.img_renting, ShopRentActivity.class),
                "青秀万达商场铺位", ShopRentDetailActivity.class);
        assertTrue(texts(shop).containsAll(Arrays.asList("6000元/月", "押二付三", "35㎡", "商场内铺", "青秀区民族大道130号")));

        click(shop, R.id.img_share);
        // The share choices appear in a panel over the window, so the tap searches the whole decor
        // view rather than the activity's content.
        tap(shop.getWindow().getDecorView(), "微信好友");
        // This host has no WeChat app.
        assertTrue(ShadowToast.showedToast("请先安装微信"));
    }

    @Test
    public void officeSaleDetailShowsTheListingAndOpensItsAgent() {
        BuildSellDetailActivity office = detail(fromHub(main, "写字楼", R.id.img_selling, BuildSellActivity.class),
                "金湖广场甲级写字楼", BuildSellDetailActivity.class);
        // The comments come by a request of their own.
        await(() -> texts(office).containsAll(Arrays.asList("360万元", "18000元/平", "200㎡", "2015", "充足",
                "CBD核心", "回复稍慢")));

        click(office, R.id.layout_agent);
        // Tapping the agent row starts the agent screen with the agent's id, phone and shop as
        // extras.
        Intent agent = started(AgentDetailActivity.class);
        assertEquals(2, agent.getIntExtra("agent_id", 0));
        assertEquals("13800000002", agent.getStringExtra("mobile"));
        assertEquals("民族大道店", agent.getStringExtra("shop"));
    }

    @Test
    public void mapShowsTheListingAndNavigatesWithAnInstalledMapApp() {
        BuildRentDetailActivity office = detail(fromHub(main, "写字楼", R.id.img_renting, BuildRentActivity.class),
                "东盟商务区整层办公", BuildRentDetailActivity.class);
        assertTrue(texts(office).containsAll(Arrays.asList("24000元/月", "押二付三", "300㎡", "整层出租")));
        click(office, R.id.map_view);
        // The detail passes the listing's position as lat and lng extras.
        Intent position = started(BaiduMapActivity.class);
        assertEquals(22.8120, position.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(108.4010, position.getDoubleExtra("lng", 0), 1e-9);
        // Robolectric only records started activities, so the map screen is built here from the
        // very intent the detail sent.
        BaiduMapActivity map = Robolectric.buildActivity(BaiduMapActivity.class, position).setup().get();
        assertTrue(texts(map).containsAll(Arrays.asList("东盟商务区", "青秀区东盟路8号")));

        click(map, R.id.layout_guide);
        // With neither map app installed, navigation only shows this toast and starts nothing.
        assertTrue(ShadowToast.showedToast("请先安装百度地图或高德地图后进行导航"));
        install("com.autonavi.minimap");
        click(map, R.id.layout_guide);
        // With only the first package installed, its URI is used; the point moves from 22.8120,
        // 108.4010 to about 22.8061, 108.3945, a shift of roughly −0.0059 and −0.0065.
        Uri amap = outside().getData();
        assertEquals("androidamap", amap.getScheme());
        // BD-09 (the listing's position) converted to GCJ-02, which AMap takes.
        assertEquals(22.8061, Double.parseDouble(amap.getQueryParameter("lat")), 1e-4);
        assertEquals(108.3945, Double.parseDouble(amap.getQueryParameter("lon")), 1e-4);
        install("com.baidu.BaiduMap");
        click(map, R.id.layout_guide);
        // Once both packages are installed, the second one is the one chosen.
        Intent baidu = outside();
        assertEquals("com.baidu.BaiduMap", baidu.getPackage());
        // This destination keeps the unconverted position, 22.8120 and 108.4010 with trailing
        // zeros dropped, plus the area name.
        assertEquals("latlng:22.812,108.401|name:东盟商务区", baidu.getData().getQueryParameter("destination"));
    }

    /**
     * Registers a package with Robolectric's package manager so that checks for installed apps by
     * package name find it.
     */
    private static void install(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        // The package also gets an ApplicationInfo under the same name, alongside the PackageInfo.
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    @Test
    public void listingGoneSinceTheListWasShownIsRefusedWithTheServersMessage() {
        // The extra row is on the market in city 1, so the list shows it beside the two seeded
        // listings.
        int id = TestBackend.server().insert("sec_house", "{\"city_id\": 1, \"status\": \"1\", \"title\": \"刚下架的房源\"}");
        SecHouseActivity list;
        try {
            list = fromGrid(main, "二手房", SecHouseActivity.class);
            // Three rows found means the list has loaded the extra listing; the titles themselves
            // are not needed.
            ListingTest.rows(list, 3);
        } finally {
            // Deleting in finally removes the row even if loading the list fails; after this, the
            // list still shows a listing the server no longer has.
            TestBackend.server().delete("sec_house", id);
        }
        clickRow(list.findViewById(R.id.recyclerView), "刚下架的房源");
        SecHouseDetailActivity detail = open(SecHouseDetailActivity.class);
        // The detail request finds nothing for the row's id, so the screen shows the server's
        // message and closes itself.
        await(() -> ShadowToast.showedToast("该房源不存在"));
        assertTrue(detail.isFinishing());
    }
}
