/*
 * Lets a signed-in user apply for a port account of type Constant.PORT_ZHUGE by picking a package
 * from a list and posting a form with the choice. onCreate builds the list with its header form,
 * pre-fills name, phone and shop from the cached login record, then calls refreshData, whose reply
 * fills portMenuListRealms and stores listSign. Tapping a row records selectId and selectPrice and
 * sets booChoose. The apply button checks the form and posts it together with listSign. The first
 * 1010 reply to that post reloads the packages, and the user then has to pick a package again.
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

public class ApplyZhugeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    /**
     * This is the same list object the adapter was built over. The package reply refills it in
     * place and onItemClick rewrites its click flags, so both always work on the rows the adapter
     * shows.
     */
    private List<PortMenuListRealm> portMenuListRealms = new ArrayList<>();
    private ClearEditText etName, etPhone, etShop, etAcc, etPass;
    private TextView tvHeaderTitle;
    /**
     * Set when a row is tapped and cleared when a 1010 reply reloads the packages. Submitting is
     * refused until it is true.
     */
    private boolean booChoose;
    @BindView(R.id.btnNew)
    RadioButton btnNew;
    @BindView(R.id.btnRenewal)
    RadioButton btnRenewal;
    @BindView(R.id.btn_apply)
    Button btnApply;
    /**
     * Copied from the tapped row and sent as s_id and price. They keep their old values after a
     * 1010 reload, but booChoose is false then, so no submit can go out until a new row is tapped.
     */
    private int selectId;
    private String selectPrice;
    private Realm mRealm;
    /**
     * Taken from the latest successful package reply and sent back unchanged as listSign when
     * applying.
     */
    private String listSign;
    /**
     * Counts the 1010 replies that caused a reload. Only the first one does, so later 1010 replies
     * just show the server message.
     */
    private int i = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_port);
        ButterKnife.bind(this);
        initStatusBarAndToolbar();
        // Must run before the setHint calls below, because getHeaderView, called from here, is
        // what assigns etAcc, etPass and the other header fields.
        initRecyclerView();
        etAcc.setHint("请输入诸葛找房登录账号");
        etPass.setHint("请输入诸葛找房登录密码");
        // An empty StateListDrawable has no states to draw, so the two radio buttons show no check
        // mark of their own.
        btnNew.setButtonDrawable(new StateListDrawable());
        btnRenewal.setButtonDrawable(new StateListDrawable());
        mRealm = Realm.getDefaultInstance();
        // Looks up the cached login record by the value stored under "user_name". When no record
        // is found, the three fields stay empty for the user to fill.
        Object obj = RealmHelper.queryByMobile(mRealm, UserLoginRealm.class, PrefUtils.getString(ApplyZhugeActivity.this, "user_name"));
        if (obj != null) {
            etName.setText(((UserLoginRealm) obj).getNickname());
            etPhone.setText(((UserLoginRealm) obj).getMobile());
            etShop.setText(((UserLoginRealm) obj).getDepartment());
        }
        // The request is asynchronous, and the apply button is made visible only when a 200
        // package reply arrives.
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Realm instance opened in onCreate, where it is used only for the pre-fill
        // lookup.
        mRealm.close();
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true).fitsSystemWindows(true).init();
        toolbar.setTitle("诸葛找房端口申请");
        toolbar.setAlpha(1);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(ApplyZhugeActivity.this));
        adapter = new PortAdapter(R.layout.item_port, portMenuListRealms);
        adapter.addHeaderView(getHeaderView());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(ApplyZhugeActivity.this);
    }

    /**
     * Posts only the port type. GetMenuStringCallBack handles the reply and replaces the shown
     * packages and listSign. This is called from onCreate and once more after the first 1010
     * reply.
     */
    private void refreshData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", Constant.PORT_ZHUGE);
        OkGoUtil.post(ApplyZhugeActivity.this, "/v1/setMenuList", jsonObject.toJSONString())
                .execute(new GetMenuStringCallBack());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtil.e("tag", "点击了 " + position);
        // Marks exactly the row at position and clears the rest. For example, with three rows and
        // position 1, the middle row gets click=true and supplies selectId and selectPrice, and
        // the other two get false.
        for (int i = 0; i < portMenuListRealms.size(); i++) {
            PortMenuListRealm portMenuListRealm = portMenuListRealms.get(i);
            if (i == position) {
                portMenuListRealm.setClick(true);
                selectId = portMenuListRealm.getId();
                selectPrice = portMenuListRealm.getPrice();
            } else {
                portMenuListRealm.setClick(false);
            }
            portMenuListRealms.set(i, portMenuListRealm);
        }
        // Rebinds the same list so the rows redraw with their new click flags.
        adapter.setNewData(portMenuListRealms);
        booChoose = true;
    }

    private View getHeaderView() {
        // No parent is given because addHeaderView attaches the view to the adapter afterwards.
        View headerView = getLayoutInflater().inflate(R.layout.port_header_view, null);
        etName = (ClearEditText) headerView.findViewById(R.id.et_name);
        etPhone = (ClearEditText) headerView.findViewById(R.id.et_phone);
        etShop = (ClearEditText) headerView.findViewById(R.id.et_shop);
        etAcc = (ClearEditText) headerView.findViewById(R.id.et_acc);
        etPass = (ClearEditText) headerView.findViewById(R.id.et_pass);
        tvHeaderTitle = (TextView) headerView.findViewById(R.id.header_title);
        tvHeaderTitle.setText("诸葛找房套餐");
        return headerView;
    }

    private class GetMenuStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // Any other code leaves the list, listSign and the button as they were, and nothing is
            // shown to the user.
            if (baseRes.getCode() == 200) {
                PortMenuListResData portMenuListResData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), PortMenuListResData.class);
                btnApply.setVisibility(View.VISIBLE);
                listSign = portMenuListResData.getListSign();
                if (portMenuListResData != null) {
                    LogUtil.e("tag", "套餐数量 " + portMenuListResData.getRows().size());
                    // Cleared first so that a reload after a 1010 reply replaces the packages
                    // instead of appending to them.
                    portMenuListRealms.clear();
                    for (PortMenuListRealm listRealm : portMenuListResData.getRows()) {
                        // 含多个价格的套餐按价格拆分成多条
                        if (listRealm.getPrice().contains(",")) {
                            // A package with id 5 and price "100,200" becomes two rows, both with
                            // id 5, priced "100" and "200". selectPrice tells them apart while
                            // selectId is the same for both.
                            String[] split = listRealm.getPrice().split(",");
                            for (String price : split) {
                                // The copy takes every listed field except the click flag, which
                                // keeps the new object's default.
                                PortMenuListRealm newRealm = new PortMenuListRealm();
                                newRealm.setPrice(price);
                                newRealm.setDiscount_price(listRealm.getDiscount_price());
                                newRealm.setId(listRealm.getId());
                                newRealm.setName(listRealm.getName());
                                newRealm.setNum(listRealm.getNum());
                                newRealm.setOpen_time(listRealm.getOpen_time());
                                newRealm.setRemark(listRealm.getRemark());
                                newRealm.setStatus(listRealm.getStatus());
                                newRealm.setType(listRealm.getType());
                                portMenuListRealms.add(newRealm);
                            }
                        } else {
                            portMenuListRealms.add(listRealm);
                        }
                    }
                    LogUtil.e("tag", "套餐总数 " + portMenuListRealms.size());
                    adapter.setNewData(portMenuListRealms);
                }
            }
        }
    }

    @OnClick(R.id.btn_apply)
    public void onViewClicked() {
        // The checks run in this order and stop at the first failure, each with its own toast. The
        // package choice is checked last.
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtil.showShortToast(ApplyZhugeActivity.this, "请输入姓名");
            return;
        } else if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtil.showShortToast(ApplyZhugeActivity.this, "请输入电话");
            return;
        } else if (etPhone.getText().length() != 11) {
            ToastUtil.showShortToast(ApplyZhugeActivity.this, "电话格式不规范");
            return;
        } else if (TextUtils.isEmpty(etShop.getText())) {
            ToastUtil.showShortToast(ApplyZhugeActivity.this, "请输入门店");
            return;
        } else if (TextUtils.isEmpty(etAcc.getText())) {
            ToastUtil.showShortToast(ApplyZhugeActivity.this, "请输入诸葛找房登录账号");
            return;
        } else if (TextUtils.isEmpty(etPass.getText())) {
            ToastUtil.showShortToast(ApplyZhugeActivity.this, "请输入诸葛找房登录密码");
            return;
        } else if (!booChoose) {
            ToastUtil.showShortToast(ApplyZhugeActivity.this, "请选择套餐");
            return;
        }
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String shop = etShop.getText().toString().trim();
        String account = etAcc.getText().toString().trim();
        String password = etPass.getText().toString().trim();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", Constant.PORT_ZHUGE);
        jsonObject.put("username", account);
        jsonObject.put("password", password);
        jsonObject.put("name", name);
        jsonObject.put("mobile", phone);
        jsonObject.put("branch", shop);
        jsonObject.put("s_id", selectId);
        jsonObject.put("price", selectPrice);
        // Any state other than btnNew being checked, including neither button checked, sends 2.
        if (btnNew.isChecked()) {
            jsonObject.put("s_type", 1);
        } else {
            jsonObject.put("s_type", 2);
        }
        jsonObject.put("listSign", listSign);
        // The reply is handled by MyStringCallBack.
        KeyListUtil.post(ApplyZhugeActivity.this, "/v1/user/openPort", jsonObject, new MyStringCallBack());
    }

    private class MyStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            // A 200 reply shows a confirm dialog whose button closes the screen. Codes other than
            // 200 and 1010 only show the server message.
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                new MaterialDialog.Builder(ApplyZhugeActivity.this)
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
                        }).show();
            } else if (baseRes.getCode() == 1010) {
                // 首次收到 1010 时重新拉取套餐列表以更新 listSign
                if (i == 0) {
                    i++;
                    // Forces a new package tap before the next submit, since the reload clears and
                    // refills the list without any click flag set.
                    booChoose = false;
                    refreshData();
                }
                // The server message is shown on every 1010 reply, whether or not a reload was
                // started.
                ToastUtil.showShortToast(ApplyZhugeActivity.this, baseRes.getMessage());
            } else {
                ToastUtil.showShortToast(ApplyZhugeActivity.this, baseRes.getMessage());
            }
        }
    }
}
