/*
 * Lets a user apply for a PORT_SOFANG port. It prefills name, phone and shop from the stored login
 * record, loads the available plans from /v1/setMenuList into a spinner, then posts the form to
 * /v1/user/openPort. Both requests share one callback class, which tells the replies apart by
 * whether listSign has been set by the first reply. The spinner position indexes parallel lists of
 * ids, labels and prices, and the chosen id and price wait in fields until submission. The Realm
 * opened in onCreate stays open until onDestroy closes it.
 */
package com.elrivio.ui;

import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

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
import com.elrivio.entity.Constant;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.PortMenuListRes;
import com.elrivio.net.response.PortMenuListResData;
import com.elrivio.realm.PortMenuListRealm;
import com.elrivio.realm.UserLoginRealm;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RealmHelper;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ClearEditText;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

public class ApplySofangActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.version)
    NiceSpinner nsVersion;
    @BindView(R.id.btnNew)
    RadioButton rbNew;
    @BindView(R.id.btnRenewal)
    RadioButton rbRenewal;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_shop)
    ClearEditText etShop;
    @BindView(R.id.et_acc)
    ClearEditText etAcc;
    @BindView(R.id.et_pass)
    ClearEditText etPass;
    @BindView(R.id.btn_apply)
    Button btnApply;

    /**
     * Parallel lists filled together from the menu reply, so index i in ids, names and prices
     * describes the same plan and a spinner position can read ids and prices directly.
     */
    private List<Integer> ids = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private List<String> prices = new ArrayList<>();
    /**
     * Plan id and price sent with the application; they stay at 0 and null until the menu reply
     * supplies at least one priced row, and those defaults are what gets posted if it never does.
     */
    private int selectId;
    private String selectPrice;
    /**
     * Signature returned with the menu list and echoed back on submit; while it is empty, the
     * callback treats a reply as the menu list rather than the submission result.
     */
    private String listSign;
    private Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_sofang);
        ButterKnife.bind(this);

        initStatusBarAndToolbar();
        etAcc.setHint("请输入搜房登录账号");
        etPass.setHint("请输入搜房登录密码");
        // An empty StateListDrawable draws nothing, so the default radio circle is hidden on both
        // buttons.
        rbNew.setButtonDrawable(new StateListDrawable());
        rbRenewal.setButtonDrawable(new StateListDrawable());

        // Kept open for the activity's lifetime and closed in onDestroy.
        mRealm = Realm.getDefaultInstance();
        // Looks up the stored login by the value saved under the "user_name" preference; when none
        // is found the three fields stay empty for the user to fill.
        UserLoginRealm realm = (UserLoginRealm) RealmHelper.queryByMobile(mRealm, UserLoginRealm.class, PrefUtils.getString(this, "user_name"));
        if (realm != null){
            etName.setText(realm.getNickname());
            etPhone.setText(realm.getMobile());
            etShop.setText(realm.getDepartment());
        }

        JSONObject portJson = new JSONObject();
        portJson.put("type", Constant.PORT_SOFANG);
        // Loads the plan list; its reply fills the spinner, sets listSign and shows the apply
        // button.
        OkGoUtil.post(this, "/v1/setMenuList", portJson.toJSONString()).execute(new MyStringCallBack());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with getDefaultInstance in onCreate so the Realm instance is released with the
        // activity.
        mRealm.close();
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        toolbar.setTitle("搜房端口申请");
        toolbar.setAlpha(1);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.btn_apply)
    public void onViewClicked() {
        // Checks run in this order and stop at the first failure with its own toast, so no request
        // is sent until every field has text.
        if(TextUtils.isEmpty(etName.getText())){
            ToastUtil.showShortToast(this, "请输入姓名");
            return;
        }else if(TextUtils.isEmpty(etPhone.getText())){
            ToastUtil.showShortToast(this, "请输入电话");
            return;
        }else if(etPhone.getText().length() != 11){
            ToastUtil.showShortToast(this,"电话格式不规范");
            return;
        }else if(TextUtils.isEmpty(etShop.getText())){
            ToastUtil.showShortToast(this,"请输入门店");
            return;
        }else if(TextUtils.isEmpty(etAcc.getText())){
            ToastUtil.showShortToast(this,"请输入搜房登录账号");
            return;
        }else if(TextUtils.isEmpty(etPass.getText())){
            ToastUtil.showShortToast(this,"请输入搜房登录密码");
            return;
        }

        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String shop = etShop.getText().toString().trim();
        String acc = etAcc.getText().toString().trim();
        String pass = etPass.getText().toString().trim();
        JSONObject commitJson = new JSONObject();
        commitJson.put("type",Constant.PORT_SOFANG);
        commitJson.put("username",acc);
        commitJson.put("password",pass);
        commitJson.put("name",name);
        commitJson.put("mobile",phone);
        commitJson.put("branch",shop);
        commitJson.put("s_id",selectId);
        commitJson.put("price",selectPrice);
        // Any state other than rbNew checked, including neither button checked, is sent as s_type
        // 2.
        if(rbNew.isChecked()){
            commitJson.put("s_type",1);
        }else {
            commitJson.put("s_type",2);
        }
        commitJson.put("listSign",listSign);
        // The reply comes back to the same callback class, which now takes the submission branch
        // because listSign was set by the menu reply.
        KeyListUtil.post(this, "/v1/user/openPort", commitJson,new MyStringCallBack());
    }



    /**
     * Handles the replies of both requests; a network error shows the same toast whichever request
     * failed.
     */
    private class MyStringCallBack extends StringCallback{
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showShortToast(ApplySofangActivity.this, "网络出错");
        }

        // With no listSign yet the response is the port menu list, otherwise it answers the submission
        @Override
        public void onSuccess(Response<String> s) {
            if(TextUtils.isEmpty(listSign)){
                PortMenuListRes portMenuListRes = JSON.parseObject(s.body(), PortMenuListRes.class);
                if (portMenuListRes.getCode() == 200) {

                    // The apply button is made visible only once the plan list has come back with
                    // code 200.
                    btnApply.setVisibility(View.VISIBLE);
                    PortMenuListResData data = portMenuListRes.getData();
                    if (data != null){
                        // A non-empty listSign here switches every later reply to the submission
                        // branch.
                        listSign = data.getListSign();
                        List<PortMenuListRealm> portMenuList = data.getRows();
                        for (PortMenuListRealm realm:portMenuList){
                            StringBuilder sb = new StringBuilder();
                            sb.append(realm.getName());

                            String string = realm.getPrice();
                            if (string != null){
                                ids.add(realm.getId());
                                // Only the part before the first comma is kept as the price, while
                                // the label shows the whole string; for a price of "300,600" the
                                // stored price is "300" and the label reads name(300,600)元/季度.
                                String[] split = string.split(",");
                                if (split.length > 0){
                                    String price = split[0];
                                    prices.add(price);
                                    sb.append("(");
                                    sb.append(string);
                                    sb.append(")");
                                    sb.append("元/季度");
                                }
                                // A row with a null price adds no id, no name and no price.
                                names.add(sb.toString());
                            }

                        }

                        nsVersion.attachDataSource(names);
                        // Preselects the first plan so a submit without touching the spinner still
                        // sends an id and price.
                        if (ids.size() != 0){
                            selectId = ids.get(0);
                        }
                        if (prices.size() != 0){
                            selectPrice = prices.get(0);
                        }
                        LogUtil.e("tag",selectId+" "+selectPrice);
                        nsVersion.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
                            @Override
                            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                                // The position in names matches the same index in ids and prices
                                // because all three were added together.
                                selectId = ids.get(position);
                                selectPrice = prices.get(position);
                                LogUtil.e("tag",selectId+" "+selectPrice);
                            }
                        });
                    }


                } else {
                    ToastUtil.showShortToast(ApplySofangActivity.this, portMenuListRes.getMessage());
                }
            }else {
                BaseRes baseRes = JSON.parseObject(s.body(), BaseRes.class);
                // On code 200 a dialog confirms success and its positive button closes the
                // activity; any other code shows the server's message.
                if (baseRes.getCode() == 200) {
                    new MaterialDialog.Builder(ApplySofangActivity.this)
                            .title("提交成功")
                            .content("端口申请提交成功，确定返回上级界面~")
                            .contentColorRes(R.color.black)
                            .positiveColorRes(R.color.main_color)
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    finish();
                                }
                            })
                            .show();
                } else {
                    ToastUtil.showShortToast(ApplySofangActivity.this, baseRes.getMessage());
                }
            }

        }
    }
}
