/*
 * Shows the user's own customers as a paged list that refreshes when pulled, loads more at the
 * bottom and opens a customer's detail on tap. onCreateView sends the first request, and each
 * later request goes through refreshData with the current page, a page size of 20 and an optional
 * search keyword read from the host activity. A search broadcast or a pull-to-refresh resets the
 * list through initData. initData bumps requestGeneration, so that replies still in flight from
 * before the reset are dropped in the callback. On success the rows are handed to
 * FangListUtil.resUI and page moves on by one.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivio.R;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.CustListResData;
import com.elrivio.realm.CustListRealm;
import com.elrivio.ui.CustAddStepOneActivity;
import com.elrivio.ui.CustDetailActivity;
import com.elrivio.ui.CustManageActivity;
import com.elrivio.ui.adapter.CustListAdapter;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.ToastUtil;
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

/**
 * 我的客户
 */
public class CustPriFragment extends Fragment implements OnLoadMoreListener, OnRefreshListener,
        View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Cached in onCreate and read on every request for its secKeyWord; the cast assumes the
     * fragment is hosted by CustManageActivity.
     */
    private CustManageActivity activity;
    private BaseQuickAdapter adapter;
    private List<CustListRealm> items = new ArrayList<>();
    private View emptyView; // 空布局
    private View noMoreDataView; // 没有更多数据的布局
    private int page = 1; // 下一次请求的页码
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null) {
            activity = (CustManageActivity) getActivity();
        }
        initReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the activity would keep delivering
        // search broadcasts to a destroyed fragment.
        getActivity().unregisterReceiver(receiver);
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Any broadcast with this action resets the list through initData and reloads it with the
        // keyword that is current at that moment.
        intentFilter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cust_pri_fragment, container, false);
        ButterKnife.bind(this, view);

        initRecyclerView();
        // The first load uses page 1, which is set in the field initializer.
        refreshData();
        return view;
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CustListAdapter(R.layout.item_cust_list, items);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        emptyView.setOnClickListener(this);
    }

    public void initData() {
        // The order matters: the list is emptied and shown empty, page returns to 1, and the
        // generation is bumped before refreshData builds its callback, so the new callback carries
        // the new generation.
        items.clear();
        adapter.setNewData(items);
        page = 1;
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // The loading layout is shown as the empty view while a request is out; the callback later
        // replaces it with emptyView or with rows.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());

        Map<String, Object> param = new HashMap<>();
        param.put("page_no", page);
        // Pages hold 20 rows; page_no counts from 1.
        param.put("page_num", 20);
        // The clientno filter is sent only when the host activity holds a non-empty keyword;
        // otherwise the full private list is requested.
        if (!TextUtils.isEmpty(activity.secKeyWord))
            param.put("clientno", activity.secKeyWord);
        KeyListUtil.get(CustPriFragment.this,
                "/v1/customer/private", param,
                new MyStringCallBack());
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * The field initializer runs when refreshData creates the callback, so it records the
         * generation current at send time. For example, a request is sent at generation 0, then a
         * pull-to-refresh moves it to 1; the old reply sees 0 != 1 and is ignored, so it neither
         * appends stale rows nor advances page.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            if (generation != requestGeneration) {
                return;
            }
            // Only replies from the current generation reach the shared error handling for the
            // list and spinners.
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
                CustListResData data = JSON.parseObject(
                        ((JSONObject) res.getData()).toJSONString(),
                        CustListResData.class);
                // resUI receives page before the increment, so it can tell a first page (replace)
                // from a later one. After page 1 succeeds, page becomes 2 and the next load-more
                // asks for page_no 2.
                FangListUtil.resUI(data.getCount(), page, items, data.getRows(),
                        refreshLayout, adapter, noMoreDataView);
                page++;
            } else if (res.getCode() == 1701 || res.getCode() == BaseRes.CODE_UNLOGIN) {
                // 这两种返回码不做提示
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (items.size() == 0)
                    adapter.setEmptyView(emptyView);
            } else {
                // Any other code shows the server message. Rows that are already loaded stay on
                // screen, and page is not advanced, so a retry asks for the same page again.
                ToastUtil.showCenterShortToast(getActivity(), res.getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (items.size() == 0)
                    adapter.setEmptyView(emptyView);
                else
                    adapter.setNewData(items);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // page was already advanced by the last success, so this requests the next unseen page.
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // Tapping the empty view turns load-more back on and retries the current page without
        // clearing anything.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), CustDetailActivity.class);
        // position indexes items, the list given to the adapter, and the customer's number is
        // passed to the detail screen.
        intent.putExtra("number", items.get(position).getNumber());
        startActivity(intent);
    }

    @OnClick(R.id.img_add)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), CustAddStepOneActivity.class);
        startActivity(intent);
    }

    /**
     * Created and registered in onCreate, and unregistered in onDestroy.
     */
    private MyBroadcastReceiver receiver;

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    }
}
