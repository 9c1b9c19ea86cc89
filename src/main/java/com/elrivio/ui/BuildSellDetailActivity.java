/*
 * Shows the detail screen for one office listing that is for sale. Header text comes from the
 * launching Intent and shows at once, then a GET to /v1/offices/sell/{id} fills the map, banner,
 * facts, descriptions, agent card and favourite state. When the response names an agent, a second
 * request loads up to three user evaluations into a horizontal list. The response callbacks share
 * state through fields such as item, lat/lng, trueName/mobile, dpf and booFav, which the click
 * handlers read later. initTitle must run before the detail request because it sets id.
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
import com.elrivio.net.response.UserComResData;
import com.elrivio.realm.BuildSellDetailRealm;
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
import com.elrivio.util.TextViewUtil;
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

/**
 * Scroll changes fade the toolbar, comment list item clicks open the evaluation screen, and
 * onTouch decides when the scroll view may intercept gestures.
 */
public class BuildSellDetailActivity extends BaseActivity implements ObservableScrollView.OnScrollChangeListener,
        BaseQuickAdapter.OnItemClickListener, View.OnTouchListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.img_fav)
    ImageView imgFav;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.area)
    TextView tvArea;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.price)
    TextView tvPrice;
    @BindView(R.id.total_price)
    TextView tvTotalPrice;
    @BindView(R.id.layout_mark)
    FlexboxLayout layoutMark;
    @BindView(R.id.layout_agent)
    RelativeLayout layoutAgent;
    @BindView(R.id.img_avatar)
    RoundedImageView imgAvatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.xq)
    TextView xq;
    @BindView(R.id.zx)
    TextView zx;
    @BindView(R.id.years)
    TextView years;
    @BindView(R.id.addr)
    TextView tvAddr;
    @BindView(R.id.tcw)
    TextView tcw;
    @BindView(R.id.layout_news)
    LinearLayout layoutNews;
    @BindView(R.id.layout_desc)
    RelativeLayout layoutDesc;
    @BindView(R.id.zxms)
    TextView zxms;
    @BindView(R.id.jtcx)
    TextView jtcx;
    @BindView(R.id.hxmd)
    TextView hxmd;
    @BindView(R.id.zbpt)
    TextView zbpt;
    @BindView(R.id.desc_zxms)
    TextView tvDescZxms;
    @BindView(R.id.desc_jtcx)
    TextView tvDescJtcx;
    @BindView(R.id.desc_hxmd)
    TextView tvDescHxmd;
    @BindView(R.id.desc_zbpt)
    TextView tvDescZbpt;
    @BindView(R.id.layout_params)
    RelativeLayout layoutParams;
    @BindView(R.id.xqjs)
    TextView xqjs;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.desc_xqjs)
    TextView tvDescXqjs;
    @BindView(R.id.desc_reason)
    TextView tvDescReason;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.layout_map)
    LinearLayout layoutMap;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layout_fav)
    LinearLayout layoutFav;
    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;
    @BindView(R.id.recyclerViewComm)
    RecyclerView recyclerViewComm;
    @BindView(R.id.enlist_count)
    TextView enlistCount;
    @BindView(R.id.collection_count)
    TextView collectionCount;
    @BindView(R.id.hits)
    TextView hits;
    /**
     * Stays null until MyStringCallBack parses a 200 detail response, so anything that reads it
     * before then sees null.
     */
    private BuildSellDetailRealm item;

    /**
     * Empty until the detail response swaps in the list built from item.getFile(); the banner
     * click handler checks its size before opening a preview.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Read from the "id" extra with a default of 0, and used in the detail URL, share, reserve,
     * favourite and evaluation calls.
     */
    private int id;
    private String title;
    private String area;
    private String region;
    private String price;
    private String totalPrice;
    private String marks;
    private String img;
    private BaiduMap mBaiduMap;
    /**
     * Stay 0.0 until the detail response copies them from item; the map click listeners forward
     * these fields, not the tapped point.
     */
    private double lat;
    private double lng;//经度
    private String mapTitle;//地图标记brief信息
    private String mapSubTitle;//地图标记详细地址信息
    private String isDujia;
    /**
     * Read once in onCreate from preferences and passed to FangDetailUtil.fav, so logging in
     * elsewhere is not seen until the activity is recreated.
     */
    private boolean isLogin;
    /**
     * Mirrors the favourite icon: set from is_collection on load and flipped by FavStringCallBack
     * after each successful favourite request.
     */
    private boolean booFav;
    /**
     * Filled asynchronously by the download started in initTitle, so it is null if share is tapped
     * before that download finishes.
     */
    private Bitmap bitmap;
    private BaseQuickAdapter adapter;
    private List<UserComEntity> userComEntities = new ArrayList<>();
    /**
     * Taken from the detail response and forwarded to EvaluateActivity; null if no agent is
     * present or the detail has not loaded.
     */
    private String dpf;
    /**
     * trueName and mobile back the call button and are only set once the detail response arrives.
     */
    private String trueName;
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_build_sell_detail);
        ButterKnife.bind(this);
        // Only read here, so the value reflects the login state at creation time.
        isLogin = PrefUtils.getBoolean(this, "user_login", false);
        initStatusBarAndTool();
        initRecyclerView();
        // Must come before the request at the end of onCreate, because this is where id is read
        // from the Intent.
        initTitle();
        scrollView.setScrollViewListener(this);
        BannerUtil.initDetail(banner);


        mBaiduMap = mapView.getMap();
        // Map taps and POI taps do the same thing: open BaiduMapActivity with the listing's stored
        // coordinates and labels, ignoring what was tapped.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             *
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                Intent intent = new Intent(BuildSellDetailActivity.this, BaiduMapActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("title", mapTitle);
                intent.putExtra("sub_title", mapSubTitle);
                startActivity(intent);
            }

            /**
             * 地图内 Poi 单击事件回调函数
             *
             * @param mapPoi 点击的 poi 信息
             */
            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                Intent intent = new Intent(BuildSellDetailActivity.this, BaiduMapActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("title", mapTitle);
                intent.putExtra("sub_title", mapSubTitle);
                startActivity(intent);
            }
        });

        // Returns asynchronously; MyStringCallBack fills the rest of the screen when the response
        // comes back.
        OkGoUtil.get(this, "/v1/offices/sell/" + id)
                .execute(new MyStringCallBack());
    }

    private void initStatusBarAndTool() {
        // A transparent status bar lets the banner reach the top edge, so the toolbar is moved
        // down by the status bar height below to stay clear of it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        toolbar.setTitle("在售写字楼详情");
        toolbar.setTranslationY(StatusBar.getHeight(this));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        // Horizontal list of user evaluations, backed by userComEntities until
        // UserComStringCallBack replaces the data with setNewData.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewComm.setLayoutManager(layoutManager);
        adapter = new UserComAdapter(R.layout.item_user_com, userComEntities);
        adapter.setOnItemClickListener(this);
        recyclerViewComm.setAdapter(adapter);
    }

    /**
     * Fills the header from Intent extras so the screen shows something before the network detail
     * arrives, and starts the share-image download.
     */
    private void initTitle() {
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        title = intent.getStringExtra("title");
        area = intent.getStringExtra("area");
        region = intent.getStringExtra("region");
        price = intent.getStringExtra("price");
        totalPrice = intent.getStringExtra("total_price");
        marks = intent.getStringExtra("marks");
        img = intent.getStringExtra("img");
        isDujia = intent.getStringExtra("isdujia");
        // The downloaded Bitmap is kept only for the share dialog; no failure handler is set, so
        // on error bitmap stays null.
        OkGo.get(img)
                .execute(new BitmapCallback() {
                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        LogUtil.e("tag", "分享图片下载成功");
                        bitmap = response.body();
                    }
                });
        tvTitle.setText(title);
        tvArea.setText(area);
        tvPrice.setText(price);
        tvTotalPrice.setText(totalPrice);
        tvRegion.setText(region);
        // Builds tag views into the flexbox from the marks string, with isDujia passed in as well.
        FangDetailUtil.addMark(this, marks, layoutMark, isDujia);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Guards against a tap before the detail response has supplied images.
                if (images.size() != 0) {
                    ImagePreviewUtil.init(BuildSellDetailActivity.this, position, images);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity lifecycle forwarded by hand; onResume and onPause keep it in
        // step with the screen.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, while the view is still attached.
        mapView.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.tell, R.id.img_share, R.id.layout_agent,
            R.id.tv_reserve, R.id.layout_fav, R.id.see_all,
            R.id.layout_wc})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_share:
                DialogPlusUtil.bottomShareDialog(this, MyApplication.IWX_API,
                        title, id, bitmap, img, FangTypeEntity.BUILD_SELL);
                break;
            case R.id.tell:
                FangDetailUtil.tel(this, trueName, mobile);
                break;
            case R.id.layout_agent:
                if (item != null) {
                    // An agent_id of 0 means no agent, so the tap does nothing; the null check
                    // above covers taps before the detail loads.
                    if (item.getAgent_id() != 0) {
                        FangDetailUtil.jumpAgent(this, item.getTruename(), item.getShopname(),
                                item.getMobile(), item.getAgent_img(), item.getAgent_id());
                    }
                }
                break;
            case R.id.tv_reserve:
                intent = new Intent(this, ReserveActivity.class);
                // The helper fills in its own extras first; the puts that follow then set the same
                // keys plus area, region, price and isdujia, and later puts win on key clashes.
                FangDetailUtil.putExtra(intent, FangTypeEntity.BUILD_SELL, id, title, marks, img);

                intent.putExtra("id", id);
                intent.putExtra("title", title);
                // The area gets a separator prefix for display on the reservation screen, e.g.
                // "120" becomes " | 120".
                intent.putExtra("area", " | " + area);
                intent.putExtra("region", region);
                intent.putExtra("price", price);
                intent.putExtra("marks", marks);
                intent.putExtra("img", img);
                intent.putExtra("isdujia", isDujia);

                startActivity(intent);
                break;
            case R.id.layout_fav:
                // The server reply is handled by FavStringCallBack, which toggles the icon and
                // booFav.
                FangDetailUtil.fav(this, isLogin, id, FangTypeEntity.BUILD_SELL, new FavStringCallBack());
                break;
            case R.id.see_all:
                intent = new Intent(this, EvaluateActivity.class);
                intent.putExtra("dpf", dpf);
                // Position 0 opens the evaluation list from the start, while a tap on a list item
                // passes that item's position instead.
                intent.putExtra("position", 0);
                intent.putExtra("houseid", id);
                startActivity(intent);
                break;
            case R.id.layout_wc:
                // Reads item directly, so it relies on the detail response having arrived.
                View wcDialog = KeyQrCodeDialogView.wcDialog(this, this, item.getAgent_img(),
                        item.getWeixin(), item.getTruename(),
                        FangUtil.getRegion(item.getAgent_city_name(), item.getAgent_area_name()),
                        new DownloadListener(this, item.getWeixin()));
                new MaterialDialog.Builder(this)
                        .customView(wcDialog, false)
                        .show();
                break;
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The vertical offset y drives the toolbar, back and share icon transparency as the banner
        // scrolls out of view.
        StatusBar.changeAlpha(this, toolbar, imgBack, y, imgShare);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, EvaluateActivity.class);
        intent.putExtra("dpf", dpf);
        intent.putExtra("position", position);
        intent.putExtra("houseid", id);
        startActivity(intent);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While a finger is down or moving, the scroll view is told not to intercept, so the
        // touched child keeps the gesture. On ACTION_UP interception is allowed again; returning
        // false lets the child still handle the event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            scrollView.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }


    /**
     * Handles the detail response: code 200 fills the screen, CODE_UNLOGIN is passed over
     * silently, and any other code shows the server message.
     */
    private class MyStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                // The data field is cast to a fastjson JSONObject, serialised again and parsed
                // into the realm entity, because BaseRes holds it untyped.
                JSONObject jsonObject = (JSONObject) baseRes.getData();
                item = JSON.parseObject(jsonObject.toJSONString(), BuildSellDetailRealm.class);
                if (item != null) {
                    lat = item.getLat();
                    lng = item.getLng();
                    mapTitle = item.getEstate_name();
                    mapSubTitle = item.getAddress();
                    // Places the marker at the listing position; the fields set just above are
                    // what later map taps forward.
                    BaiduMapUtil.setMark(mBaiduMap, item.getLat(), item.getLng());
                    images = FangDetailUtil.getImages(item.getFile());
                    banner.update(images);
                    xq.setText(item.getEstate_name());
                    zx.setText(item.getZhuangxiu());
                    years.setText(item.getNiandai());
                    tvAddr.setText(item.getAddress());
                    tcw.setText(item.getEstate_attr().getChewei());
                    trueName = item.getTruename();
                    mobile = item.getMobile();
                    // Requires both a non-zero agent_id and a non-empty agent name. If either is
                    // missing, a toast says the listing has been taken down, and the agent card,
                    // bottom bar and evaluation request are all skipped.
                    if (item.getAgent_id() != 0 && !trueName.equals("")) {
                        name.setText(item.getTruename());
                        FangDetailUtil.addImg(BuildSellDetailActivity.this, item.getAgent_img(), imgAvatar);
                        String regionStr = FangDetailUtil.getRegion(item.getAgent_city_name(), item.getAgent_area_name());
                        // Replaces the region from the Intent with the agent's city and area, so
                        // the header region text changes once this branch runs.
                        tvRegion.setText(regionStr);
                        tvShop.setText(item.getShopname());
                        layoutBottom.setVisibility(View.VISIBLE);
                        layoutAgent.setVisibility(View.VISIBLE);
                        dpf = item.getDpf();
                        //新建一个HashMap,并设置请求参数
                        Map<String, Object> params = new HashMap<>();
                        // Asks for the first page with three evaluations, which is enough for the
                        // horizontal preview; see_all opens the full list.
                        params.put("page_no", 1);//当前页
                        params.put("page_num", 3);//页面数量
                        params.put("houseid", id);//房源id
                        KeyListUtil.get(this, "/v1/evaluate", params, new UserComStringCallBack());
                    } else {
                        ToastUtil.showShortToast(BuildSellDetailActivity.this, "该房源已下架");
                    }
                    // The counters and descriptions below are set whether or not an agent is
                    // present.
                    enlistCount.setText(String.valueOf(item.getEnlist_count()));
                    collectionCount.setText(String.valueOf(item.getCollection_count()));
                    hits.setText(String.valueOf(item.getHits()));
                    // Each call gets a description text view, its heading view and the text for
                    // that section.
                    TextViewUtil.setFangDesc(tvDescZxms, zxms, item.getZxms());
                    TextViewUtil.setFangDesc(tvDescJtcx, jtcx, item.getJtcx());
                    TextViewUtil.setFangDesc(tvDescHxmd, hxmd, item.getTese());
                    TextViewUtil.setFangDesc(tvDescZbpt, zbpt, item.getMatching());
                    TextViewUtil.setFangDesc(tvDescXqjs, xqjs, item.getResidentialareas());
                    TextViewUtil.setFangDesc(tvDescReason, reason, item.getDetailssales());
                    // is_collection of 1 means favourited; any other value shows the empty icon.
                    if (item.getIs_collection() == 1) {
                        booFav = true;
                        imgFav.setImageResource(R.mipmap.fav_b);
                    } else {
                        booFav = false;
                        imgFav.setImageResource(R.mipmap.fav_a);
                    }
                    //显示隐藏View
                    showView();
                }
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(BuildSellDetailActivity.this, baseRes.getMessage());
            }
        }
    }

    /**
     * Loads the evaluation preview; onError only defers to the base class.
     */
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
                UserComResData otherIntention = JSON.parseObject(
                        ((JSONObject) baseRes.getData()).toJSONString(), UserComResData.class);
                // The comment section is made visible only when at least one row comes back.
                if (otherIntention.getRows().size() != 0) {
                    layoutComment.setVisibility(View.VISIBLE);
                    adapter.setNewData(otherIntention.getRows());
                }
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(BuildSellDetailActivity.this, baseRes.getMessage());
            }
        }
    }

    /**
     * Flips the local favourite state on any code 200 without reading state from the reply, so the
     * icon stays correct only if booFav matched the server before the tap.
     */
    private class FavStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                ToastUtil.showShortToast(BuildSellDetailActivity.this, baseRes.getMessage());
                if (booFav) {
                    booFav = false;
                    imgFav.setImageResource(R.mipmap.fav_a);
                } else {
                    booFav = true;
                    imgFav.setImageResource(R.mipmap.fav_b);
                }
            }
        }
    }

    /**
     * Makes visible the sections that need detail data, plus the share icon.
     */
    private void showView() {
        layoutNews.setVisibility(View.VISIBLE);
        layoutDesc.setVisibility(View.VISIBLE);
        layoutParams.setVisibility(View.VISIBLE);
        layoutMap.setVisibility(View.VISIBLE);
        imgShare.setVisibility(View.VISIBLE);
    }

}
