package com.elrivio.ui;

import android.Manifest;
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
import com.elrivio.realm.BuildSellDetailRealm;
import com.elrivio.realm.InnerHouseDetailRealm;
import com.elrivio.realm.MediaUrlRealm;
import com.elrivio.realm.PicFileRealm;
import com.elrivio.realm.SecHouseDetailRealm;
import com.elrivio.realm.ShopSellDetailRealm;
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
import com.lzy.okgo.request.PostRequest;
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
 * Serves as its own TextWatcher and editor-action listener for the search box, as the item-click
 * listener of the mark grid, and as the EasyPermissions callback for the storage permission
 * request made in writeTask.
 */
public class MyUpSellActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_mark)
    RecyclerView recyclerViewMark;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.layout_title)
    Toolbar toolbar;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.layout_pay)
    RelativeLayout layoutPay;
    @BindView(R.id.et_pay)
    ClearEditText etPay;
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
    @BindView(R.id.et_prop)
    ClearEditText etProp;
    @BindView(R.id.et_out_area)
    ClearEditText etOutArea;
    @BindView(R.id.et_inner_area)
    ClearEditText etInnerArea;
    @BindView(R.id.mark8)
    TextView mark8;
    @BindView(R.id.et_price_one)
    ClearEditText etPriceOne;
    @BindView(R.id.et_price_two)
    ClearEditText etPriceTwo;
    @BindView(R.id.tv_price_one)
    TextView tvPriceOne;
    @BindView(R.id.tv_price_two)
    TextView tvPriceTwo;
    @BindView(R.id.mark9)
    TextView mark9;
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
    @BindView(R.id.et_title)
    ClearEditText etTitle;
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

    @BindView(R.id.et_desc)
    EditTextWithScrollView etDesc;
    @BindView(R.id.et_travel)
    EditTextWithScrollView etTravel;
    @BindView(R.id.et_core)
    EditTextWithScrollView etCore;
    @BindView(R.id.et_surround)
    EditTextWithScrollView etSurround;

    /**
     * One ReviewEntity per sale mark, built once by initRecyclerView in FangTypeEntity order;
     * setMarks and clicks only flip check flags, and getMarks and release read the checked ids
     * back in that same order.
     */
    private List<ReviewEntity> items = new ArrayList<>();
    private BaseQuickAdapter markAdapter;

    @BindView(R.id.et_introduce)
    EditTextWithScrollView etIntroduce;
    @BindView(R.id.et_reason)
    EditTextWithScrollView etReason;
    @BindView(R.id.layout_xq_hx)
    RelativeLayout layoutXqHx;
    @BindView(R.id.mark200)
    TextView tvMarkIntroduce;
    @BindView(R.id.mark201)
    TextView tvMarkReason;

    @BindView(R.id.et_addr)
    ClearEditText etAddr;
    @BindView(R.id.et_card_time)
    ClearEditText etCardTime;
    @BindView(R.id.et_mortgage)
    ClearEditText etMortgage;
    @BindView(R.id.et_prop_now)
    ClearEditText etPropNow;
    @BindView(R.id.et_look_type)
    ClearEditText etLookType;
    @BindView(R.id.et_start_date)
    ClearEditText etStartDate;
    @BindView(R.id.et_end_date)
    ClearEditText etEndDate;
    @BindView(R.id.et_name)
    ClearEditText etName;

    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.et_rent)
    ClearEditText etRent;
    @BindView(R.id.et_fang_type)
    ClearEditText etFangType;

    /**
     * 0 for residential, 1 for shop, 2 for office, as set by setFangType; release() turns it into
     * the "types" value, and it stays 0 until a record has been loaded.
     */
    private int fangTypeIndex;

    /**
     * 相册
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Server id taken from the edit intent; it stays 0 outside edit mode and is sent as "id" on
     * every release.
     */
    private int houseId;
    /**
     * Opened in onCreate before initCached needs it and closed in onDestroy; every draft read,
     * write and delete goes through this instance.
     */
    private Realm mRealm;
    /**
     * The listing currently in the form; null means nothing has been loaded yet or the last search
     * was rejected.
     */
    private InnerHouseDetailRealm innerHouseDetailRealm;
    /**
     * The list the image grid is bound to. Each entry holds the local file path, upload status,
     * progress and, once uploaded, the server relative path; upload callbacks find their entry by
     * comparing paths, so two entries with the same path would be confused.
     */
    private RealmList<MediaUrlRealm> mediaUrlRealms = new RealmList<>();
    /**
     * Mirrors the search box text through onTextChanged, so search() always works on what is
     * currently typed.
     */
    private String houseNo;
    /**
     * The house number last searched or loaded; release() sends it as "housenum".
     */
    private String tempHouseNo;
    private GridImageAdapter adapter;
    /**
     * Limits how many images the picker allows, how many the grid shows, and how many server
     * images downloadImg fetches.
     */
    private static final int SELECT_MAX = 20;

    //标记
    private boolean booSave;
    //编辑标识
    private boolean edit;
    private DialogPlus dialogPlus;
    /**
     * Registered in initReceiver and unregistered in onDestroy, so it is live for the whole life
     * of the screen.
     */
    private MyBroadcastReceiver receiver;

    /**
     * Room count values, set either from a loaded record or by dialog(), which stores the picked
     * list position directly; setRoomType prints the plain number, so position 3 in the room list
     * shows as "3室".
     */
    private int upFang;
    private int upTing;
    private int upWei;
    private int upChu;
    private int upYang;

    @BindView(R.id.tv_elevator)
    TextView tvElevator;
    /**
     * -1 means no choice yet, and release() stops on it. Loaders use the stored value as an index
     * into MY_ELEVATOR_DESC, while dialog() stores MY_ELEVATOR_ID at the picked position, so the
     * ids must also work as indexes into the description array.
     */
    private int elevatorId = -1;

    // 动态权限申请
    private static final int REQUEST_WRITE_PERM = 101;
    /**
     * Tag put on every image upload request; the grid retry handler passes it to OkGoUtil.cancel
     * before sending a new upload.
     */
    private static final int UPLOAD_IMAGE_TAG = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_up_sell);
        // Binding has to come before initReceiver, initView and the loaders below, since they all
        // write to the bound views.
        ButterKnife.bind(this);
        mRealm = Realm.getDefaultInstance();
        initReceiver();
        initStatusBarAndToolbar();
        initView();
        // Asks for the storage write permission when it is not already held; the screen carries on
        // building while the request is shown.
        writeTask();
        // Four-column image grid. The adapter keeps the same mediaUrlRealms instance that every
        // upload callback updates.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(mediaUrlRealms);
        adapter.setSelectMax(SELECT_MAX);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Taps do nothing while selectList is empty. A failed upload is retried in place;
                // any other tap previews selectList at the same position used to read
                // mediaUrlRealms.
                if (selectList.size() > 0) {
                    MediaUrlRealm realm = mediaUrlRealms.get(position);
                    if (realm.getStatus() == MediaUrlRealm.FAILED) {
                        // Resetting status and progress before the retry makes the grid show a
                        // fresh progress bar at once instead of the failed mark.
                        realm.setStatus(MediaUrlRealm.UPLOADING);
                        realm.setProgress(0.00);
                        mediaUrlRealms.set(position, realm);
                        adapter.notifyDataSetChanged();
                        // Passes the shared upload tag to OkGoUtil.cancel before sending the retry
                        // for this one image.
                        OkGoUtil.cancel(UPLOAD_IMAGE_TAG);
                        // A retry always asks for the compressed upload (types 0), whatever flag
                        // the first attempt used.
                        upload(MyApplication.HTTPS_HOST + "/v1/uploadImage", realm, true);
                    } else {
                        PictureSelector
                                .create(MyUpSellActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, selectList);
                    }

                }
            }
        });
        // The mark grid must exist before any loader below runs, because setMarks reads items and
        // calls markAdapter.
        initRecyclerView();
        // Contact name comes from the "nick_name" preference and is sent as "contact" on release;
        // the user can still change it.
        String name = PrefUtils.getString(this, "nick_name");
        etName.setText(name);

        Intent intent = getIntent();
        // Edit mode hides the search bar and the draft save button, shows a toolbar whose back
        // arrow just finishes, and loads the listing from the server instead of from a draft.
        edit = intent.getBooleanExtra("edit", false);
        if (edit) {
            layoutSearch.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setTitle("编辑房源");
            toolbar.setAlpha(1f);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            tvSave.setVisibility(View.GONE);
            initEdit(intent);
        } else {
            // With no house number in the intent the stored sale draft is loaded; with one, it is
            // placed in the box and searched at once.
            houseNo = getIntent().getStringExtra("house_no");
            if (StringUtil.isBlank(houseNo)) {
                initCached();
            } else {
                // Setting the text fires onTextChanged, which copies it into houseNo, so search()
                // on the next line sees the same value.
                etSearch.setText(houseNo);
                search();
            }
        }
    }

    /**
     * The "type" extra picks the detail endpoint for second-hand homes, offices or shops, and the
     * same type goes to DetailStringCallBack so it parses the matching class; a type outside the
     * three cases sends no request and the form stays empty.
     */
    private void initEdit(Intent intent) {
        int type = intent.getIntExtra("type", 0);
        houseId = intent.getIntExtra("id", 0);
        switch (type) {
            case FangTypeEntity.SEC_HOUSE:
                OkGoUtil.get(MyUpSellActivity.this, "/v1/secondHouse/" + houseId).execute(new DetailStringCallBack(type));
                break;
            case FangTypeEntity.BUILD_SELL:
                OkGoUtil.get(MyUpSellActivity.this, "/v1/offices/sell/" + houseId).execute(new DetailStringCallBack(type));
                break;
            case FangTypeEntity.SHOP_SELL:
                OkGoUtil.get(MyUpSellActivity.this, "/v1/shops/sell/" + houseId).execute(new DetailStringCallBack(type));
                break;
        }
    }

    /**
     * Copies a second-hand home detail into the form and into the fresh innerHouseDetailRealm made
     * by DetailStringCallBack, using "住宅" as the use type so setFangType sets index 0 and shows
     * the residential-only section.
     */
    private void setSecHouse(SecHouseDetailRealm realm) {
        tempHouseNo = realm.getHousenum();
        etSearch.setText(tempHouseNo);
        innerHouseDetailRealm.setUseType("住宅");
        setFangType("住宅");
        etTitle.setText(realm.getTitle());
        setMarks(realm.getBiaoqian());
        // "有" (has elevator) maps to MY_ELEVATOR_ID[1] and any other text maps to
        // MY_ELEVATOR_ID[0], so elevatorId is set from one of the two ids and release() passes its
        // elevator check.
        if (realm.getElevator().equals("有")) {
            innerHouseDetailRealm.setElevator(FangTypeEntity.MY_ELEVATOR_ID[1]);
        } else {
            innerHouseDetailRealm.setElevator(FangTypeEntity.MY_ELEVATOR_ID[0]);
        }
        elevatorId = innerHouseDetailRealm.getElevator();
        if (elevatorId != -1) {
            tvElevator.setText(FangTypeEntity.MY_ELEVATOR_DESC[elevatorId]);
        }
        etDesc.setText(realm.getZxms());
        etTravel.setText(realm.getJtcx());
        etCore.setText(realm.getTese());
        etSurround.setText(realm.getMatching());
        etIntroduce.setText(realm.getResidentialareas());
        etReason.setText(realm.getDetailssales());
        etProp.setText(realm.getEstate_name());
        // The counts are copied before setRoomType so that the labels show the loaded numbers
        // rather than the previous ones.
        upFang = realm.getRoom();
        upTing = realm.getTing();
        upWei = realm.getWei();
        upChu = realm.getChu();
        upYang = realm.getYang();
        setRoomType();
        etOutArea.setText(realm.getMianji());
        etInnerArea.setText(realm.getNei_mianji());
        etPriceOne.setText(realm.getTotal_price());
        etPriceTwo.setText(realm.getPrice());
        etFloor.setText(realm.getFloor());
        etTotalFloor.setText(realm.getTotal_floor());
        etTent.setText(realm.getPedestal());
        etUnit.setText(realm.getUnit());
        etFangNum.setText(realm.getRoomnum());
        etYears.setText(realm.getNiandai());
        tvOriented.setText(realm.getChaoxiang());
        tvType.setText(realm.getFloor_type());
        tvNature.setText(realm.getCsxz());
        etUse.setText(realm.getWyyt());
        etDeco.setText(realm.getZhuangxiu());
        // A start time of "0" means none: the box keeps its text and an empty time is stored.
        // Otherwise the value is stored with a space appended, the same shape setData splits at
        // its first space.
        if (!realm.getEntrust_start_time().equals("0")) {
            etStartDate.setText(realm.getEntrust_start_time());
            innerHouseDetailRealm.setStartingTime(realm.getEntrust_start_time() + " ");
        } else {
            innerHouseDetailRealm.setStartingTime("");
        }
        if (!realm.getEntrust_end_time().equals("0")) {
            etEndDate.setText(realm.getEntrust_end_time());
            innerHouseDetailRealm.setExpirationTime(realm.getEntrust_end_time() + " ");
        } else {
            innerHouseDetailRealm.setExpirationTime("");
        }
        etAddr.setText(realm.getAddress());
        etCardTime.setText(realm.getCertificate_time());
        etMortgage.setText(realm.getMortgage());
        etPropNow.setText(realm.getWyxz());
        etLookType.setText(realm.getLook_type());
        // City, coordinates and resource id exist only on the record, not in any view; release()
        // reads them from here.
        innerHouseDetailRealm.setCity(realm.getCity_name());
        innerHouseDetailRealm.setLat(realm.getLat());
        innerHouseDetailRealm.setLng(realm.getLng());
        innerHouseDetailRealm.setHousingResourcesID(realm.getHousing_resources_id());
    }

    /**
     * Same mapping as setSecHouse, for an office detail record, with "写字楼" as the use type;
     * setFangType then sets index 2 and hides the residential-only section.
     */
    private void setBuildSell(BuildSellDetailRealm realm) {
        tempHouseNo = realm.getHousenum();
        etSearch.setText(tempHouseNo);
        innerHouseDetailRealm.setUseType("写字楼");
        setFangType("写字楼");
        etTitle.setText(realm.getTitle());
        setMarks(realm.getBiaoqian());
        // Same elevator rule as the home mapping: only "有" yields MY_ELEVATOR_ID[1].
        if (realm.getElevator().equals("有")) {
            innerHouseDetailRealm.setElevator(FangTypeEntity.MY_ELEVATOR_ID[1]);
        } else {
            innerHouseDetailRealm.setElevator(FangTypeEntity.MY_ELEVATOR_ID[0]);
        }
        elevatorId = innerHouseDetailRealm.getElevator();
        if (elevatorId != -1) {
            tvElevator.setText(FangTypeEntity.MY_ELEVATOR_DESC[elevatorId]);
        }
        etDesc.setText(realm.getZxms());
        etTravel.setText(realm.getJtcx());
        etCore.setText(realm.getTese());
        etSurround.setText(realm.getMatching());
        etIntroduce.setText(realm.getResidentialareas());
        etReason.setText(realm.getDetailssales());
        etProp.setText(realm.getEstate_name());
        upFang = realm.getRoom();
        upTing = realm.getTing();
        upWei = realm.getWei();
        upChu = realm.getChu();
        upYang = realm.getYang();
        setRoomType();
        etOutArea.setText(realm.getMianji());
        etInnerArea.setText(realm.getNei_mianji());
        etPriceOne.setText(realm.getTotal_price());
        etPriceTwo.setText(realm.getPrice());
        etFloor.setText(realm.getFloor());
        etTotalFloor.setText(realm.getTotal_floor());
        etTent.setText(realm.getPedestal());
        etUnit.setText(realm.getUnit());
        etFangNum.setText(realm.getRoomnum());
        etYears.setText(realm.getNiandai());
        tvOriented.setText(realm.getChaoxiang());
        tvType.setText(realm.getFloor_type());
        tvNature.setText(realm.getCsxz());
        etUse.setText(realm.getWyyt());
        etDeco.setText(realm.getZhuangxiu());
        // "0" means no start time, otherwise the time is stored with a trailing space, as in
        // setSecHouse.
        if (!realm.getEntrust_start_time().equals("0")) {
            etStartDate.setText(realm.getEntrust_start_time());
            innerHouseDetailRealm.setStartingTime(realm.getEntrust_start_time() + " ");
        } else {
            innerHouseDetailRealm.setStartingTime("");
        }
        if (!realm.getEntrust_end_time().equals("0")) {
            etEndDate.setText(realm.getEntrust_end_time());
            innerHouseDetailRealm.setExpirationTime(realm.getEntrust_end_time() + " ");
        } else {
            innerHouseDetailRealm.setExpirationTime("");
        }
        etAddr.setText(realm.getAddress());
        etCardTime.setText(realm.getCertificate_time());
        etMortgage.setText(realm.getMortgage());
        etPropNow.setText(realm.getWyxz());
        etLookType.setText(realm.getLook_type());
        innerHouseDetailRealm.setCity(realm.getCity_name());
        innerHouseDetailRealm.setLat(realm.getLat());
        innerHouseDetailRealm.setLng(realm.getLng());
        innerHouseDetailRealm.setHousingResourcesID(realm.getHousing_resources_id());
    }

    /**
     * Same mapping as setSecHouse, for a shop detail record, with "商铺" as the use type;
     * setFangType then sets index 1 and hides the residential-only section.
     */
    private void setShopSell(ShopSellDetailRealm realm) {
        tempHouseNo = realm.getHousenum();
        etSearch.setText(tempHouseNo);
        innerHouseDetailRealm.setUseType("商铺");
        setFangType("商铺");
        etTitle.setText(realm.getTitle());
        setMarks(realm.getBiaoqian());
        // Same elevator rule as the other two mappers: only "有" yields MY_ELEVATOR_ID[1].
        if (realm.getElevator().equals("有")) {
            innerHouseDetailRealm.setElevator(FangTypeEntity.MY_ELEVATOR_ID[1]);
        } else {
            innerHouseDetailRealm.setElevator(FangTypeEntity.MY_ELEVATOR_ID[0]);
        }
        elevatorId = innerHouseDetailRealm.getElevator();
        if (elevatorId != -1) {
            tvElevator.setText(FangTypeEntity.MY_ELEVATOR_DESC[elevatorId]);
        }
        etDesc.setText(realm.getZxms());
        etTravel.setText(realm.getJtcx());
        etCore.setText(realm.getTese());
        etSurround.setText(realm.getMatching());
        etIntroduce.setText(realm.getResidentialareas());
        etReason.setText(realm.getDetailssales());
        etProp.setText(realm.getEstate_name());
        upFang = realm.getRoom();
        upTing = realm.getTing();
        upWei = realm.getWei();
        upChu = realm.getChu();
        upYang = realm.getYang();
        setRoomType();
        etOutArea.setText(realm.getMianji());
        etInnerArea.setText(realm.getNei_mianji());
        etPriceOne.setText(realm.getTotal_price());
        etPriceTwo.setText(realm.getPrice());
        etFloor.setText(realm.getFloor());
        etTotalFloor.setText(realm.getTotal_floor());
        etTent.setText(realm.getPedestal());
        etUnit.setText(realm.getUnit());
        etFangNum.setText(realm.getRoomnum());
        etYears.setText(realm.getNiandai());
        tvOriented.setText(realm.getChaoxiang());
        tvType.setText(realm.getFloor_type());
        tvNature.setText(realm.getCsxz());
        etUse.setText(realm.getWyyt());
        etDeco.setText(realm.getZhuangxiu());
        // "0" means no start time, otherwise the time is stored with a trailing space, as in
        // setSecHouse.
        if (!realm.getEntrust_start_time().equals("0")) {
            etStartDate.setText(realm.getEntrust_start_time());
            innerHouseDetailRealm.setStartingTime(realm.getEntrust_start_time() + " ");
        } else {
            innerHouseDetailRealm.setStartingTime("");
        }
        if (!realm.getEntrust_end_time().equals("0")) {
            etEndDate.setText(realm.getEntrust_end_time());
            innerHouseDetailRealm.setExpirationTime(realm.getEntrust_end_time() + " ");
        } else {
            innerHouseDetailRealm.setExpirationTime("");
        }
        etAddr.setText(realm.getAddress());
        etCardTime.setText(realm.getCertificate_time());
        etMortgage.setText(realm.getMortgage());
        etPropNow.setText(realm.getWyxz());
        etLookType.setText(realm.getLook_type());
        innerHouseDetailRealm.setCity(realm.getCity_name());
        innerHouseDetailRealm.setLat(realm.getLat());
        innerHouseDetailRealm.setLng(realm.getLng());
        innerHouseDetailRealm.setHousingResourcesID(realm.getHousing_resources_id());
    }

    /**
     * Listens for the "com.elrivio.ACTION_DEL_PIC" broadcast, which carries the local path of an
     * image to drop from selectList.
     */
    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivio.ACTION_DEL_PIC");
        registerReceiver(receiver, intentFilter);
    }

    //缓存
    private void initCached() {
        // Scans every stored InnerHouseDetailRealm and takes the first one whose transaction type
        // is "出售"; when none matches, innerHouseDetailRealm stays null and the back button simply
        // finishes.
        List<InnerHouseDetailRealm> mDatas = RealmHelper.queryAll(mRealm, InnerHouseDetailRealm.class);
        for (InnerHouseDetailRealm realm : mDatas) {
            if ("出售".equals(realm.getTransactionType())) {
                innerHouseDetailRealm = realm;
                initCachedView();
                break;
            }
        }

    }

    /**
     * Fills the form from the stored draft. edit is false on this path, so setMarks splits the
     * marks on commas, and setData gets false so it reuses the draft's image list instead of
     * downloading.
     */
    private void initCachedView() {
        tempHouseNo = innerHouseDetailRealm.getHousingResourcesNo();
        etSearch.setText(tempHouseNo);
        setFangType(innerHouseDetailRealm.getUseType());

        etTitle.setText(innerHouseDetailRealm.getTitle());
        setMarks(innerHouseDetailRealm.getMarks());
        // The draft stores the elevator value written by insertRealm, -1 included, and only a
        // chosen value is shown.
        elevatorId = innerHouseDetailRealm.getElevator();
        if (elevatorId != -1) {
            tvElevator.setText(FangTypeEntity.MY_ELEVATOR_DESC[elevatorId]);
        }

        etDesc.setText(innerHouseDetailRealm.getZxms());
        etTravel.setText(innerHouseDetailRealm.getJtcx());
        etCore.setText(innerHouseDetailRealm.getHxmd());
        etSurround.setText(innerHouseDetailRealm.getZbpt());
        etIntroduce.setText(innerHouseDetailRealm.getXqjs());
        etReason.setText(innerHouseDetailRealm.getSfyy());

        // The counts are set before setData, because setData calls setRoomType to print them.
        upFang = innerHouseDetailRealm.getRoomNum();
        upTing = innerHouseDetailRealm.getParlorNum();
        upWei = innerHouseDetailRealm.getWashroomNum();
        upChu = innerHouseDetailRealm.getKitchen();
        upYang = innerHouseDetailRealm.getBalconyNum();

        setData(innerHouseDetailRealm, false);

    }

    /**
     * Unregistering matches the registerReceiver call in initReceiver, and closing the Realm
     * matches getDefaultInstance in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        mRealm.close();
    }

    /**
     * INNER_SALE_MARKS_ID and INNER_SALE_MARKS_DESC are read by the same index, so they must have
     * matching lengths and order; every mark starts unchecked.
     */
    private void initRecyclerView() {
        for (int i = 0; i < FangTypeEntity.INNER_SALE_MARKS_DESC.length; i++) {
            ReviewEntity reviewEntity = new ReviewEntity();
            reviewEntity.setCheck(false);
            reviewEntity.setId(FangTypeEntity.INNER_SALE_MARKS_ID[i]);
            reviewEntity.setName(FangTypeEntity.INNER_SALE_MARKS_DESC[i]);
            items.add(reviewEntity);
        }

        recyclerViewMark.setLayoutManager(new GridLayoutManager(this, 4));
        markAdapter = new ReviewMarkAdapter(R.layout.item_review_mark, items);
        recyclerViewMark.setAdapter(markAdapter);

        markAdapter.setOnItemClickListener(this);
    }

    /**
     * Flips the tapped mark's check flag and hands the same list back to the adapter so the grid
     * redraws its selection state.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ReviewEntity reviewEntity = items.get(position);
        reviewEntity.setCheck(!reviewEntity.isCheck());
        items.set(position, reviewEntity);
        markAdapter.setNewData(items);
    }

    /**
     * Registered in initReceiver for the delete-picture action.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Removes the first selected image whose path equals local_url. The grid's
            // mediaUrlRealms is not changed here. The path is chosen as in buildUpload, falling
            // back to the original path when the Q path is missing, so the two compare alike.
            LogUtil.e("tag", "收到广播");
            String url = intent.getStringExtra("local_url");
            Iterator<LocalMedia> iterator = selectList.iterator();
            while (iterator.hasNext()) {
                LocalMedia media = iterator.next();
                String path;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    path = media.getAndroidQToPath();
                    if (path == null) {
                        path = media.getPath();
                    }
                } else {
                    path = media.getPath();
                }
                if (path.equals(url)) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Runs only when houseNo is non-empty. The number is copied into tempHouseNo, later sent as
     * "housenum", and the trimmed form goes into the request path; MyStringCallBack handles the
     * reply.
     */
    private void search() {
        if (!TextUtils.isEmpty(houseNo)) {
            tempHouseNo = houseNo;
            Map<String, Object> map = new HashMap<>();
            map.put("codes", 1);
            houseNo = houseNo.trim();
            KeyListUtil.get(MyUpSellActivity.this, "/v1/housing/interiorDetail/" + houseNo, map, new MyStringCallBack());
        }
    }

    /**
     * The search box gets both listeners here: the keyboard search key triggers search(), and
     * typing switches the right-hand button between search and cancel.
     */
    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true).fitsSystemWindows(true).init();
        etSearch.setHint("请输入房源编号");
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
    }

    /**
     * Sets the price labels for a sale (total in ten-thousands of yuan, unit price per square
     * metre) and shows the community-introduction and sale-reason fields.
     */
    private void initView() {
        mark8.setText("售　　价");
        mark9.setText("单　　价");
        tvPriceOne.setText("万 元");
        tvPriceTwo.setText("元/平");
        tvMarkIntroduce.setVisibility(View.VISIBLE);
        etIntroduce.setVisibility(View.VISIBLE);
        tvMarkReason.setVisibility(View.VISIBLE);
        etReason.setVisibility(View.VISIBLE);
    }

    /**
     * Shown only for residential listings, via setFangType.
     */
    private void showXqHx() {
        layoutXqHx.setVisibility(View.VISIBLE);
    }

    private void hideXqHx() {
        layoutXqHx.setVisibility(View.GONE);
    }

    /**
     * Only a successful picker result (CHOOSE_REQUEST) is handled; cancelling the picker leaves
     * both image lists unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    buildUpload(data);
                    break;
            }
        }
    }

    // 将新选择的图片加入列表并逐张上传
    private void buildUpload(Intent data) {
        LogUtil.e("tag", "图片选择回调");
        // The picker was opened with the current selection, so its result is the whole wanted set
        // and simply replaces selectList. Example: grid holds A and B, user returns B and C; C is
        // added and uploaded, B keeps its state, A is removed below.
        selectList = PictureSelector.obtainMultipleResult(data);
        List<String> pickedPaths = new ArrayList<>();
        for (LocalMedia media : selectList) {
            LogUtil.i("tag", "压缩---->" + media.getCompressPath());
            LogUtil.i("tag", "原图---->" + media.getPath());
            LogUtil.i("tag", "裁剪---->" + media.getCutPath());
            String androidQToPath;
            // On Android Q and later the Q-specific path is preferred for upload, on older
            // versions the original path is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                androidQToPath = media.getAndroidQToPath();// Android Q版本特有返回的字段，此字段有值就用来做上传使用
            } else {
                androidQToPath = media.getPath(); // 原图
            }
            // Draft and edit pictures carry only getPath(), as in MyBroadcastReceiver.
            pickedPaths.add(androidQToPath != null ? androidQToPath : media.getPath());
            // A path already in the grid keeps its upload status and server path, so reselecting
            // an image never uploads it again.
            boolean duplicate = false;
            for (MediaUrlRealm realm : mediaUrlRealms) {
                if (androidQToPath.equals(realm.getPath())) {
                    duplicate = true;
                    break;
                }
            }
            if (!duplicate) {
                MediaUrlRealm urlRealm = new MediaUrlRealm();
                urlRealm.setPath(androidQToPath);
                mediaUrlRealms.add(urlRealm);
                // Each new image starts uploading as soon as it is added, with the
                // compressed-upload flag.
                upload(MyApplication.HTTPS_HOST + "/v1/uploadImage", urlRealm, true);
            }
        }
        // An iterator is used so entries can be removed while looping; any grid entry whose path
        // was not picked this time is dropped.
        Iterator<MediaUrlRealm> urlIt = mediaUrlRealms.iterator();
        while (urlIt.hasNext()) {
            if (!pickedPaths.contains(urlIt.next().getPath())) {
                urlIt.remove();
            }
        }
        // The adapter is pointed at the list again and redrawn so both additions and removals
        // show.
        adapter.setList(mediaUrlRealms);
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the image picker with the current selectList preselected, at least 4 and at most
     * SELECT_MAX images; the result comes back through onActivityResult with CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(MyUpSellActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)//主题样式配置
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .maxSelectNum(SELECT_MAX)// 最大图片选择数量 int
                    .minSelectNum(4)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .isPreviewImage(true)// 是否可预览图片 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .selectionData(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };

    /**
     * The top-bar back arrow goes through the save-or-discard flow, tv_save stores a draft without
     * leaving, each selector opens a bottom list, and tv_release validates and posts.
     */
    @OnClick({R.id.layout_back, R.id.tv_cancle, R.id.tv_type, R.id.tv_elevator, R.id.tv_fang, R.id.tv_ting,
            R.id.tv_wei, R.id.tv_chu, R.id.tv_yang, R.id.tv_release, R.id.tv_oriented, R.id.tv_nature,
            R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                save(true);
                break;
            case R.id.tv_cancle:
                // One button does two jobs: with an empty search box it acts as cancel and leaves
                // through save(true); with text it searches.
                if (TextUtils.isEmpty(etSearch.getText())) {
                    save(true);
                } else {
                    search();
                }
                break;
            case R.id.tv_save:
                save(false);
                break;
            case R.id.tv_type:
                dialog("请选择类型", tvType, Arrays.asList(FangTypeEntity.TYPES_DESC));
                break;
            case R.id.tv_elevator:
                dialog("请选择有无电梯", tvElevator, Arrays.asList(FangTypeEntity.MY_ELEVATOR_DESC));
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
            case R.id.tv_release:
                release();
                break;
            case R.id.tv_oriented:
                dialog("请选择朝向", tvOriented, Arrays.asList(FangTypeEntity.ORIENTED_DESC));
                break;
            case R.id.tv_nature:
                dialog("请选择产权性质", tvNature, Arrays.asList(FangTypeEntity.NATURE_DESC));
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Keeps houseNo equal to the box text and relabels the button "搜索" (search) or "取消" (cancel)
     * to match what a tap will do.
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
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard search action runs the same search as the button and consumes the event;
        // other actions go on to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        }
        return false;
    }

    /**
     * Outside edit mode the hardware back key goes through save(true) so the user is asked about
     * the draft; in edit mode it just finishes. Returning true stops the default back handling
     * either way.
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

    //保存房源
    private void save(boolean back) {
        // With no loaded record there is nothing to keep: back finishes and the draft button does
        // nothing. With a record, back finishes at once if a draft was already saved, otherwise it
        // asks; the draft button saves and shows a toast.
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
                                    // "不保留" (do not keep) calls the cached-delete helper for the
                                    // record's housing resources number before leaving.
                                    RealmHelper.deleteRealmObjectUpCached(mRealm, InnerHouseDetailRealm.class, innerHouseDetailRealm.getHousingResourcesNo());
                                    finish();
                                }
                            })
                            .negativeColorRes(R.color.main_color)
                            .negativeText("保留")
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // "保留" (keep) writes the draft first, then leaves.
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
     * Copies into the record only the images, title, marks, four text areas, elevator and room
     * counts; the other fields keep the values they had when the record was loaded. The helper is
     * then called with "出售" before the record is added, and booSave makes later back presses
     * finish without asking.
     */
    private void insertRealm() {
        innerHouseDetailRealm.setMediaUrlRealms(mediaUrlRealms);
        innerHouseDetailRealm.setTitle(etTitle.getText().toString());
        innerHouseDetailRealm.setMarks(getMarks());
        innerHouseDetailRealm.setZxms(etDesc.getText().toString());
        innerHouseDetailRealm.setJtcx(etTravel.getText().toString());
        innerHouseDetailRealm.setHxmd(etCore.getText().toString());
        innerHouseDetailRealm.setZbpt(etSurround.getText().toString());
        innerHouseDetailRealm.setXqjs(etIntroduce.getText().toString());
        innerHouseDetailRealm.setSfyy(etReason.getText().toString());
        innerHouseDetailRealm.setElevator(elevatorId);
        innerHouseDetailRealm.setRoomNum(upFang);
        innerHouseDetailRealm.setParlorNum(upTing);
        innerHouseDetailRealm.setWashroomNum(upWei);
        innerHouseDetailRealm.setKitchen(upChu);
        innerHouseDetailRealm.setBalconyNum(upYang);
        RealmHelper.deleteRealmObjectUpAll(mRealm, InnerHouseDetailRealm.class, "出售");
        RealmHelper.addRealmObject(mRealm, innerHouseDetailRealm);
        booSave = true;
    }

    //选中的标签
    private String getMarks() {
        // Joins the ids of checked marks with commas and drops the trailing comma, e.g. checked
        // ids 2 and 5 give "2,5"; with nothing checked it returns an empty string.
        StringBuilder builder = new StringBuilder();
        for (ReviewEntity reEntity : items) {
            boolean isCheck = reEntity.isCheck();
            if (isCheck) {
                builder.append(reEntity.getId());
                builder.append(",");
            }
        }
        String marks = builder.toString();
        if (marks.endsWith(",")) {
            return marks.substring(0, marks.length() - 1);
        }
        return marks;
    }

    //编辑标签
    private void setMarks(String marks) {
        // A null value leaves every mark as it is. Marks are only ever checked here, never
        // cleared, so earlier checks stay.
        if (marks != null) {
            String[] split;
            // Server detail records in edit mode list mark names separated by "|", so matching is
            // by name; drafts hold the comma-joined ids from getMarks, so matching is by id.
            if (edit) {
                split = marks.split("\\|");
            } else {
                split = marks.split(",");
            }

            for (String s : split) {
                for (ReviewEntity reviewEntity : items) {
                    if (edit) {
                        if (s.equals(String.valueOf(reviewEntity.getName()))) {
                            reviewEntity.setCheck(true);
                            break;
                        }
                    } else {
                        if (s.equals(String.valueOf(reviewEntity.getId()))) {
                            reviewEntity.setCheck(true);
                            break;
                        }
                    }
                }
            }
            // One refresh after all matches, so the grid shows every newly checked mark at once.
            markAdapter.setNewData(items);
        }
    }

    //对话框
    private void dialog(String hint, final TextView tv, final List<String> desc) {
        // Shows desc as a bottom list under a header with the hint text; a tap writes the picked
        // text into tv and closes the sheet.
        final BottomListAdapter adapter = new BottomListAdapter(this, desc);
        View header = LayoutInflater.from(this).inflate(R.layout.cust_header_view, null);
        TextView tvTitle = header.findViewById(R.id.title);
        tvTitle.setText(hint);
        DialogPlus.newDialog(this)
                .setContentHolder(new ListHolder())
                .setContentHeight(1000)
                .setGravity(Gravity.BOTTOM)
                .setHeader(header)
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        tv.setText(desc.get(position));
                        tv.setTextColor(Color.BLACK);
                        dialog.dismiss();
                        // Elevator and room count views also store a value: elevatorId gets the id
                        // at the picked position and the counts get the position itself. Type,
                        // orientation and property right keep only the text, which release() reads
                        // back from the views.
                        switch (tv.getId()) {
                            case R.id.tv_elevator:
                                elevatorId = FangTypeEntity.MY_ELEVATOR_ID[position];
                                break;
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
                        }
                    }
                })
                .create()
                .show();
    }

    //发布
    private void release() {
        // Checks run in order and the first failure shows a toast and returns: loaded record,
        // title, elevator choice, at least four selected images, the four required text areas, at
        // least one mark, and at least four uploaded images.
        if (innerHouseDetailRealm == null) {
            ToastUtil.showCenterLongToast(this, "请先通过房源编号查询相关信息");
            return;
        }
        JSONObject object = new JSONObject();
        object.put("housenum", tempHouseNo);
        object.put("id", houseId);
        // Maps fangTypeIndex 0, 1, 2 to the second-hand home, shop-sale and office-sale type
        // codes.
        switch (fangTypeIndex) {
            case 0:
                object.put("types", FangTypeEntity.SEC_HOUSE);
                break;
            case 1:
                object.put("types", FangTypeEntity.SHOP_SELL);
                break;
            case 2:
                object.put("types", FangTypeEntity.BUILD_SELL);
                break;
        }
        if (TextUtils.isEmpty(etTitle.getText())) {
            ToastUtil.showCenterLongToast(this, "请输入房源标题，30字以内");
            return;
        }
        object.put("title", etTitle.getText().toString());
        object.put("estate_name", etProp.getText().toString());
        object.put("room", upFang);
        object.put("ting", upTing);
        object.put("wei", upWei);
        object.put("chu", upChu);
        object.put("yang", upYang);
        object.put("mianji", etOutArea.getText().toString());
        object.put("nei_mianji", etInnerArea.getText().toString());
        object.put("total_price", etPriceOne.getText().toString());
        object.put("price", etPriceTwo.getText().toString());
        object.put("floor", etFloor.getText().toString());
        object.put("total_floor", etTotalFloor.getText().toString());
        object.put("pedestal", etTent.getText().toString());
        object.put("unit", etUnit.getText().toString());
        object.put("roomnum", etFangNum.getText().toString());
        object.put("niandai", etYears.getText().toString());
        object.put("chaoxiang", tvOriented.getText().toString());
        object.put("floor_type", tvType.getText().toString());
        object.put("csxz", tvNature.getText().toString());
        object.put("wyyt", etUse.getText().toString());
        object.put("zhuangxiu", etDeco.getText().toString());
        object.put("entrust_start_time", etStartDate.getText().toString());
        object.put("entrust_end_time", etEndDate.getText().toString());
        if (elevatorId == -1) {
            ToastUtil.showCenterLongToast(this, "请选择有无电梯");
            return;
        }
        object.put("elevator", elevatorId);
        object.put("certificate_time", etCardTime.getText().toString());
        object.put("mortgage", etMortgage.getText().toString());
        object.put("wyxz", etPropNow.getText().toString());
        object.put("look_type", etLookType.getText().toString());
        object.put("lat", innerHouseDetailRealm.getLat());
        object.put("lng", innerHouseDetailRealm.getLng());
        object.put("city_name", innerHouseDetailRealm.getCity());

        // This counts selected images only; the check further down counts images that already have
        // a server path.
        if (selectList.size() < 4) {
            ToastUtil.showCenterLongToast(this, "房源照片至少上传4张");
            return;
        }

        if (TextUtils.isEmpty(etDesc.getText())) {
            ToastUtil.showCenterLongToast(this, "请输入装修描述");
            return;
        }
        object.put("zxms", etDesc.getText().toString());

        if (TextUtils.isEmpty(etTravel.getText())) {
            ToastUtil.showCenterLongToast(this, "请输入交通出行");
            return;
        }
        object.put("jtcx", etTravel.getText().toString());

        if (TextUtils.isEmpty(etCore.getText())) {
            ToastUtil.showCenterLongToast(this, "请输入核心卖点");
            return;
        }
        object.put("tese", etCore.getText().toString());

        if (TextUtils.isEmpty(etSurround.getText())) {
            ToastUtil.showCenterLongToast(this, "请输入周边配套");
            return;
        }
        object.put("matching", etSurround.getText().toString());

        // Community introduction and sale reason are optional and are left out of the JSON when
        // empty.
        if (!TextUtils.isEmpty(etIntroduce.getText())) {
            object.put("residentialareas", etIntroduce.getText().toString());
        }
        if (!TextUtils.isEmpty(etReason.getText())) {
            object.put("detailssales", etReason.getText().toString());
        }

        // Builds the same comma-joined id list as getMarks, but an empty result here stops the
        // release.
        StringBuilder builder = new StringBuilder();
        for (ReviewEntity entity : items) {
            boolean isCheck = entity.isCheck();
            if (isCheck) {
                builder.append(entity.getId());
                builder.append(",");
            }
        }
        if (TextUtils.isEmpty(builder.toString())) {
            ToastUtil.showCenterLongToast(this, "请添加标签");
            return;
        }
        String bq = builder.toString();
        if (bq.endsWith(",")) {
            object.put("biaoqian", bq.substring(0, bq.length() - 1));
        }
        object.put("address", etAddr.getText().toString());
        object.put("contact", etName.getText().toString());
        object.put("housing_resources_id", innerHouseDetailRealm.getHousingResourcesID());

        // done turns false if any grid entry still lacks a server path, whether it is uploading or
        // failed. Example: five entries, four uploaded, one failed gives count 4, which passes the
        // minimum, but done is false, so the wait dialog shows instead of posting.
        boolean done = true;
        StringBuilder url = new StringBuilder();
        int count = 0;
        for (int i = 0; i < mediaUrlRealms.size(); i++) {
            String realPath = mediaUrlRealms.get(i).getRealPath();
            if (realPath != null) {
                count++;
                url.append(realPath);
                url.append(",");
            } else {
                done = false;
            }
        }
        if (count < 4) {
            ToastUtil.showCenterLongToast(this, "房源照片至少上传4张");
            return;
        }
        // "file" holds the server relative paths joined by commas, without the trailing comma.
        if (url.length() != 0) {
            String u = url.toString();
            object.put("file", u.substring(0, u.length() - 1));
        }
        LogUtil.j(object.toJSONString());

        if (!done) {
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
                    })
                    .show();
        } else {
            releasePost(object);
        }
    }

    /**
     * The edit flag picks the endpoint: editHouse for a listing loaded in edit mode, uploadHouse
     * otherwise; a successful search sets edit to false, so it switches to uploadHouse.
     */
    private void releasePost(JSONObject object) {
        if (edit) {
            OkGoUtil.post(MyUpSellActivity.this, "/v1/housing/editHouse", object.toJSONString()).execute(new MyUpSellActivity.EditStringCallBack());
        } else {
            OkGoUtil.post(MyUpSellActivity.this, "/v1/housing/uploadHouse", object.toJSONString()).execute(new MyUpSellActivity.UpStringCallBack());
        }
    }

    // 动态权限申请
    @AfterPermissionGranted(REQUEST_WRITE_PERM)
    public void writeTask() {
        // Asks only for WRITE_EXTERNAL_STORAGE; the AfterPermissionGranted annotation runs this
        // method again once request REQUEST_WRITE_PERM is granted.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.write_apply),
                    REQUEST_WRITE_PERM, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanently denied permission leads to the app settings dialog; an ordinary
        // denial is left without a response.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.perm_apply))
                    .setRationale(getString(R.string.write_apply))
                    .setPositiveButton(getString(R.string.ok))
                    .setNegativeButton(getString(R.string.cancel))
                    .build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted,
        // onPermissionsDenied and the annotated writeTask.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, MyUpSellActivity.this);
    }

    /**
     * Handles the house-number search reply, showing a non-cancelable progress dialog from request
     * start until success or error.
     */
    private class MyStringCallBack extends StringCallback {

        private MaterialDialog dialog;

        private void showDialog() {
            dialog = new MaterialDialog.Builder(MyUpSellActivity.this)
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
        public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
            showDialog();
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            hideDialog();
            ToastUtil.showCenterLongToast(MyUpSellActivity.this, "搜索失败，请检查您的网络！");
        }

        @Override
        public void onSuccess(Response<String> response) {
            hideDialog();
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // On code 200 the data object replaces innerHouseDetailRealm. A record that is not
            // "出售", or whose use type is none of the three supported ones, is set back to null and
            // explained in a dialog, so save and release treat it as nothing loaded.
            if (baseRes.getCode() == 200) {
                JSONObject jo = (JSONObject) baseRes.getData();
                innerHouseDetailRealm = JSON.parseObject(jo.toJSONString(), InnerHouseDetailRealm.class);
                if (!innerHouseDetailRealm.getTransactionType().equals("出售")) {
                    innerHouseDetailRealm = null;
                    DialogUtil.show(MyUpSellActivity.this, "该编号不是出售房源，请更换后重新搜索", null);
                    return;
                }
                String useType = innerHouseDetailRealm.getUseType();
                if (useType.equals("住宅") || useType.equals("商铺") || useType.equals("写字楼")) {
                    setFangType(useType);
                } else {
                    innerHouseDetailRealm = null;
                    DialogUtil.show(MyUpSellActivity.this, "APP暂不支持发布" + useType, null);
                    return;
                }
                // Counts are copied before setData, which prints them through setRoomType.
                upFang = innerHouseDetailRealm.getRoomNum();
                upTing = innerHouseDetailRealm.getParlorNum();
                upWei = innerHouseDetailRealm.getWashroomNum();
                upChu = innerHouseDetailRealm.getKitchen();
                upYang = innerHouseDetailRealm.getBalconyNum();
                // true makes setData clear the image lists and download the server images, which
                // are then uploaded again.
                setData(innerHouseDetailRealm, true);
                DialogUtil.show(MyUpSellActivity.this, "房源信息查询成功", null);
                // From here on the listing counts as a new publication: releasePost uses
                // uploadHouse and setMarks splits on commas.
                edit = false;
            } else {
                // Errors other than CODE_UNLOGIN show the server message; CODE_UNLOGIN shows
                // nothing here.
                if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                    DialogUtil.show(MyUpSellActivity.this, baseRes.getMessage(), null);
                }
            }
        }
    }

    //房源类型
    private void setFangType(String type) {
        // "住宅" gives index 0 and shows the residential section, "商铺" gives 1; any other text, not
        // only "写字楼", falls to index 2 with the office label and the section hidden.
        StringBuilder builder = new StringBuilder();
        if (type.equals("住宅")) {
            fangTypeIndex = 0;
            builder.append("二手房");
            showXqHx();
        } else if (type.equals("商铺")) {
            fangTypeIndex = 1;
            builder.append("商铺出售");
            hideXqHx();
        } else {
            fangTypeIndex = 2;
            builder.append("写字楼出售");
            hideXqHx();
        }
        etFangType.setText(builder.toString());
    }

    /**
     * The edit parameter hides the field of the same name and means "take images from the server".
     * The text fields are filled first, then setContent either blacks out or replaces with a
     * placeholder the three selector views.
     */
    private void setData(InnerHouseDetailRealm detailRealm, boolean edit) {
        etProp.setText(detailRealm.getPropertyName());
        setRoomType();
        etOutArea.setText(detailRealm.getBuildarea());
        etInnerArea.setText(detailRealm.getSleevearea());
        etPay.setText(detailRealm.getPayRentWay());
        etRent.setText(detailRealm.getRentWay());
        etPriceOne.setText(detailRealm.getAllPrice());
        etPriceTwo.setText(detailRealm.getPrice());
        etFloor.setText(detailRealm.getLayer());
        etTotalFloor.setText(detailRealm.getFloorCount());
        etTent.setText(detailRealm.getBuildingName());
        etUnit.setText(detailRealm.getUnitName());
        etFangNum.setText(detailRealm.getDoorName());
        etYears.setText(detailRealm.getBuildingTime());
        tvOriented.setText(detailRealm.getAspect());
        tvType.setText(detailRealm.getStructure());
        tvNature.setText(detailRealm.getPropertyRight());
        etUse.setText(detailRealm.getUseType());
        etDeco.setText(detailRealm.getDecoration());
        tvOriented = setContent(tvOriented);
        tvType = setContent(tvType);
        tvNature = setContent(tvNature);

        // Both callers pass innerHouseDetailRealm itself, so these reads use the same record. Only
        // the part before the first space is shown, e.g. "A B" shows "A"; a value without a space
        // is shown whole.
        String st = innerHouseDetailRealm.getStartingTime();
        String startingTime = "";
        if (st.contains(" ")) {
            startingTime = st.split(" ")[0];
        } else {
            startingTime = st;
        }
        String et = innerHouseDetailRealm.getExpirationTime();
        String expiration = "";
        if (et.contains(" ")) {
            expiration = et.split(" ")[0];
        } else {
            expiration = et;
        }
        etStartDate.setText(startingTime);
        etEndDate.setText(expiration);

        etAddr.setText(detailRealm.getPropertyAddress());
        etCardTime.setText(detailRealm.getSellTag());
        etMortgage.setText(detailRealm.getIsMortgage());
        etPropNow.setText(detailRealm.getActuality());
        etLookType.setText(detailRealm.getIsKey());

        // Search path: both lists are emptied and the grid redrawn before the server images
        // download one by one.
        if (edit) {
            selectList.clear();
            mediaUrlRealms.clear();
            adapter.setList(mediaUrlRealms);
            adapter.notifyDataSetChanged();
            List<String> urls = detailRealm.getImageUrl();
            downloadImg(urls, true);
        } else {
            // Draft path outside edit mode: mediaUrlRealms is replaced by the draft's own list and
            // selectList is rebuilt from its paths, so setList must re-point the adapter at the
            // new list.
            if (!this.edit) {
                mediaUrlRealms = detailRealm.getMediaUrlRealms();
                for (MediaUrlRealm urlRealm : mediaUrlRealms) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(urlRealm.getPath());
                    selectList.add(media);
                }
                adapter.setList(mediaUrlRealms);
                adapter.notifyDataSetChanged();
            }
        }
    }

    //内容
    private TextView setContent(TextView tv) {
        // A non-blank value turns black; a blank one gets the "请选择" (please choose) placeholder in
        // the hint colour. The same view is returned, so assigning the result back leaves the
        // field unchanged.
        if (!StringUtil.isBlank(tv.getText().toString())) {
            tv.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else {
            tv.setText("请选择");
            tv.setTextColor(ContextCompat.getColor(this, R.color.edit_title));
        }
        return tv;
    }

    //户型
    private void setRoomType() {
        // Prints each count with its unit, e.g. upTing 2 gives "2厅", and turns all five labels
        // black as chosen values.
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
     * Downloads at most the first SELECT_MAX urls in parallel; the grid order follows the order
     * downloads finish, not the url order. Each finished file is added to both lists and uploaded
     * with posting as the compress flag: true on the search path, false on the edit path.
     */
    private void downloadImg(List<String> urls, boolean posting) {
        if (urls != null) {
            for (int i = 0; i < urls.size(); i++) {
                if (i < SELECT_MAX) {
                    OkGo.<File>get(urls.get(i)).execute(new FileCallback() {
                        @Override
                        public void onError(Response<File> response) {
                            // A failed download just drops that image; neither list gets an entry
                            // for it.
                            super.onError(response);
                        }

                        @Override
                        public void onSuccess(Response<File> response) {
                            String localUrl = response.body().getAbsolutePath();
                            LocalMedia media = new LocalMedia();
                            media.setPath(localUrl);
                            selectList.add(media);
                            MediaUrlRealm urlRealm = new MediaUrlRealm();
                            urlRealm.setPath(localUrl);
                            mediaUrlRealms.add(urlRealm);
                            adapter.setList(mediaUrlRealms);
                            adapter.notifyDataSetChanged();
                            upload(MyApplication.HTTPS_HOST + "/v1/uploadImage", urlRealm, posting);
                        }
                    });
                }
            }
        }
    }

    private void upload(String url, MediaUrlRealm mediaUrlRealm, boolean compress) {
        // A missing local file returns before any request, leaving the entry with no status change
        // and no server path.
        File file = new File(mediaUrlRealm.getPath());
        if (!file.exists()) {
            return;
        }
        LogUtil.e("tag", "上传图片" + file.getAbsolutePath());
        final HttpParams params = new HttpParams();
        params.put("files", file);
        // compress true sends types 0, false sends types 1.
        if (compress) {
            params.put("types", 0);
        } else {
            params.put("types", 1);
        }
        PostRequest postRequest = OkGo.<String>post(url).tag(UPLOAD_IMAGE_TAG);
        postRequest.params(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtil.j(response.body());
                BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
                // Only code 200 with a non-empty data array counts as success; any other code goes
                // through onError and marks the entry failed.
                if (baseRes.getCode() == 200) {
                    LogUtil.e("tag", "图片上传成功");
                    JSONArray jsonArray = (JSONArray) baseRes.getData();
                    List<UploadImgResData> datas = JSON.parseArray(jsonArray.toJSONString(), UploadImgResData.class);
                    if (datas.size() != 0) {
                        UploadImgResData data = datas.get(0);
                        // The record is looked up by path in the current list; if it was removed
                        // from the grid in the meantime nothing matches and the record is left
                        // untouched.
                        for (int i = 0; i < mediaUrlRealms.size(); i++) {
                            if (mediaUrlRealms.get(i).getPath().equals(mediaUrlRealm.getPath())) {
                                mediaUrlRealm.setStatus(MediaUrlRealm.SUCC);
                                // The first result's relative path becomes the server path that
                                // release() checks and sends.
                                mediaUrlRealm.setRealPath(data.getRelative_path());
                                mediaUrlRealms.set(i, mediaUrlRealm);
                                break;
                            }
                        }
                        adapter.setList(mediaUrlRealms);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    onError(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtil.e("tag", "图片上传失败");
                for (int i = 0; i < mediaUrlRealms.size(); i++) {
                    if (mediaUrlRealms.get(i).getPath().equals(mediaUrlRealm.getPath())) {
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
                //这里回调上传进度(该回调在主线程,可以直接更新ui)
                LogUtil.e("tag", "图片上传进度");
                for (int i = 0; i < mediaUrlRealms.size(); i++) {
                    if (mediaUrlRealms.get(i).getPath().equals(mediaUrlRealm.getPath())) {
                        // Progress is stored as a fraction, e.g. 250 of 1000 bytes gives 0.25.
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

    //修改房源
    private class EditStringCallBack extends StringCallback {
        private MaterialDialog dialog;

        private void showDialog() {
            dialog = new MaterialDialog.Builder(MyUpSellActivity.this)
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
        public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
            showDialog();
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            hideDialog();
            ToastUtil.showCenterLongToast(MyUpSellActivity.this, "修改失败，请检查您的网络！");
        }

        @Override
        public void onSuccess(Response<String> response) {
            hideDialog();
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                DialogUtil.show(MyUpSellActivity.this, baseRes.getMessage(), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The result code 1 lets the opening screen see that the listing was
                        // changed.
                        setResult(1);
                        finish();
                    }
                });
            } else {
                if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                    DialogUtil.show(MyUpSellActivity.this, baseRes.getMessage(), null);
                }
            }
        }
    }

    //发布房源
    private class UpStringCallBack extends StringCallback {

        private MaterialDialog dialog;

        private void showDialog() {
            dialog = new MaterialDialog.Builder(MyUpSellActivity.this)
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
        public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
            showDialog();
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            hideDialog();
            ToastUtil.showCenterLongToast(MyUpSellActivity.this, "发布失败，请检查您的网络！");
        }

        @Override
        public void onSuccess(Response<String> response) {
            hideDialog();
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                DialogUtil.show(MyUpSellActivity.this, baseRes.getMessage(), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Deleted by the record's housing resources number, the same key the
                        // discard path in save() uses.
                        RealmHelper.deleteRealmObjectUpCached(mRealm, InnerHouseDetailRealm.class, innerHouseDetailRealm.getHousingResourcesNo());
                        finish();
                    }
                });
            } else {
                if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                    DialogUtil.show(MyUpSellActivity.this, baseRes.getMessage(), null);
                }
            }
        }
    }

    /**
     * Handles the edit-mode detail reply; type is the one initEdit used to pick the endpoint, so
     * it also chooses the class the data is parsed into.
     */
    private class DetailStringCallBack extends StringCallback {
        int type;

        DetailStringCallBack(int type) {
            this.type = type;
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.e("tag", response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                JSONObject jo = (JSONObject) baseRes.getData();
                // A fresh record marked "出售" is made first, because the
                // setSecHouse/setBuildSell/setShopSell mappers write city, coordinates, times and
                // resource id into it.
                innerHouseDetailRealm = new InnerHouseDetailRealm();
                innerHouseDetailRealm.setTransactionType("出售");
                // Starts empty, so a type outside the three cases leads to no image downloads.
                RealmList<PicFileRealm> realmList = new RealmList<>();
                switch (type) {
                    case FangTypeEntity.SEC_HOUSE:
                        SecHouseDetailRealm secHouseRealm = JSON.parseObject(jo.toJSONString(), SecHouseDetailRealm.class);
                        setSecHouse(secHouseRealm);
                        realmList = secHouseRealm.getFile();
                        break;
                    case FangTypeEntity.BUILD_SELL:
                        BuildSellDetailRealm buildSellDetailRealm = JSON.parseObject(jo.toJSONString(), BuildSellDetailRealm.class);
                        setBuildSell(buildSellDetailRealm);
                        realmList = buildSellDetailRealm.getFile();
                        break;
                    case FangTypeEntity.SHOP_SELL:
                        ShopSellDetailRealm shopSellDetailRealm = JSON.parseObject(jo.toJSONString(), ShopSellDetailRealm.class);
                        setShopSell(shopSellDetailRealm);
                        realmList = shopSellDetailRealm.getFile();
                        break;
                }
                // The selectors are styled only after a mapper has filled them, so blank ones get
                // the placeholder.
                tvOriented = setContent(tvOriented);
                tvType = setContent(tvType);
                tvNature = setContent(tvNature);
                List<String> urls = new ArrayList<>();
                for (PicFileRealm fileRealm : realmList) {
                    urls.add(fileRealm.getUrl());
                }
                // false makes every image downloaded here upload with types 1.
                downloadImg(urls, false);
            } else {
                // Errors other than CODE_UNLOGIN show the server message in a short toast; the
                // form stays as it was.
                if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                    ToastUtil.showCenterShortToast(MyUpSellActivity.this, baseRes.getMessage());
                }
            }
        }
    }
}
