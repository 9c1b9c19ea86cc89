/*
 * Shows a paged list of agents for the saved city, with a keyword search box and an area filter.
 * initData is the reset path: it hides the keyboard, captures the search text, empties the list,
 * sets page 1, bumps requestGeneration and calls refreshData. refreshData then posts the page
 * request to "/v1/agentList". Load-more and taps on the empty view call refreshData directly and
 * continue from the current page. Each MyStringCallBack remembers the generation it was created in
 * and ignores replies from older generations, so rows from an earlier search never mix into the
 * new list.
 */
package com.elrivio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.Constant;
import com.elrivio.net.request.AgentListReq;
import com.elrivio.net.response.AgentListResData;
import com.elrivio.net.response.BaseRes;
import com.elrivio.realm.AgentListRealm;
import com.elrivio.ui.adapter.AgentAdapter;
import com.elrivio.util.BannerUtil;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.FilterReceiver;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.KeyboardUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ClearEditText;
import com.elrivio.view.RegionRandView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.youth.banner.Banner;

import fj.dropdownmenu.lib.ion.ViewInject;
import fj.dropdownmenu.lib.ion.ViewUtils;
import fj.dropdownmenu.lib.utils.DropdownUtils;
import fj.dropdownmenu.lib.view.DropdownButton;
import fj.dropdownmenu.lib.view.DropdownColumnView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgentActivity extends BaseActivity implements OnLoadMoreListener,
        View.OnClickListener, BaseQuickAdapter.OnItemClickListener, TextWatcher, TextView.OnEditorActionListener, View.OnTouchListener {

    @ViewInject(R.id.btn_region)
    @BindView(R.id.btn_region)
    DropdownButton btnRegion;
    @ViewInject(R.id.lv_region)
    @BindView(R.id.lv_region)
    DropdownColumnView lvRegion;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private View emptyView;
    private View noMoreDataView;
    private BaseQuickAdapter adapter;
    /**
     * Next page number to request; initData sets it to 1, and it advances only after a page with
     * code 200 arrives.
     */
    private int page;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    /**
     * Backing list shared with the adapter; onItemClick indexes into it, so it must match what is
     * displayed.
     */
    private List<AgentListRealm> items = new ArrayList<>();
    private GestureDetector gestureDetector;
    /**
     * Filter values by key; refreshData reads only "area_id".
     */
    private Map<String, String> map;
    private MyBroadcastReceiver receiver;
    /**
     * Opened in onCreate and closed in onDestroy; the region dropdown view is built with this
     * instance.
     */
    private Realm mRealm;
    /**
     * Snapshot of the search box taken by initData; typing alone does not change it, so load-more
     * keeps using the keyword of the last search.
     */
    private String keyWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent);
        // Views must be bound before anything below touches them, and initRecyclerView must run
        // before initData, which uses adapter.
        ButterKnife.bind(this);
        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
        mRealm = Realm.getDefaultInstance();
        map = new HashMap<>();
        BannerUtil.init(banner, R.mipmap.agent_banner);
        initStatusBarAndToolbar();
        initReceiver();
        initRecyclerView();
        initData();
        initMenu();
    }

    /**
     * Each "com.elrivio.ACTION_CONDITION_FIR" broadcast closes the dropdown, applies the area
     * filter and reloads from page 1. It is unregistered in onDestroy.
     */
    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_CONDITION_FIR");
        registerReceiver(receiver, filter);
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)     //状态栏颜色
                .statusBarDarkFont(true)               //状态栏字体是深色
                .fitsSystemWindows(true)
                .init();

        toolbar.setTitle("经纪人");
        toolbar.setAlpha(1);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initMenu() {
        // Fed by onTouch, which passes every event to it; a single tap collapses the app bar.
        gestureDetector = new GestureDetector(this, new SingleTapConfirm());
        FangListUtil.initMenuItem(
                "区域",
                btnRegion,
                lvRegion,
                R.layout.filter_region,
                this,
                new RegionRandView(this, mRealm));
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new AgentAdapter(R.layout.item_agent, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Tapping the empty view retries the current page through onClick.
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, this);
    }

    @Override
    public void onClick(View view) {
        // Load-more is switched back on before the retry in case it had been turned off.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    public void initData() {
        KeyboardUtil.hideKeyboard(etSearch);
        keyWord = etSearch.getText().toString();
        items.clear();
        adapter.setNewData(items);
        // page must be reset before refreshData builds the request, and the generation bump makes
        // any reply still in flight from the previous search be ignored.
        page = 1;
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // The loading layout is visible while items is empty, that is, during the first page of a
        // search.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        AgentListReq req = new AgentListReq();
        req.setPage_no(page);
        // 20 agents per page.
        req.setPage_num(20);
        // The city comes from preferences and falls back to Constant.CITY_ID when none is stored.
        req.setCity_id(PrefUtils.getInteger(this, "city_id", Constant.CITY_ID));
        // Keyword and area are added only when non-empty, so an empty value puts no restriction in
        // the request.
        if (!TextUtils.isEmpty(keyWord)) {
            req.setKeyword(keyWord);
        }
        if (!TextUtils.isEmpty(map.get("area_id"))) {
            req.setArea_id(Integer.valueOf(map.get("area_id")));
        }
        OkGoUtil.post(this, "/v1/agentList", JSON.toJSONString(req)).execute(new MyStringCallBack());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initReceiver and with the Realm opened in onCreate.
        unregisterReceiver(receiver);
        mRealm.close();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes items, which the adapter shows in the same order.
        AgentListRealm realmRes = items.get(position);
        Intent detailIntent = new Intent(this, AgentDetailActivity.class);
        detailIntent.putExtra("avatar_url", realmRes.getAvatar_url());
        detailIntent.putExtra("agent_id", realmRes.getId());
        detailIntent.putExtra("position_txt", realmRes.getPosition_txt());
        startActivity(detailIntent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Continues with the current page value, which the last successful reply has already
        // advanced.
        refreshData();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returns false so the touched view still handles the event itself.
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // keyWord is taken from the box when a search starts. Clearing the box reloads the
        // unfiltered list at once, while non-empty text waits for the search key or button.
        if (!TextUtils.isEmpty(s)) {
            tvCancel.setText("搜索");
        } else {
            tvCancel.setText("取消");
            initData();
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // One view serves as cancel or search: with an empty box it closes the screen,
                // otherwise it runs the search, matching the label that onTextChanged set.
                if (TextUtils.isEmpty(etSearch.getText())) {
                    finish();
                } else {
                    initData();
                }
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //按了搜索键
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            initData();
            // Returning true consumes the search action.
            return true;
        }
        return false;
    }

    //广播接收者
    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            DropdownUtils.hide();
            // FilterReceiver receives the intent, btnRegion and map before initData reloads, so
            // refreshData sees any area entry it put in map.
            FilterReceiver.receiverArea(context, intent, btnRegion, map);
            initData();
        }
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Captured when refreshData creates the callback for a request, and compared with the
         * current value when the reply arrives.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // Stale reply from before the last reset; acting on it would show an error for a
            // search that is no longer current.
            if (generation != requestGeneration) {
                return;
            }
            FangListUtil.error(AgentActivity.this, items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }
            LogUtil.e("tag", response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                // data is parsed again from the generic BaseRes into the typed page, which holds
                // count and rows.
                AgentListResData resData = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), AgentListResData.class);
                // FangListUtil.resUI merges this page's rows into items and updates the refresh
                // layout, then page advances for the next load-more; for example, after pages 1
                // and 2 succeed, page is 3.
                FangListUtil.resUI(resData.getCount(), page, items, resData.getRows(), refreshLayout, adapter, noMoreDataView);
                page++;
            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(AgentActivity.this, res.getMessage());
                refreshLayout.finishLoadMore();
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }

    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Collapses the app bar with animation.
            appBarLayout.setExpanded(false, true);
            return true;
        }
    }


}
