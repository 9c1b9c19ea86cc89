/*
 * Shows one key's borrowing record. It loads the record by id from the server, fills a header with
 * property, unit, key number and shop, and lists the log entries. When launched with a "json"
 * extra it also shows a menu leading to key return, key loan or a deal application. Return and
 * loan open QR-code screens for a result, while the deal application posts to the server after a
 * confirmation dialog. A result code of 1, from those screens or from a successful application, is
 * passed back to the caller. A Realm instance is held from onCreate to onDestroy to look up the
 * logged-in user.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.KeyCodeEntity;
import com.elrivio.entity.KeyRecordEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.KeyRecordResData;
import com.elrivio.realm.UserLoginRealm;
import com.elrivio.ui.adapter.BottomListAdapter;
import com.elrivio.ui.adapter.KeyRecordAdapter;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RealmHelper;
import com.elrivio.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyRecordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Record id, used as the path segment of the record request.
     */
    private int recordId;
    private int id;
    /**
     * Key status from the launching intent; status 7 removes the loan entry from the menu.
     */
    private int status;
    private String keyId;
    private Realm mRealm;
    /**
     * Set to 1 while a deal application is pending, and the menu then only shows a toast. It comes
     * from the intent and is set to 1 after a successful application.
     */
    private int substatus;
    private String comTitle;
    private int fangType;
    private String keyNum;
    private String fangTypeDes;

    /**
     * QR payload parsed from the "json" extra; the return and loan choices write qr_type and id
     * into it before passing it on. It stays null when the extra is missing, and the menu icon is
     * only made visible when the extra is present.
     */
    private JSONObject requestJson;

    @BindView(R.id.tv_prop)
    TextView tvProp;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_key_num)
    TextView tvKeyNum;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    private BaseQuickAdapter adapter;
    /**
     * Log entries shown by the adapter; each successful load appends to this list.
     */
    private List<KeyRecordEntity> items = new ArrayList<>();
    private View emptyView;
    /**
     * When true, the record request carries type=1.
     */
    private boolean booManage;
    private DialogPlus dialogPlus;
    /**
     * Shop name from the last successful load. It is passed to the return screen and shown in the
     * deal dialog, so it is null until data arrives.
     */
    private String shop;
    @BindView(R.id.img_menu)
    ImageView imgMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_record);
        ButterKnife.bind(this);
        // Closed in onDestroy; dealDialog queries the current user through it.
        mRealm = Realm.getDefaultInstance();
        Intent intent = getIntent();
        recordId = intent.getIntExtra("record_id", 0);
        booManage = intent.getBooleanExtra("manage", false);
        String json = intent.getStringExtra("json");
        // The menu and the key details below are set up only when a payload is present; otherwise
        // those fields keep their defaults of 0 or null.
        if (!TextUtils.isEmpty(json)) {
            imgMenu.setVisibility(View.VISIBLE);
            //创建带验证带钥匙二维码的json格式
            requestJson = JSON.parseObject(json);
            id = intent.getIntExtra("id", 0);
            status = intent.getIntExtra("status", 0);
            keyId = intent.getStringExtra("key_id");
            substatus = intent.getIntExtra("sub_status", 0);
            fangType = intent.getIntExtra("fang_type", 0);
            keyNum = intent.getStringExtra("key_num");
            comTitle = intent.getStringExtra("com");
            fangTypeDes = intent.getStringExtra("fang_type_des");
        }
        // initRecyclerView must run before refreshData, which sets the loading view on the adapter
        // that initRecyclerView creates.
        initStatusBarAndTool();
        initRecyclerView();
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }

    @OnClick({R.id.img_back, R.id.img_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_menu:
                createDialogPlus();
                break;
        }
    }

    private void createDialogPlus() {
        // A pending deal application blocks every menu action.
        if (substatus == 1) {
            ToastUtil.showCenterLongToast(this, "钥匙成交申请中，请耐心等待！");
            return;
        }
        List<String> strings = new ArrayList<>();
        strings.add("钥匙归还");
        // With status 7 the list has only two entries, so the deal application sits at position 1.
        if (status != 7) {
            strings.add("钥匙转借");
        }
        strings.add("成交申请");
        BottomListAdapter adapterDialog = new BottomListAdapter(this, strings);
        dialogPlus = DialogPlus
                .newDialog(this)
                .setContentHolder(new ListHolder())
                .setGravity(Gravity.CENTER)
                .setAdapter(adapterDialog)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // Every choice passes the key id; return and loan also pass the updated
                        // payload.
                        Intent intent = new Intent();
                        intent.putExtra("key_id", keyId);
                        switch (position) {
                            // Return uses the record's own id in both the payload and the extra,
                            // and adds the shop name.
                            case 0: //钥匙归还
                                //qr_type: 1 钥匙转借 2钥匙归还
                                requestJson.put("qr_type", KeyCodeEntity.QR_TYPE_RETURN);
                                requestJson.put("id", id);
                                intent.putExtra("json", requestJson.toJSONString());
                                intent.putExtra("id", id);
                                intent.putExtra("shop", shop);
                                intent.setClass(KeyRecordActivity.this, KeyQrCodeReturnActivity.class);
                                startActivityForResult(intent,0);
                                break;
                            case 1: //钥匙转借
                                // Position 1 means loan only when status is not 7. For example,
                                // with status 7 the list is [return, deal], so position 1 opens
                                // the deal dialog.
                                if (status != 7) {
                                    //qr_type: 1 钥匙转借 2钥匙归还
                                    requestJson.put("qr_type", KeyCodeEntity.QR_TYPE_LOAN);
                                    // A loan carries id -1 in place of the record id.
                                    requestJson.put("id", -1);
                                    intent.putExtra("json", requestJson.toJSONString());
                                    intent.putExtra("id", -1);
                                    intent.setClass(KeyRecordActivity.this, KeyQrCodeLendActivity.class);
                                    startActivityForResult(intent,0);
                                } else {
                                    dealDialog();
                                }
                                break;
                            case 2: //成交申请
                                dealDialog();
                                break;
                        }
                        // The menu is dismissed after any choice, including the ones that open
                        // another screen or dialog.
                        dialogPlus.dismiss();
                    }
                })
                .create();
        dialogPlus.show();
    }

    /**
     * Builds a confirmation dialog summarising the deal: community title, rent or sale tag, key
     * number, the current user's name and phone, and the shop. Only the confirm button sends the
     * application.
     */
    private void dealDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_deal,
                (ViewGroup) getWindow().getDecorView(), false);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvTitle = view.findViewById(R.id.tv_title);

        TextView tvSaleType = view.findViewById(R.id.tv_sale_type);
        TextView tvKey = view.findViewById(R.id.tv_key);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvPhone = view.findViewById(R.id.tv_phone);
        TextView tvShop = view.findViewById(R.id.tv_shop);
        tvTitle.setText(comTitle);
        tvSaleType.setText(fangTypeDes);
        // fangType 1 gets the rent styling; every other value gets the sale styling.
        if (fangType == 1) {
            tvSaleType.setTextColor(ContextCompat.getColor(this, R.color.radio_btn));
            tvSaleType.setBackgroundResource(R.drawable.on_rent);
        } else {
            tvSaleType.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            tvSaleType.setBackgroundResource(R.drawable.on_sale);
        }
        tvKey.setText("钥匙编号：" + keyNum);
        // The user is found by matching the "user_name" preference against the mobile field. If no
        // user is found, name and phone keep their layout text.
        UserLoginRealm bean = (UserLoginRealm) RealmHelper.queryByMobile(mRealm,
                UserLoginRealm.class, PrefUtils.getString(this, "user_name"));
        if (bean != null) {
            tvName.setText(bean.getNickname());
            tvPhone.setText(bean.getMobile());
        }
        tvShop.setText(shop);

        // Neither outside taps nor the back key close it; only the two buttons do.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false).cancelable(false)
                .title("成交申请")
                .customView(view, false)
                .build();
        dialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //成交申请
                dealApply();
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts the record id to /v1/keys/traded and shows a blocking progress dialog while the
     * request runs.
     */
    private void dealApply() {
        JSONObject object = new JSONObject();
        object.put("id",id);
        OkGoUtil.post(this, "/v1/keys/traded", object.toJSONString()).execute(new StringCallback() {
            // Each callback owns its own progress dialog, so hideDialog only dismisses the one
            // this request showed.
            private MaterialDialog dialog;

            private void showDialog() {
                dialog =
                        new MaterialDialog.Builder(KeyRecordActivity.this)
                                .contentColorRes(R.color.black)
                                .content("成交申请中，请稍后...")
                                .canceledOnTouchOutside(false).cancelable(false)
                                .progress(true,-1)
                                .build();
                dialog.show();
            }

            private void hideDialog() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideDialog();
                ToastUtil.showCenterLongToast(KeyRecordActivity.this, "申请失败，请检查您的网络！");
            }

            @Override
            public void onSuccess(Response<String> response) {
                hideDialog();
                LogUtil.j(response.body());
                BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
                // On code 200 the caller gets result 1 and later menu taps are blocked; any other
                // code only shows the server message.
                if (res.getCode() == 200) {//申请成功
                    LogUtil.e("tag", "成交已申请");
                    setResult(1);

                    substatus = 1;
                    ToastUtil.showCenterLongToast(KeyRecordActivity.this, res.getMessage());
                } else {
                    ToastUtil.showCenterLongToast(KeyRecordActivity.this, res.getMessage());
                }
            }
        });
    }

    /**
     * Sets up the list with a retry empty view; clicking that view calls onClick, which reloads.
     */
    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new KeyRecordAdapter(R.layout.item_key_record, items);
        recyclerView.setAdapter(adapter);
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, this);
    }

    /**
     * Shows a loading placeholder, then requests the record. For example, recordId 42 gives
     * /v1/keys/42, and in manage mode the query also carries type=1.
     */
    private void refreshData() {
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        if (booManage) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", 1);
            KeyListUtil.get(this, "/v1/keys/record_id".replace("record_id",
                    String.valueOf(recordId)), map, new MyStringCallBack());
        } else {
            KeyListUtil.get(this, "/v1/keys/record_id".replace("record_id",
                    String.valueOf(recordId)), new MyStringCallBack());
        }
    }

    /**
     * On a network error the retry view is shown only when nothing is listed yet, so an already
     * filled list stays visible.
     */
    private class MyStringCallBack extends StringCallback {

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            if (items.size() == 0) {
                adapter.setEmptyView(emptyView);
            }
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                // The data field is serialised back to text and parsed again as KeyRecordResData.
                KeyRecordResData data =
                        JSON.parseObject(((JSONObject) res.getData()).toJSONString(),
                                KeyRecordResData.class);
                if (data != null) {
                    tvProp.setText(data.getCom());
                    tvUnit.setText(data.getHouse_no());
                    tvKeyNum.setText(data.getKey_num());
                    shop = data.getShop();
                    tvShop.setText(shop);
                    // Logs are appended to the existing list, which is then handed back to the
                    // adapter.
                    items.addAll(data.getLogs());
                    adapter.setNewData(items);
                }
            } else if (res.getCode() == BaseRes.CODE_UNLOGIN) {
            } else {
                ToastUtil.showCenterShortToast(KeyRecordActivity.this, res.getMessage());
                // If entries are already listed they stay; if none are listed, the retry view
                // replaces the loading placeholder.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }

    private void initStatusBarAndTool() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)   //状态栏颜色
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Only the empty view registers this activity as its click listener, so a click here is a
     * retry.
     */
    @Override
    public void onClick(View v) {
        refreshData();
    }

    /**
     * Result 1 from the return or loan screen closes this screen and forwards 1 to its own caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==1){
            setResult(1);
            finish();
        }
    }
}
