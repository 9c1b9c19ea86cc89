/*
 * Shows a paged list of keys loaded from "/v1/keys" with user_type 1, twenty per page, filtered by
 * the hosting KeyManageActivity's firKeyWord when it is not empty. Pull-to-refresh, the key search
 * broadcast and a result code of 1 from a launched screen each call initData, which clears the
 * list and starts again from page 1. Load-more and a tap on the empty view fetch the page held in
 * page, which only moves forward after a successful reply. Each reply callback records
 * requestGeneration when it is created, so replies to requests sent before the latest reset are
 * dropped. Tapping an item opens a record screen for status 1 and a detail screen otherwise, and
 * status 2 items also carry a lend JSON payload that includes the logged-in user's id read from
 * Realm.
 */
package com.elrivio.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivio.R;
import com.elrivio.entity.KeyCodeEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.KeyManShopResData;
import com.elrivio.realm.KeyManShopRealm;
import com.elrivio.realm.UserLoginRealm;
import com.elrivio.ui.KeyDetailActivity;
import com.elrivio.ui.KeyManageActivity;
import com.elrivio.ui.KeyQrCodeLendActivity;
import com.elrivio.ui.KeyRecordActivity;
import com.elrivio.ui.adapter.KeyManShopAdapter;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.GlideScrollUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RealmHelper;
import com.elrivio.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyManShopFragment extends Fragment implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The same list instance is handed to the adapter and to FangListUtil.resUI, and it is cleared
     * in place on reset.
     */
    private List<KeyManShopRealm> items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * Holds the next page to request: it is set to 1 on reset and raised after each successful
     * reply, so after two loaded pages it is 3.
     */
    private int page = 1;
    /**
     * Bumped by initData so that replies to requests sent before the last reset are ignored.
     */
    private int requestGeneration;
    private View emptyView, noMoreDataView;
    private MyBroadcastReceiver receiver;
    private KeyManageActivity activity;
    /**
     * Stays 0 when no login record matches the stored user name.
     */
    private int lendUid;
    /**
     * Opened in onCreate and closed in onDestroy, so it outlives the view and is open whenever
     * initUid runs.
     */
    private Realm mRealm;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null == activity) {
            // The cast throws ClassCastException if the fragment is hosted by any other activity,
            // because refreshData reads firKeyWord from it.
            activity = (KeyManageActivity) getActivity();
        }
        mRealm = Realm.getDefaultInstance();
        // The receiver is registered in onCreate and unregistered in onDestroy, so it keeps
        // working across view recreation.
        initReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
        mRealm.close();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_refresh, container, false);
        // Binding has to come first because initRecyclerView uses recyclerView and refreshLayout.
        ButterKnife.bind(this, view);
        initRecyclerView();
        initData();
        // lendUid is read only when an item or its QR code is tapped, so loading it after the
        // request has started is enough.
        initUid();
        return view;
    }

    private void initReceiver() {
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivio.ACTION_KEY_SEARCH");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    private void initUid() {
        // Finds the login record whose mobile field matches the "user_name" preference.
        UserLoginRealm userLoginRealm = (UserLoginRealm) RealmHelper.queryByMobile(mRealm, UserLoginRealm.class, PrefUtils.getString(getActivity(), "user_name"));
        if (userLoginRealm != null) {
            lendUid = userLoginRealm.getId();
        }
    }

    private void initRecyclerView() {
        // Both views are built for this recyclerView. The empty view doubles as a retry button
        // through the onClick handler below.
        emptyView = FangListUtil.getEmptyView(getActivity(), recyclerView);
        noMoreDataView = FangListUtil.getNoMoreDataView(getActivity(), recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new KeyManShopAdapter(R.layout.item_key_man_shop, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        emptyView.setOnClickListener(this);
        adapter.setOnItemChildClickListener(this);
        GlideScrollUtil.scrool(recyclerView, getActivity());
    }

    /**
     * The order matters. requestGeneration must be bumped before refreshData creates its callback,
     * so that the callback captures the new value and older pending callbacks stop matching.
     */
    public void initData() {
        items.clear();
        adapter.setNewData(items);
        page = 1;
        requestGeneration++;
        refreshData();
    }

    private void refreshData() {
        // Shows the loading layout in place of the list while the list is empty, until the reply
        // handler replaces it.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        Map<String, Object> map = new HashMap<>();
        map.put("page_no", page);
        map.put("page_num", 20);
        map.put("user_type", 1);
        // The word filter is sent only when the activity holds a non-empty keyword; otherwise
        // every key of this user type is requested.
        if (!TextUtils.isEmpty(activity.firKeyWord)) {
            map.put("word", activity.firKeyWord);
        }
        // The callback is constructed here, which fixes the generation it will accept.
        KeyListUtil.get(this, "/v1/keys", map, new MyStringCallBack());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void onClick(View v) {
        // Load-more is enabled again before retrying, in case an earlier reply turned it off. The
        // page is not reset, so a failed page 1 is requested again as page 1.
        refreshLayout.setEnableLoadMore(true);
        refreshData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        KeyManShopRealm bean = items.get(position);
        // A status 1 item opens its record in manage mode and skips the detail screen entirely.
        if (bean.getStatus() == 1) {
            //去记录查看
            Intent intent = new Intent(getActivity(), KeyRecordActivity.class);
            intent.putExtra("record_id", items.get(position).getId());
            intent.putExtra("manage", true);
            startActivity(new Intent(intent));
            return;
        }
        Intent intent = new Intent(getActivity(), KeyDetailActivity.class);
        intent.putExtra("com", bean.getCom());
        intent.putExtra("shop", bean.getShop());
        intent.putExtra("fang_num", bean.getFang_num());
        intent.putExtra("key_num", bean.getKey_num());
        intent.putExtra("house_no", bean.getHouse_no());


        // For status 2, the same lend payload that the QR shortcut builds is attached, with id 0
        // and qr_type set to lend.
        if (bean.getStatus() == 2) {
            JSONObject o = new JSONObject();
            o.put("id", 0);
            o.put("key_id", bean.getKey_id());
            o.put("fang_type", bean.getFang_type());
            o.put("key_num", bean.getKey_num());
            o.put("com", bean.getCom());
            o.put("house_no", bean.getHouse_no());
            o.put("shop", bean.getShop());
            o.put("fang_num", bean.getFang_num());
            o.put("fang_type_des", bean.getFang_type_des());
            o.put("status", bean.getStatus());
            o.put("qr_type", KeyCodeEntity.QR_TYPE_LEND);
            o.put("lend_uid", lendUid);
            intent.putExtra("json", o.toJSONString());
            intent.putExtra("key_id", bean.getKey_id());
            intent.putExtra("id", 0);
        }
        // Request code 0 is not checked on return; only resultCode 1 triggers a reload.
        startActivityForResult(intent, 0);
    }

    //快捷操作
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        KeyManShopRealm bean = items.get(position);
        // Logs the tapped key's status before choosing an action.
        LogUtil.e("tag", "钥匙状态：" + bean.getStatus());
        switch (view.getId()) {
            case R.id.phone:
                new MaterialDialog.Builder(getActivity())
                        .contentColorRes(R.color.black)
                        .title("呼叫 " + bean.getUsername())
                        .content(bean.getUsername() + "(" + bean.getMobile() + ")" + "正在使用该钥匙，是否联系进行钥匙借取?")
                        .positiveColorRes(R.color.main_color)
                        .positiveText("呼叫")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // ACTION_DIAL opens the dialer with the number filled in; it does
                                // not place the call itself.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getMobile()));
                                getActivity().startActivity(intent);
                            }
                        })
                        .negativeColorRes(R.color.main_color)
                        .negativeText("取消")
                        .show();
                break;
            case R.id.img_code:
                // A lend QR code is produced only for status 2. Any other status shows a failure
                // toast instead.
                if (bean.getStatus() == 2) {
                    JSONObject o = new JSONObject();
                    o.put("id", 0);
                    o.put("key_id", bean.getKey_id());
                    o.put("fang_type", bean.getFang_type());
                    o.put("key_num", bean.getKey_num());
                    o.put("com", bean.getCom());
                    o.put("house_no", bean.getHouse_no());
                    o.put("shop", bean.getShop());
                    o.put("fang_num", bean.getFang_num());
                    o.put("fang_type_des", bean.getFang_type_des());
                    o.put("status", bean.getStatus());
                    o.put("qr_type", KeyCodeEntity.QR_TYPE_LEND);
                    o.put("lend_uid", lendUid);
                    Intent intent = new Intent(getActivity(), KeyQrCodeLendActivity.class);//生成二维码
                    intent.putExtra("json", o.toJSONString());
                    intent.putExtra("key_id", bean.getKey_id());
                    intent.putExtra("id", 0);
                    LogUtil.j(o.toJSONString());
                    startActivityForResult(intent, 0);
                } else {
                    ToastUtil.showCenterShortToast(getActivity(), "生成钥匙二维码失败");
                }
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page held in page, which the previous successful reply has already
        // advanced.
        refreshData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any launched screen that returns result code 1 causes a full reload from page 1.
        if (resultCode == 1) {
            LogUtil.e("tag", "刷新门店钥匙界面");
            initData();
        }
    }

    /**
     * 接收钥匙搜索广播，重新加载列表
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    }

    private class MyStringCallBack extends StringCallback {
        /**
         * Captured once, when the callback is created, so it reflects the generation at the moment
         * the request was sent.
         */
        private final int generation = requestGeneration;

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // The error is dropped for a stale request so that it cannot disturb the list of a
            // newer load.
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
            // Replies that do not carry code 200 go to the same error handling as a network
            // failure.
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                // The data object is serialised back to text and parsed again, to obtain the typed
                // count and keys.
                KeyManShopResData resData = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), KeyManShopResData.class);
                FangListUtil.resUI(resData.getCount(), page, items, resData.getKeys(), refreshLayout, adapter, noMoreDataView);
                // Incremented only on success, so a failed page is requested again on the next
                // load-more or retry.
                page++;
            } else {
                FangListUtil.error(getActivity(), items, adapter, refreshLayout, emptyView);
            }
        }
    }
}
