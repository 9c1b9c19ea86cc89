/*
 * Shows one deal report's detail and lets the user approve it with a deal date or mark it invalid
 * with a reason. onCreate reads the "report_id" extra and requests the detail; MyStringCallBack
 * hands the parsed data to setData. setData fills the views and stores the contact, the status and
 * the picture list. The status decides which controls appear and which request an invalid reason
 * is sent through. Pending reports go through apply with ApplyStringCallBack; approved ones go
 * through modifyInvalid with ModifyStringCallBack, and both close the screen with result 1 on
 * success.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.MyDealDetailResData;
import com.elrivio.ui.adapter.WatchImagesAdapter;
import com.elrivio.util.DatePickUtil;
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the date picker's listener so that a date chosen from DatePickUtil arrives in
 * onDatePicked on this activity.
 */
public class ResidentDealDetailActivity extends BaseActivity implements DatePicker.OnYearMonthDayPickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.name)
    TextView name;
    /**
     * Despite its id, setData writes the contact phone number into this view.
     */
    @BindView(R.id.sex)
    TextView sex;
    /**
     * Despite its id, setData writes the branch into this view.
     */
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.img_tel)
    ImageView imgTel;
    @BindView(R.id.tv_report_count)
    TextView tvReportCount;
    @BindView(R.id.tv_report_prop)
    TextView tvReportProp;
    /**
     * Container that TextViewMark fills with one entry per item of the report's client list.
     */
    @BindView(R.id.layout_name_mobile)
    FlexboxLayout layoutNameMobile;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.tv_presence)
    TextView tvPresence;
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R.id.layout_apply)
    LinearLayout layoutApply;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_audit_time)
    TextView tvAuditTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.layout_deal_time_choice)
    RelativeLayout layoutDealTimeChoice;
    @BindView(R.id.mark6)
    TextView mark6;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;

    @BindView(R.id.tv_deal_time_choice)
    TextView tvDealTimeChoice;

    private WatchImagesAdapter imagesAdapter;

    /**
     * The same list object is given to the adapter and read by the preview click handler; setData
     * appends the server's file URLs to it.
     */
    private List<String> images = new ArrayList<>();

    /**
     * Taken from the launching intent before initData runs; it is substituted into both request
     * URLs and sent as "id" by modifyInvalid.
     */
    private String reportId;
    /**
     * Null until the detail response arrives, so the phone icon does nothing before setData has
     * run.
     */
    private String serviceName;
    private String serviceMobile;
    /**
     * Status string from the server; "1" means approved, "0" pending, anything else rejected, and
     * it picks the submission path for an invalid reason.
     */
    private String reportStatus;

    private Calendar calendar;
    private int selectYear;
    private int selectMonth;
    private int selectDay;
    /**
     * Stays null until a date is picked, and apply refuses an approval while it is null.
     */
    private String selectTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_deal_detail);
        // Views must be bound before the init methods below touch the toolbar and RecyclerView.
        ButterKnife.bind(this);
        // Read before initData, which builds the request URL from it.
        reportId = getIntent().getStringExtra("report_id");
        initStatusBarAndToolbar();
        initGridImage();
        initData();
        initCalendar();
    }

    private void initCalendar() {
        calendar = Calendar.getInstance();
        selectYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to match the 1-based month the picker uses.
        selectMonth = calendar.get(Calendar.MONTH) + 1;
        selectDay = calendar.get(Calendar.DAY_OF_MONTH);
    }


    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_red).statusBarDarkFont(false).fitsSystemWindows(true).init();
        toolbar.setTitle("成交详情");
        toolbar.setAlpha(1);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initGridImage() {
        // Pictures are laid out four per row.
        rvPics.setLayoutManager(new GridLayoutManager(this, 4));
        imagesAdapter = new WatchImagesAdapter(R.layout.item_grid_image, images);
        rvPics.setAdapter(imagesAdapter);
        imagesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Preview opens only once setData has put URLs into the list.
                if (images.size() != 0) {
                    ImagePreviewUtil.init(ResidentDealDetailActivity.this, position, images);
                }
            }
        });
    }


    private void initData() {
        // The placeholder word in the path is replaced by the id, so id "42" gives
        // "/v2/report/succeedDetail/42".
        String url = "/v2/report/succeedDetail/reportId".replace("reportId", reportId);
        KeyListUtil.get(this, url, new MyStringCallBack());
    }

    @OnClick({R.id.btn_invalid, R.id.img_tel, R.id.btn_confirm, R.id.layout_deal_time_choice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_invalid:
                showValidDialog();

                break;
            case R.id.img_tel:
                if (serviceName != null && serviceMobile != null) {
                    FangDetailUtil.tel(this, serviceName, serviceMobile);
                }
                break;
            case R.id.btn_confirm:
                // Approval: status "1" with an empty reason, which makes apply require a picked
                // deal date.
                apply("1","");
                break;
            case R.id.layout_deal_time_choice:
                // The picker opens on the last chosen date, or today if none has been picked yet.
                DatePickUtil.selectDealDatePicker(this, calendar, selectYear, selectMonth, selectDay, this);
                break;
            default:
                break;
        }
    }

    /**
     * @param check 0 审核中 1 审核通过 2 审核不通过
     */
    private void apply(String check,String disable) {
        if(TextUtils.isEmpty(disable) && selectTime==null){
            ToastUtil.showCenterShortToast(this, "请先选择成交日期");
            return;
        }

        String url = "/v2/report/succeedAudit/reportId".replace("reportId", reportId);
        Map<String, Object> map = new HashMap<>();
        if(TextUtils.isEmpty(disable)){
            map.put("affirm_time", selectTime);
        }
        map.put("status", check);
        map.put("disable",disable);
        KeyListUtil.get(this, url, map, new ApplyStringCallBack());
    }

    /**
     * Builds a non-cancelable dialog around an inflated text field for the invalid reason; each
     * call inflates a fresh view, so earlier text is not kept.
     */
    private void showValidDialog() {
        View reportView = LayoutInflater.from(this).inflate(R.layout.dialog_report_et, (ViewGroup) getWindow().getDecorView(), false);
        final EditText etInfo = reportView.findViewById(R.id.et_info);
        etInfo.setHint("请输入成交无效原因");
        new MaterialDialog.Builder(this)
                .backgroundColorRes(R.color.dialog_transparent)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .title("成交无效原因")
                .positiveColorRes(R.color.item_price_color)
                .positiveText("确认提交")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // A blank or whitespace-only reason shows a toast and opens a new dialog,
                        // so the user cannot submit without text.
                        if (TextUtils.isEmpty(etInfo.getText().toString().trim())) {
                            ToastUtil.showCenterLongToast(ResidentDealDetailActivity.this, "请填写成交无效原因");
                            showValidDialog();
                        }else {
                            // Approved reports are changed through the update endpoint; pending
                            // ones are audited as status "2" with the reason.
                            if("1".equals(reportStatus)){
                                modifyInvalid(etInfo.getText().toString().trim());
                            }else {
                                apply("2",etInfo.getText().toString().trim());
                            }
                        }
                    }
                }).negativeColorRes(R.color.black).negativeText("取消").customView(reportView, false).build().show();
    }

    /**
     * Posts a JSON body of id, status "2" and the reason to the update endpoint, while
     * ModifyStringCallBack shows progress and handles the reply.
     */
    private void modifyInvalid(String disable) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", reportId);
        jsonObject.put("status", "2");
        jsonObject.put("disable", disable);
        OkGoUtil.post(this, "/v2/report/succeedUpdate", jsonObject.toJSONString()).execute(new ModifyStringCallBack());
    }

    @Override
    public void onDatePicked(String year, String month, String day) {
        // The picker delivers strings; they are parsed and remembered so the next picker opens on
        // this date.
        selectYear = Integer.valueOf(year);
        selectMonth = Integer.valueOf(month);
        selectDay = Integer.valueOf(day);
        // Parts are joined without zero padding, so year Y, month 3, day 9 becomes "Y-3-9".
        selectTime = selectYear + "-" + selectMonth + "-" + selectDay;
        tvDealTimeChoice.setText(selectTime);
    }

    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(ResidentDealDetailActivity.this, "查询详情失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // Only code 200 fills the screen; any other code leaves the views empty with no
            // message.
            if (baseRes.getCode() == 200) {
                // The data field arrives as a generic JSON object and is re-serialized to bind it
                // to MyDealDetailResData.
                JSONObject jsonObject = (JSONObject) baseRes.getData();
                MyDealDetailResData resData = JSON.parseObject(jsonObject.toJSONString(), MyDealDetailResData.class);
                setData(resData);
            }
        }
    }


    /**
     * Copies the detail into the views and sets the state that clicks depend on: the contact
     * fields, the picture list and reportStatus.
     */
    private void setData(MyDealDetailResData resData) {
        serviceName = resData.getName();
        name.setText(serviceName);
        serviceMobile = resData.getPhone();
        sex.setText(serviceMobile);
        tel.setText(resData.getBranch());
        imgTel.setVisibility(View.VISIBLE);
        // is_encore "0" marks a first report and "1" a return visit, each with its own colour and
        // background; other values show a plain unknown label.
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
        TextViewMark.addView(this, layoutNameMobile, resData.getClient_list());
        // Server times are Unix seconds, so they are multiplied by 1000 for Date; "1000" becomes
        // 1,000,000 ms.
        tvReportTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(resData.getReport_time()) * 1000), "yyyy-MM-dd HH:mm"));
        // Sign time is optional; when it is empty the presence view keeps its layout text.
        if (!TextUtils.isEmpty(resData.getSign_time())) {
            tvPresence.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(resData.getSign_time()) * 1000), "yyyy-MM-dd HH:mm"));
        }

        if (resData.getRemark().equals("")) {
            tvRemark.setText("无");
        } else {
            tvRemark.setText(resData.getRemark());
        }

        List<String> strings = resData.getFile();
        if (strings != null && strings.size() != 0) {
            // The URLs go both into the shared list used for preview and into the adapter for
            // display.
            images.addAll(strings);
            imagesAdapter.setNewData(strings);
        }
        if (!resData.getAudit_time().equals("")) {
            tvAuditTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(resData.getAudit_time()) * 1000), "yyyy-MM-dd HH:mm"));
        }
        // Stored for showValidDialog, which runs later, after user input.
        reportStatus = resData.getStatus();

        // Approved: shows the auditor, the confirmed deal date if present, and a badge. The only
        // way to mark the report invalid is the toolbar menu, which opens an action sheet and then
        // the reason dialog.
        if ("1".equals(reportStatus)) {
            tvStatus.setText("审核人员：" + resData.getAudit_name());
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_pass_tv));
            if (!TextUtils.isEmpty(resData.getAffirm_time())) {
                tvDealTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(resData.getAffirm_time()) * 1000), "yyyy-MM-dd"));
                tvDealTime.setVisibility(View.VISIBLE);
            }

            mark6.setVisibility(View.VISIBLE);
            imgStatus.setVisibility(View.VISIBLE);
            imgStatus.setImageResource(R.mipmap.report_deal);
            toolbar.inflateMenu(R.menu.menu_setting_invalid);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    new ActionSheet.Builder(ResidentDealDetailActivity.this)
                            .addItem(new ActionSheet.ASItem("设置无效"))
                            .setCancelText("取消")
                            .setItemSelectedListener((sheet, position, selectedItem) -> showValidDialog())
                            .show();

                    return true;
                }
            });
        } else if ("0".equals(reportStatus)) {
            // 待审核
            layoutDealTimeChoice.setVisibility(View.VISIBLE);
            layoutApply.setVisibility(View.VISIBLE);


            tvStatus.setText("待审核");
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_review_tv));
            tvStatus.setBackgroundResource(R.drawable.report_review);
        } else {
            //不通过
            tvStatus.setText("审核人员：" + resData.getAudit_name());
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_pass_tv));
            if (!TextUtils.isEmpty(resData.getAffirm_time())) {
                tvDealTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(resData.getAffirm_time()) * 1000), "yyyy-MM-dd"));
                tvDealTime.setVisibility(View.VISIBLE);
            }
            mark6.setVisibility(View.VISIBLE);
            tvReason.setText("无效理由：" + resData.getDisable());
            tvReason.setTextColor(ContextCompat.getColor(this, R.color.report_fail_tv));
            tvReason.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Handles the reply to apply: on success a dialog shows the server message and its button sets
     * result 1 and closes the screen.
     */
    private class ApplyStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(ResidentDealDetailActivity.this, "提交失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                DialogUtil.show(ResidentDealDetailActivity.this, baseRes.getMessage(), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        setResult(1);
                        finish();
                    }
                });
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                DialogUtil.show(ResidentDealDetailActivity.this, baseRes.getMessage(), null);
            }
        }
    }


    /**
     * Handles the reply to modifyInvalid. It shows an indeterminate, non-cancelable progress
     * dialog while the request runs and dismisses it on both error and success.
     */
    private class ModifyStringCallBack extends StringCallback {

        private MaterialDialog dialog;

        private void showDialog() {
            dialog = new MaterialDialog.Builder(ResidentDealDetailActivity.this)
                    .contentColorRes(R.color.black)
                    .content("正在提交，请稍后...")
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .progress(true, -1).build();
            dialog.show();
        }

        private void hideDialog() {
            // The dialog is only created in onStart, so this check covers a callback that runs
            // before onStart.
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
            ToastUtil.showCenterLongToast(ResidentDealDetailActivity.this, "提交失败，请检查您的网络！");
        }

        @Override
        public void onSuccess(Response<String> response) {
            hideDialog();
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // On code 200 a confirmation dialog appears, and its only button sets result 1 and
            // finishes; other codes are handled as in ApplyStringCallBack.
            if (baseRes.getCode() == 200) {
                new MaterialDialog.Builder(ResidentDealDetailActivity.this).title("提示").contentColorRes(R.color.black).content("设置无效已提交成功！").canceledOnTouchOutside(false).cancelable(false)
                        .positiveColorRes(R.color.main_color).positiveText("返回上一页面").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        setResult(1);
                        finish();
                    }
                }).show();
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                DialogUtil.show(ResidentDealDetailActivity.this, baseRes.getMessage(), null);
            }
        }
    }
}
