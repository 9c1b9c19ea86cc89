/*
 * Shows the user's own second-hand house listings as a paged list that can be filtered by a
 * keyword, a publish date and four dropdown menus, and lets each listing be opened, edited or
 * deleted. Every full reload goes through initData, which clears the list, resets page, bumps
 * requestGeneration and calls refreshData to send the request with the shared map of filter
 * values. MyStringCallBack appends each page it gets and advances page. Load-more, the empty-view
 * tap, the date picker and the condition broadcasts all work on that same map and page state.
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
import com.elrivio.net.response.SecHouseResData;
import com.elrivio.realm.SecHouseRealm;
import com.elrivio.ui.adapter.MySecHouseAdapter;
import com.elrivio.util.DatePickUtil;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.FilterReceiver;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.HouseDelUtil;
import com.elrivio.util.KeyboardUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ClearEditText;
import com.elrivio.view.FangMoreFourRandView;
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

public class MySecHouseActivity extends BaseActivity implements OnLoadMoreListener, View.OnTouchListener, TextWatcher, View.OnClickListener, TextView.OnEditorActionListener, BaseQuickAdapter.OnItemChildClickListener, DatePicker.OnYearMonthDayPickListener {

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
     * Backs the adapter and is handed to FangListUtil, so it is changed in place and never
     * replaced; after each change the adapter is given the same instance again.
     */
    private List<SecHouseRealm> items = new ArrayList<>();
    /**
     * Set back to true on every reload; FangListUtil.firstToast returns the value to keep after
     * the first page of replies arrives.
     */
    private boolean firstLoad;
    private View emptyView;
    private View noMoreDataView;
    private GestureDetector gestureDetector;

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
     * One-based number of the next page to request. initData resets it to 1, and it is only
     * incremented after a 200 reply, so a failed load-more asks for the same page again.
     */
    private int page;

    /**
     * Raised on every reload from page 1. List replies from an earlier reload are ignored.
     */
    private int requestGeneration;

    /**
     * Request parameters shared by refreshData, which writes keywords and select_time, and
     * FilterReceiver, which writes the menu conditions; it is kept across reloads, so the chosen
     * filters stay in effect.
     */
    private Map<String, String> map;

    private String keyWord;

    private Realm mRealm;
    private BaseQuickAdapter adapter;
    @BindView(R.id.img_calendar)
    ImageView imgCalendar;

    /**
     * Taken once at creation and passed to the date picker together with the selected day, month
     * and year.
     */
    private Calendar calendar;

    /**
     * Full year-month-day string from the picker, sent as select_time; it is null until a date is
     * picked and again after a time-clear broadcast.
     */
    private String selectTime;

    /**
     * Last picked date, with a one-based month, used to reopen the picker on that date; it starts
     * as today.
     */
    private int selectDay;
    private int selectMonth;
    private int selectYear;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    private MyBroadcastReceiver receiver;

    /**
     * The order matters: views must be bound before DropdownUtils and ViewUtils use mask, Realm
     * must be open before initMenu builds the region menu, and initRecyclerView must create the
     * adapter before initData uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fang_list);
        ButterKnife.bind(this);
        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);
        // Shared with the region filter view and closed in onDestroy.
        mRealm = Realm.getDefaultInstance();
        page = 1;
        firstLoad = true;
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
        calendar = Calendar.getInstance();//获取当前日期
        selectYear = calendar.get(Calendar.YEAR);
        selectMonth = calendar.get(Calendar.MONTH) + 1;//为什么+1呢，因为calendar获取月份 是从0开始计数
        selectDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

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
        keyWord = getIntent().getStringExtra("keyword");
        // A missing extra becomes the empty string, so setSelection below gets length 0 instead of
        // failing on null.
        keyWord = keyWord == null ? "" : keyWord;
        etSearch.setText(keyWord);
        etSearch.setSelection(keyWord.length());
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
    }

    private void initStatusBarAndToolbar() {
        //沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

    }

    private void initRecyclerView() {
        // Both views are created once and reused by FangListUtil on every reply, not rebuilt per
        // request.
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new MySecHouseAdapter(R.layout.item_my_sec_house, items);
        recyclerView.setAdapter(adapter);
        // Tapping the empty view calls onClick, which retries the current page without resetting
        // the list.
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, this);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * Dispatches on the id of the tapped child view. Whichever branch runs, the row's swipe menu
     * is closed at the end.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SecHouseRealm sec = items.get(position);
        switch (view.getId()) {
            case R.id.content:
                Intent intent = new Intent(this, MySecHouseDetailActivity.class);
                intent.putExtra("id", sec.getId());
                intent.putExtra("title", sec.getTitle());
                // The room, hall and bathroom counts are turned into one label by FangListUtil
                // before being passed on.
                intent.putExtra("fang_type", FangListUtil.calFangType(sec.getRoom(), sec.getTing(), sec.getWei()));
                intent.putExtra("area", sec.getMianji() + "㎡");
                intent.putExtra("addr", sec.getEstate_name());
                intent.putExtra("total_price", sec.getTotal_price() + "万元");
                intent.putExtra("price", sec.getPrice() + "元/平");
                intent.putExtra("marks", sec.getBiaoqian());
                intent.putExtra("img", sec.getImg());
                intent.putExtra("isdujia", sec.getIsdujia());
                startActivity(intent);
                break;
            case R.id.tv_edit:
                Intent editIntent = new Intent(this, MyUpSellActivity.class);
                editIntent.putExtra("id", sec.getId());
                editIntent.putExtra("edit", true);
                editIntent.putExtra("type", FangTypeEntity.SEC_HOUSE);
                // Request code 0; onActivityResult reloads the list when the edit screen finishes
                // with result code 1.
                startActivityForResult(editIntent, 0);
                break;
            case R.id.tv_del:
                // The delete callback captures the listing at this position and removes it once
                // the server confirms.
                HouseDelUtil.delDialog(this, sec.getId(), FangTypeEntity.SEC_HOUSE, new DelStringCallBack(position));
                break;
        }
        // Looks up the swipe layout of the tapped row and resets it, so the row slides back after
        // open, edit or delete.
        EasySwipeMenuLayout esmp = (EasySwipeMenuLayout) adapter.getViewByPosition(recyclerView, position, R.id.es);
        esmp.resetStatus();
    }

    private void initMenu() {
        // Used by onTouch; a confirmed single tap collapses the app bar.
        gestureDetector = new GestureDetector(this, new SingleTapConfirm());
        // Each call ties a dropdown button to its column view, layout and range view; the price
        // and type views are built for second-hand houses.
        FangListUtil.initMenuItem("区域", btnRegion, lvRegion, R.layout.filter_region, this, new MyRegionRandView(this, mRealm));
        FangListUtil.initMenuItem("总价", btnPrice, lvPrice, R.layout.filter_price, this, new PriceRandView(this, FangTypeEntity.SEC_HOUSE));
        FangListUtil.initMenuItem("房型", btnType, lvType, R.layout.filter_fang_type, this, new FangRandView(this, FangTypeEntity.SEC_HOUSE));
        FangListUtil.initMenuItem("更多", btnMore, lvMore, R.layout.filter_more_four, this, new FangMoreFourRandView(this));
    }

    /**
     * Feeds every touch to the gesture detector but returns false, so the touched view still
     * handles the event itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return false;
    }


    /**
     * Releases the receiver registered in initReceiver and the Realm opened in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        mRealm.close();
    }

    /**
     * Full reload with the current text as keyword. Raising requestGeneration drops any reply
     * still in flight: if a filter broadcast arrives while page 2 loads under generation 3, the
     * count becomes 4 and the page 2 reply, tagged 3, is ignored.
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
        // Shows the loading layout as the empty view while the request is pending; the reply
        // handlers replace it.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        map.put("keywords", keyWord);
        map.put("select_time", selectTime);
        // A new callback is built per request, so it captures the generation current at send time.
        FangListUtil.getMyList(this, FangTypeEntity.SEC_HOUSE, "/v1/housing/myHouse", page, map, new MyStringCallBack());
    }

    private class MyStringCallBack extends StringCallback {

        /**
         * The field initializer runs when refreshData constructs the callback, fixing the
         * generation for this request.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            if (generation != requestGeneration) {
                return;
            }
            FangListUtil.error(MySecHouseActivity.this, items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }
            String jsonObj = response.body();
            LogUtil.j(jsonObj);
            BaseRes res = JSON.parseObject(jsonObj, BaseRes.class);
            // 200 merges the rows into the list. The not-logged-in code changes no UI. Any other
            // code shows the server message, stops the load-more spinner, and shows emptyView if
            // nothing has loaded or redisplays the current items otherwise.
            switch (res.getCode()) {
                case 200:
                    JSONObject object = (JSONObject) res.getData();
                    SecHouseResData data = JSON.parseObject(object.toJSONString(), SecHouseResData.class);
                    int count = data.getCount();
                    firstLoad = FangListUtil.firstToast(MySecHouseActivity.this, firstLoad, count);
                    // Gets the page number of this reply, because page is only advanced on the
                    // next line.
                    FangListUtil.resUI(count, page, items, data.getRows(), refreshLayout, adapter, noMoreDataView);
                    page++;
                    break;
                case BaseRes.CODE_UNLOGIN:
                    break;
                default:
                    ToastUtil.showCenterShortToast(MySecHouseActivity.this, res.getMessage());
                    refreshLayout.finishLoadMore();
                    if (items.size() == 0) {
                        adapter.setEmptyView(emptyView);
                    } else {
                        adapter.setNewData(items);
                    }
                    break;
            }
        }

    }

    /**
     * Requests the next page without clearing anything; the generation stays the same, so the
     * reply still counts.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }

    /**
     * Only registered on emptyView. It turns load-more back on and repeats the request for the
     * current page with the current filters.
     */
    @Override
    public void onClick(View v) {
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The search, run on the keyboard's search action or the next filter or date reload, takes
        // the text from the field.
    }

    /**
     * Wired by the view binding. Back closes the screen; the calendar icon and date text both open
     * the picker on the last picked date.
     */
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
     * Only the keyboard search action reloads and is consumed by returning true; other actions
     * return false and keep their default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                initData();
                return true;
        }
        return false;
    }

    /**
     * Keeps the listing object itself, read at construction, so the delete removes that object
     * even if rows have moved since.
     */
    private class DelStringCallBack extends StringCallback {

        private int position;
        private SecHouseRealm item;

        public DelStringCallBack(int position) {
            this.position = position;
            this.item = items.get(position);
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(MySecHouseActivity.this, "删除失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            switch (res.getCode()) {
                case 200:
                    // Removes by object, so if the list was reloaded in the meantime and no longer
                    // holds it, nothing is removed.
                    items.remove(item);
                    adapter.setNewData(items);
                    // When the last loaded listing is deleted, a reload from page 1 shows either
                    // the remaining pages or the empty view.
                    if (items.size() == 0) {
                        initData();
                    }
                    ToastUtil.showCenterShortToast(MySecHouseActivity.this, "删除房源成功");
                    break;
                case BaseRes.CODE_UNLOGIN:
                    break;
                default:
                    ToastUtil.showCenterShortToast(MySecHouseActivity.this, res.getMessage());
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 triggers a reload; any other result leaves the list as it is.
        if (resultCode == 1) {
            initData();
        }
    }

    /**
     * Shows month-day in place of the calendar icon, stores the full date for select_time, parses
     * the parts so the picker reopens on them, then reloads with the new date.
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * On a time-clear action, drops the date filter and shows the icon again. For every action it
     * then closes the open dropdown, lets FilterReceiver update the buttons and map, and reloads
     * from page 1.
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
            FilterReceiver.receiver(context, intent, FangTypeEntity.SEC_HOUSE, btnRegion, btnPrice, btnType, btnMore, map);
            initData();
        }
    }

    /**
     * A single tap collapses the app bar with animation; returning true marks the tap as handled
     * inside the detector only, since onTouch still returns false.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            appBarLayout.setExpanded(false, true);
            return true;
        }
    }
}
