/*
 * Shows the arrival detail of one report, fetched by the report_id extra, and can show a QR code
 * that encodes that id. setData fills the fields according to status and is_encore and appends the
 * client list to the adapter's list. While the screen is open, each pool-key broadcast sends a
 * sign request. When the responses show biz_code 1601 followed by 1602, the QR dialog closes, the
 * result is set to 1, and a dialog offers to finish. A DaemonHolder service runs from onCreate
 * until onDestroy.
 */
package com.elrivio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bertsir.zbar.utils.QRUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.ReportDetailCustEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.MyPresenceDetailResData;
import com.elrivio.ui.adapter.ReportDetailCustAdapter;
import com.elrivio.util.DialogUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.TimeFormatUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.MyLinearLayoutManager;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.sunfusheng.daemon.DaemonHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyPresenceDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_report_count)
    TextView tvReportCount;
    @BindView(R.id.tv_report_prop)
    TextView tvReportProp;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.tv_presence)
    TextView tvPresence;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.layout_qr)
    RelativeLayout layoutQr;
    @BindView(R.id.layout_confirm)
    LinearLayout layoutConfirm;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.mark5)
    TextView mark5;

    private String reportId;
    private List<ReportDetailCustEntity> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private MaterialDialog dialog;
    private MyBroadcastReceiver receiver;
    /**
     * Set when a poll response has biz_code 1601 and cleared when a 1602 is handled. A 1602
     * therefore acts only once after each 1601, and a 1602 without a prior 1601 is ignored.
     */
    private boolean booWait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_presence_detail);
        ButterKnife.bind(this);

        // Must not be null. String.replace in initData and the poll request throws
        // NullPointerException on a null replacement.
        reportId = getIntent().getStringExtra("report_id");

        initStatusBarAndToolbar();
        initReceiver();
        initRecyclerView();
        // Runs after initRecyclerView because setData uses the adapter.
        initData();

        DaemonHolder.startService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with startService in onCreate.
        DaemonHolder.stopService();
        unregisterReceiver(receiver);
    }

    @OnClick(R.id.layout_qr)
    public void onViewClicked() {
        showQr();
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_red)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();

        toolbar.setTitle("到场详情");
        toolbar.setAlpha(1);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new ReportDetailCustAdapter(R.layout.item_report_detail_cust, items);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        // Substitutes the id into the path. For example, reportId "42" gives
        // "/v2/report/signDetail/42", since only the last segment matches "reportId".
        KeyListUtil.get(this, "/v2/report/signDetail/reportId".replace("reportId", reportId), new MyStringCallBack());
    }

    private void setData(MyPresenceDetailResData data) {
        //到场时间详情
        if (data.getStatus().equals("1")) {
            mark5.setText("到场时间：");
            layoutConfirm.setVisibility(View.VISIBLE);
            // Times arrive as seconds, hence the multiplication by 1000. For example, "1500"
            // becomes 1,500,000 ms. An empty affirm_time leaves the layout's default text.
            if (!data.getAffirm_time().equals("")) {
                tvPresence.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data.getAffirm_time()) * 1000), "yyyy-MM-dd HH:mm"));
            }
            tvStatus.setText("审核人员：" + data.getAudit_name());
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_pass_tv));
        } else if (data.getStatus().equals("0")) {
            mark5.setText("预计到场：");
            layoutQr.setVisibility(View.VISIBLE);
            // sign_time is not checked for empty here, and Long.valueOf("") throws
            // NumberFormatException.
            tvPresence.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data.getSign_time()) * 1000), "yyyy-MM-dd HH:mm"));
        } else {
            mark5.setText("到场时间：");
            layoutConfirm.setVisibility(View.VISIBLE);
            if (!data.getAffirm_time().equals("")) {
                tvPresence.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data.getAffirm_time()) * 1000), "yyyy-MM-dd HH:mm"));
            }
            tvStatus.setText("审核人员：" + data.getAudit_name());
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_pass_tv));

            //显示无效原因
            tvReason.setText("无效理由：" + data.getDisable());
            tvReason.setTextColor(ContextCompat.getColor(this, R.color.report_fail_tv));
            tvReason.setVisibility(View.VISIBLE);
        }

        // Appends to items, the same list the adapter holds. A null or empty list leaves the
        // adapter untouched.
        List<ReportDetailCustEntity> client_list = data.getClient_list();
        if (client_list != null) {
            if (client_list.size() != 0) {
                items.addAll(client_list);
                adapter.setNewData(items);
            }
        }

        // "0" and "1" get their own label, color and background. Any other value gets only the
        // unknown label and keeps the default styling.
        if (data.getIs_encore().equals("0")) {
            tvReportCount.setText("首次报备");
            tvReportCount.setTextColor(ContextCompat.getColor(this, R.color.report_first));
            tvReportCount.setBackgroundResource(R.drawable.report_first);
        } else if (data.getIs_encore().equals("1")) {
            tvReportCount.setText("返场报备");
            tvReportCount.setTextColor(ContextCompat.getColor(this, R.color.report_again));
            tvReportCount.setBackgroundResource(R.drawable.report_again);
        } else {
            tvReportCount.setText("状态未知");
        }
        tvReportProp.setText(data.getTitle());
        tvName.setText(data.getName());
        tvReportTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data.getAdd_time()) * 1000), "yyyy-MM-dd HH:mm"));
        // An empty remark shows a placeholder instead of a blank line.
        if (data.getRemark().equals("")) {
            tvRemark.setText("无");
        } else {
            tvRemark.setText(data.getRemark());
        }
    }

    private class MyStringCallBack extends StringCallback {

        /**
         * Only shows a toast. The fields keep their layout defaults and nothing retries.
         */
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(MyPresenceDetailActivity.this, "查询详情失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());

            //3.解析基类
            BaseRes responseBody = JSON.parseObject(response.body(), BaseRes.class);

            //4.判断是否成功
            if (responseBody.getCode() == 200) {

                //5.解析数据
                JSONObject jsonObject = (JSONObject) responseBody.getData();
                MyPresenceDetailResData resData = JSON.parseObject(jsonObject.toJSONString(), MyPresenceDetailResData.class);

                //6.实现逻辑
                setData(resData);

            }
        }
    }

    private void showQr() {
        // The decor view is passed only for layout params. With attach set to false, the dialog
        // adds the view itself.
        View qrView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_presence, (ViewGroup) getWindow().getDecorView(), false);

        ImageView imgClose;
        ImageView qrCode;

        imgClose = qrView.findViewById(R.id.img_close);
        qrCode = qrView.findViewById(R.id.qr_code);

        // The dialog cannot be cancelled by back or an outside touch. Only the close button,
        // through onClick, or a handled 1602 dismisses it.
        dialog = new MaterialDialog.Builder(this)
                .backgroundColorRes(R.color.dialog_transparent)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .customView(qrView, false).build();

        // Clears the window background so the transparent dialog color shows through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        //生成二维码内容
        JSONObject jsonObject = new JSONObject();
        // The payload is, for example, {"type":"arrive","id":"42"}.
        jsonObject.put("type", "arrive");
        jsonObject.put("id", reportId);
        createQrCode(qrCode, jsonObject.toJSONString());

        // The activity is the listener, and onClick here serves only this close button.
        imgClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each showQr replaces dialog, so this dismisses the most recently shown one.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    //二维码生成
    private void createQrCode(final ImageView imageView, String message) {
        // Builds a 500 by 500 pixel bitmap on the calling thread.
        Bitmap bitmap = QRUtils.getInstance().createQRCode(message, 500, 500);
        imageView.setImageBitmap(bitmap);
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_POOL_KEY");
        registerReceiver(receiver, filter);
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.elrivio.ACTION_POOL_KEY"://启动轮询
                    //7.开启报备详情长轮询
                    KeyListUtil.get(MyPresenceDetailActivity.this, "/v2/report/sign/reportId".replace("reportId", reportId), new PollStringCallBack());
                    break;
            }
        }
    }

    private class PollStringCallBack extends StringCallback {

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());

            //3.解析基类
            BaseRes responseBody = JSON.parseObject(response.body(), BaseRes.class);

            //4.判断是否成功
            if (responseBody.getCode() == 200) {

                //5.解析数据
                JSONObject jsonObject = (JSONObject) responseBody.getData();

                //6.实现逻辑
                if (jsonObject != null) {
                    // fastjson's getIntValue returns 0 when the key is absent, and codes other
                    // than 1601 and 1602 change nothing.
                    int biz_code = jsonObject.getIntValue("biz_code");

                    if (biz_code == 1601) {
                        booWait = true;
                    } else if (biz_code == 1602) {//到场审核成功
                        if (booWait) {//避免二次跳转
                            booWait = false;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // Setting the result before the dialog means the caller gets 1 when
                            // the button later finishes the activity.
                            setResult(1);
                            DialogUtil.show(MyPresenceDetailActivity.this, "到场确认已通过", "返回上一页面", new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // The activity finishes only when the dialog's button is
                                    // pressed.
                                    finish();
                                }
                            });
                        }
                    }
                }
            }
        }
    }

}
