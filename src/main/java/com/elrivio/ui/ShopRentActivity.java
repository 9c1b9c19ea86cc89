/*
 * Shows a paged list of shops for rent, filtered by a search keyword, an estate id taken from the
 * launching intent, and four dropdown filters. A new search comes from the search key, cancel, an
 * emptied box or a filter broadcast, and each one runs initData: it clears the list, resets page
 * to 1, bumps requestGeneration and requests the first page through refreshData. Load-more and a
 * tap on the empty view request the current page again with the same keyword and map.
 * MyStringCallBack drops replies from an older generation and advances page only on a reply with
 * code 200. The Realm instance and the broadcast receiver are set up in onCreate and released in
 * onDestroy.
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
import com.elrivio.net.response.ShopRentRes;
import com.elrivio.net.response.ShopRentResData;
import com.elrivio.realm.ShopRentRealm;
import com.elrivio.ui.adapter.ShopRentAdapter;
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
 * 列表_商铺出租
 * <p/>
 * 使用SmartRefreshLayout 上拉加载更多
 */
public class ShopRentActivity extends BaseActivity implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnTouchListener, TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Each dropdown field carries two annotations because onCreate fills it twice, once through
     * ButterKnife.bind and once through the dropdown library's ViewUtils.injectViews.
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

    /**
     * initMenu pairs each column view with the button of the same name, so each button opens the
     * list it is paired with.
     */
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

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * The adapter is built on this same list, so it is cleared and refilled in place, and
     * onItemClick reads rows from it by position.
     */
    private List<ShopRentRealm> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * This is the 1-based page for the next request; only a reply with code 200 increments it.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    /**
     * Holds -1 when the intent carries no estate_id.
     */
    private int estateId;//小区Id
    private String keyWord;

    private View emptyView;//空数据
    private View noMoreDataView;//自定义没有更多数据的尾部view

    /**
     * Reset to true by initData; after each successful reply it takes the value returned by
     * FangListUtil.firstToast.
     */
    private boolean firstLoad = true;
    private MyBroadcastReceiver receiver;
    private Realm mRealm;
    /**
     * Holds the query parameters of the list request: keyword, set in refreshData, plus the filter
     * keys that FilterReceiver writes.
     */
    private Map<String, String> map;
    private GestureDetector gestureDetector;//自定义手势识别器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fang_list);
        // Must run before DropdownUtils.init and injectViews, which are handed the bound mask
        // view.
        ButterKnife.bind(this);
        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);

        // Opened before initMenu because RegionRandView is built on this instance; it is closed in
        // onDestroy.
        mRealm = Realm.getDefaultInstance();
        map = new HashMap<>();
        banner.setVisibility(View.GONE);

        initReceiver();
        // initData reads the keyword back from etSearch, so the box must be filled first, and
        // initData also needs the adapter that initRecyclerView creates.
        initSearch();//先初始化搜索框再初始化列表数据
        initStatusBarAndToolbar();
        initRecyclerView();
        initData();
        initMenu();
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilterFir = new IntentFilter();
        intentFilterFir.addAction("com.elrivio.ACTION_CONDITION_FIR");
        intentFilterFir.addAction("com.elrivio.ACTION_CONDITION_SEC");
        intentFilterFir.addAction("com.elrivio.ACTION_CONDITION_THIR");
        intentFilterFir.addAction("com.elrivio.ACTION_CONDITION_FOU");
        registerReceiver(receiver, intentFilterFir);
    }

    private void initSearch() {
        Intent mIntent = getIntent();
        // Falls back to -1 when the extra is absent.
        estateId = mIntent.getIntExtra("estate_id", -1);
        keyWord = mIntent.getStringExtra("keyword");

        keyWord = keyWord == null ? "" : keyWord;//防止关键字为空
        etSearch.setText(keyWord);
        etSearch.setSelection(keyWord.length());//设置关键字与到最后
        // The listeners are added after setText, so filling the box with the prefilled keyword
        // does not fire onTextChanged or start a search.
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    private void initRecyclerView() {
        //初始化空数据与没有更多数据的view
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(this, recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));//设置布局
        refreshLayout.setOnLoadMoreListener(this);//订阅上拉加载监听器

        adapter = new ShopRentAdapter(R.layout.item_shop_rent, items);
        recyclerView.setAdapter(adapter);//设置adapter
        adapter.setOnItemClickListener(this);//设置列表项点击监听器

        // This listener restarts loading through onClick when the empty view is tapped.
        emptyView.setOnClickListener(this);//空数据view的点击事件

        GlideScrollUtil.scrool(recyclerView, this);
    }

    private void initMenu() {
        // onTouch calls this detector, so it must exist before any touch reaches onTouch.
        gestureDetector = new GestureDetector(this, new ShopRentActivity.SingleTapConfirm());
        FangListUtil.initMenuItem("区域", btnRegion, lvRegion, R.layout.filter_region, this, new RegionRandView(this, mRealm));
        FangListUtil.initMenuItem("租金", btnPrice, lvPrice, R.layout.filter_price, this, new PriceRandView(this, FangTypeEntity.SHOP_RENT));
        FangListUtil.initMenuItem("房型", btnType, lvType, R.layout.filter_fang_type, this, new FangRandView(this, FangTypeEntity.SHOP_RENT));
        FangListUtil.initMenuItem("更多", btnMore, lvMore, R.layout.filter_more_two, this, new FangMoreTwoRandView(this));
    }

    //实现OnTouchListener接口需要实现的方法
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //无论要不要自定义手势识别器，以下方法必须执行
        gestureDetector.onTouchEvent(event);
        // Returning false leaves the touched view free to handle the event as well; the detector
        // only adds the collapse on a single tap.
        return false;
        //当使用自己定义的手势，即，调用自己定义的手势比如SingleTapConfirm类时，要返回false
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initReceiver, so filter broadcasts stop once the activity
        // is gone.
        unregisterReceiver(receiver);
        mRealm.close();
    }

    /**
     * Starts a fresh search with the text now in the box. Public, and also called by the receiver,
     * the cancel button, the search key and an emptied box.
     */
    public void initData() {
        KeyboardUtil.hideKeyboard(etSearch);
        keyWord = etSearch.getText().toString();
        items.clear();
        // The adapter is handed the same list it already shows, now cleared, so the old rows
        // disappear before the reply arrives.
        adapter.setNewData(items);
        firstLoad = true;
        page = 1;
        // Must come before refreshData because the new callback copies this value when it is
        // constructed. A reply still in flight from the old search then carries the old value and
        // is ignored.
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // The loading layout becomes the adapter's empty view, so it shows only while items is
        // empty, as after initData.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        // The keyword of the last search is used, so load-more ignores later edits. The other keys
        // in map are written by FilterReceiver.
        map.put("keyword", keyWord);
        // A new MyStringCallBack is built for each request and captures the requestGeneration
        // current at this moment.
        FangListUtil.getList(this, FangTypeEntity.SHOP_RENT, "/v1/shops/rent", page, estateId, map, new MyStringCallBack());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page only advances on a code-200 reply, so after a failed or rejected reply load-more
        // asks for the same page again.
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read straight from items by position. For example, a mianji of 50 and a price
        // of 3000 are passed on as "50㎡" and "3000元/月".
        ShopRentRealm realm = items.get(position);
        Intent intent = new Intent(this, ShopRentDetailActivity.class);
        intent.putExtra("id", realm.getId());
        intent.putExtra("title", realm.getTitle());
        intent.putExtra("area", realm.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(realm.getCity_name(), realm.getArea_name(), realm.getRoad_name()));
        intent.putExtra("price", realm.getPrice() + "元/月");
        intent.putExtra("marks", realm.getBiaoqian());
        intent.putExtra("img", realm.getImg());
        intent.putExtra("isdujia", realm.getIsdujia());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        //若没有更多数据  则再次滑动上拉时无效  因此点击空数据view的时候做如下处理
        refreshLayout.setEnableLoadMore(true);
        // Only emptyView is registered with this listener. It re-requests the current page with
        // the current keyword and filters.
        refreshData();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // keyWord is taken from the box when a search starts. A request is only sent on the search
        // key, on cancel, or when the box becomes empty.
        if (!TextUtils.isEmpty(s)) {
            tvCancle.setText("搜索");
        } else {
            tvCancle.setText("取消");
            // Emptying the box, whether by deleting or by any setText(""), starts a search with an
            // empty keyword right away.
            initData();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick({R.id.layout_back, R.id.layout_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_cancle:
                // This matches the label set in onTextChanged: "取消" (empty box) closes the screen
                // and "搜索" runs the search.
                if (TextUtils.isEmpty(etSearch.getText())) {
                    finish();
                } else {
                    initData();
                }
                break;
        }
    }

    //输入法上键盘上搜索键监听
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            initData();
            // Returning true consumes the search action, so the IME does not handle it further.
            return true;
        }
        return false;
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Copied when the callback is created in refreshData, which runs after initData's
         * increment, so a later initData makes this reply stale.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            // super.onError runs even for stale replies; only the list's error state is skipped
            // for them.
            super.onError(response);
            if (generation != requestGeneration) {
                return;
            }
            FangListUtil.error(ShopRentActivity.this, items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }
            ShopRentRes mShopRentRes = JSON.parseObject(response.body(), ShopRentRes.class);
            // When the code is not 200, the error state is shown as on a failed request and page
            // is not advanced.
            if (mShopRentRes.getCode() == 200) {
                ShopRentResData mShopRentData = mShopRentRes.getData();
                int count = mShopRentData.getCount();//总记录数
                // firstToast gets the old flag and the total count, and its return value becomes
                // the new flag until the next initData.
                firstLoad = FangListUtil.firstToast(ShopRentActivity.this, firstLoad, count);
                FangListUtil.resUI(count, page, items, mShopRentData.getRows(), refreshLayout, adapter, noMoreDataView);
                // Advanced after resUI so that resUI sees the page just loaded: the first reply is
                // handled with page 1, then page becomes 2 for load-more.
                page++;
            } else {
                FangListUtil.error(ShopRentActivity.this, items, adapter, refreshLayout, emptyView);
            }
        }
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The open dropdown is hidden before the filters are applied and the list reloads.
            DropdownUtils.hide();
            // FilterReceiver gets the intent, the four buttons and the shared map; initData then
            // reloads with whatever keys it left in map.
            FilterReceiver.receiver(context, intent, FangTypeEntity.SHOP_RENT, btnRegion, btnPrice, btnType, btnMore, map);
            initData();
        }
    }

    //自定义手势识别器
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // A single tap collapses the app bar with animation; onTouch still returns false, so
            // the tap also reaches the view.
            appBarLayout.setExpanded(false, true);
            return true;
        }
    }
}
