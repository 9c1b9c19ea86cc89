/*
 * Loads one viewing report's detail by id and shows it; when the status is "3" it also lets the
 * user pick up to four images, uploads each new pick at once, and submits the server paths of
 * those uploads. onCreate binds views, reads the id, registers a receiver, builds the three lists
 * and only then requests the detail, whose success callback runs setData to fill the views and
 * pick which controls are visible. Picked images live in two lists that are matched by local path
 * string: selectList holds the picker's LocalMedia, and mediaUrlRealms holds each image's upload
 * status, progress and server path. Upload callbacks find their entry by path and refresh the
 * grid. Submitting requires every entry to have a server path.
 */
package com.elrivio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.elrivio.entity.ReportDetailCustEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.MyWatchDetailResData;
import com.elrivio.net.response.UploadImgResData;
import com.elrivio.realm.MediaUrlRealm;
import com.elrivio.ui.adapter.GridImageAdapter;
import com.elrivio.ui.adapter.ReportDetailCustAdapter;
import com.elrivio.ui.adapter.WatchImagesAdapter;
import com.elrivio.util.DialogUtil;
import com.elrivio.util.ImagePreviewUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.TimeFormatUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.util.glide.GlideEngine;
import com.elrivio.view.FullyGridLayoutManager;
import com.elrivio.view.MyLinearLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 带看单详情
 */

