/*
 * Covers viewing bookings for a user and an agent, from the launched MainActivity with 南宁 as the
 * first city. Tests either seed rows with booking or let the app create one through
 * ReserveActivity. Those rows are deleted in finally blocks through TestBackend, so the seeded
 * lists stay as other tests expect. Helpers open grid entries of the 我的 tab (mine) and the 日程 tab
 * (schedule), log out and in again (switchTo), fill and submit the reserve form (pickTime, apply),
 * tap buttons inside rows, confirm dialogs, and complete a review whose result is handed back to
 * its host.
 */
package com.elrivio.ui;

import static com.elrivio.Screens.await;
import static com.elrivio.Screens.click;
import static com.elrivio.Screens.clickRow;
import static com.elrivio.Screens.drag;
import static com.elrivio.Screens.firstCity;
import static com.elrivio.Screens.fragment;
import static com.elrivio.Screens.launch;
import static com.elrivio.Screens.listed;
import static com.elrivio.Screens.logIn;
import static com.elrivio.Screens.open;
import static com.elrivio.Screens.pick;
import static com.elrivio.Screens.row;
import static com.elrivio.Screens.started;
import static com.elrivio.Screens.submit;
import static com.elrivio.Screens.tab;
import static com.elrivio.Screens.tap;
import static com.elrivio.Screens.texts;
import static com.elrivio.Screens.type;
import static com.elrivio.ui.ListingDetailTest.detail;
import static com.elrivio.ui.ListingTest.fromGrid;
import static com.elrivio.ui.ListingTest.fromHub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elrivio.R;
import com.elrivio.Screens;
import com.elrivio.TestBackend;
import com.elrivio.ui.fragment.CalendarFragment;
import com.elrivio.ui.fragment.CenterFragment;
import com.elrivio.ui.fragment.ShopRentFragment;
import com.elrivio.util.PrefUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Bookings of viewings: made from a listing, listed in 我的预约 and the 日程 tab for the user and in
 * 客户预约 and the 日程 tab for the agent; deleting, calling, confirming and reviewing them.
 */
@RunWith(TestBackend.class)
@Config(qualifiers = "h1200dp")
public class BookingTest {
    /**
     * Mobile of the seeded user; the agent's mobile below is also the number the user's call
     * dialog shows.
     */
    private static final String USER = "13800000001";
    private static final String AGENT = "13800000002";
    private MainActivity main;

    @Before
    public void start() {
        main = launch();
        firstCity(main, "南宁");
    }

    /** A booking of user 1 with agent 2 (status 0 booked, 1 viewed), on 2026-12-18 at 15:00 in China. */
    private static int booking(int type, int house, int status) {
        // type_id picks the listing kind and house_id the listing of that kind; booking_at is a
        // fixed Unix time in seconds. The returned value is the id from insert, which callers
        // later delete.
        return TestBackend.server().insert("booking", "{\"user_id\": 1, \"agent_id\": 2, \"type_id\": " + type + ", \"house_id\": "
                + house + ", \"name\": \"张用户\", \"phone\": \"13800000001\", \"memo\": \"测试预约\", \"booking_at\": 1797577200, \"status\": "
                + status + "}");
    }

    /** The id of the table's last row. */
    private static int last(String table) {
        // Takes the last returned row as the newest; on an empty table get(-1) would fail.
        List<Map<String, Object>> rows = TestBackend.server().rows(table);
        return (Integer) rows.get(rows.size() - 1).get("id");
    }

    /** Removes the booking the app made, if it made one after the row of this id. */
    private static void forgetBookingAfter(int before) {
        // before is read once the form is open, so a higher last id can only be the booking this
        // test submitted. When nothing was added, nothing is deleted.
        if (last("booking") > before) {
            TestBackend.server().delete("booking", last("booking"));
        }
    }

    /** Taps the entry of the 我的 tab's grid and opens the screen it starts. */
    private <T extends Activity> T mine(String entry, Class<T> screen) {
        tab(main, 2);
        // Grid rows of the center fragment are matched by their label text.
        clickRow(fragment(main, CenterFragment.class).findViewById(R.id.recyclerView), entry);
        return open(screen);
    }

