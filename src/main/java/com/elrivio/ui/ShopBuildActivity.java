/*
 * Serves as the landing screen for either shops or office buildings in one city, chosen by the
 * type extra. onCreate reads city_id, falling back to Constant.CITY_ID, requests /v1/shops or
 * /v1/offices, and then builds the list adapter that matches isShop. MyStringCallBack fills the
 * banner, the sell and rent counts and the recommendation list from the response. The two buttons
 * open the sell or rent listing for the same city. A list tap opens a sell or rent detail screen,
 * depending on whether the item has a total price.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.Constant;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.BuildResData;
import com.elrivio.net.response.ShopsResData;
import com.elrivio.realm.BuildRealm;
import com.elrivio.realm.PosterRealm;
import com.elrivio.realm.ShopRealm;
import com.elrivio.ui.adapter.BuildRecomAdapter;
import com.elrivio.ui.adapter.MultipleItem;
import com.elrivio.ui.adapter.ShopRecomAdapter;
import com.elrivio.util.BannerUtil;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopBuildActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.img_selling)
    ImageView imgSelling;
    @BindView(R.id.img_renting)
    ImageView imgRenting;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.selling)
    TextView selling;
    @BindView(R.id.renting)
    TextView renting;
    /**
     * Either ShopRecomAdapter or BuildRecomAdapter, chosen once from isShop; both are backed by
     * the items list.
     */
    private BaseQuickAdapter adapter;
    /**
     * Set in onCreate before initRecyclerView, then read by the callback, the button handler and
     * onItemClick, so a single screen never mixes shop and building data.
     */
    private boolean isShop;
    private int cityId;
    /**
     * Serves as the adapter's data; onItemClick indexes into it, so it must stay in adapter order.
     */
    private List<MultipleItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_build);
        ButterKnife.bind(this);

        initToolBar();

        cityId = getIntent().getIntExtra("city_id", Constant.CITY_ID);
        Map<String, Object> params = new HashMap<>();
        params.put("city_id", cityId);
        String type = getIntent().getStringExtra("type");
        // A type other than "shop" or "build" sends no request and leaves isShop false, so the
        // building adapter is shown empty.
        if (type.equals("shop")) {
            isShop = true;
            toolbar.setTitle("商铺");
            KeyListUtil.get(this, "/v1/shops", params, new MyStringCallBack());
        } else if (type.equals("build")) {
            isShop = false;
            toolbar.setTitle("写字楼");
            KeyListUtil.get(this, "/v1/offices", params, new MyStringCallBack());
        }
        // Runs after isShop is set so the adapter matches the requested type; the request was only
        // started above, and its response reaches the adapter later.
        initRecyclerView();
    }

    private void initToolBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .init();
        // The banner is prepared here and receives its poster URLs in MyStringCallBack.
        BannerUtil.initAd(banner);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (isShop) {
            adapter = new ShopRecomAdapter(items);
        } else {
            adapter = new BuildRecomAdapter(items);
        }
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        GlideScrollUtil.scrool(recyclerView, this);
    }

    /**
     * Both buttons choose their target from isShop; jumpActivity forwards cityId.
     */
    @OnClick({R.id.img_selling, R.id.img_renting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_selling:
                if (isShop) {
                    jumpActivity(ShopSellActivity.class);
                } else {
                    jumpActivity(BuildSellActivity.class);
                }
                break;
            case R.id.img_renting:
                if (isShop) {
                    jumpActivity(ShopRentActivity.class);
                } else {
                    jumpActivity(BuildRentActivity.class);
                }
                break;
        }
    }

    /**
     * Handles both the shop and the office response; the branch follows isShop rather than the
     * shape of the response.
     */
    private class MyStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                // On code 200, data is cast straight to a JSONObject and re-parsed into the typed
                // response class for the current mode.
                JSONObject resData = (JSONObject) res.getData();
                if (isShop) {
                    ShopsResData shopsData = JSON.parseObject(resData.toJSONString(), ShopsResData.class);
                    List<PosterRealm> poster = shopsData.getPoster();
                    List<String> urls = new ArrayList<>();
                    // Poster URLs keep response order, which is the order banner.update receives
                    // them in.
                    for (PosterRealm posterRealm : poster) {
                        urls.add(posterRealm.getFileurl());
                    }
                    banner.update(urls);
                    // Example: sell_count 12 shows "12套" above "在售房源" on two lines.
                    selling.setText(shopsData.getSell_count() + "套\n在售房源");
                    renting.setText(shopsData.getRent_count() + "套\n在租房源");

                    List<MultipleItem> items2 = new ArrayList();
                    // A recommendation with a non-empty total price becomes a SHOP_SELL item,
                    // otherwise SHOP_RENT; TextUtils.isEmpty treats null the same as empty.
                    // Example: total_price "150" gives SHOP_SELL.
                    for (ShopRealm s : shopsData.getRecommend()) {
                        if (!TextUtils.isEmpty(s.getTotal_price())) {
                            items2.add(new MultipleItem(MultipleItem.SHOP_SELL, s));
                        } else {
                            items2.add(new MultipleItem(MultipleItem.SHOP_RENT, s));
                        }
                    }
                    // Rows are appended to the shared list and that same list is handed back to
                    // the adapter, so each successful response adds rows rather than replacing
                    // them.
                    items.addAll(items2);
                    adapter.setNewData(items);
                } else {
                    BuildResData buildData = JSON.parseObject(resData.toJSONString(), BuildResData.class);
                    List<PosterRealm> poster = buildData.getPoster();
                    List<String> urls = new ArrayList<>();
                    for (PosterRealm posterRealm : poster) {
                        urls.add(posterRealm.getFileurl());
                    }
                    banner.update(urls);
                    selling.setText(buildData.getSell_count() + "套\n在售房源");
                    renting.setText(buildData.getRent_count() + "套\n在租房源");

                    List<MultipleItem> items2 = new ArrayList();
                    // Same split as for shops, using BUILD_SELL and BUILD_RENT.
                    for (BuildRealm b : buildData.getRecommend()) {
                        if (!TextUtils.isEmpty(b.getTotal_price())) {
                            items2.add(new MultipleItem(MultipleItem.BUILD_SELL, b));
                        } else {
                            items2.add(new MultipleItem(MultipleItem.BUILD_RENT, b));
                        }
                    }
                    items.addAll(items2);
                    adapter.setNewData(items);
                }
            } else if (res.getCode() == BaseRes.CODE_UNLOGIN) {
            } else {
                // Not-logged-in responses show nothing; other codes show the server message and
                // leave the list unchanged.
                ToastUtil.showCenterShortToast(ShopBuildActivity.this, res.getMessage());
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast follows isShop, matching the adapter chosen in initRecyclerView. The same
        // total-price test as the callback picks sell or rent, so each row opens a detail screen
        // of its own kind.
        if (isShop) {
            ShopRealm recommend = (ShopRealm) items.get(position).getRealmObject();
            if (!TextUtils.isEmpty(recommend.getTotal_price())) {
                jumpShopSellActivity(recommend);
            } else {
                jumpShopRentActivity(recommend);
            }
        } else {
            BuildRealm recommend = (BuildRealm) items.get(position).getRealmObject();
            if (!TextUtils.isEmpty(recommend.getTotal_price())) {
                jumpBuildSellActivity(recommend);
            } else {
                jumpBuildRentActivity(recommend);
            }
        }
    }

    private void jumpActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // Forwarding cityId keeps the listing on this screen's city, including the fallback
        // default.
        intent.putExtra("city_id", cityId);
        startActivity(intent);
    }

    /**
     * The sell detail gets a formatted total and a per-square-metre price. Example: mianji 120,
     * total_price "300" and price 25000 give "120㎡", "300万元" and "25000元/平".
     */
    private void jumpBuildSellActivity(BuildRealm buildRealm) {
        Intent intent = new Intent(this, BuildSellDetailActivity.class);

        intent.putExtra("id", buildRealm.getId());
        intent.putExtra("title", buildRealm.getTitle());
        intent.putExtra("area", buildRealm.getMianji() + "㎡");
        // Buildings pass no road, so the address is built from city and area alone.
        intent.putExtra("region", FangListUtil.getAddress(buildRealm.getCity_name(), buildRealm.getArea_name(), ""));
        intent.putExtra("total_price", buildRealm.getTotal_price() + "万元");
        intent.putExtra("price", buildRealm.getPrice() + "元/平");
        intent.putExtra("marks", "");
        intent.putExtra("img", buildRealm.getImg());
        intent.putExtra("isdujia", buildRealm.getIsdujia());

        startActivity(intent);
    }

    /**
     * The rent detail carries no total price and labels the price per month. Example: price 8000
     * gives "8000元/月".
     */
    private void jumpBuildRentActivity(BuildRealm buildRealm) {
        Intent intent = new Intent(this, BuildRentDetailActivity.class);

        intent.putExtra("id", buildRealm.getId());
        intent.putExtra("title", buildRealm.getTitle());
        intent.putExtra("area", buildRealm.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(buildRealm.getCity_name(), buildRealm.getArea_name(), ""));
        intent.putExtra("price", buildRealm.getPrice() + "元/月");
        intent.putExtra("marks", "");
        intent.putExtra("img", buildRealm.getImg());
        intent.putExtra("isdujia", buildRealm.getIsdujia());

        startActivity(intent);
    }

    private void jumpShopSellActivity(ShopRealm shopRealm) {
        Intent intent = new Intent(this, ShopSellDetailActivity.class);

        intent.putExtra("id", shopRealm.getId());
        intent.putExtra("title", shopRealm.getTitle());
        intent.putExtra("area", shopRealm.getMianji() + "㎡");
        // Shops include the road name as the third address part.
        intent.putExtra("region", FangListUtil.getAddress(shopRealm.getCity_name(), shopRealm.getArea_name(), shopRealm.getRoad_name()));
        intent.putExtra("total_price", shopRealm.getTotal_price() + "万元");
        intent.putExtra("price", shopRealm.getPrice() + "元/平");
        intent.putExtra("marks", "");
        intent.putExtra("img", shopRealm.getImg());
        intent.putExtra("isdujia", shopRealm.getIsdujia());

        startActivity(intent);
    }

    /**
     * Mirrors jumpShopSellActivity, without total_price and with a monthly price label.
     */
    private void jumpShopRentActivity(ShopRealm shopRealm) {
        Intent intent = new Intent(this, ShopRentDetailActivity.class);

        intent.putExtra("id", shopRealm.getId());
        intent.putExtra("title", shopRealm.getTitle());
        intent.putExtra("area", shopRealm.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(shopRealm.getCity_name(), shopRealm.getArea_name(), shopRealm.getRoad_name()));
        intent.putExtra("price", shopRealm.getPrice() + "元/月");
        intent.putExtra("marks", "");
        intent.putExtra("img", shopRealm.getImg());
        intent.putExtra("isdujia", shopRealm.getIsdujia());

        startActivity(intent);
    }
}
