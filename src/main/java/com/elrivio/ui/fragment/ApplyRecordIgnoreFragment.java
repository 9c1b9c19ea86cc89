/*
 * Shows a paged, pull-to-refresh list of apply records fetched from /v1/user/portList with status
 * 2 and 20 rows per page. onCreateView binds the views, builds the adapter over the shared items
 * list and calls initData, which clears the list, resets page to 1 and bumps requestGeneration
 * before refreshData posts the request. MyStringCallBack drops any reply whose captured generation
 * is out of date, and otherwise appends the rows and advances page. A receiver registered in
 * onCreate and removed in onDestroy runs the same reset whenever the list-status action is
 * broadcast.
 */
package com.elrivio.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivio.R;
import com.elrivio.net.response.ApplyListResData;
import com.elrivio.net.response.BaseRes;
import com.elrivio.realm.ApplyListRealm;
import com.elrivio.ui.ApplyRecordActivity;
import com.elrivio.ui.adapter.ApplyListAdapter;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.CacheView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ApplyRecordIgnoreFragment extends Fragment implements OnLoadMoreListener, View.OnClickListener, OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View view;
    private ApplyRecordActivity activity;
    /**
     * The adapter is built over this same list, so clearing or filling it changes what the adapter
     * shows.
     */
    private List<ApplyListRealm> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * Next page to request: reset to 1 by initData and advanced only after a successful reply, so
     * a failed load retries the same page.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    private View emptyView, noMoreDataView;
    private MyBroadcastReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null) {
            activity = (ApplyRecordActivity) getActivity();
        }
        initReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The held view is passed back in and the result stored again, and binding, adapter setup
        // and the page-1 load all run on every call.
        view = CacheView.cacheView(R.layout.fragment_tab_refresh, view, inflater);
        ButterKnife.bind(this, view);
        initRecyclerView();
        initData();
        return view;
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivio.ACTION_APPLY_LIST_STATUS");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        adapter = new ApplyListAdapter(R.layout.item_apply_list, items);
        recyclerView.setAdapter(adapter);
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, getActivity());
    }

    public void initData() {
        // Clearing the list and handing it to the adapter empties the screen, and the generation
        // bump marks any reply still in flight as stale. Example: a page-2 request leaves with
        // generation 1, a broadcast calls initData so generation becomes 2 and page 1, and the
        // late page-2 reply is dropped instead of being appended.
        items.clear();
        adapter.setNewData(items);
        page = 1;
        requestGeneration++;
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    }

    private void refreshData() {
        // The loading layout is set as the adapter's empty view, so it shows only while the list
        // holds no rows.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        JSONObject jb = new JSONObject();
        jb.put("page_no", page);
        jb.put("page_num", 20);
        jb.put("status", 2);
        // The callback is constructed here, so it captures the generation current when the request
        // is sent.
        OkGoUtil.post(this, "/v1/user/portList", jb.toJSONString()).execute(new MyStringCallBack());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void onClick(View v) {
        // Runs when the empty view is tapped: load-more is switched back on and the current page
        // is retried without a reset.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }


    private class MyStringCallBack extends StringCallback {
        /**
         * The field initialiser runs when refreshData creates the callback, freezing
         * requestGeneration as it was at send time.
         */
        private final int generation = requestGeneration;

        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onError(Response<String> response) {
            // super.onError runs before the staleness check, so only the list update is skipped
            // for stale replies.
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
                ApplyListResData res = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), ApplyListResData.class);
                // resUI gets the total count, the page just loaded, the new rows and the shared
                // list; page is incremented only afterwards, so the first successful reply is
                // handled as page 1 and the next load-more sends page_no 2.
                FangListUtil.resUI(res.getCount(), page, items, res.getRows(), refreshLayout, adapter, noMoreDataView);
                page++;
            } else {
                // No toast for the not-logged-in code, but both refresh and load-more indicators
                // are still stopped below.
                if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                    ToastUtil.showCenterShortToast(getActivity(), baseRes.getMessage());
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // With no rows the clickable empty view replaces the loading view so the user can
                // retry; otherwise the existing rows are shown again.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }
}
