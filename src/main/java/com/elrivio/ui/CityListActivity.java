/*
 * Shows a list of top-level cities that the user picks from and stores the choice. onCreate opens
 * a Realm instance, sets up the list and starts a download from "/v1/city". On a response with
 * code 200 the area tree is written to Realm and its top level is shown. On any other code, or on
 * a network error, top-level areas cached in Realm are shown instead. An empty cache shows a
 * tappable empty view that starts the download again. A picked city is saved to preferences and
 * returned to the caller with result code 1. The Realm instance is closed in onDestroy.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.net.response.AreaResData;
import com.elrivio.net.response.BaseRes;
import com.elrivio.realm.AreaRealm;
import com.elrivio.ui.adapter.CityListAdapter;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RealmHelper;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class CityListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Opened in onCreate before the download starts, because both callbacks and addRealmObjectList
     * use it; closed in onDestroy.
     */
    private Realm mRealm;

    private View emptyView;
    private BaseQuickAdapter adapter;

    /**
     * Backs the adapter; it only gains top-level areas, with parent id 0.
     */
    private List<AreaRealm> areas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_city_list);
        // Must run before initRecyclerView, which uses the bound recyclerView field.
        ButterKnife.bind(this);

        mRealm = Realm.getDefaultInstance();

        initStatusBar();
        initRecyclerView();
        initData();

        // "first_load" defaults to true and is set to false only after a successful download, so
        // LoginActivity is started, with request code 0, on every launch until then.
        boolean firstLoad = PrefUtils.getBoolean(this, "first_load", true);
        if (firstLoad) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 0);
        }
    }

    private void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true).init();
    }

    private void initRecyclerView(){
        // This view is set on the adapter only when neither the server nor Realm yields any city.
        emptyView = FangListUtil.getEmptyView(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new CityListAdapter(R.layout.item_city, areas);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // tapping the empty view retries the download
        emptyView.setOnClickListener(this);
    }

    private void initData(){
        // Shows the loading layout as the adapter's empty view until a callback replaces the data
        // or the empty view.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());

        OkGoUtil.get(this, "/v1/city").execute(new MyStringCallBack());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the same list the adapter shows, so the tapped row maps straight to
        // its AreaRealm.
        AreaRealm areaRealm = areas.get(position);

        PrefUtils.setString(this, "city", areaRealm.getName());
        PrefUtils.setInteger(this, "city_id", areaRealm.getId());

        Intent intent = new Intent();
        intent.putExtra("city", areaRealm.getName());
        // Result code 1 with the "city" extra tells the caller a city was chosen; the id goes to
        // preferences only.
        setResult(1, intent);
        finish();
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onClick(View view) {
        initData();
    }

    private class MyStringCallBack extends StringCallback {

        @Override
        public void onSuccess(Response<String> response) {

            LogUtil.j(response.body());

            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            // Only code 200 counts as success; any other code takes the same Realm fallback as a
            // network error.
            if (baseRes.getCode() == 200) {

                // The data field is cast to JSONArray and written back to a string so fastjson can
                // parse it into typed AreaResData objects.
                List<AreaResData> areaResDataList = JSON.parseArray(((JSONArray) baseRes.getData()).toJSONString(), AreaResData.class);
                addRealmObjectList(areaResDataList, 0);

                adapter.setNewData(areas);
                PrefUtils.setBoolean(CityListActivity.this, "first_load", false);
            } else {
                // fall back to the cities cached in Realm
                areas.addAll(RealmHelper.queryAllByParent(mRealm, AreaRealm.class, 0));
                if (areas.size() == 0) {
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.setNewData(areas);
                }
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);

            // fall back to the cities cached in Realm
            areas.addAll(RealmHelper.queryAllByParent(mRealm, AreaRealm.class, 0));
            if (areas.size() == 0) {
                adapter.setEmptyView(emptyView);
            } else {
                adapter.setNewData(areas);
            }
        }
    }

    // Stores the area tree in Realm; only top-level areas are shown in the list
    private void addRealmObjectList(List<AreaResData> areas, int parentId){
        List<AreaRealm> realmList = new ArrayList<>();
        for (AreaResData area : areas){
            AreaRealm areaRealm = new AreaRealm();
            areaRealm.setId(area.getId());
            areaRealm.setParentId(parentId);
            areaRealm.setAlias(area.getAlias());
            areaRealm.setName(area.getName());

            realmList.add(areaRealm);
            List<AreaResData> areaList = area.getAreaList();
            if (areaList != null) {
                addRealmObjectList(areaList, area.getId());
            }
        }

        // An empty level, such as an empty server array, skips the Realm write.
        if (realmList.size() != 0) {
            RealmHelper.addRealmObjectList(mRealm, realmList);
        }
        if (parentId == 0) {
            this.areas.addAll(realmList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }
}
