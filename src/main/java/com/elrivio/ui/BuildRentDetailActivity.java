/*
 * Shows the detail screen of an office listing for rent. It fills the header from the launching
 * intent, then fetches the full record and fills in the remaining sections. initTitle reads the
 * listing id and the header values from the intent and starts downloading a share image. onCreate
 * then requests the detail by that id, and MyStringCallBack uses the reply to fill the sections,
 * the map marker, the banner images, the agent card and the favourite icon. When an agent is
 * attached, a second request loads up to three evaluations into a horizontal list. The favourite,
 * share, reserve and contact buttons read the fields that these callbacks leave behind.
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
import com.elrivio.realm.BuildRentDetailRealm;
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

/**
 * The scroll listener fades the toolbar as the page scrolls, the item click listener opens the
 * tapped evaluation, and the touch listener controls whether the scroll view may take over
 * gestures.
 */
public class BuildRentDetailActivity extends BaseActivity implements ObservableScrollView.OnScrollChangeListener, BaseQuickAdapter.OnItemClickListener, View.OnTouchListener {

    /**
     * Stays null until the detail request succeeds, which is why the agent and contact clicks
     * check it first.
     */
    private BuildRentDetailRealm item;
    /**
     * Read only once in onCreate, so it keeps the login state the screen was created with.
     */
    private boolean isLogin;
    private int id;
    private String trueName;
    /**
     * Mirrors whether the listing is a favourite. The detail reply sets it from is_collection, and
     * each successful favourite request flips it.
     */
    private boolean booFav;
    /**
     * lat, lng, mapTitle and mapSubTitle keep their defaults (0 or null) until the detail reply
     * arrives, so a map tap before then opens the map screen with those defaults.
     */
    private double lat;
    private String mapTitle;
    private double lng;
    private String mapSubTitle;
    private BaiduMap mBaiduMap;
    /**
     * Set only when the listing has an agent; otherwise it stays null when passed to the
     * evaluation screen.
     */
    private String dpf;
    private BaseQuickAdapter adapter;
    private String mobile;
    private String title;
    private String area;
    private String region;
    private String price;
    private String marks;
    private String img;
    private String isDujia;
    /**
     * Null until the share image finishes downloading; a share tap before then passes null to the
     * share dialog.
     */
    private Bitmap bitmap;

