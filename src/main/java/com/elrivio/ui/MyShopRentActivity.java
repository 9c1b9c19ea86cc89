/*
 * Shows a paged list of shop-rental listings fetched from /v1/housing/myHouse, with dropdown
 * filters, a keyword box and a publish-date picker. Every change of filter, keyword or date goes
 * through initData, which clears the list, resets paging to page 1, bumps requestGeneration and
 * calls refreshData. refreshData puts keywords and select_time into the shared map and requests
 * the current page. MyStringCallBack drops replies from older generations, hands rows to
 * FangListUtil.resUI and advances page, so load-more just calls refreshData again. Filter picks
 * arrive as broadcasts that update map and the dropdown buttons before reloading, and the Realm
 * instance and receiver opened in onCreate are released in onDestroy.
 */
package com.elrivio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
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

import cn.qqtheme.framework.picker.DatePicker;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.FangTypeEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.ShopRentRes;
import com.elrivio.net.response.ShopRentResData;
import com.elrivio.realm.ShopRentRealm;
import com.elrivio.ui.adapter.MyShopRentAdapter;
import com.elrivio.util.DatePickUtil;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.FilterReceiver;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.HouseDelUtil;
import com.elrivio.util.KeyboardUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ClearEditText;
import com.elrivio.view.FangMoreTwoRandView;
import com.elrivio.view.FangRandView;
import com.elrivio.view.MyRegionRandView;
import com.elrivio.view.PriceRandView;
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyShopRentActivity extends BaseActivity implements
        OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener,
        View.OnTouchListener, TextWatcher, View.OnClickListener, TextView.OnEditorActionListener, DatePicker.OnYearMonthDayPickListener {

    /**
     * Backing list shared with the adapter: initData clears it, FangListUtil.resUI fills it, and a
     * successful delete removes from it.
     */
    private List<ShopRentRealm> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * 1-based number of the next page to request; it grows only after a successful reply, so a
     * failed load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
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
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Shown by FangListUtil.error on failure; tapping it goes to onClick, which retries the
     * current page.
     */
    private View emptyView;
    private Realm mRealm;
    private GestureDetector gestureDetector;
    private String keyWord;
    /**
     * Reset to true on every initData, then replaced by FangListUtil.firstToast's return value
     * after the first successful reply.
     */
    private boolean firstLoad = true;
    /**
     * Request parameters: refreshData writes keywords and select_time, and FilterReceiver writes
     * the dropdown choices. The map is never cleared, so filters survive a new keyword search.
     */
    private Map<String, String> map;
    private View noMoreDataView;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    @BindView(R.id.img_calendar)
    ImageView imgCalendar;
    private Calendar calendar;
    /**
     * Picker state, seeded with today; selectMonth is 1-based because Calendar.MONTH is 0-based
     * (March reads as 2 and is stored as 3).
     */
    private int selectYear;
    private int selectMonth;
    private int selectDay;
    /**
     * Null until a date is picked and again after ACTION_TIME_CLEAR; sent as select_time on every
     * request.
     */
    private String selectTime;
    private MyBroadcastReceiver receiver;
    /**
     * Read from the launching intent; -1 when the extra is absent.
     */
    private int estateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fang_list);
        ButterKnife.bind(this);
        // Both calls take the mask and the dropdown views, so they must follow ButterKnife.bind.
        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);
        mRealm = Realm.getDefaultInstance();
        map = new HashMap<>();
        banner.setVisibility(View.GONE);
        // Calendar, search text and adapter must exist before initData, which reads etSearch and
        // calls adapter.setNewData.
        initCalendar();
        initReceiver();//广播接收器
        initSearch();
        initStatusBarAndToolbar();
        initRecyclerView();
        initData();
        initMenu();
    }


    private void initCalendar() {
        calendar = Calendar.getInstance();
        selectYear = calendar.get(Calendar.YEAR);
        selectMonth = calendar.get(Calendar.MONTH) + 1;
        selectDay = calendar.get(Calendar.DATE);
    }

    /**
     * Each of the five actions triggers a full reload in MyBroadcastReceiver; the receiver is
     * unregistered in onDestroy.
     */
    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_CONDITION_FIR");
        filter.addAction("com.elrivio.ACTION_CONDITION_SEC");
        filter.addAction("com.elrivio.ACTION_CONDITION_THIR");
        filter.addAction("com.elrivio.ACTION_CONDITION_FOU");
        filter.addAction("com.elrivio.ACTION_TIME_CLEAR");
        registerReceiver(receiver, filter);
    }

    private void initSearch() {
        Intent intent = getIntent();
        estateId = intent.getIntExtra("estate_id", -1);
        keyWord = intent.getStringExtra("keyword");
        // A missing extra becomes "" so that setSelection(keyWord.length()) cannot hit null.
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
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new MyShopRentAdapter(R.layout.item_my_shop_rent, items);//自定义适配器
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, this);
    }

    /**
     * position indexes items directly, so it relies on the adapter showing items in the same
     * order.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ShopRentRealm shopRentRealm = items.get(position);
        switch (view.getId()) {
            case R.id.tv_del:
                // Passes the listing id and the fixed code 7; the result arrives in
                // DelStringCallBack bound to this row.
                HouseDelUtil.delDialog(MyShopRentActivity.this, shopRentRealm.getId(),
                        7, new DelStringCallBack(position));
                break;
            case R.id.content:
                Intent intent = new Intent(MyShopRentActivity.this, MyShopRentDetailActivity.class);
                intent.putExtra("id", shopRentRealm.getId());
                intent.putExtra("title", shopRentRealm.getTitle());
                intent.putExtra("area", shopRentRealm.getMianji() + "㎡");
                intent.putExtra("region", FangListUtil.getAddress(shopRentRealm.getCity_name(),
                        shopRentRealm.getArea_name(), shopRentRealm.getRoad_name()));
                intent.putExtra("price", shopRentRealm.getPrice() + "元/月");
                intent.putExtra("marks", shopRentRealm.getBiaoqian());
                intent.putExtra("img", shopRentRealm.getImg());
                intent.putExtra("isdujia", shopRentRealm.getIsdujia());
                startActivity(intent);
                break;
            case R.id.tv_edit:
                Intent intent1 = new Intent(MyShopRentActivity.this, MyUpRentActivity.class);
                intent1.putExtra("id", shopRentRealm.getId());
                intent1.putExtra("edit", true);
                intent1.putExtra("type", FangTypeEntity.SHOP_RENT);
                // Request code 0; onActivityResult reloads the list when the edit screen returns
                // result code 1.
                startActivityForResult(intent1, 0);
                break;
        }
        // Runs after every handled click, closing the row's swipe menu again.
        EasySwipeMenuLayout esmlt = (EasySwipeMenuLayout) adapter.getViewByPosition(recyclerView, position, R.id.es);
        esmlt.resetStatus();
    }


    /**
     * Captures the item object, not only its index, so a later reload or reorder cannot make the
     * callback remove a different row.
     */
    private class DelStringCallBack extends StringCallback {
        private int position;
        private ShopRentRealm item;

        public DelStringCallBack(int position) {
            this.position = position;
            this.item = items.get(position);
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(MyShopRentActivity.this, "删除失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                // remove returns false when a reload has already cleared items; only a real
                // removal that empties the list triggers a fresh initData.
                boolean removed = items.remove(item);
                adapter.setNewData(items);
                if (removed && items.size() == 0) {
                    initData();
                }
                ToastUtil.showCenterShortToast(MyShopRentActivity.this, "删除房源成功");
            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(MyShopRentActivity.this, res.getMessage());
            }
        }
    }

    private void initMenu() {
        gestureDetector = new GestureDetector(this, new SingleTapConfirm());
        FangListUtil.initMenuItem("区域", btnRegion, lvRegion,
                R.layout.filter_region, this,
                new MyRegionRandView(this, mRealm));//区域（勾选的数据）
        FangListUtil.initMenuItem("租金", btnPrice, lvPrice,
                R.layout.filter_price, this, new PriceRandView(this, FangTypeEntity.SHOP_RENT));//租金（勾选的数据）
        FangListUtil.initMenuItem("房型", btnType, lvType,
                R.layout.filter_fang_type, this, new FangRandView(this, FangTypeEntity.SHOP_RENT));//房型（勾选的数据）
        FangListUtil.initMenuItem("更多", btnMore, lvMore,
                R.layout.filter_more_two, this, new FangMoreTwoRandView(this));//更多（勾选的数据）
    }

    /**
     * Single taps on views that forward touches to onTouch collapse the app bar with animation.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            appBarLayout.setExpanded(false, true);
            return true;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning false lets the touched view keep handling the event after the gesture detector
        // has seen it.
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops filter broadcasts from starting reloads once the screen is torn
        // down.
        unregisterReceiver(receiver);
        mRealm.close();
    }

    /**
     * Resets paging and list, then fetches page 1; bumping requestGeneration makes any reply still
     * in flight be ignored.
     */
    public void initData() {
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
        // The loading layout acts as the empty view while the list has no rows, until resUI or
        // error replaces it.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        map.put("keywords", keyWord);
        // HashMap accepts the null value, so an unpicked date is still put under select_time.
        map.put("select_time", selectTime);
        FangListUtil.getMyList(this, FangTypeEntity.SHOP_RENT, "/v1/housing/myHouse", page, map,
                new MyStringCallBack());
    }


    /**
     * Each instance belongs to one refreshData call.
     */
    private class MyStringCallBack extends StringCallback {
        /**
         * Example: a page request goes out at generation 3, then the user searches and the counter
         * becomes 4; when the old reply arrives 3 != 4, so its rows never mix into the new list.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            if (generation != requestGeneration) {
                return;
            }
            FangListUtil.error(MyShopRentActivity.this, items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }
            ShopRentRes shopRentRes = JSON.parseObject(response.body(), ShopRentRes.class);
            if (shopRentRes.getCode() == 200) {
                ShopRentResData data = shopRentRes.getData();
                int total = data.getCount();
                firstLoad = FangListUtil.firstToast(MyShopRentActivity.this, firstLoad, total);
                // page is still the number just requested when resUI runs, and moves to the next
                // page only afterwards.
                FangListUtil.resUI(total, page, items, data.getRows(), refreshLayout, adapter, noMoreDataView);
                page++;
            } else {
                FangListUtil.error(MyShopRentActivity.this, items, adapter, refreshLayout, emptyView);
            }
        }
    }


    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clearing the time also swaps the date label back to the calendar icon before the
            // reload.
            if ("com.elrivio.ACTION_TIME_CLEAR".equals(intent.getAction())) {
                selectTime = null;
                tvCalendar.setVisibility(View.GONE);
                imgCalendar.setVisibility(View.VISIBLE);
            }
            // Closes any open dropdown before FilterReceiver updates the buttons and map from the
            // intent.
            DropdownUtils.hide();
            FilterReceiver.receiver(context, intent, FangTypeEntity.SHOP_RENT, btnRegion, btnPrice, btnType, btnMore, map);
            initData();
        }
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A search, run on the keyboard's search action or on the next reload, takes the text
        // from the field.
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Asks for the next page without clearing items; paging continues from page.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        refreshData();
    }

    /**
     * Registered only on emptyView; it turns load-more back on and retries the current page
     * without a reset.
     */
    @Override
    public void onClick(View v) {
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }


    @OnClick({R.id.img_back, R.id.img_calendar, R.id.tv_calendar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_calendar:
            case R.id.img_calendar:
                // The picker opens on the last picked date, or today before any pick.
                DatePickUtil.onYearMonthDayPicker(MyShopRentActivity.this, calendar, selectYear,
                        selectMonth, selectDay, this, "发布时间");
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) { //点击了 软键盘 搜索键
            initData();
            // Returning true consumes the search action so the keyboard does not handle it
            // further.
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            initData();
        }
    }

    /**
     * Example: year "Y", month "03", day "05" shows "03-05", sends "Y-03-05", and Integer.valueOf
     * turns "03" into 3; a non-numeric part throws NumberFormatException.
     */
    @Override
    public void onDatePicked(String year, String month, String day) {
        tvCalendar.setText(month + "-" + day);
        imgCalendar.setVisibility(View.GONE);
        tvCalendar.setVisibility(View.VISIBLE);
        selectTime = year + "-" + month + "-" + day;
        selectYear = Integer.valueOf(year);
        selectMonth = Integer.valueOf(month);
        selectDay = Integer.valueOf(day);
        initData();
    }
}
