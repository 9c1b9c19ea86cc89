/*
 * Shows a read-only page of property details. Every value comes from a string extra on the
 * launching Intent and fills one TextView, and the toolbar's back arrow closes the page. Views
 * must be bound after setContentView and before the toolbar setup and the setText calls. Only
 * create_time is converted: it is read as seconds, turned into milliseconds and formatted by
 * TimeFormatUtil; every other extra is shown as it arrives.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.util.TimeFormatUtil;

import java.util.Date;

public class ShopSellDetailMoreActivity extends BaseActivity {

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
        setContentView(R.layout.activity_shop_sell_detail_more);
        // bind needs the inflated layout to find its IDs. Every later step in onCreate uses the
        // bound fields.
        ButterKnife.bind(this);
        initStatusBarAndToolbar();

        Intent intent = getIntent();
        // 即小区名称
        comm.setText(intent.getStringExtra("estate_name"));
        // A missing extra makes getStringExtra return null, which TextView shows as empty text, so
        // absent keys leave blank rows.
        secHouse.setText(intent.getStringExtra("second_num"));
        park.setText(intent.getStringExtra("chewei"));
        greenRate.setText(intent.getStringExtra("lhl"));
        year.setText(intent.getStringExtra("niandai"));
        elevator.setText(intent.getStringExtra("hadElevator"));
        fangType.setText(intent.getStringExtra("estate_type_name"));
        naturaProp.setText(intent.getStringExtra("csxz"));
        naturaYear.setText(intent.getStringExtra("chanquan"));
        // The extra holds seconds as a decimal string; for example "1000" becomes 1000000 ms
        // before formatting. A missing or non-numeric value makes Long.valueOf throw
        // NumberFormatException out of onCreate.
        listTime.setText(TimeFormatUtil.getDate(new Date(Long.valueOf(intent.getStringExtra("create_time")) * 1000)));
        houseNum.setText(intent.getStringExtra("hushu"));
        voluRate.setText(intent.getStringExtra("rjl"));
        wuyeFee.setText(intent.getStringExtra("wuyefee"));
        wuyeComp.setText(intent.getStringExtra("wygs"));
        addr.setText(intent.getStringExtra("address"));//楼盘地址
    }

    /**
     * Colors the status bar and gives it dark icons. fitsSystemWindows keeps the content below the
     * bar, and the toolbar is kept fully opaque with alpha 1.
     */
    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        toolbar.setTitle("更多详情");
        toolbar.setAlpha(1f);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow only finishes the activity; no result is set.
                finish();
            }
        });
    }
}
