/*
 * Shows a paged list of keys under review, loaded from "/v1/keys/traded/audit" with substatus
 * KEY_REVIEW_COMP, twenty per page, filtered by the hosting KeyReviewActivity's secKeyWord.
 * Refresh, the key search broadcast and initData reset to page 1 and bump requestGeneration;
 * load-more and an empty-view tap fetch the current page. The root view is kept in a field and
 * passed back to CacheView on each onCreateView. Tapping a row opens the key's record screen.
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
import com.elrivio.entity.KeyReviewCompEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.KeyReviewCompResData;
import com.elrivio.realm.UserLoginRealm;
import com.elrivio.ui.KeyRecordActivity;
import com.elrivio.ui.KeyReviewActivity;
import com.elrivio.ui.adapter.KeyReviewCompAdapter;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RealmHelper;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.CacheView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyReviewCompFragment extends Fragment implements OnLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener, OnRefreshListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private List<KeyReviewCompEntity> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private int page = 1;
    private View emptyView, noMoreDataView;
    private MyBroadcastReceiver receiver;
    private int lendUid;
    private Realm mRealm;
    /**
     * Kept across onCreateView calls and given back to CacheView.cacheView together with the
     * layout id.
     */
    private View view;
    private KeyReviewActivity activity;
    /**
     * Bumped by initData; the success handler compares it with the value its callback captured.
     */
    private int requestGeneration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null == activity) {
            // The cast throws ClassCastException under any other activity, because refreshData
            // reads secKeyWord from it.
            activity = (KeyReviewActivity) getActivity();
        }
        mRealm = Realm.getDefaultInstance();
        initReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
        mRealm.close();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = CacheView.cacheView(R.layout.fragment_tab_refresh, view, inflater);
        // Binding runs on every onCreateView, including when CacheView hands back the previous
        // view.
        ButterKnife.bind(this, view);
        initUid();
        initRecyclerView();
        initData();
        return view;
    }

    private void initUid() {
        UserLoginRealm userLoginRealm = (UserLoginRealm) RealmHelper.queryByMobile(mRealm, UserLoginRealm.class, PrefUtils.getString(getActivity(), "user_name"));
        if (userLoginRealm != null) {
            lendUid = userLoginRealm.getId();
        }
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new KeyReviewCompAdapter(R.layout.item_key_review_comp, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, getActivity());
    }

    /**
     * The generation is bumped before refreshData so that only the callback created for this reset
     * is accepted on success.
     */
    public void initData() {
        items.clear();
        adapter.setNewData(items);
        page = 1;
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // Shows the loading layout as the adapter's empty view until a reply arrives.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> map = new HashMap<>();
        map.put("page_no", page);
        map.put("page_num", 20);
        // Limits the audit list to the KEY_REVIEW_COMP substatus; the word filter below is added
        // only when the keyword is non-empty.
        map.put("substatus", Constant.KEY_REVIEW_COMP);
        if (!TextUtils.isEmpty(activity.secKeyWord)) {
            map.put("word", activity.secKeyWord);
        }
        KeyListUtil.get(this, "/v1/keys/traded/audit", map, new MyStringCallBack());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void onClick(View v) {
        // Retries the current page after re-enabling load-more; the page is unchanged because it
        // only rises on success.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), KeyRecordActivity.class);
        // The record screen is opened with the row's kid as record_id.
        intent.putExtra("record_id", items.get(position).getKid());
        startActivity(new Intent(intent));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Fetches the page held in page, which the previous successful reply has already advanced.
        refreshData();
    }

    /**
     * 接收钥匙搜索广播，重新加载列表
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Captured when refreshData constructs the callback.
         */
        private final int generation = requestGeneration;

        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            FangListUtil.error(getActivity(), items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            // The body is logged first; a reply from before the latest reset is then ignored.
            if (generation != requestGeneration) return;
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                KeyReviewCompResData resData = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), KeyReviewCompResData.class);
                FangListUtil.resUI(resData.getCount(), page, items, resData.getRows(), refreshLayout, adapter, noMoreDataView);
                // Incremented only after a 200 reply, so a failed page is requested again.
                page++;
            } else {
                // Both the refresh and load-more indicators are finished because either one may
                // have started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // For the not-logged-in code, the handler returns without a toast and without
                // changing the list.
                if (res.getCode() == BaseRes.CODE_UNLOGIN) return;
                ToastUtil.showCenterShortToast(getActivity(), res.getMessage());
                // An empty list shows the tappable empty view for a retry; otherwise the items
                // already loaded are shown again.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }
}
