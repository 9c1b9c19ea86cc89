/*
 * Shows a QR code encoded from the "json" extra and runs the lend handshake in steps, one request
 * per "com.elrivio.ACTION_POOL_KEY" broadcast. Status polling sends key_id with type 1 until a
 * 1502 status supplies kid and nickName and opens the agree/refuse dialog. The dialog only sets a
 * flag, and later broadcasts then send confirm or cancel instead of polling. One shared callback
 * type reads every response. The receiver and the DaemonHolder service start in onCreate and stop
 * in onDestroy.
 */
package com.elrivio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bertsir.zbar.utils.QRUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.KeyQrCodeResData;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.KeyQrCodeDialogView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.sunfusheng.daemon.DaemonHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the lend QR code and polls on each "com.elrivio.ACTION_POOL_KEY" broadcast: it queries
 * status until biz_code 1502, asks the user, then sends confirm or cancel.
 */
public class KeyQrCodeLendActivity extends BaseActivity {


    @BindView(R.id.qr_code)
    ImageView qrCode;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    public static final int SHOP = 0;//门店接收钥匙
    public static final int AGENT = -1;//经纪人接收钥匙
    private String nickName;
    /**
     * Body of the confirm request, holding only key_id; built once in onCreate and reused by every
     * confirm broadcast.
     */
    private JSONObject jsonObject;
    /**
     * -1 when the "id" extra is absent, which makes the success screen use the transfer wording
     * instead of the lend wording.
     */
    private int id;
    /**
     * Set by the agree button; from then on every broadcast sends a confirm request and status
     * polling stops.
     */
    private boolean booApply;
    private String keyId;
    /**
     * Stops KeySuccActivity from opening twice, since confirm requests keep going out on each
     * broadcast until this activity finishes.
     */
    private boolean booSucc;
    private boolean booCancle;
    /**
     * Set after a 200 cancel response so later broadcasts stop sending cancel requests.
     */
    private boolean cancleSucc;
    /**
     * Stays 0 until the first 1502 status; that value is sent as "id" in cancel requests, and a
     * non-zero kid stops later 1502 responses from opening another dialog.
     */
    private int kid;
    /**
     * Query parameters for the status poll, built once and reused by every poll.
     */
    private Map<String, Object> map;
    private MyBroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_qr_code);
        ButterKnife.bind(this);
        initStatusBarAndTool();

        String data = getIntent().getStringExtra("json");

        createQrCode(data);
        keyId = getIntent().getStringExtra("key_id");
        id = getIntent().getIntExtra("id", -1);
        //构建借出参数
        jsonObject = new JSONObject();
        jsonObject.put("key_id", keyId);

        //构建查询参数
        map = new HashMap();
        map.put("key_id", keyId);
        map.put("type", 1);//1为借出

        //注册广播接收器
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_POOL_KEY");
        // Registered here and unregistered in onDestroy, so polling lasts only while this activity
        // exists.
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
        //关闭守护进程
        DaemonHolder.stopService();
        unregisterReceiver(receiver);
    }

    private void showDialog(KeyQrCodeResData data) {
        // Builds the dialog body from the status data: avatar, an "agree to lend the key to
        // <nickname>?" prompt, mobile and department, using the decor view as parent.
        View inflate = KeyQrCodeDialogView.dialog(this,(ViewGroup) getWindow().getDecorView()
                ,data.getAvatar_url(),"同意借钥匙给"+data.getNickname()+"?",data.getMobile(),data.getDepartment());

        // The dialog can't be dismissed without a choice, and neither button sends a request
        // itself; the next broadcast reads the flag each one sets.
        new MaterialDialog.Builder(this)
                .customView(inflate, false)
                .positiveColorRes(R.color.main_color)
                .positiveText("同意")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        booApply = true;

                    }
                })
                .negativeColorRes(R.color.main_color)
                .negativeText("拒绝")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        booCancle = true;

                    }
                })
                .cancelable(false)
                .show();
    }


    private void createQrCode(String data) {
        // Encodes the string as a 500 by 500 pixel bitmap.
        Bitmap qrCode = QRUtils.getInstance().createQRCode(data, 500, 500);
        this.qrCode.setImageBitmap(qrCode);
    }


    private void apply() {
        // The callback is built after booApply is true, so it captures applyReq true and reads the
        // reply as a confirm result.
        KeyListUtil.post(this, "/v1/keys/confirm", jsonObject, new MyStringCallBack());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result, whatever its code, ends this screen with result code 1;
        // KeySuccActivity is the only activity started for a result here.
        setResult(1);
        finish();
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.elrivio.ACTION_POOL_KEY":

                    // Precedence is confirm, then cancel, then status poll; once a cancel succeeds
                    // the chain falls back to status polling.
                    if (booApply) {
                        apply();
                    } else if (booCancle && !cancleSucc) {
                        JSONObject object = new JSONObject();
                        object.put("id", kid);
                        KeyListUtil.post(this, "/v1/keys/cancel", object, new MyStringCallBack());
                    } else {
                        LogUtil.e("tag", "查询钥匙状态");
                        KeyListUtil.get(this, "/v1/keys/status", map, new MyStringCallBack());

                    }
                    break;
            }
        }
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Captured when the callback is built, that is when the request is sent. If the user
         * agrees while a status request is in flight, that callback still has applyReq false and
         * reads its reply as a status.
         */
        private final boolean applyReq = booApply;
        private final boolean cancelReq = !booApply && booCancle && !cancleSucc;

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            // All three requests share this callback, so the flags captured when the request was
            // sent decide whether the body is read as a confirm result or as a status/cancel result.
            if (applyReq) {
                BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
                if (res.getCode() == 200) {
                    if (!booSucc) {
                        booSucc = true;
                        LogUtil.e("tag", "钥匙借出成功");
                        Intent intent = new Intent(KeyQrCodeLendActivity.this, KeySuccActivity.class);
                        if (id == -1) {
                            intent.putExtra("title", "钥匙转借");
                            intent.putExtra("message", "钥匙转借成功，请将钥匙交给" + nickName + "~");
                        } else {
                            intent.putExtra("title", "钥匙借出");
                            intent.putExtra("message", "钥匙借出成功，请将钥匙交给" + nickName + "~");
                        }

                        startActivityForResult(intent, 0);
                    }

                }else if (res.getCode() != BaseRes.CODE_UNLOGIN){
                    // A non-200 confirm result other than CODE_UNLOGIN shows the server message
                    // and closes; CODE_UNLOGIN gets no action here.
                    ToastUtil.showCenterShortToast(KeyQrCodeLendActivity.this,res.getMessage());
                    finish();
                }
            } else {
                BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
                if (res.getCode() == 200) {
                    // A 200 response to a cancel request counts as the cancel result.
                    if (cancelReq && !cancleSucc) {
                        cancleSucc = true;
                        ToastUtil.showCenterShortToast(KeyQrCodeLendActivity.this, res.getMessage());
                        finish();
                    } else if (!cancelReq) {
                        // res.getData() must be a JSONObject; it is serialized back to text and
                        // parsed into KeyQrCodeResData.
                        KeyQrCodeResData keyQrCodeResData = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), KeyQrCodeResData.class);
                        // Only the first 1502 acts, because kid is 0 only until this branch sets
                        // it.
                        if (keyQrCodeResData.getBiz_code() == 1502 && kid == 0) {
                            kid = keyQrCodeResData.getKid();
                            nickName = keyQrCodeResData.getNickname();
                            showDialog(keyQrCodeResData);
                        }
                    }


                } else {
                    // Any non-200 status or cancel reply closes the screen and shows the server
                    // message.
                    finish();
                    ToastUtil.showCenterShortToast(KeyQrCodeLendActivity.this, res.getMessage());
                }
            }

        }

    }
}
