/*
 * Covers the agent's 报备 flows: making a report from a new-house detail, browsing the hub's report,
 * arrival, viewing and deal lists by tab, keyword and day, confirming an arrival by QR code while
 * the heart beat polls, and uploading viewing sheets. The ReportRows rule removes the rows each
 * test adds to the report tables, so the seed lists the assertions depend on stay the same. Tests
 * seed extra rows through ReportRows.report and stage before logging in, then reach screens
 * through the hub, list, rows, shows and showsWithout helpers. A second seed account, RESIDENT,
 * confirms arrivals from the other side.
 */
package com.elrivio.ui;

import static com.elrivio.Screens.answer;
import static com.elrivio.Screens.await;
import static com.elrivio.Screens.click;
import static com.elrivio.Screens.clickRow;
import static com.elrivio.Screens.fragment;
import static com.elrivio.Screens.listed;
import static com.elrivio.Screens.logInAgain;
import static com.elrivio.Screens.open;
import static com.elrivio.Screens.pick;
import static com.elrivio.Screens.qrText;
import static com.elrivio.Screens.scan;
import static com.elrivio.Screens.settle;
import static com.elrivio.Screens.started;
import static com.elrivio.Screens.submit;
import static com.elrivio.Screens.tab;
import static com.elrivio.Screens.tap;
import static com.elrivio.Screens.tapNotification;
import static com.elrivio.Screens.texts;
import static com.elrivio.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrivio.R;
import com.elrivio.TestBackend;
import com.elrivio.service.HeartBeatService;
import com.elrivio.ui.fragment.IndexFragment;
import com.elrivio.ui.fragment.MyDealInvalidFragment;
import com.elrivio.ui.fragment.MyDealSoldFragment;
import com.elrivio.ui.fragment.MyDealUnsoldFragment;
import com.elrivio.ui.fragment.MyPresenceConfirmedFragment;
import com.elrivio.ui.fragment.MyPresenceInvalidFragment;
import com.elrivio.ui.fragment.MyPresenceUnconfirmedFragment;
import com.elrivio.ui.fragment.MyReportInvalidFragment;
import com.elrivio.ui.fragment.MyReportReviewFragment;
import com.elrivio.ui.fragment.MyReportValidFragment;
import com.elrivio.ui.fragment.MyWatchInvalidFragment;
import com.elrivio.ui.fragment.MyWatchReviewFragment;
import com.elrivio.ui.fragment.MyWatchUploadFragment;
import com.elrivio.ui.fragment.MyWatchValidFragment;
import com.elrivio.util.PrefUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The agent's reports (报备) from a new house, the hub's four lists and details, the arrival QR and the viewing sheets. */
@RunWith(TestBackend.class)
public class ReportTest {
    /**
     * Seed mobiles of the reporting agent and of the resident who reviews that agent's reports.
     */
    static final String AGENT = "13800000002";
    static final String RESIDENT = "13800000004";

    /**
     * Runs before and after each test, undoing the rows it added to the report tables.
     */
    @Rule
    public final ReportRows added = new ReportRows();

