/*
 * Runs the key-handling screens end to end under Robolectric, with one emulated app playing two
 * users by swapping the stored session between steps. Each test reaches a screen through hub and
 * entry, reads the QR code a screen draws with ZXing in code, and hands text back through scan or
 * scanned as the camera scanner would. tick advances the waiting screens' polling. The helpers
 * share per-test state: main is launched by the first as call, sessions holds each user's saved
 * preferences, waiting holds every controller show created, and heart is built on the first tick.
 * A step's user must be set with as before the tick whose requests should carry that user's token,
 * and each screen the app starts must be created with show before a tick can make it poll.
 */
package com.elrivio.ui;

import static android.os.Looper.getMainLooper;
import static com.elrivio.Screens.await;
import static com.elrivio.Screens.click;
import static com.elrivio.Screens.clickRow;
import static com.elrivio.Screens.fragment;
import static com.elrivio.Screens.gone;
import static com.elrivio.Screens.launch;
import static com.elrivio.Screens.list;
import static com.elrivio.Screens.listed;
import static com.elrivio.Screens.logIn;
import static com.elrivio.Screens.open;
import static com.elrivio.Screens.pick;
import static com.elrivio.Screens.row;
import static com.elrivio.Screens.settle;
import static com.elrivio.Screens.tab;
import static com.elrivio.Screens.texts;
import static com.elrivio.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrivio.R;
import com.elrivio.TestBackend;
import com.elrivio.service.HeartBeatService;
import com.elrivio.ui.fragment.CenterFragment;
import com.elrivio.ui.fragment.IndexFragment;
import com.elrivio.ui.fragment.KeyListCompFragment;
import com.elrivio.ui.fragment.KeyListProcFragment;
import com.elrivio.ui.fragment.KeyListShopFragment;
import com.elrivio.ui.fragment.KeyManCompFragment;
import com.elrivio.ui.fragment.KeyManProcFragment;
import com.elrivio.ui.fragment.KeyManShopFragment;
import com.elrivio.ui.fragment.KeyReviewCompFragment;
import com.elrivio.ui.fragment.KeyReviewProcFragment;
import com.elrivio.ui.fragment.KeySecCompFragment;
import com.elrivio.ui.fragment.KeySecProcFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The key jobs (钥匙管理 in the 我的 tab), each from the launcher's MainActivity against the backend
 * stand-in. Lending, returning and transferring take two phones: the test plays both by switching
 * the logged-in user between the steps, and the heart-beat service's ticks make the waiting
 * screens poll, each with the token of the user logged in at that tick.
 */
@RunWith(TestBackend.class)
@Config(qualifiers = "h1600dp")
public class KeyTest {
    /**
     * Mobile numbers of three seed users; as logs in with them, and the tests also expect them to
     * appear as text in rows and dialogs.
     */
    private static final String AGENT = "13800000002";
    private static final String MANAGER = "13800000003";
    private static final String SPECIALIST = "13800000006";

    /**
     * Launched by the first as call and reused for every later user switch, so a test must call
     * as, directly or through hub, before it taps tab(main, ...).
     */
    private MainActivity main;
    /**
     * Each user's whole preference set, copied right after that user's first login and keyed by
     * mobile number; as writes it back to switch to that user again without a new login.
     */
    private final Map<String, Map<String, ?>> sessions = new HashMap<>();
    /**
     * Controllers of every screen that show created, in creation order; tick walks them to tear
     * down any that have finished. Entries are never removed, and one already destroyed is skipped
     * because isDestroyed is then true.
     */
    private final List<ActivityController<? extends Activity>> waiting = new ArrayList<>();
    /**
     * Null until the first tick, which builds the service from the start intent the app issued;
     * later ticks use it only for the beat length.
     */
    private HeartBeatService heart;

