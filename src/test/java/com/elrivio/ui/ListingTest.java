/*
 * Checks the listing lists against seeded backend rows: each kind starts with two rows, and every
 * filter menu must narrow that to one and give back two once undone. Lists are reached from the
 * home grid, directly or through the shop and office hub, and rows() reads a list only after the
 * reply's 共找到N套房源 toast, resetting toasts so the next read waits for a fresh reply. choose() and
 * narrows() share these steps across the six screens, and ListingDetailTest reuses pickCity,
 * fromGrid, fromHub and rows. Further tests cover a typed price range, paging at the list's end,
 * and the hubs' counts and recommendations.
 */
package com.elrivio.ui;

import static com.elrivio.Screens.await;
import static com.elrivio.Screens.click;
import static com.elrivio.Screens.clickRow;
import static com.elrivio.Screens.fragment;
import static com.elrivio.Screens.launch;
import static com.elrivio.Screens.open;
import static com.elrivio.Screens.scrollToEnd;
import static com.elrivio.Screens.started;
import static com.elrivio.Screens.tap;
import static com.elrivio.Screens.texts;
import static com.elrivio.Screens.type;
import static com.elrivio.Screens.withRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.R;
import com.elrivio.TestBackend;
import com.elrivio.ui.fragment.IndexFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The six listing lists, their filters and paging, from the home grid against the backend stand-in. */
@RunWith(TestBackend.class)
@Config(qualifiers = "h1200dp")
public class ListingTest {
    private MainActivity main;

    @Before
    public void start() {
        main = launch();
        pickCity("南宁");
    }

    /** Picks the city in the list the first start opens; its regions are cached for the filters. */
    static void pickCity(String city) {
        // The city list is the screen the launch started, so open() fetches it instead of starting
        // it.
        CityListActivity cities = open(CityListActivity.class);
        clickRow(cities.findViewById(R.id.recyclerView), city);
    }

    /** Taps the home grid entry and opens the screen it starts. */
    static <T extends Activity> T fromGrid(MainActivity main, String entry, Class<T> screen) {
        tap(fragment(main, IndexFragment.class).findViewById(R.id.mGridViewPager), entry);
        return open(screen);
    }

