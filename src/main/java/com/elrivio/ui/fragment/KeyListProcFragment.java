/*
 * Lists ongoing key loans from "/v1/keys/ongoing" with the same paging and stale-reply guard as
 * the completed list, filtered by the host's secKeyWord, and lets the user act on each row. The
 * Realm opened in onCreate is used by initUid and dealDialog to find the logged-in user from the
 * stored "user_name", and it is closed in onDestroy. Tapping a row opens the record screen.
 * Tapping a child view opens a menu for return, lend or deal application: the first two start
 * QR-code screens, and the last goes through a confirmation dialog to a POST on "/v1/keys/traded".
 * When a screen started for a result returns result code 1, the list reloads.
 */
package com.elrivio.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivio.R;
import com.elrivio.entity.KeyCodeEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.KeyListProcResData;
import com.elrivio.realm.KeyListProcRealm;
import com.elrivio.realm.UserLoginRealm;
import com.elrivio.ui.KeyListActivity;
import com.elrivio.ui.KeyQrCodeLendActivity;
import com.elrivio.ui.KeyQrCodeReturnActivity;
import com.elrivio.ui.KeyRecordActivity;
import com.elrivio.ui.adapter.BottomListAdapter;
import com.elrivio.ui.adapter.KeyListProcAdapter;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RealmHelper;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.CacheView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyListProcFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MyBroadcastReceiver receiver;
    private View emptyView, noMoreDataView;
    private BaseQuickAdapter adapter;
    private View view;
    private List<KeyListProcRealm> items = new ArrayList<>();
    /**
     * Next page to request: it starts at 1, is reset by initData and is incremented only after a
     * 200 response, so a failed load asks for the same page again.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    /**
     * Opened in onCreate and closed in onDestroy; every query through it must fall between the
     * two.
     */
    private Realm mRealm;
    /**
     * Kept in a field so the menu's own item listener can dismiss the dialog it belongs to.
     */
    private DialogPlus dialogPlus;
    /**
     * Id of the logged-in user, or 0 if initUid found no matching record. It is sent as "lend_uid"
     * in every JSON payload passed to the record and QR screens.
     */
    private int lendUid;
    private KeyListActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null) {
            activity = (KeyListActivity) getActivity();
        }
        // The Realm is opened here, before onCreateView runs initUid and queries it.
        mRealm = Realm.getDefaultInstance();
        initReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
        mRealm.close();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = CacheView.cacheView(R.layout.fragment_tab_refresh, view, inflater);
        ButterKnife.bind(this, view);
        // The user id is resolved before the list loads, so it is set before any row can be
        // tapped.
        initUid();
        initRecyclerView();
        initData();
        return view;
    }

    /**
     * Looks up the UserLoginRealm whose mobile matches the stored "user_name"; if none matches,
     * lendUid keeps its current value.
     */
    private void initUid() {
        UserLoginRealm userLoginRealm = (UserLoginRealm) RealmHelper.queryByMobile(mRealm,
                UserLoginRealm.class,
                PrefUtils.getString(getActivity(), "user_name"));
        if (userLoginRealm != null) {
            lendUid = userLoginRealm.getId();
        }
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // This is the same action the completed-key list registers, so one search broadcast
        // reloads both lists.
        intentFilter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    private void initRecyclerView() {
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new KeyListProcAdapter(R.layout.item_key_list_proc, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        emptyView.setOnClickListener(this);
        GlideScrollUtil.scrool(recyclerView, getActivity());
    }

    public void initData() {
        items.clear();
        adapter.setNewData(items);
        page = 1;
        // The bump comes before refreshData, so the new callback captures the new value and
        // callbacks still in flight are ignored.
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // The loading layout appears only while the list has no rows.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> params = new HashMap<>();
        params.put("page_no", page);
        params.put("page_num", 20);
        params.put("type", 0);
        // This list reads secKeyWord; the "word" parameter is sent only when it is non-empty.
        if (!TextUtils.isEmpty(activity.secKeyWord)) {
            params.put("word", activity.secKeyWord);
        }
        KeyListUtil.get(this, "/v1/keys/ongoing", params, new MyStringCallBack());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    private class MyStringCallBack extends StringCallback {
        private final int generation = requestGeneration;

        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            if (generation != requestGeneration) {
                return;
            }
            FangListUtil.error(getActivity(), items, adapter, refreshLayout, emptyView);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (generation != requestGeneration) {
                return;
            }
            LogUtil.j(response.body());
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // On code 200 the rows come from getKeys and page advances. Other codes except
            // CODE_UNLOGIN show the server message and stop both spinners here. CODE_UNLOGIN gets
            // no handling in this method, and page does not move in either failure case.
            if (baseRes.getCode() == 200) {
                JSONObject jsonObject = (JSONObject) baseRes.getData();
                KeyListProcResData res = JSON.parseObject(jsonObject.toJSONString(), KeyListProcResData.class);
                FangListUtil.resUI(res.getCount(), page, items, res.getKeys(), refreshLayout, adapter, noMoreDataView);
                page++;
            } else if (baseRes.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(getActivity(), baseRes.getMessage());
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // With no rows, the retry view replaces the loading view; otherwise the rows
                // already loaded are handed back to the adapter.
                if (items.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The retry turns load-more back on and requests the current page without clearing the
        // list.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter is backed by items, so the clicked position indexes it directly.
        KeyListProcRealm realm = items.get(position);
        Intent intent = new Intent(getActivity(), KeyRecordActivity.class);
        intent.putExtra("record_id", realm.getId());
        // The row's fields plus lendUid are packed into the "json" extra, and several of them are
        // also sent as separate extras.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("key_id", realm.getKey_id());
        jsonObject.put("fang_type", realm.getFang_type());
        jsonObject.put("key_num", realm.getKey_num());
        jsonObject.put("com", realm.getCom());
        jsonObject.put("house_no", realm.getHouse_no());
        jsonObject.put("shop", realm.getShop());
        jsonObject.put("fang_num", realm.getFang_num());
        jsonObject.put("fang_type_des", realm.getFang_type_des());
        jsonObject.put("status", realm.getStatus());
        jsonObject.put("lend_uid", lendUid);

        intent.putExtra("json", jsonObject.toJSONString());
        intent.putExtra("id", realm.getId());
        intent.putExtra("key_id", realm.getKey_id());
        intent.putExtra("status", realm.getStatus());
        intent.putExtra("sub_status", realm.getSubstatus());

        intent.putExtra("key_num", realm.getKey_num());
        intent.putExtra("com", realm.getCom());
        intent.putExtra("fang_type_des", realm.getFang_type_des());
        intent.putExtra("fang_type", realm.getFang_type());
        // Request code 0. onActivityResult reloads only when the result code is 1.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        KeyListProcRealm item = items.get(position);
        // Substatus 1 marks a deal application already sent (dealApply sets it on success), so
        // only the pending toast is shown and no menu opens.
        if (item.getSubstatus() == 1) {
            ToastUtil.showCenterLongToast(getActivity(), "成交申请中，请耐心等待！");
            return;
        }
        // The menu order decides what each position means in the switch below. With status 7 the
        // entries are [return, deal], otherwise [return, lend, deal]; for example, with status 7,
        // position 1 is the deal application.
        List<String> list = new ArrayList<>();
        list.add("钥匙归还");
        if (item.getStatus() != 7) {
            list.add("钥匙转借");
        }
        list.add("成交申请");
        BottomListAdapter bottomListAdapter = new BottomListAdapter(getActivity(), list);
        dialogPlus = DialogPlus.newDialog(getActivity())
                .setContentHolder(new ListHolder())
                .setGravity(Gravity.CENTER)
                .setAdapter(bottomListAdapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item1, View view, int pos) {
                        // The payload is built from the row captured when the menu opened (item),
                        // not from the dialog's clicked object item1.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("key_id", item.getKey_id());
                        jsonObject.put("fang_type", item.getFang_type());
                        jsonObject.put("key_num", item.getKey_num());
                        jsonObject.put("com", item.getCom());
                        jsonObject.put("house_no", item.getHouse_no());
                        jsonObject.put("shop", item.getShop());
                        jsonObject.put("fang_num", item.getFang_num());
                        jsonObject.put("fang_type_des", item.getFang_type_des());
                        jsonObject.put("status", item.getStatus());
                        jsonObject.put("lend_uid", lendUid);

                        Intent intent = new Intent();
                        intent.putExtra("key_id", item.getKey_id());

                        switch (pos) {
                            case 0:
                                // Return: the QR type is RETURN, the record's id goes in both the
                                // JSON and the extras, and the shop is added as an extra.
                                jsonObject.put("qr_type", KeyCodeEntity.QR_TYPE_RETURN);
                                jsonObject.put("id", item.getId());
                                intent.putExtra("json", jsonObject.toJSONString());
                                intent.putExtra("id", item.getId());
                                intent.putExtra("shop", item.getShop());
                                intent.setClass(getActivity(), KeyQrCodeReturnActivity.class);
                                startActivityForResult(intent, 0);
                                break;
                            case 1:
                                // With status 7 the lend entry is hidden, so position 1 is the deal application
                                if (item.getStatus() == 7) {
                                    dealDialog(item, position);
                                } else {
                                    // Lend: the QR type is LOAN and the id is -1 in both the JSON
                                    // and the extras.
                                    jsonObject.put("qr_type", KeyCodeEntity.QR_TYPE_LOAN);
                                    jsonObject.put("id", -1);
                                    intent.putExtra("json", jsonObject.toJSONString());
                                    intent.putExtra("id", -1);
                                    intent.setClass(getActivity(), KeyQrCodeLendActivity.class);
                                    startActivityForResult(intent, 0);
                                }
                                break;
                            case 2:
                                // Reached only when the row's status is not 7, since only then
                                // does the menu have three entries.
                                dealDialog(item, position);
                                break;
                        }
                        // The menu closes after every choice, including when dealDialog has opened
                        // its own dialog.
                        dialogPlus.dismiss();
                    }
                }).create();
        dialogPlus.show();
    }

    /**
     * Fills the dialog_deal layout with the row's community, type, key number and shop, plus the
     * current user's nickname and mobile. The dialog cannot be cancelled by touch or back, so it
     * closes only through the cancel or confirm text; confirm starts dealApply first and then
     * dismisses.
     */
    private void dealDialog(final KeyListProcRealm item, final int position) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The decor view is given as parent only to resolve layout params; attachToRoot is false,
        // so the view is not added to it.
        View dialogView = inflater.inflate(R.layout.dialog_deal, (ViewGroup) getActivity().getWindow().getDecorView(), false);

        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView tvSaleType = dialogView.findViewById(R.id.tv_sale_type);
        TextView tvKey = dialogView.findViewById(R.id.tv_key);
        TextView tvName = dialogView.findViewById(R.id.tv_name);
        TextView tvPhone = dialogView.findViewById(R.id.tv_phone);
        TextView tvShop = dialogView.findViewById(R.id.tv_shop);

        tvTitle.setText(item.getCom());
        tvSaleType.setText(item.getFang_type_des());
        // Fang type 1 gets the rent colour and background; every other value gets the sale
        // styling.
        if (item.getFang_type() == 1) {
            tvSaleType.setTextColor(ContextCompat.getColor(getActivity(), R.color.radio_btn));
            tvSaleType.setBackgroundResource(R.drawable.on_rent);
        } else {
            tvSaleType.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_color));
            tvSaleType.setBackgroundResource(R.drawable.on_sale);
        }
        tvKey.setText("钥匙编号：" + item.getKey_num());

        // If no user record matches, the name and phone fields keep their layout defaults.
        UserLoginRealm currentUser = (UserLoginRealm) RealmHelper.queryByMobile(mRealm, UserLoginRealm.class, PrefUtils.getString(getActivity(), "user_name"));
        if (currentUser != null) {
            tvName.setText(currentUser.getNickname());
            tvPhone.setText(currentUser.getMobile());
        }
        tvShop.setText(item.getShop());

        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .title("成交申请")
                .customView(dialogView, false)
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
                dealApply(item, position);
                dialog.dismiss();
            }
        });
    }

    private void dealApply(final KeyListProcRealm item, final int position) {
        // The request body carries only the record id.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", item.getId());
        OkGoUtil.post(this, "/v1/keys/traded", jsonObject.toJSONString())
                .execute(new StringCallback() {
                    private MaterialDialog dialog;

                    private void showDialog() {
                        dialog = new MaterialDialog.Builder(getActivity())
                                .contentColorRes(R.color.black)
                                .content("成交申请中，请稍后...")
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

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The progress dialog is shown when the request starts and hidden in both
                        // onSuccess and onError.
                        showDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        hideDialog();
                        LogUtil.j(response.body());
                        BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
                        if (baseRes.getCode() == 200) {
                            LogUtil.e("tag", "成交已申请");
                            // On success the row is marked as pending in memory and redrawn, so
                            // the next child click shows the pending toast instead of the menu.
                            // position is the index captured when the menu opened.
                            item.setSubstatus(1);
                            items.set(position, item);
                            adapter.notifyDataSetChanged();
                            ToastUtil.showCenterLongToast(getActivity(), baseRes.getMessage());
                        } else {
                            // A non-200 reply only shows the server message; the row stays
                            // unchanged.
                            ToastUtil.showCenterLongToast(getActivity(), baseRes.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideDialog();
                        ToastUtil.showCenterLongToast(getActivity(), "申请失败，请检查您的网络！");
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 reloads from page 1; any other result, including a cancelled screen,
        // leaves the list as it is.
        if (resultCode == 1) {
            initData();
        }
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each search broadcast restarts from page 1 with the activity's current secKeyWord.
            initData();
        }
    }
}
