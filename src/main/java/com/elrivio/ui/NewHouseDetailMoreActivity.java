/*
 * Shows the extra attributes of a new-home listing that NewHouseDetailActivity passes as string
 * extras: decoration, areas, ratios, fees, parking, unit count, developer and address. Each extra
 * is written straight into its TextView without formatting, and a missing extra leaves the view
 * empty. The toolbar only provides a back action that finishes the screen.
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

public class NewHouseDetailMoreActivity extends BaseActivity {

    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.floor_area)
    TextView floorArea;
    @BindView(R.id.build_area)
    TextView buildArea;
    @BindView(R.id.volu_rate)
    TextView voluRate;
    @BindView(R.id.green_rate)
    TextView greenRate;
    @BindView(R.id.fee)
    TextView fee;
    @BindView(R.id.park)
    TextView park;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.dev)
    TextView dev;
    @BindView(R.id.addr)
    TextView addr;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_detail_more);
        ButterKnife.bind(this);
        // The status bar and toolbar are set up before the fields are filled; the two steps do not
        // depend on each other.
        initStatusBarAndToolbar();
        Intent intent = getIntent();
        type.setText(intent.getStringExtra("zxqk"));
        floorArea.setText(intent.getStringExtra("hxmj"));
        buildArea.setText(intent.getStringExtra("jzmj"));
        // The plot ratio arrives already converted to text by the detail screen.
        voluRate.setText(intent.getStringExtra("rjl"));
        greenRate.setText(intent.getStringExtra("lhl"));
        fee.setText(intent.getStringExtra("wuyefee"));
        park.setText(intent.getStringExtra("chewei"));
        num.setText(intent.getStringExtra("hushu"));
        dev.setText(intent.getStringExtra("kfs"));
        addr.setText(intent.getStringExtra("address"));
    }

    private void initStatusBarAndToolbar() {
        // Tints the status bar with the toolbar colour and uses fitsSystemWindows, so content
        // starts below the status bar. The toolbar is forced fully opaque because this screen has
        // no scroll fade.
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
                NewHouseDetailMoreActivity.this.finish();
            }
        });
    }

}
