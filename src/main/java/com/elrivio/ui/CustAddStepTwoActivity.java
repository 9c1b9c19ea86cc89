/*
 * Collects the second step of adding a customer and posts it to the server. The intended region
 * and property come back from two picker activities, and nine coded attributes are chosen from
 * bottom-sheet lists; area, price, floor ranges, the remark and payment details are typed in. Each
 * picker writes into a shared field, where null or 0 means not yet chosen. apply() checks these
 * fields in a fixed order, stops at the first gap with a toast, and merges them with the personal
 * details from the launching Intent into one JSON body. Two radio groups control which parts of
 * the form are visible, and the same radio state later decides the intent code and payment fields
 * that are sent.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.CustConst;
import com.elrivio.net.response.BaseRes;
import com.elrivio.ui.adapter.BottomListAdapter;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.List;

public class CustAddStepTwoActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_region)
    TextView tvRegion;

    @BindView(R.id.tv_prop)
    TextView tvProp;

    @BindView(R.id.tv_house_type)
    TextView tvHouseType;

    @BindView(R.id.tv_level)
    TextView tvLevel;

    @BindView(R.id.tv_decora)
    TextView tvDecora;

    @BindView(R.id.tv_src)
    TextView tvSrc;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_prop_type)
    TextView tvPropType;

    @BindView(R.id.tv_elevator)
    TextView tvElevator;

    @BindView(R.id.tv_house)
    TextView tvHouse;

    @BindView(R.id.tv_home_type)
    TextView tvHomeType;

    @BindView(R.id.et_min_area)
    EditText etMinArea;

    @BindView(R.id.et_max_area)
    EditText etMaxArea;

    @BindView(R.id.et_min_price)
    EditText etMinPrice;

    @BindView(R.id.et_max_price)
    EditText etMaxPrice;

    @BindView(R.id.et_min_floor)
    EditText etMinFloor;

    @BindView(R.id.et_max_floor)
    EditText etMaxFloor;

    @BindView(R.id.et_msg)
    EditText etMsg;

    @BindView(R.id.tv_len)
    TextView tvLen;

    @BindView(R.id.rb1)
    RadioButton rb1;

    @BindView(R.id.rb2)
    RadioButton rb2;

    @BindView(R.id.rb3)
    RadioButton rb3;

    @BindView(R.id.rb4)
    RadioButton rb4;

    @BindView(R.id.rb1_type)
    RadioButton rb1Type;

    @BindView(R.id.rb2_type)
    RadioButton rb2Type;

    @BindView(R.id.rb3_type)
    RadioButton rb3Type;

    @BindView(R.id.rg_pay)
    RadioGroup rgPay;

    @BindView(R.id.rg_type)
    RadioGroup rgType;

    @BindView(R.id.et_pay_price)
    EditText etPayPrice;

    @BindView(R.id.layout_type)
    RelativeLayout layoutType;

    @BindView(R.id.layout_payment)
    RelativeLayout layoutPayment;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Values handed over by the previous step through Intent extras. They are sent unchanged, and
     * sex and choiceAges fall back to 0 when the extra is absent.
     */
    private String name;
    private int sex;
    private String phone;
    private String bp;
    private String idCard;
    private int choiceAges;
    /**
     * Stays null until RegionSelectActivity returns result code 1. propId behaves the same way
     * with PropListActivity, and apply() refuses to submit while either is null.
     */
    private String regionId;
    private String propId;
    /**
     * Codes chosen in setTv lists. 0 is the unset value apply() rejects, so a list entry whose ID
     * is 0 could never pass validation.
     */
    private int houseType;
    private int level;
    private int decora;
    private int src;
    private int status;
    private int propType;
    private int elevator;
    private int house;
    private int homeType;
    /**
     * Not chosen directly: apply() derives it from the rgPay buttons just before building the
     * request.
     */
    private int tranType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cust_step_two);

        // Binding must come first, because initStatusBarAndToolbar and every line below use the
        // bound views.
        ButterKnife.bind(this);
        initStatusBarAndToolbar();

        // The activity is its own TextWatcher, and only etMsg is registered, so onTextChanged
        // always refers to the remark field.
        etMsg.addTextChangedListener(this);

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        sex = intent.getIntExtra("sex", 0);
        phone = intent.getStringExtra("phone");
        bp = intent.getStringExtra("bp");
        idCard = intent.getStringExtra("id_card");
        choiceAges = intent.getIntExtra("ages", 0);

        // An empty StateListDrawable draws nothing, so the default radio indicator is hidden on
        // all seven buttons.
        rb1.setButtonDrawable(new StateListDrawable());
        rb2.setButtonDrawable(new StateListDrawable());
        rb3.setButtonDrawable(new StateListDrawable());
        rb4.setButtonDrawable(new StateListDrawable());

        rb1Type.setButtonDrawable(new StateListDrawable());
        rb2Type.setButtonDrawable(new StateListDrawable());
        rb3Type.setButtonDrawable(new StateListDrawable());

        // rb1 and rb3 share one branch, and rb2 and rb4 share the other; both the unit label
        // beside the price and the layout visibility depend only on that pairing.
        rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                    case R.id.rb3:
                        tvPrice.setText("万");
                        showLayoutType();
                        // The payment layout reappears only if rb1Type or rb2Type is already
                        // checked. This matches what the rgType listener would show; with rb3Type
                        // or nothing checked it stays hidden.
                        if (rb1Type.isChecked() || rb2Type.isChecked()) {
                            showLayoutPayment();
                        } else {
                            hideLayoutPayment();
                        }
                        break;
                    case R.id.rb2:
                    case R.id.rb4:
                        // rb2 and rb4 hide both layouts. apply() likewise sends no payment fields
                        // for them, because its payment block tests rb1 and rb3 only.
                        tvPrice.setText("元");
                        hideLayoutType();
                        hideLayoutPayment();
                        break;
                }
            }
        });

        // Toggles only the payment layout. Whether the type layout is visible at all is decided by
        // the rgPay listener above.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                        case R.id.rb1_type:
                        case R.id.rb2_type:
                            showLayoutPayment();
                            break;
                        case R.id.rb3_type:
                            hideLayoutPayment();
                            break;
                    }
            }
        });
    }

    private void showLayoutType() {
        layoutType.setVisibility(View.VISIBLE);
    }

    private void hideLayoutType() {
        layoutType.setVisibility(View.GONE);
    }

    private void showLayoutPayment() {
        layoutPayment.setVisibility(View.VISIBLE);
    }

    private void hideLayoutPayment() {
        layoutPayment.setVisibility(View.GONE);
    }

    /**
     * Sets the status bar colour and dark icons, and fits the content below the system bars. The
     * navigation icon closes the screen without submitting anything.
     */
    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true).fitsSystemWindows(true).init();
        toolbar.setTitle("客源新增");
        toolbar.setAlpha(1);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }

    /**
     * Validation runs top to bottom: pickers first, then typed fields, then the remark. The first
     * failure shows a toast and returns, so the user sees one missing item at a time and no
     * request is made.
     */
    private void apply() {
        if (null == regionId) {
            ToastUtil.showCenterLongToast(CustAddStepTwoActivity.this, "请选择意向区域");
            return;
        }

        if (null == propId) {
            ToastUtil.showCenterLongToast(CustAddStepTwoActivity.this, "请选择意向楼盘");
            return;
        }

        // Each coded attribute counts as chosen only when setTv has stored a non-zero ID for it.
        if (0 == houseType) {
            ToastUtil.showCenterLongToast(CustAddStepTwoActivity.this, "请选择户型");
            return;
        }

        if (0 == level) {
            ToastUtil.showCenterLongToast(CustAddStepTwoActivity.this, "请选择等级");
            return;
        }

        if (0 == decora) {
            ToastUtil.showCenterLongToast(CustAddStepTwoActivity.this, "请选择装修");
            return;
        }

        if (0 == src) {
            ToastUtil.showCenterLongToast(CustAddStepTwoActivity.this, "请选择来源");
            return;
        }

        if (0 == status) {
            ToastUtil.showCenterLongToast(CustAddStepTwoActivity.this, "请选择现住状态");
            return;
        }

        if (0 == propType) {
            ToastUtil.showCenterLongToast(CustAddStepTwoActivity.this, "请选择房源类型");
            return;
        }

        if (0 == elevator) {
            ToastUtil.showCenterLongToast(CustAddStepTwoActivity.this, "请选择是否电梯");
            return;
        }

        if (0 == house) {
            ToastUtil.showCenterLongToast(CustAddStepTwoActivity.this, "请选择是否新房");
            return;
        }

        if (0 == homeType) {
            ToastUtil.showCenterLongToast(CustAddStepTwoActivity.this, "请选择置业类型");
            return;
        }

        // Typed fields are only checked for emptiness here; they are parsed as numbers after the
        // JSON body has started to be built.
        if (TextUtils.isEmpty(etMinArea.getText())) {
            ToastUtil.showCenterLongToast(CustAddStepTwoActivity.this, "请输入最小面积");
            return;
        }

        if (TextUtils.isEmpty(etMaxArea.getText())) {
            ToastUtil.showCenterLongToast(CustAddStepTwoActivity.this, "请输入最大面积");
            return;
        }

        if (TextUtils.isEmpty(etMinPrice.getText())) {
            ToastUtil.showCenterLongToast(CustAddStepTwoActivity.this, "请输入最低价格");
            return;
        }

        if (TextUtils.isEmpty(etMaxPrice.getText())) {
            ToastUtil.showCenterLongToast(CustAddStepTwoActivity.this, "请输入最高价格");
            return;
        }

        if (TextUtils.isEmpty(etMinFloor.getText())) {
            ToastUtil.showCenterLongToast(CustAddStepTwoActivity.this, "请输入最低楼层");
            return;
        }

        if (TextUtils.isEmpty(etMaxFloor.getText())) {
            ToastUtil.showCenterLongToast(CustAddStepTwoActivity.this, "请输入最高楼层");
            return;
        }

        if (TextUtils.isEmpty(etMsg.getText())) {
            ToastUtil.showCenterLongToast(CustAddStepTwoActivity.this, "请输入备注");
            return;
        }

        // Maps the checked rgPay button to the code sent as "intent": rb1 gives 157, rb2 gives 156
        // and rb3 gives 11947. Any other state, including rb4 or no button checked, gives 11948.
        if (rb1.isChecked()) {
            tranType = 157;
        } else if (rb2.isChecked()) {
            tranType = 156;
        } else if (rb3.isChecked()) {
            tranType = 11947;
        } else {
            tranType = 11948;
        }

        // Keys are the server field names. The personal details from step one go first, then the
        // picker IDs and codes.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("client_name", name);
        jsonObject.put("sex", sex);
        jsonObject.put("mobile", phone);
        jsonObject.put("client_native", bp);
        jsonObject.put("idcard", idCard);
        jsonObject.put("client_age", choiceAges);
        jsonObject.put("area", regionId);
        jsonObject.put("property", propId);
        jsonObject.put("house_type", houseType);
        jsonObject.put("client_level", level);
        jsonObject.put("decora", decora);
        jsonObject.put("client_source", src);
        jsonObject.put("now_living_state", status);
        jsonObject.put("client_need_type", propType);
        jsonObject.put("client_lift", elevator);
        jsonObject.put("client_new_house", house);
        jsonObject.put("client_type", homeType);
        jsonObject.put("intent", tranType);

        // payment options are only shown for rb1 and rb3
        if (rb1.isChecked() || rb3.isChecked()) {
            // rb1Type and rb2Type both require a down-payment amount from etPayPrice, sent as
            // "budget"; they differ only in payment_type, 0 versus 1. Returning here leaves the
            // half-built JSON unsent.
            if (rb1Type.isChecked()) {
                jsonObject.put("payment_type", 0);
                if (TextUtils.isEmpty(etPayPrice.getText())) {
                    ToastUtil.showCenterLongToast(CustAddStepTwoActivity.this, "请输入首付金额");
                    return;
                }

                jsonObject.put("budget", Double.parseDouble(etPayPrice.getText().toString()));
            } else if (rb2Type.isChecked()) {
                jsonObject.put("payment_type", 1);
                if (TextUtils.isEmpty(etPayPrice.getText())) {
                    ToastUtil.showCenterLongToast(CustAddStepTwoActivity.this, "请输入首付金额");
                    return;
                }
                jsonObject.put("budget", Double.parseDouble(etPayPrice.getText().toString()));
            } else {
                // With rb3Type or no type checked, payment_type 2 is sent and no budget key is
                // added.
                jsonObject.put("payment_type", 2);
            }
        }

        // Areas and prices are sent as doubles and floors as ints. For example, min area "80"
        // becomes 80.0 and min floor "12" becomes 12.
        jsonObject.put("min_area", Double.parseDouble(etMinArea.getText().toString()));
        jsonObject.put("max_area", Double.parseDouble(etMaxArea.getText().toString()));
        jsonObject.put("min_all_price", Double.parseDouble(etMinPrice.getText().toString()));
        jsonObject.put("max_all_price", Double.parseDouble(etMaxPrice.getText().toString()));
        jsonObject.put("min_floor", Integer.parseInt(etMinFloor.getText().toString()));
        jsonObject.put("max_floor", Integer.parseInt(etMaxFloor.getText().toString()));
        jsonObject.put("remark", etMsg.getText().toString());
        // The post is asynchronous. apply() returns at once, and the outcome is reported only
        // through MyStringCallBack.
        OkGoUtil.post(CustAddStepTwoActivity.this, "/v1/customer/create", jsonObject.toJSONString())
                .execute(new MyStringCallBack());
    }

    /**
     * Handles the create-customer response. It only shows toasts and never closes the activity or
     * clears the form.
     */
    private class MyStringCallBack extends StringCallback {

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // Transport-level failures get a generic error toast; server-side rejections arrive
            // through onSuccess instead.
            ToastUtil.showFavError(CustAddStepTwoActivity.this);
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());

            // The body is parsed into BaseRes before its code is inspected, so the server message
            // is shown as given.
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // Success and other non-login failures show the same message toast. The user stays on
            // this screen either way.
            if (baseRes.getCode() == 200) {
                ToastUtil.showCenterShortToast(CustAddStepTwoActivity.this, baseRes.getMessage());
            } else if (baseRes.getCode() == BaseRes.CODE_UNLOGIN) {
                // no message shown for code 1001
            } else {
                ToastUtil.showCenterShortToast(CustAddStepTwoActivity.this, baseRes.getMessage());
            }
        }

    }

    /**
     * Shows a bottom-sheet list of labels. list and listID are parallel: the tapped position
     * indexes both, so they must have the same order and length. viewId chooses which field
     * receives the ID, and tv shows the chosen label.
     */
    private void setTv(String title, List<String> list, List<Integer> listID, @IdRes int viewId, TextView tv) {
        BaseAdapter adapter = new BottomListAdapter(CustAddStepTwoActivity.this, list);
        // The header is inflated without a parent because DialogPlus attaches it itself. Only its
        // title text changes per list.
        View header = LayoutInflater.from(CustAddStepTwoActivity.this).inflate(R.layout.cust_header_view, null);
        TextView titleTv = header.findViewById(R.id.title);
        titleTv.setText(title);
        DialogPlus dialog = DialogPlus.newDialog(CustAddStepTwoActivity.this)
                .setContentHolder(new ListHolder())
                .setGravity(Gravity.BOTTOM)
                .setHeader(header)
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // Tapping position 2, for example, stores listID.get(2) in the matching
                        // field and shows list.get(2) in tv. tv_region and tv_prop are absent
                        // because they use separate activities.
                        switch (viewId) {
                            case R.id.tv_decora:
                                decora = listID.get(position);
                                break;
                            case R.id.tv_elevator:
                                elevator = listID.get(position);
                                break;
                            case R.id.tv_home_type:
                                homeType = listID.get(position);
                                break;
                            case R.id.tv_house:
                                house = listID.get(position);
                                break;
                            case R.id.tv_house_type:
                                houseType = listID.get(position);
                                break;
                            case R.id.tv_level:
                                level = listID.get(position);
                                break;
                            case R.id.tv_prop_type:
                                propType = listID.get(position);
                                break;
                            case R.id.tv_src:
                                src = listID.get(position);
                                break;
                            case R.id.tv_status:
                                status = listID.get(position);
                                break;
                        }

                        tv.setText(list.get(position));
                        // Black text marks the choice as made; it replaces whatever colour the
                        // layout uses for the prompt.
                        tv.setTextColor(Color.BLACK);
                        // The dialog closes on the first tap, so each opening records exactly one
                        // choice.
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * One dispatcher handles every selectable row and the submit button. Region and property use
     * request codes 1 and 0, which onActivityResult uses to tell them apart.
     */
    @OnClick({R.id.tv_region, R.id.tv_prop, R.id.tv_house_type, R.id.tv_level, R.id.tv_decora,
            R.id.tv_src, R.id.tv_status, R.id.tv_prop_type, R.id.tv_elevator, R.id.tv_house, R.id.tv_home_type, R.id.btn_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_region:
                startActivityForResult(new Intent(CustAddStepTwoActivity.this, RegionSelectActivity.class), 1);
                break;
            case R.id.tv_prop:
                startActivityForResult(new Intent(CustAddStepTwoActivity.this, PropListActivity.class), 0);
                break;
            case R.id.tv_house_type:
                // Each list title, its labels and their IDs come from CustConst, and the view ID
                // tells setTv which field to fill.
                setTv("请选择户型", CustConst.HOUSE_TYPE_DESC, CustConst.HOUSE_TYPE_ID, R.id.tv_house_type, tvHouseType);
                break;
            case R.id.tv_level:
                setTv("请选择客户等级", CustConst.LEVEL_DESC, CustConst.LEVEL_ID, R.id.tv_level, tvLevel);
                break;
            case R.id.tv_decora:
                setTv("请选择装修", CustConst.DECORA_DESC, CustConst.DECORA_ID, R.id.tv_decora, tvDecora);
                break;
            case R.id.tv_src:
                setTv("请选择来源", CustConst.SRC_DESC, CustConst.SRC_ID, R.id.tv_src, tvSrc);
                break;
            case R.id.tv_status:
                setTv("请选择现住状态", CustConst.STATUS_DESC, CustConst.STATUS_ID, R.id.tv_status, tvStatus);
                break;
            case R.id.tv_prop_type:
                setTv("请选择房源类型", CustConst.PROP_TYPE_DESC, CustConst.PROP_TYPE_ID, R.id.tv_prop_type, tvPropType);
                break;
            case R.id.tv_elevator:
                setTv("请选择是否电梯", CustConst.ELEVATOR_DESC, CustConst.ELEVATOR_ID, R.id.tv_elevator, tvElevator);
                break;
            case R.id.tv_house:
                setTv("请选择是否新房", CustConst.HOUSE_DESC, CustConst.HOUSE_ID, R.id.tv_house, tvHouse);
                break;
            case R.id.tv_home_type:
                setTv("请选择置业类型", CustConst.HOME_TYPE_DESC, CustConst.HOME_TYPE_ID, R.id.tv_home_type, tvHomeType);
                break;
            case R.id.btn_apply:
                apply();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows how many characters remain out of 300. For example, 120 characters typed displays
        // "180". The text is read from etMsg, which holds the same content as s.
        int len = etMsg.getText().length();
        tvLen.setText(String.valueOf(300 - len));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is accepted; any other result leaves the previous selection
        // untouched. For code 1, data is read without a null check.
        if (resultCode == 1) {
            switch (requestCode) {
                // Request code 0 came from PropListActivity and fills the property label and
                // propId.
                case 0:
                    tvProp.setText(data.getStringExtra("prop_desc"));
                    tvProp.setTextColor(Color.BLACK);
                    propId = data.getStringExtra("prop_id");
                    break;
                // Request code 1 came from RegionSelectActivity and fills the region label and
                // regionId.
                case 1:
                    tvRegion.setText(data.getStringExtra("region_desc"));
                    tvRegion.setTextColor(Color.BLACK);
                    regionId = data.getStringExtra("region_id");
                    break;
            }
        }
    }

}
