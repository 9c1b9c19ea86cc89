/*
 * A three-tab screen where a CommonTabLayout and a ViewPager drive each other: a tab tap moves the
 * pager, and a page change selects the tab. The one search box writes into the keyword slot of the
 * tab named by index, then broadcasts a search. A page change first sets index, then loads that
 * page's slot back into the box. tabTitles, tabFragments and searchHint are called from onCreate,
 * so a subclass such as KeyManageActivity changes only those and keeps the slot and broadcast
 * logic.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.TabEntity;
import com.elrivio.ui.adapter.NewPagerAdapter;
import com.elrivio.ui.fragment.KeyListCompFragment;
import com.elrivio.ui.fragment.KeyListProcFragment;
import com.elrivio.ui.fragment.KeyListShopFragment;
import com.elrivio.util.KeyboardUtil;
import com.elrivio.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 钥匙列表: shop keys, my ongoing keys and my completed keys, one search box whose text is kept
 * for each tab. The fragments read the keywords and HOUSE_ID from here.
 */
public class KeyListActivity extends BaseActivity implements OnTabSelectListener,
        ViewPager.OnPageChangeListener, TextWatcher, TextView.OnEditorActionListener, View.OnClickListener {

    /**
     * The house_id extra of the latest instance (null when opened from the key hub): the shop tab
     * lists only that house's keys.
     */
    public static String HOUSE_ID;

    /**
     * Per-tab keywords, public for the fragments. Each stays null until its tab's box text first
     * changes, then holds the latest untrimmed box text.
     */
    public String firKeyWord;
    public String secKeyWord;
    public String thrKeyWord;

    private ClearEditText etSearch;
    private TextView tvCancle;
    private CommonTabLayout commonTabLayout;
    private ViewPager mViewPager;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The tab whose slot onTextChanged writes. It starts at 0, matching the pager's first page,
     * and only onPageSelected changes it.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_list);
        // Static, so every onCreate overwrites it, including the subclass's. A missing extra sets
        // it to null.
        HOUSE_ID = getIntent().getStringExtra("house_id");
        etSearch = findViewById(R.id.et_search);
        tvCancle = findViewById(R.id.tv_cancle);
        commonTabLayout = findViewById(R.id.tl);
        mViewPager = findViewById(R.id.vp);
        findViewById(R.id.layout_back).setOnClickListener(this);
        findViewById(R.id.layout_cancle).setOnClickListener(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // Tabs and pages are built before the search listeners are attached below.
        initFragments();
        etSearch.setHint(searchHint());
        etSearch.setOnEditorActionListener(this);
        // From here every text change stores the current tab's slot and broadcasts: typed text, a
        // clear, or text restored by onPageSelected.
        etSearch.addTextChangedListener(this);
    }

    /**
     * Tab titles; tab i reads keyword slot i (fir, sec, thr).
     */
    protected String[] tabTitles() {
        return new String[]{"门店钥匙", "进行中", "已完成"};
    }

    protected List<Fragment> tabFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new KeyListShopFragment());
        fragments.add(new KeyListProcFragment());
        fragments.add(new KeyListCompFragment());
        return fragments;
    }

    protected String searchHint() {
        return "请输入小区名称";
    }

    /**
     * Titles and fragments must match in count and order, because tab and page positions are
     * passed across unchanged. Both icons are the launcher icon.
     */
    private void initFragments() {
        String[] titles = tabTitles();
        for (String title : titles) {
            mTabEntities.add(new TabEntity(title, R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(this);
        mViewPager.setAdapter(new NewPagerAdapter(getSupportFragmentManager(), titles, tabFragments()));
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                // Every exit path sets result 1: the back layout, cancel with an empty box, and
                // the hardware back key.
                setResult(1);
                finish();
                break;
            case R.id.layout_cancle:
                // "取消" closes the screen, "搜索" searches.
                if (TextUtils.isEmpty(etSearch.getText())) {
                    setResult(1);
                    finish();
                } else {
                    initData();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageSelected(int position) {
        commonTabLayout.setCurrentTab(position);
        // index first: setText below stores the text under the tab that index names.
        index = position;
        // Any position other than 0 or 1 reads thrKeyWord.
        String keyWord = position == 0 ? firKeyWord : position == 1 ? secKeyWord : thrKeyWord;
        // A tab not yet edited has a null slot. Example: leaving tab 0 holding "abc" for an
        // untouched tab 1 clears the box, secKeyWord becomes "", and firKeyWord keeps "abc".
        keyWord = keyWord == null ? "" : keyWord;
        etSearch.setText(keyWord);
        etSearch.setSelection(keyWord.length());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onTabSelect(int position) {
        // When the page actually changes, the pager then calls onPageSelected, which loads that
        // tab's keyword.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String keyWord = s.toString();
        // The button's label tracks the box text. onClick reads the box for the same rule.
        tvCancle.setText(TextUtils.isEmpty(keyWord) ? "取消" : "搜索");
        // An index outside 0–2 stores nothing but still broadcasts.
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
        // A search is broadcast on every keystroke, not only on the search action.
        initData();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions return false so default handling continues.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtil.hideKeyboard(etSearch);
            initData();
            return true;
        }
        return false;
    }

    private void initData() {
        // No extras: the fragments read the keywords from this activity.
        sendBroadcast(new Intent("com.elrivio.ACTION_KEY_SEARCH"));
    }
}
