/*
 * Shows a paged, filterable list of interior listings for one of four building or shop, sale or
 * rent kinds, chosen by the "fang_type" extra, and opens a matching detail screen when a row is
 * tapped. onCreate binds the views, opens a Realm instance and registers a receiver for four
 * filter broadcasts, then builds the adapter and the dropdown menus for that kind. Every reset
 * goes through initData, which clears the list, rewinds page to 1, bumps requestGeneration and
 * calls refreshData; load-more calls refreshData directly. The shared map carries the filter and
 * search parameters, and MyStringCallBack applies a reply only if its generation still matches.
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
import com.elrivio.ui.adapter.InnerSaleHouseAdapter;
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

public class InnerBuildShopActivity extends BaseActivity implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnTouchListener, TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {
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
    @BindView(R.id.img_all)
    ImageView imgAll;
    /**
     * Set in initRecyclerView from fangType: the two sale kinds use InnerSaleHouseAdapter and the
     * two rent kinds use InnerRentHouseAdapter, both over the same items list.
     */
    private BaseQuickAdapter adapter;
    /**
     * The same list object is handed to the adapter and to FangListUtil.resUI and error, so
     * clearing it here empties what the adapter shows.
     */
    private List<InnerHouseEntity> items = new ArrayList<>();
    private MyBroadcastReceiver receiver;
    /**
     * page is the next page to request. initData resets it to 1 and each code-200 reply increments
     * it, so load-more asks for the page after the last one received. fangType defaults to 0 when
     * the extra is absent.
     */
    private int page = 1, fangType;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    /**
     * Request parameters. The filter receiver writes into it, and refreshData overwrites
     * property_name and flag before each request. initData never clears it, so chosen filters
     * survive a new search.
     */
    private Map<String, String> map;
    private String keyWord;
    /**
     * firstLoad is passed to FangListUtil.firstToast, which returns its next value, and initData
     * sets it back to true. searchMine selects flag "1" rather than "0".
     */
    private boolean firstLoad = true, searchMine;
    private View noMoreDataView, emptyView;
    private GestureDetector gestureDetector;
    /**
     * Opened in onCreate and closed in onDestroy. It is passed to the region filter view.
     */
    private Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fang_list_inner);
        // Views must be bound before any init step below touches them, and ViewUtils injects the
        // same dropdown fields that carry @ViewInject.
        ButterKnife.bind(this);
        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);
        // Realm and map are created before initMenu and initData, because the region view needs
        // mRealm and refreshData writes into map.
        mRealm = Realm.getDefaultInstance();
        map = new HashMap<>();
        fangType = getIntent().getIntExtra("fang_type", 0);
        // initSearch runs before initData because initData reads the keyword from etSearch, and
        // initRecyclerView runs before it because initData uses the adapter.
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
        // Each of the four actions reaches MyBroadcastReceiver.onReceive, which applies the filter
        // and reloads from page 1.
        filter.addAction("com.elrivio.ACTION_CONDITION_FIR");
        filter.addAction("com.elrivio.ACTION_CONDITION_SEC");
        filter.addAction("com.elrivio.ACTION_CONDITION_THIR");
        filter.addAction("com.elrivio.ACTION_CONDITION_FOU");
        registerReceiver(receiver, filter);
    }

    private void initSearch() {
        keyWord = getIntent().getStringExtra("keyword");
        // A missing extra becomes "", so setSelection(length) gets 0 and property_name is never
        // null.
        keyWord = keyWord == null ? "" : keyWord;
        etSearch.setText(keyWord);
        etSearch.setSelection(keyWord.length());
        etSearch.setOnEditorActionListener(this);
        // The watcher is attached after setText, so the initial keyword does not fire
        // onTextChanged and trigger an extra reload.
        etSearch.addTextChangedListener(this);
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)//黑色字体
                .fitsSystemWindows(true)
                .init();
    }

    private void initRecyclerView() {
        // emptyView gets a click listener below that retries the request. noMoreDataView is shown
        // by resUI and by the code-1000 reply.
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnLoadMoreListener(this);
        switch (fangType) {
            case FangTypeEntity.BUILD_SELL:
            case FangTypeEntity.SHOP_SELL:
                adapter = new InnerSaleHouseAdapter(R.layout.item_inner_house, items);
                break;
            case FangTypeEntity.BUILD_RENT:
            case FangTypeEntity.SHOP_RENT:
                adapter = new InnerRentHouseAdapter(R.layout.item_inner_house, items);
                break;
        }
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, this);
    }

    private void initMenu() {
        // onTouch feeds events into this detector, and a confirmed single tap collapses the app
        // bar.
        gestureDetector = new GestureDetector(this, new SingleTapConfirm());
        FangListUtil.initMenuItem("区域", btnRegion, lvRegion, R.layout.filter_region, this, new InnerRegionRandView(this, mRealm));
        switch (fangType) {
            case FangTypeEntity.BUILD_SELL:
                // The price menu's label and price range follow the kind: the two sale kinds use
                // INNER_SALE and the two rent kinds use INNER_RENT.
                FangListUtil.initMenuItem("总价", btnPrice, lvPrice, R.layout.filter_price, this, new InnerPriceRandView(this, FangTypeEntity.INNER_SALE));
                break;
            case FangTypeEntity.BUILD_RENT:
                FangListUtil.initMenuItem("租金", btnPrice, lvPrice, R.layout.filter_price, this, new InnerPriceRandView(this, FangTypeEntity.INNER_RENT));
                break;
            case FangTypeEntity.SHOP_SELL:
                FangListUtil.initMenuItem("总价", btnPrice, lvPrice, R.layout.filter_price, this, new InnerPriceRandView(this, FangTypeEntity.INNER_SALE));
                break;
            case FangTypeEntity.SHOP_RENT:
                FangListUtil.initMenuItem("租金", btnPrice, lvPrice, R.layout.filter_price, this, new InnerPriceRandView(this, FangTypeEntity.INNER_RENT));
                break;
        }
        // The type filter is built with INNER_SALE for all four kinds, unlike the price filter
        // above.
        FangListUtil.initMenuItem("房型", btnType, lvType, R.layout.filter_fang_type, this, new InnerFangRandView(this, FangTypeEntity.INNER_SALE));
        FangListUtil.initMenuItem("更多", btnMore, lvMore, R.layout.filter_more_inner, this, new InnerFangMoreRandView(this));
    }

    @OnClick(R.id.img_all)
    public void onViewClicked() {
        // The flag and the icon flip together, and the list then reloads from page 1 with the new
        // flag.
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
        // This pairs with registerReceiver in initReceiver and with Realm.getDefaultInstance in
        // onCreate.
        unregisterReceiver(receiver);
        mRealm.close();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning false leaves the event to the touched view, and the detector only observes it.
        return false;
    }

    public void initData() {
        // The toggle stays hidden until a successful reply makes it visible again.
        imgAll.setVisibility(View.GONE);
        KeyboardUtil.hideKeyboard(etSearch);
        // The keyword is taken from the field at reset time, so load-more pages keep using it
        // until the next reset.
        keyWord = etSearch.getText().toString();
        items.clear();
        // Passing the cleared list makes the adapter show no rows right away.
        adapter.setNewData(items);
        firstLoad = true;
        page = 1;
        // Example: with generation 4 and page 3 loaded, a new search sets page to 1 and the
        // generation to 5. Any callback created under 4 then drops its reply.
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // A loading view fills the empty slot while the request is pending. The callback replaces
        // it with rows, the empty view or the no-more view.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        map.put("property_name", keyWord);
        if (searchMine) {
            map.put("flag", "1");
        } else {
            map.put("flag", "0");
        }
        // All four kinds call the same path and differ only in the sale or rent and build or shop
        // constants. Each call creates a new callback, which records the current generation.
        switch (fangType) {
            case FangTypeEntity.BUILD_SELL:
                FangListUtil.getInnerList(this, FangTypeEntity.INNER_SALE, FangTypeEntity.INNER_BUILD
                        , "/v1/housing/interior", page, map, new MyStringCallBack());
                break;
            case FangTypeEntity.BUILD_RENT:
                FangListUtil.getInnerList(this, FangTypeEntity.INNER_RENT, FangTypeEntity.INNER_BUILD
                        , "/v1/housing/interior", page, map, new MyStringCallBack());
                break;
            case FangTypeEntity.SHOP_SELL:
                FangListUtil.getInnerList(this, FangTypeEntity.INNER_SALE, FangTypeEntity.INNER_SHOP
                        , "/v1/housing/interior", page, map, new MyStringCallBack());
                break;
            case FangTypeEntity.SHOP_RENT:
                FangListUtil.getInnerList(this, FangTypeEntity.INNER_RENT, FangTypeEntity.INNER_SHOP
                        , "/v1/housing/interior", page, map, new MyStringCallBack());
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // There is no reset here: the current page, which the last success advanced, and the
        // current map are sent again.
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes items directly, since it is the list the adapter displays.
        InnerHouseEntity item = items.get(position);
        Intent intent = new Intent();
        intent.putExtra("house_no", item.getHousingResourcesNo());
        intent.putExtra("look_type", item.getIsKey());
        intent.putExtra("title", item.getPropertyName());
        // Joins three fields with "|". For example, values a, b and c give "a|b|c".
        intent.putExtra("marks", item.getIsKey() + "|" + item.getDecoration() + "|" + item.getPropertyRight());
        intent.putExtra("area", item.getBuildarea() + "㎡");
        switch (fangType) {
            case FangTypeEntity.BUILD_SELL:
            case FangTypeEntity.SHOP_SELL:
                // Sale kinds pass the total and unit price and open the sale detail screen. Rent
                // kinds pass a monthly total and the payment way and open the rent detail screen.
                intent.putExtra("total_price", item.getAllPrice() + "万元");
                intent.putExtra("price", item.getPrice() + "元/平");
                intent.setClass(this, InnerSaleHouseDetailActivity.class);
                startActivity(intent);
                break;
            case FangTypeEntity.BUILD_RENT:
            case FangTypeEntity.SHOP_RENT:
                intent.putExtra("total_price", item.getAllPrice() + "元/月");
                intent.putExtra("rent_pay_way", item.getPayRentWay());
                intent.setClass(this, InnerRentHouseDetailActivity.class);
                startActivity(intent);
                break;
            default:
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // This click handler belongs to emptyView. It turns load-more back on, since code 1000
        // turns it off, and retries with the current page and map without clearing items or
        // bumping the generation.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    /**
     * 搜索
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Typing only relabels the right-hand button. Emptying the field, including with the clear
        // control, immediately reloads the list with an empty keyword.
        if (!TextUtils.isEmpty(charSequence)) {
            tvCancle.setText("搜索");
        } else {
            tvCancle.setText("取消");
            initData();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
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
                // With an empty field the button closes the screen; otherwise it acts as search
                // and reloads with the current text.
                if (TextUtils.isEmpty(etSearch.getText())) {
                    finish();
                } else {
                    initData();
                }
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the keyboard's search action is consumed. Other actions return false and keep their
        // default handling.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            initData();
            return true;
        }
        return false;
    }

    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // The second argument animates the collapse.
            appBarLayout.setExpanded(false, true);
            return true;
        }
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Field initializers run when the callback is constructed, so this records the generation
         * current when refreshData sent the request.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // An error for a request older than the last reset is ignored, so it cannot overwrite
            // the new list state.
            if (generation != requestGeneration) {
                return;
            }
            FangListUtil.error(InnerBuildShopActivity.this, items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }
            LogUtil.j(response.body());
            // Replies are parsed with fastjson. Code 200 carries rows, 1000 means no data,
            // CODE_UNLOGIN is left untouched here, and any other code shows its message.
            BaseRes parseObject = JSON.parseObject(response.body(), BaseRes.class);
            imgAll.setVisibility(View.VISIBLE);
            if (parseObject.getCode() == 200) {
                JSONObject data = (JSONObject) parseObject.getData();
                // data is cast to JSONObject and serialized again, so it can be parsed into the
                // typed InnerHouseResData.
                InnerHouseResData innerHouseResData = JSON.parseObject(data.toJSONString(), InnerHouseResData.class);
                int count = innerHouseResData.getCount();
                firstLoad = FangListUtil.firstToast(InnerBuildShopActivity.this, firstLoad, count);
                FangListUtil.resUI(count, page, items, innerHouseResData.getRows(), refreshLayout, adapter, noMoreDataView);
                // page advances only on code 200, so a failed page is requested again on the next
                // load-more.
                page++;
            } else if (parseObject.getCode() == 1000) {
                adapter.setEmptyView(noMoreDataView);
                // Load-more stays off until the empty view's click handler turns it back on.
                refreshLayout.setEnableLoadMore(false);
            } else if (parseObject.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(InnerBuildShopActivity.this, parseObject.getMessage());
                // Stops the load-more spinner. The empty view is shown only if nothing has loaded
                // yet; otherwise the rows already loaded are redrawn.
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
            // Closes the open dropdown before the chosen condition is applied.
            DropdownUtils.hide();
            switch (fangType) {
                case FangTypeEntity.BUILD_SELL:
                    // innerReceiver updates the button labels and writes the chosen condition into
                    // map. Its sale or rent constant follows fangType, as in initMenu.
                    FilterReceiver.innerReceiver(context, intent, FangTypeEntity.INNER_SALE, btnRegion, btnPrice, btnType, btnMore, map);
                    break;
                case FangTypeEntity.BUILD_RENT:
                    FilterReceiver.innerReceiver(context, intent, FangTypeEntity.INNER_RENT, btnRegion, btnPrice, btnType, btnMore, map);
                    break;
                case FangTypeEntity.SHOP_SELL:
                    FilterReceiver.innerReceiver(context, intent, FangTypeEntity.INNER_SALE, btnRegion, btnPrice, btnType, btnMore, map);
                    break;
                case FangTypeEntity.SHOP_RENT:
                    FilterReceiver.innerReceiver(context, intent, FangTypeEntity.INNER_RENT, btnRegion, btnPrice, btnType, btnMore, map);
                    break;
            }
            // Reloads from page 1 so the new filter applies to the whole list.
            initData();
        }
    }
}