    @Test
    public void customerReportedFromANewHouseWaitsForReview() {
        MainActivity main = logInAgain(AGENT);
        // Copies the first seed project without its id, so the insert creates a new project under
        // a new title.
        JSONObject house = new JSONObject(TestBackend.server().rows("new_house").get(0));
        house.remove("id");
        house.put("title", "青秀华府二期");
        // The project hides the 4th to 7th digits of its customers' mobiles.
        house.put("report_rule", "3,4,5,6");
        int houseId = TestBackend.server().insert("new_house", house.toJSONString());
        // Another agent's pending report protects 冯先生 there.
        TestBackend.server().insert("report", "{\"uid\": 3, \"house_id\": " + houseId
                + ", \"title\": \"青秀华府二期\", \"status\": \"0\", \"mobiles\": [\"13900000099\"]}");

        tap(fragment(main, IndexFragment.class), "新房");
        clickRow(open(JiangLaiNewHouseActivity.class).recyclerView, "青秀华府二期");
        JiangLaiNewHouseDetailActivity detail = open(JiangLaiNewHouseDetailActivity.class);
        await(() -> detail.findViewById(R.id.btn_report_add).isShown());
        click(detail, R.id.btn_report_add);
        pick(detail, "首次报备");
        ReportCustActivity report = open(ReportCustActivity.class);
        assertTrue(texts(report).containsAll(Arrays.asList("首次报备", "李经纪（13800000002）", "示例地产", "您已选择1个楼盘", "青秀华府二期")));

        // The screen's own checks: customers, a project, and a project before customers.
        submit(report, R.id.btn_apply, "请添加客户");
        // Removes the project the detail screen preselected, so the next submit fails on the
        // missing project.
        report.<RecyclerView>findViewById(R.id.rv_prop).getChildAt(0).findViewById(R.id.img_del).performClick();
        submit(report, R.id.btn_apply, "请选择报备楼盘");
        // Adding a customer is refused while no project is chosen.
        submit(report, R.id.layout_cust_add, "请先选择楼盘");
        click(report, R.id.layout_prop_add);
        ReportAddPropActivity projects = open(ReportAddPropActivity.class);
        clickRow(projects.findViewById(R.id.recyclerView), "青秀华府二期");
        click(projects, R.id.btn_next);
        // Hands the project picker's result intent back to the report screen, with result code 1.
        shadowOf(report).receiveResult(projects.getIntent(), 1, shadowOf(projects).getResultIntent());

        click(report, R.id.layout_cust_add);
        ReportAddCustActivity customers = open(ReportAddCustActivity.class);
        type(customers, R.id.et_name, "冯先生");
        type(customers, R.id.et_phone, "13900000099");
        click(customers, R.id.rb_male);
        protectCheck(customers);
        // 13900000099 is protected by the other agent's report, so the add screen refuses it.
        await(() -> texts(customers).contains("该客户已在青秀华府二期被其他经纪人报备"));
        type(customers, R.id.et_name, "张先生");
        type(customers, R.id.et_phone, "13812345678");
        protectCheck(customers);
        // A customer not protected elsewhere passes the check, and the add screen closes.
        await(customers::isFinishing);
        shadowOf(report).receiveResult(customers.getIntent(), 1, shadowOf(customers).getResultIntent());
        // The customer row shows the sex and the mobile masked by the project's rule.
        await(() -> texts(report).contains("张先生（男）138****5678"));

        submit(report, R.id.btn_apply, "请选择到场时间");
        click(report, R.id.layout_time);
        // Today's date satisfies the arrival-time check.
        pickShownDate();
        click(report, R.id.btn_apply);
        answer("提交成功，请耐心等待审核！");
        assertTrue(report.isFinishing());

        // The new report lands in the hub's pending tab.
        MyReportActivity reports = list(hub(main), R.id.layout_report, MyReportActivity.class);
        shows(rows(reports, MyReportReviewFragment.class), "张先生 138****5678", "报备项目：青秀华府二期", "待审核");
    }

    @Test
    public void projectWithoutARuleForMobilesTakesWholeMobiles() {
        MainActivity main = logInAgain(AGENT);
        JSONObject house = new JSONObject(TestBackend.server().rows("new_house").get(0));
        house.remove("id");
        house.put("title", "青秀华府三期");
        // Without report_rule the project has no positions to mask.
        house.remove("report_rule");
        TestBackend.server().insert("new_house", house.toJSONString());

        tap(fragment(main, IndexFragment.class), "新房");
        clickRow(open(JiangLaiNewHouseActivity.class).recyclerView, "青秀华府三期");
        JiangLaiNewHouseDetailActivity detail = open(JiangLaiNewHouseDetailActivity.class);
        await(() -> detail.findViewById(R.id.btn_report_add).isShown());
        click(detail, R.id.btn_report_add);
        pick(detail, "首次报备");
        ReportCustActivity report = open(ReportCustActivity.class);
        click(report, R.id.layout_cust_add);
        // The add screen receives an empty list of positions to hide, so mobiles are taken whole.
        assertTrue(started(ReportAddCustActivity.class).getStringArrayListExtra("code").isEmpty());
    }

