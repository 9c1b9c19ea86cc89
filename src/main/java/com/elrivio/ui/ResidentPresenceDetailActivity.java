/*
 * Shows one presence report, fetched by its report id, and lets the user audit it: confirm the
 * arrival, mark it invalid, or switch a confirmed report to invalid. onCreate reads the
 * "report_id" extra, binds the views and fires the detail request. MyStringCallBack parses the
 * outer response, then the data object, and hands the result to setData. setData stores the
 * service name, mobile and report status in fields that the click handlers and the invalid dialog
 * read later, so those actions depend on the detail having loaded. Each submission callback shows
 * a blocking progress dialog, and on code 200 sets result 1 and finishes once the user
 * acknowledges.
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
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.MyPresenceDetailResData;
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

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ResidentPresenceDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.layout_name_mobile)
    FlexboxLayout layoutNameMobile;
    @BindView(R.id.img_tel)
    ImageView imgTel;

    @BindView(R.id.tv_report_prop)
    TextView tvReportProp;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.tv_presence)
    TextView tvPresence;
    @BindView(R.id.tv_report_count)
    TextView tvReportCount;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.layout_confirm)
    LinearLayout layoutConfirm;
    @BindView(R.id.layout_apply)
    LinearLayout layoutApply;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.mark5)
    TextView mark5;

    @BindView(R.id.tv_status)
    TextView tvStatus;//审核人员
    @BindView(R.id.tv_reason)
    TextView tvReason;//无效理由


    /**
     * reportId is set in onCreate and the other three only in setData. Until the detail request
     * succeeds they stay null, which is why the phone icon checks both contact fields. It is also
     * why the invalid dialog treats a null reportStatus like any status other than "1".
     */
    private String reportId, reportStatus, serviceName, serviceMobile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_presence_detail);
        ButterKnife.bind(this);
        // Callers must supply "report_id". initData splices it into the path with String.replace,
        // which throws NullPointerException when the replacement is null.
        reportId = getIntent().getStringExtra("report_id");
        initStatusBarAndToolbar();
        initData();
    }

    private void initStatusBarAndToolbar() {
        // The status bar takes the toolbar red with light icons, and fitsSystemWindows keeps the
        // content below it.
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_red).statusBarDarkFont(false).fitsSystemWindows(true).init();
        toolbar.setTitle("到场详情");
        toolbar.setAlpha(1f);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initData() {
        // The literal "reportId" segment is replaced by the id, so id 57 gives
        // /v2/report/signDetail/57; the response is handled by MyStringCallBack.
        KeyListUtil.get(this, "/v2/report/signDetail/reportId".replace("reportId", reportId), new MyStringCallBack());
    }

    /**
     * One handler serves three views, and the binding class routes each of their clicks here
     * through a debouncing listener.
     */
    @OnClick({R.id.btn_confirm, R.id.btn_invalid, R.id.img_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm: {
                // Confirming asks first, and only the positive button submits status "1" with an
                // empty reason.
                new MaterialDialog.Builder(this).title("提示").contentColorRes(R.color.black).content("确认" + serviceName + "已到场？")
                        .canceledOnTouchOutside(false).cancelable(false)
                        .positiveColorRes(R.color.main_color).positiveText("确认提交")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                apply("1", "");
                            }
                        }).negativeColorRes(R.color.black).negativeText("取消").show();
                break;
            }
            case R.id.btn_invalid: {
                showValidDialog();
                break;
            }
            case R.id.img_tel: {
                // Both values come from setData, so a tap before the detail has loaded does
                // nothing.
                if (serviceName != null && serviceMobile != null) {
                    FangDetailUtil.tel(this,serviceName, serviceMobile);
                }
                break;
            }
        }
    }

    /**
     * 提交审核
     *
     * @param status  审核结果:1已到场,2到场无效
     * @param disable 无效理由
     */
    private void apply(String status, String disable) {
        // Both values are sent as request parameters next to the id in the path; for a
        // confirmation disable is the empty string.
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("disable", disable);
        KeyListUtil.get(this, "/v2/report/signAudit/reportId".replace("reportId", reportId), map, new ApplyStringCallBack());
    }

    /**
     * A new instance is passed for each submission, so its dialog field belongs to that one
     * request. onStart shows a non-cancelable progress dialog, which onError and onSuccess dismiss
     * before reporting the outcome.
     */
    private class ApplyStringCallBack extends StringCallback {
        private MaterialDialog dialog;

        private void showDialog() {
            dialog = new MaterialDialog.Builder(ResidentPresenceDetailActivity.this).contentColorRes(R.color.black)
                    .content("正在提交，请稍后...").canceledOnTouchOutside(false).cancelable(false).progress(true, -1).build();
            dialog.show();
        }

        private void hideDialog() {
            // The dialog is only created in onStart, so the guard avoids dismissing one that was
            // never built.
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
            ToastUtil.showCenterLongToast(ResidentPresenceDetailActivity.this, "提交失败，请检查您的网络！");
        }

        @Override
        public void onSuccess(Response<String> response) {
            hideDialog();
            LogUtil.j(response.body());
            // Only the outer envelope is parsed, and code 200 means success. Any other code except
            // CODE_UNLOGIN shows the server message, while CODE_UNLOGIN shows nothing here.
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                new MaterialDialog.Builder(ResidentPresenceDetailActivity.this).title("提示").contentColorRes(R.color.black).content("审核结果已提交成功！")
                        .canceledOnTouchOutside(false).cancelable(false)
                        .positiveColorRes(R.color.main_color).positiveText("返回上一页面")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Result code 1 tells the calling screen the report changed. The
                                // screen finishes only from this button, because the dialog cannot
                                // be cancelled.
                                setResult(1);
                                finish();
                            }
                        }).show();
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                DialogUtil.show(ResidentPresenceDetailActivity.this, baseRes.getMessage(), null);
            }
        }
    }

    /**
     * 弹出无效管理dialog
     */
    private void showValidDialog() {
        // The layout is inflated against the decor view with attachToRoot false, so its layout
        // params resolve without it being added there. Each call builds a fresh view and EditText.
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_report_et, (ViewGroup) getWindow().getDecorView(), false);
        EditText etInfo = customView.findViewById(R.id.et_info);
        etInfo.setHint("请输入到场无效原因");
        new MaterialDialog.Builder(ResidentPresenceDetailActivity.this).backgroundColorRes(R.color.dialog_transparent)
                .canceledOnTouchOutside(false).cancelable(false).title("到场无效原因")
                .positiveColorRes(R.color.item_price_color).positiveText("确认提交")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Empty or whitespace-only input shows a toast and builds a brand new
                        // dialog by calling this method again, so the typed text is not carried
                        // over.
                        if (TextUtils.isEmpty(etInfo.getText().toString().trim())) {
                            ToastUtil.showCenterLongToast(ResidentPresenceDetailActivity.this, "请填写到场无效原因");
                            showValidDialog();
                            return;
                        }
                        // A report already confirmed ("1") goes through the update endpoint. A
                        // pending one, or one with any other status, is audited with status "2"
                        // and the trimmed reason.
                        if ("1".equals(reportStatus)) {
                            modifyInvalid(etInfo.getText().toString().trim());
                        } else {
                            apply("2", etInfo.getText().toString().trim());
                        }
                    }
                }).negativeColorRes(R.color.black).negativeText("取消").customView(customView, false).build().show();
    }

    /**
     * 修改无效
     */
    private void modifyInvalid(String invalidReason) {
        // Unlike apply, this posts a JSON body that carries the id itself, with keys id, status
        // fixed at "2", and disable holding the reason.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", reportId);
        jsonObject.put("status", "2");
        jsonObject.put("disable", invalidReason);
        OkGoUtil.post(this, "/v2/report/signUpdate", jsonObject.toJSONString()).execute(new ModifyStringCallBack());
    }

    /**
     * Follows the same dialog and result flow as ApplyStringCallBack; only the success message
     * differs.
     */
    private class ModifyStringCallBack extends StringCallback {
        private MaterialDialog dialog;

        private void showDialog() {
            dialog = new MaterialDialog.Builder(ResidentPresenceDetailActivity.this).contentColorRes(R.color.black)
                    .content("正在提交，请稍后...").canceledOnTouchOutside(false).cancelable(false).progress(true, -1).build();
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
            ToastUtil.showCenterLongToast(ResidentPresenceDetailActivity.this, "提交失败，请检查您的网络！");
        }

        @Override
        public void onSuccess(Response<String> response) {
            hideDialog();
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                new MaterialDialog.Builder(ResidentPresenceDetailActivity.this).title("提示").contentColorRes(R.color.black)
                        .content("设置无效已提交成功！").canceledOnTouchOutside(false).cancelable(false)
                        .positiveColorRes(R.color.main_color).positiveText("返回上一页面")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                setResult(1);
                                finish();
                            }
                        }).show();
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                DialogUtil.show(ResidentPresenceDetailActivity.this, baseRes.getMessage(), null);
            }
        }
    }

    /**
     * Loading the detail shows no progress dialog, and a non-200 code is silently ignored, leaving
     * the fields and views unchanged.
     */
    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(ResidentPresenceDetailActivity.this, "查询详情失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            //解析外层
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                // The data field is cast straight to a JSONObject, then serialised again and
                // parsed into the detail type.
                JSONObject jsonObject = (JSONObject) baseRes.getData();
                //解析明细
                MyPresenceDetailResData itemData = JSON.parseObject(jsonObject.toJSONString(), MyPresenceDetailResData.class);
                setData(itemData);
            }
        }
    }

    /**
     * Runs on each successful load. The status decides which button layout, toolbar menu, time
     * label and reason line appear.
     */
    private void setData(MyPresenceDetailResData data) {
        serviceName = data.getName();
        name.setText(serviceName);
        serviceMobile = data.getPhone();
        // The view bound as sex receives the phone and the one bound as tel receives the branch.
        // serviceName and serviceMobile are kept for the confirm prompt and the call icon.
        sex.setText(serviceMobile);
        tel.setText(data.getBranch());
        imgTel.setVisibility(View.VISIBLE);
        TextViewMark.addView(this, layoutNameMobile, data.getClient_list());
        reportStatus = data.getStatus();
        if ("0".equals(reportStatus)) {//待审核,审核按钮
            mark5.setText("预计到场：");
            layoutApply.setVisibility(View.VISIBLE);
            // Timestamps arrive as seconds, so they are multiplied by 1000 for Date; "1700000000"
            // becomes 1700000000000 ms. Long.valueOf throws on a non-numeric string.
            tvPresence.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data.getSign_time()) * 1000), "yyyy-MM-dd HH:mm"));
        } else if ("1".equals(reportStatus)) {//审核通过,无效按钮或者审核结果
            mark5.setText("到场时间：");
            layoutConfirm.setVisibility(View.VISIBLE);
            // An empty affirm_time leaves the presence time text as the layout has it.
            if(!data.getAffirm_time().equals("")) {
                tvPresence.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data.getAffirm_time()) * 1000), "yyyy-MM-dd HH:mm"));
            }
            tvStatus.setText("审核人员：" + data.getAudit_name());
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_pass_tv));
            // Only confirmed reports get this menu. Picking its single action-sheet item opens the
            // same invalid dialog, which routes to modifyInvalid because reportStatus is "1".
            toolbar.inflateMenu(R.menu.menu_setting_invalid);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    new ActionSheet.Builder(ResidentPresenceDetailActivity.this).addItem(new ActionSheet.ASItem("设置无效")).setCancelText("取消")
                            .setItemSelectedListener((actionSheet, item1, buttonIndex) -> showValidDialog()).show();
                    return true;
                }
            });
        } else {    //无效
            layoutConfirm.setVisibility(View.VISIBLE);
            if(!data.getAffirm_time().equals("")) {
                tvPresence.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data.getAffirm_time()) * 1000), "yyyy-MM-dd HH:mm"));
            }
            LogUtil.e("tag", "无效审核人员" + data.getAudit_name());
            tvStatus.setText("审核人员：" + data.getAudit_name());
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_pass_tv));
            tvReason.setText("无效理由：" + data.getDisable());
            tvReason.setTextColor(ContextCompat.getColor(this, R.color.report_fail_tv));
            tvReason.setVisibility(View.VISIBLE);
        }
        // is_encore "0" marks a first report and "1" a return visit. Any other value sets only the
        // text, keeping the default colour and background.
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
        // The submission time uses the same seconds-to-milliseconds scaling.
        tvReportTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data.getAdd_time()) * 1000), "yyyy-MM-dd HH:mm"));
        // An empty remark shows a placeholder rather than a blank line.
        if(data.getRemark().equals("")) {
            tvRemark.setText("无");
        }else {
            tvRemark.setText(data.getRemark());
        }
    }

}
