/*
 * Shows the full detail screen for one second-hand house listing. Header fields come from the
 * launching intent so they appear at once, then a GET by listing id fills the rest: map marker,
 * photo banner, layout, agent card, description blocks and favourite state. When the reply names
 * an agent, a second request loads up to three user comments into a horizontal list. Values kept
 * from the detail reply are later forwarded by the click handlers to the more-info, map, reserve
 * and evaluation screens, so those screens get nulls or zeros if opened before the reply arrives.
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
import com.elrivio.net.response.SecHouseDetailRes;
import com.elrivio.net.response.UserComResData;
import com.elrivio.realm.SecHouseDetailRealm;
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
 * Activity that also acts as its own scroll listener, comment-item click listener and touch
 * listener, so those callbacks share the fields below.
 */
public class SecHouseDetailActivity extends BaseActivity implements ObservableScrollView.OnScrollChangeListener, BaseQuickAdapter.OnItemClickListener, View.OnTouchListener {

    /**
     * Mirrors the favourite icon on screen: set from the server's is_collection value, then
     * flipped on each successful favourite reply.
     */
    private boolean booFav;
    /**
     * Listing id from the "id" extra, 0 when absent; used in the detail URL, favourite, comment,
     * evaluation and reserve requests.
     */
    private int id;
    private String title;
    private String img;
    private List<String> images = new ArrayList<>();
    /**
     * Share thumbnail downloaded from img; stays null until that download succeeds, and the share
     * dialog receives whatever value it holds at tap time.
     */
    private Bitmap bitmap;
    private String create_time;
    /**
     * Values from the launching intent, reused when opening the reserve screen.
     */
    private String total_price, fang_type, intentArea, addr, marks;
    /**
     * Filled by setMoreData from the detail reply and forwarded to the more-info screen; null
     * until the reply is handled.
     */
    private String niandai, chewei, lhl, estate_name;
    private String dpf;
    private boolean isLogin;
    private String intentPrice;
    /**
     * Last parsed listing detail; null until a successful reply, which is why the agent click
     * checks it first.
     */
    private SecHouseDetailRealm item;
    private BaseQuickAdapter adapter;
    private String mobile, trueName;
    private String hadElevator, estate_type_name, second_num, csxz, chanquan, hushu, rjl, wuyefee, wygs, address;
    private BaiduMap mBaiduMap;
    /**
     * Listing coordinates, 0.0 until the detail reply sets them; map taps forward whatever is
     * stored.
     */
    private double lat, lng;
    private String isDujia;
    private String mapTitle;
    private String mapSubTitle;
    /**
     * Backing list handed to the comment adapter at creation; replaced wholesale by setNewData
     * when comments load.
     */
    private List<UserComEntity> userComEntities = new ArrayList<>();

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.btn_more)
    TextView btnMore;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.hx)
    TextView hx;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.xq)
    TextView xq;

    @BindView(R.id.zx)
    TextView zx;
    @BindView(R.id.hits)
    TextView hits;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.enlist_count)
    TextView enlistCount;
    @BindView(R.id.collection_count)
    TextView collectionCount;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_elevator)
    TextView tvElevator;

    @BindView(R.id.img_avatar)
    RoundedImageView imgAvatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.img_fav)
    ImageView imgFav;
    @BindView(R.id.layout_mark)
    FlexboxLayout layoutMark;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.layout_fav)
    LinearLayout layoutFav;
    @BindView(R.id.tell)
    TextView tell;

    @BindView(R.id.zxms)
    TextView zxms;
    @BindView(R.id.xqjs)
    TextView xqjs;
    @BindView(R.id.hxmd)
    TextView hxmd;
    @BindView(R.id.jtcx)
    TextView jtcx;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.zbpt)
    TextView zbpt;

    @BindView(R.id.desc_xqjs)
    TextView tvDescXqjs;
    @BindView(R.id.desc_hxmd)
    TextView tvDescHxmd;
    @BindView(R.id.desc_jtcx)
    TextView tvDescJtcx;
    @BindView(R.id.desc_zxms)
    TextView tvDescZxms;
    @BindView(R.id.desc_reason)
    TextView tvDescReason;
    @BindView(R.id.desc_zbpt)
    TextView tvDescZbpt;

    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layout_desc)
    RelativeLayout layoutDesc;
    @BindView(R.id.layout_agent)
    RelativeLayout layoutAgent;

    @BindView(R.id.layout_news)
    LinearLayout layoutNews;
    @BindView(R.id.layout_params)
    RelativeLayout layoutParams;
    @BindView(R.id.layout_map)
    LinearLayout layoutMap;
    @BindView(R.id.recyclerViewComm)
    RecyclerView recyclerViewComm;
    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sec_house_detail);
        // Binding must come before any use of the annotated views below, or they are still null.
        ButterKnife.bind(this);

        // With a transparent status bar the content draws under it, so the toolbar is pushed down
        // by the bar's height to stay below it.
        ImmersionBar.with(this).transparentStatusBar().init();

        toolbar.setTitle("二手房详情");
        int statusBarHeight = StatusBar.getHeight(this);
        toolbar.setTranslationY(statusBarHeight);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SecHouseDetailActivity.this.finish();
            }
        });

        // Login state is read once here and reused by every favourite tap while this screen lives.
        isLogin = PrefUtils.getBoolean(this, "user_login", false);
        // Must run before the request at the end of onCreate, because it sets id; the URL would
        // otherwise be built with 0.
        initTitle();
        initRecyclerView();
        scrollView.setScrollViewListener(this);

        mBaiduMap = mapView.getMap();

        // Both a plain map tap and a point-of-interest tap open the same full map screen with the
        // stored coordinates and titles.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent(SecHouseDetailActivity.this, BaiduMapActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("title", mapTitle);
                intent.putExtra("sub_title", mapSubTitle);
                startActivity(intent);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                Intent intent = new Intent(SecHouseDetailActivity.this, BaiduMapActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("title", mapTitle);
                intent.putExtra("sub_title", mapSubTitle);
                startActivity(intent);
            }
        });

        // Loads the listing detail by id; MyStringCallBack handles the reply on success or error.
        OkGoUtil.get(this, "/v1/secondHouse/" + id).execute(new MyStringCallBack());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs the activity's lifecycle events forwarded to it.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is torn down before the superclass finishes destroying the activity.
        mapView.onDestroy();
        super.onDestroy();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Comments scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewComm.setLayoutManager(linearLayoutManager);
        adapter = new UserComAdapter(R.layout.item_user_com, userComEntities);
        adapter.setOnItemClickListener(this);
        recyclerViewComm.setAdapter(adapter);
    }

    private void initTitle() {
        Intent intent = getIntent();
        // Intent extras let the header render before any network reply; later the detail reply
        // overwrites some of them, such as the layout text.
        id = intent.getIntExtra("id", 0);
        title = intent.getStringExtra("title");
        fang_type = intent.getStringExtra("fang_type");
        intentArea = intent.getStringExtra("area");
        addr = intent.getStringExtra("addr");
        total_price = intent.getStringExtra("total_price");
        intentPrice = intent.getStringExtra("price");
        marks = intent.getStringExtra("marks");
        img = intent.getStringExtra("img");
        isDujia = intent.getStringExtra("isdujia");

        // Fetches the listing image as a bitmap only for sharing; only success is handled, so a
        // failed download leaves bitmap null.
        OkGo.get(img).execute(new BitmapCallback() {
            @Override
            public void onSuccess(Response<Bitmap> response) {
                LogUtil.e("tag", "分享图片下载成功");
                bitmap = response.body();
            }
        });

        tvTitle.setText(title);
        hx.setText(fang_type);
        totalPrice.setText(total_price);
        price.setText(intentPrice);
        xq.setText(addr);

        area.setText(intentArea);

        // Builds the tag chips from the marks string and the isdujia flag.
        FangDetailUtil.addMark(this, marks, layoutMark, isDujia);

        BannerUtil.initDetail(banner);
        banner.setOnBannerListener(new OnBannerListener() {
            // The image list is empty until the detail reply fills it, so taps before then do
            // nothing instead of opening an empty preview.
            @Override
            public void OnBannerClick(int position) {
                if (images.size() == 0)
                    return;

                ImagePreviewUtil.init(SecHouseDetailActivity.this, position, images);
            }
        });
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

    @Override
    public void onScrollChanged(ObservableScrollView view, int x, int y, int oldx, int oldy) {
        // The scroll offset y drives StatusBar.changeAlpha for the toolbar, back and share
        // buttons, so their look changes as the page scrolls.
        StatusBar.changeAlpha(this, toolbar, imgBack, y, imgShare);
    }

    @OnClick({R.id.btn_more, R.id.layout_fav, R.id.img_share, R.id.layout_wc, R.id.tell, R.id.layout_agent, R.id.see_all, R.id.tv_reserve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_more:
                // Forwards the fields stored by setMoreData; before the detail reply arrives they
                // are all null.
                Intent intent = new Intent(this, SecHouseDetailMoreActivity.class);
                intent.putExtra("estate_name", estate_name);
                intent.putExtra("second_num", second_num);
                intent.putExtra("chewei", chewei);
                intent.putExtra("lhl", lhl);
                intent.putExtra("niandai", niandai);
                intent.putExtra("hadElevator", hadElevator);
                intent.putExtra("estate_type_name", estate_type_name);
                intent.putExtra("csxz", csxz);
                intent.putExtra("chanquan", chanquan);
                intent.putExtra("create_time", create_time);
                intent.putExtra("hushu", hushu);
                intent.putExtra("rjl", rjl);
                intent.putExtra("wuyefee", wuyefee);
                intent.putExtra("wygs", wygs);
                intent.putExtra("address", address);
                startActivity(intent);
                break;
            case R.id.layout_fav:
                // Sends the favourite request with the login state read at creation;
                // FavStringCallBack updates the icon only on a 200 reply.
                FangDetailUtil.fav(this, isLogin, id, FangTypeEntity.SEC_HOUSE, new FavStringCallBack());
                break;
            case R.id.img_share:
                DialogPlusUtil.bottomShareDialog(this, MyApplication.IWX_API, title, id, bitmap, img, FangTypeEntity.SEC_HOUSE);
                break;
            case R.id.layout_wc:
                // Builds the contact dialog from the loaded detail's agent image, contact id, name
                // and region, plus a download listener for that contact id.
                View wcDialogView = KeyQrCodeDialogView.wcDialog(this, this, item.getAgent_img(), item.getWeixin(), item.getTruename(), FangUtil.getRegion(item.getAgent_city_name(), item.getAgent_area_name()), new DownloadListener(this, item.getWeixin()));
                new MaterialDialog.Builder(this)
                        .customView(wcDialogView, false)
                        .show();
                break;
            case R.id.tell:
                FangDetailUtil.tel(this, trueName, mobile);
                break;
            case R.id.layout_agent:
                // Agent screen opens only once the detail is loaded and names an agent; id 0 means
                // none.
                if (item != null && item.getAgent_id() != 0) {
                    FangDetailUtil.jumpAgent(this, item.getTruename(), item.getShopname(), item.getMobile(), item.getAgent_img(), item.getAgent_id());
                }
                break;
            case R.id.see_all:
                // Opens evaluations at position 0, whereas tapping a comment opens them at that
                // comment's position.
                Intent intent2 = new Intent(this, EvaluateActivity.class);
                intent2.putExtra("dpf", dpf);
                intent2.putExtra("position", 0);
                intent2.putExtra("houseid", id);
                startActivity(intent2);
                break;
            case R.id.tv_reserve:
                Intent intent1 = new Intent(this, ReserveActivity.class);
                FangDetailUtil.putExtra(intent1, FangTypeEntity.SEC_HOUSE, id, title, marks, img);
                intent1.putExtra("fang_type", fang_type);
                // Area gets a separator prefix for the reserve screen, so "89" is sent as " | 89".
                intent1.putExtra("area", " | " + intentArea);
                intent1.putExtra("addr", addr);
                intent1.putExtra("total_price", total_price);
                intent1.putExtra("price", intentPrice);
                intent1.putExtra("isdujia", isDujia);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Copies detail fields into the strings the more-info screen needs; numeric values pass
     * through String.valueOf, so second_num 3 becomes "3".
     */
    private void setMoreData(SecHouseDetailRealm secHouseDetailRealm) {
        estate_name = secHouseDetailRealm.getEstate_name();
        second_num = String.valueOf(secHouseDetailRealm.getSecond_num());
        chewei = secHouseDetailRealm.getChewei();
        lhl = secHouseDetailRealm.getLhl();
        niandai = String.valueOf(secHouseDetailRealm.getNiandai());
        hadElevator = secHouseDetailRealm.getElevator();
        estate_type_name = secHouseDetailRealm.getEstate_type_name();
        csxz = secHouseDetailRealm.getCsxz();
        chanquan = secHouseDetailRealm.getChanquan();
        create_time = String.valueOf(secHouseDetailRealm.getCreate_time());
        hushu = secHouseDetailRealm.getHushu();
        rjl = String.valueOf(secHouseDetailRealm.getRjl());
        wuyefee = secHouseDetailRealm.getWuyefee();
        wygs = secHouseDetailRealm.getWygs();
        address = secHouseDetailRealm.getAddress();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, EvaluateActivity.class);
        intent.putExtra("dpf", dpf);
        intent.putExtra("position", position);
        intent.putExtra("houseid", id);
        startActivity(intent);
    }

    /**
     * Handles the listing detail reply; errors only show a generic error toast and leave the
     * screen as it is.
     */
    private class MyStringCallBack extends StringCallback {

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showError(SecHouseDetailActivity.this);
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            // Reply body is parsed into SecHouseDetailRes; code 200 means success, any other code
            // closes the screen.
            SecHouseDetailRes res = JSON.parseObject(response.body(), SecHouseDetailRes.class);
            if (res.getCode() == 200) {
                // Sections are shown before the null check, so a 200 reply with no data still
                // reveals them, just unfilled.
                showView();
                item = res.getData();

                if (item != null) {
                    setMoreData(item);

                    lat = item.getLat();
                    lng = item.getLng();

                    mapTitle = item.getEstate_name();
                    mapSubTitle = item.getAddress();

                    // Drops a marker at the listing's coordinates on the embedded map.
                    BaiduMapUtil.setMark(mBaiduMap, item.getLat(), item.getLng());

                    // Replaces the image list used by banner taps and refreshes the banner with
                    // it.
                    images = FangDetailUtil.getImages(item.getFile());
                    banner.update(images);

                    zx.setText(item.getZhuangxiu());
                    int room = item.getRoom();
                    int ting = item.getTing();
                    int wei = item.getWei();
                    int chu = item.getChu();
                    int yang = item.getYang();
                    // Layout text is rebuilt from the room, hall, bath, kitchen and balcony
                    // counts, overwriting the value taken from the intent.
                    String fangType = FangDetailUtil.calFangType(room, ting, wei, chu, yang);
                    hx.setText(fangType);

                    // 设备
                    if (item.getElevator().equals("")) {
                        tvElevator.setText("暂无信息");
                    } else
                        tvElevator.setText(item.getElevator());

                    // 经纪人
                    trueName = item.getTruename();
                    mobile = item.getMobile();
                    // An agent counts as present only with a nonzero id and a non-empty name; then
                    // the agent card and bottom bar are shown and comments are requested.
                    // Otherwise a short toast appears and comments are never requested.
                    if (item.getAgent_id() != 0 && !trueName.equals("")) {
                        name.setText(item.getTruename());
                        FangDetailUtil.addImg(SecHouseDetailActivity.this, item.getAgent_img(), imgAvatar);
                        tvRegion.setText(FangDetailUtil.getRegion(item.getAgent_city_name(), item.getAgent_area_name()));
                        tvShop.setText(item.getShopname());
                        layoutAgent.setVisibility(View.VISIBLE);
                        layoutBottom.setVisibility(View.VISIBLE);

                        // Kept for the evaluation screens opened by see-all or a comment tap.
                        dpf = item.getDpf();
                        Map<String, Object> params = new HashMap<>();
                        // Requests page 1 with page_num 3, so at most the first three comments for
                        // this listing.
                        params.put("page_no", 1);
                        params.put("page_num", 3);
                        params.put("houseid", id);
                        KeyListUtil.get(SecHouseDetailActivity.this, "/v1/evaluate", params, new UserComStringCallBack());
                    } else {
                        ToastUtil.showShortToast(SecHouseDetailActivity.this, "该房源已下架");
                    }

                    enlistCount.setText(String.valueOf(item.getEnlist_count()));
                    collectionCount.setText(String.valueOf(item.getCollection_count()));
                    hits.setText(String.valueOf(item.getHits()));

                    // desc
                    TextViewUtil.setFangDesc(tvDescZxms, zxms, item.getZxms());
                    TextViewUtil.setFangDesc(tvDescJtcx, jtcx, item.getJtcx());
                    TextViewUtil.setFangDesc(tvDescHxmd, hxmd, item.getTese());
                    TextViewUtil.setFangDesc(tvDescZbpt, zbpt, item.getMatching());
                    TextViewUtil.setFangDesc(tvDescXqjs, xqjs, item.getResidentialareas());
                    TextViewUtil.setFangDesc(tvDescReason, reason, item.getDetailssales());

                    // user relation
                    if (item.getIs_collection() == 1) {
                        booFav = true;
                        imgFav.setImageResource(R.mipmap.fav_b);
                    } else {
                        booFav = false;
                        imgFav.setImageResource(R.mipmap.fav_a);
                    }
                }
            } else {
                // A non-200 detail reply shows the server message and closes the screen.
                ToastUtil.showCenterShortToast(SecHouseDetailActivity.this, res.getMessage());
                finish();
            }
        }
    }

    /**
     * Handles the favourite toggle reply; network errors only show the favourite error toast and
     * leave the icon unchanged.
     */
    private class FavStringCallBack extends StringCallback {

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showFavError(SecHouseDetailActivity.this);
        }

        @Override
        public void onSuccess(Response<String> response) {
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                ToastUtil.showShortToast(SecHouseDetailActivity.this, res.getMessage());

                // The reply is not read for the new state; the icon flips from booFav, so it stays
                // right only while booFav matches the server.
                if (booFav) {
                    booFav = false;
                    imgFav.setImageResource(R.mipmap.fav_a);
                } else {
                    booFav = true;
                    imgFav.setImageResource(R.mipmap.fav_b);
                }
            } else {
                // A non-200 reply to the favourite request only shows the server message and
                // keeps the detail screen open.
                ToastUtil.showCenterShortToast(SecHouseDetailActivity.this, res.getMessage());
            }
        }
    }

    /**
     * Handles the comment list reply; network errors are passed to the superclass and nothing is
     * shown.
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
            if (res.getCode() == 200) {
                // The generic data field is turned back into JSON text and parsed again to get the
                // typed comment rows.
                UserComResData resData = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), UserComResData.class);

                // The comment section is made visible only when at least one row came back; an
                // empty page leaves it as it was.
                if (resData.getRows().size() != 0) {
                    layoutComment.setVisibility(View.VISIBLE);
                    adapter.setNewData(resData.getRows());
                }
            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(SecHouseDetailActivity.this, res.getMessage());
            }
        }
    }

    /**
     * Makes the news, description, parameter and map sections plus the more and share buttons
     * visible; called once per successful detail reply.
     */
    private void showView() {
        layoutNews.setVisibility(View.VISIBLE);
        layoutDesc.setVisibility(View.VISIBLE);
        btnMore.setVisibility(View.VISIBLE);
        layoutParams.setVisibility(View.VISIBLE);
        layoutMap.setVisibility(View.VISIBLE);
        imgShare.setVisibility(View.VISIBLE);
    }
}
