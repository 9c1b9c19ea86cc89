/*
 * Collects free-text feedback and shows how many of 200 characters remain as the user types. The
 * submit button posts the trimmed text to "/v1/feedback", and the clear button empties the field.
 * MyStringCallBack shows a dialog on success, whose button closes the screen, or a toast on
 * failure.
 */
package com.elrivio.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.net.response.BaseRes;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements TextWatcher {

    /**
     * Filled by ButterKnife.bind in onCreate, which also wires the clear and submit buttons to
     * onViewClicked.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.clear)
    TextView clear;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.tv_len)
    TextView tvLen;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initStatusBarAndTool();
        // The watcher is attached after binding, because etMsg is null before ButterKnife.bind.
        etMsg.addTextChangedListener(this);
    }

    private void initStatusBarAndTool() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        toolbar.setTitle("意见反馈");
        toolbar.setAlpha(1.000f);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackActivity.this.finish();
            }
        });
    }


    /**
     * Handles both bound buttons, which are told apart by view id.
     */
    @OnClick({R.id.clear, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear:
                // Emptying the text fires onTextChanged, so the counter goes back to 200.
                etMsg.setText("");
                break;

            case R.id.btn_ok:
                // The emptiness check and the submitted copy both use the trimmed text.
                if(!TextUtils.isEmpty(etMsg.getText().toString().trim())){
                    apply(etMsg.getText().toString().trim());
                }else{
                    // Empty or whitespace-only input sends no request.
                    ToastUtil.showCenterShortToast(this,"提交内容不能为空");
                }
                break;
        }

    }


    /**
     * Sends the body {"content": content}. The reply is handled by MyStringCallBack.
     */
    private void apply(String content) {
        JSONObject json = new JSONObject();
        json.put("content", content);
        OkGoUtil.post(FeedbackActivity.this, "/v1/feedback", json.toJSONString()).execute(new MyStringCallBack());

    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Counts the untrimmed length, spaces included: 35 characters typed shows 165.
        int len = etMsg.getText().length();
        // 剩余可输入字数
        tvLen.setText(String.valueOf(200 - len));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    private class MyStringCallBack extends StringCallback {

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // The typed text is kept, so the user can submit again.
            ToastUtil.showCenterShortToast(FeedbackActivity.this, "提交失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                // On success the screen stays open until the dialog's positive button is pressed.
                new MaterialDialog.Builder(FeedbackActivity.this)
                        .title("反馈成功")
                        .content("您的宝贵意见已提交成功~")
                        .contentColorRes(R.color.black)
                        .positiveColorRes(R.color.main_color)
                        .positiveText("返回上一页面")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                FeedbackActivity.this.finish();
                            }
                        })
                        .show();
            } else {
                // A non-200 reply shows the server's message and leaves the text in place.
                ToastUtil.showShortToast(FeedbackActivity.this, res.getMessage());
            }
        }
    }

}
