/*
 * Drives the 房源管理 hub, PropManageActivity, under Robolectric on a tall h2000dp screen. hub() logs
 * in through MainActivity and opens the hub. open() taps an entry and a kind, then builds the
 * screen that was started. Tests cover the company stock with its filters and paging, the agent's
 * own listings, the publish and edit forms with photo uploads, and drafts kept in Realm. Tests
 * that change TestBackend rows put them back in finally blocks. The upload test swaps OkGo's
 * OkHttpClient and restores it. Lists are read through ListingTest's rows and choose, which wait
 * for a reply saying how many rows were found.
 */
package com.elrivio.ui;

import static com.elrivio.Screens.answer;
import static com.elrivio.Screens.await;
import static com.elrivio.Screens.click;
import static com.elrivio.Screens.clickRow;
import static com.elrivio.Screens.drag;
import static com.elrivio.Screens.fragment;
import static com.elrivio.Screens.launch;
import static com.elrivio.Screens.logIn;
import static com.elrivio.Screens.pick;
import static com.elrivio.Screens.row;
import static com.elrivio.Screens.started;
import static com.elrivio.Screens.submit;
import static com.elrivio.Screens.tab;
import static com.elrivio.Screens.tap;
import static com.elrivio.Screens.texts;
import static com.elrivio.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.R;
import com.elrivio.Screens;
import com.elrivio.TestBackend;
import com.elrivio.realm.AllRegionRealm;
import com.elrivio.realm.InnerHouseDetailRealm;
import com.elrivio.ui.fragment.CenterFragment;
import com.elrivio.ui.fragment.CustPriFragment;
import com.elrivio.ui.fragment.KeyListShopFragment;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RealmHelper;
import com.lzy.okgo.OkGo;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 房源管理: the company stock, my listings, publishing and editing a listing with photos. */
@RunWith(TestBackend.class)
@Config(qualifiers = "h2000dp")
public class HousingTest {
    private static final String AGENT = "13800000002";
    private static final String SHOP_MANAGER = "13800000003";
    /**
     * Set by hub() to the MainActivity it launched; a test later uses it to reach the home tab.
     */
    private MainActivity main;

    @Test
    public void hubOpensEachEntry() {
        PropManageActivity hub = hub(AGENT);
        // The post entry's dialog picks rental or sale, each opening its own form.
        entry(hub, R.id.layout_prop_post, "发布出租", MyUpRentActivity.class);
        entry(hub, R.id.layout_prop_post, "发布出售", MyUpSellActivity.class);
        // mine and stock line up with kinds by index; the four office and shop kinds share
        // InnerBuildShopActivity.
        List<Class<? extends Activity>> mine = Arrays.asList(MySecHouseActivity.class, MyRentHouseActivity.class,
                MyBuildSellActivity.class, MyBuildRentActivity.class, MyShopSellActivity.class, MyShopRentActivity.class);
        List<Class<? extends Activity>> stock = Arrays.asList(InnerSecHouseActivity.class, InnerRentHouseActivity.class,
                InnerBuildShopActivity.class, InnerBuildShopActivity.class, InnerBuildShopActivity.class, InnerBuildShopActivity.class);
        String[] kinds = {"二手房", "出租房", "写字楼出售", "写字楼出租", "商铺出售", "商铺出租"};
        for (int i = 0; i < kinds.length; i++) {
            entry(hub, R.id.layout_prop_list, kinds[i], mine.get(i));
            // The first two stock screens get no fang_type (getIntExtra gives 0); the others get i
            // + 2, so i = 2 gives 4 and i = 5 gives 7.
            assertEquals(i < 2 ? 0 : i + 2, entry(hub, R.id.layout_prop_sync, kinds[i], stock.get(i)).getIntExtra("fang_type", 0));
        }
    }

