/*
 * Shows the app's version and links to the introduction, the user agreement, the privacy policy
 * and a manual update check. onCreate binds the views, styles the status bar and fills in the
 * version text from the package info. Tapping the version row sends a GET to /v1/update. A
 * code-200 reply goes to update, which either shows an up-to-date toast or opens showUpdateDialog;
 * any other code shows the server's message. A force value of "1" leaves the dialog with only two
 * exits: downloading, which reopens it, or quitting the app.
 */
package com.elrivio.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.UpdateEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 关于
 * 1.应用介绍
 * 2.版本升级
 * 3.用户协议
 * 4.隐私政策
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .init();
        // This local shadows the bound field; both refer to the same view.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initVersion();
    }

    private void initVersion() {
        // Shown if the package lookup throws.
        String version = "1.0.0";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        tvVersion.setText(version);

    }

    private class MyStringCallBack extends StringCallback {

        @Override
        public void onSuccess(Response<String> response) {
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes != null) {
                if (baseRes.getCode() == 200) {
                    UpdateEntity updateEntity = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), UpdateEntity.class);
                    update(AboutActivity.this, updateEntity);
                } else {
                    ToastUtil.showCenterLongToast(AboutActivity.this, baseRes.getMessage());
                }
            }
        }

    }

    @OnClick({R.id.layout_about, R.id.layout_version, R.id.protocol, R.id.secret})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_about:
                startActivity(new Intent(AboutActivity.this, AboutUsActivity.class));
                break;
            case R.id.layout_version:
                // Each tap sends a new request; nothing blocks repeated checks.
                OkGoUtil.get(this, "/v1/update").execute(new MyStringCallBack());
                break;
            case R.id.protocol:
                // The agreement and privacy rows open the same activity and differ only in the
                // isProtocol extra set to true here.
                Intent intent = new Intent(AboutActivity.this, ProtocolActivity.class);
                intent.putExtra("isProtocol", true);
                startActivity(intent);
                break;
            case R.id.secret:
                startActivity(new Intent(AboutActivity.this, ProtocolActivity.class));
                break;
        }
    }

    private void update(Context context, UpdateEntity data) {
        // Whitespace around the server's version is trimmed before any comparison.
        String netVersion = data.getVersion().trim();
        // Equal strings go straight to the up-to-date toast. A different string still needs the
        // numeric check, because local 1.2.0 and remote 1.1.9 differ yet are not newer.
        if (!netVersion.equals(getVersion(context))) {
            boolean isNewVersion = judgeNewVersion(getVersion(context), netVersion);
            if (isNewVersion) {
                LogUtil.e("tag", "下载升级, 新版本为: " + netVersion);
                // Passed on as a string; showUpdateDialog treats only "1" as forced.
                String force = data.getForce();
                showUpdateDialog(this, data, force);
            } else {
                ToastUtil.showCenterShortToast(this, "当前已是最新版本");
            }
        } else {
            ToastUtil.showCenterShortToast(this, "当前已是最新版本");
        }
    }

    /**
     * 获取本地版本号
     */
    private String getVersion(Context context) {
        String version = "1.0.0";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    /**
     * @param oldName 旧版本
     * @param newName 新版本
     * @return true 新版本>旧版本
     */
    private boolean judgeNewVersion(String oldName, String newName) {
        String regex = "\\.";
        String[] oldNameArr = oldName.split(regex);//这里的split使用的是正则表达式，所以需要上面的escape character
        String[] newNameArr = newName.split(regex);
        if (oldNameArr.length == 3 && newNameArr.length == 3) {
            for (int i = 0; i < 3; i++) {
                int oldCode = Integer.valueOf(oldNameArr[i]);
                int newCode = Integer.valueOf(newNameArr[i]);

                // Parts are compared left to right and the first difference decides: old 1.9.9
                // against new 2.0.0 returns true at the first part, and old 1.3.0 against new
                // 1.2.9 returns false at the second. Identical versions fall through to false.
                if (newCode > oldCode) {
                    return true;
                } else if (newCode != oldCode) {//此处判断旧版本大于新版本，安全起见，返回一个false
                    return false;
                }
            }
        }
        return false;
    }

    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        final Uri content_uri_browsers = Uri.parse(url);
        intent.setData(content_uri_browsers);
        // resolveActivity returns null when no installed app handles ACTION_VIEW for this URL; the
        // toast then replaces startActivity, which would otherwise throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtil.showShortToast(context, "未检测到浏览器");
        }
    }

    /**
     * 升级提示，强制升级时只能前往下载或退出应用
     */
    private void showUpdateDialog(Context context, UpdateEntity data, String force) {
        // Turns each literal backslash-n pair in the description into a real line break.
        String description = data.getDescription().replace("\\n", "\n");
        String download_url = data.getDownload_url();
        // Every backslash in the download URL becomes a forward slash before the URL is parsed.
        final String url = download_url.replace("\\", "/");
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title("安屋通更新啦")
                .contentColorRes(R.color.black)
                .content(description)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .positiveColorRes(R.color.main_color)
                .positiveText("前往下载")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        openBrowser(context, url);
                        // In forced mode, a new copy of the dialog is shown after the browser
                        // opens, so the prompt returns until the user exits.
                        if ("1".equals(force)) {//强制升级
                            showUpdateDialog(context, data, force);
                        }
                    }
                });
        // Both branches make the dialog ignore outside taps and the back key; only the negative
        // button differs.
        if ("1".equals(force)) {//强制升级
            builder.canceledOnTouchOutside(false)
                    .cancelable(false)
                    .negativeColorRes(R.color.red)
                    .negativeText("退出应用")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The negative button in forced mode quits through ActivityCollector
                            // rather than just dismissing the dialog.
                            ActivityCollector.finishAll();
                        }
                    }).show();
        } else {
            // In optional mode, the negative button has no callback and only closes the dialog.
            builder.canceledOnTouchOutside(false)
                    .cancelable(false)
                    .negativeColorRes(R.color.text_color_normal)
                    .negativeText("下次再说")
                    .show();
        }
    }

}
