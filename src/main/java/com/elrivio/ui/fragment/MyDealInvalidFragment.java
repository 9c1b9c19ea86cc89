/*
 * Shows a paged list of deals with status Constant.DEAL_INVALID, loaded from
 * /v2/report/agentSucceed using the host MyDealActivity's date range and its ThrKeyWord search
 * text. onCreateView binds the views, builds the adapter and calls initData. initData clears the
 * list, resets page to 1 and starts a new request generation. refreshData sends one page, and
 * MyStringCallBack appends it and advances page. Load-more, a tap on the empty view and the two
 * report broadcasts all lead back to refreshData or initData. A row opens MyDealDetailActivity for
 * a result, and result code 1 is rebroadcast so that each fragment registered for that action
 * reloads.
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
import com.elrivio.entity.MyDealEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.MyDealResData;
import com.elrivio.ui.MyDealActivity;
import com.elrivio.ui.MyDealDetailActivity;
import com.elrivio.ui.adapter.MyDealAdapter;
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

/**
 * 成交管理失效页面 :  status = 2.
 */
public class MyDealInvalidFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * The adapter is built on this list, and initData clears it in place, so the adapter keeps the
     * same list instance.
     */
    private List<MyDealEntity> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * Next page number to request. It starts at 1, initData resets it to 1, and it moves up only
     * after a code 200 reply, so a failed load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    private View emptyView;
    private View noMoreDataView;
    /**
     * Cast in onCreate; it supplies the date range and keyword that are read again on every
     * request.
     */
    private MyDealActivity activity;
    private MyBroadcastReceiver receiver;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View view;

    /**
     * The cast throws ClassCastException unless the host is a MyDealActivity. The receiver
     * registered here is removed only in onDestroy, so it stays live while the view is gone.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null) {
            activity = (MyDealActivity) getActivity();
        }
        initReceiver();
    }

    /**
     * ButterKnife.bind must run before initRecyclerView, which uses the bound views.
     * initRecyclerView must run before initData, which calls into the adapter it creates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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

    /**
     * The click listener on emptyView routes taps on the empty placeholder to onClick, which
     * retries the load.
     */
    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new MyDealAdapter(R.layout.item_my_report, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        emptyView.setOnClickListener(this);
    }

    public void initData() {
        items.clear();
        adapter.setNewData(items);
        page = 1;
        // This comes after page is reset and before refreshData, so the new request's callback
        // captures the new value.
        requestGeneration++;
        refreshData();
    }

    /**
     * Builds the query for the current page and passes it to KeyListUtil.get; only the success
     * callback changes page.
     */
    private void refreshData() {
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> map = new HashMap<>();
        map.put("status", Constant.DEAL_INVALID);
        map.put("page_no", page);
        // With 20 rows per page, a first page accepted with code 200 makes the next load-more send
        // page_no 2.
        map.put("page_num", 20);
        // Both filters are optional: dates is sent only when a range is set, and keyword only when
        // ThrKeyWord is neither null nor empty.
        if (activity.getSelectTime() != null) {
            map.put("dates", activity.getSelectTime());//查询时间范围
        }
        if (!TextUtils.isEmpty(activity.getThrKeyWord())) {
            map.put("keyword", activity.getThrKeyWord());//关键词搜索
        }
        // Each request gets a new callback, which records requestGeneration at this moment.
        KeyListUtil.get(this, "/v2/report/agentSucceed", map, new MyStringCallBack());
    }

    /**
     * position indexes items, the same list the adapter shows.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), MyDealDetailActivity.class);
        intent.putExtra("report_id", items.get(position).getId());
        startActivityForResult(intent, 0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    /**
     * Reached from the empty view's click listener. Load-more is switched back on, and page is not
     * reset, so the retry asks for the same page as the last request.
     */
    @Override
    public void onClick(View v) {
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    /**
     * Listens through the host activity for both report actions; either one triggers a full reload
     * via initData.
     */
    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivio.ACTION_REFRESH_REPORT");
        intentFilter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.elrivio.ACTION_REFRESH_REPORT":
                case "com.elrivio.ACTION_KEY_SEARCH":
                    initData();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Result code 1 is turned into the refresh broadcast rather than a direct initData call, so
     * every fragment registered for it reloads, this one included.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1){
            getActivity().sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
        }
    }

    /**
     * Handles one page reply. The generation checks drop replies to requests sent before the
     * latest initData, so a stale page cannot be added to a reset list or advance page.
     */
    private class MyStringCallBack extends StringCallback {
        /**
         * The field initializer runs when refreshData constructs the callback, which fixes the
         * generation the request belongs to.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            // super.onError runs before the staleness check, so it runs even for dropped replies.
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
            // Only code 200 carries list data; its data object is re-serialised so it can be
            // mapped onto MyDealResData.
            if (res.getCode() == 200) {
                MyDealResData data = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), MyDealResData.class);
                // count arrives as a string; Integer.valueOf throws NumberFormatException if it is
                // not a decimal integer.
                FangListUtil.resUI(Integer.valueOf(data.getCount()),
                        page, items, data.getRows(), refreshLayout,
                        adapter,
                        noMoreDataView);
                // Advanced only after resUI; for example, accepting page 1 leaves page at 2 for
                // the next load-more.
                page++;
            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(getActivity(), res.getMessage());
                refreshLayout.finishLoadMore();
                // With no rows loaded, the error placeholder replaces the loading view; otherwise
                // the rows already loaded are set again.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }
}
