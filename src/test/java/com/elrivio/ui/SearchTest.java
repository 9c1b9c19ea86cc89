/*
 * Robolectric tests of SearchActivity, opened from the home screen's search bar after a city is
 * picked. The kind chosen in the sp_type dialog decides which list screen a keyword starts,
 * searches are kept in a per-city history, and a blank keyword is refused. start() prepares the
 * search screen that most checks reuse, and searchScreen() opens a fresh one when the history must
 * be reloaded.
 */
package com.elrivio.ui;

import static com.elrivio.Screens.click;
import static com.elrivio.Screens.fragment;
import static com.elrivio.Screens.launch;
import static com.elrivio.Screens.open;
import static com.elrivio.Screens.started;
import static com.elrivio.Screens.tap;
import static com.elrivio.Screens.texts;
import static com.elrivio.Screens.type;
import static com.elrivio.ui.ListingTest.pickCity;
import static com.elrivio.ui.ListingTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.elrivio.R;
import com.elrivio.TestBackend;
import com.elrivio.ui.fragment.IndexFragment;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** SearchActivity from the home search bar: a keyword searched in the chosen kind's list, the search history. */
@RunWith(TestBackend.class)
@Config(qualifiers = "h1200dp")
public class SearchTest {
    private MainActivity main;
    private SearchActivity search;

    @Before
    public void start() {
        main = launch();
        pickCity("南宁");
        search = searchScreen();
    }

    private SearchActivity searchScreen() {
        click(fragment(main, IndexFragment.class), R.id.layout_search);
        return open(SearchActivity.class);
    }

    private static void pickKind(SearchActivity search, String kind) {
        click(search, R.id.sp_type);
        // The kind spinner shows its choices in a dialog, so the kind is tapped in the latest
        // dialog's view tree.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), kind);
    }

    @Test
    public void keywordOpensTheChosenKindsListFilteredByIt() {
        // Each row holds a kind, a keyword, the list screen it must start and the single row title
        // that screen must show for that keyword.
        Object[][] searches = {
                {"二手房", "凤岭", SecHouseActivity.class, "凤岭小区南北通透三房"},
                {"出租房", "大学路", RentHouseActivity.class, "大学路合租主卧"},
                {"写字楼出售", "科技园", BuildSellActivity.class, "西乡塘科技园办公室"},
                {"写字楼出租", "东盟", BuildRentActivity.class, "东盟商务区整层办公"},
                {"商铺出售", "民族大道", ShopSellActivity.class, "民族大道临街旺铺"},
                {"商铺出租", "万达", ShopRentActivity.class, "青秀万达商场铺位"}};
        for (Object[] each : searches) {
            pickKind(search, (String) each[0]);
            type(search, R.id.et_search, (String) each[1]);
            // layout_cancle starts the search here. The search screen stays open, so one screen
            // serves every row.
            click(search, R.id.layout_cancle);
            @SuppressWarnings("unchecked")
            Activity list = open((Class<Activity>) each[2]);
            assertEquals(each[1], ((TextView) list.findViewById(R.id.et_search)).getText().toString());
            assertEquals(Arrays.asList(each[3]), rows(list, 1));
        }
        pickKind(search, "楼盘");
        type(search, R.id.et_search, "青秀");
        click(search, R.id.layout_cancle);
        // The 楼盘 kind hands the keyword to the new-house list as its keyword extra, so only the
        // started intent is checked.
        assertEquals("青秀", started(JiangLaiNewHouseActivity.class).getStringExtra("keyword"));
    }

    @Test
    public void historyIsKeptAndAnEntrySearchesAgain() {
        type(search, R.id.et_search, "金湖");
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        started(JiangLaiNewHouseActivity.class);

        SearchActivity again = searchScreen();
        // The latest keyword is expected first in the history.
        assertEquals("金湖", texts(again.findViewById(R.id.layout_history)).get(0));
        pickKind(again, "写字楼出售");
        // A history entry searches with the kind picked now, not the kind it was first searched
        // with.
        tap(again.findViewById(R.id.layout_history), "金湖");
        assertEquals(Arrays.asList("金湖广场甲级写字楼"), rows(open(BuildSellActivity.class), 1));

        click(again, R.id.img_delete);
        assertTrue(ShadowToast.showedToast("当前城市的搜索历史已删除"));
        assertTrue(texts(again.findViewById(R.id.layout_history)).isEmpty());
        // A fresh screen reloads the history, which shows the delete was stored rather than only
        // cleared from the view.
        assertFalse(texts(searchScreen().findViewById(R.id.layout_history)).contains("金湖"));
    }

    @Test
    public void emptyKeywordIsNotSearched() {
        // Two spaces count as empty, so the keyword is trimmed before the empty check.
        type(search, R.id.et_search, "  ");
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ShadowToast.showedToast("请输入搜索内容"));
        assertFalse(search.isFinishing());
    }
}