    @Test
    public void stockIsNarrowedByEachFilterTheKeywordAndMine() {
        PropManageActivity hub = hub(AGENT);
        Realm realm = Realm.getDefaultInstance();
        // The stock's region menu reads Realm, so the test waits until level 1 of the regions is
        // stored.
        await(() -> !RealmHelper.queryAllByLevel(realm, AllRegionRealm.class, 1).isEmpty());
        realm.close();
        InnerSecHouseActivity stock = open(hub, R.id.layout_prop_sync, "二手房", InnerSecHouseActivity.class);
        List<String> all = Arrays.asList("凤岭小区", "西大花园", "城中花园", "青秀山庄", "凤岭南苑", "琅东花园", "大学苑");
        // rows waits until a reply reports 7 found, then returns the row titles.
        assertEquals(all, rows(stock, 7));

        // A city (the 不限 under it) takes in its districts.
        click(stock, R.id.btn_region);
        View regions = stock.findViewById(R.id.lv_region);
        tap(regions, "广西壮族自治区");
        tap(regions, "柳州市");
        // 不限 in the third column takes the whole city chosen in the second.
        tap(regions.findViewById(R.id.thr_recyclerView), "不限");
        assertEquals(Arrays.asList("城中花园"), rows(stock, 1));
        click(stock, R.id.btn_region);
        // 不限 in the first column clears the region filter.
        tap(regions.findViewById(R.id.recyclerView), "不限");
        // Waiting for all 7 again makes sure the next filter starts from the full list.
        rows(stock, 7);

        // An ok of 0 means the price applies on the tap itself, with no confirm button.
        choose(stock, R.id.btn_price, R.id.lv_price, "80-100万", 0);
        assertEquals(Arrays.asList("西大花园", "城中花园"), rows(stock, 2));
        choose(stock, R.id.btn_price, R.id.lv_price, "不限", 0);
        rows(stock, 7);

        choose(stock, R.id.btn_type, R.id.lv_type, "一室", R.id.btn_ok);
        assertEquals(Arrays.asList("大学苑"), rows(stock, 1));
        // Choosing the same option again clears it, and the full list comes back.
        choose(stock, R.id.btn_type, R.id.lv_type, "一室", R.id.btn_ok);
        rows(stock, 7);

        // Options of the more menu toggle the same way, applied by tv_ok.
        choose(stock, R.id.btn_more, R.id.lv_more, "收钥匙", R.id.tv_ok);
        assertEquals(Arrays.asList("凤岭小区", "凤岭南苑"), rows(stock, 2));
        choose(stock, R.id.btn_more, R.id.lv_more, "收钥匙", R.id.tv_ok);
        rows(stock, 7);
        choose(stock, R.id.btn_more, R.id.lv_more, "中装", R.id.tv_ok);
        assertEquals(Arrays.asList("凤岭小区"), rows(stock, 1));
        choose(stock, R.id.btn_more, R.id.lv_more, "中装", R.id.tv_ok);
        rows(stock, 7);
        choose(stock, R.id.btn_more, R.id.lv_more, "房改房", R.id.tv_ok);
        assertEquals(Arrays.asList("西大花园"), rows(stock, 1));
        choose(stock, R.id.btn_more, R.id.lv_more, "房改房", R.id.tv_ok);
        rows(stock, 7);
        choose(stock, R.id.btn_more, R.id.lv_more, "110-130㎡", R.id.tv_ok);
        assertEquals(Arrays.asList("城中花园", "凤岭南苑", "琅东花园"), rows(stock, 3));
        choose(stock, R.id.btn_more, R.id.lv_more, "110-130㎡", R.id.tv_ok);
        rows(stock, 7);

        type(stock, R.id.et_search, "凤岭");
        // layout_cancle runs the typed search; typing an empty keyword below clears it.
        click(stock, R.id.layout_cancle);
        assertEquals(Arrays.asList("凤岭小区", "凤岭南苑"), rows(stock, 2));
        type(stock, R.id.et_search, "");
        rows(stock, 7);

        // 我的: the agent's own houses, not the shop manager's 琅东花园 and 大学苑.
        click(stock, R.id.img_all);
        // The agent's own houses are the first five of the full list, in the same order.
        assertEquals(all.subList(0, 5), rows(stock, 5));
    }

    @Test
    public void stockDetailShowsTheHouseItsMoreScreenAndItsKeys() {
        InnerSecHouseActivity stock = open(hub(AGENT), R.id.layout_prop_sync, "二手房", InnerSecHouseActivity.class);
        rows(stock, 7);
        clickRow(stock.findViewById(R.id.recyclerView), "凤岭小区");
        // Screens.open is used because a row tap, not the hub, started this screen.
        InnerSaleHouseDetailActivity detail = Screens.open(InnerSaleHouseDetailActivity.class);
        await(() -> texts(detail).contains("李经纪"));
        assertTrue(texts(detail).containsAll(Arrays.asList("房源编号：ES0001", "120万元", "12245元/平", "98㎡", "有钥匙",
                "1201", "中等装修", "3室2厅1卫1阳", "民族大道店")));

        click(detail, R.id.btn_more);
        InnerDetailMoreActivity more = Screens.open(InnerDetailMoreActivity.class);
        assertTrue(texts(more).containsAll(Arrays.asList("凤岭小区", "900", "35%", "1500", "凤岭物业")));
        // The sec_house field of the more screen shows "1".
        assertEquals("1", ((TextView) more.findViewById(R.id.sec_house)).getText().toString());

        click(detail, R.id.tv_look_type);
        KeyListActivity keys = Screens.open(KeyListActivity.class);
        // The key list gets the house id as a string extra.
        assertEquals("hr-es0001", keys.getIntent().getStringExtra("house_id"));
        // Only the lines labelled as key numbers are kept, leaving out the rest of each row's
        // text.
        List<String> listed = Screens.listed(Screens.list(keys, KeyListShopFragment.class));
        assertEquals(Arrays.asList("钥匙编号：YS101", "钥匙编号：YS104"),
                listed.stream().filter(text -> text.startsWith("钥匙编号：")).collect(Collectors.toList()));
    }

