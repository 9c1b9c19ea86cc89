/*
 * Shows a paged list of second-hand house listings filtered by keyword, an optional estate id and
 * dropdown conditions held in map. initData starts a fresh query: it reads the search field,
 * clears the list, resets paging and increments requestGeneration, and then refreshData requests
 * the current page. MyStringCallBack ignores responses from older generations, fills the banner on
 * the first load, merges rows through FangListUtil and advances page. Broadcasts with the four
 * condition actions pass map and the dropdown buttons to FilterReceiver, then start a fresh query.
 * The Realm and the receiver live from onCreate to onDestroy.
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
import com.elrivio.net.response.SecHouseResData;
import com.elrivio.realm.PosterRealm;
import com.elrivio.realm.SecHouseRealm;
import com.elrivio.ui.adapter.SecHouseAdapter;
import com.elrivio.util.BannerUtil;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.FilterReceiver;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.KeyboardUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ClearEditText;
import com.elrivio.view.FangMoreFourRandView;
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

public class SecHouseActivity extends BaseActivity implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnTouchListener, TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {
    private MyBroadcastReceiver receiver;
    private Realm mRealm;
    /**
     * Request conditions: the keyword entry is overwritten on each request, and the filter entries
     * are handed to FilterReceiver when a condition broadcast arrives.
     */
    private Map<String,String> map;
    /**
     * One-based number of the next page to request; reset by initData and incremented after each
     * response with code 200.
     */
    private int page = 1;
    /**
     * Counts fresh searches, so responses to requests sent before the latest search are ignored.
     */
    private int requestGeneration;
    /**
     * -1 when the launching intent carries no estate_id.
     */
    private int estateId;
    private String keyWord;
    /**
     * True for a fresh query until FangListUtil.firstToast returns otherwise; the banner is
     * updated only while it is true.
     */
    private boolean firstLoad = true;
    private GestureDetector gestureDetector;
    private View noMoreDataView;
    private View emptyView;

    /**
     * Built over items, so changes to that list are what the adapter shows.
     */
    private BaseQuickAdapter adapter;
    private List<SecHouseRealm> items = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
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
    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fang_list);
        ButterKnife.bind(this);
        // The dropdown helper gets the mask view before the views are injected and before initMenu
        // builds the menus.
        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);
        mRealm = Realm.getDefaultInstance();
        map = new HashMap<>();
        // 初始化banner
        BannerUtil.initAd(banner);
        // Registered early; condition broadcasts call initData, which needs the adapter and the
        // search field set up below.
        initReceiver();
        // Must run before initData, which reads the keyword back from etSearch.
        initSearch();
        initStatusBarAndToolbar();
        // Creates the adapter that initData and refreshData use, so it has to come before
        // initData.
        initRecyclerView();
        initData();
        initMenu();
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivio.ACTION_CONDITION_FIR");  //添加action
        intentFilter.addAction("com.elrivio.ACTION_CONDITION_SEC");  //添加action
        intentFilter.addAction("com.elrivio.ACTION_CONDITION_THIR");  //添加action
        intentFilter.addAction("com.elrivio.ACTION_CONDITION_FOU");  //添加action
        registerReceiver(receiver, intentFilter);  //注册myReceiver

    }

    private void initSearch() {
        Intent intent = getIntent();
        estateId = intent.getIntExtra("estate_id", -1);
        keyWord = intent.getStringExtra("keyword");
        // A missing extra becomes "", so setSelection(keyWord.length()) below has a length to use.
        if(keyWord == null) {
            keyWord = "";
        }
        // The text is set before the watcher is added, so filling the field here does not trigger
        // onTextChanged's reload.
        etSearch.setText(keyWord);
        etSearch.setSelection(keyWord.length());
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
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new SecHouseAdapter(R.layout.item_sec_house, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, this);
    }

    private void initMenu() {
        // A confirmed single tap collapses the app bar with animation.
        gestureDetector = new GestureDetector(this, new SingleTapConfirm());
        FangListUtil.initMenuItem("区域", btnRegion, lvRegion, R.layout.filter_region, this, new RegionRandView(this, mRealm));
        FangListUtil.initMenuItem("总价", btnPrice, lvPrice, R.layout.filter_price, this, new PriceRandView(this, FangTypeEntity.SEC_HOUSE));
        FangListUtil.initMenuItem("房型", btnType, lvType, R.layout.filter_fang_type, this, new FangRandView(this, FangTypeEntity.SEC_HOUSE));
        FangListUtil.initMenuItem("更多", btnMore, lvMore, R.layout.filter_more_four, this, new FangMoreFourRandView(this));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered before the Realm is closed; both were opened in onCreate.
        unregisterReceiver(receiver);
        mRealm.close();
    }

    /**
     * Starts a fresh query. Example: requestGeneration goes from 3 to 4, so a callback created for
     * generation 3 that is still in flight is ignored when it returns.
     */
    public void initData() {
        // Reads the field untrimmed, so " a" is sent with its leading space.
        KeyboardUtil.hideKeyboard(etSearch);
        keyWord = etSearch.getText().toString();
        requestGeneration++;
        items.clear();
        // Shows the emptied list at once, before the new request returns.
        adapter.setNewData(items);
        firstLoad = true;
        page = 1;
        refreshData();
    }

    private void refreshData() {
        // The loading layout stands in as the empty view while the request runs; error and
        // response handling replace it.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        // Written on every request, so a load-more uses the same keyword as the query that started
        // it.
        map.put("keyword", keyWord);
        FangListUtil.getList(this, FangTypeEntity.SEC_HOUSE, "/v1/secondHouse", page, estateId, map, new MyStringCallBack());
    }

    /**
     * Requests the current page, which the last successful response already advanced to the next
     * one.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes items, the same list the adapter displays.
        SecHouseRealm realm = items.get(position);
        Intent intent = new Intent(this, SecHouseDetailActivity.class);
        intent.putExtra("id", realm.getId());
        intent.putExtra("title", realm.getTitle());
        intent.putExtra("fang_type", FangListUtil.calFangType(realm.getRoom(), realm.getTing(), realm.getWei()));
        intent.putExtra("area", realm.getMianji() + "㎡");
        intent.putExtra("addr", realm.getEstate_name());
        intent.putExtra("total_price", realm.getTotal_price()+"万元");
        intent.putExtra("price", realm.getPrice()+"元/平");
        intent.putExtra("marks", realm.getBiaoqian());
        intent.putExtra("img", realm.getImg());
        intent.putExtra("isdujia", realm.getIsdujia());
        startActivity(intent);
    }

    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            appBarLayout.setExpanded(false, true);
            return true;
        }
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            DropdownUtils.hide();
            FilterReceiver.receiver(context, intent, FangTypeEntity.SEC_HOUSE, btnRegion, btnPrice, btnType, btnMore, map);
            initData();
        }
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Captured when refreshData creates the callback, tying the response to the query that was
         * current then.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // A stale error is dropped, so it cannot show an error over newer results.
            if (generation != requestGeneration) {
                return;
            }
            FangListUtil.error(SecHouseActivity.this, items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // On 200 the rows are merged; an unlogin code gets no handling here; any other code
            // toasts the message and stops the load-more.
            if (baseRes.getCode() == 200) {
                // The data field is cast to JSONObject and re-serialized so fastjson can bind it
                // to SecHouseResData.
                SecHouseResData secHouseResData = JSON.parseObject(((JSONObject) (baseRes.getData())).toJSONString(), SecHouseResData.class);
                // The posters are read only on the first load of a query, so later pages leave the
                // banner as it is.
                if (firstLoad) {
                    List<PosterRealm> poster = secHouseResData.getPoster();
                    List<String> urls = new ArrayList<>();
                    for (PosterRealm posterRealm : poster) {
                        urls.add(posterRealm.getFileurl());
                    }
                    banner.update(urls);
                }

                List<SecHouseRealm> rows = secHouseResData.getRows();
                int count = secHouseResData.getCount();
                firstLoad = FangListUtil.firstToast(SecHouseActivity.this, firstLoad, count);
                FangListUtil.resUI(count, page, items, rows, refreshLayout, adapter, noMoreDataView);
                // Advanced after the rows are merged. Example: a success for page 1 sets page to
                // 2, which the next onLoadMore requests.
                page++;

            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(SecHouseActivity.this, baseRes.getMessage());
                refreshLayout.finishLoadMore();
                // With no rows at all the empty view is shown; otherwise the list that is already
                // there is shown again.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }

    /**
     * Tapping the empty view re-enables load-more and retries the current page without clearing
     * the list or changing the generation.
     */
    @Override
    public void onClick(View view) {
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // initData takes keyWord from the field, raw and untrimmed. Clearing the field reloads the
        // unfiltered list at once, while typed text is searched only on the IME action or the
        // search button.
        if (!TextUtils.isEmpty(s)) {
            // With text present the button reads as search, and onViewClicked then runs a fresh
            // query.
            tvCancle.setText("搜索");
        } else {
            tvCancle.setText("取消");
            initData();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @OnClick({R.id.layout_back, R.id.layout_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;

            case R.id.layout_cancle:
                // An empty field closes the screen; otherwise the button runs a fresh query with
                // the field's current text.
                if(TextUtils.isEmpty(etSearch.getText())) {
                    finish();
                } else {
                    initData();
                }
                break;

        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the keyboard's search action starts a query and is consumed; other actions return
        // false.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            initData();
            return true;
        }
        return false;
    }

}
