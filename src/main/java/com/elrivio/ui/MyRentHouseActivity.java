/*
 * Lists the user's own rental-house postings and pages them from the server. Filter dropdowns,
 * keyword search and a publish-date picker narrow the list. initData is the reset path: it reads
 * the search text, empties the list, sets page to 1, bumps requestGeneration and calls
 * refreshData. refreshData writes the keyword and date into the shared filter map and requests the
 * current page. Searching, picking a date, filter broadcasts and a saved edit all reset this way;
 * load-more and taps on the empty view only call refreshData. MyStringCallBack ignores stale
 * replies and advances the page, and DelStringCallBack drops a row once the server confirms its
 * deletion.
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
import com.elrivio.net.response.RentalHouseResData;
import com.elrivio.realm.RentHouseRealm;
import com.elrivio.ui.adapter.MyRentHouseAdapter;
import com.elrivio.util.DatePickUtil;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.FilterReceiver;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.HouseDelUtil;
import com.elrivio.util.KeyboardUtil;
import com.elrivio.util.LogUtil;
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
 * The activity acts as the listener for load-more, row buttons, touches, text changes, empty-view
 * clicks, the search key and the date picker.
 */
public class MyRentHouseActivity extends BaseActivity implements OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, View.OnTouchListener, TextWatcher, View.OnClickListener, TextView.OnEditorActionListener, DatePicker.OnYearMonthDayPickListener {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  /**
   * This list backs the adapter; initData clears it and FangListUtil.resUI fills it from each
   * reply.
   */
  private List<RentHouseRealm> items = new ArrayList<RentHouseRealm>();
  private BaseQuickAdapter adapter;
  private View emptyView;
  private View noMoreDataView;
  /**
   * Holds the next page to request, starting at 1. It advances only after a successful reply with
   * data, so a failed page is requested again on the next load-more.
   */
  private int page = 1;
  /**
   * Bumped by initData so that replies to requests sent before the last reset are ignored.
   */
  private int requestGeneration;
  /**
   * Passed to FangListUtil.firstToast and replaced by its return value; each reset sets it back to
   * true.
   */
  private boolean firstLoad = true;
  private GestureDetector gestureDetector;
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
  @BindView(R.id.mask)
  View mask;
  @BindView(R.id.img_calendar)
  ImageView imgCalendar;
  @BindView(R.id.tv_calendar)
  TextView tvCalendar;
  @BindView(R.id.et_search)
  ClearEditText etSearch;
  @BindView(R.id.app_bar_layout)
  AppBarLayout appBarLayout;
  @BindView(R.id.banner)
  Banner banner;
  private MyBroadcastReceiver receiver;
  private Realm mRealm;
  /**
   * Holds the filter parameters shared by every request. FilterReceiver writes the dropdown
   * filters into it and refreshData writes the keyword and date. The map is never cleared, so
   * filters survive a reset.
   */
  private Map<String, String> map;
  private String keyWord;
  private int estateId;
  private Calendar calendar;
  /**
   * The selected year, month and day seed the date picker, so it reopens at the last picked date.
   */
  private int selectYear;
  private int selectMonth;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_my_fang_list);
    ButterKnife.bind(this);
    // The dropdown library is given the mask view. Its @ViewInject fields name the same ids as the
    // @BindView fields that ButterKnife has already filled.
    DropdownUtils.init(this, mask);
    ViewUtils.injectViews(this, mask);
    // The Realm instance lives as long as the activity. It is shared with the region filter view
    // and closed in onDestroy.
    mRealm = Realm.getDefaultInstance();
    map = new HashMap<>();
    banner.setVisibility(View.GONE);

    initCalendar();
    initReceiver();
    initSearch();
    initStatusBarAndToolbar();
    initRecyclerView();
    // initData needs the adapter from initRecyclerView and the search field from initSearch, so it
    // runs after both.
    initData();
    initMenu();
  }

  private void initCalendar() {
    calendar = Calendar.getInstance();

    selectYear = calendar.get(Calendar.YEAR);
    // Calendar months count from 0, so January becomes 0 + 1 = 1 to match the picker's 1-based
    // months.
    selectMonth = calendar.get(Calendar.MONTH) + 1;
    selectDay = calendar.get(Calendar.DAY_OF_MONTH);
  }

  private void initReceiver() {
    //        注册广播接收者
    receiver = new MyBroadcastReceiver();
    IntentFilter mFilter = new IntentFilter();
    mFilter.addAction("com.elrivio.ACTION_CONDITION_FIR");
    mFilter.addAction("com.elrivio.ACTION_CONDITION_SEC");
    mFilter.addAction("com.elrivio.ACTION_CONDITION_THIR");
    mFilter.addAction("com.elrivio.ACTION_CONDITION_FOU");
    mFilter.addAction("com.elrivio.ACTION_TIME_CLEAR");
    // The receiver is registered here and unregistered in onDestroy, so it only sees broadcasts
    // while the activity exists.
    registerReceiver(receiver, mFilter);
  }

  private void initSearch() {
    Intent intent = getIntent();
    // The value is -1 when the caller passes no estate id.
    estateId = intent.getIntExtra("estate_id", -1);
    keyWord = intent.getStringExtra("keyword");
    // A missing keyword becomes "", so the setText and length calls below always get a non-null
    // string.
    keyWord = keyWord == null ? "" : keyWord;
    etSearch.setText(keyWord);
    // Places the cursor after the pre-filled keyword.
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
    // The empty and no-more-data views are built once and then reused by every reply handler.
    emptyView = FangListUtil.getEmptyView(MyRentHouseActivity.this, recyclerView);
    noMoreDataView = FangListUtil.getNoMoreDataView(MyRentHouseActivity.this, recyclerView);

    LinearLayoutManager layoutManager = new LinearLayoutManager(MyRentHouseActivity.this);
    recyclerView.setLayoutManager(layoutManager);

    refreshLayout.setOnLoadMoreListener(this);
    adapter = new MyRentHouseAdapter(R.layout.item_my_rent_house, items);
    recyclerView.setAdapter(adapter);
    adapter.setOnItemChildClickListener(this);
    // Tapping the empty view retries the current page through onClick.
    emptyView.setOnClickListener(this);
    GlideScrollUtil.scrool(recyclerView, MyRentHouseActivity.this);
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
    // The row is read from items by the adapter position, so items and the adapter data must stay
    // the same list.
    RentHouseRealm houseRealm = items.get(position);
    switch (view.getId()) {
      case R.id.content:
        Intent intent = new Intent(this, MyRentHouseDetailActivity.class);
        intent.putExtra("id", houseRealm.getId());
        intent.putExtra("title", houseRealm.getTitle());
        intent.putExtra("fang_type", FangListUtil.calFangType(houseRealm.getRoom(), houseRealm.getTing(), houseRealm.getWei()));
        intent.putExtra("area", houseRealm.getMianji() + "㎡");
        intent.putExtra("price", houseRealm.getPrice() + "元/月");
        intent.putExtra("marks", houseRealm.getBiaoqian());
        intent.putExtra("img", houseRealm.getImg());
        intent.putExtra("isdujia", houseRealm.getIsdujia());
        intent.putExtra("address", FangListUtil.getAddress(houseRealm.getCity_name(), houseRealm.getArea_name(), houseRealm.getRoad_name()));
        startActivity(intent);
        break;
      case R.id.tv_edit:
        Intent edit = new Intent(this, MyUpRentActivity.class);
        edit.putExtra("id", houseRealm.getId());
        edit.putExtra("edit", true);
        edit.putExtra("type", FangTypeEntity.RENT_HOUSE);
        // Request code 0 is not checked on return; onActivityResult reloads whenever the result
        // code is 1.
        startActivityForResult(edit, 0);
        break;
      case R.id.tv_del://删除
        // The row is captured now, and the callback removes that row when the server
        // confirms.
        HouseDelUtil.delDialog(this, houseRealm.getId(), FangTypeEntity.RENT_HOUSE, new DelStringCallBack(position));
        break;
    }
    // After any child tap, the swipe menu at that position is closed again.
    EasySwipeMenuLayout esl = (EasySwipeMenuLayout) adapter.getViewByPosition(recyclerView, position, R.id.es);
    esl.resetStatus();
  }

  private void initMenu() {
    gestureDetector = new GestureDetector(this, new SingleTapConfirm());
    // Each dropdown gets its button, its column view, a content layout and the view that fills it.
    // The region filter reads from the shared Realm.
    FangListUtil.initMenuItem("区域", btnRegion, lvRegion, R.layout.filter_region, this, new MyRegionRandView(this, mRealm));
    FangListUtil.initMenuItem("租金", btnPrice, lvPrice, R.layout.filter_price, this, new PriceRandView(this, FangTypeEntity.RENT_HOUSE));
    FangListUtil.initMenuItem("房型", btnType, lvType, R.layout.filter_fang_type, this, new FangRandView(this, FangTypeEntity.RENT_HOUSE));
    FangListUtil.initMenuItem("更多", btnMore, lvMore, R.layout.filter_more_three, this, new FangMoreThreeRandView(this));
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    gestureDetector.onTouchEvent(event);
    // Returning false leaves the touch unconsumed, so the touched view still handles it after the
    // gesture detector has seen it.
    return false;
  }

  /**
   * 筛选条件广播：隐藏下拉菜单，更新参数并刷新列表
   */
  private class MyBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Clearing the date drops the date filter and swaps the date text back to the calendar icon.
      // The selected year, month and day are kept for the picker.
      if ("com.elrivio.ACTION_TIME_CLEAR".equals(intent.getAction())) {
        selectTime = null;
        tvCalendar.setVisibility(View.GONE);
        imgCalendar.setVisibility(View.VISIBLE);
      }
      DropdownUtils.hide();
      // FilterReceiver updates the dropdown buttons and the filter map for the broadcast action
      // before the reload reads them.
      FilterReceiver.receiver(context, intent, FangTypeEntity.RENT_HOUSE, btnRegion, btnPrice, btnType, btnMore, map);
      initData();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
