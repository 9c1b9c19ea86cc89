/*
 * Shows a paged list of shop-for-sale listings, narrowed by an estate id from the intent, a search
 * keyword and four dropdown filters. onCreate wires the views, a broadcast receiver for filter
 * changes, the search field and the list, then calls initData. initData resets the list, page and
 * request generation, then calls refreshData. refreshData sends a request through
 * FangListUtil.getList with the shared parameter map, and MyStringCallBack hands the rows to
 * FangListUtil.resUI and advances the page. A search, clearing the field or a filter broadcast all
 * restart through initData, while load-more and taps on the empty view continue through
 * refreshData. The Realm instance and the receiver obtained in onCreate are released in onDestroy.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.FangTypeEntity;
import com.elrivio.net.response.ShopSellRes;
import com.elrivio.net.response.ShopSellResData;
import com.elrivio.realm.ShopSellRealm;
import com.elrivio.ui.adapter.ShopSellAdapter;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.FilterReceiver;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.KeyboardUtil;
import com.elrivio.view.ClearEditText;
import com.elrivio.view.FangMoreTwoRandView;
import com.elrivio.view.FangRandView;
import com.elrivio.view.PriceRandView;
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

/**
 * The activity is its own listener for load-more, item clicks, touches, text changes, clicks on
 * the empty view and the keyboard's editor action.
 */
