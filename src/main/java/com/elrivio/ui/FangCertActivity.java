package com.elrivio.ui;

import android.widget.TextView;

import com.elrivio.R;

/**
 * Listing-portal account certification, as far as the sync menu (PropSyncActivity) shows it: the
 * account is not certified yet. Nothing in the app tells more (no request, no extras).
 */
public class FangCertActivity extends UserCertWaitActivity {

    @Override
    protected void show() {
        ((TextView) findViewById(R.id.tv_title)).setText("房源帐号认证");
        setText(R.id.tv_state, "帐号未认证");
        setText(R.id.tv_info, "您的房源网帐号尚未认证，认证后可同步房源");
    }
}
