/*
 * Shows one viewing report, loaded by the id passed in the starting intent, and lets the user pick
 * up to four images, upload each one as soon as it is picked, and then submit the uploaded server
 * paths. onCreate registers a receiver, builds three lists and requests the detail;
 * MyStringCallBack parses the reply and setData fills the views. Picked images pass through
 * onActivityResult into mediaUrlRealms, and upload()'s callbacks record progress, success with a
 * server path, or failure, redrawing the grid after each change. apply() joins the server paths
 * and posts them only when every entry has one, and UpStringCallBack finishes the screen with
 * result 1 on success. selectList and mediaUrlRealms are shared state: the picker sets the first,
 * upload callbacks change the second, and a broadcast removes deleted images from selectList.
 */
package com.elrivio.ui;

import android.app.Activity;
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

// 带看详情
public class LeaderWatchDetailActivity extends BaseActivity {
    /**
     * Cap on images, used both as the picker's maxSelectNum and as the upload grid's selectMax.
     */
    private static final int SELECT_MAX = 4;
    /**
     * Tag passed to OkGoUtil.cancel before a failed image is retried.
     */
    private static final int UPLOAD_IMAGE_TAG = 102;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.mark1)
    TextView mark1;
    @BindView(R.id.mark6)
    TextView mark6;
    @BindView(R.id.tv_report_count)
    TextView tvReportCount;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_audit_time)
    TextView tvAuditTime;
    @BindView(R.id.tv_presence)
    TextView tvPresence;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_report_prop)
    TextView tvReportProp;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.btn_apply)
    TextView btnApply;
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R.id.rv_up_pics)
    RecyclerView rvUpPics;

    /**
     * Adapter for the client rows from the detail's client_list; it is declared as
     * BaseQuickAdapter but built as ReportDetailCustAdapter.
     */
    private BaseQuickAdapter adapter;
    /**
     * Grid of images being uploaded, backed by mediaUrlRealms; its add cell calls
     * onAddPicClickListener.
     */
    private GridImageAdapter gridAdapter;

    /**
     * Backing list for the client rows; setData appends to it rather than replacing it.
     */
    private List<ReportDetailCustEntity> items = new ArrayList<>();
    private List<LocalMedia> selectList = new ArrayList<>(); // 已选择的图片列表
    /**
     * One entry per picked image, rebuilt in selectList order after each pick; status, progress
     * and server path are set by upload's callbacks.
     */
    private RealmList<MediaUrlRealm> mediaUrlRealms = new RealmList<>(); // 上传文件列表
    /**
     * Taken from the "report_id" extra; used in the detail URL and as "id" in the submit body.
     */
    private String reportId;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private MyBroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_watch_detail);
        ButterKnife.bind(this);

        reportId = getIntent().getStringExtra("report_id");

        // The adapters are created before initData fires the request, so the asynchronous reply
        // always finds adapter and imagesAdapter set.
        initReceiver();
        initStatusBarAndToolbar();
        initRecyclerView();
        initGridView();
        initGridImage();
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销广播
        unregisterReceiver(receiver);
    }

    // 初始化状态条和toolbar
    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_red)
                .statusBarDarkFont(false)//原来状态栏字体颜色为黑色时时需要加，状态栏字体白色无需加
                .fitsSystemWindows(true)
                .init();
        toolbar.setTitle("带看详情");
        toolbar.setAlpha(1f);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // 初始化广播接收者
    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Broadcasts with this action carry a "local_url" extra that MyBroadcastReceiver matches
        // against selectList.
        intentFilter.addAction("com.elrivio.ACTION_DEL_PIC");
        registerReceiver(receiver, intentFilter);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new ReportDetailCustAdapter(R.layout.item_report_detail_cust, items);
        recyclerView.setAdapter(adapter);
    }

    private void initGridView() {

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvUpPics.setLayoutManager(manager);
        gridAdapter = new GridImageAdapter(this, onAddPicClickListener);

        // The adapter keeps this list reference, so onActivityResult must call setList again after
        // it swaps in a new list.
        gridAdapter.setList(mediaUrlRealms);
        gridAdapter.setSelectMax(SELECT_MAX);
        rvUpPics.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // Taps do nothing until the picker has returned at least one image.
                if (selectList.size() > 0) {
                    // position indexes mediaUrlRealms, which onActivityResult builds in selectList
                    // order, so the same position also selects the preview image below.
                    MediaUrlRealm mediaUrlRealm = mediaUrlRealms.get(position);

                    // 未上传成功
                    if (mediaUrlRealm.getStatus() == MediaUrlRealm.FAILED) {
                        // Resetting to UPLOADING with zero progress makes the cell show a fresh
                        // upload before the request restarts.
                        mediaUrlRealm.setStatus(MediaUrlRealm.UPLOADING);
                        mediaUrlRealm.setProgress(0);
                        // 重新更新状态
                        mediaUrlRealms.set(position, mediaUrlRealm);
                        gridAdapter.notifyDataSetChanged();
                        OkGoUtil.cancel(UPLOAD_IMAGE_TAG);
                        // 重新上传
                        upload(MyApplication.HTTPS_HOST + "/v1/uploadImage", mediaUrlRealm);
                    } else {
                        // Images that did not fail open a preview of the picked local files,
                        // starting at the tapped position.
                        PictureSelector.create(LeaderWatchDetailActivity.this)
                                .themeStyle(R.style.picture_default_style) // xml设置主题
                                .openExternalPreview(position, selectList);
                    }
                }
            }
        });
    }

    /**
     * Server image paths already attached to the report, filled by setData and read by the preview
     * click.
     */
    private List<String> images = new ArrayList<>();
    private WatchImagesAdapter imagesAdapter;

    private void initGridImage() {
        rvPics.setLayoutManager(new GridLayoutManager(this, 4));
        imagesAdapter = new WatchImagesAdapter(R.layout.item_grid_image, images);
        rvPics.setAdapter(imagesAdapter);
        imagesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards the preview call when the report came back with no files.
                if (images.size() == 0) {
                    return;
                }
                ImagePreviewUtil.init(LeaderWatchDetailActivity.this, position, images);
            }
        });
    }

    // 添加图片的方法
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // selectionData(selectList) preselects what was already picked, so the result replaces
            // the whole selection instead of adding to it.
            PictureSelector.create(LeaderWatchDetailActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    // xml设置主题
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(SELECT_MAX)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .isCamera(true) // 是否可拍照
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .selectionData(selectList)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves selectList and the grid unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    LogUtil.e("tag", "图片选择回调");
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Rebuilt in selectList order so deselected images drop out of the upload list.
                    RealmList<MediaUrlRealm> keptRealms = new RealmList<>();
                    for (LocalMedia media : selectList) {
                        LogUtil.i("tag", "压缩---->" + media.getCompressPath());
                        LogUtil.i("tag", "原图---->" + media.getPath());
                        LogUtil.i("tag", "裁剪---->" + media.getCutPath());

                        String path;
                        // The same version check is made in MyBroadcastReceiver, so both compare
                        // the same kind of path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            path = media.getAndroidQToPath();
                        } else {
                            path = media.getPath();
                        }

                        boolean isExist = false;

                        // An image picked before keeps its existing entry with its status,
                        // progress and server path, and is not uploaded again. Example: picking A
                        // and B, then A and C, keeps A's entry, drops B and uploads only C.
                        for (MediaUrlRealm item : mediaUrlRealms) {
                            if (path.equals(item.getPath())) {
                                isExist = true;
                                keptRealms.add(item);
                                break;
                            }
                        }

                        if (!isExist) {
                            // A new entry has no server path until its upload succeeds, so apply()
                            // holds back until then.
                            MediaUrlRealm mediaUrlRealm = new MediaUrlRealm();
                            mediaUrlRealm.setPath(path);
                            keptRealms.add(mediaUrlRealm);
                            // 开始上传
                            upload(MyApplication.HTTPS_HOST + "/v1/uploadImage", mediaUrlRealm);
                        }
                    }
                    // Upload callbacks look entries up by path in the current list, so a
                    // still-running upload for a dropped image finds no match and changes nothing
                    // visible.
                    mediaUrlRealms = keptRealms;
                    gridAdapter.setList(mediaUrlRealms);
                    gridAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    // 上传图片
    private void upload(String url, MediaUrlRealm mediaUrlRealm) {
        // When the file is missing, no request is sent and the entry gets no server path, so
        // apply() keeps showing the wait dialog for it.
        File file = new File(mediaUrlRealm.getPath());
        if (!file.exists()) {
            return;
        }

        LogUtil.e("tag", "上传图片" + file.getAbsolutePath());

        // The file is sent as the multipart field "files", and the request is tagged with the
        // activity.
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(this)
                .params("files", file);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtil.j(response.body());
                // A reply code of 200 expects data to be a JSON array of uploaded files.
                BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
                // Any other code is handled as an error.
                if (res.getCode() == 200) {
                    LogUtil.e("tag", "图片上传成功");

                    // 解析数据
                    String content = ((JSONArray) res.getData()).toJSONString();
                    List<UploadImgResData> list = JSON.parseArray(content, UploadImgResData.class);
                    // Only the first element is used, since each request carries one file.
                    if (list.size() != 0) {
                        UploadImgResData item = list.get(0);

                        // The entry is found by local path rather than by reference because the
                        // list may have been rebuilt; the callback's own object is then written
                        // back into that slot.
                        for (int i = 0; i < mediaUrlRealms.size(); i++) {
                            if (mediaUrlRealms.get(i).getPath().equals(mediaUrlRealm.getPath())) {
                                // 上传成功
                                mediaUrlRealm.setStatus(MediaUrlRealm.SUCC);
                                mediaUrlRealm.setRealPath(item.getRelative_path());
                                mediaUrlRealms.set(i, mediaUrlRealm);
                                break;
                            }
                        }

                        gridAdapter.setList(mediaUrlRealms);
                        gridAdapter.notifyDataSetChanged();

                    }

                } else {
                    // Non-200 codes reuse onError, so the entry is marked FAILED and a tap on it
                    // retries the upload.
                    onError(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtil.e("tag", "图片上传失败");

                // Marking by path means a failure for an image no longer in the list is ignored.
                for (int i = 0; i < mediaUrlRealms.size(); i++) {
                    if (mediaUrlRealms.get(i).getPath().equals(mediaUrlRealm.getPath())) {
                        // 上传失败
                        mediaUrlRealm.setStatus(MediaUrlRealm.FAILED);
                        mediaUrlRealms.set(i, mediaUrlRealm);
                        break;
                    }
                }

                gridAdapter.setList(mediaUrlRealms);
                gridAdapter.notifyDataSetChanged();

            }

            @Override
            public void uploadProgress(Progress progress) {
                LogUtil.e("tag", "图片上传进度");

                // Example: 512 of 2048 bytes sent gives 0.25; multiplying by 1.0 keeps the
                // division from being integer division.
                for (int i = 0; i < mediaUrlRealms.size(); i++) {
                    if (mediaUrlRealms.get(i).getPath().equals(mediaUrlRealm.getPath())) {
                        // 更新上传进度
                        mediaUrlRealm.setProgress((progress.currentSize * 1.0) / progress.totalSize);
                        mediaUrlRealms.set(i, mediaUrlRealm);
                        break;
                    }
                }
                gridAdapter.setList(mediaUrlRealms);
                gridAdapter.notifyDataSetChanged();
            }

        });
    }

    // 请求报备详情
    private void initData() {
        // Example: report id "42" gives "/v2/report/lookDetail/42".
        String url = "/v2/report/lookDetail/reportId".replace("reportId", reportId);
        // The reply goes to MyStringCallBack, which calls setData only on code 200.
        KeyListUtil.get(this, url, new MyStringCallBack());
    }

    @OnClick(R.id.btn_apply)
    public void onViewClicked() {
        apply();
    }

    // 拼接图片地址请求提交
    private void apply() {
        // Submitting needs at least one picked image.
        if (selectList.size() < 1) {
            ToastUtil.showCenterLongToast(this, "请先上传带看单");
            return;
        }

        StringBuilder imageBuilder = new StringBuilder();

        boolean isAllSuccess = true;
        // 遍历上传地址
        for (int i = 0; i < mediaUrlRealms.size(); i++) {
            String path = mediaUrlRealms.get(i).getRealPath();
            if (path != null) {
                imageBuilder.append(path);
                imageBuilder.append(",");
            } else {
                isAllSuccess = false;
            }
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", reportId);
        // Skipping an empty builder avoids substring(0, -1); the body then has only "id".
        if (imageBuilder.length() != 0) {
            String temp = imageBuilder.toString();
            jsonObject.put("files", temp.substring(0, temp.length() - 1));
        }
        LogUtil.j(jsonObject.toJSONString());

        // The body is built and logged either way, but it is only sent when every entry has a
        // server path; otherwise a dialog asks the user to wait.
        if (!isAllSuccess) {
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
            // The reply goes to UpStringCallBack, which blocks the screen with a progress dialog
            // while the request runs.
            OkGoUtil.post(this, "/v2/report/uploadLook", jsonObject.toJSONString()).execute(new UpStringCallBack());
        }
    }


    // 设置数据
    private void setData(MyWatchDetailResData data) {
        // Client rows are appended to items, then handed to the adapter; an empty or null list
        // leaves the rows untouched.
        List<ReportDetailCustEntity> list = data.getClient_list();
        if (list != null && list.size() != 0) {
            items.addAll(list);
            adapter.setNewData(items);
        }
        // is_encore "0" means a first report and "1" a return report; any other value shows the
        // unknown label with default styling.
        if (data.getIs_encore().equals("0")) {
            tvReportCount.setText("首次报备");
            tvReportCount.setTextColor(ContextCompat.getColor(this, R.color.report_first));
            tvReportCount.setBackgroundResource(R.drawable.report_first);
        } else if (data.getIs_encore().equals("1")) {
            tvReportCount.setText("返场报备");
            tvReportCount.setTextColor(ContextCompat.getColor(this, R.color.report_again));
            tvReportCount.setBackgroundResource(R.drawable.report_again);
        } else {
            tvReportCount.setText("状态未知");
        }
        tvReportProp.setText(data.getTitle());
        tvName.setText(data.getName());
        // Times arrive as strings of Unix seconds, so they are multiplied by 1000 to get the
        // milliseconds that Date expects.
        tvReportTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data.getReport_time()) * 1000), "yyyy-MM-dd HH:mm"));
        // Sign time is optional; when it is empty the view keeps its layout text.
        if (!TextUtils.isEmpty(data.getSign_time())) {
            tvPresence.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data.getSign_time()) * 1000), "yyyy-MM-dd HH:mm"));
        }
        if (data.getRemark().equals("")) {
            tvRemark.setText("无");
        } else {
            tvRemark.setText(data.getRemark());
        }

        // The server files are copied into images for the preview click and shown by
        // imagesAdapter.
        List<String> list2 = data.getFile();
        if (list2 != null && list2.size() != 0) {
            images.addAll(list2);
            imagesAdapter.setNewData(list2);
        }
        if (!data.getAudit_time().equals("")) {
            tvAuditTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data.getAudit_time()) * 1000), "yyyy-MM-dd HH:mm"));
        }
        // Status "3" (awaiting upload) hides the grid of existing images with its label and
        // divider; "0" is under review; "1" passed; "2" rejected; any other value is shown as
        // unknown.
        if (data.getStatus().equals("3")) {
            tvStatus.setText("待上传");
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_review_tv));
            tvStatus.setBackgroundResource(R.drawable.report_review);

            rvPics.setVisibility(View.GONE);
            mark1.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);

        } else if (data.getStatus().equals("0")) {
            tvStatus.setText("待审核");
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_review_tv));
            tvStatus.setBackgroundResource(R.drawable.report_review);
        } else if (data.getStatus().equals("1")) {
            tvStatus.setText("审核人员：" + data.getAudit_name());
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_pass_tv));
            imgStatus.setVisibility(View.VISIBLE);
            imgStatus.setImageResource(R.mipmap.report_pass);

            mark6.setVisibility(View.VISIBLE);
            // The protection period runs from the audit date to protect_time_end and is written
            // only when both are present, but tvEndTime becomes visible either way.
            if (!data.getAudit_time().equals("") && !data.getProtect_time_end().equals("")) {
                tvEndTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(data.getAudit_time()) * 1000), "yyyy/MM/dd")
                        + " - "
                        + TimeFormatUtil.getDate(new Date(Long.valueOf(data.getProtect_time_end()) * 1000), "yyyy/MM/dd"));
            }
            tvEndTime.setVisibility(View.VISIBLE);
        } else if (data.getStatus().equals("2")) {
            tvStatus.setText("审核人员：" + data.getAudit_name());
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_pass_tv));
            imgStatus.setVisibility(View.VISIBLE);
            // A rejected report shows the ignore icon and the server's reason text.
            imgStatus.setImageResource(R.mipmap.report_ignore);
            // 未通过
            tvReason.setText("无效理由：" + data.getDisable());
            tvReason.setTextColor(ContextCompat.getColor(this, R.color.report_fail_tv));
            tvReason.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setText("状态未知");
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.report_review_tv));
            tvStatus.setBackgroundResource(R.drawable.report_review);
        }
    }

    // 查看报备详情请求回调
    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(LeaderWatchDetailActivity.this, "查询详情失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                // On code 200, data is expected to be a JSON object matching MyWatchDetailResData.
                String content = ((JSONObject) res.getData()).toJSONString();
                MyWatchDetailResData data = JSON.parseObject(content, MyWatchDetailResData.class);
                setData(data);
            }
        }
    }

    // 上传报备带看单回调
    private class UpStringCallBack extends StringCallback {
        /**
         * Non-cancelable progress dialog, shown in onStart and dismissed on both success and
         * error.
         */
        private MaterialDialog dialog;

        private void showDialog() {
            dialog = new MaterialDialog.Builder(LeaderWatchDetailActivity.this)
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
            ToastUtil.showCenterLongToast(LeaderWatchDetailActivity.this, "提交失败，请检查您的网络！");
        }

        @Override
        public void onSuccess(Response<String> response) {
            hideDialog();
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                DialogUtil.show(LeaderWatchDetailActivity.this, res.getMessage(), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Result code 1 tells the calling screen that the viewing form was
                        // submitted.
                        setResult(1);
                        finish();
                    }
                });
            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                DialogUtil.show(LeaderWatchDetailActivity.this, res.getMessage(), null);
            }
        }
    }

    /**
     * Listens for com.elrivio.ACTION_DEL_PIC and keeps selectList in step with deleted images.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Removes at most the first LocalMedia whose version-dependent path equals local_url;
            // only selectList changes here, and apply() checks its size.
            String path = intent.getStringExtra("local_url");
            // Removing through the iterator avoids the ConcurrentModificationException a for-each
            // removal would throw.
            Iterator<LocalMedia> iterator = selectList.iterator();//移除已经被删除的图片
            while (iterator.hasNext()) {
                LocalMedia localMedia = iterator.next();
                String value = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                        localMedia.getAndroidQToPath() : localMedia.getPath();
                if (value.equals(path)) {
                    iterator.remove();
                    break;
                }
            }
        }
    }
}
