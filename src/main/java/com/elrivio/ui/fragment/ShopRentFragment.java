/*
 * Lists one agent's shop rentals, 20 per page, from /v1/agent/{id}/shops/rent, sending the city_id
 * saved in preferences. The agent id is carried in the arguments bundle and restored in onCreate.
 * Each onCreateView reuses or inflates the view, rebinds it, rebuilds the adapter and calls
 * initData, which resets to page 1 before refreshData sends the request. MyStringCallBack feeds
 * each page to FangListUtil.resUI and advances page, and every non-200 reply takes the same error
 * path as a failed request. Tapping a row opens ShopRentDetailActivity with display strings built
 * from that row.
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
import com.elrivio.net.response.ShopRentResData;
import com.elrivio.realm.ShopRentRealm;
import com.elrivio.ui.ShopRentDetailActivity;
import com.elrivio.ui.adapter.ShopRentAdapter;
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

public class ShopRentFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private View view;
    private View emptyView;
    private View noMoreDataView;
    private BaseQuickAdapter adapter;
    private List<ShopRentRealm> items = new ArrayList<>();
    private int page = 1;
    /**
     * Agent whose rentals are loaded; it is substituted into the request path.
     */
    private int agentId;

    public ShopRentFragment() {
    }

    public ShopRentFragment(int agentId){
        // Kept in the arguments so onCreate can restore it when the system recreates the fragment
        // through the no-argument constructor.
        this.agentId = agentId;
        Bundle args = new Bundle();
        args.putInt("agent_id", agentId);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, so the value the request path uses comes from the bundle.
        agentId = getArguments().getInt("agent_id");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so a cached view is detached from its old container
        // before it is returned again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view  = inflater.inflate(R.layout.fragment_tab, container, false);
        }
        ButterKnife.bind(this, view);
        // Runs on each onCreateView, so the adapter and helper views are rebuilt and page 1 is
        // reloaded whenever the view is recreated.
        initRecyclerView();
        initData();
        return view;
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new ShopRentAdapter(R.layout.item_shop_rent, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, getActivity());
    }

    public void initData() {

        page = 1;
        // Resetting page and emptying the list first means the next response is handled as page 1
        // of a fresh list.
        items.clear();
        refreshData();
    }

    private void refreshData() {
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());

        Map<String, Object> params = new HashMap<>();
        params.put("page_no", page);
        params.put("page_num", 20);
        // city_id falls back to Constant.CITY_ID when preferences hold no stored city.
        params.put("city_id", PrefUtils.getInteger(getActivity(), "city_id", Constant.CITY_ID));
        // The literal agent_id segment is replaced by the number; agentId 57 gives
        // /v1/agent/57/shops/rent.
        KeyListUtil.get(this, "/v1/agent/agent_id/shops/rent".replace("agent_id", String.valueOf(agentId)), params, new MyStringCallBack());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShopRentRealm realm = items.get(position);
        Intent intent = new Intent(getActivity(), ShopRentDetailActivity.class);
        intent.putExtra("id", realm.getId());
        intent.putExtra("title", realm.getTitle());
        intent.putExtra("area", realm.getMianji() + "㎡");
        // region joins the city, area and road names through FangListUtil.getAddress, and price
        // gets a monthly unit, so a price of 3000 becomes 3000元/月.
        intent.putExtra("region", FangListUtil.getAddress(realm.getCity_name(), realm.getArea_name(), realm.getRoad_name()));
        intent.putExtra("price", realm.getPrice() + "元/月");
        intent.putExtra("marks", realm.getBiaoqian());
        intent.putExtra("img", realm.getImg());
        intent.putExtra("isdujia", realm.getIsdujia()); //是否独家，直接转发

        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Re-enables load-more and retries the current page; page is not reset, so after a failed
        // first load this fetches page 1 again.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // page is left unchanged, so the next load-more or retry asks for the same page.
            FangListUtil.error(getActivity(), items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            // Only code 200 fills the list. Any other code shows the error state, as a failed
            // request does, and leaves page unchanged.
            if (res.getCode() == 200) {
                JSONObject jsonObject = (JSONObject) res.getData();
                String rt = jsonObject.toJSONString();
                ShopRentResData resData = JSON.parseObject(rt, ShopRentResData.class);

                // resUI is given the page just fetched before page advances; the first success is
                // handled with page 1 and leaves page at 2.
                FangListUtil.resUI(resData.getCount(), page, items, resData.getRows(), refreshLayout, adapter, noMoreDataView);
                page++;
            } else {
                FangListUtil.error(getActivity(), items, adapter, refreshLayout, emptyView);
            }
        }
    }
}
