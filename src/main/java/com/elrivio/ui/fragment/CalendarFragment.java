/*
 * Shows a paged list of viewing bookings, loaded from an agent or a user endpoint depending on
 * whether the saved user type falls in 1 to 10. init picks the role, builds the matching adapter
 * over the shared items list and starts a reload. Each page reply is parsed in MyStringCallBack,
 * turned into MultipleItem rows and handed to FangListUtil.resUI with the current page, after
 * which page advances. Item clicks open a detail screen chosen by the listing's type id, while
 * child clicks confirm a visit, open a review screen, delete a booking, place a call or toggle an
 * expanded review, and the confirm and delete replies patch items in place. The items list, page,
 * booAgent and requestGeneration are shared by all these paths, so a full reload must go through
 * initData so that late replies from an older generation are dropped.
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivio.R;
import com.elrivio.entity.FangTypeEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.ReserAgentResData;
import com.elrivio.net.response.ReserUserResData;
import com.elrivio.realm.ReserAgentRealm;
import com.elrivio.realm.ReserUserRealm;
import com.elrivio.ui.BuildRentDetailActivity;
import com.elrivio.ui.BuildSellDetailActivity;
import com.elrivio.ui.RentHouseDetailActivity;
import com.elrivio.ui.ReviewActivity;
import com.elrivio.ui.SecHouseDetailActivity;
import com.elrivio.ui.ShopRentDetailActivity;
import com.elrivio.ui.ShopSellDetailActivity;
import com.elrivio.ui.adapter.MultipleItem;
import com.elrivio.ui.adapter.ReserAgentAdapter;
import com.elrivio.ui.adapter.ReserUserAdapter;
import com.elrivio.util.FangDetailUtil;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.TimeFormatUtil;
import com.elrivio.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is itself the pull-to-refresh and load-more listener, the item and child click
 * listener for whichever adapter is active, and the click listener of the empty view.
 */
