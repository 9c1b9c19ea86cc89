/*
 * Collects a new password twice and submits it, together with the mobile number and code passed in
 * by the launching Intent, to "/v1/user/forget". onCreate binds the views, reads both extras into
 * fields and sends save-button clicks to onClick. onClick runs the input checks in order and stops
 * at the first one that fails, then posts a JSON body whose reply arrives in MyStringCallBack. A
 * reply code of 200 sets result 1 and closes the screen; any other code only shows the server's
 * message.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.net.response.BaseRes;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ClearEditText;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class ForgetPassActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_new_pass)
    ClearEditText etNewPass;
    @BindView(R.id.et_confirm_pass)
    ClearEditText etConfirmPass;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Filled from the Intent extras "mobile" and "code" in onCreate and sent unchanged in the
     * request body; null if the launcher did not supply them.
     */
    private String mobile;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass);
        // Must follow setContentView, because the binding searches the window's decor view; before
        // this call every @BindView field is null.
        ButterKnife.bind(this);
        //沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        code = intent.getStringExtra("code");

        // The activity itself is the listener, and only btnSave is registered, so onClick does not
        // check which view was clicked.
        btnSave.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Checks run as: new password empty, new password under 6 characters, confirmation empty,
        // the two not equal; for example "abc12" (5 characters) passes the first and stops at the
        // second with the pass_min toast.
        if (TextUtils.isEmpty(etNewPass.getText())) {
            etNewPass.setShakeAnimation();
            ToastUtil.showShortToast(this, R.string.pass);
            return;
        }
        if (etNewPass.getText().toString().length() < 6) {
            etNewPass.setShakeAnimation();
            ToastUtil.showShortToast(this, R.string.pass_min);
            return;
        }

        if (TextUtils.isEmpty(etConfirmPass.getText())) {
            etConfirmPass.setShakeAnimation();
            ToastUtil.showShortToast(this, "请输入确认密码");
            return;
        }
        // Exact string comparison, so a difference in case or a trailing space counts as a
        // mismatch.
        if (!etNewPass.getText().toString().equals(etConfirmPass.getText().toString())) {
            etConfirmPass.setShakeAnimation();
            ToastUtil.showShortToast(this, "两次输入密码不一致，请重新输入");
            return;
        }
        LogUtil.e("tag", mobile);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobile", mobile);
        jsonObject.put("code", code);
        jsonObject.put("password", etNewPass.getText().toString());
        jsonObject.put("repassword", etConfirmPass.getText().toString());

        // The request is asynchronous; onClick returns at once and the outcome is handled only by
        // MyStringCallBack.
        OkGoUtil.post(this, "/v1/user/forget", jsonObject.toJSONString())
                .execute(new MyStringCallBack());
    }

    /**
     * Overrides only onSuccess; errors fall to StringCallback's own handling, so the screen stays
     * open and shows nothing extra.
     */
    private class MyStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                ToastUtil.showCenterShortToast(ForgetPassActivity.this, baseRes.getMessage());

                // Result code 1 tells a caller that used startActivityForResult that the reset
                // succeeded; other outcomes leave the default result.
                setResult(1);
                finish();
            } else {
                ToastUtil.showCenterShortToast(ForgetPassActivity.this, baseRes.getMessage());
            }
        }

    }
}
