/*
 * Shows a paged list of apply records with status 0, fetched from "/v1/user/portList" 20 rows at a
 * time, with pull-to-refresh, load-more and a tappable empty view that retries. The list `items`
 * is shared with the adapter and filled by FangListUtil.resUI, while `page` tracks the next page
 * to request. `requestGeneration` is captured by each callback so that replies outdated by a reset
 * are dropped. onCreate registers a broadcast receiver that resets the list, and onCreateView must
 * build the adapter before the first load.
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

public class ApplyRecordReviewFragment extends Fragment implements OnLoadMoreListener, View.OnClickListener, OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private View view;

    /**
     * Built in initRecyclerView around the `items` list itself, so the adapter and the callbacks
     * work on one shared list.
     */
    private BaseQuickAdapter adapter;
    /**
     * Shown in place of the loading placeholder when a non-200 reply leaves `items` empty; tapping
     * it calls onClick, which retries the current page.
     */
    private View emptyView;
    private View noMoreDataView;

    private ApplyRecordActivity activity;

    private List<ApplyListRealm> items = new ArrayList<>();
    /**
     * The page_no of the next request: it starts at 1, is reset by initData and is advanced only
     * after a 200 reply, so after two successful loads it is 3.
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
        // The cast requires the host activity to be an ApplyRecordActivity, or it throws
        // ClassCastException.
        if(activity == null) activity = (ApplyRecordActivity) getActivity();
        // Registered here and unregistered in onDestroy, so the receiver outlives view recreation
        // within one fragment instance.
        initReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses getActivity(), so this relies on the fragment still being attached when it is
        // destroyed.
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The stored view is passed in and the result is stored back, so later calls hand the
        // helper whatever layout it returned before.
        view = CacheView.cacheView(R.layout.fragment_tab_refresh, view, inflater);
        ButterKnife.bind(this, view);
        // Must run before initData, which calls adapter.setNewData and sends the first request.
        initRecyclerView();
        initData();
        return view;
    }

    private void initReceiver(){
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Any broadcast with this action resets the list to page 1 through MyBroadcastReceiver.
        intentFilter.addAction("com.elrivio.ACTION_APPLY_LIST_STATUS");
        getActivity().registerReceiver(receiver,intentFilter);
    }

    private void initRecyclerView(){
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

    /**
     * Resets to page 1 and bumps the generation before fetching; for example, a request sent with
     * generation 3 that is still in flight when a refresh raises it to 4 is ignored on arrival.
     */
    public void initData(){
        items.clear();
        // Clears the rows on screen right away instead of waiting for the reply.
        adapter.setNewData(items);
        page = 1;
        requestGeneration++;
        refreshData();
    }

    private void refreshData(){
        // The loading layout stands as the empty view while the request is pending, and a reply
        // then replaces it.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        JSONObject map = new JSONObject();
        map.put("page_no", page);
        map.put("page_num", 20);
        //根据状态更改查询列表
        map.put("status",0);
        // MyStringCallBack snapshots requestGeneration when it is constructed here.
        OkGoUtil.post(this, "/v1/user/portList", map.toJSONString()).execute(new MyStringCallBack());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void onClick(View view) {
        // Load-more is turned back on before retrying, so further pages can follow once this reply
        // succeeds.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // `page` already points at the next page, so no increment is needed before the request.
        refreshData();
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * The field initializer runs when refreshData creates the callback, fixing the generation
         * of that single request.
         */
        private final int generation = requestGeneration;

        @Override
        public void onFinish() {
            super.onFinish();
        }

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
            // Only 200 counts as success. 1001 shows no toast; any other code shows the server
            // message.
            if (baseRes.getCode() == 200) {
                // The generic data object is serialized and parsed again to get typed rows and the
                // total count.
                ApplyListResData resData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), ApplyListResData.class);
                FangListUtil.resUI(resData.getCount(), page, items, resData.getRows(), refreshLayout, adapter, noMoreDataView);
                // Advanced only on success, so a failed or rejected request retries the same page.
                page++;
            } else {
                if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                    ToastUtil.showCenterShortToast(getActivity(), baseRes.getMessage());
                }
                // Both are finished because either a pull-to-refresh or a load-more may have
                // started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // With no rows, the tappable empty view replaces the loading placeholder;
                // otherwise the existing rows are set again.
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
            // Resets and reloads from page 1, dropping replies still in flight.
            initData();
        }
    }
}
