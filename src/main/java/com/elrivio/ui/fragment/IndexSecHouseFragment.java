/*
 * Shows a list of second-hand house entries fetched from "/v1/guessLike" with the second-hand type
 * id and the stored city id. onCreateView reuses one inflated view, binds it, builds the
 * RecyclerView over the shared items list and starts a load. Load-more and taps on the empty view
 * repeat the same request. MyStringCallBack fills items or restores the list or empty view, and a
 * tap on an entry opens its detail screen with display-ready text.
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
import com.elrivio.net.response.SecHouseResData;
import com.elrivio.realm.SecHouseRealm;
import com.elrivio.ui.SecHouseDetailActivity;
import com.elrivio.ui.adapter.SecHouseAdapter;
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

public class IndexSecHouseFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The same list object is handed to the adapter in initRecyclerView; onItemClick and the error
     * branch of onSuccess read it too.
     */
    private List<SecHouseRealm> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private View emptyView;
    private View noMoreDataView;
    /**
     * Inflated once and reused on later onCreateView calls.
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
        LogUtil.e("tag", "IndexSecHouseFragment onCreateView");
        // A reused view may still hang in its previous container; it is removed because a View
        // with a parent cannot be added again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_tab, container, false);
        }

        ButterKnife.bind(this, view);

        // Order matters: refreshData, reached through initData, needs the adapter that
        // initRecyclerView creates.
        initRecyclerView();
        initData();
        return view;
    }


    private void initRecyclerView() {
        emptyView = FangListUtil.getIndexEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getIndexNoMoreDataView(getActivity(), recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout.setOnLoadMoreListener(this);

        adapter = new SecHouseAdapter(R.layout.item_sec_house, items);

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
        // The loading layout serves as the empty view while the request is pending.
        adapter.setEmptyView(R.layout.index_loading_view, (ViewGroup) recyclerView.getParent());

        Map<String, Object> params = new HashMap<>();
        params.put("type_id", FangTypeEntity.SEC_HOUSE);
        // Uses the stored city_id preference, defaulting to Constant.CITY_ID.
        params.put("city_id", PrefUtils.getInteger(getActivity(), "city_id", Constant.CITY_ID));
        KeyListUtil.get(this, "/v1/guessLike", params, new MyStringCallBack());
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Sends the same parameters as the first load, without any page value.
        refreshData();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SecHouseRealm entity = items.get(position);

        Intent intent = new Intent(getActivity(), SecHouseDetailActivity.class);
        intent.putExtra("id", entity.getId());
        intent.putExtra("title", entity.getTitle());
        intent.putExtra("fang_type", FangListUtil.calFangType(entity.getRoom(), entity.getTing(), entity.getWei()));
        intent.putExtra("area", entity.getMianji() + "㎡");
        // Unlike the rental screen, the address extra is just the estate name under the key
        // "addr".
        intent.putExtra("addr", entity.getEstate_name());
        // Units are added before sending: total_price 120 becomes "120万元" and price 13000 becomes
        // "13000元/平".
        intent.putExtra("total_price", entity.getTotal_price() + "万元");
        intent.putExtra("price", entity.getPrice() + "元/平");
        intent.putExtra("marks", entity.getBiaoqian());
        intent.putExtra("img", entity.getImg());
        intent.putExtra("isdujia", entity.getIsdujia());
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
            // Only broadcasts while the fragment still has an activity.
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
                // data arrives as a generic JSONObject and is serialized again to parse it as
                // SecHouseResData.
                SecHouseResData resData = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), SecHouseResData.class);
                // Clearing first makes the new rows replace the list rather than extend it.
                items.clear();
                FangListUtil.resUI(items, resData.getRows(), refreshLayout, adapter, noMoreDataView);

            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(getActivity(), res.getMessage());

                // Replaces the loading view left by refreshData: the empty view when there are no
                // items, otherwise the current items again.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }

}
