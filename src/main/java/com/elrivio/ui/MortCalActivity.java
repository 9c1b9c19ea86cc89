/*
 * Shows a mortgage calculator with three loan types, each on its own fragment page under a sliding
 * tab strip. onCreate binds the views, styles the status bar and toolbar, then fills an ordered
 * map of fragments to titles and hands it to the pager adapter before linking the tab strip.
 */
package com.elrivio.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.ui.adapter.MyPagerAdapter;
import com.elrivio.ui.fragment.LoanCommFragment;
import com.elrivio.ui.fragment.LoanFundFragment;
import com.elrivio.ui.fragment.LoanSyndFragment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 房贷计算器
 */
public class MortCalActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.st_layout)
    SlidingTabLayout stLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * A LinkedHashMap keeps insertion order, so the tabs appear in the order the fragments are
     * put; keys are the pages and values are their tab titles.
     */
    private Map<Fragment, String> mFragments = new LinkedHashMap<>();
    private MyPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mort_cal);
        ButterKnife.bind(this);
        initStatusBarAndToolbar();
        if (mFragments.size() == 0) {
            mFragments.put(new LoanCommFragment(), "商业贷款");
            mFragments.put(new LoanFundFragment(), "公积金贷款");
            mFragments.put(new LoanSyndFragment(), "组合贷款");
            //判断是否已经设置了Adpater
            if (viewPager.getAdapter() == null) {
                mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments);
                viewPager.setAdapter(mAdapter);
                // Must follow setAdapter, since the tab strip builds its tabs from the pager's
                // adapter.
                stLayout.setViewPager(viewPager);
            }
        }

    }
    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
        toolbar.setTitle("房贷计算");
        toolbar.setAlpha(1);
        // The toolbar's navigation arrow closes the calculator.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

}
