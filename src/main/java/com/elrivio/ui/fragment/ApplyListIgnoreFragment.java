/*
 * Shows a paged list of applications fetched from /v1/user/shopPortList with status 2 and 20 rows
 * per page, reloading it on pull-to-refresh, on a tap of the empty view and on each
 * com.elrivio.ACTION_APPLY_LIST_STATUS broadcast. initData resets the shared items list and the
 * page counter and bumps requestGeneration before calling refreshData, which posts one page
 * request whose reply MyStringCallBack applies. Replies tagged with an older generation are
 * dropped, so a slow earlier page cannot land in a freshly reset list. The receiver lives from
 * onCreate to onDestroy, while the views are bound in onCreateView.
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

public class ApplyListIgnoreFragment extends Fragment implements OnLoadMoreListener, View.OnClickListener,
        OnRefreshListener {
    private View view;
    /**
     * This one list instance backs the adapter; it is cleared and refilled in place and never
     * reassigned.
     */
    private List<ApplyListRealm> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private ApplyListManagerActivity activity;
    /**
     * Next page to request, starting at 1; it advances only after a successful reply, so a failed
     * load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    private MyBroadcastReceiver receiver;
    private View emptyView;
    private View noMoreDataView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null) {
            activity = (ApplyListManagerActivity) getActivity();
        }
        // Registered here and unregistered in onDestroy, both through the host activity, so the
        // two calls must stay paired.
        initReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = CacheView.cacheView(R.layout.fragment_tab_refresh, view, inflater);
        ButterKnife.bind(this, view);
        // Must run before initData, which uses the adapter created here.
        initRecyclerView();
        initData();
        return view;
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_APPLY_LIST_STATUS");
        getActivity().registerReceiver(receiver, filter);
    }

    private void initRecyclerView() {
        // Both helper views are built before the adapter, and emptyView doubles as the retry
        // button wired below.
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        adapter = new ApplyListManagerAdapter(R.layout.item_apply_list_manager, items);
        // The 删除 button that the adapter shows on a decided application deletes it, as on the review tab.
        adapter.setOnItemChildClickListener((a, v, position) -> ApplyListReviewFragment.delete(this, items.get(position)));
        recyclerView.setAdapter(adapter);
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, getActivity());
    }

    public void initData() {
        items.clear();
        adapter.setNewData(items);
        page = 1;
        // Example: a page requested under generation 3 is still in flight when the user pulls to
        // refresh; the count becomes 4 and that late reply is ignored.
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // The loading layout is set as the adapter's empty view, so it shows only while the list
        // has no rows.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        JSONObject reqData = new JSONObject();
        // page_no is the current page and page_num a fixed page size of 20; status 2 is sent
        // unchanged on every request.
        reqData.put("page_no", page);
        reqData.put("page_num", 20);
        reqData.put("status", 2);
        OkGoUtil.post(this, "/v1/user/shopPortList",
                reqData.toJSONString())
                .execute(new MyStringCallBack());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initData();
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Captured when the callback is built, which happens once per refreshData call.
         */
        private final int generation = requestGeneration;

        @Override
        public void onFinish() {
            super.onFinish();
        }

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
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            // On any code other than 200 both the refresh and load-more indicators are stopped
            // here; on 200 the reply goes to FangListUtil.resUI instead.
            if (res.getCode() != 200) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            if (res.getCode() == 200) {
                ApplyListResData data = JSON.parseObject(((JSONObject) res.getData())
                        .toJSONString(), ApplyListResData.class);
                FangListUtil.resUI(data.getCount(), page, items, data.getRows(), refreshLayout, adapter, noMoreDataView);
                // Incremented only after the rows are applied, so the next load-more asks for the
                // following page.
                page++;
            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(getActivity(), res.getMessage());
                // With no rows yet the empty view offers a retry tap; otherwise the rows already
                // loaded are shown again.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A retry keeps the current page and generation, so it requests the page that failed, with
        // load-more switched back on.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        refreshData();
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any "com.elrivio.ACTION_APPLY_LIST_STATUS" broadcast reloads the list from page 1.
            ApplyListIgnoreFragment.this.initData();
        }
    }
}
