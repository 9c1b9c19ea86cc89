/*
 * Hosts the app's three-tab home screen and the work that runs while it lives. onCreate binds the
 * views and registers a receiver for logout, login and update broadcasts. It builds a tab bar and
 * a pager that onTabSelect and onPageSelected keep in step, and starts four services that
 * onDestroy stops again. Both tab paths read the stored login flag and send a guest back to page 0
 * and the login screen. The receiver re-registers or unregisters push, fetches all regions into
 * the Realm held for the activity's lifetime, or shows an update dialog.
 */
package com.elrivio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.TabEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.realm.AllRegionRealm;
import com.elrivio.service.CityService;
import com.elrivio.service.InfoService;
import com.elrivio.service.InviteService;
import com.elrivio.service.UpdateService;
import com.elrivio.ui.adapter.NewPagerAdapter;
import com.elrivio.ui.fragment.CalendarFragment;
import com.elrivio.ui.fragment.CenterFragment;
import com.elrivio.ui.fragment.IndexFragment;
import com.elrivio.util.JPushUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RealmHelper;
import com.elrivio.util.ToastUtil;
import com.elrivio.util.UpdateDialogUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity implements OnTabSelectListener, ViewPager.OnPageChangeListener {
    public static boolean isForeground = false;

    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo" +
            ".MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    private Realm mRealm;

    @BindView(R.id.vp)
    ViewPager mViewPager;

    @BindView(R.id.tl)
    CommonTabLayout commonTabLayout;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles = {"首页", "日程", "我的"};
    private List<Fragment> mFragments = new ArrayList<>();
    private int[] mIconUnselectIds = {
            R.mipmap.index_normal, R.mipmap.calendar_normal,
            R.mipmap.center_normal};
    private int[] mIconSelectIds = {
            R.mipmap.index_pressed, R.mipmap.calendar_pressed,
            R.mipmap.center_pressed};

    private MyBroadcastReceiver receiver;
    /**
     * Guard for the guest path in onPageSelected: while true, the next page change opens the login
     * screen once. It is cleared before the jump to page 0 so that the nested onPageSelected(0)
     * call does nothing. onActivityResult and the back-to-index broadcast set it again.
     */
    private boolean index = true;
    /**
     * Non-null while an update dialog is built or shown, and showUpdateDialog does nothing while
     * it is set, so repeated update broadcasts do not stack dialogs; the download and "later"
     * buttons clear it.
     */
    private MaterialDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // A uid of 0, which is also the value when the extra is absent, means no agent detail page
        // is opened over the home screen.
        int uid = intent.getIntExtra("uid", 0);
        if (uid != 0) {
            //查看该用户详细
            Intent intents = new Intent(MainActivity.this, AgentDetailActivity.class);
            intents.putExtra("uid", uid);
            startActivity(intents);
        }
        // Held until onDestroy; MyStringCallBack writes the fetched regions into this instance.
        mRealm = Realm.getDefaultInstance();
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
        //=========注册广播======
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        //退出
        filter.addAction("com.elrivio.ACTION_BACK_TO_INDEX");
        //登录
        filter.addAction("com.elrivio.ACTION_LOGIN_SUCC");
        //检查更新弹出
        filter.addAction("com.elrivio.ACTION_UPDATE_NEW");
        // Registered as not exported, so other apps cannot deliver these actions to the receiver;
        // it is unregistered in onDestroy.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // The title and both icon arrays are parallel, so entry i of each describes tab i.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i],
                    mIconUnselectIds[i]));
        }

        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(this);
        if (mFragments.size() == 0) {
            // Pages are added in the same order as mTitles, so pager position i and tab i refer to
            // the same screen.
            mFragments.add(new IndexFragment());
            mFragments.add(new CalendarFragment());
            mFragments.add(new CenterFragment());
            //判断是否已经设置了Adpater
            if (mViewPager.getAdapter() == null) {
                NewPagerAdapter mAdapter = new NewPagerAdapter(getSupportFragmentManager(), mTitles,
                        mFragments);
                mViewPager.setAdapter(mAdapter);
            }
        }
        mViewPager.addOnPageChangeListener(this);
        regJpush();
        // The four services started here are the same ones stopped in onDestroy.
        startService(new Intent(this, UpdateService.class));
        startService(new Intent(this, InviteService.class));
        startService(new Intent(this, CityService.class));
        startService(new Intent(this, InfoService.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        stopService(new Intent(this, UpdateService.class));
        stopService(new Intent(this, InviteService.class));
        stopService(new Intent(this, CityService.class));
        stopService(new Intent(this, InfoService.class));
        // Closing the Realm here is why the region callback checks isClosed before writing.
        mRealm.close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the user to the home screen instead of finishing, so this activity and its
        // services stay alive.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else {
            //退到桌面
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }


    }
    /**
     * Finishes every activity tracked by ActivityCollector; only the "exit" button of a forced
     * update dialog calls it.
     */
    private void exitApp() {
        ActivityCollector.finishAll();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Pages 0 and 1 get the toolbar-colored status bar with dark icons; page 2 gets a
        // transparent bar with light icons and no system-window padding.
        switch (i) {
            case 0:
            case 1:
                ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true)
                        .fitsSystemWindows(true).init();
                break;
            case 2:
                ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(false)
                        .fitsSystemWindows(false).init();
                break;
        }
        // Logged in: any page except the first refreshes the adapter, then the tab bar is moved to
        // match the page that was swiped to.
        if (isLogin()) {
            //登录
            if (i != 0) {
                //判断是否为日程和我的fragment
                mViewPager.getAdapter().notifyDataSetChanged();
            }

            commonTabLayout.setCurrentTab(i);
        } else {
            //未登录
            if (index) {
                // Cleared before setCurrentItem(0), because that call fires onPageSelected(0)
                // again and would otherwise open a second login screen.
                index = false;
                mViewPager.setCurrentItem(0);
                Intent intent = new Intent(this, LoginActivity.class);
                // Started for a result so that onActivityResult can re-arm the index guard when
                // the login screen returns.
                startActivityForResult(intent, 0);
                // Shows a message badge on the third tab.
                showCenterMsg(0);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {


    }

    @Override
    public void onTabSelect(int i) {

        // For a logged-in user, moving the pager fires onPageSelected, which styles the status bar
        // and syncs the tab bar.
        if (isLogin()) {
            //登录
            mViewPager.setCurrentItem(i);

        } else {
            //未登录
            ToastUtil.showCenterShortToast(this, "请先登录后查看");
            commonTabLayout.setCurrentTab(0);
            mViewPager.setCurrentItem(0);
            // Started without a result, so this path does not touch the index guard.
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public void onTabReselect(int i) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("tag", "onActivityResult");
        // Re-arms the guest guard, so a later page change by a guest opens login again.
        index = true;
    }

    //显示选择更新Dialog
    private void showUpdateDialog(final Context context, final Intent intent, final String force) {
        // Returns at once while a dialog is pending.
        if (builder == null) {
            builder = new MaterialDialog.Builder(context)
                    .title("依家网更新啦")
                    .contentColorRes(R.color.black)
                    .content(intent.getStringExtra("desc"))
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .positiveColorRes(R.color.main_color)
                    .positiveText("前往下载")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Cleared first, so the forced re-show below builds a fresh dialog
                                // instead of returning early.
                                builder=null;
                            String url = intent.getStringExtra("url");
                            UpdateDialogUtil.openBrowser(context, url);
                            //如果强制更新，跳转后继续弹出
                            if ("1".equals(force)) {
                                // With a forced update the dialog appears again after the browser
                                // opens, so the user cannot continue past it.
                                showUpdateDialog(context, intent, force);
                            }
                        }
                    });
            // A force value of "1" offers only exit; any other value, null included, offers
            // "later". Both variants disable outside taps and back, so only a button closes the
            // dialog.
            if ("1".equals(force)) {
                //退出应用
                builder.canceledOnTouchOutside(false)
                        .cancelable(false)
                        .cancelable(false)
                        .negativeColorRes(R.color.red)
                        .negativeText("退出应用")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                exitApp();
                            }
                        })
                        .show();
            } else {
                //提示下次更新
                builder.canceledOnTouchOutside(false)
                        .cancelable(false)
                        .negativeColorRes(R.color.text_color_normal)
                        .negativeText("下次再说")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Clearing the builder lets the next update broadcast show a
                                // dialog again.
                                builder=null;
                            }
                        })
                        .show();
            }

        }
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the three actions in the filter are handled; any other action falls through
            // with no effect.
            switch (action) {
                // After login, push is registered with the stored id and all regions are
                // requested, to be saved by MyStringCallBack.
                case "com.elrivio.ACTION_LOGIN_SUCC":
                    //登录成功
                    regJpush();
                    //获取所有区域数
                    KeyListUtil.get(this, "/v1/customer/allregion", new MyStringCallBack());
                    break;
                case "com.elrivio.ACTION_BACK_TO_INDEX":
                    commonTabLayout.setCurrentTab(0);
                    mViewPager.setCurrentItem(0);
                    // Returns the screen to the first tab, re-arms the guest guard and unregisters
                    // push.
                    index = true;
                    //注销
                    unregJpush();

                    break;
                case "com.elrivio.ACTION_UPDATE_NEW":
                    // Passed on unchanged; showUpdateDialog treats only "1" as forced.
                    final String force = intent.getStringExtra("force");
                    showUpdateDialog(context, intent, force);

                    break;
            }
        }
    }

    /**
     * 注册JPUSH
     */
    private void regJpush() {
        String uId = PrefUtils.getString(this, "jpush_user");
        // A null or empty id skips registration. After logout the stored id is the empty string,
        // not null.
        if (uId != null && !uId.isEmpty()) {
            LogUtil.e("tag", "开始订阅");
            JPushUtil.register(uId);

        }
    }

    /**
     * 注销JPUSH
     */
    private void unregJpush() {
        LogUtil.e("tag", "注销订阅");

        // Unregisters under the user name, then empties the stored push id so regJpush skips
        // registration until a non-empty id is stored again.
        JPushUtil.unregister(PrefUtils.getString(this, "user_name"));
        PrefUtils.setString(this, "jpush_user", "");
    }

    private class MyStringCallBack extends StringCallback {

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            LogUtil.e("tag", "获取全部区域失败");
        }

        @Override
        public void onSuccess(Response<String> response) {
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);

            // Only code 200 carries data, a JSON array of regions that is converted to
            // AllRegionRealm objects.
            if (res.getCode() == 200) {
                JSONArray jsonArray = (JSONArray) res.getData();
                List<AllRegionRealm> lists = JSON.parseArray(jsonArray.toJSONString(),
                        AllRegionRealm.class);
                // Nothing is written for an empty list, or once onDestroy has closed the Realm.
                if (lists.size() != 0 && !mRealm.isClosed()) {
                    RealmHelper.addRealmObjectList(mRealm, lists);
                }
            }
        }
    }
    /**
     * Login state is the stored "user_login" flag, false when it was never set.
     */
    private boolean isLogin() {
        return PrefUtils.getBoolean(this, "user_login", false);
    }
    /**
     * The argument is passed to the tab layout as the badge value for the third tab.
     */
    public void showCenterMsg(int position) {
        //在“我的”标签上显示消息
        commonTabLayout.showMsg(2, position);
    }
}
