/*
 * Lists deals with status Constant.DEAL_INVALID from "/v2/report/serviceSucceed", 20 per page,
 * filtered by the hosting LeaderDealActivity's selectTime and thrKeyWord when they are set.
 * ACTION_REFRESH_REPORT and ACTION_KEY_SEARCH broadcasts reset the list. Load-more fetches the
 * next page, and tapping the empty view retries. Each successful page broadcasts the server's
 * total as ACTION_COUNT_THR. Reply callbacks drop results from requests sent before the latest
 * reset by comparing requestGeneration. Opening a row starts MyDealDetailActivity for a result;
 * result code 1 triggers a refresh broadcast that this fragment's own receiver turns into a reset.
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
import com.elrivio.ui.LeaderDealActivity;
import com.elrivio.ui.MyDealDetailActivity;
import com.elrivio.ui.adapter.LeaderDealAdapter;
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

public class LeaderDealInvalidFragment extends Fragment implements OnLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private View view;
    private List<MyDealEntity> items = new ArrayList<>();

    private BaseQuickAdapter adapter;
    private View emptyView;
    private View noMoreDataView;
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    //广播
    private MyBroadcastReceiver receiver;
    //选择时间查询
    private LeaderDealActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null) {
            // The host must be a LeaderDealActivity, since refreshData reads selectTime and
            // thrKeyWord from it.
            activity = (LeaderDealActivity) getActivity();
        }
        initReceiver();
    }

    /**
     * 用view 缓存inflate方式加载布局。避免每次都inflate
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = CacheView.cacheView(R.layout.smart_refresh_layout, view, inflater);
        ButterKnife.bind(this, view);
        initRecyclerView();
        // The list reloads from page 1 every time the view is created.
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This undoes the registration done in initReceiver during onCreate.
        getActivity().unregisterReceiver(receiver);
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Only a load-more listener is set; no pull-to-refresh handler is attached here.
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new LeaderDealAdapter(R.layout.item_leader_report, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        emptyView.setOnClickListener(this);
    }

    public void initData() {
        items.clear();
        adapter.setNewData(items);
        // Resetting page and bumping the generation both happen before refreshData, so the new
        // request asks for page 1 and its callback captures the new generation.
        page = 1;
        requestGeneration++;
        refreshData();
    }

    /**
     * 根据status刷新数据
     */
    private void refreshData() {
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> param = new HashMap<>();
        param.put("status", Constant.DEAL_INVALID);
        param.put("page_no", page);
        param.put("page_num", 20);
        //时间
        if (activity.selectTime != null) {
            param.put("dates", activity.selectTime);
        }
        //关键字
        if (!TextUtils.isEmpty(activity.thrKeyWord)) {
            param.put("keyword", activity.thrKeyWord);
        }
        KeyListUtil.get(this, "/v2/report/serviceSucceed", param,
                new LeaderDealInvalidFragment.MyStringCallBack());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), MyDealDetailActivity.class);
        intent.putExtra("report_id", items.get(position).getId());
        // Request code 0 is not checked; onActivityResult reacts only to result code 1.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onClick(View view) {
        // The retry re-enables load-more and re-requests the current page without resetting.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    private class MyStringCallBack extends StringCallback {

        /**
         * This captures requestGeneration when refreshData creates the callback.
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
            if (generation != requestGeneration) {
                return;
            }
            LogUtil.j(response.body());
            BaseRes bean = JSON.parseObject(response.body(), BaseRes.class);
            //请求成功
            if (bean.getCode() == 200) {
                MyDealResData resData = JSON.parseObject(((JSONObject)bean.getData()).toJSONString(),
                        MyDealResData.class);
                // count is the server's total for the query, not the number of rows in this page.
                int count = Integer.valueOf(resData.getCount());
                FangListUtil.resUI(count, page, items, resData.getRows(), refreshLayout,
                        adapter, noMoreDataView);
                //记录以获取下页集合数据
                page++;
                //刷新成交个数
                Intent intent = new Intent("com.elrivio.ACTION_COUNT_THR");
                // The total is broadcast after every successful page, so listeners receive the
                // same total again on each load-more.
                intent.putExtra("count", count);
                MyApplication.getContext().sendBroadcast(intent);
            } else if (bean.getCode() != BaseRes.CODE_UNLOGIN) {
                // This is reached for any non-200 code except BaseRes.CODE_UNLOGIN; for that code
                // no toast is shown and the list view is left unchanged.
                ToastUtil.showCenterShortToast(getActivity(), bean.getMessage());
                // An empty list shows the clickable retry view, and otherwise the rows already
                // loaded are rebound.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
            if (bean.getCode() != 200) {
                // Every non-200 code, CODE_UNLOGIN included, ends the load-more spinner here. page
                // is not advanced, so the next load-more repeats the same page.
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * 初始化广播
     */
    private void initReceiver() {
        //注册广播
        receiver = new LeaderDealInvalidFragment.MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        //刷新报备列表与钥匙搜索广播
        intentFilter.addAction("com.elrivio.ACTION_REFRESH_REPORT");
        intentFilter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions fall through to the same initData call, and any other action is
            // ignored.
            switch (intent.getAction()) {
                //刷新报备列表
                case "com.elrivio.ACTION_REFRESH_REPORT":
                    //钥匙搜索
                case "com.elrivio.ACTION_KEY_SEARCH":
                    initData();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the detail screen sends ACTION_REFRESH_REPORT. This fragment's own
        // receiver also gets that broadcast and resets the list.
        if (resultCode == 1) {
            getActivity().sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
        }
    }

}
