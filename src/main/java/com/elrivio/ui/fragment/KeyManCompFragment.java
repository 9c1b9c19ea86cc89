/*
 * Lists completed key records from /v1/keys/complete page by page, with pull-to-refresh, load-more
 * and a reset on every key-search broadcast. The host must be a KeyManageActivity, whose
 * thrKeyWord supplies the optional search word. initData clears items, resets page to 1 and bumps
 * requestGeneration before refreshData sends a 20-row request with type 1. MyStringCallBack drops
 * replies from earlier generations, passes accepted rows to FangListUtil and advances page.
 * Tapping a row opens KeyRecordActivity for that record in manage mode.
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
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.KeyManCompResData;
import com.elrivio.realm.KeyManCompRealm;
import com.elrivio.ui.KeyManageActivity;
import com.elrivio.ui.KeyRecordActivity;
import com.elrivio.ui.adapter.KeyManCompAdapter;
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

public class KeyManCompFragment extends Fragment
implements OnLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener,
        OnRefreshListener{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Cast from getActivity in onCreate; refreshData reads its thrKeyWord on every request, so a
     * changed keyword applies to the next page too.
     */
    private KeyManageActivity activity;
    /**
     * Shared by reference with the adapter and FangListUtil, so rows added there show up through
     * the adapter.
     */
    private List<KeyManCompRealm> items = new ArrayList<>();
    private View view;
    private BaseQuickAdapter adapter;
    /**
     * Page to request next, reset to 1 by initData and advanced only on a reply with code 200.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    private View emptyView;
    private View noMoreDataView;
    private MyBroadcastReceiver receiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(activity == null){
            activity = (KeyManageActivity) getActivity();
        }
        // The receiver stays registered until onDestroy, so a search broadcast reloads this list
        // even while another tab is visible.
        initReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = CacheView.cacheView(R.layout.fragment_tab_refresh,
                view,
                inflater);
        // Binding must precede initRecyclerView, which uses both bound views, and initData needs
        // the adapter created there.
        ButterKnife.bind(this,view);
        initRecyclerView();
        initData();
        return view;
    }

    private void initReceiver(){
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver, filter);
    }

    /**
     * Any matching broadcast restarts paging from page 1 with the current keyword; it assumes
     * onCreateView has already built the adapter.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    }

    private void initRecyclerView(){
        emptyView = FangListUtil.getEmptyView(getActivity(),
                recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new KeyManCompAdapter(R.layout.item_key_man_comp, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Tapping the empty view retries the current page through onClick.
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, getActivity());
    }

    public void initData(){
        items.clear();
        // Resetting to the cleared list removes old rows right away, before the new reply arrives.
        adapter.setNewData(items);
        this.page = 1;
        // Must happen before refreshData so the callback built there captures the new generation.
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String ,Object> map = new HashMap<>();
        map.put("page_no", this.page);
        map.put("page_num", 20);
        map.put("type", 1);
        // The word parameter is sent only when thrKeyWord is neither null nor empty.
        if(!TextUtils.isEmpty(activity.thrKeyWord)){
            map.put("word", activity.thrKeyWord);
        }
        KeyListUtil.get(this, "/v1/keys/complete", map, new MyStringCallBack());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initData();
    }

    @Override
    public void onClick(View view) {
        // Re-enables load-more and re-requests the same page; items and the generation are left
        // unchanged.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intent intent = new Intent(getActivity(), KeyRecordActivity.class);
        KeyManCompRealm item = items.get(position);
        // The record id and the manage flag are the only extras KeyRecordActivity receives from
        // this list.
        intent.putExtra("record_id", item.getId());
        intent.putExtra("manage", true);
        startActivity(new Intent(intent));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        refreshData();
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Captured when refreshData constructs the callback; a reply whose generation was 2 is
         * ignored once a reset has made requestGeneration 3.
         */
        private final int generation = requestGeneration;

        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // A stale failure is dropped so it cannot overwrite a newer list with the error view.
            if (generation != requestGeneration) {
                return;
            }
            FangListUtil.error(getActivity(),
                    items,
                    adapter,
                    refreshLayout,
                    emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }
            LogUtil.j(response.body());
            // Any code other than 200 is handled like a failed request.
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if(baseRes.getCode() == 200){
                // The untyped data object is serialized again and parsed into the typed result;
                // completed records come from getRows.
                KeyManCompResData keyManCompResData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), KeyManCompResData.class);
                FangListUtil.resUI(keyManCompResData.getCount(),
                        page,
                        items,
                        keyManCompResData.getRows(),
                        refreshLayout,
                        adapter,
                        noMoreDataView);
                // Incremented after resUI has used the old value, so after page 1 the next
                // load-more sends page_no 2.
                page++;
            }else{
                FangListUtil.error(getActivity(),
                        items,
                        adapter,
                        refreshLayout,
                        emptyView);
            }
        }
    }
}
