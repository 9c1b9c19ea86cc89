/*
 * Registration screen: it validates a phone number, an SMS code and a password typed twice, then
 * posts them as JSON to the register endpoint. The verify-code button posts the number to the SMS
 * endpoint and starts its countdown, and two text links open ProtocolActivity. Both server replies
 * are parsed as BaseRes and shown as toasts. A successful registration closes the screen through
 * back(), the same path the back key and the back layout take, and that path stops the countdown
 * first.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrivio.R;
import com.elrivio.net.response.BaseRes;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ClearEditText;
import com.elrivio.view.VerifyCodeButton;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.et_account)
    ClearEditText etAccount;               //账号
    @BindView(R.id.et_code)
    ClearEditText etCode;                 //验证码
    @BindView(R.id.btn_verify_code)
    VerifyCodeButton btnVerifyCode;        //获取唯一验证码
    @BindView(R.id.et_pass)
    ClearEditText etPass;                 //密码
    @BindView(R.id.et_pass_confirm)
    ClearEditText etPassConfirm;          //确认密码
    @BindView(R.id.btn_reg)
    Button btnReg;                 //跳转注册
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;               //退出注册
    @BindView(R.id.activity_login)
    RelativeLayout activityLogin;
    @BindView(R.id.protocol)
    TextView tvProtocol;
    @BindView(R.id.secret)
    TextView tvSecret;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        btnVerifyCode.setOnClickListener(this);
        btnReg.setOnClickListener(this);
        layoutBack.setOnClickListener(this);
        tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this,
                        ProtocolActivity.class);
                // Only this link sends isProtocol=true; the privacy link opens the same activity
                // without the extra.
                intent.putExtra("isProtocol", true);
                startActivity(intent);
            }
        });
        tvSecret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this,
                        ProtocolActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through back(), so the countdown is cancelled before
        // finishing; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void back() {
        // Every exit from this screen passes through here, so the countdown is always cancelled
        // before finish.
        btnVerifyCode.cancle();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_verify_code:
                String account = etAccount.getText().toString().trim();
                // The trimmed number must be exactly 11 characters. Only then does the countdown
                // start, and it starts before the request is sent, so it runs regardless of the
                // reply.
                if (account.length() == 11) {
                    btnVerifyCode.start();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("mobile", account);
                    jsonObject.put("type", 1);

                    OkGoUtil.post(this, "/v1/sms", jsonObject.toJSONString())
                            .execute(new MyStringCallBack());
                } else {
                    etAccount.setShakeAnimation();
                    ToastUtil.showShortToast(this, R.string.username_error);
                }
                break;
            case R.id.layout_back:
                back();
                break;
            case R.id.btn_reg:
                // Checks run in order and stop at the first failure, which shakes that field and
                // shows one toast. Example: an 11-digit account, a filled code and the password
                // abc12 (5 characters) fail the length check with pass_min and never reach the
                // confirm checks.
                if (TextUtils.isEmpty(etAccount.getText()) || etAccount.getText().toString().trim().length() != 11) {
                    etAccount.setShakeAnimation();
                    ToastUtil.showShortToast(this, R.string.username_error);
                } else if (TextUtils.isEmpty(etCode.getText())) {
                    etCode.setShakeAnimation();
                    ToastUtil.showShortToast(this, R.string.code);
                } else if (TextUtils.isEmpty(etPass.getText())) {
                    etPass.setShakeAnimation();
                    ToastUtil.showShortToast(this, R.string.pass);
                } else if (etPass.getText().toString().length() < 6) {
                    etPass.setShakeAnimation();
                    ToastUtil.showShortToast(this, R.string.pass_min);
                }else if (TextUtils.isEmpty(etPassConfirm.getText())) {
                    etPassConfirm.setShakeAnimation();
                    ToastUtil.showShortToast(this, "请输入确认密码");
                } else if(!etPass.getText().toString().equals(etPassConfirm.getText().toString())){
                    etPassConfirm.setShakeAnimation();
                    ToastUtil.showShortToast(this, "两次输入密码不一致，请重新输入");
                }
                else {
                    JSONObject jsonReg = new JSONObject();
                    jsonReg.put("mobile", etAccount.getText().toString().trim());
                    jsonReg.put("code", etCode.getText().toString());
                    jsonReg.put("password", etPass.getText().toString());
                    jsonReg.put("repassword", etPassConfirm.getText().toString());

                    OkGoUtil.post(this, "/v1/user/register", jsonReg.toJSONString())
                            .execute(new RegStringCallBack());
                }
                break;
            default:
                break;
        }
    }


    private class RegStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // Code 200 shows the server message and leaves through back(); 1000 shows the message
            // and keeps the form open; any other code shows nothing.
            if (baseRes.getCode() == 200) {
                ToastUtil.showShortToast(RegisterActivity.this, baseRes.getMessage());
                back();
            } else if (baseRes.getCode() == 1000) {
                ToastUtil.showShortToast(RegisterActivity.this, baseRes.getMessage());
            }
        }
    }

    private class MyStringCallBack extends StringCallback {

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // Only code 200 produces a toast; this reply does not affect the countdown started in
            // onClick.
            if (baseRes.getCode() == 200) {
                ToastUtil.showCenterShortToast(RegisterActivity.this, baseRes.getMessage());
            }
        }
    }
}