public class MyWatchDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    //当前状态
    @BindView(R.id.tv_status)
    TextView tvStatus;
    //通过，无效图标
    @BindView(R.id.img_status)
    ImageView imgStatus;
    //无效理由
    @BindView(R.id.tv_reason)
    TextView tvReason;
    //审核时间
    @BindView(R.id.tv_audit_time)
    TextView tvAuditTime;
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    //审核备注
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rv_up_pics)
    RecyclerView rvUpPics;
    //保护期
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    //客户列表展示
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    //首次或返场报备
    @BindView(R.id.tv_report_count)
    TextView tvReportCount;
    //带看楼盘
    @BindView(R.id.tv_report_prop)
    TextView tvReportProp;
    //带看人员
    @BindView(R.id.tv_name)
    TextView tvName;
    //提交时间
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    //到场时间
    @BindView(R.id.tv_presence)
    TextView tvPresence;
    @BindView(R.id.line1)
    View line1;
    //审核通过
    @BindView(R.id.mark6)
    TextView mark6;
    //带看单（最多上传4张）
    @BindView(R.id.mark1)
    TextView mark1;
    private BaseQuickAdapter adapter;
    private List<ReportDetailCustEntity> items = new ArrayList<>();
    /**
     * Read from the "report_id" extra in onCreate; substituted into the detail URL and sent as
     * "id" on submit.
     */
    private String reportId;
    @BindView(R.id.btn_apply)
    TextView btnApply;

    /**
     * Used both as the picker's maxSelectNum and as the upload grid's selectMax, so both stop at
     * four.
     */
    private static final int SELECT_MAX = 4;

    private GridImageAdapter gridAdapter;
    /**
     * Replaced as a whole by each picker result and trimmed by the receiver; the grid click and
     * the apply check read its size, not mediaUrlRealms'.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * One entry per picked image, keyed by local path; realPath stays null until that image's
     * upload succeeds. This same instance is handed to gridAdapter.
     */
    private RealmList<MediaUrlRealm> mediaUrlRealms = new RealmList<>();
    /**
     * Set on every upload request and passed to OkGoUtil.cancel before a retry.
     */
    private static final int UPLOAD_IMAGE_TAG = 102;
    /**
     * Registered in initReceiver and unregistered in onDestroy.
     */
    private MyBroadcastReceiver receiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_watch_detail);
        // Must run before any init method below, because each one dereferences a bound view.
        ButterKnife.bind(this);
        reportId = getIntent().getStringExtra("report_id");
        initReceiver();
        initStatusBarAndToolbar();
        initRecyclerView();
        initGridView();
        initGridImage();
        // Runs last because its callback calls setData, which uses adapter and imagesAdapter built
        // by the calls above.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initReceiver; Android reports a leaked receiver
        // if an activity is destroyed while one is still registered.
        unregisterReceiver(receiver);
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_red)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();
        toolbar.setTitle("带看详情");
        toolbar.setAlpha(1);
        // The navigation arrow just finishes without setting a result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Listens for "com.elrivio.ACTION_DEL_PIC", whose "local_url" extra carries the local path of a
     * removed picture.
     */
    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivio.ACTION_DEL_PIC");
        // Registered dynamically with this activity, so it only receives between onCreate and
        // onDestroy.
        registerReceiver(receiver, filter);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        // Wraps the same items list that setData appends to.
        adapter = new ReportDetailCustAdapter(R.layout.item_report_detail_cust, items);
        recyclerView.setAdapter(adapter);
    }

    private void initGridView() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvUpPics.setLayoutManager(manager);
        // onAddPicClickListener is a field initializer, and those run before onCreate, so it is
        // already non-null here.
        gridAdapter = new GridImageAdapter(this, onAddPicClickListener);
        // Passes the mediaUrlRealms instance itself; later calls to setList pass that same list
        // again before notifying.
        gridAdapter.setList(mediaUrlRealms);
        gridAdapter.setSelectMax(SELECT_MAX);
        rvUpPics.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Clicks do nothing until the picker has returned at least one image. position
                // indexes mediaUrlRealms for the status check and selectList for the preview.
                if (selectList.size() > 0) {
                    int known = mediaUrlRealms.get(position).getStatus();
                    // 上传失败的图片点击后重新上传
                    if (known == MediaUrlRealm.FAILED) {
                        MediaUrlRealm imageUrl = mediaUrlRealms.get(position);
                        // Resetting status and progress to 0 first makes the grid show the retry
                        // as a fresh upload before any progress arrives.
                        imageUrl.setStatus(MediaUrlRealm.UPLOADING);
                        imageUrl.setProgress(0.0);
                        mediaUrlRealms.set(position, imageUrl);
                        gridAdapter.notifyDataSetChanged();
                        // Requests carrying UPLOAD_IMAGE_TAG are cancelled before the retry
                        // request is started.
                        OkGoUtil.cancel(UPLOAD_IMAGE_TAG);
                        upload(MyApplication.HTTPS_HOST + "/v1/uploadImage", imageUrl);
                    } else {
                        // Any status other than FAILED opens the picker's full-screen preview at
                        // the tapped index.
                        PictureSelector.create(MyWatchDetailActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, selectList);
                    }
                }
            }
        });
    }

    private WatchImagesAdapter imagesAdapter;
    private List<String> images = new ArrayList<>();

    private void initGridImage() {
        // Read-only grid of server files shown for statuses other than "3"; four columns.
        rvPics.setLayoutManager(new GridLayoutManager(this, 4));
        imagesAdapter = new WatchImagesAdapter(R.layout.item_grid_image, images);
        rvPics.setAdapter(imagesAdapter);
        imagesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a click before setData has filled images.
                if (images.size() == 0) return;
                ImagePreviewUtil.init(MyWatchDetailActivity.this, position, images);
            }
        });
    }


    /**
     * 选择图片类型的回调函数，类似于网络图片添加等其他自定义操作，可在此进行截获
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            LogUtil.e("tag", "传入图片大小" + selectList.size());

            // Allows between 1 and SELECT_MAX images plus a camera entry. selectionData pre-checks
            // the current picks, and onActivityResult treats the returned list as the full new
            // selection rather than an addition.
            PictureSelector.create(MyWatchDetailActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(SELECT_MAX)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .synOrAsy(false)
                    .selectionData(selectList)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code, so both lists stay as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                LogUtil.e("tag", "图片选择回调");
                // 图片选择
                selectList = PictureSelector.obtainMultipleResult(data);
                List<String> pickedPaths = new ArrayList<>();
                for (LocalMedia localMedia : selectList) {
                    LogUtil.i("tag", "压缩---->" + localMedia.getCompressPath());
                    LogUtil.i("tag", "原图---->" + localMedia.getPath());
                    LogUtil.i("tag", "裁剪---->" + localMedia.getCutPath());
                    String imagePath;
                    // From Android Q on, the path comes from getAndroidQToPath, else from getPath.
                    // The receiver uses the same rule, so both sides compare the same strings.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        imagePath = localMedia.getAndroidQToPath();
                    } else {
                        imagePath = localMedia.getPath();
                    }
                    pickedPaths.add(imagePath);
                    // A path already present keeps its entry, status and server path and is not
                    // uploaded again.
                    boolean isExist = false;
                    for (MediaUrlRealm imageUrl : mediaUrlRealms) {
                        if (imagePath.equals(imageUrl.getPath())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        MediaUrlRealm imageUrl = new MediaUrlRealm();
                        imageUrl.setPath(imagePath);
                        mediaUrlRealms.add(imageUrl);
                        // The new entry is appended first, so the upload callbacks can find it by
                        // path when they fire.
                        upload(MyApplication.HTTPS_HOST + "/v1/uploadImage", imageUrl);
                    }
                }
                // Drops entries whose path is not in this pick. Example: earlier picks A and B,
                // new pick B and C; B is kept, C is added and uploaded, and A is removed here.
                Iterator<MediaUrlRealm> urlIt = mediaUrlRealms.iterator();
                while (urlIt.hasNext()) {
                    if (!pickedPaths.contains(urlIt.next().getPath())) {
                        urlIt.remove();
                    }
                }
                gridAdapter.setList(mediaUrlRealms);
                gridAdapter.notifyDataSetChanged();
            }
        }
    }

    private void upload(String url, MediaUrlRealm imageUrl) {
        File file = new File(imageUrl.getPath());
        // A missing file sends no request, so the entry keeps a null realPath and apply will keep
        // asking to wait.
        if (!file.exists()) {
            return;
        }
        LogUtil.e("tag", "上传图片" + file.getAbsolutePath());
        OkGo.<String>post(url)
                .tag(UPLOAD_IMAGE_TAG)
                .params("files", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.j(response.body());
                        BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
                        // Only code 200 counts as success; any other code goes through onError and
                        // marks the entry FAILED.
                        if (baseRes.getCode() == 200) {
                            LogUtil.e("tag", "图片上传成功");
                            // data is expected to be an array; only its first element's relative
                            // path is kept, as realPath.
                            List<UploadImgResData> uploadImgResDataList = JSON.parseArray(((JSONArray) baseRes.getData()).toJSONString(), UploadImgResData.class);
                            if (uploadImgResDataList.size() != 0) {
                                UploadImgResData imgResData = uploadImgResDataList.get(0);
                                // The entry is found by path, not index, because picks may have
                                // been added or pruned since the request began; if the path is
                                // gone, nothing is updated.
                                for (int i = 0; i < mediaUrlRealms.size(); i++) {
                                    if (mediaUrlRealms.get(i).getPath().equals(imageUrl.getPath())) {
                                        imageUrl.setStatus(MediaUrlRealm.SUCC);
                                        imageUrl.setRealPath(imgResData.getRelative_path());
                                        mediaUrlRealms.set(i, imageUrl);
                                        break;
                                    }
                                }
                                gridAdapter.setList(mediaUrlRealms);
                                gridAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // onError is called directly here, so a server rejection and a network
                            // failure end in the same FAILED state.
                            onError(response);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtil.e("tag", "图片上传失败");
                        for (int i = 0; i < mediaUrlRealms.size(); i++) {
                            if (mediaUrlRealms.get(i).getPath().equals(imageUrl.getPath())) {
                                imageUrl.setStatus(MediaUrlRealm.FAILED);
                                mediaUrlRealms.set(i, imageUrl);
                                break;
                            }
                        }
                        gridAdapter.setList(mediaUrlRealms);
                        gridAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        LogUtil.e("tag", "图片上传进度");
                        for (int i = 0; i < mediaUrlRealms.size(); i++) {
                            if (mediaUrlRealms.get(i).getPath().equals(imageUrl.getPath())) {
                                // Multiplying by 1.0 forces a floating-point division: 512 of 2048
                                // bytes gives 0.25, where long division would give 0 until the
                                // upload finished.
                                imageUrl.setProgress(progress.currentSize * 1.0 / progress.totalSize);
                                mediaUrlRealms.set(i, imageUrl);
                                break;
                            }
                        }
                        gridAdapter.setList(mediaUrlRealms);
                        gridAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Removes from selectList the first LocalMedia whose path equals the "local_url" extra;
     * mediaUrlRealms is not changed here.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String imageLocalUrl = intent.getStringExtra("local_url");
            Iterator<LocalMedia> mediaIt = selectList.iterator();
            while (mediaIt.hasNext()) {
                LocalMedia localMedia = mediaIt.next();
                String imagePath;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    imagePath = localMedia.getAndroidQToPath();
                } else {
                    imagePath = localMedia.getPath();
                }
                // If "local_url" is absent, equals gets null and returns false, so nothing is
                // removed; the break means at most one entry goes.
                if (imagePath.equals(imageLocalUrl)) {
                    mediaIt.remove();
                    break;
                }
            }
        }
    }

    private void initData() {
        // Replaces the literal segment "reportId" with the id, so id "57" gives
        // "/v2/report/lookDetail/57".
        String url = "/v2/report/lookDetail/reportId".replace("reportId", reportId);
        KeyListUtil.get(this, url, new MyStringCallBack());
    }

    /*提交带看单*/
    @OnClick(R.id.btn_apply)
    public void onViewClicked() {
        apply();
    }

    private void apply() {
        // Requires at least one picked image, judged by selectList.
        if (selectList.size() < 1) {
            ToastUtil.showCenterLongToast(this, "请先上传带看单");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        boolean isAllUpSucceed = true;
        // Collects each entry's server path; a null realPath means that upload has not succeeded,
        // which clears the flag.
        for (int i = 0; i < mediaUrlRealms.size(); i++) {
            String imagePath = mediaUrlRealms.get(i).getRealPath();
            if (imagePath != null) {
                stringBuilder.append(imagePath).append(",");
            } else {
                isAllUpSucceed = false;
            }
        }
        JSONObject object = new JSONObject();
        object.put("id", reportId);
        // Drops the trailing comma, so "a," and "b," become "a,b"; "files" is left out when no
        // path was collected.
        if (stringBuilder.length() != 0) {
            object.put("files", stringBuilder.toString().substring(0, stringBuilder.length() - 1));
        }
        LogUtil.j(object.toJSONString());
        // If any entry still lacks a server path, only a dialog is shown and no request is sent.
        if (!isAllUpSucceed) {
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
            PostRequest<String> request = OkGoUtil.post(this, "/v2/report/uploadLook", object.toJSONString());
            request.execute(new UpStringCallBack());
        }
    }

    private void setData(MyWatchDetailResData myWatchDetailResData) {
        // Appends to items, so each call adds the clients again on top of earlier ones.
        List<ReportDetailCustEntity> clientLs = myWatchDetailResData.getClient_list();
        if (clientLs != null && clientLs.size() != 0) {
            items.addAll(clientLs);
            adapter.setNewData(items);
        }

        // "0" means first report and "1" a return visit; any other value gets a plain "unknown"
        // label with default colors.
        if (myWatchDetailResData.getIs_encore().equals("0")) {
            tvReportCount.setText("首次报备");
            tvReportCount.setTextColor(ContextCompat.getColor(this, R.color.report_first));
            tvReportCount.setBackgroundResource(R.drawable.report_first);
        } else if (myWatchDetailResData.getIs_encore().equals("1")) {
            tvReportCount.setText("返场报备");
            tvReportCount.setTextColor(ContextCompat.getColor(this, R.color.report_again));
            tvReportCount.setBackgroundResource(R.drawable.report_again);
        } else {
            tvReportCount.setText("状态未知");
        }
        tvReportProp.setText(myWatchDetailResData.getTitle());

        tvName.setText(myWatchDetailResData.getName());
        // report_time is a string of seconds since the epoch; multiplying by 1000 gives the
        // milliseconds that Date expects.
        tvReportTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(myWatchDetailResData.getReport_time()) * 1000), "yyyy-MM-dd HH:mm"));
        // Without a sign time, the view keeps its text from the layout.
        if (!TextUtils.isEmpty(myWatchDetailResData.getSign_time())) {
            tvPresence.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(myWatchDetailResData.getSign_time()) * 1000), "yyyy-MM-dd HH:mm"));
        }
        // An empty remark is shown as "无".
        if (myWatchDetailResData.getRemark().equals("")) {
            tvRemark.setText("无");
        } else {
            tvRemark.setText(myWatchDetailResData.getRemark());
        }

        List<String> pics = myWatchDetailResData.getFile();
        if (pics != null && pics.size() != 0) {
            // images gets its own copy of the URLs for the click handler, while the adapter is
            // given pics itself.
            images.addAll(pics);
            imagesAdapter.setNewData(pics);
        }
        // An empty audit time leaves the view unchanged; the same seconds-to-milliseconds rule
        // applies.
        if (!myWatchDetailResData.getAudit_time().equals("")) {
            tvAuditTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(myWatchDetailResData.getAudit_time()) * 1000), "yyyy-MM-dd HH:mm"));
        }

        // Status "3" is the only branch that shows the upload grid and the submit button and hides
        // the read-only grid.
        if (myWatchDetailResData.getStatus().equals("3")) {
            ////待补充
            tvStatus.setText("待上传");
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_review_tv));
            tvStatus.setBackgroundResource(R.drawable.report_review);
            rvUpPics.setVisibility(View.VISIBLE);
            rvPics.setVisibility(View.GONE);
            mark1.setText("带看单（最多上传4张）");
            btnApply.setVisibility(View.VISIBLE);
        } else if (myWatchDetailResData.getStatus().equals("0")) {
            //待审核
            tvStatus.setText("待审核");
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_review_tv));
            tvStatus.setBackgroundResource(R.drawable.report_review);
        } else if (myWatchDetailResData.getStatus().equals("1")) {
            ////已通过
            tvStatus.setText("审核人员：" + myWatchDetailResData.getAudit_name());
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_pass_tv));
            // Status "1" shows the reviewer's name, the passed icon and the protection period.
            imgStatus.setVisibility(View.VISIBLE);
            imgStatus.setImageResource(R.mipmap.report_pass);

            mark6.setVisibility(View.VISIBLE);

            // The period runs from the audit time to protect_time_end and is filled only when both
            // are non-empty, but tvEndTime is shown either way.
            if (!myWatchDetailResData.getAudit_time().equals("")&&!myWatchDetailResData.getProtect_time_end().equals("")) {
                tvEndTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(myWatchDetailResData.getAudit_time()) * 1000), "yyyy/MM/dd")
                        + " - "
                        + TimeFormatUtil.getDate(new Date(Long.valueOf(myWatchDetailResData.getProtect_time_end()) * 1000), "yyyy/MM/dd"));

            }
            tvEndTime.setVisibility(View.VISIBLE);

        } else if (myWatchDetailResData.getStatus().equals("2")) {
            //////已失效
            tvStatus.setText("审核人员：" + myWatchDetailResData.getAudit_name());
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_pass_tv));
            imgStatus.setVisibility(View.VISIBLE);
            imgStatus.setImageResource(R.mipmap.report_ignore);

            // Status "2" shows the reviewer, the invalid icon and the reason from getDisable.
            tvReason.setText("无效理由：" + myWatchDetailResData.getDisable());
            tvReason.setTextColor(ContextCompat.getColor(this, R.color.report_fail_tv));
            tvReason.setVisibility(View.VISIBLE);

        } else {
            // Any other status falls back to "unknown" with the pending style.
            tvStatus.setText("状态未知");
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_review_tv));
            tvStatus.setBackgroundResource(R.drawable.report_review);
        }
    }

    /**
     * Handles the detail request: a failure shows a toast, and only code 200 reaches setData. data
     * is cast to JSONObject and parsed again into MyWatchDetailResData.
     */
    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(MyWatchDetailActivity.this, "查询详情失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                JSONObject jsonObject = (JSONObject) baseRes.getData();
                MyWatchDetailResData myWatchDetailResData = JSON.parseObject(jsonObject.toJSONString(), MyWatchDetailResData.class);
                setData(myWatchDetailResData);
            }
        }
    }

    /*提交*/
    private class UpStringCallBack extends StringCallback {
        /**
         * Blocking spinner shown in onStart and dismissed in onSuccess or onError.
         */
        private MaterialDialog dialog;

        private void showDialog() {
            dialog = new MaterialDialog.Builder(MyWatchDetailActivity.this)
                    .contentColorRes(R.color.black)
                    .content("带看单提交中，请稍后...")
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
            ToastUtil.showCenterLongToast(MyWatchDetailActivity.this, "提交失败，请检查您的网络！");
        }

        @Override
        public void onSuccess(Response<String> response) {
            hideDialog();
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // On code 200, confirming the message dialog sets result code 1 for the launching
            // screen and then finishes.
            if (baseRes.getCode() == 200) {
                //刷新上一个列表
                DialogUtil.show(MyWatchDetailActivity.this, baseRes.getMessage(),
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                setResult(1);
                                finish();
                            }
                        });
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                DialogUtil.show(MyWatchDetailActivity.this, baseRes.getMessage(), null);
            }
        }
    }
}
