/*
 * Exercises the agent screens, starting from the index grid's 经纪人 entry with 南宁 picked as the
 * city. The tests cover the keyword and area filters, paging of twenty rows, an agent's profile
 * with its facts, latest comments and listing tabs, refusal of an agent who is gone, and follow
 * and unfollow through favourites. names polls the list until the visible agent names equal the
 * expected order, which is how each filter step waits for the reload. Rows added to the backend
 * are removed in finally blocks or scoped with withRows, so other tests see only the seeded data.
 */
package com.elrivio.ui;

import static com.elrivio.Screens.await;
import static com.elrivio.Screens.click;
import static com.elrivio.Screens.clickRow;
import static com.elrivio.Screens.fragment;
import static com.elrivio.Screens.launch;
import static com.elrivio.Screens.listed;
import static com.elrivio.Screens.logIn;
import static com.elrivio.Screens.open;
import static com.elrivio.Screens.scrollToEnd;
import static com.elrivio.Screens.settle;
import static com.elrivio.Screens.started;
import static com.elrivio.Screens.tab;
import static com.elrivio.Screens.tap;
import static com.elrivio.Screens.texts;
import static com.elrivio.Screens.type;
import static com.elrivio.Screens.withRows;
import static com.elrivio.ui.ListingTest.choose;
import static com.elrivio.ui.ListingTest.fromGrid;
import static com.elrivio.ui.ListingTest.pickCity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.R;
import com.elrivio.TestBackend;
import com.elrivio.ui.fragment.BuildRentFragment;
import com.elrivio.ui.fragment.BuildSellFragment;
import com.elrivio.ui.fragment.CenterFragment;
import com.elrivio.ui.fragment.RentHouseFragment;
import com.elrivio.ui.fragment.SecHouseFragment;
import com.elrivio.ui.fragment.ShopRentFragment;
import com.elrivio.ui.fragment.ShopSellFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 经纪人: the agents list with its filters and paging, an agent's profile, comments, listings of each kind, and following an agent. */
@RunWith(TestBackend.class)
@Config(qualifiers = "h1200dp")
public class AgentTest {
    private MainActivity main;

    @Before
    public void start() {
        main = launch();
        pickCity("南宁");
    }