    @Test
    public void stockOfRentalsShopsAndOfficesOpensTheirRentDetails() {
        PropManageActivity hub = hub(AGENT);
        InnerRentHouseActivity rentals = open(hub, R.id.layout_prop_sync, "出租房", InnerRentHouseActivity.class);
        assertEquals(Arrays.asList("凤岭小区", "西大花园", "城中花园", "南湖名都"), rows(rentals, 4));
        choose(rentals, R.id.btn_type, R.id.lv_type, "一室", R.id.btn_ok);
        assertEquals(Arrays.asList("凤岭小区"), rows(rentals, 1));
        choose(rentals, R.id.btn_type, R.id.lv_type, "一室", R.id.btn_ok);
        rows(rentals, 4);
        clickRow(rentals.findViewById(R.id.recyclerView), "南湖名都");
        InnerRentHouseDetailActivity rental = Screens.open(InnerRentHouseDetailActivity.class);
        await(() -> texts(rental).contains("青秀区双拥路30号"));
        assertTrue(texts(rental).containsAll(Arrays.asList("房源编号：CZ0004", "2600元/月", "押一付三", "整租", "501", "2室1厅1卫1阳")));

        InnerBuildShopActivity offices = open(hub, R.id.layout_prop_sync, "写字楼出租", InnerBuildShopActivity.class);
        assertEquals(Arrays.asList("东盟商务区", "科技园", "东盟商务区"), rows(offices, 3));
        InnerBuildShopActivity shops = open(hub, R.id.layout_prop_sync, "商铺出售", InnerBuildShopActivity.class);
        assertEquals(Arrays.asList("金湖广场", "西大花园", "城中花园"), rows(shops, 3));
    }

    @Test
    public void stockLoadsTheNextPageAtItsEnd() {
        List<Integer> added = new ArrayList<>();
        // Adds 21 rentals of user 2; with the 3 already there the stock finds 24, a page of 20 and
        // a page of 4.
        for (int i = 1; i <= 21; i++) {
            added.add(TestBackend.server().insert("shop_rent", String.format(
                    "{\"user_id\": 2, \"status\": \"0\", \"estate_name\": \"翻页商场%02d\", \"price\": \"3000\", \"look_type\": \"\"}", i)));
        }
        try {
            InnerBuildShopActivity stock = open(hub(AGENT), R.id.layout_prop_sync, "商铺出租", InnerBuildShopActivity.class);
            rows(stock, 24);
            RecyclerView list = stock.findViewById(R.id.recyclerView);
            // The first page holds 20 although 24 were found.
            assertEquals(20, list.getAdapter().getItemCount());
            list.scrollBy(0, 100000);
            await(() -> list.getAdapter().getItemCount() == 24);
            list.scrollBy(0, 100000);
            // The second fling waits until the last added row is bound.
            await(() -> texts(list).contains("翻页商场21"));
        } finally {
            // The added rows are deleted even if an assertion failed, so other tests see the usual
            // stock.
            for (int id : added) {
                TestBackend.server().delete("shop_rent", id);
            }
        }
    }

    @Test
    public void myListingsAreTheCallersOwnOfEachKindWithTheirStatus() {
        PropManageActivity hub = hub(AGENT);
        MySecHouseActivity sales = open(hub, R.id.layout_prop_list, "二手房", MySecHouseActivity.class);
        // Newest first; not the shop manager's 大学路精装一房, nor the stock's unpublished 琅东学区三房.
        assertEquals(Arrays.asList("青秀山景两房", "凤岭南精装三房", "凤岭小区南北通透三房", "西大旁精装两房", "城中区电梯三房"), rows(sales, 5));
        assertTrue(texts(sales).contains("拒绝原因：照片不清晰，请重新上传"));
        // Only the count of these lists is checked.
        assertEquals(3, rows(open(hub, R.id.layout_prop_list, "出租房", MyRentHouseActivity.class), 3).size());
        assertEquals(3, rows(open(hub, R.id.layout_prop_list, "写字楼出售", MyBuildSellActivity.class), 3).size());
        // 东盟商务区已租办公室 is off the site.
        assertEquals(Arrays.asList("东盟商务区整层办公", "西乡塘小型办公室"),
                rows(open(hub, R.id.layout_prop_list, "写字楼出租", MyBuildRentActivity.class), 2));
        assertEquals(3, rows(open(hub, R.id.layout_prop_list, "商铺出售", MyShopSellActivity.class), 3).size());
        assertEquals(3, rows(open(hub, R.id.layout_prop_list, "商铺出租", MyShopRentActivity.class), 3).size());

        PropManageActivity manager = hub(SHOP_MANAGER);
        assertEquals(Arrays.asList("大学路精装一房"), rows(open(manager, R.id.layout_prop_list, "二手房", MySecHouseActivity.class), 1));
        // The shop manager has no rentals; rows with 0 waits for a reply of none found.
        assertEquals(Arrays.asList(), rows(open(manager, R.id.layout_prop_list, "出租房", MyRentHouseActivity.class), 0));
    }

