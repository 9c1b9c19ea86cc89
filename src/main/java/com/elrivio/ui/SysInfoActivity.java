/*
 * Shows a paged list of system messages fetched from "/v2/report/message", 20 rows per request,
 * with pull-up load-more and tap-to-retry on the empty view. onCreate binds the views, sets up the
 * toolbar, builds the adapter over the shared items list, then initData resets to page 1 and
 * starts the first request. Each request asks for whatever page currently holds. The callback
 * passes the rows to FangListUtil together with that page, and moves page forward only after a
 * code-200 response. page and items are shared by the request code and the callback.
 */
package com.elrivio.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.SysInfoEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.SysInfoResData;
import com.elrivio.ui.adapter.SysInfoAdapter;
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

public class SysInfoActivity extends BaseActivity implements OnLoadMoreListener, View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter adapter;

    private View emptyView;
    private View noMoreDataView;

    /**
     * The 1-based page the next request asks for. It only advances after a successful response, so
     * after an error the same page is requested again.
     */
    private int page = 1;
    /**
     * This same list is given to the adapter and passed to FangListUtil, so changes made there
     * show in the RecyclerView.
     */
    private List<SysInfoEntity> items = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys_info);
        ButterKnife.bind(this);
        initStatusBarAndToolbar();
        initRecyclerView();
        initData();
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        toolbar.setTitle("消息中心");
        toolbar.setAlpha(1f);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        // Both helper views are built before the adapter exists so the callback can use them on
        // the first response.
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new SysInfoAdapter(R.layout.item_sys_info, items);
        recyclerView.setAdapter(adapter);
        // Tapping the empty view retries the current page.
        emptyView.setOnClickListener(this);
    }

    private void initData() {
        // Clears the list and gives it back to the adapter before resetting page, so stale rows
        // are not shown while page 1 loads.
        items.clear();
        adapter.setNewData(items);
        page = 1;
        refreshData();
    }

    private void refreshData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page_no", page);
        // page_num is the page size, fixed at 20; page_no comes from the page field.
        map.put("page_num", 20);
        KeyListUtil.get(this, "/v2/report/message", map, new MyStringCallBack());
    }

    @Override
    public void onClick(View v) {
        // Load-more is switched back on before the retry, so paging can continue once the request
        // succeeds.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Fetches the page field, which already points past the last loaded page after a success.
        refreshData();
    }

    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // Errors are passed to the shared list helper together with the list, adapter, refresh
            // layout and empty view.
            FangListUtil.error(SysInfoActivity.this, items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {

            LogUtil.j(response.body());
            // The body is parsed as the common envelope first; its code decides which branch runs.
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);

            if (baseRes.getCode() == 200) {
                // data is cast to JSONObject, re-serialized and parsed again as SysInfoResData, so
                // it must arrive as a JSON object.
                SysInfoResData sysInfoResData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), SysInfoResData.class);
                int count = 0;
                // count arrives as a string: "45" becomes 45, while a non-numeric value prints a
                // stack trace and leaves count at 0.
                try {
                    count = Integer.valueOf(sysInfoResData.getCount());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                FangListUtil.resUI(count, page, items, sysInfoResData.getRows(), refreshLayout, adapter, noMoreDataView);
                // Advanced after resUI, so resUI sees the page number this response belongs to.
                page += 1;
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(SysInfoActivity.this, baseRes.getMessage());
                // Stops the load-more spinner. The empty view is shown only when nothing has
                // loaded yet; otherwise the existing rows are handed back to the adapter.
                refreshLayout.finishLoadMore();
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }


    }
}
