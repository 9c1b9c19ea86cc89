/*
 * Shows a paged list of completed key records from /v1/keys/complete/sec, filtered by the host
 * activity's secKeyWord. Tapping a row opens its key record, and a child view places a call to the
 * listed user. initData clears items, resets page and bumps requestGeneration before refreshData
 * sends the GET. MyStringCallBack drops replies from older generations; otherwise it appends rows
 * via FangListUtil.resUI and advances page. Pull-to-refresh and the search broadcast reset the
 * list, while load-more and a tap on the empty view request the current page.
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
import com.elrivio.net.response.KeySecCompResData;
import com.elrivio.realm.KeySecCompRealm;
import com.elrivio.ui.KeyRecordActivity;
import com.elrivio.ui.KeySecActivity;
import com.elrivio.ui.adapter.KeySecCompAdapter;
import com.elrivio.util.FangDetailUtil;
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

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeySecCompFragment extends Fragment implements OnLoadMoreListener, OnRefreshListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private View view;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private List<KeySecCompRealm> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    private View noMoreDataView;
    private View emptyView;
    private MyBroadcastReceiver receiver;
    private Realm mRealm;
    private KeySecActivity activity;

    /**
     * The host must be a KeySecActivity because of this cast. The Realm and receiver set up here
     * are closed and unregistered in onDestroy, so both live for the whole fragment, not just its
     * view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null) {
            activity = (KeySecActivity) getActivity();
        }
        mRealm = Realm.getDefaultInstance();
        initReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
        mRealm.close();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = CacheView.cacheView(R.layout.fragment_tab_refresh, view, inflater);
        // Binding must precede initRecyclerView, and the adapter built there must exist before
        // initData uses it.
        ButterKnife.bind(this, view);
        initRecyclerView();
        initData();
        return view;
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new KeySecCompAdapter(R.layout.item_key_sec_comp, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, getActivity());
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver, filter);
    }

    /**
     * Bumping the counter before refreshData matters because the new callback copies it when
     * constructed; a reply from an earlier reset then fails the generation check and cannot append
     * stale rows or advance page.
     */
    public void initData() {
        items.clear();
        adapter.setNewData(items);
        page = 1;
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // The loading layout serves as the empty view while items is empty.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> map = new HashMap<>();
        map.put("page_no", page);
        // Pages hold 20 rows; page starts at 1 and only moves on after a code-200 reply.
        map.put("page_num", 20);
        // The keyword is omitted when null or empty, which gives the unfiltered list.
        if (!TextUtils.isEmpty(activity.secKeyWord)) {
            map.put("word", activity.secKeyWord);
        }
        KeyListUtil.get(this, "/v1/keys/complete/sec", map, new MyStringCallBack());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void onClick(View view) {
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the row's id as record_id.
        Intent intent = new Intent(getActivity(), KeyRecordActivity.class);
        intent.putExtra("record_id", items.get(position).getId());
        startActivity(new Intent(intent));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any child click, whatever its view id, calls FangDetailUtil.tel with the row's username
        // and mobile.
        KeySecCompRealm ent = items.get(position);
        FangDetailUtil.tel(getActivity(), ent.getUsername(), ent.getMobile());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        /**
         * Each search broadcast restarts the list from page 1 with the activity's current
         * secKeyWord.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Snapshot of requestGeneration taken when refreshData created this callback.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(final Response<String> response) {
            super.onError(response);
            if (generation != requestGeneration) {
                return;
            }
            FangListUtil.error(getActivity(), items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // Only code 200 updates the list and page; other codes show the error state.
            if (baseRes.getCode() == 200) {//成功
                KeySecCompResData resData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), KeySecCompResData.class);
                // resUI receives the total count, the current page and the new keys; e.g. after
                // page 1 loads, page becomes 2 for the next load-more.
                FangListUtil.resUI(resData.getCount(), page, items, resData.getKeys(), refreshLayout, adapter, noMoreDataView);
                page++;
            } else {
                // Non-200 codes take the same path as onError and leave page unchanged, so the
                // next load-more asks for the same page.
                FangListUtil.error(getActivity(), items, adapter, refreshLayout, emptyView);
            }
        }
    }
}
