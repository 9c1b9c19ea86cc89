/*
 * Covers the home tab of MainActivity and the dispatch of scanned codes under Robolectric. @Before
 * launches MainActivity fresh for each test. A test then works the banner, the entry grid or the
 * list tabs, or feeds text to scan(). Started screens are checked through the intent started()
 * returns. Where their content matters, they are built from that intent with Robolectric and
 * awaited. The banner count and the pending badge are counted from TestBackend's tables, so they
 * follow its data.
 */
package com.elrivio.ui;

import static com.elrivio.Screens.await;
import static com.elrivio.Screens.click;
import static com.elrivio.Screens.clickRow;
import static com.elrivio.Screens.firstCity;
import static com.elrivio.Screens.fragment;
import static com.elrivio.Screens.launch;
import static com.elrivio.Screens.listed;
import static com.elrivio.Screens.logIn;
import static com.elrivio.Screens.open;
import static com.elrivio.Screens.scan;
import static com.elrivio.Screens.started;
import static com.elrivio.Screens.tap;
import static com.elrivio.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrivio.R;
import com.elrivio.TestBackend;
import com.elrivio.entity.KeyCodeEntity;
import com.elrivio.ui.fragment.IndexFragment;
import com.elrivio.ui.fragment.IndexNewHouseFragment;
import com.elrivio.ui.fragment.IndexRentHouseFragment;
import com.elrivio.ui.fragment.IndexSecHouseFragment;
import com.youth.banner.Banner;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home tab's jobs (banner, grid, list tabs, staff badge) and the scanner's dispatch, from the launcher. */
@RunWith(TestBackend.class)
public class HomeTest {
    /**
     * JSON key code with qr_type left as %d: 1 starts KeyWaitActivity, 2 starts
     * KeyWaitReturnActivity.
     */
    private static final String KEY_CODE = "{\"id\":5,\"key_id\":\"12\",\"com\":\"示例地产\",\"fang_num\":\"NN-S-001\","
            + "\"fang_type_des\":\"二手房\",\"house_no\":\"3-1-101\",\"fang_type\":2,\"qr_type\":%d}";
    /**
     * Arrival code whose id reaches the resident's screen as report_id "1".
     */
    private static final String ARRIVAL_CODE = "{\"type\":\"arrive\",\"id\":\"1\"}";

    private MainActivity main;

    @Before
    public void start() {
        main = launch();
    }

    @Test
    public void bannerShowsThePosters() {
        Banner banner = fragment(main, IndexFragment.class).findViewById(R.id.banner);
        // The Banner's first child is its ViewPager; its adapter count is compared with the number
        // of poster rows.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        await(() -> pages.getAdapter().getCount() == TestBackend.server().rows("poster").size());
    }

    /** Each grid entry's screen opens with the city id and shows its first reply (for 柳州, city 2). */
    @Test
    public void gridEntriesOpenTheirScreensWithTheCityId() {
        // The first start opens the city list: the user picks 柳州 (city 2).
        firstCity(main, "柳州");
        View grid = fragment(main, IndexFragment.class).findViewById(R.id.mGridViewPager);
        // LinkedHashMap keeps the taps in insertion order.
        Map<String, Class<? extends Activity>> entries = new LinkedHashMap<>();
        entries.put("新房", JiangLaiNewHouseActivity.class);
        entries.put("二手房", SecHouseActivity.class);
        // 商铺 and 写字楼 open the same screen; the "type" extra tells them apart and is checked below.
        entries.put("商铺", ShopBuildActivity.class);
        entries.put("写字楼", ShopBuildActivity.class);
        entries.put("小区找房", CommunityActivity.class);
        entries.put("出租房", RentHouseActivity.class);
        entries.put("经纪人", AgentActivity.class);
        entries.put("办单查询", OrderQueryActivity.class);
        entries.put("咨询互动", ConsulIntActivity.class);
        entries.put("经纪人认证", AgentCertActivity.class);
        entries.put("房贷计算", MortCalActivity.class);
        // What each screen shows of its first reply; 办单查询, 经纪人认证 and 房贷计算 ask nothing
        // until used, and no agent works in 柳州: 经纪人's empty list shows its end.
        Map<String, String> replies = new LinkedHashMap<>();
        replies.put("新房", "柳江一号");
        replies.put("二手房", "城中区电梯三房");
        replies.put("商铺", "1套\n在售房源");
        replies.put("写字楼", "0套\n在租房源");
        replies.put("小区找房", "城中花园");
        replies.put("出租房", "城中区两房出租");
        replies.put("经纪人", "— 没有更多数据了 —");
        replies.put("咨询互动", "楼市资讯");
        for (Map.Entry<String, Class<? extends Activity>> entry : entries.entrySet()) {
            tap(grid, entry.getKey());
            Intent intent = started(entry.getValue());
            // The entry's name is the failure message, so a failing entry is named.
            assertEquals(entry.getKey(), 2, intent.getIntExtra("city_id", 0));
            if (entry.getValue() == ShopBuildActivity.class) {
                assertEquals(entry.getKey().equals("商铺") ? "shop" : "build", intent.getStringExtra("type"));
            }
            // started() only records the intent, so the screen is built and set up here to make
            // its request.
            Activity screen = Robolectric.buildActivity(entry.getValue(), intent).setup().get();
            String reply = replies.get(entry.getKey());
            // Entries without a reply in the map are opened but not waited on.
            if (reply != null) {
                await(() -> texts(screen).contains(reply));
            }
        }

        // 我要委托 needs a login first, then goes on to the delegation screen.
        Intent commissions = CommissionTest.afterLogin(main);
        // The delegation screen gets the chosen city's id too.
        assertEquals(2, commissions.getIntExtra("city_id", 0));
        CommiActivity mine = Robolectric.buildActivity(CommiActivity.class, commissions).setup().get();
        await(() -> texts(mine).contains("小区：凤岭小区"));
    }

