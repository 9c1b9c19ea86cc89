/*
 * Shows a paged, searchable list of new-house listings with four dropdown filters, a poster banner
 * and a three-cell shortcut grid. Searches, pull-to-refresh and filter changes all go through
 * initData, which clears the list, resets page to 1 and calls refreshData. Load-more calls
 * refreshData directly, and MyStringCallBack merges the returned rows and advances page. Filter
 * choices arrive as broadcasts that FilterReceiver writes into the shared query map before a
 * reload. The report shortcut checks the login flag and stored role, and for some roles asks the
 * server for certification status, whose biz code picks a dialog or screen.
 */
package com.elrivio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.CertInfoEntity;
import com.elrivio.entity.Constant;
import com.elrivio.entity.FangTypeEntity;
import com.elrivio.entity.ModelEntity;
import com.elrivio.entity.NewHouseEntity;
import com.elrivio.entity.PosterEntity;
import com.elrivio.listener.OnItemClickListener;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.CertStatusResData;
import com.elrivio.net.response.NewHouseResData;
import com.elrivio.ui.adapter.GridViewAdapter;
import com.elrivio.ui.adapter.JiangLaiNewHouseAdapter;
import com.elrivio.util.BannerUtil;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.FilterReceiver;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.KeyboardUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RealmHelper;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ClearEditText;
import com.elrivio.view.FangMoreNewRandView;
import com.elrivio.view.FangRandView;
import com.elrivio.view.PriceRandView;
import com.elrivio.view.RegionRandView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import fj.dropdownmenu.lib.ion.ViewInject;
import fj.dropdownmenu.lib.ion.ViewUtils;
import fj.dropdownmenu.lib.utils.DropdownUtils;
import fj.dropdownmenu.lib.view.DropdownButton;
import fj.dropdownmenu.lib.view.DropdownColumnView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is itself the listener for refresh, load-more, list item clicks, view clicks,
 * touches, text changes and IME actions, so all these events arrive at the methods below.
 */
