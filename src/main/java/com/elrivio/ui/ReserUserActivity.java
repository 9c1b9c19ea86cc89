/*
 * Shows the user's bookings as a paged list, lets the user delete, review or call about each one,
 * and opens a listing detail screen when a row is tapped. refreshData sends the current page
 * number to the bookings endpoint, and MyStringCallBack wraps each returned row in a MultipleItem,
 * hands the rows to FangListUtil.resUI and advances page. The items list is shared with the
 * adapter, so every row change is made in items and then pushed back with setNewData. Deletion
 * runs from a confirmation dialog through deleteReserv to DelStringCallBack, which drops the row
 * only after the server replies with code 200. A finished review comes back through
 * onActivityResult and is written into its row in place.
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
import com.elrivio.net.response.ReserUserResData;
import com.elrivio.realm.ReserUserRealm;
import com.elrivio.ui.adapter.MultipleItem;
import com.elrivio.ui.adapter.ReserUserAdapter;
import com.elrivio.util.FangDetailUtil;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener for load-more, row taps, taps on child views inside a row and taps on
 * the empty view, so each handler below reads the shared items list by adapter position.
 */
public class ReserUserActivity extends BaseActivity implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Shown when loading fails or a non-200 reply leaves no rows; tapping it reloads through
     * onClick.
     */
    private View emptyView;
    /**
     * Shown once deletions empty the list, and handed to FangListUtil.resUI for the end-of-list
     * state.
     */
    private View noMoreDataView;

    private BaseQuickAdapter adapter;
    /**
     * The same list instance is given to the adapter, so rows are edited here and then redrawn
     * with setNewData.
     */
    private List<MultipleItem> items = new ArrayList<>();

    /**
     * Next page to request, starting at 1; it advances only after a code-200 reply, so a failed or
     * rejected request is retried with the same number.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_reserve);
        // Views must be bound before the init methods use toolbar, recyclerView and refreshLayout,
        // and initRecyclerView must create the adapter before refreshData sets its empty view.
        ButterKnife.bind(this);

        initStatusBarAndToolbar();
        initRecyclerView();

        refreshData();
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        toolbar.setTitle("我的预约");
        toolbar.setAlpha(1.0f);
        // The navigation icon closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        emptyView.setOnClickListener(this);
        noMoreDataView = FangListUtil.getNoMoreDataView(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Scrolling to the end of the list calls onLoadMore, which requests the next page.
        refreshLayout.setOnLoadMoreListener(this);

        adapter = new ReserUserAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    private void refreshData() {
        // The loading layout fills the list area as the empty view until a reply replaces it.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());

        Map<String, Object> params = new HashMap<>();
        params.put("page_no", page);
        // Pages hold 20 rows; page_no is the current value of page, e.g. 3 after two successful
        // loads.
        params.put("page_num", 20);
        KeyListUtil.get(this, "/v1/user/bookings", params, new MyStringCallBack());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are found in items by position, so items and the adapter's data must stay in the
        // same order.
        MultipleItem item = items.get(position);
        final ReserUserRealm reserUserRealm = (ReserUserRealm) item.getRealmObject();
        switch (view.getId()) {
            case R.id.img1:
                // The delete request is sent only after the user confirms in this dialog;
                // cancelling does nothing.
                new MaterialDialog.Builder(this)
                        .contentColorRes(R.color.black)
                        .content("确认删除该预约？")
                        .positiveColorRes(R.color.main_color)
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                deleteReserv(reserUserRealm);
                            }
                        })
                        .negativeColorRes(R.color.main_color)
                        .negativeText("取消")
                        .show();
                break;
            case R.id.btn_review:
                // The position goes out with the review request and comes back in the result, so
                // onActivityResult can update the same row.
                Intent intent = new Intent(this, ReviewActivity.class);
                intent.putExtra("id", reserUserRealm.getId());
                intent.putExtra("position", position);
                startActivityForResult(intent, 0);
                break;
            case R.id.layout_review:
                // Flipping expand and re-setting the list redraws the row with its review section
                // opened or closed.
                reserUserRealm.setExpand(!reserUserRealm.isExpand());
                item.setRealmObject(reserUserRealm);
                items.set(position, item);
                adapter.setNewData(items);
                break;
            case R.id.img3:
                // Dials the booking's agent, passing the agent's name and phone.
                FangDetailUtil.tel(this, reserUserRealm.getAgent_name(), reserUserRealm.getAgent_phone());
                break;
        }
    }

    private void deleteReserv(ReserUserRealm reserUserRealm) {
        JSONObject object = new JSONObject();
        // The body is a JSON object holding only the booking id, e.g. {"id":42}, posted to the
        // same path the list is read from.
        object.put("id", reserUserRealm.getId());
        OkGoUtil.post(this, "/v1/user/bookings", object.toJSONString())
                .execute(new DelStringCallBack(reserUserRealm.getId()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1, which ReviewActivity gives, counts as a submitted review;
        // requestCode is not checked. A missing "position" extra falls back to row 0.
        if (resultCode == 1 && data != null) {
            int position = data.getIntExtra("position", 0);
            String dpf = data.getStringExtra("dpf");
            String biaoqian = data.getStringExtra("biaoqian");
            String dianping = data.getStringExtra("dianping");
            long time = data.getLongExtra("time", 0);

            MultipleItem item = items.get(position);
            ReserUserRealm userRealm = (ReserUserRealm) item.getRealmObject();
            // Status 2 and expand true make the row show the review just written; the score, text,
            // tags and time come from the result extras.
            userRealm.setStatus(2);
            userRealm.setExpand(true);
            userRealm.setDpf(dpf);
            userRealm.setDianping(dianping);
            userRealm.setDp_tags(biaoqian);
            // The time extra is read as a long, defaults to 0 when absent, and is narrowed to int
            // for this setter.
            userRealm.setDingping_time((int) time);
            item.setRealmObject(userRealm);
            items.set(position, item);
            // Re-setting the shared list redraws the edited row.
            adapter.setNewData(items);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MultipleItem item = items.get(position);
        ReserUserRealm reserUserRealm = (ReserUserRealm) item.getRealmObject();

        LogUtil.e("tag", "类型ID: " + reserUserRealm.getTypeid());
        // Type ids 2 to 7 each open a detail screen for that kind of listing; ids not listed in
        // the switch do nothing.
        switch (reserUserRealm.getTypeid()) {
            case 1:
                jumpNewHouseActivity(reserUserRealm);
                break;
            case 2:
                jumpSecHouseActivity(reserUserRealm);
                break;
            case 3:
                jumpRentHouseActivity(reserUserRealm);
                break;
            case 4:
                jumpBuildSellActivity(reserUserRealm);
                break;
            case 5:
                jumpBuildRentActivity(reserUserRealm);
                break;
            case 6:
                jumpShopSellActivity(reserUserRealm);
                break;
            case 7:
                jumpShopRentActivity(reserUserRealm);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Requests the page number held in page, which the last successful load has already
        // advanced.
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // Tapping the empty view turns load-more back on, since deleting the last row turns it
        // off, and requests again; page is not reset, so the current page number is fetched.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }


    private void jumpNewHouseActivity(ReserUserRealm reserUserRealm) {
    }

    private void jumpSecHouseActivity(ReserUserRealm reserUserRealm) {
        // Second-hand sale detail: prices are sent preformatted, e.g. total_price 120 becomes
        // "120万元" and price 15000 becomes "15000元/平", and addr is the estate name.
        Intent intent = new Intent(this, SecHouseDetailActivity.class);
        intent.putExtra("id", reserUserRealm.getHouse_id());
        intent.putExtra("title", reserUserRealm.getTitle());
        intent.putExtra("fang_type", FangListUtil.calFangType(reserUserRealm.getRoom(), reserUserRealm.getTing(), reserUserRealm.getWei()));
        intent.putExtra("area", reserUserRealm.getMianji() + "㎡");
        intent.putExtra("addr", reserUserRealm.getEstate_name());
        intent.putExtra("total_price", reserUserRealm.getTotal_price() + "万元");
        intent.putExtra("price", reserUserRealm.getPrice() + "元/平");
        intent.putExtra("marks", reserUserRealm.getBiaoqian());
        intent.putExtra("img", reserUserRealm.getImg());
        startActivity(intent);
    }

    private void jumpRentHouseActivity(ReserUserRealm reserUserRealm) {
        // Rental detail: price gets a per-month unit, e.g. "3000元/月", and address is joined from
        // city, area and road by FangListUtil.getAddress.
        Intent intent = new Intent(this, RentHouseDetailActivity.class);
        intent.putExtra("id", reserUserRealm.getHouse_id());
        intent.putExtra("title", reserUserRealm.getTitle());
        intent.putExtra("fang_type", FangListUtil.calFangType(reserUserRealm.getRoom(), reserUserRealm.getTing(), reserUserRealm.getWei()));
        intent.putExtra("area", reserUserRealm.getMianji() + "㎡");
        intent.putExtra("price", reserUserRealm.getPrice() + "元/月");
        intent.putExtra("marks", reserUserRealm.getBiaoqian());
        intent.putExtra("img", reserUserRealm.getImg());
        intent.putExtra("address", FangListUtil.getAddress(reserUserRealm.getCity_name(), reserUserRealm.getArea_name(), reserUserRealm.getRoad_name()));
        startActivity(intent);
    }

    private void jumpBuildSellActivity(ReserUserRealm reserUserRealm) {
        // Sale screen with the same extras as the second-hand one, except region is built from
        // city, area and road in place of the estate name, and no fang_type is sent.
        Intent intent = new Intent(this, BuildSellDetailActivity.class);
        intent.putExtra("id", reserUserRealm.getHouse_id());
        intent.putExtra("title", reserUserRealm.getTitle());
        intent.putExtra("area", reserUserRealm.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(reserUserRealm.getCity_name(), reserUserRealm.getArea_name(), reserUserRealm.getRoad_name()));
        intent.putExtra("total_price", reserUserRealm.getTotal_price() + "万元");
        intent.putExtra("price", reserUserRealm.getPrice() + "元/平");
        intent.putExtra("marks", reserUserRealm.getBiaoqian());
        intent.putExtra("img", reserUserRealm.getImg());
        startActivity(intent);
    }

    private void jumpBuildRentActivity(ReserUserRealm reserUserRealm) {
        // Rental screen: only a monthly price is sent, with no total price.
        Intent intent = new Intent(this, BuildRentDetailActivity.class);
        intent.putExtra("id", reserUserRealm.getHouse_id());
        intent.putExtra("title", reserUserRealm.getTitle());
        intent.putExtra("area", reserUserRealm.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(reserUserRealm.getCity_name(), reserUserRealm.getArea_name(), reserUserRealm.getRoad_name()));
        intent.putExtra("price", reserUserRealm.getPrice() + "元/月");
        intent.putExtra("marks", reserUserRealm.getBiaoqian());
        intent.putExtra("img", reserUserRealm.getImg());
        startActivity(intent);
    }

    private void jumpShopSellActivity(ReserUserRealm reserUserRealm) {
        // Same extras as jumpBuildSellActivity, sent to the shop sale screen.
        Intent intent = new Intent(this, ShopSellDetailActivity.class);
        intent.putExtra("id", reserUserRealm.getHouse_id());
        intent.putExtra("title", reserUserRealm.getTitle());
        intent.putExtra("area", reserUserRealm.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(reserUserRealm.getCity_name(), reserUserRealm.getArea_name(), reserUserRealm.getRoad_name()));
        intent.putExtra("total_price", reserUserRealm.getTotal_price() + "万元");
        intent.putExtra("price", reserUserRealm.getPrice() + "元/平");
        intent.putExtra("marks", reserUserRealm.getBiaoqian());
        intent.putExtra("img", reserUserRealm.getImg());
        startActivity(intent);
    }

    private void jumpShopRentActivity(ReserUserRealm reserUserRealm) {
        // Same extras as jumpBuildRentActivity, sent to the shop rental screen.
        Intent intent = new Intent(this, ShopRentDetailActivity.class);
        intent.putExtra("id", reserUserRealm.getHouse_id());
        intent.putExtra("title", reserUserRealm.getTitle());
        intent.putExtra("area", reserUserRealm.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(reserUserRealm.getCity_name(), reserUserRealm.getArea_name(), reserUserRealm.getRoad_name()));
        intent.putExtra("price", reserUserRealm.getPrice() + "元/月");
        intent.putExtra("marks", reserUserRealm.getBiaoqian());
        intent.putExtra("img", reserUserRealm.getImg());
        startActivity(intent);
    }


    /**
     * 接收我的预约列表
     */
    private class MyStringCallBack extends StringCallback {
        /**
         * On a network failure the load-more spinner stops and FangListUtil.errorMulti picks what
         * to show from the current items; page is left unchanged.
         */
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            refreshLayout.finishLoadMore();
            FangListUtil.errorMulti(ReserUserActivity.this, items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());

            // The reply is parsed into BaseRes first, and only code 200 carries the data object
            // with count and rows.
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                JSONObject data = (JSONObject) baseRes.getData();
                // data is serialized and parsed again to get the typed ReserUserResData.
                ReserUserResData resData = JSON.parseObject(data.toJSONString(), ReserUserResData.class);
                int count = resData.getCount();

                List<MultipleItem> multipleItems = new ArrayList<>();
                for (ReserUserRealm reserUserRealm : resData.getRows()) {
                    // Each row is wrapped with its typeid as the first MultipleItem argument, the
                    // same id that onItemClick switches on.
                    multipleItems.add(new MultipleItem(reserUserRealm.getTypeid(), reserUserRealm));
                }

                // resUI receives the total count, the page just loaded and the new rows; page
                // advances only after this call, so resUI sees the number that was requested.
                FangListUtil.resUI(count, page, items, multipleItems, refreshLayout, adapter, noMoreDataView);
                page++;
            } else if (baseRes.getCode() == BaseRes.CODE_UNLOGIN) {

            } else {
                // Any other code shows the server message and stops the spinner; the list falls
                // back to the empty view only when there are no rows yet.
                ToastUtil.showCenterLongToast(ReserUserActivity.this, baseRes.getMessage());
                refreshLayout.finishLoadMore();
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }

    /**
     * 删除我的预约
     */
    private class DelStringCallBack extends StringCallback {
        /**
         * Booking id sent in the delete request, used to find the row to drop.
         */
        private int id;

        public DelStringCallBack(int id) {
            this.id = id;
        }

        @Override
        public void onSuccess(Response<String> response) {
            // The body is logged and parsed; only code 200 removes the row.
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() != 200) {
                ToastUtil.showCenterLongToast(ReserUserActivity.this, baseRes.getMessage());
                return;
            }
            int index = -1;
            // The loop does not stop at a match, so if two rows share the id, the last one is
            // removed.
            for (int i = 0; i < items.size(); i++) {
                if (id == ((ReserUserRealm) items.get(i).getRealmObject()).getId()) {
                    index = i;
                }
            }

            // With no match the list stays as it is, yet it is still redrawn and the success toast
            // still shows.
            if (index != -1) {
                items.remove(index);
            }
            adapter.setNewData(items);
            // Once the last row is gone, load-more is turned off and the no-more-data view takes
            // the list's place.
            if (items.size() == 0) {
                refreshLayout.setEnableLoadMore(false);
                adapter.setEmptyView(noMoreDataView);
            }
            ToastUtil.showShortToast(ReserUserActivity.this, "删除预约成功");
        }
    }
}
