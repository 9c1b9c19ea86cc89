/*
 * Shows one community's details. The id and title come from the intent, and the id is used to
 * fetch "/v1/estate/{id}" once in onCreate. The reply fills the single-image banner, the text
 * fields and a horizontal row of six listing categories with their counts. Before the reply
 * arrives, the row shows six zero-count placeholders. Tapping a category with a non-zero count
 * opens the matching list screen with the community id.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.CommunityDetailEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.CommunityDetailResData;
import com.elrivio.ui.adapter.CommunityDetailAdapter;
import com.elrivio.util.BannerUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class CommunityDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sub_title)
    TextView subTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_chewei)
    TextView tvChewei;
    @BindView(R.id.tv_green)
    TextView tvGreen;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_hushu)
    TextView tvHushu;
    @BindView(R.id.tv_volu)
    TextView tvVolu;
    @BindView(R.id.tv_wyfee)
    TextView tvWyfee;
    @BindView(R.id.tv_wycom)
    TextView tvWycom;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_xq)
    TextView tvXq;
    @BindView(R.id.banner)
    Banner banner;
    private BaseQuickAdapter adapter;
    /**
     * Shared with the adapter and always holding six entries. Their order must match the position
     * cases in onItemClick.
     */
    private List<CommunityDetailEntity> communityDetailEntities = new ArrayList<>();
    /**
     * Labels for the zero-count placeholders shown before the reply arrives.
     */
    private final static String names[] = {"在售房源", "出租房", "商铺出售", "商铺出租", "写字楼在售", "写字楼出租"};
    /**
     * 0 when the intent carries no id; the request and every opened list screen use this value.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_detail);
        ButterKnife.bind(this);
        initStatusBarAndToolbar();
        // Filled before the adapter is created, so the first draw already shows six entries.
        initFangList();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        adapter = new CommunityDetailAdapter(R.layout.item_commu_detail, communityDetailEntities);
        recyclerView.setAdapter(adapter);
        BannerUtil.init(banner);

        Intent intent = getIntent();
        title.setText(intent.getStringExtra("title"));
        adapter.setOnItemClickListener(this);
        id = intent.getIntExtra("id", 0);

        // The only request this screen makes; nothing here refreshes it later.
        OkGoUtil.get(this, "/v1/estate/" + id).execute(new MyStringCallback());
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        toolbar.setTitle("小区详情");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Rebuilds the six entries in a fixed order, from for-sale homes through to office rentals.
     * Position 0 to 5 here must stay aligned with the switch in onItemClick.
     */
    private void updateRecyclerView(CommunityDetailResData r) {
        communityDetailEntities.clear();
        CommunityDetailEntity e = new CommunityDetailEntity();
        e.setCount(r.getSecond_num());
        e.setName("在售房源");
        communityDetailEntities.add(e);
        e = new CommunityDetailEntity();
        e.setCount(r.getChuzu_num());
        e.setName("出租房");
        communityDetailEntities.add(e);
        e = new CommunityDetailEntity();
        e.setCount(r.getShangpu_num());
        e.setName("商铺出售");
        communityDetailEntities.add(e);
        e = new CommunityDetailEntity();
        e.setCount(r.getShangpuchuzu_num());
        e.setName("商铺出租");
        communityDetailEntities.add(e);
        e = new CommunityDetailEntity();
        e.setCount(r.getXiezilou_num());
        e.setName("写字楼出售");
        communityDetailEntities.add(e);
        e = new CommunityDetailEntity();
        e.setCount(r.getXiezilouchuzu_num());
        e.setName("写字楼出租");
        communityDetailEntities.add(e);
        adapter.setNewData(communityDetailEntities);
    }

    private void initFangList() {
        for (int i = 0; i < names.length; i++) {
            CommunityDetailEntity e = new CommunityDetailEntity();
            e.setCount(0);
            e.setName(names[i]);
            communityDetailEntities.add(e);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A zero count stops navigation. Until the reply arrives every count is zero, so every
        // early tap only shows the toast.
        if (communityDetailEntities.get(position).getCount() == 0) {
            ToastUtil.showShortToast(this, "没有该房源数据");
            return;
        }
        Intent intent = new Intent();
        // The community id goes to whichever list screen is chosen below.
        intent.putExtra("estate_id", id);
        // The list always has six entries, so position is always one of the cases 0 to 5.
        switch (position) {
            case 0:
                intent.setClass(this, SecHouseActivity.class);
                break;
            case 1:
                intent.setClass(this, RentHouseActivity.class);
                break;
            case 2:
                intent.setClass(this, ShopSellActivity.class);
                break;
            case 3:
                intent.setClass(this, ShopRentActivity.class);
                break;
            case 4:
                intent.setClass(this, BuildSellActivity.class);
                break;
            case 5:
                intent.setClass(this, BuildRentActivity.class);
                break;
        }
        startActivity(intent);
    }

    private class MyStringCallback extends StringCallback {

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                CommunityDetailResData r = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), CommunityDetailResData.class);
                List<String> urls = new ArrayList<>();
                // The banner gets a list with the community's single image.
                urls.add(r.getImg());
                banner.update(urls);
                subTitle.setText("建筑年代: " + r.getNiandai());
                tvXq.setText(r.getTitle());
                // String.valueOf turns these values into text before display, so a numeric value
                // is never taken by setText as a resource id.
                tvChewei.setText(String.valueOf(r.getChewei()));
                tvGreen.setText(String.valueOf(r.getLhl()));
                tvYear.setText(String.valueOf(r.getNiandai()));
                tvHushu.setText(String.valueOf(r.getHushu()));
                tvVolu.setText(String.valueOf(r.getRjl()));
                tvWyfee.setText(r.getWuyefee());
                tvWycom.setText(r.getWygs());
                tvAddr.setText(r.getAddress());
                updateRecyclerView(r);
            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(CommunityDetailActivity.this, res.getMessage());
            }
        }
    }
}
