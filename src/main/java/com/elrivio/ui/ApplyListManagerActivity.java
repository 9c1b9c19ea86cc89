/*
 * Shows the shop's port applications as four tabbed fragments on one screen. The title array feeds
 * both the tab strip and the pager adapter, so its order must match the fragment list. A tab tap
 * moves the pager and a swipe moves the tab, which keeps both on the same index. Leaving by the
 * back arrow or by the back key returns result 1 to the caller.
 */
package com.elrivio.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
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
import com.elrivio.ui.fragment.ApplyListIgnoreFragment;
import com.elrivio.ui.fragment.ApplyListInvalidFragment;
import com.elrivio.ui.fragment.ApplyListPassFragment;
import com.elrivio.ui.fragment.ApplyListReviewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's port applications in four tabs (pending, passed, refused, invalid), on the key-list
 * layout without its search box, like ApplyRecordActivity.
 */
public class ApplyListManagerActivity extends BaseActivity implements OnTabSelectListener,
        ViewPager.OnPageChangeListener {

    private CommonTabLayout commonTabLayout;
    private ViewPager mViewPager;
    /**
     * Index order matters: position 0 is the pending fragment, 1 passed, 2 refused and 3 invalid.
     */
    private String[] mTitles = {"待审批", "通过", "拒绝", "无效"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_list);
        commonTabLayout = findViewById(R.id.tl);
        mViewPager = findViewById(R.id.vp);
        // The reused layout's search and cancel controls are hidden because this screen sets no
        // search listener on them.
        findViewById(R.id.et_search).setVisibility(View.GONE);
        findViewById(R.id.layout_cancle).setVisibility(View.GONE);
        // The stub is inflated once here; inflating it again would throw, because a ViewStub
        // removes itself from the hierarchy when inflated.
        View title = ((ViewStub) findViewById(R.id.vs_title)).inflate();
        ((TextView) title.findViewById(R.id.tv_title)).setText("端口审批");
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This gives the same result as the back key below, so the caller sees 1 however
                // the screen is left.
                setResult(1);
                finish();
            }
        });
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String t : mTitles) {
            // The selected and unselected icons are the same launcher icon, so tabs differ only by
            // their text.
            tabEntities.add(new TabEntity(t, R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        commonTabLayout.setTabData(tabEntities);
        commonTabLayout.setOnTabSelectListener(this);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ApplyListReviewFragment());
        fragments.add(new ApplyListPassFragment());
        fragments.add(new ApplyListIgnoreFragment());
        fragments.add(new ApplyListInvalidFragment());
        mViewPager.setAdapter(new NewPagerAdapter(getSupportFragmentManager(), mTitles, fragments));
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onTabSelect(int position) {
        // Moving the pager fires onPageSelected, which then sets the tab to the index it already
        // shows.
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
        // Keeps the tab strip in step with swipes.
        commonTabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
