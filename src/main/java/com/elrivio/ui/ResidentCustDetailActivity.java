/*
 * Shows one resident customer-service person, whose name, phone and avatar arrive as intent
 * extras, above a paged list of new-house listings fetched from that person's service endpoint.
 * Four dropdown filters (region, price, type, more) are set up in initMenu. When one of the four
 * condition broadcasts arrives, FilterReceiver writes the choice into the shared map and the list
 * resets through initData. As in the list screen, requestGeneration is bumped on each reset, and
 * every MyStringCallBack compares its captured copy so that replies to superseded requests are
 * dropped. The Realm opened in onCreate is handed to the region filter and closed in onDestroy.
 */
package com.elrivio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.FangTypeEntity;
import com.elrivio.entity.NewHouseEntity;
import com.elrivio.entity.ResidentCustServiceEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.ResidentCustDetailResData;
import com.elrivio.ui.adapter.JiangLaiNewHouseAdapter;
import com.elrivio.util.FangDetailUtil;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.FilterReceiver;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.FangMoreNewRandView;
import com.elrivio.view.FangRandView;
import com.elrivio.view.PriceRandView;
import com.elrivio.view.RegionRandView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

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

public class ResidentCustDetailActivity extends BaseActivity implements View.OnTouchListener, OnLoadMoreListener,
    BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
  @BindView(R.id.app_bar_layout)
  AppBarLayout appBarLayout;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.btn_region)
  @ViewInject(R.id.btn_region)
  DropdownButton btnRegion;
  @BindView(R.id.btn_price)
  @ViewInject(R.id.btn_price)
  DropdownButton btnPrice;
  @BindView(R.id.btn_type)
  @ViewInject(R.id.btn_type)
  DropdownButton btnType;
  @BindView(R.id.btn_more)
  @ViewInject(R.id.btn_more)
  DropdownButton btnMore;
  @BindView(R.id.lv_region)
  @ViewInject(R.id.lv_region)
  DropdownColumnView lvRegion;
  @BindView(R.id.lv_price)
  @ViewInject(R.id.lv_price)
  DropdownColumnView lvPrice;
  @BindView(R.id.lv_type)
  @ViewInject(R.id.lv_type)
  DropdownColumnView lvType;
  @BindView(R.id.lv_more)
  @ViewInject(R.id.lv_more)
  DropdownColumnView lvMore;
  @BindView(R.id.mask)
  View mask;
  @BindView(R.id.img_avatar)
  ImageView imgAvatar;
  @BindView(R.id.name)
  TextView name;
  @BindView(R.id.company)
  TextView company;
  @BindView(R.id.tel)
  TextView tel;

  private GestureDetector gestureDetector;

  private BaseQuickAdapter adapter;
  private List<NewHouseEntity> items = new ArrayList<>();
  private View emptyView;
  private View noMoreDataView;

  /**
   * Filter parameters written by FilterReceiver and sent with every list request; they survive
   * resets, so filters stay applied while paging.
   */
  private Map<String, String> map;
  /**
   * Opened in onCreate, given to RegionRandView, closed in onDestroy.
   */
  private Realm mRealm;

  private MyBroadcastReceiver receiver;

  /**
   * Next page to fetch; reset to 1 by initData and advanced after each successful reply.
   */
  private int page = 1;
  /**
   * Bumped by initData so that replies to requests sent before the last reset are ignored.
   */
  private int requestGeneration;
  private String id;
  private String residentName;
  private String residentMobile;
  private String avatarUrl;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_resident_cust_detail);
    ButterKnife.bind(this);

    // Runs after ButterKnife.bind; ViewUtils.injectViews fills the @ViewInject fields, which
    // ButterKnife has bound as well.
    DropdownUtils.init(this, mask);
    ViewUtils.injectViews(this, mask);

    Intent intent = getIntent();
    // These extras are written by ResidentCustActivity.onItemClick; a missing extra leaves its
    // field null.
    id = intent.getStringExtra("id");
    residentName = intent.getStringExtra("name");
    residentMobile = intent.getStringExtra("mobile");
    avatarUrl = intent.getStringExtra("avatar");

    mRealm = Realm.getDefaultInstance();
    map = new HashMap<>();

    // Order matters: the toolbar reads residentName, initMenu needs mRealm, and initData needs the
    // adapter from initRecyclerView.
    initReceiver();
    initStatusBarAndToolbar();
    initRecyclerView();
    initMenu();
    initData();
  }

  /**
   * Listens for the four filter-condition actions; each one updates map and reloads the list from
   * page 1.
   */
  private void initReceiver() {
    receiver = new MyBroadcastReceiver();
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.elrivio.ACTION_CONDITION_FIR");
    filter.addAction("com.elrivio.ACTION_CONDITION_SEC");
    filter.addAction("com.elrivio.ACTION_CONDITION_THIR");
    filter.addAction("com.elrivio.ACTION_CONDITION_FOU");
    registerReceiver(receiver, filter);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Unregisters the filter receiver and closes the Realm opened in onCreate, so no later
    // broadcast triggers a reload.
    if (receiver != null) {
      unregisterReceiver(receiver);
    }
    mRealm.close();
  }

  private void initStatusBarAndToolbar() {
    ImmersionBar.with(this)
        .statusBarColor(R.color.toolbar_bg)
        .statusBarDarkFont(true)
        .fitsSystemWindows(true)
        .init();

    toolbar.setTitle(residentName);
    toolbar.setAlpha(1);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    name.setText(residentName);
    // The number is shown after a slash next to the name; tapping it dials through onViewClicked.
    tel.setText("/" + residentMobile);

    // Loads the avatar from the extra at full size, showing cust_service until it arrives;
    // onSuccess loads the server's avatar instead only when this extra was null.
    Glide.with(this)
      .load(avatarUrl)
      .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
      .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
      .placeholder(R.mipmap.cust_service)
      .into(imgAvatar);
  }

  private void initRecyclerView() {
    emptyView = FangListUtil.getIndexEmptyView(this, recyclerView);
    noMoreDataView = FangListUtil.getIndexNoMoreDataView(this, recyclerView);

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    refreshLayout.setOnLoadMoreListener(this);
    adapter = new JiangLaiNewHouseAdapter(R.layout.item_jiang_lai_new_house, items);
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(this);

    emptyView.setOnClickListener(this);

    GlideScrollUtil.scrool(recyclerView, this);
  }

  private void refreshData() {
    // Shows a loading view while the list is empty, then requests the current page with the filter
    // map; the callback built here captures the current generation.
    adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
    // Each occurrence of "id" in the template is replaced by the person's id, e.g. id "42" gives
    // "/v2/service/42"; "service" contains no "id", so only the last segment changes.
    String url = "/v2/service/id".replace("id", String.valueOf(id));
    FangListUtil.getList(this, FangTypeEntity.NEW_HOUSE, url, page, -1, map, new MyStringCallBack());
  }

  private void initData() {
    items.clear();
    adapter.setNewData(items);

    page = 1;
    // The generation is bumped after clearing and before refreshData builds the new callback, so
    // that callback carries the new value and older in-flight replies are ignored.
    requestGeneration++;
    refreshData();
  }

  private void initMenu() {
    // Each call pairs a dropdown button with its column view and a filter view; the region filter
    // is given mRealm.
    gestureDetector = new GestureDetector(this, new SingleTapConfirm());
    FangListUtil.initMenuItem("区域", btnRegion, lvRegion, R.layout.filter_region, this, new RegionRandView(this, mRealm));
    FangListUtil.initMenuItem("价格", btnPrice, lvPrice, R.layout.filter_price, this, new PriceRandView(this, FangTypeEntity.NEW_HOUSE));
    FangListUtil.initMenuItem("房型", btnType, lvType, R.layout.filter_fang_type, this, new FangRandView(this, FangTypeEntity.NEW_HOUSE));
    FangListUtil.initMenuItem("更多", btnMore, lvMore, R.layout.filter_more_new, this, new FangMoreNewRandView(this));
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Feeds the touch to the gesture detector and returns false, so the touched view still handles
    // the event itself.
    gestureDetector.onTouchEvent(event);
    return false;
  }

  /**
   * 加载
   *
   * @param v
   */
  @Override
  public void onClick(View v) {
    // Tapping the empty view retries the current page with load-more re-enabled, without clearing
    // rows or bumping the generation.
    refreshLayout.setEnableLoadMore(true);
    refreshData();
  }

  /**
   * recyclerView item点击
   */
  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Positions index items directly because the adapter displays that same list.
    NewHouseEntity fangEntity = items.get(position);

    Intent intent = new Intent(ResidentCustDetailActivity.this, JiangLaiNewHouseDetailActivity.class);
    intent.putExtra("house_id", fangEntity.getId()); // 楼盘id
    intent.putExtra("title", fangEntity.getTitle()); // 楼盘标题
    intent.putExtra("report_rule", fangEntity.getReport_rule());
    intent.putExtra("img", fangEntity.getImg());
    intent.putExtra("isdujia", fangEntity.getIsdujia());
    startActivity(intent);
  }

  /**
   * 加载更多
   *
   * @param refreshLayout
   */
  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Fetches the next page with the current filters; the reply is dropped if a reset happens
    // before it returns.
    refreshData();
  }

  private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
      // A single tap collapses the app bar with animation; returning true reports the tap as
      // handled.
      appBarLayout.setExpanded(false, true);
      return true;
    }
  }

  @OnClick(R.id.tel)
  public void onViewClicked() {
    // Dials only when both name and mobile came with the intent; otherwise the tap does nothing.
    if (!TextUtils.isEmpty(residentName) && !TextUtils.isEmpty(residentMobile)) {
      FangDetailUtil.tel(this, residentName, residentMobile);
    }
  }

  private class MyBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Closes the open dropdown, lets FilterReceiver apply the broadcast to the buttons and map,
      // then reloads from page 1 with the new filters.
      DropdownUtils.hide();
      FilterReceiver.receiver(context, intent, FangTypeEntity.NEW_HOUSE, btnRegion, btnPrice, btnType, btnMore, map);
      initData();
    }
  }

  private class MyStringCallBack extends StringCallback {
    /**
     * Set when refreshData constructs the callback, which fixes the generation of the request it
     * serves.
     */
    private final int generation = requestGeneration;

    @Override
    public void onFinish() {
      super.onFinish();

    }

    @Override
    public void onError(Response<String> response) {
      super.onError(response);
      if (generation != requestGeneration) {
        return;
      }
      FangListUtil.error(ResidentCustDetailActivity.this, items, adapter, refreshLayout, emptyView);
    }

    @Override
    public void onSuccess(Response<String> response) {
      if (generation != requestGeneration) {
        return;
      }
      LogUtil.j(response.body());

      // The envelope's data is held generically, as a JSONObject from fastjson, and is
      // re-serialized and parsed into ResidentCustDetailResData.
      BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);

      if (baseRes.getCode() == 200) { // 成功获取

        ResidentCustDetailResData resData = JSON.parseObject(
            ((JSONObject) baseRes.getData()).toJSONString(),
            ResidentCustDetailResData.class);

        // The service block is optional: when present, it fills the company name and, if no avatar
        // came with the intent, the avatar.
        ResidentCustServiceEntity service = resData.getService();
        if (service != null) {
          company.setText(service.getShopname());
          if (avatarUrl == null) {
            Glide.with(ResidentCustDetailActivity.this)
              .load(service.getAvatar_url())
              .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
              .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
              .placeholder(R.mipmap.cust_service)
              .into(imgAvatar);
          }
        }

        // resUI gets the page just loaded; page is advanced only afterwards, so a failed request
        // retries the same page.
        FangListUtil.resUI(resData.getCount(), page, items, resData.getRows(),
            refreshLayout, adapter, noMoreDataView);
        page++;

      } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
        // Non-200 codes other than the not-logged-in code show the server message and stop the
        // load-more spinner; the not-logged-in code leaves the screen untouched here.
        ToastUtil.showCenterShortToast(ResidentCustDetailActivity.this, baseRes.getMessage());
        refreshLayout.finishLoadMore();

        // With no rows, the tappable empty view is shown; otherwise the current rows are set on
        // the adapter again.
        if (items.size() == 0) {
          adapter.setEmptyView(emptyView);
        } else {
          adapter.setNewData(items);
        }
      }
    }
  }
}
