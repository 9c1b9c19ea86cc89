/*
 * Shows a paged list of offices for sale for a single agent, fetched 20 rows at a time from
 * "/v1/agent/<agentId>/offices/sell" with the city id saved in preferences or Constant.CITY_ID by
 * default. The agent id travels in the arguments bundle, which onCreate reads. onCreateView reuses
 * its inflated view, rebuilds the adapter around the shared `items` list and loads page 1;
 * scrolling to the end loads the next page, and tapping the empty view retries. Tapping a row
 * opens BuildSellDetailActivity with total price, unit price and area formatted as text.
 */
package com.elrivio.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.elrivio.net.response.BuildSellResData;
import com.elrivio.realm.BuildSellRealm;
import com.elrivio.ui.BuildSellDetailActivity;
import com.elrivio.ui.adapter.BuildSellAdapter;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.KeyListUtil;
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

public class BuildSellFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private View view;

    private BaseQuickAdapter adapter;
    private View emptyView;
    private View noMoreDataView;

    private List<BuildSellRealm> items = new ArrayList<>();
    private int page = 1;
    /**
     * Read back from the arguments in onCreate; Bundle.getInt gives 0 if the key is absent.
     */
    private int agentId;

    /**
     * Puts the id into the arguments, because onCreate reads it only from there and the arguments
     * survive re-creation.
     */
    public BuildSellFragment(int id) {
        this.agentId = id;
        Bundle args = new Bundle();
        args.putInt("agent_id", id);
        setArguments(args);
    }

    /**
     * Used when the fragment is rebuilt from saved state; the id then comes only from the restored
     * arguments.
     */
    public BuildSellFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        agentId = getArguments().getInt("agent_id");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view is detached from its old parent before being returned, because a view
        // can have only one parent; it is inflated only on the first call.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_tab, container, false);
        }
        ButterKnife.bind(this, view);
        // The adapter and listeners are rebuilt on every call, and initData then clears `items`
        // and loads page 1.
        initRecyclerView();
        initData();
        return view;
    }

    private void initRecyclerView(){
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new BuildSellAdapter(R.layout.item_build_sell, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        emptyView.setOnClickListener(this);

        GlideScrollUtil.scrool(recyclerView, getActivity());
    }

    /**
     * Only the shared list is cleared here; the rows on screen change when the reply is applied
     * through the adapter.
     */
    public void initData(){
        page = 1;
        items.clear();
        refreshData();
    }

    private void refreshData(){
      adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
      Map<String, Object> paramMap = new HashMap<>();
      paramMap.put("page_no", page);
      paramMap.put("page_num", 20);
      paramMap.put("city_id", PrefUtils.getInteger(getActivity(), "city_id", Constant.CITY_ID));
      // The literal "agent_id" segment is replaced, so agentId 7 gives "/v1/agent/7/offices/sell".
      KeyListUtil.get(this, "/v1/agent/agent_id/offices/sell".replace("agent_id", String.valueOf(agentId)),
              paramMap, new MyStringCallBack());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes `items` directly, which works because the adapter was built on that
        // same list.
        BuildSellRealm buildSellRealm = items.get(position);
        Intent intent1 = new Intent(getActivity(), BuildSellDetailActivity.class);
        intent1.putExtra("id", buildSellRealm.getId());
        intent1.putExtra("title", buildSellRealm.getTitle());
        intent1.putExtra("area", buildSellRealm.getMianji() + "㎡");
        intent1.putExtra("region", FangListUtil.getAddress(buildSellRealm.getCity_name(), buildSellRealm.getArea_name(), buildSellRealm.getRoad_name()));
        // A total_price of 150 is passed as "150万元", and a price of 9000 on the next line as
        // "9000元/平".
        intent1.putExtra("total_price", buildSellRealm.getTotal_price() + "万元");
        intent1.putExtra("price", buildSellRealm.getPrice() + "元/平");
        intent1.putExtra("marks", buildSellRealm.getBiaoqian());
        intent1.putExtra("img", buildSellRealm.getImg());
        intent1.putExtra("isdujia", buildSellRealm.getIsdujia());
        startActivity(intent1);
    }

    @Override
    public void onClick(View view) {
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
            if (baseRes.getCode() == 200) {
                BuildSellResData resData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), BuildSellResData.class);
                FangListUtil.resUI(resData.getCount(), page, items, resData.getRows(), refreshLayout, adapter, noMoreDataView);
                // Advanced only after a 200 reply, so a failed request retries the same page.
                page++;
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(getActivity(), baseRes.getMessage());
                refreshLayout.finishLoadMore();
                // With no rows the tappable empty view replaces the loading placeholder; otherwise
                // the existing rows are set again.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }
}
