/*
 * Robolectric tests of the resident commissioner's review flow against the TestBackend server.
 * Each test seeds report rows through ReportRows, logs in as RESIDENT and reviews from the lists
 * of the 我的 grid, then logs in again as AGENT to see where each row moved. The private helpers
 * form one path: entry opens a list from the grid, detail searches a tab and opens the single
 * matching row, and menu or giveReason drive the dialogs that follow. Badges and grid counts are
 * checked against ReportRows.pending for the matching table rather than against fixed numbers.
 */
package com.elrivio.ui;

import static com.elrivio.Screens.answer;
import static com.elrivio.Screens.await;
import static com.elrivio.Screens.click;
import static com.elrivio.Screens.clickRow;
import static com.elrivio.Screens.firstCity;
import static com.elrivio.Screens.fragment;
import static com.elrivio.Screens.launch;
import static com.elrivio.Screens.listed;
import static com.elrivio.Screens.logInAgain;
import static com.elrivio.Screens.open;
import static com.elrivio.Screens.pick;
import static com.elrivio.Screens.row;
import static com.elrivio.Screens.started;
import static com.elrivio.Screens.submit;
import static com.elrivio.Screens.tab;
import static com.elrivio.Screens.tap;
import static com.elrivio.Screens.tapNotification;
import static com.elrivio.Screens.texts;
import static com.elrivio.ui.ReportRows.pending;
import static com.elrivio.ui.ReportTest.AGENT;
import static com.elrivio.ui.ReportTest.RESIDENT;
import static com.elrivio.ui.ReportTest.hub;
import static com.elrivio.ui.ReportTest.list;
import static com.elrivio.ui.ReportTest.pickShownDate;
import static com.elrivio.ui.ReportTest.rows;
import static com.elrivio.ui.ReportTest.search;
import static com.elrivio.ui.ReportTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elrivio.R;
import com.elrivio.TestBackend;
import com.elrivio.ui.fragment.CenterFragment;
import com.elrivio.ui.fragment.IndexFragment;
import com.elrivio.ui.fragment.MyDealInvalidFragment;
import com.elrivio.ui.fragment.MyDealSoldFragment;
import com.elrivio.ui.fragment.MyDealUnsoldFragment;
import com.elrivio.ui.fragment.MyPresenceInvalidFragment;
import com.elrivio.ui.fragment.MyPresenceUnconfirmedFragment;
import com.elrivio.ui.fragment.MyReportInvalidFragment;
import com.elrivio.ui.fragment.MyReportValidFragment;
import com.elrivio.ui.fragment.MyWatchInvalidFragment;
import com.elrivio.ui.fragment.MyWatchValidFragment;
import com.elrivio.ui.fragment.ResidentDealUnsoldFragment;
import com.elrivio.ui.fragment.ResidentPresenceConfirmedFragment;
import com.elrivio.ui.fragment.ResidentPresenceUnconfirmedFragment;
import com.elrivio.ui.fragment.ResidentReportInvalidFragment;
import com.elrivio.ui.fragment.ResidentReportReviewFragment;
import com.elrivio.ui.fragment.ResidentReportValidFragment;
import com.elrivio.ui.fragment.ResidentWatchReviewFragment;
import com.elrivio.util.PrefUtils;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The resident commissioner's lists, badges and reviews of reports, arrivals, viewings and deals, and the list of resident commissioners. */
@RunWith(TestBackend.class)
public class ResidentTest {
    /**
     * Text of a list row naming the agent who made the report. The resident's lists show this
     * rather than the customer, so detail() searches by customer and then expects exactly one row
     * with this text.
     */
    private static final String AGENT_ROW = "李经纪-13800000002";

    /**
     * A JUnit rule of type ReportRows, applied around every test of this class.
     */
    @Rule
    public final ReportRows added = new ReportRows();

