/*
 * Shows the review-status watch reports as a paged list that reloads on broadcasts and can open a
 * detail screen. A reset through initData clears the rows, sets page 1 and bumps a generation
 * counter before refreshData asks the server for the status, page, date range and second keyword.
 * Each reply is checked against the generation captured when its request was sent, then either
 * appended or reported, and only success advances the page. onCreateView must bind the views and
 * build the adapter before it calls initData.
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
import com.elrivio.R;
import com.elrivio.entity.Constant;
import com.elrivio.entity.MyWatchEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.MyWatchResData;
import com.elrivio.ui.MyWatchActivity;
import com.elrivio.ui.MyWatchDetailActivity;
import com.elrivio.ui.adapter.MyWatchAdapter;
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

public class MyWatchReviewFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    private View view;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Wraps items directly, so changes to that list are what the adapter displays.
     */
    private BaseQuickAdapter adapter;
    private List<MyWatchEntity> items = new ArrayList<>();
    /**
     * 1-based page to request next; only a code-200 reply advances it, so retries repeat a failed
     * page.
     */
    private int page = 1;
    /**
     * Incremented on every reset; a callback whose captured value differs drops its reply.
     */
    private int requestGeneration;


    private View emptyView;
    private View noMoreDataView;
    private MyWatchActivity activity;
    private MyBroadcastReceiver receiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null) {
            // Throws ClassCastException unless the host is a MyWatchActivity, whose filters
            // refreshData reads.
            activity = (MyWatchActivity) getActivity();
        }
        // Paired with the unregistration in onDestroy.
        initReceiver();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = CacheView.cacheView(R.layout.smart_refresh_layout, view, inflater);
        // Must run before initRecyclerView, which uses the bound recyclerView and refreshLayout.
        ButterKnife.bind(this, view);

        initRecyclerView();

        initData();


        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);

    }


    private void initRecyclerView() {

        // Retry view: it is shown when a load fails with no rows, and its click listener reloads.
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);

        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);

        adapter = new MyWatchAdapter(R.layout.item_my_report, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        emptyView.setOnClickListener(this);
    }

    /**
     * Clears the rows, sets page back to 1 and bumps the generation so that replies to earlier
     * requests are ignored. Example: if generation 5 becomes 6, a page-3 reply captured at 5 is
     * dropped.
     */
    public void initData() {
        items.clear();
        adapter.setNewData(items);
        page = 1;
        requestGeneration++;
        refreshData();
    }


    private void refreshData() {
        //开启加载动画
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> params = new HashMap<>();
        params.put("status", Constant.WATCH_REVIEW);
        params.put("page_no", page);
        // 20 rows per page; page 2 covers rows 21 to 40.
        params.put("page_num", 20);

        // Sends dates only when the activity has a selected time.
        if (activity.getSelectTime() !=null) {
            params.put("dates", activity.getSelectTime());
        }

        // Uses the second keyword, and skips it when it is null or empty.
        if (!TextUtils.isEmpty(activity.getSecKeyWord())) {
            params.put("keyword", activity.getSecKeyWord());
        }
        // The new callback captures requestGeneration at this moment.
        KeyListUtil.get(this, "/v2/report/agentLook", params, new MyStringCallBack());

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), MyWatchDetailActivity.class);
        // Position indexes items, the list the adapter shows.
        intent.putExtra("report_id", items.get(position).getId());
        startActivityForResult(intent,0);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the next page under the current generation, so the reply is accepted.
        refreshData();
    }

    @Override
    public void onClick(View view) {
        // Re-enables load-more and repeats the last failed page.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Fixed when the request is sent; compared against requestGeneration on reply.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // A stale error after a reset is ignored.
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
                // Throws if the data field is not a JSON object.
                MyWatchResData data = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), MyWatchResData.class);

                // Receives the page that was just loaded, before page++, and the server's total
                // parsed from a string.
                FangListUtil.resUI(Integer.valueOf(data.getCount()), page,
                        items, data.getRows(), refreshLayout,
                        adapter, noMoreDataView);

                // Example: page_no 2 loaded, so the next load-more asks for 3.
                page++;
            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                // Runs for any code other than 200 and CODE_UNLOGIN; a not-logged-in reply leaves
                // the list untouched here.
                ToastUtil.showCenterShortToast(getActivity(), res.getMessage());
                refreshLayout.finishLoadMore();
                // With no rows, the retry view replaces the loading view; otherwise the current
                // rows are shown again.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }


        }
    }


    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        //实例化过滤器并设置要过滤的广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivio.ACTION_REFRESH_REPORT");

        intentFilter.addAction("com.elrivio.ACTION_KEY_SEARCH");

        // Registered on the host activity, so broadcasts from either fragment's onActivityResult
        // reach it.
        this.getActivity().registerReceiver(receiver, intentFilter);
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Either action restarts the list from page 1.
            switch (intent.getAction()) {
                case "com.elrivio.ACTION_REFRESH_REPORT":
                case "com.elrivio.ACTION_KEY_SEARCH":
                    initData();
                    break;
            }
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 triggers the refresh broadcast, which reloads this fragment and any other
        // receiver registered for it.
        if (resultCode == 1) {
            getActivity().sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
        }
    }
}
