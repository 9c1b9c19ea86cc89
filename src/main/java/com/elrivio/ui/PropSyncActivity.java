/*
 * Shows a screen of four tappable rows and routes taps to other screens. onCreate finds the rows
 * and registers this activity as their shared click listener, and onClick dispatches on the tapped
 * view's id. The first row opens one of two certificate screens, chosen by booFangCert.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.elrivio.R;

public class PropSyncActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout layoutFangAccCert, layoutFangPropSync;
    private RelativeLayout layoutXmsAcc, layoutXmsFang;

    /**
     * Chooses where the first row leads: true opens FangCertActivity and false opens
     * FangCertCmActivity; it starts as true.
     */
    private boolean booFangCert = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prop_sync);
        layoutFangAccCert = (RelativeLayout) findViewById(R.id.layout_fang_acc_cert);
        layoutFangPropSync = (RelativeLayout) findViewById(R.id.layout_fang_prop_sync);
        layoutXmsAcc = (RelativeLayout) findViewById(R.id.layout_xms_acc);
        layoutXmsFang = (RelativeLayout) findViewById(R.id.layout_xms_fang);

        // All four rows share this one listener, so onClick must tell them apart by view id.
        layoutFangAccCert.setOnClickListener(this);
        layoutFangPropSync.setOnClickListener(this);
        layoutXmsAcc.setOnClickListener(this);
        layoutXmsFang.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_fang_acc_cert:
                if (booFangCert) {
                    jumpActivity(FangCertActivity.class);
                } else {
                    jumpActivity(FangCertCmActivity.class);
                }
                break;
        }
    }

    private void jumpActivity(Class object) {
        startActivity(new Intent(this, object));
    }
}
