/*
 * Shows a paged list of reports with the valid status, loaded 20 at a time from
 * "/v2/report/agentReport" and filtered by the date and second keyword from the host
 * MyReportActivity. initData clears the shared list, resets the page to 1 and bumps
 * requestGeneration, then calls refreshData. refreshData sends the current page. MyStringCallBack
 * drops replies from older generations and passes fresh rows to FangListUtil.resUI before
 * advancing the page. Load-more, empty-view taps and two broadcast actions drive new requests.
 * Tapping a row opens the report detail.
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

public class MyReportValidFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    View view;
    /**
     * The adapter holds this same list object, so it is cleared in place and never reassigned;
     * onItemClick indexes into it.
     */
    private List<MyReportEntity> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * Starts at 1 after initData and goes up by one per successful reply, so two good pages make
     * the next load-more ask for page 3.
     */
    private int page = 1;//页码
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    /**
     * emptyView appears after a failure with no rows and retries on tap; noMoreDataView goes to
     * FangListUtil.resUI.
     */
    private View emptyView, noMoreDataView;
    /**
     * Source of the date and keyword filters used by each request.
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
        // Registered here and unregistered in onDestroy, tying the receiver to the fragment
        // instance.
        initReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = CacheView.cacheView(R.layout.smart_refresh_layout, view, inflater);
        ButterKnife.bind(this, view);

        if (myReportActivity == null) {
            // The host activity has to be a MyReportActivity for this cast; it is looked up once.
            myReportActivity = (MyReportActivity) getActivity();
        }

        // The adapter made in initRecyclerView is needed by initData, so the order matters.
        initRecyclerView();
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    //初始化RecycleView
    private void initRecyclerView() {
        // FangListUtil.getEmptyView and getNoMoreDataView each receive the recyclerView.
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        // MyReportAdapter is given the shared items list.
        adapter = new MyReportAdapter(R.layout.item_my_report, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Empty view taps are handled by onClick.
        emptyView.setOnClickListener(this);
    }

    public void initData() {
        items.clear();
        adapter.setNewData(items);
        page = 1;
        // Invalidates callbacks already in flight: one created at generation 5 is ignored once
        // this makes it 6.
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // The loading layout fills the empty view while no rows are present.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());

        Map<String, Object> map = new HashMap<>();
        map.put("status", Constant.REPORT_STATUS_VALID);
        map.put("page_no", page);
        map.put("page_num", 20);
        if (myReportActivity.getSelectTime() != null) map.put("dates", myReportActivity.getSelectTime());
        // This tab filters by the second keyword, added only when non-empty; dates likewise only
        // when set.
        if (!TextUtils.isEmpty(myReportActivity.getSecKeyWord())) map.put("keyword", myReportActivity.getSecKeyWord());
        KeyListUtil.get(this, "/v2/report/agentReport", map, new MyStringCallBack());
    }

    //网络请求回调
    private class MyStringCallBack extends StringCallback {
        /**
         * Set as the callback is built inside refreshData, recording the generation of that
         * request.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            if (generation != requestGeneration) {
                return;
            }
            // The page stays unchanged so the retry repeats the failed page.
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
                // The data object is serialised back to a string and parsed as MyReportResData.
                MyReportResData res1 = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), MyReportResData.class);

                FangListUtil.resUI(Integer.valueOf(res1.getCount()), page, items, res1.getRows(), refreshLayout, adapter, noMoreDataView);
                // Only a 200 reply moves the counter; after page 1 loads, load-more sends page_no
                // 2.
                page++;
            } else if (res.getCode() == BaseRes.CODE_UNLOGIN) {
            } else {
                ToastUtil.showCenterShortToast(getActivity(), res.getMessage());
                // Ends the load-more animation, then shows the empty view if nothing is loaded,
                // else keeps the rows.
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
        // startActivity gives no result back, so this click does not lead to onActivityResult.
        startActivity(intent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Fetches the page after the last one that succeeded.
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // Retry from the empty view turns load-more back on first.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    private void initReceiver(){
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_REFRESH_REPORT");
        filter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //有改动就通知报备列表刷新
        if(resultCode == 1){
            // This fragment's receiver also listens for this action, so it reloads as well.
            getActivity().sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
        }
    }

    private class MyBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both filtered actions trigger a full reset from page 1.
            switch (intent.getAction()){
                case "com.elrivio.ACTION_REFRESH_REPORT":
                case "com.elrivio.ACTION_KEY_SEARCH":
                    initData();
                    break;
            }
        }
    }
}
