/*
 * Hosts three fragment pages behind a tab strip, with a search box and a date picker that drive
 * them through broadcasts. A tab tap moves the ViewPager, and a page change moves the tab back.
 * onPageSelected and onTextChanged keep a separate keyword for each page in firKeyWord, secKeyWord
 * and thrKeyWord, chosen by index. Typing, the keyboard search key and a picked date each send an
 * intent with no extras, so the keyword and selectTime can be read only from this activity's
 * public fields. An inner receiver, registered in onCreate and unregistered in onDestroy, clears
 * the date filter and puts counts on the tabs.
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
import com.elrivio.ui.fragment.LeaderDealInvalidFragment;
import com.elrivio.ui.fragment.LeaderDealSoldFragment;
import com.elrivio.ui.fragment.LeaderDealUnsoldFragment;
import com.elrivio.util.DatePickUtil;
import com.elrivio.util.KeyboardUtil;
import com.elrivio.view.ClearEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

//交易管理
public class LeaderDealActivity extends BaseActivity implements OnTabSelectListener, ViewPager.OnPageChangeListener, DatePicker.OnYearMonthDayPickListener, TextWatcher, TextView.OnEditorActionListener {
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
     * The order here fixes page positions everywhere: positions 0, 1 and 2 match the fragments
     * added in initFragments, the keyword slots in onPageSelected and onTextChanged, and the
     * COUNT_ONE, COUNT_TWO and COUNT_THR badge targets.
     */
    private String[] mTitles = {
            "已成交",
            "未成交",
            "无效"
    };
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private MyBroadcastReceiver receiver;
    /**
     * Public, so any code holding this activity can read them; selectTime stays null until a date
     * is picked and becomes null again on ACTION_TIME_CLEAR.
     */
    public String firKeyWord, secKeyWord, thrKeyWord, selectTime;
    private String keyWord;
    /**
     * Current page position, starting at 0 before any onPageSelected call.
     */
    private int index;

    private Calendar calendar;
    private int selectYear, selectMonth, selectDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_deal_list);
        ButterKnife.bind(this);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
        initStatusBarAndToolbar();
        initReceiver();
        initFragments();
        initCalendar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initReceiver; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(receiver);
    }

    private void initCalendar() {
        calendar = Calendar.getInstance();
        selectYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so January reads 0 and is stored as 1, the same 1-based
        // form that onDatePicked later parses.
        selectMonth = calendar.get(Calendar.MONTH) + 1;
        selectDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    private void initFragments() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(this);
        // These guards skip rebuilding the fragments or replacing an adapter that is already set,
        // but the tab entries above are appended again on every call.
        if (mFragments.size() == 0) {
            mFragments.add(new LeaderDealSoldFragment());
            mFragments.add(new LeaderDealUnsoldFragment());
            mFragments.add(new LeaderDealInvalidFragment());
            if (mViewPager.getAdapter() == null) {
                NewPagerAdapter adapter = new NewPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
                mViewPager.setAdapter(adapter);
            }
        }
        // ViewPager does not call onPageSelected for its initial page, so index stays 0 and no
        // keyword is restored at startup.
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
        // A page that has never been typed into has a null slot; it becomes empty here, so setText
        // clears the box and the cursor goes to position 0.
        if (keyWord == null) {
            keyWord = "";
        }
        // setText fires onTextChanged, which writes the same text back into the new page's slot
        // and sends ACTION_KEY_SEARCH again.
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
                DatePickUtil.onYearMonthDayPicker(LeaderDealActivity.this, calendar, selectYear, selectMonth, selectDay, this);
                break;
        }
    }

    @Override
    public void onDatePicked(String year, String month, String day) {
        tvCalendar.setText(month + "-" + day);
        imgCalendar.setVisibility(View.GONE);
        tvCalendar.setVisibility(View.VISIBLE);
        selectTime = year + "-" + month + "-" + day;
        // Integer.valueOf throws NumberFormatException on non-numeric text; a value like "07"
        // parses to 7, and that number seeds the picker the next time it opens.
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
        // The text goes into the slot of the page now showing, so each page keeps its own keyword.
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
        // Only the keyboard's search action is consumed; returning false leaves every other action
        // to default handling.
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
            switch (action) {
                case "com.elrivio.ACTION_TIME_CLEAR":
                    // Only the shown filter and selectTime are reset; selectYear, selectMonth and
                    // selectDay keep the last pick, so the picker reopens on that date.
                    selectTime = null;
                    tvCalendar.setVisibility(View.GONE);
                    imgCalendar.setVisibility(View.VISIBLE);
                    sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
                    break;
                case "com.elrivio.ACTION_COUNT_ONE":
                    // showMsg puts the count on tab 0 as a badge; an intent without a "count"
                    // extra shows 0.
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
