/*
 * Shows the detail screen for one new-home listing, in two stages. First the summary passed in the
 * launching intent (id, title, price, marks, region) fills the header right away. Then a GET to
 * "/v1/house/{id}" fills the rest on a 200 code: descriptive text, banner images, map marker,
 * favourite state, and the extra attributes stored for NewHouseDetailMoreActivity. The request
 * needs the id that initTitle reads, so initTitle must run before it. Tapping the map opens
 * BaiduMapActivity with the coordinates saved from the response, and scrolling fades the toolbar
 * through StatusBar.changeAlpha.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.FangTypeEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.NewHouseDetailRes;
import com.elrivio.realm.NewHouseDetailRealm;
import com.elrivio.util.BaiduMapUtil;
import com.elrivio.util.BannerUtil;
import com.elrivio.util.FangDetailUtil;
import com.elrivio.util.ImagePreviewUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ObservableScrollView;
import com.elrivio.view.StatusBar;
import com.elrivio.view.TextViewMark;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the scroll listener so the toolbar can react to scrolling; onCreate registers this
 * instance on scrollView.
 */
public class NewHouseDetailActivity extends BaseActivity implements ObservableScrollView.OnScrollChangeListener, View.OnTouchListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.layout_mark)
    FlexboxLayout layoutMark;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_dev)
    TextView tvDev;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_prop)
    TextView tvProp;
    @BindView(R.id.info)
    TextView tvInfo;
    @BindView(R.id.layout_fav)
    LinearLayout layoutFav;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layout_desc_title)
    LinearLayout layoutDescTitle;
    @BindView(R.id.layout_desc)
    LinearLayout layoutDesc;
    @BindView(R.id.tv_reserve)
    TextView tvReserve;
    @BindView(R.id.img_fav)
    ImageView imgFav;
    @BindView(R.id.btn_more)
    TextView btnMore;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.layout_params)
    RelativeLayout layoutParams;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.map_view)
    com.baidu.mapapi.map.MapView mapView;
    @BindView(R.id.layout_map)
    LinearLayout layoutMap;
    @BindView(R.id.img_share_white)
    ImageView imgShareWhite;
    @BindView(R.id.img_share_black)
    ImageView imgShareBlack;

    /**
     * Holds the parsed detail payload; stays null until a successful response with non-null data
     * arrives.
     */
    private NewHouseDetailRealm newHouseDetailRealm;
    /**
     * Starts empty so that a banner tap before the images load is ignored; it is replaced
     * wholesale by the list built from the response's file data.
     */
    private List<String> images = new ArrayList<>();
    private String title;
    /**
     * Read from the intent with a default of 0, so a missing extra displays as "0元/平".
     */
    private int price;
    private String img;
    private String marks;
    private String region;
    /**
     * Read from the "id" extra with a default of 0. It feeds the detail URL, the favourite request
     * and the reservation screen; a missing extra requests "/v1/house/0".
     */
    private int id;
    /**
     * booFav tracks which favourite icon is shown. isLogin is read once in onCreate, so a login
     * that happens while this screen is open is not seen here.
     */
    private boolean booFav, isLogin;
    private String isDujia;
    /**
     * These attribute strings are filled only by setMoreData and are forwarded unchanged to
     * NewHouseDetailMoreActivity; they stay null until the detail response is handled.
     */
    private String zxqk;//装修情况
    private String hxmj;//户型面积
    private String jzmj;//建筑面积
    private String rjl;//容积率
    private String lhl;//绿化率
    private String wuyefee;//物业费
    private String chewei;//车位
    private String hushu;//户数
    private String kfs;//开发商
    private String address;
    private IWXAPI api;
    /**
     * Both stay 0.0 until the response sets them, so a map tap before loading passes 0.0
     * coordinates and null titles.
     */
    private double lat, lng;
    private String mapTitle, mapSubTitle;
    /**
     * Obtained from mapView in onCreate; needed both for the click listener and for placing the
     * marker after loading.
     */
    private com.baidu.mapapi.map.BaiduMap mBaiduMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_detail);
        ButterKnife.bind(this);

        BannerUtil.initDetail(banner);
        initStatusToolBar();
        // Uses the "user_login" preference and defaults to false, so a missing key counts as
        // logged out.
        isLogin = PrefUtils.getBoolean(this, "user_login", false);
        initTitle();
        scrollView.setScrollViewListener(this);//设置 ScrollView 滚动事件
        mBaiduMap = mapView.getMap();
        // The listener reads the lat, lng and title fields at click time, so it picks up whatever
        // the latest response stored.
        mBaiduMap.setOnMapClickListener(new com.baidu.mapapi.map.BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                LogUtil.e("tag", "查看地图全屏");
                Intent intent = new Intent(NewHouseDetailActivity.this, BaiduMapActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("title", mapTitle);
                intent.putExtra("sub_title", mapSubTitle);
                startActivity(intent);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        // The id was set by initTitle just above; MyStringCallBack handles the response on
        // success.
        OkGoUtil.get(this, "/v1/house/" + id)
                .execute(new MyStringCallBack());
    }

    /**
     * Parses the body into NewHouseDetailRes. A code other than 200 shows the server message and
     * closes the screen. A 200 code with null data changes nothing, so the sections that showView
     * reveals keep their layout visibility.
     */
    private class MyStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            NewHouseDetailRes baseRes = JSON.parseObject(response.body(), NewHouseDetailRes.class);
            if (baseRes.getCode() == 200) {
                newHouseDetailRealm = baseRes.getData();
                if (newHouseDetailRealm != null) {
                    // Reveals the detail sections before they are filled, so all of them appear
                    // together.
                    showView();

                    lat = newHouseDetailRealm.getLat();
                    lng = newHouseDetailRealm.getLng();

                    mapTitle = newHouseDetailRealm.getTitle();
                    mapSubTitle = newHouseDetailRealm.getAddress();
                    // The marker uses the same coordinates saved for the full-screen map, so both
                    // show the same place.
                    BaiduMapUtil.setMark(mBaiduMap, newHouseDetailRealm.getLat(), newHouseDetailRealm.getLng());

                    setMoreData(newHouseDetailRealm);

                    // Replacing the list, instead of adding to it, keeps banner positions aligned
                    // with the preview list used in the click handler.
                    images = FangDetailUtil.getImagesFile(newHouseDetailRealm.getFile());
                    banner.update(images);

                    tvAddr.setText(newHouseDetailRealm.getAddress());
                    tvDev.setText(newHouseDetailRealm.getKfs());
                    tvCompany.setText(newHouseDetailRealm.getWygs());
                    // Adds a space after each comma for display, e.g. "A,B" becomes "A, B".
                    tvType.setText(newHouseDetailRealm.getWylx().replace(",", ", "));
                    // Adds a space after every 年 character, e.g. "70年产权" becomes "70年 产权".
                    tvProp.setText(newHouseDetailRealm.getChanquan().replace("年", "年 "));
                    tvInfo.setText(TextViewMark.getIntentText(newHouseDetailRealm.getInfo()));

                    // Only the value 1 counts as favourited; any other value shows the empty icon.
                    if (newHouseDetailRealm.getIs_collection() == 1) {
                        booFav = true;
                        imgFav.setImageResource(R.mipmap.fav_b);
                    } else {
                        booFav = false;
                        imgFav.setImageResource(R.mipmap.fav_a);
                    }
                }
            } else {
                // A failed lookup leaves nothing worth showing, so the screen closes after the
                // toast.
                ToastUtil.showCenterShortToast(NewHouseDetailActivity.this, baseRes.getMessage());
                NewHouseDetailActivity.this.finish();
            }

        }
    }

    private void initStatusToolBar() {
        // A transparent status bar lets the banner draw under it, so the toolbar is shifted down
        // by the status bar height to stay clear of it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        toolbar.setTitle("新房详情");
        toolbar.setTranslationY(StatusBar.getHeight(this));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewHouseDetailActivity.this.finish();
            }
        });
    }

    private void initTitle() {
        // Fills the header from intent extras so that the title, price and marks show before the
        // network data arrives.
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        title = intent.getStringExtra("title");
        price = intent.getIntExtra("price", 0);
        img = intent.getStringExtra("img");
        marks = intent.getStringExtra("marks");
        region = intent.getStringExtra("region");
        isDujia = intent.getStringExtra("isdujia");
        tvTitle.setText(title);
        tvPrice.setText(price + "元/平");
        // marks and isDujia are handed to FangDetailUtil.addMark, which fills layoutMark.
        FangDetailUtil.addMark(this, marks, layoutMark, isDujia);

        BannerUtil.initDetail(banner);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Guards against taps before the images have loaded, when the list is still empty.
                if (images.size() != 0) {
                    ImagePreviewUtil.init(NewHouseDetailActivity.this, position, images);//组图预览
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView has to receive the activity's lifecycle calls; pause and destroy are forwarded
        // before super is called.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    private void showView() {
        // Makes the sections that depend on loaded data visible; it is called only from the
        // success path.
        layoutDescTitle.setVisibility(View.VISIBLE);
        layoutDesc.setVisibility(View.VISIBLE);
        layoutBottom.setVisibility(View.VISIBLE);
        layoutParams.setVisibility(View.VISIBLE);
        btnMore.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        layoutMap.setVisibility(View.VISIBLE);

    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Passes the vertical offset y so that StatusBar.changeAlpha can set the toolbar, back
        // icon and share icons for the current scroll position.
        StatusBar.changeAlpha(this, toolbar, imgBack, y, imgShareWhite, imgShareBlack);
    }

    @OnClick({R.id.tv_reserve, R.id.layout_fav, R.id.btn_more, R.id.img_share_black, R.id.img_share_white})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_fav:
                // Relies on the login flag captured in onCreate; without a login it shows a prompt
                // and sends nothing.
                if (isLogin) {
                    JSONObject obj = new JSONObject();
                    obj.put("id", id);
                    obj.put("type_id", FangTypeEntity.NEW_HOUSE);

                    obj.put("type", 1);
                    // The body holds the listing id, the new-house type id and a type field of 1;
                    // FavStringCallBack handles the reply.
                    OkGoUtil.post(this, "/v1/user/attention", obj.toJSONString())
                            .execute(new FavStringCallBack());
                } else {
                    ToastUtil.showCenterShortToast(NewHouseDetailActivity.this, "请先登录后再关注");
                }
                break;
            case R.id.tv_reserve:
                // Forwards the intent-sourced summary to the reservation screen; the price goes as
                // preformatted text, e.g. 12000 becomes "12000元/平".
                Intent intentJZ = new Intent(this, ReserveActivity.class);
                intentJZ.putExtra("type", FangTypeEntity.NEW_HOUSE);
                intentJZ.putExtra("img", img);
                intentJZ.putExtra("title", title);
                intentJZ.putExtra("region", region);
                intentJZ.putExtra("price", price + "元/平");
                intentJZ.putExtra("marks", marks);
                intentJZ.putExtra("id", id);
                intentJZ.putExtra("isdujia", isDujia);
                startActivity(intentJZ);
                break;
            case R.id.btn_more:
                // Forwards the values stored by setMoreData; each one is null if the detail
                // response has not yet been handled.
                Intent intent = new Intent(this, NewHouseDetailMoreActivity.class);
                intent.putExtra("zxqk", zxqk);
                intent.putExtra("hxmj", hxmj);
                intent.putExtra("jzmj", jzmj);
                intent.putExtra("rjl", rjl);
                intent.putExtra("lhl", lhl);
                intent.putExtra("wuyefee", wuyefee);
                intent.putExtra("chewei", chewei);
                intent.putExtra("hushu", hushu);
                intent.putExtra("kfs", kfs);
                intent.putExtra("address", address);
                startActivity(intent);
                break;
        }
    }

    /**
     * On a 200 code it flips booFav and the icon locally without fetching the state again, so the
     * icon assumes the request toggled the server state. Other codes show the server message, and
     * transport errors show the generic favourite error.
     */
    private class FavStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showFavError(NewHouseDetailActivity.this);
        }

        @Override
        public void onSuccess(Response<String> response) {
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                ToastUtil.showShortToast(NewHouseDetailActivity.this, baseRes.getMessage());
                if (booFav) {
                    booFav = false;
                    imgFav.setImageResource(R.mipmap.fav_a);
                } else {
                    booFav = true;
                    imgFav.setImageResource(R.mipmap.fav_b);
                }
            } else {
                ToastUtil.showCenterShortToast(NewHouseDetailActivity.this, baseRes.getMessage());
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            scrollView.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    /**
     * Copies the attributes needed by the more-details screen out of the payload, because only
     * strings go into that screen's intent.
     */
    private void setMoreData(NewHouseDetailRealm data) {
        zxqk = data.getZxqk();
        hxmj = data.getHxmj();
        jzmj = data.getJzmj();
        // String concatenation turns whatever getRjl returns into text, e.g. 2.5 becomes "2.5"; a
        // null reference would become "null".
        rjl = data.getRjl() + "";
        lhl = data.getLhl();
        wuyefee = data.getWuyefee();
        chewei = data.getChewei();
        hushu = data.getHushu();
        kfs = data.getKfs();
        address = data.getAddress();
    }
}
