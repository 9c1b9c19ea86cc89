/*
 * Lists housing entries of the FangTypeEntity.INNER_RENT kind one page at a time, with a keyword
 * search box, a mine/all toggle and four dropdown filter menus. Every change of query (search key,
 * cancel, toggle, cleared text or a filter broadcast) goes through initData. initData empties the
 * list, resets page to 1 and bumps requestGeneration before refreshData sends the request.
 * Load-more and taps on the empty view call refreshData directly to fetch the current page. The
 * shared map carries the request parameters: filter broadcasts write into it, and refreshData adds
 * the keyword and flag before each call. MyStringCallBack drops replies from older generations and
 * advances page only on code 200.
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
import android.widget.ImageView;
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
import com.elrivio.net.response.InnerHouseResData;
import com.elrivio.realm.InnerHouseEntity;
import com.elrivio.ui.adapter.InnerRentHouseAdapter;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.FilterReceiver;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.KeyboardUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ClearEditText;
import com.elrivio.view.InnerFangMoreRandView;
import com.elrivio.view.InnerFangRandView;
import com.elrivio.view.InnerPriceRandView;
import com.elrivio.view.InnerRegionRandView;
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

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own listener for load-more, item clicks, touches, text changes, clicks and
 * editor actions, so every callback works on the fields below.
 */
public class InnerRentHouseActivity extends BaseActivity implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnTouchListener, TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {


