/*
 * Robolectric tests of the new-house list, opened from the home grid with 南宁 as the first city.
 * They filter the list by keyword, region, price, room count and more, and page through 22 rows
 * twenty at a time. They also open a featured project and follow the 报备列表 button for a guest who
 * logs in, for each certification state of that user, and for agent and resident accounts.
 * Certification states are set by replacing the user's attestation row on TestBackend's server,
 * and the last row is deleted in a finally block.
 */
package com.elrivio.ui;

import static com.elrivio.Screens.await;
import static com.elrivio.Screens.click;
import static com.elrivio.Screens.clickRow;
import static com.elrivio.Screens.tap;
import static com.elrivio.Screens.firstCity;
import static com.elrivio.Screens.fragment;
import static com.elrivio.Screens.launch;
import static com.elrivio.Screens.logIn;
import static com.elrivio.Screens.open;
import static com.elrivio.Screens.pagesOfTwenty;
import static com.elrivio.Screens.pick;
import static com.elrivio.Screens.showsOnly;
import static com.elrivio.Screens.started;
import static com.elrivio.Screens.submit;
import static com.elrivio.Screens.texts;
import static com.elrivio.Screens.type;
import static com.elrivio.Screens.withRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.R;
import com.elrivio.TestBackend;
import com.elrivio.realm.UserLoginRealm;
import com.elrivio.ui.fragment.IndexFragment;
import com.elrivio.util.RealmHelper;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The new-house list (grid 新房) with its filters, paging, featured projects and its report and resident buttons. */
@RunWith(TestBackend.class)
@Config(qualifiers = "h1200dp")
public class NewHouseTest {
    /**
     * The two projects of the chosen city; each showsOnly call names which of them should be on
     * screen.
     */
    private static final List<String> CITY_ONE = Arrays.asList("青秀华府", "西江名苑");

    private MainActivity main;

    @Before
    public void start() {
        main = launch();
        // Every test starts from 南宁, so the list holds only that city's projects.
        firstCity(main, "南宁");
    }

    @Test
    public void listNarrowsByKeywordAndEachFilter() {
        JiangLaiNewHouseActivity screen = newHouses();
        showsOnly(screen.recyclerView, CITY_ONE, "青秀华府", "西江名苑");
        assertTrue(texts(screen.recyclerView).containsAll(Arrays.asList("12000-15000元/平", "9800元/平", "已带看12组")));

        type(screen, R.id.et_search, "华府");
        // The keyword narrows the list after tv_cancle is clicked; clearing the field alone then
        // brings both projects back.
        click(screen, R.id.tv_cancle);
        showsOnly(screen.recyclerView, CITY_ONE, "青秀华府");
        type(screen, R.id.et_search, "");
        showsOnly(screen.recyclerView, CITY_ONE, "青秀华府", "西江名苑");

        // Picking a region narrows the list and puts the region's name on its button; 不限 lifts the
        // filter.
        pick(screen.btnRegion, screen.lvRegion, "西乡塘区");
        showsOnly(screen.recyclerView, CITY_ONE, "西江名苑");
        assertEquals("西乡塘区", screen.btnRegion.getText().toString());
        pick(screen.btnRegion, screen.lvRegion, "不限");
        showsOnly(screen.recyclerView, CITY_ONE, "青秀华府", "西江名苑");

        // 9800 is below 10000, so only 青秀华府 at 12000-15000 stays.
        pick(screen.btnPrice, screen.lvPrice, "1万-1.5万元/平");
        showsOnly(screen.recyclerView, CITY_ONE, "青秀华府");
        // A range typed the wrong way round is swapped.
        screen.btnPrice.performClick();
        ((EditText) screen.lvPrice.findViewById(R.id.et_min)).setText("10000");
        ((EditText) screen.lvPrice.findViewById(R.id.et_max)).setText("9000");
        // Typed as min 10000 and max 9000, the range becomes 9000-10000, which holds 西江名苑's 9800
        // but not 青秀华府's 12000.
        click(screen.lvPrice, R.id.btn_ok);
        showsOnly(screen.recyclerView, CITY_ONE, "西江名苑");
        assertEquals("9000-10000元/平", screen.btnPrice.getText().toString());
        pick(screen.btnPrice, screen.lvPrice, "不限");
        showsOnly(screen.recyclerView, CITY_ONE, "青秀华府", "西江名苑");

        pick(screen.btnType, screen.lvType, "四室");
        // The room panel is confirmed with btn_ok after the pick.
        click(screen.lvType, R.id.btn_ok);
        showsOnly(screen.recyclerView, CITY_ONE, "西江名苑");

        // 更多: 普通住宅 with 四室 fits neither project.
        screen.btnMore.performClick();
        clickRow(screen.lvMore.findViewById(R.id.recycler_type), "普通住宅");
        click(screen.lvMore, R.id.tv_ok);
        // Waiting for the end footer shows the filtered load is done before showsOnly checks that
        // neither project remains.
        await(() -> texts(screen.recyclerView).contains("— 没有更多房源了 —"));
        showsOnly(screen.recyclerView, CITY_ONE);
        assertEquals("普通住宅", screen.btnMore.getText().toString());
    }

