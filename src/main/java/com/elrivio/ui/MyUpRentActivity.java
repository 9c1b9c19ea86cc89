/*
 * Drives a form for publishing or editing a rental listing of three kinds: 住宅, 商铺 and 写字楼.
 * onCreate picks one of three sources to fill it: a server detail fetched by type and id when the
 * intent's "edit" flag is set, a lookup by house number, or a draft stored in Realm. Every path
 * writes into innerHouseDetailRealm and the views, and sets fangTypeIndex and the five room
 * counters that release later reads. Pictures come from the gallery picker or from downloaded URLs
 * into mediaUrlRealms, and each is uploaded in its own request; their server paths are then joined
 * into the "file" field, while selectList mirrors them for preview and the four-picture minimum.
 * release checks the form in a fixed order and posts JSON to the edit or upload endpoint, while
 * save and the back key store or drop the Realm draft.
 */
package com.elrivio.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.MyApplication;
import com.elrivio.R;
import com.elrivio.entity.FangTypeEntity;
import com.elrivio.entity.ReviewEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.UploadImgResData;
import com.elrivio.realm.BuildRentDetailRealm;
import com.elrivio.realm.InnerHouseDetailRealm;
import com.elrivio.realm.MediaUrlRealm;
import com.elrivio.realm.PeitaoRealm;
import com.elrivio.realm.PicFileRealm;
import com.elrivio.realm.RentHouseDetailRealm;
import com.elrivio.realm.ShopRentDetailRealm;
import com.elrivio.ui.adapter.BottomListAdapter;
import com.elrivio.ui.adapter.GridImageAdapter;
import com.elrivio.ui.adapter.ReviewMarkAdapter;
import com.elrivio.util.DialogUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RealmHelper;
import com.elrivio.util.StringUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.util.glide.GlideEngine;
import com.elrivio.view.ClearEditText;
import com.elrivio.view.EditTextWithScrollView;
import com.elrivio.view.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 我的房源-出租发布
 */

