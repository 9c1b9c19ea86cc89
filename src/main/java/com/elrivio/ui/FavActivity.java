/*
 * Shows the signed-in user's followed listings as a paged list whose rows can be swiped to delete.
 * onCreate binds the views, sets up the toolbar and list, then initData resets the state and
 * refreshData requests one page from "/v1/user/favorite". MyStringCallBack hands each reply's rows
 * to FangListUtil.resUI and advances page. Pull-to-refresh restarts from page 1, while load-more
 * and a tap on the empty view request the current page. A row tap opens a detail screen chosen by
 * the row's type id, and the swipe action posts to "/v1/user/attention" and drops the row on
 * success. The items list is shared by the adapter and every callback.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.FangTypeEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.FavResData;
import com.elrivio.realm.FavRealm;
import com.elrivio.ui.adapter.FavAdapter;
import com.elrivio.ui.adapter.MultipleItem;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的关注
 */
public class FavActivity extends BaseActivity implements OnLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener,
        OnRefreshListener {


    /**
     * The three view fields below are filled by ButterKnife.bind in onCreate and are null before
     * that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;


    /**
     * Built once in initRecyclerView. It is shown when the list ends up empty, and tapping it
     * retries the request through onClick.
     */
    private View emptyView;
    /**
     * Footer view that is passed to FangListUtil.resUI with each successful page.
     */
    private View noMoreDataView;
    private BaseQuickAdapter adapter;

    /**
     * The rows the adapter shows. initData clears it, resUI and the delete callback change it, and
     * click and swipe positions index into it.
     */
    private List<MultipleItem> items = new ArrayList<>();

    /**
     * One-based page number sent as page_no. initData sets it back to 1 and each successful reply
     * adds one, so it always names the next page to fetch.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;

    /**
     * The order matters: views must be bound before the init methods use them, and
     * initRecyclerView must create the adapter before initData calls setNewData on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav);
        ButterKnife.bind(this);
        initStatusBarAndToolbar();
        initRecyclerView();
        initData();
    }


    /**
     * Tints the status bar with dark icons and makes the toolbar's navigation button close this
     * screen.
     */
    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        toolbar.setTitle("我的关注");
        toolbar.setAlpha(1.000f);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FavActivity.this.finish();
            }
        });
    }

    /**
     * The swipe menu creator and menu listener are field initializers, so they are already set
     * when onCreate runs. The adapter holds the same items object that the callbacks change later,
     * and they pass it back through setNewData.
     */
    private void initRecyclerView() {
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new FavAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        emptyView.setOnClickListener(this);
    }

    /**
     * Clears the rows and resets paging before sending the request. Raising the generation makes
     * stale replies harmless: if a load-more for page 3 is still in flight when the user pulls to
     * refresh, its reply carries the old generation and is dropped.
     */
    private void initData() {
        items.clear();
        adapter.setNewData(items);
        page = 1;
        requestGeneration++;
        refreshData();
    }

    /**
     * Shows the loading layout as the adapter's empty view while the request runs. It asks for
     * page_no = page with 20 rows per page and leaves page unchanged, because only a successful
     * reply advances it.
     */
    private void refreshData() {
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String,Object> map = new HashMap<>();
        map.put("page_no",page);
        map.put("page_num",20);
        KeyListUtil.get(FavActivity.this, "/v1/user/favorite", map, new MyStringCallBack());
    }

    /**
     * Pull-to-refresh discards the loaded rows and starts again from page 1.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }


    /**
     * Reads the FavRealm behind the tapped row and opens the detail screen for its type id. A type
     * id outside the eight cases does nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FavRealm item = (FavRealm) items.get(position).getRealmObject();
        LogUtil.e("tag", "类型ID: " + item.getTypeid());
        switch (item.getTypeid()) {
            case FangTypeEntity.NEW_HOUSE:
                jumpNewHouseActivity(item);
                break;
            case FangTypeEntity.SEC_HOUSE:
                jumpSecHouseActivity(item);
                break;
            case FangTypeEntity.RENT_HOUSE:
                jumpRentHouseActivity(item);
                break;
            case FangTypeEntity.BUILD_SELL:
                jumpBuildSellActivity(item);
                break;
            case FangTypeEntity.BUILD_RENT:
                jumpBuildRentActivity(item);
                break;
            case FangTypeEntity.SHOP_SELL:
                jumpShopSellActivity(item);
                break;
            case FangTypeEntity.SHOP_RENT:
                jumpShopRentActivity(item);
                break;
            case FangTypeEntity.AGENT:
                jumpAgentActivity(item);
                break;
        }
    }

    /**
     * This screen receives the id under "house_id", while the other listing screens use "id" and
     * the agent screen uses "agent_id".
     */
    private void jumpNewHouseActivity(FavRealm item) {
        Intent intent = new Intent(FavActivity.this, JiangLaiNewHouseDetailActivity.class);
        intent.putExtra("house_id", item.getId());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("report_rule", item.getReport_rule());
        intent.putExtra("img", item.getImg());
        intent.putExtra("isdujia", item.getIsdujia());
        startActivity(intent);
    }

    /**
     * Adds unit suffixes to the raw numbers: a mianji of 89 becomes "89㎡" and a total_price of 120
     * becomes "120万元". The room, hall and bath counts are turned into one fang_type string.
     */
    private void jumpSecHouseActivity(FavRealm item) {
        Intent intent = new Intent(FavActivity.this, SecHouseDetailActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("fang_type", FangListUtil.calFangType(item.getRoom(), item.getTing(), item.getWei()));
        intent.putExtra("area", item.getMianji() + "㎡");
        intent.putExtra("addr", item.getEstate_name());
        intent.putExtra("total_price", item.getTotal_price() + "万元");
        intent.putExtra("price", item.getPrice() + "元/平");
        intent.putExtra("marks", item.getLabel());
        intent.putExtra("img", item.getImg());
        intent.putExtra("isdujia", item.getIsdujia());
        startActivity(intent);
    }

    /**
     * Rent listings show price per month ("元/月"), and the address is built from the city, area and
     * road names.
     */
    private void jumpRentHouseActivity(FavRealm item) {
        Intent intent = new Intent(FavActivity.this, RentHouseDetailActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("fang_type", FangListUtil.calFangType(item.getRoom(), item.getTing(), item.getWei()));
        intent.putExtra("area", item.getMianji() + "㎡");
        intent.putExtra("price", item.getPrice() + "元/月");
        intent.putExtra("marks", item.getLabel());
        intent.putExtra("img", item.getImg());
        intent.putExtra("isdujia", item.getIsdujia());
        intent.putExtra("address", FangListUtil.getAddress(item.getCity_name(), item.getArea_name(), item.getRoad_name()));
        startActivity(intent);
    }

    /**
     * Unlike the rental-house screen, the building, shop and office screens take the combined
     * address under "region".
     */
    private void jumpBuildSellActivity(FavRealm item) {
        Intent intent = new Intent(FavActivity.this, BuildSellDetailActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("area", item.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(item.getCity_name(), item.getArea_name(), item.getRoad_name()));
        intent.putExtra("total_price", item.getTotal_price() + "万元");
        intent.putExtra("price", item.getPrice() + "元/平");
        intent.putExtra("marks", item.getLabel());
        intent.putExtra("img", item.getImg());
        intent.putExtra("isdujia", item.getIsdujia());
        startActivity(intent);
    }

    /**
     * Same extras as the building-sale screen but without total_price, and the price is per month.
     */
    private void jumpBuildRentActivity(FavRealm item) {
        Intent intent = new Intent(FavActivity.this, BuildRentDetailActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("area", item.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(item.getCity_name(), item.getArea_name(), item.getRoad_name()));
        intent.putExtra("price", item.getPrice() + "元/月");
        intent.putExtra("marks", item.getLabel());
        intent.putExtra("img", item.getImg());
        intent.putExtra("isdujia", item.getIsdujia());
        startActivity(intent);
    }

    /**
     * Extras match the building-sale screen: area, region, total price and price per square metre.
     */
    private void jumpShopSellActivity(FavRealm item) {
        Intent intent = new Intent(FavActivity.this, ShopSellDetailActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("area", item.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(item.getCity_name(), item.getArea_name(), item.getRoad_name()));
        intent.putExtra("total_price", item.getTotal_price() + "万元");
        intent.putExtra("price", item.getPrice() + "元/平");
        intent.putExtra("marks", item.getLabel());
        intent.putExtra("img", item.getImg());
        intent.putExtra("isdujia", item.getIsdujia());
        startActivity(intent);
    }

    /**
     * Extras match the building-rent screen: price per month and no total_price.
     */
    private void jumpShopRentActivity(FavRealm item) {
        Intent intent = new Intent(FavActivity.this, ShopRentDetailActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("area", item.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(item.getCity_name(), item.getArea_name(), item.getRoad_name()));
        intent.putExtra("price", item.getPrice() + "元/月");
        intent.putExtra("marks", item.getLabel());
        intent.putExtra("img", item.getImg());
        intent.putExtra("isdujia", item.getIsdujia());
        startActivity(intent);
    }

    /**
     * For agents the row's img is passed as the avatar_url, and the name, shop and mobile come
     * from the agent fields of the same record.
     */
    private void jumpAgentActivity(FavRealm item) {
        Intent intent = new Intent(FavActivity.this, AgentDetailActivity.class);
        intent.putExtra("name", item.getTruename());
        intent.putExtra("shop", item.getShopname());
        intent.putExtra("mobile", item.getMobile());
        intent.putExtra("avatar_url", item.getImg());
        intent.putExtra("agent_id", item.getId());
        startActivity(intent);
    }

    /**
     * Asks for page, which the last successful reply already advanced, so a load-more after page 1
     * arrives sends page_no 2.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }

    /**
     * Only the empty view uses this listener. It turns load-more back on and retries the current
     * page without clearing the rows.
     */
    @Override
    public void onClick(View v) {
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    /**
     * Each instance is built inside refreshData, so it remembers the generation that was current
     * when its request was sent.
     */
    private class MyStringCallBack extends StringCallback {
        /**
         * Read from the outer activity when the callback object is created, not when the reply
         * arrives.
         */
        private final int generation = requestGeneration;


        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // A reply to a request sent before the last initData must not stop spinners or change
            // the list of the newer load.
            if (generation != requestGeneration) {
                return;
            }
            // Stops the load-more spinner, and FangListUtil.errorMulti then updates the list or
            // empty view from the current items.
            refreshLayout.finishLoadMore();
            FangListUtil.errorMulti(FavActivity.this, items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            // A stale success is ignored entirely, so page is not advanced for it.
            if (generation != requestGeneration) {
                return;
            }
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                // The data part is parsed twice: fastjson gives it as a JSONObject, which is
                // written back to text and read into FavResData.
                JSONObject json = (JSONObject) res.getData();
                FavResData data = JSON.parseObject(json.toJSONString(), FavResData.class);
                int total = data.getCount();
                List<MultipleItem> tem = new ArrayList<>();
                // Each row is wrapped in a MultipleItem tagged with its own type id, which is the
                // same id onItemClick switches on.
                for (FavRealm real : data.getRows()) {
                    tem.add(new MultipleItem(real.getTypeid(), real));
                }
                // resUI merges this page's rows into items, using the server's total count and the
                // page number the request used.
                FangListUtil.resUI(total, page, items, tem, refreshLayout, adapter, noMoreDataView);
                // Incremented only after resUI has seen the page number of this reply. A first
                // reply for page 1 leaves page at 2.
                page++;
                // The swipe delete action is turned on only once the server reports at least one
                // favorite.
                if (total != 0) {
                    recyclerView.setSwipeItemMenuEnabled(true);
                }
            } else {
                // For a non-200 code both spinners are stopped, because either a refresh or a
                // load-more may have started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The not-logged-in code gets no toast; every other error shows the server's
                // message.
                if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                    ToastUtil.showCenterShortToast(FavActivity.this, res.getMessage());
                }
                // With no rows, the retry view replaces the loading view. Otherwise the existing
                // rows are set again on the adapter.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }

    /**
     * 侧滑菜单创建者
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        // Every row gets the same single delete item on its right side, 200 px wide and as tall as
        // the row, so position is not used.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(FavActivity.this)
                    .setBackground(R.color.item_price_color)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(200)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * 侧滑菜单点击：提交取消关注请求，成功后移除该条目
     */
    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge closeable, int position) {
            // Closes the swiped menu before the request is sent. The request body carries the
            // row's id and type id.
            closeable.closeMenu();
            FavRealm real = (FavRealm) items.get(position).getRealmObject();
            JSONObject json = new JSONObject();
            json.put("id", real.getId());
            json.put("type_id", real.getTypeid());
            json.put("type", 1);
            // The new callback reads the row at this position at once, before any reply can change
            // items.
            OkGoUtil.post(this,"/v1/user/attention",json.toJSONString()).execute(new CancleStringCallBack(position));
        }
    };


    /**
     * Handles the reply to one unfollow request and removes the row it was built for.
     */
    private class CancleStringCallBack extends StringCallback{

        /**
         * Row index taken at swipe time.
         */
        private int position;

        /**
         * Row at that index when swiped. onSuccess removes exactly this row.
         */
        private MultipleItem item;

        public CancleStringCallBack(int position) {
            this.position = position;
            this.item = items.get(position);
        }

        /**
         * On a network failure the row stays in the list and only a toast is shown.
         */
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(FavActivity.this,"删除失败，请检查您的网络");
        }

        /**
         * On code 200 the row leaves the list. If that empties it, the retry empty view is shown
         * and swiping is disabled until a later load reports a nonzero total. The not-logged-in
         * code is silent, and other codes show the server message.
         */
        @Override
        public void onSuccess(Response<String> response) {
            BaseRes res = JSON.parseObject(response.body(),BaseRes.class);
            if(res.getCode() == 200){
                items.remove(item);
                adapter.setNewData(items);
                if(items.size() == 0){
                    adapter.setEmptyView(emptyView);
                    recyclerView.setSwipeItemMenuEnabled(false);
                }
            }else if(res.getCode() != BaseRes.CODE_UNLOGIN){
                ToastUtil.showCenterShortToast(FavActivity.this,res.getMessage());
            }
        }
    }
}