    /**
     * A shop lend: the lend code's payload is decoded and checked, the agent applies, the manager
     * agrees, and one tick each, under the manager and then the agent, brings each phone to its
     * success page. The payload check compares boxed values, so qr_type, id and lend_uid must
     * parse as Integer and key_id must be the JSON string "101".
     */
    @Test
    public void shopLendsAKeyByItsQrCodeAndTheAgentGetsIt() throws Exception {
        KeyManageActivity manage = entry(hub(MANAGER), R.id.layout_key_man, KeyManageActivity.class);
        // The code image on the key's row, not the row itself, opens the lend code screen.
        row(list(manage, KeyManShopFragment.class), "钥匙编号：YS101").findViewById(R.id.img_code).performClick();
        KeyQrCodeLendActivity lend = show(KeyQrCodeLendActivity.class);
        JSONObject payload = JSON.parseObject(code(lend));
        assertEquals(Arrays.asList(0, 0, "101", 3), Arrays.asList(payload.get("qr_type"), payload.get("id"), payload.get("key_id"), payload.get("lend_uid")));

        KeyScanActivity agentHub = hub(AGENT);
        // apply returns with the manager logged in and the lend screen having polled once, which
        // is what raises the agreement dialog awaited next.
        KeyWaitActivity wait = apply(agentHub, lend, MANAGER);
        assertTrue(texts(wait).containsAll(Arrays.asList("钥匙编号：YS101", "凤岭小区", "3栋2单元1201", "房源编号：ES0001", "在售")));
        MaterialDialog ask = dialog("同意借钥匙给李经纪?");
        assertTrue(texts(ask.getCustomView()).containsAll(Arrays.asList(AGENT, "所属门店：青秀一部")));
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        // This tick, under the manager's token, is the lend screen's poll that learns of the
        // agreement and opens the success page.
        tick();
        KeySuccActivity lent = show(KeySuccActivity.class);
        assertTrue(texts(lent).containsAll(Arrays.asList("钥匙借出", "钥匙借出成功，请将钥匙交给李经纪~")));
        // The success page's result goes to the lend screen, which closes; returned then passes
        // the lend screen's result on, so the management list reloads with the key shown as lent.
        back(lent, lend);
        returned(lend, manage);
        assertTrue(texts(row(list(manage, KeyManShopFragment.class), "钥匙编号：YS101")).containsAll(Arrays.asList("已借出", "联系借用人")));

        // The agent's wait screen only sees the outcome on a poll made with the agent's token,
        // hence the switch before the tick.
        as(AGENT);
        tick();
        KeySuccActivity got = show(KeySuccActivity.class);
        assertTrue(texts(got).containsAll(Arrays.asList("钥匙借取", "借钥匙成功，请取走钥匙~")));
        back(got, wait);
        KeyListActivity mine = entry(agentHub, R.id.layout_key_list, KeyListActivity.class);
        // Tab 1 of the agent's key list holds the ongoing keys.
        tab(mine, 1);
        assertTrue(texts(row(list(mine, KeyListProcFragment.class), "钥匙编号：YS101")).contains("存放门店：民族大道店"));
    }

    /**
     * The lend starts from the key's detail screen rather than the row's code image; refusing
     * closes the lend screen with a toast, while the borrower's wait screen stays open and only
     * changes its status line.
     */
    @Test
    public void lenderRefusesFromTheKeyDetailAndTheBorrowerIsTold() throws Exception {
        KeyManageActivity manage = entry(hub(MANAGER), R.id.layout_key_man, KeyManageActivity.class);
        clickRow(list(manage, KeyManShopFragment.class), "钥匙编号：YS102");
        KeyDetailActivity detail = open(KeyDetailActivity.class);
        assertTrue(texts(detail).containsAll(Arrays.asList("凤岭小区", "民族大道店", "1栋1单元801", "CZ0001", "YS102")));
        click(detail, R.id.img_qr_code);
        KeyQrCodeLendActivity lend = show(KeyQrCodeLendActivity.class);

        KeyWaitActivity wait = apply(hub(AGENT), lend, MANAGER);
        dialog("同意借钥匙给李经纪?").getActionButton(DialogAction.NEGATIVE).performClick();
        // Cleared right before the tick so the toast checks see only what this tick's replies
        // raised.
        ShadowToast.reset();
        tick();
        await(() -> lend.isFinishing() && ShadowToast.showedToast("已拒绝对方的借钥匙申请"));

        as(AGENT);
        tick();
        await(() -> text(wait, R.id.tv_status).equals("对方拒绝了您的借钥匙申请"));
        assertFalse(wait.isFinishing());
    }

