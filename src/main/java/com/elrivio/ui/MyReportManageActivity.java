/*
 * A hub screen whose four rows each open one report list. onCreate gives every row, and the back
 * layout, the same click listener. onClick branches on the view id, so adding a row needs both a
 * listener here and a case there. Opened lists sit above this screen.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;

/**
 * The report hub of agents and managers, opened from the new-house list: my reports, arrivals,
 * viewings and deals, as ResidentReportManageActivity is for the resident staff.
 */
public class MyReportManageActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_report_manage);
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
        findViewById(R.id.layout_back).setOnClickListener(this);
        findViewById(R.id.layout_report).setOnClickListener(this);
        findViewById(R.id.layout_presence).setOnClickListener(this);
        findViewById(R.id.layout_watch).setOnClickListener(this);
        findViewById(R.id.layout_deal).setOnClickListener(this);
    }

    /**
     * Only the back layout finishes. Every other row starts its activity and leaves this screen on
     * the back stack.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_report:
                startActivity(new Intent(this, MyReportActivity.class));
                break;
            case R.id.layout_presence:
                startActivity(new Intent(this, MyPresenceActivity.class));
                break;
            case R.id.layout_watch:
                startActivity(new Intent(this, MyWatchActivity.class));
                break;
            case R.id.layout_deal:
                startActivity(new Intent(this, MyDealActivity.class));
                break;
        }
    }
}
