/*
 * Shows four tabs, each backed by a fragment in a ViewPager, and keeps the tab bar and the pager
 * pointing at the same position. Text in the search box is saved per page index and restored when
 * the page changes. Each text change or search-key press sends an ACTION_KEY_SEARCH broadcast with
 * no extras, while the four keywords stay readable through the getters. Picking a date stores it
 * in selectTime and broadcasts ACTION_REFRESH_REPORT. An ACTION_TIME_CLEAR broadcast resets the
 * date and broadcasts the same refresh.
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
import com.elrivio.ui.fragment.MyWatchInvalidFragment;
import com.elrivio.ui.fragment.MyWatchReviewFragment;
import com.elrivio.ui.fragment.MyWatchUploadFragment;
import com.elrivio.ui.fragment.MyWatchValidFragment;
import com.elrivio.util.DatePickUtil;
import com.elrivio.util.KeyboardUtil;
import com.elrivio.view.ClearEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyWatchActivity extends BaseActivity implements OnTabSelectListener, ViewPager.OnPageChangeListener, DatePicker.OnYearMonthDayPickListener, TextWatcher, TextView.OnEditorActionListener {

    @BindView(R.id.tl)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.img_calendar)
    ImageView imgCalendar;

    private Calendar calendar;
    /**
     * Last chosen date, used as the picker's starting point. The month is 1-based, unlike
     * Calendar.MONTH.
     */
    private int selectYear, selectMonth, selectDay;
    /**
     * Null until a date is picked and again after a clear broadcast; otherwise it holds
     * year-month-day joined with dashes.
     */
    private String selectTime;

    /**
     * The order of these titles must match the fragment order in initFragments and the 0–3 cases
     * used for the keyword slots.
     */
    private String[] mTitles = {"待上传", "待审核", "通过", "不通过"};
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * keyWord mirrors the box text. The other four each hold the text for one page, indexed 0 to 3
     * in title order.
     */
    private String keyWord, firKeyWord, secKeyWord, thrKeyWord, fouKeyWord;
    private MyBroadcastReceiver receiver;
    /**
     * Page currently shown. It starts at 0 before any onPageSelected call and decides which
     * keyword slot typed text goes into.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_watch);
        ButterKnife.bind(this);

        // The text watcher is attached before pages exist. Later, setText in onPageSelected also
        // triggers onTextChanged, and through it a search broadcast.
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
        initStatusBarAndToolbar();
        // Registered here and unregistered in onDestroy. The two calls must stay paired, because
        // unregistering a receiver that was never registered throws.
        initReceiver();
        initFragments();
        initCalendar();
    }

    /**
     * 初始化状态栏及Toolbar
     */
    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_red).statusBarDarkFont(false).fitsSystemWindows(true).init();
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_TIME_CLEAR");
        registerReceiver(receiver, filter);
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            selectTime = null;
            tvCalendar.setVisibility(View.GONE);
            imgCalendar.setVisibility(View.VISIBLE);
            sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    private void initCalendar() {
        calendar = Calendar.getInstance();
        selectYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the first month yields 0 + 1 = 1 to match the 1-based
        // values the picker returns.
        selectMonth = calendar.get(Calendar.MONTH) + 1;
        selectDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    private void initFragments() {

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }

        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(this);

        // The size check and the adapter check stop the fragments or the adapter from being added
        // twice. The page listener below is still added on every call.
        if (mFragments.size() == 0) {
            mFragments.add(new MyWatchUploadFragment());
            mFragments.add(new MyWatchReviewFragment());
            mFragments.add(new MyWatchValidFragment());
            mFragments.add(new MyWatchInvalidFragment());

            if (mViewPager.getAdapter() == null) {
                NewPagerAdapter adapter = new NewPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
                mViewPager.setAdapter(adapter);
            }

        }

        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onTabSelect(int position) {
        // Moving the pager fires onPageSelected, which sets the tab to the same position, so the
        // tab bar and the pager stay in step without a loop.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        commonTabLayout.setCurrentTab(position);

        index = position;

        // Positions outside 0–3 leave keyWord unchanged, so the box just keeps its current text.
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

        // A page that never had input has a null slot, so the box is emptied. The empty string
        // keeps setSelection(length) at 0, and the setText call fires onTextChanged, which writes
        // "" into that slot and broadcasts a search.
        keyWord = keyWord == null ? "" : keyWord;
        etSearch.setText(keyWord);
        etSearch.setSelection(keyWord.length());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.img_back, R.id.img_calendar, R.id.tv_calendar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_calendar:
            case R.id.tv_calendar:
                // The picker opens on the last chosen date, or on today before any pick.
                DatePickUtil.onYearMonthDayPicker(this, calendar, selectYear, selectMonth, selectDay, this);
                break;
        }
    }

    @Override
    public void onDatePicked(String year, String month, String day) {
        // Only month-day is shown, while selectTime keeps the full date. The picker's strings are
        // parsed back to ints, so a value such as "03" becomes 3.
        tvCalendar.setText(month + "-" + day);
        imgCalendar.setVisibility(View.GONE);
        tvCalendar.setVisibility(View.VISIBLE);
        selectTime = year + "-" + month + "-" + day;
        selectYear = Integer.valueOf(year);
        selectMonth = Integer.valueOf(month);
        selectDay = Integer.valueOf(day);
        sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        // The text goes into the slot for the page in index, so each page keeps its own keyword.
        keyWord = charSequence.toString();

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

        // A broadcast is sent on every single character change, not only when the search key is
        // pressed.
        initData();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the search action is consumed here; any other action returns false and gets the
        // default handling.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtil.hideKeyboard(etSearch);
            initData();
            return true;
        }
        return false;
    }

    private void initData() {
        // The intent carries no extras; the keywords and date stay in this activity's fields and
        // are exposed by the getters below.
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

    public String getFouKeyWord() {
        return fouKeyWord;
    }

    /**
     * Null when no date is chosen or after a clear broadcast.
     */
    public String getSelectTime() {
        return selectTime;
    }

}
