/*
 * Shows shop-for-sale listings from the myHouse endpoint as a paged list. The list can be narrowed
 * by keyword, four dropdown filters and a publish date, and each row can be opened, edited or
 * deleted. Every change of condition goes through initData, which empties the list, resets page
 * and firstLoad, bumps requestGeneration and then calls refreshData. Load-more and the empty-view
 * tap call refreshData alone to fetch the current page. The filter dropdowns report choices by
 * broadcast, which MyBroadcastReceiver writes into the shared map before reloading, and
 * MyStringCallBack ignores replies sent before the last reset and advances page only on success.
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
import com.elrivio.net.response.ShopSellRes;
import com.elrivio.net.response.ShopSellResData;
import com.elrivio.realm.ShopSellRealm;
import com.elrivio.ui.adapter.MyShopSellAdapter;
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

/**
 * Acts as its own listener for load-more, row child clicks, touch, text changes, the empty-view
 * click, the search key and the date picker, so all of these callbacks share the fields below.
 */
public class MyShopSellActivity extends BaseActivity implements OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener , View.OnTouchListener, TextWatcher, View.OnClickListener, TextView.OnEditorActionListener, DatePicker.OnYearMonthDayPickListener {
    /**
     * Each dropdown button and column carries both annotations, so ButterKnife.bind and
     * ViewUtils.injectViews in onCreate both assign it.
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
    private GestureDetector gestureDetector;
    private BaseQuickAdapter adapter;



    @BindView(R.id.banner)
    Banner banner;


    @BindView(R.id.img_calendar)
    ImageView imgCalendar;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    private Calendar calendar;
    private int selectYear, selectMonth, selectDay;
    private String selectTime;
    private View emptyView, noMoreDataView;
    private int estateId;//楼盘详情跳转而来
    private String keyWord;//楼盘详情跳转而来

    /**
     * Backing list shared with the adapter: the adapter is built on this same list and setNewData
     * is given it again after each change, so clearing or removing here changes what is shown.
     */
    private List<ShopSellRealm> items = new ArrayList<>();
    /**
     * Next page to request: it starts at 1, initData resets it, and it rises only after a
     * successful reply, so a failed or rejected load asks for the same page again.
     */
    private int page = 1;//当前页数
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    /**
     * True until FangListUtil.firstToast returns otherwise for a successful reply; initData sets
     * it back to true on every reset.
     */
    private boolean firstLoad = true;

