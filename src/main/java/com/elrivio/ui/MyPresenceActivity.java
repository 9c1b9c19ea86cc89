/*
 * Hosts three list pages in a ViewPager kept in step with a tab strip, together with one search
 * box and one date filter that the pages share. Each page keeps its own keyword: typing stores the
 * text in the slot for the current page index and broadcasts a key-search action, and switching
 * pages puts that page's keyword back into the box. Picking a date stores it in selectTime and
 * broadcasts a report-refresh action. A time-clear broadcast resets the date and broadcasts the
 * refresh again. The public getters hand the keywords and selected date to other code.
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
import com.elrivio.ui.fragment.MyPresenceConfirmedFragment;
import com.elrivio.ui.fragment.MyPresenceInvalidFragment;
import com.elrivio.ui.fragment.MyPresenceUnconfirmedFragment;
import com.elrivio.util.DatePickUtil;
import com.elrivio.util.KeyboardUtil;
import com.elrivio.view.ClearEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyPresenceActivity extends BaseActivity implements OnTabSelectListener, ViewPager.OnPageChangeListener, DatePicker.OnYearMonthDayPickListener, TextWatcher, TextView.OnEditorActionListener {

    /**
     * Tab titles. Their order must match the fragment order in initFragments, because tab
     * position, pager position and index all use the same numbers 0 to 2.
     */
    private String[] mTitles = {"未确认", "已确认", "无效"};
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.tl)
    CommonTabLayout commonTabLayout;
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    /**
     * firKeyWord, secKeyWord and thrKeyWord hold the last text typed on pages 0, 1 and 2. Each
     * stays null until its page has been typed into.
     */
    private String firKeyWord;
    private String secKeyWord;
    private String thrKeyWord;
    private String keyWord;
    /**
     * Selected page. Only onPageSelected changes it, and it starts at 0, so text typed before any
     * page change goes to firKeyWord.
     */
    private int index;
    @BindView(R.id.img_calendar)
    ImageView imgCalendar;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    private Calendar calendar;
    /**
     * selectYear, selectMonth and selectDay seed the picker. The month is 1-based here (1 to 12),
     * unlike Calendar.MONTH.
     */
    private int selectYear;
    private int selectMonth;
    private int selectDay;
    /**
     * Holds the last picked date as "year-month-day". It is null until a date is picked and again
     * after a time-clear broadcast.
     */
    private String selectTime;
    private MyBroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_presence);
        ButterKnife.bind(this);

        etSearch.setOnEditorActionListener(this);
        // With the watcher attached, every setText on the box also runs onTextChanged, including
        // the setText in onPageSelected.
        etSearch.addTextChangedListener(this);

        initStatusBarAndToolbar();
        // The receiver is registered here and unregistered in onDestroy, so it lives exactly as
        // long as the activity.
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
        receiver = new MyBroadcastReceiver();//创建BroadcastReceiver
        IntentFilter filter = new IntentFilter();//创建IntentFilter对象
        filter.addAction("com.elrivio.ACTION_TIME_CLEAR");//给IntentFilter添加Action
        //注册BroadcastReceiver
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    private void initCalendar() {
        calendar = Calendar.getInstance();
        selectYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, hence the +1. For example, March reads as 2 and is stored as
        // 3.
        selectMonth = calendar.get(Calendar.MONTH) + 1;
        selectDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    private void initFragments() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(this);
        // These checks keep the fragments and adapter from being added twice if this method runs
        // again.
        if (mFragments.size() == 0) {
            mFragments.add(new MyPresenceUnconfirmedFragment());
            mFragments.add(new MyPresenceConfirmedFragment());
            mFragments.add(new MyPresenceInvalidFragment());

            if (mViewPager.getAdapter() == null) {
                NewPagerAdapter adapter = new NewPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
                mViewPager.setAdapter(adapter);
            }
        }
        // Tab clicks go through onTabSelect, then setCurrentItem, then onPageSelected. Swipes
        // reach onPageSelected directly, so both paths update the tab, index and box the same way.
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        commonTabLayout.setCurrentTab(position);
        // index must change before the setText below. setText fires onTextChanged, which writes
        // the text into the slot for index, so with the old index the restored keyword would land
        // in the previous page's slot.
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
        // A page never typed into has a null slot. It becomes "", so on a first visit to page 2
        // the box is cleared and setSelection gets length 0.
        keyWord = keyWord == null ? "" : keyWord;
        etSearch.setText(keyWord);
        etSearch.setSelection(keyWord.length());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelect(int position) {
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
                // The picker opens at the last picked date, or today if nothing has been picked
                // yet.
                DatePickUtil.onYearMonthDayPicker(this, calendar, selectYear, selectMonth, selectDay, this);
                break;
        }
    }

    @Override
    public void onDatePicked(String year, String month, String day) {
        // The label shows only month-day, while selectTime keeps the full date. Hiding the icon
        // and showing the label is undone by the time-clear receiver.
        tvCalendar.setText(month + "-" + day);
        imgCalendar.setVisibility(View.GONE);
        tvCalendar.setVisibility(View.VISIBLE);
        selectTime = year + "-" + month + "-" + day;
        // Integer.valueOf turns a string like "03" into 3. A non-numeric string would throw
        // NumberFormatException.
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
        // Runs on every change, including clearing the box and the restore in onPageSelected. The
        // text goes into the current page's slot, then a key-search broadcast follows.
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
        // Only the search action is consumed. Returning false lets other actions keep their
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtil.hideKeyboard(etSearch);
            initData();
            return true;
        }
        return false;
    }

    private void initData() {
        // The intent carries no extras, so the keywords and date are available only through the
        // getters below.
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

    public String getSelectTime() {
        return selectTime;
    }


    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Clears the stored date so getSelectTime returns null again. selectYear, selectMonth
            // and selectDay keep the last pick, so the picker reopens on it.
            selectTime = null;
            tvCalendar.setVisibility(View.GONE);
            imgCalendar.setVisibility(View.VISIBLE);
            sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
        }

    }

}
