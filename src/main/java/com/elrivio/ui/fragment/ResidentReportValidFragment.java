/*
 * Shows a paged list of reports with the valid status, twenty per request from the service report
 * endpoint, filtered by the host activity's date and second keyword. onCreateView builds the list
 * and calls initData, which empties it, returns to page one, bumps requestGeneration and sends the
 * first request; load-more and empty-view taps call refreshData for the next one. Each reply
 * reaches a MyStringCallBack that ignores itself when a reset came after it was made; otherwise
 * FangListUtil applies the rows and the total count is broadcast. Refresh and search broadcasts
 * restart the list from page one.
 */
package com.elrivio.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivio.MyApplication;
import com.elrivio.R;
import com.elrivio.entity.Constant;
import com.elrivio.entity.MyReportEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.MyReportResData;
import com.elrivio.ui.ResidentReportActivity;
import com.elrivio.ui.ResidentReportDetailActivity;
import com.elrivio.ui.adapter.ResidentReportAdapter;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.CacheView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResidentReportValidFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private View view;
    /**
     * The adapter is built on this list, and initData clears it in place rather than replacing it,
     * so both keep referring to the same rows.
     */
    private List<MyReportEntity> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * Advances only after a reply with code 200, so an error or an ignored reply leaves the same
     * page_no for the next try.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    private MyBroadcastReceiver receiver;
    private View emptyView, noMoreDataView;
    /**
     * Source of the date and keyword filters read on each request; the cast in onCreate requires a
     * ResidentReportActivity host.
     */
    private ResidentReportActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null)
            activity = (ResidentReportActivity) getActivity();
        initReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = CacheView.cacheView(R.layout.smart_refresh_layout, view, inflater);
        ButterKnife.bind(this, view);
        initRecyclerView();
        // Must follow initRecyclerView, because initData uses the adapter created there.
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        getActivity().unregisterReceiver(receiver);
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new ResidentReportAdapter(R.layout.item_resident_report, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        emptyView.setOnClickListener(this);
    }

    /**
     * The counter goes up before refreshData creates the new callback, so only replies to requests
     * from this point on are applied.
     */
    public void initData() {
        items.clear();
        adapter.setNewData(items);
        page = 1;
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // The loading layout serves as the empty view during the request; the adapter shows it
        // only while there are no rows.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> params = new HashMap<>();
        params.put("status", Constant.REPORT_STATUS_VALID);
        params.put("page_no", page);
        params.put("page_num", 20);
        // Filters are sent only when set; this list reads getSecKeyWord where the review-status
        // list reads getFirKeyWord.
        if (activity.getSelectTime() != null) {
            params.put("dates", activity.getSelectTime());
        }
        if (!TextUtils.isEmpty(activity.getSecKeyWord())) {
            params.put("keyword", activity.getSecKeyWord());
        }
        // For example, with page at 2 this asks for the second block of 20 valid-status reports.
        KeyListUtil.get(this, "/v2/report/serviceReport", params, new MyStringCallBack());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), ResidentReportDetailActivity.class);
        intent.putExtra("report_id", items.get(position).getId());
        // Started without a request code, so this fragment gets no result back from the detail
        // screen.
        startActivity(intent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Sends the current page, already advanced by the last successful reply.
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // Reached only from the empty view; load-more is turned back on and the current page is
        // requested again without a reset.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivio.ACTION_REFRESH_REPORT");
        intentFilter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Set when refreshData constructs the callback. Example: a load sent as generation 3 is
         * overtaken by a refresh broadcast that makes it 4, so the generation-3 reply is dropped
         * by the checks below.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            if (generation != requestGeneration) {
                return;
            }
            FangListUtil.error(getActivity(), items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                String jsonString = ((JSONObject) res.getData()).toJSONString();
                MyReportResData resData = JSON.parseObject(jsonString, MyReportResData.class);
                int count = Integer.valueOf(resData.getCount());
                // page still holds the requested page during this call and is advanced right after
                // it.
                FangListUtil.resUI(count, page, items, resData.getRows(), refreshLayout, adapter, noMoreDataView);
                page++;
                // COUNT_TWO carries this list's total; the review-status list sends COUNT_ONE.
                Intent intent = new Intent("com.elrivio.ACTION_COUNT_TWO");
                intent.putExtra("count", count);
                MyApplication.getContext().sendBroadcast(intent);
            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(getActivity(), res.getMessage());
                refreshLayout.finishLoadMore();
                // No rows means the empty view replaces the loading view; otherwise the current
                // rows are shown again.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions restart the list through initData; other actions are ignored.
            switch (intent.getAction()) {
                case "com.elrivio.ACTION_REFRESH_REPORT":
                case "com.elrivio.ACTION_KEY_SEARCH":
                    initData();
                    break;
            }
        }
    }

}
