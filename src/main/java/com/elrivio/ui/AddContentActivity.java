/*
 * Lets the user type a follow-up note for one client and posts it to the server. onCreate binds
 * the views and reads the client id from the launching intent. Tapping the apply view checks that
 * the text box is non-empty, then sends a JSON body with the id and the text to
 * "/v1/customer/follow". The inner callback shows a toast in every outcome. Only when the reply
 * code is 200 does it set result 1 and close the screen.
 */
package com.elrivio.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.net.response.BaseRes;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class AddContentActivity extends BaseActivity {
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private String clientId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_up);
        ButterKnife.bind(this);
        // Read once here and used unchanged for every submit from this screen.
        clientId = getIntent().getStringExtra("client_id");
        initStatusBarAndToolbar();
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)     //状态栏颜色
                .statusBarDarkFont(true)               //状态栏字体是深色
                .fitsSystemWindows(true)
                .init();

        toolbar.setTitle("添加跟进内容");
        toolbar.setAlpha(1);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.tv_apply)
    public void onViewClicked() {
        // TextUtils.isEmpty treats both null and zero length as empty, so any box with at least
        // one character is submitted, even if it holds only spaces.
        if (!TextUtils.isEmpty(etMsg.getText())) {
            JSONObject req = new JSONObject();
            req.put("client_id", clientId);
            req.put("contents", etMsg.getText().toString());
            // The request runs asynchronously, and MyStringCallBack reports the outcome on this
            // activity.
            OkGoUtil.post(this, "/v1/customer/follow", req.toJSONString()).execute(new MyStringCallBack());
        } else {
            ToastUtil.showCenterShortToast(this, "请填写跟进内容");
        }
    }

    /**
     * Turns the server reply into user feedback: a network failure goes to onError, and any
     * received body goes to onSuccess.
     */
    private class MyStringCallBack extends StringCallback {

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(AddContentActivity.this, "提交失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            // Only code 200 counts as saved; any other code keeps the screen open and shows the
            // server's own message.
            if (res.getCode() == 200) {
                ToastUtil.showCenterShortToast(AddContentActivity.this, "提交成功");
                // Result code 1 differs from the cancelled result that a back press gives, so the
                // launching screen can tell that a note was added.
                setResult(1);
                finish();
            } else {
                ToastUtil.showCenterShortToast(AddContentActivity.this, res.getMessage());
            }
        }
    }
}
