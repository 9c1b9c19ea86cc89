/*
 * Shows a paged list of interior sale listings fetched from the server, with a keyword field, four
 * dropdown filters and a mine/all toggle. Every change of query (search action, cancel button,
 * cleared field, toggle click or a filter broadcast) goes through initData. initData empties the
 * list, resets paging and bumps requestGeneration, then calls refreshData to send page 1.
 * refreshData writes the keyword and flag into the map that FilterReceiver also fills, and passes
 * it to FangListUtil.getInnerList with a new MyStringCallBack. Each callback drops replies from an
 * older generation, while current replies append rows and advance page, and onLoadMore sends the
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

/**
 * Acts as its own listener for load-more, item clicks, touches, text changes, empty-view clicks
 * and the keyboard search action, each registered in the init methods that onCreate calls.
 */
public class InnerSecHouseActivity extends BaseActivity implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        View.OnTouchListener, TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * The four dropdown buttons and their column views carry both annotations, so ButterKnife.bind
     * and ViewUtils.injectViews in onCreate each assign them, and FilterReceiver later relabels
     * the buttons.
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

    private GestureDetector gestureDetector;
    /**
     * Opened in onCreate, handed to the region filter view, closed in onDestroy.
     */
    private Realm mRealm;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.img_all)
    ImageView imgAll;

    /**
     * Registered in initReceiver and unregistered in onDestroy.
     */
    private MyBroadcastReceiver receiver;

    private BaseQuickAdapter adapter;
    /**
     * Same list instance the adapter was built with, so clearing or filling it here changes what
     * the adapter shows, and onItemClick indexes into it by adapter position.
     */
    private List<InnerHouseEntity> items = new ArrayList<>();
    /**
     * Next page to request; initData sets it to 1 and only a reply with code 200 increments it, so
     * a failed load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    /**
     * True until FangListUtil.firstToast returns otherwise for the first successful reply after a
     * reset.
     */
    private boolean firstLoad = true;
    private String keyWord;

    private View emptyView;
    private View noMoreDataView;
    /**
     * Query parameters shared with FilterReceiver; filter entries persist across resets, while
     * property_name and flag are rewritten by every refreshData.
     */
    private Map<String, String> map;

    /**
     * Toggled by img_all and sent as flag "1" when true, "0" when false.
     */
    private boolean searchMine;

    /**
     * Order matters: the Realm and map exist before the filter views and receiver use them, the
     * adapter is built in initRecyclerView before initData touches it, and initSearch fills the
     * field before initData reads the keyword from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fang_list_inner);
        ButterKnife.bind(this);
        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);

        mRealm = Realm.getDefaultInstance();
        map = new HashMap<>();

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
        filter.addAction("com.elrivio.ACTION_CONDITION_FIR");
        filter.addAction("com.elrivio.ACTION_CONDITION_SEC");
        filter.addAction("com.elrivio.ACTION_CONDITION_THIR");
        filter.addAction("com.elrivio.ACTION_CONDITION_FOU");
        registerReceiver(receiver, filter);
    }

    private void initSearch() {
        // A missing keyword extra becomes an empty string so setSelection gets length 0. The text
        // is set before the watcher is added, so this setText does not run onTextChanged; the
        // first load comes from initData in onCreate.
        keyWord = getIntent().getStringExtra("keyword");
        keyWord = keyWord == null ? "" : keyWord;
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
        // Both views come from FangListUtil; emptyView also gets this activity as its click
        // listener, so tapping it retries.
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(this, recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new InnerSaleHouseAdapter(R.layout.item_inner_house, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, this);
    }

    private void initMenu() {
        // The detector turns a single tap into collapsing the app bar; onTouch feeds it events.
        gestureDetector = new GestureDetector(this, new SingleTapConfirm());
        // Each filter pairs a button, its column view and a layout with one filter view; region
        // uses the Realm, while price and type are set for INNER_SALE.
        FangListUtil.initMenuItem("区域", btnRegion, lvRegion, R.layout.filter_region, this,
                new InnerRegionRandView(this, mRealm));
        FangListUtil.initMenuItem("总价", btnPrice, lvPrice, R.layout.filter_price, this,
                new InnerPriceRandView(this, FangTypeEntity.INNER_SALE));
        FangListUtil.initMenuItem("房型", btnType, lvType, R.layout.filter_fang_type, this,
                new InnerFangRandView(this, FangTypeEntity.INNER_SALE));
        FangListUtil.initMenuItem("更多", btnMore, lvMore, R.layout.filter_more_inner, this,
                new InnerFangMoreRandView(this));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Events go to the detector but false is returned, so the touched view still handles the
        // touch normally.
        gestureDetector.onTouchEvent(event);
        return false;
    }

    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            appBarLayout.setExpanded(false, true);
            return true;
        }
    }

    @OnClick(R.id.img_all)
    public void onViewClicked() {
        // Flips between the two modes, showing inner_all while searchMine is true and inner_mine
        // otherwise, then reloads from page 1 with the new flag.
        if (searchMine) {
            searchMine = false;
            imgAll.setImageResource(R.mipmap.inner_mine);
        } else {
            searchMine = true;
            imgAll.setImageResource(R.mipmap.inner_all);
        }
        initData();
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes the open dropdown, lets FilterReceiver update the button labels and the
            // shared map from the intent for INNER_SALE, then reloads from page 1 so the new
            // filters apply.
            DropdownUtils.hide();
            FilterReceiver.innerReceiver(context, intent, FangTypeEntity.INNER_SALE,
                    btnRegion, btnPrice, btnType, btnMore, map);
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the registerReceiver in initReceiver and the Realm opened in onCreate.
        unregisterReceiver(receiver);
        mRealm.close();
    }

    /**
     * The toggle icon stays hidden until a current reply succeeds. The keyword is read from the
     * field, the shared list is emptied and handed back to the adapter, and paging restarts at 1.
     * Incrementing requestGeneration before refreshData means earlier callbacks no longer match,
     * so their replies are dropped.
     */
    public void initData() {
        imgAll.setVisibility(View.GONE);
        KeyboardUtil.hideKeyboard(etSearch);
        keyWord = etSearch.getText().toString();
        items.clear();
        adapter.setNewData(items);
        firstLoad = true;
        page = 1;
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // Shows the loading layout as the empty view while the list is empty; the success or error
        // path replaces it.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        // These two entries are rewritten on every call, so a load-more uses the keyword and mode
        // of the last reset.
        map.put("property_name", keyWord);
        if (searchMine) {
            map.put("flag", "1");
        } else {
            map.put("flag", "0");
        }
        FangListUtil.getInnerList(this, FangTypeEntity.INNER_SALE,
                FangTypeEntity.INNER_FLAT, "/v1/housing/interior", page, map, new MyStringCallBack());
    }

    /**
     * generation is copied from requestGeneration when refreshData creates the callback. Example:
     * a page-2 request goes out at generation 3; the user taps img_all, initData makes it 4 and
     * sends page 1 with a new callback at 4; when the page-2 reply arrives, 3 != 4 and it is
     * ignored, so old rows never mix into the new list. Load-more callbacks created at generation
     * 4 keep matching until the next reset.
     */
    private class MyStringCallBack extends StringCallback {
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            if (generation != requestGeneration) {
                return;
            }
            FangListUtil.error(InnerSecHouseActivity.this, items, adapter,
                    refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }
            LogUtil.j(response.body());
            // fastjson parses the envelope first; for code 200 its data object is serialized again
            // and parsed as InnerHouseResData.
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            // Any current reply that reaches here shows the toggle again, whatever its code.
            imgAll.setVisibility(View.VISIBLE);
            if (res.getCode() == 200) {
                InnerHouseResData data = JSON.parseObject(
                        ((JSONObject)res.getData()).toJSONString(),
                        InnerHouseResData.class
                );

                int total = data.getCount();
                // firstToast receives the total and returns the next firstLoad value.
                firstLoad = FangListUtil.firstToast(InnerSecHouseActivity.this, firstLoad, total);
                // resUI merges this page's rows into items and updates the refresh layout and
                // footer; page then advances so the next onLoadMore asks for the following page.
                FangListUtil.resUI(total, page, items, data.getRows(), refreshLayout,
                        adapter, noMoreDataView);
                page++;
            } else if (res.getCode() == 1000) {
                adapter.setEmptyView(noMoreDataView);
                refreshLayout.setEnableLoadMore(false);
            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(InnerSecHouseActivity.this, res.getMessage());
                refreshLayout.finishLoadMore();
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
        // Requests page as left by the last code-200 reply, with the map entries and generation
        // unchanged.
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes items directly because the adapter displays that same list. The extras
        // are formatted for display, e.g. allPrice 120 becomes "120万元" and price 35000 becomes
        // "35000元/平", and marks joins isKey, decoration and propertyRight with "|".
        InnerHouseEntity entity = items.get(position);
        Intent intent = new Intent(this, InnerSaleHouseDetailActivity.class);
        intent.putExtra("house_no", entity.getHousingResourcesNo());
        intent.putExtra("look_type", entity.getIsKey());
        intent.putExtra("title", entity.getPropertyName());
        intent.putExtra("total_price", entity.getAllPrice() + "万元");
        intent.putExtra("price", entity.getPrice() + "元/平");
        intent.putExtra("area", entity.getBuildarea() + "㎡");
        intent.putExtra("marks", entity.getIsKey() + "|"
                + entity.getDecoration() + "|"
                + entity.getPropertyRight());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // A tap on emptyView lands here: it re-enables load-more, which code 1000 turns off, and
        // requests the current page again without clearing the list or changing the generation.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // keyWord is taken from the field when a search starts. Clearing the field reloads at once.
        // Non-empty text waits for the search action or the button, whose label changes to match.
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
        // Only the keyboard search action is consumed; returning false for other actions leaves
        // them to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            initData();
            return true;
        }
        return false;
    }
}
