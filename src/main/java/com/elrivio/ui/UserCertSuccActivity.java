package com.elrivio.ui;

import android.content.Intent;

import com.elrivio.R;

/**
 * Certification approved (status 1652): the certified company (extras company, name = legal
 * person, mobile, code = credit code).
 */
public class UserCertSuccActivity extends UserCertWaitActivity {

    @Override
    protected void show() {
        Intent intent = getIntent();
        setText(R.id.tv_state, "认证已通过");
        setText(R.id.tv_info, "公司名称：" + intent.getStringExtra("company")
                + "\n法人：" + intent.getStringExtra("name")
                + "\n联系电话：" + intent.getStringExtra("mobile")
                + "\n统一社会信用代码：" + intent.getStringExtra("code"));
    }
}
