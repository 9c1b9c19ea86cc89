/*
 * Shows reports with status Constant.REPORT_STATUS_REVIEW for the hosting LeaderReportActivity.
 * They come from /v2/report/serviceReport, twenty at a time, filtered by the activity's selected
 * time and its Thr keyword. onCreateView wires the list and calls initData, which resets items,
 * page and requestGeneration before refreshData sends the first request. Load-more and taps on the
 * empty view call refreshData for the page held in page. Each reply is passed with the shared
 * items and page to FangListUtil, then page advances and the total is broadcast. A receiver held
 * from onCreate to onDestroy restarts the list on refresh or search broadcasts.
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
import com.elrivio.ui.LeaderReportActivity;
import com.elrivio.ui.MyReportDetailActivity;
import com.elrivio.ui.adapter.LeaderReportAdapter;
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

public class LeaderReportReviewFragment extends Fragment implements OnLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Given to the adapter when a non-200 reply arrives while items is empty, and to
     * FangListUtil.error; a tap on it reaches onClick, which retries the current page.
     */
    private View emptyView;
    private View noMoreDataView;
    private LeaderReportActivity activity;
    private View view;
    /**
     * Backing list shared with the adapter; initData clears it in place rather than replacing it,
     * so the adapter and FangListUtil keep working on the same object.
     */
    private List<MyReportEntity> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * Next page to request; it rises by one only after a 200 reply, so a failed page is asked for
     * again with the same number. Example: the reply to page_no 1 sets it to 2, and the next
     * load-more asks for page_no 2.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    private MyBroadcastReceiver receiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null) {
            // The cast means the fragment must be hosted by a LeaderReportActivity; refreshData
            // reads its time and keyword filters from it.
            activity = (LeaderReportActivity) getActivity();
        }
        initReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = CacheView.cacheView(R.layout.smart_refresh_layout, view, inflater);
        ButterKnife.bind(this, view);
        initRecyclerView();
        // initRecyclerView must run first, because initData uses the adapter it creates.
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreate on the same activity.
        getActivity().unregisterReceiver(receiver);
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new LeaderReportAdapter(R.layout.item_leader_report, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        emptyView.setOnClickListener(this);
    }

    public void initData() {
        items.clear();
        adapter.setNewData(items);
        page = 1;
        // Bumping the generation drops replies still in flight: a page-2 request tagged 1 that
        // lands after a search reset to 2 is ignored instead of being appended to the fresh list.
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // The loading layout serves as the adapter's empty view, so it is seen only while items is
        // empty.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> map = new HashMap<>();
        map.put("status", Constant.REPORT_STATUS_REVIEW);
        map.put("page_no", page);
        map.put("page_num", 20);
        // dates is sent only when a time is selected and keyword only when the text is non-empty,
        // so unset filters stay out of the query.
        if (activity.getSelectTime() != null) {
            map.put("dates", activity.getSelectTime());
        }
        if (!TextUtils.isEmpty(activity.getThrKeyWord())) {
            map.put("keyword", activity.getThrKeyWord());
        }
        // A fresh callback per request records the requestGeneration current at this moment.
        KeyListUtil.get(this, "/v2/report/serviceReport", map, new MyStringCallBack());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), MyReportDetailActivity.class);
        intent.putExtra("report_id", items.get(position).getId());
        // Opens the detail screen with the id of the tapped row, using request code 0.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // Re-enables load-more, then retries the page that failed or came back empty.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    private class MyStringCallBack extends StringCallback {

        /**
         * Initialised when refreshData constructs the callback, so it tags the reply with the
         * generation its request belonged to.
         */
        private final int generation = requestGeneration;

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                // The data part is serialised again and parsed as MyReportResData.
                MyReportResData myReportResData = JSON.parseObject(
                        ((JSONObject) baseRes.getData()).toJSONString(), MyReportResData.class);

                // count arrives as a string and is parsed into the total number of matching
                // reports.
                int count = Integer.valueOf(myReportResData.getCount());
                FangListUtil.resUI(count, page, items, myReportResData.getRows(), refreshLayout, adapter,
                        noMoreDataView);
                // Advanced after resUI, so resUI still sees the number of the page it just
                // received.
                page++;

                // Reports the total to listeners of this action through the application context.
                Intent countThr = new Intent("com.elrivio.ACTION_COUNT_THR");
                countThr.putExtra("count", count);
                MyApplication.getContext().sendBroadcast(countThr);
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(getActivity(), baseRes.getMessage());
                refreshLayout.finishLoadMore();
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // Stale failures are ignored just like stale successes.
            if (generation != requestGeneration) {
                return;
            }
            FangListUtil.error(getActivity(), items, adapter, refreshLayout, emptyView);
        }
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Each of the three registered actions discards the loaded pages and starts again from
            // page one with the current filters.
            switch (action) {
                case "com.elrivio.ACTION_REFRESH_REPORT":
                case "com.elrivio.ACTION_REFRESH_REPORT_REVIEW":
                case "com.elrivio.ACTION_KEY_SEARCH":
                    initData();
                    break;
            }
        }
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivio.ACTION_REFRESH_REPORT");
        intentFilter.addAction("com.elrivio.ACTION_REFRESH_REPORT_REVIEW");
        intentFilter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver, intentFilter);
    }
}
