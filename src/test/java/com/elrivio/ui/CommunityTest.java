/*
 * Exercises the community list and one estate's page on a screen 1200dp tall. Each test starts
 * from a launched MainActivity with 南宁 chosen as the city, and communities() opens the list from
 * the home grid. The tests cover filtering by keyword, region, age and type against the city's two
 * seeded estates, and paging with twenty extra estates. They also check the estate page's listing
 * counts and the intents those entries start, and the refusal of an unknown estate id. One test
 * changes a listing's status on the backend and restores it in a finally block.
 */
package com.elrivio.ui;

import static com.elrivio.Screens.await;
import static com.elrivio.Screens.click;
import static com.elrivio.Screens.clickRow;
import static com.elrivio.Screens.tap;
import static com.elrivio.Screens.firstCity;
import static com.elrivio.Screens.fragment;
import static com.elrivio.Screens.launch;
import static com.elrivio.Screens.open;
import static com.elrivio.Screens.pagesOfTwenty;
import static com.elrivio.Screens.pick;
import static com.elrivio.Screens.showsOnly;
import static com.elrivio.Screens.started;
import static com.elrivio.Screens.texts;
import static com.elrivio.Screens.type;
import static com.elrivio.Screens.withRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elrivio.R;
import com.elrivio.TestBackend;
import com.elrivio.ui.fragment.IndexFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Communities (grid 小区找房): the list with its filters and paging, and one estate's page opening its listings. */
@RunWith(TestBackend.class)
@Config(qualifiers = "h1200dp")
public class CommunityTest {
    /**
     * The two estates seeded for city 1; showsOnly is given this full set together with the
     * expected subset.
     */
    private static final List<String> CITY_ONE = Arrays.asList("凤岭小区", "西大花园");

    private MainActivity main;

    @Before
    public void start() {
        main = launch();
        firstCity(main, "南宁");
    }

    @Test
    public void listNarrowsByKeywordRegionAgeAndType() {
        CommunityActivity screen = communities();
        showsOnly(screen.recyclerView, CITY_ONE, "凤岭小区", "西大花园");
        assertTrue(texts(screen.recyclerView).containsAll(Arrays.asList("2012", "南宁 • 青秀区", "南宁市青秀区凤岭北路18号")));

        // The keyword takes effect on the layout_cancle click; clearing the text below brings both
        // estates back with no further click.
        type(screen, R.id.et_search, "花园");
        click(screen, R.id.layout_cancle);
        showsOnly(screen.recyclerView, CITY_ONE, "西大花园");
        type(screen, R.id.et_search, "");
        showsOnly(screen.recyclerView, CITY_ONE, "凤岭小区", "西大花园");

        pick(screen.btnRegion, screen.lvRegion, "青秀区");
        showsOnly(screen.recyclerView, CITY_ONE, "凤岭小区");
        // 不限 clears the region filter, so both estates return.
        pick(screen.btnRegion, screen.lvRegion, "不限");
        showsOnly(screen.recyclerView, CITY_ONE, "凤岭小区", "西大花园");

        // Built 2012 and 2023: only the first is ten years old or more.
        pick(screen.btnPrice, screen.lvPrice, "10年以上");
        showsOnly(screen.recyclerView, CITY_ONE, "凤岭小区");
        // The chosen age label replaces the text on the filter button.
        assertEquals("10年以上", screen.btnPrice.getText().toString());
        pick(screen.btnPrice, screen.lvPrice, "不限");
        showsOnly(screen.recyclerView, CITY_ONE, "凤岭小区", "西大花园");

        pick(screen.btnType, screen.lvType, "公寓");
        // The type panel needs its OK button pressed to apply the choice.
        click(screen.lvType, R.id.btn_ok);
        showsOnly(screen.recyclerView, CITY_ONE, "西大花园");
    }

    @Test
    public void listLoadsTwentyAtATime() {
        List<String> more = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // Twenty more estates in city 1 make 22 together with the two seeded ones, so a second
            // page is needed.
            more.add("{\"city_id\": 1, \"title\": \"花园" + i + "\", \"niandai\": 2015}");
        }
        withRows("estate", more, () -> pagesOfTwenty(communities().recyclerView, 22));
    }

    @Test
    public void estatePageCountsItsListingsAndOpensTheirLists() {
        // The seed's 凤岭小区 has one second-hand and one rental listing, and no shop.
        CommunityActivity screen = communities();
        clickRow(screen.recyclerView, "凤岭小区");
        CommunityDetailActivity estate = open(CommunityDetailActivity.class);
        await(() -> estate.tvXq.getText().toString().equals("凤岭小区"));
        // These are the seeded estate's detail figures, checked once its name has loaded.
        assertTrue(texts(estate).containsAll(Arrays.asList("建筑年代: 2012", "1500", "900", "35%", "2.6", "1.8元/㎡/月", "凤岭物业")));

        // One entry of listings a screen width, swiped sideways.
        assertEquals(Arrays.asList("在售房源", "1套"), entry(estate, 0));
        tap(estate.recyclerView, "在售房源");
        // The entry passes the estate's id, 1, to the listing screen as estate_id.
        assertEquals(1, started(SecHouseActivity.class).getIntExtra("estate_id", 0));
        assertEquals(Arrays.asList("出租房", "1套"), entry(estate, 1));
        tap(estate.recyclerView, "出租房");
        assertEquals(1, started(RentHouseActivity.class).getIntExtra("estate_id", 0));
        // With zero shops, tapping the entry shows a toast instead of starting a screen.
        assertEquals(Arrays.asList("商铺出售", "0套"), entry(estate, 2));
        ShadowToast.reset();
        tap(estate.recyclerView, "商铺出售");
        assertTrue(ShadowToast.showedToast("没有该房源数据"));

        // A listing off the market isn't counted.
        TestBackend.server().update("sec_house", 1, "status", "0");
        try {
            // The estate is opened again from the same list, so its count is fetched anew.
            clickRow(screen.recyclerView, "凤岭小区");
            CommunityDetailActivity again = open(CommunityDetailActivity.class);
            await(() -> again.tvXq.getText().toString().equals("凤岭小区"));
            assertEquals(Arrays.asList("在售房源", "0套"), entry(again, 0));
        } finally {
            TestBackend.server().update("sec_house", 1, "status", "1");
        }
    }

    @Test
    public void unknownEstateIsRefused() {
        ShadowToast.reset();
        // As a stale link would open it.
        Intent gone = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailActivity.class).putExtra("id", 99);
        Robolectric.buildActivity(CommunityDetailActivity.class, gone).setup();
        await(() -> ShadowToast.showedToast("小区不存在"));
    }

    /** The texts of the estate's listing entry at this position, swiped to. */
    private static List<String> entry(CommunityDetailActivity estate, int position) {
        estate.recyclerView.scrollToPosition(position);
        // An await whose condition is already true gives the scroll time to take effect before the
        // texts are read.
        await(() -> true);
        return texts(estate.recyclerView);
    }

    private CommunityActivity communities() {
        // The list is opened through the home grid's 小区找房 tile, as a user would open it.
        tap(fragment(main, IndexFragment.class), "小区找房");
        return open(CommunityActivity.class);
    }
}