    /** The titles of the list's rows once a reply has said how many it found. */
    static List<String> rows(Activity screen, int found) {
        // For example, found 2 waits for 共找到2套房源; a reply with another count never matches, and
        // the await fails.
        String toast = "共找到" + found + "套房源";
        await(() -> ShadowToast.showedToast(toast));
        // Clearing the toasts makes the next rows() call wait for a new reply, even if it expects
        // the same count as this one.
        ShadowToast.reset();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        await(() -> true);
        List<String> titles = new ArrayList<>();
        // Only laid-out child views are read, so rows scrolled out of view are not returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            // Children without a title view, such as a footer or an empty view, are skipped; an
            // empty result therefore reads as an empty list.
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** Opens the filter menu and taps the choice; a multi-choice menu is confirmed with its ok button. */
    static void choose(Activity screen, int menu, int column, String choice, int ok) {
        click(screen, menu);
        View panel = screen.findViewById(column);
        tap(panel, choice);
        // Zero marks a single-choice menu, where the tap alone applies the choice; any other id is
        // a confirm button inside the panel.
        if (ok != 0) {
            click(panel, ok);
        }
    }

    /** Opens the shop or office hub from the home grid, then its sale or rent list. */
    static <T extends Activity> T fromHub(MainActivity main, String entry, int button, Class<T> screen) {
        ShopBuildActivity hub = fromGrid(main, entry, ShopBuildActivity.class);
        click(hub, button);
        return open(screen);
    }

    /**
     * Picks the filter's choice, checks the one row of the two that it leaves, then takes it back
     * (a menu's 不限, a tag tapped again).
     */
    private static void narrows(Activity list, int menu, int column, String choice, int ok, String left) {
        choose(list, menu, column, choice, ok);
        // Every filter tried here leaves exactly one of the two seeded rows.
        assertEquals(Arrays.asList(left), rows(list, 1));
        // A single-choice menu is reset with 不限, while a multi-choice menu is reset by tapping the
        // same choice again and confirming.
        choose(list, menu, column, ok == 0 ? "不限" : choice, ok);
        // Getting two rows back shows that the undo cleared the filter, so the next narrows call
        // starts from the full list.
        assertEquals(2, rows(list, 2).size());
    }

    @Test
    public void secondHandListIsNarrowedByEachFilter() {
        SecHouseActivity list = fromGrid(main, "二手房", SecHouseActivity.class);
        assertEquals(Arrays.asList("凤岭小区南北通透三房", "西大旁精装两房"), rows(list, 2));
        narrows(list, R.id.btn_region, R.id.lv_region, "西乡塘区", 0, "西大旁精装两房");
        narrows(list, R.id.btn_price, R.id.lv_price, "80-100万", 0, "西大旁精装两房");
        narrows(list, R.id.btn_type, R.id.lv_type, "三室", R.id.btn_ok, "凤岭小区南北通透三房");
        narrows(list, R.id.btn_more, R.id.lv_more, "精装", R.id.tv_ok, "西大旁精装两房");

        // Nothing fits both: the empty view.
        choose(list, R.id.btn_region, R.id.lv_region, "青秀区", 0);
        rows(list, 1);
        choose(list, R.id.btn_price, R.id.lv_price, "80-100万", 0);
        assertEquals(Arrays.asList(), rows(list, 0));
        // With no rows, the list shows its end text in place of rows.
        assertTrue(texts(list).contains("— 没有更多数据了 —"));
    }

    @Test
    public void rentalListIsNarrowedByEachFilter() {
        RentHouseActivity list = fromGrid(main, "出租房", RentHouseActivity.class);
        assertEquals(Arrays.asList("凤岭北整租一房", "大学路合租主卧"), rows(list, 2));
        narrows(list, R.id.btn_region, R.id.lv_region, "青秀区", 0, "凤岭北整租一房");
        narrows(list, R.id.btn_price, R.id.lv_price, "500-1000元", 0, "大学路合租主卧");
        narrows(list, R.id.btn_type, R.id.lv_type, "一室", R.id.btn_ok, "凤岭北整租一房");
        narrows(list, R.id.btn_more, R.id.lv_more, "简装", R.id.tv_ok, "大学路合租主卧");
    }

    @Test
    public void shopSaleListIsNarrowedByEachFilterAndATypedPriceRange() {
        ShopSellActivity list = fromHub(main, "商铺", R.id.img_selling, ShopSellActivity.class);
        assertEquals(Arrays.asList("民族大道临街旺铺", "西乡塘商业街铺面"), rows(list, 2));
        narrows(list, R.id.btn_region, R.id.lv_region, "青秀区", 0, "民族大道临街旺铺");
        narrows(list, R.id.btn_type, R.id.lv_type, "商业街商铺", R.id.btn_ok, "西乡塘商业街铺面");
        narrows(list, R.id.btn_more, R.id.lv_more, "50-70㎡", R.id.tv_ok, "民族大道临街旺铺");

        TextView price = list.findViewById(R.id.btn_price);
        String unset = price.getText().toString();
        click(list, R.id.btn_price);
        // A price too long for a number is not taken.
        type(list, R.id.et_max, "99999999999");
        click(list, R.id.btn_ok);
        // The button's text is unchanged, so the rejected range was not applied.
        assertEquals(unset, price.getText().toString());
        type(list, R.id.et_min, "150");
        type(list, R.id.et_max, "200");
        click(list, R.id.btn_ok);
        // 150 to 200 keeps the 180万 listing and excludes the other one.
        assertEquals(Arrays.asList("民族大道临街旺铺"), rows(list, 1));
        // The button shows the applied range in 万.
        assertEquals("150-200万", price.getText().toString());
    }

    @Test
    public void shopRentListIsNarrowedByEachFilter() {
        ShopRentActivity list = fromHub(main, "商铺", R.id.img_renting, ShopRentActivity.class);
        assertEquals(Arrays.asList("青秀万达商场铺位", "大学路临街小铺"), rows(list, 2));
        narrows(list, R.id.btn_region, R.id.lv_region, "西乡塘区", 0, "大学路临街小铺");
        narrows(list, R.id.btn_price, R.id.lv_price, "1500-2000元", 0, "大学路临街小铺");
        narrows(list, R.id.btn_type, R.id.lv_type, "商购物中心", R.id.btn_ok, "青秀万达商场铺位");
        narrows(list, R.id.btn_more, R.id.lv_more, "简装", R.id.tv_ok, "大学路临街小铺");
    }

    @Test
    public void officeSaleListIsNarrowedByEachFilter() {
        BuildSellActivity list = fromHub(main, "写字楼", R.id.img_selling, BuildSellActivity.class);
        assertEquals(Arrays.asList("金湖广场甲级写字楼", "西乡塘科技园办公室"), rows(list, 2));
        narrows(list, R.id.btn_region, R.id.lv_region, "西乡塘区", 0, "西乡塘科技园办公室");
        narrows(list, R.id.btn_price, R.id.lv_price, "80-100万", 0, "西乡塘科技园办公室");
        narrows(list, R.id.btn_type, R.id.lv_type, "甲级", R.id.btn_ok, "金湖广场甲级写字楼");
        narrows(list, R.id.btn_more, R.id.lv_more, "110-130㎡", R.id.tv_ok, "西乡塘科技园办公室");
    }

    @Test
    public void officeRentListShowsOnlyListingsOnTheMarketAndIsNarrowedByEachFilter() {
        BuildRentActivity list = fromHub(main, "写字楼", R.id.img_renting, BuildRentActivity.class);
        // 东盟商务区已租办公室 is off the market.
        assertEquals(Arrays.asList("东盟商务区整层办公", "西乡塘小型办公室"), rows(list, 2));
        narrows(list, R.id.btn_region, R.id.lv_region, "青秀区", 0, "东盟商务区整层办公");
        narrows(list, R.id.btn_price, R.id.lv_price, "2000-2500元", 0, "西乡塘小型办公室");
        narrows(list, R.id.btn_type, R.id.lv_type, "甲级", R.id.btn_ok, "东盟商务区整层办公");
        narrows(list, R.id.btn_more, R.id.lv_more, "50-70㎡", R.id.tv_ok, "西乡塘小型办公室");
    }

    @Test
    public void listLoadsTheNextPageAtItsEnd() {
        List<String> more = new ArrayList<>();
        // These 21 on-market rows, added to the two seeded ones, make 23 found, one more page than
        // a first page of 20 holds.
        for (int i = 1; i <= 21; i++) {
            more.add(String.format(
                    "{\"city_id\": 1, \"status\": \"1\", \"title\": \"翻页写字楼%02d\", \"price\": \"3000\", \"mianji\": \"80\"}", i));
        }
        withRows("office_rent", more, () -> {
            BuildRentActivity list = fromHub(main, "写字楼", R.id.img_renting, BuildRentActivity.class);
            rows(list, 23);
            RecyclerView rows = list.findViewById(R.id.recyclerView);
            // Only the first page of 20 is in the adapter until the list is scrolled to its end.
            assertEquals(20, rows.getAdapter().getItemCount());
            scrollToEnd(rows);
            // The scroll loads the next page, which adds the remaining three rows for 23 in all.
            await(() -> rows.getAdapter().getItemCount() == 23);
            // The second scroll brings the appended rows into view so the last title can be read
            // among the list's texts.
            scrollToEnd(rows);
            await(() -> texts(rows).contains("翻页写字楼21"));
        });
    }

    @Test
    public void hubsShowCountsAndRecommendationsThatOpenTheirDetails() {
        ShopBuildActivity shops = fromGrid(main, "商铺", ShopBuildActivity.class);
        // The hub's counts come by their own request, so the first count is awaited before the
        // rest is read.
        await(() -> texts(shops).contains("2套\n在售房源"));
        assertTrue(texts(shops).containsAll(Arrays.asList("2套\n在租房源", "民族大道临街旺铺", "青秀万达商场铺位")));
        clickRow(shops.findViewById(R.id.recyclerView), "青秀万达商场铺位");
        // The recommended row starts the matching detail with the listing's id as an extra.
        assertEquals(21, started(ShopRentDetailActivity.class).getIntExtra("id", 0));

        ShopBuildActivity offices = fromGrid(main, "写字楼", ShopBuildActivity.class);
        await(() -> texts(offices).contains("金湖广场甲级写字楼"));
        assertTrue(texts(offices).containsAll(Arrays.asList("2套\n在售房源", "2套\n在租房源", "东盟商务区整层办公")));
        clickRow(offices.findViewById(R.id.recyclerView), "金湖广场甲级写字楼");
        // The office recommendation passes its total price as an extra, the same 360万元 that the
        // office detail shows.
        assertEquals("360万元", started(BuildSellDetailActivity.class).getStringExtra("total_price"));
    }
}