    /** Logs out from 设置 and logs in as another user. */
    private void switchTo(String mobile) {
        tab(main, 2);
        click(fragment(main, CenterFragment.class), R.id.layout_setting);
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.layout_logout);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Waiting for the flag to clear keeps logIn from starting while the logout is still in
        // progress.
        await(() -> !PrefUtils.getBoolean(RuntimeEnvironment.getApplication(), "user_login", true));
        logIn(main, mobile);
    }

    /** The 日程 tab's list. */
    private RecyclerView schedule() {
        // Tab 1 hosts the calendar fragment; callers then wait on its rows with row.
        tab(main, 1);
        return fragment(main, CalendarFragment.class).findViewById(R.id.recyclerView);
    }

    /** The rows' titles among these, in the list's order. */
    private static List<String> order(RecyclerView list, String... titles) {
        List<String> out = new ArrayList<>();
        // Keeps the order of listed but drops texts not among titles, so comparing the result with
        // titles checks their relative order only.
        for (String text : listed(list)) {
            if (Arrays.asList(titles).contains(text)) {
                out.add(text);
            }
        }
        return out;
    }

    /** Picks the day after tomorrow at 10:00 in the form's picker; returns the time it shows. */
    private static String pickTime(ReserveActivity reserve) {
        click(reserve, R.id.layout_time);
        // Two days ahead keeps the pick in the future at any time of day: even from 23:59, the
        // chosen 10:00 lies about 34 hours ahead.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 2);
        // The day is found by its label in the picker, formatted as month and day.
        pick(reserve, new SimpleDateFormat("MM月dd日").format(day.getTime()));
        ((ListView) reserve.findViewById(R.id.list_time)).setSelection(10);
        pick(reserve, "10:00");
        // Returns the text the form shows, so callers compare against exactly what the app
        // displays elsewhere.
        return ((TextView) reserve.findViewById(R.id.tv_time)).getText().toString();
    }

    /** Submits the filled form: the dialog that tells of the booking closes it. */
    private static void apply(ReserveActivity reserve) {
        // Clearing the recorded dialogs first means the wait below only succeeds on a dialog
        // opened by this submit.
        ShadowDialog.reset();
        click(reserve, R.id.btn_apply);
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog done = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("预约成功", done.getTitleView().getText().toString());
        done.getActionButton(DialogAction.POSITIVE).performClick();
        // Pressing the success dialog's positive button finishes the form.
        assertTrue(reserve.isFinishing());
    }

    /** Taps the row's child view (a button of the row) and lets the screen answer. */
    private static void tapIn(RecyclerView list, String row, int child) {
        row(list, row).findViewById(child).performClick();
        await(() -> true);
    }

    /** Says yes to the dialog the tap opened, which names the question. */
    private static void confirm(String question) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The question is checked before the positive button is pressed, so a different dialog is
        // never confirmed.
        assertEquals(question, dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void bookingFromAListingNeedsATimeAndAMessageAndIsListedInMyBookings() {
        logIn(main, USER);
        BuildSellDetailActivity office = detail(fromHub(main, "写字楼", R.id.img_selling, BuildSellActivity.class),
                "西乡塘科技园办公室", BuildSellDetailActivity.class);
        click(office, R.id.tv_reserve);
        ReserveActivity reserve = open(ReserveActivity.class);
        // Last booking id before submitting; finally deletes anything newer.
        int before = last("booking");
        try {
            assertTrue(texts(reserve).containsAll(Arrays.asList("西乡塘科技园办公室", "张用户", USER)));
            // The form is refused first without a time and then without a message, which fixes the
            // order in which the fields are checked.
            submit(reserve, R.id.btn_apply, "请选择看房时间");
            pickTime(reserve);
            submit(reserve, R.id.btn_apply, "请填写留言");
            type(reserve, R.id.et_msg, "想看看采光");
            apply(reserve);

            ReserUserActivity mine = mine("我的预约", ReserUserActivity.class);
            View row = row(mine.findViewById(R.id.recyclerView), "西乡塘科技园办公室");
            // The row shows the agent label, the area, and the total and unit price of the booked
            // office.
            assertTrue(texts(row).containsAll(Arrays.asList("依家网经纪人：李经纪", " | 110㎡", "99万元", "9000元/平")));
        } finally {
            forgetBookingAfter(before);
        }
    }

    @Test
    public void bookingFromAnAgentsListingIsListedInTheAgentsCustomerBookings() {
        logIn(main, USER);
        AgentActivity agents = fromGrid(main, "经纪人", AgentActivity.class);
        clickRow(agents.findViewById(R.id.recyclerView), "李经纪");
        AgentDetailActivity profile = open(AgentDetailActivity.class);
        tap(profile.findViewById(R.id.st_layout), "商铺出租(3)");
        clickRow(fragment(profile, ShopRentFragment.class).findViewById(R.id.recyclerView), "青秀万达商场铺位");
        ShopRentDetailActivity shop = open(ShopRentDetailActivity.class);
        await(() -> texts(shop).contains("李经纪"));
        click(shop, R.id.tv_reserve);
        ReserveActivity reserve = open(ReserveActivity.class);
        int before = last("booking");
        try {
            // The time text is kept so the agent's row can be matched against it.
            String time = pickTime(reserve);
            type(reserve, R.id.et_msg, "下午有空");
            apply(reserve);

            // The booking just made is then looked up from the agent's side.
            switchTo(AGENT);
            ReserAgentActivity customers = mine("客户预约", ReserAgentActivity.class);
            View row = row(customers.findViewById(R.id.recyclerView), "张用户留言：下午有空");
            assertTrue(texts(row).containsAll(Arrays.asList("预约看房时间：" + time, "张用户", USER, "青秀万达商场铺位", "确认已带看")));
        } finally {
            forgetBookingAfter(before);
        }
    }

    @Test
    public void bookingOfAListingTakenOffTheMarketMeanwhileIsRefused() {
        logIn(main, USER);
        // A listing inserted only for this test is deleted once the form is open, so the submit
        // below asks for a listing the server no longer has and is refused.
        int id = TestBackend.server().insert("shop_rent", "{\"city_id\": 1, \"status\": \"1\", \"user_id\": 2, \"title\": \"即将下架铺位\", "
                + "\"file\": [], \"recommend\": \"0\"}");
        ReserveActivity reserve;
        try {
            ShopRentDetailActivity shop = detail(fromHub(main, "商铺", R.id.img_renting, ShopRentActivity.class), "即将下架铺位",
                    ShopRentDetailActivity.class);
            click(shop, R.id.tv_reserve);
            reserve = open(ReserveActivity.class);
        } finally {
            TestBackend.server().delete("shop_rent", id);
        }
        pickTime(reserve);
        type(reserve, R.id.et_msg, "想看看");
        submit(reserve, R.id.btn_apply, "该房源已下架，无法预约");
        // A refused form stays open.
        assertFalse(reserve.isFinishing());
    }

    @Test
    public void myBookingsShowEachStateOpenTheListingCallTheAgentAndDelete() {
        // Two extra bookings: id stays all test long, while gone is deleted midway to make one
        // delete fail. Both are removed again in finally.
        int id = booking(6, 12, 0);
        int gone = booking(4, 32, 0);
        try {
            logIn(main, USER);
            ReserUserActivity mine = mine("我的预约", ReserUserActivity.class);
            RecyclerView list = mine.findViewById(R.id.recyclerView);
            // Among the rows, one offers the review button, one already reviewed shows 已点评
            // instead, and one shows no review button at all.
            assertTrue(texts(row(list, "东盟商务区整层办公")).contains("去点评"));
            List<String> reviewed = texts(row(list, "民族大道临街旺铺"));
            assertTrue(reviewed.contains("已点评"));
            assertFalse(reviewed.contains("去点评"));
            assertFalse(texts(row(list, "凤岭小区南北通透三房")).contains("去点评"));
            // Taken off the list by the user before the viewing.
            assertFalse(listed(list).contains("大学路合租主卧"));

            clickRow(list, "凤岭小区南北通透三房");
            // A row click opens the listing's detail with its id as the extra.
            assertEquals(1, started(SecHouseDetailActivity.class).getIntExtra("id", 0));

            // img3 opens the call dialog: the title names the agent and the content is the agent's
            // mobile.
            tapIn(list, "西乡塘商业街铺面", R.id.img3);
            MaterialDialog call = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertEquals("呼叫 李经纪", call.getTitleView().getText().toString());
            assertEquals(AGENT, call.getContentView().getText().toString());

            // Deleted elsewhere since the list showed it: the server's refusal shows and the row stays.
            TestBackend.server().delete("booking", gone);
            // This row is booking gone (kind 4, house 32), which the server has just lost.
            tapIn(list, "西乡塘科技园办公室", R.id.img1);
            confirm("确认删除该预约？");
            await(() -> ShadowToast.showedToast("该预约不存在"));
            row(list, "西乡塘科技园办公室");

            tapIn(list, "西乡塘商业街铺面", R.id.img1);
            confirm("确认删除该预约？");
            await(() -> ShadowToast.showedToast("删除预约成功"));
            assertFalse(listed(list).contains("西乡塘商业街铺面"));
            // Reopening the list reads it from the server again, so the row staying away shows the
            // delete was stored.
            RecyclerView again = mine("我的预约", ReserUserActivity.class).findViewById(R.id.recyclerView);
            row(again, "凤岭小区南北通透三房");
            assertFalse(listed(again).contains("西乡塘商业街铺面"));
        } finally {
            TestBackend.server().delete("booking", id);
            TestBackend.server().delete("booking", gone);
        }
    }

    @Test
    public void scheduleTabListsMyBookingsLatestFirstOpensTheListingAndDeletes() {
        int id = booking(4, 32, 0);
        try {
            logIn(main, USER);
            RecyclerView list = schedule();
            row(list, "西乡塘科技园办公室");
            // Expected titles, latest first; the booking seeded here lands in the middle by its
            // booking time.
            String[] latestFirst = {"青秀华府", "凤岭小区南北通透三房", "西乡塘科技园办公室", "东盟商务区整层办公", "民族大道临街旺铺"};
            assertEquals(Arrays.asList(latestFirst), order(list, latestFirst));

            clickRow(list, "东盟商务区整层办公");
            assertEquals(41, started(BuildRentDetailActivity.class).getIntExtra("id", 0));
            tapIn(list, "东盟商务区整层办公", R.id.img3);
            assertEquals("呼叫 李经纪", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());

            tapIn(list, "西乡塘科技园办公室", R.id.img1);
            confirm("确认删除该预约？");
            await(() -> ShadowToast.showedToast("删除预约成功"));
            // Dragging the list's parent down by 300 reloads it; waiting for the top row lets the
            // reload finish before the check.
            drag((View) list.getParent(), 300);
            row(list, "青秀华府");
            assertFalse(listed(list).contains("西乡塘科技园办公室"));
        } finally {
            TestBackend.server().delete("booking", id);
        }
    }

    /**
     * Taps the row's 去点评 and rates the booking in the review screen it opens (a missing score
     * is refused; then 4 stars, a tag and a text); the screen's result goes back to the host.
     * Returns the row's texts then.
     */
    private static List<String> review(Activity host, RecyclerView list, String title) {
        tapIn(list, title, R.id.btn_review);
        Intent request = started(ReviewActivity.class);
        // The review screen is built by hand from the started intent, because Robolectric only
        // records the start and does not create the activity.
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class, request).setup().get();
        // An empty submit is refused before any score is set.
        submit(review, R.id.btn_submit, "请为本次服务评分");
        ((RatingBar) review.findViewById(R.id.rating_bar)).setRating(4);
        tap(review.findViewById(R.id.recyclerView), "准时守约");
        type(review, R.id.et_review, "讲解细致准时到场");
        submit(review, R.id.btn_submit, null);
        // The review screen's result code and data go to the host, whose list then updates the
        // row.
        shadowOf(host).receiveResult(request, shadowOf(review).getResultCode(), shadowOf(review).getResultIntent());
        return texts(row(list, title));
    }

    /** Removes the comment the review made, if it made one. */
    private static void forgetReview() {
        List<Map<String, Object>> comments = TestBackend.server().rows("evaluate");
        // Only the last comment is checked, and it is deleted only when it carries this review's
        // text, so a review that never saved leaves the seeded comments alone.
        if ("讲解细致准时到场".equals(comments.get(comments.size() - 1).get("dingping"))) {
            TestBackend.server().delete("evaluate", last("evaluate"));
        }
    }

    @Test
    public void reviewFromTheScheduleTabShowsInTheRowAndAmongTheAgentsComments() {
        int id = booking(6, 13, 1);
        try {
            logIn(main, USER);
            RecyclerView list = schedule();
            List<String> row = review(main, list, "城中区住宅底商");
            // The row now shows the review text, the chosen tag and the current date in
            // year-month-day form.
            assertTrue(row.containsAll(Arrays.asList("已点评", "讲解细致准时到场", "准时守约",
                    new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()))));
            assertFalse(row.contains("去点评"));

            tab(main, 0);
            AgentActivity agents = fromGrid(main, "经纪人", AgentActivity.class);
            clickRow(agents.findViewById(R.id.recyclerView), "李经纪");
            AgentDetailActivity profile = open(AgentDetailActivity.class);
            // The agent's comment count is now six, one more than the five seeded.
            await(() -> texts(profile).contains("客户评论（6）"));
            assertTrue(texts(row(profile.findViewById(R.id.recyclerView), "讲解细致准时到场")).contains("138****0001"));
        } finally {
            TestBackend.server().delete("booking", id);
            forgetReview();
        }
    }

    @Test
    public void reviewFromMyBookingsShowsInTheRowAndOnItsListingAlone() {
        int id = booking(3, 51, 1);
        try {
            logIn(main, USER);
            ReserUserActivity mine = mine("我的预约", ReserUserActivity.class);
            RecyclerView list = mine.findViewById(R.id.recyclerView);
            // The row shows the rental's location line along with the review.
            assertTrue(review(mine, list, "凤岭北整租一房").containsAll(Arrays.asList("已点评", "讲解细致准时到场", "准时守约",
                    "南宁 • 青秀区 • 凤岭北路")));

            // The rental's comment, not the second-hand listing's (the listing kinds share no id).
            tab(main, 0);
            Activity rental = detail(fromGrid(main, "出租房", RentHouseActivity.class), "凤岭北整租一房", RentHouseDetailActivity.class);
            await(() -> texts(rental).contains("讲解细致准时到场"));
            Activity sec = detail(fromGrid(main, "二手房", SecHouseActivity.class), "凤岭小区南北通透三房", SecHouseDetailActivity.class);
            // settle lets the second-hand detail finish loading, so the absence of the text is not
            // checked against a half-filled screen.
            Screens.settle();
            assertFalse(texts(sec).contains("讲解细致准时到场"));
        } finally {
            TestBackend.server().delete("booking", id);
            forgetReview();
        }
    }

    @Test
    public void agentConfirmsAViewingInCustomerBookingsAndTheUserMayThenReviewIt() {
        int id = booking(6, 13, 0);
        try {
            logIn(main, AGENT);
            ReserAgentActivity customers = mine("客户预约", ReserAgentActivity.class);
            RecyclerView list = customers.findViewById(R.id.recyclerView);
            // The agent's list shows the customer's name, phone and message for another customer's
            // booking.
            assertTrue(texts(row(list, "大学路临街小铺")).containsAll(Arrays.asList("赵先生", "13800000004", "赵先生留言：想开奶茶店")));
            assertTrue(texts(row(list, "民族大道临街旺铺")).contains("已点评"));
            // Cancelled by the user before the viewing.
            assertFalse(listed(list).contains("大学路合租主卧"));

            tapIn(list, "城中区住宅底商", R.id.btn_confirm);
            confirm("确认已带看？");
            // The confirm button leaves the row once the viewing is confirmed.
            await(() -> !texts(row(list, "城中区住宅底商")).contains("确认已带看"));

            switchTo(USER);
            ReserUserActivity mine = mine("我的预约", ReserUserActivity.class);
            // After the agent's confirmation, the user's row offers the review button.
            assertTrue(texts(row(mine.findViewById(R.id.recyclerView), "城中区住宅底商")).contains("去点评"));
        } finally {
            TestBackend.server().delete("booking", id);
        }
    }

    @Test
    public void agentsScheduleTabListsBookingsLatestFirstCallsTheCustomerAndConfirms() {
        int id = booking(6, 13, 0);
        try {
            logIn(main, AGENT);
            RecyclerView list = schedule();
            row(list, "城中区住宅底商");
            // The agent's schedule also holds bookings by other customers, ordered with the rest.
            String[] latestFirst = {"青秀华府", "大学路临街小铺", "凤岭小区南北通透三房", "城中区住宅底商", "东盟商务区整层办公", "民族大道临街旺铺"};
            assertEquals(Arrays.asList(latestFirst), order(list, latestFirst));
            assertTrue(texts(row(list, "大学路临街小铺")).containsAll(Arrays.asList("赵先生", "赵先生留言：想开奶茶店")));

            // Here img2 calls the customer, and the dialog shows the customer's name and phone.
            tapIn(list, "大学路临街小铺", R.id.img2);
            MaterialDialog call = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertEquals("呼叫 赵先生", call.getTitleView().getText().toString());
            assertEquals("13800000004", call.getContentView().getText().toString());

            clickRow(list, "大学路临街小铺");
            // The row click opens the shop rental with id 22.
            assertEquals(22, started(ShopRentDetailActivity.class).getIntExtra("id", 0));

            tapIn(list, "城中区住宅底商", R.id.btn_confirm);
            confirm("确认已带看？");
            await(() -> !texts(row(list, "城中区住宅底商")).contains("确认已带看"));
            // Read again from the server.
            drag((View) list.getParent(), 300);
            row(list, "青秀华府");
            // The reloaded row still lacks the confirm button, so the confirmation was stored on
            // the server.
            assertFalse(texts(row(list, "城中区住宅底商")).contains("确认已带看"));
        } finally {
            TestBackend.server().delete("booking", id);
        }
    }

    @Test
    public void scheduleTabOfALostLoginLogsOut() {
        logIn(main, USER);
        // Tokens are dropped after login, so the 日程 tab's request is rejected and the app logs the
        // user out.
        TestBackend.server().forgetTokens(USER);
        tab(main, 1);
        await(() -> !PrefUtils.getBoolean(RuntimeEnvironment.getApplication(), "user_login", true));
        assertTrue(ShadowToast.showedToast("您的登录已失效，请重新登录"));
    }
}
