/*
 * Shows the detail page of a shop listing for sale. onCreate binds the views, reads the summary
 * fields from the launching Intent and shows them at once, then requests the full record from
 * "/v1/shops/sell/{id}". MyStringCallBack stores that record in item and fills in the map, banner,
 * parameters, agent card and description blocks. Only when the record has a nonzero agent id and a
 * non-empty agent name does it start a second request for up to three user comments, which
 * UserComStringCallBack handles. The click handlers later reuse the shared fields id, title, img,
 * marks and the agent contact values, and the favourite icon changes only after the server
 * confirms the change.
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
import com.elrivio.net.response.ShopSellDetailRes;
import com.elrivio.net.response.UserComResData;
import com.elrivio.realm.ShopSellDetailRealm;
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
 * The activity is its own listener for three things: scroll changes drive the toolbar fade, taps
 * on the horizontal comment list open the evaluation page at the tapped position, and onTouch
 * controls whether the outer scroll view may intercept a child's touch stream.
 */
public class ShopSellDetailActivity extends BaseActivity implements ObservableScrollView.OnScrollChangeListener, BaseQuickAdapter.OnItemClickListener, View.OnTouchListener {

    @BindView(com.elrivio.R.id.recyclerViewComm)
    RecyclerView recyclerViewComm;
    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.xqjs)
    TextView xqjs;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.img_avatar)
    RoundedImageView imgAvatar;
    @BindView(com.elrivio.R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.layout_fav)
    LinearLayout layoutFav;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.img_fav)
    ImageView imgFav;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.area)
    TextView tvArea;
    @BindView(R.id.price)
    TextView tvPrice;
    @BindView(R.id.total_price)
    TextView tvTotalPrice;
    @BindView(R.id.layout_mark)
    FlexboxLayout layoutMark;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(com.elrivio.R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.zxms)
    TextView zxms;
    @BindView(R.id.jtcx)
    TextView jtcx;
    @BindView(R.id.hxmd)
    TextView hxmd;
    @BindView(R.id.zbpt)
    TextView zbpt;
    @BindView(R.id.xq)
    TextView xq;
    @BindView(R.id.zx)
    TextView zx;
    @BindView(R.id.years)
    TextView years;
    @BindView(R.id.addr)
    TextView addr;
    @BindView(R.id.tcw)
    TextView tcw;
    @BindView(R.id.layout_agent)
    RelativeLayout layoutAgent;
    @BindView(R.id.layout_map)
    LinearLayout layoutMap;
    @BindView(R.id.enlist_count)
    TextView enlistCount;
    @BindView(R.id.collection_count)
    TextView collectionCount;
    @BindView(R.id.hits)
    TextView hits;
    @BindView(R.id.layout_params)
    RelativeLayout layoutParams;
    @BindView(R.id.layout_news)
    LinearLayout layoutNews;
    @BindView(com.elrivio.R.id.desc_zxms)
    TextView tvDescZxms;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(com.elrivio.R.id.desc_reason)
    TextView tvDescReason;
    @BindView(R.id.desc_hxmd)
    TextView tvDescHxmd;
    @BindView(R.id.desc_jtcx)
    TextView tvDescJtcx;
    @BindView(R.id.desc_zbpt)
    TextView tvDescZbpt;
    @BindView(R.id.desc_xqjs)
    TextView tvDescXqjs;
    @BindView(R.id.btn_more)
    TextView btnMore;
    @BindView(R.id.layout_desc)
    RelativeLayout layoutDesc;
    @BindView(R.id.map_view)
    MapView mapView;
    /**
     * Listing id taken from the launching Intent; it is 0 when the extra is absent. It is used in
     * the detail URL, the favourite call, the comment query and every Intent this screen starts.
     */
    private int id;
    /**
     * Mirrors the server's favourite flag. It is set from is_collection, where 1 means favourited,
     * and flipped only after a favourite request returns code 200.
     */
    private boolean booFav;
    private BaiduMap mBaiduMap;
    /**
     * Read once in onCreate from preferences and passed to the favourite call; it is not read
     * again later.
     */
    private boolean isLogin;
    /**
     * Set only in the agent branch of the detail response, so the evaluation page receives null if
     * that branch never ran.
     */
    private String dpf;
    private String trueName;
    private String mobile;
    private String img;
    private String title;
    private String area;
    private String price;
    private String totalPrice;
    private String marks;
    private String region;
    /**
     * Share thumbnail downloaded in initTitle. It stays null until that download succeeds, and
     * whatever it holds when share is tapped goes to the share dialog.
     */
    private Bitmap bitmap;
    private String isDujia;
    /**
     * Image URLs for the banner and the full-screen preview. Each detail response replaces the
     * whole list, and the banner listener reads this field at click time.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Initial backing list for the comment adapter; setNewData later swaps in the server rows.
     */
    private List<UserComEntity> userComEntities = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * Full detail record. It is null until a detail request succeeds with data, and the agent
     * handler checks for null before using it.
     */
    private ShopSellDetailRealm item;
    /**
     * Coordinates and labels handed to the full map screen. They hold 0.0 and null until the
     * detail response fills them.
     */
    private double lat;
    private double lng;
    private String mapTitle;
    private String mapSubTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which resolves every @BindView id
        // against it.
        setContentView(com.elrivio.R.layout.activity_shop_sell_detail);
        ButterKnife.bind(this);
        isLogin = PrefUtils.getBoolean(ShopSellDetailActivity.this, "user_login", false);

        // initTitle has to run before the detail request below, because it sets id from the Intent
        // and the request URL is built from id.
        initStatusBarAndTool();
        initTitle();

        scrollView.setScrollViewListener(this);
        BannerUtil.initDetail(banner);

        initRecyclerView();
        // A tap on empty map and a tap on a point of interest both open the same full map screen
        // with the stored listing coordinates, not the tapped location.
        mBaiduMap = mapView.getMap();
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent(ShopSellDetailActivity.this, BaiduMapActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("title", mapTitle);
                intent.putExtra("sub_title", mapSubTitle);
                startActivity(intent);
            }
            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                Intent intent = new Intent(ShopSellDetailActivity.this, BaiduMapActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("title", mapTitle);
                intent.putExtra("sub_title", mapSubTitle);
                startActivity(intent);
            }
        });

        // With no id extra this requests "/v1/shops/sell/0"; MyStringCallBack handles the reply.
        OkGoUtil.get(this, "/v1/shops/sell/" + id)
                .execute(new MyStringCallBack());
    }

    private void initStatusBarAndTool() {
        // Makes the status bar transparent so the banner draws under it; the toolbar is then
        // shifted down by the status bar height so it sits below the icons.
        ImmersionBar.with(this).transparentStatusBar().init();
        toolbar.setTitle("在售商铺详情");
        toolbar.setTranslationY(StatusBar.getHeight(this));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal, so the comment cards scroll sideways inside the vertical page.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewComm.setLayoutManager(manager);
        adapter = new UserComAdapter(com.elrivio.R.layout.item_user_com, userComEntities);
        adapter.setOnItemClickListener(this);
        recyclerViewComm.setAdapter(adapter);
    }

    private void initTitle() {
        Intent intent = getIntent();
        // getIntExtra returns the default 0 when the caller passed no id.
        id = intent.getIntExtra("id", 0);
        title = intent.getStringExtra("title");
        area = intent.getStringExtra("area");
        region = intent.getStringExtra("region");
        price = intent.getStringExtra("price");
        totalPrice = intent.getStringExtra("total_price");
        marks = intent.getStringExtra("marks");
        img = intent.getStringExtra("img");
        isDujia = intent.getStringExtra("isdujia");

        // Downloads the cover image in the background for use as the share thumbnail. Only
        // onSuccess is overridden, so a failed download leaves bitmap null.
        OkGo.<Bitmap>get(img).execute(new BitmapCallback() {
            @Override
            public void onSuccess(Response<Bitmap> response) {
                LogUtil.e("tag", "分享图片下载成功");
                bitmap = response.body();
            }
        });

        // Fills the header from Intent values straight away, so title, size, prices and tags show
        // before the detail request returns. tvRegion is overwritten later with the agent's region
        // when the record has an agent.
        tvTitle.setText(title);
        tvArea.setText(area);
        tvPrice.setText(price);
        tvTotalPrice.setText(totalPrice);
        tvRegion.setText(region);
        FangDetailUtil.addMark(this, marks, layoutMark, isDujia);

        BannerUtil.initDetail(banner);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // images is empty until the detail response fills it, so taps on the banner before
                // then open no preview.
                if (images.size() != 0) {
                    ImagePreviewUtil.init(ShopSellDetailActivity.this, position, images);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs the activity lifecycle forwarded to it so it can pause and resume
        // rendering.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown runs.
        mapView.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.img_share, R.id.layout_agent, R.id.see_all, R.id.tv_reserve, R.id.layout_fav, R.id.tell, R.id.layout_wc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.elrivio.R.id.img_share:
                DialogPlusUtil.bottomShareDialog(ShopSellDetailActivity.this, MyApplication.IWX_API, title, id, bitmap, img, FangTypeEntity.SHOP_SELL);
                break;
            case R.id.layout_agent:
                if (item != null) {
                    // An agent_id of 0 means no agent is attached, so nothing opens.
                    if (item.getAgent_id() != 0) {
                        FangDetailUtil.jumpAgent(ShopSellDetailActivity.this, item.getTruename(), item.getShopname(), item.getMobile(), item.getAgent_img(), item.getAgent_id());
                    }
                }
                break;
            case R.id.see_all:
                Intent intent = new Intent(ShopSellDetailActivity.this, EvaluateActivity.class);
                intent.putExtra("dpf", dpf);
                // Position 0 opens the evaluation list at its start; onItemClick passes the tapped
                // index instead.
                intent.putExtra("position", 0);
                intent.putExtra("houseid", id);
                startActivity(intent);
                break;
            case R.id.tv_reserve:
                Intent reserveIntent = new Intent(ShopSellDetailActivity.this, ReserveActivity.class);
                // The explicit extras below are added after FangDetailUtil.putExtra, so they
                // overwrite any of the same keys it set. The area is sent with a " | " prefix, for
                // example "80" becomes " | 80".
                FangDetailUtil.putExtra(reserveIntent, FangTypeEntity.SHOP_SELL, id, title, marks, img);
                reserveIntent.putExtra("id", id);
                reserveIntent.putExtra("title", title);
                reserveIntent.putExtra("area", " | " + area);
                reserveIntent.putExtra("region", region);
                reserveIntent.putExtra("price", price);
                reserveIntent.putExtra("marks", marks);
                reserveIntent.putExtra("img", img);
                startActivity(reserveIntent);
                break;
            case R.id.layout_fav:
                // Receives the login flag and listing type; the icon and booFav change only in
                // FavStringCallBack.
                FangDetailUtil.fav(this, isLogin, id, FangTypeEntity.SHOP_SELL, new FavStringCallBack());
                break;
            case R.id.tell:
                // trueName and mobile come from the detail response and are null before it
                // arrives.
                FangDetailUtil.tel(this, trueName, mobile);
                break;
            case R.id.layout_wc:
                // Builds the WeChat card from the record's agent image, WeChat id, name and
                // city/area region; the download listener receives the same WeChat id.
                View wcView = KeyQrCodeDialogView.wcDialog(this, this, item.getAgent_img(), item.getWeixin(), item.getTruename(), FangUtil.getRegion(item.getAgent_city_name(), item.getAgent_area_name()), new DownloadListener(this, item.getWeixin()));
                new MaterialDialog.Builder(this).customView(wcView, false).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView observableScrollView, int left, int top, int oldLeft, int oldTop) {
        // Passes the vertical offset so the toolbar, back icon and share icon change opacity as
        // the page scrolls.
        StatusBar.changeAlpha(this, toolbar, imgBack, top, imgShare);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the evaluation page at the tapped comment's index, with the same dpf and house id
        // as the "see all" button.
        Intent intent = new Intent(ShopSellDetailActivity.this, EvaluateActivity.class);
        intent.putExtra("dpf", dpf);
        intent.putExtra("position", position);
        intent.putExtra("houseid", id);
        startActivity(intent);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            //当手指松开时，让父ScrollView重新拿到onTouch事件
            scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            //通知父控件，你们不要干扰我向ChildView发送Touch事件
            scrollView.requestDisallowInterceptTouchEvent(true);
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
    }

    /**
     * Applies the detail response to the whole page; it is the only place that sets item and makes
     * the hidden sections visible.
     */
    private class MyStringCallBack extends StringCallback {

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            ShopSellDetailRes res = JSON.parseObject(response.body(), ShopSellDetailRes.class);
            // Any code other than 200 shows the server message and closes the screen. A 200 with
            // null data changes nothing and leaves the sections hidden.
            if (res.getCode() == 200) {
                item = res.getData();
                if (item != null) {
                    lat = item.getLat();
                    lng = item.getLng();
                    mapTitle = item.getEstate_name();
                    mapSubTitle = item.getAddress();
                    // Places the listing marker on the embedded map from the record's coordinates.
                    BaiduMapUtil.setMark(mBaiduMap, item.getLat(), item.getLng());

                    // images is replaced before the banner update, and the banner click listener
                    // reads this field.
                    images = FangDetailUtil.getImages(item.getFile());
                    banner.update(images);

                    xq.setText(item.getEstate_name());
                    zx.setText(item.getZhuangxiu());
                    years.setText(item.getNiandai());
                    addr.setText(item.getAddress());
                    // The parking value comes from the nested estate_attr object rather than from
                    // the record itself.
                    tcw.setText(item.getEstate_attr().getChewei());

                    trueName = item.getTruename();
                    mobile = item.getMobile();

                    // The agent card, bottom bar and comment request appear only when there is a
                    // nonzero agent id and a non-empty agent name. Otherwise a toast says the
                    // listing has been taken off, and the remaining sections below still fill in.
                    if (item.getAgent_id() != 0 && !trueName.equals("")) {
                        name.setText(item.getTruename());
                        FangDetailUtil.addImg(ShopSellDetailActivity.this, item.getAgent_img(), imgAvatar);
                        tvRegion.setText(FangDetailUtil.getRegion(item.getAgent_city_name(), item.getAgent_area_name()));
                        tvShop.setText(item.getShopname());
                        layoutBottom.setVisibility(View.VISIBLE);
                        layoutAgent.setVisibility(View.VISIBLE);

                        dpf = item.getDpf();
                        // Requests page 1 with 3 comments for this listing, enough for the short
                        // preview row.
                        Map<String, Object> params = new HashMap<>();
                        params.put("page_no", 1);
                        params.put("page_num", 3);
                        params.put("houseid", id);
                        KeyListUtil.get(this, "/v1/evaluate", params, new UserComStringCallBack());
                    } else {
                        ToastUtil.showShortToast(ShopSellDetailActivity.this, "该房源已下架");
                    }

                    enlistCount.setText(String.valueOf(item.getEnlist_count()));
                    collectionCount.setText(String.valueOf(item.getCollection_count()));
                    hits.setText(String.valueOf(item.getHits()));

                    // The heading/content pairs are filled from record fields: hxmd from tese,
                    // zbpt from matching, xqjs from residentialareas, and reason from
                    // detailssales.
                    TextViewUtil.setFangDesc(tvDescZxms, zxms, item.getZxms());
                    TextViewUtil.setFangDesc(tvDescJtcx, jtcx, item.getJtcx());
                    TextViewUtil.setFangDesc(tvDescHxmd, hxmd, item.getTese());
                    TextViewUtil.setFangDesc(tvDescZbpt, zbpt, item.getMatching());
                    TextViewUtil.setFangDesc(tvDescXqjs, xqjs, item.getResidentialareas());
                    TextViewUtil.setFangDesc(tvDescReason, reason, item.getDetailssales());

                    // is_collection equal to 1 means this user has already favourited the listing.
                    if (item.getIs_collection() == 1) {
                        booFav = true;
                        imgFav.setImageResource(com.elrivio.R.mipmap.fav_b);
                    } else {
                        booFav = false;
                        imgFav.setImageResource(com.elrivio.R.mipmap.fav_a);
                    }

                    // The sections stay hidden until a record with data has been applied.
                    showView();
                }
            } else {
                ToastUtil.showCenterShortToast(ShopSellDetailActivity.this, res.getMessage());
                finish();
            }
        }
    }

    /**
     * Reveals the sections that start hidden in the layout, plus the share icon.
     */
    private void showView() {
        layoutNews.setVisibility(View.VISIBLE);
        layoutDesc.setVisibility(View.VISIBLE);
        layoutParams.setVisibility(View.VISIBLE);
        layoutMap.setVisibility(View.VISIBLE);
        imgShare.setVisibility(View.VISIBLE);
    }

    /**
     * Flips booFav and the icon from their current values instead of reading a new state from the
     * response. Responses other than 200 leave both unchanged and show nothing.
     */
    private class FavStringCallBack extends StringCallback {

        @Override
        public void onSuccess(Response<String> response) {
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                ToastUtil.showShortToast(ShopSellDetailActivity.this, res.getMessage());
                // For example, if booFav is true when a 200 arrives, it becomes false and the icon
                // switches to fav_a.
                if (booFav) {
                    booFav = false;
                    imgFav.setImageResource(com.elrivio.R.mipmap.fav_a);
                } else {
                    booFav = true;
                    imgFav.setImageResource(com.elrivio.R.mipmap.fav_b);
                }
            }
        }
    }

    /**
     * Fills the comment preview row. It only runs after the agent branch of the detail response
     * has started the request.
     */
    private class UserComStringCallBack extends StringCallback {

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                // The untyped data is serialised back to JSON text and parsed again as
                // UserComResData. The cast requires that data to arrive as a JSONObject.
                UserComResData data = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), UserComResData.class);
                // The comment section becomes visible only when at least one row is returned, and
                // setNewData replaces the adapter's list.
                if (data.getRows().size() != 0) {
                    layoutComment.setVisibility(View.VISIBLE);
                    adapter.setNewData(data.getRows());
                }
            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(ShopSellDetailActivity.this, res.getMessage());
            }
        }

        @Override
        public void onError(Response<String> response) {
            // Only defers to the base behaviour, so a failed comment request leaves the section
            // hidden.
            super.onError(response);
        }
    }
}