    @Test
    public void reportsByStateKeywordAndDayOpenTheirDetail() {
        // Status 1 makes this a valid report, stamped with the current time.
        ReportRows.report("韩先生", "13900000021", "1");
        MyReportActivity reports = list(hub(logInAgain(AGENT)), R.id.layout_report, MyReportActivity.class);
        RecyclerView pending = rows(reports, MyReportReviewFragment.class);
        shows(pending, "陈先生 139****0001", "待审核");
        // 冯先生 is another agent's report.
        assertFalse(listed(pending).contains("冯先生 139****0009"));
        tab(reports, 2);
        shows(rows(reports, MyReportInvalidFragment.class), "孙先生 139****0007", "无效");

        tab(reports, 1);
        RecyclerView valid = rows(reports, MyReportValidFragment.class);
        shows(valid, "周女士 139****0002", "吴先生 139****0003", "韩先生 139****0021", "有效");
        // The keyword keeps only the rows whose names contain it.
        search(reports, "吴");
        showsWithout(valid, "吴先生 139****0003", "周女士 139****0002");
        // Clearing the keyword restores the full valid list before the date filter.
        search(reports, "");
        // Today's reports only: 韩先生's, made just now.
        settle();
        click(reports, R.id.img_calendar);
        pickShownDate();
        // Only 韩先生's report was made today, so the seed rows drop out.
        showsWithout(valid, "韩先生 139****0021", "周女士 139****0002");

        clickRow(valid, "韩先生 139****0021");
        MyReportDetailActivity detail = open(MyReportDetailActivity.class);
        // Status 1 filled in the review fields, so the detail names the reviewer.
        await(() -> texts(detail).containsAll(Arrays.asList("青秀华府", "李经纪", "韩先生", "（男）", "139****0021", "审核人员：赵专员")));
    }

    @Test
    public void arrivalsViewingsAndDealsByStateOpenTheirDetail() {
        // One hub serves all three lists, and list taps a different entry on it each time.
        MyReportManageActivity hub = hub(logInAgain(AGENT));
        MyPresenceActivity arrivals = list(hub, R.id.layout_presence, MyPresenceActivity.class);
        shows(rows(arrivals, MyPresenceUnconfirmedFragment.class), "周女士 139****0002", "未确认");
        tab(arrivals, 1);
        shows(rows(arrivals, MyPresenceConfirmedFragment.class), "吴先生 139****0003", "已确认");
        tab(arrivals, 2);
        clickRow(rows(arrivals, MyPresenceInvalidFragment.class), "杨女士 139****0010");
        MyPresenceDetailActivity arrival = open(MyPresenceDetailActivity.class);
        await(() -> texts(arrival).containsAll(Arrays.asList("西江名苑", "审核人员：赵专员", "无效理由：客户未到场")));

        MyWatchActivity viewings = list(hub, R.id.layout_watch, MyWatchActivity.class);
        shows(rows(viewings, MyWatchUploadFragment.class), "吴先生 139****0003");
        tab(viewings, 1);
        shows(rows(viewings, MyWatchReviewFragment.class), "郑女士 139****0004");
        tab(viewings, 2);
        shows(rows(viewings, MyWatchValidFragment.class), "王先生 139****0005", "刘女士 139****0006");
        tab(viewings, 3);
        clickRow(rows(viewings, MyWatchInvalidFragment.class), "何先生 139****0011");
        MyWatchDetailActivity viewing = open(MyWatchDetailActivity.class);
        await(() -> texts(viewing).containsAll(Arrays.asList("青秀华府", "审核人员：赵专员", "无效理由：带看单不清晰")));

        MyDealActivity deals = list(hub, R.id.layout_deal, MyDealActivity.class);
        shows(rows(deals, MyDealUnsoldFragment.class), "王先生 139****0005");
        // Deal tabs are 0 unsold, 1 sold, 2 invalid, and the invalid tab is checked before the
        // sold one.
        tab(deals, 2);
        shows(rows(deals, MyDealInvalidFragment.class), "许女士 139****0012");
        tab(deals, 1);
        clickRow(rows(deals, MyDealSoldFragment.class), "刘女士 139****0006");
        MyDealDetailActivity deal = open(MyDealDetailActivity.class);
        await(() -> texts(deal).containsAll(Arrays.asList("青秀华府", "刘女士", "审核人员：赵专员")));
    }

