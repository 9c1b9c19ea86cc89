/*
 * Loads the detail of one report, chosen by the report_id extra, and shows its clients, first or
 * repeat type, property, times, remark and review status. onCreate sets up the list adapter before
 * the first load, since initData clears and notifies that adapter. The response flows from the
 * network callback into setData, which fills the views. The status from the first load is kept:
 * pull-to-refresh reloads only while that status is pending, and a later load with a different
 * status sets result code 1 for the caller.
 */
package com.elrivio.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.ReportDetailCustEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.MyReportDetailResData;
import com.elrivio.ui.adapter.ReportDetailCustAdapter;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.TimeFormatUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.MyLinearLayoutManager;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyReportDetailActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.toolbar)
    Toolbar                  toolbar;
    @BindView(R.id.img_status)
    ImageView                imgStatus;
    @BindView(R.id.tv_report_count)
    TextView      tvReportCount;
    @BindView(R.id.tv_report_prop)
    TextView      tvReportProp;
    @BindView(R.id.tv_name)
    TextView      tvName;
    @BindView(R.id.recyclerView)
    RecyclerView  recyclerView;
    @BindView(R.id.tv_status)
    TextView      tvStatus;
    @BindView(R.id.tv_reason)
    TextView      tvReason;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mark6)
    TextView mark6;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_audit_time)
    TextView tvAuditTime;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.tv_presence)
    TextView tvPresence;
    private BaseQuickAdapter  adapter;
    private String   reportId;
    /**
     * Null until the first successful load; afterwards it keeps that first status and is not
     * updated by later loads.
     */
    private String   status;
    private List<ReportDetailCustEntity> items      = new ArrayList<>();
    /**
     * True until setData runs once; it tells setData whether to record the status or compare
     * against it.
     */
    private boolean firstLoad = true;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_report_detail);
        ButterKnife.bind(this);
        reportId = getIntent().getStringExtra("report_id");
        initStatusBarAndToolbar();
        // initRecyclerView must run before initData, because initData calls notifyDataSetChanged
        // on the adapter.
        initRecyclerView();
        initData();
    }
    
    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.toolbar_red)
            .statusBarDarkFont(false)
            .fitsSystemWindows(true)
            .init();
        toolbar.setTitle("报备详情");
        toolbar.setAlpha(1.0f);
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
        refreshLayout.setOnRefreshListener(this);
    }
    
    private void initData() {
        // setData appends to items, so clearing first keeps a reload from doubling the rows.
        items.clear();
        adapter.notifyDataSetChanged();
        // The placeholder segment in the path is swapped for the id, so id "42" gives
        // "/v2/report/reportDetail/42".
        KeyListUtil.get(this, "/v2/report/reportDetail/reportId".replace("reportId", reportId),
                new MyStringCallBack());
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and only closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Since status keeps the first load's value, a report first seen as pending can still be
        // refreshed after it changes. For other statuses the spinner is stopped at once with
        // success and no request is sent.
        if (status == null || status.equals("0")) { // 只有待审核界面刷新才处理
            initData();
        } else {
            refreshLayout.finishRefresh(true);
        }
    }
    
    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(MyReportDetailActivity.this, "查询详情失败，请检查您的网络");
            // On network failure a toast is shown and the spinner is stopped. The client list stays
            // empty, as initData cleared it.
            refreshLayout.finishRefresh(true);
        }
        
        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            // The body is read as a BaseRes wrapper and code 200 means success; its data part is
            // turned back into JSON text and parsed again into MyReportDetailResData.
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                MyReportDetailResData data1 =
                    JSON.parseObject(((JSONObject) res.getData()).toJSONString(),
                        MyReportDetailResData.class);
                setData(data1);
                refreshLayout.finishRefresh(true);
            } else {
                // On any other code the server's message is shown and the refresh ends as failed.
                ToastUtil.showCenterShortToast(MyReportDetailActivity.this, res.getMessage());
                refreshLayout.finishRefresh(false);
            }
        }
    }
    
    private void setData(MyReportDetailResData data1) {
        // 报备客户
        List<ReportDetailCustEntity> list = data1.getClient_list();
        // A null or empty client list leaves the adapter as it is; otherwise setNewData gets the
        // same items list the adapter already holds.
        if (list != null && list.size() != 0) {
            items.addAll(list);
            adapter.setNewData(items);
        }
        
        // 报备次数
        if (data1.getIs_encore().equals("0")) {
            tvReportCount.setText("首次报备");
            tvReportCount.setTextColor(ContextCompat.getColor(this, R.color.report_first));
            tvReportCount.setBackgroundResource(R.drawable.report_first);
        } else if (data1.getIs_encore().equals("1")) {
            tvReportCount.setText("返场报备");
            tvReportCount.setTextColor(ContextCompat.getColor(this, R.color.report_again));
            tvReportCount.setBackgroundResource(R.drawable.report_again);
        } else {
            tvReportCount.setText("状态未知");
        }
        
        // 报备物业
        tvReportProp.setText(data1.getTitle());
        tvName.setText(data1.getName());
        
        // 报备时间
        tvReportTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data1.getAdd_time())*1000), "yyyy-MM-dd HH:mm"));
        tvPresence.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data1.getSign_time())*1000), "yyyy-MM-dd HH:mm"));
        
        // An empty remark is shown as "无" instead of a blank field.
        if (data1.getRemark().equals("")) {
            tvRemark.setText("无");
        } else {
            tvRemark.setText(data1.getRemark());
        }

        
        // An empty audit time means no review yet, so the view keeps whatever its layout shows.
        if (!data1.getAudit_time().equals("")) {
            tvAuditTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data1.getAudit_time())*1000), "yyyy-MM-dd HH:mm"));
        }
        
        // 赋值到全局变量status
        if (firstLoad) {
            firstLoad = false;
            status = data1.getStatus();
        } else {
            if (!status.equals(data1.getStatus())) {
                setResult(1);
            }
        }
        
        // 报备状态为待审核
        if (data1.getStatus().equals("0")) {
            // Status "0" is pending, "1" is valid, "2" is invalid and "3" is incomplete. Any other
            // value falls through to "状态未知".
            tvStatus.setText("待审核");
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_review_tv));
            tvStatus.setBackgroundResource(R.drawable.report_review);
        // 报备状态为有效
        } else if (data1.getStatus().equals("1")) {
            tvStatus.setText("审核人员："+data1.getAudit_name());
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_pass_tv));
            // Only the valid state shows the stamp image, mark6 and the protection end time, the
            // latter with seconds in its format.
            imgStatus.setVisibility(View.VISIBLE);
            imgStatus.setImageResource(R.mipmap.report_valid);
            mark6.setVisibility(View.VISIBLE);
        if (!data1.getProtect_time_end().equals("")) {
            tvEndTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data1.getProtect_time_end())*1000), "yyyy-MM-dd HH:mm:ss"));
        }
        tvEndTime.setVisibility(View.VISIBLE);
        // 报备状态为无效
        } else if (data1.getStatus().equals("2")) {
            tvStatus.setText("审核人员："+data1.getAudit_name());
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_pass_tv));
            // Only the invalid state shows the reason line, in the fail color.
            tvReason.setText("无效理由："+data1.getDisable());
            tvReason.setTextColor(ContextCompat.getColor(this, R.color.report_fail_tv));
            tvReason.setVisibility(View.VISIBLE);
            imgStatus.setVisibility(View.VISIBLE);
            imgStatus.setImageResource(R.mipmap.report_invalid);
        // 报备状态为信息不全
        } else if (data1.getStatus().equals("3")) {
            // State "3" changes text and color only and keeps the background the view already has.
            tvStatus.setText("信息不全");
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_review_tv));
        } else {
            tvStatus.setText("状态未知");
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_review_tv));
            tvStatus.setBackgroundResource(R.drawable.report_review);
        }
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no items of its own and returns whatever the superclass decides.
        return super.onCreateOptionsMenu(menu);
    }
}