    /** The server refuses a lend code scanned by its own lender; a session ending while agreeing is left to the logout (code 1001). */
    @Test
    public void lendCodeRefusesItsOwnLenderAndGoesQuietWhenTheSessionEnds() throws Exception {
        // The manager scans the lend code with its own hub, so the application goes out under the
        // lender's own token.
        KeyScanActivity shopHub = hub(MANAGER);
        KeyManageActivity manage = entry(shopHub, R.id.layout_key_man, KeyManageActivity.class);
        row(list(manage, KeyManShopFragment.class), "钥匙编号：YS103").findViewById(R.id.img_code).performClick();
        KeyQrCodeLendActivity lend = show(KeyQrCodeLendActivity.class);
        scan(shopHub, code(lend));
        KeyWaitActivity own = show(KeyWaitActivity.class);
        ShadowToast.reset();
        // The wait screen's first poll carries the application, which the server refuses; the
        // screen closes with a toast.
        tick();
        await(() -> own.isFinishing() && ShadowToast.showedToast("不能向自己借钥匙"));

        KeyWaitActivity wait = apply(hub(AGENT), lend, MANAGER);
        MaterialDialog ask = dialog("同意借钥匙给李经纪?");
        // Dropping the manager's tokens on the server before agreeing makes the agreement and
        // every later request under the manager's stored session fail.
        TestBackend.server().forgetTokens(MANAGER);
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowToast.reset();
        tick();
        // Both phones' requests of this tick go with the lost token: each reply logs out.
        await(() -> ShadowToast.shownToastCount() == 2 && ShadowToast.showedToast("您的登录已失效，请重新登录"));
        // Besides the two logout toasts, no login prompt may show, and the lend screen is left
        // open.
        assertFalse(ShadowToast.showedToast("请先登录"));
        assertFalse(lend.isFinishing());
    }

    /**
     * A return: the agent shows a return code (qr_type 2), the shop scans and confirms it, and
     * each user's next tick brings the shop a confirmation dialog and the agent a success page;
     * the key then shows as lendable again in the shop's list.
     */
    @Test
    public void agentReturnsAKeyByQrCodeAndTheShopHasItAgain() throws Exception {
        KeyListActivity keys = entry(hub(AGENT), R.id.layout_key_list, KeyListActivity.class);
        tab(keys, 1);
        // The return entry in the ongoing row's menu opens the return code screen.
        KeyQrCodeReturnActivity back = menu(keys, "钥匙编号：YS104", "钥匙归还", KeyQrCodeReturnActivity.class);
        assertTrue(texts(back).contains("注：请到民族大道店出示以上二维码"));
        assertEquals(2, JSON.parseObject(code(back)).getIntValue("qr_type"));

        KeyScanActivity shopHub = hub(MANAGER);
        scan(shopHub, code(back));
        KeyWaitReturnActivity take = show(KeyWaitReturnActivity.class);
        assertTrue(texts(take).containsAll(Arrays.asList("钥匙编号：YS104", "凤岭小区", "3栋2单元1201", "房源编号：ES0001")));
        // The tick after tapping return lets the screen's request go out and its reply raise the
        // confirmation dialog.
        click(take, R.id.btn_return);
        tick();
        MaterialDialog taken = dialog("钥匙已收回");
        assertTrue(texts(taken.getView()).contains("归还成功"));
        taken.getActionButton(DialogAction.POSITIVE).performClick();
        // Acknowledging the dialog closes the shop's return screen.
        assertTrue(take.isFinishing());

        as(AGENT);
        tick();
        KeySuccActivity done = show(KeySuccActivity.class);
        assertTrue(texts(done).containsAll(Arrays.asList("钥匙归还", "钥匙归还成功，请把钥匙交还门店店员~")));
        // The success page's result closes the return code screen, whose own result then reloads
        // the agent's key list before ended checks it.
        back(done, back);
        returned(back, keys);
        ended(keys, "钥匙编号：YS104", "准时归还");

        // Restoring the manager's session lets the shop hub, still open, start its management
        // screen; the code image showing again on the row means the key is back in stock.
        as(MANAGER);
        KeyManageActivity manage = entry(shopHub, R.id.layout_key_man, KeyManageActivity.class);
        assertTrue(row(list(manage, KeyManShopFragment.class), "钥匙编号：YS104").findViewById(R.id.img_code).isShown());
    }

