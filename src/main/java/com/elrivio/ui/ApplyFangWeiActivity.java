/*
 * Lets the user apply for a package by picking one from a list loaded from the server and
 * submitting a form. onCreate binds the views and builds the list, with a header form that is
 * prefilled from the login record stored in Realm. It then posts to /v1/setMenuList, and
 * GetMenuStringCallBack fills the shared portMenuListRealms list and keeps listSign. Tapping a row
 * marks it as the only choice and stores its id and price. The apply button checks the form, then
 * posts those values with listSign to /v1/user/openPort, and MyStringCallBack handles the reply.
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

public class ApplyFangWeiActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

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
    /**
     * Shared with the adapter; each menu load clears and refills this same list rather than
     * replacing it.
     */
    private List<PortMenuListRealm> portMenuListRealms = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private ClearEditText etName;
    private ClearEditText etPhone;
    private ClearEditText etShop;
    private ClearEditText etAcc;
    private ClearEditText etPass;
    /**
     * Set only in onItemClick; selectId and selectPrice are sent as s_id and price on submit.
     */
    private int selectId;
    private String selectPrice;
    private TextView tvHeaderTitle;
    /**
     * Set by any row tap and cleared before the 1010 reload; submit refuses while false.
     */
    private boolean booChoose;
    /**
     * Taken from the last successful menu load and sent back unchanged on submit.
     */
    private String listSign;
    /**
     * Opened in onCreate and closed in onDestroy; it is used only for the login lookup.
     */
    private Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_apply_port);
        // Must follow setContentView and precede initStatusBarAndToolbar, which reads the bound
        // toolbar.
        ButterKnife.bind(this);
        initStatusBarAndToolbar();
        // initRecyclerView calls getHeaderView, which assigns etAcc, etPass and the other form
        // fields; the setHint calls below need this to run first.
        initRecyclerView();

        etAcc.setHint("请输入房产微名片登录账号");
        etPass.setHint("请输入房产微名片登录密码");

        // An empty StateListDrawable removes the radio indicator.
        btnNew.setButtonDrawable(new StateListDrawable());
        btnRenewal.setButtonDrawable(new StateListDrawable());
        mRealm = Realm.getDefaultInstance();

        // Looks up the stored record by the mobile saved under "user_name"; if none is found, the
        // three fields stay empty.
        UserLoginRealm userInfo = (UserLoginRealm) RealmHelper.queryByMobile(mRealm, UserLoginRealm.class, PrefUtils.getString(this, "user_name"));
        if(userInfo!=null){
            etName.setText(userInfo.getNickname());
            etPhone.setText(userInfo.getMobile());
            etShop.setText(userInfo.getDepartment());
        }

        // Runs asynchronously; until the reply arrives the list is empty and the apply button's
        // visibility is unchanged here.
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

        toolbar.setTitle("房产微名片端口申请");
        toolbar.setAlpha(1);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PortAdapter(R.layout.item_port,portMenuListRealms);
        adapter.addHeaderView(getHeaderView());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    // Limits the automatic menu reload after a 1010 response to a single retry
    private int i=0;

    /**
     * Each call starts a new request; the callback replaces the list contents when it succeeds.
     */
    private void refreshData() {

        JSONObject object = new JSONObject();
        object.put("type",Constant.PORT_FANG_WEI);
        OkGoUtil.post(this,"/v1/setMenuList",object.toJSONString()).execute(new GetMenuStringCallBack());

    }

    private class GetMenuStringCallBack extends StringCallback {

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(),BaseRes.class);
            // Only code 200 updates the screen; any other code leaves the list and button as they
            // were.
            if(res.getCode()==200){
                JSONObject dataObj = (JSONObject) res.getData();
                PortMenuListResData data = JSON.parseObject(dataObj.toJSONString(),PortMenuListResData.class);
                // The apply button is made visible once a 200 reply has arrived.
                btnApply.setVisibility(View.VISIBLE);

                listSign = data.getListSign();

                if(data!=null){

                    LogUtil.e("tag","套餐数量 "+data.getRows().size());

                    portMenuListRealms.clear();

                    // A price field holding several comma-separated prices becomes one entry per price
                    for (PortMenuListRealm item :data.getRows()) {
                        // For example, a row with id 3 and price "99,199" becomes two rows, both
                        // with id 3, priced "99" and "199". Only selectPrice tells them apart on
                        // submit.
                        if(item.getPrice().contains(",")){
                            String[] prices = item.getPrice().split(",");
                            for (String price:prices) {
                                PortMenuListRealm realm = new PortMenuListRealm();
                                realm.setPrice(price);
                                realm.setDiscount_price(item.getDiscount_price());
                                realm.setId(item.getId());
                                realm.setName(item.getName());
                                realm.setNum(item.getNum());
                                realm.setOpen_time(item.getOpen_time());
                                realm.setRemark(item.getRemark());
                                realm.setStatus(item.getStatus());
                                realm.setType(item.getType());
                                portMenuListRealms.add(realm);
                            }
                        }else {
                            portMenuListRealms.add(item);
                        }
                    }

                    LogUtil.e("tag","套餐总数 "+portMenuListRealms.size() );

                    // Redraws the adapter from the refilled list, which also drops any earlier
                    // selection flags.
                    adapter.setNewData(portMenuListRealms);
                }

            }
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //单选
        for (int i = 0; i < portMenuListRealms.size(); i++) {
            PortMenuListRealm portMenuListRealm = portMenuListRealms.get(i);

            if(i==position){
                portMenuListRealm.setClick(true);
                selectId = portMenuListRealm.getId();
                selectPrice = portMenuListRealm.getPrice();
            }else{
                portMenuListRealm.setClick(false);
            }

            portMenuListRealms.set(i,portMenuListRealm);

        }

        // Redraws the rows so the new selection shows.
        adapter.setNewData(portMenuListRealms);

        booChoose = true;

    }


    /**
     * Inflated with no parent and handed to addHeaderView; it is the only place that assigns the
     * form fields, so nothing may read them before initRecyclerView.
     */
    private View getHeaderView(){
        View view = getLayoutInflater().inflate(R.layout.port_header_view,null);
        etName = view.findViewById(R.id.et_name);
        etPhone = view.findViewById(R.id.et_phone);
        etShop = view.findViewById(R.id.et_shop);
        etAcc = view.findViewById(R.id.et_acc);
        etPass = view.findViewById(R.id.et_pass);
        tvHeaderTitle = view.findViewById(R.id.header_title);

        tvHeaderTitle.setText("房产微名片套餐");

        return view;
    }

    /**
     * The checks run in this order, and the first one that fails shows a toast and stops.
     */
    @OnClick(R.id.btn_apply)
    public void onViewClicked() {

        if(TextUtils.isEmpty(etName.getText())){
            ToastUtil.showShortToast(this,"请输入姓名");
            return;
        }

        if(TextUtils.isEmpty(etPhone.getText())){
            ToastUtil.showShortToast(this,"请输入电话");
            return;
        }

        // Counts the raw text, so the value must be exactly 11 characters before trimming.
        if(etPhone.getText().length()!=11){
            ToastUtil.showShortToast(this,"电话格式不规范");
            return;
        }

        if(TextUtils.isEmpty(etShop.getText())){
            ToastUtil.showShortToast(this,"请输入门店");
            return;
        }

        if(TextUtils.isEmpty(etAcc.getText())){
            ToastUtil.showShortToast(this,"请输入房产微名片登录账号");
            return;
        }

        if(TextUtils.isEmpty(etPass.getText())){
            ToastUtil.showShortToast(this,"请输入房产微名片登录密码");
            return;
        }

        if(!booChoose){
            ToastUtil.showShortToast(this,"请选择套餐");
            return;
        }

        // Values are trimmed only after validation and are sent trimmed.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String shop = etShop.getText().toString().trim();
        String acc = etAcc.getText().toString().trim();
        String pass = etPass.getText().toString().trim();

        JSONObject object = new JSONObject();
        object.put("type",Constant.PORT_FANG_WEI);
        object.put("username",acc);
        object.put("password",pass);
        object.put("name",name);
        object.put("mobile",phone);
        object.put("branch",shop);
        object.put("s_id",selectId);
        object.put("price",selectPrice);

        // s_type is 1 when btnNew is checked and 2 otherwise, including when neither button is
        // checked.
        if(btnNew.isChecked()){
            object.put("s_type",1);
        }else {
            object.put("s_type",2);
        }

        object.put("listSign",listSign);

        // The JSONObject itself is passed here, while refreshData sends a JSON string through
        // OkGoUtil.
        KeyListUtil.post(this,"/v1/user/openPort",object,new MyStringCallBack());

    }

    private class MyStringCallBack extends StringCallback{

        @Override
        public void onSuccess(Response<String> response) {
            BaseRes res = JSON.parseObject(response.body(),BaseRes.class);
            // On success, a dialog closes the activity when its button is confirmed.
            if(res.getCode()==200){
                new MaterialDialog.Builder(ApplyFangWeiActivity.this)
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
            }else if(res.getCode()==1010){

                // A 1010 reply reloads the menu, and with it listSign, only once per activity
                // instance, because i is never reset. The reload clears booChoose, so a package
                // must be picked again.
                if(i==0){
                    i=i+1;
                    booChoose=false;
                    refreshData();
                }

                ToastUtil.showShortToast(ApplyFangWeiActivity.this,res.getMessage());
            }else {
                ToastUtil.showShortToast(ApplyFangWeiActivity.this,res.getMessage());
            }
        }

    }
}
