/*
 * Shows a paged list of report entries with the invalid status, fetched twenty at a time from
 * "/v2/report/serviceReport" and filtered by the host LeaderReportActivity's selected time and
 * keyword. initData empties the list, sets page back to 1, bumps requestGeneration and calls
 * refreshData, while load-more and empty-view clicks fetch the next or same page without a reset.
 * Each MyStringCallBack keeps the generation current at its creation and drops replies from older
 * runs. Item clicks open MyReportDetailActivity without waiting for a result, so only refresh and
 * search broadcasts restart the list.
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
import com.elrivio.entity.MyReportEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.MyReportResData;
import com.elrivio.ui.LeaderReportActivity;
import com.elrivio.ui.MyReportDetailActivity;
import com.elrivio.ui.adapter.LeaderReportAdapter;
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

public class LeaderReportInvalidFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter adapter;
    /**
     * Shared with the adapter, which was constructed on this list.
     */
    private List<MyReportEntity> items=new ArrayList<>();
    /**
     * Starts at 1 and only advances after a successful reply, so retries ask for the same page.
     */
    private int page=1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    private View view;
    private LeaderReportActivity activity;
    private MyBroadcastReceiver receiver;
    private View emptyView,noMoreDataView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity==null){
            // Throws ClassCastException unless the host is a LeaderReportActivity, which supplies
            // the time and keyword filters.
            activity= (LeaderReportActivity) getActivity();
        }
        // Registered for the fragment's lifetime and unregistered in onDestroy.
        initReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view= CacheView.cacheView(R.layout.smart_refresh_layout,view,inflater);
        ButterKnife.bind(this,view);
        initRecyclerView();
        // Every view creation restarts the list from page 1.
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    private void initRecyclerView(){
        emptyView= FangListUtil.getEmptyView(getActivity(),recyclerView);
        noMoreDataView=FangListUtil.getNoMoreDataView(getActivity(),recyclerView);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnLoadMoreListener(this);
        adapter=new LeaderReportAdapter(R.layout.item_leader_report,items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        emptyView.setOnClickListener(this);
    }
    public void initData(){
        items.clear();
        adapter.setNewData(items);
        page=1;
        // Bumped before refreshData builds its callback, so only the callback created next
        // matches.
        requestGeneration++;
        refreshData();
    }
    private void refreshData(){
        // The loading placeholder stays until the callback sets data or emptyView.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String,Object> params=new HashMap<>();
        params.put("status",Constant.REPORT_STATUS_INVALID);
        // With 20 entries per page, page 2 asks for entries 21 to 40.
        params.put("page_no",page);
        params.put("page_num",20);
        // The filters are read at send time, and the search broadcast runs initData so the new
        // filters start again from page 1.
        if (activity.getSelectTime()!=null){
            params.put("dates",activity.getSelectTime());
        }
        if (!TextUtils.isEmpty(activity.getSecKeyWord())){
            params.put("keyword",activity.getSecKeyWord());
        }
        // The callback created here captures the current requestGeneration.
        KeyListUtil.get(this,"/v2/report/serviceReport",params,new MyStringCallBack());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent=new Intent(getActivity(), MyReportDetailActivity.class);
        // position indexes items directly because the adapter holds this same list.
        intent.putExtra("report_id",items.get(position).getId());
        startActivity(intent);
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Appends the next page under the current generation.
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // Re-enables load-more before retrying the current page.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    //广播接收器
    private void initReceiver(){
        receiver= new MyBroadcastReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("com.elrivio.ACTION_REFRESH_REPORT");
        intentFilter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver,intentFilter);
    }
    private class MyBroadcastReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()){
                case "com.elrivio.ACTION_REFRESH_REPORT":
                    // Both actions lead to the same full reset.
                    initData();
                    break;
                case "com.elrivio.ACTION_KEY_SEARCH":
                    initData();
                    break;
            }
        }
    }
    private class MyStringCallBack extends StringCallback{
        /**
         * Set when refreshData constructs the callback, tying each reply to the run that sent it.
         */
        private final int generation=requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // A reset after the send makes this error stale, so it is ignored.
            if (generation!=requestGeneration){
                return;
            }
            FangListUtil.error(getActivity(),items,adapter,refreshLayout,emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation!=requestGeneration){
                return;
            }

            LogUtil.j(response.body());
            BaseRes baseRes= JSON.parseObject(response.body(),BaseRes.class);
            // Only code 200 carries data; it is re-serialized and parsed as MyReportResData.
            if (baseRes.getCode()==200){
                JSONObject jsonObject= (JSONObject) baseRes.getData();
                String jsonData=jsonObject.toJSONString();
                MyReportResData reportResData=JSON.parseObject(jsonData,MyReportResData.class);
                // This is the server's total across all pages. It goes to resUI with the page just
                // fetched and is broadcast as the count.
                int totalSize=Integer.valueOf(reportResData.getCount());
                FangListUtil.resUI(totalSize,page,items,reportResData.getRows(),refreshLayout,adapter,noMoreDataView);
                // Advanced only after resUI has used the current value.
                page++;
                Intent intent=new Intent("com.elrivio.ACTION_COUNT_TWO");
                intent.putExtra("count",totalSize);
                MyApplication.getContext().sendBroadcast(intent);
            }else {
                // Any non-200 code stops the load-more spinner.
                refreshLayout.finishLoadMore();
                // The not-logged-in code shows nothing more. Other codes show the message, then
                // show the retry emptyView if the list is empty or set the kept items again.
                if (baseRes.getCode()!=BaseRes.CODE_UNLOGIN){
                    ToastUtil.showCenterShortToast(getActivity(),baseRes.getMessage());
                    if (items.size()==0){
                        adapter.setEmptyView(emptyView);
                    }else {
                        adapter.setNewData(items);
                    }
                }
            }
        }
    }
}
