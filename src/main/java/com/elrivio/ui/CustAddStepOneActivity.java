/*
 * Collects the first page of a new customer's data and forwards it to CustAddStepTwoActivity. Text
 * comes from four ClearEditText fields, sex from two TextViews acting as a toggle, and the age
 * band from a bottom DialogPlus list; the last two are kept in checkFemale and choiceAge. Every
 * tap goes through onViewClicked. It either updates that state and its styling or calls next(),
 * which checks everything in order and stops at the first failure with a toast.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.CustConst;
import com.elrivio.ui.adapter.BottomListAdapter;
import com.elrivio.util.StringUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ClearEditText;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

public class CustAddStepOneActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_bp)
    ClearEditText etBp;
    @BindView(R.id.et_id)
    ClearEditText etId;
    @BindView(R.id.tv_choice_ages)
    TextView tvChoiceAges;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_female)
    TextView tvFemale;


    /**
     * Defaults to false, so sex is sent as 1 (male) unless the female option was tapped.
     */
    private boolean checkFemale;
    /**
     * Holds the CustConst.AGES_ID value of the picked age band; it stays 0 until a pick is made,
     * and next() treats 0 as no choice.
     */
    private int choiceAge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cust_step_one);
        ButterKnife.bind(this);

        initStatusBarAndToolbar();
    }

    private  void initStatusBarAndToolbar(){
        //沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        //设置toolbar
        toolbar.setTitle("客源新增");
        toolbar.setAlpha(1f);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @OnClick({R.id.tv_choice_ages,R.id.btn_next, R.id.tv_male, R.id.tv_female})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                this.next();
                break;
            // Each sex branch sets checkFemale before calling toggle(), because toggle() and its
            // helpers read it to decide the styling.
            case R.id.tv_female:
                this.checkFemale = true;
                toggle();
                break;
            case R.id.tv_male:
                this.checkFemale = false;
                toggle();
                break;
            case R.id.tv_choice_ages:
                setAge();
                break;
        }
    }

    /**
     * Checks the fields in order and returns at the first failure with a toast, so only one
     * message shows at a time. When all checks pass, it starts CustAddStepTwoActivity with the
     * values as extras.
     */
    private void next() {
        //如果姓名为空
        if(TextUtils.isEmpty(etName.getText())){
            ToastUtil.showCenterLongToast(this,"客户姓名不能为空且必须为汉字");
            return;
        }else if(!StringUtil.checkNameChese(etName.getText().toString())){
            ToastUtil.showCenterLongToast(this,"客户姓名必须为汉字");
            return;
        }

        if(TextUtils.isEmpty(etName.getText())){
            ToastUtil.showCenterLongToast(this,"客户姓名不能为空且必须为汉字");
            return;
        }

        if(TextUtils.isEmpty(etPhone.getText())){
            ToastUtil.showCenterLongToast(this,"请输入客户联系电话");
            return;
        }

        // Only the character count is checked: any 11-character entry passes, and a 10- or
        // 12-character one is rejected.
        if(etPhone.getText().length()!=11){
            ToastUtil.showCenterLongToast(this,"联系电话不规范");
            return;
        }

        if(TextUtils.isEmpty(etBp.getText())){
            ToastUtil.showCenterLongToast(this,"请输入客户籍贯");
            return;
        }

        if(TextUtils.isEmpty(etId.getText())){
            ToastUtil.showCenterLongToast(this,"请输入客户身份证号码");
            return;
        }

        // 0 here means no item was picked in the age dialog.
        if(choiceAge == 0){
            ToastUtil.showCenterLongToast(this,"请选择客户年龄段");
            return;
        }

        Intent intent=new Intent(CustAddStepOneActivity.this,CustAddStepTwoActivity.class);
        intent.putExtra("name",etName.getText().toString());
        // Female is sent as 0 and male as 1.
        intent.putExtra("sex",checkFemale ? 0 : 1);
        intent.putExtra("phone",etPhone.getText().toString());
        intent.putExtra("bp",etBp.getText().toString());
        intent.putExtra("id_card",etId.getText().toString());
        // ages carries the id from AGES_ID, not the text shown in tvChoiceAges.
        intent.putExtra("ages",choiceAge);
        startActivity(intent);
    }

    /**
     * Opens a bottom list of CustConst.AGES_DESC under a titled header. The tapped position
     * indexes both AGES_ID and AGES_DESC, so the two lists must line up entry for entry. Picking
     * an entry stores its id, shows its text in black and closes the dialog.
     */
    private void setAge(){
        BottomListAdapter listAdapter = new BottomListAdapter(this, CustConst.AGES_DESC);
        View header = LayoutInflater.from(this).inflate(R.layout.cust_header_view, null);
        TextView title = header.findViewById(R.id.title);
        title.setText("请选择客户年龄段");
        DialogPlus.newDialog(this)
                .setContentHolder(new ListHolder())
                .setGravity(Gravity.BOTTOM)
                .setHeader(header)
                .setAdapter(listAdapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        choiceAge = CustConst.AGES_ID.get(position);
                        tvChoiceAges.setText(CustConst.AGES_DESC.get(position));
                        tvChoiceAges.setTextColor(Color.BLACK);
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void toggle() {
        if (this.checkFemale) {
            setCheck(tvFemale);
            setUnCheck(tvMale);
        } else {
            setCheck(tvMale);
            setUnCheck(tvFemale);
        }
    }

    /**
     * setCheck and setUnCheck pick backgrounds from checkFemale rather than from the view passed
     * in, so they only style correctly when toggle() calls them with the matching view. For
     * example, with checkFemale true, tvFemale gets sex_female_check and tvMale gets sex_male.
     */
    private void setCheck(TextView which) {
        which.setTextColor(ContextCompat.getColor(this, R.color.white));
        if (checkFemale) {
            which.setBackgroundResource(R.drawable.sex_female_check);
        } else {
            which.setBackgroundResource(R.drawable.sex_male_check);
        }
    }

    private void setUnCheck(TextView which) {
        which.setTextColor(ContextCompat.getColor(this, R.color.black));
        if (checkFemale) {
            which.setBackgroundResource(R.drawable.sex_male);
        } else {
            which.setBackgroundResource(R.drawable.sex_female);
        }
    }
}