    @BindView(R.id.img_all)
    ImageView imgAll;
    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.btn_region)
    @ViewInject(R.id.btn_region)
    DropdownButton btnRegion;
    @BindView(R.id.lv_region)
    @ViewInject(R.id.lv_region)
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
    @BindView(R.id.lv_more)
    @ViewInject(R.id.lv_more)
    DropdownColumnView lvMore;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    /**
     * The one list handed to the adapter and to FangListUtil.resUI. initData clears it, and
     * onItemClick indexes it by adapter position.
     */
    private List<InnerHouseEntity> items = new ArrayList<>();

    private BaseQuickAdapter adapter;
    /**
     * emptyView doubles as a retry control (see onClick). noMoreDataView is shown when the server
     * answers with code 1000.
     */
    private View emptyView, noMoreDataView;

    private GestureDetector gestureDetector;
    private Realm mRealm;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    private String keyWord;
    /**
     * Next page to request. It starts at 1, is reset by initData and is advanced only after a code
     * 200 reply.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Reset by initData so that firstToast treats the first reply of each new query as the first
     * one.
     */
    private boolean firstLoad = true;
    private MyBroadcastReceiver receiver;
    /**
     * Chooses the "flag" request value: "1" when true and "0" when false. The img_all button flips
     * it.
     */
    private boolean searchMine;
    /**
     * The same map is reused for every request. Filter entries written by FilterReceiver stay
     * until changed, while property_name and flag are overwritten on each refreshData.
     */
    private Map<String, String> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fang_list_inner);
        ButterKnife.bind(this);
        // The dropdown helpers receive the mask here, before initMenu sets up the menus.
        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);
        // Opened here and closed in onDestroy. initMenu builds the region filter view with it.
        mRealm = Realm.getDefaultInstance();
        // Created before initData, whose refreshData writes into it.
        map = new HashMap<>();
        initReceiver();
        initSearch();
        initStatusBarAndToolbar();
        initRecyclerView();
        // initData needs the adapter from initRecyclerView and the map created above, so it runs
        // after both.
        initData();
        initMenu();
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        // Any of these four actions reaches MyBroadcastReceiver, which reloads the list.
        filter.addAction("com.elrivio.ACTION_CONDITION_FIR");
        filter.addAction("com.elrivio.ACTION_CONDITION_SEC");
        filter.addAction("com.elrivio.ACTION_CONDITION_THIR");
        filter.addAction("com.elrivio.ACTION_CONDITION_FOU");
        registerReceiver(receiver, filter);
    }

    private void initSearch() {
        keyWord = getIntent().getStringExtra("keyword");
        // A missing "keyword" extra becomes "", so setSelection and the search parameter never see
        // null.
        keyWord = null == keyWord ? "" : keyWord;
        // The text is set before the watcher is added below, so the initial keyword does not reach
        // onTextChanged and start an extra load.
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
        adapter = new InnerRentHouseAdapter(R.layout.item_inner_house, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, this);
    }

    private void initMenu() {
        // The tap detector used by onTouch. It is created here, so onTouch relies on initMenu
        // having run.
        gestureDetector = new GestureDetector(this, new SingleTapConfirm());
        FangListUtil.initMenuItem("区域", btnRegion, lvRegion,
                R.layout.filter_region, this, new InnerRegionRandView(this, mRealm));
        FangListUtil.initMenuItem("租金", btnPrice, lvPrice,
                R.layout.filter_price, this, new InnerPriceRandView(this, FangTypeEntity.INNER_RENT));
        FangListUtil.initMenuItem("房型", btnType, lvType,
                R.layout.filter_fang_type, this, new InnerFangRandView(this, FangTypeEntity.INNER_RENT));
        FangListUtil.initMenuItem("更多", btnMore, lvMore,
                R.layout.filter_more_inner, this, new InnerFangMoreRandView(this));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally. The detector only watches for a single tap.
        gestureDetector.onTouchEvent(event);
        return false;
    }

    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // A single tap collapses the app bar with animation.
            appBarLayout.setExpanded(false, true);
            return true;
        }
    }

    @OnClick(R.id.img_all)
    public void onViewClicked() {
        // Flips between mine and all results, swaps the button icon and restarts the query from
        // page 1.
        if (searchMine) {
            searchMine = false;
            imgAll.setImageResource(R.mipmap.inner_mine);
        } else {
            searchMine = true;
            imgAll.setImageResource(R.mipmap.inner_all);
        }
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initReceiver, and with the Realm opened in onCreate.
        unregisterReceiver(receiver);
        mRealm.close();
    }

    public void initData() {
        // The toggle stays hidden until onSuccess shows it again.
        imgAll.setVisibility(View.GONE);
        KeyboardUtil.hideKeyboard(etSearch);
        // The keyword is read from the box at this point, so a search always uses what is
        // currently typed.
        keyWord = etSearch.getText().toString();
        items.clear();
        // Passing the emptied list to setNewData makes the list show no rows before the new
        // request goes out.
        adapter.setNewData(items);
        firstLoad = true;
        page = 1;
        // After this bump, MyStringCallBack ignores any reply still in flight for the old query.
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // The loading layout sits in the empty-view slot, so it is visible only while the adapter
        // has no rows.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        // property_name and flag are rewritten on every call, so they always match the current
        // keyword and toggle.
        map.put("property_name", keyWord);
        if (searchMine) {
            map.put("flag", "1");
        } else {
            map.put("flag", "0");
        }
        // Sends the current page. The callback is created at this moment, so it records the
        // present requestGeneration.
        FangListUtil.getInnerList(this, FangTypeEntity.INNER_RENT, FangTypeEntity.INNER_FLAT,
                "/v1/housing/interior", page, map, new MyStringCallBack());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Requests the next page without a reset, so its reply passes the generation check and is
        // merged through resUI.
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes items directly, so items must stay the list the adapter shows.
        InnerHouseEntity entity = items.get(position);
        Intent intent = new Intent(this, InnerRentHouseDetailActivity.class);
        intent.putExtra("house_no", entity.getHousingResourcesNo());
        intent.putExtra("look_type", entity.getIsKey());
        intent.putExtra("title", entity.getPropertyName());
        // Price and area get unit suffixes. marks joins three values with "|": for example, isKey
        // "1", decoration "A" and property right "B" give "1|A|B".
        intent.putExtra("total_price", entity.getAllPrice() + "元/月");
        intent.putExtra("rent_pay_way", entity.getPayRentWay());
        intent.putExtra("area", entity.getBuildarea() + "㎡");
        intent.putExtra("marks", entity.getIsKey() + "|" + entity.getDecoration() + "|" + entity.getPropertyRight());
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Turns load-more back on, since a code 1000 reply switches it off, then retries the
        // current page without resetting.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // keyWord is taken from the field when a search starts. Non-empty text only relabels the
        // button. Clearing the box reloads the unfiltered list at once.
        if (!TextUtils.isEmpty(s)) {
            tvCancle.setText("搜索");
        } else {
            tvCancle.setText("取消");
            initData();
        }
    }

    /**
     * The cancel control finishes the screen when the box is empty and otherwise runs a search,
     * which matches the label onTextChanged sets.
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
        // The keyboard's search action starts a new query. Other actions return false so they get
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            initData();
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Captured when refreshData builds the callback, so it holds the generation current when
         * the request was sent.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // A reply to a superseded query must not touch the list that initData has reset.
            if (generation != requestGeneration) {
                return;
            }
            FangListUtil.error(InnerRentHouseActivity.this, items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            imgAll.setVisibility(View.VISIBLE);
            // Only code 200 consumes a page: the rows go to resUI together with count and page,
            // and then page advances. For example, the first reply after initData uses page 1 and
            // leaves page at 2 for the next load-more.
            if (res.getCode() == 200) {
                JSONObject jsonObject = (JSONObject) res.getData();
                InnerHouseResData data = JSON.parseObject(jsonObject.toJSONString(), InnerHouseResData.class);
                int count = data.getCount();
                firstLoad = FangListUtil.firstToast(InnerRentHouseActivity.this, firstLoad, count);
                FangListUtil.resUI(count, page, items, data.getRows(), refreshLayout, adapter, noMoreDataView);
                page++;
            } else if (res.getCode() == 1000) {
                adapter.setEmptyView(noMoreDataView);
                refreshLayout.setEnableLoadMore(false);
            } else if (res.getCode() == BaseRes.CODE_UNLOGIN) {
            } else {
                // Any other code shows the server message, stops the load-more spinner and
                // restores either the error empty view or the rows already loaded.
                ToastUtil.showCenterShortToast(InnerRentHouseActivity.this, res.getMessage());
                refreshLayout.finishLoadMore();
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes the open dropdown and passes the intent, the four buttons and map to
            // FilterReceiver.innerReceiver. It then reloads from page 1, so the next request is
            // built from the updated map.
            DropdownUtils.hide();
            FilterReceiver.innerReceiver(context, intent, FangTypeEntity.INNER_RENT, btnRegion, btnPrice, btnType, btnMore, map);
            initData();
        }
    }

}
