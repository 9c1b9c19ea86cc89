/*
 * Shows one key's details passed in as Intent string extras. When a non-empty "json" extra
 * arrives, it also reveals a QR-code image. Tapping that image opens KeyQrCodeLendActivity with
 * the json, key id and numeric id. If that screen returns result code 1, this activity passes the
 * same code to its own caller and closes. ButterKnife binds the annotated fields only after
 * setContentView, and they are used right after.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;

public class KeyDetailActivity extends BaseActivity {

    @BindView(R.id.tv_prop)
    TextView tvProp;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_fang_num)
    TextView tvFangNum;
    @BindView(R.id.tv_key_num)
    TextView tvKeyNum;
    @BindView(R.id.img_qr_code)
    ImageView imgQrCode;

    /**
     * json, id and keyId are set only when json is non-empty; otherwise id stays 0 and keyId and
     * json stay null.
     */
    private String json;
    private int id;
    private String keyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_detail);
        // Must follow setContentView, because the bound views are looked up in the content just
        // set.
        ButterKnife.bind(this);

        initStatusBarAndToolbar();
        Intent intent = getIntent();
        // Any extra that was not passed comes back as null.
        String com = intent.getStringExtra("com");
        String shop = intent.getStringExtra("shop");
        String fang_num = intent.getStringExtra("fang_num");
        String key_num = intent.getStringExtra("key_num");
        String house_no = intent.getStringExtra("house_no");

        // Mapping is by extra key: tvProp shows "com" and tvUnit shows "house_no".
        tvProp.setText(com);
        tvUnit.setText(house_no);
        tvShop.setText(shop);
        tvFangNum.setText(fang_num);
        tvKeyNum.setText(key_num);

        json = intent.getStringExtra("json");
        // The QR-code lending entry is only offered when key data was passed in
        if (!TextUtils.isEmpty(json)) {
            // A missing "id" extra gives 0.
            id = intent.getIntExtra("id", 0);
            keyId = intent.getStringExtra("key_id");
            imgQrCode.setVisibility(View.VISIBLE);
        }
    }


    private void initStatusBarAndToolbar() {
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @OnClick(R.id.img_qr_code)
    public void onViewClicked() {
        Intent intent = new Intent(KeyDetailActivity.this, KeyQrCodeLendActivity.class);
        intent.putExtra("json", json);
        intent.putExtra("key_id", keyId);
        intent.putExtra("id", id);
        // Request code 0 is not checked in onActivityResult, so only the result code decides what
        // happens.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is an app-defined value, not RESULT_OK (-1). For example, if the lend
        // screen finishes with 1, this screen also returns 1 and finishes; a cancel (0) leaves it
        // open.
        if (resultCode == 1) {
            setResult(1);
            finish();
        }
    }
}
