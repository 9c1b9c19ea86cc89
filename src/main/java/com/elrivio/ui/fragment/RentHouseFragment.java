/*
 * Shows one agent's rental listings as a paged list and opens a detail screen when a row is
 * tapped. The agent id is stored in the fragment arguments and read back in onCreate. onCreateView
 * inflates or reuses the view, binds it, builds the RecyclerView and adapter, then calls initData,
 * which starts again from page 1. Each request sends the current page and city, and
 * MyStringCallBack passes the rows to FangListUtil.resUI. Load-more from the refresh layout and
 * taps on the empty view both request the current page again.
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
import com.elrivio.net.response.RentalHouseResData;
import com.elrivio.realm.RentHouseRealm;
import com.elrivio.ui.RentHouseDetailActivity;
import com.elrivio.ui.adapter.RentHouseAdapter;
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

public class RentHouseFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter adapter;

    /**
     * This is the one list the adapter is built on and that resUI receives with each page of rows,
     * so clearing it here clears what the adapter shows.
     */
    private List<RentHouseRealm> items = new ArrayList<>();

    private View view;

    private View emptyView;
    private View noMoreDataView;

    /**
     * This is the next page to request. It starts at 1, initData resets it, and it is incremented
     * only after a reply with code 200, so a failed request is retried with the same page number.
     */
    private int page = 1;


    private int agentId;

    /**
     * The id goes into the arguments bundle as well as the field because onCreate reads it back
     * from the arguments, and the framework keeps the arguments when it recreates the fragment.
     */
    public RentHouseFragment(int agentId) {
        this.agentId = agentId;
        Bundle args = new Bundle();
        args.putInt("agent_id", agentId);
        setArguments(args);
    }

    /**
     * The framework recreates the fragment through this constructor, and the id then comes only
     * from the saved arguments.
     */
    public RentHouseFragment() {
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.e("tag", "IndexRentHouseFragment onCreateView");

        // A view kept from an earlier onCreateView is detached from its old parent first, because
        // a view can have only one parent and returning it while still attached would fail when it
        // is added to the new container.
        if (view != null) {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (null != viewGroup) {
                viewGroup.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_tab, container, false);
        }
        // Binding runs on both paths, so the view fields point into whichever layout is returned.
        ButterKnife.bind(this, view);

        // Both calls run on every onCreateView, so a reused view gets a new adapter and the list
        // reloads from page 1.
        initRecyclerView();
        initData();

        return view;
    }






    private void initRecyclerView() {

        // emptyView is shown after a failure when there are no rows, and tapping it retries;
        // noMoreDataView is only handed to resUI.
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new RentHouseAdapter(R.layout.item_rent_house, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        emptyView.setOnClickListener(this);

        GlideScrollUtil.scrool(recyclerView, getActivity());
    }


    public void initData() {
        page = 1;
        items.clear();
        refreshData();
    }

    private void refreshData() {

        // The adapter shows this loading placeholder only while its data is empty, so a load-more
        // request does not hide rows that are already loaded.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());

        Map<String, Object> map = new HashMap<>();
        map.put("page_no", page);
        map.put("page_num", 20);
        // Pages hold 20 rows, and the city comes from saved preferences, with Constant.CITY_ID as
        // the fallback.
        map.put("city_id", PrefUtils.getInteger(getActivity(), "city_id", Constant.CITY_ID));

        String url = "/v1/agent/agent_id/rental";
        // The literal agent_id segment is replaced by the number, so agentId 57 gives
        // "/v1/agent/57/rental".
        KeyListUtil.get(this, url.replace("agent_id",String.valueOf(agentId)),map , new MyStringCallBack());

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // position is used directly as an index into items, the same list the adapter displays.
        RentHouseRealm rentHouseRealm = items.get(position);

        Intent intent = new Intent(getActivity(), RentHouseDetailActivity.class);

        intent.putExtra("id", rentHouseRealm.getId());
        intent.putExtra("title", rentHouseRealm.getTitle());
        intent.putExtra("fang_type", FangListUtil.calFangType(rentHouseRealm.getRoom(), rentHouseRealm.getTing(), rentHouseRealm.getWei()));
        // Area and price are sent already formatted, so a mianji of 89 becomes "89㎡" and the price
        // gets the per-month unit appended.
        intent.putExtra("area", rentHouseRealm.getMianji() + "㎡");
        intent.putExtra("price", rentHouseRealm.getPrice() + "元/月");
        intent.putExtra("marks", rentHouseRealm.getBiaoqian());
        intent.putExtra("img", rentHouseRealm.getImg());
        intent.putExtra("isdujia",rentHouseRealm.getIsdujia());

        String address = FangListUtil.getAddress(rentHouseRealm.getCity_name(), rentHouseRealm.getArea_name(),
                rentHouseRealm.getRoad_name());
        intent.putExtra("address", address);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Retrying from the empty view turns load-more back on and requests the current page
        // without clearing items.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    private class MyStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {

            // The data part is re-serialised and parsed again because BaseRes holds it only as a
            // generic JSON object.
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);

            if (baseRes.getCode() == 200) {
                RentalHouseResData resData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), RentalHouseResData.class);

                // resUI receives page before it is incremented, so it sees the number of the page
                // that just arrived.
                FangListUtil.resUI(resData.getCount(), page, items, resData.getRows(),
                        refreshLayout, adapter, noMoreDataView);
                page++;
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(getActivity(), baseRes.getMessage());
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
            // Network errors leave page unchanged, so the next load-more or retry asks for the
            // same page.
            FangListUtil.error(getActivity(), items, adapter, refreshLayout, emptyView);
        }
    }


}
