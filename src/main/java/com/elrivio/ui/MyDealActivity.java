/*
 * Hosts a three-page deal list with a shared search box and a date filter, and reports changes
 * through broadcasts rather than direct calls. Tabs and pager are kept in step with each other,
 * and each page keeps its own keyword: switching pages puts that page's saved keyword into the
 * box, and every text change stores it and sends a search broadcast. Picking a date, or receiving
 * the clear-time broadcast, updates selectTime and the calendar icon and then sends a refresh
 * broadcast. The broadcasts carry no extras, so the current keywords and selectTime are read
 * through the getters at the end.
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
import com.elrivio.ui.fragment.MyDealInvalidFragment;
import com.elrivio.ui.fragment.MyDealSoldFragment;
import com.elrivio.ui.fragment.MyDealUnsoldFragment;
import com.elrivio.util.DatePickUtil;
import com.elrivio.util.KeyboardUtil;
import com.elrivio.view.ClearEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyDealActivity extends BaseActivity implements OnTabSelectListener, ViewPager.OnPageChangeListener,
        DatePicker.OnYearMonthDayPickListener, TextWatcher, TextView.OnEditorActionListener {

    @BindView(R.id.img_calendar)
    ImageView imgCalendar;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    @BindView(R.id.tl)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.et_search)
    ClearEditText etSearch;

    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired, since
     * unregistering a receiver that was never registered throws.
     */
    private MyBroadcastReceiver receiver;
    /**
     * Tab titles in page order; positions 0, 1 and 2 here must match the order in which
     * initFragments adds the fragments.
     */
    private String[] mTitles = {"未成交", "已成交", "无效"};
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Saved search text for pages 0, 1 and 2; each stays null until the user types on that page.
     */
    private String firKeyWord;
    private String secKeyWord;
    private String thrKeyWord;
    private String keyWord;
    /**
     * Current page position, 0 by default, which decides which keyword slot onTextChanged writes.
     */
    private int index;
    private Calendar calendar;
    /**
     * Date the picker opens on: today at start, then the last picked date; the clear broadcast
     * does not reset these.
     */
    private int selectYear;
    private int selectMonth;
    private int selectDay;

    /**
     * Picked date as year-month-day text; null until a date is picked and again after the clear
     * broadcast.
     */
    private String selectTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_deal);
        ButterKnife.bind(this);

        // Both listeners are attached before any page is selected, so the setText in
        // onPageSelected also runs through onTextChanged.
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);

        initStatusBarAndToolbar();
        initReceiver();
        initFragments();
        initCalendar();
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_red)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivio.ACTION_TIME_CLEAR");
        registerReceiver(receiver, intentFilter);
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //日历被清除后，将时间值和时间显示设为空
            selectTime = null;
            tvCalendar.setVisibility(View.GONE);
            imgCalendar.setVisibility(View.VISIBLE);
            // Sent after selectTime is already null, so anything calling getSelectTime in response
            // sees no date.
            sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initReceiver; without it the receiver would stay registered
        // after the activity is gone.
        unregisterReceiver(receiver);
    }

    private void initCalendar() {
        calendar = Calendar.getInstance();
        selectYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January becomes 1, matching the 1-based month that
        // onDatePicked stores.
        selectMonth = calendar.get(Calendar.MONTH) + 1;
        selectDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 初始化标签与页面
     */
    private void initFragments() {

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }

        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(this);

        // The three fragments are built only while the list is empty, in the same order as
        // mTitles, and the adapter is attached only if none is set yet.
        if (mFragments.size() == 0) {
            MyDealUnsoldFragment unsoldFragment = new MyDealUnsoldFragment();
            mFragments.add(unsoldFragment);
            MyDealSoldFragment soldFragment = new MyDealSoldFragment();
            mFragments.add(soldFragment);
            MyDealInvalidFragment invalidFragment = new MyDealInvalidFragment();
            mFragments.add(invalidFragment);

            if (mViewPager.getAdapter() == null) {
                NewPagerAdapter adapter = new NewPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
                mViewPager.setAdapter(adapter);
            }
        }
        // Added after the adapter so each page change drives the tab bar and the keyword swap in
        // onPageSelected.
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageSelected(int position) {
        commonTabLayout.setCurrentTab(position);
        index = position;
        // Only positions 0 to 2 exist; any other position would leave keyWord at its previous
        // value.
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
        // A page with no saved keyword gets an empty box, and the cursor goes to the end, e.g. a
        // saved "abc" puts it at 3. This setText fires onTextChanged, so a page switch writes the
        // same text back to its slot and sends a search broadcast.
        keyWord = keyWord == null ? "" : keyWord;
        etSearch.setText(keyWord);
        etSearch.setSelection(keyWord.length());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onTabSelect(int position) {
        // Moving the pager fires onPageSelected, which sets the tab and the keyword, so tab taps
        // and swipes share one path.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @OnClick({R.id.img_calendar, R.id.tv_calendar, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_calendar:
            case R.id.tv_calendar:
                // Both the icon and the date text open the picker at the last selected date, with
                // this activity receiving the result.
                DatePickUtil.onYearMonthDayPicker(this, calendar, selectYear, selectMonth, selectDay, this);
                break;
        }
    }

    @Override
    public void onDatePicked(String year, String month, String day) {
        // Shows only month-day while selectTime keeps the full year-month-day; the text view
        // replaces the icon until the clear broadcast swaps them back.
        tvCalendar.setText(month + "-" + day);
        imgCalendar.setVisibility(View.GONE);
        tvCalendar.setVisibility(View.VISIBLE);

        selectTime = year + "-" + month + "-" + day;

        // Integer.valueOf drops leading zeros, e.g. "07" becomes 7, and throws
        // NumberFormatException on non-numeric text.
        selectYear = Integer.valueOf(year);
        selectMonth = Integer.valueOf(month);
        selectDay = Integer.valueOf(day);

        sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each keystroke and on the setText from onPageSelected; index is already updated
        // by then, so the text lands in the current page's slot.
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
        // A search broadcast goes out on every change, not only when the search key is pressed.
        initData();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed; other actions return false and keep their
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtil.hideKeyboard(etSearch);
            initData();
            return true;
        }
        return false;
    }

    private void initData() {
        // The intent has no extras; the keyword has to be read through the getters below.
        sendBroadcast(new Intent("com.elrivio.ACTION_KEY_SEARCH"));
    }

    /**
     * Getters for each page's keyword, null if that page was never typed in, and for selectTime,
     * null when no date is set.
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


    public String getSelectTime() {
        return selectTime;
    }
}
