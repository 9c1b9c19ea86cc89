/*
 * Lists building-rental rows (FangTypeEntity.BUILD_RENT) from /v1/housing/myHouse with paged
 * loading, a keyword search, a publish-date filter and four dropdown filters, and lets each row be
 * edited, opened or deleted. Every change of conditions (keyboard search key, date pick, filter
 * broadcast, result code 1 from the edit screen, or a delete that empties the list) goes through
 * initData. initData clears the list, resets the page to 1, bumps requestGeneration and calls
 * refreshData. refreshData sends keywords, select_time and the filter map through
 * FangListUtil.getMyList, and MyStringCallBack fills the list and advances the page. Load-more and
 * a tap on the empty view call refreshData directly, so they fetch the next page under the current
 * conditions. The Realm opened in onCreate feeds the region filter, and onDestroy closes it and
 * unregisters the receiver.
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
import com.elrivio.net.response.BuildRentResData;
import com.elrivio.realm.BuildRentRealm;
import com.elrivio.ui.adapter.MyBuildRentAdapter;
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
 * The activity is itself the listener for load-more, row child clicks, touches, text changes,
 * empty-view clicks, editor actions and date picks.
 */
public class MyBuildRentActivity extends BaseActivity implements OnLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener, View.OnTouchListener, TextWatcher,
        View.OnClickListener, TextView.OnEditorActionListener, DatePicker.OnYearMonthDayPickListener {

    /**
     * The same list instance is handed to the adapter and to every setNewData call, so clearing it
     * here also empties what the adapter shows.
     */
    private List<BuildRentRealm> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * Next page to request: starts at 1, is reset by initData and is only incremented after a 200
     * reply, so a failed load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    /**
     * Handed to FangListUtil.firstToast and replaced by its return value; initData sets it back to
     * true for each new search.
     */
    private boolean firstLoad = true;
    private Realm mRealm;
    private View emptyView;
    private View noMoreDataView;
    private String keyWord;
    private int estateId;
    private MyBroadcastReceiver receiver;
    private GestureDetector gestureDetector;
    /**
     * Request conditions: refreshData rewrites keywords and select_time on every call, while
     * FilterReceiver writes the filter entries into this same map, so chosen filters stay in
     * effect across new keyword or date searches.
     */
    private Map<String, String> map;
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
     * The selectYear, selectMonth and selectDay fields hold the date the picker opens on, with a
     * 1-based month.
     */
    private Calendar calendar;
    private int selectYear;
    private int selectMonth;
    private int selectDay;
    /**
     * Sent as select_time in year-month-day form; it stays null until a date is picked and returns
     * to null on ACTION_TIME_CLEAR.
     */
    private String selectTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: views must be bound before the dropdown setup, mRealm must exist
        // before initMenu builds MyRegionRandView, and initSearch and initRecyclerView must run
        // before initData, which reads etSearch and uses the adapter.
        setContentView(R.layout.activity_my_fang_list);
        ButterKnife.bind(this);
        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);
        mRealm = Realm.getDefaultInstance();
        map = new HashMap<>();
        // The shared list layout includes a banner that this screen keeps hidden.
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
        // Calendar.MONTH counts from 0, so 1 is added to match the picker: March is 2 here and
        // becomes 3.
        selectMonth = calendar.get(Calendar.MONTH) + 1;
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
        // Unregistered in onDestroy; all five actions reach MyBroadcastReceiver and each one
        // triggers a reload.
        registerReceiver(receiver, filter);
    }

    private void initSearch() {
        Intent intent = getIntent();
        // -1 when the starting intent carries no estate_id extra.
        estateId = intent.getIntExtra("estate_id", -1);
        keyWord = intent.getStringExtra("keyword");
        // A missing keyword becomes "", so setSelection gets length 0 and the first request sends
        // an empty keywords value rather than null.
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
        adapter = new MyBuildRentAdapter(R.layout.item_my_build_rent, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BuildRentRealm buildRentRealm = items.get(position);
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_edit:
                intent = new Intent(MyBuildRentActivity.this, MyUpRentActivity.class);
                intent.putExtra("id", buildRentRealm.getId());
                intent.putExtra("edit", true);
                intent.putExtra("type", FangTypeEntity.BUILD_RENT);
                // Request code 0; onActivityResult reloads on result code 1 without checking the
                // request code.
                startActivityForResult(intent, 0);
                break;
            case R.id.content:
                intent = new Intent(this, MyBuildRentDetailActivity.class);
                intent.putExtra("id", buildRentRealm.getId());
                intent.putExtra("title", buildRentRealm.getTitle());
                // Display strings are built here, e.g. an area of 80 becomes "80㎡" and a price of
                // 1500 becomes "1500元/月".
                intent.putExtra("area", buildRentRealm.getMianji() + "㎡");
                intent.putExtra("price", buildRentRealm.getPrice() + "元/月");
                intent.putExtra("marks", buildRentRealm.getBiaoqian());
                intent.putExtra("img", buildRentRealm.getImg());
                intent.putExtra("address", FangListUtil.
                        getAddress(buildRentRealm.getCity_name(), buildRentRealm.getArea_name(),
                                buildRentRealm.getRoad_name()));
                intent.putExtra("isdujia",buildRentRealm.getIsdujia());
                startActivity(intent);
                break;
            case R.id.tv_del:
                HouseDelUtil.delDialog(this, buildRentRealm.getId(), FangTypeEntity.BUILD_RENT,
                        new DelStringCallBack(position));
                break;
            default:
                break;
        }
        // Runs after every child click, including unmatched ids, so the row's swipe menu is closed
        // whichever action was taken.
        EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) adapter.getViewByPosition(recyclerView,
                position, R.id.es);
        easySwipeMenuLayout.resetStatus();
    }

    private void initMenu() {
        //实例化手势监听器
        gestureDetector = new GestureDetector(this, new SingleTapConfirm());
        //区域
        FangListUtil.initMenuItem("区域", btnRegion, lvRegion, R.layout.filter_region,
                this, new MyRegionRandView(this, mRealm));
        //租金
        FangListUtil.initMenuItem("租金", btnPrice, lvPrice, R.layout.filter_price,
                this, new PriceRandView(this, FangTypeEntity.BUILD_RENT));
        //房型
        FangListUtil.initMenuItem("房型", btnType, lvType, R.layout.filter_fang_type,
                this, new FangRandView(this, FangTypeEntity.BUILD_RENT));
        //更多
        FangListUtil.initMenuItem("更多", btnMore, lvMore, R.layout.filter_more_three,
                this, new FangMoreThreeRandView(this));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //获取手势返回
        gestureDetector.onTouchEvent(event);
        // Returning false leaves the event unconsumed, so the touched view still handles it after
        // the gesture detector sees it.
        return false;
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
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initReceiver and the Realm opened in onCreate.
        unregisterReceiver(receiver);
        mRealm.close();
    }

    //显示数据的方法
    public void initData() {
        KeyboardUtil.hideKeyboard(etSearch);
        // The keyword is read from the field only here, so typing alone never starts a request.
        keyWord = etSearch.getText().toString();
        //先清空数据
        items.clear();
        adapter.setNewData(items);
        //设为第一次加载
        firstLoad = true;
        page = 1;
        // Each MyStringCallBack stores the generation at creation; after this bump, replies to
        // earlier requests are dropped. E.g. a load-more sent at generation 3 that answers after a
        // date pick (now 4) is ignored instead of appending old rows.
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // The loading layout is set as the adapter's empty view, so it shows only while the list
        // has no rows.
        adapter.setEmptyView(R.layout.loading_view,
                (ViewGroup) recyclerView.getParent());
        map.put("keywords", keyWord);
        // Written on every call, so after ACTION_TIME_CLEAR the map holds null for select_time
        // instead of the previously picked date.
        map.put("select_time", selectTime);
        FangListUtil.getMyList(this, FangTypeEntity.BUILD_RENT, "/v1/housing/myHouse", page, map, new MyStringCallBack());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }

    //空页面点击重新刷新
    @Override
    public void onClick(View v) {
        // Load-more is switched back on before retrying from the empty view.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Captured when refreshData creates the callback, i.e. once per request.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            if (generation != requestGeneration) {
                return;
            }
            FangListUtil.error(MyBuildRentActivity.this, items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // On 200 the data object is serialized back to JSON and parsed as BuildRentResData to
            // read count and rows.
            if (baseRes.getCode() == 200) {
                //页面第一次加载成功，提示总房源数量
                BuildRentResData resData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(),
                        BuildRentResData.class);
                int count = resData.getCount();
                firstLoad = FangListUtil.firstToast(MyBuildRentActivity.this, firstLoad,
                        count);
                // resUI receives the page that was just requested; page is only advanced
                // afterwards, so resUI sees 1 for a fresh search.
                FangListUtil.resUI(count, page, items, resData.getRows(), refreshLayout, adapter, noMoreDataView);
                //请求成功时对页码增一
                page++;
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(MyBuildRentActivity.this, baseRes.getMessage());
                // With no rows, the error empty view replaces the loading view; otherwise the
                // existing rows are shown again.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
            // Any non-200 reply, including CODE_UNLOGIN, ends the load-more spinner here.
            if (baseRes.getCode() != 200) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    //监听文本变化
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // keyWord is taken from the field when a search starts: the keyboard search key, a date
        // pick, a filter or a reload.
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
                // The picker opens on the last picked date, or on today before any pick.
                DatePickUtil.onYearMonthDayPicker(this, calendar, selectYear, selectMonth,
                        selectDay, this, "发布时间");
                break;
            default:
                break;
        }
    }

    //监听软键盘搜索键
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action starts a new search; other actions return false so the field
        // handles them as usual.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            initData();
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from MyUpRentActivity means the list is reloaded from page 1.
        if (resultCode == 1) {
            initData();
        }
    }

    /**
     * 日期选择器监听
     */
    @Override
    public void onDatePicked(String year, String month, String day) {
        // The month and day strings are used as given; Integer.valueOf below turns "05" into 5 for
        // the next picker opening.
        tvCalendar.setText(month + "-" + day);
        imgCalendar.setVisibility(View.GONE);
        tvCalendar.setVisibility(View.VISIBLE);
        selectTime = year + "-" + month + "-" + day;
        selectYear = Integer.valueOf(year);
        selectMonth = Integer.valueOf(month);
        selectDay = Integer.valueOf(day);
        // A new date restarts the list from page 1 with select_time included.
        initData();
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clearing the date hides the date text and brings the calendar icon back; the action
            // still goes through FilterReceiver below.
            if ("com.elrivio.ACTION_TIME_CLEAR".equals(intent.getAction())) {
                selectTime = null;
                tvCalendar.setVisibility(View.GONE);
                imgCalendar.setVisibility(View.VISIBLE);
            }
            // The open dropdown is closed, FilterReceiver updates the buttons and the map for the
            // action, and then the list reloads with the new conditions.
            DropdownUtils.hide();
            FilterReceiver.receiver(context, intent, FangTypeEntity.BUILD_RENT, btnRegion, btnPrice,
                    btnType, btnMore, map);
            //点击筛选条件后先清空列表再重新加载数据
            initData();
        }
    }

    /**
     * Holds the row object captured at creation, not just its index, because the list can be
     * reloaded or shifted while the delete request is pending.
     */
    private class DelStringCallBack extends StringCallback {
        private int position;
        private BuildRentRealm item;

        public DelStringCallBack(int position) {
            this.position = position;
            this.item = items.get(position);
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(MyBuildRentActivity.this, "删除失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // Removal uses the captured object, so if the list was reloaded meanwhile it may match
            // nothing and removed is false.
            if (baseRes.getCode() == 200) {
                //数据删除成功后删除一行数据
                boolean removed = items.remove(item);
                //刷新adapter
                adapter.setNewData(items);
                // Reloads only when this delete emptied the list: deleting the single remaining
                // row leaves 0 rows and starts again at page 1.
                if (removed && items.size() == 0) {
                    initData();
                }
                ToastUtil.showCenterShortToast(MyBuildRentActivity.this, "删除房源成功");
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(MyBuildRentActivity.this, baseRes.getMessage());
            }
        }
    }
}
