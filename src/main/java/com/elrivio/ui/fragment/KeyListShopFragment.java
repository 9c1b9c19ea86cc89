/*
 * Lists keys fetched page by page from /v1/keys, with pull-to-refresh, load-more and a full reset
 * whenever a key-search broadcast arrives. onCreate takes the host KeyListActivity and registers
 * the receiver, and onCreateView binds the views, builds the adapter over the shared items list
 * and starts the first load. initData clears the list, returns to page 1 and bumps
 * requestGeneration before refreshData sends a 20-row request. MyStringCallBack hands each
 * accepted reply to FangListUtil and advances page. Tapping a row opens KeyDetailActivity, while
 * tapping a child view offers to dial the user shown on that key.
 */
package com.elrivio.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivio.R;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.KeyListShopResData;
import com.elrivio.realm.KeyListShopRealm;
import com.elrivio.ui.KeyDetailActivity;
import com.elrivio.ui.KeyListActivity;
import com.elrivio.ui.adapter.KeyListShopAdapter;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.view.CacheView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyListShopFragment extends Fragment
implements OnLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener,
        OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Cast from getActivity in onCreate, so this fragment must be hosted by a KeyListActivity;
     * refreshData reads its firKeyWord as the search word.
     */
    private KeyListActivity activity;
    /**
     * The same list object is handed to the adapter and to FangListUtil, so clearing or filling it
     * changes what the adapter shows.
     */
    private List<KeyListShopRealm> items = new ArrayList<>();
    private View view;
    private BaseQuickAdapter adapter;
    /**
     * Next page number to request, starting at 1; it moves forward only after a reply with code
     * 200, so a failed page is asked for again on the next load.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    private View emptyView;
    private View noMoreDataView;
    private MyBroadcastReceiver receiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only set while still null, so a repeated onCreate on the same instance keeps the first
        // host.
        if(activity == null){
            activity = (KeyListActivity) getActivity();
        }
        // Registered here and unregistered in onDestroy, so searches reach this fragment for its
        // whole lifetime, not just while its view exists.
        initReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = CacheView.cacheView(R.layout.fragment_tab_refresh,
                view,
                inflater);
        // Fills recyclerView and refreshLayout; initRecyclerView dereferences both, and initData
        // needs the adapter that initRecyclerView builds, so these three calls must stay in this
        // order.
        ButterKnife.bind(this,view);
        initRecyclerView();
        initData();
        return view;
    }

    private void initReceiver(){
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver, filter);
    }

    /**
     * A broadcast with the search action restarts the list from page 1 so the activity's current
     * keyword takes effect; it relies on the adapter already existing.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(getActivity(),
                recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Built over items itself rather than a copy, which lets the callbacks grow the list in
        // place.
        adapter = new KeyListShopAdapter(R.layout.item_key_list_shop, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // A tap on the empty view goes to onClick, which retries the current page.
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, getActivity());
    }

    public void initData(){
        items.clear();
        // Hands over the cleared list at once so old rows vanish before the new request answers.
        adapter.setNewData(items);
        this.page = 1;
        // Must come before refreshData, because the callback created there records this bumped
        // value as its own generation.
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // Shows the loading layout as the empty view while the request is in flight.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String ,Object> map = new HashMap<>();
        map.put("page_no", this.page);
        map.put("page_num", 20);
        map.put("user_type", 0);
        // The word and house_id parameters are added only when non-empty, so a null or blank value
        // leaves the filter out of the request.
        if(!TextUtils.isEmpty(activity.firKeyWord)){
            map.put("word", activity.firKeyWord);
        }
        // HOUSE_ID is read as a static field of KeyListActivity, not from this fragment's host
        // instance.
        if(!TextUtils.isEmpty(KeyListActivity.HOUSE_ID)){
            map.put("house_id", KeyListActivity.HOUSE_ID);
        }
        KeyListUtil.get(this, "/v1/keys", map, new MyStringCallBack());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes items directly, which holds because the adapter shows this same list.
        final KeyListShopRealm item = items.get(position);
        new MaterialDialog.Builder(getActivity())
                .contentColorRes(R.color.black)
                .title("呼叫 "+item.getUsername())
                .content(item.getUsername()+"("+item.getMobile()+")正在使用该钥匙，是否联系进行钥匙借取?")
                .positiveColorRes(R.color.main_color)
                .positiveText("呼叫")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The dial action opens the dialer with the number filled in; it does not
                        // place the call itself.
                        Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + item.getMobile()));
                        getActivity().startActivity(dialIntent);
                    }
                })
                .negativeColorRes(R.color.main_color)
                .negativeText("取消")
                .show();
    }

    @Override
    public void onClick(View view) {
        // Turns load-more back on and retries the current page without clearing items or bumping
        // the generation.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final KeyListShopRealm item = items.get(position);
        Intent intent = new Intent(getActivity(), KeyDetailActivity.class);
        intent.putExtra("com", item.getCom());
        intent.putExtra("shop", item.getShop());
        intent.putExtra("fang_num", item.getFang_num());
        intent.putExtra("key_num", item.getKey_num());
        intent.putExtra("house_no", item.getHouse_no());
        startActivity(new Intent(intent));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        refreshData();
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Field initializers run when refreshData builds the callback, so this holds the
         * generation current at send time. If a search reset raises requestGeneration from 4 to 5
         * while a page is loading, the reply tagged 4 is dropped. Load-more replies within one
         * generation are not told apart.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // A stale failure is ignored so it cannot put the error state over a newer list.
            if (generation != requestGeneration) {
                return;
            }
            FangListUtil.error(getActivity(),
                    items,
                    adapter,
                    refreshLayout,
                    emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }
            LogUtil.j(response.body());
            // The common envelope is parsed first; only code 200 is treated as data, and any other
            // code takes the same error path as a network failure.
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if(baseRes.getCode() == 200){
                // data arrives as an untyped JSONObject, so it is serialized again and parsed into
                // the typed result that holds the count and keys.
                KeyListShopResData keyListShopResData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), KeyListShopResData.class);
                FangListUtil.resUI(keyListShopResData.getCount(),
                        page,
                        items,
                        keyListShopResData.getKeys(),
                        refreshLayout,
                        adapter,
                        noMoreDataView);
                // Advanced only after resUI has seen the old value; after page 1 loads, the next
                // load-more sends page_no 2.
                page++;
            }else{
                FangListUtil.error(getActivity(),
                        items,
                        adapter,
                        refreshLayout,
                        emptyView);
            }
        }
    }
}
