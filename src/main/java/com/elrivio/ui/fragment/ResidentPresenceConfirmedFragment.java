/*
 * Shows a paged list of reports requested with the confirmed status, filtered by the date and
 * keyword held in the hosting ResidentPresenceActivity. onCreateView binds the views, sets up the
 * list and calls initData, which resets to page 1 and calls refreshData; the response callback
 * appends rows through FangListUtil.resUI and advances page. Load-more, a tap on the empty
 * placeholder and two broadcast actions re-enter this path. A generation counter shared by
 * initData and the callback makes responses to requests sent before a reset leave the list
 * untouched.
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
import com.elrivio.R;
import com.elrivio.entity.Constant;
import com.elrivio.entity.MyReportEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.MyReportResData;
import com.elrivio.ui.ResidentPresenceActivity;
import com.elrivio.ui.ResidentPresenceDetailActivity;
import com.elrivio.ui.adapter.ResidentPresenceConfirmAdapter;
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
 * 已确认 到场
 */
public class ResidentPresenceConfirmedFragment extends Fragment implements OnLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private View view;
    private View emptyView;
    private View noMoreDataView;

    /**
     * Rows loaded so far across all pages; passed to the adapter at construction and to
     * FangListUtil when new rows are appended.
     */
    private List<MyReportEntity> items = new ArrayList<>();
    private BaseQuickAdapter adapter;

    /**
     * Next page number to request, starting at 1; initData resets it and each successful response
     * increments it, so load-more asks for page 2, 3 and so on in 20-row pages.
     */
    private int page = 1;
    /**
     * Bumped by initData so that responses to requests sent before a reload are ignored.
     */
    private int requestGeneration = 0;
    /**
     * Host activity that holds the current date and keyword filters; the cast in onCreate throws
     * ClassCastException if the fragment is attached to any other activity.
     */
    private ResidentPresenceActivity activity;
    private MyBroadcastReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cached on first creation so refreshData can read the filters on every request.
        if (activity == null) {
            activity = (ResidentPresenceActivity) getActivity();
        }

        // Registered in onCreate and unregistered in onDestroy, so reload broadcasts reach the
        // fragment for its whole lifetime, not only while its view exists.
        initReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The previous view is handed to CacheView with the layout; binding, list setup and
        // initData run on every onCreateView call, so each view creation reloads from page 1.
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
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Both placeholders are built against recyclerView, so this must run after ButterKnife has
        // bound it.
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new ResidentPresenceConfirmAdapter(R.layout.item_resident_report, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Tapping the empty placeholder retries the current page through onClick.
        emptyView.setOnClickListener(this);
    }

    /**
     * 更新数据
     */
    public void initData() {
        // Clearing and pushing the empty list first drops rows from the previous filter before the
        // new request answers.
        items.clear();
        adapter.setNewData(items);
        page = 1;
        // Callbacks created before this increment hold the old value and discard their response,
        // so a slow page from an earlier filter is never appended after the reset.
        requestGeneration++;
        refreshData();
    }

    /**
     * 请求接口
     */
    private void refreshData() {
        // The loading layout is set as the adapter's empty view, which BaseQuickAdapter shows only
        // while the list has no rows, such as right after initData.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());

        Map<String, Object> params = new HashMap<>();
        params.put("status", Constant.REPORT_CONFIRMED);
        params.put("page_no", page);
        params.put("page_num", 20);

        // Filters are optional: the date is sent only when the activity has a selection and the
        // keyword only when non-empty, so an unset filter omits the parameter instead of sending a
        // blank one.
        if(activity.getSelectTime() != null){
            params.put("dates", activity.getSelectTime());
        }

        // This tab reads its own keyword slot from the activity, getSecKeyWord.
        if(!TextUtils.isEmpty(activity.getSecKeyWord())){
            params.put("keyword", activity.getSecKeyWord());
        }

        // The response goes to a new MyStringCallBack, which captures the generation current at
        // this call.
        KeyListUtil.get(this, "/v2/report/serviceSign", params, new MyStringCallBack());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), ResidentPresenceDetailActivity.class);
        // position indexes items directly, relying on items holding the rows in the order the
        // adapter shows them.
        intent.putExtra("report_id", items.get(position).getId());
        startActivityForResult(intent, 0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests whatever page holds, which the last successful response has already advanced.
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // Load-more is switched back on before the current page is retried from the empty
        // placeholder.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    /**
     * 注册广播监听
     */
    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_REFRESH_REPORT");
        filter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the detail screen sends the refresh broadcast instead of calling
        // initData, so this fragment's receiver and any other receiver for that action reload; the
        // request code is not checked.
        if (resultCode == 1)
            getActivity().sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
    }

    /**
     * Both actions lead to the same full reload from page 1, which reads fresh filter values from
     * the activity.
     */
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

    /**
     * Handles one request; generation is captured when the callback is constructed in refreshData,
     * before the request goes out.
     */
    private class MyStringCallBack extends StringCallback {
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // A reset since this request was sent means its failure says nothing about the current
            // list.
            if (generation != requestGeneration) {
                return;
            }
            FangListUtil.error(getActivity(), items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            // Without this check, rows from an older filter would be appended to the new list and
            // page advanced wrongly.
            if (generation != requestGeneration) {
                return;
            }
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            // 200 is the success code; data arrives as a generic JSONObject and is re-serialized
            // and parsed again as MyReportResData.
            if (res.getCode() == 200) {
                MyReportResData resData = JSON.parseObject(
                        ((JSONObject) res.getData()).toJSONString(), MyReportResData.class);
                // The server's total count, the page just fetched and the new rows go to
                // FangListUtil, which updates items, the refresh layout and the adapter.
                FangListUtil.resUI(Integer.valueOf(resData.getCount()), page, items,
                        resData.getRows(), refreshLayout, adapter, noMoreDataView);
                // Advanced only on success, so a failed page is requested again by the next
                // load-more or retry.
                page++;
            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(getActivity(), res.getMessage());
                refreshLayout.finishLoadMore();
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }
}
