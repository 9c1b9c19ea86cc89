/*
 * Handles returning a borrowed key. The key entity from the Intent fills the page and builds the
 * return request body, and tapping the return button arms the flow by setting booApply and hiding
 * the button. While the flow is armed, each ACTION_POOL_KEY broadcast posts the return request; a
 * reply with code 200 disarms it and shows a dialog whose confirm button closes the page. Network
 * errors bring the button back, and other failure codes show the server message, but neither
 * disarms the flow. The broadcast receiver and the daemon service run from onCreate to onDestroy.
 */
package com.elrivio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.KeyCodeEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.sunfusheng.daemon.DaemonHolder;

public class KeyWaitReturnActivity extends BaseActivity {
    /**
     * Return request body holding the record id and the lending user's id, built once in initView.
     */
    private JSONObject jsonObject;
    /**
     * True from a tap on the return button until the first reply with code 200; while true, each
     * broadcast posts another return request.
     */
    private boolean booApply;
    private MyBroadcastReceiver receiver;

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
    @BindView(R.id.btn_return)
    Button btnReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_wait_return);
        ButterKnife.bind(this);

        initView();
        register();
        DaemonHolder.startService();
    }

    private void register() {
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
                KeyWaitReturnActivity.this.finish();
            }
        });

        KeyCodeEntity entity = (KeyCodeEntity) getIntent().getSerializableExtra("key_code");
        jsonObject = new JSONObject();
        // Both ids pass through Integer.valueOf, so the body carries them as numbers.
        jsonObject.put("id", Integer.valueOf(entity.getId()));
        jsonObject.put("user_id", Integer.valueOf(entity.getLend_uid()));
        tvKeyNum.setText("钥匙编号：" + entity.getKey_num());
        tvAddr.setText(entity.getCom());
        tvUnit.setText(entity.getHouse_no());
        tvNum.setText("房源编号：" + entity.getFang_num());
        tvAddrType.setText(entity.getFang_type_des());
        // Same rule as the borrow page: only the "在租" description gets the rent styling.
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

    @OnClick(R.id.btn_return)
    public void onViewClicked() {
        // Nothing is sent here; the first return request goes out on the next broadcast.
        booApply = true;
        tvStatus.setVisibility(View.VISIBLE);
        tvStatus.setTextColor(ContextCompat.getColor(KeyWaitReturnActivity.this, R.color.item_title_color));
        tvStatus.setText("正在提交收回钥匙，请稍等...");
        // Made invisible rather than gone, so the layout keeps its space; it shows again only
        // after a network error.
        btnReturn.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Finishes on any activity result, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    private class MyBroadcastReceiver extends BroadcastReceiver { //广播接收者

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.elrivio.ACTION_POOL_KEY":
                    if (booApply) { //还钥匙逻辑
                        // Each broadcast while armed sends a new request, even if earlier ones are
                        // still unanswered.
                        KeyListUtil.post(this, "/v1/keys/return", jsonObject, new MyStringCallBack());
                    }
                    break;
            }
        }
    }

    private class MyStringCallBack extends StringCallback {

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // The button comes back, but booApply stays true, so the next broadcast retries even
            // without another tap.
            btnReturn.setVisibility(View.VISIBLE);
            tvStatus.setTextColor(ContextCompat.getColor(KeyWaitReturnActivity.this, R.color.red));
            tvStatus.setText("提交失败，请检查您的网络...");
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            // Drops replies that arrive after a success has already disarmed the flow. For
            // example, with two posts in flight, the first 200 sets booApply false and the second
            // reply returns here, so no second dialog appears.
            if (!booApply) {
                return;
            }
            if (res.getCode() == 200 && booApply) {
                // Disarming before the dialog shows stops later broadcasts from posting again.
                booApply = false;
                tvStatus.setTextColor(ContextCompat.getColor(KeyWaitReturnActivity.this, R.color.item_title_color));
                tvStatus.setText(res.getMessage());
                new MaterialDialog.Builder(KeyWaitReturnActivity.this)
                        .title("归还成功")
                        .content(res.getMessage())
                        .contentColorRes(R.color.black)
                        .positiveColorRes(R.color.main_color)
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                finish();
                            }
                        })
                        .show();
            } else if (res.getCode() == BaseRes.CODE_UNLOGIN) {
                finish();
            } else {
                // Other codes only show the message; booApply stays true, so the return is sent
                // again on the next broadcast.
                tvStatus.setTextColor(ContextCompat.getColor(KeyWaitReturnActivity.this, R.color.red));
                tvStatus.setText(res.getMessage());
            }
        }
    }
}
