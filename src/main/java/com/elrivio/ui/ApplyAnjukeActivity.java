/*
 * Runs a form screen for applying for a port package of type Constant.PORT_ANJUKE. onCreate builds
 * a list whose header holds the applicant form, fills in name, phone and shop from the Realm user
 * whose mobile matches the stored "user_name", and posts to /v1/setMenuList. GetMenuStringCallBack
 * fills portMenuListRealms and stores listSign, tapping a row records the chosen package, and the
 * apply button checks the form and posts everything to /v1/user/openPort. MyStringCallBack closes
 * the screen on success, or reloads the menu once on code 1010. mRealm stays open from onCreate
 * until onDestroy.
 */
package com.elrivio.ui;

import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.Constant;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.PortMenuListResData;
import com.elrivio.realm.PortMenuListRealm;
import com.elrivio.realm.UserLoginRealm;
import com.elrivio.ui.adapter.PortAdapter;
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

public class ApplyAnjukeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnNew)
    RadioButton btnNew;
    @BindView(R.id.btnRenewal)
    RadioButton btnRenewal;
    @BindView(R.id.btn_apply)
    Button btnApply;
    private TextView tvHeaderTitle;
    private ClearEditText etAcc;
    private ClearEditText etPass;
    private ClearEditText etName;
    private ClearEditText etShop;
    private ClearEditText etPhone;
    private Realm mRealm;
    /**
     * Backs the adapter directly, so clearing or filling it and then calling setNewData changes
     * what the list shows; it holds one entry per price, not per server package.
     */
    private List<PortMenuListRealm> portMenuListRealms = new ArrayList<>();
    /**
     * Token from the last successful menu load, sent back with the application.
     */
    private String listSign;
    private BaseQuickAdapter adapter;
    /**
     * Id and price of the tapped row; they are valid only while booChoose is true.
     */
    private int selectId;
    private String selectPrice;
    /**
     * Counts reloads after code 1010, so that only the first such reply fetches the menu again.
     */
    private int i = 0;
    private boolean booChoose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_port);
        ButterKnife.bind(this);
        initStatusBarAndToolbar();
        // Must run before the hints below, since getHeaderView is what assigns the header fields;
        // calling setHint earlier would hit null fields.
        initRecyclerView();

        etAcc.setHint("请输入安居客登录账号");
        etPass.setHint("请输入安居客登录密码");

        // An empty StateListDrawable replaces the radio circle, so only the button's own
        // background shows the checked state.
        btnNew.setButtonDrawable(new StateListDrawable());
        btnRenewal.setButtonDrawable(new StateListDrawable());

        mRealm = Realm.getDefaultInstance();
        // Prefill is skipped when no stored user matches, leaving the fields for the user to type.
        UserLoginRealm user = (UserLoginRealm) RealmHelper.queryByMobile(mRealm, UserLoginRealm.class, PrefUtils.getString(this, "user_name"));
        if (user != null) {
            etName.setText(user.getNickname());
            etPhone.setText(user.getMobile());
            etShop.setText(user.getDepartment());
        }
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true).fitsSystemWindows(true).init();
        toolbar.setTitle("安居客端口申请");
        toolbar.setAlpha(1);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApplyAnjukeActivity.this.finish();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PortAdapter(R.layout.item_port, portMenuListRealms);
        adapter.addHeaderView(getHeaderView());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    private void refreshData() {
        JSONObject j = new JSONObject();
        j.put("type", Constant.PORT_ANJUKE);
        OkGoUtil.post(this, "/v1/setMenuList", j.toJSONString()).execute(new GetMenuStringCallBack());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is matched against indexes of portMenuListRealms, and exactly one entry is
        // marked clicked while all others are cleared.
        LogUtil.e("tag", "点击了 " + position);
        for (int i = 0; i < portMenuListRealms.size(); i++) {
            PortMenuListRealm realm = portMenuListRealms.get(i);
            if (i == position) {
                realm.setClick(true);
                selectId = realm.getId();
                selectPrice = realm.getPrice();
            } else {
                realm.setClick(false);
            }
            portMenuListRealms.set(i, realm);
        }
        // Rebinds the list so the new click flags show up, and booChoose then lets the apply check
        // pass.
        adapter.setNewData(portMenuListRealms);
        booChoose = true;
    }

    private View getHeaderView() {
        // Inflated without a parent and added as the adapter's header, so the form scrolls
        // together with the package rows.
        View headerView = getLayoutInflater().inflate(R.layout.port_header_view, null);
        etName = headerView.findViewById(R.id.et_name);
        etPhone = headerView.findViewById(R.id.et_phone);
        etShop = headerView.findViewById(R.id.et_shop);
        etAcc = headerView.findViewById(R.id.et_acc);
        etPass = headerView.findViewById(R.id.et_pass);

        tvHeaderTitle = headerView.findViewById(R.id.header_title);
        tvHeaderTitle.setText("安居客套餐");
        return headerView;
    }

    @OnClick(R.id.btn_apply)
    public void onViewClicked() {
        // Checks run in order and stop at the first failure, each showing its own toast, so only
        // one problem is reported per tap.
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtil.showShortToast(this, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtil.showShortToast(this, "请输入电话");
            return;
        }
        // The length is taken from the raw text before the trim below, so it must be exactly 11
        // characters; a 10-digit number or 11 digits plus a space are both rejected.
        if (etPhone.getText().length() != 11) {
            ToastUtil.showShortToast(this, "电话格式不规范");
            return;
        }
        if (TextUtils.isEmpty(etShop.getText())) {
            ToastUtil.showShortToast(this, "请输入门店");
            return;
        }
        if (TextUtils.isEmpty(etAcc.getText())) {
            ToastUtil.showShortToast(this, "请输入安居客登录账号");
            return;
        }
        if (TextUtils.isEmpty(etPass.getText())) {
            ToastUtil.showShortToast(this, "请输入安居客登录密码");
            return;
        }
        if (!booChoose) {
            ToastUtil.showShortToast(this, "请选择套餐");
            return;
        }

        String name = etName.getText().toString().trim();
        String mobile = etPhone.getText().toString().trim();
        String branch = etShop.getText().toString().trim();
        String username = etAcc.getText().toString().trim();
        String pass = etPass.getText().toString().trim();

        JSONObject j = new JSONObject();
        j.put("type", Constant.PORT_ANJUKE);
        j.put("username", username);
        j.put("password", pass);
        j.put("name", name);
        j.put("mobile", mobile);
        j.put("branch", branch);
        j.put("s_id", selectId);
        j.put("price", selectPrice);
        //新开或者续租
        if (btnNew.isChecked()) {
            j.put("s_type", 1);
        } else {
            j.put("s_type", 2);
        }
        // listSign comes from the last menu reply; it is null if that load failed or has not
        // finished.
        j.put("listSign", listSign);

        // 调用接口
        KeyListUtil.post(this, "/v1/user/openPort", j, new MyStringCallBack());
    }

    private class MyStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // Success shows a dialog whose only button closes the screen; nothing closes it
            // automatically.
            if (baseRes.getCode() == 200) {
                new MaterialDialog.Builder(ApplyAnjukeActivity.this)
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
            } else if (baseRes.getCode() == 1010) {
                // On code 1010 the choice is cleared and the menu is fetched again, but only the
                // first time; every such reply still shows the server's message.
                if (i==0){
                    i++;
                    booChoose = false;
                    refreshData();
                }
                ToastUtil.showShortToast(ApplyAnjukeActivity.this, baseRes.getMessage());
            } else {
                ToastUtil.showShortToast(ApplyAnjukeActivity.this, baseRes.getMessage());
            }
        }
    }

    private class GetMenuStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes data = JSON.parseObject(response.body(), BaseRes.class);
            if (data.getCode() == 200) {
                // data.getData() is read as a JSONObject and turned back into a string so that it
                // can be parsed into PortMenuListResData.
                PortMenuListResData resData = JSON.parseObject(((JSONObject) data.getData())
                        .toJSONString(), PortMenuListResData.class);

                // The apply button is shown only once a menu load has returned code 200.
                btnApply.setVisibility(View.VISIBLE);
                listSign = resData.getListSign();
                if (resData != null) {
                    LogUtil.e("tag", "套餐数量 " + resData.getRows().size());
                    portMenuListRealms.clear();

                    // A comma in a price splits one package into several rows that share id, name
                    // and other fields but each carry one price. For example, price "100,200"
                    // becomes two rows with the same id and prices "100" and "200", and tapping
                    // one sends that id with that single price.
                    for (PortMenuListRealm realm : resData.getRows()) {
                        if (realm.getPrice().contains(",")) {
                            for (String price : realm.getPrice().split(",")) {
                                PortMenuListRealm r = new PortMenuListRealm();
                                r.setPrice(price);
                                r.setDiscount_price(realm.getDiscount_price());
                                r.setId(realm.getId());
                                r.setName(realm.getName());
                                r.setNum(realm.getNum());
                                r.setOpen_time(realm.getOpen_time());
                                r.setRemark(realm.getRemark());
                                r.setStatus(realm.getStatus());
                                r.setType(realm.getType());

                                portMenuListRealms.add(r);
                            }
                        } else {
                            // Packages without a comma are added as received, so the list keeps
                            // the server's order.
                            portMenuListRealms.add(realm);
                        }
                    }
                    LogUtil.e("tag", "套餐总数 " + portMenuListRealms.size());
                    adapter.setNewData(portMenuListRealms);
                }
            }
        }
    }
}
