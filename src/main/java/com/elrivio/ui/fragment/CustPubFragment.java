/*
 * Shows the public customer pool as a paged list that refreshes when pulled, loads more at the
 * bottom and opens a customer's detail on tap. The request flow matches the private list:
 * refreshData sends the current page, a size of 20 and the host activity's firKeyWord, and
 * initData resets the list and bumps requestGeneration so stale replies are dropped. The
 * differences are in the callback. Code 1701 opens a dialog that either leads to
 * AddContentActivity or closes the host activity, and a result code of 1 from that screen reloads
 * the list through onActivityResult.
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivio.R;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.CustListResData;
import com.elrivio.realm.CustListRealm;
import com.elrivio.ui.AddContentActivity;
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
 * 公客
 */
public class CustPubFragment extends Fragment implements OnLoadMoreListener, OnRefreshListener,
        View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Cached in onCreate for its firKeyWord; the cast requires the host to be CustManageActivity.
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

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        // The same search action as the private list, so one search broadcast resets both lists.
        getActivity().registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate so a destroyed fragment stops receiving
        // broadcasts.
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cust_pub_fragment, container, false);
        ButterKnife.bind(this, view);

        initRecyclerView();
        // The first request asks for page 1.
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
        // Clear, reset page and bump the generation, in that order, before refreshData, so the
        // callback it creates belongs to the new generation.
        items.clear();
        adapter.setNewData(items);
        page = 1;
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // The loading layout stands in as the empty view until the callback replaces it.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());

        Map<String, Object> param = new HashMap<>();
        param.put("page_no", page);
        // Pages hold 20 rows; page_no counts from 1.
        param.put("page_num", 20);
        // The keyword is sent as clientno only when it is non-empty.
        if (!TextUtils.isEmpty(activity.firKeyWord))
            param.put("clientno", activity.firKeyWord);
        KeyListUtil.get(CustPubFragment.this,
                "/v1/customer/public", param,
                new MyStringCallBack());
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Captures the generation at the moment refreshData builds the callback. A reply sent at
         * generation 2 that arrives after a reset to 3 is discarded by both handlers.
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
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);

            if (res.getCode() == 200) {
                CustListResData data = JSON.parseObject(
                        ((JSONObject) res.getData()).toJSONString(),
                        CustListResData.class);
                // resUI receives the page that was just fetched; page then advances, so page 1
                // leads to a next request for page_no 2.
                FangListUtil.resUI(data.getCount(), page, items, data.getRows(),
                        refreshLayout, adapter, noMoreDataView);
                page++;
            } else if (res.getCode() == 1701) {
                // The dialog cannot be dismissed by touching outside or pressing back, so the user
                // must choose one of its two buttons.
                new MaterialDialog.Builder(getActivity())
                        .contentColorRes(R.color.black)
                        .content(res.getMessage())
                        .positiveColorRes(R.color.main_color)
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // res is captured from the enclosing reply. Its data is read as a
                                // JSON object carrying client_id, which is forwarded to
                                // AddContentActivity.
                                JSONObject dataObj = (JSONObject) res.getData();
                                Intent intent = new Intent(getActivity(), AddContentActivity.class);
                                intent.putExtra("client_id", dataObj.getString("client_id"));
                                // Request code 0 is not checked on return; onActivityResult reacts
                                // only to the result code.
                                startActivityForResult(intent, 0);
                            }
                        })
                        .negativeColorRes(R.color.text_color_normal)
                        .negativeText("取消")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Choosing the negative button closes the whole host activity, not
                                // just the dialog.
                                getActivity().finish();
                            }
                        })
                        .cancelable(false)
                        .show();
            } else if (res.getCode() == BaseRes.CODE_UNLOGIN) {
                // 该返回码不做处理
            } else {
                // For other codes the server message is shown and the spinners stop. Existing rows
                // stay on screen, and page is not advanced.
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // Tapping the empty view turns load-more back on and retries the same page.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), CustDetailActivity.class);
        intent.putExtra("number", items.get(position).getNumber());
        // The type extra of 1 is passed to the detail screen alongside the number; the private
        // list sends no type.
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1, whatever the request code, triggers a full reset and reload.
        if (resultCode == 1)
            initData();
    }

    private MyBroadcastReceiver receiver;

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    }
}
