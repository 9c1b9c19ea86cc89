/*
 * Shows a QR code that encodes the agent's store page address, built from the uid kept in
 * preferences.
 */
package com.elrivio.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bertsir.zbar.utils.QRUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.util.PrefUtils;

/**
 * The agent's listings QR code: the address of the agent's store page, which the home scanner
 * opens as this agent's detail screen (uid = the stored lend_uid).
 */
public class FangCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_chart);
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
        ((TextView) findViewById(R.id.tv_title)).setText("房源二维码");
        ((TextView) findViewById(R.id.tv_tip)).setText("扫一扫，查看我的房源");
        // The reused layout's upload button has no role on this screen, so it is hidden.
        findViewById(R.id.btn_upload).setVisibility(View.GONE);
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // If lend_uid was never stored, the default 0 is used and the code still encodes an
        // address ending in 0.
        int uid = PrefUtils.getInteger(this, "lend_uid", 0);
        // The address is rendered below as a 500 by 500 pixel bitmap, generated on the main thread
        // during onCreate.
        String content = "http://www.m.house.example/store/used/uid/" + uid;
        ((ImageView) findViewById(R.id.img_qr)).setImageBitmap(
                QRUtils.getInstance().createQRCode(content, 500, 500));
    }
}
