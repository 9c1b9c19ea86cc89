/*
 * Lists pending applications (status 0) and lets the user audit or delete them; the same delete
 * path serves the other two tabs. Loading works as it does on the other tabs: initData resets
 * items, page and requestGeneration and posts to shopPortList, and MyStringCallBack drops stale
 * replies before handing the rows to FangListUtil.resUI. onItemChildClick either posts an audit to
 * portAudit or calls delete, which posts to portDelete. A code-200 audit or delete reply sends the
 * list-status broadcast. Every registered tab's receiver, this one included, answers it with
 * initData, so the rows reload across all tabs after each change.
 */
package com.elrivio.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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
import com.elrivio.net.response.ApplyListResData;
import com.elrivio.net.response.BaseRes;
import com.elrivio.realm.ApplyListRealm;
import com.elrivio.ui.ApplyListManagerActivity;
import com.elrivio.ui.adapter.ApplyListManagerAdapter;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.CacheView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ApplyListReviewFragment extends Fragment implements OnLoadMoreListener, View.OnClickListener, OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private View view;
    private View emptyView;
    private View noMoreDataView;
    private List<ApplyListRealm> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * Next page to request; advanced only by code-200 list replies, never by audit or delete
     * calls.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    private ApplyListManagerActivity activity;
    /**
     * Active from onCreate to onDestroy; it receives the broadcasts that this class itself sends
     * after audits and deletes.
     */
    private MyBroadcastReceiver receiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity==null) {
            activity = (ApplyListManagerActivity) getActivity();
        }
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
        view = CacheView.cacheView(R.layout.fragment_tab_refresh,view,inflater);
        ButterKnife.bind(this, view);
        initRecyclerView();
        // Must follow initRecyclerView, which creates the adapter that initData uses.
        initData();
        return view;
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivio.ACTION_APPLY_LIST_STATUS");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(getActivity(),recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(),recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        //设置适配器
        adapter = new ApplyListManagerAdapter(R.layout.item_apply_list_manager,items);
        // Unlike the other tabs, clicks are routed by view id, so only btn_ignore, btn_apply and
        // btn_del have any effect.
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);

        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView,getActivity());
    }

    public void initData() {
        items.clear();
        adapter.setNewData(items);
        page = 1;
        // Bumped before refreshData so that its new callback captures the new value, and any
        // earlier list reply still in flight is then ignored.
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // The loading layout acts as the empty view for each request; it is replaced by emptyView
        // when a non-200 reply leaves no rows.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page_no", page);
        jsonObject.put("page_num", 20);
        jsonObject.put("status", 0);  //待审核
        OkGoUtil.post(this, "/v1/user/shopPortList", jsonObject.toJSONString()).execute(new MyStringCallBack());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // position is used directly as an index into items, the list the adapter was built on.
        final ApplyListRealm applyListRealm = items.get(position);
        JSONObject jsonObject = null;
        switch (view.getId()) {
            case R.id.btn_ignore:  //忽略
                jsonObject = new JSONObject();
                // The ignore button sends status 2; p_id identifies the application row.
                jsonObject.put("status", 2);
                jsonObject.put("p_id", applyListRealm.getId());
                OkGoUtil.post(this, "/v1/user/portAudit", jsonObject.toJSONString()).execute(new ApplyStringCallBack());
                break;
            case R.id.btn_apply:  //审核通过
                jsonObject = new JSONObject();
                // Approval sends status 1, the same value the pass tab requests.
                jsonObject.put("status", 1);
                jsonObject.put("p_id", applyListRealm.getId());
                OkGoUtil.post(this, "/v1/user/portAudit", jsonObject.toJSONString()).execute(new ApplyStringCallBack());
                break;
            case R.id.btn_del:  //删除
                // Goes through the same static delete that the other tabs call, passing this
                // fragment.
                delete(this, applyListRealm);
                break;
        }
    }

    /**
     * Deletes the row's application. The host's other tabs, where ApplyListManagerAdapter shows the
     * 删除 button of a decided application, call it too.
     */
    static void delete(Fragment tab, ApplyListRealm row) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("p_id", row.getId());
        // The callback holds the calling tab because a static method has no enclosing fragment to
        // reach.
        OkGoUtil.post(tab, "/v1/user/portDelete", jsonObject.toJSONString()).execute(new DelStringCallBack(tab));
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Captured when refreshData creates the callback, and compared against the live field on
         * every reply.
         */
        private final int generation = requestGeneration;

        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // Example: a list reply sent as generation 2 arrives after an audit broadcast bumped
            // the field to 3, so it is skipped.
            if (generation != requestGeneration) {
                return;
            }
            FangListUtil.error(getActivity(),items,adapter,refreshLayout,emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                // Only code 200 carries data; its data object is serialized and parsed again as
                // ApplyListResData.
                ApplyListResData shopPortListResData = JSON.parseObject(((JSONObject)baseRes.getData()).toJSONString(), ApplyListResData.class);
                FangListUtil.resUI(shopPortListResData.getCount(), page, items, shopPortListResData.getRows(), refreshLayout, adapter, noMoreDataView);
                // Moves to the next page only after resUI has received the current one.
                page++;
            } else {
                if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                    ToastUtil.showCenterShortToast(getActivity(), baseRes.getMessage());
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Falls back to the tappable emptyView when nothing is loaded; otherwise it
                // restores the loaded rows.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }

    /**
     * An inner class, so it can reach this fragment's getActivity; it skips the generation check
     * because it never touches the list.
     */
    private class ApplyStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                ToastUtil.showCenterShortToast(getActivity(), baseRes.getMessage());
                // The broadcast, not a local update, refreshes the lists: every tab's receiver
                // calls initData, so the audited row reloads from the server.
                getActivity().sendBroadcast(new Intent("com.elrivio.ACTION_APPLY_LIST_STATUS"));
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(getActivity(), baseRes.getMessage());
            }
        }
    }

    /**
     * Static so that delete can run without an instance of this fragment; it works through the tab
     * it was given.
     */
    private static class DelStringCallBack extends StringCallback {
        private final Fragment tab;

        DelStringCallBack(Fragment tab) {
            this.tab = tab;
        }

        @Override
        public void onSuccess(Response<String> response) {
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                ToastUtil.showCenterShortToast(tab.getActivity(), baseRes.getMessage());
                // The same broadcast as an audit, so each tab reloads from page 1 after the
                // delete.
                tab.getActivity().sendBroadcast(new Intent("com.elrivio.ACTION_APPLY_LIST_STATUS"));
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(tab.getActivity(), baseRes.getMessage());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Empty-view retry: turns load-more back on and repeats the current page without a reset.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads from page 1 on every matching broadcast, including the ones this class
            // sends.
            initData();
        }
    }
}
