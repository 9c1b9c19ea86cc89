/*
 * Keeps the tab strip and the ViewPager on the same index in both directions, and on each page
 * change swaps the search box to that page's keyword. Text edits go into the slot chosen by index
 * and broadcast ACTION_KEY_SEARCH. A picked date is stored as selectTime and announced with
 * ACTION_REFRESH_REPORT, and ACTION_TIME_CLEAR removes it. The receiver is registered in onCreate
 * and unregistered in onDestroy, so badges update only while the activity exists.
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.qqtheme.framework.picker.DatePicker;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.TabEntity;
import com.elrivio.ui.adapter.NewPagerAdapter;
import com.elrivio.ui.fragment.ResidentDealInvalidFragment;
import com.elrivio.ui.fragment.ResidentDealSoldFragment;
import com.elrivio.ui.fragment.ResidentDealUnsoldFragment;
import com.elrivio.util.DatePickUtil;
import com.elrivio.util.KeyboardUtil;
import com.elrivio.view.ClearEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 成交管理 of the resident staff: three tabs with a search keyword for each tab and one shared date
 * filter, read by the fragments through the getters. The fragments' counts come back as
 * ACTION_COUNT_* broadcasts and show as tab badges. Leaving sets result 1 so the caller refreshes
 * its badges, as ResidentWatchActivity does.
 */
public class ResidentDealActivity extends BaseActivity implements OnTabSelectListener,
        ViewPager.OnPageChangeListener, DatePicker.OnYearMonthDayPickListener, TextWatcher,
        TextView.OnEditorActionListener, View.OnClickListener {

    private CommonTabLayout commonTabLayout;
    private ViewPager mViewPager;
    private ImageView imgCalendar;
    private TextView tvCalendar;
    private ClearEditText etSearch;
    private MyBroadcastReceiver receiver;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The page currently selected, 0 to 2; onTextChanged uses it to choose the keyword slot.
     */
    private int index;
    /**
     * Each keyword slot stays null until something is typed on that tab. selectTime is null until
     * a date is picked, and again after ACTION_TIME_CLEAR.
     */
    private String firKeyWord, secKeyWord, thrKeyWord, selectTime;
    private Calendar calendar;
    /**
     * The picker's starting date, with a 1-based month; it is today until a pick replaces it.
     */
    private int selectYear, selectMonth, selectDay;

    /**
     * Tab order matches the badge indexes of ACTION_COUNT_ONE, _TWO and _THR and the keyword slots.
     */
    protected String[] tabTitles() {
        return new String[]{"未成交", "已成交", "无效"};
    }

    /**
     * Returns a fresh set of fragments on each call; its size and order must match tabTitles,
     * because the pager adapter gets both lists.
     */
    protected List<Fragment> tabFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ResidentDealUnsoldFragment());
        fragments.add(new ResidentDealSoldFragment());
        fragments.add(new ResidentDealInvalidFragment());
        return fragments;
    }

    protected String title() {
        return "成交管理";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_deal);
        commonTabLayout = findViewById(R.id.tl);
        mViewPager = findViewById(R.id.vp);
        imgCalendar = findViewById(R.id.img_calendar);
        tvCalendar = findViewById(R.id.tv_calendar);
        etSearch = findViewById(R.id.et_search);
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        findViewById(R.id.layout_back).setOnClickListener(this);
        imgCalendar.setOnClickListener(this);
        tvCalendar.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_red).statusBarDarkFont(false)
                .fitsSystemWindows(true).init();

        // Registered as not exported, so only broadcasts from this app or the system reach it.
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_TIME_CLEAR");
        filter.addAction("com.elrivio.ACTION_COUNT_ONE");
        filter.addAction("com.elrivio.ACTION_COUNT_TWO");
        filter.addAction("com.elrivio.ACTION_COUNT_THR");
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // The same titles array feeds both the tab entities and the pager adapter, so tab and page
        // indexes line up.
        String[] titles = tabTitles();
        for (String title : titles) {
            mTabEntities.add(new TabEntity(title, R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(this);
        mViewPager.setAdapter(new NewPagerAdapter(getSupportFragmentManager(), titles, tabFragments()));
        mViewPager.addOnPageChangeListener(this);

        calendar = Calendar.getInstance();
        selectYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added: March reads 2 and is stored as 3, the form
        // onDatePicked also stores.
        selectMonth = calendar.get(Calendar.MONTH) + 1;
        selectDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the receiver would outlive the
        // activity.
        unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                // Result 1 is set on both exits: this back control and the hardware back key
                // handled below.
                setResult(1);
                finish();
                break;
            case R.id.img_calendar:
            case R.id.tv_calendar:
                // The picker opens on the last picked date, or on today before any pick, and
                // reports back to onDatePicked.
                DatePickUtil.onYearMonthDayPicker(this, calendar, selectYear, selectMonth, selectDay, this);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is intercepted instead of using the default back handling, so the result is
        // set before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDatePicked(String year, String month, String day) {
        // The label shows only month-day, while selectTime keeps the year in front; for month 3
        // and day 7 the label reads 3-7.
        tvCalendar.setText(month + "-" + day);
        imgCalendar.setVisibility(View.GONE);
        tvCalendar.setVisibility(View.VISIBLE);
        selectTime = year + "-" + month + "-" + day;
        // Integer.valueOf needs numeric strings; a leading zero such as 07 still parses to 7, so
        // the next picker opens on the picked day.
        selectYear = Integer.valueOf(year);
        selectMonth = Integer.valueOf(month);
        selectDay = Integer.valueOf(day);
        sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
    }

    @Override
    public void onTabSelect(int position) {
        // Tab taps move the pager, and swipes move the tab in onPageSelected, so both stay on the
        // same index.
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
        // index first: setText below stores the text under the tab that index names.
        index = position;
        // Takes the stored keyword of the new page: position 0 gives the first slot, 1 the second,
        // and anything else the third.
        String keyWord = position == 0 ? firKeyWord : position == 1 ? secKeyWord : thrKeyWord;
        keyWord = keyWord == null ? "" : keyWord;
        // setText runs onTextChanged, which writes the same keyword back into this page's slot and
        // broadcasts ACTION_KEY_SEARCH, so every page change also triggers a search.
        etSearch.setText(keyWord);
        // Moves the cursor to the end of the restored text; null slots became an empty string
        // above, so length is safe.
        etSearch.setSelection(keyWord.length());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String keyWord = s.toString();
        // An index outside 0 to 2 stores nothing, but the search broadcast below still goes out.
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
        // Sent on every keystroke, not only when the search is submitted.
        initData();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's search action hides the keyboard and re-sends the search even if the text
        // is unchanged; other actions are left to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtil.hideKeyboard(etSearch);
            initData();
            return true;
        }
        return false;
    }

    /**
     * The broadcast carries no data; the keywords and date travel only through the getters below.
     */
    private void initData() {
        sendBroadcast(new Intent("com.elrivio.ACTION_KEY_SEARCH"));
    }

    /**
     * May return null for a tab whose search box was never edited.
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

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.elrivio.ACTION_TIME_CLEAR":
                    // Clearing the filter keeps selectYear, selectMonth and selectDay, so the
                    // picker reopens on the last picked date.
                    selectTime = null;
                    tvCalendar.setVisibility(View.GONE);
                    imgCalendar.setVisibility(View.VISIBLE);
                    sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
                    break;
                case "com.elrivio.ACTION_COUNT_ONE":
                    // A missing count extra shows as 0 on the badge.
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
