/*
 * Shows a paged list of deals with sold status for the host LeaderDealActivity, fetched 20 rows at
 * a time from /v2/report/serviceSucceed and filtered by the activity's selected dates and first
 * keyword. onCreateView binds the views, builds the adapter over the shared items list and calls
 * initData, which resets paging and asks for page 1. Load-more and empty-view taps fetch further
 * pages. Each reply is checked against requestGeneration, merged through FangListUtil, and its
 * total count is broadcast. A receiver, registered from onCreate to onDestroy, restarts the list
 * on refresh or search broadcasts.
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
import com.elrivio.entity.MyDealEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.MyDealResData;
import com.elrivio.ui.LeaderDealActivity;
import com.elrivio.ui.MyDealDetailActivity;
import com.elrivio.ui.adapter.LeaderDealAdapter;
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

public class LeaderDealSoldFragment extends Fragment implements OnLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View emptyView;
    /**
     * Passed to FangListUtil.resUI with each successful reply.
     */
    private View noMoreDataView;
    private BaseQuickAdapter adapter;
    /**
     * One list instance is handed to the adapter and changed in place; initData clears it rather
     * than replacing it.
     */
    private List<MyDealEntity> items = new ArrayList<>();
    private LeaderDealActivity activity;
    /**
     * 1-based number of the next page to request. initData sets it back to 1, and only a code-200
     * reply moves it on.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    private View view;
    private MyBroadcastReceiver receiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null)
            activity = (LeaderDealActivity) getActivity();
        // Registered against the activity here and removed in onDestroy, so the receiver stays
        // live whether or not the view exists.
        initReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = CacheView.cacheView(R.layout.smart_refresh_layout, view, inflater);
        // Must run before initRecyclerView, which uses the recyclerView and refreshLayout fields
        // that binding fills.
        ButterKnife.bind(this, view);
        initRecyclerView();
        // Depends on the adapter created by initRecyclerView.
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new LeaderDealAdapter(R.layout.item_leader_report, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // A tap on the empty view goes to onClick, which retries the request.
        emptyView.setOnClickListener(this);
    }

    /**
     * Drops all rows and restarts paging at page 1. The receiver below calls it on refresh and
     * search broadcasts.
     */
    public void initData() {
        items.clear();
        adapter.setNewData(items);
        page = 1;
        // Bumped before refreshData so the callback built there holds the new value, and every
        // callback still in flight drops its reply.
        requestGeneration++;
        refreshData();
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Initialised when refreshData constructs the callback, so it records the generation at
         * the time the request is sent.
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
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                JSONObject jsonObject = (JSONObject) baseRes.getData();
                MyDealResData myDealResData = JSON.parseObject(jsonObject.toJSONString(), MyDealResData.class);
                // Total row count on the server. Integer.valueOf throws NumberFormatException if
                // the string is not numeric.
                int count = Integer.valueOf(myDealResData.getCount());
                FangListUtil.resUI(count, page, items, myDealResData.getRows(), refreshLayout, adapter, noMoreDataView);
                // Example: a reply to page_no 1 sets page to 2, so the next load-more sends
                // page_no 2. An error leaves page unchanged, so a retry asks for the same page
                // again.
                page++;
                Intent intent = new Intent("com.elrivio.ACTION_COUNT_ONE");
                intent.putExtra("count", count);
                // Sent through the application context with the total from this reply, not the
                // number of rows loaded so far.
                MyApplication.getContext().sendBroadcast(intent);
            } else {
                // Stops the load-more indicator for every non-200 code, including 1001.
                refreshLayout.finishLoadMore();
                // Code 1001 passes without a toast or list change; any other non-200 code shows
                // the server message.
                if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                    ToastUtil.showCenterShortToast(getActivity(), baseRes.getMessage());
                    if (items.size() == 0)
                        adapter.setEmptyView(emptyView);
                    else
                        adapter.setNewData(items);
                }
            }
        }
    }


    private void refreshData() {
        // The loading view stands in while the list is empty, until the reply handling sets the
        // data or another empty view.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> params = new HashMap<>();
        params.put("status", Constant.DEAL_SOLD);
        params.put("page_no",  page);
        params.put("page_num", 20);
        // Dates are sent only when set. The keyword is sent only when it is neither null nor
        // empty, so a blank search sends no keyword filter.
        if (activity.selectTime != null)
            params.put("dates", activity.selectTime);
        if (!TextUtils.isEmpty(activity.firKeyWord))
            params.put("keyword", activity.firKeyWord);
        KeyListUtil.get(this, "/v2/report/serviceSucceed", params, new MyStringCallBack());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), MyDealDetailActivity.class);
        // position indexes items, the same list the adapter shows.
        intent.putExtra("report_id", items.get(position).getId());
        // Request code 0; the result comes back in onActivityResult.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page was already advanced by the last success, so this fetches the following page.
        refreshData();
    }

    @Override
    public void onClick(View v) {
        //点击刷新
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                // Both actions fully reset the list through initData.
                case "com.elrivio.ACTION_REFRESH_REPORT":
                case "com.elrivio.ACTION_KEY_SEARCH":
                    initData();
                    break;
                default:
                    break;
            }
        }
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_REFRESH_REPORT");
        filter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 sends the refresh broadcast; this fragment's own receiver gets it and
        // reloads from page 1.
        if (resultCode == 1)
            getActivity().sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
    }
}
