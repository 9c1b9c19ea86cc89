/*
 * Shows a paged list of office listings for sale, filtered by a search keyword and four dropdown
 * filter menus. onCreate binds the views, registers a receiver for filter-change broadcasts, sets
 * up the list and menus, and loads the first page. initData starts a new search: it resets the
 * list and page and increments searchId. refreshData then requests the current page through
 * FangListUtil.getList, sending the filter map. Each callback remembers the searchId that was
 * current when it was created and ignores its response if a newer search has begun. The receiver
 * and the Realm opened in onCreate are released in onDestroy.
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
import com.elrivio.net.response.BuildSellResData;
import com.elrivio.realm.BuildSellRealm;
import com.elrivio.ui.adapter.BuildSellAdapter;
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
 * Each implemented listener is registered on one view in the init methods, so most of the
 * callbacks below have a single source.
 */
public class BuildSellActivity extends BaseActivity implements OnLoadMoreListener
        , BaseQuickAdapter.OnItemClickListener, View.OnTouchListener
        , TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shared with the adapter and filled by FangListUtil.resUI. onItemClick indexes it directly,
     * so it must stay in the same order as the adapter's rows.
     */
    private List<BuildSellRealm> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * The next page to request: initData resets it to 1, and it is incremented only after a
     * successful response.
     */
    private int page = 1;
    private View emptyView;
    private View noMoreDataView;

    /**
     * Each menu field is annotated for both ButterKnife and the dropdown library's
     * ViewUtils.injectViews; onCreate runs the ButterKnife binding first.
     */
    @BindView(R.id.btn_type)
    @ViewInject(R.id.btn_type)
    DropdownButton btnType;
    @BindView(R.id.btn_price)
    @ViewInject(R.id.btn_price)
    DropdownButton btnPrice;
    @BindView(R.id.btn_more)
    @ViewInject(R.id.btn_more)
    DropdownButton btnMore;
    @BindView(R.id.btn_region)
    @ViewInject(R.id.btn_region)
    DropdownButton btnRegion;

    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.lv_type)
    @ViewInject(R.id.lv_type)
    DropdownColumnView lvType;

    @BindView(R.id.lv_more)
    @ViewInject(R.id.lv_more)
    DropdownColumnView lvMore;
    @BindView(R.id.lv_region)
    @ViewInject(R.id.lv_region)
    DropdownColumnView lvRegion;
    @BindView(R.id.lv_price)
    @ViewInject(R.id.lv_price)
    DropdownColumnView lvPrice;

    /**
     * Query parameters sent with every request. FilterReceiver writes the menu selections into it,
     * and refreshData writes the keyword.
     */
    private Map<String, String> map;
    private MyBroadcastReceiver receiver;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    private GestureDetector gestureDetector;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.banner)
    Banner banner;

    private int cityId;
    private boolean firstLoad = true;
    /**
     * Read from the intent; it defaults to -1 when absent and is passed with every request.
     */
    private int estateId;
    /**
     * Tracks the text currently in the search box, while searchKeyWord holds the keyword captured
     * when the last search started.
     */
    private String keyWord;
    private String searchKeyWord = "";
    /**
     * A generation counter for searches. Comparing it with a callback's id tells whether a
     * response still belongs to the newest search.
     */
    private int searchId;
    private Realm mRealm;

    /**
     * The order matters: ButterKnife must bind mask before the dropdown setup uses it. The Realm
     * must be open before initMenu hands it to RegionRandView. initRecyclerView must create the
     * adapter before initData uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fang_list);
        ButterKnife.bind(this);
        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);
        mRealm = Realm.getDefaultInstance();
        map = new HashMap<>();
        // This screen's layout includes a banner that is not used here, so it is hidden.
        banner.setVisibility(View.GONE);
        initReceiver();
        initSearch();
        initStatusBarAndToolbar();
        initRecyclerView();
        initData();
        initMenu();
    }

    /**
     * The receiver stays registered until onDestroy, and any of these four actions starts a new
     * search.
     */
    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivio.ACTION_CONDITION_FIR");
        intentFilter.addAction("com.elrivio.ACTION_CONDITION_SEC");
        intentFilter.addAction("com.elrivio.ACTION_CONDITION_THIR");
        intentFilter.addAction("com.elrivio.ACTION_CONDITION_FOU");
        registerReceiver(receiver, intentFilter);
    }

    private void initSearch() {
        Intent intent2 = getIntent();
        estateId = intent2.getIntExtra("estate_id", -1);
        keyWord = intent2.getStringExtra("keyword");
        // A missing keyword becomes an empty string, so the length and setSelection calls below
        // cannot fail on null.
        keyWord = keyWord == null ? "" : keyWord;
        etSearch.setText(keyWord);
        etSearch.setSelection(keyWord.length());
        // The watcher is added after setText, so the initial text does not reach onTextChanged;
        // its empty-text branch would call initData before initRecyclerView has created the
        // adapter.
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();


    }

    private void initRecyclerView() {
        // The empty view doubles as a retry button through onClick, which is registered on it
        // below.
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new BuildSellAdapter(R.layout.item_build_sell, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, this);
    }

    private void initMenu() {
        // Fed by onTouch, so a single tap on a view that uses this listener collapses the app bar.
        gestureDetector = new GestureDetector(this, new SingleTapConfirm());
        // Each menu pairs a button with its column view and a content view. RegionRandView reads
        // from mRealm, so the Realm must stay open for the life of the menus.
        FangListUtil.initMenuItem("区域", btnRegion, lvRegion,
                R.layout.filter_region, this, new RegionRandView(this, mRealm));
        FangListUtil.initMenuItem("总价", btnPrice, lvPrice,
                R.layout.filter_price, this, new PriceRandView(this, FangTypeEntity.BUILD_SELL));
        FangListUtil.initMenuItem("房型", btnType, lvType,
                R.layout.filter_fang_type, this, new FangRandView(this, FangTypeEntity.BUILD_SELL));
        FangListUtil.initMenuItem("更多", btnMore, lvMore,
                R.layout.filter_more_three, this, new FangMoreThreeRandView(this));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These calls match the registration and Realm.getDefaultInstance calls in onCreate, so
        // neither outlives the activity.
        unregisterReceiver(receiver);
        mRealm.close();
    }

    /**
     * Called for a new keyword, a filter broadcast or a cleared search box. Because searchId is
     * incremented, any request still in flight for the previous search is ignored when it returns.
     */
    public void initData() {
        KeyboardUtil.hideKeyboard(etSearch);
        items.clear();
        // Pushing the cleared list makes the old results disappear right away, before the first
        // page arrives.
        adapter.setNewData(items);
        firstLoad = true;
        page = 1;
        searchKeyWord = keyWord;
        searchId++;
        refreshData();
    }

    /**
     * Used both for the first page and for load-more. The loading view is shown as the adapter's
     * empty view until the callback replaces it.
     */
    private void refreshData() {
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        // The keyword of the last search is used, so load-more requests ignore edits made since
        // the last search.
        map.put("keyword", searchKeyWord);
        FangListUtil.getList(this, FangTypeEntity.BUILD_SELL,
                "/v1/offices/sell", page, estateId, map, new MyStringCallBack());
    }

    /**
     * id is captured when refreshData creates the callback. Example: a request sent while searchId
     * is 3 is followed by initData, which moves searchId to 4, so the late response with id 3 is
     * dropped.
     */
    private class MyStringCallBack extends StringCallback {
        private final int id = searchId;

        @Override
        public void onError(Response<String> response) {
            // The superclass handler runs even for stale responses; only the UI update below is
            // skipped.
            super.onError(response);
            if (id != searchId) {
                return;
            }
            FangListUtil.error(BuildSellActivity.this, items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (id != searchId) {
                return;
            }
            // Only code 200 counts as success. The data object is serialized again and parsed a
            // second time into the typed result.
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                BuildSellResData resData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(),
                        BuildSellResData.class);
                int count = resData.getCount();
                // firstLoad takes whatever firstToast returns, and initData sets it back to true
                // for each new search.
                firstLoad = FangListUtil.firstToast(BuildSellActivity.this, firstLoad, count);
                FangListUtil.resUI(count, page, items, resData.getRows(),
                        refreshLayout, adapter, noMoreDataView);
                // The page advances only on success, so after a failed load-more the next attempt
                // asks for the same page again.
                page++;
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(BuildSellActivity.this, baseRes.getMessage());
                refreshLayout.finishLoadMore();
                // This replaces the loading view that refreshData set, so the screen does not stay
                // in the loading state.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BuildSellRealm bRealm = items.get(position);
        Intent intent = new Intent(this, BuildSellDetailActivity.class);
        intent.putExtra("id", bRealm.getId());
        intent.putExtra("title", bRealm.getTitle());
        // Values are formatted with their units here, so the detail screen receives ready-to-show
        // strings.
        intent.putExtra("area", bRealm.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(bRealm.getCity_name(),
                bRealm.getArea_name(), bRealm.getRoad_name()));
        intent.putExtra("total_price", bRealm.getTotal_price() + "万元");
        intent.putExtra("price", bRealm.getPrice() + "元/平");
        intent.putExtra("marks", bRealm.getBiaoqian());
        intent.putExtra("img", bRealm.getImg());
        intent.putExtra("isdujia", bRealm.getIsdujia());
        startActivity(intent);
    }

    /**
     * Only the empty view uses this listener. It works as a retry: load-more is enabled again and
     * the current page is requested without resetting the search.
     */
    @Override
    public void onClick(View v) {
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Typing only updates keyWord and the button label. Clearing the box, though, reruns the
     * search at once with an empty keyword.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        keyWord = s.toString();
        if (!TextUtils.isEmpty(keyWord)) {
            tvCancle.setText("搜索");
        } else {
            tvCancle.setText("取消");
            initData();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick({R.id.layout_cancle, R.id.layout_back})
    public void onViewClicked(View view) {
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

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the search key, so the IME does not handle it again after the
        // search starts.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            initData();
            return true;
        }
        return false;
    }

    /**
     * Collapses the app bar with animation on a single tap and reports the event as handled.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            appBarLayout.setExpanded(false, true);
            return true;
        }
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The open dropdown is hidden first. FilterReceiver then updates the menu buttons and
            // the map, and the new search reads those values.
            DropdownUtils.hide();
            FilterReceiver.receiver(context, intent, FangTypeEntity.BUILD_SELL,
                    btnRegion, btnPrice,
                    btnType, btnMore, map);
            initData();
        }
    }

}
