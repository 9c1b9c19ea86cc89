package com.elrivio.ui;

import static com.elrivio.Screens.await;
import static com.elrivio.Screens.click;
import static com.elrivio.Screens.clickRow;
import static com.elrivio.Screens.fragment;
import static com.elrivio.Screens.launch;
import static com.elrivio.Screens.logIn;
import static com.elrivio.Screens.open;
import static com.elrivio.Screens.pick;
import static com.elrivio.Screens.row;
import static com.elrivio.Screens.started;
import static com.elrivio.Screens.tab;
import static com.elrivio.Screens.tap;
import static com.elrivio.Screens.texts;
import static com.elrivio.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.R;
import com.elrivio.TestBackend;
import com.elrivio.realm.AllRegionRealm;
import com.elrivio.ui.fragment.CenterFragment;
import com.elrivio.util.RealmHelper;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 房源管理: the company stock, my listings, publishing and editing a listing with photos. */
@RunWith(TestBackend.class)
@Config(qualifiers = "h2000dp")
public class HousingTest {
    private static final String AGENT = "13800000002";
    private static final String SHOP_MANAGER = "13800000003";

    @Test
    public void hubOpensEachEntry() {
        PropManageActivity hub = hub(AGENT);
        entry(hub, R.id.layout_prop_post, "发布出租", MyUpRentActivity.class);
        entry(hub, R.id.layout_prop_post, "发布出售", MyUpSellActivity.class);
        List<Class<? extends Activity>> mine = Arrays.asList(MySecHouseActivity.class, MyRentHouseActivity.class,
                MyBuildSellActivity.class, MyBuildRentActivity.class, MyShopSellActivity.class, MyShopRentActivity.class);
        List<Class<? extends Activity>> stock = Arrays.asList(InnerSecHouseActivity.class, InnerRentHouseActivity.class,
                InnerBuildShopActivity.class, InnerBuildShopActivity.class, InnerBuildShopActivity.class, InnerBuildShopActivity.class);
        String[] kinds = {"二手房", "出租房", "写字楼出售", "写字楼出租", "商铺出售", "商铺出租"};
        for (int i = 0; i < kinds.length; i++) {
            entry(hub, R.id.layout_prop_list, kinds[i], mine.get(i));
            assertEquals(i < 2 ? 0 : i + 2, entry(hub, R.id.layout_prop_sync, kinds[i], stock.get(i)).getIntExtra("fang_type", 0));
        }
    }

    @Test
    public void stockIsNarrowedByEachFilterTheKeywordAndMine() {
        PropManageActivity hub = hub(AGENT);
        Realm realm = Realm.getDefaultInstance();
        await(() -> !RealmHelper.queryAllByLevel(realm, AllRegionRealm.class, 1).isEmpty());
        realm.close();
        InnerSecHouseActivity stock = stock(hub, "二手房", InnerSecHouseActivity.class);
        List<String> all = Arrays.asList("凤岭小区", "西大花园", "城中花园", "青秀山庄", "凤岭南苑", "琅东花园", "大学苑");
        assertEquals(all, rows(stock, 7));

        // A city (the 不限 under it) takes in its districts.
        click(stock, R.id.btn_region);
        View regions = stock.findViewById(R.id.lv_region);
        tap(regions, "广西壮族自治区");
        tap(regions, "柳州市");
        tap(regions.findViewById(R.id.thr_recyclerView), "不限");
        assertEquals(Arrays.asList("城中花园"), rows(stock, 1));
        click(stock, R.id.btn_region);
        tap(regions.findViewById(R.id.recyclerView), "不限");
        rows(stock, 7);

        choose(stock, R.id.btn_price, R.id.lv_price, "80-100万", 0);
        assertEquals(Arrays.asList("西大花园", "城中花园"), rows(stock, 2));
        choose(stock, R.id.btn_price, R.id.lv_price, "不限", 0);
        rows(stock, 7);

        choose(stock, R.id.btn_type, R.id.lv_type, "一室", R.id.btn_ok);
        assertEquals(Arrays.asList("大学苑"), rows(stock, 1));
        choose(stock, R.id.btn_type, R.id.lv_type, "一室", R.id.btn_ok);
        rows(stock, 7);

        choose(stock, R.id.btn_more, R.id.lv_more, "收钥匙", R.id.tv_ok);
        assertEquals(Arrays.asList("凤岭小区", "凤岭南苑"), rows(stock, 2));
        choose(stock, R.id.btn_more, R.id.lv_more, "收钥匙", R.id.tv_ok);
        choose(stock, R.id.btn_more, R.id.lv_more, "简装", R.id.tv_ok);
        assertEquals(Arrays.asList("城中花园", "琅东花园"), rows(stock, 2));
        choose(stock, R.id.btn_more, R.id.lv_more, "简装", R.id.tv_ok);
        choose(stock, R.id.btn_more, R.id.lv_more, "房改房", R.id.tv_ok);
        assertEquals(Arrays.asList("西大花园"), rows(stock, 1));
        choose(stock, R.id.btn_more, R.id.lv_more, "房改房", R.id.tv_ok);
        choose(stock, R.id.btn_more, R.id.lv_more, "110-130㎡", R.id.tv_ok);
        assertEquals(Arrays.asList("城中花园", "凤岭南苑", "琅东花园"), rows(stock, 3));
        choose(stock, R.id.btn_more, R.id.lv_more, "110-130㎡", R.id.tv_ok);
        rows(stock, 7);

        type(stock, R.id.et_search, "凤岭");
        click(stock, R.id.layout_cancle);
        assertEquals(Arrays.asList("凤岭小区", "凤岭南苑"), rows(stock, 2));
        type(stock, R.id.et_search, "");
        rows(stock, 7);

        // 我的: the agent's own houses, not the shop manager's 琅东花园 and 大学苑.
        click(stock, R.id.img_all);
        assertEquals(all.subList(0, 5), rows(stock, 5));
    }

    /** Logs in from the launcher and taps 房源管理 in the 我的 tab. */
    private static PropManageActivity hub(String mobile) {
        MainActivity main = launch();
        logIn(main, mobile);
        tab(main, 2);
        clickRow(fragment(main, CenterFragment.class).findViewById(R.id.recyclerView), "房源管理");
        return open(PropManageActivity.class);
    }

    /** Taps the hub's entry and the kind in its dialog; returns the intent of the screen it starts. */
    private static android.content.Intent entry(PropManageActivity hub, int entry, String kind, Class<? extends Activity> screen) {
        click(hub, entry);
        pick(hub, kind);
        return started(screen);
    }

    private static <T extends Activity> T stock(PropManageActivity hub, String kind, Class<T> screen) {
        click(hub, R.id.layout_prop_sync);
        pick(hub, kind);
        return open(screen);
    }

    /** The titles of the list's rows once a reply has said how many it found. */
    private static List<String> rows(Activity screen, int found) {
        return ListingTest.rows(screen, found);
    }

    private static void choose(Activity screen, int menu, int column, String choice, int ok) {
        ListingTest.choose(screen, menu, column, choice, ok);
    }
}
