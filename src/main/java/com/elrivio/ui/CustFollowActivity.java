/*
 * Lists one customer's follow-up notes by fetching them with the client id from the intent and
 * handing the rows to the shared list helper. Each load clears the list and shows a loading view,
 * so a reload replaces the notes rather than appending to them. Adding a note goes through
 * AddContentActivity, and only its result 1 triggers that reload. A failed code leaves the
 * tappable empty view, which loads again.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.CustFollowEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.ui.adapter.CustFollowAdapter;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The follow-up notes of one customer (extra "client_id"), read from /v1/customer/follow, the path
 * that AddContentActivity posts a new note to. "添加" opens AddContentActivity; its result 1
 * reloads the list.
 */
public class CustFollowActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private List<CustFollowEntity> items = new ArrayList<>();
    private CustFollowAdapter adapter;
    private View emptyView;
    /**
     * Null if the caller sent no client_id; it is passed on as it is, both in the request and in
     * the add screen's extra.
     */
    private String clientId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cust_follow);
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
        clientId = getIntent().getStringExtra("client_id");
        findViewById(R.id.layout_back).setOnClickListener(this);
        findViewById(R.id.tv_add).setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Created once. It is passed to the helpers and is set directly on a failed code, and its
        // click listener turns it into a retry button.
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        emptyView.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CustFollowAdapter(R.layout.item_cust_follow, items);
        recyclerView.setAdapter(adapter);
        refreshData();
    }

    private void refreshData() {
        // Emptying the list first lets the loading view appear and drops stale notes before the
        // request returns.
        items.clear();
        adapter.setNewData(items);
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> params = new HashMap<>();
        params.put("client_id", clientId);
        KeyListUtil.get(this, "/v1/customer/follow", params, new MyStringCallBack());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_add:
                Intent intent = new Intent(this, AddContentActivity.class);
                intent.putExtra("client_id", clientId);
                // Request code 0 is not checked on return; only the result code decides what
                // happens.
                startActivityForResult(intent, 0);
                break;
            default:
                // the empty view: try again
                refreshData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the default 0 when the add screen is left with back, keeps the
        // current list.
        if (resultCode == 1) {
            refreshData();
        }
    }

    private class MyStringCallBack extends StringCallback {

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // A network failure goes to the shared helper with the same list, adapter and empty
            // view that a success uses.
            FangListUtil.error(CustFollowActivity.this, items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            // The whole body is parsed; a 200 code means data is an object that holds a rows
            // array.
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                JSONObject data = (JSONObject) res.getData();
                List<CustFollowEntity> rows = JSON.parseArray(data.getJSONArray("rows").toJSONString(),
                        CustFollowEntity.class);
                // One unpaged list: all notes at once.
                FangListUtil.resUI(items, rows, refreshLayout, adapter, emptyView);
            } else {
                // The not-logged-in code shows no toast; any other failure shows the server's
                // message.
                if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                    ToastUtil.showCenterShortToast(CustFollowActivity.this, res.getMessage());
                }
                // The list was cleared in refreshData, so the empty view becomes the retry point.
                adapter.setEmptyView(emptyView);
            }
        }
    }
}
