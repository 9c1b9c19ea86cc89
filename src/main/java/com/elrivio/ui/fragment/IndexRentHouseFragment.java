/*
 * Shows a list of rental entries fetched from "/v1/guessLike" with the rent-house type id and the
 * stored city id. onCreateView reuses one inflated view, binds it, builds the RecyclerView over
 * the shared items list and starts a load. Load-more and taps on the empty view repeat the same
 * request. MyStringCallBack fills items or restores the list or empty view, and a tap on an entry
 * opens its detail screen with display-ready text.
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
import com.elrivio.entity.FangTypeEntity;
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

public class IndexRentHouseFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The same list object is handed to the adapter in initRecyclerView; onItemClick and the error
     * branch of onSuccess both read it.
     */
    private List<RentHouseRealm> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private View emptyView;
    private View noMoreDataView;
    /**
     * Kept across onCreateView calls so the layout is inflated once per fragment instance.
     */
    private View view;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.e("tag", "IndexRentHouseFragment onCreateView");
        // A cached view can still be attached to its old container, and a View with a parent
        // cannot be added again, so it is removed first.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_tab, container, false);
        }

        ButterKnife.bind(this, view);

        // initRecyclerView must run before initData, because refreshData uses the adapter created
        // there.
        initRecyclerView();
        initData();
        return view;
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getIndexEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getIndexNoMoreDataView(getActivity(), recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout.setOnLoadMoreListener(this);

        adapter = new RentHouseAdapter(R.layout.item_rent_house, items);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        emptyView.setOnClickListener(this);

        GlideScrollUtil.scrool(recyclerView, getActivity());
    }


    public void initData() {
        items.clear();
        refreshData();
    }


    private void refreshData() {
        // Swaps in the loading layout as the empty view until the response arrives.
        adapter.setEmptyView(R.layout.index_loading_view, (ViewGroup) recyclerView.getParent());

        Map<String, Object> params = new HashMap<>();
        params.put("type_id", FangTypeEntity.RENT_HOUSE);
        // Falls back to Constant.CITY_ID when no city_id preference is stored.
        params.put("city_id", PrefUtils.getInteger(getActivity(), "city_id", Constant.CITY_ID));
        KeyListUtil.get(this, "/v1/guessLike", params, new MyStringCallBack());
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Repeats the first request unchanged; no page value is sent.
        refreshData();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RentHouseRealm entity = items.get(position);

        Intent intent = new Intent(getActivity(), RentHouseDetailActivity.class);
        intent.putExtra("id", entity.getId());
        intent.putExtra("title", entity.getTitle());
        // The room, hall and bath counts are combined by FangListUtil.calFangType into one string.
        intent.putExtra("fang_type", FangListUtil.calFangType(entity.getRoom(), entity.getTing(), entity.getWei()));
        // Units are added here, so the detail screen gets finished strings: mianji 89 becomes
        // "89㎡" and price 3500 becomes "3500元/月".
        intent.putExtra("area", entity.getMianji() + "㎡");
        intent.putExtra("price", entity.getPrice() + "元/月");
        intent.putExtra("marks", entity.getBiaoqian());
        intent.putExtra("img", entity.getImg());
        intent.putExtra("isdujia", entity.getIsdujia());
        // City, area and road names are joined into one address string by FangListUtil.getAddress.
        intent.putExtra("address", FangListUtil.getAddress(entity.getCity_name(), entity.getArea_name(), entity.getRoad_name()));
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        // Re-enables load-more before a retry from the empty view.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    private class MyStringCallBack extends StringCallback {
        @Override
        public void onFinish() {
            super.onFinish();
            // Skips the broadcast when the fragment is no longer attached to an activity.
            if (getActivity() != null) {
                getActivity().sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_FINISH"));
            }
        }


        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            FangListUtil.error(getActivity(), items, adapter, refreshLayout, emptyView);
        }


        @Override
        public void onSuccess(Response<String> response) {
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                // data is a generic JSONObject, so it is serialized again and parsed into
                // RentalHouseResData.
                RentalHouseResData resData = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), RentalHouseResData.class);
                // Clearing first makes the new rows replace the list rather than extend it.
                items.clear();
                FangListUtil.resUI(items, resData.getRows(), refreshLayout, adapter, noMoreDataView);

            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(getActivity(), res.getMessage());

                // The loading view set in refreshData is still showing; with no items it is
                // replaced by the empty view, otherwise the existing items are set on the adapter
                // again.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }

        }
    }

}
