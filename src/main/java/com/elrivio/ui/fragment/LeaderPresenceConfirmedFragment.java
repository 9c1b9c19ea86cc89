/*
 * Shows a paged list of reports with the confirmed status, loaded from the report endpoint using
 * the date and keyword filters held by the host LeaderPresenceActivity. onCreateView binds the
 * views, builds the adapter and starts a fresh load through initData. refreshData then fetches
 * each later page, and both onLoadMore and a tap on the empty view call it. Every request carries
 * the generation that was current when it was sent, and its callback drops the reply if initData
 * has bumped that number since. A receiver registered in onCreate and removed in onDestroy
 * restarts the list on refresh or search broadcasts, which the detail screen triggers through
 * onActivityResult.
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
import com.elrivio.ui.LeaderPresenceActivity;
import com.elrivio.ui.LeaderPresenceDetailActivity;
import com.elrivio.ui.adapter.LeaderPresenceConfirmAdapter;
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
 * 经理已确认
 */
public class LeaderPresenceConfirmedFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private View view;

    /**
     * Host activity, cast in onCreate. refreshData reads the filters from it, so the fragment must
     * sit in a LeaderPresenceActivity or the cast throws ClassCastException.
     */
    private LeaderPresenceActivity activity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter adapter;
    /**
     * Backing list shared with the adapter. initData clears it, and FangListUtil.resUI receives it
     * with each page of rows.
     */
    private List<MyReportEntity> items = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It advances only after a successful reply, so the next
     * load-more asks again for a page that failed.
     */
    private int page = 1;
    /**
     * Bumped by each initData call. Every callback compares the value it was created with against
     * this counter.
     */
    private int requestGeneration;
    private View emptyView;
    private View noMoreDataView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null) {
            activity = (LeaderPresenceActivity) getActivity();
        }
        // Registered in onCreate rather than onCreateView, so the receiver lives from creation to
        // onDestroy, across view rebuilds.
        initReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = CacheView.cacheView(R.layout.smart_refresh_layout, view, inflater);
        ButterKnife.bind(this, view);
        initRecyclerView();
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration that onCreate made on the same activity.
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * Runs on every onCreateView. It creates a new adapter over the same items list and routes
     * load-more, row clicks and empty-view taps to this fragment.
     */
    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new LeaderPresenceConfirmAdapter(R.layout.item_leader_report, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        emptyView.setOnClickListener(this);
    }

    public void initData() {
        // The emptied list goes to the adapter first, so the old rows disappear before the new
        // first page arrives.
        items.clear();
        adapter.setNewData(items);
        page = 1;
        // Example: a search broadcast arrives while page 3 is loading and moves the generation
        // from 4 to 5. The page-3 reply, tagged 4, is then ignored instead of being added to the
        // cleared list.
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // The loading layout becomes the adapter's empty view, so it shows only while the list
        // holds no rows.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> map = new HashMap<>();
        map.put("status", Constant.REPORT_CONFIRMED);
        map.put("page_no", page);
        map.put("page_num", 20);
        // The filters are optional: dates is sent only when set, and keyword only when non-empty.
        if (activity.getSelectTime() != null) {
            map.put("dates", activity.getSelectTime());
        }
        if (!TextUtils.isEmpty(activity.getFirKeyWord())) {
            map.put("keyword", activity.getFirKeyWord());
        }
        // The callback is tagged with the generation as it stands now, after any bump by initData.
        KeyListUtil.get(this, "/v2/report/serviceSign", map, new MyStringCallBack(requestGeneration));
    }

    private class MyStringCallBack extends StringCallback {

        /**
         * Generation of the request this callback answers, fixed at construction.
         */
        private final int generation;

        MyStringCallBack(int generation) {
            this.generation = generation;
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
            // Only code 200 reads data. Any other code ends the load-more; 1001 shows nothing else,
            // and the rest show the server message.
            if (res.getCode() == 200) {
                MyReportResData data = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), MyReportResData.class);
                // The total count arrives as text and is parsed to an int here. It feeds both
                // resUI and the broadcast below.
                int count = Integer.valueOf(data.getCount());
                FangListUtil.resUI(count, page, items, data.getRows(), refreshLayout, adapter, noMoreDataView);
                // Advances only after the page has been applied. After page 1 succeeds, page
                // becomes 2 and the next onLoadMore asks for page 2.
                page++;
                // Publishes the total count through the application context to any receiver of
                // this action.
                Intent intent = new Intent("com.elrivio.ACTION_COUNT_ONE");
                intent.putExtra("count", count);
                MyApplication.getContext().sendBroadcast(intent);
            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(getActivity(), res.getMessage());
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);

                } else {
                    adapter.setNewData(items);
                }
            }
            if (res.getCode() != 200) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), LeaderPresenceDetailActivity.class);
        // Passes the clicked row's report id under report_id. Request code 0 is not checked when
        // the result comes back.
        intent.putExtra("report_id", items.get(position).getId());
        startActivityForResult(intent, 0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps the current page value, so it fetches the next page instead of restarting.
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // A tap on the empty view retries at the current page and re-enables load-more in case it
        // was turned off.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    //-------广播Start
    private MyBroadcastReceiver receiver;

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivio.ACTION_REFRESH_REPORT");
        intentFilter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each of the two registered actions resets the list through initData.
            switch (intent.getAction()) {
                case "com.elrivio.ACTION_KEY_SEARCH":
                case "com.elrivio.ACTION_REFRESH_REPORT":
                    initData();
                    break;
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 from the detail screen, whatever the request code, sends a refresh
        // broadcast. This fragment's own receiver turns it into initData, as does any other
        // receiver registered for that action.
        if (resultCode == 1) {
            getActivity().sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
        }
    }
    //-------广播End
}
