/*
 * Shows a paged list of reports with the review status, loaded 20 at a time from
 * "/v2/report/agentReport" and filtered by the date and first keyword held by the host
 * MyReportActivity. initData clears the list, resets the page to 1 and bumps requestGeneration
 * before calling refreshData. refreshData sends the request for the current page. MyStringCallBack
 * then hands the rows to FangListUtil.resUI and advances the page. Load-more, a tap on the empty
 * view and three broadcast actions all lead back into refreshData. Opening a report uses
 * startActivityForResult, and a result code of 1 broadcasts a refresh.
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
import com.elrivio.ui.MyReportActivity;
import com.elrivio.ui.MyReportDetailActivity;
import com.elrivio.ui.adapter.MyReportAdapter;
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

public class MyReportReviewFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    View view;
    /**
     * The adapter is built on this same list object, so initData clears it in place and never
     * replaces it; that keeps the adapter and the position lookup in onItemClick pointing at the
     * same data.
     */
    private List<MyReportEntity> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * Next page to request: it is 1 after initData and rises by one after each successful reply,
     * so a load-more after two good pages asks for page 3.
     */
    private int page = 1;//页码
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    /**
     * emptyView is shown after a failure while the list has no rows, and a tap on it retries
     * through onClick; noMoreDataView is passed to FangListUtil.resUI.
     */
    private View emptyView, noMoreDataView;
    /**
     * Supplies the date and keyword filters read on every request.
     */
    private MyReportActivity myReportActivity;
    private MyBroadcastReceiver receiver;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered here and removed in onDestroy, so it lives as long as the
        // fragment instance rather than its view.
        initReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = CacheView.cacheView(R.layout.smart_refresh_layout, view, inflater);
        ButterKnife.bind(this, view);

        if (myReportActivity == null) {
            // The host must be a MyReportActivity or this cast throws; the reference is only taken
            // once.
            myReportActivity = (MyReportActivity) getActivity();
        }

        // initRecyclerView must come first because initData and refreshData use the adapter it
        // creates.
        initRecyclerView();
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreate.
        getActivity().unregisterReceiver(receiver);
    }

    //初始化RecycleView
    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        // MyReportAdapter gets the shared items list, so changes to that list are what it
        // displays.
        adapter = new MyReportAdapter(R.layout.item_my_report, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // A tap on the error empty view goes to onClick, which retries the current page.
        emptyView.setOnClickListener(this);
    }

    public void initData() {
        items.clear();
        adapter.setNewData(items);
        page = 1;
        // Any reply to an older request now carries a smaller generation and is dropped. For
        // example, a request sent at generation 3 followed by a search broadcast (generation 4)
        // has its late reply ignored.
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // The loading layout stands in as the empty view, so it shows only while items is still
        // empty.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());

        Map<String, Object> map = new HashMap<>();
        map.put("status", Constant.REPORT_STATUS_REVIEW);
        map.put("page_no", page);
        map.put("page_num", 20);
        // Date and keyword are added only when set; this tab reads the first keyword.
        if (myReportActivity.getSelectTime() != null) map.put("dates", myReportActivity.getSelectTime());
        if (!TextUtils.isEmpty(myReportActivity.getFirKeyWord())) map.put("keyword", myReportActivity.getFirKeyWord());
        // A fresh callback is created per request so that each one records the generation it
        // belongs to.
        KeyListUtil.get(this, "/v2/report/agentReport", map, new MyStringCallBack());
    }

    //网络请求回调
    private class MyStringCallBack extends StringCallback {
        /**
         * Field initializers run when refreshData constructs the callback, so this snapshots the
         * generation at send time.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            if (generation != requestGeneration) {
                return;
            }
            // page is not advanced here, so a retry asks for the same page again.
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
                // data comes back as a JSONObject and is serialised again to parse it into
                // MyReportResData.
                MyReportResData res1 = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), MyReportResData.class);

                FangListUtil.resUI(Integer.valueOf(res1.getCount()), page, items, res1.getRows(), refreshLayout, adapter, noMoreDataView);
                // Advanced only after a 200 reply; after page 1 succeeds the next load-more sends
                // page_no 2.
                page++;
            } else if (res.getCode() == BaseRes.CODE_UNLOGIN) {
            } else {
                ToastUtil.showCenterShortToast(getActivity(), res.getMessage());
                // Stops the load-more animation, then shows either the empty view or the rows
                // already loaded.
                refreshLayout.finishLoadMore();
                if (items.size() == 0) adapter.setEmptyView(emptyView);
                else adapter.setNewData(items);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), MyReportDetailActivity.class);
        intent.putExtra("report_id", items.get(position).getId());
        // Uses request code 0; the result is handled in onActivityResult.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests whatever page the counter holds now, which is the one after the last successful
        // page.
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // Load-more is switched back on before retrying from the empty view.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    private void initReceiver(){
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_REFRESH_REPORT");
        filter.addAction("com.elrivio.ACTION_REFRESH_REPORT_REVIEW");
        filter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //有改动就通知报备列表刷新
        if(resultCode == 1){
            // The broadcast also reaches this fragment's own receiver, so this list reloads along
            // with every other receiver of that action.
            getActivity().sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
        }
    }

    private class MyBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every action in the filter does the same full reset, so a search, a general refresh
            // and a review refresh each restart from page 1.
            switch (intent.getAction()){
                case "com.elrivio.ACTION_REFRESH_REPORT":
                case "com.elrivio.ACTION_REFRESH_REPORT_REVIEW":
                case "com.elrivio.ACTION_KEY_SEARCH":
                    initData();
                    break;
            }
        }
    }
}
