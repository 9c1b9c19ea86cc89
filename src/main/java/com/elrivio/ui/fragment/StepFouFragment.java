/*
 * Collects the business licence photo as the last step of a certification flow hosted by
 * UserCertActivity, then uploads three images and submits the certification. The picker crops the
 * photo to 16:9 and stores its path in the activity's creditUrl, and the two identity photo paths
 * are also read from that activity. Pressing apply starts three separate uploads; each success
 * stores the server's relative path in its slot of realUrl. The response that finds every slot
 * filled posts the text fields and all three paths to /v2/attestation, and the uploading flag
 * keeps that post from going out twice.
 */
package com.elrivio.ui.fragment;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.elrivio.MyApplication;
import com.elrivio.R;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.UploadImgResData;
import com.elrivio.ui.UserCertActivity;
import com.elrivio.util.DialogUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.util.glide.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StepFouFragment extends Fragment {

    @BindView(R.id.img_license)
    RoundedImageView imgLicense;

    /**
     * Cast in onCreate, so the fragment must be hosted by UserCertActivity, which holds the form
     * values and image paths that apply and the submit read.
     */
    private UserCertActivity activity;
    private View view;


    /**
     * Passed back to the picker as the current selection and replaced by each picker result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Server relative paths in fixed slots: 0 identity front, 1 identity back, 2 licence; the
     * submit is sent only when none of them is empty.
     */
    private String[] realUrl = new String[3];
    /**
     * Blocks a second attestation submit. It is set when submitting starts and cleared when
     * an image upload fails or the attestation submit does not succeed.
     */
    private boolean uploading;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null) {
            activity = (UserCertActivity) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same reuse as a kept view: it is detached from its old parent instead of being inflated
        // again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_step_fou, container, false);
        }

        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.layout_font, R.id.btn_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_apply:
                apply();
                break;
            case R.id.layout_font:
                choosePhoto();
                break;
        }
    }

    private void choosePhoto() {
        LogUtil.e("tag", "choosePhoto");
        // Cropping is on, so the result carries a cut path; the result arrives in onActivityResult
        // under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(1)
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)//图片列表点击缩放效果
                .isEnableCrop(true)
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(16, 9)// 裁剪比例
                .selectionData(selectList)// 当前已选中的图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the shown image and creditUrl as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调，只取第一张的裁剪图
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The break inside the loop stops after the first entry, so only the first
                    // picked image's cropped path is shown and stored.
                    for (LocalMedia localMedia : selectList) {
                        LogUtil.e("tag", "裁剪---->" + localMedia.getCutPath());
                        Glide.with(getActivity())
                                .load(localMedia.getCutPath())
                                .override(Target.SIZE_ORIGINAL)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(imgLicense);
                        imgLicense.setVisibility(View.VISIBLE);
                        // This path is the one uploaded into slot 2 on apply.
                        activity.creditUrl = localMedia.getCutPath();
                        break;
                    }
                    break;
            }
        }
    }

    /**
     * Fires the three uploads without waiting for each other, so responses can arrive in any
     * order; the slot index ties each response to its realUrl entry. A missing file only shows a
     * toast and skips that upload, while slots filled by earlier uploads stay set.
     */
    private void apply() {
        //上传图片
        upload(MyApplication.HTTPS_HOST + "/v1/uploadImage", activity.identityFrontUrl, 0);
        upload(MyApplication.HTTPS_HOST + "/v1/uploadImage", activity.identityContraryUrl, 1);
        upload(MyApplication.HTTPS_HOST + "/v1/uploadImage", activity.creditUrl, 2);
    }


    /**
     * 上传图片  上传成功后上传经纪人信息
     */
    private void upload(String url, final String filePath, final int position) {
        // position picks which message names the missing image: 0 front, 1 back, 2 licence.
        File file = new File(filePath);
        if (!file.exists()) {
            switch (position) {
                case 0:
                    ToastUtil.showCenterLongToast(getActivity(), "身份证正面照不存在，无法上传！");
                    break;
                case 1:
                    ToastUtil.showCenterLongToast(getActivity(), "身份证反面照不存在，无法上传！");
                    break;
                case 2:
                    ToastUtil.showCenterLongToast(getActivity(), "营业执照图不存在，无法上传！");
                    break;
            }
            return;
        }

        LogUtil.e("tag", "上传图片" + file.getAbsolutePath());
        OkGo.<String>post(url)
                .tag(this)
                .params("files", file)
                .execute(new StringCallback() {
                    // Each upload builds its own progress dialog in onStart, so up to three can be
                    // showing at once.
                    private MaterialDialog dialog;


                    void showDialog() {
                        dialog = new MaterialDialog.Builder(getActivity())
                                .contentColorRes(R.color.black)
                                .content("图片上传中，请稍后...")
                                .canceledOnTouchOutside(false)
                                .cancelable(false)
                                .progress(true, -1)
                                .build();
                        dialog.show();
                    }

                    void hideDialog() {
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
                        // A failed upload releases the flag so that a later apply can submit.
                        uploading = false;
                        ToastUtil.showCenterLongToast(getActivity(), "上传失败，请检查您的网络！");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        hideDialog();

                        LogUtil.j(response.body());
                        BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
                        if (baseRes.getCode() == 200) {
                            LogUtil.e("tag", "图片上传成功");

                            JSONArray jsonArray = (JSONArray) baseRes.getData();
                            List<UploadImgResData> list = JSON.parseArray(jsonArray.toJSONString(), UploadImgResData.class);
                            // An empty result list leaves this slot unset, so this upload counts
                            // as not finished.
                            if (list.size() == 0) return;

                            UploadImgResData resData = list.get(0);
                            realUrl[position] = resData.getRelative_path();

                            //所有图片是否都请求完
                            boolean isFinish = true;
                            // Scans every slot; for example, with slots 0 and 2 filled and slot 1
                            // empty, isFinish stays false and this response posts nothing.
                            for (String url : realUrl) {
                                if (TextUtils.isEmpty(url)) {
                                    isFinish = false;
                                }
                            }

                            // The flag is set right after this check, so later responses that also
                            // find every slot filled skip the post until the flag is cleared.
                            if (isFinish && !uploading) {

                                LogUtil.e("tag", "上传身份信息");
                                uploading = true;

                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("name", activity.name);
                                jsonObject.put("identity_num", activity.identityNum);
                                jsonObject.put("identity_front", realUrl[0]);
                                jsonObject.put("identity_contrary", realUrl[1]);
                                jsonObject.put("company", activity.company);
                                jsonObject.put("legal_person", activity.legalPerson);
                                jsonObject.put("credit_code", activity.creditCode);
                                jsonObject.put("credit_url", realUrl[2]);

                                LogUtil.j(jsonObject.toJSONString());
                                // Here this is the upload callback, not the fragment, so the
                                // submit request carries that object as its tag.
                                OkGoUtil.post(this, "/v2/attestation", jsonObject.toJSONString()).execute(new MyStringCallBack());
                            }
                        } else {
                            // A rejected upload shows the server message and leaves its slot and
                            // the flag unchanged.
                            ToastUtil.showCenterLongToast(getActivity(), baseRes.getMessage());
                        }
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        LogUtil.e("tag", "图片上传进度");
                    }
                });
    }


    /**
     * Handles the attestation post: it shows a blocking dialog while the post runs and clears
     * uploading on any failure, so apply can submit again.
     */
    private class MyStringCallBack extends StringCallback {
        private MaterialDialog dialog;

        void showDialog() {
            dialog = new MaterialDialog.Builder(getActivity())
                    .contentColorRes(R.color.black)
                    .content("认证提交中，请稍后...")
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .progress(true, -1)
                    .build();
            dialog.show();
        }

        void hideDialog() {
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
            uploading = false;
            ToastUtil.showCenterLongToast(getActivity(), "提交失败，请检查您的网络！");
        }

        @Override
        public void onSuccess(Response<String> response) {
            hideDialog();

            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // A code other than 200 releases the flag; 200 keeps it set, so no second submit can
            // go out before the activity closes.
            if (baseRes.getCode() != 200) {
                uploading = false;
            }
            // On success the server message is shown, and confirming it finishes the hosting
            // activity; any other code except CODE_UNLOGIN shows the message in a dialog with no
            // action, and CODE_UNLOGIN shows nothing here.
            if (baseRes.getCode() == 200) {
                DialogUtil.show(getActivity(), baseRes.getMessage(), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        getActivity().finish();
                    }
                }, false);
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                DialogUtil.show(getActivity(), baseRes.getMessage(), null);
            }
        }
    }


}