    /** The names of the agents list's rows once they no longer change. */
    private static List<String> names(AgentActivity agents, String... expected) {
        RecyclerView list = agents.findViewById(R.id.recyclerView);
        List<String> want = Arrays.asList(expected);
        List<String> names = new ArrayList<>();
        // The child views are read again on every poll, so names ends up holding the rows shown at
        // the moment they matched. Rows without a name view, such as a footer, are skipped.
        await(() -> {
            names.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.name);
                if (name != null) {
                    names.add(name.getText().toString());
                }
            }
            return names.equals(want);
        });
        return names;
    }

    @Test
    public void agentsAreFoundByKeywordAndByTheAreaTheyListIn() {
        AgentActivity agents = fromGrid(main, "经纪人", AgentActivity.class);
        names(agents, "李经纪", "王店长");
        RecyclerView list = agents.findViewById(R.id.recyclerView);
        // The first row shows position, mobile, shop, listing count and score; the second shows
        // zero listings and a zero score.
        assertTrue(texts(list.getChildAt(0)).containsAll(Arrays.asList("业务员", "13800000002", "民族大道店", "房源：17套", "4.2分")));
        assertTrue(texts(list.getChildAt(1)).containsAll(Arrays.asList("店长", "房源：0套", "0分")));

        // The keyword is typed and tv_cancel is clicked before the list narrows to the one match.
        // Emptying the field afterwards restores both rows without any click.
        type(agents, R.id.et_search, "王");
        click(agents, R.id.tv_cancel);
        names(agents, "王店长");
        type(agents, R.id.et_search, "");
        names(agents, "李经纪", "王店长");

        // 王店长 has no listing on the market, so works in no area.
        choose(agents, R.id.btn_region, R.id.lv_region, "西乡塘区", 0);
        // Only the agent with listings in that district stays.
        names(agents, "李经纪");
        choose(agents, R.id.btn_region, R.id.lv_region, "不限", 0);
        names(agents, "李经纪", "王店长");
    }

    @Test
    public void agentsComeTwentyAPage() {
        List<String> more = new ArrayList<>();
        // Twenty extra agents, with mobiles ending 10 to 29, join the two seeded ones for 22 in
        // all, so the second page holds just two rows.
        for (int i = 10; i < 30; i++) {
            more.add("{\"mobile\": \"139000000" + i + "\", \"nickname\": \"经纪人" + i
                    + "\", \"position\": 1, \"city_id\": 1, \"agent_zhiwei\": \"业务员\", \"shop_list\": []}");
        }
        withRows("users", more, () -> {
            AgentActivity agents = fromGrid(main, "经纪人", AgentActivity.class);
            RecyclerView list = agents.findViewById(R.id.recyclerView);
            // The first page stops at twenty items.
            await(() -> list.getAdapter().getItemCount() == 20);
            // Scrolled to the end (the first scroll also folds the banner away), the next page comes.
            scrollToEnd(list);
            scrollToEnd(list);
            await(() -> list.getAdapter().getItemCount() == 22);
            scrollToEnd(list);
            // A third scroll adds nothing, since all 22 are already loaded.
            assertEquals(22, list.getAdapter().getItemCount());
            assertTrue(texts(list).contains("经纪人29"));
        });
    }

    /** From the agents list, the profile of this agent once loaded. */
    private AgentDetailActivity profile(String name) {
        AgentActivity agents = fromGrid(main, "经纪人", AgentActivity.class);
        clickRow(agents.findViewById(R.id.recyclerView), name);
        AgentDetailActivity profile = open(AgentDetailActivity.class);
        // Waiting for the name means the profile's request has answered before callers read its
        // views.
        await(() -> texts(profile).contains(name));
        return profile;
    }

    @Test
    public void profileShowsTheAgentsFactsAndLatestCommentsAndListsThemAll() {
        AgentDetailActivity profile = profile("李经纪");
        RecyclerView comments = profile.findViewById(R.id.recyclerView);
        // Three comments are listed although the header counts five.
        await(() -> comments.getAdapter().getItemCount() == 3);
        assertTrue(texts(profile).containsAll(Arrays.asList("业务员", "门店 • 民族大道店", "17套", "5条", "4.2分", "客户评论（5）")));
        // The latest three only.
        List<String> latest = listed(comments);
        assertTrue(latest.containsAll(Arrays.asList("回复稍慢", "沟通顺畅，推荐", "熟悉周边商圈")));
        assertFalse(latest.contains("准时到场"));

        click(profile, R.id.layout_com);
        EvaluateActivity all = open(EvaluateActivity.class);
        await(() -> texts(all).contains("带看很专业，介绍详细"));
        assertTrue(texts(all).containsAll(Arrays.asList("综合评分：4.2分", "准时到场", "回复稍慢", "138****0001")));
    }

    @Test
    public void profileListsTheAgentsListingsOfEachKindInTheCityAndOpensThem() {
        AgentDetailActivity profile = profile("李经纪");
        // Each row holds the tab label with its count, that tab's fragment class, a listing title
        // in it, the detail activity it opens and the expected id extra.
        Object[][] tabs = {
                {"二手房(3)", SecHouseFragment.class, "西大旁精装两房", SecHouseDetailActivity.class, 2},
                {"出租房(3)", RentHouseFragment.class, "大学路合租主卧", RentHouseDetailActivity.class, 52},
                {"写字楼出售(3)", BuildSellFragment.class, "金湖广场甲级写字楼", BuildSellDetailActivity.class, 31},
                {"写字楼出租(2)", BuildRentFragment.class, "西乡塘小型办公室", BuildRentDetailActivity.class, 42},
                {"商铺出售(3)", ShopSellFragment.class, "西乡塘商业街铺面", ShopSellDetailActivity.class, 12},
                {"商铺出租(3)", ShopRentFragment.class, "青秀万达商场铺位", ShopRentDetailActivity.class, 21}};
        for (Object[] kind : tabs) {
            tap(profile.findViewById(R.id.st_layout), (String) kind[0]);
            @SuppressWarnings("unchecked")
            RecyclerView rows = fragment(profile, (Class<? extends Fragment>) kind[1]).findViewById(R.id.recyclerView);
            clickRow(rows, (String) kind[2]);
            @SuppressWarnings("unchecked")
            Intent detail = started((Class<? extends Activity>) kind[3]);
            // kind[4] is a boxed Integer, so assertEquals compares it as an object with the boxed
            // int extra, and the two are equal when the values match.
            assertEquals(kind[4], detail.getIntExtra("id", 0));
            // Two in 南宁, the third (if any) in 柳州.
            assertEquals(2, rows.getAdapter().getItemCount());
        }
        // Turned, the screen brings its lists back, still the agent's.
        ActivityController<AgentDetailActivity> screen = Robolectric.buildActivity(AgentDetailActivity.class, profile.getIntent()).setup();
        await(() -> texts(screen.get()).contains("二手房(3)"));
        settle();
        AgentDetailActivity turned = screen.recreate().get();
        RecyclerView sales = fragment(turned, SecHouseFragment.class).findViewById(R.id.recyclerView);
        await(() -> listed(sales).contains("西大旁精装两房"));
    }

    @Test
    public void agentNoLongerOnTheStaffIsRefused() {
        // The new agent is shown in the list and then deleted in finally. The click below
        // therefore asks for an agent the server no longer has, and the profile shows the refusal
        // toast and finishes.
        int id = TestBackend.server().insert("users", "{\"mobile\": \"13900000099\", \"nickname\": \"离职经纪\", \"position\": 1, \"city_id\": 1}");
        AgentActivity agents;
        try {
            agents = fromGrid(main, "经纪人", AgentActivity.class);
            names(agents, "李经纪", "王店长", "离职经纪");
        } finally {
            TestBackend.server().delete("users", id);
        }
        clickRow(agents.findViewById(R.id.recyclerView), "离职经纪");
        AgentDetailActivity profile = open(AgentDetailActivity.class);
        await(() -> ShadowToast.showedToast("该经纪人不存在"));
        assertTrue(profile.isFinishing());
    }

    @Test
    public void followedAgentIsListedInMyFavouritesAndOpensItsProfile() {
        logIn(main, "13800000001");
        AgentDetailActivity profile = profile("李经纪");
        // Toasts are reset so the wait only sees the toast from this click.
        ShadowToast.reset();
        click(profile, R.id.layout_fav);
        await(() -> ShadowToast.showedToast("关注成功"));

        tab(main, 2);
        click(fragment(main, CenterFragment.class), R.id.layout_fav);
        FavActivity favourites = open(FavActivity.class);
        clickRow(favourites.findViewById(R.id.recyclerView), "李经纪");
        // The favourites row opens the same profile, where a second tap on layout_fav unfollows
        // the agent.
        AgentDetailActivity again = open(AgentDetailActivity.class);
        await(() -> texts(again).contains("李经纪"));
        ShadowToast.reset();
        click(again, R.id.layout_fav);
        await(() -> ShadowToast.showedToast("已取消关注"));
    }
}
