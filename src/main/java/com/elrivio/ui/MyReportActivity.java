/*
 * Hosts three pages in a ViewPager kept in step with a tab strip, plus one search box and a date
 * filter that the pages share. Each page keeps its own keyword. Switching page puts that page's
 * keyword back into the box, and typing writes the text into the slot for the current page index.
 * Keyword, date and date-clear changes are announced by broadcasts that carry no extras, so the
 * current values are only reachable through the public getters. The add button opens a two-choice
 * dialog that starts ReportCustActivity, and a result code of 1 sends a review-refresh broadcast.
 */
package com.elrivio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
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
import com.elrivio.ui.adapter.BottomListAdapter;
import com.elrivio.ui.adapter.NewPagerAdapter;
import com.elrivio.ui.fragment.MyReportInvalidFragment;
import com.elrivio.ui.fragment.MyReportReviewFragment;
import com.elrivio.ui.fragment.MyReportValidFragment;
import com.elrivio.util.DatePickUtil;
import com.elrivio.util.KeyboardUtil;
import com.elrivio.view.ClearEditText;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyReportActivity extends BaseActivity implements OnTabSelectListener,
    ViewPager.OnPageChangeListener, DatePicker.OnYearMonthDayPickListener, TextWatcher,
    TextView.OnEditorActionListener {
    @BindView(R.id.tl)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.vp)
    ViewPager       mViewPager;
    @BindView(R.id.et_search)
    ClearEditText   etSearch;
    @BindView(R.id.img_calendar)
    ImageView       imgCalendar;
    @BindView(R.id.tv_calendar)
    TextView        tvCalendar;
    /**
     * Registered in initReceiver and unregistered in onDestroy, so it listens for the whole life
     * of the activity.
     */
    private MyBroadcastReceiver receiver;
    
    /**
     * Order matters: index 0, 1 and 2 of these titles line up with the three fragments, the three
     * keyword slots and the cases in onPageSelected and onTextChanged.
     */
    private String[] mTitles = new String[]{"待审核", "有效", "无效"};
    private List<Fragment>            mFragments   = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Null until a date is picked, and reset to null by the receiver; the format is
     * "year-month-day" as the picker gives it.
     */
    private String selectTime;
    /**
     * Scratch copy of the keyword for the visible page; the per-page values live in firKeyWord,
     * secKeyWord and thrKeyWord.
     */
    private String keyWord;
    private String firKeyWord;
    private String secKeyWord;
    private String thrKeyWord;
    /**
     * selectYear, selectMonth and selectDay hold the date the picker opens on; they start at today
     * and follow each picked date.
     */
    private Calendar     calendar;
    private int          selectYear;
    private int          selectMonth;
    private int          selectDay;
    private DialogPlus   dialogPlus;
    /**
     * Page index of the visible page, kept by onPageSelected; onTextChanged uses it to choose
     * which keyword slot to write.
     */
    private int          index;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_report);
        // Views must be bound before any of the calls below touch etSearch, the tab strip or the
        // pager.
        ButterKnife.bind(this);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
        initStatusBarAndToolbar();
        initReceiver();
        initFragments();
        initCalendar();
    }
    
    /**
     * Calendar.MONTH counts from 0, so 1 is added to make the month 1-based like the picker's
     * values; March gives 2, stored as 3.
     */
    private void initCalendar() {
        calendar = Calendar.getInstance();
        selectYear = calendar.get(Calendar.YEAR);
        selectMonth = calendar.get(Calendar.MONTH) + 1;
        selectDay = calendar.get(Calendar.DATE);
    }
    
    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_TIME_CLEAR");
        registerReceiver(receiver, filter);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
    
    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.toolbar_red)
            .statusBarDarkFont(false)
            .fitsSystemWindows(true)
            .init();
    }
    
    private void initFragments() {
        // One tab entry per title; the launcher icon is used for both the selected and unselected
        // state.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(this);
        // The guards keep a second call from adding three more fragments or replacing an adapter
        // that is already set; the page listener is still added on every call.
        if (mFragments.size() == 0) {
            mFragments.add(new MyReportReviewFragment());
            mFragments.add(new MyReportValidFragment());
            mFragments.add(new MyReportInvalidFragment());
            if (mViewPager.getAdapter() == null) {
                NewPagerAdapter pagerAdapter =
                    new NewPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
                mViewPager.setAdapter(pagerAdapter);
            }
        }
        mViewPager.addOnPageChangeListener(this);
    }

    
    @Override
    public void onTabSelect(int position) {
        // Moving the pager fires onPageSelected, which moves the tab strip back, so tab and page
        // stay in step whichever one the user touches.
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
        // index must be set before setText, because setText fires onTextChanged and that writes
        // into the slot chosen by index. Example: moving to page 1 while secKeyWord is null gives
        // "", stores "" in secKeyWord and sends a search broadcast.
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
        keyWord = keyWord == null ? "" : keyWord;
        etSearch.setText(keyWord);
        // Puts the cursor at the end of the restored keyword.
        etSearch.setSelection(keyWord.length());
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
    
    }
    
    @OnClick({R.id.img_back, R.id.add_report, R.id.img_calendar, R.id.tv_calendar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_calendar:
            case R.id.tv_calendar:
                DatePickUtil.onYearMonthDayPicker(this, calendar, selectYear, selectMonth,
                    selectDay, this);
                break;
            case R.id.add_report:
                jumpMyReport();
                break;
        }
    }
    
    @Override
    public void onDatePicked(String year, String month, String day) {
        // The label shows month-day only, while selectTime keeps the year too; the calendar icon
        // is swapped for this label until a clear broadcast swaps it back.
        tvCalendar.setText(month + "-" + day);
        imgCalendar.setVisibility(View.GONE);
        tvCalendar.setVisibility(View.VISIBLE);
        selectTime = year + "-" + month + "-" + day;
        // The picker hands over strings, so they are parsed for the next opening; "03" parses to
        // 3.
        selectYear = Integer.valueOf(year);
        selectMonth = Integer.valueOf(month);
        selectDay = Integer.valueOf(day);
        sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
    }
    
    /**
     * On a clear request it drops the date filter, restores the calendar icon and asks for a
     * report refresh, the reverse of onDatePicked.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            selectTime = null;
            tvCalendar.setVisibility(View.GONE);
            imgCalendar.setVisibility(View.VISIBLE);
            sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
        }
    }
    
    private void jumpMyReport() {
        List<String> list = new ArrayList<>();
        list.add("首次报备");
        list.add("返场报备");
        BottomListAdapter adapter = new BottomListAdapter(this, list);
        // The dialog is kept in a field so the item listener can dismiss it after starting the
        // next screen; each tap on add builds a new one.
        dialogPlus = DialogPlus.newDialog(this)
            .setContentHolder(new ListHolder())
            .setGravity(Gravity.CENTER)
            .setAdapter(adapter)
            .setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(DialogPlus dialog, Object item, View view,
                    int position) {
                    Intent intent = new Intent(MyReportActivity.this, ReportCustActivity.class);
                    // Choice 0 sends first_report true and choice 1 sends false; any other
                    // position starts the screen with no extra.
                    switch (position) {
                        case 0:
                            intent.putExtra("first_report", true);
                            break;
                        case 1:
                            intent.putExtra("first_report", false);
                            break;
                    }
                    startActivityForResult(intent, 0);
                    dialogPlus.dismiss();
                }
            })
            .create();
        dialogPlus.show();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; any returning screen that sets result 1 triggers the
        // review-list refresh.
        if (resultCode == 1) {
            sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT_REVIEW"));
        }
    }
    
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    
    }
    
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs on every keystroke and on each setText from onPageSelected, so one search broadcast
        // goes out per change.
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
        }
        initData();
    }
    
    @Override
    public void afterTextChanged(Editable editable) {
    
    }
    
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is consumed; returning false lets other actions take
        // their default handling.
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

    /**
     * These getters return null for a page whose keyword has never been set by typing or by
     * visiting that page.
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
