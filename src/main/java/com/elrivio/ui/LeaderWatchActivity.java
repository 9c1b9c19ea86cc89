/*
 * Lists leader watch records in four swipeable tabs: a ViewPager of fragments kept in step with a
 * tab bar, sharing one search box and a date filter. Each tab remembers its own keyword. Edits are
 * saved into the slot chosen by the current page index and broadcast as a search, and a page
 * change puts that page's saved keyword back into the box. A chosen date becomes a year-month-day
 * string followed by a refresh broadcast. A receiver registered in onCreate and removed in
 * onDestroy resets the date and shows per-tab counts. None of the broadcasts carry extras; the
 * getters expose the keywords and date.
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
import com.elrivio.ui.fragment.LeaderWatchInvalidFragment;
import com.elrivio.ui.fragment.LeaderWatchReviewFragment;
import com.elrivio.ui.fragment.LeaderWatchUploadFragment;
import com.elrivio.ui.fragment.LeaderWatchValidFragment;
import com.elrivio.util.DatePickUtil;
import com.elrivio.util.KeyboardUtil;
import com.elrivio.view.ClearEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * This one instance serves as the tab, page, date, text and editor listener, so every callback
 * works on the same fields.
 */
public class LeaderWatchActivity extends BaseActivity implements OnTabSelectListener,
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
     * keyWord mirrors the box for the shown page; the four per-tab slots map to positions 0 to 3
     * and are null until edited.
     */
    private String keyWord;                 //关键字
    private String firKeyWord;
    private String secKeyWord;
    private String thrKeyWord;
    private String fouKeyWord;
    /**
     * Four titles: their order must match the fragments built in initFragments, the switch cases,
     * and the COUNT_ONE to COUNT_FOU badge positions.
     */
    private String[] mTitles = {"通过", "不通过", "待审核", "待上传"};
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private MyBroadcastReceiver receiver;
    private String selectTime;
    private Calendar calendar;
    private int selectYear;
    private int selectMonth;
    private int selectDay;
    /**
     * 0 at start, matching the first page a new pager shows, so early typing is saved to
     * firKeyWord.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_watch_list);
        // After setContentView, because the annotated fields are resolved from that layout.
        ButterKnife.bind(this);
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

    /**
     * The COUNT_FOU action is added here for the fourth tab's badge.
     */
    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_TIME_CLEAR");
        filter.addAction("com.elrivio.ACTION_COUNT_ONE");
        filter.addAction("com.elrivio.ACTION_COUNT_TWO");
        filter.addAction("com.elrivio.ACTION_COUNT_THR");
        filter.addAction("com.elrivio.ACTION_COUNT_FOU");
        //注册广播
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the receiver touches this activity's views and
        // must not outlive them.
        unregisterReceiver(receiver);
    }

    private void initCalendar() {
        calendar = Calendar.getInstance();
        selectYear = calendar.get(Calendar.YEAR);
        // The month is made 1-based for the picker; a zero-based 0 becomes 1.
        selectMonth = calendar.get(Calendar.MONTH) + 1;
        selectDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    private void initFragments() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(this);
        Fragment fragment;
        // Builds the four fragments only once, and only attaches an adapter when the pager lacks
        // one.
        if (mFragments.size() == 0) {
            fragment = new LeaderWatchValidFragment();
            mFragments.add(fragment);
            fragment = new LeaderWatchInvalidFragment();
            mFragments.add(fragment);
            fragment = new LeaderWatchReviewFragment();
            mFragments.add(fragment);
            fragment = new LeaderWatchUploadFragment();
            mFragments.add(fragment);
            if (mViewPager.getAdapter() == null) {
                NewPagerAdapter adapter = new NewPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
                mViewPager.setAdapter(adapter);
            }
        }
        // Tab taps go through setCurrentItem and swipes happen directly; both end in
        // onPageSelected, which updates the tab bar.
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
        // Must precede setText: setText fires onTextChanged, which writes into the slot for index
        // and broadcasts a search. Example: going to never-edited page 3 gives keyWord "", so
        // fouKeyWord becomes "" and a search is sent.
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
            case 3:
                keyWord = fouKeyWord;
                break;
        }
        // A page never edited has a null slot; "" is used so setText and length() work.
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
                // The picker opens at the last date chosen, or today's at first, and reports back
                // to onDatePicked.
                DatePickUtil.onYearMonthDayPicker(this, calendar, selectYear, selectMonth, selectDay,
                        this);
                break;
        }
    }


    @Override
    public void onDatePicked(String year, String month, String day) {
        // Only month-day is displayed; selectTime keeps the full string, and the label takes the
        // icon's place.
        tvCalendar.setText(month + "-" + day);
        imgCalendar.setVisibility(View.GONE);
        tvCalendar.setVisibility(View.VISIBLE);
        selectTime = year + "-" + month + "-" + day;
        // Storing the parsed parts makes the next opening preselect this date; a day string "07"
        // becomes 7.
        selectYear = Integer.valueOf(year);
        selectMonth = Integer.valueOf(month);
        selectDay = Integer.valueOf(day);
        // Uses the same refresh action as the time-clear path; the date travels only through
        // getSelectTime.
        sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires for typed and programmatic changes alike, so each keystroke or page switch sends a
        // search; an index beyond 3 saves nothing but still broadcasts.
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
            case 3:
                fouKeyWord = keyWord;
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
        // The search key hides the keyboard and re-sends the search; returning false for other
        // actions leaves them to the default editor handling.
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
        // An extra-free search broadcast; the keyword for each tab is read through the getters.
        sendBroadcast(new Intent("com.elrivio.ACTION_KEY_SEARCH"));
    }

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
     * Null until page 3's box has been edited.
     */
    public String getFouKeyWord() {
        return fouKeyWord;
    }

    /**
     * The year-month-day string from onDatePicked, or null if none is chosen or it was cleared.
     */
    public String getSelectTime() {
        return selectTime;
    }

    /**
     * Non-static so it can reach the activity's views and selectTime directly.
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
                    // Each count action sets the badge on one tab position; a missing count extra
                    // reads as 0.
                    commonTabLayout.showMsg(0, intent.getIntExtra("count", 0));
                    break;
                case "com.elrivio.ACTION_COUNT_TWO":
                    commonTabLayout.showMsg(1, intent.getIntExtra("count", 0));
                    break;
                case "com.elrivio.ACTION_COUNT_THR":
                    commonTabLayout.showMsg(2, intent.getIntExtra("count", 0));
                    break;
                case "com.elrivio.ACTION_COUNT_FOU":
                    commonTabLayout.showMsg(3, intent.getIntExtra("count", 0));
                    break;
            }
        }
    }
}