public class CalendarFragment extends Fragment implements OnLoadMoreListener, OnRefreshListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Built in initRecyclerView. It is shown when a page fails or returns a non-200 code, and
     * clicking it retries the current page through onClick.
     */
    private View emptyView;
    /**
     * Passed to FangListUtil.resUI for the end-of-list state. It also becomes the empty view after
     * the last user booking is deleted.
     */
    private View noMoreDataView;
    /**
     * The one list behind whichever adapter is active, so click positions index straight into it.
     * Each entry's realm object is a ReserAgentRealm when booAgent is true and a ReserUserRealm
     * otherwise, and every cast below relies on that.
     */
    private List<MultipleItem> items = new ArrayList<>();
    /**
     * The 1-based number of the next page to request. initData resets it to 1, and it is
     * incremented only after a reply with code 200, so a failed page is asked for again with the
     * same number.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    /**
     * Only the adapter that matches booAgent is created and used. updateAdapter replaces it with a
     * new instance on every init.
     */
    private BaseQuickAdapter adapterAgent;//经纪人
    private BaseQuickAdapter adapterUser;//用户
    /**
     * Set by judgeAgent. It selects the endpoint, the adapter, the realm type stored in items and
     * the branch taken in each click handler and callback.
     */
    private boolean booAgent;
    /**
     * Opened in onCreate and closed in onDestroy, so its lifetime matches the fragment's.
     */
    private Realm mRealm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each Realm.getDefaultInstance call must be matched by one close, and this pairs with the
        // call in onCreate.
        mRealm.close();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_calendar, null);
        // Binding must happen before init, because init reads recyclerView and refreshLayout.
        ButterKnife.bind(this, rootView);
        // When the user_login flag is false or not stored, no adapter is set here. The list is
        // then built later, when setUserVisibleHint or a refresh runs init.
        boolean userLogin = PrefUtils.getBoolean(getActivity(), "user_login", false);
        if (userLogin) {
            init();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, init runs again in full: it re-reads the role,
        // builds a fresh adapter and reloads from page 1.
        if (isVisibleToUser) {
            init();
        }
    }

    /**
     * 初始化操作
     */
    private void init() {
        // The order matters. updateAdapter inside initRecyclerView picks its adapter from
        // booAgent, and refreshData inside initData calls setEmptyView on that adapter, so it must
        // already exist.
        judgeAgent();
        initRecyclerView();
        initData();
    }

    private void initRecyclerView() {
        // Both helper views are created against recyclerView, and they are rebuilt on every init.
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Makes the empty view work as a retry button, handled by onClick.
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, getActivity());

        updateAdapter();
    }

    /**
     * Creates a new adapter over the same items list and installs it on recyclerView. Both click
     * listeners point back to this fragment, so the handlers below serve either role.
     */
    private void updateAdapter() {
        if (booAgent) {
            adapterAgent = new ReserAgentAdapter(items);
            recyclerView.setAdapter(adapterAgent);
            adapterAgent.setOnItemClickListener(this);
            adapterAgent.setOnItemChildClickListener(this);
        } else {
            adapterUser = new ReserUserAdapter(items);
            recyclerView.setAdapter(adapterUser);
            adapterUser.setOnItemClickListener(this);
            adapterUser.setOnItemChildClickListener(this);
        }
    }

    /**
     * 判断经济人
     */
    private void judgeAgent() {
        // When no user_type is stored, the default 0 makes the user a plain user. For example, 5
        // gives an agent, while 0 or 11 gives a user.
        int userType = PrefUtils.getInteger(getActivity(), "user_type", 0);
        if (userType >= 1 && userType <= 10) booAgent = true;
        else booAgent = false;
    }

    /**
     * Resets paging and clears the rows, then bumps the generation before refreshData builds its
     * callback, so the new callback captures the new value. For example, if a generation 3 request
     * is still in flight when this runs, the generation becomes 4, and that reply compares 3 with
     * 4 and is ignored.
     */
    public void initData() {
        page = 1;
        requestGeneration++;
        items.clear();
        refreshData();
    }


    /**
     * 刷新数据
     */
    private void refreshData() {
        // Page size sent with every request. resUI receives the server's total count to judge
        // whether more pages remain.
        int pageNum = 20;
        if (booAgent) {
            // A loading layout is set as the adapter's empty view, inflated into the
            // RecyclerView's parent. It shows while the list has no rows, and the reply replaces
            // it.
            adapterAgent.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
            Map params = new HashMap();
            params.put("page_no", page);
            params.put("page_num", pageNum);
            // Sends the current page number, with this fragment passed as the first argument. The
            // reply goes to a new MyStringCallBack, which records the generation current at this
            // moment.
            KeyListUtil.get(this, "/v1/agent/bookings", params, new MyStringCallBack());
        } else {
            adapterUser.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
            Map params = new HashMap();
            params.put("page_no", page);
            params.put("page_num", pageNum);
            KeyListUtil.get(this, "/v1/user/bookings", params, new MyStringCallBack());
        }
    }

    /**
     * RecyclerView的Item中子控件的点击事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes items directly, because the adapter that fired wraps the same list.
        MultipleItem multipleItem = items.get(position);
        ReserAgentRealm reserAgentRealm = null;
        ReserUserRealm reserUserRealm = null;
        // Only one of the two references is set, chosen by role. The confirm button and img2 read
        // the agent reference, while the review button, img1 and img3 read the user reference.
        if (booAgent) {
            reserAgentRealm = (ReserAgentRealm) multipleItem.getRealmObject();
        } else {
            reserUserRealm = (ReserUserRealm) multipleItem.getRealmObject();
        }
        switch (view.getId()) {
            case R.id.btn_confirm: {//确认已带看
                // A final copy is made so the anonymous dialog callback can capture it.
                final ReserAgentRealm confirmRealm = reserAgentRealm;
                new MaterialDialog.Builder(getActivity())
                        .contentColorRes(R.color.black)
                        .content("确认已带看？")
                        .positiveColorRes(R.color.main_color)
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("id", confirmRealm.getId());
                                // Runs only after the positive button is pressed. The row position
                                // is passed to ConfirmStringCallBack so that the same items slot
                                // is updated when the reply arrives.
                                KeyListUtil.post(this, "/v1/agent/bookings", jsonObject, new ConfirmStringCallBack(position));
                            }
                        })
                        .negativeColorRes(R.color.main_color)
                        .negativeText("取消")
                        .show();
                break;
            }
            case R.id.btn_review: {//点评
                // Sends the booking id and row position with request code 0. onActivityResult
                // reads the position back to find which row to update.
                Intent intent = new Intent(getActivity(), ReviewActivity.class);
                intent.putExtra("id", reserUserRealm.getId());
                intent.putExtra("position", position);
                startActivityForResult(intent, 0);
                break;
            }
            case R.id.img1: {//删除预约
                // A final copy is made for capture by the dialog callback. The deletion request is
                // sent only from the positive button.
                final ReserUserRealm deleteRealm = reserUserRealm;
                new MaterialDialog.Builder(getActivity())
                        .contentColorRes(R.color.black)
                        .content("确认删除该预约？")
                        .positiveColorRes(R.color.main_color)
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                deleteReserv(deleteRealm);
                            }
                        })
                        .negativeColorRes(R.color.main_color)
                        .negativeText("取消")
                        .show();
                break;
            }
            case R.id.img2://拨打电话
                // In the agent role, the call goes to the name and phone stored on the booking.
                FangDetailUtil.tel(getActivity(), reserAgentRealm.getName(), reserAgentRealm.getPhone());
                break;
            case R.id.img3://拨打电话
                // In the user role, the call goes to the agent name and phone stored on the
                // booking.
                FangDetailUtil.tel(getActivity(), reserUserRealm.getAgent_name(), reserUserRealm.getAgent_phone());
                break;
            // Flips the expand flag on the row's realm object in place, writes it back into items,
            // then resets the adapter data so the row redraws.
            case R.id.layout_review://点击展开与闭合详细评论
                if (booAgent) {
                    reserAgentRealm.setExpand(!reserAgentRealm.isExpand());
                    multipleItem.setRealmObject(reserAgentRealm);
                } else {
                    reserUserRealm.setExpand(!reserUserRealm.isExpand());
                    multipleItem.setRealmObject(reserUserRealm);
                }
                items.set(position, multipleItem);
                adapter.setNewData(items);
                break;
            default:
                break;
        }
    }


    /**
     * 删除预约
     */
    private void deleteReserv(ReserUserRealm reserUserRealm) {
        // The booking id is sent as a JSON string body. The callback receives the id rather than a
        // position, so after the reply it finds the row by id, even if rows have shifted in the
        // meantime.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", reserUserRealm.getId());
        String json = jsonObject.toJSONString();
        OkGoUtil.post(this, "/v1/user/bookings", json)
                .execute(new DelStringCallBack(reserUserRealm.getId()));
    }

    /**
     * 刷新操作
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Pull-to-refresh runs the full init, so the role is re-read, a new adapter is built and
        // loading restarts from page 1.
        init();
    }

    /**
     * 跳转到点评页面点击完成后--更新UI的处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 updates the row. The row's status is set to 2 and it is expanded so
        // the new review shows, and the score, text, tags and time returned by ReviewActivity are
        // copied onto it.
        if (resultCode == 1) {
            // When the extra is missing, position falls back to 0.
            int position = data.getIntExtra("position", 0);//点评后返回该预约所在position
            String dpf = data.getStringExtra("dpf");//打分
            String dianping = data.getStringExtra("dianping");//点评
            String biaoqian = data.getStringExtra("biaoqian");
            long time = data.getLongExtra("time", 0);
            MultipleItem multipleItem = items.get(position);
            ReserUserRealm reserUserRealm = (ReserUserRealm) multipleItem.getRealmObject();
            reserUserRealm.setStatus(2);
            reserUserRealm.setExpand(true);
            reserUserRealm.setDpf(dpf);
            reserUserRealm.setDianping(dianping);
            reserUserRealm.setDp_tags(biaoqian);
            // The long time extra is narrowed to int by a cast, which keeps only its low 32 bits.
            reserUserRealm.setDingping_time((int) time);
            multipleItem.setRealmObject(reserUserRealm);
            items.set(position, multipleItem);
            // Redraws the user list after the row has been patched. The result handling here
            // always treats the row as a ReserUserRealm.
            adapterUser.setNewData(items);
        }
    }

    /**
     * RecyclerView的Item的点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Branches on role, then on the listing's type id. A type id that matches no case does
        // nothing.
        if (booAgent) {
            MultipleItem multipleItem = items.get(position);
            ReserAgentRealm reserAgentRealm = (ReserAgentRealm) multipleItem.getRealmObject();
            switch (reserAgentRealm.getTypeid()) {
                case FangTypeEntity.NEW_HOUSE://新房
                    jumpNewHouseActivity(reserAgentRealm);
                    break;
                case FangTypeEntity.SEC_HOUSE://二手房
                    jumpSecHouseActivity(reserAgentRealm);
                    break;
                case FangTypeEntity.RENT_HOUSE://租房
                    jumpRentHouseActivity(reserAgentRealm);
                    break;
                case FangTypeEntity.BUILD_SELL://写字楼出售
                    jumpBuildSellActivity(reserAgentRealm);
                    break;
                case FangTypeEntity.BUILD_RENT://写字楼出租
                    jumpBuildRentActivity(reserAgentRealm);
                    break;
                case FangTypeEntity.SHOP_SELL://商铺出售
                    jumpShopSellActivity(reserAgentRealm);
                    break;
                case FangTypeEntity.SHOP_RENT://商铺出租
                    jumpShopRentActivity(reserAgentRealm);
                    break;
            }
        } else {
            MultipleItem multipleItem = items.get(position);
            ReserUserRealm reserUserRealm = (ReserUserRealm) multipleItem.getRealmObject();
            switch (reserUserRealm.getTypeid()) {
                case FangTypeEntity.NEW_HOUSE://新房
                    jumpNewHouseActivity(reserUserRealm);
                    break;
                case FangTypeEntity.SEC_HOUSE://二手房
                    jumpSecHouseActivity(reserUserRealm);
                    break;
                case FangTypeEntity.RENT_HOUSE://租房
                    jumpRentHouseActivity(reserUserRealm);
                    break;
                case FangTypeEntity.BUILD_SELL://写字楼出售
                    jumpBuildSellActivity(reserUserRealm);
                    break;
                case FangTypeEntity.BUILD_RENT://写字楼出租
                    jumpBuildRentActivity(reserUserRealm);
                    break;
                case FangTypeEntity.SHOP_SELL://商铺出售
                    jumpShopSellActivity(reserUserRealm);
                    break;
                case FangTypeEntity.SHOP_RENT://商铺出租
                    jumpShopRentActivity(reserUserRealm);
                    break;
            }
        }
    }

    /**
     * 加载更多操作
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Requests the page that page currently points to, without clearing anything. page already
        // advanced after the last success, so the rows that come back are handed to resUI along
        // with the existing items.
        refreshData();
    }

    /**
     * Serves only the empty view, which is the one view registered with this listener.
     */
    @Override
    public void onClick(View v) {
        // 点击emptyview或者重新加载refreshLayout
        refreshLayout.setEnableLoadMore(true);
        // Turns load-more back on, since the last-delete path can turn it off, then retries the
        // current page without resetting items or page.
        refreshData();
    }

    /**
     * 跳转到新房
     */
    private void jumpNewHouseActivity(ReserAgentRealm reserAgentRealm) {
    }

    /**
     * 跳转到二手房
     */
    private void jumpSecHouseActivity(ReserAgentRealm reserAgentRealm) {
        // Builds display strings with units before passing them. For example, mianji 89,
        // total_price 120 and price 13500 become "89㎡", "120万元" and "13500元/平". fang_type is
        // derived from the room, ting and wei counts by FangListUtil.calFangType.
        Intent intent = new Intent(getActivity(), SecHouseDetailActivity.class);
        intent.putExtra("id", reserAgentRealm.getHouse_id());
        intent.putExtra("title", reserAgentRealm.getTitle());
        intent.putExtra("fang_type", FangListUtil.calFangType(reserAgentRealm.getRoom(), reserAgentRealm.getTing(), reserAgentRealm.getWei()));
        intent.putExtra("area", reserAgentRealm.getMianji() + "㎡");
        intent.putExtra("addr", reserAgentRealm.getEstate_name());
        intent.putExtra("total_price", reserAgentRealm.getTotal_price() + "万元");
        intent.putExtra("price", reserAgentRealm.getPrice() + "元/平");
        intent.putExtra("marks", reserAgentRealm.getBiaoqian());
        intent.putExtra("img", reserAgentRealm.getImg());
        intent.putExtra("isdujia", reserAgentRealm.getIsdujia());
        startActivity(intent);
    }

    /**
     * 跳转到租房
     */
    private void jumpRentHouseActivity(ReserAgentRealm reserAgentRealm) {
        // Rent listings take a per-month price suffix. The address is joined from city, area and
        // road names by FangListUtil.getAddress and sent under the key "address".
        Intent intent = new Intent(getActivity(), RentHouseDetailActivity.class);
        intent.putExtra("id", reserAgentRealm.getHouse_id());
        intent.putExtra("title", reserAgentRealm.getTitle());
        intent.putExtra("fang_type", FangListUtil.calFangType(reserAgentRealm.getRoom(), reserAgentRealm.getTing(), reserAgentRealm.getWei()));
        intent.putExtra("area", reserAgentRealm.getMianji() + "㎡");
        intent.putExtra("price", reserAgentRealm.getPrice() + "元/月");
        intent.putExtra("marks", reserAgentRealm.getBiaoqian());
        intent.putExtra("img", reserAgentRealm.getImg());
        intent.putExtra("isdujia", reserAgentRealm.getIsdujia());
        intent.putExtra("address", FangListUtil.getAddress(reserAgentRealm.getCity_name(), reserAgentRealm.getArea_name(), reserAgentRealm.getRoad_name()));
        startActivity(intent);
    }

    /**
     * 跳转到写字楼出售
     */
    private void jumpBuildSellActivity(ReserAgentRealm reserAgentRealm) {
        // Sends the joined city, area and road under the key "region" instead of "address". It
        // carries both a total price and a per-area price.
        Intent intent = new Intent(getActivity(), BuildSellDetailActivity.class);
        intent.putExtra("id", reserAgentRealm.getHouse_id());
        intent.putExtra("title", reserAgentRealm.getTitle());
        intent.putExtra("area", reserAgentRealm.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(reserAgentRealm.getCity_name(), reserAgentRealm.getArea_name(), reserAgentRealm.getRoad_name()));
        intent.putExtra("total_price", reserAgentRealm.getTotal_price() + "万元");
        intent.putExtra("price", reserAgentRealm.getPrice() + "元/平");
        intent.putExtra("marks", reserAgentRealm.getBiaoqian());
        intent.putExtra("img", reserAgentRealm.getImg());
        intent.putExtra("isdujia", reserAgentRealm.getIsdujia());
        startActivity(intent);
    }

    /**
     * 跳转到写字楼出租
     */
    private void jumpBuildRentActivity(ReserAgentRealm reserAgentRealm) {
        // Sends only a monthly price, with no total price, and the location goes under the key
        // "region".
        Intent intent = new Intent(getActivity(), BuildRentDetailActivity.class);
        intent.putExtra("id", reserAgentRealm.getHouse_id());
        intent.putExtra("title", reserAgentRealm.getTitle());
        intent.putExtra("area", reserAgentRealm.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(reserAgentRealm.getCity_name(), reserAgentRealm.getArea_name(), reserAgentRealm.getRoad_name()));
        intent.putExtra("price", reserAgentRealm.getPrice() + "元/月");
        intent.putExtra("marks", reserAgentRealm.getBiaoqian());
        intent.putExtra("img", reserAgentRealm.getImg());
        intent.putExtra("isdujia", reserAgentRealm.getIsdujia());
        startActivity(intent);
    }

    /**
     * 跳转到商铺出售
     */
    private void jumpShopSellActivity(ReserAgentRealm reserAgentRealm) {
        // Uses the same extras as the office-sale screen, but opens the shop-sale detail activity.
        Intent intent = new Intent(getActivity(), ShopSellDetailActivity.class);
        intent.putExtra("id", reserAgentRealm.getHouse_id());
        intent.putExtra("title", reserAgentRealm.getTitle());
        intent.putExtra("area", reserAgentRealm.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(reserAgentRealm.getCity_name(), reserAgentRealm.getArea_name(), reserAgentRealm.getRoad_name()));
        intent.putExtra("total_price", reserAgentRealm.getTotal_price() + "万元");
        intent.putExtra("price", reserAgentRealm.getPrice() + "元/平");
        intent.putExtra("marks", reserAgentRealm.getBiaoqian());
        intent.putExtra("img", reserAgentRealm.getImg());
        intent.putExtra("isdujia", reserAgentRealm.getIsdujia());
        startActivity(intent);
    }

    /**
     * 跳转到商铺出租
     */
    private void jumpShopRentActivity(ReserAgentRealm reserAgentRealm) {
        // Uses the same extras as the office-rent screen, but opens the shop-rent detail activity.
        Intent intent = new Intent(getActivity(), ShopRentDetailActivity.class);
        intent.putExtra("id", reserAgentRealm.getHouse_id());
        intent.putExtra("title", reserAgentRealm.getTitle());
        intent.putExtra("area", reserAgentRealm.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(reserAgentRealm.getCity_name(), reserAgentRealm.getArea_name(), reserAgentRealm.getRoad_name()));
        intent.putExtra("price", reserAgentRealm.getPrice() + "元/月");
        intent.putExtra("marks", reserAgentRealm.getBiaoqian());
        intent.putExtra("img", reserAgentRealm.getImg());
        intent.putExtra("isdujia", reserAgentRealm.getIsdujia());
        startActivity(intent);
    }

    /**
     * 跳转到新房
     */
    private void jumpNewHouseActivity(ReserUserRealm reserUserRealm) {
    }

    /**
     * 跳转到二手房
     */
    private void jumpSecHouseActivity(ReserUserRealm reserUserRealm) {
        // Matches the agent variant field for field, except that no isdujia extra is sent.
        Intent intent = new Intent(getActivity(), SecHouseDetailActivity.class);
        intent.putExtra("id", reserUserRealm.getHouse_id());
        intent.putExtra("title", reserUserRealm.getTitle());
        intent.putExtra("fang_type", FangListUtil.calFangType(reserUserRealm.getRoom(), reserUserRealm.getTing(), reserUserRealm.getWei()));
        intent.putExtra("area", reserUserRealm.getMianji() + "㎡");
        intent.putExtra("addr", reserUserRealm.getEstate_name());
        intent.putExtra("total_price", reserUserRealm.getTotal_price() + "万元");
        intent.putExtra("price", reserUserRealm.getPrice() + "元/平");
        intent.putExtra("marks", reserUserRealm.getBiaoqian());
        intent.putExtra("img", reserUserRealm.getImg());
        startActivity(intent);
    }

    /**
     * 跳转到租房
     */
    private void jumpRentHouseActivity(ReserUserRealm reserUserRealm) {
        // Same as the agent rent variant without isdujia. The address is still joined from city,
        // area and road.
        Intent intent = new Intent(getActivity(), RentHouseDetailActivity.class);
        intent.putExtra("id", reserUserRealm.getHouse_id());
        intent.putExtra("title", reserUserRealm.getTitle());
        intent.putExtra("fang_type", FangListUtil.calFangType(reserUserRealm.getRoom(), reserUserRealm.getTing(), reserUserRealm.getWei()));
        intent.putExtra("area", reserUserRealm.getMianji() + "㎡");
        intent.putExtra("price", reserUserRealm.getPrice() + "元/月");
        intent.putExtra("marks", reserUserRealm.getBiaoqian());
        intent.putExtra("img", reserUserRealm.getImg());
        intent.putExtra("address", FangListUtil.getAddress(reserUserRealm.getCity_name(), reserUserRealm.getArea_name(), reserUserRealm.getRoad_name()));
        startActivity(intent);
    }

    /**
     * 跳转到写字楼出售
     */
    private void jumpBuildSellActivity(ReserUserRealm reserUserRealm) {
        // Same as the agent office-sale variant without isdujia.
        Intent intent = new Intent(getActivity(), BuildSellDetailActivity.class);
        intent.putExtra("id", reserUserRealm.getHouse_id());
        intent.putExtra("title", reserUserRealm.getTitle());
        intent.putExtra("area", reserUserRealm.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(reserUserRealm.getCity_name(), reserUserRealm.getArea_name(), reserUserRealm.getRoad_name()));
        intent.putExtra("total_price", reserUserRealm.getTotal_price() + "万元");
        intent.putExtra("price", reserUserRealm.getPrice() + "元/平");
        intent.putExtra("marks", reserUserRealm.getBiaoqian());
        intent.putExtra("img", reserUserRealm.getImg());
        startActivity(intent);
    }

    /**
     * 跳转到写字楼出租
     */
    private void jumpBuildRentActivity(ReserUserRealm reserUserRealm) {
        // Same as the agent office-rent variant without isdujia, and it sends a monthly price
        // only.
        Intent intent = new Intent(getActivity(), BuildRentDetailActivity.class);
        intent.putExtra("id", reserUserRealm.getHouse_id());
        intent.putExtra("title", reserUserRealm.getTitle());
        intent.putExtra("area", reserUserRealm.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(reserUserRealm.getCity_name(), reserUserRealm.getArea_name(), reserUserRealm.getRoad_name()));
        intent.putExtra("price", reserUserRealm.getPrice() + "元/月");
        intent.putExtra("marks", reserUserRealm.getBiaoqian());
        intent.putExtra("img", reserUserRealm.getImg());
        startActivity(intent);
    }

    /**
     * 跳转到商铺出售
     */
    private void jumpShopSellActivity(ReserUserRealm reserUserRealm) {
        // Same as the agent shop-sale variant without isdujia.
        Intent intent = new Intent(getActivity(), ShopSellDetailActivity.class);
        intent.putExtra("id", reserUserRealm.getHouse_id());
        intent.putExtra("title", reserUserRealm.getTitle());
        intent.putExtra("area", reserUserRealm.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(reserUserRealm.getCity_name(), reserUserRealm.getArea_name(), reserUserRealm.getRoad_name()));
        intent.putExtra("total_price", reserUserRealm.getTotal_price() + "万元");
        intent.putExtra("price", reserUserRealm.getPrice() + "元/平");
        intent.putExtra("marks", reserUserRealm.getBiaoqian());
        intent.putExtra("img", reserUserRealm.getImg());
        startActivity(intent);
    }

    /**
     * 跳转到商铺出租
     */
    private void jumpShopRentActivity(ReserUserRealm reserUserRealm) {
        // Same as the agent shop-rent variant without isdujia, and it sends a monthly price only.
        Intent intent = new Intent(getActivity(), ShopRentDetailActivity.class);
        intent.putExtra("id", reserUserRealm.getHouse_id());
        intent.putExtra("title", reserUserRealm.getTitle());
        intent.putExtra("area", reserUserRealm.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(reserUserRealm.getCity_name(), reserUserRealm.getArea_name(), reserUserRealm.getRoad_name()));
        intent.putExtra("price", reserUserRealm.getPrice() + "元/月");
        intent.putExtra("marks", reserUserRealm.getBiaoqian());
        intent.putExtra("img", reserUserRealm.getImg());
        startActivity(intent);
    }


    /**
     * 我的预约网络请求回调
     */
    private class MyStringCallBack extends StringCallback {
        /**
         * The field initializer runs when refreshData constructs the callback, which is after
         * initData has incremented requestGeneration. It therefore holds the generation the
         * request belongs to.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // An error from an older generation is dropped, so it cannot overwrite the state of
            // the reload that replaced it.
            if (generation != requestGeneration) {
                return;
            }
            // Stops the load-more indicator, then hands the list, the active adapter, the refresh
            // layout and the empty view to FangListUtil.errorMulti.
            refreshLayout.finishLoadMore();
            if (booAgent)
                FangListUtil.errorMulti(getActivity(), items, adapterAgent, refreshLayout, emptyView);
            else
                FangListUtil.errorMulti(getActivity(), items, adapterUser, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            // A stale page is ignored here. Otherwise its rows would be appended to a list that
            // initData has already cleared.
            if (generation != requestGeneration) {
                return;
            }
            LogUtil.j(response.body());
            if (booAgent) {
                BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
                if (baseRes.getCode() == 200) {
                    // getData is cast to a fastjson JSONObject, serialized back to text and parsed
                    // again into the typed response class.
                    ReserAgentResData reserAgentResData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), ReserAgentResData.class);
                    int count = reserAgentResData.getCount();
                    List<MultipleItem> allItems = new ArrayList<>();
                    List<ReserAgentRealm> reserAgentRealmList = reserAgentResData.getRows();
                    for (ReserAgentRealm reserAgentRealm : reserAgentRealmList) {
                        // booking_at is in seconds, so it is multiplied by 1000 for Date. For
                        // example, 3600 becomes 3600000 ms, and the product stays in long.
                        long bookingAt = reserAgentRealm.getBooking_at();
                        String dayWeekHour = TimeFormatUtil.getDateWeekAndHousr(new Date(bookingAt * 1000));
                        reserAgentRealm.setDayWeekHour(dayWeekHour);
                        // Each row's view type is the listing's type id.
                        MultipleItem multipleItem = new MultipleItem(reserAgentRealm.getTypeid(), reserAgentRealm);
                        allItems.add(multipleItem);
                    }
                    FangListUtil.resUI(count, page, items, allItems, refreshLayout, adapterAgent, noMoreDataView);
                    // Advances only after resUI has used the current page, so the next load-more
                    // asks for the following page.
                    page++;
                } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                    ToastUtil.showCenterLongToast(getActivity(), baseRes.getMessage());
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // With no rows, the retry view replaces the loading view. Otherwise the
                    // existing rows are re-set on the adapter so they stay visible.
                    if (items.size() == 0) {
                        adapterAgent.setEmptyView(emptyView);
                    } else {
                        adapterAgent.setNewData(items);
                    }
                }
            } else {
                BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
                if (baseRes.getCode() == 200) {
                    ReserUserResData reserUserResData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), ReserUserResData.class);
                    int count = reserUserResData.getCount();
                    List<MultipleItem> allItems = new ArrayList<>();
                    List<ReserUserRealm> reserUserRealmList = reserUserResData.getRows();
                    // Unlike the agent path, user rows are wrapped as they are, without a
                    // formatted booking time.
                    for (ReserUserRealm reserUserRealm : reserUserRealmList) {
                        MultipleItem multipleItem = new MultipleItem(reserUserRealm.getTypeid(), reserUserRealm);
                        allItems.add(multipleItem);
                    }
                    FangListUtil.resUI(count, page, items, allItems, refreshLayout, adapterUser, noMoreDataView);
                    page++;
                } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                    // The user path shows the retry view on any non-200 code other than
                    // CODE_UNLOGIN, whether or not rows are already loaded.
                    adapterUser.setEmptyView(emptyView);
                    ToastUtil.showCenterLongToast(getActivity(), baseRes.getMessage());
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        }

    }

    /**
     * 删除我的预约的网络请求回调
     */
    private class DelStringCallBack extends StringCallback {
        /**
         * The id of the booking whose deletion this reply confirms.
         */
        private int id;

        public DelStringCallBack(int id) {
            this.id = id;
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() != 200) {
                if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) ToastUtil.showCenterLongToast(getActivity(), baseRes.getMessage());
                return;
            }
            // Scans every row without breaking, so if two rows share the id, the last one is
            // removed. When no row matches, pos stays -1, nothing is removed and the adapter data
            // is still reset.
            int pos = -1;
            for (int i = 0; i < items.size(); i++) {
                ReserUserRealm reserUserRealm = (ReserUserRealm) items.get(i).getRealmObject();
                if (id == reserUserRealm.getId()) pos = i;
            }
            if (pos != -1) items.remove(pos);
            adapterUser.setNewData(items);
            // After the last row is removed, load-more is disabled and the end-of-list view is
            // shown. onClick is what turns load-more back on.
            if (items.size() == 0) {
                refreshLayout.setEnableLoadMore(false);
                adapterUser.setEmptyView(noMoreDataView);
            }
            ToastUtil.showShortToast(getActivity(), "删除预约成功");
        }
    }

    /**
     * 确认已带看的网络请求回调
     */
    private class ConfirmStringCallBack extends StringCallback {
        /**
         * The items index captured when the confirm dialog's positive button was pressed.
         */
        private int position;

        public ConfirmStringCallBack(int position) {
            this.position = position;
        }

        @Override
        public void onError(Response<String> response) {
            // Only the superclass handling runs, and no row is changed on failure.
            super.onError(response);
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() != 200) {
                if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) ToastUtil.showCenterLongToast(getActivity(), baseRes.getMessage());
                return;
            }
            // On code 200, the row at the captured position is marked with status 1 and the agent
            // list is redrawn from items.
            MultipleItem multipleItem = items.get(position);
            ReserAgentRealm reserAgentRealm = (ReserAgentRealm) multipleItem.getRealmObject();
            reserAgentRealm.setStatus(1);
            adapterAgent.setNewData(items);
        }
    }
}
