/*
 * Looks up an agent by work number and name and shows the matching record in a card. Tapping the
 * view bound to onViewClicked checks that both boxes have text, number first. It then sends a GET
 * to "/v1/agent/identify" with both values as query parameters. On code 200 the callback fills the
 * number, name, work state and company texts, loads the avatar, and shows the card. On any other
 * code except not-logged-in, it hides the card and shows the server's message.
 */
package com.elrivio.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.net.response.AgentCertResData;
import com.elrivio.net.response.BaseRes;
import com.elrivio.util.FangUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ClearEditText;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;

public class AgentCertActivity extends BaseActivity {
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_num)
    ClearEditText etNum;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.img_agent)
    RoundedImageView imgAgent;
    @BindView(R.id.layout_agent)
    CardView layoutAgent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_cert);
        ButterKnife.bind(this);
        initStatusBarAndToolbar();
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)     //状态栏颜色
                .statusBarDarkFont(true)               //状态栏字体是深色
                .fitsSystemWindows(true)
                .init();

        toolbar.setTitle("经纪人认证");
        toolbar.setAlpha(1);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(2131297697)
    public void onViewClicked() {
        // Checks run in order and stop at the first empty box, so only one prompt shows at a time.
        if (TextUtils.isEmpty(etNum.getText())) {
            ToastUtil.showCenterShortToast(this, "请输入经纪人编号");
            return;
        }
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtil.showCenterShortToast(this, "请输入经纪人姓名");
            return;
        }
        // Both values go as query parameters on a GET, not as a JSON body like the post in
        // AddContentActivity.
        OkGoUtil.get(this, "/v1/agent/identify")
                .params("work_number", etNum.getText().toString())
                .params("name", etName.getText().toString())
                .execute(new MyStringCallBack());
    }

    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // The card is left untouched, so an earlier result stays visible after a failed
            // lookup.
            ToastUtil.showCenterShortToast(AgentCertActivity.this, "查询失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                // data is parsed again into AgentCertResData to reach its typed fields.
                AgentCertResData data = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), AgentCertResData.class);
                tvNum.setText(data.getWork_number());
                tvName.setText(data.getName());
                tvWork.setText(data.getWork_state());
                tvCompany.setText(data.getCompany());
                FangUtil.addAvatar(AgentCertActivity.this, data.getAvatar(), imgAgent);
                // Shown only after every field has been filled, so the card never appears half
                // updated.
                layoutAgent.setVisibility(View.VISIBLE);
            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                // INVISIBLE rather than GONE keeps the card's space in the layout.
                layoutAgent.setVisibility(View.INVISIBLE);
                ToastUtil.showCenterShortToast(AgentCertActivity.this, res.getMessage());
            }
        }
    }
}