    @Test
    public void arrivalCodeIsPolledOnTheHeartBeatUntilTheResidentConfirmsIt() throws Exception {
        // A valid report with a sign row in status 0 gives an unconfirmed arrival, and stage
        // returns the sign row's id.
        int sign = ReportRows.stage("sign", ReportRows.report("韩先生", "13900000021", "1"), "0");
        MyPresenceActivity arrivals = list(hub(logInAgain(AGENT)), R.id.layout_presence, MyPresenceActivity.class);
        clickRow(rows(arrivals, MyPresenceUnconfirmedFragment.class), "韩先生 139****0021");
        MyPresenceDetailActivity arrival = open(MyPresenceDetailActivity.class);
        await(() -> arrival.findViewById(R.id.layout_qr).isShown());
        click(arrival, R.id.layout_qr);
        // Reads the text back out of the QR image shown in the dialog.
        String code = qrText((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.qr_code));
        assertEquals("arrive", JSON.parseObject(code).getString("type"));
        // The code carries the sign row's id, not the report's.
        assertEquals(String.valueOf(sign), JSON.parseObject(code).getString("id"));

        // The screen started the heart beat: its first tick polls the arrival, still waiting.
        Intent daemon;
        // Skips the other started services until it reaches HeartBeatService.
        do {
            daemon = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!HeartBeatService.class.getName().equals(daemon.getComponent().getClassName()));
        // Robolectric only records startService calls, so the service is created by hand to start
        // its ticks.
        Robolectric.buildService(HeartBeatService.class, daemon).create();
        settle();

        // The resident, on another phone, scans the code and confirms the arrival.
        String agentToken = PrefUtils.getString(RuntimeEnvironment.getApplication(), "token");
        scan(logInAgain(RESIDENT), code);
        ResidentPresenceDetailActivity confirm = open(ResidentPresenceDetailActivity.class);
        await(() -> confirm.findViewById(R.id.btn_confirm).isShown());
        click(confirm, R.id.btn_confirm);
        // First the confirmation question, then the server's acknowledgement.
        answer("确认李经纪已到场？");
        answer("审核结果已提交成功！");
        assertTrue(confirm.isFinishing());

        // Back on the agent's phone, the next tick (3 s on) sees it confirmed.
        PrefUtils.setString(RuntimeEnvironment.getApplication(), "token", agentToken);
        // Moves the main looper's clock on 3 s, to the next tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        answer("到场确认已通过");
        assertTrue(arrival.isFinishing());
        // Delivers the detail's result to the list screen, which then reloads.
        shadowOf(arrivals).receiveResult(arrival.getIntent(), shadowOf(arrival).getResultCode(), null);
        tab(arrivals, 1);
        shows(rows(arrivals, MyPresenceConfirmedFragment.class), "韩先生 139****0021", "已确认");
    }