    /**
     * The key belongs to another shop, so the scan is refused on the shop's return screen and,
     * after the agent's own tick, the agent's code screen closes with the same message.
     */
    @Test
    public void returnShownAtAnotherShopFailsOnBothPhonesScannedFromTheHomeTab() throws Exception {
        KeyListActivity keys = entry(hub(AGENT), R.id.layout_key_list, KeyListActivity.class);
        tab(keys, 1);
        KeyQrCodeReturnActivity back = menu(keys, "钥匙编号：YS108", "钥匙归还", KeyQrCodeReturnActivity.class);
        assertTrue(texts(back).contains("注：请到东盟商务区店出示以上二维码"));

        as(MANAGER);
        // Tab 0 is the home tab; its scan icon starts the same scanner, so scanned can hand the
        // code over without going through a hub.
        tab(main, 0);
        click(fragment(main, IndexFragment.class), R.id.img_scan);
        scanned(code(back));
        KeyWaitReturnActivity take = show(KeyWaitReturnActivity.class);
        click(take, R.id.btn_return);
        ShadowToast.reset();
        tick();
        await(() -> text(take, R.id.tv_status).equals("该钥匙属于东盟商务区店，请到该门店归还"));
        as(AGENT);
        tick();
        await(() -> back.isFinishing() && ShadowToast.showedToast("该钥匙属于东盟商务区店，请到该门店归还"));
    }

    /**
     * A transfer from the agent's record of a held key: the transfer code has qr_type 1, id -1 and
     * lend_uid 2, and key_id is not checked here. The colleague applies, the agent agrees, both
     * success pages follow, and the results are chained back through the lend, record and list
     * screens.
     */
    @Test
    public void agentTransfersAKeyFromItsRecordToAColleague() throws Exception {
        KeyListActivity keys = entry(hub(AGENT), R.id.layout_key_list, KeyListActivity.class);
        tab(keys, 1);
        clickRow(list(keys, KeyListProcFragment.class), "钥匙编号：YS106");
        KeyRecordActivity record = open(KeyRecordActivity.class);
        row(record.findViewById(R.id.recyclerView), "李经纪从民族大道店领取钥匙");
        click(record, R.id.img_menu);
        pick(record, "钥匙转借");
        KeyQrCodeLendActivity lend = show(KeyQrCodeLendActivity.class);
        JSONObject payload = JSON.parseObject(code(lend));
        assertEquals(Arrays.asList(1, -1, 2), Arrays.asList(payload.get("qr_type"), payload.get("id"), payload.get("lend_uid")));

        KeyScanActivity colleagueHub = hub(MANAGER);
        // Here the manager is the borrower and the agent the lender, so apply ends with the agent
        // logged in.
        KeyWaitActivity wait = apply(colleagueHub, lend, AGENT);
        dialog("同意借钥匙给王店长?").getActionButton(DialogAction.POSITIVE).performClick();
        tick();
        KeySuccActivity given = show(KeySuccActivity.class);
        assertTrue(texts(given).containsAll(Arrays.asList("钥匙转借", "钥匙转借成功，请将钥匙交给王店长~")));
        back(given, lend);
        // Results are handed back one screen at a time, each closed screen to the one that started
        // it, until the key list reloads.
        returned(lend, record);
        returned(record, keys);
        ended(keys, "钥匙编号：YS106", "已转借");

        // The manager's wait screen learns of the agreement at a tick under the manager's token.
        as(MANAGER);
        tick();
        KeySuccActivity got = show(KeySuccActivity.class);
        assertTrue(texts(got).contains("借钥匙成功，请取走钥匙~"));
        back(got, wait);
        KeyListActivity his = entry(colleagueHub, R.id.layout_key_list, KeyListActivity.class);
        tab(his, 1);
        clickRow(list(his, KeyListProcFragment.class), "钥匙编号：YS106");
        // The new holder's record lists the transfer entry.
        row(open(KeyRecordActivity.class).findViewById(R.id.recyclerView), "王店长从李经纪处转借领取钥匙");
    }

