/*
 * Shows the user's application records in four tabs, each backed by its own fragment in a
 * ViewPager. The activity reuses the activity_key_list layout: it hides the search field and the
 * cancel text and inflates a title stub in their place. The tab strip and the pager are kept in
 * step in both directions, since selecting a tab moves the pager and changing the page moves the
 * tab. Both the back button in the layout and the hardware back key set result 1 and finish.
 */
package com.elrivio.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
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
import com.elrivio.ui.fragment.ApplyRecordIgnoreFragment;
import com.elrivio.ui.fragment.ApplyRecordInvalidFragment;
import com.elrivio.ui.fragment.ApplyRecordPassFragment;
import com.elrivio.ui.fragment.ApplyRecordReviewFragment;
import com.elrivio.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class ApplyRecordActivity extends BaseActivity implements OnTabSelectListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.tl)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.vs_title)
    ViewStub vsTitle;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    private TextView tvTitle;
    /**
     * The tab order must match the order in which initFragments adds the fragments, because tab
     * index and page index are used as the same number.
     */
    private String[] mTitles = {"待审批", "通过", "拒绝", "无效"};
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_list);
        ButterKnife.bind(this);
        etSearch.setVisibility(View.GONE);
        tvCancle.setVisibility(View.GONE);
        // inflate replaces the stub with its layout, so this may run only once; a ViewStub cannot
        // be inflated twice.
        View view = vsTitle.inflate();
        tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("我的申请");
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        initFragments();
    }

    private void initFragments() {
        for (int i = 0; i < mTitles.length; i++) {
            // Each tab gets the launcher icon for both its selected and unselected states.
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(this);

        // This guard skips adding the four fragments and creating the adapter when the list
        // already has entries.
        if (mFragments.size() == 0) {
            mFragments.add(new ApplyRecordReviewFragment());
            mFragments.add(new ApplyRecordPassFragment());
            mFragments.add(new ApplyRecordIgnoreFragment());
            mFragments.add(new ApplyRecordInvalidFragment());
            if (mViewPager.getAdapter() == null) {
                NewPagerAdapter newPagerAdapter = new NewPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
                mViewPager.setAdapter(newPagerAdapter);
            }
        }
        // Registered outside the guard, so page swipes update the selected tab even when the
        // adapter already existed.
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onTabSelect(int position) {
        // A tab tap moves the pager. The pager's onPageSelected then sets the same tab again,
        // which keeps both views in step.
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
        // Keeps the tab highlight on the page reached by swiping.
        commonTabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.layout_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layout_back) {
            // Result 1 is set before finishing, so the caller gets the same result code as from
            // the hardware back key.
            setResult(1);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听手机返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed here, returning true, so the default back handling does not
            // also run.
            setResult(1);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