    @Test
    public void listsFromTheCenterTabShowWhatWaitsOnTheirBadges() {
        MainActivity main = logInAgain(RESIDENT);
        tab(main, 2);
        RecyclerView grid = fragment(main, CenterFragment.class).findViewById(R.id.recyclerView);
        // entries and tables are paired by index: the grid entry at i shows the pending count of
        // the table at i. The tips array below reuses tables in the same order.
        String[] entries = {"报备审核", "到场审核", "带看审核", "成交审核"};
        String[] tables = {"report", "sign", "look", "succeed"};
        for (int i = 0; i < entries.length; i++) {
            // These are copied into loop-local variables because the lambda passed to await can
            // capture only effectively final locals, not i.
            String entry = entries[i];
            String count = String.valueOf(pending(tables[i]));
            // await retries until the row's texts include the count. For example, a pending of 3
            // in report must show as the text "3" in the 报备审核 row.
            await(() -> texts(row(grid, entry)).contains(count));
        }

        ResidentReportActivity reports = entry(main, "报备审核", ResidentReportActivity.class);
        // The badge on the first (review) tab must equal the same pending count seen on the grid.
        badge(reports, pending("report"));
        // 冯先生's report comes from another agent of the project.
        shows(rows(reports, ResidentReportReviewFragment.class), AGENT_ROW, "王店长-13800000003", "待审核");
        // Tabs 1 and 2 are the valid and invalid lists, and each must show the agent row with its
        // status label.
        tab(reports, 1);
        shows(rows(reports, ResidentReportValidFragment.class), AGENT_ROW, "有效");
        tab(reports, 2);
        shows(rows(reports, ResidentReportInvalidFragment.class), AGENT_ROW, "无效");

        ResidentPresenceActivity arrivals = entry(main, "到场审核", ResidentPresenceActivity.class);
        badge(arrivals, pending("sign"));
        shows(rows(arrivals, ResidentPresenceUnconfirmedFragment.class), AGENT_ROW, "未确认");
        tab(arrivals, 1);
        // The confirmed tab is checked only for its status label, not for the agent row.
        shows(rows(arrivals, ResidentPresenceConfirmedFragment.class), "已确认");
        // The viewing list is checked here only for its badge.
        badge(entry(main, "带看审核", ResidentWatchActivity.class), pending("look"));
        ResidentDealActivity deals = entry(main, "成交审核", ResidentDealActivity.class);
        badge(deals, pending("succeed"));
        shows(rows(deals, ResidentDealUnsoldFragment.class), "成交项目：青秀华府", "未成交");

        // The new-house list's 报备列表 shows the same counts.
        tab(main, 0);
        tap(fragment(main, IndexFragment.class), "新房");
        tap(open(JiangLaiNewHouseActivity.class).recyclerviewGrid, "报备列表");
        ResidentReportManageActivity manage = open(ResidentReportManageActivity.class);
        // The four tip views follow the order of tables, so tip i must show pending(tables[i]). A
        // zero count must still be shown as "0", since isShown() is required too.
        int[] tips = {R.id.rtv_tip_report, R.id.rtv_tip_presence, R.id.rtv_tip_watch, R.id.rtv_tip_deal};
        for (int i = 0; i < tips.length; i++) {
            TextView tip = manage.findViewById(tips[i]);
            String count = String.valueOf(pending(tables[i]));
            await(() -> tip.isShown() && tip.getText().toString().equals(count));
        }
    }

    @Test
    public void reportsMadeValidOrInvalidMoveInTheAgentsLists() {
        // Status "0" puts a report in the review tab and "1" in the valid tab, which is where
        // detail() looks for each of the three below.
        ReportRows.report("韩先生", "13900000021", "0");
        ReportRows.report("蒋女士", "13900000022", "0");
        ReportRows.report("魏先生", "13900000023", "1");
        ResidentReportActivity reports = entry(logInAgain(RESIDENT), "报备审核", ResidentReportActivity.class);
        ResidentReportDetailActivity valid = detail(reports, ResidentReportReviewFragment.class, "韩先生", ResidentReportDetailActivity.class);
        // Validating takes two dialogs, a confirmation and then the success message, after which
        // the detail screen finishes itself.
        click(valid, R.id.btn_valid);
        answer("确认该报备有效？");
        answer("审核结果已提交成功！");
        assertTrue(valid.isFinishing());

        ResidentReportDetailActivity invalid = detail(reports, ResidentReportReviewFragment.class, "蒋女士", ResidentReportDetailActivity.class);
        click(invalid, R.id.btn_invalid);
        // No reason: the screen asks for one again.
        ShadowToast.reset();
        giveReason("");
        assertTrue(ShadowToast.showedToast("请填写报备无效原因"));
        giveReason("客户信息不实");
        answer("审核结果已提交成功！");

        // A valid report made invalid afterwards, from the menu.
        tab(reports, 1);
        ResidentReportDetailActivity later = detail(reports, ResidentReportValidFragment.class, "魏先生", ResidentReportDetailActivity.class);
        menu(later, "设置无效");
        giveReason("客户重复报备");
        answer("设置无效已提交成功！");

        // The agent's side shows the same rows with masked phones, keeping the first three and
        // last four digits, so 13900000021 reads 139****0021.
        MyReportManageActivity hub = hub(logInAgain(AGENT));
        MyReportActivity mine = list(hub, R.id.layout_report, MyReportActivity.class);
        tab(mine, 1);
        // The agent's report list mirrors the resident's tabs (1 valid, 2 invalid). Both invalid
        // routes, the review and the later menu action, land in tab 2.
        shows(rows(mine, MyReportValidFragment.class), "韩先生 139****0021");
        tab(mine, 2);
        shows(rows(mine, MyReportInvalidFragment.class), "蒋女士 139****0022", "魏先生 139****0023");
        // The valid report now waits for its arrival.
        shows(rows(list(hub, R.id.layout_presence, MyPresenceActivity.class), MyPresenceUnconfirmedFragment.class), "韩先生 139****0021");
    }

