/*
 * Shows a paged list of invalid reports, fetched 20 at a time from /v2/report/agentSign with the
 * host MyPresenceActivity's date filter and its third keyword. onCreateView binds the views,
 * builds the adapter and calls initData, which clears the list, resets to page 1 and fetches.
 * Load-more, a tap on the empty view and the refresh or search broadcasts feed back into
 * refreshData or initData. Each request's MyStringCallBack remembers requestGeneration, so only
 * replies to the most recent reset change the shared items list and page counter.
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
import com.elrivio.ui.MyPresenceActivity;
import com.elrivio.ui.MyPresenceDetailActivity;
import com.elrivio.ui.adapter.MyPresenceConfirmAdapter;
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

public class MyPresenceInvalidFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private View view;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View emptyView;
    private BaseQuickAdapter adapter;
    private View noMoreDataView;
    /**
     * The adapter is built on this exact list and initData clears it in place, so both sides keep
     * sharing one instance.
     */
    private List<MyReportEntity> items = new ArrayList<>();
    private MyPresenceActivity myPresenceActivity;
    private MyBroadcastReceiver receiver;
    /**
     * The page to request next; it is advanced only on a successful reply, so a failed load-more
     * retries the same page.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the receiver stays registered across view
        // recreation.
        initReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = CacheView.cacheView(R.layout.smart_refresh_layout, view, inflater);
        ButterKnife.bind(this, view);
        if (myPresenceActivity == null) {
            // refreshData reads its filters from the host, so any host other than
            // MyPresenceActivity fails this cast.
            myPresenceActivity = (MyPresenceActivity) getActivity();
        }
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
        adapter = new MyPresenceConfirmAdapter(R.layout.item_my_report, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        emptyView.setOnClickListener(this);
    }

    public void initData() {
        items.clear();
        adapter.setNewData(items);
        page = 1;
        // Raised after the reset but still before refreshData builds the new callback, so that
        // callback gets the new value while older in-flight ones no longer match.
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> params = new HashMap<>();
        params.put("status", Constant.REPORT_INVALID);
        params.put("page_no", page);
        // The page size is fixed at 20; dates is added only when non-null, keyword only when
        // neither null nor empty.
        params.put("page_num", 20);
        if (myPresenceActivity.getSelectTime() != null) {
            params.put("dates", myPresenceActivity.getSelectTime());
        }
        if (!TextUtils.isEmpty(myPresenceActivity.getThrKeyWord())) {
            params.put("keyword", myPresenceActivity.getThrKeyWord());
        }
        // A new callback per request captures the generation current at this call.
        KeyListUtil.get(this, "/v2/report/agentSign", params, new MyStringCallBack());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), MyPresenceDetailActivity.class);
        intent.putExtra("report_id", items.get(position).getId());
        startActivityForResult(intent, 0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // Retry from the empty or error view: load-more is re-enabled and the current page is
        // fetched again while the loaded rows stay.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            // Result code 1 from the detail screen broadcasts a refresh that this fragment's
            // receiver and any other receiver registered for it pick up, reloading from page 1.
            getActivity().sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
        }
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.elrivio.ACTION_REFRESH_REPORT":
                case "com.elrivio.ACTION_KEY_SEARCH":
                    initData();
                    break;
            }
        }
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Example: a page-3 request goes out at generation 5, a refresh broadcast then raises it
         * to 6; the late reply sees 5 != 6 and returns before touching items or page.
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
            // Checked before logging, so stale replies are neither logged nor applied.
            if (generation != requestGeneration) {
                return;
            }
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                MyReportResData data = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), MyReportResData.class);
                // FangListUtil.resUI gets the total count, the page just fetched, the new rows and
                // the views it updates; page then advances for the next load-more.
                FangListUtil.resUI(Integer.valueOf(data.getCount()), page, items, data.getRows(), refreshLayout, adapter, noMoreDataView);
                page++;
            } else {
                // A CODE_UNLOGIN reply changes nothing here, not even finishing load-more; other
                // failure codes show the server message and end load-more.
                if(res.getCode() != BaseRes.CODE_UNLOGIN) {
                    ToastUtil.showCenterShortToast(getActivity(), res.getMessage());
                    refreshLayout.finishLoadMore();
                    // With no rows yet the error view replaces the loading placeholder; otherwise
                    // the current rows are set again.
                    if (items.size() == 0) {
                        adapter.setEmptyView(emptyView);
                    } else {
                        adapter.setNewData(items);
                    }
                }
            }
        }
    }
}