    /**
     * Reads the agent's three key tabs without any tick: shop keys with their lend states, ongoing
     * keys with the overdue mark, and completed keys whose record has no menu. Each search is
     * awaited until the list holds the matching key and has dropped a non-matching one.
     */
    @Test
    public void keyListShowsTheCompanysKeysMineAndTheirRecordsWithSearch() {
        KeyListActivity keys = entry(hub(AGENT), R.id.layout_key_list, KeyListActivity.class);
        RecyclerView shop = list(keys, KeyListShopFragment.class);
        assertTrue(texts(row(shop, "钥匙编号：YS109")).containsAll(Arrays.asList("东盟商务区", "存放门店：东盟商务区店", "钥匙可借", "在租")));
        assertTrue(texts(row(shop, "钥匙编号：YS112")).containsAll(Arrays.asList("申请中", "联系借用人")));
        assertTrue(texts(row(shop, "钥匙编号：YS110")).contains("已借出"));
        type(keys, R.id.et_search, "东盟");
        await(() -> listed(shop).contains("钥匙编号：YS109") && !listed(shop).contains("钥匙编号：YS112"));
        clickRow(shop, "钥匙编号：YS109");
        KeyDetailActivity detail = open(KeyDetailActivity.class);
        assertTrue(texts(detail).containsAll(Arrays.asList("东盟商务区", "东盟商务区店", "1栋1单元1501", "XZ0041", "YS109")));
        // A key of another shop, opened from the agent's list, shows no lend code icon.
        assertFalse(detail.findViewById(R.id.img_qr_code).isShown());

        tab(keys, 1);
        RecyclerView ongoing = list(keys, KeyListProcFragment.class);
        assertTrue(texts(row(ongoing, "钥匙编号：YS110")).contains("已超时"));
        // The search field is looked up on the activity, and typing in it now filters the ongoing
        // tab.
        type(keys, R.id.et_search, "金湖");
        await(() -> listed(ongoing).contains("钥匙编号：YS110") && !listed(ongoing).contains("钥匙编号：YS104"));

        tab(keys, 2);
        RecyclerView done = list(keys, KeyListCompFragment.class);
        assertTrue(texts(row(done, "钥匙编号：YS111")).contains("超时归还"));
        clickRow(done, "钥匙编号：YS111");
        KeyRecordActivity record = open(KeyRecordActivity.class);
        row(record.findViewById(R.id.recyclerView), "钥匙由王店长收回至民族大道店");
        assertTrue(texts(record).containsAll(Arrays.asList("凤岭南苑", "1栋1单元601", "YS111", "民族大道店", "领取", "超时归还")));
        // A completed record offers no menu.
        assertFalse(record.findViewById(R.id.img_menu).isShown());
    }

    /**
     * The shop's own stock excludes other shops' keys, and a key's record shows every past
     * holding; the ongoing tab flags overdue keys and the completed tab shows each return's
     * timeliness.
     */
    @Test
    public void shopManagesItsOwnKeysWithTheirWholeHistory() {
        KeyManageActivity manage = entry(hub(MANAGER), R.id.layout_key_man, KeyManageActivity.class);
        RecyclerView stock = list(manage, KeyManShopFragment.class);
        assertTrue(texts(row(stock, "钥匙编号：YS112")).contains("申请中"));
        assertFalse(listed(stock).contains("钥匙编号：YS109"));
        clickRow(stock, "钥匙编号：YS110");
        RecyclerView history = open(KeyRecordActivity.class).findViewById(R.id.recyclerView);
        row(history, "王店长从民族大道店领取钥匙");
        row(history, "李经纪从民族大道店领取钥匙");

        tab(manage, 1);
        View out = row(list(manage, KeyManProcFragment.class), "钥匙编号：YS110");
        assertTrue(out.findViewById(R.id.time_out).isShown());
        tab(manage, 2);
        RecyclerView back = list(manage, KeyManCompFragment.class);
        assertTrue(texts(row(back, "钥匙编号：YS111")).contains("超时归还"));
        assertTrue(texts(row(back, "钥匙编号：YS101")).contains("准时归还"));
    }

