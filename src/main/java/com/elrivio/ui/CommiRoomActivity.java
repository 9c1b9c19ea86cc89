/*
 * Form for submitting a new record to "/v1/user/release". The segment switches types between 1
 * (btn_sale) and 2 (btn_rent) and relabels the price field and its unit. On apply, fields are
 * checked in a fixed order and the first problem stops submission with a toast. Otherwise a JSON
 * body with types, the stored city id and the raw field texts is posted. A 200 reply sets the
 * result and shows a dialog whose button closes the screen.
 */
package com.elrivio.ui;

import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.Constant;
import com.elrivio.net.response.BaseRes;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ClearEditText;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import info.hoang8f.android.segmented.SegmentedGroup;

public class CommiRoomActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.et_commu)
    ClearEditText etCommu;
    @BindView(R.id.et_addr)
    ClearEditText etAddr;
    @BindView(R.id.et_area)
    ClearEditText etArea;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.btn_sale)
    RadioButton btnSale;
    @BindView(R.id.btn_rent)
    RadioButton btnRent;
    @BindView(R.id.segment)
    SegmentedGroup segment;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_price)
    ClearEditText etPrice;
    @BindView(R.id.price)
    TextView price;
    /**
     * Starts at 1, the btn_sale value. It is sent as "types" and also chooses which price prompt
     * appears when the price field is empty.
     */
    private int types = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commi_room);
        ButterKnife.bind(this);
        initStatusBarAndToolbar();
        // The shown city name comes from the "city" preference, while the id sent on submit comes
        // from "city_id".
        city.setText(PrefUtils.getString(this, "city"));
        // An empty StateListDrawable removes the default radio circle, so only the segment styling
        // shows.
        btnSale.setButtonDrawable(new StateListDrawable());
        btnRent.setButtonDrawable(new StateListDrawable());
        segment.setOnCheckedChangeListener(this);
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @OnClick({R.id.image_back, R.id.btn_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.btn_apply:
                // Checks run in order (community, address, area, price, name, phone), and each one
                // returns on failure, so only the first missing field is reported.
                if (TextUtils.isEmpty(etCommu.getText())) {
                    ToastUtil.showCenterShortToast(CommiRoomActivity.this, "请输入小区名称");
                    return;
                }
                if (TextUtils.isEmpty(etAddr.getText())) {
                    ToastUtil.showCenterShortToast(CommiRoomActivity.this, "请输入详细地址");
                    return;
                }
                if (TextUtils.isEmpty(etArea.getText())) {
                    ToastUtil.showCenterShortToast(CommiRoomActivity.this, "请输入房源面积");
                    return;
                }

                if (TextUtils.isEmpty(etPrice.getText())) {
                    if (types == 1) {
                        ToastUtil.showCenterShortToast(CommiRoomActivity.this, "请输入期望售价");
                    } else {
                        ToastUtil.showCenterShortToast(CommiRoomActivity.this, "请输入期望价格");
                    }

                    return;
                }
                if (TextUtils.isEmpty(etName.getText())) {
                    ToastUtil.showCenterShortToast(CommiRoomActivity.this, "请输入姓名");
                    return;
                }
                // The phone must be exactly 11 characters; for example, a 10-character entry is
                // rejected. Length is the only check.
                if (TextUtils.isEmpty(etPhone.getText()) || etPhone.getText().length() != 11) {
                    ToastUtil.showCenterShortToast(CommiRoomActivity.this, "请输入正确的手机号码");
                    return;
                }
                JSONObject object = new JSONObject();
                object.put("types", types);
                // Falls back to Constant.CITY_ID when no "city_id" preference is stored.
                object.put("city", PrefUtils.getInteger(CommiRoomActivity.this, "city_id", Constant.CITY_ID));
                object.put("title", etCommu.getText().toString());
                object.put("address", etAddr.getText().toString());
                // Area and price are sent as the typed strings, without numeric parsing.
                object.put("mianji", etArea.getText().toString());
                object.put("price", etPrice.getText().toString());
                object.put("contact", etName.getText().toString());
                object.put("contact_phone", etPhone.getText().toString());
                OkGoUtil.post(this, "/v1/user/release", object.toJSONString()).execute(new MyStringCallBack());
                break;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two buttons leave types and the labels unchanged.
        switch (checkedId) {
            case R.id.btn_sale:
                types = 1;
                tvPrice.setText("期望售价");
                etPrice.setHint("请输入期望售价");
                // The sale unit differs from the rent unit set below, matching the two price
                // prompts.
                price.setText("万元");
                break;
            case R.id.btn_rent:
                types = 2;
                tvPrice.setText("期望价格");
                etPrice.setHint("请输入期望价格");
                price.setText("元");
                break;
        }
    }

    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // Network failure only shows a toast; the form keeps its input for another try.
            ToastUtil.showCenterShortToast(CommiRoomActivity.this, "提交失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                ToastUtil.showCenterShortToast(CommiRoomActivity.this, res.getMessage());
                // Result code 0. CommiActivity reloads on any return regardless of this value.
                setResult(0);
                new MaterialDialog.Builder(CommiRoomActivity.this)
                        .title("提示")
                        .contentColorRes(R.color.black)
                        .content("系统已接收您的委托，请耐心等待工作人员联系您！")
                        .positiveColorRes(R.color.main_color)
                        .positiveText("返回上一页")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // After success the screen closes only through this dialog button.
                                finish();
                            }
                        })
                        .show();
            } else {
                // A non-200 reply shows the server message and keeps the form open.
                ToastUtil.showCenterShortToast(CommiRoomActivity.this, res.getMessage());
            }
        }
    }
}
