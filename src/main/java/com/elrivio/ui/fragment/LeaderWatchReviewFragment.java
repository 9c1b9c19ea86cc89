/*
 * Shows a paged list of report entries from "/v2/report/serviceLook" with status
 * Constant.WATCH_REVIEW, narrowed by the host LeaderWatchActivity's selected date and third
 * keyword. A reset through initData empties the list, returns page to 1 and raises
 * requestGeneration before refreshData asks for 20 rows; MyStringCallBack feeds the reply to
 * FangListUtil.resUI and moves page on. Load-more and empty-view taps reuse refreshData without
 * resetting. Refresh and key-search broadcasts reset the list, and every successful reply
 * broadcasts its total as ACTION_COUNT_THR.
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
import com.elrivio.entity.MyWatchEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.MyWatchResData;
import com.elrivio.ui.LeaderWatchActivity;
import com.elrivio.ui.LeaderWatchDetailActivity;
import com.elrivio.ui.adapter.LeaderWatchAdapter;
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

public class LeaderWatchReviewFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View view;
    private List<MyWatchEntity> items = new ArrayList<>();
    /**
     * Sent as page_no and starting at 1; only the success path increments it, so a retry after an
     * error repeats the same page.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    private BaseQuickAdapter adapter;
    private View emptyView;
    private View noMoreDataView;
    /**
     * Filled by casting getActivity in onCreate, so hosting this fragment in any other activity
     * type fails there; its filters are reread on each request.
     */
    private LeaderWatchActivity activity;
    private MyBroadcastReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null) {
            activity = (LeaderWatchActivity) getActivity();
        }
        // The receiver lives from onCreate to onDestroy, matching the unregister call there.
        initReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = CacheView.cacheView(R.layout.smart_refresh_layout, view, inflater);
        ButterKnife.bind(this, view);
        // Order matters: initData uses the adapter that initRecyclerView builds.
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
        adapter = new LeaderWatchAdapter(R.layout.item_leader_report, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // onClick is wired only to the empty view, making a tap on it a retry.
        emptyView.setOnClickListener(this);
    }

    public void initData() {
        items.clear();
        adapter.setNewData(items);
        page = 1;
        // After this increment, a reply still tagged with the older number, for example 5 against
        // a counter of 6, is dropped rather than mixed into the fresh list.
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());

        Map<String, Object> params = new HashMap<>();
        params.put("status", Constant.WATCH_REVIEW);
        params.put("page_no", page);
        params.put("page_num", 20);
        // Optional filters: dates only when a time is selected, keyword only when the text is
        // non-empty.
        if (activity.getSelectTime() != null) {
            params.put("dates", activity.getSelectTime());
        }
        if (!TextUtils.isEmpty(activity.getThrKeyWord())) {
            params.put("keyword", activity.getThrKeyWord());
        }
        // A fresh callback per request records the generation in force when it was sent.
        KeyListUtil.get(this, "/v2/report/serviceLook", params, new MyStringCallBack());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), LeaderWatchDetailActivity.class);
        intent.putExtra("report_id", items.get(position).getId());
        startActivityForResult(intent, 0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // Load-more is switched back on before the current page is requested again.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Instead of resetting itself, the fragment broadcasts a refresh on result code 1, which
        // its own receiver and any other registered receiver handle.
        if (resultCode == 1) {
            getActivity().sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
        }
    }

    private class MyStringCallBack extends StringCallback {

        /**
         * Initialised when refreshData constructs the callback; both handlers return early if a
         * reset has raised the counter since then.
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
                MyWatchResData myWatchResData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), MyWatchResData.class);
                int total = Integer.valueOf(myWatchResData.getCount());

                // page is passed as requested and incremented afterwards, so load-more continues
                // with the next page number.
                FangListUtil.resUI(total, page, items, myWatchResData.getRows(), refreshLayout, adapter, noMoreDataView);
                page++;

                // Sent on every successful page with the total in the extra "count".
                Intent intent = new Intent("com.elrivio.ACTION_COUNT_THR");
                intent.putExtra("count", total);
                MyApplication.getContext().sendBroadcast(intent);
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN){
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
            // Either action resets the list through initData.
            switch (intent.getAction()) {
                case "com.elrivio.ACTION_REFRESH_REPORT":
                case "com.elrivio.ACTION_KEY_SEARCH":
                    initData();
                    break;
            }
        }
    }
}
