/*
 * Lists reports requested with status Constant.DEAL_INVALID, 20 at a time, filtered by the date
 * and keyword held by the host ResidentDealActivity. A broadcast receiver registered in onCreate
 * calls initData on refresh and search actions. initData clears the list, resets to page 1 and
 * increments requestGeneration before requesting again. Each MyStringCallBack records the
 * generation current when it was created and ignores replies from older ones. Successful replies
 * also broadcast the total count, and returning from the detail screen with result 1 sends the
 * refresh broadcast that this fragment's own receiver also handles.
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

public class ResidentDealInvalidFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter adapter;


    /**
     * This is the list the adapter is built on, and resUI receives it with each page of rows.
     */
    private List<MyDealEntity> items = new ArrayList<>();

    private View view;


    private View emptyView;
    private View noMoreDataView;

    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    /**
     * This is set in onCreate by casting the host, so the host must be a ResidentDealActivity;
     * refreshData reads the filters from it on every request.
     */
    private ResidentDealActivity activity;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (activity == null) {
            activity = ((ResidentDealActivity) getActivity());
        }
        // The receiver is registered here and unregistered in onDestroy, so it stays registered
        // for the whole life of the fragment rather than only while its view exists.
        initReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The current view is passed in together with the layout id, and whatever comes back is
        // bound and set up again on every call.
        view = CacheView.cacheView(R.layout.smart_refresh_layout, view, inflater);
        ButterKnife.bind(this, view);

        initRecyclerView();
        initData();

        return view;
    }

    private MyBroadcastReceiver receiver;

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
        adapter = new ResidentDealAdapter(R.layout.item_resident_report, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        emptyView.setOnClickListener(this);
    }


    public void initData() {
        items.clear();
        // The adapter gets the emptied list at once, so the old rows disappear before the new
        // reply arrives.
        adapter.setNewData(items);
        page = 1;
        // Any callback created before this line now has an older generation. For example, if a
        // search arrives while the page 2 request from generation 1 is in flight, generation
        // becomes 2 and that reply is dropped instead of being appended to the fresh list.
        requestGeneration++;

        refreshData();
    }

    private void refreshData() {

        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());

        Map<String, Object> map = new HashMap<>();
        map.put("status", Constant.DEAL_INVALID);
        map.put("page_no", page);
        map.put("page_num", 20);

        // Filters are read again on each request, so load-more pages use the activity's current
        // values; the date is sent only when it is non-null and the keyword only when it is
        // non-empty.
        if (activity.getSelectTime() != null) {
            map.put("dates", activity.getSelectTime());
        }
        if (!TextUtils.isEmpty(activity.getThrKeyWord())) {
            map.put("keyword", activity.getThrKeyWord());
        }

        String url = "/v2/report/serviceSucceed";
        KeyListUtil.get(this, url, map, new MyStringCallBack());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), ResidentDealDetailActivity.class);
        intent.putExtra("report_id",items.get(position).getId());
        // The result comes back to onActivityResult, which acts only on result code 1.
        startActivityForResult(intent,0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        refreshData();
    }

    @Override
    public void onClick(View v) {
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * This initializer runs when refreshData constructs the callback, so it captures the
         * generation that was current when the request was sent.
         */
        private final int generation = requestGeneration;

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }

            LogUtil.j(response.body());

            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);

            if (baseRes.getCode() == 200) {
                MyDealResData resData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), MyDealResData.class);

                // count arrives as a string, so a value that is not numeric throws
                // NumberFormatException here.
                int count = Integer.valueOf(resData.getCount());

                FangListUtil.resUI(count, page, items, resData.getRows(),
                        refreshLayout, adapter, noMoreDataView);
                page++;

                // The total is broadcast through the application context after every successful
                // page, including load-more pages.
                Intent intent = new Intent("com.elrivio.ACTION_COUNT_THR");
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

        @Override
        public void onError(Response<String> response) {
            // super.onError runs even for stale replies; only the list handling is skipped.
            super.onError(response);
            if (generation != requestGeneration) {
                return;
            }
            FangListUtil.error(getActivity(), items, adapter, refreshLayout, emptyView);
        }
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

        // Result code 1: the report was changed in the detail screen
        if (resultCode == 1) {
            // Broadcasting rather than calling initData directly also reaches any other receiver
            // registered for this action, and this fragment's own receiver reloads it.
            getActivity().sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
        }
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter admits only these two actions, and both reset the list and reload from
            // page 1.
            switch (action) {
                case "com.elrivio.ACTION_REFRESH_REPORT":
                case "com.elrivio.ACTION_KEY_SEARCH":
                    initData();
                    break;
            }
        }
    }


}