public class MyUpRentActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener,
        BaseQuickAdapter.OnItemClickListener, EasyPermissions.PermissionCallbacks {
    private static final int REQUEST_WRITE_PERM = 101;
    /**
     * tv_cancle is the button beside the search box; onTextChanged switches its label between 搜索
     * and 取消, and onViewClicked picks its action by whether the box is empty.
     */
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.layout_title)
    Toolbar toolbar;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    /**
     * tvFang through tvYang are the five room-count pickers; setRoomType renders the matching up*
     * counters into them, and dialog() writes the chosen list position back into those counters.
     */
    @BindView(R.id.tv_fang)
    TextView tvFang;
    @BindView(R.id.tv_ting)
    TextView tvTing;
    @BindView(R.id.tv_wei)
    TextView tvWei;
    @BindView(R.id.tv_chu)
    TextView tvChu;
    @BindView(R.id.tv_yang)
    TextView tvYang;
    @BindView(R.id.et_out_area)
    ClearEditText etOutArea;
    @BindView(R.id.et_pay)
    ClearEditText etPay;
    @BindView(R.id.et_rent)
    ClearEditText etRent;
    @BindView(R.id.et_inner_area)
    ClearEditText etInnerArea;
    @BindView(R.id.layout_pay)
    RelativeLayout layoutPay;
    @BindView(R.id.mark8)
    TextView mark8;
    @BindView(R.id.mark9)
    TextView mark9;
    @BindView(R.id.tv_price_one)
    TextView tvPriceOne;
    @BindView(R.id.tv_price_two)
    TextView tvPriceTwo;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    private DialogPlus dialogPlus;
    /**
     * Set by insertRealm once a draft has been written, after which save(true) finishes without
     * asking; nothing in this class sets it back to false, so later edits on the same screen do
     * not bring the prompt back.
     */
    private boolean booSave;
    /**
     * Seeded from the "house_no" extra and then kept in step with the search box by onTextChanged;
     * search() trims it before building the request path.
     */
    private String houseNo;
    /**
     * The record being worked on. It is null until a search, a cached draft or an edit-mode detail
     * supplies one. release refuses to run while it is null and save treats null as nothing to
     * keep. The set* methods write into it, so it must exist before they run.
     */
    private InnerHouseDetailRealm innerHouseDetailRealm;
    /**
     * 0 for 住宅, 1 for 商铺, 2 for anything else, assigned only by setFangType; release maps it to
     * the listing type and requires 配套 only when it is 0.
     */
    private int fangTypeIndex;
    /**
     * Room counters rendered by setRoomType and sent as room, ting, wei, chu and yang. They are
     * loaded as counts from a record, but the picker dialog stores the tapped list position in
     * them.
     */
    private int upFang;
    private int upTing;
    private int upWei;
    private int upChu;
    private int upYang;
    /**
     * Server id from the "id" extra, used in the edit detail URL and sent as "id"; it stays 0
     * outside edit mode.
     */
    private int houseId;
    /**
     * True when the intent's "edit" flag is set. It also switches the formats that setMarks and
     * setPeitao parse, so those methods must receive server data in edit mode and draft data
     * otherwise.
     */
    private boolean edit;
    /**
     * House number sent as "housenum". It comes from the search text before trimming, from the
     * draft, or from the detail response.
     */
    private String tempHouseNo;
    private MyBroadcastReceiver receiver;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_mark)
    RecyclerView recyclerViewMark;
    @BindView(R.id.layout_xq_hx)
    RelativeLayout layoutXqHx;
    @BindView(R.id.et_title)
    ClearEditText etTitle;
    @BindView(R.id.et_desc)
    EditTextWithScrollView etDesc;
    @BindView(R.id.et_travel)
    EditTextWithScrollView etTravel;
    @BindView(R.id.et_core)
    EditTextWithScrollView etCore;
    @BindView(R.id.et_surround)
    EditTextWithScrollView etSurround;
    @BindView(R.id.et_prop)
    ClearEditText etProp;
    @BindView(R.id.et_price_one)
    ClearEditText etPriceOne;
    @BindView(R.id.et_price_two)
    ClearEditText etPriceTwo;
    @BindView(R.id.et_floor)
    ClearEditText etFloor;
    @BindView(R.id.et_total_floor)
    ClearEditText etTotalFloor;
    @BindView(R.id.et_tent)
    ClearEditText etTent;
    @BindView(R.id.et_unit)
    ClearEditText etUnit;
    @BindView(R.id.et_fang_num)
    ClearEditText etFangNum;
    @BindView(R.id.et_years)
    ClearEditText etYears;
    @BindView(R.id.tv_oriented)
    TextView tvOriented;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_nature)
    TextView tvNature;
    @BindView(R.id.et_use)
    ClearEditText etUse;
    @BindView(R.id.et_deco)
    ClearEditText etDeco;
    @BindView(R.id.et_start_date)
    ClearEditText etStartDate;
    @BindView(R.id.et_end_date)
    ClearEditText etEndDate;
    @BindView(R.id.et_addr)
    ClearEditText etAddr;
    @BindView(R.id.et_look_type)
    ClearEditText etLookType;
    @BindView(R.id.cb1)
    CheckBox cb1;
    @BindView(R.id.cb2)
    CheckBox cb2;
    @BindView(R.id.cb3)
    CheckBox cb3;
    @BindView(R.id.cb4)
    CheckBox cb4;
    @BindView(R.id.cb5)
    CheckBox cb5;
    @BindView(R.id.cb6)
    CheckBox cb6;
    @BindView(R.id.cb7)
    CheckBox cb7;
    @BindView(R.id.cb8)
    CheckBox cb8;
    @BindView(R.id.cb9)
    CheckBox cb9;
    @BindView(R.id.cb10)
    CheckBox cb10;
    @BindView(R.id.cb11)
    CheckBox cb11;
    @BindView(R.id.cb12)
    CheckBox cb12;
    @BindView(R.id.cb13)
    CheckBox cb13;
    @BindView(R.id.cb14)
    CheckBox cb14;
    @BindView(R.id.cb15)
    CheckBox cb15;
    @BindView(R.id.et_fang_type)
    ClearEditText etFangType;
    @BindView(R.id.layout_match)
    RelativeLayout layoutMatch;
    /**
     * Tag placed on every picture upload request in upload(); the retry path cancels by this tag
     * before sending again.
     */
    private static final int UPLOAD_IMAGE_TAG = 102;
    private GridImageAdapter adapter;
    /**
     * Cap of 20 pictures, used by the picker, the grid adapter and the number of URLs downloadImg
     * fetches.
     */
    private static final int SELECT_MAX = 20;
    /**
     * Pictures as LocalMedia, used for the picker's preselection and preview; release counts it
     * for the four-picture minimum. It is rebuilt from the picker result, from drafts and from
     * downloads, and the delete broadcast removes entries from it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * One entry per picture, holding its local path, upload status, progress and the server
     * realPath. It is the grid adapter's list and the source of the "file" field. Upload callbacks
     * find their entry by path, so entries are told apart only by their path.
     */
    private RealmList<MediaUrlRealm> mediaUrlRealms = new RealmList<>();
    private BaseQuickAdapter markAdapter;
    /**
     * Tag choices built once in initRecyclerView; each entry's check flag is the state that
     * getMarks reads.
     */
    private List<ReviewEntity> items = new ArrayList<>();
    /**
     * Opens the multi-select gallery with the current selectList preselected, so the result
     * replaces the whole selection; it arrives in onActivityResult under CHOOSE_REQUEST.
     * minSelectNum(4) matches the four-picture check in release.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter
            .onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(MyUpRentActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(SELECT_MAX)
                    .minSelectNum(4)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .selectionData(selectList)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };
    /**
     * Default Realm opened in onCreate and closed in onDestroy; all draft reads and writes go
     * through it.
     */
    private Realm mRealm;

    /**
     * Order matters here. ButterKnife must bind before any view is touched, and mRealm must be
     * open before initCached reads drafts. The picture and tag adapters must exist before the
     * edit, search or draft branch runs, because those branches fill selectList, mediaUrlRealms
     * and items through the adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_up_rent);
        ButterKnife.bind(this);
        mRealm = Realm.getDefaultInstance();
        initReceiver();
        initStatusBarAndToolbar();
        initView();
        // Asks for storage permission up front; nothing below waits for the answer.
        writeTask();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(mediaUrlRealms);
        adapter.setSelectMax(SELECT_MAX);
        recyclerView.setAdapter(adapter);
        // The selectList.size() guard skips any action when no picture has been chosen. A
        // non-failed tap opens the preview at the same position in selectList, which relies on
        // both lists being in the same order.
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    MediaUrlRealm mediaUrlRealm = mediaUrlRealms.get(position);
                    // 状态1为上传失败，点击后重新上传
                    if (mediaUrlRealm.getStatus() == MediaUrlRealm.FAILED) {
                        // Resetting the status and progress before notifying makes the cell show a
                        // fresh upload. The cancel then drops any request tagged UPLOAD_IMAGE_TAG,
                        // and every upload in this class carries that tag.
                        mediaUrlRealm.setStatus(MediaUrlRealm.UPLOADING);
                        mediaUrlRealm.setProgress(0);
                        mediaUrlRealms.set(position, mediaUrlRealm);
                        adapter.notifyDataSetChanged();
                        OkGoUtil.cancel(UPLOAD_IMAGE_TAG);
                        upload(MyApplication.HTTPS_HOST + "/v1/uploadImage", mediaUrlRealm, true);
                    } else {
                        PictureSelector.create(MyUpRentActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position,
                                selectList);
                    }
                }
            }
        });
        initRecyclerView();
        // The contact name defaults to the stored nick_name preference and is sent as "contact".
        String user = PrefUtils.getString(this, "nick_name");
        etName.setText(user);
        Intent intent = getIntent();
        edit = intent.getBooleanExtra("edit", false);
        // Edit mode hides the search bar and the save-draft button, and shows a toolbar whose back
        // arrow finishes without saving; initEdit then fills the form asynchronously.
        if (edit) {
            layoutSearch.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setTitle("编辑房源");
            toolbar.setAlpha(1);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            tvSave.setVisibility(View.GONE);
            initEdit(intent);
        } else {
            // Outside edit mode, a "house_no" extra triggers a server search; with no extra, the
            // last rental draft, if any, is restored.
            houseNo = getIntent().getStringExtra("house_no");
            if (StringUtil.isBlank(houseNo)) {
                initCached();
            } else {
                etSearch.setText(houseNo);
                search();
            }
        }
    }

    /**
     * Picks the detail endpoint from the "type" extra and hands the same type to
     * DetailStringCallBack to choose the parser. An unknown type sends no request, so
     * innerHouseDetailRealm stays null: release refuses and save only finishes.
     */
    private void initEdit(Intent intent) {
        int types = intent.getIntExtra("type", 0);
        houseId = intent.getIntExtra("id", 0);
        switch (types) {
            case FangTypeEntity.BUILD_RENT:
                OkGoUtil.get(this, "/v1/offices/rent/" + houseId)
                        .execute(new DetailStringCallBack(types));
                break;
            case FangTypeEntity.SHOP_RENT:
                OkGoUtil.get(this, "/v1/shops/rent/" + houseId)
                        .execute(new DetailStringCallBack(types));
                break;
            case FangTypeEntity.RENT_HOUSE:
                OkGoUtil.get(this, "/v1/rental/" + houseId)
                        .execute(new DetailStringCallBack(types));
                break;
        }
    }

    /**
     * Copies a residential rental detail into the views and into innerHouseDetailRealm, which
     * DetailStringCallBack creates beforehand. Unlike the shop and office variants, it also
     * restores 配套 and the five room counts.
     */
    private void setRentHouse(RentHouseDetailRealm data) {
        tempHouseNo = data.getHousenum();
        etSearch.setText(tempHouseNo);
        // The use type and fangTypeIndex follow from which endpoint was called, not from the
        // response.
        innerHouseDetailRealm.setUseType("住宅");
        setFangType("住宅");
        etTitle.setText(data.getTitle());
        // The empty string only gets past setPeitao's null check; in edit mode setPeitao reads the
        // PeitaoRealm list instead.
        setPeitao("", data.getPeitao());
        setMarks(data.getBiaoqian());
        etDesc.setText(data.getZxms());
        etTravel.setText(data.getJtcx());
        etCore.setText(data.getTese());
        etSurround.setText(data.getMatching());
        etProp.setText(data.getEstate_name());
        upFang = data.getRoom();
        upTing = data.getTing();
        upWei = data.getWei();
        upChu = data.getChu();
        upYang = data.getYang();
        // The room counts must be assigned above before setRoomType renders them.
        setRoomType();
        etOutArea.setText(data.getMianji());
        etInnerArea.setText(data.getNei_mianji());
        etPay.setText(data.getRental_pay());
        etRent.setText(data.getRental_type());
        etPriceOne.setText(data.getPrice());
        etPriceTwo.setText(data.getYajin());
        etFloor.setText(data.getFloor());
        etTotalFloor.setText(data.getTotal_floor());
        etTent.setText(data.getPedestal());
        etUnit.setText(data.getUnit());
        etFangNum.setText(data.getRoomnum());
        etYears.setText(data.getNiandai());
        tvOriented.setText(data.getChaoxiang());
        tvType.setText(data.getFloor_type());
        tvNature.setText(data.getCsxz());
        etUse.setText(data.getWyyt());
        etDeco.setText(data.getZhuangxiu());
        // A start time of "0" means none. A real value is stored with a trailing space so that
        // setData's split on space gives back the same text. The response must contain this field,
        // because equals is called on it directly.
        if (!data.getEntrust_start_time().equals("0")) {
            etStartDate.setText(data.getEntrust_start_time());
            innerHouseDetailRealm.setStartingTime(data.getEntrust_start_time() + " ");
        } else {
            innerHouseDetailRealm.setStartingTime("");
        }
        if (!data.getEntrust_end_time().equals("0")) {
            etEndDate.setText(data.getEntrust_end_time());
            innerHouseDetailRealm.setExpirationTime(data.getEntrust_end_time() + " ");
        } else {
            innerHouseDetailRealm.setExpirationTime("");
        }
        // release sends the address from innerHouseDetailRealm.getPropertyAddress(), not from this
        // field.
        etAddr.setText(data.getAddress());
        etLookType.setText(data.getLook_type());
        // City, coordinates and resource id are kept only in the record; release reads them for
        // city_name, lat, lng and housing_resources_id.
        innerHouseDetailRealm.setCity(data.getCity_name());
        innerHouseDetailRealm.setLat(data.getLat());
        innerHouseDetailRealm.setLng(data.getLng());
        innerHouseDetailRealm.setHousingResourcesID(data.getHousing_resources_id());
    }

    /**
     * Office counterpart of setRentHouse. It restores neither 配套 nor room counts, so setRoomType
     * shows whatever the up* counters already hold.
     */
    private void setBuildRent(BuildRentDetailRealm data) {
        tempHouseNo = data.getHousenum();
        etSearch.setText(tempHouseNo);
        innerHouseDetailRealm.setUseType("写字楼");
        setFangType("写字楼");
        etTitle.setText(data.getTitle());
        setMarks(data.getBiaoqian());
        etDesc.setText(data.getZxms());
        etTravel.setText(data.getJtcx());
        etCore.setText(data.getTese());
        etSurround.setText(data.getMatching());
        etProp.setText(data.getEstate_name());
        setRoomType();
        etOutArea.setText(data.getMianji());
        etInnerArea.setText(data.getNei_mianji());
        etPay.setText(data.getRental_pay());
        etRent.setText(data.getRental_type());
        etPriceOne.setText(data.getPrice());
        etPriceTwo.setText(data.getYajin());
        etFloor.setText(data.getFloor());
        etTotalFloor.setText(data.getTotal_floor());
        etTent.setText(data.getPedestal());
        etUnit.setText(data.getUnit());
        etFangNum.setText(data.getRoomnum());
        etYears.setText(data.getNiandai());
        tvOriented.setText(data.getChaoxiang());
        tvType.setText(data.getFloor_type());
        tvNature.setText(data.getCsxz());
        etUse.setText(data.getWyyt());
        etDeco.setText(data.getZhuangxiu());
        if (!data.getEntrust_start_time().equals("0")) {
            etStartDate.setText(data.getEntrust_start_time());
            innerHouseDetailRealm.setStartingTime(data.getEntrust_start_time() + " ");
        } else {
            innerHouseDetailRealm.setStartingTime("");
        }
        if (!data.getEntrust_end_time().equals("0")) {
            etEndDate.setText(data.getEntrust_end_time());
            innerHouseDetailRealm.setExpirationTime(data.getEntrust_end_time() + " ");
        } else {
            innerHouseDetailRealm.setExpirationTime("");
        }
        etAddr.setText(data.getAddress());
        etLookType.setText(data.getLook_type());
        innerHouseDetailRealm.setCity(data.getCity_name());
        innerHouseDetailRealm.setLat(data.getLat());
        innerHouseDetailRealm.setLng(data.getLng());
        innerHouseDetailRealm.setHousingResourcesID(data.getHousing_resources_id());
    }

    /**
     * Shop counterpart, with the same field mapping as setBuildRent; setFangType sets
     * fangTypeIndex to 1 and hides layoutXqHx and layoutMatch.
     */
    private void setShopRent(ShopRentDetailRealm data) {
        tempHouseNo = data.getHousenum();
        etSearch.setText(tempHouseNo);
        innerHouseDetailRealm.setUseType("商铺");
        setFangType("商铺");
        etTitle.setText(data.getTitle());
        setMarks(data.getBiaoqian());
        etDesc.setText(data.getZxms());
        etTravel.setText(data.getJtcx());
        etCore.setText(data.getTese());
        etSurround.setText(data.getMatching());
        etProp.setText(data.getEstate_name());
        setRoomType();
        etOutArea.setText(data.getMianji());
        etInnerArea.setText(data.getNei_mianji());
        etPay.setText(data.getRental_pay());
        etRent.setText(data.getRental_type());
        etPriceOne.setText(data.getPrice());
        etPriceTwo.setText(data.getYajin());
        etFloor.setText(data.getFloor());
        etTotalFloor.setText(data.getTotal_floor());
        etTent.setText(data.getPedestal());
        etUnit.setText(data.getUnit());
        etFangNum.setText(data.getRoomnum());
        etYears.setText(data.getNiandai());
        tvOriented.setText(data.getChaoxiang());
        tvType.setText(data.getFloor_type());
        tvNature.setText(data.getCsxz());
        etUse.setText(data.getWyyt());
        etDeco.setText(data.getZhuangxiu());
        if (!data.getEntrust_start_time().equals("0")) {
            etStartDate.setText(data.getEntrust_start_time());
            innerHouseDetailRealm.setStartingTime(data.getEntrust_start_time() + " ");
        } else {
            innerHouseDetailRealm.setStartingTime("");
        }
        if (!data.getEntrust_end_time().equals("0")) {
            etEndDate.setText(data.getEntrust_end_time());
            innerHouseDetailRealm.setExpirationTime(data.getEntrust_end_time() + " ");
        } else {
            innerHouseDetailRealm.setExpirationTime("");
        }
        etAddr.setText(data.getAddress());
        etLookType.setText(data.getLook_type());
        innerHouseDetailRealm.setCity(data.getCity_name());
        innerHouseDetailRealm.setLat(data.getLat());
        innerHouseDetailRealm.setLng(data.getLng());
        innerHouseDetailRealm.setHousingResourcesID(data.getHousing_resources_id());
    }

    /**
     * Registers for the ACTION_DEL_PIC broadcast; onDestroy unregisters the same receiver, so the
     * two calls must stay paired.
     */
    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_DEL_PIC");
        registerReceiver(receiver, filter);
    }

    /**
     * Restores the first stored InnerHouseDetailRealm whose transaction type is "出租" and stops
     * there; if none exists, the form stays empty and innerHouseDetailRealm stays null. Drafts
     * store tag ids and 配套 ids as comma-separated lists, the format setMarks and setPeitao expect
     * outside edit mode.
     */
    private void initCached() {
        List<InnerHouseDetailRealm> houseDetailRealms = RealmHelper.queryAll(mRealm, InnerHouseDetailRealm.class);
        for (InnerHouseDetailRealm realm : houseDetailRealms) {
            if ("出租".equals(realm.getTransactionType())) {
                // The stored object itself becomes the working record, so later setter calls
                // change that same object.
                innerHouseDetailRealm = realm;

                tempHouseNo = innerHouseDetailRealm.getHousingResourcesNo();
                etSearch.setText(tempHouseNo);

                String useType = innerHouseDetailRealm.getUseType();
                setFangType(useType);

                etTitle.setText(innerHouseDetailRealm.getTitle());
                setPeitao(innerHouseDetailRealm.getMatch(), null);
                setMarks(innerHouseDetailRealm.getMarks());
                etDesc.setText(innerHouseDetailRealm.getZxms());
                etTravel.setText(innerHouseDetailRealm.getJtcx());
                etCore.setText(innerHouseDetailRealm.getHxmd());
                etSurround.setText(innerHouseDetailRealm.getZbpt());
                // The four long texts are read back from the views into the record, so the record
                // holds exactly what the fields now show.
                innerHouseDetailRealm.setZxms(etDesc.getText().toString());
                innerHouseDetailRealm.setJtcx(etTravel.getText().toString());
                innerHouseDetailRealm.setHxmd(etCore.getText().toString());
                innerHouseDetailRealm.setZbpt(etSurround.getText().toString());
                upFang = innerHouseDetailRealm.getRoomNum();
                upTing = innerHouseDetailRealm.getParlorNum();
                upWei = innerHouseDetailRealm.getWashroomNum();
                upChu = innerHouseDetailRealm.getKitchen();
                upYang = innerHouseDetailRealm.getBalconyNum();
                // network=false makes setData reuse the draft's stored pictures instead of
                // downloading them.
                setData(innerHouseDetailRealm, false);
                break;
            }
        }
    }

    /**
     * Mirrors onCreate by releasing the receiver registered in initReceiver and the Realm opened
     * there.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        mRealm.close();
    }

    /**
     * Builds one unchecked tag per entry of INNER_RENT_MARKS_DESC and takes the id at the same
     * index from INNER_RENT_MARKS_ID, so the id array must be at least as long. The tags show in a
     * four-column grid, and taps toggle them through onItemClick.
     */
    private void initRecyclerView() {
        for (int i = 0; i < FangTypeEntity.INNER_RENT_MARKS_DESC.length; i++) {
            ReviewEntity entity = new ReviewEntity();
            entity.setCheck(false);
            entity.setId(FangTypeEntity.INNER_RENT_MARKS_ID[i]);
            entity.setName(FangTypeEntity.INNER_RENT_MARKS_DESC[i]);
            items.add(entity);
        }
        recyclerViewMark.setLayoutManager(new GridLayoutManager(this, 4));
        markAdapter = new ReviewMarkAdapter(R.layout.item_review_mark, items);
        recyclerViewMark.setAdapter(markAdapter);
        markAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ReviewEntity entity = items.get(position);
        entity.setCheck(!entity.isCheck());
        items.set(position, entity);
        markAdapter.setNewData(items);
    }

    /**
     * Does nothing when the box is empty. tempHouseNo is copied before the trim, so a typed " A1 "
     * is sent as housenum " A1 " while the request path uses "A1". The codes=1 parameter goes with
     * every lookup.
     */
    private void search() {
        if (!TextUtils.isEmpty(houseNo)) {
            tempHouseNo = houseNo;
            Map<String, Object> params = new HashMap<>();
            params.put("codes", 1);
            houseNo = houseNo.trim();
            KeyListUtil.get(this, "/v1/housing/interiorDetail/" + houseNo, params, new MyStringCallBack());
        }
    }

    /**
     * Labels the shared price rows for renting: monthly rent in 元/月 and a deposit in 元, which
     * release sends as price and yajin.
     */
    private void initView() {
        layoutPay.setVisibility(View.VISIBLE);
        mark8.setText("租　　金");
        mark9.setText("押　　金");
        tvPriceOne.setText("元/月");
        tvPriceTwo.setText("元");
    }

    /**
     * Besides setting up the status bar, wires the search box: the IME search key runs search()
     * through onEditorAction, and every edit updates houseNo through onTextChanged.
     */
    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        etSearch.setHint("请输入房源编号");
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
    }

    /**
     * setFangType toggles these two sections, showing them only for 住宅.
     */
    private void showXqHx() {
        layoutXqHx.setVisibility(View.VISIBLE);
    }

    private void hideXqHx() {
        layoutXqHx.setVisibility(View.GONE);
    }

    private void hideMatch() {
        layoutMatch.setVisibility(View.GONE);
    }

    private void showMatch() {
        layoutMatch.setVisibility(View.VISIBLE);
    }

    /**
     * Handles only a successful gallery result. The picker returns the full new selection: newly
     * picked paths get entries that are uploaded, existing entries keep their upload state, and
     * entries whose path was deselected are dropped. Example: with A and B uploaded and B and C
     * picked, C is added and uploaded, and A is removed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> pickedPaths = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        LogUtil.e("tag", "压缩---->" + media.getCompressPath());
                        LogUtil.e("tag", "原图---->" + media.getPath());
                        LogUtil.e("tag", "裁剪---->" + media.getCutPath());
                        String path;
                        // On Android Q and later the picker's copied path is used; the delete
                        // broadcast compares against this same path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            path = media.getAndroidQToPath();
                        } else {
                            path = media.getPath();
                        }
                        // Draft and edit pictures carry only getPath().
                        pickedPaths.add(path != null ? path : media.getPath());
                        // Matching on path keeps a picture that is already uploaded from being
                        // uploaded again when it is picked again.
                        boolean repeat = false;
                        for (MediaUrlRealm mediaUrlRealm : mediaUrlRealms) {
                            if (path.equals(mediaUrlRealm.getPath())) {
                                repeat = true;
                                break;
                            }
                        }
                        if (!repeat) {
                            MediaUrlRealm mediaUrlRealm = new MediaUrlRealm();
                            mediaUrlRealm.setPath(path);
                            mediaUrlRealms.add(mediaUrlRealm);
                            upload(MyApplication.HTTPS_HOST + "/v1/uploadImage", mediaUrlRealm, true);
                        }
                    }
                    // Removing through the iterator prunes deselected pictures without a
                    // concurrent-modification error.
                    Iterator<MediaUrlRealm> urlIt = mediaUrlRealms.iterator();
                    while (urlIt.hasNext()) {
                        if (!pickedPaths.contains(urlIt.next().getPath())) {
                            urlIt.remove();
                        }
                    }
                    adapter.setList(mediaUrlRealms);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * layout_back acts like the back key for drafts. tv_save stores the draft and stays on screen.
     * tv_cancle searches when the box has text and otherwise acts as back.
     */
    @OnClick({R.id.layout_back, R.id.tv_save, R.id.tv_release, R.id.tv_cancle, R.id.tv_type, R.id.tv_fang, R
            .id.tv_ting, R.id.tv_wei, R.id.tv_chu, R.id.tv_yang, R.id.tv_oriented, R.id.tv_nature})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                save(true);
                break;
            case R.id.tv_save:
                save(false);
                break;
            case R.id.tv_release:
                release();
                break;
            case R.id.tv_cancle:
                if (TextUtils.isEmpty(etSearch.getText())) {
                    save(true);
                } else {
                    search();
                }
                break;
            case R.id.tv_type:
                // The type, orientation and nature pickers only change the text shown; release
                // reads them back from the views.
                dialog("请选择类型", tvType, Arrays.asList(FangTypeEntity.TYPES_DESC));
                break;
            case R.id.tv_fang:
                dialog("请选择房数量", tvFang, Arrays.asList(FangTypeEntity.ROOM_TYPE_DESC));
                break;
            case R.id.tv_ting:
                dialog("请选择厅数量", tvTing, Arrays.asList(FangTypeEntity.TINGTYPE_DESC));
                break;
            case R.id.tv_wei:
                dialog("请选择卫生间数量", tvWei, Arrays.asList(FangTypeEntity.WEI_TYPE_DESC));
                break;
            case R.id.tv_chu:
                dialog("请选择厨房数量", tvChu, Arrays.asList(FangTypeEntity.CHU_TYPE_DESC));
                break;
            case R.id.tv_yang:
                dialog("请选择阳台数量", tvYang, Arrays.asList(FangTypeEntity.YANG_TYPE_DESC));
                break;
            case R.id.tv_oriented:
                dialog("请选择朝向", tvOriented, Arrays.asList(FangTypeEntity.ORIENTED_DESC));
                break;
            case R.id.tv_nature:
                dialog("请选择产权性质", tvNature, Arrays.asList(FangTypeEntity.NATURE_DESC));
                break;
            default:
                break;
        }
    }

    /**
     * Shows a bottom list sheet of desc with hint as the header title. Picking an item writes its
     * text into tv and, for the five room pickers, stores the list position in the matching up*
     * counter; the other pickers keep only the text.
     */
    private void dialog(String hint, final TextView tv, final List<String> desc) {
        BaseAdapter adapter = new BottomListAdapter(this, desc);
        @SuppressLint("InflateParams") View header = LayoutInflater.from(this).inflate(R.layout.cust_header_view,
                null);
        TextView title = header.findViewById(R.id.title);
        title.setText(hint);
        DialogPlus.newDialog(this)
                .setContentHolder(new ListHolder())
                .setContentHeight(1000)
                .setGravity(Gravity.BOTTOM)
                .setHeader(header)
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // Black replaces the edit_title colour that setContent gives a picker that
                        // has not been set.
                        tv.setText(desc.get(position));
                        tv.setTextColor(Color.BLACK);
                        dialog.dismiss();
                        switch (tv.getId()) {
                            case R.id.tv_fang:
                                upFang = position;
                                break;
                            case R.id.tv_ting:
                                upTing = position;
                                break;
                            case R.id.tv_wei:
                                upWei = position;
                                break;
                            case R.id.tv_chu:
                                upChu = position;
                                break;
                            case R.id.tv_yang:
                                upYang = position;
                                break;
                            default:
                                break;
                        }
                    }
                })
                .create().show();
    }

    /**
     * Outside edit mode, back goes through save(true), which may prompt to keep the draft; in edit
     * mode it finishes at once. Returning true stops the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!edit) {
                save(true);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * back=true is the leave path. With nothing loaded it just finishes, and after a draft was
     * already written it also finishes. Otherwise it asks: 不保留 deletes the cached record by house
     * number and 保留 writes it, and both then finish. back=false writes the draft and stays on
     * screen.
     */
    private void save(boolean back) {
        if (innerHouseDetailRealm != null) {
            if (back) {
                if (booSave) {
                    finish();
                } else {
                    new MaterialDialog.Builder(this)
                            .contentColorRes(R.color.black)
                            .content("保留此次编辑?")
                            .positiveColorRes(R.color.red)
                            .positiveText("不保留")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The delete is keyed by the record's house number.
                                    RealmHelper.deleteRealmObjectUpCached(mRealm, InnerHouseDetailRealm.class,
                                            innerHouseDetailRealm.getHousingResourcesNo());
                                    finish();
                                }
                            })
                            .negativeColorRes(R.color.main_color)
                            .negativeText("保留")
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    insertRealm();
                                    finish();
                                }
                            }).show();
                }
            } else {
                insertRealm();
                ToastUtil.showCenterLongToast(this, "房源信息已存为草稿");
            }
        } else {
            if (back) {
                finish();
            }
        }
    }

    /**
     * Copies the pictures, title, 配套 ids, tag ids, four long texts and room counters from the
     * screen into innerHouseDetailRealm, then stores it. Other fields shown on screen are not
     * copied, so a restored draft shows the values the record held when it was loaded.
     */
    private void insertRealm() {
        innerHouseDetailRealm.setMediaUrlRealms(mediaUrlRealms);
        innerHouseDetailRealm.setTitle(etTitle.getText().toString());
        innerHouseDetailRealm.setMatch(getPeitao());
        innerHouseDetailRealm.setMarks(getMarks());
        innerHouseDetailRealm.setZxms(etDesc.getText().toString());
        innerHouseDetailRealm.setJtcx(etTravel.getText().toString());
        innerHouseDetailRealm.setHxmd(etCore.getText().toString());
        innerHouseDetailRealm.setZbpt(etSurround.getText().toString());
        innerHouseDetailRealm.setRoomNum(upFang);
        innerHouseDetailRealm.setParlorNum(upTing);
        innerHouseDetailRealm.setWashroomNum(upWei);
        innerHouseDetailRealm.setKitchen(upChu);
        innerHouseDetailRealm.setBalconyNum(upYang);
        // The delete for "出租" runs before the add, so the record being added is not removed by it;
        // initCached later reads back the first "出租" record.
        RealmHelper.deleteRealmObjectUpAll(mRealm, InnerHouseDetailRealm.class, "出租");
        RealmHelper.addRealmObject(mRealm, innerHouseDetailRealm);
        booSave = true;
    }

    /**
     * Checks stop at the first problem with a toast, in this order: a loaded record, a title, 配套
     * for residential, at least four pictures in selectList, the four long texts, and at least one
     * tag. Other fields are sent as typed, empty or not. The JSON is posted only when every
     * picture has a server path; otherwise a dialog asks the user to wait.
     */
    private void release() {
        if (innerHouseDetailRealm == null) {
            ToastUtil.showCenterLongToast(MyUpRentActivity.this, "请先通过房源编号查询相关信息");
            return;
        }
        JSONObject obj = new JSONObject();
        obj.put("housenum", tempHouseNo);
        obj.put("id", houseId);
        // Maps fangTypeIndex to the listing type constant; 0, 1 and 2 are the only values
        // setFangType produces.
        switch (fangTypeIndex) {
            case 0:
                obj.put("types", FangTypeEntity.RENT_HOUSE);
                break;
            case 1:
                obj.put("types", FangTypeEntity.SHOP_RENT);
                break;
            case 2:
                obj.put("types", FangTypeEntity.BUILD_RENT);
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(etTitle.getText())) {
            ToastUtil.showCenterLongToast(MyUpRentActivity.this, "请输入房源标题，30字以内");
            return;
        } else {
            obj.put("title", etTitle.getText().toString());
        }
        obj.put("estate_name", etProp.getText().toString());
        // Room counts are sent as the up* counters, not as the picker texts.
        obj.put("room", upFang);
        obj.put("ting", upTing);
        obj.put("wei", upWei);
        obj.put("chu", upChu);
        obj.put("yang", upYang);
        obj.put("mianji", etOutArea.getText().toString());
        obj.put("nei_mianji", etInnerArea.getText().toString());
        obj.put("rental_pay", etPay.getText().toString());
        obj.put("rental_type", etRent.getText().toString());
        // pay_type is always "出租" on this screen.
        obj.put("pay_type", "出租");
        obj.put("price", etPriceOne.getText().toString());
        obj.put("yajin", etPriceTwo.getText().toString());
        obj.put("floor", etFloor.getText().toString());
        obj.put("total_floor", etTotalFloor.getText().toString());
        obj.put("pedestal", etTent.getText().toString());
        obj.put("unit", etUnit.getText().toString());
        obj.put("roomnum", etFangNum.getText().toString());
        obj.put("niandai", etYears.getText().toString());
        obj.put("chaoxiang", tvOriented.getText().toString());
        obj.put("floor_type", tvType.getText().toString());
        obj.put("csxz", tvNature.getText().toString());
        obj.put("wyyt", etUse.getText().toString());
        obj.put("zhuangxiu", etDeco.getText().toString());
        obj.put("look_type", etLookType.getText().toString());
        obj.put("entrust_start_time", etStartDate.getText().toString());
        obj.put("entrust_end_time", etEndDate.getText().toString());
        obj.put("lat", innerHouseDetailRealm.getLat());
        obj.put("lng", innerHouseDetailRealm.getLng());
        obj.put("city_name", innerHouseDetailRealm.getCity());
        if (fangTypeIndex == 0) {
            String peitao = getPeitao();
            if (TextUtils.isEmpty(peitao)) {
                ToastUtil.showCenterLongToast(MyUpRentActivity.this, "请选择房屋配套");
                return;
            } else {
                obj.put("peitao", peitao);
            }
        }
        // The count is taken from selectList, not from mediaUrlRealms.
        if (selectList.size() < 4) {
            ToastUtil.showCenterLongToast(MyUpRentActivity.this, "房源照片至少上传4张");
            return;
        }
        if (TextUtils.isEmpty(etDesc.getText())) {
            ToastUtil.showCenterLongToast(MyUpRentActivity.this, "请输入装修描述");
            return;
        } else {
            obj.put("zxms", etDesc.getText().toString());
        }
        if (TextUtils.isEmpty(etTravel.getText())) {
            ToastUtil.showCenterLongToast(MyUpRentActivity.this, "请输入交通出行");
            return;
        } else {
            obj.put("jtcx", etTravel.getText().toString());
        }
        if (TextUtils.isEmpty(etCore.getText())) {
            ToastUtil.showCenterLongToast(MyUpRentActivity.this, "请输入核心卖点");
            return;
        } else {
            obj.put("tese", etCore.getText().toString());
        }
        if (TextUtils.isEmpty(etSurround.getText())) {
            ToastUtil.showCenterLongToast(MyUpRentActivity.this, "请输入周边配套");
            return;
        } else {
            obj.put("matching", etSurround.getText().toString());
        }
        String marks = getMarks();
        if (TextUtils.isEmpty(marks)) {
            ToastUtil.showCenterLongToast(MyUpRentActivity.this, "请添加标签");
            return;
        } else {
            obj.put("biaoqian", marks);
        }
        obj.put("address", innerHouseDetailRealm.getPropertyAddress());
        obj.put("contact", etName.getText().toString());
        obj.put("housing_resources_id", innerHouseDetailRealm.getHousingResourcesID());
        obj.put("mortgage", "");
        // Builds the comma-joined list of server paths. A null realPath means that picture is
        // still uploading or has failed, and it blocks posting. Example: realPaths a.jpg, null and
        // c.jpg give "a.jpg,c.jpg," with upEnd false.
        boolean upEnd = true;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mediaUrlRealms.size(); i++) {
            String realPath = mediaUrlRealms.get(i).getRealPath();
            if (realPath != null) {
                sb.append(realPath).append(",");
            } else {
                upEnd = false;
            }
        }
        // The trailing comma is cut, so "a.jpg,c.jpg," becomes "a.jpg,c.jpg"; with no uploaded
        // picture the file key is left out entirely.
        if (sb.length() != 0) {
            String postUrl = sb.toString();
            obj.put("file", postUrl.substring(0, postUrl.length() - 1));
        }
        LogUtil.j(obj.toJSONString());
        // The dialog only dismisses itself; the user must press release again once the uploads
        // finish.
        if (!upEnd) {
            new MaterialDialog.Builder(this)
                    .title("提示")
                    .contentColorRes(R.color.black)
                    .content("请等待图片上传完成后提交")
                    .positiveColorRes(R.color.red)
                    .positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            releasePost(obj);
        }
    }

    /**
     * The edit flag alone picks the endpoint and callback: editHouse ends with setResult(1), while
     * uploadHouse deletes the draft.
     */
    private void releasePost(JSONObject obj) {
        if (edit) {
            OkGoUtil.post(this, "/v1/housing/editHouse", obj.toJSONString()).execute(new EditStringCallBack());
        } else {
            OkGoUtil.post(this, "/v1/housing/uploadHouse", obj.toJSONString()).execute(new UpStringCallBack());
        }
    }

    /**
     * Asks for write access only when it is missing. The annotation makes EasyPermissions call
     * this method again once REQUEST_WRITE_PERM is granted, and by then it does nothing.
     */
    @AfterPermissionGranted(REQUEST_WRITE_PERM)
    public void writeTask() {
        String perm = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        boolean hasPermission = EasyPermissions.hasPermissions(this, perm);
        if (!hasPermission) {
            EasyPermissions.requestPermissions(this, getString(R.string.write_apply), REQUEST_WRITE_PERM, perm);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Only a permanent denial leads to the settings dialog; a plain denial is left as is.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.perm_apply))
                    .setRationale(getString(R.string.write_apply))
                    .setPositiveButton(getString(R.string.ok))
                    .setNegativeButton(getString(R.string.cancel))
                    .build()
                    .show();
        }
    }

    /**
     * Forwards the system result so that EasyPermissions can call onPermissionsGranted,
     * onPermissionsDenied or the annotated writeTask.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Joins the ids of checked tags in items order, separated by commas, and drops the trailing
     * comma. Checked ids 3 and 7 give "3,7"; no checked tag gives "", which release rejects.
     */
    private String getMarks() {
        StringBuilder sb = new StringBuilder();
        for (ReviewEntity entity : items) {
            if (entity.isCheck()) {
                sb.append(entity.getId()).append(",");
            }
        }
        String marks = sb.toString();
        if (marks.endsWith(",")) {
            marks = marks.substring(0, marks.length() - 1);
        }
        return marks;
    }

    /**
     * Checks the tags named in the string and never clears a check. Edit-mode server data lists
     * names separated by |, and drafts list ids separated by commas. Example: a draft "3,7" checks
     * the tags with ids 3 and 7; entries that match no tag are ignored.
     */
    private void setMarks(String biaoqian) {
        if (biaoqian != null) {
            String[] split;
            if (edit) {
                //标签名，以|分隔
                split = biaoqian.split("\\|");
            } else {
                //标签id，以,分隔
                split = biaoqian.split(",");
            }
            for (String id : split) {
                for (ReviewEntity entity : items) {
                    if (edit) {
                        if (id.equals(String.valueOf(entity.getName()))) {
                            entity.setCheck(true);
                            break;
                        }
                    } else {
                        if (id.equals(String.valueOf(entity.getId()))) {
                            entity.setCheck(true);
                            break;
                        }
                    }
                }
            }
            markAdapter.setNewData(items);
        }
    }

    /**
     * Collects the id paired with each checked box, in box order, and trims the trailing comma;
     * cb1 and cb5 checked give "129,97". An empty result makes release refuse a residential
     * listing.
     */
    private String getPeitao() {
        StringBuilder sb = new StringBuilder();
        setMatchCheck(sb, cb1, 129);
        setMatchCheck(sb, cb2, 128);
        setMatchCheck(sb, cb3, 127);
        setMatchCheck(sb, cb4, 126);

        setMatchCheck(sb, cb5, 97);
        setMatchCheck(sb, cb6, 96);
        setMatchCheck(sb, cb7, 95);
        setMatchCheck(sb, cb8, 94);

        setMatchCheck(sb, cb9, 391);
        setMatchCheck(sb, cb10, 392);
        setMatchCheck(sb, cb11, 393);
        setMatchCheck(sb, cb12, 394);
        setMatchCheck(sb, cb13, 395);
        setMatchCheck(sb, cb14, 396);
        setMatchCheck(sb, cb15, 397);

        String peitao = sb.toString();
        if (peitao.endsWith(",")) {
            peitao = peitao.substring(0, peitao.length() - 1);
        }
        return peitao;
    }

    /**
     * Ticks the boxes whose ids appear and never unticks one. A null data skips everything, so
     * edit mode passes an empty string to get in and then reads the PeitaoRealm list, while drafts
     * pass their comma list. The id-to-box pairs must match those in getPeitao.
     */
    private void setPeitao(String data, RealmList<PeitaoRealm> peitao) {
        if (data != null) {
            List<String> peitaoList = new ArrayList<>();
            if (edit) {
                for (PeitaoRealm p : peitao) {
                    LogUtil.e("tag", "id = " + p.getId());
                    peitaoList.add(String.valueOf(p.getId()));
                }
            } else {
                peitaoList = Arrays.asList(data.split(","));
            }
            for (String id : peitaoList) {
                if (id.equals("129")) {
                    cb1.setChecked(true);
                } else if (id.equals("128")) {
                    cb2.setChecked(true);
                } else if (id.equals("127")) {
                    cb3.setChecked(true);
                } else if (id.equals("126")) {
                    cb4.setChecked(true);
                } else if (id.equals("97")) {
                    cb5.setChecked(true);
                } else if (id.equals("96")) {
                    cb6.setChecked(true);
                } else if (id.equals("95")) {
                    cb7.setChecked(true);
                } else if (id.equals("94")) {
                    cb8.setChecked(true);
                } else if (id.equals("391")) {
                    cb9.setChecked(true);
                } else if (id.equals("392")) {
                    cb10.setChecked(true);
                } else if (id.equals("393")) {
                    cb11.setChecked(true);
                } else if (id.equals("394")) {
                    cb12.setChecked(true);
                } else if (id.equals("395")) {
                    cb13.setChecked(true);
                } else if (id.equals("396")) {
                    cb14.setChecked(true);
                } else if (id.equals("397")) {
                    cb15.setChecked(true);
                }
            }

        }
    }

    /**
     * Appends the id and a comma when the box is checked, then returns the same builder.
     */
    private StringBuilder setMatchCheck(StringBuilder sb, CheckBox cb, int id) {
        if (cb.isChecked()) {
            sb.append(id).append(",");
        }
        return sb;
    }

    /**
     * Every keystroke copies the box into houseNo, so search() always uses what is typed, and it
     * switches tv_cancle's label to match what a tap will do.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        houseNo = s.toString();
        if (!TextUtils.isEmpty(houseNo)) {
            tvCancle.setText("搜索");
        } else {
            tvCancle.setText("取消");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Only the IME search action is consumed; other actions fall through to the default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        }
        return false;
    }

    /**
     * Maps the use type to fangTypeIndex, to the label in etFangType, and to which sections are
     * shown. Anything other than 住宅 or 商铺 lands on 2; search already rejects other types, and the
     * edit-mode setters pass one of the three.
     */
    private void setFangType(String location) {
        StringBuilder sb = new StringBuilder();
        if (location.equals("住宅")) {
            fangTypeIndex = 0;
            sb.append("出租房");
            showXqHx();
            showMatch();
        } else if (location.equals("商铺")) {
            fangTypeIndex = 1;
            sb.append("商铺出租");
            hideXqHx();
            hideMatch();
        } else {
            fangTypeIndex = 2;
            sb.append("写字楼出租");
            hideXqHx();
            hideMatch();
        }
        etFangType.setText(sb.toString());
    }

    /**
     * Handles the house-number lookup and shows a modal progress dialog from the start of the
     * request until a response or error arrives.
     */
    private class MyStringCallBack extends StringCallback {
        private MaterialDialog dialog;

        @Override
        public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
            showDialog();
        }

        private void showDialog() {
            dialog = new MaterialDialog.Builder(MyUpRentActivity.this)
                    .contentColorRes(R.color.black)
                    .content("正在查询，请稍后...")
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .progress(true, -1)
                    .build();
            dialog.show();
        }

        private void hideDialog() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            hideDialog();
            ToastUtil.showCenterLongToast(MyUpRentActivity.this, "搜索失败，请检查您的网络！");
        }

        @Override
        public void onSuccess(Response<String> response) {
            hideDialog();
            String body = response.body();
            LogUtil.j(body);
            // A code of 200 carries the record in data. CODE_UNLOGIN shows nothing here, and any
            // other code shows the server message.
            BaseRes baseRes = JSON.parseObject(body, BaseRes.class);
            if (baseRes.getCode() == 200) {
                JSONObject data = (JSONObject) baseRes.getData();
                // Replaces any earlier record. The two checks below set it back to null on
                // rejection, so release and save then treat the screen as empty.
                innerHouseDetailRealm = JSON.parseObject(data.toJSONString(), InnerHouseDetailRealm.class);
                if (!innerHouseDetailRealm.getTransactionType().equals("出租")) {
                    innerHouseDetailRealm = null;
                    DialogUtil.show(MyUpRentActivity.this, "该编号不是出租房源，请更换后重新搜索", null);
                    return;
                }
                String useType = innerHouseDetailRealm.getUseType();
                // Only 住宅, 商铺 and 写字楼 can be published; any other type is named in the message.
                if (!(useType.equals("住宅") || useType.equals("商铺") || useType.equals("写字楼"))) {
                    innerHouseDetailRealm = null;
                    DialogUtil.show(MyUpRentActivity.this, "APP暂不支持发布" + useType, null);
                    return;
                }
                setFangType(useType);
                // The counters are set before setData because setData calls setRoomType.
                upFang = innerHouseDetailRealm.getRoomNum();
                upTing = innerHouseDetailRealm.getParlorNum();
                upWei = innerHouseDetailRealm.getWashroomNum();
                upChu = innerHouseDetailRealm.getKitchen();
                upYang = innerHouseDetailRealm.getBalconyNum();
                // network=true clears the current pictures and downloads the record's image URLs.
                setData(innerHouseDetailRealm, true);
                DialogUtil.show(MyUpRentActivity.this, "房源信息查询成功", null);
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                DialogUtil.show(MyUpRentActivity.this, baseRes.getMessage(), null);
            }
        }
    }


    /**
     * Fills the shared fields from a record. The entrust times are read from innerHouseDetailRealm
     * rather than data; both callers pass that same object. A value such as "A B" is shown as "A",
     * the part before the first space. Pictures come from the network or, for drafts, from the
     * stored entries.
     */
    private void setData(InnerHouseDetailRealm data, boolean network) {
        etProp.setText(data.getPropertyName());
        setRoomType();
        etOutArea.setText(data.getBuildarea());
        etInnerArea.setText(data.getSleevearea());
        etPay.setText(data.getPayRentWay());
        etRent.setText(data.getRentWay());
        etPriceOne.setText(data.getAllPrice());
        etPriceTwo.setText(data.getLeaseCashPledge());
        // Floor numbers are ints in the record and are converted to text for display.
        etFloor.setText(String.valueOf(data.getLayer()));
        etTotalFloor.setText(String.valueOf(data.getFloorCount()));
        etTent.setText(data.getBuildingName());
        etUnit.setText(data.getUnitName());
        etFangNum.setText(data.getDoorName());
        etYears.setText(data.getBuildingTime());

        tvOriented.setText(data.getAspect());
        tvType.setText(data.getStructure());
        tvNature.setText(data.getPropertyRight());
        etUse.setText(data.getUseType());
        etDeco.setText(data.getDecoration());

        // setContent returns the same view, so these assignments only apply its placeholder
        // handling.
        tvOriented = setContent(tvOriented);
        tvType = setContent(tvType);
        tvNature = setContent(tvNature);

        String startingTime = innerHouseDetailRealm.getStartingTime();
        String s;
        if (startingTime.contains(" ")) {
            String[] split = startingTime.split(" ");
            s = split[0];
        } else {
            s = startingTime;
        }
        String expirationTime = innerHouseDetailRealm.getExpirationTime();
        String e;
        if (expirationTime.contains(" ")) {
            String[] split = expirationTime.split(" ");
            e = split[0];
        } else {
            e = expirationTime;
        }
        etStartDate.setText(s);
        etEndDate.setText(e);
        etAddr.setText(data.getPropertyAddress());
        etLookType.setText(data.getIsKey());

        // Clearing both lists first drops the pictures from a previous search; the downloads then
        // refill them in the order they complete, not in URL order.
        if (network) {
            selectList.clear();
            mediaUrlRealms.clear();
            adapter.setList(mediaUrlRealms);
            adapter.notifyDataSetChanged();
            downloadImg(data.getImageUrl(), true);
        } else {
            // The draft's stored list becomes mediaUrlRealms itself, and selectList gets one
            // LocalMedia per stored path so that preview and the count check see them. Stored
            // realPath and status are kept, so no upload runs again.
            mediaUrlRealms = data.getMediaUrlRealms();
            for (MediaUrlRealm mediaUrlRealm : mediaUrlRealms) {
                LocalMedia media = new LocalMedia();
                media.setPath(mediaUrlRealm.getPath());
                selectList.add(media);
            }
            adapter.setList(mediaUrlRealms);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Blank text becomes the placeholder 请选择 in the edit_title colour; otherwise the text turns
     * black. Returns its argument for the assignments made by callers.
     */
    private TextView setContent(TextView text) {
        String s = text.getText().toString();
        if (!StringUtil.isBlank(s)) {
            text.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else {
            text.setText("请选择");
            text.setTextColor(ContextCompat.getColor(this, R.color.edit_title));
        }
        return text;
    }

    /**
     * Renders the five counters as text with unit suffixes, so upFang 2 shows "2室", and turns them
     * black to mark them as set.
     */
    private void setRoomType() {
        tvFang.setText(upFang + "室");
        tvTing.setText(upTing + "厅");
        tvWei.setText(upWei + "卫");
        tvChu.setText(upChu + "厨");
        tvYang.setText(upYang + "阳台");

        tvFang.setTextColor(ContextCompat.getColor(this, R.color.black));
        tvTing.setTextColor(ContextCompat.getColor(this, R.color.black));
        tvWei.setTextColor(ContextCompat.getColor(this, R.color.black));
        tvChu.setTextColor(ContextCompat.getColor(this, R.color.black));
        tvYang.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    /**
     * Fetches at most the first SELECT_MAX URLs, all in parallel. Each finished download is added
     * to selectList and mediaUrlRealms and then uploaded, with compression passed on as the
     * upload's types flag. A failed download adds nothing, so that picture is simply missing.
     */
    private void downloadImg(List<String> imageUrl, boolean compression) {
        if (imageUrl != null) {
            for (int i = 0; i < imageUrl.size(); i++) {
                if (i < SELECT_MAX) {
                    OkGo.<File>get(imageUrl.get(i)).execute(new FileCallback() {
                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                        }

                        @Override
                        public void onSuccess(Response<File> response) {
                            String path = response.body().getAbsolutePath();
                            //显示用
                            LocalMedia media = new LocalMedia();
                            media.setPath(path);
                            selectList.add(media);
                            //上传及删除用
                            MediaUrlRealm mediaUrlRealm = new MediaUrlRealm();
                            mediaUrlRealm.setPath(path);
                            mediaUrlRealms.add(mediaUrlRealm);
                            adapter.setList(mediaUrlRealms);
                            adapter.notifyDataSetChanged();
                            upload(MyApplication.HTTPS_HOST + "/v1/uploadImage", mediaUrlRealm, compression);
                        }
                    });
                }
            }
        }
    }

    /**
     * Posts one file as "files", with types 0 when compression is true and 1 otherwise. A missing
     * file returns before any request, leaving its entry without a realPath. The callbacks find
     * the entry by path in mediaUrlRealms, update its status, progress or realPath, and then
     * redraw the grid.
     */
    private void upload(String url, MediaUrlRealm mediaUrlRealm, boolean compression) {
        final File file = new File(mediaUrlRealm.getPath());
        if (!file.exists()) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("files", file);
        if (compression) {
            params.put("types", 0);
        } else {
            params.put("types", 1);
        }
        LogUtil.e("tag", "上传图片" + file.getAbsolutePath());
        OkGo.<String>post(url)
                .tag(UPLOAD_IMAGE_TAG)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.j(response.body());
                        BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
                        if (baseRes.getCode() == 200) {
                            LogUtil.e("tag", "图片上传成功");
                            // The server returns an array, and only the first element's relative
                            // path is used.
                            JSONArray obj = (JSONArray) baseRes.getData();
                            List<UploadImgResData> uploadImgResData = JSON.parseArray(obj.toJSONString(),
                                    UploadImgResData.class);
                            if (uploadImgResData.size() != 0) {
                                UploadImgResData data = uploadImgResData.get(0);
                                for (int i = 0; i < mediaUrlRealms.size(); i++) {
                                    MediaUrlRealm realm = mediaUrlRealms.get(i);
                                    if (realm.getPath().equals(mediaUrlRealm.getPath())) {
                                        mediaUrlRealm.setStatus(MediaUrlRealm.SUCC);
                                        mediaUrlRealm.setRealPath(data.getRelative_path());
                                        mediaUrlRealms.set(i, mediaUrlRealm);
                                        break;
                                    }
                                }
                                adapter.setList(mediaUrlRealms);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // A non-200 code marks the picture FAILED, and a tap on it in the grid
                            // then retries the upload.
                            for (int i = 0; i < mediaUrlRealms.size(); i++) {
                                MediaUrlRealm realm = mediaUrlRealms.get(i);
                                if (realm.getPath().equals(mediaUrlRealm.getPath())) {
                                    mediaUrlRealm.setStatus(MediaUrlRealm.FAILED);
                                    mediaUrlRealms.set(i, mediaUrlRealm);
                                    break;
                                }
                            }
                            adapter.setList(mediaUrlRealms);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtil.e("tag", "图片上传失败");
                        for (int i = 0; i < mediaUrlRealms.size(); i++) {
                            MediaUrlRealm realm = mediaUrlRealms.get(i);
                            if (realm.getPath().equals(mediaUrlRealm.getPath())) {
                                mediaUrlRealm.setStatus(MediaUrlRealm.FAILED);
                                mediaUrlRealms.set(i, mediaUrlRealm);
                                break;
                            }
                        }
                        adapter.setList(mediaUrlRealms);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        LogUtil.e("tag", "图片上传进度");
                        for (int i = 0; i < mediaUrlRealms.size(); i++) {
                            MediaUrlRealm realm = mediaUrlRealms.get(i);
                            if (realm.getPath().equals(mediaUrlRealm.getPath())) {
                                // Progress is stored as a fraction: 512 of 2048 bytes sent gives
                                // 0.25.
                                mediaUrlRealm.setProgress(progress.currentSize * 1.0 / progress.totalSize);
                                mediaUrlRealms.set(i, mediaUrlRealm);
                                break;
                            }
                        }
                        adapter.setList(mediaUrlRealms);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Receives the com.elrivio.ACTION_DEL_PIC broadcast, which removes a deleted picture from
     * selectList. The receiver is registered in onCreate and unregistered in onDestroy.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        /**
         * Compares against the same SDK-dependent path used when pictures were picked and removes
         * only the first match. An intent without local_url matches nothing, because equals with
         * null returns false. mediaUrlRealms is not touched here.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //移除已删除的图片
            LogUtil.e("tag", "收到广播");
            String url = intent.getStringExtra("local_url");
            Iterator<LocalMedia> it = selectList.iterator();
            while (it.hasNext()) {
                LocalMedia media = it.next();
                String fileUrl;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    fileUrl = media.getAndroidQToPath();
                } else {
                    fileUrl = media.getPath();
                }
                if (fileUrl != null && fileUrl.equals(url)) {
                    it.remove();
                    break;
                }
            }
        }
    }

    /**
     * Parses the edit-mode detail according to the type that initEdit used.
     */
    private class DetailStringCallBack extends StringCallback {
        int type;

        DetailStringCallBack(int type) {
            this.type = type;
        }

        @Override
        public void onSuccess(Response<String> response) {
            String result = response.body();
            LogUtil.e("tag", result);
            BaseRes baseRes = JSON.parseObject(result, BaseRes.class);
            if (baseRes.getCode() == 200) {
                JSONObject data = (JSONObject) baseRes.getData();
                // A fresh record is created before the set* call because those methods write into
                // it; its transaction type is fixed to 出租.
                innerHouseDetailRealm = new InnerHouseDetailRealm();
                innerHouseDetailRealm.setTransactionType("出租");
                // Starts as an empty list, so an unknown type downloads nothing.
                RealmList<PicFileRealm> file = new RealmList<>();
                switch (type) {
                    case FangTypeEntity.RENT_HOUSE:
                        RentHouseDetailRealm rentHouseDetailRealm = JSON.parseObject(data.toJSONString(),
                                RentHouseDetailRealm.class);
                        setRentHouse(rentHouseDetailRealm);
                        file = rentHouseDetailRealm.getFile();
                        break;
                    case FangTypeEntity.BUILD_RENT:
                        BuildRentDetailRealm buildRentDetailRealm = JSON.parseObject(data.toJSONString(),
                                BuildRentDetailRealm.class);
                        setBuildRent(buildRentDetailRealm);
                        file = buildRentDetailRealm.getFile();
                        break;
                    case FangTypeEntity.SHOP_RENT:
                        ShopRentDetailRealm shopRentDetailRealm = JSON.parseObject(data.toJSONString(),
                                ShopRentDetailRealm.class);
                        setShopRent(shopRentDetailRealm);
                        file = shopRentDetailRealm.getFile();
                        break;
                    default:
                        break;
                }
                // Applied after the set* call, so pickers the response left blank show the
                // placeholder.
                tvOriented = setContent(tvOriented);
                tvType = setContent(tvType);
                tvNature = setContent(tvNature);
                List<String> imgUrls = new ArrayList<>();
                for (PicFileRealm picFileRealm : file) {
                    imgUrls.add(picFileRealm.getUrl());
                }
                // compression=false sends these uploads with types 1, unlike the search path.
                downloadImg(imgUrls, false);
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(MyUpRentActivity.this, baseRes.getMessage());
            }
        }
    }

    /**
     * Reports the edit result. On 200 the user confirms the message, and the screen then returns
     * result code 1 and closes; any other code except CODE_UNLOGIN shows the message and stays.
     */
    private class EditStringCallBack extends StringCallback {
        private MaterialDialog dialog;

        @Override
        public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
            showDialog();
        }

        private void showDialog() {
            dialog = new MaterialDialog.Builder(MyUpRentActivity.this)
                    .contentColorRes(R.color.black)
                    .content("房源修改中，请稍后...")
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .progress(true, -1)
                    .build();
            dialog.show();
        }

        private void hideDialog() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            hideDialog();
            ToastUtil.showCenterLongToast(MyUpRentActivity.this, "修改失败，请检查您的网络！");
        }

        @Override
        public void onSuccess(Response<String> response) {
            hideDialog();
            String body = response.body();
            LogUtil.j(body);
            BaseRes baseRes = JSON.parseObject(body, BaseRes.class);
            if (baseRes.getCode() == 200) {
                DialogUtil.show(MyUpRentActivity.this, baseRes.getMessage(),
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Result code 1 is what the caller receives after a successful
                                // edit.
                                setResult(1);
                                finish();
                            }
                        });
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                DialogUtil.show(MyUpRentActivity.this, baseRes.getMessage(), null);
            }
        }
    }

    /**
     * Works like EditStringCallBack for new listings, but confirming a 200 deletes the draft
     * cached under this house number instead of setting a result.
     */
    private class UpStringCallBack extends StringCallback {
        private MaterialDialog dialog;

        @Override
        public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
            showDialog();
        }

        private void showDialog() {
            dialog = new MaterialDialog.Builder(MyUpRentActivity.this)
                    .contentColorRes(R.color.black)
                    .content("房源发布中，请稍后...")
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .progress(true, -1)
                    .build();
            dialog.show();
        }

        private void hideDialog() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            hideDialog();
            ToastUtil.showCenterLongToast(MyUpRentActivity.this, "发布失败，请检查您的网络！");
        }

        @Override
        public void onSuccess(Response<String> response) {
            hideDialog();
            String body = response.body();
            LogUtil.j(body);
            BaseRes baseRes = JSON.parseObject(body, BaseRes.class);
            if (baseRes.getCode() == 200) {
                DialogUtil.show(MyUpRentActivity.this, baseRes.getMessage(), new MaterialDialog.SingleButtonCallback
                        () {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        RealmHelper.deleteRealmObjectUpCached(mRealm, InnerHouseDetailRealm.class,
                                innerHouseDetailRealm.getHousingResourcesNo());
                        finish();
                    }
                });
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                DialogUtil.show(MyUpRentActivity.this, baseRes.getMessage(), null);
            }
        }
    }
}
