/*
 * Shows a searchable, paged list of properties and hands the chosen one back to the caller. Each
 * change to the search text, and a tap on the cancel area while text is present, goes through
 * initData, which empties the shared list, resets page to 1 and bumps requestGeneration before
 * refreshData sends a GET with page_no, page_num 20 and an optional property_name. Load-more calls
 * refreshData again with the current page. Tapping a row returns its name and id through setResult
 * and finishes.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.PropListEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.PropListResData;
import com.elrivio.ui.adapter.PropListAdapter;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ClearEditText;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PropListActivity extends BaseActivity implements OnLoadMoreListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener,
        TextWatcher, TextView.OnEditorActionListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_cancle)
    TextView tvCancel;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    ClearEditText etSearch;

    /**
     * Backing list given to the adapter at construction; it is cleared and refilled in place, so
     * positions in onItemClick index the rows shown.
     */
    private List<PropListEntity> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private View emptyView;
    private View noMoreDataView;
    /**
     * Page to request next: 1 after initData, advanced only when a code 200 reply arrives, so a
     * failed page is asked for again on the next load-more.
     */
    private int page;
    /**
     * Latest search box text; null before any typing, and TextUtils.isEmpty treats null and empty
     * alike, so neither adds a property_name filter.
     */
    private String keyWord;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prop_list);
        ButterKnife.bind(this);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);

        initStatusBar();
        initRecyclerView();
        initData();

    }

    private void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(this, recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new PropListAdapter(R.layout.item_city, items);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        emptyView.setOnClickListener(this);

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every keystroke, so each edit restarts the search from page 1.
        keyWord = s.toString();
        if (!TextUtils.isEmpty(keyWord)) {
            // The label follows what onViewClicked does for layout_cancle: with text present a tap
            // reruns the search, with an empty box it closes the screen.
            tvCancel.setText("搜索");
        } else {
            tvCancel.setText("取消");
        }
        initData();
    }

    private void initData() {
        requestGeneration++;
        // Clearing in place and handing the same list back to the adapter removes old rows before
        // the new request goes out.
        items.clear();
        adapter.setNewData(items);
        page = 1;
        refreshData();
    }

    private void refreshData() {
        // Until a reply lands, the loading layout serves as the adapter's empty view, inflated
        // into the RecyclerView's parent.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> params = new HashMap<>();
        params.put("page_no", page);
        params.put("page_num", 20);
        if (!TextUtils.isEmpty(keyWord)) {
            params.put("property_name", keyWord);
        }
        KeyListUtil.get(this, "/v1/customer/property", params, new MyStringCallBack());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        Intent i = new Intent();
        i.putExtra("prop_desc", items.get(position).getPropertyName());
        i.putExtra("prop_id", items.get(position).getPropertyID());
        // Result code 1 is the value of Activity.RESULT_FIRST_USER, not RESULT_OK, so the caller
        // must test for 1; the name travels as prop_desc and the id as prop_id.
        setResult(1, i);
        finish();
    }

    @OnClick({R.id.layout_cancle, R.id.layout_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_cancle:
                if (TextUtils.isEmpty(etSearch.getText())) {
                    finish();
                } else {
                    initData();
                }
                break;

        }

    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Evaluated when refreshData creates the callback, so it holds the counter as it stood
         * when the request was sent. Example: onCreate leaves the counter at 1; typing "a" makes
         * it 2 and sends a request tagged 2; typing "ab" makes it 3, so the reply tagged 2 fails
         * the check below and is ignored.
         */
        private final int generation = requestGeneration;

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                PropListResData res = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), PropListResData.class);
                // page still holds the number just fetched when passed here; the increment after
                // it points the next load-more at the following page, e.g. 1 becomes 2.
                FangListUtil.resUI(res.getCount(), page, items, res.getRows(), refreshLayout, adapter, noMoreDataView);
                page++;
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(PropListActivity.this, baseRes.getMessage());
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
            if (generation != requestGeneration) {
                return;
            }
            // Passing false ends the load-more animation as a failed load; existing rows stay, and
            // the empty view only replaces an empty list.
            refreshLayout.finishLoadMore(false);
            if (items.size() == 0) {
                adapter.setEmptyView(emptyView);
            }
        }
    }
}
