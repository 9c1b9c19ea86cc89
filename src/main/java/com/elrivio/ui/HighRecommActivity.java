/*
 * Shows a paged list of NewHouseEntity rows from "/v1/houseRecommend" for the stored city, loads
 * the next page when the user pulls up, and opens a detail screen for a tapped row.
 * initRecyclerView creates the adapter over the items list; initData clears that list, resets page
 * to 1 and calls refreshData. Each refreshData call asks for 20 rows of the current page.
 * MyStringCallBack hands the rows to FangListUtil.resUI and advances page only on a 200 reply, so
 * a failed page is requested again on the next try. Tapping the empty view turns load-more back on
 * and retries.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivio.MyApplication;
import com.elrivio.R;
import com.elrivio.entity.Constant;
import com.elrivio.entity.NewHouseEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.HighRecommResData;
import com.elrivio.ui.adapter.HighRecommAdapter;
import com.elrivio.util.BarUtil;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.PrefUtils;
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
 * 重点推荐
 */

public class HighRecommActivity extends BaseActivity implements OnLoadMoreListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * emptyView is shown after a failure that leaves items empty and doubles as a retry button;
     * noMoreDataView is passed to FangListUtil.resUI.
     */
    private View emptyView, noMoreDataView;
    /**
     * Number of the next page to request, starting at 1; raised by one after each successful
     * reply.
     */
    private int page = 1;
    private BaseQuickAdapter adapter;
    /**
     * One list handed to the adapter, to FangListUtil.resUI and FangListUtil.error, and read by
     * position in onItemClick.
     */
    private List<NewHouseEntity> items = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_recomm);
        ButterKnife.bind(this);
        //沉浸式状态栏
        BarUtil.init(this, toolbar, "重点推荐");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initRecyclerView();
        initData();
    }

    private void initRecyclerView() {
        // Both helper views are built before the adapter exists because the reply and error paths
        // use them.
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new HighRecommAdapter(R.layout.item_jiang_lai_new_house, items);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, this);
    }

    /**
     * Called only from onCreate; the list is cleared and pushed to the adapter before page is
     * reset, so the first request starts from an empty screen.
     */
    private void initData() {
        items.clear();
        adapter.setNewData(items);
        page = 1;
        refreshData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }

    private void refreshData() {
        // The loading layout is used as the adapter's empty view while the request runs; the reply
        // branches or FangListUtil.error replace it.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());

        // Initial capacity 3 matches the three keys that follow.
        Map<String, Object> map = new HashMap<>(3);
        map.put("page_no", page);
        map.put("page_num", 20);
        //这里用的是全局的ApplicationContext,也可以用其它的Context
        map.put("city_id", PrefUtils.getInteger(MyApplication.getContext(), "city_id", Constant.CITY_ID));
        KeyListUtil.get(this, "/v1/houseRecommend", map, new MyStringCallBack());
    }

    /**
     * Registered only on emptyView, so this is the retry path after a failed load; load-more is
     * re-enabled before the same page is requested again.
     */
    @Override
    public void onClick(View view) {
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position comes from the adapter, whose data is items, so rows and list entries match
        // one to one.
        NewHouseEntity newHouseEntity = items.get(position);
        Intent intent = new Intent(this, JiangLaiNewHouseDetailActivity.class);
        intent.putExtra("house_id", newHouseEntity.getId());
        intent.putExtra("title", newHouseEntity.getTitle());
        intent.putExtra("report_rule", newHouseEntity.getReport_rule());
        intent.putExtra("img", newHouseEntity.getImg());
        intent.putExtra("isdujia", newHouseEntity.getIsdujia());
        startActivity(intent);
    }

    private class MyStringCallBack extends StringCallback {

        @Override
        public void onFinish() {
            super.onFinish();

        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                // data is cast to a fastjson JSONObject and parsed a second time into
                // HighRecommResData; a data value of another type would fail the cast.
                HighRecommResData highRecommResData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), HighRecommResData.class);
                FangListUtil.resUI(highRecommResData.getCount(), page, items, highRecommResData.getRows(), refreshLayout, adapter, noMoreDataView);
                // Raised after resUI so resUI sees the page that just arrived; for example, the
                // first reply is handled with page 1 and leaves page at 2.
                page = page + 1;
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(HighRecommActivity.this, baseRes.getMessage());
                refreshLayout.finishLoadMore();
                // With nothing loaded yet, the retry-capable empty view replaces the loading view;
                // otherwise setting items again brings the existing rows back.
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
            // Uses the same list, adapter, refresh layout and empty view, so failures share the
            // retry view set up in initRecyclerView.
            FangListUtil.error(HighRecommActivity.this, items, adapter, refreshLayout, emptyView);
        }
    }
}
