/*
 * Lets a user change their password. onCreate finds the three password fields and wires the
 * toolbar back arrow and the save button. onClick checks the input before posting the old, new and
 * repeated passwords as JSON, and MyStringCallBack reacts to the answer: on code 200 it closes the
 * screen with result code 1, otherwise it shows the server's message or a network error.
 */
package com.elrivio.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.net.request.UpdatePassReq;
import com.elrivio.net.response.BaseRes;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ClearEditText;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 修改密码
 */
public class ModifyPassActivity extends BaseActivity implements View.OnClickListener {
    private Button btnSave;
    private ClearEditText etOldPass;
    private ClearEditText etNewPass;
    private ClearEditText etConfirmNewPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pass);

        btnSave = (Button) findViewById(R.id.btn_save);
        // This listener is short-lived: the end of onCreate replaces it with the activity itself.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true)
                .init();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etOldPass = (ClearEditText) findViewById(R.id.et_old_pass);
        etNewPass = (ClearEditText) findViewById(R.id.et_new_pass);
        etConfirmNewPass = (ClearEditText) findViewById(R.id.et_confirm_pass);

        // Replaces the finish listener set above, so from here a tap on save runs the checks in
        // onClick.
        btnSave.setOnClickListener(this);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View view) {
        // Each check shakes the failing field, shows a toast and returns, so one tap reports only
        // the first problem found.
        if (TextUtils.isEmpty(etOldPass.getText())) {
            etOldPass.setShakeAnimation();
            ToastUtil.showShortToast(this, R.string.pass_null);
            return;
        }
        if (TextUtils.isEmpty(etNewPass.getText().toString().trim())) {
            etNewPass.setShakeAnimation();
            ToastUtil.showShortToast(this, R.string.pass_null);
            return;
        }
        if (TextUtils.isEmpty(etConfirmNewPass.getText().toString().trim())) {
            etConfirmNewPass.setShakeAnimation();
            ToastUtil.showShortToast(this, R.string.pass_null);
            return;
        }
        // The new and confirm empty checks use trimmed text, as comparison and sending do.
        if (!(etNewPass.getText().toString().trim()).equals(etConfirmNewPass.getText().toString()
                .trim())) {
            etConfirmNewPass.setShakeAnimation();
            ToastUtil.showShortToast(this, "输入密码不一致");
            return;
        }

        String oldPass = etOldPass.getText().toString().trim();
        String newPass = etNewPass.getText().toString().trim();
        String confirmPass = etConfirmNewPass.getText().toString().trim();
        // New and repeated password are both sent and are equal after the check above, since both
        // are trimmed the same way.
        UpdatePassReq req = new UpdatePassReq();
        req.setOldpass(oldPass);
        req.setNewpass(newPass);
        req.setRepass(confirmPass);

        String json = JSON.toJSONString(req);
        // The reply arrives asynchronously in MyStringCallBack; this method returns before the
        // server answers.
        OkGoUtil.post(this, "/v1/user/updatePassword", json).execute(new MyStringCallBack());
    }

    private class MyStringCallBack extends StringCallback {
        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);

            // Called when the request fails, so the message points to the network rather than to
            // the input.
            ToastUtil.showShortToast(ModifyPassActivity.this, "修改失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);

            if (res.getCode() == 200) {
                ToastUtil.showCenterShortToast(ModifyPassActivity.this, "密码修改成功，请重新登录");

                // Result code 1 lets the starting activity react to the change before this screen
                // closes.
                setResult(1);
                finish();


            } else {
                // Any code other than 200 keeps the screen open and shows the message the server
                // sent.
                ToastUtil.showShortToast(ModifyPassActivity.this, res.getMessage());

            }
        }
    }
}