public class ShopSellActivity extends BaseActivity implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnTouchListener, TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GestureDetector gestureDetector;
    private BaseQuickAdapter adapter;
    /**
     * -1 when the intent carries no estate_id extra; the value is passed unchanged to every
     * request.
     */
    private int estateId;
    /**
     * Never null after initSearch. initData overwrites it from the search field, so it holds the
     * text of the last search that ran.
     */
    private String keyWord;

    /**
     * The same list object is given to the adapter and to setNewData. Clearing it in place keeps
     * the adapter and the click handler indexing the same data.
     */
    private List<ShopSellRealm> items = new ArrayList<>();
    /**
     * Starts at 1, goes up by one after each reply with code 200, and initData puts it back to 1.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    private View emptyView;
    private View noMoreDataView;
    /**
     * Filter parameters shared with FilterReceiver, which writes into it. initData never clears
     * it, so chosen filters stay in force across new keyword searches.
     */
    private Map<String, String> map;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    /**
     * Passed to FangListUtil.firstToast and replaced by what that returns; initData sets it back
     * to true for each new search.
     */
    private boolean firstLoad = true;

    /**
     * The dropdown fields carry annotations for both binders; onCreate runs ButterKnife.bind first
     * and ViewUtils.injectViews afterwards.
     */
    @BindView(R.id.btn_region)
    @ViewInject(R.id.btn_region)
    DropdownButton btnRegion;
    @ViewInject(R.id.lv_region)
    @BindView(R.id.lv_region)
    DropdownColumnView lvRegion;
    @BindView(R.id.btn_price)
    @ViewInject(R.id.btn_price)
    DropdownButton btnPrice;
    @BindView(R.id.lv_price)
    @ViewInject(R.id.lv_price)
    DropdownColumnView lvPrice;
    @BindView(R.id.btn_type)
    @ViewInject(R.id.btn_type)
    DropdownButton btnType;
    @BindView(R.id.lv_type)
    @ViewInject(R.id.lv_type)
    DropdownColumnView lvType;
    @BindView(R.id.btn_more)
    @ViewInject(R.id.btn_more)
    DropdownButton btnMore;
    @ViewInject(R.id.lv_more)
    @BindView(R.id.lv_more)
    DropdownColumnView lvMore;
    @BindView(R.id.mask)
    View mask;
    private MyBroadcastReceiver receiver;

    private Realm mRealm;

    @BindView(R.id.banner)
    Banner banner;


    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fang_list);
        // Binding must follow setContentView, because the required views are looked up in the
        // layout just set.
        ButterKnife.bind(this);

        // The dropdown helper gets the mask view before initMenu builds the menus that use it.
        DropdownUtils.init(ShopSellActivity.this, mask);

        ViewUtils.injectViews(this, mask);

        // Opened here, passed to RegionRandView in initMenu and closed in onDestroy.
        mRealm = Realm.getDefaultInstance();

        map = new HashMap<>();

        initBanner();


        initReceiver();

        initSearch();

        initStatusBarAndToolbar();

        // initSearch and initRecyclerView must both run before initData, which reads etSearch and
        // calls the adapter.
        initRecyclerView();

        initData();

        // initMenu runs last, so gestureDetector is only set from here on.
        initMenu();
    }

    private void initBanner() {
        banner.setVisibility(View.GONE);
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivio.ACTION_CONDITION_FIR");
        intentFilter.addAction("com.elrivio.ACTION_CONDITION_SEC");
        intentFilter.addAction("com.elrivio.ACTION_CONDITION_THIR");
        intentFilter.addAction("com.elrivio.ACTION_CONDITION_FOU");
        // Matched by unregisterReceiver in onDestroy; any of the four actions triggers
        // MyBroadcastReceiver.
        registerReceiver(receiver, intentFilter);
    }

    private void initSearch() {
        Intent intent = getIntent();
        estateId = intent.getIntExtra("estate_id", -1);
        keyWord = intent.getStringExtra("keyword");
        // A missing extra becomes "", so keyWord.length() below and the request parameter never
        // see null.
        keyWord = keyWord == null ? "" : keyWord;
        // Text is set before the listeners are added. Otherwise onTextChanged would fire, and with
        // empty text it would call initData before the adapter exists.
        etSearch.setText(keyWord);
        // Puts the cursor after the prefilled keyword, e.g. at 4 for a four-character keyword.
        etSearch.setSelection(keyWord.length());
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new ShopSellAdapter(R.layout.item_shop_sell, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // A tap on the empty view, shown after a failed load, retries through onClick.
        emptyView.setOnClickListener(this);


        GlideScrollUtil.scrool(recyclerView, this);
    }

    private void initStatusBarAndToolbar() {
        //设置状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    private void initMenu() {
        gestureDetector = new GestureDetector(this, new SingleTapConfirm());
        FangListUtil.initMenuItem("区域", btnRegion, lvRegion, R.layout.filter_region, this, new RegionRandView(this, mRealm));
        FangListUtil.initMenuItem("总价", btnPrice, lvPrice, R.layout.filter_price, this, new PriceRandView(this, FangTypeEntity.SHOP_SELL));
        FangListUtil.initMenuItem("房型", btnType, lvType, R.layout.filter_fang_type, this, new FangRandView(this, FangTypeEntity.SHOP_SELL));
        FangListUtil.initMenuItem("更多", btnMore, lvMore, R.layout.filter_more_two, this, new FangMoreTwoRandView(this));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the touch still reaches the touched view; the detector only watches for
        // single taps.
        gestureDetector.onTouchEvent(event);
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        mRealm.close();

    }

    public void initData() {
        // Takes the keyword from the field at the moment the search runs. Clearing items and
        // setting page back to 1 makes the reply start a fresh list.
        KeyboardUtil.hideKeyboard(etSearch);
        keyWord = etSearch.getText().toString();
        items.clear();
        adapter.setNewData(items);
        firstLoad = true;
        page = 1;
        // Incremented before refreshData, so the callback created there records the new value and
        // older callbacks see a mismatch.
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // The loading layout becomes the adapter's empty view. BaseQuickAdapter shows its empty
        // view only while the list has no items, so it appears on a new search but not on
        // load-more.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        // The keyword of the last search is copied into the map on every request, so text typed
        // since is not sent.
        map.put("keyword", keyWord);
        // Sends the current page. Because page only moves on success, a failed page is requested
        // again on the next attempt.
        FangListUtil.getList(this, FangTypeEntity.SHOP_SELL, "/v1/shops/sell", page, estateId, map, new MyStringCallBack());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes items, the list the adapter shows, so the clicked row and the extras
        // come from the same entry.
        ShopSellRealm shopSellRealm = items.get(position);

        Intent intent = new Intent(this, ShopSellDetailActivity.class);
        intent.putExtra("id", shopSellRealm.getId());
        intent.putExtra("title", shopSellRealm.getTitle());

        // Values are sent with their unit text already appended, e.g. mianji 120 gives "120㎡" and
        // total_price 85 gives "85万元".
        intent.putExtra("area", shopSellRealm.getMianji() + "㎡");

        // The address is built from the city, area and road names by FangListUtil.getAddress.
        intent.putExtra("region", FangListUtil.getAddress(shopSellRealm.getCity_name(), shopSellRealm.getArea_name(), shopSellRealm.getRoad_name()));
        intent.putExtra("price", shopSellRealm.getPrice() + "元/平");
        intent.putExtra("total_price", shopSellRealm.getTotal_price() + "万元");
        intent.putExtra("marks", shopSellRealm.getBiaoqian());

        intent.putExtra("img", shopSellRealm.getImg());
        intent.putExtra("isdujia", shopSellRealm.getIsdujia());
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Load-more is switched on again before the retry. page is not reset, so the retry
        // requests the page that failed.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Captures requestGeneration when refreshData creates the callback, so the callback
         * belongs to the search that was current then.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // A reply to a search started before the last initData is dropped, so it cannot
            // overwrite the newer list or error state.
            if (generation != requestGeneration) {
                return;
            }
            FangListUtil.error(ShopSellActivity.this, items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }
            ShopSellRes shopSellRes = JSON.parseObject(response.body(), ShopSellRes.class);
            // When the code is not 200, the error state is shown as on a failed request and page
            // is not advanced.
            if (shopSellRes.getCode() == 200) {
                ShopSellResData shopSellResData = shopSellRes.getData();
                int count = shopSellResData.getCount();
                // For example, on a new search firstLoad is true and the count is passed for the
                // first toast; whatever firstToast returns decides whether later pages toast
                // again.
                firstLoad = FangListUtil.firstToast(ShopSellActivity.this, firstLoad, count);
                FangListUtil.resUI(count, page, items, shopSellResData.getRows(), refreshLayout, adapter, noMoreDataView);
                // Advanced after resUI, so resUI sees the page just loaded: a first success uses
                // page 1, then sets it to 2 for the next load-more.
                page++;
            } else {
                FangListUtil.error(ShopSellActivity.this, items, adapter, refreshLayout, emptyView);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing only updates the button label. keyWord is taken when the search runs, on the IME
        // search action or the button. Clearing the field reloads at once with an empty keyword.
        if (!TextUtils.isEmpty(s)) {
            tvCancle.setText("搜索");
        } else {
            tvCancle.setText("取消");
            initData();
        }
    }

    @OnClick({R.id.layout_back, R.id.layout_cancle})
    public void onViewClicked(View view) {
        // layout_back always closes the activity; layout_cancle closes only when the field is
        // empty, and otherwise runs the typed search.
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_cancle:
                if (TextUtils.isEmpty(etSearch.getText())) {
                    finish();
                } else {
                    initData();
                }
                break;
        }
    }


    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The dropdown is closed first. FilterReceiver then updates the buttons and the map
            // from the intent, and initData reloads from page 1 with those filters.
            DropdownUtils.hide();
            FilterReceiver.receiver(context, intent, FangTypeEntity.SHOP_SELL, btnRegion, btnPrice, btnType, btnMore, map);
            initData();
        }
    }

    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // A single tap collapses the app bar with animation; returning true only tells the
            // detector the tap was handled.
            appBarLayout.setExpanded(false, true);
            return true;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action runs a search; other actions return false so the
        // field's default handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            initData();
            return true;
        }
        return false;
    }
}
