/*
 * Login screen with two modes toggled by showForget: password login, and a password-reset mode
 * that shows an SMS code row. onClick branches on the view id and on forget. A login posts mobile
 * and password, and LoginStringCallBack stores the returned user before closing. In reset mode the
 * code is sent with type 2, and the next step opens ForgetPassActivity for request 0. A result of
 * 1 from it returns the screen to password mode. The Realm opened in onCreate and the code
 * countdown are both released in onDestroy.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.net.response.BaseRes;
import com.elrivio.realm.UserLoginRealm;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RealmHelper;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ClearEditText;
import com.elrivio.view.VerifyCodeButton;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import io.realm.Realm;

/**
 * Log in with mobile number and password. On success the user is stored (Realm row and
 * preferences), ACTION_LOGIN_SUCC is broadcast and the screen closes with result 1. It links to
 * the sign-up screen, and to the password reset: "忘记密码" swaps the password row for an SMS code
 * row, and the mobile and code go on to ForgetPassActivity.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private ClearEditText etAccount, etPass, etCode;
    private VerifyCodeButton btnVerifyCode;
    private View layoutCode;
    private Button btnLogin;
    private TextView tvTitle, tvForget;
    /**
     * True while the screen asks for the SMS code of a password reset instead of the password.
     */
    private boolean forget;
    /**
     * One Realm for the screen's life, used by the login callback to replace the stored user.
     */
    private Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
        mRealm = Realm.getDefaultInstance();
        etAccount = findViewById(R.id.et_account);
        etPass = findViewById(R.id.et_pass);
        etCode = findViewById(R.id.et_code);
        btnVerifyCode = findViewById(R.id.btn_verify_code);
        layoutCode = findViewById(R.id.layout_code);
        btnLogin = findViewById(R.id.btn_login);
        tvTitle = findViewById(R.id.tv_title);
        tvForget = findViewById(R.id.tv_forget);
        findViewById(R.id.layout_back).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        tvForget.setOnClickListener(this);
        btnVerifyCode.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the button after the screen is gone.
        btnVerifyCode.cancle();
        mRealm.close();
    }

    /**
     * All five views follow the one flag. back() and the login button read forget to pick their
     * branch.
     */
    private void showForget(boolean forget) {
        this.forget = forget;
        etPass.setVisibility(forget ? View.GONE : View.VISIBLE);
        layoutCode.setVisibility(forget ? View.VISIBLE : View.GONE);
        btnLogin.setText(forget ? "下一步" : "登录");
        tvTitle.setText(forget ? "找回密码" : "登录");
        tvForget.setText(forget ? "密码登录" : "忘记密码");
    }

    /**
     * finish() here sets no result, so a caller sees the default cancelled result. Only a
     * successful login returns 1.
     */
    private void back() {
        if (forget) {
            showForget(false);
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Read and trimmed once per click, though only the code and login branches use it.
        String mobile = etAccount.getText().toString().trim();
        switch (v.getId()) {
            case R.id.layout_back:
                back();
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget:
                showForget(!forget);
                break;
            case R.id.btn_verify_code:
                // Exactly 11 characters after trimming: "1380013800" (10) shakes the field and
                // sends nothing.
                if (mobile.length() != 11) {
                    etAccount.setShakeAnimation();
                    ToastUtil.showShortToast(this, R.string.username_error);
                    break;
                }
                btnVerifyCode.start();
                // type 1 is the sign-up code (RegisterActivity); 2 is the password-reset code.
                JSONObject sms = new JSONObject();
                sms.put("mobile", mobile);
                sms.put("type", 2);
                OkGoUtil.post(this, "/v1/sms", sms.toJSONString()).execute(new SmsStringCallBack());
                break;
            case R.id.btn_login:
                // Checks run in order: mobile length, then mode, then password.
                if (mobile.length() != 11) {
                    etAccount.setShakeAnimation();
                    ToastUtil.showShortToast(this, R.string.username_error);
                } else if (forget) {
                    // The code is only checked for non-empty here. It is passed on untested.
                    if (TextUtils.isEmpty(etCode.getText())) {
                        etCode.setShakeAnimation();
                        ToastUtil.showShortToast(this, R.string.code);
                        break;
                    }
                    Intent intent = new Intent(this, ForgetPassActivity.class);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("code", etCode.getText().toString().trim());
                    startActivityForResult(intent, 0);
                } else if (TextUtils.isEmpty(etPass.getText())) {
                    etPass.setShakeAnimation();
                    ToastUtil.showShortToast(this, R.string.pass);
                } else {
                    JSONObject login = new JSONObject();
                    login.put("mobile", mobile);
                    // The password is sent untrimmed, unlike the mobile and code.
                    login.put("password", etPass.getText().toString());
                    OkGoUtil.post(this, "/v1/user/login", login.toJSONString())
                            .execute(new LoginStringCallBack());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ForgetPassActivity returns 1 once the new password is saved: log in with it.
        if (requestCode == 0 && resultCode == 1) {
            // Clears the old code and password so the new password is typed fresh.
            btnVerifyCode.cancle();
            etCode.setText("");
            etPass.setText("");
            showForget(false);
        }
    }

    /**
     * Toasts the server's message whatever its code. The countdown was already started in onClick.
     */
    private class SmsStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            ToastUtil.showCenterShortToast(LoginActivity.this, baseRes.getMessage());
        }
    }

    private class LoginStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(LoginActivity.this, "登录失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            // A non-200 code shows the server message and keeps the screen open with its input.
            if (res.getCode() != 200) {
                ToastUtil.showCenterShortToast(LoginActivity.this, res.getMessage());
                return;
            }
            // The data object is parsed into the Realm entity, and the token is read from the same
            // object.
            JSONObject data = (JSONObject) res.getData();
            UserLoginRealm entity = JSON.parseObject(data.toJSONString(), UserLoginRealm.class);
            String mobile = entity.getMobile();
            // One stored row per mobile, as IndexFragment and InfoService keep it.
            RealmHelper.deleteRealmObjectByMobile(mRealm, UserLoginRealm.class, mobile);
            RealmHelper.addRealmObject(mRealm, entity);
            // user_login marks the logged-in state for other screens.
            PrefUtils.setBoolean(LoginActivity.this, "user_login", true);
            // Sent as Access-Token by every later request.
            PrefUtils.setString(LoginActivity.this, "token", data.getString("token"));
            // The mobile is stored under both user_name and jpush_user.
            PrefUtils.setString(LoginActivity.this, "user_name", mobile);
            PrefUtils.setString(LoginActivity.this, "jpush_user", mobile);
            PrefUtils.setString(LoginActivity.this, "nick_name", entity.getNickname());
            // lend_uid takes the entity id, and user_type its position code.
            PrefUtils.setInteger(LoginActivity.this, "lend_uid", entity.getId());
            PrefUtils.setInteger(LoginActivity.this, "user_type", entity.getPosition());
            PrefUtils.setString(LoginActivity.this, "user_desc", entity.getPosition_describe());
            // After the preferences, so listeners read the new identity.
            sendBroadcast(new Intent("com.elrivio.ACTION_LOGIN_SUCC"));
            // Result 1 lets the opener tell a completed login from a back press.
            setResult(1);
            finish();
        }
    }
}
