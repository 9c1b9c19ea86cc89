/*
 * Covers the commission screens and the order query. afterLogin taps 我要委托 while logged out, logs
 * in user 1 through LoginActivity, hands the login result back to MainActivity and returns the
 * intent started for CommiActivity. The commission test builds CommiActivity from that intent,
 * adds a sale commission through CommiRoomActivity, then deletes it from the list. The two
 * order-query tests reach OrderQueryActivity from the home grid and from the 我的 tab, and check a
 * found and an unknown order number.
 */
package com.elrivio.ui;

import static com.elrivio.Screens.await;
import static com.elrivio.Screens.click;
import static com.elrivio.Screens.tap;
import static com.elrivio.Screens.firstCity;
import static com.elrivio.Screens.fragment;
import static com.elrivio.Screens.launch;
import static com.elrivio.Screens.logIn;
import static com.elrivio.Screens.open;
import static com.elrivio.Screens.started;
import static com.elrivio.Screens.submit;
import static com.elrivio.Screens.tab;
import static com.elrivio.Screens.texts;
import static com.elrivio.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elrivio.R;
import com.elrivio.TestBackend;
import com.elrivio.ui.fragment.CenterFragment;
import com.elrivio.ui.fragment.IndexFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My commissions (grid 我要委托) and the order query (grid 办单查询, 我的 tab 办单进度). */
@RunWith(TestBackend.class)
public class CommissionTest {

    /** Taps 我要委托 logged out: refused until user 1 logs in, then the commissions screen is started. */
    static Intent afterLogin(MainActivity main) {
        ShadowToast.reset();
        tap(fragment(main, IndexFragment.class), "我要委托");
        assertTrue(ShadowToast.showedToast("请先登录后进行委托"));
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_pass, "123456");
        submit(login, R.id.btn_login, null);
        // The login screen's result is delivered to main by hand, so that main goes on to start
        // CommiActivity.
        shadowOf(main).receiveResult(login.getIntent(), 1, null);
        return started(CommiActivity.class);
    }

    @Test
    public void commissionEnteredAfterLoginIsListedThenDeleted() {
        MainActivity main = launch();
        firstCity(main, "南宁");
        // Robolectric records started activities without running them, so the test builds
        // CommiActivity from the recorded intent.
        CommiActivity mine = Robolectric.buildActivity(CommiActivity.class, afterLogin(main)).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // User 1's existing rental commission is listed before any new one is added.
        await(() -> texts(list).containsAll(Arrays.asList("小区：凤岭小区", "出租", "期望租金：2500元")));

        click(mine, R.id.btn_coomi);
        CommiRoomActivity room = open(CommiRoomActivity.class);
        // With nothing typed the community-name message comes first; once community, address and
        // area are filled, the price is the next field asked for.
        submit(room, R.id.btn_apply, "请输入小区名称");
        type(room, R.id.et_commu, "西大花园");
        type(room, R.id.et_addr, "大学东路66号5栋302");
        type(room, R.id.et_area, "89");
        submit(room, R.id.btn_apply, "请输入期望售价");
        type(room, R.id.et_price, "150");
        type(room, R.id.et_name, "张用户");
        type(room, R.id.et_phone, "13800000001");
        // With price, name and phone filled, the submit succeeds and a confirmation dialog
        // appears.
        submit(room, R.id.btn_apply, "委托提交成功");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(room.isFinishing());
        // The result is returned to the list screen by hand so the list reloads; the await then
        // finds the new row.
        shadowOf(mine).receiveResult(room.getIntent(), 0, null);
        // The typed 150 is shown as 150万元 and the typed 89 as 89㎡.
        await(() -> texts(list).containsAll(Arrays.asList("小区：西大花园", "出售", "期望售价：150万元", "面积：89㎡")));

        // The new commission is the first row, as the next line asserts, so its delete button is
        // the one pressed.
        View row = list.getChildAt(0);
        assertEquals("小区：西大花园", ((TextView) row.findViewById(R.id.commu)).getText().toString());
        row.findViewById(R.id.tv_del).performClick();
        // Toasts are cleared between the delete click and the confirmation, so only the toast from
        // the delete itself can match.
        ShadowToast.reset();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> ShadowToast.showedToast("删除成功"));
        assertFalse(texts(list).contains("小区：西大花园"));
        // Only the new commission is gone; the older one stays listed.
        assertTrue(texts(list).contains("小区：凤岭小区"));
    }

    @Test
    public void orderQueryShowsTheProgressOfAKnownOrder() {
        MainActivity main = launch();
        tap(fragment(main, IndexFragment.class), "办单查询");
        OrderQueryActivity query = open(OrderQueryActivity.class);
        // An empty order number is refused with its own message.
        submit(query, R.id.btn_query, "请输入办单单号");

        type(query, R.id.et_order, "BD2026030001");
        click(query, R.id.btn_query);
        TextView result = query.findViewById(R.id.tv_result);
        // The result text arrives later, so the test waits for the progress line and then checks
        // the header lines in order.
        await(() -> result.getText().toString().contains("进度：网签已完成，等待贷款审批"));
        assertTrue(result.getText().toString().startsWith("单号：BD2026030001\n客户：陈先生\n办单人：李经纪"));
    }

    @Test
    public void orderQueryFromTheMeTabSaysWhenNoneIsFound() {
        MainActivity main = launch();
        logIn(main, "13800000001");
        tab(main, 2);
        // Reaches the same query screen from the 我的 tab, this time logged in.
        tap(fragment(main, CenterFragment.class), "办单进度");
        OrderQueryActivity query = open(OrderQueryActivity.class);
        type(query, R.id.et_order, "BD2026039999");
        submit(query, R.id.btn_query, "未查询到该单号的办单信息");
        // An unknown number leaves the result text empty.
        assertEquals("", ((TextView) query.findViewById(R.id.tv_result)).getText().toString());
    }
}
