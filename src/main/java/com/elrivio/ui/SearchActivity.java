/*
 * Runs a search screen where the user types a keyword, picks one of seven listing categories and
 * submits by the keyboard's search key, the cancel/search button or a broadcast. Each submission
 * is recorded in a Realm history kept per city and shown as tags, newest first, in a flexbox. It
 * then opens the listing activity for the chosen category, passing the keyword and an estate_id of
 * -1. The historyRealms list and the children of layoutHistory are kept in the same order, so an
 * index into one is the same entry in the other. The Realm and the receiver opened in onCreate are
 * closed and unregistered in onDestroy.
 */
package com.elrivio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.Constant;
import com.elrivio.realm.HistoryRealm;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RealmHelper;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ClearEditText;
import com.elrivio.view.TextViewMark;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener, OnSpinnerItemSelectedListener, TextWatcher {

    /**
     * Registered in onCreate and unregistered in onDestroy, so it only delivers while the activity
     * exists.
     */
    private MyBroadcastReceiver receiver;
    private Realm mRealm;
    /**
     * Written by the editor action, the cancel/search button or the broadcast just before search()
     * reads it; it is never read at any other time.
     */
    private String keyWorld;
    /**
     * Spinner position 0 to 6, matched against the switch in search(); it starts at 0, the same
     * index the spinner is set to.
     */
    private int type;
    /**
     * Mirrors whether the field is non-empty, so the cancel/search button knows whether to search
     * or close the screen.
     */
    private boolean haveWords = false;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.sp_type)
    NiceSpinner spType;
    @BindView(R.id.layout_history)
    FlexboxLayout layoutHistory;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.layout_cancle)
    LinearLayout layoutCancle;
    @BindView(R.id.tv_listen)
    TextView tvListen;

    /**
     * Newest first, one entry per tag view in layoutHistory at the same index.
     */
    private List<HistoryRealm> historyRealms = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Opened before getHistory, which queries it, and closed in onDestroy.
        mRealm = Realm.getDefaultInstance();
        initStatusBarAndToolbar();
        initSpinner();
        getHistory();
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);

        receiver = new SearchActivity.MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Only this action is in the filter, so it is the only one the receiver's switch ever
        // handles.
        intentFilter.addAction("com.elrivio.ACTION_SEARCH");  //添加action
        registerReceiver(receiver, intentFilter);  //注册myReceiver

    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        toolbar.setTitle("搜索");
        toolbar.setAlpha(1);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The order of these labels fixes the positions the switch in search() maps to activities; for
     * example, position 1 opens SecHouseActivity.
     */
    private void initSpinner() {
        List<String> dataSet = new ArrayList<>();
        dataSet.add("楼盘");
        dataSet.add("二手房");
        dataSet.add("出租房");
        dataSet.add("写字楼出售");
        dataSet.add("写字楼出租");
        dataSet.add("商铺出售");
        dataSet.add("商铺出租");
        spType.setPadding(10,0,0,10);
        spType.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        spType.attachDataSource(dataSet);
        // Matches type's initial 0, so the first category is used even if no selection callback
        // fires.
        spType.setSelectedIndex(0);
        spType.setOnSpinnerItemSelectedListener(this);
    }

    private void getHistory() {
        // The city comes from preferences and falls back to Constant.CITY_ID; delete and insert
        // use the same key and default.
        historyRealms.addAll(RealmHelper.queryAllByCity(mRealm, HistoryRealm.class, PrefUtils.getInteger(this, "city_id", Constant.CITY_ID)));
        // Reversed so the list and tags run opposite to the query's order, the same newest-first
        // order search() keeps by inserting at index 0.
        Collections.reverse(historyRealms);
        for(HistoryRealm historyRealm : historyRealms) {
            TextView textViewHuge = TextViewMark.getTextViewHuge(this, historyRealm.getKeyword());
            layoutHistory.addView(textViewHuge);
        }

        // The delete icon appears only when history exists; clearing history is the only place
        // that hides it again.
        if(historyRealms.size() != 0) {
            imgDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRealm.close();
        unregisterReceiver(receiver);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the search action is consumed; returning false for other actions leaves them to the
        // default handling.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            keyWorld = etSearch.getText().toString().trim();
            search();
            return true;
        }
        return false;
    }

    /**
     * Does nothing but toast on an empty keyword. Otherwise it moves an existing keyword's tag to
     * the front, or stores a new Realm record, and then starts the category's activity. Example:
     * tags [b, a], searching "a" finds idx 1, removes that tag, moves the list entry so it reads
     * [a, b], then inserts an "a" tag at 0.
     */
    private void search() {
        if(!TextUtils.isEmpty(keyWorld)) {
            imgDelete.setVisibility(View.VISIBLE);
            //历史记录
            HistoryRealm historyRealm = (HistoryRealm) RealmHelper.queryByKeyword(mRealm, HistoryRealm.class, keyWorld);
            // The keyword must have a Realm record and also be in the in-memory list; otherwise a
            // new record is created.
            if(historyRealm != null && isInHistory(historyRealm.getKeyword())) {  //存在的话
                // idx counts the entries before the first one whose keyword matches.
                int idx = 0;
                for(HistoryRealm realm : historyRealms) {
                    if(historyRealm.getKeyword().equals(realm.getKeyword())) {
                        break;
                    }
                    idx++;
                }
                // keep the list in the same order as the shown history views
                if(idx < historyRealms.size()) {
                    layoutHistory.removeViewAt(idx);
                    historyRealms.add(0, historyRealms.remove(idx));
                }
            } else {  //不存在的话
                // A new record gets a random UUID and the current city id, so deleting by city
                // later removes it.
                HistoryRealm realm = new HistoryRealm();
                realm.setUuid(UUID.randomUUID().toString());
                realm.setCity_id(PrefUtils.getInteger(this, "city_id", Constant.CITY_ID));
                realm.setKeyword(keyWorld);
                RealmHelper.addRealmObject(mRealm, realm);
                // Insert at the front of the list; the tag is inserted at the front just below,
                // which keeps both in step.
                historyRealms.add(0, realm);
            }
            // Runs in both branches, so the searched keyword's tag always ends up first.
            layoutHistory.addView(TextViewMark.getTextViewHuge(this, keyWorld), 0);

            //跳转
            Intent intent = new Intent();
            // -1 is also the value SecHouseActivity falls back to when the extra is absent.
            intent.putExtra("estate_id", -1);
            intent.putExtra("keyword", keyWorld);
            switch (type) {
                case 0:
                    intent.setClass(this, JiangLaiNewHouseActivity.class);  //新房
                    break;

                case 1:
                    intent.setClass(this, SecHouseActivity.class);  //二手房
                    break;

                case 2:
                    intent.setClass(this, RentHouseActivity.class);  //租房
                    break;

                case 3:
                    intent.setClass(this, BuildSellActivity.class);  //写字楼出售
                    break;

                case 4:
                    intent.setClass(this, BuildRentActivity.class);  //写字楼出租
                    break;

                case 5:
                    intent.setClass(this, ShopSellActivity.class);  //商铺出售
                    break;

                case 6:
                    intent.setClass(this, ShopRentActivity.class);  //商铺出租
                    break;
            }
            // History is updated before navigation, so each submission is recorded even if the
            // user comes straight back.
            startActivity(intent);

        }else {
            ToastUtil.showShortToast(this, "请输入搜索内容");
        }

    }

    /**
     * Linear, case-sensitive comparison against the in-memory list only, not the Realm.
     */
    private boolean isInHistory(String keyword) {
        for (HistoryRealm realm : historyRealms) {
            if (keyword.equals(realm.getKeyword())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
        type = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is not trimmed here, so spaces alone set haveWords; the button then trims them
        // to "" in search() and only the toast shows.
        if (!TextUtils.isEmpty(s.toString())) {
            tvListen.setText("搜索");
            haveWords = true;
        } else {
            tvListen.setText("取消");
            haveWords = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * ButterKnife's generated binding attaches debounced click listeners for both ids and routes
     * them here.
     */
    @OnClick({R.id.img_delete, R.id.layout_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                // INVISIBLE keeps the icon's space in the layout, so nothing shifts.
                imgDelete.setVisibility(View.INVISIBLE);
                layoutHistory.removeAllViews();
                // Cleared along with the views so the list and the tags stay aligned at zero
                // entries.
                historyRealms.clear();
                //删除当前城市的历史关键字
                RealmHelper.deleteRealmObjectListByCityId(mRealm, HistoryRealm.class, PrefUtils.getInteger(this, "city_id", Constant.CITY_ID));
                ToastUtil.showShortToast(this, "当前城市的搜索历史已删除");
                break;

            case R.id.layout_cancle:
                // haveWords is set by onTextChanged; an empty field closes the screen instead of
                // searching.
                if(haveWords) {
                    keyWorld = etSearch.getText().toString().trim();
                    search();
                } else {
                    finish();
                }
                break;

        }
    }

    /**
     * Lets another component start a search by broadcasting com.elrivio.ACTION_SEARCH with a
     * "keyword" extra. The extra is used untrimmed, and when it is missing TextUtils.isEmpty
     * treats null as empty, so only the toast shows.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action comes from the intent that matched the filter, so only the search case
            // runs.
            switch (action) {
                case "com.elrivio.ACTION_SEARCH":  //搜索
                    keyWorld = intent.getStringExtra("keyword");
                    search();
                    break;
            }
        }
    }

}
