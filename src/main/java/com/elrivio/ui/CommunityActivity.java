/*
 * Shows a paged, searchable and filterable list of community records with a poster banner above
 * it. Filter choices arrive as broadcasts that write into the shared map, and the keyword comes
 * from the search box. initData resets the list, page and request generation, and then refreshData
 * sends the page through FangListUtil.getList. MyStringCallBack drops replies from before the last
 * reset. On success it fills the banner once per reset, hands the rows to FangListUtil.resUI and
 * advances page. The Realm instance and the receiver are both acquired in onCreate and released in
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
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.FangTypeEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.CommunityResData;
import com.elrivio.realm.CommunityRealm;
import com.elrivio.realm.PosterRealm;
import com.elrivio.ui.adapter.CommunityAdapter;
import com.elrivio.util.BannerUtil;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.FilterReceiver;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.KeyboardUtil;
import com.elrivio.view.ClearEditText;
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
 * The activity itself serves as the load-more, item-click, touch, text-change, empty-view click
 * and editor-action listener, so all of these callbacks reach the same fields.
 */
public class CommunityActivity extends BaseActivity implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnTouchListener, TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {

    @BindView(R.id.btn_region)
    @ViewInject(R.id.btn_region)
    DropdownButton btnRegion;
    @BindView(R.id.btn_price)
    @ViewInject(R.id.btn_price)
    DropdownButton btnPrice;
    @BindView(R.id.btn_type)
    @ViewInject(R.id.btn_type)
    DropdownButton btnType;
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
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Backed by the items list itself, so clearing or filling items changes what the adapter
     * shows.
     */
    private BaseQuickAdapter adapter;
    /**
     * emptyView retries the current page when tapped, and noMoreDataView is handed to resUI for
     * the end of the list.
     */
    private View emptyView, noMoreDataView;
    private GestureDetector gestureDetector;
    private MyBroadcastReceiver receiver;
    /**
     * Query parameters for every request. FilterReceiver fills it from broadcasts, and refreshData
     * overwrites its keyword entry. initData never clears it, so filters survive a new keyword
     * search.
     */
    private Map<String, String> map;
    /**
     * This one instance is shared with the adapter and is only cleared in place, never replaced.
     */
    private List<CommunityRealm> items = new ArrayList<>();
    private Realm mRealm;
    /**
     * Next page to request, starting at 1. It advances only after a reply with code 200, so a
     * failed page is requested again on the next load-more.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    /**
     * True until the first successful reply after a reset, so the banner is refreshed once per
     * search and not on every page.
     */
    private boolean firstLoad = true;
    private String keyWord;
    /**
     * -1 when the caller supplied no estate id; it is sent as is with every request.
     */
    private int estateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fang_list_comm);
        ButterKnife.bind(this);
        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);
        // Opened here and closed in onDestroy; RegionRandView in initMenu receives this instance.
        mRealm = Realm.getDefaultInstance();
        map = new HashMap<>();
        BannerUtil.initAd(banner);
        initReceiver();
        // initSearch and initRecyclerView must run before initData, because initData reads the
        // search text and resets the adapter, which is still null before initRecyclerView.
        initSearch();
        initStatusBarAndToolbar();
        initRecyclerView();
        initData();
        initMenu();
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        // A broadcast with any of these three actions hides the dropdown, applies the new filter
        // to map and reloads from page 1.
        filter.addAction("com.elrivio.ACTION_CONDITION_FIR");
        filter.addAction("com.elrivio.ACTION_CONDITION_SEC");
        filter.addAction("com.elrivio.ACTION_CONDITION_THIR");
        registerReceiver(receiver, filter);
    }

    private void initSearch() {
        //initial a conditional search
        Intent intent = getIntent();
        estateId = intent.getIntExtra("estate_id", -1);
        keyWord = intent.getStringExtra("keyword");
        // A missing extra becomes an empty keyword, so the length and setText calls below never
        // see null.
        keyWord = keyWord == null ? "" : keyWord;
        etSearch.setText(keyWord);
        etSearch.setSelection(keyWord.length());
        etSearch.setOnEditorActionListener(this);
        // The listener is added after setText so the text set above fires no callback; an empty
        // text would otherwise call initData before the adapter exists.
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
        adapter = new CommunityAdapter(R.layout.item_community, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, this);
    }

    private void initMenu() {
        // Single taps seen by onTouch collapse the app bar through SingleTapConfirm.
        gestureDetector = new GestureDetector(this, new SingleTapConfirm());
        FangListUtil.initMenuItem("区域", btnRegion, lvRegion, R.layout.filter_region, this, new RegionRandView(this, mRealm));
        FangListUtil.initMenuItem("年代", btnPrice, lvPrice, R.layout.filter_price, this, new PriceRandView(this, FangTypeEntity.COMMNUNITY));
        FangListUtil.initMenuItem("房型", btnType, lvType, R.layout.filter_fang_type, this, new FangRandView(this, FangTypeEntity.COMMNUNITY));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector only observes the event. Returning false lets the touched view still handle
        // it normally.
        gestureDetector.onTouchEvent(event);
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initReceiver; the Realm is closed last because the region
        // filter view uses it.
        unregisterReceiver(receiver);
        mRealm.close();
    }

    /**
     * Starts a new search from scratch. Example: page 3 is in flight and the user searches again;
     * requestGeneration goes from 1 to 2, the reply tagged 1 is dropped, and its rows never reach
     * the new page-1 list.
     */
    public void initData() {
        KeyboardUtil.hideKeyboard(etSearch);
        keyWord = etSearch.getText().toString();
        items.clear();
        // Tells the adapter to redraw the now-empty list so old rows vanish before the new reply
        // arrives.
        adapter.setNewData(items);
        firstLoad = true;
        page = 1;
        requestGeneration++;
        refreshData();
    }

    /**
     * The loading layout becomes the empty view, so it shows only while the list has no rows. The
     * keyword of the last search is sent, so load-more ignores edits made since.
     */
    private void refreshData() {
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        map.put("keyword", keyWord);
        FangListUtil.getList(this, FangTypeEntity.COMMNUNITY, "/v1/estate", page, estateId, map, new MyStringCallBack());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page was already advanced by the last success, so this asks for the following page with
        // the same keyword and filters.
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter shares items, so the clicked position indexes the same row the user sees.
        CommunityRealm item = items.get(position);
        Intent intent = new Intent(this, CommunityDetailActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("addr", item.getAddress());
        intent.putExtra("url", item.getImg());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the empty view registers this listener. It re-enables load-more and requests the
        // current page again, without resetting the list or the generation.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Typing only updates the button label. A request goes out on the search action or the cancel
     * tap. Clearing the text reloads at once with an empty keyword.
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

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Back always closes the screen. Cancel closes it when the box is empty, and otherwise runs
     * the search with the typed text.
     */
    @OnClick({R.id.layout_back, R.id.layout_cancle})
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
        // Only the keyboard's search action starts a search. Other actions return false, so the
        // editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            initData();
            return true;
        }
        return false;
    }

    /**
     * Each instance is created in refreshData and keeps the generation current at that moment,
     * which lets replies to stale requests be dropped.
     */
    private class MyStringCallBack extends StringCallback {
        /**
         * Evaluated when the callback is constructed, not when the reply arrives, so a later
         * initData makes this value differ from requestGeneration.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            if (generation != requestGeneration) {
                return;
            }
            FangListUtil.error(CommunityActivity.this, items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }
            // The payload is parsed twice: once into the common envelope, then its data object is
            // serialized again and parsed into CommunityResData.
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            // Any other code shows the error state; page stays put.
            if (res.getCode() == 200) {
                CommunityResData data = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), CommunityResData.class);
                if (firstLoad) {
                    List<PosterRealm> poster = data.getPoster();
                    List<String> imageUrls = new ArrayList<>();
                    // The banner shows each poster's file URL, in the order the server listed the
                    // posters.
                    for (PosterRealm p : poster) {
                        imageUrls.add(p.getFileurl());
                    }
                    banner.update(imageUrls);
                    firstLoad = false;
                }
                // The page passed here is the one these rows belong to; it is advanced only
                // afterwards.
                FangListUtil.resUI(data.getCount(), page, items, data.getRows(), refreshLayout, adapter, noMoreDataView);
                page++;
            } else {
                FangListUtil.error(CommunityActivity.this, items, adapter, refreshLayout, emptyView);
            }
        }
    }

    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Collapses the app bar with animation whenever the list is tapped.
            appBarLayout.setExpanded(false, true);
            return true;
        }
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The dropdown is hidden first. FilterReceiver then updates the three button labels
            // and map, and initData reloads with the new filter.
            DropdownUtils.hide();
            FilterReceiver.receiverComm(context, intent, btnRegion, btnPrice, btnType, map);
            initData();
        }
    }
}