    @Test
    public void confirmedArrivalMadeInvalidShowsAsInvalid() {
        // stage("sign", id, "1") adds a confirmed arrival to the new report, so the report is
        // found under the confirmed tab (1) rather than the unconfirmed one.
        ReportRows.stage("sign", ReportRows.report("韩先生", "13900000021", "1"), "1");
        ResidentPresenceActivity arrivals = entry(logInAgain(RESIDENT), "到场审核", ResidentPresenceActivity.class);
        tab(arrivals, 1);
        ResidentPresenceDetailActivity arrival = detail(arrivals, ResidentPresenceConfirmedFragment.class, "韩先生", ResidentPresenceDetailActivity.class);
        menu(arrival, "设置无效");
        giveReason("客户未到场");
        answer("设置无效已提交成功！");

        // In the agent's arrival list, the invalid rows are on tab 2.
        MyPresenceActivity mine = list(hub(logInAgain(AGENT)), R.id.layout_presence, MyPresenceActivity.class);
        tab(mine, 2);
        shows(rows(mine, MyPresenceInvalidFragment.class), "韩先生 139****0021", "无效");
    }

    @Test
    public void viewingSheetsPassedOrRefusedMoveInTheAgentsLists() {
        // Each report gets a confirmed arrival and a viewing sheet with status "0", which puts it
        // in the viewing review tab that detail() searches.
        int passed = ReportRows.report("韩先生", "13900000021", "1");
        ReportRows.stage("sign", passed, "1");
        ReportRows.stage("look", passed, "0");
        int refused = ReportRows.report("蒋女士", "13900000022", "1");
        ReportRows.stage("sign", refused, "1");
        ReportRows.stage("look", refused, "0");
        ResidentWatchActivity viewings = entry(logInAgain(RESIDENT), "带看审核", ResidentWatchActivity.class);
        ResidentWatchDetailActivity pass = detail(viewings, ResidentWatchReviewFragment.class, "韩先生", ResidentWatchDetailActivity.class);
        click(pass, R.id.btn_valid);
        answer("确认该带看信息通过？");
        answer("审核结果已提交成功！");
        ResidentWatchDetailActivity refuse = detail(viewings, ResidentWatchReviewFragment.class, "蒋女士", ResidentWatchDetailActivity.class);
        // A refusal goes through the reason dialog, where a pass needed only the confirmation.
        click(refuse, R.id.btn_invalid);
        giveReason("带看单缺少客户签字");
        answer("审核结果已提交成功！");

        MyReportManageActivity hub = hub(logInAgain(AGENT));
        MyWatchActivity mine = list(hub, R.id.layout_watch, MyWatchActivity.class);
        // The agent's viewing list has passed sheets on tab 2 and refused ones on tab 3. The
        // refusal reason appears on the refused sheet's detail, prefixed with "无效理由：".
        tab(mine, 2);
        shows(rows(mine, MyWatchValidFragment.class), "韩先生 139****0021", "通过");
        tab(mine, 3);
        clickRow(rows(mine, MyWatchInvalidFragment.class), "蒋女士 139****0022");
        MyWatchDetailActivity detail = open(MyWatchDetailActivity.class);
        await(() -> texts(detail).contains("无效理由：带看单缺少客户签字"));
        // The passed viewing now waits for its deal.
        shows(rows(list(hub, R.id.layout_deal, MyDealActivity.class), MyDealUnsoldFragment.class), "韩先生 139****0021");
    }

