/*
 * Shows a fixed introduction to the app beneath a toolbar whose navigation button finishes the
 * activity, with the same status-bar styling as the about screen.
 */
package com.elrivio.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;

/**
 * 应用简介
 */
public class AboutUsActivity extends BaseActivity {

    private TextView tvCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .init();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Looked up directly with findViewById, as this activity does no view binding.
        tvCompany = findViewById(R.id.company);
        // The introduction is hard-coded and joined from four sentence fragments, so changing it
        // means editing this builder rather than a string resource.
        tvCompany.setText(new StringBuilder().append("安屋通APP由远帆集团旗下科技公司远帆智研自主研发打造，")
                .append("是远帆地产官方指定的房产交易服务平台，")
                .append("为购房者提供房源信息搜索、在线预约等各种功能，")
                .append("让您的房产交易更加便捷。")
                .toString());
    }


}
