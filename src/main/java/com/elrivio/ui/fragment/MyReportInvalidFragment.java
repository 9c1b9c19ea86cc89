/*
 * Lists invalid entries page by page from /v2/report/agentReport, using the date selection and
 * keyword held by the host MyReportActivity. initData empties the shared items list, sets page to
 * 1, bumps requestGeneration and fetches. Load-more and taps on the empty view call refreshData
 * for the page currently held in page. Every MyStringCallBack stores the generation current when
 * it was built and drops its reply if a reset has happened since. onCreate registers a receiver
 * for refresh and search broadcasts, and onDestroy removes it; each such broadcast reloads the
 * list from page one.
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
import com.elrivio.entity.MyReportEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.MyReportResData;
import com.elrivio.ui.MyReportActivity;
import com.elrivio.ui.MyReportDetailActivity;
import com.elrivio.ui.adapter.MyReportAdapter;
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

public class MyReportInvalidFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    private View view;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initRecyclerView, so initData and the callbacks depend on onCreateView having
     * run.
     */
    private BaseQuickAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Shared with the adapter, which was built on this exact list; clearing and appending here
     * changes what the list shows.
     */
    private List<MyReportEntity> items = new ArrayList<>();//数据源
    /**
     * Next page to fetch: initData resets it to 1 and only a successful (200) reply moves it
     * forward, so a failed load-more repeats the same page.
     */
    private int page = 1;//页码
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    private MyReportActivity myReportActivity;
    private MyBroadcastReceiver receiver;
    /**
     * emptyView doubles as a retry button through onClick; noMoreDataView goes to
     * FangListUtil.resUI with each page.
     */
    private View emptyView,noMoreDataView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = CacheView.cacheView(R.layout.smart_refresh_layout, view, inflater);
        ButterKnife.bind(this, view);
        // The cast requires a MyReportActivity host; its getSelectTime and getThrKeyWord values
        // shape every request.
        if (myReportActivity == null) {
            myReportActivity = (MyReportActivity) getActivity();
        }
        initRecyclerView();
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate on the same activity.
        getActivity().unregisterReceiver(receiver);
    }

    //    初始化列表
    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        // Built over items itself, so the adapter reflects changes to that list.
        adapter = new MyReportAdapter(R.layout.item_my_report, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        emptyView.setOnClickListener(this);
    }

    //    获取数据
    public void initData() {
        // Emptying the list before the fetch means the page-1 reply starts a fresh list instead of
        // appending to stale rows.
        items.clear();
        adapter.setNewData(items);
        page = 1;
        // Incremented before the fetch so the new callback sees the new value and older in-flight
        // callbacks do not. Example: the generation is 4 when a page 2 request goes out; a refresh
        // broadcast raises it to 5; the late page 2 reply compares 4 with 5 and is discarded.
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // The loading layout fills the empty slot while the request is pending.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> map = new HashMap<>();
        map.put("status", Constant.REPORT_STATUS_INVALID);
        map.put("page_no", page);
        // Page size is 20; page_no carries the 1-based page value.
        map.put("page_num", 20);
        // dates is sent only when the host has a non-null selection and keyword only when it is
        // non-empty; otherwise the key is absent from the request.
        if (myReportActivity.getSelectTime() != null) {
            map.put("dates", myReportActivity.getSelectTime());
        }
        if(!TextUtils.isEmpty(myReportActivity.getThrKeyWord())){
            map.put("keyword",myReportActivity.getThrKeyWord());
        }
        // Each call makes its own callback, which snapshots requestGeneration as it is
        // constructed.
        KeyListUtil.get(this, "/v2/report/agentReport", map, new MyStringCallBack());
    }

    //    点击事件监听
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        Intent intent = new Intent(getActivity(), MyReportDetailActivity.class);
        // position maps straight into items, the adapter's own list, and the tapped entry's id
        // travels as report_id.
        intent.putExtra("report_id", items.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // Re-enables load-more and re-requests the page in page, keeping current rows and the
        // current generation.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    //    初始化广播接收器
    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_REFRESH_REPORT");
        filter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver, filter);
    }

    //    接收到广播检录刷新页面
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The refresh and search actions share one path: a full reset through initData.
            switch (intent.getAction()) {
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
        // A result code of 1 sends the refresh broadcast, which this fragment's own receiver turns
        // into a full reload, along with any other receiver registered for that action.
        if (resultCode == 1) {
            getActivity().sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
        }
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Captured when refreshData builds the callback, i.e. the generation at the time the
         * request is sent.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            // The base onError runs first, whether or not the reply turns out to be stale.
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
                MyReportResData data = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), MyReportResData.class);
                // page is still the number just requested when resUI runs and is advanced
                // afterwards, so after the first reply the next load-more asks for page 2. count
                // must parse as an int or Integer.valueOf throws.
                FangListUtil.resUI(Integer.valueOf(data.getCount()), page, items, data.getRows(), refreshLayout, adapter, noMoreDataView);
                page++;
            } else if (res.getCode() != BaseRes.CODE_UNLOGIN){
                ToastUtil.showCenterShortToast(getActivity(), res.getMessage());
                refreshLayout.finishLoadMore();
                // An empty list gets the tappable empty view in place of the loading view;
                // otherwise the current rows are set again.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }
}