    /**
     * A deal application goes from the agent's ongoing row to the manager's review list; confirm
     * passes one, ignore refuses another, and the agent's lists then show the sold key under
     * completed and the refused one still ongoing.
     */
    @Test
    public void dealApplicationIsPassedOrRefusedByTheShopManager() {
        KeyListActivity keys = entry(hub(AGENT), R.id.layout_key_list, KeyListActivity.class);
        tab(keys, 1);
        RecyclerView ongoing = list(keys, KeyListProcFragment.class);
        row(ongoing, "钥匙编号：YS105").findViewById(R.id.img_menu).performClick();
        pick(keys, "成交申请");
        MaterialDialog deal = dialog("钥匙编号：YS105");
        assertTrue(texts(deal.getCustomView()).containsAll(Arrays.asList("南湖名都", "在租", "李经纪", AGENT, "民族大道店")));
        ShadowToast.reset();
        // tv_confirm lives in the dialog's custom view, not among its action buttons.
        deal.getCustomView().findViewById(R.id.tv_confirm).performClick();
        await(() -> ShadowToast.showedToast("成交申请已提交，请等待店长审批"));
        View applied = row(ongoing, "钥匙编号：YS105");
        assertTrue(texts(applied).contains("审批中"));
        // Once applied, tapping the row's menu again gives a pending toast.
        applied.findViewById(R.id.img_menu).performClick();
        assertTrue(ShadowToast.showedToast("成交申请中，请耐心等待！"));

        KeyScanActivity shopHub = hub(MANAGER);
        KeyReviewActivity review = entry(shopHub, R.id.layout_key_review, KeyReviewActivity.class);
        RecyclerView pending = list(review, KeyReviewProcFragment.class);
        assertTrue(texts(row(pending, "钥匙编号：YS105")).containsAll(Arrays.asList("南湖名都", "李经纪", AGENT, "民族大道店", "在租")));
        // Counts rows whose text starts with the key number label, so two listed applications must
        // give a badge reading "2".
        long applications = listed(pending).stream().filter(text -> text.startsWith("钥匙编号：")).count();
        // The badge on the manager's hub must match the count of pending rows.
        await(() -> text(shopHub, R.id.rtv_tip).equals(String.valueOf(applications)));
        // YS105 is passed with the confirm view and YS107 refused with the ignore view; audit
        // awaits each reply toast and the row's removal.
        audit(pending, "钥匙编号：YS105", R.id.tv_confirm, "通过该钥匙成交申请", "已通过");
        audit(pending, "钥匙编号：YS107", R.id.tv_ignore, "拒绝该钥匙成交申请", "已拒绝");
        tab(review, 1);
        RecyclerView decided = list(review, KeyReviewCompFragment.class);
        assertTrue(texts(row(decided, "钥匙编号：YS105")).contains("已通过"));
        assertTrue(texts(row(decided, "钥匙编号：YS107")).contains("已拒绝"));

        // Only the session is switched back; the agent's key list, still open, is read by changing
        // tabs.
        as(AGENT);
        tab(keys, 2);
        assertTrue(texts(row(list(keys, KeyListCompFragment.class), "钥匙编号：YS105")).contains("钥匙成交"));
        tab(keys, 1);
        assertTrue(texts(row(ongoing, "钥匙编号：YS107")).contains("审批拒绝"));
        assertFalse(listed(ongoing).contains("钥匙编号：YS105"));
    }

    /**
     * The specialist's key management entry opens a different screen from the hub the other users
     * get, so hub, which waits for KeyScanActivity, cannot be used here.
     */
    @Test
    public void keySpecialistSeesWhoHoldsEachKeyAndWhatCameBack() {
        as(SPECIALIST);
        tab(main, 2);
        clickRow(fragment(main, CenterFragment.class).findViewById(R.id.recyclerView), "钥匙管理");
        KeySecActivity sec = open(KeySecActivity.class);
        // The notify icon is hidden for this user.
        assertFalse(sec.findViewById(R.id.img_notify).isShown());
        RecyclerView out = list(sec, KeySecProcFragment.class);
        View overdue = row(out, "1栋1单元201");
        assertTrue(texts(overdue).containsAll(Arrays.asList("金湖广场", "李经纪", AGENT, "民族大道店")));
        assertTrue(overdue.findViewById(R.id.time_out).isShown());
        // After typing and tapping cancel, the row at another address is expected to be absent
        // from the list.
        type(sec, R.id.et_search, "金湖");
        click(sec, R.id.tv_cancle);
        gone(out, "3栋2单元1201");
        clickRow(out, "1栋1单元201");
        row(open(KeyRecordActivity.class).findViewById(R.id.recyclerView), "李经纪从民族大道店领取钥匙");

        tab(sec, 1);
        RecyclerView back = list(sec, KeySecCompFragment.class);
        assertTrue(row(back, "1栋1单元601").findViewById(R.id.time_out).isShown());
        assertTrue(texts(row(back, "1栋1单元201")).contains("王店长"));
    }

