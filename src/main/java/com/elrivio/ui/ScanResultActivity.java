/*
 * Displays the string passed in the "content" extra, unchanged, in a single text view, with a back
 * control that only closes the screen; nothing is parsed or sent.
 */
package com.elrivio.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;

/**
 * Shows the text of a scanned code that the app does not recognise (extra "content").
 */
public class ScanResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("content"));
        // No result is set, so a caller waiting for one gets RESULT_CANCELED.
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
