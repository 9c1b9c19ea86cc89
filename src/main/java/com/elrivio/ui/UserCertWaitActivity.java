/*
 * Shows a certification state as two texts on a shared layout. onCreate sets the layout and the
 * back control, then calls show(), which subclasses override to put in their own texts and
 * controls. Because show() runs last in onCreate, overrides can look up any view in the layout.
 */
package com.elrivio.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;

/**
 * Certification submitted and waiting for review (status 1651). The failed and approved states
 * share this screen's layout.
 */
public class UserCertWaitActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_cert_state);
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        show();
    }

    protected void show() {
        setText(R.id.tv_state, "认证信息待审核");
        setText(R.id.tv_info, "您的认证信息已提交，请耐心等待审核");
    }

    protected void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