    @Test
    public void dealRecordedOnItsDayOrMadeInvalid() {
        // Both reports go straight to a pending deal (status "0") with no arrival or viewing rows.
        int sold = ReportRows.report("韩先生", "13900000021", "1");
        ReportRows.stage("succeed", sold, "0");
        int lost = ReportRows.report("蒋女士", "13900000022", "1");
        ReportRows.stage("succeed", lost, "0");
        ResidentDealActivity deals = entry(logInAgain(RESIDENT), "成交审核", ResidentDealActivity.class);
        ResidentDealDetailActivity deal = detail(deals, ResidentDealUnsoldFragment.class, "韩先生", ResidentDealDetailActivity.class);
        // Waiting for the confirm button makes the first click happen only after the detail has
        // loaded.
        await(() -> deal.findViewById(R.id.btn_confirm).isShown());
        // The deal's day first.
        submit(deal, R.id.btn_confirm, "请先选择成交日期");
        click(deal, R.id.layout_deal_time_choice);
        // The picked date must be today's, because the agent's detail below is expected to show
        // LocalDate.now() in its ISO year-month-day form.
        pickShownDate();
        click(deal, R.id.btn_confirm);
        answer("审核成功");
        ResidentDealDetailActivity invalid = detail(deals, ResidentDealUnsoldFragment.class, "蒋女士", ResidentDealDetailActivity.class);
        // Making a deal invalid answers with the same "审核成功" message as recording it does.
        click(invalid, R.id.btn_invalid);
        giveReason("客户放弃购买");
        answer("审核成功");

        MyReportManageActivity hub = hub(logInAgain(AGENT));
        MyDealActivity mine = list(hub, R.id.layout_deal, MyDealActivity.class);
        tab(mine, 2);
        shows(rows(mine, MyDealInvalidFragment.class), "蒋女士 139****0022", "无效");
        tab(mine, 1);
        clickRow(rows(mine, MyDealSoldFragment.class), "韩先生 139****0021");
        MyDealDetailActivity detail = open(MyDealDetailActivity.class);
        // The sold deal's detail must name the resident who recorded it and carry today's date.
        await(() -> texts(detail).containsAll(Arrays.asList("审核人员：赵专员", LocalDate.now().toString())));
    }

    @Test
    public void reviewOfAReportReviewedMeanwhileIsRefused() {
        // The report is left in review status "0", so both screens show the validate and
        // invalidate buttons.
        int report = ReportRows.report("韩先生", "13900000021", "0");
        logInAgain(RESIDENT);
        // Two screens of the same report, as its notification opened them.
        tapNotification("{\"type\":\"7\",\"r_id\":" + report + "}");
        ResidentReportDetailActivity first = open(ResidentReportDetailActivity.class);
        tapNotification("{\"type\":\"7\",\"r_id\":" + report + "}");
        ResidentReportDetailActivity second = open(ResidentReportDetailActivity.class);
        // Both screens must load before either acts, so the second still shows the report as
        // unreviewed.
        await(() -> first.findViewById(R.id.btn_valid).isShown() && second.findViewById(R.id.btn_valid).isShown());
        click(first, R.id.btn_valid);
        answer("确认该报备有效？");
        answer("审核结果已提交成功！");
        // The second review reaches the server after the first has been accepted. The refusal
        // message is expected, and the screen must stay open rather than finish.
        click(second, R.id.btn_invalid);
        giveReason("客户信息不实");
        answer("该记录已审核，请刷新后查看");
        assertFalse(second.isFinishing());
    }

    @Test
    public void lostLoginLogsTheResidentOut() {
        MainActivity main = logInAgain(RESIDENT);
        // This invalidates RESIDENT's tokens on the test server, so the request made by opening a
        // list is answered as logged out.
        TestBackend.server().forgetTokens(RESIDENT);
        entry(main, "报备审核", ResidentReportActivity.class);
        // Waits for the user_login preference to read false. The default of true keeps an absent
        // key from passing.
        await(() -> !PrefUtils.getBoolean(RuntimeEnvironment.getApplication(), "user_login", true));
        assertTrue(ShadowToast.showedToast("您的登录已失效，请重新登录"));
    }

