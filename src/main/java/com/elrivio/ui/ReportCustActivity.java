/*
 * Collects the properties and customers for one report, plus a visit time and a remark, then posts
 * them as JSON to the report endpoint. The property list arrives in the launching intent. Both
 * lists can be edited in two child screens started for results with request codes 0 and 1; a
 * result code of 1 replaces the in-memory list and refreshes its adapter. Property changes rerun a
 * masking pass that merges each property's comma-separated report rule into digit positions and
 * stars those positions in every customer's mobile for display. Submission checks properties,
 * customers and time in that order, and the nested callback shows a non-cancelable progress dialog
 * while the request runs.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.ReportAddCustEntity;
import com.elrivio.entity.ReportSelectPropEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.realm.UserLoginRealm;
import com.elrivio.ui.adapter.ReportCustAdapter;
import com.elrivio.ui.adapter.ReportPropAdapter;
import com.elrivio.util.DatePickUtil;
import com.elrivio.util.DialogUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RealmHelper;
import com.elrivio.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 新增客户
 */
public class ReportCustActivity extends BaseActivity implements DateTimePicker.OnYearMonthDayTimePickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_prop)
    RecyclerView rvProp;
    @BindView(R.id.rv_cust)
    RecyclerView rvCust;
    @BindView(R.id.tv_prop_count)
    TextView tvPropCount;
    @BindView(R.id.tv_cust_count)
    TextView tvCustCount;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.tv_name_mobile)
    TextView tvNameMobile;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    /**
     * Selected properties. This list is replaced wholesale by the intent extra in initProp and by
     * result data, so each new list must be handed to adapterProp with setNewData.
     */
    private List<ReportSelectPropEntity> propEntities = new ArrayList<>();
    private List<ReportAddCustEntity> custEntities = new ArrayList<>();
    /**
     * Read from the first_report extra, defaulting to true; it picks the toolbar title and whether
     * is_encore is sent as 0 or 1.
     */
    private boolean firtReport;

    private BaseQuickAdapter adapterProp;
    private BaseQuickAdapter adapterCust;
    //日历相关
    private int selectYear, selectMonth, selectDay, selectHour, selectMinute;
    private Calendar calendar;
    /**
     * Stays null until a time is picked; apply() refuses to submit while it is null.
     */
    private String signTime;
    //to 后台
    private String mobile, name, company;
    /**
     * Opened in onCreate and closed in onDestroy; only used to look up the logged-in user's
     * company.
     */
    private Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_cust);
        ButterKnife.bind(this);
        mRealm = Realm.getDefaultInstance();
        // The stored user_name preference is used as the lookup key; if no matching record exists,
        // company stays null and is displayed and sent that way.
        UserLoginRealm userLoginRealm = (UserLoginRealm) RealmHelper.queryByMobile(mRealm, UserLoginRealm.class, PrefUtils.getString(this, "user_name"));
        if (userLoginRealm != null) {
            company = userLoginRealm.getCompany();
        }
        firtReport = getIntent().getBooleanExtra("first_report", true);

        name = PrefUtils.getString(this, "nick_name");
        mobile = PrefUtils.getString(this, "user_name");
        tvNameMobile.setText(name + "（" + mobile + "）");
        tvCompany.setText(company);

        // initRecyclerView must run before initProp, because initProp hands the intent list to
        // adapterProp.
        initStatusBarAndToolbar();
        initRecyclerView();
        initCalendar();
        initProp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }

    private void initProp() {
        // The cast is unchecked. If the extra is absent the field becomes null while the adapter
        // keeps the initial empty list; the null checks in onViewClicked and apply cover that
        // case.
        propEntities = (List<ReportSelectPropEntity>) getIntent().getSerializableExtra("list_prop");
        if (propEntities != null) {
            adapterProp.setNewData(propEntities);
            tvPropCount.setText("您已选择" + propEntities.size() + "个楼盘");
        }
    }

    private void initCalendar() {
        calendar = Calendar.getInstance();
        selectYear = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added to keep selectMonth in the same 1-12
        // form that onDateTimePicked stores back.
        selectMonth = calendar.get(Calendar.MONTH) + 1;
        selectDay = calendar.get(Calendar.DAY_OF_MONTH);
        selectHour = calendar.get(Calendar.HOUR_OF_DAY);
        selectMinute = calendar.get(Calendar.MINUTE);
    }

    private void initRecyclerView() {
        rvProp.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start on the field lists and share this activity as child-click listener;
        // onItemChildClick tells them apart by the adapter reference.
        adapterProp = new ReportPropAdapter(R.layout.item_prop_cust, propEntities);
        adapterProp.setOnItemChildClickListener(this);
        rvProp.setAdapter(adapterProp);
        rvCust.setLayoutManager(new LinearLayoutManager(this));
        adapterCust = new ReportCustAdapter(R.layout.item_prop_cust, custEntities);
        adapterCust.setOnItemChildClickListener(this);
        rvCust.setAdapter(adapterCust);
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_red)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();
        if (firtReport) {
            toolbar.setTitle("首次报备");
        } else {
            toolbar.setTitle("返场报备");
        }
        toolbar.setAlpha(1.0f);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.layout_prop_add, R.id.layout_cust_add, R.id.layout_time, R.id.btn_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_prop_add:
                //添加楼盘
                Intent intentProp = new Intent(this, ReportAddPropActivity.class);
                // Both current lists are passed so the property screen can return an updated pair,
                // which onActivityResult takes back on result code 1.
                intentProp.putExtra("list_prop", (Serializable) propEntities);
                intentProp.putExtra("list_cust", (Serializable) custEntities);
                startActivityForResult(intentProp, 0);
                break;
            case R.id.layout_cust_add:
                //添加客户
                if (propEntities == null || propEntities.size() == 0) {
                    ToastUtil.showCenterShortToast(this, "请先选择楼盘");
                    break;
                }
                Intent intentCust = new Intent(this, ReportAddCustActivity.class);
                intentCust.putExtra("list_cust", (Serializable) custEntities);
                // Builds a comma-joined id list: ids 3 and 7 give "3,7," and the trailing comma is
                // then cut to leave "3,7".
                StringBuilder sb = new StringBuilder();
                for (ReportSelectPropEntity entity : propEntities) {
                    sb.append(entity.getId()).append(",");
                }
                if (sb.length() != 0) {
                    sb.replace(sb.length() - 1, sb.length(), "");
                }
                LogUtil.e("tag", "选择楼盘id " + sb.toString());
                intentCust.putExtra("props_id", sb.toString());
                // Merges report rules the same way setCust does. Each rule is split on commas and
                // only positions not yet present are appended, so rules "4,5" and "5,6" yield
                // [4,5,6]. A property with an empty rule clears the list and sets isFull, after
                // which later rules are skipped, so any empty rule leaves the result empty.
                ArrayList<String> listCode = new ArrayList<String>();
                boolean isFull = false;
                for (ReportSelectPropEntity entity : propEntities) {
                    if (TextUtils.isEmpty(entity.getReport_rule())) {
                        //报备全号
                        LogUtil.e("tag", "报备全号");
                        listCode.clear();
                        isFull = true;
                        continue;
                    }
                    List<String> tmp = new ArrayList<>(Arrays.asList(entity.getReport_rule().split(",")));
                    if (!isFull) {
                        tmp.removeAll(listCode);
                        listCode.addAll(tmp);
                    }
                }
                intentCust.putStringArrayListExtra("code", listCode);
                startActivityForResult(intentCust, 1);
                break;
            case R.id.layout_time:
                // Opens the picker on the last chosen values (the current time at first); the
                // choice comes back through onDateTimePicked.
                DatePickUtil.onYearMonthDayTimePicker(this, calendar, selectYear, selectMonth, selectDay, selectHour, selectMinute, this);
                break;
            case R.id.btn_apply:
                apply();
                break;
        }
    }

    @Override
    public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
        // Joins the picker strings as given into "year-month-day hour:minute", then parses each
        // part back so the next picker opens on this choice; Integer.valueOf throws on a
        // non-numeric part.
        signTime = year + "-" + month + "-" + day + " " + hour + ":" + minute;
        tvTime.setText(signTime);
        selectYear = Integer.valueOf(year);
        selectMonth = Integer.valueOf(month);
        selectDay = Integer.valueOf(day);
        selectHour = Integer.valueOf(hour);
        selectMinute = Integer.valueOf(minute);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens report success with result code 1; any other result leaves the lists
        // untouched.
        if (resultCode == 1) {
            if (requestCode == 0) {
                // A new property list can change the masking rules, so setCust reruns over the
                // returned customer list.
                propEntities = (List<ReportSelectPropEntity>) data.getSerializableExtra("list_prop");
                adapterProp.setNewData(propEntities);
                tvPropCount.setText("您已选择" + propEntities.size() + "个楼盘");
                custEntities = (List<ReportAddCustEntity>) data.getSerializableExtra("list_cust");
                adapterCust.setNewData(custEntities);
                tvCustCount.setText("您已添加" + custEntities.size() + "个客户");
                //楼盘变更，重新计算手机号
                setCust();
            } else if (requestCode == 1) {
                // The customer screen returns only customers, so setCust is not called on this
                // path.
                custEntities = (List<ReportAddCustEntity>) data.getSerializableExtra("list_cust");
                adapterCust.setNewData(custEntities);
                tvCustCount.setText("您已添加" + custEntities.size() + "个客户");
            }
        }
    }

    //楼盘变更，重新计算手机号
    private void setCust() {
        // Same merge as in onViewClicked: union of rule positions in first-seen order, emptied for
        // good once any property has an empty rule.
        ArrayList<String> listCode = new ArrayList<String>();
        boolean isFull = false;
        for (ReportSelectPropEntity entity : propEntities) {
            if (TextUtils.isEmpty(entity.getReport_rule())) {
                //报备全号
                LogUtil.e("tag", "报备全号");
                listCode.clear();
                isFull = true;
                continue;
            }
            LogUtil.e("tag", "报备规则：" + entity.getReport_rule());
            List<String> tmp = new ArrayList<>(Arrays.asList(entity.getReport_rule().split(",")));
            if (!isFull) {
                LogUtil.e("tag", "tmp = " + ((JSONArray) JSONArray.toJSON(tmp)).toJSONString());
                LogUtil.e("tag", "code = " + ((JSONArray) JSONArray.toJSON(listCode)).toJSONString());
                LogUtil.e("tag", "报备规则大小: " + listCode.size());
                tmp.removeAll(listCode);
                listCode.addAll(tmp);
            }
        }
        LogUtil.e("tag", "合并报备规则 = " + ((JSONArray) JSONArray.toJSON(listCode)).toJSONString());
        // Positions are parsed to integers. The first non-numeric entry stops parsing and shows a
        // toast, while positions parsed before it are still applied.
        List<Integer> listAfter = new ArrayList<>();
        try {
            for (String num : listCode) {
                listAfter.add(Integer.valueOf(num));
            }
        } catch (Exception exx) {
            ToastUtil.showCenterShortToast(this, "报备规则出现错误");
        }
        //按报备规则隐藏手机号对应位
        for (ReportAddCustEntity entity : custEntities) {
            // Each position is a zero-based character index into the mobile, and positions past
            // its end are skipped. For example, "0123456789" with positions [3,4] becomes
            // "012**56789". Only the hidden copy changes; apply() sends the unmasked mobile.
            String mobile = entity.getMobile();
            StringBuilder sb = new StringBuilder(mobile);
            for (int num : listAfter) {
                if (num < sb.length()) {
                    sb.replace(num, num + 1, "*");
                }
            }
            entity.setHideMobile(sb.toString());
            LogUtil.e("tag", "传到后台手机号" + entity.getMobile());
        }
        // Entities are changed in place, so a full refresh is needed for the rows to show the new
        // masks.
        adapterCust.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both lists share this callback, and the adapter reference decides which list loses the
        // row. Removing a property reruns setCust because the merged rule may change.
        if (adapter == adapterProp) {
            propEntities.remove(position);
            adapterProp.notifyDataSetChanged();
            tvPropCount.setText("您已选择" + propEntities.size() + "个楼盘");
            setCust();
        } else if (adapter == adapterCust) {
            custEntities.remove(position);
            adapterCust.notifyDataSetChanged();
            tvCustCount.setText("您已添加" + custEntities.size() + "个客户");
        }
    }

    private void apply() {
        //House_id 选择楼盘id
        StringBuilder sb = new StringBuilder();
        // Validation order is properties, then customers, then time; each failure shows a toast
        // and returns without posting.
        if (propEntities == null || propEntities.size() == 0) {
            ToastUtil.showCenterLongToast(this, "请选择报备楼盘");
            return;
        }
        for (ReportSelectPropEntity entity : propEntities) {
            sb.append(entity.getId()).append(",");
        }
        // The list is non-empty here, so there is always a trailing comma to delete.
        sb.deleteCharAt(sb.length() - 1);

        JSONArray clientArray = new JSONArray();
        if (custEntities == null || custEntities.size() == 0) {
            ToastUtil.showCenterLongToast(this, "请添加客户");
            return;
        }
        for (ReportAddCustEntity entity : custEntities) {
            JSONObject object = new JSONObject();
            object.put("name", entity.getName());
            object.put("phone", entity.getMobile());
            // sex is sent as an integer parsed from the stored string; Integer.valueOf throws if
            // that string is not numeric.
            object.put("sex", Integer.valueOf(entity.getSex()));
            // A null or empty id number is sent as an empty string rather than omitted.
            if (TextUtils.isEmpty(entity.getIdNum())) {
                object.put("identity", "");
            } else {
                object.put("identity", entity.getIdNum());
            }
            clientArray.add(object);
        }

        // Time is checked last, after the customer array has been built.
        if (signTime == null) {
            ToastUtil.showCenterLongToast(this, "请选择到场时间");
            return;
        }

        JSONObject object = new JSONObject();
        object.put("house_id", sb.toString());
        object.put("name", name);
        object.put("branch", company);
        if (firtReport) {
            object.put("is_encore", 0);
        } else {
            object.put("is_encore", 1);
        }
        object.put("sign_time", signTime);
        object.put("remark", etMark.getText().toString());
        object.put("client_arry", clientArray);
        LogUtil.j(object.toJSONString());

        // Posts the JSON text to the report path; MyStringCallBack drives the dialog and reads the
        // response.
        OkGoUtil.post(this, "/v2/report/add", object.toJSONString())
                .execute(new MyStringCallBack());
    }

    /**
     * Ties the request lifecycle to a progress dialog: onStart shows it, and onError and onSuccess
     * dismiss it. A response code of 200 shows a confirmation whose button sets result code 1 and
     * finishes. CODE_UNLOGIN does nothing here, and any other code shows the server message.
     */
    private class MyStringCallBack extends StringCallback {

        private MaterialDialog dialog;

        private void showDialog() {
            // Non-cancelable by touch or back and indeterminate, so it stays up until the request
            // ends.
            dialog = new MaterialDialog.Builder(ReportCustActivity.this)
                    .contentColorRes(R.color.black)
                    .content("报备提交中，请稍后...")
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .progress(true, -1)
                    .build();
            dialog.show();
        }

        private void hideDialog() {
            // dialog is still null if onStart never ran.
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
            ToastUtil.showCenterLongToast(ReportCustActivity.this, "提交失败，请检查您的网络！");
        }

        @Override
        public void onSuccess(Response<String> response) {
            hideDialog();
            LogUtil.j(response.body());
            // The body is parsed as BaseRes, and only its code and message are read.
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                DialogUtil.show(ReportCustActivity.this, "提交成功，请耐心等待审核！", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        setResult(1);
                        finish();
                    }
                });
            } else if (baseRes.getCode() == BaseRes.CODE_UNLOGIN) {
            } else {
                DialogUtil.show(ReportCustActivity.this, baseRes.getMessage(), null);
            }
        }
    }
}