public class JiangLaiNewHouseActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, View.OnTouchListener, TextWatcher, TextView.OnEditorActionListener, OnLoadMoreListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.recyclerview_grid)
    RecyclerView recyclerviewGrid;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The dropdown buttons and columns carry both annotations, so ButterKnife.bind and
     * ViewUtils.injectViews in onCreate can each fill them.
     */
    @ViewInject(R.id.btn_region)
    @BindView(R.id.btn_region)
    DropdownButton btnRegion;
    @ViewInject(R.id.btn_price)
    @BindView(R.id.btn_price)
    DropdownButton btnPrice;
    @ViewInject(R.id.btn_type)
    @BindView(R.id.btn_type)
    DropdownButton btnType;
    @ViewInject(R.id.btn_more)
    @BindView(R.id.btn_more)
    DropdownButton btnMore;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The order matters: jump handles grid positions 0, 1 and 2 in this order, and initGrid loads
     * the image named new_house_img_ plus the same index.
     */
    private static final String[] titles = new String[]{"重点推荐","报备列表","驻场客服"};
    @ViewInject(R.id.lv_region)
    @BindView(R.id.lv_region)
    DropdownColumnView lvRegion;
    @ViewInject(R.id.lv_price)
    @BindView(R.id.lv_price)
    DropdownColumnView lvPrice;
    @ViewInject(R.id.lv_type)
    @BindView(R.id.lv_type)
    DropdownColumnView lvType;
    @BindView(R.id.mask)
    View mask;
    @ViewInject(R.id.lv_more)
    @BindView(R.id.lv_more)
    DropdownColumnView lvMore;
    /**
     * The same list object backs the adapter and is read by the callbacks; initData empties it and
     * FangListUtil.resUI fills it from each response.
     */
    private List<NewHouseEntity> items=new ArrayList<>();
    private BaseQuickAdapter adapter;
    private View emptyView;
    /**
     * The next page to request: initData sets it to 1 and each successful list response adds one,
     * so load-more asks for the page after the last one received.
     */
    private int page=1;
    private MaterialDialog dialog;
    private GestureDetector gestureDetector;
    /**
     * Holds the query parameters for every list request: the keyword plus whatever FilterReceiver
     * stores, so filters stay in effect until a later broadcast changes them.
     */
    private Map<String, String> map;
    private View noMoreDataView;
    /**
     * Read from the launching intent, -1 when absent, and passed with every list request.
     */
    private int estateId;
    /**
     * Set true by initData and set false inside the poster loop, so it only clears when the
     * response holds at least one poster; with an empty poster list the banner is updated again on
     * later responses.
     */
    private boolean firstLoad=true;
    private String keyWord;

    private Realm mRealm;
    private MyBroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiang_lai_new_house);
        ButterKnife.bind(this);
        // The mask view is given to both dropdown helpers before initMenu builds the menus that
        // use it.
        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
        // Opened before initMenu because RegionRandView receives this instance, and used again by
        // the certification callback; onDestroy closes it.
        mRealm = Realm.getDefaultInstance();
        // Created before initData, because refreshData writes the keyword into it.
        map=new HashMap<>();
        BannerUtil.initRound(banner);
        // initSearch sets the text before it attaches the text listener, so the first text does
        // not fire onTextChanged; initRecyclerView must run before initData, which uses the
        // adapter.
        initSearch();
        initReceiver();
        initRecyclerView();
        initMenu();
        initData();
        initGridView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initReceiver; the Realm is closed only after the receiver
        // can no longer call initData.
        unregisterReceiver(receiver);
        mRealm.close();
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // All four filter actions are handled the same way by MyBroadcastReceiver.
        intentFilter.addAction("com.elrivio.ACTION_CONDITION_FIR");
        intentFilter.addAction("com.elrivio.ACTION_CONDITION_SEC");
        intentFilter.addAction("com.elrivio.ACTION_CONDITION_THIR");
        intentFilter.addAction("com.elrivio.ACTION_CONDITION_FOU");
        registerReceiver(receiver, intentFilter);
    }

    private void initSearch() {
        Intent intent = getIntent();
        estateId = intent.getIntExtra("estate_id", -1);
        keyWord=getIntent().getStringExtra("keyword");
        // A missing keyword becomes an empty string, so setSelection and the map entry never get
        // null.
        keyWord=keyWord==null?"":keyWord;
        etSearch.setText(keyWord);
        // Puts the cursor after the text given by the intent.
        etSearch.setSelection(keyWord.length());
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
    }

    private void initRecyclerView() {
        // Clicks on the empty view are routed to onClick, which retries the current page when the
        // view id is index_empty_view.
        emptyView = FangListUtil.getIndexEmptyView(this, recyclerView);
        noMoreDataView = FangListUtil.getIndexNoMoreDataView(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new JiangLaiNewHouseAdapter(R.layout.item_jiang_lai_new_house, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView,this);
    }

    private void initMenu() {
        // Single taps found by this detector collapse the app bar; onTouch feeds it the events.
        gestureDetector = new GestureDetector(this, new SingleTapConfirm());
        // Each filter gets a label, its button, its column, a layout and a view that builds the
        // choices; region choices come from Realm, price and type are built for new houses.
        FangListUtil.initMenuItem("区域", btnRegion, lvRegion, R.layout.filter_region,
                this, new RegionRandView(this,mRealm));
        FangListUtil.initMenuItem("价格", btnPrice, lvPrice, R.layout.filter_price,
                this, new PriceRandView(this,FangTypeEntity.NEW_HOUSE));
        FangListUtil.initMenuItem("房型", btnType, lvType, R.layout.filter_fang_type,
                this, new FangRandView(this,FangTypeEntity.NEW_HOUSE));
        FangListUtil.initMenuItem("更多", btnMore, lvMore, R.layout.filter_more_new,
                this, new FangMoreNewRandView(this));
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns false so the touched view still gets the event after the detector has seen it.
        gestureDetector.onTouchEvent(motionEvent);
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing only relabels the button to search; a request is made only when the text becomes
        // empty, for example when the box is cleared, which reloads the list with an empty
        // keyword.
        keyWord=s.toString();
        if (!TextUtils.isEmpty(keyWord)){
            tvCancle.setText("搜索");
        }else{
            tvCancle.setText("取消");
            initData();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action starts a new search; other actions return false and keep
        // their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            initData();
            return true;
        }
        return false;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Appends the next page without clearing the list, because page was already advanced by
        // the previous success.
        refreshData();
    }

    private void initGridView() {
        // Three columns, so the three titles fit on one row.
        recyclerviewGrid.setLayoutManager(new GridLayoutManager(this,3));
        GridViewAdapter gridViewAdapter=new GridViewAdapter(this,initGrid());
        recyclerviewGrid.setAdapter(gridViewAdapter);
        gridViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                jump(position);
            }
        });
    }



    private void initData() {
        // The list and adapter are reset before page goes back to 1, so the first response
        // replaces the old rows and the banner is refreshed again.
        KeyboardUtil.hideKeyboard(etSearch);
        firstLoad=true;
        items.clear();
        adapter.setNewData(items);
        page=1;
        refreshData();
    }

    private void refreshData() {
        // The loading layout is set as the adapter's empty view; it shows only while the list is
        // empty.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup)recyclerView.getParent());
        // keyWord follows every text change, so even a load-more sends the text currently in the
        // box, whether or not it was submitted.
        map.put("keyword",keyWord);
        FangListUtil.getList(this,FangTypeEntity.NEW_HOUSE,"/v1/house",page,estateId,map,new MyStringCallBack());
    }

    private void jump(int position) {
        switch (position){
            case 0:
                jumpActivity(HighRecommActivity.class);
                break;
            case 1:
                // Without login, LoginActivity is started with request code 1; onActivityResult
                // calls jumpPage again when it returns result 1.
                if (PrefUtils.getBoolean(this,"user_login",false)){
                    jumpPage();
                }else{
                    startActivityForResult(new Intent(this, LoginActivity.class), 1);
                    ToastUtil.showCenterLongToast(this,"请先登录后使用报备功能");
                }
                break;
            case 2:
                jumpActivity(ResidentCustActivity.class);
                break;

        }
    }


    private void jumpPage(){
        // The role stored at login decides the target; 0 is used when none is stored, and any role
        // not listed below only gets the no-permission toast.
        int type = PrefUtils.getInteger(this,"user_type",0);
        switch (type) {
            // These two roles first need the certification status from the server before the
            // report screen can open.
            case Constant.ROLES_USER:
            case Constant.ROLES_CERTIFIED_MEMBER:
                //用户未认证
                queryCertStatus();
                break;
            case Constant.ROLES_RESIDENT_COMMISSIONER:
                //当前用户为驻场客服
                jumpActivity(ResidentReportManageActivity.class);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 8:
            case 10:
            case 6:
            case 7:
            case 9:
            case Constant.ROLES_JIANG_LAI_MANAGER:
            case Constant.ROLES_JIANG_LAI_AGENT:
            case Constant.ROLES_JIANG_LAI_GENERAL_MANAGER:
                jumpActivity(MyReportManageActivity.class);
                break;
            default:
                ToastUtil.showCenterLongToast(this,"您没有权限使用报备功能");
                break;
        }
    }

    private void queryCertStatus() {
        // The reply is handled by StatusStringCallBack, which chooses between the prompt dialog
        // and the certification screens.
        OkGoUtil.get(this,"/v2/attestation/status").execute(new StatusStringCallBack());
    }
    private void cert() {
        // The decor view is passed only for layout parameters; false keeps the view unattached,
        // since the dialog hosts it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_cert,
                (ViewGroup)getWindow().getDecorView(),false);
        TextView tvCert = (TextView) contentView.findViewById(R.id.tv_cert);
        ImageView imgCLose = (ImageView) contentView.findViewById(R.id.img_close);

        // The dialog cannot be cancelled by back or by an outside touch, so it closes only through
        // tv_cert or img_close in onClick; it is kept in a field for that.
        dialog = new MaterialDialog.Builder(this)
                .backgroundColorRes(R.color.dialog_transparent)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .customView(contentView, false)
                .build();
        // A ColorDrawable of 0 is fully transparent, so only the custom layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();

        tvCert.setOnClickListener(this);
        imgCLose.setOnClickListener(this);
    }
    private List<ModelEntity> initGrid() {
        List<ModelEntity> items=new ArrayList<>();
        for (int i = 0; i <titles.length ; i++) {
            // getIdentifier returns 0 when no mipmap of that name exists.
            int resId = getResources().getIdentifier("new_house_img_" + i, "mipmap", getPackageName());
            ModelEntity item = new ModelEntity(titles[i], resId);
            items.add(item);
        }
        return items;
    }

    private void jumpActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @OnClick({R.id.img_back,  R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_cancle:
                // With an empty box the button reads cancel and closes the screen; otherwise it
                // runs the search from page 1.
                if (TextUtils.isEmpty(etSearch.getText())){
                    finish();
                }else{
                    initData();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1 is acted on: request 0 comes back from the failed-certification screen and
        // opens certification again, request 1 comes back from login and retries jumpPage.
        if (resultCode == 1) {
            switch (requestCode) {
                case 0:
                    jumpActivity(UserCertActivity.class);
                    break;
                case 1:
                    jumpPage();
                    break;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position indexes the shared items list, and the detail screen receives the
        // id, title, report rule, image and the isdujia flag.
        NewHouseEntity entity = items.get(position);
        Intent intent = new Intent(this, JiangLaiNewHouseDetailActivity.class);
        intent.putExtra("house_id", entity.getId());
        intent.putExtra("title",entity.getTitle());
        intent.putExtra("report_rule",entity.getReport_rule());
        intent.putExtra("img",entity.getImg());
        intent.putExtra("isdujia",entity.getIsdujia());
        startActivity(intent);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Retries the same page without resetting the list.
            case R.id.index_empty_view:
                refreshData();
                break;
            // Opens certification and also closes the prompt dialog built in cert.
            case R.id.tv_cert:
                jumpActivity(UserCertActivity.class);
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case R.id.img_close:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }
    private class StatusStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(JiangLaiNewHouseActivity.this, "网络出错，无法进入报备功能");
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            // A code of 200 means success; the not-logged-in code is ignored silently and any
            // other code shows the server message.
            if (res.getCode() == 200) {
                // The untyped data object is written back to JSON and parsed again as
                // CertStatusResData.
                CertStatusResData data = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), CertStatusResData.class);
                // Code 1650 shows the certification prompt, 1651 the waiting screen, 1652 saves
                // the company and opens the report list, 1653 opens the failed screen for request
                // code 0, and any other code shows an error toast.
                switch (data.getBiz_code()) {
                    case "1650":
                        cert();
                        break;
                    case "1651":
                        jumpActivity(UserCertWaitActivity.class);
                        break;
                    case "1652":
                        String phone = PrefUtils.getString(JiangLaiNewHouseActivity.this, "user_name");
                        CertInfoEntity info = data.getInfo();
                        // The stored user_name picks which Realm record gets the company from the
                        // certification info.
                        RealmHelper.updatePositionCompany(mRealm, phone, info.getCompany());
                        jumpActivity(MyReportManageActivity.class);
                        break;
                    case "1653":
                        Intent intent = new Intent(JiangLaiNewHouseActivity.this, UserCertFailedActivity.class);
                        startActivityForResult(intent, 0);
                        break;
                    default:
                        ToastUtil.showCenterShortToast(JiangLaiNewHouseActivity.this, "网络出错，无法进入报备功能");
                        break;
                }
            } else {
                if (res.getCode() == BaseRes.CODE_UNLOGIN) {
                    //忽略
                } else {
                    ToastUtil.showCenterShortToast(JiangLaiNewHouseActivity.this, res.getMessage());
                }
            }
        }
    }
    private class MyStringCallBack extends StringCallback {
        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // FangListUtil.error receives the list, adapter, refresh layout and empty view to
            // reflect the failed request.
            FangListUtil.error(JiangLaiNewHouseActivity.this,items,adapter,refreshLayout,emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                NewHouseResData data = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), NewHouseResData.class);
                // The poster URLs go to the banner; firstLoad keeps later pages from replacing the
                // banner once posters were shown.
                if (firstLoad) {
                    List<PosterEntity> poster = data.getPoster();
                    List<String> images=new ArrayList<>();
                    for (PosterEntity item:poster) {
                        firstLoad=false;
                        images.add(item.getFileurl());
                    }
                    banner.update(images);
                }
                // resUI gets the total count and the current page to merge the rows and decide
                // whether more pages remain; page is advanced only after that, so a failure
                // retries the same page.
                FangListUtil.resUI(data.getCount(), page, items, data.getRows(), refreshLayout, adapter, noMoreDataView);
                page++;
            } else {
                // Both indicators are stopped, because the failed request may have come from
                // either a refresh or a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (res.getCode() == BaseRes.CODE_UNLOGIN) {
                    //忽略
                } else {
                    ToastUtil.showCenterShortToast(JiangLaiNewHouseActivity.this, res.getMessage());
                    // With nothing loaded the retry empty view is shown; otherwise the rows
                    // already loaded are kept.
                    if (items.size() == 0) {
                        adapter.setEmptyView(emptyView);
                    } else {
                        adapter.setNewData(items);
                    }
                }
            }
        }
    }
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Collapses the app bar with animation and consumes the tap.
            appBarLayout.setExpanded(false,true);
            return true;
        }
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes the open dropdown, lets FilterReceiver update the buttons and the query map
            // from the intent, then reloads from page 1 with the new filter.
            DropdownUtils.hide();
            FilterReceiver.receiver(context, intent, FangTypeEntity.NEW_HOUSE, btnRegion, btnPrice, btnType, btnMore, map);
            initData();
        }
    }

}
