/*
 * Lets the user apply for a port on the service named by the "name" and "id" intent extras.
 * onCreate builds the toolbar and a list whose header holds the form fields, fills those fields
 * from the stored Realm user record, then loads the package menu from the server.
 * GetMenuStringCallBack fills the shared portMenuListRealms list that backs the adapter.
 * onItemClick marks one package as chosen and records its id and price. onViewClicked checks the
 * form and posts it with the listSign from the last menu load. MyStringCallBack either confirms
 * and closes the screen, or, on code 1010, reloads the menu once and clears the choice.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class ApplyPortActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Backs the adapter and is refilled in place on every menu load, so the adapter and this
     * activity always read the same rows.
     */
    private List<PortMenuListRealm> portMenuListRealms = new ArrayList<>();
    private BaseQuickAdapter adapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * These views live in the list header inflated by getHeaderView, not in the activity layout,
     * so ButterKnife does not bind them; they stay null until initRecyclerView has run.
     */
    private ClearEditText etName, etPhone, etShop, etAcc, etPass;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnNew)
    RadioButton btnNew;
    @BindView(R.id.btnRenewal)
    RadioButton btnRenewal;
    private Realm mRealm;
    private String name;
    @BindView(R.id.btn_apply)
    Button btnApply;
    /**
     * Sent as "type" both when loading the menu and when submitting; it defaults to 0 when the
     * "id" extra is missing.
     */
    private int type;
    /**
     * Taken from the latest menu response and sent back unchanged with the submit, so a reload
     * replaces it.
     */
    private String listSign;
    private int selectId;
    private String selectPrice;
    private TextView tvHeaderTitle;
    /**
     * Set by onItemClick and cleared before a 1010 reload; onViewClicked refuses to submit while
     * it is false.
     */
    private boolean booChoose;
    /**
     * Limits the 1010 menu reload to the first occurrence; nothing resets it, so a later 1010 only
     * shows the message.
     */
    private int retryCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_port);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // name must be read before initStatusBarAndToolbar and initRecyclerView, because both
        // build text from it.
        name = intent.getStringExtra("name");
        type = intent.getIntExtra("id", 0);
        initStatusBarAndToolbar();
        initRecyclerView();
        // This must follow initRecyclerView, because etAcc and etPass are assigned when the header
        // view is inflated there.
        etAcc.setHint("请输入" + name + "登录账号");
        etPass.setHint("请输入" + name + "登录密码");
        // An empty StateListDrawable has no states, so it draws no radio indicator beside the
        // button label.
        btnNew.setButtonDrawable(new StateListDrawable());
        btnRenewal.setButtonDrawable(new StateListDrawable());
        // Opened here and closed in onDestroy, so the instance is held for the whole life of the
        // activity.
        mRealm = Realm.getDefaultInstance();
        // The user record is looked up by mobile, using the value stored under the "user_name"
        // preference; when nothing matches, the fields stay blank.
        UserLoginRealm realm = (UserLoginRealm) RealmHelper.queryByMobile(mRealm, UserLoginRealm.class, PrefUtils.getString(ApplyPortActivity.this, "user_name"));
        if (realm != null) {
            etName.setText(realm.getNickname());
            etPhone.setText(realm.getMobile());
            etShop.setText(realm.getDepartment());
        }
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        toolbar.setTitle(name + "端口申请");
        toolbar.setAlpha(1f);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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


    /**
     * Posts only the service type; GetMenuStringCallBack replaces the list, the listSign and the
     * apply button state.
     */
    private void refreshData() {
        JSONObject object = new JSONObject();
        object.put("type", type);
        OkGoUtil.post(this, "/v1/setMenuList", object.toJSONString())
                .execute(new GetMenuStringCallBack());
    }

    private class GetMenuStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // Any other code leaves the list and the button as they were.
            if (baseRes.getCode() == 200) {
                PortMenuListResData data = JSON.parseObject(((JSONObject) baseRes.getData()).
                        toJSONString(), PortMenuListResData.class);
                btnApply.setVisibility(View.VISIBLE);
                listSign = data.getListSign();
                if (data != null) {
                    LogUtil.e("tag", "套餐数量 " + data.getRows().size());
                    // Clearing first keeps a reload, such as the one after a 1010 reply, from
                    // adding the same rows again.
                    portMenuListRealms.clear();
                    for (PortMenuListRealm realm : data.getRows()) {
                        // A row whose price holds commas becomes one row per price, each copying
                        // every other field. For example, price "99,199" yields two rows with the
                        // same id, priced "99" and "199".
                        if (realm.getPrice().contains(",")) {
                            String[] prices = realm.getPrice().split(",");
                            for (String price : prices) {
                                PortMenuListRealm realm1 = new PortMenuListRealm();
                                realm1.setPrice(price);
                                realm1.setDiscount_price(realm.getDiscount_price());
                                realm1.setId(realm.getId());
                                realm1.setName(realm.getName());
                                realm1.setNum(realm.getNum());
                                realm1.setOpen_time(realm.getOpen_time());
                                realm1.setRemark(realm.getRemark());
                                realm1.setStatus(realm.getStatus());
                                realm1.setType(realm.getType());
                                portMenuListRealms.add(realm1);
                            }
                        } else {
                            portMenuListRealms.add(realm);
                        }
                    }
                    LogUtil.e("tag", "套餐总数 " + portMenuListRealms.size());
                    // Rebinds the adapter to the refilled list so that it redraws all rows.
                    adapter.setNewData(portMenuListRealms);
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtil.e("tag", "点击了 " + position);
        // Keeps exactly one row marked: the one whose list index equals position. Every other row
        // is cleared, and the chosen row's id and price are kept for the submit.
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
        adapter.setNewData(portMenuListRealms);
        booChoose = true;
    }

    /**
     * Inflated without a parent, because the adapter attaches it as its header. The form field
     * references are captured here for later reads.
     */
    private View getHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.port_header_view, null);
        etName = view.findViewById(R.id.et_name);
        etPhone = view.findViewById(R.id.et_phone);
        etShop = view.findViewById(R.id.et_shop);
        etAcc = view.findViewById(R.id.et_acc);
        etPass = view.findViewById(R.id.et_pass);
        tvHeaderTitle = view.findViewById(R.id.header_title);
        tvHeaderTitle.setText(name + "套餐");
        return view;
    }


    @OnClick(R.id.btn_apply)
    public void onViewClicked() {
        // The checks run in this order, and the first one that fails shows its own message and
        // stops the submit.
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtil.showShortToast(ApplyPortActivity.this, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtil.showShortToast(ApplyPortActivity.this, "请输入电话");
            return;
        }
        // The phone text must be exactly 11 characters long. Its length is counted before
        // trimming, so spaces count too.
        if (etPhone.getText().length() != 11) {
            ToastUtil.showShortToast(ApplyPortActivity.this, "电话格式不规范");
            return;
        }
        if (TextUtils.isEmpty(etShop.getText())) {
            ToastUtil.showShortToast(ApplyPortActivity.this, "请输入门店");
            return;
        }
        if (TextUtils.isEmpty(etAcc.getText())) {
            ToastUtil.showShortToast(ApplyPortActivity.this, "请输入" + name + "登录账号");
            return;
        }
        if (TextUtils.isEmpty(etPass.getText())) {
            ToastUtil.showShortToast(ApplyPortActivity.this, "请输入" + name + "登录密码");
            return;
        }
        if (!booChoose) {
            ToastUtil.showShortToast(ApplyPortActivity.this, "请选择套餐");
            return;
        }
        // This local name shadows the name field, so from here on, name means the applicant's
        // name, not the service name.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String shop = etShop.getText().toString().trim();
        String acc = etAcc.getText().toString().trim();
        String pass = etPass.getText().toString().trim();
        JSONObject object = new JSONObject();
        object.put("type", type);
        object.put("username", acc);
        object.put("password", pass);
        object.put("name", name);
        object.put("mobile", phone);
        object.put("branch", shop);
        object.put("s_id", selectId);
        object.put("price", selectPrice);
        // s_type is 1 when btnNew is checked and 2 otherwise, including when neither button is
        // checked.
        if (btnNew.isChecked()) {
            object.put("s_type", 1);
        } else {
            object.put("s_type", 2);
        }
        object.put("listSign", listSign);
        KeyListUtil.post(this, "/v1/user/openPort", object, new MyStringCallBack());
    }

    private class MyStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                // On code 200, pressing the positive button in the dialog closes this activity.
                new MaterialDialog.Builder(ApplyPortActivity.this)
                        .title("提交成功")
                        .content("端口申请提交成功，确定返回上级界面~")
                        .contentColorRes(R.color.black)
                        .positiveColorRes(R.color.main_color)
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                finish();
                            }
                        })
                        .show();
            } else if (baseRes.getCode() == 1010) {
                // On the first 1010 reply, the choice is cleared and the menu reloaded, so the
                // user must pick again from fresh rows and a fresh listSign. The message shows
                // either way.
                if (retryCount == 0) {
                    retryCount++;
                    booChoose = false;
                    refreshData();
                }
                ToastUtil.showShortToast(ApplyPortActivity.this, baseRes.getMessage());
            } else {
                ToastUtil.showShortToast(ApplyPortActivity.this, baseRes.getMessage());
            }
        }
    }
}
