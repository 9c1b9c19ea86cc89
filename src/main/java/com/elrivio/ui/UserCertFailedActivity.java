/*
 * Reuses the certification state screen with refusal texts and reveals its action button, which
 * closes the screen with result 1 instead of opening the form itself.
 */
package com.elrivio.ui;

import android.view.View;

import com.elrivio.R;

/**
 * Certification refused (status 1653). "重新认证" returns result 1, on which the caller opens
 * UserCertActivity.
 */
public class UserCertFailedActivity extends UserCertWaitActivity {

    @Override
    protected void show() {
        setText(R.id.tv_state, "认证审核失败");
        setText(R.id.tv_info, "您提交的认证信息未通过审核，请重新提交");
        View btn = findViewById(R.id.btn_action);
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(1);
                finish();
            }
        });
    }
}