//        注销广播接收者
    unregisterReceiver(receiver);
    mRealm.close();
  }

  /**
   * 单击时收起顶部栏
   */
  private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onSingleTapUp(MotionEvent event) {
      // Collapses the app bar with animation on any single tap that reaches the detector.
      appBarLayout.setExpanded(false, true);
      return true;
    }
  }

  public void initData() {
    KeyboardUtil.hideKeyboard(etSearch);
    keyWord = etSearch.getText().toString();
    // The list is emptied and handed back to the adapter, so old rows vanish while the first page
    // loads.
    items.clear();
    adapter.setNewData(items);
    firstLoad = true;
    page = 1;
    // Bumping the generation makes every callback created before this reset ignore its reply. For
    // example, if a request is sent at generation 3 and the user then searches, its reply sees 4
    // and is dropped.
    requestGeneration++;
    refreshData();
  }

  private void refreshData() {
    // A loading view stands in as the empty view while the request is in flight.
    adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
    // The keyword is the text taken when the reload started, so typing alone never changes a
    // request.
    map.put("keywords", keyWord);
    // selectTime is null when no date is chosen, and the null is stored in the map for the
    // request.
    map.put("select_time", selectTime);
    FangListUtil.getMyList(MyRentHouseActivity.this, FangTypeEntity.RENT_HOUSE, "/v1/housing/myHouse", page, map, new MyStringCallBack());
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Requests the page number left by the last successful reply, which is already one past the
    // page shown.
    refreshData();
  }

  @Override
  public void onClick(View view) {
    // Turns load-more back on before the retry.
    refreshLayout.setEnableLoadMore(true);
    refreshData();
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // The search key or another reload takes the text from the field.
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
        // The picker opens at the last selected date, or today's date if none has been picked.
        DatePickUtil.onYearMonthDayPicker(this, calendar, selectYear, selectMonth, selectDay, this, "发布时间");
        break;
    }
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Only the search key starts a reload; returning false for other actions leaves them to the
    // default handling.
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
      //修改房源成功
      initData();
    }
  }

  /**
   * 发布时间
   */
  private int selectDay;
  /**
   * Holds the date filter as year-month-day, or null when no date is chosen; refreshData sends it
   * as select_time.
   */
  private String selectTime;

  @Override
  public void onDatePicked(String year, String month, String day) {
    // The field shows only month-day, while the filter keeps the year too.
    tvCalendar.setText(month + "-" + day);
    imgCalendar.setVisibility(View.GONE);
    tvCalendar.setVisibility(View.VISIBLE);

    selectTime = year + "-" + month + "-" + day;
    // The picked strings are parsed back to numbers, so the next time the picker opens it starts
    // at this date.
    selectYear = Integer.valueOf(year);
    selectMonth = Integer.valueOf(month);
    selectDay = Integer.valueOf(day);
    initData();
  }

  private class MyStringCallBack extends StringCallback {
    /**
     * The generation is captured when refreshData creates the callback, and compared again in each
     * reply handler.
     */
    private final int generation = requestGeneration;

    @Override
    public void onError(Response<String> response) {
      super.onError(response);
      if (generation != requestGeneration) {
        return;
      }
      FangListUtil.error(MyRentHouseActivity.this, items, adapter, refreshLayout, emptyView);
    }

    @Override
    public void onSuccess(Response<String> response) {
      if (generation != requestGeneration) {
        return;
      }
      String body = response.body();
      LogUtil.j(body);
      BaseRes baseRes = JSON.parseObject(body, BaseRes.class);
      // On code 200 the untyped data object is written back to JSON and parsed as
      // RentalHouseResData.
      if (baseRes.getCode() == 200) {
        JSONObject jsonObject = (JSONObject) baseRes.getData();
        RentalHouseResData re =
          JSON.parseObject(jsonObject.toJSONString(), RentalHouseResData.class);
        if (re != null) {
          int count = re.getCount();
          List<RentHouseRealm> list = re.getRows();
          firstLoad = FangListUtil.firstToast(MyRentHouseActivity.this, firstLoad, count);
          // resUI merges the returned rows into items using the total count and page, and may show
          // the no-more-data footer.
          FangListUtil.resUI(count, page, items, list, refreshLayout, adapter, noMoreDataView);
          // The page advances only here, after a successful, non-null reply.
          page++;
        }
      } else if (baseRes.getCode() == BaseRes.CODE_UNLOGIN) {
        // No UI update is made here for this code.
        return;
      } else {
        ToastUtil.showCenterShortToast(MyRentHouseActivity.this, baseRes.getMessage());
        // Stops the load-more spinner. It then shows the empty view if nothing has loaded yet, and
        // otherwise keeps the rows already shown.
        refreshLayout.finishLoadMore();
        if (items.size() == 0) {
          adapter.setEmptyView(emptyView);
        } else {
          adapter.setNewData(items);
        }
      }
    }
  }

  /**
   * Handles the server's reply to a delete and removes the row that was chosen when the dialog
   * opened.
   */
  private class DelStringCallBack extends StringCallback {
    private int position;
    private RentHouseRealm item;

    public DelStringCallBack(int position) {
      this.position = position;
      // Keeps the row object itself, so removal does not depend on the index after the list has
      // changed.
      this.item = items.get(position);
    }

    @Override
    public void onError(Response<String> response) {
      super.onError(response);
      ToastUtil.showCenterShortToast(MyRentHouseActivity.this, "删除失败，请检查您的网络");
    }

    @Override
    public void onSuccess(Response<String> response) {
      BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
      if (baseRes.getCode() == 200) {
        // Removes the captured row if still listed. Deleting the last row triggers a full reload so
        // the list reflects the server.
        boolean removed = items.remove(item);
        adapter.setNewData(items);
        if (removed && items.size() == 0) {
          initData();
        }
        ToastUtil.showCenterShortToast(MyRentHouseActivity.this, "删除房源成功");
      } else if (baseRes.getCode() == BaseRes.CODE_UNLOGIN) {
        // No UI update is made here for this code.
        return;
      } else {
        ToastUtil.showCenterShortToast(MyRentHouseActivity.this, baseRes.getMessage());
      }
    }
  }
}
