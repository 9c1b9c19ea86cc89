/*
 * Lets the user pick a region from three cascading lists read from the local Realm store, and
 * returns the chosen region to the caller. The first list is filled once with level-1 rows.
 * Clicking a row loads that row's children, looked up by its region code, into the next list.
 * Every click overwrites selectCode and selectName, so the result is the row clicked most
 * recently, at whatever depth. The OK button sends that name and code back as result extras.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.realm.AllRegionRealm;
import com.elrivio.ui.adapter.FilterRegionInnerAdapter;
import com.elrivio.util.RealmHelper;
import com.elrivio.util.ToastUtil;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class RegionSelectActivity extends BaseActivity {

    @BindView(R.id.recyclerView_fir)
    RecyclerView recyclerViewFir;
    @BindView(R.id.recyclerView_sec)
    RecyclerView recyclerViewSec;
    @BindView(R.id.recyclerView_thr)
    RecyclerView recyclerViewThr;

    /**
     * Typed as the base adapter, so each one is cast to FilterRegionInnerAdapter wherever
     * setClickCode is called; each wraps the matching items list below.
     */
    private BaseQuickAdapter adapterRegionFir, adapterRegionSec, adapterRegionThr;
    private List<AllRegionRealm> itemsFir = new ArrayList<>();
    private List<AllRegionRealm> itemsSec = new ArrayList<>();
    private List<AllRegionRealm> itemsThr = new ArrayList<>();

    /**
     * Set together by every item click, so code and name describe the same row; both stay null
     * until the first click.
     */
    private String selectCode; //选择的code
    private String selectName;

    private Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_select);
        ButterKnife.bind(this);

        // Opened before initFir runs its query and kept for the activity's lifetime; onDestroy
        // closes it to balance this call.
        mRealm = Realm.getDefaultInstance();

        initStatusBarAndToolbar();
        // The adapters must exist before initFir calls setNewData, so initRecycleView has to run
        // first.
        initRecycleView();
        initFir();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    private void initRecycleView() {
        recyclerViewFir.setLayoutManager(new LinearLayoutManager(this));
        adapterRegionFir = new FilterRegionInnerAdapter(R.layout.filter_region_item, itemsFir);
        recyclerViewFir.setAdapter(adapterRegionFir);
        adapterRegionFir.setOnItemClickListener(new FirClickListener());

        recyclerViewSec.setLayoutManager(new LinearLayoutManager(this));
        adapterRegionSec = new FilterRegionInnerAdapter(R.layout.filter_region_item, itemsSec);
        recyclerViewSec.setAdapter(adapterRegionSec);
        adapterRegionSec.setOnItemClickListener(new SecClickListener());


        recyclerViewThr.setLayoutManager(new LinearLayoutManager(this));
        adapterRegionThr = new FilterRegionInnerAdapter(R.layout.filter_region_item, itemsThr);
        recyclerViewThr.setAdapter(adapterRegionThr);
        adapterRegionThr.setOnItemClickListener(new ThrClickListener());
    }

    private void initFir() {
        itemsFir.addAll(RealmHelper.queryAllByLevel(mRealm, AllRegionRealm.class, 1));
        adapterRegionFir.setNewData(itemsFir);
    }

    /**
     * Handles a first-level click: marks the code in the first list, clears the marks in the other
     * two, and refills the second list with rows whose parent code is the clicked code. The third
     * list is hidden because its rows belong to the previous second-level choice; its data is only
     * replaced by the next initThr.
     */
    private void initSec(String code) {
        ((FilterRegionInnerAdapter) adapterRegionFir).setClickCode(code);
        adapterRegionFir.notifyDataSetChanged();

        ((FilterRegionInnerAdapter) adapterRegionSec).setClickCode("");
        adapterRegionSec.notifyDataSetChanged();
        ((FilterRegionInnerAdapter) adapterRegionThr).setClickCode("");
        adapterRegionThr.notifyDataSetChanged();

        itemsSec.clear();
        itemsSec.addAll(RealmHelper.queryAllByParentCode(mRealm, AllRegionRealm.class, code));
        adapterRegionSec.setNewData(itemsSec);
        recyclerViewSec.setVisibility(View.VISIBLE);
        recyclerViewThr.setVisibility(View.GONE);
    }

    /**
     * Works the same way one level down: marks the code in the second list, clears the third
     * list's mark, and fills the third list with that code's children, leaving the first list's
     * mark as it is.
     */
    private void initThr(String code) {
        ((FilterRegionInnerAdapter) adapterRegionSec).setClickCode(code);
        adapterRegionSec.notifyDataSetChanged();
        ((FilterRegionInnerAdapter) adapterRegionThr).setClickCode("");
        adapterRegionThr.notifyDataSetChanged();

        itemsThr.clear();
        itemsThr.addAll(RealmHelper.queryAllByParentCode(mRealm, AllRegionRealm.class, code));
        adapterRegionThr.setNewData(itemsThr);
        recyclerViewThr.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_ok, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_ok:
                // Only the name is checked; a non-empty name means some row was clicked. For
                // example, after clicking only a first-level row, OK returns that first-level
                // region.
                if (TextUtils.isEmpty(selectName)) {
                    ToastUtil.showCenterShortToast(this, "请选择区域");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("region_desc", selectName);
                    intent.putExtra("region_id", selectCode);
                    // The caller receives result code 1 and reads the extras region_desc and
                    // region_id.
                    setResult(1, intent);
                    finish();
                }
                break;
        }
    }

    private class FirClickListener implements BaseQuickAdapter.OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            selectCode = itemsFir.get(position).getRegion_code();
            selectName = itemsFir.get(position).getRegion_name();
            initSec(selectCode);
        }
    }

    private class SecClickListener implements BaseQuickAdapter.OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            selectCode = itemsSec.get(position).getRegion_code();
            selectName = itemsSec.get(position).getRegion_name();
            initThr(selectCode);
        }
    }

    private class ThrClickListener implements BaseQuickAdapter.OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // A third-level click loads nothing further; it only updates the selection and redraws
            // the third list with the clicked code marked.
            selectCode = itemsThr.get(position).getRegion_code();
            selectName = itemsThr.get(position).getRegion_name();
            ((FilterRegionInnerAdapter) adapterRegionThr).setClickCode(selectCode);
            adapterRegionThr.notifyDataSetChanged();
        }
    }
}
