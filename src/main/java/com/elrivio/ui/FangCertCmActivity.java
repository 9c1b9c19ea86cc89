package com.elrivio.ui;

import android.widget.TextView;

import com.elrivio.R;

/**
 * Listing-portal account certification once certified, the other target of the sync menu's
 * certification row (PropSyncActivity).
 */
public class FangCertCmActivity extends UserCertWaitActivity {

    @Override
    protected void show() {
        ((TextView) findViewById(R.id.tv_title)).setText("房源帐号认证");
        setText(R.id.tv_state, "帐号已认证");
        setText(R.id.tv_info, "您的房源网帐号已认证，可同步房源");
    }
}
