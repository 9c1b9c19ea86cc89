/*
 * Lists leader reports in three swipeable tabs: a ViewPager of fragments mirrored by a tab bar,
 * with one shared search box and a date filter above them. Each tab keeps its own keyword. Typing
 * stores the text into the slot of the current tab index and broadcasts a search action, and
 * switching pages restores that tab's keyword into the box. Picking a date stores it as a
 * year-month-day string and broadcasts a refresh. A receiver registered for the activity's
 * lifetime clears the date on request and shows per-tab counts as badges. The broadcasts carry no
 * extras; keywords and date are read through the public getters.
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
import com.elrivio.ui.fragment.LeaderReportInvalidFragment;
import com.elrivio.ui.fragment.LeaderReportReviewFragment;
import com.elrivio.ui.fragment.LeaderReportValidFragment;
import com.elrivio.util.DatePickUtil;
import com.elrivio.util.KeyboardUtil;
import com.elrivio.view.ClearEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The activity itself is passed as the tab, page, date, text and editor listener, so all those
 * callbacks below share its fields.
 */
public class LeaderReportActivity extends BaseActivity implements OnTabSelectListener,
        ViewPager.OnPageChangeListener, DatePicker.OnYearMonthDayPickListener, TextWatcher, TextView.OnEditorActionListener {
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
     * keyWord holds the text for the visible tab; firKeyWord, secKeyWord and thrKeyWord keep it
     * per tab for positions 0, 1 and 2, and stay null until that tab's box is edited.
     */
    private String keyWord;                 //关键字
    private String firKeyWord;
    private String secKeyWord;
    private String thrKeyWord;
    /**
     * The title order must match the fragment order in initFragments and the positions used by the
     * switches and count actions.
     */
    private String[] mTitles = {"有效", "无效", "待审核"};
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private MyBroadcastReceiver receiver;
    /**
     * Stays null until a date is picked and goes back to null on the time-clear broadcast.
     */
    private String selectTime;
    private Calendar calendar;
    private int selectYear;
    private int selectMonth;
    private int selectDay;
    /**
     * Starts at 0, the page a new ViewPager shows first, so text typed before any swipe lands in
     * firKeyWord.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_report_list);
        // Must run after setContentView, because the bound views are looked up in that layout and
        // are null until then.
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
        // Calendar.MONTH is zero-based, so it is shifted to 1–12 for the picker; a zero-based 11
        // becomes 12.
        selectMonth = calendar.get(Calendar.MONTH) + 1;
        selectDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Registration here is paired with unregisterReceiver in onDestroy; the receiver writes this
     * activity's views, so it must not outlive them.
     */
    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_TIME_CLEAR");
        filter.addAction("com.elrivio.ACTION_COUNT_ONE");
        filter.addAction("com.elrivio.ACTION_COUNT_TWO");
        filter.addAction("com.elrivio.ACTION_COUNT_THR");
        //注册广播
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * 状态栏初始化
     */
    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_red)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();
    }

    private void initFragments() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(this);
        Fragment fragment;
        // Fragments are built only while the list is empty, and an adapter is set only if the
        // pager has none.
        if (mFragments.size() == 0) {
            fragment = new LeaderReportValidFragment();
            mFragments.add(fragment);
            fragment = new LeaderReportInvalidFragment();
            mFragments.add(fragment);
            fragment = new LeaderReportReviewFragment();
            mFragments.add(fragment);
            if (mViewPager.getAdapter() == null) {
                NewPagerAdapter adapter = new NewPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
                mViewPager.setAdapter(adapter);
            }
        }
        // With this listener, both swipes and tab taps (through setCurrentItem in onTabSelect)
        // reach onPageSelected, which moves the tab bar back in step.
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        commonTabLayout.setCurrentTab(position);
        // index is set before setText because setText fires onTextChanged, which saves the text
        // into the slot for index and broadcasts a search. Example: moving from tab 0 to a
        // never-edited tab 1 gives keyWord "", so secKeyWord becomes "" and a search is sent.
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
        // Null means the tab was never edited; "" keeps setText and length() below from failing.
        if (keyWord == null) {
            keyWord = "";
        }
        etSearch.setText(keyWord);
        etSearch.setSelection(keyWord.length());            //光标放到最后
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @OnClick({R.id.img_back, R.id.img_calendar, R.id.tv_calendar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_calendar:
            case R.id.tv_calendar:
                // Opens the picker at the last chosen date, or today's on first use; the choice
                // comes back to onDatePicked.
                DatePickUtil.onYearMonthDayPicker(this, calendar, selectYear, selectMonth, selectDay,
                        this);
                break;
        }
    }


    @Override
    public void onDatePicked(String year, String month, String day) {
        // The label shows only month-day; the full year-month-day string is kept in selectTime,
        // and the label replaces the calendar icon.
        tvCalendar.setText(month + "-" + day);
        imgCalendar.setVisibility(View.GONE);
        tvCalendar.setVisibility(View.VISIBLE);
        selectTime = year + "-" + month + "-" + day;
        // Parsing back to ints makes the next picker open on the chosen date; a month string "03"
        // becomes 3.
        selectYear = Integer.valueOf(year);
        selectMonth = Integer.valueOf(month);
        selectDay = Integer.valueOf(day);
        sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 sends the review refresh; any other code, including a cancelled
        // result, is ignored.
        if (resultCode == 1) {
            //刷新列表广播
            sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT_REVIEW"));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including the programmatic setText in onPageSelected, so a search
        // goes out per keystroke; an index outside 0–2 stores nothing but still broadcasts.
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
     * 键盘搜索
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search key is consumed; returning false for other actions leaves them to the
        // editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //关闭键盘
            KeyboardUtil.hideKeyboard(etSearch);
            initData();
            return true;
        }
        return false;
    }


    /**
     * 刷新数据
     */
    private void initData() {
        // The intent has no extras; the current keywords are only available through the getters
        // below.
        sendBroadcast(new Intent("com.elrivio.ACTION_KEY_SEARCH"));
    }

    /**
     * Returns null for a tab never edited, unlike keyWord, which is turned into "".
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
     * Year-month-day as joined in onDatePicked, or null when no date is set.
     */
    public String getSelectTime() {
        return selectTime;
    }

    /**
     * An inner, non-static class so it can reach the views and selectTime of the enclosing
     * activity.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.elrivio.ACTION_TIME_CLEAR":
                    //移除时间
                    selectTime = null;
                    tvCalendar.setVisibility(View.GONE);
                    imgCalendar.setVisibility(View.VISIBLE);
                    //刷新数据
                    sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
                    break;
                case "com.elrivio.ACTION_COUNT_ONE":
                    // The count extra defaults to 0 when absent; actions ONE, TWO and THR map to
                    // tab positions 0, 1 and 2.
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
}
