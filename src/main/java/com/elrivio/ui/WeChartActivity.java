/*
 * Shows and replaces the agent's QR image in two chained requests. A picked image is first posted
 * as a file, and the relative path from the first upload result is then posted as the user's
 * weixin value. The address in the second reply is written to the Realm user record found by the
 * stored mobile and loaded into the image view. One Realm instance is opened in onCreate and
 * closed in onDestroy; both the first lookup and the save callback use it.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.MyApplication;
import com.elrivio.R;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.UploadImgResData;
import com.elrivio.net.response.WeChartResData;
import com.elrivio.realm.UserLoginRealm;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RealmHelper;
import com.elrivio.util.ToastUtil;
import com.elrivio.util.glide.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

import io.realm.Realm;

/**
 * The agent's WeChat QR code, the one the listing detail screens show for the agent. A picked
 * image is uploaded (/v1/uploadImage), set as the agent's code (/v1/user/weixin), and the returned
 * address is kept in the stored user.
 */
public class WeChartActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgQr;
    /**
     * Opened in onCreate and closed in onDestroy; the lookup there and SaveStringCallBack's update
     * both go through it.
     */
    private Realm mRealm;
    /**
     * Read from the "user_name" preference; it is the key for finding and updating the stored user
     * in Realm.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_chart);
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
        imgQr = findViewById(R.id.img_qr);
        findViewById(R.id.layout_back).setOnClickListener(this);
        findViewById(R.id.btn_upload).setOnClickListener(this);
        mRealm = Realm.getDefaultInstance();
        mobile = PrefUtils.getString(this, "user_name");
        UserLoginRealm user = (UserLoginRealm) RealmHelper.queryByMobile(mRealm, UserLoginRealm.class, mobile);
        // With no stored user for this mobile nothing is loaded, and the image keeps what the
        // layout gives it.
        if (user != null) {
            showQr(user.getWeixin());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }

    private void showQr(String url) {
        // Null or empty means no code has been set, so the view is left as it is.
        if (url != null && url.length() > 0) {
            Glide.with(this).load(url).placeholder(R.mipmap.img_default).into(imgQr);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_back) {
            finish();
            return;
        }
        // Any click other than back is the upload button: a single image from the gallery or the
        // camera, with no cropping.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(1)
                .isCamera(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this activity's picker result with RESULT_OK goes on to the upload.
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        if (list.size() == 0) {
            return;
        }
        // getPath is sent because no cropping was requested; tag(this) groups the request under
        // this activity in OkGo.
        OkGo.<String>post(MyApplication.HTTPS_HOST + "/v1/uploadImage")
                .tag(this)
                .params("files", new File(list.get(0).getPath()))
                .execute(new UploadStringCallBack());
    }

    private class UploadStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(WeChartActivity.this, "上传失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            // Any reply other than 200 stops the chain with the server's message, so the save
            // request is made only after a good upload.
            if (res.getCode() != 200) {
                ToastUtil.showCenterShortToast(WeChartActivity.this, res.getMessage());
                return;
            }
            // data is read as a JSON array of upload results, and only the first result's relative
            // path is used.
            List<UploadImgResData> list = JSON.parseArray(((JSONArray) res.getData()).toJSONString(), UploadImgResData.class);
            // An empty result list ends the chain silently, with no toast.
            if (list.size() == 0) {
                return;
            }
            JSONObject json = new JSONObject();
            // The address shown afterwards comes from the save reply, not from this path.
            json.put("weixin", list.get(0).getRelative_path());
            OkGoUtil.post(WeChartActivity.this, "/v1/user/weixin", json.toJSONString())
                    .execute(new SaveStringCallBack());
        }
    }

    private class SaveStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(WeChartActivity.this, "保存失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            // The stored user, the image and the success toast change only on 200; a CODE_UNLOGIN
            // reply gets no toast here.
            if (res.getCode() == 200) {
                WeChartResData data = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), WeChartResData.class);
                // Writing the address to Realm lets onCreate show it the next time this screen
                // opens.
                RealmHelper.updateWcUrl(mRealm, mobile, data.getWeixin());
                showQr(data.getWeixin());
                ToastUtil.showCenterShortToast(WeChartActivity.this, "上传成功");
            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(WeChartActivity.this, res.getMessage());
            }
        }
    }
}
