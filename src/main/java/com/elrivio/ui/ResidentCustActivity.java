/*
 * Shows a paged, searchable list of resident customer-service staff for the stored city, and lets
 * the user open a person's detail screen or call them. Typing in the search box or pressing the
 * search key resets the list through initData, which bumps requestGeneration, clears items and
 * fetches page 1. Reaching the end of the list fetches the next page with the same keyword. Each
 * MyStringCallBack records the generation current when it was created, so replies to requests sent
 * before the latest reset are dropped. The items list is shared with the adapter, and page
 * advances only after a successful reply.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.MyApplication;
import com.elrivio.R;
import com.elrivio.entity.Constant;
import com.elrivio.entity.ResidentCustEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.ResidentCustResData;
import com.elrivio.ui.adapter.ResidentCustAdapter;
import com.elrivio.util.FangDetailUtil;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.PrefUtils;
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

public class ResidentCustActivity extends BaseActivity implements OnLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, TextWatcher, TextView.OnEditorActionListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.line)
    View line;

    /**
     * Backing list handed to the adapter and refilled in place, so click positions index straight
     * into it.
     */
    private List<ResidentCustEntity> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private View emptyView;
    private View noMoreDataView;

    /**
     * Next page to request; starts at 1, is reset to 1 by initData and goes up by one after each
     * successful reply.
     */
    private int page = 1;
    private String keyWord;
    /**
     * Incremented on every reset; each callback compares its captured copy against it to discard
     * stale replies.
     */
    private int requestGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_resident_cust);
        ButterKnife.bind(this);

        initStatusBarAndToolbar();
        initRecyclerView();
        // initData must run after initRecyclerView because it uses the adapter created there.
        initData();

        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_red)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();

        toolbar.setTitle("驻场客服");
        toolbar.setAlpha(1);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getIndexEmptyView(this, recyclerView);
        noMoreDataView = FangListUtil.getIndexNoMoreDataView(this, recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new ResidentCustAdapter(R.layout.item_resident_cust, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        emptyView.setOnClickListener(this);

        GlideScrollUtil.scrool(recyclerView, this);
    }

    /**
     * Requests the current page of 20 rows for the saved city (falling back to Constant.CITY_ID)
     * and keyword, with a loading view shown while the list is empty; the callback is built here,
     * so it captures the generation at send time.
     */
    private void refreshData() {
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());

        Map<String, Object> map = new HashMap<>();
        map.put("page_no", page);
        map.put("page_num", 20);
        map.put("city_id", PrefUtils.getInteger(MyApplication.getContext(), "city_id", Constant.CITY_ID));
        // A null keyword (nothing typed yet) is sent as an empty string.
        keyWord = keyWord == null ? "" : keyWord;
        map.put("keyword", keyWord);

        KeyListUtil.get(this, "/v2/service", map, new MyStringCallBack());
    }

    private void initData() {
        // The generation is bumped before refreshData builds its callback, so the new request
        // carries the new value and any request already in flight is ignored when it returns.
        requestGeneration++;
        items.clear();
        adapter.setNewData(items);

        page = 1;
        refreshData();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every text change, including clearing the box, restarts from page 1 with the new
        // keyword; the generation check keeps only the reply for the latest text.
        keyWord = s.toString();
        initData();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search key repeats the reset with the current keyword and consumes the action; other
        // IME actions fall through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            initData();
            return true;
        }
        return false;
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Continues from the current page with the current keyword and does not bump the
        // generation, so the reply is applied only if no reset happened meanwhile.
        refreshData();
    }

    /**
     * recyclerView item点击
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(ResidentCustActivity.this, ResidentCustDetailActivity.class);
        // These extra keys are the ones ResidentCustDetailActivity reads back in its onCreate.
        ResidentCustEntity entity = items.get(position);
        intent.putExtra("id", entity.getId());
        intent.putExtra("name", entity.getTruename());
        intent.putExtra("mobile", entity.getMobile());
        intent.putExtra("avatar", entity.getAvatar_url());
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ResidentCustEntity entity = items.get(position);
        // A click on a row's child view starts a call to that person through FangDetailUtil.tel.
        FangDetailUtil.tel(this, entity.getTruename(), entity.getMobile());
    }

    /**
     * 加载
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Tapping the empty view retries the current page with load-more re-enabled, without
        // clearing rows or bumping the generation.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Initialized when the callback is constructed, which fixes the generation of the request
         * it serves.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            if (generation != requestGeneration) {
                return;
            }
            FangListUtil.error(ResidentCustActivity.this, items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }

            LogUtil.j(response.body());

            // The envelope's data is held as a generic object, which fastjson yields as a
            // JSONObject; it is re-serialized and parsed into the typed response below.
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);

            if (baseRes.getCode() == 200) { // 成功获取

                ResidentCustResData resData = JSON.parseObject(
                        ((JSONObject) baseRes.getData()).toJSONString(),
                        ResidentCustResData.class);

                // count arrives as a string and is parsed to an int; resUI gets the page just
                // loaded, and page is advanced only afterwards, so a failed request retries the
                // same page.
                FangListUtil.resUI(Integer.valueOf(resData.getCount()), page, items, resData.getRows(),
                        refreshLayout, adapter, noMoreDataView);
                page++;

                // The line is hidden for an empty result and shown again once rows arrive.
                if (items.size() == 0) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }

            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                // Non-200 codes other than the not-logged-in code show the server message and stop
                // the load-more spinner; the not-logged-in code changes nothing here.
                ToastUtil.showCenterShortToast(ResidentCustActivity.this, baseRes.getMessage());
                refreshLayout.finishLoadMore();

                // With no rows, the tappable empty view replaces the loading view; otherwise the
                // existing rows are set on the adapter again.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }
}
