/*
 * Shows a paged list of watch reports with upload status, using the date and keyword filters held
 * by the hosting LeaderWatchActivity. onCreateView wires the RecyclerView and adapter, then calls
 * initData, which resets paging and asks for page 1. onLoadMore and taps on the empty view fetch
 * the next page through refreshData. Each reply goes to a MyStringCallBack that keeps the
 * requestGeneration current when it was built, so replies from before a reset are dropped. A
 * receiver registered in onCreate and removed in onDestroy restarts the list on refresh or search
 * broadcasts, and tapping a row opens its detail screen.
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
import com.elrivio.entity.MyWatchEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.MyWatchResData;
import com.elrivio.ui.LeaderWatchActivity;
import com.elrivio.ui.LeaderWatchDetailActivity;
import com.elrivio.ui.adapter.LeaderWatchAdapter;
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

public class LeaderWatchUploadFragment extends Fragment implements OnLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * view is kept across onCreateView calls and handed back to CacheView. emptyView and
     * noMoreDataView are rebuilt on each initRecyclerView.
     */
    private View view, emptyView, noMoreDataView;
    private BaseQuickAdapter adapter;
    private LeaderWatchActivity activity;
    /**
     * This is the adapter's backing list. It is cleared and filled in place, so the adapter and
     * this fragment read the same rows.
     */
    private List<MyWatchEntity> items = new ArrayList<>();
    /**
     * Next page to request. It starts at 1, is reset by initData, and only advances after a 200
     * reply, so a failed request asks for the same page again.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    private MyBroadcastReceiver receiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a LeaderWatchActivity, because refreshData reads its
        // filter getters.
        if (activity == null) {
            activity = (LeaderWatchActivity) getActivity();
        }
        // The receiver is registered here rather than with the view, so it lasts until onDestroy.
        initReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = CacheView.cacheView(R.layout.smart_refresh_layout, view, inflater);
        ButterKnife.bind(this, view);
        // initRecyclerView must run first: initData calls adapter.setNewData, and the adapter is
        // created there.
        initRecyclerView();
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initReceiver on the same activity.
        getActivity().unregisterReceiver(receiver);
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new LeaderWatchAdapter(R.layout.item_leader_report, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The empty view doubles as a retry button that calls onClick.
        emptyView.setOnClickListener(this);
    }

    public void initData() {
        items.clear();
        // Handing the cleared list to the adapter blanks the screen before the first page arrives.
        adapter.setNewData(items);
        page = 1;
        // Bumping before refreshData means the new callback captures the new value, while older
        // in-flight callbacks keep the old one. For example, a request from generation 3 is still
        // pending when a search arrives and moves it to 4; that reply then sees 3 != 4 and
        // returns.
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // Shows the loading layout while the request runs. The reply handling later replaces it
        // with rows or the empty view.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> map = new HashMap<>();
        map.put("status", Constant.WATCH_UPLOAD);
        map.put("page_no", page);
        map.put("page_num", 20);
        // Both filters are optional. Dates are sent only when non-null, and the keyword only when
        // non-empty. This list reads getFouKeyWord.
        if (activity.getSelectTime() != null) {
            map.put("dates", activity.getSelectTime());
        }
        if (!TextUtils.isEmpty(activity.getFouKeyWord())) {
            map.put("keyword", activity.getFouKeyWord());
        }
        KeyListUtil.get(this, "/v2/report/serviceLook", map, new MyStringCallBack());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // Load-more is switched back on before retrying, so paging can continue afterwards.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), LeaderWatchDetailActivity.class);
        // position indexes straight into items, the list the adapter was given.
        intent.putExtra("report_id", items.get(position).getId());
        // The detail screen's result comes back through onActivityResult with request code 0.
        startActivityForResult(intent, 0);
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivio.ACTION_REFRESH_REPORT");
        intentFilter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * The field initializer runs when refreshData constructs the callback, so it captures that
         * request's generation.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            if (generation != requestGeneration) {
                return;
            }
            // Hands the current rows and emptyView to FangListUtil.error to restore the list after
            // the failure.
            FangListUtil.error(getActivity(), items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            int code = baseRes.getCode();
            // On 200, the data object is serialized again and parsed as MyWatchResData. count
            // arrives as a string, and Integer.valueOf throws NumberFormatException if it is not
            // numeric.
            if (code == 200) {
                String dataJSONObject = ((JSONObject) baseRes.getData()).toJSONString();
                MyWatchResData resData = JSON.parseObject(dataJSONObject, MyWatchResData.class);
                int count = Integer.valueOf(resData.getCount());
                FangListUtil.resUI(count, page, items, resData.getRows(), refreshLayout,
                        adapter, noMoreDataView);
                // page advances only after the rows have been passed to resUI, so the next
                // onLoadMore fetches the following page.
                page++;
                // The total count is broadcast under ACTION_COUNT_FOU; the valid-status list uses
                // ACTION_COUNT_ONE.
                Intent intent = new Intent("com.elrivio.ACTION_COUNT_FOU");
                intent.putExtra("count", count);
                MyApplication.getContext().sendBroadcast(intent);
            } else if (code != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(getActivity(), baseRes.getMessage());
                refreshLayout.finishLoadMore();
                // With no rows, the clickable emptyView replaces the loading view. Otherwise the
                // existing rows are set again.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 sends the refresh broadcast. Every registered list receiver gets it,
        // including this one, and each calls initData.
        if (resultCode == 1) {
            getActivity().sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_REPORT"));
        }
    }

    /**
     * 接收广播
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both accepted actions reset the list to page 1 with the activity's current filters.
            switch (intent.getAction()) {
                case "com.elrivio.ACTION_REFRESH_REPORT":
                case "com.elrivio.ACTION_KEY_SEARCH":
                    initData();
                    break;
                default:
                    break;
            }
        }
    }

}
