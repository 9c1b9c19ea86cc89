/*
 * Shows a paged list of completed key records fetched from "/v1/keys/complete", 20 rows per
 * request, filtered by the host activity's thrKeyWord when it is set. onCreateView binds the
 * views, sets up the adapter and calls initData, which clears the list, resets page to 1, bumps
 * requestGeneration and then calls refreshData. Load-more calls refreshData alone, so the current
 * page counter moves the query forward. Each MyStringCallBack captures the generation when it is
 * created, so a reply to a request sent before the latest reset is dropped. Pull-to-refresh and
 * the search broadcast both restart from page 1, and tapping a row opens the record screen.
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
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.KeyListCompResData;
import com.elrivio.realm.KeyListCompRealm;
import com.elrivio.ui.KeyListActivity;
import com.elrivio.ui.KeyRecordActivity;
import com.elrivio.ui.adapter.KeyListCompAdapter;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.view.CacheView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyListCompFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * emptyView is the retry view shown when a load fails with no rows, and clicking it goes to
     * onClick; noMoreDataView is handed to FangListUtil.resUI for the end-of-list state.
     */
    private View emptyView, noMoreDataView;
    private BaseQuickAdapter adapter;
    private View view;
    /**
     * The adapter is built on this same list, so clearing or appending to it changes what the
     * RecyclerView shows, and positions from item clicks index it directly.
     */
    private List<KeyListCompRealm> items = new ArrayList<>();
    /**
     * Next page to request: it starts at 1, is reset by initData and is incremented only after a
     * 200 response, so a failed load retries the same page.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    private MyBroadcastReceiver receiver;
    private KeyListActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a KeyListActivity, because refreshData reads its thrKeyWord field.
        if (activity == null) {
            activity = (KeyListActivity) getActivity();
        }
        // The receiver is registered in onCreate and unregistered in onDestroy, so it stays active
        // across view recreation.
        initReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = CacheView.cacheView(R.layout.fragment_tab_refresh, view, inflater);
        ButterKnife.bind(this, view);
        initRecyclerView();
        // Every view creation reloads the list from page 1.
        initData();
        return view;
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new KeyListCompAdapter(R.layout.item_key_list_comp, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, getActivity());
    }

    /**
     * initData needs the adapter, so it can only run after initRecyclerView.
     */
    public void initData() {
        items.clear();
        adapter.setNewData(items);
        page = 1;
        // The bump comes before refreshData, so the new callback captures the new value while
        // callbacks already in flight keep the old one.
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // The loading layout is set as the adapter's empty view, so it appears only while the list
        // has no rows, such as the first load after a reset.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> params = new HashMap<>();
        // After two successful loads page is 3, so the next load-more asks for page_no 3 with
        // page_num 20.
        params.put("page_no", page);
        params.put("page_num", 20);
        params.put("type", 0);
        // When the keyword is null or empty the "word" parameter is left out entirely.
        if (!TextUtils.isEmpty(activity.thrKeyWord)) {
            params.put("word", activity.thrKeyWord);
        }
        KeyListUtil.get(this, "/v1/keys/complete", params, new MyStringCallBack());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    private class MyStringCallBack extends StringCallback {
        private final int generation = requestGeneration;

        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // A stale failure must not put the error state over a list that a newer request is
            // filling.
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
            // On code 200 the data object is serialised again and parsed as KeyListCompResData,
            // and resUI gets the total count and current page to merge the rows. Any other code
            // takes the same error path as a network failure.
            if (baseRes.getCode() == 200) {
                JSONObject jsonObject = (JSONObject) baseRes.getData();
                KeyListCompResData res = JSON.parseObject(jsonObject.toJSONString(), KeyListCompResData.class);
                FangListUtil.resUI(res.getCount(), page, items, res.getRows(), refreshLayout, adapter, noMoreDataView);
                page++;
            } else {
                FangListUtil.error(getActivity(), items, adapter, refreshLayout, emptyView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The retry from the empty view turns load-more back on and requests the current page
        // without resetting the list.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), KeyRecordActivity.class);
        intent.putExtra("record_id", items.get(position).getId());
        startActivity(new Intent(intent));
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each search broadcast restarts from page 1 with whatever keyword the activity holds
            // at that moment.
            initData();
        }
    }
}