    @Test
    public void listTabsOpenTheTappedRowsDetail() {
        View tabs = fragment(main, IndexFragment.class).findViewById(R.id.st_layout);
        clickRow(fragment(main, IndexNewHouseFragment.class).findViewById(R.id.recyclerView), "西江名苑");
        // A new-house row starts its detail with house_id.
        assertEquals(2, started(JiangLaiNewHouseDetailActivity.class).getIntExtra("house_id", 0));

        tap(tabs, "二手房");
        clickRow(fragment(main, IndexSecHouseFragment.class).findViewById(R.id.recyclerView), "西大旁精装两房");
        assertEquals(2, started(SecHouseDetailActivity.class).getIntExtra("id", 0));
        // Listings on the market only: not 青秀山景两房, waiting for review.
        assertFalse(listed(fragment(main, IndexSecHouseFragment.class).findViewById(R.id.recyclerView)).contains("青秀山景两房"));

        tap(tabs, "租房");
        RecyclerView rents = fragment(main, IndexRentHouseFragment.class).findViewById(R.id.recyclerView);
        clickRow(rents, "凤岭北整租一房");
        // A rental row starts its detail with id.
        assertEquals(51, started(RentHouseDetailActivity.class).getIntExtra("id", 0));
        // Only the chosen city's listings (city 1 by default): 柳州's are not offered.
        assertFalse(texts(rents).contains("城中区两房出租"));
    }

    @Test
    public void residentSeesThePendingCountOnTheBadge() {
        logIn(main, "13800000004");
        // The resident starts the app again: home asks for the count and shows it on 我的.
        MainActivity again = launch();
        // Counts rows in the four tables with status "0" and service_uid "4"; String.valueOf
        // compares numbers and strings alike. Two matching report rows and one look row give a
        // badge of "3".
        int pending = 0;
        for (String table : Arrays.asList("report", "sign", "look", "succeed")) {
            for (Map<String, Object> row : TestBackend.server().rows(table)) {
                pending += "0".equals(String.valueOf(row.get("status"))) && "4".equals(String.valueOf(row.get("service_uid"))) ? 1 : 0;
            }
        }
        String badge = String.valueOf(pending);
        // tl is the bottom tab layout, where 我的 shows the count.
        await(() -> texts(again.findViewById(R.id.tl)).contains(badge));
    }

    @Test
    public void scannedAgentCardDownloadLinkAndOtherTextGoWhereTheyBelong() {
        // A link ending in uid/2 is read as an agent card and opens that agent's detail with uid
        // 2.
        scan(main, "http://www.m.house.example/store/used/uid/2");
        assertEquals(2, started(AgentDetailActivity.class).getIntExtra("uid", 0));

        // Another web link goes to the browser as ACTION_VIEW with the same address.
        scan(main, "http://www.house.example/downloads");
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.house.example/downloads", browser.getDataString());

        // Text that is not a link opens ScanResultActivity showing it unchanged.
        scan(main, "WIFI:S:shop;T:WPA;P:12345678;;");
        ScanResultActivity result = open(ScanResultActivity.class);
        assertTrue(texts(result).contains("WIFI:S:shop;T:WPA;P:12345678;;"));
    }

    @Test
    public void keyAndArrivalCodesAreRefusedWithoutTheirRole() {
        // Before any login a key code is refused.
        scan(main, String.format(KEY_CODE, 1));
        assertTrue(ShadowToast.showedToast("请先登录后进行扫码"));

        // This account is neither agent nor resident, so both the key code and the arrival code
        // are refused by role.
        logIn(main, "13800000001");
        scan(main, String.format(KEY_CODE, 1));
        assertTrue(ShadowToast.showedToast("该二维码仅支持示例平台经纪人使用"));
        scan(main, ARRIVAL_CODE);
        assertTrue(ShadowToast.showedToast("该二维码仅支持示例平台驻场专员使用"));
    }

    @Test
    public void keyCodesOpenLendAndReturnForAnAgent() {
        logIn(main, "13800000002");
        scan(main, String.format(KEY_CODE, 1));
        KeyCodeEntity lend = (KeyCodeEntity) started(KeyWaitActivity.class).getSerializableExtra("key_code");
        assertEquals("NN-S-001", lend.getFang_num());

        // The same code with qr_type 2 opens the return screen instead.
        scan(main, String.format(KEY_CODE, 2));
        KeyCodeEntity back = (KeyCodeEntity) started(KeyWaitReturnActivity.class).getSerializableExtra("key_code");
        assertEquals(2, back.getQr_type());
    }

    @Test
    public void arrivalCodeOpensTheReportForTheResident() {
        logIn(main, "13800000004");
        scan(main, ARRIVAL_CODE);
        // The resident's arrival scan opens the report with the code's id as a string.
        assertEquals("1", started(ResidentPresenceDetailActivity.class).getStringExtra("report_id"));
    }
}
