/*
 * Lets a user apply for a port package: on creation it fills the name, phone and shop fields of a
 * list header from a locally stored login record, then posts a menu request whose reply fills the
 * package list. Tapping a row marks that row as the only chosen one and records its id and price.
 * The apply button checks each field and the choice, then posts the form together with the list
 * signature from the last menu reply. A reply of 200 shows a dialog that closes the screen, while
 * the first 1010 reply clears the choice and reloads the menu.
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

public class ApplyXmsActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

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

    private BaseQuickAdapter adapter;
    /**
     * Backing list shared by the adapter, the click handler and the menu callback; each successful
     * menu reply clears and refills it with one entry per comma-separated price.
     */
    private List<PortMenuListRealm> portMenuListRealms = new ArrayList<>();
    /**
     * Id and price of the chosen row; they are meaningful only while booChoose is true.
     */
    private int selectId;
    private String selectPrice;
    /**
     * Set by a row click and cleared when a 1010 reply forces a menu reload, so the user must
     * choose again from the refreshed list.
     */
    private boolean booChoose;
    /**
     * Signature from the latest menu reply, sent back unchanged with the application.
     */
    private String listSign;
    /**
     * Opened in onCreate and closed in onDestroy; used only for the login-record lookup.
     */
    private Realm mRealm;

    /**
     * Header fields are assigned in getHeaderView, so they stay null until initRecyclerView has
     * run.
     */
    private ClearEditText etName;
    private ClearEditText etPhone;
    private ClearEditText etShop;
    private ClearEditText etAcc;
    private ClearEditText etPass;
    private TextView tvHeaderTitle;
    /**
     * Counts menu reloads triggered by a 1010 reply; once it reaches 1, later 1010 replies only
     * show the message.
     */
    private int i = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_port);
        // Binding must come before the toolbar and list setup, which use the bound views.
        ButterKnife.bind(this);
        initStatusBarAndToolbar();
        initRecyclerView();
        // The hints are set only after initRecyclerView, because that call inflates the header
        // that creates these fields.
        etAcc.setHint("请输入小蜜书登录账号");
        etPass.setHint("请输入小蜜书登录密码");
        // An empty StateListDrawable removes the radio indicator from both buttons.
        btnNew.setButtonDrawable(new StateListDrawable());
        btnRenewal.setButtonDrawable(new StateListDrawable());
        mRealm = Realm.getDefaultInstance();
        // Looks up the login record by the user name stored in preferences; when none matches, the
        // fields stay empty for manual entry.
        UserLoginRealm realm = (UserLoginRealm) RealmHelper.queryByMobile(mRealm, UserLoginRealm.class, PrefUtils.getString(ApplyXmsActivity.this, "user_name"));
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
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        toolbar.setTitle("小蜜书端口申请");
        toolbar.setAlpha(1.0f);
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

    private void refreshData() {
        JSONObject obj = new JSONObject();
        // The type selects which package menu the server returns; the submission sends the same
        // value.
        obj.put("type", Constant.PORT_XMS);
        OkGoUtil.post(ApplyXmsActivity.this, "/v1/setMenuList", obj.toJSONString())
                .execute(new GetMenuStringCallBack());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtil.e("tag", "点击了 " + position);
        // Walks the whole list so that exactly one row ends up clicked; for example, tapping
        // position 2 of 4 sets row 2 and clears rows 0, 1 and 3.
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
        // Handing the same list back to the adapter makes it redraw every row's clicked state.
        adapter.setNewData(portMenuListRealms);
        booChoose = true;
    }

    private View getHeaderView() {
        // Inflated without a parent, because addHeaderView attaches it to the adapter's header
        // container.
        View view = getLayoutInflater().inflate(R.layout.port_header_view, null);
        etName = view.findViewById(R.id.et_name);
        etPhone = view.findViewById(R.id.et_phone);
        etShop = view.findViewById(R.id.et_shop);
        etAcc = view.findViewById(R.id.et_acc);
        etPass = view.findViewById(R.id.et_pass);
        tvHeaderTitle = view.findViewById(R.id.header_title);
        tvHeaderTitle.setText("小蜜书套餐");
        return view;
    }

    @OnClick(R.id.btn_apply)
    public void onViewClicked() {
        // Checks run in form order and stop at the first failure, each showing its own toast.
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtil.showShortToast(ApplyXmsActivity.this, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtil.showShortToast(ApplyXmsActivity.this, "请输入电话");
            return;
        }
        // The phone must be exactly 11 characters, counted before the value is trimmed.
        if (etPhone.getText().length() != 11) {
            ToastUtil.showShortToast(ApplyXmsActivity.this, "电话格式不规范");
            return;
        }
        if (TextUtils.isEmpty(etShop.getText())) {
            ToastUtil.showShortToast(ApplyXmsActivity.this, "请输入门店");
            return;
        }
        if (TextUtils.isEmpty(etAcc.getText())) {
            ToastUtil.showShortToast(ApplyXmsActivity.this, "请输入小蜜书登录账号");
            return;
        }
        if (TextUtils.isEmpty(etPass.getText())) {
            ToastUtil.showShortToast(ApplyXmsActivity.this, "请输入小蜜书登录密码");
            return;
        }
        if (!booChoose) {
            ToastUtil.showShortToast(ApplyXmsActivity.this, "请选择套餐");
            return;
        }

        // Values are trimmed only here, after the emptiness checks, so input made only of spaces
        // passes the checks and is sent as an empty string.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String shop = etShop.getText().toString().trim();
        String acc = etAcc.getText().toString().trim();
        String pass = etPass.getText().toString().trim();

        JSONObject object = new JSONObject();
        object.put("type", Constant.PORT_XMS);
        object.put("username", acc);
        object.put("password", pass);
        object.put("name", name);
        object.put("mobile", phone);
        object.put("branch", shop);
        object.put("s_id", selectId);
        object.put("price", selectPrice);
        // s_type is 1 when btnNew is checked and 2 in every other case, including when neither
        // button is checked.
        if (btnNew.isChecked()) {
            object.put("s_type", 1);
        } else {
            object.put("s_type", 2);
        }
        object.put("listSign", listSign);

        // The reply is handled by MyStringCallBack.
        KeyListUtil.post(ApplyXmsActivity.this, "/v1/user/openPort", object, new MyStringCallBack());

    }

    /**
     * Parses the application reply as BaseRes and branches on its code.
     */
    private class MyStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                new MaterialDialog.Builder(ApplyXmsActivity.this)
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
                // Only the first 1010 reply reloads the menu and drops the choice; the message
                // toast shows every time.
                if (i == 0) {
                    i++;
                    booChoose = false;
                    refreshData();
                }
                ToastUtil.showShortToast(ApplyXmsActivity.this, baseRes.getMessage());
            } else {
                ToastUtil.showShortToast(ApplyXmsActivity.this, baseRes.getMessage());
            }
        }
    }

    /**
     * Parses the menu reply, keeps its signature and rebuilds the package list.
     */
    private class GetMenuStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                // The data field is cast to JSONObject and re-parsed into the typed menu result.
                PortMenuListResData listData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), PortMenuListResData.class);
                // The apply button becomes visible only once a menu has arrived with code 200.
                btnApply.setVisibility(View.VISIBLE);
                listSign = listData.getListSign();
                if (listData != null) {
                    LogUtil.e("tag", "套餐数量 " + listData.getRows().size());
                    portMenuListRealms.clear();
                    for (PortMenuListRealm realm : listData.getRows()) {
                        // A price such as "10,20" becomes two rows that share the id and other
                        // fields, each with one price, so the chosen row's single price is
                        // submitted with the shared id.
                        if (realm.getPrice().contains(",")) {
                            String[] priceArr = realm.getPrice().split(",");
                            for (String price : priceArr) {
                                PortMenuListRealm real = new PortMenuListRealm();
                                real.setPrice(price);
                                real.setDiscount_price(realm.getDiscount_price());
                                real.setId(realm.getId());
                                real.setName(realm.getName());
                                real.setNum(realm.getNum());
                                real.setOpen_time(realm.getOpen_time());
                                real.setRemark(realm.getRemark());
                                real.setStatus(realm.getStatus());
                                real.setType(realm.getType());
                                portMenuListRealms.add(real);
                            }
                        } else {
                            // A row with a single price is added as received.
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
