/*
 * Shows the detail screen for one property. onCreate reads the property id and share data from the
 * launching Intent, sets up the list adapters, and requests the main record. The success handler
 * for that record fills the header, map, tags, on-site staff, linkage contacts, nearby properties
 * and commission plan. It then starts three follow-up requests, for the photo gallery, the first
 * page of news and the floor plans. Each section stays hidden until its own callback receives a
 * non-empty list, and the banner, map and list click handlers read the state those callbacks have
 * filled.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.bean.TabNum;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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
import com.elrivio.entity.Constant;
import com.elrivio.entity.FangTypeEntity;
import com.elrivio.entity.ImageEntity;
import com.elrivio.entity.JiangLaiFangTypeEntity;
import com.elrivio.entity.LinkageInfoEntity;
import com.elrivio.entity.NewHouseEntity;
import com.elrivio.entity.PropNewsEntity;
import com.elrivio.entity.ReportSelectPropEntity;
import com.elrivio.entity.ServiceInfoEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.JiangLaiFangTypeResData;
import com.elrivio.net.response.NewHouseDetailResData;
import com.elrivio.net.response.PropNewsResData;
import com.elrivio.ui.adapter.BottomListAdapter;
import com.elrivio.ui.adapter.CommissionAdapter;
import com.elrivio.ui.adapter.FangTypeAdapter;
import com.elrivio.ui.adapter.JiangLaiNewHouseAdapter;
import com.elrivio.ui.adapter.LinkageInfoAdapter;
import com.elrivio.ui.adapter.PropNewsAdapter;
import com.elrivio.ui.adapter.ServiceInfoAdapter;
import com.elrivio.util.BaiduMapUtil;
import com.elrivio.util.BannerUtil;
import com.elrivio.util.DialogPlusUtil;
import com.elrivio.util.FangDetailUtil;
import com.elrivio.util.ImagePreviewUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.StringUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.MyLinearLayoutManager;
import com.elrivio.view.ObservableScrollView;
import com.elrivio.view.StatusBar;
import com.elrivio.view.TextViewMark;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//将来楼盘界面
public class JiangLaiNewHouseDetailActivity extends BaseActivity implements ObservableScrollView.OnScrollChangeListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_follow)
    ImageView imgFollow;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.layout_mark)
    FlexboxLayout layoutMark;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_hand_over)
    TextView tvHandOver;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_protect_time)
    TextView tvProtectTime;
    @BindView(R.id.rv_fang_type)
    RecyclerView rvFangType;
    @BindView(R.id.tv_fang_type)
    TextView tvFangType;
    @BindView(R.id.rv_prop_news)
    RecyclerView rvPropNews;
    @BindView(R.id.tv_prop_news)
    TextView tvPropNews;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.line8)
    View line8;
    @BindView(R.id.line9)
    View line9;
    @BindView(R.id.line10)
    View line10;
    @BindView(R.id.line11)
    View line11;
    @BindView(R.id.line12)
    View line12;
    @BindView(R.id.line13)
    View line13;
    @BindView(R.id.line21)
    View line21;
    @BindView(R.id.line31)
    View line31;
    @BindView(R.id.line20)
    View line20;
    @BindView(R.id.mark21)
    TextView mark21;
    @BindView(R.id.mark31)
    TextView mark31;
    @BindView(R.id.mark16)
    TextView mark16;
    @BindView(R.id.mark18)
    TextView mark18;
    @BindView(R.id.mark19)
    TextView mark19;
    @BindView(R.id.mark20)
    TextView mark20;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_props_type)
    TextView tvPropsType;
    @BindView(R.id.tv_decora)
    TextView tvDecora;
    @BindView(R.id.tv_developer)
    TextView tvDeveloper;
    @BindView(R.id.tv_tcw)
    TextView tvTcw;
    @BindView(R.id.tv_rjl)
    TextView tvRjl;
    @BindView(R.id.layout_hiden)
    RelativeLayout layoutHiden;
    @BindView(R.id.layout_btn)
    LinearLayout layoutBtn;
    @BindView(R.id.layout_expand)
    TextView layoutExpand;
    @BindView(R.id.tv_license)
    TextView tvLicense;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.img_right_prop_news)
    ImageView imgRightPropNews;
    @BindView(R.id.rv_prop)
    RecyclerView rvProp;
    @BindView(R.id.line7)
    View line7;
    @BindView(R.id.line40)
    View line40;
    @BindView(R.id.line41)
    View line41;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.commission_layout_mark)
    FlexboxLayout commisionLayoutMark;
    @BindView(R.id.rv_commission)
    RecyclerView rvCommission;
    @BindView(R.id.commission_layout)
    LinearLayout commissionLayout;
    @BindView(R.id.rv_service_info)
    RecyclerView rvServiceInfo;
    @BindView(R.id.layout_service_expand)
    TextView layoutServiceExpand;
    @BindView(R.id.rv_linkage_info)
    RecyclerView rvLinkageInfo;
    @BindView(R.id.layout_linkage_expand)
    TextView layoutLinkageExpand;

    /**
     * Banner URLs. The detail callback replaces this list with the one FangDetailUtil builds from
     * the record's files, and the same list is handed to banner.update.
     */
    private List<String> images = new ArrayList<>();

    /**
     * Follow state behind the star icon. setFollowImg flips it on every call, so the detail
     * callback sets the opposite of the wanted state just before calling it.
     */
    private boolean booFollow;

    private boolean isShow;//是否展开

    /**
     * Read once in onCreate and only checked by the follow button. The detail callback rereads the
     * preference itself, so a login made elsewhere reaches the report button but not this copy
     * until the activity is recreated.
     */
    private boolean isLogin;//是否登录

    /**
     * Defaults to 0 when the extra is missing. Every request URL and the report entity are built
     * from this id.
     */
    private int houseId;

    private BaseQuickAdapter adapterPropNews;

    private List<PropNewsEntity> propNewsEntities = new ArrayList<>();//楼盘动态数据
    private List<NewHouseEntity> newHouseEntities = new ArrayList<>();//附近楼盘数据
    private List<JiangLaiFangTypeEntity> fangTypeEntities = new ArrayList<>();//相关房型数据
    private BaseQuickAdapter adapterProp;
    private BaseQuickAdapter adapterFangType;
    /**
     * Last vertical scroll offset. The toolbar fade uses it, and setFollowImg compares it against
     * 300 to choose between the white and the black icon.
     */
    private int scrollY;

    private String title;
    private String reportRule;
    private DialogPlus dialogPlus;
    /**
     * Share thumbnail. It stays null until the download started in initIntent succeeds, and the
     * share dialog receives whatever value it holds at click time.
     */
    private Bitmap bitmap;
    private String img;
    /**
     * Passed unchanged to FangDetailUtil.addMark with the tag list. It is null when the launching
     * Intent has no "isdujia" extra.
     */
    private String isDujia;
    /**
     * Overwritten on every floor-plan click, so it only ever carries the intro of the plan most
     * recently tapped.
     */
    private String unitIntro;


    /**
     * List the service adapter actually displays. It holds either just the first entry of
     * serviceInfoEntities or all of them, so it is always a prefix of that list.
     */
    private List<ServiceInfoEntity> serviceInfoTempEntities = new ArrayList<>();
    private List<ServiceInfoEntity> serviceInfoEntities = new ArrayList<>();
    private BaseQuickAdapter adapterServicInfo;
    private boolean isServiceShowAll;//驻场客服是否全部展开
    private List<LinkageInfoEntity> linkageInfoEntities = new ArrayList<>();
    /**
     * Displayed subset of linkageInfoEntities, kept as a prefix in the same way as the service
     * lists.
     */
    private List<LinkageInfoEntity> linkageInfoTempEntities = new ArrayList<>();
    private BaseQuickAdapter adapterLinkageInfo;
    private boolean isLinkageShowAll;//联动关系是否全部展开
    private BaiduMap mBaiduMap;
    private List<String> commissionEntities = new ArrayList<>();
    private BaseQuickAdapter adapterCommission;
    /**
     * Copied from the detail record in setData, and read by both map tap handlers when they open
     * the full map screen.
     */
    private double lat;
    private double lng;
    private String mapTitle;
    private String mapSubTitle;
    /**
     * One TabNum per photo category, in server order. allImages holds every category's files
     * flattened in that same order, and the banner click relies on this ordering to find offsets.
     */
    private List<TabNum> tabNums = new ArrayList<>();
    private List<String> allImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiang_lai_new_house_detail);
        ButterKnife.bind(this);
        // Cached login flag. Only the follow button reads this copy.
        isLogin = PrefUtils.getBoolean(this, "user_login", false);
        // Must run before initData, because the request URL is built from houseId, which
        // initIntent fills.
        initIntent();
        BannerUtil.initDetail(banner);
        initStatusToolBar();
        // Adapters must exist before initData, since the response callbacks call setNewData and
        // notify on them.
        initRecyclerView();
        scrollView.setScrollViewListener(this);
        initData();
        // Opens the full-screen gallery. The banner position is used as a category index, and the
        // start offset is the sum of the totals of all earlier categories. Example: totals [3, 5,
        // 2] and position 2 give 3 + 5 = 8, and category 2 is marked checked. If the position is
        // past the last category, the loop adds every total and marks none.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The gallery arrives through a separate request after the detail record, so until
                // then a tap does nothing.
                if (allImages.size()==0)return;
                int indexSumTotal=0;
                // Clears the flags left by any earlier tap so that only one category ends up
                // checked.
                for (TabNum t : tabNums) t.setCheck(false);
                for (int tabIndex=0;tabIndex<tabNums.size();tabIndex++){
                    TabNum tabNum=tabNums.get(tabIndex);
                    if (tabIndex==position) {
                        tabNum.setCheck(true);
                        tabNums.set(tabIndex, tabNum);
                        break;
                    }
                    indexSumTotal=indexSumTotal+tabNums.get(tabIndex).getTotal();
                }
                ImagePreviewUtil.init(JiangLaiNewHouseDetailActivity.this, indexSumTotal, allImages, tabNums);
            }
        });
        // setData draws the marker on mBaiduMap, which is assigned here. The detail response that
        // triggers setData arrives through an asynchronous callback.
        mBaiduMap = mapView.getMap();
        // A tap on empty map and a tap on a point of interest both open the same map screen, using
        // the coordinates and titles stored by setData.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent(JiangLaiNewHouseDetailActivity.this, BaiduMapActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("title", mapTitle);
                intent.putExtra("sub_title", mapSubTitle);
                startActivity(intent);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                Intent intent = new Intent(JiangLaiNewHouseDetailActivity.this, BaiduMapActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("title", mapTitle);
                intent.putExtra("sub_title", mapSubTitle);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity lifecycle to the map view. onPause and onDestroy below do the
        // same.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the superclass call, so the map is released while the
        // activity is still alive.
        mapView.onDestroy();
        super.onDestroy();
    }

    private void initIntent() {
        Intent intent = getIntent();
        // Missing ids become 0, which is still sent to the server as "/v1/house/0".
        houseId = intent.getIntExtra("house_id", 0);
        title = intent.getStringExtra("title");
        reportRule = intent.getStringExtra("report_rule");
        img = intent.getStringExtra("img");
        isDujia = intent.getStringExtra("isdujia");
        // Downloads the share thumbnail in the background. Only success is handled, so on failure
        // bitmap stays null.
        OkGo.<Bitmap>get(img).execute(new BitmapCallback() {
            @Override
            public void onSuccess(Response<Bitmap> response) {
                LogUtil.e("tag", "分享图片下载成功");
                bitmap = response.body();
            }
        });
    }

    private void initStatusToolBar() {
        // Makes the status bar transparent so the banner can draw under it.
        ImmersionBar.with(this).transparentStatusBar().init();
        toolbar.setTitle("楼盘详情");
        // Shifts the toolbar down by the status bar height so it sits below the transparent bar,
        // not under it.
        toolbar.setTranslationY(StatusBar.getHeight(this));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //初始化
    private void initRecyclerView() {
        //驻场客服
        rvServiceInfo.setLayoutManager(new MyLinearLayoutManager(this));
        // The adapter keeps a reference to serviceInfoTempEntities. setServiceInfoShow edits that
        // same list in place and then calls notifyDataSetChanged.
        adapterServicInfo = new ServiceInfoAdapter(R.layout.item_service_info, serviceInfoTempEntities);
        rvServiceInfo.setAdapter(adapterServicInfo);
        adapterServicInfo.setOnItemChildClickListener(this);
        adapterServicInfo.setOnItemClickListener(this);
        //联动关系
        rvLinkageInfo.setLayoutManager(new MyLinearLayoutManager(this));
        // Linkage contacts reuse the service item layout. Child clicks and item clicks both route
        // to this activity's shared handlers, which tell the adapters apart by identity.
        adapterLinkageInfo = new LinkageInfoAdapter(R.layout.item_service_info, linkageInfoTempEntities);
        rvLinkageInfo.setAdapter(adapterLinkageInfo);
        adapterLinkageInfo.setOnItemChildClickListener(this);
        adapterLinkageInfo.setOnItemClickListener(this);
        //楼盘动态
        rvPropNews.setLayoutManager(new MyLinearLayoutManager(this));
        adapterPropNews = new PropNewsAdapter(R.layout.item_prop_news, propNewsEntities);
        rvPropNews.setAdapter(adapterPropNews);
        //附近楼盘
        rvProp.setLayoutManager(new MyLinearLayoutManager(this));
        // Nearby properties are drawn as cards of this same kind. Tapping one opens a new instance
        // of this activity.
        adapterProp = new JiangLaiNewHouseAdapter(R.layout.item_jiang_lai_new_house, newHouseEntities);
        rvProp.setAdapter(adapterProp);
        adapterProp.setOnItemClickListener(this);
        //相关房型
        LinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        // Floor plans scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平
        rvFangType.setLayoutManager(layoutManager);
        adapterFangType = new FangTypeAdapter(R.layout.item_fang_type, fangTypeEntities);
        rvFangType.setAdapter(adapterFangType);
        adapterFangType.setOnItemClickListener(this);
        //提成方案
        rvCommission.setLayoutManager(new MyLinearLayoutManager(this));
        // The commission adapter shares commissionEntities, which the detail callback appends to.
        adapterCommission = new CommissionAdapter(R.layout.item_layout_commission, commissionEntities);
        rvCommission.setAdapter(adapterCommission);
    }

    //请求详情数据
    private void initData() {
        // Main record request. Its callback starts the pictures, news and floor-plan requests, so
        // those three always start later.
        OkGoUtil.get(this, "/v1/house/" + houseId).execute(new MyStringCallBack());
    }

    //获取图片数据
    private void getNetPics() {
        // Puts the id into the path. Example: houseId 42 gives "/v1/housePic/42".
        String url = "/v1/housePic/house_id".replace("house_id", String.valueOf(houseId));
        OkGoUtil.get(this, url).execute(new ImageStringCallBack());
    }

    //获取房源动态
    private void getNetNews() {
        // Asks for page 1 with 2 rows, so the section shows at most two news items. The header
        // count comes from the server total.
        Map<String, Object> params = new HashMap<>(2);
        params.put("page_no", 1);
        params.put("page_num", 2);
        KeyListUtil.get(this, "/v1/houseDynamic/houseId".replace("houseId", String.valueOf(houseId)), params, new PropNewsStringCallBack());
    }

    //获取相关房型
    private void getNetFangType() {
        // Floor plans are fetched without paging parameters, and every returned row is added to
        // the horizontal list.
        KeyListUtil.get(this, "/v1/houseType/houseId".replace("houseId", String.valueOf(houseId)), new FangTypeStringCallBack());
    }

    /**
     * Stores the offset for setFollowImg and lets StatusBar fade the toolbar and re-tint the back,
     * share and follow icons. booFollow is passed so the follow icon keeps its state.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        scrollY = y;
        StatusBar.changeAlpha(this, toolbar, imgBack, scrollY, imgShare, imgFollow, booFollow);
    }

    @OnClick({R.id.img_follow, R.id.tv_prop_news, R.id.layout_expand, R.id.img_share, R.id.btn_report_add,
            R.id.layout_service_expand, R.id.layout_linkage_expand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_follow:
                // Uses the cached flag from onCreate. The request body is {id, type_id, type: 1},
                // and FollowStringCallBack flips the icon only when the server answers with code
                // 200.
                if (isLogin) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", houseId);
                    jsonObject.put("type_id", FangTypeEntity.NEW_HOUSE);
                    jsonObject.put("type", 1);
                    OkGoUtil.post(this, "/v1/user/attention", jsonObject.toJSONString()).execute(new FollowStringCallBack());
                } else {
                    ToastUtil.showCenterShortToast(this, "请先登录后再关注");
                }
                break;
            case R.id.img_share:
                // bitmap may still be null here if the thumbnail download has not finished or has
                // failed. The image URL is passed alongside it.
                DialogPlusUtil.bottomShareDialog(this, MyApplication.IWX_API, title, houseId, bitmap, img, FangTypeEntity.NEW_HOUSE);
                break;
            case R.id.tv_prop_news:
                Intent intent = new Intent();
                intent.putExtra("house_id", houseId);
                intent.setClass(this, PropNewsActivity.class);
                startActivity(intent);
                break;
            // Toggles the hidden details block. isShow records the state, so text, arrow and
            // visibility switch together on each tap.
            case R.id.layout_expand:
                if (isShow) {
                    //设置隐藏
                    layoutHiden.setVisibility(View.GONE);
                    layoutExpand.setText("查看更多");
                    Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.img_down);
                    layoutExpand.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    isShow = false;
                } else {
                    //设置展开
                    layoutHiden.setVisibility(View.VISIBLE);
                    layoutExpand.setText("收起");
                    Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.img_up);
                    layoutExpand.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    isShow = true;
                }
                break;
            case R.id.btn_report_add:
                jumpMyReport();
                break;
            // Switches the service list between only the first entry and all entries. The flag is
            // flipped after the list is rebuilt.
            case R.id.layout_service_expand:
                if (isServiceShowAll) {
                    layoutServiceExpand.setText("查看更多");
                    Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.img_down);
                    layoutServiceExpand.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    setServiceInfoShow(false);
                    isServiceShowAll = false;
                } else {
                    layoutServiceExpand.setText("收起");
                    Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.img_up);
                    layoutServiceExpand.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    setServiceInfoShow(true);
                    isServiceShowAll = true;
                }
                break;
            // Same toggle as the service list, applied to the linkage contacts.
            case R.id.layout_linkage_expand:
                if (isLinkageShowAll) {
                    layoutLinkageExpand.setText("查看更多");
                    Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.img_down);
                    layoutLinkageExpand.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    setLinkageInfoShow(false);
                    isLinkageShowAll = false;
                } else {
                    layoutLinkageExpand.setText("收起");
                    Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.img_up);
                    layoutLinkageExpand.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    setLinkageInfoShow(true);
                    isLinkageShowAll = true;
                }
                break;
        }
    }

    /**
     * Child clicks dial the contact. The service branch reads the displayed list, while the
     * linkage branch reads the full list. Both give the same entry, because the displayed list is
     * always a prefix of the full one.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Adapters are told apart by reference, and an adapter that matches neither branch is
        // ignored.
        if (adapter == adapterServicInfo) {
            ServiceInfoEntity entity = serviceInfoTempEntities.get(position);
            FangDetailUtil.tel(this, entity.getService_name(), entity.getService_mobile());
        } else if (adapter == adapterLinkageInfo) {
            LinkageInfoEntity entity = linkageInfoEntities.get(position);
            FangDetailUtil.tel(this, entity.getLinkage_name(), entity.getLinkage_mobile());
        }
    }

    //设置关注图片
    private void setFollowImg() {
        if (booFollow) {
            if (scrollY < 300) {
                imgFollow.setImageResource(R.drawable.ic_img_un_follow_white);
            } else {
                imgFollow.setImageResource(R.drawable.ic_img_un_follow_black);
            }
            booFollow = false;
        } else {
            if (scrollY < 300) {
                imgFollow.setImageResource(R.drawable.ic_img_follow_white);
            } else {
                imgFollow.setImageResource(R.drawable.ic_img_follow_black);
            }
            booFollow = true;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Item clicks from three adapters end up here. The prop-news and commission adapters have
        // no item listener, so they never reach this method.
        if (adapter == adapterProp) {
            LogUtil.e("tag", "点击附近楼盘");
            NewHouseEntity entity = newHouseEntities.get(position);
            // Opens a fresh instance of this screen for the nearby property. No "isdujia" extra is
            // added, so the new screen's isDujia is null.
            Intent intent = new Intent(this, JiangLaiNewHouseDetailActivity.class);
            intent.putExtra("house_id", entity.getId());
            intent.putExtra("title", entity.getTitle());
            intent.putExtra("report_time", entity.getReport_time());
            intent.putExtra("report_rule", entity.getReport_rule());
            intent.putExtra("protect_day", entity.getProtect_day());
            intent.putExtra("report_protect", entity.getReport_protect());
            intent.putExtra("img", entity.getImg());
            startActivity(intent);
        } else if (adapter == adapterFangType) {
            LogUtil.e("tag", "点击相关房型");
            // Previews only this plan's single image. The special text is attached as an intro
            // when it holds real content.
            JiangLaiFangTypeEntity entity = fangTypeEntities.get(position);
            List<String> images=new ArrayList<>();
            images.add(entity.getImg());
            String special = entity.getSpecial();
            // unitIntro is only set when the text is non-blank and not the "暂无信息"
            // placeholder. Otherwise it is null.
            unitIntro = null;
            if (!StringUtil.isBlank(special) && !special.equals("暂无信息")) {
                unitIntro = special;
            }
            // Start index 0, since the list holds exactly one image.
            ImagePreviewUtil.init(JiangLaiNewHouseDetailActivity.this, 0, images, unitIntro);
        } else if (adapter == adapterServicInfo) {
            LogUtil.e("tag", "点击驻场客服");
            // Reads the full list at the tapped position. This matches the displayed row, because
            // the displayed list is a prefix of the full one.
            ServiceInfoEntity entity = serviceInfoEntities.get(position);
            Intent intent = new Intent(this, ResidentCustDetailActivity.class);
            intent.putExtra("id", entity.getService_id());
            intent.putExtra("name", entity.getService_name());
            intent.putExtra("mobile", entity.getService_mobile());
            intent.putExtra("avatar", entity.getService_avatar());
            startActivity(intent);
        }

    }

    /**
     * Rebuilds the displayed list from the full one. With isShow true it copies every entry, and
     * with false it copies only the first. Example: 3 entries give 3 rows or 1 row.
     */
    private void setServiceInfoShow(boolean isShow) {
        // With no data it returns before clearing, so the displayed list and the adapter stay
        // untouched.
        if (serviceInfoEntities == null || serviceInfoEntities.size() == 0) return;
        serviceInfoTempEntities.clear();
        for (int i = 0; i < serviceInfoEntities.size(); i++) {
            ServiceInfoEntity entity = serviceInfoEntities.get(i);
            if (isShow) {
                serviceInfoTempEntities.add(entity);
            } else {
                serviceInfoTempEntities.add(entity);
                break;
            }
        }
        adapterServicInfo.notifyDataSetChanged();
    }

    /**
     * Linkage counterpart of setServiceInfoShow, with the same first-only or all rule and the same
     * early return on empty data.
     */
    private void setLinkageInfoShow(boolean isShow) {
        if (linkageInfoEntities == null || linkageInfoEntities.size() == 0) return;
        linkageInfoTempEntities.clear();
        for (int i = 0; i < linkageInfoEntities.size(); i++) {
            LinkageInfoEntity entity = linkageInfoEntities.get(i);
            if (isShow) {
                linkageInfoTempEntities.add(entity);
            } else {
                linkageInfoTempEntities.add(entity);
                break;
            }
        }
        adapterLinkageInfo.notifyDataSetChanged();
    }

    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            // A failed request only runs the default handling. The screen keeps its empty view and
            // hidden content, and the follow-up requests never start.
            super.onError(response);
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            // The payload sits in BaseRes.data as a JSON object and is re-serialized to parse it
            // into the detail type.
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // Any code other than 200 shows the server message and closes the screen (see the else
            // branch at the end).
            if (baseRes.getCode() == 200) {
                NewHouseDetailResData detailResData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(),
                        NewHouseDetailResData.class);
                // A null record leaves the empty view showing and starts none of the follow-up
                // requests.
                if (detailResData != null) {
                    emptyView.setVisibility(View.GONE);
                    // Rereads login and role from preferences at response time. The report button
                    // is shown only for a logged-in user whose type is one of the listed role
                    // constants or lies in 1 to 10. In every other case it stays in its layout
                    // default.
                    if (PrefUtils.getBoolean(JiangLaiNewHouseDetailActivity.this, "user_login", false)) {
                        int userType = PrefUtils.getInteger(JiangLaiNewHouseDetailActivity.this, "user_type", 0);
                        if (userType == Constant.ROLES_CERTIFIED_MEMBER || userType == Constant.ROLES_JIANG_LAI_MANAGER || userType == Constant.ROLES_JIANG_LAI_AGENT || userType == Constant.ROLES_JIANG_LAI_GENERAL_MANAGER) {
                            layoutBtn.setVisibility(View.VISIBLE);
                        } else if (userType >= 1 && userType <= 10) {
                            layoutBtn.setVisibility(View.VISIBLE);
                        }
                    }
                    setData(detailResData);
                    // The banner's list comes from the record's files. The full gallery opened by
                    // a banner tap comes from the separate picture request.
                    images = FangDetailUtil.getImagesFilePic(detailResData.getFile());
                    banner.update(images);
                    FangDetailUtil.addMark(JiangLaiNewHouseDetailActivity.this, detailResData.getBiaoqian(), layoutMark, isDujia);
                    List<ServiceInfoEntity> serviceList = detailResData.getService_list();//驻场客服
                    // The lists are appended to without clearing. Each ends up holding one load's
                    // data because initData runs only from onCreate.
                    if (serviceList != null && serviceList.size() != 0) {
                        serviceInfoEntities.addAll(serviceList);
                        if (serviceList.size() > 0) {
                            ServiceInfoEntity entity = serviceList.get(0);
                            serviceInfoTempEntities.add(entity);
                        }
                        // Must follow addAll, because showServiceInfo decides visibility and the
                        // expander from the size of the full list.
                        showServiceInfo();
                        adapterServicInfo.setNewData(serviceInfoTempEntities);
                    }
                    List<LinkageInfoEntity> linkageInfoEntities = detailResData.getLinkage_list();//联动关系
                    if (linkageInfoEntities != null && linkageInfoEntities.size() != 0) {
                        // The local variable shadows the field, so the field is reached through
                        // the outer instance and receives all entries. Only the first entry goes
                        // to the displayed list.
                        JiangLaiNewHouseDetailActivity.this.linkageInfoEntities.addAll(linkageInfoEntities);
                        if (linkageInfoEntities.size() > 0) {
                            LinkageInfoEntity entity = linkageInfoEntities.get(0);
                            linkageInfoTempEntities.add(entity);
                        }
                        showLinkageInfo();
                        adapterLinkageInfo.setNewData(linkageInfoTempEntities);
                    }
                    List<NewHouseEntity> nearbyList = detailResData.getNearby_list();
                    // Nearby properties are shown as a whole, with no collapse toggle.
                    if (nearbyList != null && nearbyList.size() != 0) {
                        showNearByList();
                        newHouseEntities.addAll(nearbyList);
                        adapterProp.setNewData(newHouseEntities);
                    }
                    List<String> commissionEntities = detailResData.getCommission_scheme();//提成方案
                    // The demolition tags are read only when a commission plan exists, so with an
                    // empty plan no tags are added and the section stays hidden.
                    if (commissionEntities != null && commissionEntities.size() != 0) {
                        JiangLaiNewHouseDetailActivity.this.commissionEntities.addAll(commissionEntities);
                        adapterCommission.setNewData(JiangLaiNewHouseDetailActivity.this.commissionEntities);
                        if (!TextUtils.isEmpty(detailResData.getDemolition())) {
                            // split takes a regex, so the pipe is escaped. Example: "A|B" adds two
                            // tag views, A then B.
                            String[] split = detailResData.getDemolition().split("\\|");
                            for (String s : split) {
                                commisionLayoutMark.addView(TextViewMark.getTextViewBig(JiangLaiNewHouseDetailActivity.this, s, true));
                            }
                        }

                        showCommission();
                    }
                    // Sets the opposite of the wanted state because setFollowImg flips it.
                    // is_collection 1 becomes false here and then true with the follow icon, while
                    // any other value ends false with the un-follow icon.
                    if (detailResData.getIs_collection()==1){
                        booFollow = false;
                    }else {
                        booFollow = true;
                    }
                    setFollowImg();
                    // The info section appears only when the record has non-empty info text.
                    if (!TextUtils.isEmpty(detailResData.getInfo())) {
                        tvInfo.setText(TextViewMark.getIntentText(detailResData.getInfo()));
                        showInfo();
                    }
                    // Header icons and the scroll content become visible only after a successful
                    // load.
                    imgBack.setVisibility(View.VISIBLE);
                    imgFollow.setVisibility(View.VISIBLE);
                    imgShare.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.VISIBLE);
                    // Follow-up requests run only from here, so a failed or null detail load also
                    // leaves the gallery, news and floor plans empty.
                    getNetPics();
                    getNetNews();
                    getNetFangType();
                }
            } else {
                ToastUtil.showCenterShortToast(JiangLaiNewHouseDetailActivity.this, baseRes.getMessage());
                finish();
            }
        }
    }

    /**
     * Builds the gallery data for banner taps. tabNums gets one entry per category, and allImages
     * gets every file from every category in the same order.
     */
    private class ImageStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                List<ImageEntity> imageEntities = JSON.parseArray(((JSONArray) baseRes.getData()).toJSONString(), ImageEntity.class);
                // Both lists are cleared before refilling, so they always describe the same
                // response.
                allImages.clear();
                tabNums.clear();
                for (int i = 0; i < imageEntities.size(); i++) {
                    ImageEntity imageEntity = imageEntities.get(i);
                    List<String> imagsAll = imageEntity.getFiles();
                    TabNum tabNum = new TabNum();
                    tabNum.setCateName(imageEntity.getCate_name());
                    // The category total comes from the server, not from the file count. The
                    // banner tap offset assumes each total matches the number of files that
                    // category adds.
                    tabNum.setTotal(imageEntity.getTotal());
                    tabNums.add(tabNum);
                    for (String file : imagsAll) {
                        allImages.add(file);
                    }
                }
            }
        }
    }

    /**
     * Stores map data and fills the header and the details block. Missing values show the "暂无信息"
     * placeholder through setDesc.
     */
    private void setData(NewHouseDetailResData detailResData) {
        lat = detailResData.getLat();
        lng = detailResData.getLng();
        mapTitle = detailResData.getTitle();
        mapSubTitle = detailResData.getAddress();
        // Drops the marker at the record's coordinates and reveals the map along with its
        // separator and label.
        BaiduMapUtil.setMark(mBaiduMap, detailResData.getLat(), detailResData.getLng());
        mapView.setVisibility(View.VISIBLE);
        line12.setVisibility(View.VISIBLE);
        mark19.setVisibility(View.VISIBLE);
        String priceMin = detailResData.getPrice_min();
        String priceMax = detailResData.getPrice_max();
        // A range is used only when both bounds are real values. Example: min "8000" and max
        // "12000" show "8000-12000元/平". If either bound is empty or the placeholder, the average
        // price followed by the same unit is shown instead.
        if (TextUtils.isEmpty(priceMin) || TextUtils.isEmpty(priceMax)||
                priceMin.equals("暂无信息")||priceMax.equals("暂无信息")) {
            setDesc(tvPrice, detailResData.getAverage_price()+"元/平");
        }else {
            setDesc(tvPrice, priceMin + "-" + priceMax + "元/平");
        }
        // The report time (held in a local that shadows the reportRule field) and the protect
        // description below both fall back to the placeholder when empty or already the
        // placeholder.
        String reportRule = detailResData.getReport_time();
        if (!TextUtils.isEmpty(reportRule)&&!reportRule.equals("暂无信息")) {
            setDesc(tvRule, reportRule);
        } else {
            setDesc(tvRule, "暂无信息");
        }

        String protect = detailResData.getDescribe();
        if (!TextUtils.isEmpty(protect)&&!protect.equals("暂无信息")) {
            setDesc(tvProtectTime, protect);
        } else {
            setDesc(tvProtectTime, "暂无信息");
        }
        // setDesc handles empty values, so these fields need no individual checks.
        setDesc(tvTitle, detailResData.getTitle());
        setDesc(tvAddr, detailResData.getAddress());
        setDesc(tvOpen, detailResData.getHouse_status_name());
        setDesc(tvHandOver, detailResData.getComplate_time());
        setDesc(tvSales, detailResData.getSale_address());
        setDesc(tvPropsType, detailResData.getWylx());
        setDesc(tvCategory, detailResData.getJzlb());
        setDesc(tvDecora, detailResData.getZxqk());
        setDesc(tvRjl, detailResData.getRjl());
        setDesc(tvTcw, detailResData.getChewei());
        setDesc(tvDeveloper, detailResData.getKfs());
        setDesc(tvLicense, detailResData.getYushou());
        setDesc(tvFee,detailResData.getWuyefee());
    }

    private void setDesc(TextView tv, String string) {
        // An empty or null value shows the "暂无信息" placeholder. Any other text, including
        // whitespace, is shown as is.
        if (TextUtils.isEmpty(string)) {
            tv.setText("暂无信息");
        } else {
            tv.setText(string);
        }
    }

    //展示相关房型
    private void showFangType() {
        // Called only when the floor-plan request returns a non-empty list.
        line4.setVisibility(View.VISIBLE);
        tvFangType.setVisibility(View.VISIBLE);
        line11.setVisibility(View.VISIBLE);
        rvFangType.setVisibility(View.VISIBLE);
    }

    //展示楼盘动态
    private void showPropNews() {
        // Reveals the news header, arrow, label, separator and list together, and only when news
        // rows exist.
        line7.setVisibility(View.VISIBLE);
        tvPropNews.setVisibility(View.VISIBLE);
        imgRightPropNews.setVisibility(View.VISIBLE);
        mark18.setVisibility(View.VISIBLE);
        line9.setVisibility(View.VISIBLE);
        rvPropNews.setVisibility(View.VISIBLE);
    }

    private void showServiceInfo() {
        // The section appears only with at least one entry. The expander appears only with two or
        // more, since a single entry has nothing extra to reveal.
        if (serviceInfoEntities.size() != 0) {
            line1.setVisibility(View.VISIBLE);
            mark21.setVisibility(View.VISIBLE);
            line21.setVisibility(View.VISIBLE);
            rvServiceInfo.setVisibility(View.VISIBLE);
        }
        if (serviceInfoEntities.size() > 1) {
            layoutServiceExpand.setVisibility(View.VISIBLE);
        }
    }

    //联动关系
    private void showLinkageInfo() {
        if (linkageInfoEntities.size() != 0) {
            line3.setVisibility(View.VISIBLE);
            mark31.setVisibility(View.VISIBLE);
            line31.setVisibility(View.VISIBLE);
            rvLinkageInfo.setVisibility(View.VISIBLE);
        }
        // As with staff, the linkage expander is needed only when entries beyond the first exist.
        if (linkageInfoEntities.size() > 1) {
            layoutLinkageExpand.setVisibility(View.VISIBLE);
        }
    }

    //附近楼盘
    private void showNearByList() {
        // Reveals the separator, label and list for nearby properties. It is called before the
        // list is filled.
        line8.setVisibility(View.VISIBLE);
        mark16.setVisibility(View.VISIBLE);
        line10.setVisibility(View.VISIBLE);
        rvProp.setVisibility(View.VISIBLE);
    }

    private void showInfo() {
        // line12 is also made visible by setData, so it shows whether or not info text exists.
        line12.setVisibility(View.VISIBLE);
        mark20.setVisibility(View.VISIBLE);
        line20.setVisibility(View.VISIBLE);
        tvInfo.setVisibility(View.VISIBLE);
        line13.setVisibility(View.VISIBLE);
    }

    private void showCommission() {
        // The container and the list are shown together, along with both separators.
        commissionLayout.setVisibility(View.VISIBLE);
        rvCommission.setVisibility(View.VISIBLE);
        line40.setVisibility(View.VISIBLE);
        line41.setVisibility(View.VISIBLE);
    }

    private class FollowStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // Network failure shows a generic favourite error, and the icon and booFollow keep
            // their state.
            ToastUtil.showFavError(JiangLaiNewHouseDetailActivity.this);
        }

        @Override
        public void onSuccess(Response<String> response) {
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // Only a 200 answer flips the icon. On any other code the server message is shown and
            // the state stays as it was.
            if (baseRes.getCode() == 200) {
                ToastUtil.showShortToast(JiangLaiNewHouseDetailActivity.this, baseRes.getMessage());
                setFollowImg();
            } else {
                ToastUtil.showCenterShortToast(JiangLaiNewHouseDetailActivity.this, baseRes.getMessage());
            }
        }
    }

    private class PropNewsStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                // The news payload is an object holding the rows and a total count.
                PropNewsResData detailResData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(),
                        PropNewsResData.class);
                if (detailResData != null) {
                    List<PropNewsEntity> propNewsEntities = detailResData.getRows();
                    // The header shows the server total even when it is larger than the two rows
                    // requested, and even when no rows come back.
                    tvPropNews.setText("楼盘动态（" + detailResData.getCount() + "）");
                    // The section is revealed only when rows exist. Otherwise the header text is
                    // set but stays hidden.
                    if (propNewsEntities != null && propNewsEntities.size() != 0) {
                        showPropNews();
                        JiangLaiNewHouseDetailActivity.this.propNewsEntities.addAll(propNewsEntities);
                        adapterPropNews.setNewData(JiangLaiNewHouseDetailActivity.this.propNewsEntities);
                    }
                }
            }
        }
    }

    private class FangTypeStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                // The floor-plan payload has the same shape as the news payload, with rows and a
                // count.
                JiangLaiFangTypeResData fangTypeResData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(),
                        JiangLaiFangTypeResData.class);
                if (fangTypeResData != null) {
                    List<JiangLaiFangTypeEntity> fangTypes = fangTypeResData.getRows();
                    // The count text is set even if no rows arrive, but the header stays hidden
                    // unless showFangType runs.
                    tvFangType.setText("相关房型（" + fangTypeResData.getCount() + "）");
                    if (fangTypes != null && fangTypes.size() != 0) {
                        showFangType();
                        fangTypeEntities.addAll(fangTypes);
                        adapterFangType.setNewData(fangTypeEntities);
                    }
                }
            }
        }
    }

    //跳转到我的报备
    private void jumpMyReport() {
        // Offers first and repeat report. The chosen position picks the "first_report" flag sent
        // to the report screen.
        List<String> list = new ArrayList<>();
        list.add("首次报备");
        list.add("返场报备");
        BottomListAdapter adapter = new BottomListAdapter(this, list);
        // The dialog is kept in a field so the item handler can dismiss it after starting the
        // report screen.
        dialogPlus = DialogPlus.newDialog(this)
                .setContentHolder(new ListHolder())
                .setGravity(Gravity.CENTER)
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        Intent intent = new Intent(JiangLaiNewHouseDetailActivity.this, ReportCustActivity.class);
                        // The report screen receives a one-item property list built from the
                        // Intent's title and report rule and the current houseId.
                        ReportSelectPropEntity entity = new ReportSelectPropEntity();
                        entity.setId(String.valueOf(houseId));
                        entity.setTitle(title);
                        entity.setReport_rule(reportRule);
                        List<ReportSelectPropEntity> list1 = new ArrayList<>();
                        list1.add(entity);
                        intent.putExtra("list_prop", (Serializable) list1);
                        // Position 0 is the first option and 1 is the second. Any other position
                        // adds no "first_report" extra.
                        if (position == 0) {
                            intent.putExtra("first_report", true);
                        } else if (position == 1) {
                            intent.putExtra("first_report", false);
                        }
                        startActivity(intent);
                        // Dismissed after startActivity, so the dialog closes as the report screen
                        // opens.
                        dialogPlus.dismiss();
                    }
                })
                .create();
        dialogPlus.show();
    }
}