    @Test
    public void myListingOpensItsDetailAndDeleteTakesItOffTheSite() {
        MySecHouseActivity sales = open(hub(AGENT), R.id.layout_prop_list, "二手房", MySecHouseActivity.class);
        rows(sales, 5);
        RecyclerView list = sales.findViewById(R.id.recyclerView);
        // Rows have edit and delete buttons; the content area opens the detail.
        row(list, "青秀山景两房").findViewById(R.id.content).performClick();
        MySecHouseDetailActivity detail = Screens.open(MySecHouseDetailActivity.class);
        await(() -> texts(detail).contains("房源编号：ES0004"));
        assertTrue(texts(detail).containsAll(Arrays.asList("青秀山景两房", "105万元", "11932元/平", "88㎡", "预约业主", "精装", "青秀山庄", "有")));

        row(list, "青秀山景两房").findViewById(R.id.tv_del).performClick();
        ShadowToast.reset();
        // answer confirms the dialog that asks about deleting.
        answer("删除该房源信息，房源将从示例网下架，确定删除？");
        try {
            await(() -> ShadowToast.showedToast("删除房源成功"));
            assertEquals(Arrays.asList("凤岭南精装三房", "凤岭小区南北通透三房", "西大旁精装两房", "城中区电梯三房"), titles(list));
            // A deleted listing is kept on the server with status "0"; finally sets it back to
            // "2".
            assertEquals("0", listing("sec_house", 4).get("status"));
        } finally {
            TestBackend.server().update("sec_house", 4, "status", "2");
        }
    }

    @Test
    public void newSaleListingIsCheckedPublishedWithPhotosAndListedOnceReviewed() throws Exception {
        PropManageActivity hub = hub(AGENT);
        MyUpSellActivity form = open(hub, R.id.layout_prop_post, "发布出售", MyUpSellActivity.class);
        // Until a house number has been looked up, release is refused.
        submit(form, R.id.tv_release, "请先通过房源编号查询相关信息");
        search(form, "ES9999", "未找到该编号的房源");
        // A rental's number is not one to publish for sale.
        search(form, "CZ0004", "该编号不是出售房源，请更换后重新搜索");
        submit(form, R.id.tv_release, "请先通过房源编号查询相关信息");
        search(form, "ES0006", "房源信息查询成功");
        // A found house fills the form's estate and kind fields.
        assertEquals("琅东花园", text(form, R.id.et_prop));
        assertEquals("二手房", text(form, R.id.et_fang_type));
        // Each release shows the first missing thing in form order: title, elevator, photos, tags.
        submit(form, R.id.tv_release, "请输入房源标题，30字以内");
        type(form, R.id.et_title, "琅东学区三房 南北通透");
        submit(form, R.id.tv_release, "请选择有无电梯");
        click(form, R.id.tv_elevator);
        pick(form, "有");
        submit(form, R.id.tv_release, "房源照片至少上传4张");
        // photos returns the contents written into the picked files, to compare with the uploads.
        List<String> photos = photos(form, 4);
        type(form, R.id.et_desc, "精装修，拎包入住");
        type(form, R.id.et_travel, "地铁1号线");
        type(form, R.id.et_core, "学区房");
        type(form, R.id.et_surround, "商场、医院");
        submit(form, R.id.tv_release, "请添加标签");
        clickRow(form.findViewById(R.id.recyclerView_mark), "学区");
        click(form, R.id.tv_release);
        try {
            // answer confirms the success dialog, and the form finishes.
            answer("发布成功，请等待审核");
            assertTrue(form.isFinishing());
            Map<String, Object> listing = listing("sec_house", 6);
            assertEquals("学区", listing.get("biaoqian"));
            // The stored listing keeps the four uploaded file URLs in pick order, and each one
            // serves the matching photo's content.
            List<?> files = (List<?>) listing.get("file");
            assertEquals(4, files.size());
            for (int i = 0; i < 4; i++) {
                assertEquals(photos.get(i), fetch(String.valueOf(files.get(i))));
            }

            // It waits for review in My listings, is the agent's in the stock, and is not public yet.
            MySecHouseActivity mine = open(hub, R.id.layout_prop_list, "二手房", MySecHouseActivity.class);
            assertEquals("琅东学区三房 南北通透", rows(mine, 6).get(0));
            InnerSecHouseActivity stock = open(hub, R.id.layout_prop_sync, "二手房", InnerSecHouseActivity.class);
            rows(stock, 7);
            // img_all switches the stock to the agent's own houses.
            click(stock, R.id.img_all);
            assertTrue(rows(stock, 6).contains("琅东花园"));
            tab(main, 0);
            // The public second-hand list still finds 2, without the new listing.
            assertFalse(rows(ListingTest.fromGrid(main, "二手房", SecHouseActivity.class), 2).contains("琅东学区三房 南北通透"));

            // Setting status "1" on the server stands for review passing; the public list then
            // finds 3.
            TestBackend.server().update("sec_house", 6, "status", "1");
            assertTrue(rows(ListingTest.fromGrid(main, "二手房", SecHouseActivity.class), 3).contains("琅东学区三房 南北通透"));
        } finally {
            // Publishing made the agent the listing's owner; finally gives the row back to user 3
            // with status "0".
            TestBackend.server().update("sec_house", 6, "status", "0");
            TestBackend.server().update("sec_house", 6, "user_id", 3);
        }
    }

