/*
 * Shows the user's browse history as a paged list grouped by date, which can be filtered by
 * listing type. onCreate binds views, registers a broadcast receiver and fetches the available
 * history types. HistoryStringCallBack builds the type dropdown from them and calls initData,
 * which resets paging and requests the first page. Each page request goes through refreshData with
 * the current page and type. MyStringCallBack then appends the rows, marks the first row of each
 * new date and advances page. Picking a different type arrives as a broadcast that resets the
 * list, and requestGeneration lets late replies for the old type be ignored.
 */
package com.elrivio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.BrowserHistoryTypeResData;
import com.elrivio.net.response.ReserHistoryResData;
import com.elrivio.net.response.ReserHistoryResRow;
import com.elrivio.realm.ReserHistoryRealm;
import com.elrivio.ui.adapter.BrowseHistoryAdapter;
import com.elrivio.ui.adapter.MultipleItem;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.FangTypeRandView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import fj.dropdownmenu.lib.ion.ViewInject;
import fj.dropdownmenu.lib.ion.ViewUtils;
import fj.dropdownmenu.lib.utils.DropdownUtils;
import fj.dropdownmenu.lib.view.DropdownButton;
import fj.dropdownmenu.lib.view.DropdownColumnView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowseHistoryActivity extends BaseActivity implements
        OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, View.OnTouchListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.btn_type)
    @BindView(R.id.btn_type)
    DropdownButton btnType;
    @ViewInject(R.id.lv_type)
    @BindView(R.id.lv_type)
    DropdownColumnView lvType;
    @BindView(R.id.mask)
    View mask;
    /**
     * Backing list shared with the adapter; each MultipleItem wraps one ReserHistoryRealm row
     * keyed by its type, and onItemClick reads that row back by position.
     */
    private List<MultipleItem> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private View emptyView, noMoreDataView;
    /**
     * Next page to request; starts at 1, is reset to 1 by initData and rises by one only after a
     * 200 reply, so a failed page is requested again on the next load-more or retry.
     */
    private int page = 1;
    /**
     * Time of the last group header already shown, so a date group that spans two pages gets only
     * one header; reset to null by initData.
     */
    private String lastTime;
    /**
     * History type sent with each page request; stays 0 until a broadcast carries a different
     * value.
     */
    private int type = 0;
    /**
     * Bumped by initData; each MyStringCallBack copies it when created, and replies whose copy no
     * longer matches are dropped.
     */
    private int requestGeneration;
    private MyBroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_history);
        ButterKnife.bind(this);
        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);
        initStatusBarAndToolbar();
        initReceiver();
        initRecyclerView();
        // The type list must load before any history page is requested, since initData is only
        // called from its success callback or from the type broadcast.
        OkGoUtil.get(this, "/v1/user/history/select")
                .execute(new HistoryStringCallBack());
    }

    private void initReceiver(){
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivio.ACTION_CONDITION_FIR");
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initReceiver so the receiver does not outlive the
        // activity.
        unregisterReceiver(receiver);
    }

    /**
     * 初始化状态栏和toolbar
     */
    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new BrowseHistoryAdapter(items);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, this);
    }

    /**
     * The generation bump makes any in-flight page reply stale, the adapter gets the emptied list,
     * and page and lastTime return to their start values before the first request.
     */
    public void initData() {
        requestGeneration++;
        items.clear();
        adapter.setNewData(items);
        page = 1;
        lastTime = null;
        refreshData();
    }

    private void refreshData() {
        // Shows the loading layout as the empty view while the request runs.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> map = new HashMap<>();
        map.put("page_no", page);
        // Page size is fixed at 20 rows per request.
        map.put("page_num", 20);
        map.put("type", type);
        // A new MyStringCallBack is built per request so it captures the requestGeneration current
        // at this moment.
        KeyListUtil.get(this, "/v1/user/history", map, new MyStringCallBack());
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtil.e("tag", "点击了");
        ReserHistoryRealm realmObject = (ReserHistoryRealm) items
                .get(position).getRealmObject();
        LogUtil.e("tag", "类型ID: " + realmObject.getType());
        switch (realmObject.getType()) {
            case MultipleItem.HISTORY_SEC_HOUSE:
                // 二手房
                jumpSecHouseActivity(realmObject);
                break;
            case MultipleItem.HISTORY_RENT_HOUSE:
                // 出租房
                jumpRentHouseActivity(realmObject);
                break;
            case MultipleItem.HISTORY_BUILD_SELL:
                // 写字楼出售
                jumpBuildSellActivity(realmObject);
                break;
            case MultipleItem.HISTORY_BUILD_RENT:
                // 写字楼出租
                jumpBuildRentActivity(realmObject);
                break;
            case MultipleItem.HISTORY_SHOP_SELL:
                // 商铺出售
                jumpShopSellActivity(realmObject);
                break;
            case MultipleItem.HISTORY_SHOP_RENT:
                // 商铺出租
                jumpShopRentActivity(realmObject);
                break;
            case MultipleItem.HISTORY_NEW_HOUSE:
                // 新房
                jumpNewHouseActivity(realmObject);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        refreshData();
    }

    @Override
    public void onClick(View view) {
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    // 点击新房历史
    private void jumpNewHouseActivity(ReserHistoryRealm realmObject) {
        Intent intent = new Intent(BrowseHistoryActivity.this,
                JiangLaiNewHouseDetailActivity.class);
        intent.putExtra("house_id", realmObject.getHouseid());
        intent.putExtra("title", realmObject.getTitle());
        intent.putExtra("report_rule", realmObject.getReport_rule());
        intent.putExtra("img", realmObject.getImg());
        intent.putExtra("isdujia", realmObject.getIsdujia());
        startActivity(intent);
    }

    // 点击二手房历史
    private void jumpSecHouseActivity(ReserHistoryRealm realmObject) {
        Intent intent = new Intent(BrowseHistoryActivity.this,
                SecHouseDetailActivity.class);
        intent.putExtra("id", realmObject.getHouseid());
        intent.putExtra("title", realmObject.getTitle());
        // The three counts from getRoom, getTing and getWei are combined by
        // FangListUtil.calFangType into the fang_type string.
        intent.putExtra("fang_type", FangListUtil.calFangType(realmObject
                .getRoom(), realmObject.getTing(), realmObject.getWei()));
        intent.putExtra("area", realmObject.getMianji() + "㎡");
        intent.putExtra("addr", realmObject.getEstate_name());
        // Values are sent as display strings with units appended, e.g. a total price of 120
        // becomes "120万元" and a price of 15000 becomes "15000元/平".
        intent.putExtra("total_price", realmObject.getTotal_price() + "万元");
        intent.putExtra("price", realmObject.getPrice() + "元/平");
        intent.putExtra("marks", realmObject.getLabel());
        intent.putExtra("img", realmObject.getImg());
        intent.putExtra("isdujia", realmObject.getIsdujia());
        startActivity(intent);
    }

    // 点击出租房历史
    private void jumpRentHouseActivity(ReserHistoryRealm realmObject) {
        Intent intent = new Intent(BrowseHistoryActivity.this,
                RentHouseDetailActivity.class);
        intent.putExtra("id", realmObject.getHouseid());
        intent.putExtra("title", realmObject.getTitle());
        intent.putExtra("fang_type", FangListUtil.calFangType(realmObject
                .getRoom(), realmObject.getTing(), realmObject.getWei()));
        intent.putExtra("area", realmObject.getMianji() + "㎡");
        // Rent listings show price per month, e.g. 3000 becomes "3000元/月", and the address is
        // built from city, area and road names rather than the estate name.
        intent.putExtra("price", realmObject.getPrice() + "元/月");
        intent.putExtra("marks", realmObject.getLabel());
        intent.putExtra("img", realmObject.getImg());
        intent.putExtra("isdujia", realmObject.getIsdujia());
        intent.putExtra("address", FangListUtil.getAddress(realmObject.getCity_name(), realmObject.getArea_name(), realmObject.getRoad_name()));
        startActivity(intent);
    }

    // 点击写字楼出售历史
    private void jumpBuildSellActivity(ReserHistoryRealm realmObject) {
        Intent intent = new Intent(BrowseHistoryActivity.this,
                BuildSellDetailActivity.class);
        intent.putExtra("id", realmObject.getHouseid());
        intent.putExtra("title", realmObject.getTitle());
        intent.putExtra("area", realmObject.getMianji() + "㎡");
        // Office and shop screens take the city, area and road address under "region" instead of
        // "address".
        intent.putExtra("region", FangListUtil.getAddress(realmObject.getCity_name(), realmObject.getArea_name(), realmObject.getRoad_name()));
        intent.putExtra("total_price", realmObject.getTotal_price() + "万元");
        intent.putExtra("price", realmObject.getPrice() + "元/平");
        intent.putExtra("marks", realmObject.getLabel());
        intent.putExtra("img", realmObject.getImg());
        intent.putExtra("isdujia", realmObject.getIsdujia());
        startActivity(intent);
    }

    // 点击写字楼出租历史
    private void jumpBuildRentActivity(ReserHistoryRealm realmObject) {
        Intent intent = new Intent(BrowseHistoryActivity.this,
                BuildRentDetailActivity.class);
        intent.putExtra("id", realmObject.getHouseid());
        intent.putExtra("title", realmObject.getTitle());
        intent.putExtra("area", realmObject.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(realmObject.getCity_name(), realmObject.getArea_name(), realmObject.getRoad_name()));
        intent.putExtra("price", realmObject.getPrice() + "元/月");
        intent.putExtra("marks", realmObject.getLabel());
        intent.putExtra("img", realmObject.getImg());
        intent.putExtra("isdujia", realmObject.getIsdujia());
        startActivity(intent);
    }

    // 点击商铺出售历史
    private void jumpShopSellActivity(ReserHistoryRealm realmObject) {
        Intent intent = new Intent(BrowseHistoryActivity.this,
                ShopSellDetailActivity.class);
        intent.putExtra("id", realmObject.getHouseid());
        intent.putExtra("title", realmObject.getTitle());
        intent.putExtra("area", realmObject.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(realmObject.getCity_name(), realmObject.getArea_name(), realmObject.getRoad_name()));
        intent.putExtra("total_price", realmObject.getTotal_price() + "万元");
        intent.putExtra("price", realmObject.getPrice() + "元/平");
        intent.putExtra("marks", realmObject.getLabel());
        intent.putExtra("img", realmObject.getImg());
        intent.putExtra("isdujia", realmObject.getIsdujia());
        startActivity(intent);
    }

    // 点击商铺出租历史
    private void jumpShopRentActivity(ReserHistoryRealm realmObject) {
        Intent intent = new Intent(BrowseHistoryActivity.this,
                ShopRentDetailActivity.class);
        intent.putExtra("id", realmObject.getHouseid());
        intent.putExtra("title", realmObject.getTitle());
        intent.putExtra("area", realmObject.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(realmObject.getCity_name(), realmObject.getArea_name(), realmObject.getRoad_name()));
        intent.putExtra("price", realmObject.getPrice() + "元/月");
        intent.putExtra("marks", realmObject.getLabel());
        intent.putExtra("img", realmObject.getImg());
        intent.putExtra("isdujia", realmObject.getIsdujia());
        startActivity(intent);
    }

    private class MyStringCallBack extends StringCallback {

        /**
         * Set when the callback is constructed in refreshData, so it records the generation of the
         * request it belongs to.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // A reply from before the last initData is ignored so it cannot touch the cleared list
            // or the new type's paging.
            if (generation != requestGeneration) {
                return;
            }
            refreshLayout.finishLoadMore();
            // Error display is left to FangListUtil.errorMulti, which receives whatever items
            // earlier pages loaded.
            FangListUtil.errorMulti(BrowseHistoryActivity.this, items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            // On a non-200 code a toast is shown and load-more ends; items, page and lastTime stay
            // as they were.
            if (res.getCode() == 200) {
                // For this endpoint data is a JSON object; it is serialised again and parsed into
                // ReserHistoryResData.
                ReserHistoryResData resData = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), ReserHistoryResData.class);
                List<ReserHistoryResRow> list = resData.getRows();
                List<MultipleItem> data = new ArrayList<>();
                // Rows arrive grouped by time; each row is stamped with its group's time and
                // flattened into one list of MultipleItems.
                for (ReserHistoryResRow each : list) {
                    List<ReserHistoryRealm> rows = each.getRows();
                    String time = each.getTime();
                    for (int i = 0; i < rows.size(); i++) {
                        ReserHistoryRealm realm = rows.get(i);
                        realm.setTime(time);
                        // Only the first row of a group whose time differs from lastTime is marked
                        // first, e.g. if page 1 ended in a group for time T and page 2 opens with
                        // T again, that row stays unmarked and no second header appears.
                        if (i == 0 && !time.equals(lastTime)) {
                            realm.setFirst(true);
                            lastTime = time;
                        } else {
                            realm.setFirst(false);
                        }
                        data.add(new MultipleItem(realm.getType(), realm));
                    }
                }
                // page is passed before it is incremented, so FangListUtil.resUI gets the number
                // of the page just loaded.
                FangListUtil.resUI(resData.getCount(), page, items, data, refreshLayout, adapter, noMoreDataView);
                page++;
            } else {
                refreshLayout.finishLoadMore();
                ToastUtil.showCenterLongToast(BrowseHistoryActivity.this, res.getMessage());
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves touch events unconsumed, so the view's normal handling continues.
        return false;
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The dropdown is hidden on every broadcast, even when the type is unchanged.
            DropdownUtils.hide();
            int type = intent.getIntExtra("type", 0);
            // Reloading only on a changed type means reselecting the current type keeps the list
            // and paging as they are.
            if (BrowseHistoryActivity.this.type != type){
                BrowseHistoryActivity.this.type = type;
                String title = intent.getStringExtra("title");
                btnType.setText(title);
                initData();
            }
        }
    }

    private class HistoryStringCallBack extends StringCallback{

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200){
                // For this endpoint data is a JSON array of history types.
                List<BrowserHistoryTypeResData> list = JSON.parseArray(((JSONArray) res.getData()).toJSONString(), BrowserHistoryTypeResData.class);
                String defaultText = "全部";
                // "全部" is the button's default label, and the parsed type list is handed to the
                // FangTypeRandView shown in the dropdown.
                FangListUtil.initMenuItem(defaultText, btnType, lvType, R.layout.filter_region, null, new FangTypeRandView(BrowseHistoryActivity.this, list));
                initData();
            }
        }
    }
}
