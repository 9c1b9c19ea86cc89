/*
 * Shows the user's records from "/v1/user/myRelease" as a paged list, 20 rows per request, with
 * load-more, retry and delete. initData clears the list, sets page to 1 and calls refreshData;
 * MyStringCallBack then passes the returned rows to FangListUtil.resUI and advances page, so each
 * later load-more asks for the next page. The items list backs the adapter and is the state shared
 * by loading, deleting and the empty-view logic. A confirmed delete posts to
 * "/v1/user/releaseDelete", and DelStringCallBack removes the row only after a 200 reply.
 * Returning from CommiRoomActivity reloads everything from page 1.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.CommiResData;
import com.elrivio.realm.CommiRealm;
import com.elrivio.ui.adapter.CommiAdapter;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.ToastUtil;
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
 * The activity is its own listener for empty-view clicks (retry), load-more events and clicks on
 * child views inside a row (delete).
 */
public class CommiActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Backing list handed to the adapter. initData, FangListUtil.resUI and DelStringCallBack all
     * change it, then refresh the adapter from it.
     */
    private List<CommiRealm> items = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page number to request. initData sets it to 1 and each 200 response adds one. For
     * example, after the first successful load it is 2, so load-more asks for page 2.
     */
    private int page;
    /**
     * Shown when a request fails or the list becomes empty; clicking it retries through onClick.
     */
    private View emptyView;
    private View noRoomDataView;
    private BaseQuickAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commi);
        // Binding must come before the init calls, because they use toolbar, recyclerView and
        // refreshLayout, which are null until bound.
        ButterKnife.bind(this);
        initStatusBarAndToolbar();
        // Must run before initData, which uses the adapter created here.
        initRecyclerView();
        initData();
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        toolbar.setTitle("我的委托");
        toolbar.setAlpha(1.f);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        noRoomDataView = FangListUtil.getNoRoomDataView(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new CommiAdapter(R.layout.item_commi, items);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        emptyView.setOnClickListener(this);
    }

    /**
     * Full reload: the cleared list is pushed to the adapter so stale rows vanish before the first
     * page arrives.
     */
    public void initData() {
        items.clear();
        adapter.setNewData(items);
        page = 1;
        refreshData();
    }

    private void refreshData() {
        // Puts a loading layout in place of the empty view while the request is pending; both
        // callbacks later replace it.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> map = new HashMap<>();
        // page_no is the current page counter, and page_num is the fixed row count of 20 per
        // request.
        map.put("page_no", page);
        map.put("page_num", 20);
        KeyListUtil.get(this, "/v1/user/myRelease", map, new MyStringCallBack());
    }

    @Override
    public void onClick(View view) {
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @OnClick(R.id.btn_coomi)
    public void onViewClicked() {
        // Request code 0. onActivityResult reloads on any return from this screen, whatever the
        // result.
        startActivityForResult(new Intent(this, CommiRoomActivity.class), 0);
    }

    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // A failed request leaves page unchanged, so the next attempt asks for the same page
            // again.
            FangListUtil.error(CommiActivity.this, items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            // The body is parsed into BaseRes, and a code of 200 means success.
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                // The data field is a JSONObject that is serialized back to text and parsed again
                // as CommiResData.
                CommiResData data = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), CommiResData.class);
                FangListUtil.resUI(data.getCount(), page, items, data.getRows(), refreshLayout, adapter, noRoomDataView);
                // Advances only after success, so pages are never skipped when a request fails.
                page++;
            } else {
                // For CODE_UNLOGIN no server message is toasted; the list state is still restored
                // below.
                if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                    ToastUtil.showCenterShortToast(CommiActivity.this, baseRes.getMessage());
                }
                // Stops the load-more spinner so the user can pull again.
                refreshLayout.finishLoadMore();
                // Swaps out the loading view: empty view when there is nothing to show, otherwise
                // the existing rows again.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // The row is captured when the dialog opens, so the confirm deletes and removes this row.
        final CommiRealm commiRealm = items.get(position);
        new MaterialDialog.Builder(this)
                .contentColorRes(R.color.black)
                .content("确定删除该委托信息?")
                .positiveColorRes(R.color.red)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The delete request names the row by its id and types values.
                        JSONObject params = new JSONObject();
                        params.put("id", commiRealm.getId());
                        params.put("types", commiRealm.getTypes());
                        KeyListUtil.post(this, "/v1/user/releaseDelete", params, new DelStringCallBack(commiRealm));
                    }
                })
                .negativeColorRes(R.color.main_color)
                .negativeText("取消")
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        initData();
    }

    /**
     * Keeps the row to delete. The row leaves the list only after the server answers 200.
     */
    private class DelStringCallBack extends StringCallback {
        /**
         * Row captured when the dialog was confirmed. remove(Object) below finds it by equality,
         * not by position.
         */
        private CommiRealm item;

        public DelStringCallBack(CommiRealm item) {
            super();
            this.item = item;
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterLongToast(CommiActivity.this, "删除失败，请检查您的网络！");
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                // Removing by object means rows that moved since the dialog opened do not change
                // which row is removed.
                items.remove(item);
                adapter.setNewData(items);
                ToastUtil.showCenterShortToast(CommiActivity.this, "删除成功");
                // When the last row is deleted, the empty view appears and load-more is turned
                // off; clicking the empty view turns it back on.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                    refreshLayout.setEnableLoadMore(false);
                }
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(CommiActivity.this, baseRes.getMessage());
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }
}
