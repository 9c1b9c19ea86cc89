/*
 * Shows a read-only sheet of extra property details. onCreate inflates and binds the layout,
 * styles the status bar and toolbar, then parses the "json" intent extra with fastjson into an
 * InnerHouseDetailRealm. It then passes each of sixteen of that object's getters through setTv
 * into its own TextView. The toolbar's back arrow finishes the activity.
 */
package com.elrivio.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.realm.InnerHouseDetailRealm;

public class InnerDetailMoreActivity extends BaseActivity {

    @BindView(R.id.comm)
    TextView comm;
    @BindView(R.id.sec_house)
    TextView secHouse;
    @BindView(R.id.park)
    TextView park;
    @BindView(R.id.green_rate)
    TextView greenRate;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.fang_type)
    TextView fangType;
    @BindView(R.id.natura_prop)
    TextView naturaProp;
    @BindView(R.id.natura_year)
    TextView naturaYear;
    @BindView(R.id.list_time)
    TextView listTime;
    @BindView(R.id.house_num)
    TextView houseNum;
    @BindView(R.id.volu_rate)
    TextView voluRate;
    @BindView(R.id.wuye_fee)
    TextView wuyeFee;
    @BindView(R.id.wuye_comp)
    TextView wuyeComp;
    @BindView(R.id.addr)
    TextView addr;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.doc_time)
    TextView docTime;
    @BindView(R.id.have_mort)
    TextView haveMort;
    /**
     * Parsed once in onCreate and read only there.
     */
    private InnerHouseDetailRealm entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inner_detail_more);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout. It also has to come before initStatusBarAndToolbar, which uses the toolbar
        // field.
        ButterKnife.bind(this);
        initStatusBarAndToolbar();
        String stringExtra = getIntent().getStringExtra("json");
        entity = JSON.parseObject(stringExtra, InnerHouseDetailRealm.class);
        // When parsing yields null, no field is filled and each TextView keeps the text its layout
        // gives it.
        if (null != entity) {
            setTv(comm, entity.getPropertyName());
            setTv(secHouse, entity.getSecond_num());
            setTv(park, entity.getChewei());
            setTv(greenRate, entity.getLhl());
            setTv(year, entity.getBuildingTime());
            setTv(fangType, entity.getStructure());
            setTv(docTime, entity.getSellTag());
            setTv(haveMort, entity.getIsMortgage());
            setTv(naturaProp, entity.getPropertyRight());
            setTv(naturaYear, entity.getChanquan());
            setTv(listTime, entity.getRecordTime());
            setTv(houseNum, entity.getHushu());
            setTv(voluRate, entity.getRjl());
            setTv(wuyeFee, entity.getWuyefee());
            setTv(wuyeComp, entity.getWygs());
            setTv(addr, entity.getPropertyAddress());
        }
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        toolbar.setTitle("更多详情");
        toolbar.setAlpha(1.0f);
        // Back navigation closes this screen without setting a result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Writes value into tv, or a fixed placeholder text when value is null or "", since
     * TextUtils.isEmpty covers both. For example, getChewei() returning "" makes park show the
     * placeholder.
     */
    private void setTv(TextView tv, String value) {
        if (TextUtils.isEmpty(value)) {
            tv.setText("暂无信息");
        } else {
            tv.setText(value);
        }
    }
}
