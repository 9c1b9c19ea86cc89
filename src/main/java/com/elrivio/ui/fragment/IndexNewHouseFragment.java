/*
 * Shows a list of new-house entries fetched from "/v1/guessLike" with the new-house type id and
 * the stored city id. onCreateView reuses one inflated view, binds it, builds the RecyclerView
 * over the shared items list and starts a load. Load-more and taps on the empty view repeat the
 * same request. MyStringCallBack turns the response into items and the list display, and a tap on
 * an entry opens its detail screen.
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
import com.elrivio.entity.NewHouseEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.NewHouseResData;
import com.elrivio.ui.JiangLaiNewHouseDetailActivity;
import com.elrivio.ui.adapter.JiangLaiNewHouseAdapter;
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

public class IndexNewHouseFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The same list object is handed to the adapter in initRecyclerView, so clearing or filling it
     * here is what the adapter shows; onItemClick also indexes into it.
     */
    private List<NewHouseEntity> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * Passed to FangListUtil.error on a failed request, and clicking it triggers a reload through
     * onClick.
     */
    private View emptyView;
    private View noMoreDataView;

    /**
     * Kept across onCreateView calls so the layout is inflated once for the fragment instance.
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
        LogUtil.e("tag", "IndexNewHouseFragment onCreateView");
        // On a later onCreateView the cached view may still sit in its old container; a View can
        // have only one parent, and adding one that already has a parent throws
        // IllegalStateException, so it is detached first.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {


                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_tab, container, false);
        }

        // Runs on every onCreateView, so the bound fields always point into the cached view.
        ButterKnife.bind(this, view);

        // initRecyclerView must come first: refreshData calls adapter.setEmptyView, and adapter
        // stays null until initRecyclerView creates it.
        initRecyclerView();
        initData();
        return view;
    }


    private void initRecyclerView() {
        emptyView = FangListUtil.getIndexEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getIndexNoMoreDataView(getActivity(), recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout.setOnLoadMoreListener(this);

        adapter = new JiangLaiNewHouseAdapter(R.layout.item_jiang_lai_new_house, items);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        emptyView.setOnClickListener(this);

        GlideScrollUtil.scrool(recyclerView, getActivity());
    }


    /**
     * Public, so other code can force a reload; items are cleared before the request goes out.
     */
    public void initData() {
        items.clear();
        refreshData();
    }


    private void refreshData() {
        // Shows the loading layout as the adapter's empty view while the request is pending.
        adapter.setEmptyView(R.layout.index_loading_view, (ViewGroup) recyclerView.getParent());

        Map<String, Object> params = new HashMap<>();
        params.put("type_id", FangTypeEntity.NEW_HOUSE);
        // Uses the saved city_id preference, or Constant.CITY_ID when none is stored.
        params.put("city_id", PrefUtils.getInteger(getActivity(), "city_id", Constant.CITY_ID));
        // Each call sends a fresh MyStringCallBack; the fragment is passed along with the request.
        KeyListUtil.get(this, "/v1/guessLike", params, new MyStringCallBack());
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used as an index into items, the list the adapter was built on.
        NewHouseEntity newHouseEntity = items.get(position);

        Intent intent = new Intent(getActivity(), JiangLaiNewHouseDetailActivity.class);
        // The detail activity can only read these values under the same key strings, so renaming a
        // key here needs the same change there.
        intent.putExtra("house_id", newHouseEntity.getId());
        intent.putExtra("title", newHouseEntity.getTitle());
        intent.putExtra("report_rule", newHouseEntity.getReport_rule());
        intent.putExtra("img", newHouseEntity.getImg());
        intent.putExtra("isdujia", newHouseEntity.getIsdujia());
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        // Turns load-more back on before retrying from the empty view.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    private class MyStringCallBack extends StringCallback {
        @Override
        public void onFinish() {
            super.onFinish();
            // The response can arrive after the fragment has detached, when getActivity() returns
            // null.
            if (getActivity() == null) {
                return;
            }
            // Sends the refresh-finish action so that receivers registered for it learn this
            // request has ended.
            getActivity().sendBroadcast(new Intent("com.elrivio.ACTION_REFRESH_FINISH"));
        }


        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            FangListUtil.error(getActivity(), items, adapter, refreshLayout, emptyView);
        }


        @Override
        public void onSuccess(Response<String> response) {
            // The envelope is parsed first; code 200 means data holds a JSON object with the rows.
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                // data comes out as a generic JSONObject, so it is written back to a string and
                // parsed again into the typed result.
                NewHouseResData newHouseResData = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), NewHouseResData.class);
                // Clearing before resUI makes the new rows replace the list instead of being
                // appended to it.
                items.clear();
                FangListUtil.resUI(items, newHouseResData.getRows(), refreshLayout, adapter, noMoreDataView);

            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                // Any other failure code shows the server's message; the not-logged-in code shows
                // nothing here.
                ToastUtil.showCenterShortToast(getActivity(), res.getMessage());
            }
        }
    }

}
