/*
 * Hub screen for key handling: it opens the key list, key management and key review screens,
 * starts a QR scan, routes each scan result by its content, and shows a pending-count badge. The
 * count comes from a GET through KeyListUtil and is fetched on creation. It is fetched again
 * whenever a screen opened by jumpActivity returns, because those screens are launched for a
 * result. Scan content is matched in order against a store-agent URL, a fixed download URL, key
 * JSON and arrival JSON. Key and arrival JSON also need a logged-in user with a suitable stored
 * role, and anything unmatched or failing goes to ScanResultActivity.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.Constant;
import com.elrivio.entity.KeyCodeEntity;
import com.elrivio.entity.MyPresenceEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.ScanUtil;
import com.elrivio.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class KeyScanActivity extends BaseActivity implements QrManager.OnScanResultCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_key_list)
    RelativeLayout layoutKeyList;
    @BindView(R.id.layout_key_man)
    RelativeLayout layoutKeyMan;
    @BindView(R.id.layout_key_review)
    RelativeLayout layoutKeyReview;
    @BindView(R.id.rtv_tip)
    MsgView msgView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_scan);
        ButterKnife.bind(this);
       ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true).fitsSystemWindows(true).init();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The review entry is made visible only when the stored user description, trimmed, equals
        // one fixed role name; otherwise the layout's own visibility stays.
        String currentDesc = PrefUtils.getString(this, "user_desc");
        if (currentDesc.trim().equals("店长")) {
            layoutKeyReview.setVisibility(View.VISIBLE);
        }

        refreshCounts();
    }

    /**
     * Request code 0 is the same for every target; onActivityResult ignores codes and just
     * refreshes the badge count.
     */
    private void jumpActivity(Class<?> aClass) {
        Intent intent = new Intent(this, aClass);
        startActivityForResult(intent,0);
    }

    @OnClick({R.id.layout_key_list, R.id.layout_key_man, R.id.layout_key_review,R.id.scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scan:
                // This activity is passed as the result callback, so a successful scan arrives in
                // onScanSuccess.
                ScanUtil.scan(this,this);
                break;
            case R.id.layout_key_list:
                jumpActivity(KeyListActivity.class);
                break;
            case R.id.layout_key_man:
                jumpActivity(KeyManageActivity.class);
                break;
            case R.id.layout_key_review:
                jumpActivity(KeyReviewActivity.class);
                break;
        }
    }

    @Override
    public void onScanSuccess(ScanResult scanResult) {
        String content = scanResult.getContent();
        LogUtil.e("tag",content);

        if (content.startsWith("http://") && content.contains(".m.agency.example/store/used/uid/")) {
            String uid = content.substring(content.lastIndexOf("/") + 1);
            try {
                Intent intent = new Intent(this, AgentDetailActivity.class);
                intent.putExtra("uid", Integer.valueOf(uid));
                startActivity(intent);
            } catch (Exception e) {
                showScanResult(content);
            }
        } else if (content.equals("http://www.agency.example/downloads")) {
            Uri uri = Uri.parse(content);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else {
            try {
                // Parse errors and any later exception in this block, including one from a missing
                // "type" value, land in the catch below and show the raw content.
                JSONObject jsonObject = JSONObject.parseObject(content);
                // Login state and role are read even when the content is neither kind of JSON;
                // they default to not logged in and role 0.
                boolean usrLogin = PrefUtils.getBoolean(this, "user_login", false);
                int roleId = PrefUtils.getInteger(this, "user_type", 0);
                // Key JSON is tested before arrival JSON, so content carrying all six keys is
                // treated as a key code.
                if (isKeyJson(jsonObject)) {
                    if (!usrLogin){
                        ToastUtil.showCenterLongToast(this, "请先登录后进行扫码");
                        return;
                    }
                    // Roles 1 through 10 inclusive pass; for example, the default 0 or a role of
                    // 11 is rejected with a toast.
                    if (!(roleId >= 1 && roleId <= 10)) {
                        ToastUtil.showCenterLongToast(this, "该二维码仅支持示例平台经纪人使用");
                        return;
                    }
                    KeyCodeEntity keyCodeEntity = JSON.parseObject(content, KeyCodeEntity.class);
                    // Return codes open the waiting-for-return screen and every other qr_type
                    // opens the waiting screen; both intents carry the parsed entity.
                    if (keyCodeEntity.getQr_type() == KeyCodeEntity.QR_TYPE_RETURN) {
                        Intent intent = new Intent(this, KeyWaitReturnActivity.class);
                        intent.putExtra("key_code", keyCodeEntity);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, KeyWaitActivity.class);
                        intent.putExtra("key_code", keyCodeEntity);
                        startActivity(intent);
                    }
                } else if (isElrivioJson(jsonObject)&&jsonObject.getString("type").equals("arrive")){
                    if (!usrLogin){
                        ToastUtil.showCenterLongToast(this, "请先登录后进行扫码");
                        return;
                    }
                    // Arrival codes need exactly the resident-commissioner role, unlike the range
                    // check used for key codes.
                    if (roleId!=Constant.ROLES_RESIDENT_COMMISSIONER) {
                        ToastUtil.showCenterLongToast(this, "该二维码仅支持示例平台驻场专员使用");
                        return;
                    }
                    MyPresenceEntity myPresenceEntity = JSON.parseObject(content, MyPresenceEntity.class);
                    Intent intent = new Intent(this, ResidentPresenceDetailActivity.class);
                    // Only the parsed id is forwarded, as report_id.
                    intent.putExtra("report_id",myPresenceEntity.getId());
                    startActivity(intent);
                }else {
                    showScanResult(content);
                }
            } catch (Exception e) {
                showScanResult(content);
            }
        }
    }

    private void showScanResult(String content) {
        Intent intent = new Intent(this, ScanResultActivity.class);
        intent.putExtra("content", content);
        startActivity(intent);
    }

    private boolean isElrivioJson(JSONObject jsonObject) {
        if (!hasKey(jsonObject, "type")) return false;
        if (!hasKey(jsonObject, "id")) return false;
        return true;
    }

    /**
     * All four fields must be present; their values are not checked.
     */
    private boolean isKeyJson(JSONObject jsonObject) {
        if (!hasKey(jsonObject, "com")) return false;
        if (!hasKey(jsonObject, "fang_num")) return false;
        if (!hasKey(jsonObject, "fang_type_des")) return false;
        if (!hasKey(jsonObject, "house_no")) return false;
        return true;
    }

    private boolean hasKey(JSONObject jsonObject, String key) {
        if (jsonObject.containsKey(key)) {
            return true;
        }
        return false;
    }

    /**
     * 获取数量
     */
    private void refreshCounts() {
        KeyListUtil.get(this, "/v1/keys/traded/audit", new MyStringCallBack());
    }

    /**
     * Runs after any child started with startActivityForResult finishes, whatever its result, so
     * the badge reflects changes made there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refreshCounts();
    }

    private class MyStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // Non-200 responses leave the badge as it was.
            if (baseRes.getCode() == 200) {
                JSONObject jsonObject = (JSONObject) baseRes.getData();
                // The count is unboxed to int, so the data object must carry a count value.
                int count = jsonObject.getInteger("count");
                // Zero hides the badge; a positive count, for example 3, is drawn on it by
                // UnreadMsgUtils.
                if (count == 0) {
                    msgView.setVisibility(View.GONE);
                } else {
                    UnreadMsgUtils.show(msgView, count);
                }
            }
        }
    }
}
