/*
 * Hosts two review tabs, pending and approved, each a fragment in a ViewPager kept in step with a
 * tab bar. A search box keeps a separate keyword for each tab in the public firKeyWord and
 * secKeyWord fields and restores that keyword when the page changes. It sends the broadcast
 * com.elrivio.ACTION_KEY_SEARCH on every text change, search action, and tap on the search button.
 * The house id from the intent is stored in the static HOUSE_ID. Leaving by the back arrow or the
 * back key sets result 1.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.TabEntity;
import com.elrivio.ui.adapter.NewPagerAdapter;
import com.elrivio.ui.fragment.KeyReviewCompFragment;
import com.elrivio.ui.fragment.KeyReviewProcFragment;
import com.elrivio.util.LogUtil;
import com.elrivio.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class KeyReviewActivity extends BaseActivity implements OnTabSelectListener,
        ViewPager.OnPageChangeListener, TextWatcher, TextView.OnEditorActionListener {
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tl)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;

    private String[] mTitles = {"待审批", "已审批"};
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Current page, 0 or 1; it decides which keyword field text changes are written to.
     */
    private int index;
    private String keyWord;
    /**
     * Per-tab keywords: page 0 uses firKeyWord and page 1 uses secKeyWord.
     */
    public String firKeyWord;
    public String secKeyWord;
    /**
     * Static, so it holds the id from the most recently created instance.
     */
    public static String HOUSE_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_review);
        ButterKnife.bind(this);
        HOUSE_ID = getIntent().getStringExtra("house_id");
        LogUtil.e("tag", "房源ID " + HOUSE_ID);
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)   //状态栏颜色
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(true)
                .init();
        initFragments();
        etSearch.setHint("请输入小区名称");
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
    }

    private void initFragments() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_launcher,
                    R.mipmap.ic_launcher));
        }
        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(this);
        // Fragments and adapter are created once, in the order of mTitles, so position 0 is
        // pending and position 1 is approved.
        if (mFragments.size() == 0) {
            mFragments.add(new KeyReviewProcFragment());
            mFragments.add(new KeyReviewCompFragment());
            if (mViewPager.getAdapter() == null) {
                NewPagerAdapter adapter = new NewPagerAdapter(getSupportFragmentManager(),
                        mTitles, mFragments);
                mViewPager.setAdapter(adapter);
            }
        }
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // index is updated before setText because setText triggers onTextChanged, which stores the
        // text under index and broadcasts. For example, switching to page 1 with secKeyWord "abc"
        // writes "abc" back to secKeyWord and sends a search.
        commonTabLayout.setCurrentTab(position);
        index = position;
        switch (position) {
            case 0:
                keyWord = firKeyWord;
                break;
            case 1:
                keyWord = secKeyWord;
                break;
        }
        // A tab that has never been searched has a null keyword; the empty string keeps the
        // selection at 0.
        keyWord = keyWord == null ? "" : keyWord;
        etSearch.setText(keyWord);
        etSearch.setSelection(keyWord.length());
    }

    @Override
    public void onTabSelect(int position) {
        // A tab tap moves the pager, and onPageSelected then syncs the tab bar and the search box.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @OnClick({R.id.layout_back, R.id.layout_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                setResult(1);
                finish();
                break;
            // This button reads "cancel" when the box is empty and "search" otherwise, as set in
            // onTextChanged. It closes the screen in the first case and searches in the second.
            case R.id.layout_cancle:
                if (TextUtils.isEmpty(etSearch.getText())) {
                    finish();
                } else {
                    initData();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so that result 1 is set before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every change, including clearing the box, ends in a search broadcast.
        keyWord = s.toString();
        if (!TextUtils.isEmpty(keyWord)) {
            tvCancle.setText("搜索");
        } else {
            tvCancle.setText("取消");
        }
        switch (index) {
            case 0:
                firKeyWord = keyWord;
                break;
            case 1:
                secKeyWord = keyWord;
                break;
        }
        initData();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            initData();
            return true;
        }
        return false;
    }

    /**
     * The broadcast carries no extras; the keywords are held only in this activity's fields.
     */
    private void initData() {
        sendBroadcast(new Intent("com.elrivio.ACTION_KEY_SEARCH"));
    }
}
