/*
 * Search screen with two tabs backed by KeySecProcFragment and KeySecCompFragment, with the tab
 * strip and ViewPager kept in step and a separate search text for each tab. The text watcher
 * stores the typed text in firKeyWord or secKeyWord according to the current index. onPageSelected
 * restores the selected tab's text into the field. A search is requested by broadcasting a fixed
 * action from the IME search key, the search/cancel label, or clearing the text. A notify button,
 * hidden at start, can POST a reminder after confirmation.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.TabEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.ui.adapter.NewPagerAdapter;
import com.elrivio.ui.fragment.KeySecCompFragment;
import com.elrivio.ui.fragment.KeySecProcFragment;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ClearEditText;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class KeySecActivity extends BaseActivity implements OnTabSelectListener, ViewPager.OnPageChangeListener, TextWatcher, TextView.OnEditorActionListener {

    @BindView(R.id.tl)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.img_notify)
    ImageView imgNotify;


    /**
     * Titles, tab entities and fragments share one indexing: 0 is the first tab with
     * KeySecProcFragment, and 1 is the second with KeySecCompFragment.
     */
    private String[] mTitles = {"未归还", "已归还"};
    private List<Fragment> mFragments = new ArrayList<>();
    private int index;
    /**
     * Per-tab search text, written by onTextChanged and read back in onPageSelected; being public,
     * other classes can read it.
     */
    public String firKeyWord, secKeyWord;
    private String keyWord;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_sec);
        ButterKnife.bind(this);
       ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true).fitsSystemWindows(true).init();
        imgNotify.setVisibility(View.GONE);
        initFragments();
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
    }

    private void initFragments() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        //绑定数据
        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(this);

        // These checks keep the fragments and the adapter from being created again if the list or
        // pager already holds them.
        if (mFragments.size() == 0) {
            mFragments.add(new KeySecProcFragment());
            mFragments.add(new KeySecCompFragment());
            if (mViewPager.getAdapter() == null) {
                NewPagerAdapter adapter = new NewPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
                mViewPager.setAdapter(adapter);
            }
        }

        // Page swipes drive the tab strip through onPageSelected, while tab taps drive the pager
        // through onTabSelect.
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        commonTabLayout.setCurrentTab(i);
        // index must be set before setText below, because setText fires onTextChanged, which saves
        // the text under index; otherwise the restored text would be stored for the previous tab.
        this.index = i;
        switch (i) {
            case 0:
                keyWord = firKeyWord;
                break;
            case 1:
                keyWord = secKeyWord;
                break;
        }
        // A tab that was never searched has a null keyword, which becomes empty text; setting
        // empty text also triggers a search broadcast through onTextChanged.
        keyWord = keyWord == null ? "" : keyWord;
        etSearch.setText(keyWord);
        // Puts the cursor after the restored text, for example at position 4 for a four-character
        // keyword.
        etSearch.setSelection(keyWord.length());
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @OnClick({R.id.layout_back, R.id.img_notify, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.img_notify:
                new MaterialDialog.Builder(this)
                        .title("提示")
                        .contentColorRes(R.color.black)
                        .content("确认发送通知给超时未归还钥匙的经纪人？")
                        .positiveColorRes(R.color.main_color)
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                notice();
                            }
                        })
                        .negativeColorRes(R.color.main_color)
                        .negativeText("取消")
                        .show();

                break;
            case R.id.tv_cancle:
                // The label reads cancel when the field is empty, so the click closes the screen;
                // otherwise it reads search and the click broadcasts.
                if (TextUtils.isEmpty(etSearch.getText())) {
                    finish();
                } else {
                    initData();
                }
                break;
        }
    }

    private void notice() {
        // The result arrives in MyStringCallBack, which only shows toasts.
        OkGoUtil.post(this, "/v1/keys/notice").execute(new MyStringCallBack());
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Non-empty text only relabels the button, and the search waits for the button or the IME
        // key. Clearing the field relabels it as cancel and broadcasts a search at once.
        keyWord = charSequence.toString();
        if (!TextUtils.isEmpty(keyWord)) {
            tvCancle.setText("搜索");
        } else {
            tvCancle.setText("取消");
            initData();
        }
        switch (index) {
            case 0:
                firKeyWord = keyWord;
                break;
            case 1:
                secKeyWord = keyWord;
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the IME search action is consumed; returning false leaves other actions to their
        // default handling.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            initData();
            return true;
        }

        return false;
    }

    /**
     * 发广播让fragment 更新数据
     */
    private void initData() {
        // The intent carries no extras, so the keyword itself is not sent with it.
        sendBroadcast(new Intent("com.elrivio.ACTION_KEY_SEARCH"));
    }

    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(KeySecActivity.this, "通知失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                ToastUtil.showCenterShortToast(KeySecActivity.this, baseRes.getMessage());
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(KeySecActivity.this, baseRes.getMessage());
            }
        }
    }
}
