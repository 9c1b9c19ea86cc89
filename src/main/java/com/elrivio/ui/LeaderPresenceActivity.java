/*
 * Shows three fragment pages under a tab strip, with a search box and a date picker whose changes
 * go out as broadcasts carrying no extras. Tab taps move the ViewPager, and page changes move the
 * tab back and restore that page's keyword from firKeyWord, secKeyWord or thrKeyWord, chosen by
 * index. The search text and the picked date stay in private fields, and the getters at the end
 * expose them to outside code. An inner receiver, active from onCreate to onDestroy, resets the
 * date filter and shows per-tab counts.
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
import com.elrivio.ui.fragment.LeaderPresenceConfirmedFragment;
import com.elrivio.ui.fragment.LeaderPresenceInvalidFragment;
import com.elrivio.ui.fragment.LeaderPresenceUnconfirmedFragment;
import com.elrivio.util.DatePickUtil;
import com.elrivio.util.KeyboardUtil;
import com.elrivio.view.ClearEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LeaderPresenceActivity extends BaseActivity implements OnTabSelectListener, ViewPager.OnPageChangeListener, DatePicker.OnYearMonthDayPickListener, TextWatcher, TextView.OnEditorActionListener {
    @BindView(R.id.tl)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    @BindView(R.id.img_calendar)
    ImageView imgCalendar;

    /**
     * The order here must match the fragments in initFragments, the keyword slots chosen by index,
     * and the tab numbers in the COUNT_ONE, COUNT_TWO and COUNT_THR cases.
     */
    private String[] mTitles = {
            "已确认",
            "未确认",
            "无效"
    };
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private MyBroadcastReceiver receiver;

    private Calendar calendar;
    private int selectYear, selectMonth, selectDay;
    /**
     * Null until a date is picked and null again after ACTION_TIME_CLEAR; otherwise year, month
     * and day joined by hyphens, as built in onDatePicked.
     */
    private String selectTime;

    private String firKeyWord, secKeyWord, thrKeyWord;
    private String keyWord;
    /**
     * Position of the shown page; it is 0 until onPageSelected first runs, because ViewPager does
     * not report its initial page.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_presence_list);
        ButterKnife.bind(this);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
        initStatusBarAndToolbar();
        initReceiver();
        initFragments();
        // initCalendar runs last, so calendar and the select fields are set only once onCreate
        // finishes; the picker reads them on a calendar click.
        initCalendar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches registerReceiver in initReceiver; without it the receiver would keep pointing at
        // this destroyed activity's views.
        unregisterReceiver(receiver);
    }

    private void initCalendar() {
        calendar = Calendar.getInstance();
        selectYear = calendar.get(Calendar.YEAR);
        // Converts the zero-based Calendar.MONTH to 1 to 12; January reads 0 and is stored as 1.
        selectMonth = calendar.get(Calendar.MONTH) + 1;
        selectDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    private void initFragments() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(this);
        // If fragments already exist, nothing is rebuilt, although tab entries are still appended
        // above on each call.
        if (mFragments.size() == 0) {
            mFragments.add(new LeaderPresenceConfirmedFragment());
            mFragments.add(new LeaderPresenceUnconfirmedFragment());
            mFragments.add(new LeaderPresenceInvalidFragment());
            if (mViewPager.getAdapter() == null) {
                NewPagerAdapter adapter = new NewPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
                mViewPager.setAdapter(adapter);
            }
        }
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    //页面切换时同步Tab,并恢复该页的搜索关键字
    @Override
    public void onPageSelected(int position) {
        commonTabLayout.setCurrentTab(position);
        index = position;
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
        // A null slot means the page has not been searched yet; using "" keeps setSelection at 0
        // instead of failing on null.
        if (keyWord == null) {
            keyWord = "";
        }
        // setText triggers onTextChanged, which stores the same text for the new index and
        // broadcasts ACTION_KEY_SEARCH.
        etSearch.setText(keyWord);
        etSearch.setSelection(keyWord.length());
    }

    @Override
    public void onTabSelect(int position) {
        //Tab选择监听:调用ViewPager.setCurrentItem()即可实现滑动
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @OnClick({R.id.img_back, R.id.img_calendar, R.id.tv_calendar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_calendar:
            case R.id.tv_calendar:
                // The picker opens on the last chosen year, month and day, or on today's date
                // before any pick, and reports back through onDatePicked.
                DatePickUtil.onYearMonthDayPicker(LeaderPresenceActivity.this, calendar, selectYear, selectMonth, selectDay, this);
                break;
        }
    }

    @Override
    public void onDatePicked(String year, String month, String day) {
        tvCalendar.setText(month + "-" + day);
        imgCalendar.setVisibility(View.GONE);
        tvCalendar.setVisibility(View.VISIBLE);
        selectTime = year + "-" + month + "-" + day;
        // The picked parts are parsed back to ints so the next opening starts there; non-numeric
        // text would throw NumberFormatException.
        selectYear = Integer.valueOf(year);
        selectMonth = Integer.valueOf(month);
        selectDay = Integer.valueOf(day);
        // No date travels with the intent; getSelectTime is where it can be read.
        sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke updates the current page's slot and then broadcasts, so switching pages
        // and back restores what was typed.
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
        // Handles only the search key: it hides the keyboard, sends the same broadcast as typing
        // and consumes the event.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtil.hideKeyboard(etSearch);
            initData();
            return true;
        }
        return false;
    }

    private void initData() {
        sendBroadcast(new Intent("com.elrivio.ACTION_KEY_SEARCH"));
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
        intentFilter.addAction("com.elrivio.ACTION_COUNT_ONE");
        intentFilter.addAction("com.elrivio.ACTION_COUNT_TWO");
        intentFilter.addAction("com.elrivio.ACTION_COUNT_THR");
        registerReceiver(receiver, intentFilter);
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // switch on a String uses equals; an action not listed matches no case and is ignored.
            switch (action) {
                case "com.elrivio.ACTION_TIME_CLEAR":
                    // Only selectTime and the shown label are reset; the select fields keep the
                    // last pick for the next picker opening.
                    selectTime = null;
                    tvCalendar.setVisibility(View.GONE);
                    imgCalendar.setVisibility(View.VISIBLE);
                    sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
                    break;
                case "com.elrivio.ACTION_COUNT_ONE":
                    // Shows the count on tab 0 as a badge; getIntExtra gives 0 when "count" is
                    // missing.
                    commonTabLayout.showMsg(0, intent.getIntExtra("count", 0));
                    break;
                case "com.elrivio.ACTION_COUNT_TWO":
                    commonTabLayout.showMsg(1, intent.getIntExtra("count", 0));
                    break;
                case "com.elrivio.ACTION_COUNT_THR":
                    commonTabLayout.showMsg(2, intent.getIntExtra("count", 0));
                    break;
            }
        }
    }

    public String getFirKeyWord() {
        return firKeyWord;
    }

    public String getSecKeyWord() {
        return secKeyWord;
    }

    /**
     * Returns the text of the page last shown or typed into, which may be null before any typing
     * or page change.
     */
    public String getKeyWord() {
        return keyWord;
    }

    /**
     * Null when no date filter is set.
     */
    public String getSelectTime() {
        return selectTime;
    }
}
