/*
 * Walks the user through a four-step certification form on one screen. Steps 0 to 2 are view
 * groups shown one at a time inside a scroll view, and step 3 swaps that scroll view for a
 * fragment container. next() validates the current step and stores its values in the public fields
 * before moving on. back() is reached from the back control or the hardware back key; it goes back
 * one step at a time and closes the screen only from step 0. ID card photos come from the picture
 * selector and arrive in onActivityResult, keyed by request codes 1 and 2.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.ui.fragment.StepFouFragment;
import com.elrivio.util.ToastUtil;
import com.elrivio.util.glide.GlideEngine;
import com.elrivio.view.ClearEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Company certification in four steps: name and ID number, the two ID card photos, the company,
 * then StepFouFragment (licence photo, upload and submit to /v2/attestation). The fragment reads
 * the public fields below; the image fields hold local file paths that it uploads.
 */
public class UserCertActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set by next() and onActivityResult as steps pass; going back does not clear them, so
     * stepping forward again keeps earlier photos.
     */
    public String name, identityNum, identityFrontUrl, identityContraryUrl;
    public String company, legalPerson, creditCode, creditUrl;

    /**
     * Indexed by step; showStep reads it only for steps below 3.
     */
    private static final String[] STEPS = {"第一步：填写身份信息", "第二步：上传身份证照片", "第三步：填写公司信息"};
    /**
     * Indices 0 to 2 are the step groups, 3 the scroll view holding them and 4 the fragment
     * container; showStep depends on this order.
     */
    private View[] stepViews;
    private TextView tvStep;
    private ClearEditText etName, etIdentity, etCompany, etLegal, etCreditCode;
    private ImageView imgFront, imgContrary;
    /**
     * 0 to 2 for the steps on this screen, 3 while StepFouFragment is shown.
     */
    private int step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_cert);
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
        stepViews = new View[]{findViewById(R.id.layout_step_one), findViewById(R.id.layout_step_two),
                findViewById(R.id.layout_step_thr), findViewById(R.id.sv_steps), findViewById(R.id.fl_container)};
        tvStep = findViewById(R.id.tv_step);
        etName = findViewById(R.id.et_name);
        etIdentity = findViewById(R.id.et_identity);
        etCompany = findViewById(R.id.et_company);
        etLegal = findViewById(R.id.et_legal);
        etCreditCode = findViewById(R.id.et_credit_code);
        imgFront = findViewById(R.id.img_front);
        imgContrary = findViewById(R.id.img_contrary);
        findViewById(R.id.layout_back).setOnClickListener(this);
        findViewById(R.id.layout_front).setOnClickListener(this);
        findViewById(R.id.layout_contrary).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
    }

    private void showStep(int step) {
        this.step = step;
        // For steps 0 to 2 exactly one group is visible; at step 3 all three are hidden along with
        // their scroll view.
        for (int i = 0; i < 3; i++) {
            stepViews[i].setVisibility(i == step ? View.VISIBLE : View.GONE);
        }
        stepViews[3].setVisibility(step < 3 ? View.VISIBLE : View.GONE);
        stepViews[4].setVisibility(step == 3 ? View.VISIBLE : View.GONE);
        if (step < 3) {
            tvStep.setText(STEPS[step]);
        } else if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, new StepFouFragment()).commit();
        }
    }

    private void back() {
        // From step 3 this returns to step 2, which only hides the fragment container and leaves
        // the fragment in place.
        if (step > 0) {
            showStep(step - 1);
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the hardware key steps back through the form instead of
        // closing it at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                back();
                break;
            case R.id.layout_front:
                // The request code tells onActivityResult which side was picked: 1 for the front,
                // 2 for the back.
                choosePhoto(1);
                break;
            case R.id.layout_contrary:
                choosePhoto(2);
                break;
            case R.id.btn_next:
                next();
                break;
        }
    }

    private void next() {
        if (step == 0) {
            // Each field is read only when the one before it passed, so only the first empty field
            // gets a toast; e.g. an empty name leaves identityNum null and the step unchanged.
            name = text(etName, "请输入真实姓名");
            identityNum = name == null ? null : text(etIdentity, "请输入身份证号码");
            if (identityNum != null) {
                showStep(1);
            }
        } else if (step == 1) {
            // Only checks that a path was picked; onActivityResult sets these paths.
            if (TextUtils.isEmpty(identityFrontUrl)) {
                ToastUtil.showCenterShortToast(this, "请上传身份证正面照");
            } else if (TextUtils.isEmpty(identityContraryUrl)) {
                ToastUtil.showCenterShortToast(this, "请上传身份证反面照");
            } else {
                showStep(2);
            }
        } else {
            // Same chain for the company step: step 3 is reached only when all three fields are
            // non-empty.
            company = text(etCompany, "请输入公司名称");
            legalPerson = company == null ? null : text(etLegal, "请输入法人姓名");
            creditCode = legalPerson == null ? null : text(etCreditCode, "请输入统一社会信用代码");
            if (creditCode != null) {
                showStep(3);
            }
        }
    }

    /**
     * The trimmed text, or null after shaking the field and showing hint when it is empty.
     */
    private String text(ClearEditText et, String hint) {
        String s = et.getText().toString().trim();
        // Because of the trim, input made only of whitespace counts as empty.
        if (s.length() == 0) {
            et.setShakeAnimation();
            ToastUtil.showCenterShortToast(this, hint);
            return null;
        }
        return s;
    }

    /**
     * Single pick from the gallery or the camera, cropped to 16:9; the request code comes back
     * unchanged in onActivityResult.
     */
    private void choosePhoto(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(1)
                .isCamera(true)
                .isEnableCrop(true)
                .withAspectRatio(16, 9)
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for any other request code leave the fields and previews
        // untouched.
        if (resultCode != RESULT_OK || (requestCode != 1 && requestCode != 2)) {
            return;
        }
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        if (list.size() == 0) {
            return;
        }
        // getCutPath gives the cropped file, which exists because choosePhoto turns cropping on.
        String path = list.get(0).getCutPath();
        ImageView img = requestCode == 1 ? imgFront : imgContrary;
        if (requestCode == 1) {
            identityFrontUrl = path;
        } else {
            identityContraryUrl = path;
        }
        // The chosen photo is previewed and its view made visible, confirming which side has been
        // picked.
        Glide.with(this).load(path).into(img);
        img.setVisibility(View.VISIBLE);
    }
}
