/*
 * Shows one viewing report, fetched by the id passed in the intent, and lets the reviewer approve
 * or reject a pending report or mark an approved one as not passed. onCreate binds the views, sets
 * up the toolbar and the image grid, then requests the details; MyStringCallBack parses the reply
 * and setData fills the views and picks a layout from the status. The buttons and the toolbar menu
 * lead to apply, an audit request, or to modifyInvalid, a JSON POST. Their callbacks show a
 * progress dialog while sending and, on success, a dialog that sets result 1 and finishes.
 * reportId, reportStatus, the service contact and the images list are shared between these steps.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.MyWatchDetailResData;
import com.elrivio.ui.adapter.WatchImagesAdapter;
import com.elrivio.util.DialogUtil;
import com.elrivio.util.FangDetailUtil;
import com.elrivio.util.ImagePreviewUtil;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResidentWatchDetailActivity extends BaseActivity {
    /**
     * Read from the "report_id" extra in onCreate and placed into every request path, so it must
     * be set before initData, apply or modifyInvalid run.
     */
    private String reportId;

    /**
     * Both stay null until the details load; the phone-icon click checks them before dialing.
     */
    private String serviceName;
    private String serviceMobile;
    private WatchImagesAdapter imagesAdapter;

    /**
     * Set only by setData. showValidDialog reads it to choose between the invalidate endpoint
     * (status "1") and the audit endpoint (anything else).
     */
    private String reportStatus;

    /**
     * Backs the full-screen preview; the adapter is first built on this same list.
     */
    private List<String> images = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.img_tel)
    ImageView imgTel;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.tv_report_count)
    TextView tvReportCount;
    @BindView(R.id.tv_report_prop)
    TextView tvReportProp;
    @BindView(R.id.layout_name_mobile)
    FlexboxLayout layoutNameMobile;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.tv_presence)
    TextView tvPresence;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R.id.tv_audit_time)
    TextView tvAuditTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.layout_apply)
    LinearLayout layoutApply;
    @BindView(R.id.mark6)
    TextView mark6;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_watch_detail);
        // Must come before any use of the @BindView fields below.
        ButterKnife.bind(this);

        reportId = getIntent().getStringExtra("report_id");

        initStatusBarAndToolbar();
        // The grid and its adapter have to exist before initData, because the response callback
        // calls imagesAdapter.setNewData.
        initGridImage();//初始化图片
        initData();
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_red)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();

        toolbar.setTitle("带看详情");
        toolbar.setAlpha(1.0f);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initGridImage() {
        // Four thumbnails per row.
        rvPics.setLayoutManager(new GridLayoutManager(this, 4));
        imagesAdapter = new WatchImagesAdapter(R.layout.item_grid_image, images);
        rvPics.setAdapter(imagesAdapter);
        imagesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //查看大图
                if (images.size() != 0) {
                    ImagePreviewUtil.init(ResidentWatchDetailActivity.this, position, images);
                }
            }
        });
    }

    private void initData() {
        //请求数据接口
        KeyListUtil.get(this, "/v2/report/lookDetail/reportId".replace("reportId", reportId),
                new MyStringCallBack());
    }

    private void setData(MyWatchDetailResData resData) {
        serviceName = resData.getName();
        name.setText(serviceName);
        serviceMobile = resData.getPhone();
        // The phone is kept for the call icon and displayed in the view bound as sex; the branch
        // goes into tel.
        sex.setText(serviceMobile);
        tel.setText(resData.getBranch());
        // The call icon appears only once the contact data is present.
        imgTel.setVisibility(View.VISIBLE);

        // is_encore "0" gets the first-report label and style, "1" the return-visit one. Any other
        // value gets an unknown-status text and keeps the layout's default colors.
        if (resData.getIs_encore().equals("0")) {
            tvReportCount.setText("首次报备");
            tvReportCount.setTextColor(ContextCompat.getColor(this, R.color.report_first));
            tvReportCount.setBackgroundResource(R.drawable.report_first);
        } else if (resData.getIs_encore().equals("1")) {
            tvReportCount.setText("返场报备");
            tvReportCount.setTextColor(ContextCompat.getColor(this, R.color.report_again));
            tvReportCount.setBackgroundResource(R.drawable.report_again);
        } else {
            tvReportCount.setText("状态未知");
        }


        tvReportProp.setText(resData.getTitle());

        // Renders the client list as tag views inside the flexbox.
        TextViewMark.addView(this, layoutNameMobile, resData.getClient_list());

        // The server sends Unix seconds, so each value is multiplied by 1000 for Date, e.g.
        // 1600000000 becomes 1600000000000 ms.
        tvReportTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(resData.getReport_time()) * 1000), "yyyy-MM-dd HH:mm"));
        tvPresence.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(resData.getSign_time()) * 1000), "yyyy-MM-dd HH:mm"));
        // An empty remark is shown as the placeholder "无" instead of a blank.
        if (resData.getRemark().equals("")) {
            tvRemark.setText("无");
        } else {
            tvRemark.setText(resData.getRemark());
        }

        // A null or empty file list leaves the grid empty. Otherwise the paths go both into
        // images, for preview, and into the adapter, for display.
        List<String> filelist = resData.getFile();
        if (filelist != null && filelist.size() != 0) {
            images.addAll(filelist);
            imagesAdapter.setNewData(filelist);
        }

        // An empty audit time leaves the view with its layout text; only a non-empty value is
        // parsed.
        if (!resData.getAudit_time().equals("")) {
            tvAuditTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(resData.getAudit_time()) * 1000), "yyyy-MM-dd HH:mm"));
        }

        reportStatus = resData.getStatus();
        // Status "0", pending: this is the only branch that shows the apply layout with the pass
        // and reject buttons.
        if ("0".equals(reportStatus)) {
            tvStatus.setText("待审核");
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_review_tv));
            tvStatus.setBackgroundResource(R.drawable.report_review);

            layoutApply.setVisibility(View.VISIBLE);
        } else if ("1".equals(reportStatus)) {
            tvStatus.setText("审核人员：" + resData.getAudit_name());
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_pass_tv));

            imgStatus.setVisibility(View.VISIBLE);
            imgStatus.setImageResource(R.mipmap.report_pass);

            mark6.setVisibility(View.VISIBLE);
            // The period runs from the audit time to protect_time_end, with dates only. If either
            // value is empty the text is not set, but the view is still made visible.
            if (!(resData.getAudit_time().equals("")) && !(resData.getProtect_time_end().equals(""))) {
                tvEndTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(resData.getAudit_time()) * 1000), "yyyy/MM/dd")
                        + " - " + TimeFormatUtil.getDate(new Date(Long.valueOf(resData.getProtect_time_end()) * 1000), "yyyy/MM/dd"));
            }
            tvEndTime.setVisibility(View.VISIBLE);
            //右上角添加设为无效
            toolbar.inflateMenu(R.menu.menu_setting_invalid);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // An action sheet with a single item; choosing it opens the same reason dialog
                    // used for rejection.
                    new ActionSheet.Builder(ResidentWatchDetailActivity.this)
                            .addItem(new ActionSheet.ASItem("设置不通过"))
                            .setCancelText("取消")
                            .setItemSelectedListener((actionSheet, index, item1) -> showValidDialog())
                            .show();
                    return true;
                }
            });

        } else if ("2".equals(reportStatus)) {
            tvStatus.setText("审核人员：" + resData.getAudit_name());
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_pass_tv));

            tvReason.setText("不通过理由：" + resData.getDisable());
            tvReason.setTextColor(ContextCompat.getColor(this, R.color.report_fail_tv));
            tvReason.setVisibility(View.VISIBLE);

            imgStatus.setVisibility(View.VISIBLE);
            imgStatus.setImageResource(R.mipmap.report_ignore);

        } else {
            // Any other status falls back to the pending styling, without the apply buttons.
            tvStatus.setText("状态未知");
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_review_tv));
            tvStatus.setBackgroundResource(R.drawable.report_review);
        }
    }

    /**
     * One handler for the call icon and the two audit buttons, dispatched by view id.
     */
    @OnClick({R.id.img_tel, R.id.btn_invalid, R.id.btn_valid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_tel:
                // Ignores the tap until the details have loaded.
                if (serviceName != null && serviceMobile != null) {
                    FangDetailUtil.tel(this, serviceName, serviceMobile);
                }
                break;
            case R.id.btn_invalid:
                //设置不通过弹框
                showValidDialog();
                break;
            // Approval asks for confirmation in a dialog that cannot be dismissed by tapping
            // outside or pressing back, then sends status "1" with an empty reason.
            case R.id.btn_valid:
                //确认提交弹框
                new MaterialDialog.Builder(this)
                        .title("提示")
                        .contentColorRes(R.color.black)
                        .content("确认该带看信息通过？")
                        .canceledOnTouchOutside(false)
                        .cancelable(false)
                        .positiveColorRes(R.color.main_color)
                        .positiveText("确认提交")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                apply("1", "");
                            }
                        })
                        .negativeColorRes(R.color.black)
                        .negativeText("取消")
                        .show();
                break;

        }
    }

    /**
     * Builds a fresh dialog with a text field for the reason. On submit, an empty trimmed reason
     * shows a toast and opens a new copy of the dialog with a new empty field. A non-empty reason
     * goes to modifyInvalid when the report is approved, or to apply("2", ...) otherwise, so the
     * same dialog serves both rejecting a pending report and invalidating an approved one.
     */
    private void showValidDialog() {
        //自定义视图
        View validView = LayoutInflater.from(ResidentWatchDetailActivity.this)
                .inflate(R.layout.dialog_report_et, (ViewGroup) getWindow().getDecorView(), false);
        final EditText etInfo = validView.findViewById(R.id.et_info);
        etInfo.setHint("请填写带看不通过原因");

        //设置对话框各种参数
        MaterialDialog.Builder validDialogBuilder = new MaterialDialog.Builder(ResidentWatchDetailActivity.this)
                .backgroundColorRes(R.color.dialog_transparent)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .title("带看不通过原因")
                .positiveColorRes(R.color.item_price_color)
                .positiveText("确认提交")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (TextUtils.isEmpty(etInfo.getText().toString().trim())) {
                            ToastUtil.showCenterLongToast(ResidentWatchDetailActivity.this, "请填写带看不通过原因");
                            showValidDialog();
                        } else {
                            if ("1".equals(reportStatus)) {
                                //请求设为无效的接口
                                modifyInvalid(etInfo.getText().toString().trim());
                            } else {
                                //请求审核接口
                                apply("2", etInfo.getText().toString().trim());
                            }
                        }
                    }
                })
                .negativeColorRes(R.color.black)
                .negativeText("取消")
                .customView(validView, false);
        //展示弹框
        validDialogBuilder.build().show();
    }

    /**
     * Sends the audit decision, "1" for pass or "2" for fail, with the reason as "supplement".
     * ApplyStringCallBack handles the reply.
     */
    private void apply(String status, String reason) {
        //请求接口
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);//状态1：通过 2：不通过
        map.put("supplement", reason);
        KeyListUtil.get(this, "/v2/report/lookAudit/reportId".replace("reportId", reportId),
                map, new ApplyStringCallBack());
    }

    /**
     * Marks an approved report as not passed by posting a JSON body with the id, status "2" and
     * the reason under "disable". ModifyStringCallBack handles the reply.
     */
    private void modifyInvalid(String reason) {
        JSONObject object = new JSONObject();
        object.put("id", reportId);
        object.put("status", "2");
        object.put("disable", reason);//失效原因
        OkGoUtil.post(ResidentWatchDetailActivity.this,
                "/v2/report/lookUpdate", object.toJSONString())
                .execute(new ModifyStringCallBack());
    }

    /**
     * Handles the detail request. A network error shows a short toast; a reply with code 200 has
     * its data object serialized back to JSON and parsed into MyWatchDetailResData for setData.
     * Any other code leaves the screen unfilled and shows nothing.
     */
    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(ResidentWatchDetailActivity.this, "查询详情失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            //解析数据
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                MyWatchDetailResData watchResData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), MyWatchDetailResData.class);
                setData(watchResData);
            }
        }
    }

    /**
     * Callback for the audit request. onStart opens a non-cancelable progress dialog, and both
     * onError and onSuccess close it first.
     */
    private class ApplyStringCallBack extends StringCallback {
        /**
         * Belongs to this callback instance, so each request tracks its own progress dialog.
         */
        private MaterialDialog dialog;

        private void showDialog() {
            dialog = new MaterialDialog.Builder(ResidentWatchDetailActivity.this)
                    .contentColorRes(R.color.black)
                    .content("正在提交，请稍后...")
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .progress(true, -1)
                    .build();
            dialog.show();
        }

        private void hideDialog() {
            // Null check covers replies that arrive without onStart having opened the dialog.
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
            ToastUtil.showCenterLongToast(ResidentWatchDetailActivity.this, "提交失败，请检查您的网络！");
        }

        @Override
        public void onSuccess(Response<String> response) {
            hideDialog();
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // Only code 200 counts as success. Its dialog's single button returns result 1 to the
            // caller and closes this screen.
            if (baseRes.getCode() == 200) {
                new MaterialDialog.Builder(ResidentWatchDetailActivity.this)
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
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                DialogUtil.show(ResidentWatchDetailActivity.this, baseRes.getMessage(), null);
            }

        }
    }

    /**
     * Callback for the invalidate request. It follows the same steps as ApplyStringCallBack
     * (progress dialog in onStart, dismissed on error or success, result 1 and finish on code
     * 200), and only the success text differs.
     */
    private class ModifyStringCallBack extends StringCallback {
        private MaterialDialog dialog;

        private void showDialog() {
            dialog = new MaterialDialog.Builder(ResidentWatchDetailActivity.this)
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
            ToastUtil.showCenterLongToast(ResidentWatchDetailActivity.this, "提交失败，请检查您的网络！");
        }

        @Override
        public void onSuccess(Response<String> response) {
            hideDialog();
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // Success again requires code 200; other codes, except CODE_UNLOGIN, show the server
            // message.
            if (baseRes.getCode() == 200) {
                new MaterialDialog.Builder(ResidentWatchDetailActivity.this)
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
                                // Result 1 matches the audit path, so the caller cannot tell which
                                // action completed.
                                setResult(1);
                                finish();
                            }
                        })
                        .show();
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                DialogUtil.show(ResidentWatchDetailActivity.this, baseRes.getMessage(), null);
            }

        }
    }
}