    /**
     * Opened in onCreate, handed to the region filter view in initMenu, and closed in onDestroy.
     */
    private Realm mRealm;
    /**
     * Request parameters kept across reloads: filter broadcasts write their choices here, and
     * refreshData overwrites keywords and select_time before every request.
     */
    private Map<String, String> map;
    private MyBroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fang_list);
        // Views must be bound before anything below touches them; the dropdown helpers are then
        // set up with the dim mask.
        ButterKnife.bind(this);
        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);
        mRealm = Realm.getDefaultInstance();
        // map must exist before initData, since refreshData writes into it.
        map = new HashMap<>();

        banner.setVisibility(View.GONE);

        initCalendar();
        initReceiver();
        initSearch();
        initStatusBarAndToolbar();
        initRecyclerView();
        // initData must follow initSearch and initRecyclerView because it reads etSearch and uses
        // the adapter; the first request goes out before the filter menus are built.
        initData();
        initMenu();
    }

    /**
     * Seeds the picker with today, so the first time the picker opens it shows the current day.
     */
    private void initCalendar() {
        calendar = Calendar.getInstance();
        selectYear = calendar.get(Calendar.YEAR);
        selectMonth = calendar.get(Calendar.MONTH) + 1;//月份是从0开始计数的
        selectDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Each of these five actions ends in a full reload through MyBroadcastReceiver; the receiver
     * stays registered until onDestroy.
     */
    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivio.ACTION_CONDITION_FIR");
        intentFilter.addAction("com.elrivio.ACTION_CONDITION_SEC");
        intentFilter.addAction("com.elrivio.ACTION_CONDITION_THIR");
        intentFilter.addAction("com.elrivio.ACTION_CONDITION_FOU");
        intentFilter.addAction("com.elrivio.ACTION_TIME_CLEAR");
        registerReceiver(receiver, intentFilter);
    }

    private void initSearch() {
        //接受 楼盘详情 传递的 楼盘id
        Intent intent = getIntent();
        estateId = intent.getIntExtra("estate_id", -1);//-1 为未传递过来
        keyWord = intent.getStringExtra("keyword");
        // A missing keyword becomes empty, so setSelection and the first request get a non-null
        // value.
        if(keyWord == null) {
            keyWord = "";
        }
        etSearch.setText(keyWord);//自动填上关键词，但并不提交搜索
        etSearch.setSelection(keyWord.length());
        etSearch.setOnEditorActionListener(this);//软键盘 搜索监听
        etSearch.addTextChangedListener(this);
    }

    private void initRecyclerView() {
        // Both placeholder views are built once and passed to FangListUtil, which decides when to
        // show them.
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(this, recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new MyShopSellAdapter(R.layout.item_my_shop_sell, items);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(this);
        // Tapping the empty view calls onClick, which retries the current page without resetting
        // the list.
        emptyView.setOnClickListener(this);

        GlideScrollUtil.scrool(recyclerView,MyShopSellActivity.this);
    }

    /**
     * Row taps are routed by child view id: content opens the detail screen with display strings
     * built from the row, edit opens the edit screen for a result, and delete opens a confirm
     * dialog whose reply lands in DelStringCallBack.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ShopSellRealm fang_item = items.get(position);
        switch (view.getId()) {
            case R.id.content:
                Intent intent = new Intent(this, MyShopSellDetailActivity.class);
                intent.putExtra("id", fang_item.getId());
                intent.putExtra("title",fang_item.getTitle());
                // Values are preformatted for display; for example mianji 85 becomes "85㎡" and
                // total_price 120 becomes "120万元".
                intent.putExtra("area", fang_item.getMianji() + "㎡");
                intent.putExtra("region", FangListUtil.getAddress(fang_item.getCity_name(),
                        fang_item.getArea_name(), fang_item.getRoad_name()));
                intent.putExtra("price", fang_item.getPrice() + "元/平");
                intent.putExtra("total_price", fang_item.getTotal_price() + "万元");
                intent.putExtra("marks", fang_item.getBiaoqian());
                intent.putExtra("img", fang_item.getImg());
                intent.putExtra("isdujia", fang_item.getIsdujia());
                startActivity(intent);
                break;
            case R.id.tv_edit:
                Intent intent_edit = new Intent(this, MyUpSellActivity.class);
                intent_edit.putExtra("id", fang_item.getId());
                intent_edit.putExtra("edit", true);
                intent_edit.putExtra("type", FangTypeEntity.SHOP_SELL);
                // Request code 0; onActivityResult reloads on result code 1 whatever the request
                // code.
                startActivityForResult(intent_edit, 0);
                break;
            case R.id.tv_del:
                HouseDelUtil.delDialog(this, fang_item.getId(), FangTypeEntity.SHOP_SELL, new DelStringCallBack(position));
                break;
        }
        // After any child click the row's swipe menu is closed again, including when the delete
        // dialog opens.
        EasySwipeMenuLayout es = (EasySwipeMenuLayout) adapter.getViewByPosition(recyclerView, position, R.id.es);
        es.resetStatus();
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    private void initMenu() {
        // Each menu item pairs a dropdown button with its column view and a filter view for shop
        // sales; the region filter reads from mRealm, so it needs the instance opened in onCreate.
        gestureDetector = new GestureDetector(this, new SingleTapConfirm());
        FangListUtil.initMenuItem("区域", btnRegion, lvRegion, R.layout.filter_region, this, new MyRegionRandView(this, mRealm));
        FangListUtil.initMenuItem("总价", btnPrice, lvPrice, R.layout.filter_price, this, new PriceRandView(this,FangTypeEntity.SHOP_SELL));
        FangListUtil.initMenuItem("房型", btnType, lvType, R.layout.filter_fang_type, this, new FangRandView(this, FangTypeEntity.SHOP_SELL));
        FangListUtil.initMenuItem("更多", btnMore, lvMore, R.layout.filter_more_two, this, new FangMoreTwoRandView(this));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Feeds the gesture detector so a single tap collapses the app bar, and returns false so
        // the touched view still handles the event itself.
        gestureDetector.onTouchEvent(event);
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        // The Realm opened in onCreate for the region filter is closed here, after the receiver
        // from initReceiver is unregistered.
        mRealm.close();
    }

    /**
     * 第一次加载 或 筛选、搜索条件改变时 重置adapter
     * 即 清空原始data数据
     */
    public void initData() {
        KeyboardUtil.hideKeyboard(etSearch);
        // The box text is read only here, so typing without searching has no effect on load-more,
        // which keeps the keyword of the last reset.
        keyWord = etSearch.getText().toString();

        items.clear();
        adapter.setNewData(items);//刷新adapter
        firstLoad = true;
        page = 1;//页数重置为1
        // Bumping before refreshData gives the new MyStringCallBack the new generation, while
        // callbacks already in flight keep the old one and are dropped.
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // Shows the loading layout while the list is empty and a request is out.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());

        map.put("keywords", keyWord);
        // selectTime is null until a date is picked and again after a time-clear broadcast, so
        // this parameter may be null.
        map.put("select_time", selectTime);

        // The page number is sent as it stands; MyStringCallBack advances it only after a
        // successful reply.
        FangListUtil.getMyList(this, FangTypeEntity.SHOP_SELL, "/v1/housing/myHouse", page, map, new MyStringCallBack());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Does not bump requestGeneration, so a reset issued while this request is in flight drops
        // its reply.
        refreshData();//上拉加载更多
    }

    @Override
    public void onClick(View v) {
        //空布局 点击无网点击刷新
        refreshLayout.setEnableLoadMore(true);
        // Retries the current page with the current conditions; nothing is cleared.
        refreshData();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @OnClick({R.id.img_back, R.id.img_calendar, R.id.tv_calendar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_calendar:
            case R.id.tv_calendar:
                // The picker opens on the last chosen date, or today, and reports back through
                // onDatePicked.
                DatePickUtil.onYearMonthDayPicker(this, calendar, selectYear, selectMonth, selectDay, this, "发布时间");
                break;
        }
    }

    //软键盘搜索监听
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a new search; returning true consumes it, and
        // other actions fall through.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            initData();
            return true;
        }
        return false;
    }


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
            //处理 - 清除时间的点击事件
            if ("com.elrivio.ACTION_TIME_CLEAR".equals(intent.getAction())) {
                selectTime = null;
                // Clearing the date also swaps the calendar text back to the icon.
                tvCalendar.setVisibility(View.GONE);
                imgCalendar.setVisibility(View.VISIBLE);
            }
            //点完列表项后都要收起菜单
            DropdownUtils.hide();
            //将选择的数据 传入map
            FilterReceiver.receiver(context, intent, FangTypeEntity.SHOP_SELL, btnRegion,
                    btnPrice, btnType, btnMore, map);
            // Every broadcast, including the time clear, ends in a full reset and reload.
            initData();
        }
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Captured when refreshData creates the callback, so it records the generation in force
         * when the request was sent.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // A reply to a request sent before the last initData is ignored, so rows from stale
            // pages never mix into the fresh list.
            if (generation != requestGeneration) {
                return;
            }
            FangListUtil.error(MyShopSellActivity.this, items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }
            // Any code other than 200 is handled the same way as a failed request.
            ShopSellRes fangRes = JSON.parseObject(response.body(), ShopSellRes.class);
            if (fangRes.getCode() == 200) {
                ShopSellResData data = fangRes.getData();
                int count = data.getCount();//总共有多少条数据

                firstLoad = FangListUtil.firstToast(MyShopSellActivity.this, firstLoad, count);//是否 - 第一次刷新成功
                // count is the total across all pages; resUI gets it with the page just loaded and
                // its rows, and updates items, the adapter and the refresh layout.
                FangListUtil.resUI(count, page, items, data.getRows(), refreshLayout, adapter, noMoreDataView);

                page++;//加载成功后，才将页码加一
            } else {
                FangListUtil.error(MyShopSellActivity.this, items, adapter, refreshLayout, emptyView);
            }

        }
    }

    /**
     * Remembers the row object when the dialog opens, so a later reply removes that object by
     * identity even if rows have shifted.
     */
    private class DelStringCallBack extends StringCallback {
        private int position;
        private ShopSellRealm item;

        public DelStringCallBack(int position) {
            this.position = position;
            this.item = items.get(position);
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(MyShopSellActivity.this, "删除失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                // Removes the row captured when the delete dialog opened, if still listed. An
                // emptied list triggers a full reload from page 1.
                boolean removed = items.remove(item);
                adapter.setNewData(items);

                //删空了就刷新
                if (removed && items.size() == 0) {
                    initData();
                }

                ToastUtil.showCenterShortToast(MyShopSellActivity.this, "删除房源成功");
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(MyShopSellActivity.this, baseRes.getMessage());
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the edit screen triggers a full reload; any other result leaves the
        // list as it is.
        if (resultCode == 1) {
            initData();
        }
    }

    //日期选择器的数据回调
    @Override
    public void onDatePicked(String year, String month, String day) {
        // Only month and day are shown, while selectTime carries year-month-day for the request.
        tvCalendar.setText(month + "-" + day);

        imgCalendar.setVisibility(View.GONE);
        tvCalendar.setVisibility(View.VISIBLE);

        selectTime = year + "-" + month + "-" + day;
        // The picked strings are parsed back into the ints used when the picker is reopened.
        selectYear = Integer.valueOf(year);
        selectMonth = Integer.valueOf(month);
        selectDay = Integer.valueOf(day);

        initData();
    }
}