    @Test
    public void listLoadsTwentyAtATime() {
        // Twenty more rows in city 1 plus its two projects make 22, so the list loads a page of 20
        // and then a page of 2.
        List<String> more = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            more.add("{\"city_id\": 1, \"title\": \"二期" + i + "\", \"average_price\": \"9000\"}");
        }
        // withRows supplies the extra new_house rows around the paging check.
        withRows("new_house", more, () -> pagesOfTwenty(newHouses().recyclerView, 22));
    }

    @Test
    public void featuredProjectsOfTheCityOpenTheirDetail() {
        JiangLaiNewHouseActivity screen = newHouses();
        tap(screen.recyclerviewGrid, "重点推荐");
        HighRecommActivity featured = open(HighRecommActivity.class);
        RecyclerView list = featured.findViewById(R.id.recyclerView);
        clickRow(list, "西江名苑");
        // 柳江一号 is not in CITY_ONE, so the featured list keeps to the chosen city.
        assertTrue(!texts(list).contains("青秀华府") && !texts(list).contains("柳江一号"));

        Intent detail = started(JiangLaiNewHouseDetailActivity.class);
        // The detail is opened with 西江名苑's id 2 and isdujia "0".
        assertEquals(2, detail.getIntExtra("house_id", 0));
        assertEquals("0", detail.getStringExtra("isdujia"));
    }

    @Test
    public void reportButtonOfAUserGoesByCertification() {
        JiangLaiNewHouseActivity screen = newHouses();
        ShadowToast.reset();
        tap(screen.recyclerviewGrid, "报备列表");
        // With no one logged in, the button asks for a login and starts LoginActivity.
        assertTrue(ShadowToast.showedToast("请先登录后使用报备功能"));
        Intent loginIntent = started(LoginActivity.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_pass, "123456");
        submit(login, R.id.btn_login, null);
        // Id of the current attestation row; it is 0 until the first insert, and the finally block
        // deletes whichever row is current.
        int certified = 0;
        try {
            // Not yet certified (1650): the dialog offers the certification.
            shadowOf(screen).receiveResult(loginIntent, 1, null);
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_cert).performClick();
            started(UserCertActivity.class);

            certified = certification(certified, "1651", "");
            tap(screen.recyclerviewGrid, "报备列表");
            // 1651 leads to the waiting screen, which is started only after the server's reply.
            awaitStarted(UserCertWaitActivity.class);

            certified = certification(certified, "1653", "");
            tap(screen.recyclerviewGrid, "报备列表");
            // 1653 leads to the failed screen; returning from it with code 1 goes on to
            // UserCertActivity.
            Intent failed = awaitStarted(UserCertFailedActivity.class);
            shadowOf(screen).receiveResult(failed, 1, null);
            started(UserCertActivity.class);

            certified = certification(certified, "1652", "南宁优家地产");
            tap(screen.recyclerviewGrid, "报备列表");
            awaitStarted(MyReportManageActivity.class);
            Realm realm = Realm.getDefaultInstance();
            // 1652 lets the button through, and the row's company is stored on the local Realm
            // user record.
            assertEquals("南宁优家地产", ((UserLoginRealm) RealmHelper.queryByMobile(realm, UserLoginRealm.class, "13800000001")).getCompany());
            realm.close();
        } finally {
            // Removes the last inserted row so this certification does not carry over into other
            // tests.
            TestBackend.server().delete("attestation", certified);
        }
    }

    @Test
    public void reportAndResidentButtonsOfAnAgent() {
        // The agent account gets the report screen straight away and also a resident-service
        // button.
        logIn(main, "13800000002");
        JiangLaiNewHouseActivity screen = newHouses();
        tap(screen.recyclerviewGrid, "报备列表");
        started(MyReportManageActivity.class);
        tap(screen.recyclerviewGrid, "驻场客服");
        started(ResidentCustActivity.class);
    }

    @Test
    public void reportButtonOfAResident() {
        // 13800000004 opens the resident's report screen instead.
        logIn(main, "13800000004");
        JiangLaiNewHouseActivity screen = newHouses();
        tap(screen.recyclerviewGrid, "报备列表");
        started(ResidentReportManageActivity.class);
    }

    private JiangLaiNewHouseActivity newHouses() {
        tap(fragment(main, IndexFragment.class), "新房");
        return open(JiangLaiNewHouseActivity.class);
    }

    /** Replaces user 1's certification row as the back office's review would; returns the new row's id. */
    private static int certification(int old, String bizCode, String company) {
        TestBackend.server().delete("attestation", old);
        // bizCode and company go into the JSON unescaped, so they must hold no quotes.
        return TestBackend.server().insert("attestation", "{\"uid\": 1, \"biz_code\": \"" + bizCode
                + "\", \"company\": \"" + company + "\", \"legal_person\": \"张用户\"}");
    }

    /** The screen started once the server's reply has come. */
    private static Intent awaitStarted(Class<? extends Activity> screen) {
        // peek leaves the intent in the queue, so started can then take it and check it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return started(screen);
    }
}
