/*
 * Shows one customer's details, loaded from the server by the customer number passed in the
 * intent, and lets the user copy the number, call, send a text or open follow-up. onCreate reads
 * the "number" and "type" extras and starts the detail request. MyStringCallBack either fills the
 * views and sets the shared clientId and mobile fields, or handles code 1701 with a dialog that
 * opens AddContentActivity for result 0. onActivityResult reloads the detail for that request. A
 * phone or message tap opens AddContentActivity, then posts a contact record.
 * MyContactStringCallBack opens the dialer or the SMS app with mobile only after the server
 * returns code 200.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.CustDetailEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.util.ClipboardUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class CustDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.img_intent)
    ImageView imgIntent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_intent_area)
    TextView tvIntentArea;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.tv_purchase_type)
    TextView tvPurchaseType;
    @BindView(R.id.tv_decro)
    TextView tvDecro;
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.tv_src)
    TextView tvSrc;
    @BindView(R.id.tv_intent_prop)
    TextView tvIntentProp;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * number comes from the intent. mobile and clientId stay null until a detail response with
     * code 200 arrives.
     */
    private String number, mobile, clientId;
    /**
     * Defaults to 0 when the extra is missing. It is sent with every detail request, and any value
     * other than 0 masks the phone number.
     */
    private int type;
    private String tag = "tag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cust_detail);
        ButterKnife.bind(this);
        initStatusBarAndToolbar();
        number = getIntent().getStringExtra("number");
        type = getIntent().getIntExtra("type", 0);
        LogUtil.e(tag, "客户类型 " + type);
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // The path is built by replacing the placeholder "cust_num" with the number. For example,
        // number "K88" gives "/v1/customer/detail/K88".
        KeyListUtil.get(this, "/v1/customer/detail/cust_num".replace("cust_num", number), map, new MyStringCallBack());
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        toolbar.setTitle("客户详情");
        toolbar.setAlpha(1);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one used by the 1701 dialog. The result code is not checked, so
        // any return from that screen triggers a reload.
        if (requestCode == 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            // Repeats the onCreate request, so the page reflects whatever was added on the other
            // screen.
            KeyListUtil.get(this, "/v1/customer/detail/cust_num".replace("cust_num", number), map, new MyStringCallBack());
        }
    }

    /**
     * A tap on the three icons or button and a long press on tv_num all land in this method, and
     * the case is chosen by view id.
     */
    @OnClick({R.id.img_phone, R.id.img_msg, R.id.btn_follow})
    @OnLongClick({R.id.tv_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_num://长按复制
                ClipboardUtil.copy(this, number, "复制编号成功");
                break;
            case R.id.img_phone:// 电话
                // clientId is null until the detail has loaded, so a tap before then does nothing.
                if (clientId == null) {
                    break;
                }
                Intent phoneIntent = new Intent(this, AddContentActivity.class);
                phoneIntent.putExtra("client_id", clientId);
                startActivity(phoneIntent);

                // Runs right after AddContentActivity is started; the dialer itself opens only
                // once the contact post succeeds.
                contact(true);
                break;
            case R.id.img_msg://短信
                if (clientId == null) {
                    break;
                }
                Intent msgIntent = new Intent(this, AddContentActivity.class);
                msgIntent.putExtra("client_id", clientId);
                startActivity(msgIntent);

                // false selects the SMS app instead of the dialer when the contact post returns.
                contact(false);
                break;
            case R.id.btn_follow://跟进
                Intent intent = new Intent(this, CustFollowActivity.class);
                // This case has no clientId check, so before loading the extra is null.
                intent.putExtra("client_id", clientId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 联系
     */
    private void contact(boolean isPhone) {
        // Posts {"client_id": clientId} as a JSON string. isPhone rides along in the callback to
        // pick the app to open.
        JSONObject params = new JSONObject();
        params.put("client_id", clientId);
        OkGoUtil.post(this, "/v1/customer/contact", params.toJSONString())
                .execute(new MyContactStringCallBack(isPhone));
    }

    /**
     * Handles the detail response: code 200 fills the page, code 1701 asks the user to add content
     * first, and any other code shows the server's message.
     */
    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(CustDetailActivity.this, "加载失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                JSONObject data = (JSONObject) baseRes.getData();
                // data arrives as a fastjson JSONObject and is serialized again so it can be
                // parsed into the entity type.
                CustDetailEntity entity = JSON.parseObject(data.toJSONString(), CustDetailEntity.class);

                clientId = entity.getClientID();
                LogUtil.e(tag, "clientId = " + clientId);
                tvUpdateTime.setText("更新时间：" + entity.getUpdate_time());
                tvNum.setText("编号：" + number);
                tvLevel.setText("等级" + entity.getLevel());
                // "A" and "B" get their own backgrounds. Every other level string falls to
                // level_c.
                if (entity.getLevel().equals("A")) {
                    tvLevel.setBackgroundResource(R.drawable.level_a);
                } else if (entity.getLevel().equals("B")) {
                    tvLevel.setBackgroundResource(R.drawable.level_b);
                } else {
                    tvLevel.setBackgroundResource(R.drawable.level_c);
                }
                //意向类型图标
                if (entity.getIntent().equals("求购")) {
                    imgIntent.setImageResource(R.mipmap.intent_buy);
                } else if (entity.getIntent().equals("求租")) {
                    imgIntent.setImageResource(R.mipmap.intent_rental);
                } else if (entity.getIntent().equals("商业购")) {
                    imgIntent.setImageResource(R.mipmap.intent_buss_buy);
                } else {
                    imgIntent.setImageResource(R.mipmap.intent_buss_rental);
                }

                tvName.setText(entity.getName());
                mobile = entity.getPhone();
                if (type != 0) {
                    // Keeps the first three characters and everything from index 7. For example,
                    // "12345678901" becomes "123****8901".
                    tvPhone.setText(mobile.substring(0, 3) + "****" + mobile.substring(7));
                } else {
                    tvPhone.setText(mobile);
                }
                // replaceAll removes every literal ".00". For example, "120.00" becomes "120",
                // while "99.50" is left unchanged.
                tvArea.setText(entity.getArea().replaceAll("\\.00", ""));
                tvPrice.setText(entity.getPrice().replaceAll("\\.00", ""));
                tvIntentArea.setText(entity.getIntent_region());
                tvFloor.setText(entity.getFloor());
                tvPurchaseType.setText(entity.getPurcha_type());
                tvDecro.setText(entity.getDecora());
                tvStep.setText(entity.getStage());
                tvSrc.setText(entity.getSrc());
                tvIntentProp.setText(entity.getProp());
                tvType.setText(entity.getHouse_type());
            } else if (baseRes.getCode() == 1701) {
                // Not cancelable, so the user must pick one button. Confirming opens
                // AddContentActivity for result 0, and cancelling closes this page.
                new MaterialDialog.Builder(CustDetailActivity.this)
                        .contentColorRes(R.color.black)
                        .content(baseRes.getMessage())
                        .positiveColorRes(R.color.main_color)
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                //跳转到添加内容页，使用返回数据中的client_id
                                JSONObject jsonObject = (JSONObject) baseRes.getData();
                                Intent intent = new Intent(CustDetailActivity.this, AddContentActivity.class);
                                // In this response, data holds the client_id used to add content,
                                // not a full detail record.
                                intent.putExtra("client_id", jsonObject.getString("client_id"));
                                startActivityForResult(intent, 0);
                            }
                        })
                        .negativeColorRes(R.color.text_color_normal)
                        .negativeText("取消")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                finish();//取消则关闭页面
                            }
                        })
                        .cancelable(false)
                        .show();
            } else {
                ToastUtil.showCenterShortToast(CustDetailActivity.this, baseRes.getMessage());
            }
        }
    }

    /**
     * Handles the contact post; isPhone is fixed when the callback is created in contact.
     */
    private class MyContactStringCallBack extends StringCallback {
        private boolean isPhone;

        MyContactStringCallBack(boolean isPhone) {
            this.isPhone = isPhone;
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(CustDetailActivity.this, "连接失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call. smsto opens a text addressed to mobile.
            if (res.getCode() == 200) {
                if (isPhone) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobile));
                    startActivity(intent);
                }
            } else {
                ToastUtil.showCenterShortToast(CustDetailActivity.this, res.getMessage());
            }
        }
    }
}
