/*
 * Shows an editable list of customer entries, checks them, and returns them to the calling screen
 * as a serializable list under "list_cust" with result code 1. The list arrives in the starting
 * intent together with a house id ("props_id") and a list of rule codes ("code"), which the
 * adapter receives as integers. When the apply button is pressed, or the user chooses to keep the
 * edits on leaving, each entry is validated on the device and, if all pass, the whole list is
 * posted to the protection-check endpoint. Only a success business code from that call returns the
 * list; a conflict code marks the entries that match by mobile instead. The items list is shared
 * with the adapter, so changes to it need a notify or setNewData call to show.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.ProtectCustEntity;
import com.elrivio.entity.ReportAddCustEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.ProtectCustResData;
import com.elrivio.ui.adapter.ReportAddCustAdapter;
import com.elrivio.util.DialogUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.RecyclerViewScrollHelper;
import com.elrivio.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gets child-view clicks from the adapter's rows through onItemChildClick.
 */
public class ReportAddCustActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    /**
     * The same list object is passed to the adapter, so adding or removing here changes what the
     * adapter shows once it is notified.
     */
    private List<ReportAddCustEntity> items = new ArrayList<>();
    /**
     * Replaced in onCreate by the intent's string list, which may be null if the extra is missing;
     * initRecyclerView checks for that.
     */
    private ArrayList<String> reportCode = new ArrayList<>();
    private String propsId;
    private MaterialDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_add_cust);
        ButterKnife.bind(this);
        // Read before initRecyclerView runs, because that method turns these strings into the
        // integer rules the adapter gets.
        reportCode = getIntent().getStringArrayListExtra("code");
        propsId = getIntent().getStringExtra("props_id");

        initStatusBarAndToolbar();
        initRecyclerView();

        // The adapter already holds items at this point, so filling the list and then notifying
        // shows the entries passed in by the caller.
        items.addAll((List<ReportAddCustEntity>) getIntent().getSerializableExtra("list_cust"));
        adapter.notifyDataSetChanged();
        // With an empty incoming list, one blank entity is added so the form always starts with at
        // least one row to fill in.
        if (items.size() == 0) {
            ReportAddCustEntity entity = new ReportAddCustEntity();
            items.add(entity);
            adapter.setNewData(items);
        }
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_red)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();
        // The navigation button goes through returnData rather than finishing directly, the same
        // as the back key in onKeyDown.
        toolbar.setTitle("添加客户");
        toolbar.setAlpha(1);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
            }
        });
    }

    /**
     * Each rule code is parsed with Integer.valueOf; a non-numeric entry stops the loop and shows
     * a toast, so the adapter gets only the codes parsed before it, e.g. ["1","x","3"] gives [1].
     */
    private void initRecyclerView() {
        List<Integer> reportCodeList = new ArrayList<>();
        LogUtil.e("tag", "报备规则大小：" + reportCodeList.size());
        try {
            if (reportCode != null) {
                for (String s : reportCode) {
                    reportCodeList.add(Integer.valueOf(s));
                }
            }
        } catch (Exception e) {
            ToastUtil.showCenterShortToast(this, "报备规则出现错误");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReportAddCustAdapter(R.layout.item_cust_add, items, reportCodeList);
        // The footer holds the add button, and it stays below the item rows.
        adapter.addFooterView(getFooterView());
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Inflated with a null parent, so its layout params come from the adapter when it is added as
     * a footer.
     */
    private View getFooterView() {
        View view = getLayoutInflater().inflate(R.layout.layout_cust_add_footer, null);
        LinearLayout layoutAdd = view.findViewById(R.id.layout_add);
        layoutAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds a blank entity to the shared list, then redraws the whole list so the new
                // row shows.
                ReportAddCustEntity entity = new ReportAddCustEntity();
                items.add(entity);
                adapter.notifyDataSetChanged();
                // items.size() is one past the last entry, the position just after the new row, so
                // the list scrolls down toward the footer.
                RecyclerViewScrollHelper.scrollToPosition(recyclerView, items.size());
            }
        });
        return view;
    }

    @OnClick(R.id.btn_apply)
    public void onViewClicked() {
        checkProtect();
    }

    /**
     * Any child click that the adapter reports on a row removes that row's entry from the list.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        items.remove(position);
        // setNewData gets the same list object back, which refreshes the adapter after the
        // removal.
        adapter.setNewData(items);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and goes through the keep-or-discard dialog instead of the
        // default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Checks every entry rather than stopping at the first failure, so each row gets its own
     * message; the result is false if any one entry fails.
     */
    private boolean judgeComplete() {
        boolean judge = true;
        for (int i = 0; i < items.size(); i++) {
            ReportAddCustEntity entity = items.get(i);
            // Messages are joined with "、", e.g. an empty name plus a 10-digit mobile gives
            // "请填写客户姓名、11位手机号".
            StringBuilder error = new StringBuilder();
            String name = entity.getName();
            if (TextUtils.isEmpty(name)) {
                error.append("请填写客户姓名");
                judge = false;
            }
            // Only the length is checked, so any 11-character string passes; an empty value and a
            // wrong length add different messages.
            String mobile = entity.getMobile();
            if (TextUtils.isEmpty(mobile)) {
                if (error.length() == 0)
                    error.append("请填写客户手机号");
                else
                    error.append("、手机号");
                judge = false;
            } else if (mobile.length() != 11) {
                if (error.length() == 0)
                    error.append("请填写客户11位手机号");
                else
                    error.append("、11位手机号");
                judge = false;
            }
            // A sex value of 0 counts as not chosen.
            if (entity.getSex() == 0) {
                if (error.length() == 0)
                    error.append("请选择客户性别");
                else
                    error.append("、选择客户性别");
                judge = false;
            }
            // Stored even when empty, so a row that now passes loses the error left from an
            // earlier check.
            entity.setError(error.toString());
            items.set(i, entity);
        }
        adapter.notifyDataSetChanged();
        return judge;
    }

    /**
     * 返回数据
     */
    private void returnData() {
        // Keep either returns the list at once or runs the server check first; discard finishes
        // without setting a result.
        new MaterialDialog.Builder(this)
                .contentColorRes(R.color.black)
                .content("保留此次编辑？")
                .positiveText("保留")
                .positiveColorRes(R.color.main_color)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        // The list is returned without a server check when there is no house id or
                        // no entries to check.
                        if (TextUtils.isEmpty(propsId) || items.size() == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("list_cust", (Serializable) items);
                            setResult(1, intent);
                            finish();
                        } else
                            checkProtect();
                    }
                })
                .negativeText("不保留")
                .negativeColorRes(R.color.black)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // No result is set, so the caller gets no "list_cust" data back from this
                        // path.
                        finish();
                    }
                })
                .build()
                .show();
    }

    /**
     * Nothing is sent unless every entry passes judgeComplete; the failing rows show their
     * messages instead.
     */
    private void checkProtect() {
        if (judgeComplete()) {
            JSONObject json = new JSONObject();
            // The body is {"house_id", "client_arry": [{name, phone, sex, identity}, ...]}, one
            // object per entry, in list order.
            json.put("house_id", propsId);
            JSONArray array = new JSONArray();
            for (ReportAddCustEntity entity : items) {
                JSONObject object = new JSONObject();
                object.put("name", entity.getName());
                object.put("phone", entity.getMobile());
                object.put("sex", entity.getSex());
                object.put("identity", entity.getIdNum());
                array.add(object);
            }
            json.put("client_arry", array);
            LogUtil.e("tag", json.toJSONString());
            // The progress dialog cannot be cancelled, so the screen stays blocked until a
            // callback hides it.
            showDialog();
            // The request is posted 800 ms later on a Handler made on the main thread, after the
            // progress dialog is shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    OkGoUtil.post(this, "/v2/report/protectVerify", json.toJSONString())
                            .execute(new MyStringCallBack());
                }
            }, 800);
        }
    }

    /**
     * A new dialog is built on each call and stored in the dialog field, so hideDialog closes the
     * one most recently shown.
     */
    private void showDialog() {
        dialog = new MaterialDialog.Builder(this)
                .contentColorRes(R.color.black)
                .content("检测报备保护中，请稍后...")
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .progress(true, -1)
                .build();
        dialog.show();
    }

    private void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Both callbacks hide the progress dialog before they do anything else.
     */
    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            hideDialog();
            ToastUtil.showCenterLongToast(ReportAddCustActivity.this, "添加失败，请检查您的网络！");
        }

        @Override
        public void onSuccess(Response<String> response) {
            hideDialog();
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // Code 200 means the request itself succeeded; the business result is then read from
            // the data object.
            if (baseRes.getCode() == 200) {
                ProtectCustResData resData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), ProtectCustResData.class);
                // Biz code "1700" returns the list to the caller with result code 1, the same as
                // the path in returnData that skips the check.
                if (resData.getBiz_code().equals("1700")) {
                    Intent intent = new Intent();
                    intent.putExtra("list_cust", (Serializable) items);
                    setResult(1, intent);
                    finish();
                } else if (resData.getBiz_code().equals("1701")) {
                    // Attach the server's message to each customer whose mobile matches
                    for (ProtectCustEntity custEntity : resData.getRows()) {
                        // Every entry whose trimmed mobile equals the row's gets that message, so
                        // entries that share a number all show it.
                        for (int i = 0; i < items.size(); i++) {
                            ReportAddCustEntity entity = items.get(i);
                            if (entity.getMobile().trim().equals(custEntity.getMobile().trim())) {
                                entity.setError(custEntity.getMsg());
                                items.set(i, entity);
                            }
                        }
                    }
                    // For biz codes other than "1700" and "1701", nothing happens beyond hiding
                    // the dialog.
                    adapter.notifyDataSetChanged();
                }
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                // Other non-200 codes show the server's message; the not-logged-in code shows
                // nothing here.
                DialogUtil.show(ReportAddCustActivity.this, baseRes.getMessage(), null);
            }
        }
    }
}
