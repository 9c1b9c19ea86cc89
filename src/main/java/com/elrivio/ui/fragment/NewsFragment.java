/*
 * Shows one news category as a list that pages twenty rows at a time with load-more. The category
 * id and title travel in the fragment arguments, and onCreateView restores them before anything
 * else. refreshData puts the id into the request path and sends it through KeyListUtil, and
 * MyStringCallBack passes each reply to FangListUtil and advances page. Tapping a row opens
 * NewsActivity with the category title and the item's detail URL.
 */
package com.elrivio.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivio.R;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.NewsResData;
import com.elrivio.realm.NewsRealm;
import com.elrivio.ui.NewsActivity;
import com.elrivio.ui.adapter.NewsAdapter;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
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

public class NewsFragment extends Fragment implements
        OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener {

    /**
     * ButterKnife fills these through NewsFragment_ViewBinding, so they must stay non-private.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Root view, kept and reused when onCreateView runs again.
     */
    private View view;
    /**
     * The adapter holds this same list, so initData clears it in place, and row positions index it
     * directly.
     */
    private List<NewsRealm> items = new ArrayList<>();
    private View emptyView;
    private View noMoreDataView;
    /**
     * Next page to request; reset to 1 by initData, and advanced after each successful reply.
     */
    private int page = 1;
    private BaseQuickAdapter adapter;
    private int newsId;
    private String title;

    public NewsFragment() {
    }

    /**
     * Copies both values into the arguments Bundle, so a fragment that is recreated through the
     * no-argument constructor can still get them back in onCreateView.
     */
    public NewsFragment(int newsId, String title){
        this.newsId = newsId;
        this.title = title;
        Bundle args = new Bundle();
        args.putInt("news_id", newsId);
        args.putString("title", title);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads news_id and title from the arguments; this relies on the Bundle that the
        // two-argument constructor sets.
        newsId = getArguments().getInt("news_id");
        title = getArguments().getString("title");
        if(view != null){
            // A reused view may still be attached to the container it had before, and Android does
            // not let a view have two parents, so it is detached before being returned again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if(parent != null){
                parent.removeView(view);
            }
        }else{
            view = inflater.inflate(R.layout.fragment_tab, container, false);
        }

        ButterKnife.bind(this, view);
        initRecyclerView();
        // initRecyclerView creates the adapter that refreshData uses, so it must run first.
        initData();
        return view;
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new NewsAdapter(R.layout.item_news, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // The empty view acts as a retry button through onClick.
        emptyView.setOnClickListener(this);
    }

    public void initData() {
        // Resets the page and clears the list; the adapter is not given the empty list here, so
        // the placeholder set in refreshData covers the reload.
        page = 1;
        items.clear();
        refreshData();
    }

    private void refreshData(){
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());

        Map<String, Object> map = new HashMap<>();
        map.put("page_no", page);
        map.put("page_num", 20);
        // The placeholder in the path is replaced by the id, so newsId 7 gives "/v1/news/7"; there
        // are no filters, only paging with 20 rows per page.
        KeyListUtil.get(this, "/v1/news/news_id".replace("news_id", String.valueOf(newsId)), map, new MyStringCallBack());
    }

    @Override
    public void onClick(View v) {
        // Retry re-enables load-more and requests the current page again without clearing items.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NewsRealm newsRealm = items.get(position);

        Intent intent = new Intent(getActivity(), NewsActivity.class);
        // The title is the category title, not the item's, so every row opens under the same
        // heading.
        intent.putExtra("title", title);
        intent.putExtra("url", newsRealm.getDetail_url());
        startActivity(intent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }

    private class MyStringCallBack extends StringCallback {

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // There is no generation check here, so any late reply, including one sent before
            // initData, is handled as current.
            FangListUtil.error(getActivity(), items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if(res.getCode() == 200){
                NewsResData data = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), NewsResData.class);
                // resUI sees the page that was just fetched, and only afterwards does page++
                // prepare the next load-more: a reply for page 1 leaves page at 2.
                FangListUtil.resUI(data.getCount(), page, items, data.getRows(), refreshLayout, adapter, noMoreDataView);
                page++;
            }else if(res.getCode() == BaseRes.CODE_UNLOGIN){

            }else{
                // Other codes show the server message and stop load-more. An empty list gets
                // emptyView; otherwise the existing rows are pushed back to the adapter.
                ToastUtil.showCenterShortToast(getActivity(), res.getMessage());
                refreshLayout.finishLoadMore();
                if(items.size() == 0){
                    adapter.setEmptyView(emptyView);
                }else{
                    adapter.setNewData(items);
                }
            }
        }
    }
}
