/*
 * Shows a read-only page of extra listing details, taken from the launching Intent's string extras
 * with one TextView for each extra. onCreate inflates the layout, binds the views with
 * ButterKnife, styles the status bar and toolbar, and then fills each view. setTv puts a
 * placeholder text in place of a missing value. The listing time instead goes straight into its
 * view after a timestamp in seconds is turned into a formatted date.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.util.TimeFormatUtil;

import java.util.Date;

public class SecHouseDetailMoreActivity extends BaseActivity {

    @BindView(R.id.comm)
    TextView comm;
    @BindView(R.id.sec_house)
    TextView secHouse;
    @BindView(R.id.park)
    TextView park;
    @BindView(R.id.green_rate)
    TextView greenRate;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.elevator)
    TextView elevator;
    @BindView(R.id.fang_type)
    TextView fangType;
    @BindView(R.id.natura_prop)
    TextView naturaProp;
    @BindView(R.id.natura_year)
    TextView naturaYear;
    @BindView(R.id.list_time)
    TextView listTime;
    @BindView(R.id.house_num)
    TextView houseNum;
    @BindView(R.id.volu_rate)
    TextView voluRate;
    @BindView(R.id.wuye_fee)
    TextView wuyeFee;
    @BindView(R.id.wuye_comp)
    TextView wuyeComp;
    @BindView(R.id.addr)
    TextView addr;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sec_house_detail_more);
        // Must run after setContentView so the bound ids exist, and before
        // initStatusBarAndToolbar, which uses the bound toolbar field.
        ButterKnife.bind(this);
        initStatusBarAndToolbar();

        // Every extra is read as a String. create_time is parsed as a count of seconds and
        // multiplied by 1000 because Date takes milliseconds: "90" becomes 90000 ms. Unlike the
        // other extras it bypasses setTv, so it never shows the placeholder.
        Intent intent = getIntent();
        // 小区
        setTv(comm, intent.getStringExtra("estate_name"));
        setTv(secHouse, intent.getStringExtra("second_num"));
        // 停车
        setTv(park, intent.getStringExtra("chewei"));
        // 绿化率
        setTv(greenRate, intent.getStringExtra("lhl"));
        // 年代
        setTv(year, intent.getStringExtra("niandai"));
        // 电梯
        setTv(elevator, intent.getStringExtra("hadElevator"));
        // 住宅类别
        setTv(fangType, intent.getStringExtra("estate_type_name"));
        // 产权性质
        setTv(naturaProp, intent.getStringExtra("csxz"));
        // 产权年限
        setTv(naturaYear, intent.getStringExtra("chanquan"));
        // 挂牌日期
        listTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(intent.getStringExtra("create_time")) * 1000)));
        // 总户数
        setTv(houseNum, intent.getStringExtra("hushu"));
        // 容积率
        setTv(voluRate, intent.getStringExtra("rjl"));
        // 物业费用
        setTv(wuyeFee, intent.getStringExtra("wuyefee"));
        // 物业公司
        setTv(wuyeComp, intent.getStringExtra("wygs"));
        // 小区地址
        setTv(addr, intent.getStringExtra("address"));
    }

    /**
     * Shows content as given, or 暂无信息 when content is null or has length zero; a string of only
     * spaces is not empty and is shown as is.
     */
    private void setTv(TextView tv, String content) {
        if (TextUtils.isEmpty(content)) {
            tv.setText("暂无信息");
        } else {
            tv.setText(content);
        }
    }

    /**
     * ImmersionBar gives the status bar the toolbar background colour with dark icons, and
     * fitsSystemWindows keeps the content from drawing under it.
     */
    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true).fitsSystemWindows(true).init();
        toolbar.setTitle("更多详情");
        // Alpha 1 makes the toolbar fully opaque.
        toolbar.setAlpha(1);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon closes this screen and returns to the one below it in the
                // back stack.
                finish();
            }
        });
    }
}
