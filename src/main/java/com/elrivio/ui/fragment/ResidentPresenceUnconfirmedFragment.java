/*
 * Lists reports with the unconfirmed status, requesting 20 rows per page from
 * /v2/report/serviceSign, filtered by the host activity's selected dates and first keyword.
 * initData empties the list, resets page to 1 and bumps requestGeneration before refreshData sends
 * the request. MyStringCallBack merges a reply that is still current through FangListUtil,
 * advances page and broadcasts the total. Load-more and empty-view taps fetch the next page
 * without a reset, while refresh and keyword-search broadcasts go through initData. A detail
 * screen returning result code 1 triggers the refresh broadcast.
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
import com.elrivio.entity.MyReportEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.MyReportResData;
import com.elrivio.ui.ResidentPresenceActivity;
import com.elrivio.ui.ResidentPresenceDetailActivity;
import com.elrivio.ui.adapter.ResidentPresenceUnConfirmAdapter;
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

public class ResidentPresenceUnconfirmedFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View view;
    /**
     * Set in initRecyclerView; initData and refreshData use it, so they rely on onCreateView
     * having run.
     */
    private BaseQuickAdapter adapter;
    /**
     * emptyView is shown when a failed or rejected request leaves no rows, and tapping it retries.
     */
    private View emptyView, noMoreDataView;
    /**
     * Rows of all pages loaded so far; only initData clears it, and onItemClick indexes it by
     * position.
     */
    private List<MyReportEntity> items = new ArrayList<MyReportEntity>();
    /**
     * One-based page_no for the next request, advanced only on success; after pages 1 and 2 load
     * it is 3.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    /**
     * Supplies the date and first-keyword filters; the cast in onCreate fails if another activity
     * hosts this fragment.
     */
    private ResidentPresenceActivity activity;
    private MyBroadcastReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null) {
            activity = (ResidentPresenceActivity) getActivity();
        }
        initReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = CacheView.cacheView(R.layout.smart_refresh_layout, view, inflater);
        ButterKnife.bind(this, view);
        initRecyclerView();
        // Needs the adapter from initRecyclerView; every view creation reloads page 1.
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
        adapter = new ResidentPresenceUnConfirmAdapter(R.layout.item_resident_report, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        emptyView.setOnClickListener(this);
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Fixed when refreshData builds the callback. Suppose a request is sent under generation 1
         * and initData raises it to 2 before the reply arrives: that reply is dropped, so it
         * neither appends old rows nor advances page.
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
            BaseRes baseRes = JSON.parseObject(response.body(),
                    BaseRes.class);
            if (baseRes.getCode() == 200) {
                JSONObject jsonObject = (JSONObject) baseRes.getData();
                MyReportResData myReportResData = JSON.parseObject(jsonObject.toJSONString(),
                        MyReportResData.class);
                int count = Integer.valueOf(myReportResData.getCount());
                FangListUtil.resUI(count, page,
                        items, myReportResData.getRows(),
                        refreshLayout, adapter, noMoreDataView);
                // Advanced after resUI so that resUI sees the page just loaded, e.g. 1 for the
                // first reply.
                page++;
                // Publishes the total via the application context as ACTION_COUNT_ONE with a count
                // extra.
                Intent intent = new Intent("com.elrivio.ACTION_COUNT_ONE");
                intent.putExtra("count", count);
                MyApplication.getContext().sendBroadcast(intent);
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
    }

    public void initData() {
        items.clear();
        adapter.setNewData(items);
        page = 1;
        // Raised before refreshData creates its callback, so only the new request's reply is
        // accepted.
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // The loading layout serves as the empty view while no rows are shown.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> map = new HashMap<>();
        map.put("status", Constant.REPORT_UNCONFIRMED);
        map.put("page_no", page);
        map.put("page_num", 20);
        // Filters are sent only when set; a blank keyword is omitted rather than sent empty.
        if (activity.getSelectTime() != null) {
            map.put("dates", activity.getSelectTime());
        }
        if (!TextUtils.isEmpty(activity.getFirKeyWord())) {
            map.put("keyword", activity.getFirKeyWord());
        }
        KeyListUtil.get(this, "/v2/report/serviceSign", map, new MyStringCallBack());
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), ResidentPresenceDetailActivity.class);
        intent.putExtra("report_id", items.get(position).getId());
        startActivityForResult(intent, 0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onClick(View v) {
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    private void initReceiver(){
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivio.ACTION_REFRESH_REPORT");
        intentFilter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions discard loaded rows and restart at page 1; others are ignored.
            switch (intent.getAction()){
                case "com.elrivio.ACTION_REFRESH_REPORT":
                case "com.elrivio.ACTION_KEY_SEARCH":
                    initData();
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 becomes ACTION_REFRESH_REPORT, which this fragment's own receiver and any
        // other receiver registered for it pick up, each reloading its list.
        if (resultCode == 1){
            getActivity().sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
        }
    }
}
