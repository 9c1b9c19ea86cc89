/*
 * Pages through the comments of one listing or one agent, twenty per request, and hands each page
 * to the shared list helper. The page counter starts at 1 and advances only after a successful
 * response, so load-more and the empty-view retry both ask for the next page not yet received. The
 * id key chosen in onCreate goes into every request. After the first page arrives, the list
 * scrolls to the comment the caller tapped if that page contains it.
 */
package com.elrivio.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.UserComEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.UserComResData;
import com.elrivio.ui.adapter.UserComAdapter;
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
 * All comments of a listing (extra "houseid") or of an agent (extra "agent_id"), 20 a page from
 * /v1/evaluate, whose first three the detail screens show, with every tag. The list opens at the
 * tapped comment (extra "position"); "dpf" is the overall score.
 */
public class EvaluateActivity extends BaseActivity implements OnLoadMoreListener, View.OnClickListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private List<UserComEntity> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private View emptyView, noMoreDataView;
    /**
     * The next page to request; a failed response leaves it unchanged, so the same page is asked
     * for again.
     */
    private int page = 1;
    /**
     * Index of the tapped comment, or 0 if none was sent.
     */
    private int position;
    private String idKey;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        position = getIntent().getIntExtra("position", 0);
        // The detail screens send houseid; the agent screen sends agent_id, which the preview
        // request names id.
        if (getIntent().hasExtra("agent_id")) {
            idKey = "id";
            id = getIntent().getIntExtra("agent_id", 0);
        } else {
            idKey = "houseid";
            id = getIntent().getIntExtra("houseid", 0);
        }
        // With no dpf the header reads 暂无; otherwise 分 is appended, so 4.5 shows as 4.5分.
        String dpf = getIntent().getStringExtra("dpf");
        ((TextView) findViewById(R.id.tv_dpf)).setText("综合评分：" + (dpf == null ? "暂无" : dpf + "分"));

        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(this, recyclerView);
        emptyView.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserComAdapter(R.layout.item_user_com, items, true);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshData();
    }

    private void refreshData() {
        // The loading view shows only before the first rows arrive, so during load more the
        // current rows stay visible.
        if (items.size() == 0) {
            adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page_no", page);
        params.put("page_num", 20);
        // For an agent this sends id with the agent's id, for a listing houseid with the house id;
        // a missing extra sends 0.
        params.put(idKey, id);
        KeyListUtil.get(this, "/v1/evaluate", params, new MyStringCallBack());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }

    /**
     * Only the empty view is registered with this listener, so a tap here is a retry; load more is
     * switched back on before the request.
     */
    @Override
    public void onClick(View v) {
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    private class MyStringCallBack extends StringCallback {

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            FangListUtil.error(EvaluateActivity.this, items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                JSONObject data = (JSONObject) res.getData();
                UserComResData resData = JSON.parseObject(data.toJSONString(), UserComResData.class);
                // The helper receives the server's total count and this response's page number
                // before page is advanced below.
                FangListUtil.resUI(data.getIntValue("count"), page, items, resData.getRows(),
                        refreshLayout, adapter, noMoreDataView);
                // The first page opens at the comment tapped on the detail screen.
                if (page == 1 && position < items.size()) {
                    // For example, position 3 scrolls to row 3 when the first page holds 20 rows,
                    // while position 25 is not on page 1 and no scroll happens.
                    recyclerView.scrollToPosition(position);
                }
                // Advanced after the scroll check, so that check still sees page 1 for the first
                // response.
                page++;
            } else {
                if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                    ToastUtil.showCenterShortToast(EvaluateActivity.this, res.getMessage());
                }
                // false marks the load-more attempt as failed; if the list is still empty, the
                // retry view replaces the loading view.
                refreshLayout.finishLoadMore(false);
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                }
            }
        }
    }
}
