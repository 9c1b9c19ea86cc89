/*
 * Lets the user search a paged property list, toggle properties into a selection shown as
 * removable chips, and return that selection with the customer list to the caller. When both lists
 * are non-empty, report protection is verified on the server first. Search text, the keyboard
 * search key and pull-up loading all go through refreshData, whose responses land in
 * MyStringCallBack. requestGeneration is bumped on every new search so that late responses from an
 * older search are dropped. checkProtect posts the selection, and CheckStringCallBack either
 * finishes with result code 1 or opens the customer screen, whose edited list comes back through
 * onActivityResult.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.MyApplication;
import com.elrivio.R;
import com.elrivio.entity.Constant;
import com.elrivio.entity.ProtectCustEntity;
import com.elrivio.entity.ReportAddCustEntity;
import com.elrivio.entity.ReportAddPropEntity;
import com.elrivio.entity.ReportSelectPropEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.ProtectCustResData;
import com.elrivio.net.response.ReportPropResData;
import com.elrivio.ui.adapter.ReportAddPropAdapter;
import com.elrivio.util.DialogUtil;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.KeyboardUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RecyclerViewScrollHelper;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ClearEditText;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择楼盘页面
 */
public class ReportAddPropActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, OnLoadMoreListener, View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_mark)
    FlexboxLayout layoutMark;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)//搜索
            ClearEditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter adapter;
    private View emptyView, noMoreDataView;
    /**
     * Next page number to request; reset to 1 for each new search and advanced only after a
     * successful page.
     */
    private int page = 1;
    private List<ReportAddPropEntity> items = new ArrayList<>();//楼盘列表
    /**
     * Kept in step with the chips in layoutMark, so entry i has chip i; delMark relies on this to
     * remove the right view.
     */
    private List<ReportSelectPropEntity> selectItems = new ArrayList<>();//选择的楼盘
    /**
     * Replaced from the launching intent in onCreate and again from the customer screen's result
     * in onActivityResult.
     */
    private List<ReportAddCustEntity> custEntities = new ArrayList<>();//客户列表
    private MaterialDialog dialog;
    private String keyWord;
    /**
     * Bumped by each new search; MyStringCallBack captures it when created, so responses of
     * superseded searches are ignored.
     */
    private int requestGeneration;//当前搜索序号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_add_prop);
        ButterKnife.bind(this);
        initStatusBarAndToolbar();
        initRecyclerView();
        // Runs the first search before the text listener is attached, so that request carries
        // generation 1.
        initData();
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);

        Intent data = getIntent();
        // Restores earlier selections as chips in the same order as selectItems, which keeps chip
        // indexes matching list indexes.
        List<ReportSelectPropEntity> item = (List<ReportSelectPropEntity>) data.getSerializableExtra("list_prop");
        if (item != null) {
            selectItems.addAll(item);
            for (ReportSelectPropEntity propEntity : selectItems) {
                addMark(propEntity);
            }
        }

        custEntities = (List<ReportAddCustEntity>) data.getSerializableExtra("list_cust");
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_red)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();
        toolbar.setTitle("添加楼盘");
        toolbar.setAlpha(1.0f);//透明度

        // The toolbar back arrow goes through returnData, the same as the hardware back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
            }
        });
    }

    //初始化recyclerView
    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(this, recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new ReportAddPropAdapter(R.layout.item_report_prop, items);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, this);
    }

    //初始化
    private void initData() {
        // Starts a fresh search: clears rows, resets to page 1 and bumps the generation so
        // responses still in flight for the old keyword are discarded.
        KeyboardUtil.hideKeyboard(etSearch);

        items.clear();
        adapter.setNewData(items);
        page = 1;
        requestGeneration++;
        refreshData();
    }

    //刷新页面
    private void refreshData() {
        // keyWord stays null until the first text change, so it is normalised before going into
        // the query.
        if (keyWord == null) {
            keyWord = "";
        }
        Map<String, Object> query = new HashMap<>();
        query.put("page_no", page);
        // Pages hold 20 rows; page_no comes from page, and city_id comes from preferences, falling
        // back to Constant.CITY_ID.
        query.put("page_num", 20);
        query.put("keyword", keyWord);
        query.put("city_id", PrefUtils.getInteger(MyApplication.getContext(), "city_id", Constant.CITY_ID));
        // Each call creates a new MyStringCallBack, which snapshots requestGeneration at that
        // moment.
        KeyListUtil.get(this, "/v1/house", query, new MyStringCallBack());
    }

    /**
     * RecyclerView的OnClick事件，切换当前楼盘的选中状态
     *
     * @param adapter  recyclerView的适配器
     * @param view     要点击的控件
     * @param position 点击的对象位置
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A checked row is removed from selectItems and its chip. An unchecked row is copied into
        // a new selection entity with its id, title and report rule, and a chip is appended at the
        // end.
        ReportAddPropEntity item = items.get(position);
        if (item.isCheck()) {//已选择
            delMark(item.getId());
        } else {
            ReportSelectPropEntity propEntity = new ReportSelectPropEntity();
            propEntity.setId(item.getId());
            propEntity.setTitle(item.getTitle());
            propEntity.setReport_rule(item.getReport_rule());
            selectItems.add(propEntity);//添加列表
            addMark(propEntity);
        }
        // The flag flips only after the branch, so the branch sees the state from before the
        // click.
        item.setCheck(!item.isCheck());
        items.set(position, item);
        adapter.setNewData(items);
    }

    private void delMark(String id) {
        // pos counts the entries of selectItems before the match; chips are appended in the same
        // order, so pos is also the chip's index in layoutMark. The break right after the removal
        // stops the for-each from continuing over the changed list.
        int pos = 0;//所在位置
        for (ReportSelectPropEntity propEntity : selectItems) {
            if (propEntity.getId().equals(id)) {
                layoutMark.removeViewAt(pos);
                selectItems.remove(propEntity);//从列表移除
                break;
            }
            pos++;
        }
    }

    private void addMark(ReportSelectPropEntity propEntity) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_prop_mark, null);
        TextView tv = (TextView) view.findViewById(R.id.title);
        tv.setText(propEntity.getTitle());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a chip's title scrolls to the row with the same id; a selection that is
                // not among the current search rows does nothing.
                for (int i = 0; i < items.size(); i++) {
                    ReportAddPropEntity propEntity1 = items.get(i);
                    if (propEntity1.getId().equals(propEntity.getId())) {
                        RecyclerViewScrollHelper.scrollToPosition(recyclerView, i);
                    }
                }
            }
        });
        ImageView imgDel = (ImageView) view.findViewById(R.id.img_del);
        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete icon removes the selection and its chip, then unchecks the matching
                // row if it is in the current results.
                delMark(propEntity.getId());
                setCheck(propEntity, false);
            }
        });
        layoutMark.addView(view);
    }

    /**
     * Sets the check flag on the first row whose id matches and refreshes the whole adapter; with
     * no match the list is left unchanged.
     */
    private void setCheck(ReportSelectPropEntity propEntity, boolean b) {
        for (int i = 0; i < items.size(); i++) {
            ReportAddPropEntity entity = items.get(i);
            if (entity.getId().equals(propEntity.getId())) {
                entity.setCheck(b);
                items.set(i, entity);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 下一步
     */
    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        addPropAndCust();//添加到下一页面中
    }

    /**
     * 添加到下一页面中
     */
    private void addPropAndCust() {
        // With both a selection and customers, the result is delivered only after the protection
        // check; otherwise both lists go back at once with result code 1.
        if (selectItems.size() != 0 && custEntities.size() != 0) {
            checkProtect();
        } else {
            Intent intent = new Intent();
            intent.putExtra("list_prop", (Serializable) selectItems);
            intent.putExtra("list_cust", (Serializable) custEntities);
            setResult(1, intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so that leaving always goes through returnData.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnData();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回时询问是否保留
     */
    private void returnData() {
        // When both lists are non-empty the user is asked: keeping runs the same protection check
        // as the next button, while discarding finishes without setting a result.
        if (selectItems.size() != 0 && custEntities.size() != 0) {
            new MaterialDialog.Builder(this)
                    .contentColorRes(R.color.black)
                    .content("保留此次编辑？")
                    .positiveText("保留")
                    .positiveColorRes(R.color.black)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            checkProtect();
                        }
                    })
                    .negativeText("不保留")
                    .negativeColorRes(R.color.black)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            finish();
                        }
                    })
                    .build()
                    .show();
        } else {
            Intent intent = new Intent();
            intent.putExtra("list_prop", (Serializable) selectItems);
            intent.putExtra("list_cust", (Serializable) custEntities);
            setResult(1, intent);
            finish();
        }
    }

    /**
     * 点击重新加载
     */
    @Override
    public void onClick(View v) {
        // The empty view doubles as a retry button. It re-enables load-more and requests the
        // current page and keyword without bumping the generation.
        refreshLayout.setEnableLoadMore(true);//开启加载更多
        refreshData();
    }

    /**
     * 上拉加载处理
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the next page, since page was already advanced by the last successful response.
        refreshData();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every change to the text, including clearing it, starts a new search from page 1 and
        // supersedes any pending response.
        keyWord = s.toString();
        items.clear();
        adapter.setNewData(items);
        page = 1;
        requestGeneration++;
        refreshData();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 搜索
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard search key hides the keyboard and restarts the search with the keyword that
        // onTextChanged already stored.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            initData();
            return true;
        }
        return false;
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Set when the callback is constructed, that is, when refreshData sends the request.
         * Example: initData sends generation 1, typing "a" sends 2 and then "ab" sends 3; if the
         * "a" response arrives last, 2 != 3 and it is dropped.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            if (generation != requestGeneration) {
                return;
            }
            FangListUtil.error(ReportAddPropActivity.this, items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }
            LogUtil.j(response.body());

            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                ReportPropResData resData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), ReportPropResData.class);
                // FangListUtil.resUI merges this page's rows and updates the load-more state from
                // the total count; page is advanced only after that.
                FangListUtil.resUI(resData.getCount(), page, items, resData.getRows(), refreshLayout, adapter, noMoreDataView);
                page++;
                // Re-applies the checked flag to rows that are already selected, so selections
                // stay marked across new searches and pages.
                for (ReportSelectPropEntity entity : selectItems) {
                    setCheck(entity, true);
                }
                adapter.notifyDataSetChanged();
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(ReportAddPropActivity.this, baseRes.getMessage());
                refreshLayout.finishLoadMore();

                // The empty view is shown only when nothing has loaded; otherwise the rows from
                // earlier pages are kept.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }

    /**
     * 检查是否有报备保护
     */
    private void checkProtect() {
        // Joins the selected ids with commas and trims the final comma, so ids 12 and 30 give
        // "12,30"; the trim is skipped when nothing is selected.
        StringBuilder builder = new StringBuilder();
        for (ReportSelectPropEntity entity : selectItems) {
            builder.append(entity.getId());
            builder.append(",");
        }
        if (builder.length() != 0) {
            builder.replace(builder.length() - 1, builder.length(), "");
        }
        String propsId = builder.toString();

        // Request body: house_id holds the joined ids, and client_arry holds one object per
        // customer with name, phone, sex and identity.
        JSONObject custJson = new JSONObject();
        custJson.put("house_id", propsId);
        JSONArray array = new JSONArray();
        for (ReportAddCustEntity entity : custEntities) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", entity.getName());
            jsonObject.put("phone", entity.getMobile());
            jsonObject.put("sex", entity.getSex());
            jsonObject.put("identity", entity.getIdNum());
            array.add(jsonObject);
        }
        custJson.put("client_arry", array);
        LogUtil.e("tag", custJson.toJSONString());

        // The progress dialog cannot be cancelled, so the screen stays blocked until
        // CheckStringCallBack hides it; the request is sent 800 ms later through a Handler on the
        // calling thread.
        showDialog();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                OkGoUtil.post(this, "/v2/report/protectVerify", custJson.toJSONString())
                        .execute(new CheckStringCallBack(propsId));
            }
        }, 800);
    }

    private class CheckStringCallBack extends StringCallback {
        /**
         * The joined id string that was sent, passed on to the customer screen.
         */
        private String propsId;

        public CheckStringCallBack(String propsId) {
            this.propsId = propsId;
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // The dialog is hidden first, on both the error and the success path.
            hideDialog();
            ToastUtil.showCenterLongToast(ReportAddPropActivity.this, "添加失败，请检查您的网络！");
        }

        @Override
        public void onSuccess(Response<String> response) {
            hideDialog();
            LogUtil.j(response.body());

            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                ProtectCustResData resData = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), ProtectCustResData.class);
                // Biz code "1700" finishes with both lists as the result, and "1701" flags
                // customers and opens the customer screen; any other biz code only hides the
                // dialog.
                if (resData.getBiz_code().equals("1700")) {
                    Intent intent = new Intent();
                    intent.putExtra("list_prop", (Serializable) selectItems);
                    intent.putExtra("list_cust", (Serializable) custEntities);
                    setResult(1, intent);
                    finish();
                } else if (resData.getBiz_code().equals("1701")) {  //失败
                    // Matches server rows to customers by trimmed mobile number and stores the
                    // server message as that customer's error; customers without a match keep
                    // their current state.
                    for (ProtectCustEntity entity : resData.getRows()) {
                        for (int i = 0; i < custEntities.size(); i++) {
                            ReportAddCustEntity custEntity = custEntities.get(i);
                            if (custEntity.getMobile().trim().equals(entity.getMobile().trim())) {
                                custEntity.setError(entity.getMsg());
                                custEntities.set(i, custEntity);
                            }
                        }
                    }
                    Intent intent = new Intent(ReportAddPropActivity.this, ReportAddCustActivity.class);
                    intent.putExtra("list_cust", (Serializable) custEntities);
                    intent.putExtra("props_id", propsId);  //楼盘id保存
                    ArrayList<String> codeArray = new ArrayList<>();//保护项
                    boolean bigProtect = false;//项目全号保护
                    // Builds the union of the comma-separated report rules without duplicates, so
                    // rules "a,b" and "b,c" give [a, b, c]. A selection with an empty rule clears
                    // the list and stops further merging, so any empty rule yields an empty list.
                    for (ReportSelectPropEntity entity : selectItems) {
                        if (TextUtils.isEmpty(entity.getReport_rule())) {
                            bigProtect = true;
                            LogUtil.e("tag", "报备全号");
                            codeArray.clear();
                        }
                        if (!bigProtect) {
                            ArrayList<String> code = new ArrayList<>(Arrays.asList(entity.getReport_rule().split(",")));
                            code.removeAll(codeArray);
                            codeArray.addAll(code);
                        }
                    }
                    intent.putStringArrayListExtra("code", codeArray);
                    // Uses request code 1; the edited customer list comes back through
                    // onActivityResult.
                    startActivityForResult(intent, 1);
                }
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                DialogUtil.show(ReportAddPropActivity.this, baseRes.getMessage(), null);
            }
        }
    }

    /**
     * 显示进度Dialog
     */
    private void showDialog() {
        dialog = new MaterialDialog.Builder(this)
                .contentColorRes(R.color.black)
                .content("检测报备保护中，请稍后...")
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .progress(true, -1)//不确定
                .build();
        dialog.show();
    }

    /**
     * 隐藏Dialog
     */
    private void hideDialog() {
        // dialog is created only by showDialog, so the null check covers a hide before any check
        // has run.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 for request 1 replaces the customer list. The selection is kept, and
        // nothing re-runs the check until next or back is pressed again.
        if (resultCode == 1) {
            switch (requestCode) {
                case 1:
                    custEntities = (List<ReportAddCustEntity>) data.getSerializableExtra("list_cust");
                    break;
            }
        }
    }
}
