/*
 * Shows a paged list of shops for sale for one agent, asking for twenty rows per request from the
 * agent's shops/sell path, filtered by the stored city id. The agent id travels in the fragment
 * arguments, so it survives re-creation of the fragment. onCreateView binds the views, builds the
 * adapter over the shared items list and starts again from page one. Each successful response is
 * handed, with the current page, to FangListUtil.resUI, and page is then advanced, so load-more
 * and retry taps both request whatever page that counter holds.
 */
package com.elrivio.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivio.R;
import com.elrivio.entity.Constant;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.ShopSellResData;
import com.elrivio.realm.ShopSellRealm;
import com.elrivio.ui.ShopSellDetailActivity;
import com.elrivio.ui.adapter.ShopSellAdapter;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.PrefUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopSellFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Fills the agent segment of the request path; onCreate restores it from the "agent_id"
     * argument, so it is present after the system re-creates the fragment through the empty
     * constructor.
     */
    private int agentId;

    /**
     * Needed so the framework can re-create the fragment; the agent id then comes back from the
     * saved arguments.
     */
    public ShopSellFragment() {
    }

    public ShopSellFragment(int agentId) {
        this.agentId = agentId;
        Bundle args = new Bundle();
        args.putInt("agent_id", agentId);
        setArguments(args);
    }


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter adapter;
    /**
     * Backing list that the adapter shares by reference: initData clears it, FangListUtil.resUI
     * receives it together with each page's rows, and onItemClick reads it by adapter position.
     */
    private List<ShopSellRealm> items = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it grows only after a response with code 200, so a page
     * that failed is asked for again on retry or load-more.
     */
    private int page = 1;

    //数据为空时显示的视图
    private View emptyView, noMoreDataView;
    private View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        agentId = getArguments().getInt("agent_id");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view re-creation; a kept view is detached from its old
        // parent before it is returned again, because a view can have only one parent.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_tab, container, false);
        }

        ButterKnife.bind(this, view);

        //初始化 RecyclerView
        initRecyclerView();

        // Every new view restarts at page one with an empty list.
        initData();

        return view;
    }

    private void initRecyclerView() {
        //初始化数据为空时显示的View
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);

        //设置reclyer_view属性
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);

        //初始化adapter
        adapter = new ShopSellAdapter(R.layout.item_shop_sell, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Tapping the empty view retries the request through onClick.
        emptyView.setOnClickListener(this);

        //RecyclerView的滑动监听，滑动时Glide停止加载
        GlideScrollUtil.scrool(recyclerView, getActivity());
    }


    public void initData() {
        page = 1;
        items.clear();
        refreshData();
    }

    private void refreshData() {
        // Swaps the loading layout in as the adapter's empty view before each request.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());

        Map<String, Object> params = new HashMap<>();
        params.put("page_no", page);
        params.put("page_num", 20);
        params.put("city_id", PrefUtils.getInteger(getActivity(), "city_id", Constant.CITY_ID));
        // The literal "agent_id" inside the path is replaced by the numeric id; for example, agent
        // 15 gives /v1/agent/15/shops/sell.
        KeyListUtil.get(this, "/v1/agent/agent_id/shops/sell".replace("agent_id", String.valueOf(agentId)), params, new MyStringCallBack());
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShopSellRealm shopSellRealm = items.get(position);

        Intent intent = new Intent(getActivity(), ShopSellDetailActivity.class);
        intent.putExtra("id", shopSellRealm.getId());
        intent.putExtra("title", shopSellRealm.getTitle());
        // Units are appended here, so the detail screen receives ready display text; for example,
        // mianji 120 becomes "120㎡" and total_price 85 becomes "85万元".
        intent.putExtra("area", shopSellRealm.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(shopSellRealm.getCity_name(), shopSellRealm.getArea_name(), shopSellRealm.getRoad_name()));
        intent.putExtra("total_price", shopSellRealm.getTotal_price() + "万元");
        intent.putExtra("price", shopSellRealm.getPrice() + "元/平");
        intent.putExtra("marks", shopSellRealm.getBiaoqian());
        intent.putExtra("img", shopSellRealm.getImg());
        intent.putExtra("isdujia", shopSellRealm.getIsdujia());
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Load-more is switched back on before retrying from the empty view.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }


    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            FangListUtil.error(getActivity(), items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // Any code other than 200 takes the same error path as a network failure, and page is
            // left unchanged.
            if (baseRes.getCode() == 200) {
                JSONObject jsonObject = (JSONObject) baseRes.getData();
                // The data object is written back to JSON and parsed as ShopSellResData, which
                // gives the total count and this page's rows passed to resUI.
                ShopSellResData res = JSON.parseObject(jsonObject.toJSONString(), ShopSellResData.class);

                //成功
                FangListUtil.resUI(res.getCount(), page, items, res.getRows(), refreshLayout, adapter, noMoreDataView);

                //页码+1
                page++;
            } else {
                FangListUtil.error(getActivity(), items, adapter, refreshLayout, emptyView);
            }
        }
    }
}
