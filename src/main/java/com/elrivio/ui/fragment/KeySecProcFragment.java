/*
 * Shows a paged list of ongoing key records from "/v1/keys/ongoing/sec", 20 rows per page,
 * filtered by the hosting KeySecActivity's firKeyWord when it is not empty. Pull-to-refresh and
 * the ACTION_KEY_SEARCH broadcast reset the list through initData. Load-more asks for the next
 * page, and tapping the empty view retries the current page. Each reply callback keeps the
 * requestGeneration value from when its request was sent, so replies from before the latest reset
 * are dropped. Tapping a row opens KeyRecordActivity for that record, and tapping a child view
 * dials the row's user through FangDetailUtil.tel.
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
import com.elrivio.net.response.KeySecProcResData;
import com.elrivio.realm.KeySecProcRealm;
import com.elrivio.ui.KeyRecordActivity;
import com.elrivio.ui.KeySecActivity;
import com.elrivio.ui.adapter.KeySecProcAdapter;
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

public class KeySecProcFragment extends Fragment implements OnLoadMoreListener,
        OnRefreshListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    private View view;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyBroadcastReceiver receiver;

    private List<KeySecProcRealm> items = new ArrayList<>();

    private BaseQuickAdapter adapter;
    private View emptyView;
    private View noMoreDataView;
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    //查看钥匙流程
    private KeySecActivity activity;
    private Realm mRealm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a KeySecActivity, or this cast throws ClassCastException; refreshData
        // reads firKeyWord from it on every request.
        if (activity == null) {
            activity = (KeySecActivity) getActivity();
        }
        // The Realm instance opened here is closed in onDestroy, so the open and the close stay
        // paired over the fragment's life.
        mRealm = Realm.getDefaultInstance();
        initReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This balances the registration made in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(receiver);
        mRealm.close();
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast that matches the filter resets the list to page 1 with the current
            // keyword.
            initData();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = CacheView.cacheView(R.layout.fragment_tab_refresh, view, inflater);
        ButterKnife.bind(this, view);
        initRecyclerView();
        // This runs on every onCreateView, so coming back to the fragment reloads from page 1.
        initData();
        return view;
    }

    private void initRecyclerView() {
        // emptyView also serves as a retry button through the click listener set below.
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The adapter is given the same items list that initData clears and that the click
        // handlers index by position.
        adapter = new KeySecProcAdapter(R.layout.item_key_sec_proc, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, getActivity());
    }

    /**
     * 初始化广播
     */
    private void initReceiver() {
        //注册广播
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        //钥匙搜索刷新广播
        intentFilter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // initData needs adapter and recyclerView, which initRecyclerView sets in onCreateView.
        items.clear();
        adapter.setNewData(items);
        page = 1;
        // The generation is bumped before refreshData builds its callback, so the new callback
        // captures the new value. For example, at generation 3 a late reply from a generation-2
        // request is ignored.
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // The loading layout stands in as the empty view while the list has no rows and the
        // request is pending.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> param = new HashMap<>();
        param.put("page_no", page);
        param.put("page_num", 20);
        //关键字
        if (!TextUtils.isEmpty(activity.firKeyWord)) {
            param.put("word", activity.firKeyWord);
        }
        KeyListUtil.get(this, "/v1/keys/ongoing/sec", param, new MyStringCallBack());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void onClick(View view) {
        // Load-more is switched back on before the retry. page is not reset, so the retry asks for
        // the page that last failed.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), KeyRecordActivity.class);
        // position indexes items, the list the adapter renders.
        intent.putExtra("record_id", items.get(position).getId());
        startActivity(new Intent(intent));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        KeySecProcRealm item = items.get(position);
        FangDetailUtil.tel(getActivity(), item.getUsername(), item.getMobile());
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * This is set when refreshData constructs the callback, which captures the generation
         * current at send time.
         */
        private final int generation = requestGeneration;

        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // A stale error is dropped so it cannot put the error state over a newer list.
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
            BaseRes bean = JSON.parseObject(response.body(), BaseRes.class);
            // Only code 200 counts as success; any other code is handled like a transport error.
            if (bean.getCode() == 200) {
                KeySecProcResData resData = JSON.parseObject(((JSONObject)bean.getData()).toJSONString(),
                        KeySecProcResData.class);
                int count = resData.getCount();
                // resUI gets the server's total count and the page just fetched, before page is
                // advanced.
                FangListUtil.resUI(count, page, items, resData.getKeys(), refreshLayout,
                        adapter, noMoreDataView);
                // page moves on only after a successful reply. A page-1 success makes the next
                // load-more send page_no 2, while a failure leaves page where it was.
                page++;
            } else {
                FangListUtil.error(getActivity(), items, adapter, refreshLayout, emptyView);
            }
        }


    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Neither a reset nor a generation bump happens here, so this reply shares the generation
        // of the last initData.
        refreshData();
    }
}
