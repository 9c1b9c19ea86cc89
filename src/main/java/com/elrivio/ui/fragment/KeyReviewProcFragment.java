/*
 * Shows a paged list of key deal records awaiting audit and lets each row be approved or rejected.
 * Records come from /v1/keys/traded/audit, filtered by a fixed substatus and the host activity's
 * firKeyWord. initData clears items, resets page and bumps requestGeneration, then refreshData
 * sends the GET. MyStringCallBack drops replies from older generations; otherwise it hands rows to
 * FangListUtil.resUI and advances page. Pull-to-refresh, the search broadcast and a successful
 * audit all go through initData, while load-more and a tap on the empty view request the current
 * page without a reset. Audits are POSTed to the same path after a confirmation dialog.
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivio.R;
import com.elrivio.entity.Constant;
import com.elrivio.entity.KeyReviewProcEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.KeyReviewProcResData;
import com.elrivio.realm.UserLoginRealm;
import com.elrivio.ui.KeyRecordActivity;
import com.elrivio.ui.KeyReviewActivity;
import com.elrivio.ui.adapter.KeyReviewProcAdapter;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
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

public class KeyReviewProcFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {
    private View view;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list shared with the adapter; it is cleared in place, never replaced, so the adapter
     * always holds the same list object.
     */
    private List<KeyReviewProcEntity> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * Next page number to request, starting at 1; it only advances after a code-200 reply, so a
     * failed load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    private View noMoreDataView;
    private View emptyView;
    private MyBroadcastReceiver receiver;
    private Realm mRealm;
    private KeyReviewActivity activity;
    /**
     * Id of the login record matching the stored user_name, left at 0 when no record is found.
     */
    private int lendUid;

    /**
     * The host is cast to KeyReviewActivity here, so attaching this fragment to any other activity
     * throws ClassCastException; the Realm and receiver acquired here are released in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null) {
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = CacheView.cacheView(R.layout.fragment_tab_refresh, view, inflater);
        // Binding must happen before initRecyclerView uses recyclerView, and the adapter built
        // there must exist before initData calls setNewData.
        ButterKnife.bind(this, view);
        initUid();
        initRecyclerView();
        initData();
        return view;
    }

    private void initUid() {
        UserLoginRealm loginEnt = (UserLoginRealm) RealmHelper.queryByMobile(mRealm, UserLoginRealm.class, PrefUtils.getString(getActivity(), "user_name"));
        if (loginEnt != null) {
            lendUid = loginEnt.getId();
        }
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        // Each broadcast with this action resets the list through initData, so it reloads with the
        // current search keyword.
        filter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver, filter);
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new KeyReviewProcAdapter(R.layout.item_key_review_proc, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, getActivity());
    }

    /**
     * Order matters: requestGeneration is bumped before refreshData creates its callback, because
     * the callback copies the counter when constructed. For example, generation 3 is in flight, a
     * refresh makes it 4, and the late generation-3 reply is dropped instead of appending old rows
     * to the cleared list and advancing page.
     */
    public void initData() {
        items.clear();
        adapter.setNewData(items);
        page = 1;
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // The loading layout serves as the empty view, so it only shows while items is empty, such
        // as right after initData.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> map = new HashMap<>();
        map.put("page_no", page);
        map.put("page_num", 20);
        map.put("substatus", Constant.KEY_REVIEW_PROC);
        // The keyword is read from the activity at request time and is omitted when null or empty,
        // so an empty search fetches the unfiltered list.
        if (!TextUtils.isEmpty(activity.firKeyWord)) {
            map.put("word", activity.firKeyWord);
        }
        KeyListUtil.get(this, "/v1/keys/traded/audit", map, new MyStringCallBack());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Copied from requestGeneration when refreshData creates this callback, marking which
         * reset the request belongs to.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(final Response<String> response) {
            super.onError(response);
            if (generation != requestGeneration) {
                return;
            }
            FangListUtil.error(getActivity(), items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // On code 200 the total count, current page and new rows go to FangListUtil.resUI,
            // then page moves on; e.g. after page 1 loads, page becomes 2 for the next load-more.
            if (baseRes.getCode() == 200) {//成功
                KeyReviewProcResData resData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), KeyReviewProcResData.class);
                FangListUtil.resUI(resData.getCount(), page, items, resData.getRows(), refreshLayout, adapter, noMoreDataView);
                page++;
            } else {
                // Both animations are stopped because the reply may answer either a refresh or a
                // load-more; page is not advanced.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                    ToastUtil.showCenterShortToast(getActivity(), baseRes.getMessage());
                }
                // With no rows, the empty view is shown, and tapping it calls onClick to retry;
                // otherwise the rows already loaded are set again.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        KeyReviewProcEntity ent = items.get(position);
        // tv_ignore and tv_confirm both ask for confirmation with the row's kid and differ only in
        // the status constant and the positive button colour; other child ids do nothing.
        switch (view.getId()) {
            case R.id.tv_ignore:
                audit(ent.getKid(), "拒绝该钥匙成交申请", Constant.KEY_REVIEW_IGNORE, R.color.red);
                break;
            case R.id.tv_confirm:
                audit(ent.getKid(), "通过该钥匙成交申请", Constant.KEY_REVIEW_AGREE, R.color.main_color);
                break;
            default:
                break;
        }
    }

    /**
     * Touching outside and the back key are disabled, so the dialog closes only through its
     * buttons. Only the positive button sends {kid, status} as a JSON body by POST, and
     * AuditStringCallBack handles the reply.
     */
    private void audit(final int kid, String content, final int status, final int color) {
        new MaterialDialog.Builder(getActivity()).title("提示").contentColorRes(R.color.black).content(content).positiveColorRes(color).positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                JSONObject obj = new JSONObject();
                obj.put("kid", kid);
                obj.put("status", status);
                OkGoUtil.post(this, "/v1/keys/traded/audit", obj.toJSONString()).execute(new AuditStringCallBack());
            }
        }).negativeText("取消").negativeColorRes(R.color.black).canceledOnTouchOutside(false).cancelable(false).show();
    }

    private class AuditStringCallBack extends StringCallback {

        /**
         * On code 200 the list is fetched again from page 1 and then the server message is shown;
         * for any other code except CODE_UNLOGIN, only the message is shown.
         */
        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {//成功
                initData();
                ToastUtil.showCenterShortToast(getActivity(), baseRes.getMessage());
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(getActivity(), baseRes.getMessage());
            }
        }

    }

    @Override
    public void onClick(View view) {
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), KeyRecordActivity.class);
        intent.putExtra("record_id", items.get(position).getKid());
        startActivity(new Intent(intent));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    }
}
