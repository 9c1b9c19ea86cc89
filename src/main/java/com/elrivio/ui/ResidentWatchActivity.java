/*
 * Hosts three tabbed fragments, titled pending review, passed and not passed, over a ViewPager
 * that stays in sync with the tab bar. Each tab remembers its own search keyword, and the date
 * filter is shared across tabs. Changes go out as broadcasts rather than direct calls:
 * ACTION_KEY_SEARCH when a keyword changes or search is pressed, and ACTION_REFRESH_REPORT when a
 * date is picked or cleared. Public getters expose the keywords and the selected date. A
 * registered receiver sets tab badges from count broadcasts and resets the date on
 * ACTION_TIME_CLEAR. Leaving through back returns result code 1.
 */
package com.elrivio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.TabEntity;
import com.elrivio.ui.adapter.NewPagerAdapter;
import com.elrivio.ui.fragment.ResidentWatchInvalidFragment;
import com.elrivio.ui.fragment.ResidentWatchReviewFragment;
import com.elrivio.ui.fragment.ResidentWatchValidFragment;
import com.elrivio.util.DatePickUtil;
import com.elrivio.util.KeyboardUtil;
import com.elrivio.view.ClearEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ResidentWatchActivity extends BaseActivity
    implements OnTabSelectListener, ViewPager.OnPageChangeListener,
    DatePicker.OnYearMonthDayPickListener, TextWatcher, TextView.OnEditorActionListener {

  @BindView(R.id.tl)
  CommonTabLayout commonTabLayout;
  @BindView(R.id.vp)
  ViewPager mViewPager;
  /**
   * Registered in onCreate and unregistered in onDestroy, so it only receives broadcasts while
   * this screen exists.
   */
  private MyBroadcastReceiver receiver;
  @BindView(R.id.img_calendar)
  ImageView imgCalendar;
  @BindView(R.id.tv_calendar)
  TextView tvCalendar;
  @BindView(R.id.et_search)
  ClearEditText etSearch;
  /**
   * The title order sets tab indices 0 to 2. The fragment order, the keyword slots and the
   * COUNT_ONE/TWO/THR badges all use those same indices.
   */
  private String[] mTitles = {"待审核", "通过", "不通过"};
  private List<Fragment> mFragments = new ArrayList<>();
  private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
  /**
   * The current page index. onTextChanged uses it to decide which keyword slot to write. It starts
   * at 0, matching the first page.
   */
  private int index;
  /**
   * keyWord mirrors the search box. The fir, sec and thr fields remember the keyword for tabs 0, 1
   * and 2, and stay null until text is entered on that tab.
   */
  private String keyWord, firKeyWord, secKeyWord, thrKeyWord;
  private Calendar calendar;
  private int selectYear;
  private int selectMonth;
  /**
   * Holds year, month and day joined with '-', or null when no date filter is active.
   */
  private String selectTime;
  private int selectDay;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_resident_watch);
    ButterKnife.bind(this);
    etSearch.setOnEditorActionListener(this);
    etSearch.addTextChangedListener(this);
    initStatusBarAndToolbar();
    initReceiver();
    initFragments();
    initCalendar();
  }

  private void initReceiver() {
    receiver = new MyBroadcastReceiver();
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.elrivio.ACTION_TIME_CLEAR");
    filter.addAction("com.elrivio.ACTION_COUNT_ONE");
    filter.addAction("com.elrivio.ACTION_COUNT_TWO");
    filter.addAction("com.elrivio.ACTION_COUNT_THR");
    registerReceiver(receiver, filter);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unregisterReceiver(receiver);
  }

  /**
   * The hardware back key also sets result 1 before finishing, matching the back button, so the
   * caller gets the same result either way.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      setResult(1);
      finish();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  private void initStatusBarAndToolbar() {
    ImmersionBar.with(this).statusBarColor(R.color.toolbar_red).statusBarDarkFont(false)
        .fitsSystemWindows(true).init();
  }

  /**
   * Calendar months are zero-based, so 1 is added to give the 1 to 12 range the picker uses. For
   * example, MONTH 2 becomes selectMonth 3.
   */
  private void initCalendar() {
    calendar = Calendar.getInstance();
    selectYear = calendar.get(Calendar.YEAR);
    selectMonth = calendar.get(Calendar.MONTH) + 1;
    selectDay = calendar.get(Calendar.DAY_OF_MONTH);
  }

  private void initFragments() {
    for (int i = 0; i < mTitles.length; i++) {
      mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
    }
    commonTabLayout.setTabData(mTabEntities);
    commonTabLayout.setOnTabSelectListener(this);
    // The guards keep the fragments and the adapter from being created twice if this method runs
    // again.
    if (mFragments.size() == 0) {
      mFragments.add(new ResidentWatchReviewFragment());
      mFragments.add(new ResidentWatchValidFragment());
      mFragments.add(new ResidentWatchInvalidFragment());
      if (mViewPager.getAdapter() == null) {
        NewPagerAdapter adapter = new NewPagerAdapter(getSupportFragmentManager(), mTitles,
            mFragments);
        mViewPager.setAdapter(adapter);
      }
    }
    mViewPager.addOnPageChangeListener(this);
  }

  @Override
  public void onTabSelect(int position) {
    mViewPager.setCurrentItem(position);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  /**
   * Restores the keyword saved for the newly selected tab. index is updated before setText because
   * setText fires onTextChanged; otherwise the restored text would land in the previous tab's
   * slot. That callback also broadcasts a search.
   */
  @Override
  public void onPageSelected(int index) {
    commonTabLayout.setCurrentTab(index);
    this.index = index;
    switch (index) {
      case 0:
        keyWord = firKeyWord;
        break;
      case 1:
        keyWord = secKeyWord;
        break;
      case 2:
        keyWord = thrKeyWord;
        break;
    }
    // A tab with no saved keyword shows an empty box, so setSelection receives 0 rather than
    // failing on null.
    keyWord = keyWord == null ? "" : keyWord;
    etSearch.setText(keyWord);
    etSearch.setSelection(keyWord.length());
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onTabReselect(int position) {

  }

  /**
   * img_back behaves like the hardware back key. The calendar icon and the date text both open the
   * picker, preset to the last chosen day.
   */
  @OnClick({R.id.img_back, R.id.img_calendar, R.id.tv_calendar})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        setResult(1);
        finish();
        break;
      case R.id.img_calendar:
      case R.id.tv_calendar:
        DatePickUtil
            .onYearMonthDayPicker(this, calendar, selectYear, selectMonth, selectDay, this);
        break;
    }
  }

  @Override
  public void onDatePicked(String year, String month, String day) {
    // Only month-day is shown, and the text replaces the calendar icon until ACTION_TIME_CLEAR
    // swaps them back.
    tvCalendar.setText(month + "-" + day);
    imgCalendar.setVisibility(View.GONE);
    tvCalendar.setVisibility(View.VISIBLE);
    selectTime = year + "-" + month + "-" + day;
    // Parsing the picker strings back to ints lets the next picker open on this day. Leading zeros
    // are fine, since "07" parses to 7.
    selectYear = Integer.valueOf(year);
    selectMonth = Integer.valueOf(month);
    selectDay = Integer.valueOf(day);
    sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  /**
   * Runs on every text change, including setText from onPageSelected. It stores the text in the
   * current tab's slot and broadcasts a search each time.
   */
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    keyWord = s.toString();
    switch (index) {
      case 0:
        firKeyWord = keyWord;
        break;
      case 1:
        secKeyWord = keyWord;
        break;
      case 2:
        thrKeyWord = keyWord;
        break;
    }
    initData();
  }

  @Override
  public void afterTextChanged(Editable s) {

  }

  /**
   * The keyboard's search action hides the keyboard and re-sends the search broadcast, returning
   * true to consume the event. Any other action returns false and gets the default handling.
   */
  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      KeyboardUtil.hideKeyboard(etSearch);
      initData();
      return true;
    }
    return false;
  }

  /**
   * Only sends ACTION_KEY_SEARCH. Listeners read the keywords back through the getters below.
   */
  private void initData() {
    sendBroadcast(new Intent("com.elrivio.ACTION_KEY_SEARCH"));
  }

  /**
   * Returns null if nothing has been typed on tab 0. The same holds for the other two getters and
   * their tabs.
   */
  public String getFirKeyWord() {
    return firKeyWord;
  }

  public String getSecKeyWord() {
    return secKeyWord;
  }

  public String getThrKeyWord() {
    return thrKeyWord;
  }

  /**
   * The COUNT actions map to tabs 0, 1 and 2 and use the "count" extra, which defaults to 0 when
   * absent.
   */
  private class MyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      switch (intent.getAction()) {
        case "com.elrivio.ACTION_COUNT_ONE":
          commonTabLayout.showMsg(0, intent.getIntExtra("count", 0));
          break;
        case "com.elrivio.ACTION_COUNT_TWO":
          commonTabLayout.showMsg(1, intent.getIntExtra("count", 0));
          break;
        case "com.elrivio.ACTION_COUNT_THR":
          commonTabLayout.showMsg(2, intent.getIntExtra("count", 0));
          break;
        case "com.elrivio.ACTION_TIME_CLEAR":
          // Clearing the date nulls selectTime and shows the icon again. selectYear, selectMonth
          // and selectDay keep their values, so the picker still opens on the last chosen day.
          selectTime = null;
          tvCalendar.setVisibility(View.GONE);
          imgCalendar.setVisibility(View.VISIBLE);
          sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
          break;
      }
    }
  }

  /**
   * null means no date filter. Otherwise it returns the string built in onDatePicked.
   */
  public String getSelectTime() {
    return selectTime;
  }
}
