/*
 * Shows an agent's bookings, fetched from the bookings endpoint, as a paged list and lets the
 * agent act on each one. onCreate binds views, sets up the bar and list, then requests page 1.
 * Each successful reply in MyStringCallBack turns rows into MultipleItem entries keyed by typeid,
 * hands them to FangListUtil.resUI and advances page; scrolling to the end requests the next page
 * with the same counter. items is shared by the adapter, the click handlers and both callbacks, so
 * click positions index straight into it. Tapping a row opens the detail screen for its typeid,
 * and child views expand a row, dial the contact or confirm the booking, which
 * ConfirmStringCallBack then marks with status 1.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.ReserAgentResData;
import com.elrivio.realm.ReserAgentRealm;
import com.elrivio.ui.adapter.MultipleItem;
import com.elrivio.ui.adapter.ReserAgentAdapter;
import com.elrivio.util.FangDetailUtil;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.FangUtil;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.TimeFormatUtil;
import com.elrivio.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as load-more, row-click, child-click and empty-view click listener itself, so all list
 * input is handled on this one instance.
 */
public class ReserAgentActivity extends BaseActivity implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Rows shown by the adapter; every handler reads a row by adapter position from here, so its
     * order must match what is on screen.
     */
    private List<MultipleItem> items;
    /**
     * Next page number to request. It starts at 1, is sent as page_no and grows only after a code
     * 200 reply, so a failed or rejected request retries the same page.
     */
    private int page = 1;
    private BaseQuickAdapter adapter;
    /**
     * Shown when a failed load leaves no rows; taps on it retry through onClick.
     */
    private View emptyView;
    /**
     * Handed to resUI on each successful load.
     */
    private View noMoreDataView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * items is created before onCreate and never reassigned, so the adapter built in
     * initRecyclerView and both callbacks work on the same non-null list.
     */
    public ReserAgentActivity() {
        items = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_reserve);
        // Must follow setContentView and precede the init calls, because they use toolbar,
        // recyclerView and refreshLayout, which stay null until bound.
        ButterKnife.bind(this);
        initStatusBarAndToolbar();
        initRecyclerView();
        // First request goes out with page 1, since nothing has advanced it yet.
        refreshData();
    }

    /**
     * 初始化状态栏和Toolbar
     */
    private void initStatusBarAndToolbar() {
        // Colours the status bar like the toolbar with dark icons and fits the layout to the
        // system windows.
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        toolbar.setTitle("客户预约");
        toolbar.setAlpha(1);
        // The navigation icon closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        // Both helper views are built against recyclerView, so this needs the bound view.
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Scrolling to the end calls onLoadMore, which fetches whatever page currently holds.
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new ReserAgentAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // Tapping the empty view re-enables load more and repeats the request; see onClick.
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, this);
    }

    private void refreshData() {
        // Shows the loading layout while the request is out; a non-200 reply with no rows replaces
        // it with emptyView.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> params = new HashMap<>();
        params.put("page_no", page);
        // Fixed page size of 20; the reply's count and the current page go to resUI to decide what
        // comes next.
        params.put("page_num", 20);
        // The reply goes to MyStringCallBack, which advances page only on success.
        KeyListUtil.get(this, "/v1/agent/bookings", params, new MyStringCallBack());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MultipleItem item = items.get(position);
        // Final so the dialog callback below can read it after this method returns.
        final ReserAgentRealm reserAgentRealm = (ReserAgentRealm) item.getRealmObject();
        switch (view.getId()) {
            case R.id.layout_review:
                // Flips the expanded state and redraws the list so the adapter rebinds this row;
                // the set calls put back the same objects.
                reserAgentRealm.setExpand(!reserAgentRealm.isExpand());
                item.setRealmObject(reserAgentRealm);
                items.set(position, item);
                adapter.setNewData(items);
                break;
            case R.id.img2:
                // Passes the booking's name and phone to FangDetailUtil.tel.
                FangDetailUtil.tel(this, reserAgentRealm.getName(), reserAgentRealm.getPhone());
                break;
            case R.id.btn_confirm:
                // Posts the booking only after the positive button is pressed; the negative button
                // has no callback.
                new MaterialDialog.Builder(this)
                        .contentColorRes(R.color.black)
                        .content("确认已带看？")
                        .positiveColorRes(R.color.main_color)
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                JSONObject params = new JSONObject();
                                // If getId returns a String, Integer.valueOf parses it, and a
                                // non-numeric value throws NumberFormatException before any
                                // request.
                                params.put("id", Integer.valueOf(reserAgentRealm.getId()));
                                // The position travels with the callback so the reply updates the
                                // same row.
                                KeyListUtil.post(this, "/v1/agent/bookings", params, new ConfirmStringCallBack(position));
                            }
                        })
                        .negativeColorRes(R.color.main_color)
                        .negativeText("取消")
                        .show();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MultipleItem item = items.get(position);
        ReserAgentRealm reserAgentRealm = (ReserAgentRealm) item.getRealmObject();
        LogUtil.e("tag", "类型ID: " + reserAgentRealm.getTypeid());
        switch (reserAgentRealm.getTypeid()) {
            case 1:
                jumpNewHouseActivity(reserAgentRealm);
                break;
            case 2:
                jumpSecHouseActivity(reserAgentRealm);
                break;
            case 3:
                jumpRentHouseActivity(reserAgentRealm);
                break;
            case 4:
                jumpBuildSellActivity(reserAgentRealm);
                break;
            case 5:
                jumpBuildRentActivity(reserAgentRealm);
                break;
            case 6:
                jumpShopSellActivity(reserAgentRealm);
                break;
            case 7:
                jumpShopRentActivity(reserAgentRealm);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        refreshData();
    }

    @Override
    public void onClick(View v) {
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    private void jumpNewHouseActivity(ReserAgentRealm reserAgentRealm) {
        Intent intent = new Intent(this, NewHouseDetailActivity.class);
        intent.putExtra("id", reserAgentRealm.getHouse_id());
        intent.putExtra("title", reserAgentRealm.getTitle());
        // price goes out as returned with no unit suffix, unlike the other jump methods, which
        // append one to a string.
        intent.putExtra("price", reserAgentRealm.getPrice());
        intent.putExtra("img", reserAgentRealm.getImg());
        intent.putExtra("marks", reserAgentRealm.getBiaoqian());
        intent.putExtra("isdujia", reserAgentRealm.getIsdujia());
        // region here comes from FangUtil.getRegion with city and area only, while the other
        // screens use FangListUtil.getAddress, which also takes the road name.
        intent.putExtra("region", FangUtil.getRegion(reserAgentRealm.getCity_name(), reserAgentRealm.getArea_name()));
        startActivity(intent);
    }

    private void jumpSecHouseActivity(ReserAgentRealm reserAgentRealm) {
        Intent intent = new Intent(this, SecHouseDetailActivity.class);
        intent.putExtra("id", reserAgentRealm.getHouse_id());
        intent.putExtra("title", reserAgentRealm.getTitle());
        // fang_type is built by FangListUtil.calFangType from room, ting and wei.
        intent.putExtra("fang_type", FangListUtil.calFangType(reserAgentRealm.getRoom(), reserAgentRealm.getTing(), reserAgentRealm.getWei()));
        // Concatenation turns the number into a String extra with the unit appended, e.g. mianji
        // 89 gives "89㎡".
        intent.putExtra("area", reserAgentRealm.getMianji() + "㎡");
        intent.putExtra("addr", reserAgentRealm.getEstate_name());
        // Same pattern for total_price, e.g. 120 becomes "120万元".
        intent.putExtra("total_price", reserAgentRealm.getTotal_price() + "万元");
        intent.putExtra("price", reserAgentRealm.getPrice() + "元/平");
        intent.putExtra("marks", reserAgentRealm.getBiaoqian());
        intent.putExtra("img", reserAgentRealm.getImg());
        intent.putExtra("isdujia", reserAgentRealm.getIsdujia());
        startActivity(intent);
    }

    /**
     * Same extras as jumpSecHouseActivity except no total_price or addr, a per-month price suffix,
     * and an address built from city, area and road name.
     */
    private void jumpRentHouseActivity(ReserAgentRealm reserAgentRealm) {
        Intent intent = new Intent(this, RentHouseDetailActivity.class);
        intent.putExtra("id", reserAgentRealm.getHouse_id());
        intent.putExtra("title", reserAgentRealm.getTitle());
        intent.putExtra("fang_type", FangListUtil.calFangType(reserAgentRealm.getRoom(), reserAgentRealm.getTing(), reserAgentRealm.getWei()));
        intent.putExtra("area", reserAgentRealm.getMianji() + "㎡");
        intent.putExtra("price", reserAgentRealm.getPrice() + "元/月");
        intent.putExtra("marks", reserAgentRealm.getBiaoqian());
        intent.putExtra("img", reserAgentRealm.getImg());
        intent.putExtra("isdujia", reserAgentRealm.getIsdujia());
        intent.putExtra("address", FangListUtil.getAddress(reserAgentRealm.getCity_name(), reserAgentRealm.getArea_name(), reserAgentRealm.getRoad_name()));
        startActivity(intent);
    }

    /**
     * No fang_type here; the address from city, area and road goes under the key region.
     */
    private void jumpBuildSellActivity(ReserAgentRealm reserAgentRealm) {
        Intent intent = new Intent(this, BuildSellDetailActivity.class);
        intent.putExtra("id", reserAgentRealm.getHouse_id());
        intent.putExtra("title", reserAgentRealm.getTitle());
        intent.putExtra("area", reserAgentRealm.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(reserAgentRealm.getCity_name(), reserAgentRealm.getArea_name(), reserAgentRealm.getRoad_name()));
        intent.putExtra("total_price", reserAgentRealm.getTotal_price() + "万元");
        intent.putExtra("price", reserAgentRealm.getPrice() + "元/平");
        intent.putExtra("marks", reserAgentRealm.getBiaoqian());
        intent.putExtra("img", reserAgentRealm.getImg());
        intent.putExtra("isdujia", reserAgentRealm.getIsdujia());
        startActivity(intent);
    }

    /**
     * Mirrors jumpBuildSellActivity without total_price and with the per-month price suffix.
     */
    private void jumpBuildRentActivity(ReserAgentRealm reserAgentRealm) {
        Intent intent = new Intent(this, BuildRentDetailActivity.class);
        intent.putExtra("id", reserAgentRealm.getHouse_id());
        intent.putExtra("title", reserAgentRealm.getTitle());
        intent.putExtra("area", reserAgentRealm.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(reserAgentRealm.getCity_name(), reserAgentRealm.getArea_name(), reserAgentRealm.getRoad_name()));
        intent.putExtra("price", reserAgentRealm.getPrice() + "元/月");
        intent.putExtra("marks", reserAgentRealm.getBiaoqian());
        intent.putExtra("img", reserAgentRealm.getImg());
        intent.putExtra("isdujia", reserAgentRealm.getIsdujia());
        startActivity(intent);
    }

    /**
     * Sends the same extras as jumpBuildSellActivity, only to ShopSellDetailActivity.
     */
    private void jumpShopSellActivity(ReserAgentRealm reserAgentRealm) {
        Intent intent = new Intent(this, ShopSellDetailActivity.class);
        intent.putExtra("id", reserAgentRealm.getHouse_id());
        intent.putExtra("title", reserAgentRealm.getTitle());
        intent.putExtra("area", reserAgentRealm.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(reserAgentRealm.getCity_name(), reserAgentRealm.getArea_name(), reserAgentRealm.getRoad_name()));
        intent.putExtra("total_price", reserAgentRealm.getTotal_price() + "万元");
        intent.putExtra("price", reserAgentRealm.getPrice() + "元/平");
        intent.putExtra("marks", reserAgentRealm.getBiaoqian());
        intent.putExtra("img", reserAgentRealm.getImg());
        intent.putExtra("isdujia", reserAgentRealm.getIsdujia());
        startActivity(intent);
    }

    /**
     * Sends the same extras as jumpBuildRentActivity, only to ShopRentDetailActivity.
     */
    private void jumpShopRentActivity(ReserAgentRealm reserAgentRealm) {
        Intent intent = new Intent(this, ShopRentDetailActivity.class);
        intent.putExtra("id", reserAgentRealm.getHouse_id());
        intent.putExtra("title", reserAgentRealm.getTitle());
        intent.putExtra("area", reserAgentRealm.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(reserAgentRealm.getCity_name(), reserAgentRealm.getArea_name(), reserAgentRealm.getRoad_name()));
        intent.putExtra("price", reserAgentRealm.getPrice() + "元/月");
        intent.putExtra("marks", reserAgentRealm.getBiaoqian());
        intent.putExtra("img", reserAgentRealm.getImg());
        intent.putExtra("isdujia", reserAgentRealm.getIsdujia());
        startActivity(intent);
    }

    /**
     * Handles list replies for refreshData; page moves forward only on a code 200 reply.
     */
    private class MyStringCallBack extends StringCallback {

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // Stops the load-more spinner before FangListUtil.errorMulti updates the list or empty
            // view.
            refreshLayout.finishLoadMore();
            FangListUtil.errorMulti(ReserAgentActivity.this, items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            // The body is parsed as BaseRes first; only code 200 means data carries the list.
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                // data is serialised again and parsed as ReserAgentResData, so it must be a JSON
                // object; count and rows are read from the result.
                ReserAgentResData resData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), ReserAgentResData.class);
                int count = resData.getCount();
                List<ReserAgentRealm> data = resData.getRows();
                List<MultipleItem> multipleItems = new ArrayList<>();
                for (ReserAgentRealm agentRealm : data) {
                    // booking_at holds seconds; multiplying by 1000L gives milliseconds for Date
                    // in long arithmetic, e.g. 90 gives 90000, where an int product would overflow
                    // above 2,147,483 seconds. The formatted text is stored on the row as
                    // dayWeekHour.
                    agentRealm.setDayWeekHour(TimeFormatUtil.getDateWeekAndHousr(new Date(agentRealm.getBooking_at() * 1000L)));
                    // typeid becomes the item type, the same value onItemClick switches on.
                    MultipleItem multipleItem = new MultipleItem(agentRealm.getTypeid(), agentRealm);
                    multipleItems.add(multipleItem);
                }
                // resUI gets page before the increment, so it sees the number of the page just
                // loaded.
                FangListUtil.resUI(count, page, items, multipleItems, refreshLayout, adapter, noMoreDataView);
                page++;
            } else {
                // A server-side failure stops the spinner and shows the message, except for
                // CODE_UNLOGIN.
                refreshLayout.finishLoadMore();
                if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                    ToastUtil.showCenterShortToast(ReserAgentActivity.this, baseRes.getMessage());
                }
                // With no rows the empty view offers a retry; otherwise the rows already loaded
                // are shown again.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }

    /**
     * Marks a confirmed row once the server accepts it. The stored position is read only when the
     * reply arrives, so it names the same booking only while items keeps its order up to that
     * index.
     */
    private class ConfirmStringCallBack extends StringCallback {

        private int position;

        public ConfirmStringCallBack(int position) {
            this.position = position;
        }

        @Override
        public void onError(Response<String> response) {
            // Errors go only to the base handler; the row keeps its old status.
            super.onError(response);
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // Any code other than 200 shows the server message and leaves the row unchanged.
            if (baseRes.getCode() != 200) {
                ToastUtil.showCenterShortToast(ReserAgentActivity.this, baseRes.getMessage());
                return;
            }
            MultipleItem item = items.get(position);
            ReserAgentRealm reserAgentRealm = (ReserAgentRealm) item.getRealmObject();
            // The status is changed locally, not fetched again, and setNewData redraws the list to
            // show it.
            reserAgentRealm.setStatus(1);
            adapter.setNewData(items);
        }
    }

}
