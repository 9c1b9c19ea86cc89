/*
 * Shows the signed-in user's own listings of one property type (FangTypeEntity.BUILD_SELL) in a
 * paged list that can be filtered and searched. onCreate binds the views, opens Realm and
 * registers a broadcast receiver. Then initData clears the list and resets the page, and
 * refreshData writes the keyword and picked date into the shared filter map before requesting a
 * page. Filter broadcasts, the keyboard search action, a date pick and a result from the edit
 * screen all restart the query through initData. Each restart bumps requestGeneration, so
 * MyStringCallBack drops replies that belong to an older query, while DelStringCallBack removes a
 * deleted row once the server confirms.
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
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.FangTypeEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.BuildSellResData;
import com.elrivio.realm.BuildSellRealm;
import com.elrivio.ui.adapter.MyBuildSellAdapter;
import com.elrivio.util.DatePickUtil;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.FilterReceiver;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.HouseDelUtil;
import com.elrivio.util.KeyboardUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ClearEditText;
import com.elrivio.view.FangMoreThreeRandView;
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
 * The activity is its own listener for load-more, row child clicks, touches, text changes,
 * empty-view clicks, keyboard actions and date picks, so every user event lands in a method of
 * this class.
 */
public class MyBuildSellActivity extends BaseActivity implements OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, View.OnTouchListener, TextWatcher, View.OnClickListener, TextView.OnEditorActionListener, DatePicker.OnYearMonthDayPickListener {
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
    @BindView(R.id.img_calendar)
    ImageView imgCalendar;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    /**
     * Same list instance the adapter was built with and is handed back in setNewData, so clearing
     * or removing here changes what the adapter shows.
     */
    private List<BuildSellRealm> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * Next page to request, starting at 1. Only a 200 reply advances it, so after an error a
     * load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Bumped by initData so responses to requests of an earlier query are ignored.
     */
    private int requestGeneration;
    /**
     * Passed to FangListUtil.firstToast together with the result count and replaced by its return
     * value; initData sets it back to true for each new query.
     */
    private boolean firstLoad = true;
    private Realm mRealm;
    /**
     * Filter parameters shared by FilterReceiver, which fills it from broadcasts, and refreshData,
     * which adds keywords and select_time. It is never cleared, so each filter keeps its value
     * until a broadcast changes it.
     */
    private Map<String, String> map;
    private View emptyView;
    private View noMoreDataView;
    private GestureDetector gestureDetector;
    //搜索参数
    private int cityId, estateId;
    private String keyWord;
    private MyBroadcastReceiver receiver;
    private Calendar calendar;
    /**
     * Last picked date, used as the picker's starting selection; the month is 1-based.
     */
    private int selectYear, selectMonth, selectDay;
    /**
     * Sent as select_time in year-month-day form; null means no date filter. onDatePicked sets it
     * and the ACTION_TIME_CLEAR broadcast clears it.
     */
    private String selectTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fang_list);
        ButterKnife.bind(this);
        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);
        mRealm = Realm.getDefaultInstance();
        map = new HashMap<>();
        banner.setVisibility(View.GONE);
        initCalendar();
        initReceiver();
        initSearch();
        initStatusBarAndToolbar();
        initRecyclerView();
        initData();
        initMenu();
    }

    private void initCalendar() {
        calendar = Calendar.getInstance();
        selectYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so January gives 0 and selectMonth becomes 1, matching the
        // 1-based months that onDatePicked stores.
        selectMonth = calendar.get(Calendar.MONTH) + 1;
        selectDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Listens for four filter-condition actions and one time-clear action; every one of them
     * restarts the query. onDestroy unregisters the receiver.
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
        Intent intent = getIntent();
        // estateId becomes -1 when the intent carries no estate_id extra.
        estateId = intent.getIntExtra("estate_id", -1);
        keyWord = intent.getStringExtra("keyword");
        // A missing keyword becomes the empty string, so length() for setSelection always has a
        // value; the cursor is placed at the end of the text.
        keyWord = keyWord == null ? "" : keyWord;
        etSearch.setText(keyWord);
        etSearch.setSelection(keyWord.length());
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new MyBuildSellAdapter(R.layout.item_my_build_sell, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // The empty view's only click handler is onClick, which acts as a retry.
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes items directly, which the adapter displays. Each of the three child ids
        // chooses one action, and after any of them the row's swipe menu is closed.
        BuildSellRealm realm = items.get(position);
        switch (view.getId()) {
            case R.id.content://进详情
                Intent intent = new Intent(this, MyBuildSellDetailActivity.class);
                intent.putExtra("id", realm.getId());
                intent.putExtra("title", realm.getTitle());
                // Values are formatted for display before being passed on, e.g. a mianji of 89
                // becomes "89㎡" and a total_price of 120 becomes "120万元".
                intent.putExtra("area", realm.getMianji() + "㎡");
                intent.putExtra("region", FangListUtil.getAddress(realm.getCity_name(), realm.getArea_name(), realm.getRoad_name()));
                intent.putExtra("total_price", realm.getTotal_price() + "万元");
                intent.putExtra("price", realm.getPrice() + "元/平");
                intent.putExtra("marks", realm.getBiaoqian());
                intent.putExtra("img", realm.getImg());
                intent.putExtra("isdujia", realm.getIsdujia());
                startActivity(intent);
                break;
            case R.id.tv_edit://编辑
                Intent toEditIntent = new Intent(MyBuildSellActivity.this, MyUpSellActivity.class);
                toEditIntent.putExtra("id", realm.getId());
                toEditIntent.putExtra("edit", true);
                toEditIntent.putExtra("type", FangTypeEntity.BUILD_SELL);
                // onActivityResult ignores the request code and reloads only when the edit screen
                // returns result code 1.
                startActivityForResult(toEditIntent, 0);
                break;
            case R.id.tv_del://删除
                // The row is captured now. The delete callback removes that row when the server
                // confirms.
                HouseDelUtil.delDialog(MyBuildSellActivity.this, realm.getId(), FangTypeEntity.BUILD_SELL, new DelStringCallBack(position));
                break;
        }
        // Closes the swiped-open menu of the row that was tapped, whichever action ran.
        EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) adapter.getViewByPosition(recyclerView, position, R.id.es);
        easySwipeMenuLayout.resetStatus();
    }

    private void initMenu() {
        // gestureDetector is created here, before onTouch can use it; each of the four filter
        // menus gets its button, column view, layout and filter view.
        gestureDetector = new GestureDetector(this, new SingleTapConfirm());
        FangListUtil.initMenuItem("区域", btnRegion, lvRegion, R.layout.filter_region, this, new MyRegionRandView(this, mRealm));
        FangListUtil.initMenuItem("总价", btnPrice, lvPrice, R.layout.filter_price, this, new PriceRandView(this, FangTypeEntity.BUILD_SELL));
        FangListUtil.initMenuItem("房型", btnType, lvType, R.layout.filter_fang_type, this, new FangRandView(this, FangTypeEntity.BUILD_SELL));
        FangListUtil.initMenuItem("更多", btnMore, lvMore, R.layout.filter_more_three, this, new FangMoreThreeRandView(this));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event goes to the detector, and returning false lets the touched view still handle
        // the event; a single tap only collapses the app bar.
        gestureDetector.onTouchEvent(event);
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initReceiver and closes the Realm opened in onCreate.
        unregisterReceiver(receiver);
        mRealm.close();
    }

    //加载首页数据，重新筛选时调用
    public void initData() {
        KeyboardUtil.hideKeyboard(etSearch);
        keyWord = etSearch.getText().toString();
        items.clear();
        adapter.setNewData(items);
        firstLoad = true;
        page = 1;
        // For example, a request sent while the generation is 3 is still pending when the user
        // searches and the generation becomes 4; its callback compares 3 with 4 and returns
        // without touching the list.
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // While a request runs, the loading layout is set as the adapter's empty view, so an empty
        // list shows loading instead of the empty view.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        // keyWord is the text taken from the field when the query started.
        map.put("keywords", keyWord);
        map.put("select_time", selectTime);
        // The same request serves the first page and load-more; page decides which one. A new
        // MyStringCallBack records the current generation when it is created.
        FangListUtil.getMyList(this, FangTypeEntity.BUILD_SELL, "/v1/housing/myHouse", page, map, new MyStringCallBack());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // Turns load-more back on and asks again for the current page without clearing the list or
        // the generation.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Searching waits for the IME search action, which takes the text from the field.
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick({R.id.img_back, R.id.img_calendar, R.id.tv_calendar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_calendar:
            case R.id.tv_calendar:
                DatePickUtil.onYearMonthDayPicker(this, calendar, selectYear, selectMonth, selectDay, this, "发布时间");
                break;
        }
    }

    /**
     * On time-clear it first drops the date filter and shows the calendar icon instead of the date
     * text. For every action it closes the open dropdown, lets FilterReceiver update the buttons
     * and the map from the intent, and then restarts the query.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.elrivio.ACTION_TIME_CLEAR".equals(intent.getAction())) {
                selectTime = null;
                tvCalendar.setVisibility(View.GONE);
                imgCalendar.setVisibility(View.VISIBLE);
            }
            DropdownUtils.hide();
            FilterReceiver.receiver(context, intent, FangTypeEntity.BUILD_SELL, btnRegion, btnPrice, btnType, btnMore, map);
            initData();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed; returning false for other actions keeps the
        // keyboard's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            initData();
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

    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Collapses the app bar with animation; returning true marks the tap as handled by the
            // detector.
            appBarLayout.setExpanded(false, true);
            return true;
        }
    }

    @Override
    public void onDatePicked(String year, String month, String day) {
        // The label shows only month-day, while selectTime keeps the year for the request.
        tvCalendar.setText(month + "-" + day);
        imgCalendar.setVisibility(View.GONE);
        tvCalendar.setVisibility(View.VISIBLE);
        selectTime = year + "-" + month + "-" + day;
        // Integer.valueOf reads the picker's strings, so a month of "03" becomes 3.
        selectYear = Integer.valueOf(year);
        selectMonth = Integer.valueOf(month);
        selectDay = Integer.valueOf(day);
        initData();
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Takes the value of requestGeneration when refreshData creates the callback; both
         * handlers return early once a newer query has started.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            if (generation != requestGeneration) {
                return;
            }
            // An error on the current query lets FangListUtil.error update the list, the empty
            // view and the refresh state.
            FangListUtil.error(MyBuildSellActivity.this, items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                // data arrives as a fastjson JSONObject; it is written back to JSON text and
                // parsed again into BuildSellResData.
                BuildSellResData data = JSON.parseObject((((JSONObject) baseRes.getData()).toJSONString()), BuildSellResData.class);
                int count = data.getCount();
                firstLoad = FangListUtil.firstToast(MyBuildSellActivity.this, firstLoad, count);
                // FangListUtil.resUI receives the total count, the page just loaded and the new
                // rows, and puts them into the list, the adapter and the load-more state.
                FangListUtil.resUI(count, page, items, data.getRows(), refreshLayout, adapter, noMoreDataView);
                // Advanced only after a 200 reply, so loading page 1 leaves page at 2 for the next
                // load-more.
                page++;
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(MyBuildSellActivity.this, baseRes.getMessage());
                refreshLayout.finishLoadMore();
                // With no rows the empty view takes the place of the loading view that refreshData
                // set; otherwise the existing rows are shown again.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }

    /**
     * Holds the row found when the dialog opened, so a reload in the meantime cannot make the
     * delete remove a different row.
     */
    private class DelStringCallBack extends StringCallback {
        private int position;
        private BuildSellRealm item;

        public DelStringCallBack(int position) {
            this.position = position;
            this.item = items.get(position);
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // Any network failure only shows a toast and leaves the list as it is.
            ToastUtil.showCenterShortToast(MyBuildSellActivity.this, "删除失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                // Removes the row captured when the dialog opened, if still listed.
                boolean removed = items.remove(item);
                adapter.setNewData(items);
                // Reloads only when this delete emptied the list, so the empty view or any
                // remaining server rows show up.
                if (removed && items.size() == 0) {
                    initData();
                }
                ToastUtil.showCenterShortToast(MyBuildSellActivity.this, "删除房源成功");
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(MyBuildSellActivity.this, baseRes.getMessage());
            }
        }
    }
}
