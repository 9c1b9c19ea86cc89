/*
 * Shows a paged list of watch reports with status Constant.WATCH_REVIEW, requested from
 * /v2/report/serviceLook in pages of 20, filtered by the host activity's selected dates and
 * getFirKeyWord keyword. onCreateView wires the adapter and starts a fresh load; load-more,
 * empty-view taps and the refresh or search broadcasts all call refreshData, and MyStringCallBack
 * applies the reply. The items list is shared with the adapter, page tracks the next page, and
 * requestGeneration lets a reset discard replies to requests made before it. Each successful reply
 * broadcasts the total count under ACTION_COUNT_ONE.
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

public class ResidentWatchReviewFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View view;
    /**
     * Set from getActivity in onCreate and read by refreshData for its filters, so the host must
     * be a ResidentWatchActivity or the cast throws.
     */
    private ResidentWatchActivity activity;

    private View emptyView;
    private BaseQuickAdapter adapter;
    /**
     * Shared by reference with the adapter, so clearing or appending here changes what the adapter
     * shows.
     */
    private List<MyWatchEntity> items = new ArrayList<>();
    /**
     * Next page to request: 1 at start and after initData, advanced only by a successful reply, so
     * a failed load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    private MyBroadcastReceiver receiver;
    private View noMoreDataView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null == activity) {
            activity = (ResidentWatchActivity) getActivity();
        }
        initReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = CacheView.cacheView(R.layout.smart_refresh_layout, view, inflater);
        ButterKnife.bind(this, view);
        // Order matters: initData calls the adapter that initRecyclerView creates.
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
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new ResidentWatchAdapter(R.layout.item_resident_report, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The empty view appears after an error reply when no rows are held, so tapping it retries
        // through onClick.
        emptyView.setOnClickListener(this);
    }

    /**
     * Clears the rows, resets to page 1 and fetches; runs on view creation and on each refresh or
     * search broadcast.
     */
    public void initData() {
        items.clear();
        adapter.setNewData(items);
        page = 1;
        // Incremented before refreshData so the new callback captures the new value. Example: a
        // generation-2 request is pending when a refresh broadcast arrives; the counter becomes 3,
        // and the generation-2 reply is ignored rather than added to the emptied list.
        requestGeneration++;
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), ResidentWatchDetailActivity.class);
        // position indexes items directly, which matches because the adapter wraps this same list.
        intent.putExtra("report_id", items.get(position).getId());
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 broadcasts ACTION_REFRESH_REPORT, which this fragment's receiver, and the
        // Invalid fragment's if registered, answers by reloading from page 1.
        if (resultCode == 1) {
            getActivity().sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
        }
    }

    private void refreshData() {
        // The loading layout is shown while the list has no rows.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> params = new HashMap<>();
        params.put("status", Constant.WATCH_REVIEW);
        params.put("page_no", page);
        params.put("page_num", 20);
        // Each filter is added only when set; a null date or empty keyword leaves its key out.
        if (activity.getSelectTime() != null) {
            params.put("dates", activity.getSelectTime());
        }
        if (!TextUtils.isEmpty(activity.getFirKeyWord())) {
            params.put("keyword", activity.getFirKeyWord());
        }
        KeyListUtil.get(this, "/v2/report/serviceLook", params, new MyStringCallBack());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Leaves requestGeneration unchanged, so the reply is kept and added for the current page.
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // Re-enables load-more, then retries the current page without clearing the rows already
        // held.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_REFRESH_REPORT");
        filter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver, filter);
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.elrivio.ACTION_REFRESH_REPORT":
                case "com.elrivio.ACTION_KEY_SEARCH":
                    initData();
                    break;
            }
        }
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Initialised when refreshData builds the callback, tagging the reply with its request's
         * generation.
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
                // getData is cast to JSONObject and re-serialised so fastjson can bind it to
                // MyWatchResData.
                MyWatchResData data = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), MyWatchResData.class);
                // count is parsed from a string; a non-numeric value makes Integer.valueOf throw
                // NumberFormatException.
                int count = Integer.valueOf(data.getCount());
                // resUI receives the page just requested before page advances. Example: after the
                // page-1 reply, page is 2 for the next load-more.
                FangListUtil.resUI(count, page, items, data.getRows(), refreshLayout, adapter, noMoreDataView);
                page++;
                Intent intent = new Intent("com.elrivio.ACTION_COUNT_ONE");
                intent.putExtra("count", count);
                MyApplication.getContext().sendBroadcast(intent);
            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                refreshLayout.finishLoadMore();
                ToastUtil.showCenterShortToast(getActivity(), res.getMessage());
                // With no rows, the clickable empty view replaces the loading view; otherwise the
                // held rows are set again.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            } else {
                // For CODE_UNLOGIN, only the load-more spinner is stopped.
                refreshLayout.finishLoadMore();
            }
        }
    }
}
