/*
 * Shows a paged list of deals requested with status Constant.DEAL_SOLD, filtered by the date and
 * keyword held in the hosting ResidentDealActivity. onCreateView binds the views, builds the
 * adapter and loads page 1. After that, reaching the list's end, tapping the empty view, or a
 * refresh or search broadcast calls refreshData, which sends the request. MyStringCallBack merges
 * each reply into items, advances page and broadcasts the total count. The list, the page counter
 * and the request generation are shared state, and initData resets all three together so replies
 * to older requests cannot land in a fresh list.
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
import com.elrivio.ui.ResidentDealActivity;
import com.elrivio.ui.ResidentDealDetailActivity;
import com.elrivio.ui.adapter.ResidentDealAdapter;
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
 * 已成交
 */

public class ResidentDealSoldFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Lists deals requested with status "1" and reports the total through
     * "com.elrivio.ACTION_COUNT_TWO". Its twin fragment uses status "0" and
     * "com.elrivio.ACTION_COUNT_ONE".
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Keeps the inflated root so it can be passed back into CacheView.cacheView on later
     * onCreateView calls.
     */
    private View view;
    private ResidentDealActivity activity;

    private View emptyView;
    /**
     * The adapter is given this same list instance, so items.get(position) in onItemClick matches
     * the tapped row, and clearing or adding here changes what the adapter shows.
     */
    private List<MyDealEntity> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private View noMoreDataView;

    /**
     * Next page to request, starting at 1; it advances only after a successful reply, so a page
     * that failed is asked for again on the next load.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;

    //广播接收者
    private ResidentDealSoldFragment.MyBroadcastReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a ResidentDealActivity or this cast throws; refreshData reads the
        // selected time and keyword from it.
        if (activity == null) {
            activity = (ResidentDealActivity) getActivity();
        }
        // Registered here and unregistered in onDestroy, so broadcasts still reach this fragment
        // between onDestroyView and onDestroy.
        initReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = CacheView.cacheView(R.layout.smart_refresh_layout, view, inflater);
        ButterKnife.bind(this, view);
        // initRecyclerView must run before initData, because initData and refreshData use the
        // adapter it creates.
        initRecyclerView();
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销广播
        getActivity().unregisterReceiver(receiver);
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new ResidentDealAdapter(R.layout.item_resident_report, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Only the empty view gets this fragment as its click listener, so onClick always means a
        // tap on the empty view.
        emptyView.setOnClickListener(this);
    }

    public void initData() {
        items.clear();
        adapter.setNewData(items);
        page = 1;
        // Raising the generation before the new request makes MyStringCallBack drop any reply
        // still in flight from the old filter or page.
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // The loading layout is set as the adapter's empty view, so it shows only while items is
        // empty, for example during the first page.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> params = new HashMap<>();
        params.put("status", Constant.DEAL_SOLD);
        // With page_num fixed at 20, page 3 asks for the third block of 20 rows.
        params.put("page_no", page);
        params.put("page_num", 20);
        // dates is sent only when the activity has a selected time, and keyword only when the
        // second keyword is non-empty; the unsold list uses the first keyword instead.
        if (activity.getSelectTime() != null) {
            params.put("dates", activity.getSelectTime());
        }
        if (!TextUtils.isEmpty(activity.getSecKeyWord())) {
            params.put("keyword", activity.getSecKeyWord());
        }
        // The callback is built here, so it captures the generation current at send time.
        KeyListUtil.get(this, "/v2/report/serviceSucceed", params, new MyStringCallBack());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), ResidentDealDetailActivity.class);
        intent.putExtra("report_id", items.get(position).getId());
        // Request code 0; onActivityResult checks only the result code.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the current page without clearing, so new rows are appended.
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // Retries the current page, turning load-more back on first in case it had been switched
        // off for this list.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    //初始化广播
    private void initReceiver() {
        receiver = new ResidentDealSoldFragment.MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_REFRESH_REPORT");
        filter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver, filter);
    }

    //广播
    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions restart the list from page 1 with the activity's current filters.
            switch (intent.getAction()) {
                case "com.elrivio.ACTION_REFRESH_REPORT":
                case "com.elrivio.ACTION_KEY_SEARCH":
                    //刷新列表
                    initData();
                    break;
            }
        }
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Copied from requestGeneration when refreshData constructs the callback; a request sent
         * at generation 3 is ignored once initData has raised it to 4.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // Stale errors are dropped so they cannot put an error state over a list that was
            // already reset.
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
            // Code 200 carries data; any other code except BaseRes.CODE_UNLOGIN shows the server
            // message, and CODE_UNLOGIN changes nothing here.
            if (baseRes.getCode() == 200) {
                JSONObject object = (JSONObject) baseRes.getData();
                // The data object is written back to JSON text and parsed again into a typed
                // MyDealResData.
                MyDealResData resData = JSON.parseObject(object.toJSONString(), MyDealResData.class);
                int allCount = Integer.valueOf(resData.getCount());
                // resUI gets the page number this reply answers, because page is only advanced on
                // the next line.
                FangListUtil.resUI(allCount, page, items, resData.getRows(), refreshLayout, adapter, noMoreDataView);
                page++;
                // The total is broadcast after every successful page, not only the first, through
                // the application context.
                Intent intent = new Intent("com.elrivio.ACTION_COUNT_TWO");
                intent.putExtra("count", allCount);
                MyApplication.getContext().sendBroadcast(intent);
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(getActivity(), baseRes.getMessage());
                refreshLayout.finishLoadMore();
                // Stops the load-more spinner, then replaces the loading empty view: with the
                // error empty view when nothing is loaded, otherwise by setting the existing rows
                // again.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }

    //列表跳转详情界面，回调刷新数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            // Both deal fragments listen for this action, so the sold and unsold lists reload
            // together.
            getActivity().sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
        }
    }
}
