/*
 * Only inflates activity_community_sell_detail on top of BaseActivity; no views are bound and no
 * data is loaded.
 */
package com.elrivio.ui;

import android.os.Bundle;

import com.elrivio.R;

/**
 * 小区二手房房源详情
 */
public class CommunitySellDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_sell_detail);
    }
}
