/*
 * Shows one rental listing's detail screen. Summary fields passed in the launching Intent are
 * shown at once, and the full record is then loaded from "/v1/rental/{id}". When that response
 * succeeds, it fills the banner, parameters, amenity grid, map marker, agent card and favourite
 * state. If the record has an agent, a second request fetches the first three user reviews.
 * Several fields are filled asynchronously and start out null or zero: the agent data, the map
 * position, dpf and the share bitmap. Tapping a control before its response arrives works with
 * those empty values.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.MyApplication;
import com.elrivio.R;
import com.elrivio.entity.FangTypeEntity;
import com.elrivio.entity.UserComEntity;
import com.elrivio.listener.DownloadListener;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.RentHouseDetailRes;
import com.elrivio.net.response.UserComResData;
import com.elrivio.realm.PeitaoRealm;
import com.elrivio.realm.RentHouseDetailRealm;
import com.elrivio.ui.adapter.FangMatchAdapter;
import com.elrivio.ui.adapter.UserComAdapter;
import com.elrivio.util.BaiduMapUtil;
import com.elrivio.util.BannerUtil;
import com.elrivio.util.DialogPlusUtil;
import com.elrivio.util.FangDetailUtil;
import com.elrivio.util.FangUtil;
import com.elrivio.util.ImagePreviewUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.KeyQrCodeDialogView;
import com.elrivio.view.ObservableScrollView;
import com.elrivio.view.StatusBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentHouseDetailActivity extends BaseActivity
        implements ObservableScrollView.OnScrollChangeListener,
        BaseQuickAdapter.OnItemClickListener, View.OnTouchListener {
    /**
     * Views injected by ButterKnife.bind in onCreate; they are null until that call, so no method
     * that touches them may run before it.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.layout_news)
    LinearLayout layoutNews;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.price)
    TextView tvPrice;
    @BindView(R.id.area)
    TextView tvArea;
    @BindView(R.id.layout_mark)
    FlexboxLayout layoutMark;
    @BindView(R.id.layout_desc)
    RelativeLayout layoutDesc;
    @BindView(R.id.rent_pay)
    TextView rentPay;
    @BindView(R.id.zx)
    TextView zx;
    @BindView(R.id.czfs)
    TextView czfs;
    @BindView(R.id.hx)
    TextView hx;
    @BindView(R.id.include_rent_param)
    RelativeLayout includeRentParam;
    @BindView(R.id.xq)
    TextView xq;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.layout_map)
    LinearLayout layoutMap;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.img_avatar)
    RoundedImageView imgAvatar;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.layout_agent)
    RelativeLayout layoutAgent;
    @BindView(R.id.enlist_count)
    TextView enlistCount;
    @BindView(R.id.collection_count)
    TextView collectionCount;
    @BindView(R.id.hits)
    TextView hits;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.zxms)
    TextView zxms;
    @BindView(R.id.zbpt)
    TextView zbpt;
    @BindView(R.id.layout_match)
    LinearLayout layoutMatch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.jtcx)
    TextView jtcx;
    @BindView(R.id.hxmd)
    TextView hxmd;
    @BindView(R.id.layout_fav)
    LinearLayout layoutFav;
    @BindView(R.id.tv_reserve)
    TextView tvReserve;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.img_fav)
    ImageView imgFav;
    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;
    @BindView(R.id.recyclerViewComm)
    RecyclerView recyclerViewComm;

    /**
     * Shows peitaoRealms in a six-column grid; the adapter holds this same list, so the response
     * handler adds to it in place and then notifies.
     */
    private FangMatchAdapter adapter;
    private List<PeitaoRealm> peitaoRealms = new ArrayList<>();
    /**
     * Map taken from mapView in onCreate; the response handler places the listing marker on it.
     */
    private BaiduMap mBaiduMap;
    /**
     * Listing coordinates for the full-screen map; they stay 0.0 until the detail response sets
     * them.
     */
    private double lat;
    private double lng;
    /**
     * Listing id read from the "id" extra, defaulting to 0; it is used in the detail URL,
     * favourite, review and reserve calls.
     */
    private int id;
    /**
     * Value from the detail record that is passed on to EvaluateActivity; it is set only when the
     * listing has an agent.
     */
    private String dpf;
    private String mobile;
    private String trueName;
    private String isDujia;
    private String mapTitle;
    private String mapSubTitle;
    /**
     * Image URLs for the banner and full-screen preview; the list is empty until the detail
     * response replaces it.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Full detail record; null until the first successful response, which is why the agent-card
     * click checks it first.
     */
    private RentHouseDetailRealm item;
    private String img;
    /**
     * Cover image attached to the share dialog; null until the download started in initTitle
     * succeeds.
     */
    private Bitmap bitmap;
    /**
     * Login flag read once in onCreate from preferences and passed to the favourite call.
     */
    private boolean isLogin;
    /**
     * Mirrors the favourite icon: true shows fav_b, false shows fav_a. It is seeded from
     * is_collection and flipped after each successful favourite request.
     */
    private boolean booFav;
    private BaseQuickAdapter adapterComment;
    private List<UserComEntity> userComEntities;
    /**
     * Summary values copied from the launching Intent; they are reused for the share dialog and
     * forwarded to ReserveActivity.
     */
    private String title;
    private String fangType;
    private String area;
    private String marks;
    private String price;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup order matters: initTitle must run before the request on the last line, because id
        // is only read from the Intent there.
        setContentView(R.layout.activity_rent_house_detail);
        ButterKnife.bind(this);
        userComEntities = new ArrayList<>();
        initStatusBarAndTool();
        isLogin = PrefUtils.getBoolean(this, "user_login", false);
        scrollView.setScrollViewListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this,6));
        adapter = new FangMatchAdapter(peitaoRealms);
        recyclerView.setAdapter(adapter);
        BannerUtil.initDetail(banner);
        initRecyclerView();
        initTitle();
        mBaiduMap = mapView.getMap();
        // Both a plain map tap and a POI tap open BaiduMapActivity with the same values. A tap
        // before the detail response arrives passes coordinates 0.0 and null titles.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent(RentHouseDetailActivity.this, BaiduMapActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("title", mapTitle);
                intent.putExtra("sub_title", mapSubTitle);
                startActivity(intent);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                Intent intent = new Intent(RentHouseDetailActivity.this, BaiduMapActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("title", mapTitle);
                intent.putExtra("sub_title", mapSubTitle);
                startActivity(intent);
            }
        });
        // Starts the detail load with id taken from the Intent; a missing "id" extra requests
        // "/v1/rental/0".
        OkGoUtil.get(this, "/v1/rental/" + id).execute(new MyStringCallBack());
    }

    private void initRecyclerView() {
        // Reviews scroll horizontally; the adapter starts on the empty userComEntities list and is
        // given the rows later through setNewData.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewComm.setLayoutManager(layoutManager);
        adapterComment = new UserComAdapter(R.layout.item_user_com, userComEntities);
        adapterComment.setOnItemClickListener(this);
        recyclerViewComm.setAdapter(adapterComment);
    }

    private void initStatusBarAndTool() {
        // With a transparent status bar the content draws under it, so the toolbar is shifted down
        // by the status-bar height to stay below it.
        ImmersionBar.with(this).transparentStatusBar().init();
        toolbar.setTitle("出租房详情");
        toolbar.setTranslationY(StatusBar.getHeight(this));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initTitle() {
        Intent intent = getIntent();
        // Fills the header from Intent extras so title, price, area and marks appear before the
        // network response; any missing string extra leaves its view with null text.
        id = intent.getIntExtra("id", 0);
        title = intent.getStringExtra("title");
        fangType = intent.getStringExtra("fang_type");
        area = intent.getStringExtra("area");
        marks = intent.getStringExtra("marks");
        img = intent.getStringExtra("img");
        price = intent.getStringExtra("price");
        address = intent.getStringExtra("address");
        isDujia = intent.getStringExtra("isdujia");
        tvTitle.setText(title);
        tvPrice.setText(price);
        tvArea.setText(area);
        FangDetailUtil.addMark(this, marks, layoutMark, isDujia);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Images are only known after the detail response, so taps on the banner before
                // then are ignored.
                if (images.size() != 0)
                    ImagePreviewUtil.init(RentHouseDetailActivity.this, position, images);
            }
        });
        // Download the cover image so it can be attached when sharing
        OkGo.get(img).execute(new BitmapCallback() {
            @Override
            public void onSuccess(Response<Bitmap> response) {
                LogUtil.e("tag", "分享图片下载成功");
                // Keeps the decoded bitmap for sharing; if the download fails, the field stays
                // null.
                bitmap = response.body();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView must receive the activity lifecycle calls; these three overrides
        // forward resume, pause and destroy.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, while the activity is still valid.
        mapView.onDestroy();
        super.onDestroy();
    }


    @OnClick({R.id.img_share, R.id.layout_agent, R.id.tell, R.id.layout_wc, R.id.layout_fav, R.id.tv_reserve, R.id.see_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_share:
                // Shares with the Intent title and id, and whatever bitmap has loaded so far.
                DialogPlusUtil.bottomShareDialog(this, MyApplication.IWX_API, title, id, bitmap, img, FangTypeEntity.RENT_HOUSE);
                break;
            case R.id.layout_agent:
                // Opens the agent page only once a record is loaded and carries a real agent id
                // (non-zero).
                if (item != null && item.getAgent_id() != 0)
                    FangDetailUtil.jumpAgent(this, item.getTruename(), item.getShopname(),
                            item.getMobile(), item.getAgent_img(), item.getAgent_id());
                break;
            case R.id.tell:
                // trueName and mobile come from the detail response, so before it arrives both are
                // null.
                FangDetailUtil.tel(this, trueName, mobile);
                break;
            case R.id.layout_wc:
                // Builds the WeChat card from the loaded record and shows it in a MaterialDialog.
                // The DownloadListener receives the agent's WeChat value.
                View view1 = KeyQrCodeDialogView.wcDialog(this, this,
                        item.getAgent_img(),
                        item.getWeixin(),
                        item.getTruename(),
                        FangUtil.getRegion(item.getAgent_city_name(), item.getAgent_area_name()),
                        new DownloadListener(this, item.getWeixin()));
                new MaterialDialog.Builder(this).customView(view1, false).show();
                break;
            case R.id.layout_fav:
                // The favourite request's result goes to FavStringCallBack, which flips the icon
                // state on success.
                FangDetailUtil.fav(this, isLogin, id, FangTypeEntity.RENT_HOUSE, new FavStringCallBack());
                break;
            case R.id.tv_reserve:
                Intent intent1 = new Intent(this, ReserveActivity.class);
                FangDetailUtil.putExtra(intent1, FangTypeEntity.RENT_HOUSE, id, title, marks, img);
                intent1.putExtra("fang_type", fangType);
                // The area extra is sent with a " | " prefix; for example, "80㎡" is delivered as "
                // | 80㎡".
                intent1.putExtra("area", " | " + area);
                intent1.putExtra("price", price);
                intent1.putExtra("address", address);
                intent1.putExtra("isdujia", isDujia);
                startActivity(intent1);
                break;
            case R.id.see_all:
                Intent intent = new Intent(this, EvaluateActivity.class);
                intent.putExtra("dpf", dpf);
                // "See all" always opens the review list at position 0; onItemClick instead passes
                // the tapped review's index.
                intent.putExtra("position", 0);
                intent.putExtra("houseid", id);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The scroll offset y drives the toolbar, back icon and share icon alpha, so the header
        // changes as the page scrolls.
        StatusBar.changeAlpha(this, toolbar, imgBack, y, imgShare);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the review list at the tapped index; for example, tapping the second review passes
        // position 1.
        Intent intent = new Intent(this, EvaluateActivity.class);
        intent.putExtra("dpf", dpf);
        intent.putExtra("position", position);
        intent.putExtra("houseid", id);
        startActivity(intent);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // While a finger is down or moving, the scroll view is told not to intercept, so the
        // touched child keeps the gesture; on ACTION_UP interception is allowed again. Returning
        // false lets the view still handle the event itself.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            scrollView.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    private class MyStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            // On code 200 the hidden sections are revealed and filled; any other code shows the
            // server message and closes the screen.
            RentHouseDetailRes res = JSON.parseObject(response.body(), RentHouseDetailRes.class);
            if (res.getCode() == 200) {
                // Sections are revealed before the null check, so a 200 with empty data shows them
                // unfilled.
                showView();
                item = res.getData();
                if (item != null) {
                    lat = item.getLat();
                    lng = item.getLng();
                    mapTitle = item.getEstate_name();
                    mapSubTitle = item.getAddress();
                    BaiduMapUtil.setMark(mBaiduMap, item.getLat(), item.getLng());
                    // Replaces the images list rather than adding to it, so the banner click
                    // handler sees the new list.
                    images = FangDetailUtil.getImages(item.getFile());
                    banner.update(images);
                    rentPay.setText(item.getRental_pay());
                    zx.setText(item.getZhuangxiu());
                    czfs.setText(item.getRental_type());
                    hx.setText(FangDetailUtil.calFangType(item.getRoom(), item.getTing(), item.getWei(),
                            item.getChu(), item.getYang()));
                    xq.setText(item.getEstate_name());
                    tvAddr.setText(item.getAddress());
                    // Adds to the list the grid adapter already holds, then notifies it; a second
                    // successful response would append duplicates.
                    peitaoRealms.addAll(item.getPeitao());
                    adapter.notifyDataSetChanged();

                    trueName = item.getTruename();
                    mobile = item.getMobile();
                    // The agent card, bottom bar and review request appear only when there is a
                    // non-zero agent id and a non-empty agent name. Otherwise the user is told the
                    // listing has been taken off the market, but the rest of the record is still
                    // shown.
                    if (item.getAgent_id() != 0 && !trueName.equals("")) {
                        name.setText(item.getTruename());
                        FangDetailUtil.addImg(RentHouseDetailActivity.this, item.getAgent_img(), imgAvatar);
                        tvRegion.setText(FangDetailUtil.getRegion(item.getAgent_city_name(), item.getAgent_area_name()));
                        tvShop.setText(item.getShopname());
                        layoutAgent.setVisibility(View.VISIBLE);
                        layoutBottom.setVisibility(View.VISIBLE);
                        dpf = item.getDpf();
                        // Asks for page 1 with 3 reviews for this listing; the rows fill the
                        // horizontal strip.
                        Map<String, Object> p = new HashMap<>();
                        p.put("page_no", 1);
                        p.put("page_num", 3);
                        p.put("houseid", id);
                        KeyListUtil.get(this, "/v1/evaluate", p, new UserComStringCallBack());
                    } else {
                        ToastUtil.showShortToast(RentHouseDetailActivity.this, "该房源已下架");
                    }
                    enlistCount.setText(String.valueOf(item.getEnlist_count()));
                    collectionCount.setText(String.valueOf(item.getCollection_count()));
                    hits.setText(String.valueOf(item.getHits()));
                    zxms.setText(item.getZxms());
                    zbpt.setText(item.getMatching());
                    jtcx.setText(item.getJtcx());
                    hxmd.setText(item.getTese());
                    // A server is_collection of 1 means the listing is already favourited; any
                    // other value is treated as not favourited.
                    if (item.getIs_collection() == 1) {
                        booFav = true;
                        imgFav.setImageResource(R.mipmap.fav_b);
                    } else {
                        booFav = false;
                        imgFav.setImageResource(R.mipmap.fav_a);
                    }
                }
            } else {
                ToastUtil.showCenterShortToast(RentHouseDetailActivity.this, res.getMessage());
                finish();
            }
        }
    }

    private void showView() {
        // These sections start hidden in the layout; the agent card and bottom bar are revealed
        // separately, only when there is an agent.
        layoutNews.setVisibility(View.VISIBLE);
        layoutDesc.setVisibility(View.VISIBLE);
        includeRentParam.setVisibility(View.VISIBLE);
        layoutMatch.setVisibility(View.VISIBLE);
        layoutMap.setVisibility(View.VISIBLE);
        imgShare.setVisibility(View.VISIBLE);
    }

    private class FavStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // A failed request shows the favourite error toast and leaves booFav and the icon
            // unchanged.
            ToastUtil.showFavError(RentHouseDetailActivity.this);
        }

        @Override
        public void onSuccess(Response<String> response) {
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            // A 200 reply is taken to mean the server toggled the state, so the local flag and
            // icon are flipped. For example, a booFav of true becomes false and shows fav_a.
            if (res.getCode() == 200) {
                ToastUtil.showShortToast(RentHouseDetailActivity.this, res.getMessage());
                if (booFav) {
                    booFav = false;
                    imgFav.setImageResource(R.mipmap.fav_a);
                } else {
                    booFav = true;
                    imgFav.setImageResource(R.mipmap.fav_b);
                }
            } else {
                ToastUtil.showCenterShortToast(RentHouseDetailActivity.this, res.getMessage());
            }
        }
    }

    private class UserComStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                // data is parsed generically as a JSONObject, then serialised again and parsed
                // into UserComResData to get typed rows.
                UserComResData userComResData = JSON.parseObject
                        (((JSONObject) baseRes.getData()).toJSONString(), UserComResData.class);
                // The comment section is revealed only when at least one row is returned; with
                // zero rows it stays hidden.
                if (userComResData.getRows().size() != 0) {
                    layoutComment.setVisibility(View.VISIBLE);
                    adapterComment.setNewData(userComResData.getRows());
                }
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(RentHouseDetailActivity.this, baseRes.getMessage());
            }
        }
    }
}
