/*
 * Waits for a borrowed key to be handed over. The key entity passed in the Intent fills the page
 * and builds two request payloads, and each ACTION_POOL_KEY broadcast received while the page is
 * alive triggers one network call. Until an apply reply returns code 200, each broadcast posts the
 * apply request; after that, booApply is set and later broadcasts poll the key's status instead. A
 * status reply with business code 1503 opens KeySuccActivity, and coming back from it closes this
 * page. The receiver and the daemon service start in onCreate and are released in onDestroy.
 */
package com.elrivio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.KeyCodeEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.KeyQrCodeResData;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.sunfusheng.daemon.DaemonHolder;

import java.util.HashMap;
import java.util.Map;

public class KeyWaitActivity extends BaseActivity {

    /**
     * Body of the apply request, built once in initView and resent on every broadcast until
     * booApply becomes true.
     */
    private JSONObject jsonObject;
    /**
     * Query parameters for the status poll, reused unchanged for every poll.
     */
    private Map<String, Object> map;
    /**
     * False until an apply reply carries code 200; it decides which request the next broadcast
     * sends.
     */
    private boolean booApply;
    /**
     * Set when the success page is first opened, so later status replies that still report 1503 do
     * not open it again.
     */
    private boolean booSucc;
    private MyBroadcastReceiver receiver;
    private String keyId;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_addr_type)
    TextView tvAddrType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_key_num)
    TextView tvKeyNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_wait);
        ButterKnife.bind(this);

        initView();
        // Registered after initView so the payloads the receiver sends are already built; because
        // it is not exported, other apps cannot deliver the action to it.
        register();
        DaemonHolder.startService(); //开启后台守护服务
    }

    private void register() { //动态注册广播
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_POOL_KEY");
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyWaitActivity.this.finish();
            }
        });

        // The activity requires this extra; without it entity is null and the next getter call
        // throws.
        KeyCodeEntity entity = (KeyCodeEntity) getIntent().getSerializableExtra("key_code");
        keyId = entity.getKey_id();

        //拉取钥匙状态的参数
        map = new HashMap<>();
        map.put("key_id", keyId);
        map.put("type", 0);

        //申请钥匙的参数
        jsonObject = new JSONObject();
        jsonObject.put("key_id", keyId);
        jsonObject.put("house_type", Integer.valueOf(entity.getFang_type()));
        jsonObject.put("key_id", keyId);
        jsonObject.put("lend_uid", Integer.valueOf(entity.getLend_uid()));

        //数据填充
        tvKeyNum.setText("钥匙编号：" + entity.getKey_num());
        tvAddr.setText(entity.getCom());
        tvUnit.setText(entity.getHouse_no());
        tvNum.setText("房源编号：" + entity.getFang_num());
        tvAddrType.setText(entity.getFang_type_des());
        // Only the "在租" description gets the rent colour and background; every other description
        // gets the sale style.
        if (entity.getFang_type_des().equals("在租")) {
            tvAddrType.setTextColor(ContextCompat.getColor(this, R.color.radio_btn));
            tvAddrType.setBackgroundResource(R.drawable.on_rent);
        } else {
            tvAddrType.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            tvAddrType.setBackgroundResource(R.drawable.on_sale);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //activity销毁时关闭service
        DaemonHolder.stopService();
        //解注册广播
        unregisterReceiver(receiver);
    }

    /**
     * Any returning activity, including KeySuccActivity started with request code 0, closes this
     * page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    private class MyBroadcastReceiver extends BroadcastReceiver { //广播接收者

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.elrivio.ACTION_POOL_KEY":
                    if (booApply) { //已申请成功，去拉取钥匙状态
                        KeyListUtil.get(this, "/v1/keys/status", map, new MyStringCallBack());
                    } else { //尚未申请，发送申请请求
                        KeyListUtil.post(this, "/v1/keys/apply", jsonObject, new MyStringCallBack());
                    }
                    break;
            }
        }
    }

    private class MyStringCallBack extends StringCallback {

        /**
         * Example: broadcast A posts an apply request and its reply sets booApply; broadcast B
         * then builds a callback with forStatus true and polls status, while A's callback keeps
         * false.
         */
        private final boolean forStatus = booApply;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // A failed call only updates the status text; booApply is left unchanged, so the next
            // broadcast retries the same kind of request.
            tvStatus.setTextColor(ContextCompat.getColor(KeyWaitActivity.this, R.color.red));
            tvStatus.setText("申请钥匙失败，请检查您的网络...");
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            // booApply is read when the request is sent, so each reply is parsed by its own kind.
            if (forStatus) { //booApply为true时是钥匙状态的返回结果
                BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
                // Code 200 means the request was accepted; the key's state is in the nested data
                // object, which is turned back into JSON and parsed as KeyQrCodeResData.
                if (res.getCode() == 200) {
                    KeyQrCodeResData qrRes = JSON.parseObject(
                            ((JSONObject) res.getData()).toJSONString(), KeyQrCodeResData.class);

                    if (qrRes.getBiz_code() == 1503 && !booSucc) { //钥匙已借出
                        booSucc = true;
                        LogUtil.e("tag", "借钥匙成功");
                        Intent i_succ = new Intent(KeyWaitActivity.this, KeySuccActivity.class);
                        i_succ.putExtra("title", "钥匙借取");
                        i_succ.putExtra("message", "借钥匙成功，请取走钥匙~");
                        startActivityForResult(i_succ, 0);
                    }
                    // Neither 1503 nor 1504 changes booApply, so polling continues after a failure
                    // message as well.
                    if (qrRes.getBiz_code() == 1504) { //钥匙借取失败
                        tvStatus.setTextColor(ContextCompat.getColor(KeyWaitActivity.this, R.color.red));
                        tvStatus.setText(res.getMessage());
                    }
                } else if (res.getCode() == BaseRes.CODE_UNLOGIN) {
                    finish();
                }
            } else {
                BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
                if (res.getCode() == 200) {
                    // From here on, broadcasts poll status instead of applying again.
                    booApply = true;
                    tvStatus.setTextColor(ContextCompat.getColor(KeyWaitActivity.this, R.color.item_title_color));
                    tvStatus.setText("申请钥匙成功，等待对方同意...");
                } else if(res.getCode() == BaseRes.CODE_UNLOGIN) {
                    finish();
                } else {
                    ToastUtil.showCenterLongToast(KeyWaitActivity.this, res.getMessage());
                    finish();
                }
            }
        }

    }
}
