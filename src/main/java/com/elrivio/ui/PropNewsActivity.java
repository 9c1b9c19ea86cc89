/*
 * Shows a paged feed for one house, whose id comes from the launching intent's house_id extra and
 * defaults to 0 when absent. initData clears the list and starts from page 1; refreshData asks for
 * 20 rows from a path built from the id; each successful reply is handed to FangListUtil.resUI and
 * advances page, so load-more fetches the next page. Tapping the empty view re-enables load-more
 * and requests the current page again.
 */
package com.elrivio.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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
import com.elrivio.entity.PropNewsEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.PropNewsResData;
import com.elrivio.ui.adapter.PropNewsAdapter;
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

public class PropNewsActivity extends BaseActivity implements OnLoadMoreListener, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private List<PropNewsEntity> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private View emptyView;
    private View noMoreDataView;
    /**
     * Next page to fetch; it advances only after a code 200 reply with parsed data, so retries
     * repeat the same page.
     */
    private int page = 1;
    private int houseId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prop_news_activity);
        ButterKnife.bind(this);

        houseId = getIntent().getIntExtra("house_id", 0);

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

        toolbar.setTitle("楼盘动态");
        toolbar.setAlpha(1);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(this, recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new PropNewsAdapter(R.layout.item_prop_news_detail, items);
        recyclerView.setAdapter(adapter);
        emptyView.setOnClickListener(this);
    }

    public void initData() {
        // Cleared in place so the adapter, built on this same list, shows no rows while the first
        // page loads.
        items.clear();
        adapter.setNewData(items);

        page = 1;

        refreshData();
    }

    private void refreshData() {
        // The loading layout stands in as the empty view until a reply replaces it.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> params = new HashMap<>(3);
        params.put("page_no", page);
        params.put("page_num", 20);
        // the path carries the house id in place of its "houseId" segment
        KeyListUtil.get(this, "/v1/houseDynamic/houseId".replace("houseId", String.valueOf(houseId)), params, new MyStringCallBack());

    }

    @Override
    public void onClick(View v) {
        // Re-enables load-more, then re-requests the page that has not yet loaded.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }

    private class MyStringCallBack extends StringCallback {

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                // The data object is serialized and parsed again to map it onto PropNewsResData.
                PropNewsResData res = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), PropNewsResData.class);
                // A null result leaves page and list untouched and does not end the loading state.
                if (res != null) {
                    FangListUtil.resUI(res.getCount(), page, items, res.getRows(), refreshLayout, adapter, noMoreDataView);
                    page++;
                }
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(PropNewsActivity.this, baseRes.getMessage());
                // finishLoadMore stops the footer animation; a list that already has rows is set
                // again unchanged, and an empty one shows the tappable empty view.
                refreshLayout.finishLoadMore();
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            FangListUtil.error(PropNewsActivity.this, items, adapter, refreshLayout, emptyView);
        }
    }
}
