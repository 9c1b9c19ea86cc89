/*
 * Shows a paged list of watch reports, requested 20 at a time from /v2/report/serviceLook with
 * status Constant.WATCH_VALID and the host ResidentWatchActivity's selected time and keyword.
 * initData resets to page 1 and bumps requestGeneration, refreshData sends the request, and
 * MyStringCallBack drops any response whose captured generation is stale before handing rows to
 * FangListUtil.resUI and broadcasting the total. Load-more, taps on the empty view and the two
 * actions caught by the registered receiver all lead back into these two methods. A detail screen
 * that returns result code 1 triggers a refresh broadcast, which this fragment's own receiver also
 * catches.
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
import com.elrivio.entity.MyWatchEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.MyWatchResData;
import com.elrivio.ui.ResidentWatchActivity;
import com.elrivio.ui.ResidentWatchDetailActivity;
import com.elrivio.ui.adapter.ResidentWatchAdapter;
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

public class ResidentWatchValidFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private View view;
    private View emptyView;
    private View noMoreDataView;

    private BaseQuickAdapter adapter;
    /**
     * Backing list given to the adapter; initData clears it in place rather than replacing it, so
     * the adapter keeps the same reference.
     */
    private List<MyWatchEntity> items = new ArrayList<>();
    /**
     * Next page number to request; it starts at 1 and advances only after a code-200 response, so
     * a failed or rejected page is requested again on the next load-more.
     */
    private int page = 1;
    /** Bumped by initData so responses to requests sent before it are ignored. */
    private int requestGeneration;
    /**
     * Read by refreshData for the selected time and keyword; the cast in onCreate requires this
     * fragment to be hosted by ResidentWatchActivity.
     */
    private ResidentWatchActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null == activity) {
            activity = (ResidentWatchActivity) getActivity();
        }
        // Registering here pairs with the unregister in onDestroy, so the receiver stays
        // registered for the fragment's whole lifetime, even while its view is destroyed.
        initReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // CacheView.cacheView receives the previously held view, and every run of onCreateView
        // then rebinds, rebuilds the adapter and reloads from page 1.
        view = CacheView.cacheView(R.layout.smart_refresh_layout, view, inflater);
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
        // The empty view doubles as a retry button through onClick, and the no-more-data view is
        // handed to FangListUtil.resUI on each successful page.
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new ResidentWatchAdapter(R.layout.item_resident_report, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        emptyView.setOnClickListener(this);
    }

    public void initData() {
        // Clearing and re-setting the list first makes the adapter show nothing until the new
        // first page arrives.
        items.clear();
        adapter.setNewData(items);
        page = 1;
        // For example, if a load-more callback was created at generation 3 and a search broadcast
        // runs initData, the generation becomes 4 and that late callback returns without touching
        // items or page.
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // The loading layout serves as the empty view while the request runs and stays until a
        // response path replaces it.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());

        Map<String, Object> params = new HashMap<>();
        params.put("status", Constant.WATCH_VALID);
        params.put("page_no", page);
        // page_num is fixed at 20 rows; dates is sent only when a time is selected and keyword
        // only when it is non-null and non-empty, so an unset filter leaves the parameter out
        // entirely.
        params.put("page_num", 20);
        if (activity.getSelectTime() != null) {
            params.put("dates", activity.getSelectTime());
        }
        if (!TextUtils.isEmpty(activity.getSecKeyWord())) {
            params.put("keyword", activity.getSecKeyWord());
        }
        // Each request gets a new callback, so each one captures the generation current when it is
        // sent.
        KeyListUtil.get(this, "/v2/report/serviceLook", params, new MyStringCallBack());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), ResidentWatchDetailActivity.class);
        // report_id identifies the tapped row; request code 0 pairs with onActivityResult, which
        // ignores the request code and reacts only to result code 1.
        intent.putExtra("report_id", items.get(position).getId());
        startActivityForResult(intent, 0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Fetches the current value of page, which the last successful response has already
        // advanced.
        refreshData();
    }

    @Override
    public void onClick(View view) {
        // Tapping the empty view re-enables load-more and retries the current page without
        // resetting the page or the generation.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    private class MyStringCallBack extends StringCallback {

        /**
         * Captured when refreshData constructs the callback, before the request is sent.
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
            // Only code 200 fills the list. page advances after resUI, so resUI sees the page just
            // fetched; the first response is handled with page 1 and leaves page at 2.
            if (res.getCode() == 200) {
                JSONObject jsonObject = (JSONObject) res.getData();
                String rt = jsonObject.toJSONString();
                MyWatchResData data = JSON.parseObject(rt, MyWatchResData.class);
                int count = Integer.valueOf(data.getCount());
                FangListUtil.resUI(count, page, items, data.getRows(), refreshLayout, adapter, noMoreDataView);
                page++;
                //广播总数
                Intent intent = new Intent("com.elrivio.ACTION_COUNT_TWO");
                // Sent through the application context after every successful page, not only the
                // first, under the count extra.
                intent.putExtra("count", count);
                MyApplication.getContext().sendBroadcast(intent);
            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(getActivity(), res.getMessage());
                refreshLayout.finishLoadMore();
                // With nothing loaded, the retry empty view replaces the loading view; otherwise
                // the existing rows are set again.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }

    private MyBroadcastReceiver receiver;

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_REFRESH_REPORT");
        filter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        // Registered on the host activity, which is why onDestroy unregisters through getActivity.
        getActivity().registerReceiver(receiver, filter);
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both actions restart from page 1 with a new generation, so responses still in flight
            // are discarded.
            switch (action) {
                case "com.elrivio.ACTION_REFRESH_REPORT": {
                    initData();
                    break;
                }
                case "com.elrivio.ACTION_KEY_SEARCH": {
                    initData();
                    break;
                }
            }
        }
    }

    //其它界面返回，刷新数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relaying the result as a broadcast reaches this fragment's own receiver, which runs
        // initData, and also any other receiver registered for that action.
        if (resultCode == 1) {
            getActivity().sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
        }
    }
}
