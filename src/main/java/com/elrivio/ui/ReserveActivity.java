/*
 * Implements the form for booking a viewing of a single listing. onCreate reads the listing from
 * the launching Intent, adds a type-specific summary card to the header, pre-fills name and phone
 * from preferences, and builds seven day labels starting today. Tapping the time row opens a
 * bottom dialog: picking a day updates leftIndex and the checks list, and picking an hour writes
 * the label and timeStr. apply() checks the inputs in order and posts a JSON reservation.
 * MyStringCallBack then shows a success dialog that closes the screen, or toasts the server
 * message.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.FangTypeEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.ui.adapter.PicDateAdapter;
import com.elrivio.ui.adapter.PicTimeAdapter;
import com.elrivio.util.FangUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ClearEditText;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/****
 * 接待预约
 ****/
public class ReserveActivity extends BaseActivity {


    @BindView(R.id.layout_name)
    LinearLayout layoutName;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.layout_phone)
    LinearLayout layoutPhone;
    @BindView(R.id.layout_time)
    LinearLayout layoutTime;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.clear_msg)
    TextView clearMsg;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.reserve_header)
    LinearLayout reserveHeader;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Seven "MM月dd日 weekday" labels, index 0 being today; the date list in the picker and the time
     * label both read from it by index.
     */
    private List<String> listDate = new ArrayList<>();
    /**
     * Parallel to listDate: index 0 starts true and leftIndex starts at 0, so today is
     * pre-selected. The list outlives each dialog, so reopening the picker shows the last chosen
     * day.
     */
    private List<Boolean> checks = new ArrayList<>();

    /**
     * Replaced on every tap of the time row; TimeOnItemClick dismisses whichever dialog was stored
     * last.
     */
    private DialogPlus dialogPlus;
    private PicDateAdapter picDateAdapter;
    /**
     * Day offset from today (0–6) of the selected date row; TimeOnItemClick uses it for both the
     * label and the year.
     */
    private int leftIndex;
    /**
     * Listing id from the Intent extra "id", or 0 when absent; sent as house_id.
     */
    private int id;
    /**
     * Stays null until an hour is picked, and apply() refuses to submit while it is empty.
     */
    private String timeStr;
    /**
     * Passed through unchanged to FangUtil.addMark for each card type.
     */
    private String isDujia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve);
        ButterKnife.bind(this);
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // The toolbar's back arrow only closes the screen; nothing entered is saved.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initTitle();
        // Pre-fills the form from stored preferences; the user can still edit both fields before
        // applying.
        etName.setText(PrefUtils.getString(this,"nick_name"));
        etPhone.setText(PrefUtils.getString(this,"user_name"));
        // Indexed by Calendar.DAY_OF_WEEK minus 1: Sunday is 1 and maps to index 0, Saturday is 7
        // and maps to index 6.
        String[] weeDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
        for (int i = 0; i < 7; i++) {
            // A fresh Calendar each pass, advanced i days from now, so labels cross month ends
            // correctly. For example, if today is the 30th of a 31-day month, i = 2 yields the 1st
            // of the next month.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, i);
            int weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            listDate.add(simpleDateFormat.format(calendar.getTime()) + " " + weeDays[weekDay]);
        }
        for (int i = 0; i < 7; i++) {
            if (i == 0){
                checks.add(true);
            }else {
                checks.add(false);
            }
        }
    }

    /**
     * Picks the header card layout from the "type" extra. A missing or unknown type matches no
     * case, so no card is added and reserveHeader stays empty.
     */
    private void initTitle() {
        Intent intent = getIntent();
         id = intent.getIntExtra("id", 0);
        int type = intent.getIntExtra("type", 0);
        isDujia = intent.getStringExtra("isdujia");
        // Each branch inflates its own layout and fills it from differently named extras. For
        // example, the rent card reads "address" but the shop cards read "region". All branches
        // then finish in initMarksAndImg, which attaches the card.
        switch (type) {
            case FangTypeEntity.NEW_HOUSE:
                initNewHouseTitle(intent);
                break;
            case FangTypeEntity.SEC_HOUSE:
                initSecHouseTitle(intent);
                break;
            case FangTypeEntity.RENT_HOUSE:
                initRentHouseTitle(intent);
                break;
            case FangTypeEntity.BUILD_SELL:
                initBuildSellTitle(intent);
                break;
            case FangTypeEntity.BUILD_RENT:
                initBuildRentTitle(intent);
                break;
            case FangTypeEntity.SHOP_SELL:
                initShopSellTitle(intent);
                break;
            case FangTypeEntity.SHOP_RENT:
                initShopRentTitle(intent);
                break;
        }
    }

    private void initNewHouseTitle(Intent intent) {
        // Inflated with no parent; initMarksAndImg attaches it to reserveHeader afterwards.
        View newHouseView = LayoutInflater.from(this).inflate(R.layout.item_property, null);
        TextView title = (TextView) newHouseView.findViewById(R.id.title);
        TextView area = (TextView) newHouseView.findViewById(R.id.area);
        TextView price = (TextView) newHouseView.findViewById(R.id.price);
        title.setText(intent.getStringExtra("title"));
        area.setText(intent.getStringExtra("region"));
        price.setText(intent.getStringExtra("price"));
        ImageView img = (ImageView) newHouseView.findViewById(R.id.image);
        initMarksAndImg(intent, newHouseView, img);
    }

    private void initSecHouseTitle(Intent intent) {
        View secHouseView = LayoutInflater.from(this).inflate(R.layout.item_sec_house, null);
        TextView title = (TextView) secHouseView.findViewById(R.id.title);
        TextView type = (TextView) secHouseView.findViewById(R.id.type);
        TextView area = (TextView) secHouseView.findViewById(R.id.area);
        TextView addr = (TextView) secHouseView.findViewById(R.id.addr);
        TextView price = (TextView) secHouseView.findViewById(R.id.price);
        TextView totalPrice = (TextView) secHouseView.findViewById(R.id.total_price);
        title.setText(intent.getStringExtra("title"));
        type.setText(intent.getStringExtra("fang_type"));
        area.setText(intent.getStringExtra("area"));
        addr.setText(intent.getStringExtra("addr"));
        price.setText(intent.getStringExtra("price"));
        totalPrice.setText(intent.getStringExtra("total_price"));
        ImageView img = (ImageView) secHouseView.findViewById(R.id.image);
        initMarksAndImg(intent, secHouseView, img);
    }

    private void initRentHouseTitle(Intent intent) {
        View rentHouseView = LayoutInflater.from(this).inflate(R.layout.item_rent_house, null);
        TextView title = (TextView) rentHouseView.findViewById(R.id.title);
        TextView type = (TextView) rentHouseView.findViewById(R.id.type);
        TextView area = (TextView) rentHouseView.findViewById(R.id.area);
        TextView region = (TextView) rentHouseView.findViewById(R.id.region);
        TextView price = (TextView) rentHouseView.findViewById(R.id.price);
        title.setText(intent.getStringExtra("title"));
        type.setText(intent.getStringExtra("fang_type"));
        area.setText(intent.getStringExtra("area"));
        region.setText(intent.getStringExtra("address"));
        price.setText(intent.getStringExtra("price"));
        ImageView img = (ImageView) rentHouseView.findViewById(R.id.image);
        initMarksAndImg(intent, rentHouseView, img);
    }

    private void initShopRentTitle(Intent intent) {
        View shopRentView = LayoutInflater.from(this).inflate(R.layout.item_shop_rent, null);
        TextView title = (TextView) shopRentView.findViewById(R.id.title);
        TextView area = (TextView) shopRentView.findViewById(R.id.area);
        TextView region = (TextView) shopRentView.findViewById(R.id.region);
        TextView price = (TextView) shopRentView.findViewById(R.id.price);
        title.setText(intent.getStringExtra("title"));
        area.setText(intent.getStringExtra("area"));
        region.setText(intent.getStringExtra("region"));
        price.setText(intent.getStringExtra("price"));
        ImageView img = (ImageView) shopRentView.findViewById(R.id.image);
        initMarksAndImg(intent, shopRentView, img);
    }

    private void initShopSellTitle(Intent intent) {
        View shopSellView = LayoutInflater.from(this).inflate(R.layout.item_shop_sell, null);
        TextView title = (TextView) shopSellView.findViewById(R.id.title);
        TextView area = (TextView) shopSellView.findViewById(R.id.area);
        TextView region = (TextView) shopSellView.findViewById(R.id.region);
        TextView price = (TextView) shopSellView.findViewById(R.id.price);
        title.setText(intent.getStringExtra("title"));
        area.setText(intent.getStringExtra("area"));
        region.setText(intent.getStringExtra("region"));
        price.setText(intent.getStringExtra("price"));
        ImageView img = (ImageView) shopSellView.findViewById(R.id.image);
        initMarksAndImg(intent, shopSellView, img);
    }

    private void initBuildRentTitle(Intent intent) {
        View buildRentView = LayoutInflater.from(this).inflate(R.layout.item_build_rent, null);
        TextView title = (TextView) buildRentView.findViewById(R.id.title);
        TextView area = (TextView) buildRentView.findViewById(R.id.area);
        TextView region = (TextView) buildRentView.findViewById(R.id.region);
        TextView price = (TextView) buildRentView.findViewById(R.id.price);
        title.setText(intent.getStringExtra("title"));
        area.setText(intent.getStringExtra("area"));
        region.setText(intent.getStringExtra("region"));
        price.setText(intent.getStringExtra("price"));
        ImageView img = (ImageView) buildRentView.findViewById(R.id.image);
        initMarksAndImg(intent, buildRentView, img);
    }

    private void initBuildSellTitle(Intent intent) {
        View buildSellView = LayoutInflater.from(this).inflate(R.layout.item_build_sell, null);
        TextView title = (TextView) buildSellView.findViewById(R.id.title);
        TextView area = (TextView) buildSellView.findViewById(R.id.area);
        TextView region = (TextView) buildSellView.findViewById(R.id.region);
        TextView price = (TextView) buildSellView.findViewById(R.id.price);
        title.setText(intent.getStringExtra("title"));
        area.setText(intent.getStringExtra("area"));
        region.setText(intent.getStringExtra("region"));
        price.setText(intent.getStringExtra("price"));
        ImageView img = (ImageView) buildSellView.findViewById(R.id.image);
        initMarksAndImg(intent, buildSellView, img);
    }

    /**
     * Shared tail of every init*Title method: the parameter is whichever card was just inflated.
     * Every card layout must contain a layout_mark FlexboxLayout, because the cast happens here
     * without checks.
     */
    private void initMarksAndImg(Intent intent, View buildRentView, ImageView img) {
        FlexboxLayout flexboxLayout = (FlexboxLayout) buildRentView.findViewById(R.id.layout_mark);
        FangUtil.addMark(this, intent.getStringExtra("marks"), flexboxLayout,isDujia);
        FangUtil.addImg(this, intent.getStringExtra("img"), img);
        // Adding the card is the last step, so the card is only shown once marks and image have
        // been handed to FangUtil.
        reserveHeader.addView(buildRentView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * One handler for five views, dispatched by id; the layout_name and layout_phone rows simply
     * move focus into their fields.
     */
    @OnClick({R.id.layout_time, R.id.layout_name, R.id.layout_phone, R.id.clear_msg, R.id.btn_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_name:
                etName.requestFocus();
                break;
            case R.id.layout_phone:
                etPhone.requestFocus();
                break;

            case R.id.layout_time:
                // Builds a new picker each time; pickTime() creates new adapters that reuse
                // listDate and checks.
                dialogPlus = DialogPlus.newDialog(this)
                        .setContentHolder(new ViewHolder(pickTime()))
                        .create();
                dialogPlus.show();
                break;
            case R.id.clear_msg:
                etMsg.setText("");
                break;
            case R.id.btn_apply:
                apply();
                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: name, phone present,
     * phone length, time chosen, message. Only the message is trimmed, so a name of spaces passes.
     * The phone check counts characters, not digits.
     */
    private void apply() {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String msg = etMsg.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast(this, "请填写姓名");

            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(this, "请填写手机号");

            return;
        }
        // Exactly 11 characters; for example, 10 or 12 characters are rejected.
        if (phone.length() != 11) {
            ToastUtil.showShortToast(this, "手机号填写有误");

            return;
        }
        if (TextUtils.isEmpty(timeStr)) {
            ToastUtil.showShortToast(this, "请选择看房时间");

            return;
        }
        if (TextUtils.isEmpty(msg)){
            ToastUtil.showShortToast(this, "请填写留言");

            return;
        }
        String url = "/v1/reservation";
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("house_id",id);
        jsonObject.put("name",name);
        jsonObject.put("phone",phone);
        jsonObject.put("picktime",timeStr);
        jsonObject.put("memo",msg);
        // type_id repeats the Intent "type" for the seven known kinds. Any other value leaves the
        // key out of the JSON.
        switch (getIntent().getIntExtra("type", 0)) {
            case FangTypeEntity.NEW_HOUSE:
                jsonObject.put("type_id",FangTypeEntity.NEW_HOUSE);
                break;
            case FangTypeEntity.SEC_HOUSE:
                jsonObject.put("type_id",FangTypeEntity.SEC_HOUSE);
                break;
            case FangTypeEntity.RENT_HOUSE:
                jsonObject.put("type_id",FangTypeEntity.RENT_HOUSE);
                break;
            case FangTypeEntity.BUILD_SELL:
                jsonObject.put("type_id",FangTypeEntity.BUILD_SELL);
                break;
            case FangTypeEntity.BUILD_RENT:
                jsonObject.put("type_id",FangTypeEntity.BUILD_RENT);
                break;
            case FangTypeEntity.SHOP_SELL:
                jsonObject.put("type_id",FangTypeEntity.SHOP_SELL);
                break;
            case FangTypeEntity.SHOP_RENT:
                jsonObject.put("type_id",FangTypeEntity.SHOP_RENT);
                break;
        }
        // The body is the JSON text; the outcome is handled by MyStringCallBack.
        OkGoUtil.post(this,url,jsonObject.toJSONString())
                .execute(new MyStringCallBack());
    }

    private View pickTime() {
        // Inflated against the decor view only to resolve layout params (attachToRoot is false);
        // DialogPlus then hosts it.
        View contentHolder = LayoutInflater.from(this)
                .inflate(R.layout.layout_pictime, (ViewGroup) getWindow().getDecorView(), false);
        ListView listDateView = (ListView) contentHolder.findViewById(R.id.list_date);
        ListView listTimeView = (ListView) contentHolder.findViewById(R.id.list_time);

        //日期
        picDateAdapter = new PicDateAdapter(this, listDate,checks);
        listDateView.setAdapter(picDateAdapter);
        listDateView.setOnItemClickListener(new DateOnItemClick());
        // Hour rows 0 through 23, so a row's position equals its hour. For example, position 7 is
        // "07:00" and position 15 is "15:00". TimeOnItemClick relies on this and rebuilds the text
        // from the position.
        List<String> listTime = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i<10){
                listTime.add("0"+i+":00");
            }else {
                listTime.add(i+":00");
            }
        }
        listTimeView.setAdapter(new PicTimeAdapter(this,listTime));
        listTimeView.setOnItemClickListener(new TimeOnItemClick());
        return contentHolder;
    }

    /**
     * 日期的点击
     */
    private class DateOnItemClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            // Records the day first, so a later hour tap combines with this date. The loop below
            // assumes checks holds exactly seven entries.
            leftIndex = position;
            for (int i=0;i<7;i++){
                if (i==position){
                    checks.set(i,true);
                }else {
                    checks.set(i,false);

                }
            }
            for (int i=0;i<7;i++){
                LogUtil.e("tag",String.valueOf(checks.get(i)));
            }
            // Redraws the date rows so the adapter shows the new checks state.
            picDateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 时间的点击
     */
    private class TimeOnItemClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
            // Closes the picker on any hour tap; the chosen day is whatever leftIndex held then,
            // which is today if no day was tapped.
            dialogPlus.dismiss();
            // Rebuilds the zero-padded hour from the position. For example, leftIndex 2 and i = 9
            // give listDate[2] + " 09:00".
            if (i<10){
                tvTime.setText(listDate.get(leftIndex)+" 0"+i+":00");
            }else {
                tvTime.setText(listDate.get(leftIndex)+" "+i+":00");
            }
            tvTime.setTextColor(ContextCompat.getColor(ReserveActivity.this,R.color.item_title_color));
            Calendar calendar = Calendar.getInstance();
            // Repeats onCreate's offset so the year matches the labelled day; a pick late in the
            // year can land in the next year.
            calendar.add(Calendar.DATE, leftIndex);
            int year = calendar.get(Calendar.YEAR);
            // The year comes from the chosen day, offset from today by leftIndex. timeStr is what
            // apply() sends as picktime.
            timeStr = year+"年"+tvTime.getText().toString();
            LogUtil.e("tag","timeStr="+timeStr);
        }
    }

    /**
     * Overrides only onSuccess, so this class handles replies the server returned, not transport
     * failures.
     */
    private class MyStringCallBack extends StringCallback{

        @Override
        public void onSuccess(Response<String> response) {
            // Assumes the body parses into BaseRes; code 200 means accepted, and anything else
            // shows the server's own message.
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode()==200){
                new MaterialDialog.Builder(ReserveActivity.this)
                        .title("预约成功")
                        .content("请耐心等待示例网经纪人联系您~")
                        .contentColorRes(R.color.black)
                        .positiveColorRes(R.color.main_color)
                        .positiveText("返回上一页面")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Leaving via the dialog's button is what closes the form after
                                // success; dismissing the dialog any other way leaves the form
                                // open.
                                finish();
                            }
                        })
                .show();
            }else {
                ToastUtil.showCenterLongToast(ReserveActivity.this,baseRes.getMessage());
            }
        }
    }
}