    /**
     * Replaced with a new list by the detail reply; the banner click handler checks it for
     * emptiness.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Backing list handed to the comment adapter; later rows come in through setNewData.
     */
    private List<UserComEntity> userComEntities = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.title)
    TextView tvTitle;

    @BindView(R.id.price)
    TextView tvPrice;

    @BindView(R.id.area)
    TextView tvArea;

    @BindView(R.id.tv_region)
    TextView tvRegion;

    @BindView(R.id.layout_mark)
    FlexboxLayout layoutMark;

    @BindView(R.id.rent_pay)
    TextView rentPay;

    @BindView(R.id.zx)
    TextView zx;

    @BindView(R.id.xq)
    TextView xq;

    @BindView(R.id.tv_addr)
    TextView tvAddr;

    @BindView(R.id.hits)
    TextView hits;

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

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.img_share)
    ImageView imgShare;

    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;

    @BindView(R.id.img_avatar)
    RoundedImageView imgAvatar;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.tv_shop)
    TextView tvShop;

    @BindView(R.id.layout_agent)
    RelativeLayout layoutAgent;

    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;

    @BindView(R.id.layout_fav)
    LinearLayout layoutFav;

    @BindView(R.id.img_fav)
    ImageView imgFav;

    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;

    @BindView(R.id.recyclerViewComm)
    RecyclerView recyclerViewComm;

    @BindView(R.id.enlist_count)
    TextView enlistCount;
    @BindView(R.id.collection_count)
    TextView collectionCount;
    @BindView(R.id.hxmd)
    TextView hxmd;
    @BindView(R.id.zxms)
    TextView zxms;
    @BindView(R.id.zbpt)
    TextView zbpt;
    @BindView(R.id.jtcx)
    TextView jtcx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_build_rent_detail);
        ButterKnife.bind(this);
        initStatusBarAndTool();
        BannerUtil.initDetail(banner);
        // The key "user_login" defaults to false, so a missing preference counts as logged out.
        isLogin = PrefUtils.getBoolean(this, "user_login", false);
        // Must run before the request below, because initTitle sets id; a missing extra leaves id
        // at 0 and the request asks for "/v1/offices/rent/0".
        initTitle();
        initRecyclerView();
        scrollView.setScrollViewListener(this);

        mBaiduMap = mapView.getMap();
        // A tap on the map or on a point of interest both open the full map screen with whatever
        // coordinates and titles the detail reply has stored so far.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent(BuildRentDetailActivity.this, BaiduMapActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("title", mapTitle);
                intent.putExtra("sub_title", mapSubTitle);
                startActivity(intent);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                Intent intent = new Intent(BuildRentDetailActivity.this, BaiduMapActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("title", mapTitle);
                intent.putExtra("sub_title", mapSubTitle);
                startActivity(intent);
            }
        });
        // Asynchronous; every section that depends on the reply is filled later in
        // MyStringCallBack.onSuccess.
        OkGoUtil.get(this, "/v1/offices/rent/" + id)
                .execute(new MyStringCallBack());
    }

    private void initStatusBarAndTool() {
        // The status bar is made transparent, so content is drawn beneath it.
        ImmersionBar.with(this).transparentStatusBar().init();
        toolbar.setTitle("在租写字楼详情");
        // Shifts the toolbar down by the status bar height so it is not covered by the transparent
        // status bar.
        toolbar.setTranslationY(StatusBar.getHeight(this));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewComm.setLayoutManager(linearLayoutManager);
        // The adapter holds userComEntities until the evaluation reply replaces its data.
        adapter = new UserComAdapter(R.layout.item_user_com, userComEntities);
        adapter.setOnItemClickListener(this);
        recyclerViewComm.setAdapter(adapter);
    }

    private void initTitle() {
        Intent intent = getIntent();
        // A missing id extra gives 0.
        id = intent.getIntExtra("id", 0);
        title = intent.getStringExtra("title");
        area = intent.getStringExtra("area");
        region = intent.getStringExtra("region");
        price = intent.getStringExtra("price");
        marks = intent.getStringExtra("marks");
        img = intent.getStringExtra("img");
        isDujia = intent.getStringExtra("isdujia");

        // Downloads the listing image only to use as the share thumbnail; the result is stored in
        // bitmap whenever it arrives.
        OkGo.<Bitmap>get(img).execute(new BitmapCallback() {
            @Override
            public void onSuccess(Response<Bitmap> response) {
                LogUtil.e("tag", "分享图片下载成功");
                bitmap = response.body();
            }
        });

        tvTitle.setText(title);
        tvPrice.setText(price);
        tvArea.setText(area);
        tvRegion.setText(region);
        // Builds the tag views from the marks string and the isDujia flag.
        FangDetailUtil.addMark(this, marks, layoutMark, isDujia);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Ignores taps before the detail reply has supplied images, so the preview never
                // opens on an empty list.
                if (images.size() != 0) {
                    ImagePreviewUtil.init(BuildRentDetailActivity.this, position, images);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs the activity lifecycle forwarded to it; onResume, onPause and
        // onDestroy each pass their call on.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is torn down before the activity's own destroy runs.
        mapView.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.img_share, R.id.tv_reserve, R.id.layout_fav, R.id.tell, R.id.layout_agent, R.id.see_all, R.id.layout_wc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_share:
                // Shares the title, id, downloaded bitmap and image URL under the rent-office
                // listing type.
                DialogPlusUtil.bottomShareDialog(this, MyApplication.IWX_API, title, id, bitmap, img, FangTypeEntity.BUILD_RENT);
                break;
            case R.id.tv_reserve:
                Intent intent = new Intent(this, ReserveActivity.class);
                intent.putExtra("type", FangTypeEntity.BUILD_RENT);
                intent.putExtra("id", id);
                intent.putExtra("title", title);
                // The area is sent with a " | " prefix, so the reserve screen gets a separator in
                // front of it.
                intent.putExtra("area", " | " + area);
                intent.putExtra("region", region);
                intent.putExtra("price", price);
                intent.putExtra("marks", marks);
                intent.putExtra("img", img);
                intent.putExtra("isdujia", isDujia);
                startActivity(intent);
                break;
            case R.id.layout_fav:
                // Sends the favourite request; FavStringCallBack toggles the icon only if the
                // server replies with code 200.
                FangDetailUtil.fav(this, isLogin, id, FangTypeEntity.BUILD_RENT, new FavStringCallBack());
                break;
            case R.id.tell:
                // trueName and mobile are null until the detail reply arrives.
                FangDetailUtil.tel(this, trueName, mobile);
                break;
            case R.id.layout_agent:
                // An agent id of 0 means no agent, so the tap does nothing.
                if (item != null && item.getAgent_id() != 0) {
                    FangDetailUtil.jumpAgent(this, item.getTruename(), item.getShopname(), item.getMobile(), item.getAgent_img(), item.getAgent_id());
                }
                break;
            case R.id.see_all:
                Intent intent1 = new Intent(this, EvaluateActivity.class);
                intent1.putExtra("dpf", dpf);
                // Position 0 opens the evaluation screen at the first entry.
                intent1.putExtra("position", 0);
                intent1.putExtra("houseid", id);
                startActivity(intent1);
                break;
            case R.id.layout_wc:
                if (item != null) {
                    // Builds the contact dialog from the agent's image, weixin id, name and
                    // region, with a download listener keyed on the same weixin id.
                    View view1 = KeyQrCodeDialogView.wcDialog(this, this, item.getAgent_img(), item.getWeixin(), item.getTruename(), FangUtil.getRegion(item.getAgent_city_name(), item.getAgent_area_name()), new DownloadListener(this, item.getWeixin()));
                    new MaterialDialog.Builder(this).customView(view1, false).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Same as "see all", but opens at the tapped evaluation's position.
        Intent intent1 = new Intent(this, EvaluateActivity.class);
        intent1.putExtra("dpf", dpf);
        intent1.putExtra("position", position);
        intent1.putExtra("houseid", id);
        startActivity(intent1);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On any action other than ACTION_UP (down, move, cancel), the scroll view is told not to
        // intercept, so the touched view keeps the gesture. Lifting the finger gives control back
        // to the scroll view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 允许父类的控件获取事件
            scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            // 禁止父类的控件获取事件
            scrollView.requestDisallowInterceptTouchEvent(true);
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The vertical offset y drives the transparency of the toolbar, back icon and share icon.
        StatusBar.changeAlpha(this, toolbar, imgBack, y, imgShare);
    }

    private class MyStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            // Code 200 means success. CODE_UNLOGIN is passed over silently, and any other code
            // shows the server message.
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                // The data field is cast to a JSONObject and then re-parsed into the listing
                // record.
                JSONObject jsonObject = (JSONObject) baseRes.getData();
                item = JSON.parseObject(jsonObject.toJSONString(), BuildRentDetailRealm.class);

                // Reveals the sections that stay hidden until the record has loaded.
                showView();

                lat = item.getLat();
                lng = item.getLng();
                mapTitle = item.getEstate_name();
                mapSubTitle = item.getAddress();
                // Places the marker at the listing's coordinates; the same values are kept in lat
                // and lng for the map screen.
                BaiduMapUtil.setMark(mBaiduMap, item.getLat(), item.getLng());

                // Builds the image list from the record's file field and pushes it into the
                // banner, replacing whatever it showed before.
                images = FangDetailUtil.getImages(item.getFile());
                banner.update(images);

                rentPay.setText(item.getRental_pay());
                zx.setText(item.getZhuangxiu());
                xq.setText(item.getEstate_name());
                tvAddr.setText(item.getAddress());

                trueName = item.getTruename();
                mobile = item.getMobile();

                // The agent card, bottom bar and evaluations appear only when agent_id is nonzero
                // and the agent name is not empty; otherwise a short toast says the listing is no
                // longer available.
                if (item.getAgent_id() != 0 && !trueName.equals("")) {
                    name.setText(item.getTruename());
                    FangDetailUtil.addImg(BuildRentDetailActivity.this, item.getAgent_img(), imgAvatar);
                    // Overwrites the region shown in the header, which came from the intent, with
                    // the agent's city and area.
                    tvRegion.setText(FangDetailUtil.getRegion(item.getAgent_city_name(), item.getAgent_area_name()));
                    tvShop.setText(item.getShopname());
                    layoutBottom.setVisibility(View.VISIBLE);
                    layoutAgent.setVisibility(View.VISIBLE);
                    dpf = item.getDpf();

                    // Requests the first page of evaluations at three per page for this listing.
                    Map<String, Object> map = new HashMap<>();
                    map.put("page_no", 1);
                    map.put("page_num", 3);
                    map.put("houseid", id);
                    KeyListUtil.get(BuildRentDetailActivity.this, "/v1/evaluate", map, new UserComStringCallBack());
                } else {
                    ToastUtil.showShortToast(BuildRentDetailActivity.this, "该房源已下架");
                }

                enlistCount.setText(String.valueOf(item.getEnlist_count()));
                collectionCount.setText(String.valueOf(item.getCollection_count()));
                hits.setText(String.valueOf(item.getHits()));

                zxms.setText(item.getZxms());
                zbpt.setText(item.getMatching());
                jtcx.setText(item.getJtcx());
                hxmd.setText(item.getTese());

                // An is_collection value of 1 means the listing is already a favourite; any other
                // value shows the unfilled icon.
                if (item.getIs_collection() == 1) {
                    //已收藏
                    booFav = true;
                    imgFav.setImageResource(R.mipmap.fav_b);
                } else {
                    booFav = false;
                    imgFav.setImageResource(R.mipmap.fav_a);
                }
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(BuildRentDetailActivity.this, baseRes.getMessage());
            }
        }
    }

    private class FavStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // Network failures only show a favourite-error toast and leave booFav unchanged.
            ToastUtil.showFavError(BuildRentDetailActivity.this);
        }

        @Override
        public void onSuccess(Response<String> response) {
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                ToastUtil.showShortToast(BuildRentDetailActivity.this, baseRes.getMessage());
                // Flips the local state instead of reading it back from the server, so the icon
                // stays right only if each successful request toggles the favourite.
                if (booFav) {
                    booFav = false;
                    imgFav.setImageResource(R.mipmap.fav_a);
                } else {
                    booFav = true;
                    imgFav.setImageResource(R.mipmap.fav_b);
                }
            } else {
                ToastUtil.showCenterShortToast(BuildRentDetailActivity.this, baseRes.getMessage());
            }
        }
    }

    private class UserComStringCallBack extends StringCallback {

        @Override
        public void onError(Response<String> response) {
            // Evaluation load failures are passed to the base class only, so the comment section
            // simply stays hidden.
            super.onError(response);
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                JSONObject jsonObject1 = (JSONObject) baseRes.getData();
                UserComResData userComResData = JSON.parseObject(jsonObject1.toJSONString(), UserComResData.class);
                // With zero rows the comment section stays hidden; otherwise it is shown and the
                // adapter's data is replaced.
                if (userComResData.getRows().size() != 0) {
                    layoutComment.setVisibility(View.VISIBLE);
                    adapter.setNewData(userComResData.getRows());
                }
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(BuildRentDetailActivity.this, baseRes.getMessage());
            }
        }
    }

    /**
     * Called only after a successful detail reply, so these sections and the share icon become
     * visible once data exists to fill them.
     */
    private void showView() {
        layoutNews.setVisibility(View.VISIBLE);
        layoutDesc.setVisibility(View.VISIBLE);
        layoutParams.setVisibility(View.VISIBLE);
        layoutMap.setVisibility(View.VISIBLE);
        imgShare.setVisibility(View.VISIBLE);
    }

}
