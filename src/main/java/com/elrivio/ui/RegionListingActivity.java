/*
 * Inflates activity_region_listing as the screen's content after BaseActivity's setup, with no
 * further logic.
 */
package com.elrivio.ui;

import android.os.Bundle;

import com.elrivio.R;

public class RegionListingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_listing);
    }
}
