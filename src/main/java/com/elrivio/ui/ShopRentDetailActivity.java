/*
 * Shows the detail screen for one shop-for-rent listing. The header is filled at once from the
 * launching intent's extras, and a GET to "/v1/shops/rent/" plus the listing id then fetches the
 * full record. The response callback stores that record in item and fills the description,
 * parameter, map, banner and agent sections; when an agent is attached, it also requests the first
 * three user evaluations. Click handlers, map taps and the favourite callback read the state those
 * callbacks leave behind: item, id, lat/lng, dpf, images and booFav. onCreate must run initTitle
 * before the GET, because initTitle is what sets id.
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
import com.elrivio.net.response.ShopRentDetailRes;
import com.elrivio.net.response.UserComResData;
import com.elrivio.realm.ShopRentDetailRealm;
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

public class ShopRentDetailActivity extends BaseActivity implements ObservableScrollView.OnScrollChangeListener, BaseQuickAdapter.OnItemClickListener, View.OnTouchListener {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.area)
    TextView tvArea;
    @BindView(R.id.price)
    TextView tvPrice;
    @BindView(R.id.img_avatar)
    RoundedImageView imgAvatar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_reserve)
    TextView tvReserve;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    /**
     * Header values copied from the intent in initTitle; they are forwarded unchanged to the
     * reserve and share actions.
     */
    private String title;
    private String area;
    private String region;
    private String price;
    private String marks;
    private String img;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fav)
    ImageView imgFav;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.layout_mark)
    FlexboxLayout layoutMark;
    @BindView(R.id.tell)
    TextView tell;
    @BindView(R.id.enlist_count)
    TextView enlistCount;
    @BindView(R.id.collection_count)
    TextView collectionCount;
    @BindView(R.id.hits)
    TextView hits;
    @BindView(R.id.layout_fav)
    LinearLayout layoutFav;
    @BindView(R.id.layout_agent)
    RelativeLayout layoutAgent;
    @BindView(R.id.recyclerViewComm)
    RecyclerView recyclerViewComm;
    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;
    @BindView(R.id.zx)
    TextView zx;
    @BindView(R.id.xq)
    TextView tvXq;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.rent_pay)
    TextView rentPay;
    @BindView(R.id.zxms)
    TextView zxms;
    @BindView(R.id.zbpt)
    TextView zbpt;
    @BindView(R.id.jtcx)
    TextView jtcx;
    @BindView(R.id.hxmd)
    TextView hxmd;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.layout_map)
    LinearLayout layoutMap;
    @BindView(R.id.layout_news)
    LinearLayout layoutNews;
    @BindView(R.id.layout_desc)
    RelativeLayout layoutDesc;
    @BindView(R.id.layout_params)
    RelativeLayout layoutParams;
    private String isDujia;
    /**
     * Listing id from the "id" extra, defaulting to 0 when absent; it is used in the detail URL,
     * the evaluation query and every screen launched from here.
     */
    private int id;
    /**
     * Full record from the detail response; it stays null until a successful load with non-null
     * data.
     */
    private ShopRentDetailRealm item;
    /**
     * Set from is_collection on load and flipped by FavStringCallBack after each successful
     * favourite request.
     */
    private boolean booFav;//是否收藏，true：已收藏，false：未收藏
    /**
     * Value taken from the loaded record and passed as the "dpf" extra to EvaluateActivity.
     */
    private String dpf;
    /**
     * Marker position, also sent to BaiduMapActivity on a map tap; it holds the default 0.0 until
     * the detail response arrives.
     */
    private double lat;
    private double lng;
    private BaiduMap mBaiduMap;
    private String mapTitle;
    private String mapSubTitle;
    /**
     * Banner image list; it starts empty and is replaced on load, so banner taps before then open
     * no preview.
     */
    private List<String> images = new ArrayList<>();
    private String trueName;
    private String mobile;
    private boolean isLogin;
    private List<UserComEntity> userComEntities = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * Share thumbnail; it stays null until the download started in initTitle succeeds, and
     * img_share passes whatever value it holds at tap time.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_rent_detail);
        ButterKnife.bind(this);

        initStatusBarAndTool();

        // Login flag is read once here and not refreshed while this screen stays open.
        isLogin = PrefUtils.getBoolean(this, "user_login", false);
        scrollView.setScrollViewListener(this);

        // The adapter must exist before any evaluation response calls setNewData on it.
        initRecyclerView();
        initTitle();

        mBaiduMap = mapView.getMap();
        // Tapping either empty map or a POI opens the same full-screen map with the stored
        // coordinates and titles read at tap time.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent(ShopRentDetailActivity.this, BaiduMapActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("title", mapTitle);
                intent.putExtra("sub_title", mapSubTitle);
                startActivity(intent);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                Intent intent = new Intent(ShopRentDetailActivity.this, BaiduMapActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("title", mapTitle);
                intent.putExtra("sub_title", mapSubTitle);
                startActivity(intent);
            }
        });
        // id was set by initTitle just above; with no "id" extra the request goes to ".../rent/0".
        OkGoUtil.get(this, "/v1/shops/rent/" + id).execute(new MyStringCallBack());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity lifecycle forwarded to it by hand.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is torn down before the activity's own teardown runs.
        mapView.onDestroy();
        super.onDestroy();
    }

    private void initStatusBarAndTool() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        toolbar.setTitle("在租商铺详情");
        // The status bar is made transparent, so the toolbar is pushed down by its height to sit
        // below it instead of under it.
        toolbar.setTranslationY(StatusBar.getHeight(this));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewComm.setLayoutManager(layoutManager);
        adapter = new UserComAdapter(R.layout.item_user_com, userComEntities);
        adapter.setOnItemClickListener(this);
        recyclerViewComm.setAdapter(adapter);
    }

    private void initTitle() {
        Intent intent = getIntent();
        // Every header field here can be null when its extra is missing; getIntExtra alone has a
        // default.
        id = intent.getIntExtra("id", 0);
        title = intent.getStringExtra("title");
        area = intent.getStringExtra("area");
        region = intent.getStringExtra("region");
        price = intent.getStringExtra("price");
        marks = intent.getStringExtra("marks");
        img = intent.getStringExtra("img");
        isDujia = intent.getStringExtra("isdujia");

        // Downloads the listing image in the background for sharing; only success is handled, so a
        // failure leaves bitmap null.
        OkGo.<Bitmap>get(img).execute(new BitmapCallback() {
            @Override
            public void onSuccess(Response<Bitmap> response) {
                LogUtil.e("tag", "分享图片下载成功");
                bitmap = response.body();
            }
        });
        tvTitle.setText(title);
        tvArea.setText(area);
        tvPrice.setText(price);
        // This region text is later replaced by the agent's city and area when the loaded listing
        // has an agent.
        tvRegion.setText(region);

        FangDetailUtil.addMark(this, marks, layoutMark, isDujia);
        BannerUtil.initDetail(banner);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // images is empty until the detail response arrives, so taps before that are
                // ignored.
                if (images.size() != 0){
                    ImagePreviewUtil.init(ShopRentDetailActivity.this, position, images);
                }
            }
        });
    }

    @OnClick({R.id.tell, R.id.tv_reserve, R.id.layout_fav, R.id.see_all, R.id.layout_agent, R.id.img_share, R.id.layout_wc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_wc:
                // Reads item directly, so this branch depends on the detail response having
                // loaded.
                View customView = KeyQrCodeDialogView.wcDialog(this, this, item.getAgent_img(), item.getWeixin(), item.getTruename(), FangUtil.getRegion(item.getAgent_city_name(), item.getAgent_area_name()), new DownloadListener(this, item.getWeixin()));
                new MaterialDialog.Builder(this)
                        .customView(customView, false)
                        .show();
                break;
            case R.id.tell:
                // trueName and mobile are null until the detail response has been applied.
                FangDetailUtil.tel(this, trueName, mobile);
                break;
            case R.id.tv_reserve:
                Intent intentReserve = new Intent(this, ReserveActivity.class);
                // The helper receives type, id, title, marks and img, and the explicit extras
                // below then set id, title, marks and img again along with area, region, price and
                // isdujia; area gets a " | " prefix, so "120㎡" is sent as " | 120㎡".
                FangDetailUtil.putExtra(intentReserve, FangTypeEntity.SHOP_RENT, id, title, marks, img);
                intentReserve.putExtra("id", id);
                intentReserve.putExtra("title", title);
                intentReserve.putExtra("area", " | " + area);
                intentReserve.putExtra("region", region);
                intentReserve.putExtra("price", price);
                intentReserve.putExtra("marks", marks);
                intentReserve.putExtra("img", img);
                intentReserve.putExtra("isdujia", isDujia);
                startActivity(intentReserve);
                break;
            case R.id.layout_fav:
                // The result arrives in FavStringCallBack, which flips booFav only when the server
                // answers with code 200.
                FangDetailUtil.fav(ShopRentDetailActivity.this, isLogin, id, FangTypeEntity.SHOP_RENT, new FavStringCallBack());
                break;
            case R.id.see_all:
                Intent intentSeeAll = new Intent(this, EvaluateActivity.class);
                intentSeeAll.putExtra("dpf", dpf);
                // Opens the evaluation list at position 0; onItemClick sends the tapped row's
                // index instead.
                intentSeeAll.putExtra("position", 0);
                intentSeeAll.putExtra("houseid", id);
                startActivity(intentSeeAll);
                break;
            case R.id.layout_agent:
                // Opens the agent page only when the record is loaded and carries a non-zero agent
                // id.
                if (item != null && item.getAgent_id() != 0) {
                    FangDetailUtil.jumpAgent(ShopRentDetailActivity.this, item.getTruename(), item.getShopname(), item.getMobile(), item.getAgent_img(), item.getAgent_id());
                }
                break;
            case R.id.img_share:
                DialogPlusUtil.bottomShareDialog(ShopRentDetailActivity.this, MyApplication.IWX_API, title, id, bitmap, img, FangTypeEntity.SHOP_RENT);
                break;
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView view, int x, int y, int oldx, int oldy) {
        // Forwards the vertical scroll offset y so the toolbar, back and share icons can change
        // with scrolling.
        StatusBar.changeAlpha(this, toolbar, imgBack, y, imgShare);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(ShopRentDetailActivity.this, EvaluateActivity.class);
        intent.putExtra("dpf", dpf);
        // position is the tapped card's index in the horizontal evaluation list, 0 to 2 for the
        // three rows requested.
        intent.putExtra("position", position);
        intent.putExtra("houseid", id);
        startActivity(intent);
    }

    /**
     * Stops the outer ObservableScrollView from taking over a gesture while the finger is down or
     * moving, and gives interception back on ACTION_UP. Returning false leaves the touched view to
     * handle the event itself.
     */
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
     * 网络请求成功显示数据
     */
    private void showView() {
        // These sections and the share icon are made visible only here, after a successful load
        // with non-null data.
        layoutNews.setVisibility(View.VISIBLE);
        layoutDesc.setVisibility(View.VISIBLE);
        layoutParams.setVisibility(View.VISIBLE);
        layoutMap.setVisibility(View.VISIBLE);

        imgShare.setVisibility(View.VISIBLE);
    }

    /**
     * Handles the evaluation page request made once an agent is confirmed on the listing.
     */
    private class UserComStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            // The data field is re-serialised and parsed again as UserComResData; an empty row
            // list leaves the comment section unshown.
            if (res.getCode() == 200) {
                UserComResData userComResData = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), UserComResData.class);
                if (userComResData.getRows().size() != 0) {
                    layoutComment.setVisibility(View.VISIBLE);
                    adapter.setNewData(userComResData.getRows());
                }
            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(ShopRentDetailActivity.this, res.getMessage());
            }
        }
    }

    /**
     * Handles the main detail response. A non-200 code shows the server message and closes the
     * screen, while a 200 with null data changes nothing on screen.
     */
    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showError(ShopRentDetailActivity.this);
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            ShopRentDetailRes res = JSON.parseObject(response.body(), ShopRentDetailRes.class);
            if (res.getCode() == 200) {
                item = res.getData();

                if (item != null) {
                    showView();

                    // Stored for the map-tap handlers, which read these fields when tapped rather
                    // than when registered.
                    lat = item.getLat();
                    lng = item.getLng();
                    mapTitle = item.getEstate_name();
                    mapSubTitle = item.getAddress();

                    BaiduMapUtil.setMark(mBaiduMap, item.getLat(), item.getLng());
                    // The file field is turned into the URL list shown by the banner and used for
                    // previews.
                    images = FangDetailUtil.getImages(item.getFile());
                    banner.update(images);

                    rentPay.setText(item.getRental_pay());
                    zx.setText(item.getZhuangxiu());
                    tvXq.setText(item.getEstate_name());
                    tvAddr.setText(item.getAddress());
                    name.setText(item.getTruename());

                    // Sets the agent avatar on every load; the agent branch below sets it again
                    // through a different helper.
                    FangUtil.addAvatar(ShopRentDetailActivity.this, item.getAgent_img(), imgAvatar);

                    trueName = item.getTruename();
                    mobile = item.getMobile();
                    dpf = item.getDpf();

                    // The agent panel, bottom bar and evaluation request are used only when the
                    // agent id is non-zero and the agent name is not an empty string. Otherwise a
                    // toast says the listing has been taken down, but the counters and text below
                    // are still filled.
                    if (item.getAgent_id() != 0 && !trueName.equals("")) {
                        name.setText(item.getTruename());
                        FangDetailUtil.addImg(ShopRentDetailActivity.this, item.getAgent_img(), imgAvatar);
                        // Replaces the intent's region text with the agent's city and area.
                        tvRegion.setText(FangDetailUtil.getRegion(item.getAgent_city_name(), item.getAgent_area_name()));
                        tvShop.setText(item.getShopname());

                        layoutBottom.setVisibility(View.VISIBLE);
                        layoutAgent.setVisibility(View.VISIBLE);

                        Map<String, Object> map = new HashMap<>();
                        // Asks for page 1 with 3 rows, which matches the short horizontal preview
                        // list.
                        map.put("page_no", 1);
                        map.put("page_num", 3);
                        map.put("houseid", id);
                        // Passes this inner callback instance as the first argument of
                        // KeyListUtil.get, not the activity.
                        KeyListUtil.get(this, "/v1/evaluate", map, new UserComStringCallBack());
                    } else {
                        ToastUtil.showShortToast(ShopRentDetailActivity.this, "该房源已下架");
                    }
                    // Counters are numeric, so they are converted to strings; passing an int to
                    // setText would be treated as a resource id.
                    enlistCount.setText(String.valueOf(item.getEnlist_count()));
                    collectionCount.setText(String.valueOf(item.getCollection_count()));
                    hits.setText(String.valueOf(item.getHits()));
                    zxms.setText(item.getZxms());
                    zbpt.setText(item.getMatching());
                    jtcx.setText(item.getJtcx());
                    hxmd.setText(item.getTese());
                    // Only the value 1 counts as collected; any other value shows the
                    // not-collected icon.
                    if (item.getIs_collection() == 1) {
                        booFav = true;
                        imgFav.setImageResource(R.mipmap.fav_b);
                    } else {
                        booFav = false;
                        imgFav.setImageResource(R.mipmap.fav_a);
                    }
                }
            } else {
                ToastUtil.showCenterShortToast(ShopRentDetailActivity.this, res.getMessage());
                finish();
            }
        }
    }

    /**
     * Handles the add/remove favourite request from layout_fav.
     */
    private class FavStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showFavError(ShopRentDetailActivity.this);
        }

        @Override
        public void onSuccess(Response<String> response) {
            // The icon and flag change only on code 200, and the server's message is shown either
            // way.
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                ToastUtil.showShortToast(ShopRentDetailActivity.this, res.getMessage());
                // Toggles the local state without reloading, so the screen assumes each successful
                // call flips the favourite, for example from collected to not collected with icon
                // fav_a.
                if (booFav) {
                    booFav = false;
                    imgFav.setImageResource(R.mipmap.fav_a);
                } else {
                    booFav = true;
                    imgFav.setImageResource(R.mipmap.fav_b);
                }
            } else {
                ToastUtil.showCenterShortToast(ShopRentDetailActivity.this, res.getMessage());
            }
        }
    }

}
