/*
 * Only inflates activity_community_rent on top of BaseActivity; no views are bound and no data is
 * loaded.
 */
package com.elrivio.ui;

import android.os.Bundle;

import com.elrivio.R;

/**
 * 小区租房
 */
public class CommunityRentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_rent);
    }
}
