/*
 * Shows three fragment pages in a ViewPager kept in step with a tab strip, with a search box and a
 * date picker acting as filters shared by the pages. Each page keeps its own keyword:
 * onTextChanged stores the typed text in the slot for the current page index, and onPageSelected
 * puts that page's slot back into the search box. Filter changes reach the fragments only as
 * broadcasts with no extras, while the public getters expose the per-page keywords and the chosen
 * date. A receiver registered in onCreate and unregistered in onDestroy clears the date filter and
 * sets the badge count on the first tab.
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
import com.elrivio.ui.fragment.ResidentReportInvalidFragment;
import com.elrivio.ui.fragment.ResidentReportReviewFragment;
import com.elrivio.ui.fragment.ResidentReportValidFragment;
import com.elrivio.util.DatePickUtil;
import com.elrivio.util.KeyboardUtil;
import com.elrivio.view.ClearEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 报备管理
 */
public class ResidentReportActivity extends BaseActivity implements OnTabSelectListener, ViewPager.OnPageChangeListener, DatePicker.OnYearMonthDayPickListener, TextWatcher, TextView.OnEditorActionListener {
    /**
     * The bound fields below are filled by ButterKnife.bind in onCreate and are null before that
     * call.
     */
    @BindView(R.id.tl)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.img_calendar)
    ImageView imgCalendar;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;


    /**
     * The order of the titles fixes page positions 0, 1 and 2, which the index switches below rely
     * on.
     */
    private String[] mTitles = {"待审核", "有效", "无效"};
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * One keyword per page, chosen by page position; a slot stays null until text is changed while
     * its page is shown.
     */
    private String firKeyWord, secKeyWord, thrKeyWord;  //三个fragment的关键字
    private String keyWord;    //当前选中的tab的关键字
    /**
     * Position of the visible page, starting at 0 and changed only in onPageSelected, so
     * onTextChanged writes into the slot of the page on screen.
     */
    private int index;

    private MyBroadcastReceiver receiver;

    /**
     * Year, month and day joined by "-", or null while no date filter is set.
     */
    private String selectTime;
    private Calendar calendar;
    /**
     * Month is kept 1-based, the form passed to the date picker and the form it hands back.
     */
    private int selectYear, selectMonth, selectDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_report);
        // Binding must come before the listeners below are attached, because etSearch is null
        // until it runs.
        ButterKnife.bind(this);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
        initStatusBarAndToolbar();
        initReceiver();
        initFragments();
        initCalendar();
    }

    private void initCalendar() {
        calendar = Calendar.getInstance();
        selectYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 turns a raw value of 4 into selectMonth 5.
        selectMonth = calendar.get(Calendar.MONTH) + 1;
        selectDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_red).statusBarDarkFont(false).fitsSystemWindows(true).init();
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivio.ACTION_TIME_CLEAR");
        intentFilter.addAction("com.elrivio.ACTION_COUNT_ONE");
        intentFilter.addAction("com.elrivio.ACTION_COUNT_TWO");
        intentFilter.addAction("com.elrivio.ACTION_COUNT_THR");
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Result code 1 goes back to the caller both here and from the back icon in
            // onViewClicked.
            setResult(1);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void initFragments() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(this);
        // The guards keep a repeated call from adding a second set of three fragments or replacing
        // the adapter.
        if (mFragments.size() == 0) {
            mFragments.add(new ResidentReportReviewFragment());
            mFragments.add(new ResidentReportValidFragment());
            mFragments.add(new ResidentReportInvalidFragment());
            if (mViewPager.getAdapter() == null) {
                NewPagerAdapter mViewPagerAdapter = new NewPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
                mViewPager.setAdapter(mViewPagerAdapter);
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
     * Keeps the tab, index and search text in line with the visible page, whether it came from a
     * swipe or from onTabSelect.
     */
    @Override
    public void onPageSelected(int position) {
        commonTabLayout.setCurrentTab(position);
        index = position;

        switch (position) {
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
        // A page that was never searched has a null slot; it is shown as empty text so
        // setSelection gets a valid length of 0.
        if (keyWord == null) keyWord = "";
        // setText fires onTextChanged, which writes the same text back into this page's slot and
        // sends a search broadcast.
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
     * The back icon behaves like the back key; both calendar controls open the same picker, seeded
     * with the last chosen date.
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
                DatePickUtil.onYearMonthDayPicker(this, calendar, selectYear, selectMonth, selectDay, this);
                break;
        }

    }

    @Override
    public void onDatePicked(String year, String month, String day) {
        // The label shows only month and day, while selectTime keeps the year as well.
        tvCalendar.setText(month + "-" + day);
        imgCalendar.setVisibility(View.GONE);
        tvCalendar.setVisibility(View.VISIBLE);
        selectTime = year + "-" + month + "-" + day;
        // Parsing back to ints makes the next picker open on this date; a non-numeric string would
        // throw NumberFormatException.
        selectYear = Integer.valueOf(year);
        selectMonth = Integer.valueOf(month);
        selectDay = Integer.valueOf(day);
        // The refresh intent carries no date; listeners can read it through getSelectTime.
        sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every keystroke updates the current page's slot and at once broadcasts a search, so
        // filtering follows typing without waiting for the search key.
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

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search key only hides the keyboard and repeats the broadcast, since onTextChanged
        // has already stored the text.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtil.hideKeyboard(etSearch);
            initData();
            return true;
        }
        return false;
    }

    /**
     * The intent has no extras; keywords are available only through the getters.
     */
    private void initData() {
        sendBroadcast(new Intent("com.elrivio.ACTION_KEY_SEARCH"));
    }


    /**
     * An inner class, so it can reach the activity's views and filter fields directly.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.elrivio.ACTION_TIME_CLEAR":
                    //清除时间
                    selectTime = null;
                    // Swapping the label back to the icon restores the no-date look; selectYear,
                    // selectMonth and selectDay are kept, so the picker reopens on the last date.
                    tvCalendar.setVisibility(View.GONE);
                    imgCalendar.setVisibility(View.VISIBLE);
                    sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
                    break;
                case "com.elrivio.ACTION_COUNT_ONE":
                    // The count falls back to 0 when the intent has no "count" extra.
                    commonTabLayout.showMsg(0, intent.getIntExtra("count", 0));
                    break;
                case "com.elrivio.ACTION_COUNT_TWO":
                    break;
                case "com.elrivio.ACTION_COUNT_THR":
                    break;
            }
        }
    }

    /**
     * These getters return null for a page whose keyword was never set, whereas onPageSelected
     * turns null into "".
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
     * Null when no date has been picked or after a clear broadcast.
     */
    public String getSelectTime() {
        return selectTime;
    }

}
