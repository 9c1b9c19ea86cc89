/*
 * Lists reports requested with the valid status, paged twenty rows at a time with load-more into a
 * RecyclerView. refreshData builds the query from the host MyWatchActivity's selected date and
 * third keyword and sends it through KeyListUtil to "/v2/report/agentLook". MyStringCallBack
 * passes each reply to FangListUtil and advances page. initData wipes the list, restarts at page 1
 * and bumps the request generation. It runs on view creation and on the refresh and search
 * broadcasts caught by a receiver that lives from onCreate to onDestroy. Row taps open the detail
 * screen, whose result may broadcast a refresh to all listeners.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivio.R;
import com.elrivio.entity.Constant;
import com.elrivio.entity.MyWatchEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.MyWatchResData;
import com.elrivio.ui.MyWatchActivity;
import com.elrivio.ui.MyWatchDetailActivity;
import com.elrivio.ui.adapter.MyWatchAdapter;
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

/**
 * 有效
 */
public class MyWatchValidFragment extends Fragment implements
        OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener {

    /**
     * Assigned by MyWatchValidFragment_ViewBinding directly, which is why these two fields are
     * package-visible.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Source of the date and keyword filters, read on every request; the cast in onCreate ties
     * this fragment to MyWatchActivity.
     */
    private MyWatchActivity activity;

    /**
     * Layout root, reused across onCreateView calls through CacheView.cacheView.
     */
    private View view;
    /**
     * The same list object backs the adapter, so it is cleared in place, and adapter positions map
     * straight onto it.
     */
    private List<MyWatchEntity> items = new ArrayList<>();
    private View emptyView;
    private View noMoreDataView;
    /**
     * Page to request next: 1 after initData, and incremented only in the success branch of the
     * callback.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    private BaseQuickAdapter adapter;
    private MyBroadcastReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(activity == null){
            activity = (MyWatchActivity) getActivity();
        }
        // The receiver is attached to the host activity here and detached in onDestroy.
        initReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = CacheView.cacheView(R.layout.smart_refresh_layout, view, inflater);
        ButterKnife.bind(this, view);
        // The adapter from initRecyclerView must exist before initData calls setNewData on it.
        initRecyclerView();
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new MyWatchAdapter(R.layout.item_my_report, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Tapping the empty view calls onClick, which retries the request.
        emptyView.setOnClickListener(this);
    }

    public void initData() {
        items.clear();
        // Shows the cleared list right away, so the previous filter's rows are not visible while
        // waiting.
        adapter.setNewData(items);
        page = 1;
        // Incremented before the request goes out, so only its callback matches. Example: with
        // generation 5, a pending load-more reply arriving after a search has set it to 6 is
        // discarded rather than appended.
        requestGeneration++;
        refreshData();
    }

    private void refreshData(){
        // The loading layout stays as the empty view until the callback replaces it.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());

        Map<String, Object> map = new HashMap<>();
        map.put("status", Constant.WATCH_VALID);
        map.put("page_no", page);
        // Fixed page size of 20 rows per request.
        map.put("page_num", 20);
        // dates is added only for a selected time, and keyword only when the third keyword is
        // non-empty; TextUtils.isEmpty also treats null as empty.
        if(activity.getSelectTime() != null){
            map.put("dates", activity.getSelectTime());
        }
        if(!TextUtils.isEmpty(activity.getThrKeyWord())){
            map.put("keyword", activity.getThrKeyWord());
        }
        // A new callback per request lets each reply be matched against the generation current at
        // send time.
        KeyListUtil.get(this, "/v2/report/agentLook", map, new MyStringCallBack());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), MyWatchDetailActivity.class);
        intent.putExtra("report_id", items.get(position).getId());
        // Uses request code 0; the result is judged only by resultCode.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // Retrying re-enables load-more and asks for the same page again; the items and the
        // generation stay as they were.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    private class MyStringCallBack extends StringCallback{
        /**
         * Set at construction, which happens inside refreshData just before the request is sent.
         */
        private final int generation = requestGeneration;

        @Override
        public void onSuccess(Response<String> response) {
            if(generation != requestGeneration){
                return;
            }
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            // On 200, resUI works with the page just fetched, and only then does page move on.
            // Example: after the page-2 reply, page becomes 3.
            if(res.getCode() == 200){
                MyWatchResData data = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), MyWatchResData.class);
                FangListUtil.resUI(Integer.valueOf(data.getCount()), page, items, data.getRows(), refreshLayout, adapter, noMoreDataView);
                page++;
            }else if(res.getCode() == BaseRes.CODE_UNLOGIN){

            }else{
                // On other codes the message is toasted and load-more stops. An empty list falls
                // back to emptyView, and a non-empty one is re-set so its rows replace the loading
                // placeholder.
                ToastUtil.showCenterShortToast(getActivity(), res.getMessage());
                refreshLayout.finishLoadMore();
                if(items.size() == 0){
                    adapter.setEmptyView(emptyView);
                }else{
                    adapter.setNewData(items);
                }
            }
        }

        @Override
        public void onError(Response<String> response) {
            // The base onError runs for every reply, stale ones included, before the generation
            // check.
            super.onError(response);
            if(generation != requestGeneration){
                return;
            }
            FangListUtil.error(getActivity(), items, adapter, refreshLayout, emptyView);
        }
    }

    private void initReceiver(){
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_REFRESH_REPORT");
        filter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver, filter);
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Refresh and search are handled alike by a full reset; unknown actions do nothing.
            switch (intent.getAction()){
                case "com.elrivio.ACTION_REFRESH_REPORT":
                case "com.elrivio.ACTION_KEY_SEARCH":
                    initData();
                    break;
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the detail screen returns 1, the fragment broadcasts ACTION_REFRESH_REPORT, so this
        // fragment, MyWatchUploadFragment and any other receiver for that action reload.
        if(resultCode == 1){
            getActivity().sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
        }

    }
}
