/*
 * Shows a searchable, filterable, paged list of rental houses with a poster banner above it.
 * onCreate binds the views, opens a Realm, registers a receiver for four filter actions, reads the
 * search from the intent and fires the first request. Every new search (keyboard search key,
 * cleared text, cancel button or filter broadcast) goes through initData, which empties the list,
 * resets page to 1 and bumps requestGeneration before refreshData sends the request. Load-more and
 * a tap on the empty view call refreshData directly, so the page keeps advancing. MyStringCallBack
 * drops replies from older searches; otherwise it fills the banner on a search's first reply,
 * hands the rows to FangListUtil and advances page.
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
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.FangTypeEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.RentalHouseResData;
import com.elrivio.realm.PosterRealm;
import com.elrivio.realm.RentHouseRealm;
import com.elrivio.ui.adapter.RentHouseAdapter;
import com.elrivio.util.BannerUtil;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.FilterReceiver;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.KeyboardUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ClearEditText;
import com.elrivio.view.FangMoreThreeRandView;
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
 * Serves as its own listener for load-more, item clicks, touches, text changes, empty-view clicks
 * and the keyboard action, so all these events share the fields below.
 */
public class RentHouseActivity extends BaseActivity implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnTouchListener, TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * Each filter button and column view carries both annotations, so ButterKnife.bind and
     * ViewUtils.injectViews in onCreate both fill the same fields.
     */
    @BindView(R.id.btn_region)
    @ViewInject(R.id.btn_region)
    DropdownButton btnRegion;
    @BindView(R.id.btn_price)
    @ViewInject(R.id.btn_price)
    DropdownButton btnPrice;
    @BindView(R.id.btn_type)
    @ViewInject(R.id.btn_type)
    DropdownButton btnType;
    @BindView(R.id.btn_more)
    @ViewInject(R.id.btn_more)
    DropdownButton btnMore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.lv_region)
    @ViewInject(R.id.lv_region)
    DropdownColumnView lvRegion;
    @BindView(R.id.lv_price)
    @ViewInject(R.id.lv_price)
    DropdownColumnView lvPrice;
    @BindView(R.id.lv_type)
    @ViewInject(R.id.lv_type)
    DropdownColumnView lvType;
    @BindView(R.id.lv_more)
    @ViewInject(R.id.lv_more)
    DropdownColumnView lvMore;
    /**
     * The adapter is built on this list instance, and it is cleared and refilled in place, so
     * adapter rows and onItemClick positions index the same list.
     */
    private List<RentHouseRealm> items = new ArrayList<>();
    private View noMoreDataView;
    private View emptyView;
    /**
     * Page number for the next request: set to 1 by initData and advanced only after a reply with
     * code 200 and data, so a failed page is requested again.
     */
    private int page = 1;
    /**
     * Query parameters for every request: filter entries stay across searches, while "keyword" is
     * overwritten on each refreshData.
     */
    private Map<String, String> map;
    private MyBroadcastReceiver receiver;
    /**
     * Stays true until FangListUtil.firstToast returns false; while true, a reply also replaces
     * the banner images.
     */
    private boolean firstLoad = true;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    private GestureDetector gestureDetector;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.banner)
    Banner banner;
    private BaseQuickAdapter adapter;
    private Realm mRealm;
    private String keyWord;
    /**
     * Holds -1 when the intent carries no "estate_id" extra.
     */
    private int estateId;
    /**
     * Incremented for each new search, and each callback keeps the value it was created with.
     * Example: search A sends with 1, search B raises it to 2, and A's late reply still carries 1
     * and is ignored, so A's rows never mix into B's list.
     */
    private int requestGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fang_list);
        ButterKnife.bind(this);
        // Both dropdown helpers get the mask view before initMenu builds the menus.
        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);
        // Kept open for the activity's lifetime, given to RegionRandView and closed in onDestroy.
        mRealm = Realm.getDefaultInstance();
        // Must exist before initData, because refreshData writes the keyword into it.
        map = new HashMap<>();
        BannerUtil.initAd(banner);
        // The order matters: initSearch fills the search box that initData reads, and
        // initRecyclerView creates the adapter that initData uses.
        initReceiver();
        initSearch();
        initStatusBarAndToolbar();
        initRecyclerView();
        initData();
        initMenu();

    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Any of these four actions reaches MyBroadcastReceiver, which updates map and reruns the
        // search.
        intentFilter.addAction("com.elrivio.ACTION_CONDITION_FIR");
        intentFilter.addAction("com.elrivio.ACTION_CONDITION_SEC");
        intentFilter.addAction("com.elrivio.ACTION_CONDITION_THIR");
        intentFilter.addAction("com.elrivio.ACTION_CONDITION_FOU");
        registerReceiver(receiver, intentFilter);
    }

    private void initSearch() {
        Intent intent = getIntent();
        estateId = intent.getIntExtra("estate_id", -1);
        keyWord = intent.getStringExtra("keyword");
        // A missing extra becomes "", so the length() call below has a value.
        if (keyWord == null)
            keyWord = "";
        etSearch.setText(keyWord);
        etSearch.setSelection(keyWord.length());
        etSearch.setOnEditorActionListener(this);
        // The watcher is added after setText, so the initial text does not fire onTextChanged;
        // with an empty keyword that would call initData a second time.
        etSearch.addTextChangedListener(this);
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new RentHouseAdapter(R.layout.item_rent_house, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The empty view is shown after failures; tapping it retries the current page through
        // onClick.
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, this);
    }

    private void initMenu() {
        // Single taps seen by onTouch collapse the app bar through SingleTapConfirm.
        gestureDetector = new GestureDetector(this, new SingleTapConfirm());
        FangListUtil.initMenuItem("区域", btnRegion, lvRegion, R.layout.filter_region, this, new RegionRandView(this, mRealm));
        // The price and type menus are built for the rent-house type, matching the list requested
        // in refreshData.
        FangListUtil.initMenuItem("租金", btnPrice, lvPrice, R.layout.filter_price, this, new PriceRandView(this, FangTypeEntity.RENT_HOUSE));
        FangListUtil.initMenuItem("房型", btnType, lvType, R.layout.filter_fang_type, this, new FangRandView(this, FangTypeEntity.RENT_HOUSE));
        FangListUtil.initMenuItem("更多", btnMore, lvMore, R.layout.filter_more_three, this, new FangMoreThreeRandView(this));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the touched view still handles the event after the detector has seen
        // it.
        gestureDetector.onTouchEvent(event);
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initReceiver.
        unregisterReceiver(receiver);
        mRealm.close();
    }

    /**
     * Starts a fresh search with the text now in the search box, dropping all rows, paging and
     * pending replies of the previous search.
     */
    public void initData() {
        KeyboardUtil.hideKeyboard(etSearch);
        keyWord = etSearch.getText().toString();
        items.clear();
        // Hands the emptied list to the adapter so old rows disappear before the reply arrives.
        adapter.setNewData(items);
        firstLoad = true;
        page = 1;
        // Bumped before refreshData so the new callback takes the new value and replies still in
        // flight are discarded.
        requestGeneration++;
        refreshData();
    }

    /**
     * Shows the loading view while the request is pending and sends the keyword of the last search
     * with the filters already in map. The request uses the current page.
     */
    private void refreshData() {
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        map.put("keyword", keyWord);
        // The callback gets the generation current at send time, which is how stale replies are
        // spotted.
        FangListUtil.getList(this, FangTypeEntity.RENT_HOUSE, "/v1/rental", page, estateId, map, new MyStringCallBack(requestGeneration));
    }

    /**
     * Requests the next page under the current generation; page was already advanced by the
     * previous successful reply.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes items directly because the adapter shows that same list.
        RentHouseRealm item = items.get(position);
        Intent intent = new Intent(this, RentHouseDetailActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("fang_type", FangListUtil.calFangType(item.getRoom(), item.getTing(), item.getWei()));
        // Units are appended for display, e.g. mianji 50 gives "50㎡" and price 1200 gives
        // "1200元/月".
        intent.putExtra("area", item.getMianji() + "㎡");
        intent.putExtra("price", item.getPrice() + "元/月");
        intent.putExtra("marks", item.getBiaoqian());
        intent.putExtra("img", item.getImg());
        intent.putExtra("isdujia", item.getIsdujia());
        intent.putExtra("address", FangListUtil.getAddress(item.getCity_name(), item.getArea_name(), item.getRoad_name()));
        startActivity(intent);
    }

    /**
     * Registered only on the empty view; it re-enables load-more and retries the same page without
     * clearing the list.
     */
    @Override
    public void onClick(View v) {
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Non-empty text only switches the button label; clearing the box also reruns the search with
     * an empty keyword.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s)) {
            tvCancle.setText("搜索");
        } else {
            tvCancle.setText("取消");
            initData();
        }
    }

    /**
     * Back always closes the screen; the cancel button closes it when the box is empty and
     * otherwise searches with the typed text.
     */
    @OnClick({R.id.layout_back, R.id.layout_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_cancle:
                if (TextUtils.isEmpty(etSearch.getText()))
                    finish();
                else
                    initData();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search key starts a search; returning false leaves other actions to default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            initData();
            return true;
        }
        return false;
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes any open dropdown before the filter is applied.
            DropdownUtils.hide();
            // FilterReceiver gets the intent, the four buttons and map; the search that follows
            // reads whatever it leaves in map.
            FilterReceiver.receiver(context, intent, FangTypeEntity.RENT_HOUSE, btnRegion, btnPrice, btnType, btnMore, map);
            initData();
        }
    }

    /**
     * Handles one request's reply and applies it only if no newer search has started since it was
     * sent.
     */
    private class MyStringCallBack extends StringCallback {
        private final int generation;

        MyStringCallBack(int generation) {
            this.generation = generation;
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // A stale error is ignored so it cannot change the newer search's list.
            if (generation != requestGeneration)
                return;
            FangListUtil.error(RentHouseActivity.this, items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration)
                return;
            BaseRes baseRet = JSON.parseObject(response.body(), BaseRes.class);
            // Only code 200 carries list data; any other code takes the else branch.
            if (baseRet.getCode() == 200) {
                // The data object is serialized back to text and parsed again as
                // RentalHouseResData.
                RentalHouseResData sysHomeRes = JSON.parseObject(((JSONObject) baseRet.getData()).toJSONString(), RentalHouseResData.class);
                if (sysHomeRes != null) {
                    int count = sysHomeRes.getCount();
                    // Banner images come only from the first reply of a search, not from load-more
                    // pages.
                    if (firstLoad) {
                        List<PosterRealm> poster = sysHomeRes.getPoster();
                        List<String> appPosters = new ArrayList<>();
                        for (PosterRealm appPoster : poster) {
                            appPosters.add(appPoster.getFileurl());
                        }
                        banner.update(appPosters);
                    }
                    firstLoad = FangListUtil.firstToast(RentHouseActivity.this, firstLoad, count);
                    // Merges this page's rows into items and updates the refresh layout and footer
                    // from count and page.
                    FangListUtil.resUI(count, page, items, sysHomeRes.getRows(), refreshLayout, adapter, noMoreDataView);
                    // Advanced only here, so a failed request asks for the same page next time.
                    page++;
                }
            } else {
                // Ends the load-more spinner, which would otherwise keep running on a non-200
                // reply.
                refreshLayout.finishLoadMore();
                // For CODE_UNLOGIN there is no toast and the list is left unchanged.
                if (baseRet.getCode() != BaseRes.CODE_UNLOGIN) {
                    ToastUtil.showCenterShortToast(RentHouseActivity.this, baseRet.getMessage());
                    // With no rows the tappable empty view replaces the loading view; otherwise
                    // the existing rows are shown again.
                    if (items.size() == 0)
                        adapter.setEmptyView(emptyView);
                    else
                        adapter.setNewData(items);
                }
            }
        }
    }

    /**
     * Collapses the app bar with animation on a confirmed single tap.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            appBarLayout.setExpanded(false, true);
            return true;
        }
    }
}