    @Test
    public void residentCommissionersAndTheProjectsTheyServe() {
        // No login here: the resident list is opened from the new-house page of a fresh start,
        // once its first city is picked.
        MainActivity main = launch();
        firstCity(main, "南宁");
        tap(fragment(main, IndexFragment.class), "新房");
        JiangLaiNewHouseActivity houses = open(JiangLaiNewHouseActivity.class);
        tap(houses.recyclerviewGrid, "驻场客服");
        ResidentCustActivity residents = open(ResidentCustActivity.class);
        RecyclerView list = residents.findViewById(R.id.recyclerView);
        // A resident row shows the name, the phone in parentheses and the served projects joined
        // by "、".
        shows(list, "赵专员", "(13800000004)", "青秀华府、西江名苑");
        // Agents are no resident commissioners.
        search(residents, "李经纪");
        // Searching for an agent must end with the list's end marker and no resident row, since
        // only resident commissioners are listed.
        await(() -> texts(list).contains("— 没有更多房源了 —") && !texts(list).contains("赵专员"));
        search(residents, "西江");
        clickRow(list, "赵专员");
        ResidentCustDetailActivity resident = open(ResidentCustDetailActivity.class);
        // The row passes the resident's id to the detail as a String extra named id.
        assertEquals("4", resident.getIntent().getStringExtra("id"));
        shows(resident.recyclerView, "青秀华府", "西江名苑");
        await(() -> texts(resident).contains("示例地产"));
        // Picking a district in the region filter narrows the served projects to those in it,
        // leaving only one of the two here.
        pick(resident.btnRegion, resident.lvRegion, "西乡塘区");
        await(() -> listed(resident.recyclerView).contains("西江名苑") && !listed(resident.recyclerView).contains("青秀华府"));

        // A project page's 驻场客服 row opens the same page.
        clickRow(houses.recyclerView, "西江名苑");
        // started() checks the intent without opening the screen. The same id extra shows that
        // both routes lead to the same resident.
        clickRow(open(JiangLaiNewHouseDetailActivity.class).rvServiceInfo, "赵专员");
        assertEquals("4", started(ResidentCustDetailActivity.class).getStringExtra("id"));
    }

    /** Taps the 我的 tab's grid entry: one of the resident's lists. */
    private static <T extends Activity> T entry(MainActivity main, String entry, Class<T> screen) {
        // Switches to tab 2 on every call, so the helper works even after other screens were
        // opened from main.
        tab(main, 2);
        clickRow(fragment(main, CenterFragment.class).findViewById(R.id.recyclerView), entry);
        return open(screen);
    }

    /** Waits until the first tab's badge shows this count. */
    private static void badge(Activity host, int count) {
        // The texts of the tab layout R.id.tl must include the count as a separate text; a count
        // of 2 needs the text "2".
        await(() -> texts(host.findViewById(R.id.tl)).contains(String.valueOf(count)));
    }

    /** Searches the host's tab for the customer (the rows show the agent) and opens the one row found. */
    private static <T extends Activity> T detail(FragmentActivity host, Class<? extends Fragment> tab, String client, Class<T> screen) {
        search(host, client);
        RecyclerView list = rows(host, tab);
        // The search by customer should leave only that report's row, so await keeps retrying
        // until exactly one agent row is listed.
        await(() -> Collections.frequency(listed(list), AGENT_ROW) == 1);
        clickRow(list, AGENT_ROW);
        T detail = open(screen);
        // Waits for a text starting with the customer's name, then （男） and the masked phone
        // prefix, which shows that the requested report has loaded.
        await(() -> texts(detail).stream().anyMatch(text -> text.startsWith(client + "（男）139****")));
        return detail;
    }

    /** Opens the toolbar's 更多操作 menu and taps this action. */
    private static void menu(Activity screen, String action) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // await waits until the toolbar menu has an item. Item 0 is then triggered directly, and
        // its dialog lists the actions to tap.
        await(() -> toolbar.getMenu().size() > 0);
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), action);
    }

    /** Types the reason into the shown reason dialog and submits it. */
    private static void giveReason(String reason) {
        // Keeps waiting while the latest dialog lacks the et_info field, so a confirmation or
        // other dialog shown first is not mistaken for the reason dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_info) != null);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_info)).setText(reason);
        // Submits with the positive button; an empty reason is refused by the screen, as the
        // invalid-report test shows.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> true);
    }
}
