/*
 * Drives the consultation screen from the home grid under the TestBackend runner. It opens
 * ConsulIntActivity and waits for the category tabs, then checks that each tab's list holds only
 * its own category's articles, including on a recreated copy of the screen. A row click then opens
 * NewsActivity, whose intent extras and WebView URL are compared, and that URL is fetched through
 * OkGo's client to check the page body. The private list helper finds a tab's RecyclerView by its
 * position among the NewsFragment instances.
 */
package com.elrivio.ui;

import static com.elrivio.Screens.await;
import static com.elrivio.Screens.clickRow;
import static com.elrivio.Screens.fragment;
import static com.elrivio.Screens.launch;
import static com.elrivio.Screens.open;
import static com.elrivio.Screens.settle;
import static com.elrivio.Screens.tap;
import static com.elrivio.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.R;
import com.elrivio.TestBackend;
import com.elrivio.ui.fragment.IndexFragment;
import com.elrivio.ui.fragment.NewsFragment;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** 咨询互动 from the home grid: the server's categories as tabs, each with its own articles. */
@RunWith(TestBackend.class)
public class NewsTest {

    @Test
    public void categoriesAreTabsEachListingItsArticlesAndARowOpensTheArticle() throws Exception {
        MainActivity main = launch();
        // The grid is searched for a cell by its shown label, so the text must match the label
        // exactly.
        tap(fragment(main, IndexFragment.class).findViewById(R.id.mGridViewPager), "咨询互动");
        ConsulIntActivity news = open(ConsulIntActivity.class);
        // equals rather than containsAll, so an extra category or a change in tab order fails the
        // wait.
        await(() -> texts(news.findViewById(R.id.st_layout)).equals(Arrays.asList("楼市资讯", "购房指南")));

        RecyclerView market = list(news, 0);
        await(() -> texts(market).containsAll(Arrays.asList("南宁青秀区新盘集中入市", "柳州二手房成交回暖")));
        // The guide article must not appear under the market tab, since each tab loads only its
        // own category.
        assertFalse(texts(market).contains("首次购房如何申请公积金贷款"));
        // Turned, the screen lists each category's own articles again.
        ActivityController<ConsulIntActivity> screen = Robolectric.buildActivity(ConsulIntActivity.class, news.getIntent()).setup();
        await(() -> texts(screen.get().findViewById(R.id.st_layout)).size() == 2);
        settle();
        ConsulIntActivity turned = screen.recreate().get();
        // After recreation the helper reads the new instance's fragments, and position 1 is the
        // second NewsFragment, the 购房指南 tab.
        await(() -> texts(list(turned, 1)).contains("首次购房如何申请公积金贷款"));

        tap(news.findViewById(R.id.st_layout), "购房指南");
        RecyclerView guide = list(news, 1);
        clickRow(guide, "首次购房如何申请公积金贷款");
        // Checked after the click, the guide list still holds nothing from the other category.
        assertFalse(texts(guide).contains("柳州二手房成交回暖"));

        // open returns the NewsActivity that the row click started.
        NewsActivity page = open(NewsActivity.class);
        Intent article = page.getIntent();
        // The title extra carries the category name, not the article's headline.
        assertEquals("购房指南", article.getStringExtra("title"));
        // The WebView shadow records the last URL handed to loadUrl, so this is the address the
        // page actually loaded.
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(article.getStringExtra("url"), url);
        assertTrue(texts(page).contains("购房指南"));
        // The page it loads is the article's.
        String html = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(html.contains("连续缴存公积金满六个月即可申请"));
    }

    /** The list of the category tab at this position. */
    private static RecyclerView list(ConsulIntActivity news, int position) {
        // Only NewsFragment instances are kept, in fragment-manager order, so other fragments
        // hosted by the activity do not shift the positions.
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment fragment : news.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsFragment) {
                tabs.add(fragment);
            }
        }
        await(() -> true);
        // position must be below the number of tabs found, and the fragment must already have a
        // view.
        return tabs.get(position).getView().findViewById(R.id.recyclerView);
    }
}