    @Test
    public void viewingSheetsUploadedWaitForReview() throws Exception {
        // A valid report with a confirmed sign and a look row in status 3 lands in the upload tab.
        // reviewed() treats status 3 like 0, so there is no reviewer yet.
        int report = ReportRows.report("韩先生", "13900000021", "1");
        ReportRows.stage("sign", report, "1");
        ReportRows.stage("look", report, "3");
        MyWatchActivity viewings = list(hub(logInAgain(AGENT)), R.id.layout_watch, MyWatchActivity.class);
        clickRow(rows(viewings, MyWatchUploadFragment.class), "韩先生 139****0021");
        MyWatchDetailActivity viewing = open(MyWatchDetailActivity.class);
        await(() -> viewing.findViewById(R.id.btn_apply).isShown());
        submit(viewing, R.id.btn_apply, "请先上传带看单");

        // The agent picks two photos of the signed viewing sheet; each is uploaded at once.
        viewing.<RecyclerView>findViewById(R.id.rv_up_pics).getChildAt(0).findViewById(R.id.fiv).performClick();
        Intent picker = shadowOf(viewing).getNextStartedActivityForResult().intent;
        // A multi-select result holds its URIs in ClipData, one item per photo.
        ClipData picked = ClipData.newRawUri("带看单", Uri.fromFile(photo("sheet1.jpg")));
        picked.addItem(new ClipData.Item(Uri.fromFile(photo("sheet2.jpg"))));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(viewing).receiveResult(picker, Activity.RESULT_OK, result);
        // Lets both uploads come back before the form is sent.
        settle();
        click(viewing, R.id.btn_apply);
        answer("带看单提交成功，请等待审核");
        assertTrue(viewing.isFinishing());

        shadowOf(viewings).receiveResult(viewing.getIntent(), shadowOf(viewing).getResultCode(), null);
        // The sent sheet leaves the upload tab once the result reaches the list.
        assertFalse(listed(rows(viewings, MyWatchUploadFragment.class)).contains("韩先生 139****0021"));
        tab(viewings, 1);
        clickRow(rows(viewings, MyWatchReviewFragment.class), "韩先生 139****0021");
        MyWatchDetailActivity review = open(MyWatchDetailActivity.class);
        // The detail of the sent sheet shows both uploaded pictures.
        await(() -> texts(review).contains("待审核") && review.<RecyclerView>findViewById(R.id.rv_pics).getAdapter().getItemCount() == 2);
    }

    @Test
    public void incompleteReportOpenedFromAPushSaysSo() {
        logInAgain(AGENT);
        // Report 8 went back to the agent as 信息不全 (status 3).
        tapNotification("{\"type\":\"7\",\"r_id\":8}");
        MyReportDetailActivity detail = open(MyReportDetailActivity.class);
        await(() -> texts(detail).contains("信息不全"));
    }

    /** From the launcher's home tab: 新房, then 报备列表, the agent's hub. */
    static MyReportManageActivity hub(MainActivity main) {
        tap(fragment(main, IndexFragment.class), "新房");
        // 报备列表 is a cell of the new-house screen's grid.
        tap(open(JiangLaiNewHouseActivity.class).recyclerviewGrid, "报备列表");
        return open(MyReportManageActivity.class);
    }

    /** The screen that an entry of a hub opens. */
    static <T extends Activity> T list(Activity hub, int entry, Class<T> screen) {
        click(hub, entry);
        return open(screen);
    }

    /** The list of the host's tab that this fragment shows. */
    static RecyclerView rows(FragmentActivity host, Class<? extends Fragment> tab) {
        // Finds the fragment by class, so a tab's position does not matter.
        return fragment(host, tab).findViewById(R.id.recyclerView);
    }

    /** Waits until the list's rows show all these texts. */
    static void shows(RecyclerView list, String... wanted) {
        // Waits instead of checking once, because rows arrive with asynchronous loads.
        await(() -> listed(list).containsAll(Arrays.asList(wanted)));
    }

    /** Waits until the list's rows show the one text and not the other. */
    static void showsWithout(RecyclerView list, String shown, String hidden) {
        // Both conditions must hold in the same check, so a filter that has not been applied yet
        // keeps waiting.
        await(() -> listed(list).contains(shown) && !listed(list).contains(hidden));
    }

    /**
     * Types the keyword into the host's search box once the loads on their way have come back:
     * a list adds each reply's rows, so a reply from before the search would stay in it.
     */
    static void search(Activity host, String keyword) {
        settle();
        type(host, R.id.et_search, keyword);
    }

    /** Taps 确定 on the shown date picker, which opens on today. */
    static void pickShownDate() {
        // Confirms whatever date the picker shows, which is today unless it was changed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> true);
    }

    /** Taps 保存; the protection check goes out 800 ms after its progress dialog. */
    private static void protectCheck(ReportAddCustActivity customers) {
        click(customers, R.id.btn_apply);
        // Idling 1 s covers the 800 ms delay, so the check request has gone out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A photo as the picker hands it in: a file in the app's cache folder. */
    private static File photo(String name) throws Exception {
        // The file holds text bytes, not an image, and only its upload is exercised.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), ("a photo of " + name).getBytes(StandardCharsets.UTF_8));
        return file;
    }
}
