/*
 * Shows one resident report and lets the viewer audit it or copy its details. onCreate binds the
 * views, reads the "report_id" extra and requests the detail; MyStringCallBack parses a code-200
 * reply and hands it to setData, which fills the views and picks the audit buttons and toolbar
 * menu from the status string. The buttons and the menu's action sheet lead to apply or
 * modifyInvalid, which post JSON to the server and use ApplyStringCallBack or ModifyStringCallBack
 * to show progress and then the outcome. serviceName, serviceMobile and reportStatus stay null
 * until setData runs, so the call button and the invalid dialog depend on the detail having
 * loaded.
 */
package com.elrivio.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.ReportDetailCustEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.MyReportDetailResData;
import com.elrivio.util.ClipboardUtil;
import com.elrivio.util.DialogUtil;
import com.elrivio.util.FangDetailUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.TimeFormatUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ActionSheet;
import com.elrivio.view.TextViewMark;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 报备详情
 */
public class ResidentReportDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shows the name from the detail, and its value is also kept in serviceName for dialing.
     */
    @BindView(R.id.name)
    TextView name; //负责人姓名
    /**
     * Despite its id, setData writes the contact phone into this view.
     */
    @BindView(R.id.sex)
    TextView sex; // 负责人电话
    /**
     * setData writes the branch from the detail into this view.
     */
    @BindView(R.id.tel)
    TextView tel; // 公司名字
    @BindView(R.id.img_tel)
    ImageView imgTel; // 打电话
    @BindView(R.id.tv_report_count)
    TextView tvReportCount; // 报备次数
    @BindView(R.id.tv_report_prop)
    TextView tvReportProp; // 物业名字
    /**
     * TextViewMark.addView fills this flex row from the client list.
     */
    @BindView(R.id.layout_name_mobile)
    FlexboxLayout layoutNameMobile;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime; // 报备时间
    @BindView(R.id.tv_presence)
    TextView tvPresence; // 到场时间
    @BindView(R.id.tv_remark)
    TextView tvRemark; // 备注
    /**
     * Holds the valid and invalid buttons; only the "0" status branch of setData makes it visible.
     */
    @BindView(R.id.layout_apply)
    LinearLayout layoutApply; // 申请报备 审核按钮
    @BindView(R.id.tv_status)
    TextView tvStatus; // 状态
    @BindView(R.id.tv_end_time)
    TextView tvEndTime; //保护到期时间
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.layout_status)
    LinearLayout layoutStatus; // review 状态的Layout
    @BindView(R.id.layout_review_time)
    LinearLayout layoutReviewTime;
    @BindView(R.id.tv_audit_time)
    TextView tvAuditTime;
    @BindView(R.id.tv_reason)
    TextView tvReason; // 无效理由
    @BindView(R.id.include_line)
    View includeLine;
    /**
     * Made visible only for status "1", together with the protection end time.
     */
    @BindView(R.id.mark6)
    TextView mark6;

    /**
     * Sent as the "status" field of the audit post; apply passes it from the confirm button.
     */
    private static final int REPORT_VALID = 1; // 报备有效
    /**
     * Sent as "status" both by apply from the invalid dialog and by modifyInvalid.
     */
    private static final int REPORT_INVALID = 2; // 报备无效
    /**
     * Set in setData; while null, the phone icon click does nothing.
     */
    private String serviceName; // 负责人姓名
    private String serviceMobile; // 负责人电话
    /**
     * Raw status string from the detail; showValidDialog reads it to choose which endpoint marks
     * the report invalid.
     */
    private String reportStatus; // 审核状态
    /**
     * Taken from the "report_id" intent extra and used as the path segment of the detail request
     * and as "id" in both posts.
     */
    private String reportId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_report_detail);
        ButterKnife.bind(this);
        // Read before initData, which builds the request path from it.
        reportId = getIntent().getStringExtra("report_id");
        initStatusBarAndToolbar();
        initData();
    }

    private void initStatusBarAndToolbar() {
        // Uses a red status bar with light icons and fits the system windows so the toolbar is not
        // drawn under the status bar.
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_red).statusBarDarkFont(false).fitsSystemWindows(true).init();
        toolbar.setTitle("报备详情");
        toolbar.setAlpha(1);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon closes the page without setting a result, unlike the success
                // dialogs, which set result 1.
                finish();
            }
        });
    }

    private void initData() {
        // Replaces the literal "reportId" in the template with the id, so an id of "42" gives
        // "/v2/report/reportDetail/42"; the reply goes to MyStringCallBack.
        KeyListUtil.get(this, "/v2/report/reportDetail/reportId".replace("reportId", reportId), new MyStringCallBack());
    }

    /**
     * One handler for the invalid button, the valid button and the phone icon, told apart by view
     * id.
     */
    @OnClick({R.id.btn_invalid, R.id.btn_valid, R.id.img_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_invalid: // 报备无效
                showValidDialog();
                break;
            case R.id.btn_valid:
                // Asks for confirmation before a valid audit; the dialog cannot be dismissed by
                // touching outside or pressing back, so only the two buttons close it.
                new MaterialDialog.Builder(this)
                        .title("提示")
                        .contentColorRes(R.color.black)
                        .content("确认该报备有效？")
                        .canceledOnTouchOutside(false)
                        .cancelable(false)
                        .positiveColorRes(R.color.main_color)
                        .positiveText("确认提交")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // A valid audit needs no reason, so an empty string is sent as
                                // "disable".
                                apply(REPORT_VALID, "");
                            }
                        })
                        .negativeColorRes(R.color.black)
                        .negativeText("取消")
                        .show();
                break;
            case R.id.img_tel:
                // Both values come from setData, so a tap before the detail arrives is ignored.
                if (serviceName != null && serviceMobile != null) {
                    FangDetailUtil.tel(this, serviceName, serviceMobile);
                }
                break;
        }
    }

    private void showValidDialog() {
        // Inflated against the decor view with attachToRoot false so layout params resolve but the
        // view is only attached as the dialog's custom view.
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_report_et, (ViewGroup) this.getWindow().getDecorView(), false);
        final EditText etInfo = dialogView.findViewById(R.id.et_info);
        new MaterialDialog.Builder(this)
                .backgroundColorRes(R.color.dialog_transparent)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .title("报备无效原因")
                .positiveColorRes(R.color.item_price_color)
                .positiveText("确认提交")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The reason is trimmed, so input made only of spaces counts as empty.
                        if (TextUtils.isEmpty(etInfo.getText().toString().trim())) {
                            ToastUtil.showCenterLongToast(ResidentReportDetailActivity.this, "请填写报备无效原因");
                            // Opens a fresh dialog with a newly inflated, empty field rather than
                            // reusing the current one.
                            showValidDialog();
                        } else {
                            // A report already at status "1" is changed through the update
                            // endpoint; any other status goes through the audit endpoint with
                            // REPORT_INVALID.
                            if ("1".equals(reportStatus)) {
                                modifyInvalid(etInfo.getText().toString().trim());
                            } else {
                                apply(REPORT_INVALID, etInfo.getText().toString().trim());
                            }
                        }
                    }
                })
                .negativeColorRes(R.color.black)
                .negativeText("取消")
                .customView(dialogView, false)
                .build()
                .show();
    }

    /**
     * Posts id, status and reason as a JSON string to the audit endpoint; ApplyStringCallBack
     * shows progress and then the result.
     */
    private void apply(int status, String disable) {
        JSONObject params = new JSONObject();
        params.put("id", reportId);
        params.put("status", status); // 审核状态
        params.put("disable", disable); // 无效理由
        OkGoUtil.post(this, "/v2/report/reportAudit", params.toJSONString()).
                execute(new ApplyStringCallBack());
    }

    /**
     * Same body as apply with status fixed to REPORT_INVALID, sent to the update endpoint used for
     * reports already at status "1".
     */
    private void modifyInvalid(String disable) {
        JSONObject params = new JSONObject();
        params.put("id", reportId);
        params.put("status", REPORT_INVALID);
        params.put("disable", disable); // 无效理由
        OkGoUtil.post(this, "/v2/report/reportUpdate", params.toJSONString()).
                execute(new ModifyStringCallBack());
    }

    /**
     * Fills every view from one detail object, stores name, phone and status in fields, and builds
     * the action-sheet items before picking the status branch that decides buttons, menu and
     * badges.
     */
    private void setData(final MyReportDetailResData reportDetail) {
        this.serviceName = reportDetail.getName();
        name.setText(serviceName);
        this.serviceMobile = reportDetail.getPhone();
        sex.setText(serviceMobile);
        tel.setText(reportDetail.getBranch());
        // The phone icon is shown only once a detail has loaded, matching the null check in the
        // click handler.
        imgTel.setVisibility(View.VISIBLE);
        // "0" labels a first report and "1" a repeat report, each with its own color and
        // background; any other value shows only the unknown text.
        if (reportDetail.getIs_encore().equals("0")) {
            tvReportCount.setText("首次报备");
            tvReportCount.setTextColor(ContextCompat.getColor(this, R.color.report_first));
            tvReportCount.setBackgroundResource(R.drawable.report_first);
        } else if (reportDetail.getIs_encore().equals("1")) {
            tvReportCount.setText("返场报备");
            tvReportCount.setTextColor(ContextCompat.getColor(this, R.color.report_again));
            tvReportCount.setBackgroundResource(R.drawable.report_again);
        } else {
            tvReportCount.setText("状态未知");
        }
        tvReportProp.setText(reportDetail.getTitle());
        TextViewMark.addView(this, layoutNameMobile, reportDetail.getClient_list());
        // The time fields hold Unix seconds as decimal strings; multiplying by 1000 gives
        // milliseconds for Date, for example "90" becomes 90000 ms.
        tvReportTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(reportDetail.getAdd_time()) * 1000), "yyyy-MM-dd HH:mm"));
        tvPresence.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(reportDetail.getSign_time()) * 1000), "yyyy-MM-dd HH:mm"));
        // An empty remark is shown as "无" instead of a blank line.
        if (reportDetail.getRemark().equals("")) {
            tvRemark.setText("无");
        } else {
            tvRemark.setText(reportDetail.getRemark());
        }
        reportStatus = reportDetail.getStatus(); // 获取审核状态
        // One copy item per client in list order, followed by a copy-all item; the order lets copy
        // use the selected position as a client-list index.
        final List<ActionSheet.ASItem> asItems = new ArrayList<>();
        final List<ReportDetailCustEntity> clientList = reportDetail.getClient_list();
        // With a null or empty client list no copy items are added, so in status "0" the sheet has
        // no items and in status "1" it holds only the set-invalid item.
        if (clientList != null && clientList.size() != 0) {
            for (ReportDetailCustEntity reportDetailCust : clientList) {
                asItems.add(new ActionSheet.ASItem("复制(" + reportDetailCust.getName() + ")的信息"));
            }
            asItems.add(new ActionSheet.ASItem("复制全部客户信息"));
        }
        // Status "0" is shown as pending: the audit buttons appear and the toolbar menu opens the
        // copy sheet.
        if ("0".equals(reportStatus)) {
            layoutApply.setVisibility(View.VISIBLE);
            tvStatus.setText("待审核");
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_review_tv));
            tvStatus.setBackgroundResource(R.drawable.report_review);
            toolbar.inflateMenu(R.menu.menu_setting_invalid);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    new ActionSheet.Builder(ResidentReportDetailActivity.this)
                            .addItems(asItems)
                            .setCancelText("取消")
                            .setItemSelectedListener((actionSheet, i, item1) -> ResidentReportDetailActivity.this.copy(reportDetail, i, item1, clientList)).show();
                    return true;
                }
            });
        } else if ("1".equals(reportStatus)) {
            showStatus(reportDetail.getAudit_time());
            tvStatus.setText("审核人员：" + reportDetail.getAudit_name());
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_pass_tv));
            imgStatus.setVisibility(View.VISIBLE);
            imgStatus.setImageResource(R.mipmap.report_valid);
            mark6.setVisibility(View.VISIBLE);
            // An empty end time leaves the view's existing text, but the view is still made
            // visible below.
            if (!reportDetail.getProtect_time_end().equals("")) {
                tvEndTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(reportDetail.getProtect_time_end()) * 1000), "yyyy-MM-dd HH:mm:ss"));
            }
            tvEndTime.setVisibility(View.VISIBLE);

            // 设置无效
            asItems.add(new ActionSheet.ASItem("设置无效"));
            toolbar.inflateMenu(R.menu.menu_setting_invalid);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    new ActionSheet.Builder(ResidentReportDetailActivity.this)
                            .addItems(asItems)
                            .setCancelText("取消")
                            .setItemSelectedListener((actionSheet, i, item1) -> {
                                // Matched by title before copy is called, because its position has
                                // no matching client.
                                if ("设置无效".equals(item1.getTitle())) {
                                    showValidDialog();
                                } else {
                                    copy(reportDetail, i, item1, clientList);
                                }
                            }).show();
                    return true;
                }
            });
        } else if ("2".equals(reportStatus)) {
            showStatus(reportDetail.getAudit_time());
            tvStatus.setText("审核人员：" + reportDetail.getAudit_name());
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_pass_tv));
            tvReason.setText("无效理由：" + reportDetail.getDisable());
            tvReason.setTextColor(ContextCompat.getColor(this, R.color.report_fail_tv));
            tvReason.setVisibility(View.VISIBLE);
            imgStatus.setVisibility(View.VISIBLE);
            imgStatus.setImageResource(R.mipmap.report_invalid);
        } else {
            tvStatus.setText("状态未知");
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_review_tv));
            tvStatus.setBackgroundResource(R.drawable.report_review);
        }
    }

    /**
     * Builds a text block of report header, client lines and report date, then puts it on the
     * clipboard with a confirmation message.
     */
    private void copy(MyReportDetailResData reportDetail, int i, ActionSheet.ASItem item1, List<ReportDetailCustEntity> clientList) {
        final StringBuilder sb = new StringBuilder();
        sb.append("报备项目：").append(reportDetail.getTitle()).append("\n");
        sb.append("报备公司：").append(reportDetail.getBranch()).append("\n");
        sb.append("报备员工：").append(reportDetail.getName()).append("\n");
        sb.append("联系电话：").append(reportDetail.getPhone()).append("\n");
        // The copy-all item writes one line per client, adding the identity only when it is
        // non-empty; any other item copies only clientList[i].
        if ("复制全部客户信息".equals(item1.getTitle())) {
            for (ReportDetailCustEntity detailCustEntity : clientList) {
                sb.append("客户信息：")
                        .append(detailCustEntity.getName())
                        .append(" / ").append(detailCustEntity.getSex().contentEquals(String.valueOf(1)) ? "男" : "女")
                        .append(" / ").append(detailCustEntity.getPhone())
                        .append(TextUtils.isEmpty(detailCustEntity.getIdentity()) ? "" : " / " + detailCustEntity.getIdentity())
                        .append("\n");
            }
        } else {
            // Relies on i being the client's position, which holds because setData adds one copy
            // item per client in list order.
            ReportDetailCustEntity detailCustEntity = clientList.get(i);
            sb.append("客户名字：").append(detailCustEntity.getName()).append("\n");
            sb.append("客户性别：").append(detailCustEntity.getSex().contentEquals(String.valueOf(1)) ? "男" : "女").append("\n");
            sb.append("客户电话：").append(detailCustEntity.getPhone()).append("\n");
        }
        sb.append("报备日期：").append(TimeFormatUtil.getDate(new Date(Long.valueOf(reportDetail.getAdd_time()) * 1000), "yyyy-MM-dd HH:mm"));
        ClipboardUtil.copy(this, sb.toString(), "复制客户信息成功");
    }

    /**
     * Shared by statuses "1" and "2" to show the divider, audit time row and status area.
     */
    private void showStatus(String auditTime) {
        includeLine.setVisibility(View.VISIBLE);
        layoutReviewTime.setVisibility(View.VISIBLE);
        layoutStatus.setVisibility(View.VISIBLE);
        if (!auditTime.equals("")) {
            tvAuditTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(auditTime) * 1000), "yyyy-MM-dd HH:mm"));
        } else {
            // INVISIBLE rather than GONE keeps the row's space when no audit time was returned.
            tvAuditTime.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Handles the detail request; failures only reach the base class, and any code other than 200
     * leaves the page unfilled.
     */
    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                // The data field is cast to JSONObject and serialized again so fastjson can map it
                // onto the typed detail class.
                MyReportDetailResData reportDetail = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), MyReportDetailResData.class);
                setData(reportDetail);
            }
        }
    }

    /**
     * Callback for the update endpoint; the progress dialog shown when the request starts is
     * dismissed on both success and error.
     */
    private class ModifyStringCallBack extends StringCallback {
        /**
         * Created in onStart, so hideDialog checks for null in case a result arrives without a
         * start.
         */
        private MaterialDialog dialog;

        private void showDialog() {
            dialog = new MaterialDialog.Builder(ResidentReportDetailActivity.this)
                    .contentColorRes(R.color.black)
                    .content("正在提交，请稍后...")
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .progress(true, -1)
                    .build();
            dialog.show();
        }

        private void hideDialog() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        @Override
        public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
            showDialog();
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            hideDialog();
            ToastUtil.showCenterLongToast(ResidentReportDetailActivity.this, "提交失败，请检查您的网络！");
        }

        @Override
        public void onSuccess(Response<String> response) {
            hideDialog();
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            // On code 200 the only way out is the button that sets result 1 and closes the page; a
            // not-logged-in code shows nothing here, and any other code shows the server message.
            if (res.getCode() == 200) {
                new MaterialDialog.Builder(ResidentReportDetailActivity.this)
                        .title("提示")
                        .contentColorRes(R.color.black)
                        .content("设置无效已提交成功！")
                        .canceledOnTouchOutside(false)
                        .cancelable(false)
                        .positiveColorRes(R.color.main_color)
                        .positiveText("返回上一页面")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                setResult(1);
                                finish();
                            }
                        })
                        .show();
            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                DialogUtil.show(ResidentReportDetailActivity.this, res.getMessage(), null);
            }
        }
    }

    /**
     * Callback for the audit endpoint, used for both valid and invalid audits, with the same
     * progress and result handling as ModifyStringCallBack.
     */
    private class ApplyStringCallBack extends StringCallback {
        private MaterialDialog dialog;

        private void showDialog() {
            dialog = new MaterialDialog.Builder(ResidentReportDetailActivity.this)
                    .contentColorRes(R.color.black)
                    .content("正在提交，请稍后...")
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .progress(true, -1)
                    .build();
            dialog.show();
        }

        private void hideDialog() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        @Override
        public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
            showDialog();
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            hideDialog();
            ToastUtil.showCenterLongToast(ResidentReportDetailActivity.this, "提交失败，请检查您的网络！");
        }

        @Override
        public void onSuccess(Response<String> response) {
            hideDialog();
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            // Code 200 shows a confirmation whose button sets result 1 and closes the page.
            if (res.getCode() == 200) {
                new MaterialDialog.Builder(ResidentReportDetailActivity.this)
                        .title("提示")
                        .contentColorRes(R.color.black)
                        .content("审核结果已提交成功！")
                        .canceledOnTouchOutside(false)
                        .cancelable(false)
                        .positiveColorRes(R.color.main_color)
                        .positiveText("返回上一页面")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                setResult(1);
                                finish();
                            }
                        })
                        .show();
            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                DialogUtil.show(ResidentReportDetailActivity.this, res.getMessage(), null);
            }
        }
    }
}
