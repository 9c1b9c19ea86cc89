/*
 * Shows the details of one report's arrival, identified by the "report_id" intent extra, and
 * watches for the arrival to be confirmed. On create it sends a detail request whose response goes
 * through MyStringCallBack into setData, which fills the text views and the client list. Tapping
 * the QR area opens a dialog whose QR code encodes the report id. While the activity lives, each
 * poll broadcast sends a sign-status request, and PollStringCallBack uses booWait so the success
 * dialog appears only after a 1601 code has been followed by a 1602 code. onCreate starts the
 * receiver and daemon service, and onDestroy stops them.
 */
package com.elrivio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

/**
 * Implements View.OnClickListener only for the close icon of the QR dialog, which showQr wires to
 * this.
 */
public class LeaderPresenceDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_report_prop)
    TextView tvReportProp;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.tv_presence)
    TextView tvPresence;
    @BindView(R.id.tv_report_count)
    TextView tvReportCount;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.layout_qr)
    RelativeLayout layoutQr;
    @BindView(R.id.layout_confirm)
    LinearLayout layoutConfirm;
    @BindView(R.id.mark5)
    TextView mark5;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    /**
     * Kept as a field so onDestroy unregisters the same instance that initReceiver registered.
     */
    private MyBroadcastReceiver receiver;


    private BaseQuickAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so setData appends to it and then rebinds
     * it.
     */
    private List<ReportDetailCustEntity> items = new ArrayList<>();
    /**
     * Holds the most recent QR dialog; the close icon and a confirmed poll both dismiss it through
     * this field.
     */
    private MaterialDialog dialog;


    /**
     * Substituted into both request paths and into the QR payload.
     */
    private String reportId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_presence_detail);
        // Must run before the init methods, because they all use the bound view fields.
        ButterKnife.bind(this);
        // Read before initReceiver and initData, since the detail request and every poll request
        // build their paths from it.
        reportId = getIntent().getStringExtra("report_id");
        initStatusBarAndToolbar();
        initReceiver();
        initRecyclerView();
        initData();
        // Started here and stopped in onDestroy, so each start has a matching stop.
        DaemonHolder.startService();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        DaemonHolder.stopService();
        // Balances the single registerReceiver call made in initReceiver during onCreate.
        unregisterReceiver(receiver);
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_red).statusBarDarkFont(false).fitsSystemWindows(true).init();
        toolbar.setTitle("到场详情");
        toolbar.setAlpha(1.0f);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Replaces the literal "reportId" placeholder in the path, so an id of "42" gives
        // "/v2/report/signDetail/42"; MyStringCallBack handles the reply.
        KeyListUtil.get(this, "/v2/report/signDetail/reportId".replace("reportId", reportId), new MyStringCallBack());
    }

    /**
     * Picks labels and colours from status and is_encore. Timestamps are seconds, so each is
     * multiplied by 1000 for Date, e.g. 1600000000 becomes 1600000000000 ms.
     */
    private void setData(MyPresenceDetailResData data) {

        // Status "1" reveals the confirm block with the auditor's name in the pass colour; the
        // arrival time is set only if affirm_time is non-empty.
        if (data.getStatus().equals("1")) {
            mark5.setText("到场时间：");
            layoutConfirm.setVisibility(View.VISIBLE);
            if (!data.getAffirm_time().equals("")) {
                tvPresence.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data.getAffirm_time()) * 1000), "yyyy-MM-dd HH:mm"));
            }
            tvStatus.setText("审核人员：" + data.getAudit_name());
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_pass_tv));
        } else if (data.getStatus().equals("0")) {
            mark5.setText("预计到场：");
            tvPresence.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data.getSign_time()) * 1000), "yyyy-MM-dd HH:mm"));
        } else {
            mark5.setText("到场时间：");
            layoutConfirm.setVisibility(View.VISIBLE);
            if (!data.getAffirm_time().equals("")) {
                tvPresence.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data.getAffirm_time()) * 1000), "yyyy-MM-dd HH:mm"));
            }
            tvStatus.setText("审核人员：" + data.getAudit_name());
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_pass_tv));
            tvReason.setText("无效理由：" + data.getDisable());
            tvReason.setTextColor(ContextCompat.getColor(this, R.color.report_fail_tv));
            tvReason.setVisibility(View.VISIBLE);
        }

        List<ReportDetailCustEntity> client_list = data.getClient_list();
        // A null or empty client list leaves the adapter's current contents unchanged.
        if (client_list != null && client_list.size() != 0) {
            items.addAll(client_list);
            adapter.setNewData(items);
        }

        // "0" and "1" each get their own text, colour and background; any other value only changes
        // the text.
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
        // This runs after the status branches, so tvPresence shows sign_time unless an affirm_time
        // was shown above.
        if (data.getStatus().equals("0") || data.getAffirm_time().equals("")) {
            tvPresence.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data.getSign_time()) * 1000), "yyyy-MM-dd HH:mm"));
        }
        // An empty remark shows a placeholder word instead of a blank field.
        if (data.getRemark().equals("")) {
            tvRemark.setText("无");
        } else {
            tvRemark.setText(data.getRemark());
        }
    }


    @OnClick(R.id.layout_qr)
    public void onViewClicked() {
        showQr();
    }

    /**
     * The dialog cannot be cancelled by touch or back, so only the close icon or a 1602 poll
     * result dismisses it.
     */
    private void showQr() {
        // The decor view is passed only to supply layout params; attachToRoot is false, so the
        // dialog attaches the view.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_presence, (ViewGroup) getWindow().getDecorView(), false);
        ImageView imgClose = view.findViewById(R.id.img_close);
        ImageView qrCode = view.findViewById(R.id.qr_code);
        dialog = new MaterialDialog.Builder(this)
                .backgroundColorRes(R.color.dialog_transparent)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .customView(view, false)
                .build();
        // A zero-colour drawable makes the window background transparent, so only the custom view
        // is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        // The payload has two keys, "type" set to "arrive" and "id" set to reportId, serialised as
        // a JSON string.
        JSONObject object = new JSONObject();
        object.put("type", "arrive");
        object.put("id", reportId);
        createQrCode(qrCode, object.toJSONString());
        imgClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Guards against a click arriving before showQr has created any dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void createQrCode(ImageView img, String key) {
        // Renders the string as a 500 by 500 pixel QR bitmap.
        img.setImageBitmap(QRUtils.getInstance().createQRCode(key, 500, 500));
    }

    /**
     * 收到轮询广播时查询到场确认状态
     */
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
                case "com.elrivio.ACTION_POOL_KEY":
                    // Uses the sign path, not signDetail, with the same placeholder replacement as
                    // initData.
                    KeyListUtil.get(LeaderPresenceDetailActivity.this, "/v2/report/sign/reportId".replace("reportId", reportId), new PollStringCallBack());
                    break;
            }
        }
    }


    /**
     * Set by a 1601 poll result and cleared by the next 1602. A 1602 that arrives without a prior
     * 1601 is ignored, and clearing the flag lets the success dialog show once per sequence.
     */
    private boolean booWait = false;

    private class PollStringCallBack extends StringCallback {

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // Non-200 replies and null data are ignored, and onError is not overridden, so a
            // failed poll just waits for the next broadcast.
            if (baseRes.getCode() == 200) {
                JSONObject json = (JSONObject) baseRes.getData();
                if (json != null) {
                    int code = json.getIntValue("biz_code");
                    if (code == 1601) {
                        booWait = true;
                        // 将booWait赋值
                    } else if (code == 1602) {
                        if (booWait) {
                            booWait = false;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // The result is set before finish() is called from the dialog button,
                            // so the caller receives result code 1.
                            setResult(1);
                            DialogUtil.show(LeaderPresenceDetailActivity.this, "到场确认已通过", "返回上一页面", new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    finish();
                                }
                            });
                            // 对booWait进行判断，若为true，则进行弹框
                        }

                    }
                }
            }
        }
    }


    /**
     * Handles the one-time detail request: failures show a toast, and successes go to setData.
     */
    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(LeaderPresenceDetailActivity.this, "查询详情失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                JSONObject json = (JSONObject) baseRes.getData();
                // Re-serialises the generic JSONObject and parses it again to get the typed data
                // class.
                MyPresenceDetailResData data = JSON.parseObject(json.toJSONString(), MyPresenceDetailResData.class);
                setData(data);
            }
        }
    }
}