    @Test
    public void newRentListingNeedsItsFacilitiesAndIsPublished() throws Exception {
        PropManageActivity hub = hub(AGENT);
        MyUpRentActivity form = open(hub, R.id.layout_prop_post, "发布出租", MyUpRentActivity.class);
        // A sale number is refused on the rental form.
        search(form, "ES0001", "该编号不是出租房源，请更换后重新搜索");
        search(form, "CZ0004", "房源信息查询成功");
        // The found rental fills estate, payment, rent kind and price.
        assertEquals(Arrays.asList("南湖名都", "押一付三", "整租", "2600"),
                Arrays.asList(text(form, R.id.et_prop), text(form, R.id.et_pay), text(form, R.id.et_rent), text(form, R.id.et_price_one)));
        type(form, R.id.et_title, "南湖公园旁两房 拎包入住");
        submit(form, R.id.tv_release, "请选择房屋配套");
        // Checking one facility box satisfies the facility check.
        click(form, R.id.cb7);
        photos(form, 4);
        type(form, R.id.et_desc, "家电齐全");
        type(form, R.id.et_travel, "地铁3号线");
        type(form, R.id.et_core, "近公园");
        type(form, R.id.et_surround, "超市");
        clickRow(form.findViewById(R.id.recyclerView_mark), "拎包入住");
        click(form, R.id.tv_release);
        try {
            answer("发布成功，请等待审核");
            // The server keeps facilities as a list of maps, each with a name.
            assertEquals("空调", ((Map<?, ?>) ((List<?>) listing("rent_house", 54).get("peitao")).get(0)).get("name"));
            MyRentHouseActivity mine = open(hub, R.id.layout_prop_list, "出租房", MyRentHouseActivity.class);
            assertEquals("南湖公园旁两房 拎包入住", rows(mine, 4).get(0));
        } finally {
            // As in the sale test, the published rental's status and owner are put back.
            TestBackend.server().update("rent_house", 54, "status", "0");
            TestBackend.server().update("rent_house", 54, "user_id", 3);
        }
    }

