/*
 * Shows a QR code encoded from the "json" extra, plus a note naming the shop from the "shop"
 * extra. Each "com.elrivio.ACTION_POOL_KEY" broadcast sends one GET for the return record. A 1503
 * biz_code opens KeySuccActivity once, and its result closes this screen with code 1. A 1500
 * biz_code or a non-200 reply shows the server message and closes. The receiver and the
 * DaemonHolder service live from onCreate to onDestroy.
 */
package com.elrivio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bertsir.zbar.utils.QRUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.KeyQrCodeReturnResData;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.sunfusheng.daemon.DaemonHolder;

/**
 * Shows the return QR code. Each "com.elrivio.ACTION_POOL_KEY" broadcast polls the return status
 * for record id.
 */
public class KeyQrCodeReturnActivity extends BaseActivity {


    @BindView(R.id.qr_code)
    ImageView qrCode;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_warn)
    TextView tvWarn;
    /**
     * Record id placed in the status path; -1 when the "id" extra is missing.
     */
    private int id;
    /**
     * Keeps KeySuccActivity from opening again when later polls still report 1503.
     */
    private boolean booSucc;
    private MyBroadcastReceiver receiver;
    private String shop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_qr_code_return);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        id = intent.getIntExtra("id", -1);
        shop = intent.getStringExtra("shop");
        // The text is set before the QR code is drawn, from the "shop" extra as given; a missing
        // extra shows the text "null".
        tvWarn.setText("注：请到" + shop + "出示以上二维码");

        initStatusBarAndTool();

        String data = intent.getStringExtra("json");
        createQrCode(data);

        //注册广播接收器
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_POOL_KEY");
        // Pairs with unregisterReceiver in onDestroy.
        registerReceiver(receiver, filter);

        //启动守护进程
        DaemonHolder.startService();
    }

    private void initStatusBarAndTool() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DaemonHolder.stopService();
        unregisterReceiver(receiver);
    }

    private void createQrCode(String data) {
        Bitmap qrCode = QRUtils.getInstance().createQRCode(data, 500, 500);
        this.qrCode.setImageBitmap(qrCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result ends this screen with result code 1.
        setResult(1);
        finish();
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.elrivio.ACTION_POOL_KEY":

                    // The literal "record_id" in the path is replaced by the id, so id 42 gives
                    // "/v1/keys/return/42"; the pattern has no regex metacharacters, so replaceAll
                    // acts as a plain substitution.
                    KeyListUtil.get(this, "/v1/keys/return/record_id".replaceAll("record_id", String.valueOf(id)), new MyStringCallBack());

                    break;
            }
        }
    }

    private class MyStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                // res.getData() must be a JSONObject; it is serialized and parsed again into
                // KeyQrCodeReturnResData.
                KeyQrCodeReturnResData keyQrCodeResData = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), KeyQrCodeReturnResData.class);
                if (keyQrCodeResData != null) {
                    LogUtil.e("tag", keyQrCodeResData.getBiz_code()+"-"+res.getMessage());
                    // 1503 succeeds only on the first reply that carries it.
                    if (keyQrCodeResData.getBiz_code() == 1503 && !booSucc) {
                        booSucc = true;
                        Intent intent = new Intent(KeyQrCodeReturnActivity.this, KeySuccActivity.class);
                        intent.putExtra("title", "钥匙归还");
                        intent.putExtra("message", "钥匙归还成功，请把钥匙交还门店店员~");
                        startActivityForResult(intent, 0);
                    } else if (keyQrCodeResData.getBiz_code() == 1500) {
                        ToastUtil.showCenterShortToast(KeyQrCodeReturnActivity.this, res.getMessage());
                        finish();
                    }else if (keyQrCodeResData.getBiz_code() == 1500){

                    }
                }
            } else {
                // Any non-200 reply closes the screen and shows the server message.
                finish();
                ToastUtil.showCenterShortToast(KeyQrCodeReturnActivity.this, res.getMessage());
            }
        }

    }
}