    /**
     * Makes this seed user the logged-in one, as on its own phone (once the other phone's requests
     * are answered): logs in from the 我的 tab the first time, later restores its session.
     */
    private void as(String mobile) {
        settle();
        // The preference file holding the app's session; rewriting it is how the user is switched.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("elrivio_prefs", Context.MODE_PRIVATE);
        if (main == null) {
            main = launch();
        }
        Map<String, ?> session = sessions.get(mobile);
        // First visit: the login flag is cleared so logIn sees a logged-out app, then every
        // preference is snapshotted as this user's session.
        if (session == null) {
            tab(main, 0);
            prefs.edit().putBoolean("user_login", false).commit();
            logIn(main, mobile);
            // A copy is kept so later writes to the preferences do not alter the snapshot.
            sessions.put(mobile, new HashMap<>(prefs.getAll()));
            return;
        }
        // clear drops whatever the previous user left; Android applies clear before the puts at
        // commit whatever the call order, so the restored entries survive it.
        SharedPreferences.Editor editor = prefs.edit().clear();
        for (Map.Entry<String, ?> entry : session.entrySet()) {
            if (entry.getValue() instanceof String) {
                editor.putString(entry.getKey(), (String) entry.getValue());
            } else if (entry.getValue() instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) entry.getValue());
            } else {
                editor.putInt(entry.getKey(), (Integer) entry.getValue());
            }
        }
        // commit writes synchronously, so the app reads the new session at once.
        editor.commit();
    }

    /** This user's key hub: 我的 tab, 钥匙管理. */
    private KeyScanActivity hub(String mobile) {
        // Each call switches users first, so hub(MANAGER) followed by hub(AGENT) leaves the agent
        // logged in with both hubs open.
        as(mobile);
        // Tab 2 holds the centre fragment whose list has the key management row.
        tab(main, 2);
        clickRow(fragment(main, CenterFragment.class).findViewById(R.id.recyclerView), "钥匙管理");
        return open(KeyScanActivity.class);
    }

    private static <T extends Activity> T entry(KeyScanActivity hub, int entry, Class<T> screen) {
        // Taps the hub's entry by view id and waits for that screen, so the caller names the
        // screen it expects that entry to start.
        click(hub, entry);
        return open(screen);
    }

    /** Taps the menu of the ongoing key's row and picks the entry. */
    private <T extends Activity> T menu(KeyListActivity keys, String key, String entry, Class<T> screen) {
        row(list(keys, KeyListProcFragment.class), key).findViewById(R.id.img_menu).performClick();
        pick(keys, entry);
        return show(screen);
    }

    /** The key has left the agent's 进行中 list (reloaded) and shows in 已完成 with this outcome. */
    private static void ended(KeyListActivity keys, String key, String outcome) {
        // The ongoing tab is checked before switching, so the list must already have reloaded from
        // a returned result.
        gone(list(keys, KeyListProcFragment.class), key);
        tab(keys, 2);
        assertTrue(texts(row(list(keys, KeyListCompFragment.class), key)).contains(outcome));
    }

    /**
     * The borrower (logged in) scans the lend code from its hub and applies at a tick; at the next
     * tick, the lender's, the lend screen learns of it.
     */
    private KeyWaitActivity apply(KeyScanActivity borrowerHub, KeyQrCodeLendActivity lend, String lender) throws Exception {
        // Trace: the scan opens the wait screen; the first tick, under the borrower, sends the
        // application; the status line confirms it; then the lender is restored and a second tick
        // lets the lend screen's poll see the application.
        scan(borrowerHub, code(lend));
        KeyWaitActivity wait = show(KeyWaitActivity.class);
        tick();
        await(() -> text(wait, R.id.tv_status).equals("申请钥匙成功，等待对方同意..."));
        as(lender);
        tick();
        return wait;
    }

    /** Waits for the app to start this screen, then creates it; it is destroyed once it closes, as the system would. */
    private <T extends Activity> T show(Class<T> type) {
        // A one-element array, since the lambda cannot assign a local variable.
        Intent[] next = {null};
        await(() -> {
            // Drains started intents until one names this class; any screen started before the
            // match is dropped unless it was shown earlier.
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (type.getName().equals(started.getComponent().getClassName())) {
                    next[0] = started;
                    return true;
                }
            }
            return false;
        });
        // setup runs create, start and resume with the app's own intent, so extras the app put
        // there reach the screen.
        ActivityController<T> screen = Robolectric.buildActivity(type, next[0]).setup();
        // Recorded so tick can destroy it once it has finished.
        waiting.add(screen);
        return screen.get();
    }

    /**
     * One beat of the heart-beat service that the waiting screens started (created at the first
     * beat): its ACTION_POOL_KEY makes each open key screen send its request.
     */
    private void tick() {
        // Screens that have finished are destroyed before the beat, as the system would after
        // finish.
        for (ActivityController<? extends Activity> screen : waiting) {
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
                screen.destroy();
            }
        }
        if (heart == null) {
            Intent start;
            // The service intent may follow others the app started; the loop skips those and fails
            // if none is a heart-beat start.
            do {
                start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
                assertNotNull("the heart beat was not started", start);
            } while (!HeartBeatService.class.getName().equals(start.getComponent().getClassName()));
            // create runs the service's setup, and idling the main looper then runs what that
            // posted, making up the first beat.
            heart = Robolectric.buildService(HeartBeatService.class, start).create().get();
            shadowOf(getMainLooper()).idle();
        } else {
            // Advancing the clock by one heart-beat interval runs every task due within it, so
            // each later call is one more beat.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(heart.getHeartBeatMillis()));
        }
    }

    /** The text of the QR code that the screen shows, read as a scanner would (a whole, upright code: ZXing's finder alone misses some). */
    private static String code(Activity screen) throws Exception {
        // Assumes the qr_code view holds a BitmapDrawable; any other drawable throws
        // ClassCastException.
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.qr_code)).getDrawable()).getBitmap();
        // One ARGB int per pixel, read row by row with the width as stride; a 400 by 400 image
        // gives 160000 entries.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        // PURE_BARCODE tells the reader the image is only the code, so it skips searching for
        // finder patterns; a failed decode throws and fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    private static void scan(KeyScanActivity hub, String text) {
        click(hub, R.id.scan);
        scanned(text);
    }

    /** Hands the scanned text to the app, as the scanner that the last tap started does. */
    private static void scanned(String text) {
        ScanResult result = new ScanResult();
        result.setContent(text);
        // The callback is the one the app registered with the QrManager singleton when the scanner
        // was last started, so a scan tap must come first.
        QrManager.getInstance().getResultCallback().onScanSuccess(result);
    }

    /** Waits for a shown dialog with this text. */
    private static MaterialDialog dialog(String text) {
        // Only the most recent dialog is checked, and its whole decor view is searched, so the
        // text may be its title, content or custom view.
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the row's button, confirms and waits for the reply, after which the row leaves the list. */
    private static void audit(RecyclerView pending, String key, int button, String question, String reply) {
        // button picks the decision: the row's confirm or ignore view.
        row(pending, key).findViewById(button).performClick();
        // Reset before confirming so only this reply's toast counts.
        ShadowToast.reset();
        dialog(question).getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> ShadowToast.showedToast(reply));
        gone(pending, key);
    }

    /** Taps 返回 on the success page, whose result the waiting screen gets. */
    private static void back(KeySuccActivity done, Activity caller) {
        click(done, R.id.btn_back);
        returned(done, caller);
        // The caller must close in response to the success page's result.
        assertTrue(caller.isFinishing());
    }

    /** Hands the result of the closed screen to the screen that started it, as the system does. */
    private static void returned(Activity closed, Activity caller) {
        assertTrue(closed.isFinishing());
        // The caller gets the intent the closed screen was started with, its result code and its
        // result intent, which Robolectric matches to the caller's pending request.
        shadowOf(caller).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        await(() -> true);
    }

    private static String text(Activity screen, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
