/*
 * Loads one deal's details using the report_id extra and fills a read-only screen. onCreate reads
 * the id, sets up the toolbar, a client list and a four-column image grid over lists this class
 * owns, and then starts the request. MyStringCallBack parses the reply and, only for code 200,
 * passes the data to setData. setData fills the lists, turns second-based timestamps into text and
 * picks one of three status layouts. A network error shows a toast; other reply codes leave the
 * screen unfilled.
 */
package com.elrivio.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.elrivio.net.response.MyDealDetailResData;
import com.elrivio.ui.adapter.ReportDetailCustAdapter;
import com.elrivio.ui.adapter.WatchImagesAdapter;
import com.elrivio.util.ImagePreviewUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.TimeFormatUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.MyLinearLayoutManager;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyDealDetailActivity extends BaseActivity {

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
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_audit_time)
    TextView tvAuditTime;
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R.id.mark6)
    TextView mark6;
    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    /**
     * Backed by items, so appending to items and calling setNewData refreshes the client list.
     */
    private BaseQuickAdapter adapter;
    private WatchImagesAdapter imagesAdapter;
    private List<ReportDetailCustEntity> items = new ArrayList<>();
    /**
     * Image paths read by the preview click handler; empty until setData runs.
     */
    private List<String> images = new ArrayList<>();

    private String reportId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_deal_detail);
        ButterKnife.bind(this);

        // The id is null when the extra is absent, and initData needs it to be non-null.
        reportId = getIntent().getStringExtra("report_id");
        LogUtil.e("tag", "收到传过来的id：" + reportId);

        initStatusBarAndToolbar();
        initRecyclerView();
        initGridImage();
        initData();
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_red)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();
        toolbar.setTitle("成交详情");
        toolbar.setAlpha(1f);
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

    private void initGridImage() {
        // Four columns, with one cell per image path.
        rvPics.setLayoutManager(new GridLayoutManager(this, 4));
        imagesAdapter = new WatchImagesAdapter(R.layout.item_grid_image, images);
        rvPics.setAdapter(imagesAdapter);
        imagesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This guard stops a click that comes before the data has arrived from opening the
                // preview with no images; position indexes into images.
                if (images.size() != 0) {
                    ImagePreviewUtil.init(MyDealDetailActivity.this, position, images);
                }
            }
        });
    }

    private void initData() {
        // The literal reportId segment is replaced by the id, e.g. id 42 gives
        // /v2/report/succeedDetail/42; a null id makes String.replace throw NullPointerException.
        String url = "/v2/report/succeedDetail/reportId";
        url = url.replace("reportId", reportId);
        KeyListUtil.get(this, url, new MyStringCallBack());
    }

    private void setData(MyDealDetailResData data) {
        //填充接受成功的数据
        List<ReportDetailCustEntity> clientList = data.getClient_list();
        // A null or empty client list leaves the list unchanged; items is appended to, so a second
        // call would add the rows twice.
        if (clientList != null && clientList.size() != 0) {
            items.addAll(clientList);
            adapter.setNewData(items);
        }
        //0:首次报备  1:返场报备
        if (data.getIs_encore().equals("0")) {
            // Chosen by is_encore, which must be non-null since equals is called on it; any value
            // other than "0" or "1" shows the unknown label with the layout's own colour and
            // background.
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
        // Timestamps are in seconds: Long.valueOf parses them and * 1000 makes milliseconds, e.g.
        // "60" becomes 60000 ms. report_time has no empty check, so an empty or non-numeric value
        // throws NumberFormatException.
        tvReportTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data.getReport_time()) * 1000), "yyyy-MM-dd HH:mm"));

        // sign_time may be empty, in which case tvPresence keeps its layout text.
        if (!TextUtils.isEmpty(data.getSign_time()))
            tvPresence.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data.getSign_time()) * 1000), "yyyy-MM-dd HH:mm"));

        // remark must be non-null; an empty remark shows the placeholder text.
        if (data.getRemark().equals("")) {
            tvRemark.setText("无");
        } else {
            tvRemark.setText(data.getRemark());
        }

        List<String> imgList = data.getFile();

        // images receives the paths for the preview click handler, and the grid is refreshed with
        // imgList.
        if (imgList != null && imgList.size() != 0) {
            images.addAll(imgList);
            imagesAdapter.setNewData(imgList);
        }
        //0待审核 1:已审核
        if (data.getStatus().equals("1")) {
            // Status "1" shows the auditor, the audit time and the deal date and reveals the
            // status image; status and audit_time must be non-null.
            tvStatus.setText("审核人员：" + data.getAudit_name());
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_pass_tv));
            if (!data.getAudit_time().equals("")) {
                tvAuditTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data.getAudit_time()) * 1000), "yyyy-MM-dd HH:mm"));
            }
            // affirm_time may be empty and is shown as a date without a time, unlike the other
            // timestamps.
            if (!TextUtils.isEmpty(data.getAffirm_time()))
                tvDealTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data.getAffirm_time()) * 1000), "yyyy-MM-dd"));
            mark6.setVisibility(View.VISIBLE);
            tvDealTime.setVisibility(View.VISIBLE);
            imgStatus.setVisibility(View.VISIBLE);

            imgStatus.setImageResource(R.mipmap.report_deal);
        } else if (data.getStatus().equals("0")) {
            // Status "0" shows only the pending label and leaves the auditor, time, deal-date and
            // reason views untouched.
            tvStatus.setText("待审核");
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_review_tv));
            tvStatus.setBackgroundResource(R.drawable.report_review);
        } else {
            // Any other status takes the same auditor and time steps as "1" but shows the disable
            // reason instead of the status image.
            tvStatus.setText("审核人员：" + data.getAudit_name());
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_pass_tv));
            if (!data.getAudit_time().equals("")) {
                tvAuditTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data.getAudit_time()) * 1000), "yyyy-MM-dd HH:mm"));
            }
            if (!TextUtils.isEmpty(data.getAffirm_time()))
                tvDealTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data.getAffirm_time()) * 1000), "yyyy-MM-dd"));
            mark6.setVisibility(View.VISIBLE);
            tvDealTime.setVisibility(View.VISIBLE);
            tvReason.setText("无效理由：" + data.getDisable());
            tvReason.setTextColor(ContextCompat.getColor(this, R.color.report_fail_tv));
            tvReason.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Request callback that runs the parse and setData steps for this screen.
     */
    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(MyDealDetailActivity.this, "查询详情失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            // Only code 200 fills the screen; other codes are dropped with no message.
            if (res.getCode() == 200) {
                // getData is cast to JSONObject and serialised again so fastjson can map it onto
                // MyDealDetailResData; a data value that is not an object fails the cast.
                MyDealDetailResData data =
                        JSON.parseObject(((JSONObject) res.getData()).toJSONString(), MyDealDetailResData.class);
                setData(data);
            }
        }
    }
}