    @Test
    public void tappingAFailedPhotoUploadsItAgainAndCancelsTheUploadsOnTheirWay() throws Exception {
        MyUpRentActivity form = open(hub(AGENT), R.id.layout_prop_post, "发布出租", MyUpRentActivity.class);
        search(form, "CZ0004", "房源信息查询成功");
        // The network fails the first upload and holds the second until it is cancelled.
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        AtomicInteger uploads = new AtomicInteger();
        AtomicBoolean cancelled = new AtomicBoolean();
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            // Only uploadImage requests are counted; other requests get 0 and pass straight on.
            int upload = chain.request().url().encodedPath().equals("/v1/uploadImage") ? uploads.incrementAndGet() : 0;
            // The first upload fails at once, so its tile shows the retry text.
            if (upload == 1) {
                throw new IOException("network down");
            }
            // The second upload waits up to 10 seconds, checking every 10 ms whether its call was
            // cancelled; once cancelled it records that and fails.
            for (long end = System.currentTimeMillis() + 10000; upload == 2 && System.currentTimeMillis() < end; ) {
                if (chain.call().isCanceled()) {
                    cancelled.set(true);
                    throw new IOException("Canceled");
                }
                SystemClock.sleep(10);
            }
            // The third and later uploads, and any other request, go to the server unchanged.
            return chain.proceed(chain.request());
        }).build());
        try {
            RecyclerView grid = form.findViewById(R.id.recyclerView);
            pickPhotos(form, 1);
            await(() -> texts(grid).contains("点击重新上传"));
            // The second photo's upload is held in the interceptor, and the wait below confirms it
            // has started.
            pickPhotos(form, 1);
            await(() -> uploads.get() == 2);

            // Tapping the failed tile cancels the held upload and uploads the failed photo again
            // as the third request.
            clickRow(grid, "点击重新上传");
            await(() -> cancelled.get() && uploads.get() == 3);
            // The retried photo is uploaded; the cancelled one now waits for its own retry.
            await(() -> texts(grid).stream().filter(text -> text.startsWith("图片上传") || text.equals("点击重新上传")).count() == 1);
            // Tapping the tile of the cancelled upload retries it, and then no tile is left in
            // progress or failed.
            clickRow(grid, "点击重新上传");
            await(() -> texts(grid).stream().noneMatch(text -> text.startsWith("图片上传") || text.equals("点击重新上传")));
        } finally {
            // The original client goes back into OkGo even if the test fails.
            OkGo.getInstance().setOkHttpClient(client);
        }
    }

    @Test
    public void draftIsOfferedAgainWhenTheFormReopens() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        // Clears any stored draft first, so the form opens empty and the draft found later is this
        // test's.
        RealmHelper.deleteRealmObjectList(realm, InnerHouseDetailRealm.class);
        PropManageActivity hub = hub(AGENT);
        MyUpSellActivity form = open(hub, R.id.layout_prop_post, "发布出售", MyUpSellActivity.class);
        search(form, "ES0006", "房源信息查询成功");
        type(form, R.id.et_title, "琅东学区三房 草稿");
        photos(form, 1);
        // tv_save stores the form as a draft in Realm.
        submit(form, R.id.tv_save, "房源信息已存为草稿");
        click(form, R.id.layout_back);
        assertTrue(form.isFinishing());

        MyUpSellActivity again = open(hub, R.id.layout_prop_post, "发布出售", MyUpSellActivity.class);
        // Reopening the form offers the draft back: number, title and the estate found for it.
        assertEquals(Arrays.asList("ES0006", "琅东学区三房 草稿", "琅东花园"),
                Arrays.asList(text(again, R.id.et_search), text(again, R.id.et_title), text(again, R.id.et_prop)));
        // The draft's photo is in the grid again and can be taken out.
        RecyclerView grid = again.findViewById(R.id.recyclerView);
        // Two items are the draft's photo and the add tile.
        assertEquals(2, grid.getAdapter().getItemCount());
        // Each photo tile's ll_del removes it from the grid.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_del).performClick();
        assertEquals(1, grid.getAdapter().getItemCount());
        RealmHelper.deleteRealmObjectList(realm, InnerHouseDetailRealm.class);
        realm.close();
    }

    @Test
    public void editedListingShowsTheChangeInItsDetailAndWaitsForReview() throws Exception {
        MySecHouseActivity sales = open(hub(AGENT), R.id.layout_prop_list, "二手房", MySecHouseActivity.class);
        rows(sales, 5);
        RecyclerView list = sales.findViewById(R.id.recyclerView);
        row(list, "凤岭南精装三房").findViewById(R.id.tv_edit).performClick();
        MyUpSellActivity form = Screens.open(MyUpSellActivity.class);
        // The edit form loads the listing from the server, so the test waits for its title.
        await(() -> "凤岭南精装三房".equals(text(form, R.id.et_title)));
        assertEquals(Arrays.asList("ES0005", "凤岭南苑", "135", "有", "1厨"),
                Arrays.asList(text(form, R.id.et_search), text(form, R.id.et_prop), text(form, R.id.et_price_one), text(form, R.id.tv_elevator), text(form, R.id.tv_chu)));
        type(form, R.id.et_title, "凤岭南精装三房 新照片");
        type(form, R.id.et_price_one, "130");
        photos(form, 4);
        click(form, R.id.tv_release);
        try {
            answer("修改成功，请等待审核");
            // Hands the form's result code back to the list, which reloads.
            shadowOf(sales).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), null);
            // The edited listing keeps its second place in the list.
            assertEquals("凤岭南精装三房 新照片", rows(sales, 5).get(1));
            row(list, "凤岭南精装三房 新照片").findViewById(R.id.content).performClick();
            MySecHouseDetailActivity detail = Screens.open(MySecHouseDetailActivity.class);
            await(() -> texts(detail).contains("房源编号：ES0005"));
            assertTrue(texts(detail).containsAll(Arrays.asList("凤岭南精装三房 新照片", "130万元")));
            // After the edit the listing waits for review, so the rejection reason is gone.
            assertFalse(texts(sales).contains("拒绝原因：照片不清晰，请重新上传"));
        } finally {
            // Title, price and status are put back on the server, the status to "3".
            TestBackend.server().update("sec_house", 5, "title", "凤岭南精装三房");
            TestBackend.server().update("sec_house", 5, "total_price", "135");
            TestBackend.server().update("sec_house", 5, "status", "3");
        }
    }

    @Test
    public void editOfAShopOrARentalListingOpensItsForm() {
        PropManageActivity hub = hub(AGENT);
        MyShopSellActivity shops = open(hub, R.id.layout_prop_list, "商铺出售", MyShopSellActivity.class);
        rows(shops, 3);
        // A shop listing's edit opens the sale form.
        row(shops.findViewById(R.id.recyclerView), "民族大道临街旺铺").findViewById(R.id.tv_edit).performClick();
        MyUpSellActivity shop = Screens.open(MyUpSellActivity.class);
        await(() -> "民族大道临街旺铺".equals(text(shop, R.id.et_title)));
        assertEquals(Arrays.asList("SP0011", "有"), Arrays.asList(text(shop, R.id.et_search), text(shop, R.id.tv_elevator)));

        MyRentHouseActivity rentals = open(hub, R.id.layout_prop_list, "出租房", MyRentHouseActivity.class);
        rows(rentals, 3);
        // A rental's edit opens the rental form.
        row(rentals.findViewById(R.id.recyclerView), "城中区两房出租").findViewById(R.id.tv_edit).performClick();
        MyUpRentActivity rental = Screens.open(MyUpRentActivity.class);
        await(() -> "城中区两房出租".equals(text(rental, R.id.et_title)));
        assertEquals(Arrays.asList("CZ0003", "1厨"), Arrays.asList(text(rental, R.id.et_search), text(rental, R.id.tv_chu)));
    }

    @Test
    public void anEndedSessionLogsOutOfTheStock() {
        PropManageActivity hub = hub(AGENT);
        // With the tokens forgotten, the stock's first request meets an ended session and logs
        // out.
        TestBackend.server().forgetTokens(AGENT);
        open(hub, R.id.layout_prop_sync, "二手房", InnerSecHouseActivity.class);
        await(() -> !PrefUtils.getBoolean(RuntimeEnvironment.getApplication(), "user_login", true));
        assertTrue(ShadowToast.showedToast("您的登录已失效，请重新登录"));
    }

    @Test
    public void buildingPickerOfTheCustomerFormLoadsTheNextPageAtItsEnd() {
        List<Integer> added = new ArrayList<>();
        for (int i = 1; i <= 21; i++) {
            // Adds 21 buildings with PropertyIDs from 2001 to 2021; with the 3 already there the
            // picker finds 24.
            added.add(TestBackend.server().insert("property", String.format("{\"PropertyID\": \"%d\", \"PropertyName\": \"翻页楼盘%02d\"}", 2000 + i, i)));
        }
        try {
            main = launch();
            logIn(main, AGENT);
            tab(main, 2);
            clickRow(fragment(main, CenterFragment.class).findViewById(R.id.recyclerView), "客源管理");
            CustManageActivity customers = Screens.open(CustManageActivity.class);
            click(fragment(customers, CustPriFragment.class), R.id.img_add);
            CustAddStepOneActivity one = Screens.open(CustAddStepOneActivity.class);
            type(one, R.id.et_name, "马先生");
            type(one, R.id.et_phone, "13712345678");
            type(one, R.id.et_bp, "广西南宁");
            type(one, R.id.et_id, "450103199001011234");
            click(one, R.id.tv_male);
            click(one, R.id.tv_choice_ages);
            pick(one, "26~30");
            click(one, R.id.btn_next);
            click(Screens.open(CustAddStepTwoActivity.class), R.id.tv_prop);

            RecyclerView buildings = Screens.open(PropListActivity.class).findViewById(R.id.recyclerView);
            // The first page holds 20 buildings.
            await(() -> buildings.getAdapter().getItemCount() == 20);
            // The 20 rows fit the screen: pulling up at their end loads the rest.
            drag((View) buildings.getParent(), -300);
            // The pull loads the second page of 4, and the last added building is shown.
            await(() -> buildings.getAdapter().getItemCount() == 24 && texts(buildings).contains("翻页楼盘21"));
        } finally {
            // The added buildings are deleted even if an assertion failed.
            for (int id : added) {
                TestBackend.server().delete("property", id);
            }
        }
    }

    /** Logs in from the launcher and taps 房源管理 in the 我的 tab. */
    private PropManageActivity hub(String mobile) {
        // Stores the launched MainActivity in main for later use by the test.
        main = launch();
        logIn(main, mobile);
        tab(main, 2);
        clickRow(fragment(main, CenterFragment.class).findViewById(R.id.recyclerView), "房源管理");
        return Screens.open(PropManageActivity.class);
    }

    /** Taps the hub's entry and the kind in its dialog; returns the intent of the screen it starts. */
    private static Intent entry(PropManageActivity hub, int entry, String kind, Class<? extends Activity> screen) {
        click(hub, entry);
        pick(hub, kind);
        // started returns the intent of the screen the dialog's choice started.
        return started(screen);
    }

    /** Taps the hub's entry, then the kind in its dialog, and opens the screen it starts. */
    private static <T extends Activity> T open(PropManageActivity hub, int entry, String kind, Class<T> screen) {
        // The started intent is used to build and set up the screen, since Robolectric only
        // records it.
        return Robolectric.buildActivity(screen, entry(hub, entry, kind, screen)).setup().get();
    }

    /** The titles of the rows the list holds. */
    private static List<String> titles(RecyclerView list) {
        // Runs pending work first, so the list's children reflect the latest reply.
        await(() -> true);
        List<String> out = new ArrayList<>();
        // Reads laid-out children only, and skips those without a title view.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            if (title != null) {
                out.add(title.getText().toString());
            }
        }
        return out;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The listing table's row of this id, as the server keeps it. */
    private static Map<String, Object> listing(String table, int id) {
        for (Map<String, Object> row : TestBackend.server().rows(table)) {
            // The server's id is compared as an Integer; a missing row fails the test with the
            // table and id.
            if (Integer.valueOf(id).equals(row.get("id"))) {
                return row;
            }
        }
        throw new AssertionError(table + " " + id);
    }

    /** Searches the form's house number and confirms the dialog that answers. */
    private static void search(Activity form, String number, String answer) {
        type(form, R.id.et_search, number);
        // tv_cancle is the button that runs the number search; its result comes as a dialog.
        click(form, R.id.tv_cancle);
        answer(answer);
    }

    /** Picks these many new photos in the form (see pickPhotos) and waits until each is uploaded; returns their contents. */
    private static List<String> photos(Activity form, int count) throws IOException {
        RecyclerView grid = form.findViewById(R.id.recyclerView);
        // The count before picking includes the add tile, so it should grow by exactly count.
        int before = grid.getAdapter().getItemCount();
        List<String> photos = pickPhotos(form, count);
        // settle lets every upload finish before the grid is checked.
        Screens.settle();
        assertEquals(before + count, grid.getAdapter().getItemCount());
        // No tile may still be uploading or waiting for a retry.
        assertTrue(texts(grid).stream().noneMatch(text -> text.startsWith("图片上传") || text.equals("点击重新上传")));
        return photos;
    }

    /** Taps the form's add-photo tile and hands these many new photos to the picker's result, as the host's picker would. */
    private static List<String> pickPhotos(Activity form, int count) throws IOException {
        RecyclerView grid = form.findViewById(R.id.recyclerView);
        int before = grid.getAdapter().getItemCount();
        // The add tile is the last adapter item; tapping it starts the picker for a result.
        grid.findViewHolderForAdapterPosition(before - 1).itemView.findViewById(R.id.fiv).performClick();
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        List<String> photos = new ArrayList<>();
        ClipData picked = null;
        for (int i = 0; i < count; i++) {
            // nanoTime makes each photo's content and file name distinct, so each upload can be
            // matched to its file.
            String photo = "photo " + System.nanoTime();
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".jpg");
            Files.write(file.toPath(), photo.getBytes(StandardCharsets.UTF_8));
            photos.add(photo);
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            // The first item creates the ClipData with the JPEG type; later items are added to it.
            if (picked == null) {
                picked = new ClipData("photos", new String[]{"image/jpeg"}, item);
            } else {
                picked.addItem(item);
            }
        }
        Intent result = new Intent();
        result.setClipData(picked);
        // Returns the picked files as the picker's OK result, with the files in ClipData.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, result);
        return photos;
    }

    /** What the server serves at this address. */
    private static String fetch(String url) throws IOException {
        // Fetches the URL with OkGo's current client and returns the body as text.
        return OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    /** The titles of the list's rows once a reply has said how many it found. */
    private static List<String> rows(Activity screen, int found) {
        // found is the count the reply must report before the titles are read.
        return ListingTest.rows(screen, found);
    }

    private static void choose(Activity screen, int menu, int column, String choice, int ok) {
        // An ok of 0 means the choice applies without a confirm button.
        ListingTest.choose(screen, menu, column, choice, ok);
    }
}
