/*
 * Shows account settings: a role picker, links to the profile, password, question and about
 * screens, and logout. onCreate opens a Realm instance, shows the stored user's position text, and
 * reveals the role row when the saved user_type is above zero. onDestroy closes that Realm
 * instance. Tapping the role row fetches roles from /v2/role and lists them in a DialogPlus
 * picker. The picked entry is sent to /v2/role/{id}, and on success the label, the user_type
 * preference and the Realm record are updated together. Logout can come from the dialog or from a
 * child screen returning 0x0001; either way it clears the login flag and token, finishes, and
 * broadcasts the back-to-index action.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.RolesEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.realm.UserLoginRealm;
import com.elrivio.ui.adapter.BottomListAdapter;
import com.elrivio.util.DialogUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RealmHelper;
import com.elrivio.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.layout_role)
    RelativeLayout layoutRole;
    private DialogPlus dialogPlus;
    /**
     * Opened in onCreate and closed in onDestroy; the role-update callback writes through it, so
     * it is only usable between those two calls.
     */
    private Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mRealm = Realm.getDefaultInstance();
        // The record is looked up by the user_name preference, so the label shows the position
        // text of whoever is stored as the logged-in user.
        UserLoginRealm userLoginRealm = (UserLoginRealm) RealmHelper.queryByMobile(mRealm, UserLoginRealm.class, PrefUtils.getString(this, "user_name"));
        tvRole.setText(userLoginRealm.getPosition_describe());
        // user_type holds the role id last applied through setRoles. At 0, the default,
        // setVisibility is not called and the row keeps the visibility its layout gives it.
        if (PrefUtils.getInteger(this, "user_type", 0) > 0) {
            layoutRole.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with Realm.getDefaultInstance in onCreate; each opened instance must be closed
        // once.
        mRealm.close();
    }

    private void jumpActivityForResult(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // Both callers use request code 0; onActivityResult ignores the request code and reacts to
        // the result code alone.
        startActivityForResult(intent, 0);
    }

    private void jumpActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child started with jumpActivityForResult that returns 0x0001 triggers the same logout
        // steps as the dialog's positive button; any other result code is ignored.
        if (resultCode == 0x0001) {//退出登录
            PrefUtils.setBoolean(this, "user_login", false);
            PrefUtils.setString(this, "token", "YOUR_DEFAULT_TOKEN");
            finish();
            Intent intent = new Intent("com.elrivio.ACTION_BACK_TO_INDEX");
            // The broadcast is an implicit intent carrying only the action string, with no extras.
            sendBroadcast(intent);
        }
    }

    /**
     * One handler serves all six rows. ModifyPass and Question are started for a result so they
     * can report logout back here, while Info and About are plain starts.
     */
    @OnClick({R.id.layout_basic, R.id.layout_change, R.id.layout_question, R.id.layout_about, R.id.layout_logout, R.id.layout_role})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_role:
                queryRoles();
                break;
            case R.id.layout_basic:
                jumpActivity(InfoActivity.class);
                break;
            case R.id.layout_change:
                jumpActivityForResult(ModifyPassActivity.class);
                break;
            case R.id.layout_question:
                jumpActivityForResult(QuestionActivity.class);
                break;
            case R.id.layout_about:
                jumpActivity(AboutActivity.class);
                break;
            case R.id.layout_logout:
                // Nothing changes unless the positive button is pressed; the negative button has
                // no callback of its own.
                new MaterialDialog.Builder(this)
                        .contentColorRes(R.color.black)
                        .content("退出后不会删除任何历史数据，下次登录依然可以使用本账号")
                        .positiveColorRes(R.color.red)
                        .positiveText("退出")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                LogUtil.e("tag", "更新登录状态");
                                PrefUtils.setBoolean(SettingActivity.this, "user_login", false);
                                PrefUtils.setString(SettingActivity.this, "token", "YOUR_DEFAULT_TOKEN");
                                finish();
                                Intent intent = new Intent("com.elrivio.ACTION_BACK_TO_INDEX");
                                sendBroadcast(intent);
                            }
                        })
                        .negativeColorRes(R.color.main_color)
                        .negativeText("取消")
                        .show();
                break;

        }
    }

    /**
     * All response handling, including building and showing the picker, happens in
     * RolesStringCallBack.
     */
    private void queryRoles() {
        OkGoUtil.get(this, "/v2/role")
                .execute(new RolesStringCallBack());
    }

    /**
     * id is both the path segment and, through Integer.valueOf, the value later stored as
     * user_type. It must be decimal digits, or Integer.valueOf throws before execute is called.
     * Example: id "3" gives /v2/role/3 and position 3.
     */
    private void setRoles(String id, String role) {
        OkGoUtil.get(this, "/v2/role/id".replace("id", id))
                .execute(new SetRolesStringCallBack(Integer.valueOf(id), role));
    }

    /**
     * Carries the chosen role id and its display text so the success branch can apply both without
     * reading the picker lists again.
     */
    private class SetRolesStringCallBack extends StringCallback {
        private int position;
        private String role;

        public SetRolesStringCallBack(int position, String role) {
            this.position = position;
            this.role = role;
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(SettingActivity.this, "设置失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            // Only code 200 changes state. The label, the user_type preference and the Realm
            // record are all updated, so onCreate shows the same role next time.
            if (res.getCode() == 200) {
                tvRole.setText(role);
                PrefUtils.setInteger(SettingActivity.this, "user_type", position);
                RealmHelper.updatePositionRole(mRealm, PrefUtils.getString(SettingActivity.this, "user_name"), position, role);
                ToastUtil.showCenterShortToast(SettingActivity.this, "角色切换成功");
            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                DialogUtil.show(SettingActivity.this, res.getMessage(), null);
            }
        }
    }

    /**
     * Accepts data as either a single object or an array and builds two parallel lists, where
     * index i of titles and of positions describes the same role.
     */
    private class RolesStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(SettingActivity.this, "查询失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            final List<String> titles = new ArrayList<>();
            final List<String> positions = new ArrayList<>();
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                Object resData = res.getData();
                // fastjson's JSONObject implements Map and its JSONArray implements List, so these
                // checks decide which cast applies; a single object yields exactly one entry.
                if (resData instanceof Map) {
                    String json = ((JSONObject) resData).toJSONString();
                    RolesEntity data = JSON.parseObject(json, RolesEntity.class);
                    titles.add(data.getPosition_txt());
                    positions.add(data.getPosition());
                } else if (resData instanceof Collection) {
                    String json = ((JSONArray) resData).toJSONString();
                    List<RolesEntity> data = JSON.parseArray(json, RolesEntity.class);
                    for (RolesEntity entity : data) {
                        titles.add(entity.getPosition_txt());
                        positions.add(entity.getPosition());
                    }
                } else {
                    // Reached when data is neither an object nor an array, null included; both
                    // lists stay empty, so the picker is skipped below.
                    ToastUtil.showCenterShortToast(SettingActivity.this, "未查询到所属角色");
                }
            } else if (res.getCode() == BaseRes.CODE_UNLOGIN) {
            } else {
                // Error paths also leave titles empty, so only the dialog or toast appears.
                DialogUtil.show(SettingActivity.this, res.getMessage(), null);
            }

            // The picker is built and shown only when at least one role was found.
            if (titles.isEmpty()) {
                return;
            }
            BottomListAdapter adapter = new BottomListAdapter(SettingActivity.this, titles);
            dialogPlus = DialogPlus.newDialog(SettingActivity.this)
                    .setContentHolder(new ListHolder())
                    .setGravity(Gravity.CENTER)
                    .setAdapter(adapter)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                            // position indexes the parallel lists built above, so the clicked
                            // title and its role id stay matched.
                            setRoles(positions.get(position), titles.get(position));
                            // Sets this screen's result code to 0x0001 at once, before setRoles'
                            // response arrives. This is the same value that onActivityResult here
                            // treats as logout when a child returns it.
                            setResult(0x0001);
                            // dialogPlus is assigned before show, so the field is already set when
                            // an item is clicked.
                            dialogPlus.dismiss();
                        }
                    })
                    .create();
            dialogPlus.show();
        }
    }
}
