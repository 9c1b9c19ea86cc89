/*
 * Shows a paged list of building rentals fetched from "/v1/offices/rent", which the user narrows
 * with a search box and four dropdown filter menus. Filter menus report choices by broadcast:
 * MyBroadcastReceiver writes them into the shared map and calls initData. Search actions also call
 * initData, which clears the list, resets page to 1 and bumps requestGeneration before refreshData
 * sends the first request. MyStringCallBack drops replies whose generation is stale, appends fresh
 * rows through FangListUtil.resUI and advances page, so load-more and empty-view taps fetch the
 * next page with the same map.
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
import com.elrivio.net.response.BuildRentResData;
import com.elrivio.realm.BuildRentRealm;
import com.elrivio.ui.adapter.BuildRentAdapter;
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
 * The activity is its own listener for load-more, list item clicks, touches, search-box text
 * changes, empty-view clicks and the keyboard's editor action.
 */
public class BuildRentActivity extends BaseActivity implements OnLoadMoreListener
        , BaseQuickAdapter.OnItemClickListener, View.OnTouchListener, TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Dropdown fields carry two bind annotations: onCreate fills them once through
     * ButterKnife.bind and again through ViewUtils.injectViews.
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
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Backs the adapter: the adapter is built on this list, initData clears it and
     * FangListUtil.resUI receives it with each page of rows.
     */
    private List<BuildRentRealm> items = new ArrayList<>();
    /**
     * Next page to request: 1 after initData, advanced only after a reply with code 200.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    private BaseQuickAdapter adapter;
    private View emptyView;
    /**
     * FangListUtil.firstToast returns its new value; initData sets it back to true.
     */
    private boolean firstLoad = true;//第一次加载数据
    private Realm mRealm;
    /**
     * Query parameters sent with every request: FilterReceiver fills the filter entries and
     * refreshData sets "keyword".
     */
    private Map<String, String> map;
    private MyBroadcastReceiver receiver;
    private GestureDetector gestureDetector;
    /**
     * -1 when the launching intent has no "estate_id"; passed unchanged to every request.
     */
    private int estateId;
    private String keyWord;
    private View noMoreDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fang_list);
        ButterKnife.bind(this);
        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);
        // One Realm instance for the activity's life, handed to RegionRandView and closed in
        // onDestroy.
        mRealm = Realm.getDefaultInstance();
        map = new HashMap<>();
        banner.setVisibility(View.GONE);//不显示banner

        // initRecyclerView must come before initData, because initData calls adapter.setNewData
        // and refreshData sets the adapter's empty view.
        initReceiver();
        initSearch();
        initStatusBarAndToolbar();
        initRecyclerView();
        initData();
        initMenu();
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        // A broadcast with any of these four actions reaches MyBroadcastReceiver, which applies
        // the filter and reloads from page 1.
        filter.addAction("com.elrivio.ACTION_CONDITION_FIR");
        filter.addAction("com.elrivio.ACTION_CONDITION_SEC");
        filter.addAction("com.elrivio.ACTION_CONDITION_THIR");
        filter.addAction("com.elrivio.ACTION_CONDITION_FOU");
        registerReceiver(receiver,filter);
    }

    private void initSearch() {
        Intent intent = getIntent();
        estateId = intent.getIntExtra("estate_id", -1);
        keyWord = intent.getStringExtra("keyword");
        // A missing keyword becomes "" so setText and length() below get a non-null value.
        keyWord = keyWord == null ? "" : keyWord;
        etSearch.setText(keyWord);
        // Places the cursor after the prefilled keyword.
        etSearch.setSelection(keyWord.length());
        etSearch.setOnEditorActionListener(this);
        // The watcher is added after setText, so prefilling the box cannot run onTextChanged, and
        // through it initData, before the adapter exists.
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
        // Both views are built once and reused on every empty or last-page result.
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(this,recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new BuildRentAdapter(R.layout.item_build_rent, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Tapping the empty view retries the current page through onClick.
        emptyView.setOnClickListener(this);

        GlideScrollUtil.scrool(recyclerView, this);
    }

    private void initMenu() {
        // The detector only reacts to a single tap, which collapses the app bar.
        gestureDetector = new GestureDetector(this, new SingleTapConfirm());


        // Each menu pairs a button and column view with a filter layout and the view that builds
        // its options.
        FangListUtil.initMenuItem("区域", btnRegion, lvRegion, R.layout.filter_region, this, new RegionRandView(this, mRealm));
        FangListUtil.initMenuItem("租金", btnPrice, lvPrice, R.layout.filter_price, this, new PriceRandView(this,FangTypeEntity.BUILD_RENT));
        FangListUtil.initMenuItem("房型", btnType, lvType, R.layout.filter_fang_type, this, new FangRandView(this, FangTypeEntity.BUILD_RENT));
        FangListUtil.initMenuItem("更多", btnMore, lvMore, R.layout.filter_more_three, this, new FangMoreThreeRandView(this));

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the touched view still handles the event; the detector only watches it.
        gestureDetector.onTouchEvent(event);
        return false;
    }

    /**
     * 收起搜索框
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            appBarLayout.setExpanded(false, true);
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initReceiver, so no filter broadcast reaches a destroyed
        // activity.
        unregisterReceiver(receiver);
        mRealm.close();
    }

    /**
     * Starts a fresh search with the typed keyword. Example: with page 4 and 30 rows shown, it
     * empties the list, sets page to 1 and increments requestGeneration, so a late reply for page
     * 4 is discarded.
     */
    public void initData() {
        KeyboardUtil.hideKeyboard(etSearch);
        keyWord = etSearch.getText().toString();
        items.clear();
        // Hands the now-empty list to the adapter so old rows vanish at once.
        adapter.setNewData(items);
        firstLoad = true;
        page = 1;
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // While the list is empty the loading layout shows; on failure the callback or
        // FangListUtil.error replaces it.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        // keyWord is taken when a search starts, so load-more pages send the same keyword as the
        // first page, whatever was typed since.
        map.put("keyword", keyWord);
        FangListUtil.getList(this,FangTypeEntity.BUILD_RENT, "/v1/offices/rent", page, estateId, map, new MyStringCallBack());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests whatever page the last success left in page, with the current map.
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes items directly because the adapter was built on the same list.
        BuildRentRealm item = items.get(position);
        Intent intent = new Intent(this, BuildRentDetailActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("title", item.getTitle());
        // Units are appended here, so the detail screen receives display-ready strings.
        intent.putExtra("area", item.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(item.getCity_name(),item.getArea_name(),item.getRoad_name()));
        intent.putExtra("price", item.getPrice() + "元/月");
        intent.putExtra("marks", item.getBiaoqian());
        intent.putExtra("img", item.getImg());
        intent.putExtra("isdujia", item.getIsdujia());
        startActivity(intent);
    }

    /**
     * 处理筛选栏的筛选
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes the open dropdown, lets FilterReceiver update the button labels and map from
            // the intent, then reloads from page 1.
            DropdownUtils.hide();
            FilterReceiver.receiver(context, intent, FangTypeEntity.BUILD_RENT, btnRegion, btnPrice, btnType, btnMore, map);
            initData();
        }
    }

    /**
     * 空布局的点击事件
     */
    @Override
    public void onClick(View v) {
        // Load-more is switched back on before the retry.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    /**
     * 回调的是数据
     */
    private class MyStringCallBack extends StringCallback {
        /**
         * Captured when refreshData creates the callback, so it records which search the request
         * belongs to.
         */
        private final int generation = requestGeneration;

        @Override
        public void onSuccess(Response<String> response) {
            // A newer initData has run since this request was sent, so its rows must not be mixed
            // into the new list.
            if (generation != requestGeneration) {
                return;
            }
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200){
                // The data payload is a JSONObject, turned back into text and parsed into
                // BuildRentResData.
                BuildRentResData resData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), BuildRentResData.class);
                int count = resData.getCount();
                firstLoad = FangListUtil.firstToast(BuildRentActivity.this, firstLoad, count);
                FangListUtil.resUI(count, page, items, resData.getRows(), refreshLayout, adapter, noMoreDataView);
                // Advanced only on success, so a failed load-more retries the same page.
                page++;
            }else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN){
                ToastUtil.showCenterShortToast(BuildRentActivity.this, baseRes.getMessage());
                // Stops the load-more spinner; an empty list shows the tappable empty view,
                // otherwise the rows stay.
                refreshLayout.finishLoadMore();
                if (items.size() == 0){
                    adapter.setEmptyView(emptyView);
                }
                else {
                    adapter.setNewData(items);
                }
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // super.onError runs first, even for a stale reply.
            if (generation != requestGeneration) {
                return;
            }
            FangListUtil.error(BuildRentActivity.this, items, adapter, refreshLayout,emptyView);
        }
    }

    /******************* 搜索框 ********************************/
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-empty text turns the right-hand button into "搜索" (search). Clearing the box restores
        // "取消" (cancel) and reloads with an empty keyword.
        if (!TextUtils.isEmpty(s)) {
            tvCancle.setText("搜索");
        }
        else {
            tvCancle.setText("取消");
            initData();
        }
    }

    @OnClick({R.id.layout_back, R.id.layout_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_cancle:
                // With an empty box the button acts as cancel and closes the screen; otherwise it
                // runs the search.
                if (TextUtils.isEmpty(etSearch.getText()))
                    finish();
                else{
                    initData();
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action triggers a search, and returning true consumes it;
        // other actions fall through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            initData();
            return true;
        }
        return false;
    }
}
