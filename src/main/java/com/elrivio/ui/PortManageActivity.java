/*
 * Builds a list of six port types in onCreate, shows it through PortTypeAdapter, and starts a
 * screen for the tapped type; the header controls open the record and review screens. The review
 * control is made visible only when the stored user_desc, trimmed, equals 店长; otherwise it keeps
 * its layout visibility. items is both the adapter's data and the lookup for a tapped position, so
 * the two stay aligned.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.Constant;
import com.elrivio.entity.PortTypeEntity;
import com.elrivio.ui.adapter.PortTypeAdapter;
import com.elrivio.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Listing-port menu: the port types (Constant.PORT_*) each open their application screen, "我的申请"
 * opens the own applications and, for a shop manager (user_desc "店长", as on the key screen),
 * "端口审批" opens the shop's applications to approve.
 */
public class PortManageActivity extends BaseActivity implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * Filled once in onCreate; its order is both the display order and the index used by
     * onItemClick.
     */
    private List<PortTypeEntity> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_port_manage);
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
        findViewById(R.id.layout_back).setOnClickListener(this);
        findViewById(R.id.layout_record).setOnClickListener(this);
        View layoutReview = findViewById(R.id.layout_review);
        layoutReview.setOnClickListener(this);
        String desc = PrefUtils.getString(this, "user_desc");
        // The null check covers a missing preference, and trim tolerates spaces around the stored
        // value.
        if (desc != null && desc.trim().equals("店长")) {
            layoutReview.setVisibility(View.VISIBLE);
        }

        // PORT_58 has no case of its own in onItemClick, so it reaches the generic
        // ApplyPortActivity with its name and id.
        items.add(new PortTypeEntity(Constant.PORT_58, "58同城"));
        items.add(new PortTypeEntity(Constant.PORT_SOFANG, "搜房"));
        items.add(new PortTypeEntity(Constant.PORT_ANJUKE, "安居客"));
        items.add(new PortTypeEntity(Constant.PORT_ZHUGE, "诸葛找房"));
        items.add(new PortTypeEntity(Constant.PORT_XMS, "小蜜书"));
        items.add(new PortTypeEntity(Constant.PORT_FANG_WEI, "房产微名片"));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this same list, so a tapped position indexes items directly.
        PortTypeAdapter adapter = new PortTypeAdapter(R.layout.item_port_type, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the three controls registered in onCreate arrive here; any other id falls through
        // the switch and does nothing.
        switch (v.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_record:
                startActivity(new Intent(this, ApplyRecordActivity.class));
                break;
            case R.id.layout_review:
                startActivity(new Intent(this, ApplyListManagerActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PortTypeEntity entity = items.get(position);
        Intent intent = new Intent();
        // Routing on the entity id rather than the position keeps the right screen if the list
        // order changes; the case labels need the Constant.PORT_* values to be compile-time
        // constants.
        switch (entity.getId()) {
            case Constant.PORT_SOFANG:
                intent.setClass(this, ApplySofangActivity.class);
                break;
            case Constant.PORT_ANJUKE:
                intent.setClass(this, ApplyAnjukeActivity.class);
                break;
            case Constant.PORT_ZHUGE:
                intent.setClass(this, ApplyZhugeActivity.class);
                break;
            case Constant.PORT_XMS:
                intent.setClass(this, ApplyXmsActivity.class);
                break;
            case Constant.PORT_FANG_WEI:
                intent.setClass(this, ApplyFangWeiActivity.class);
                break;
            default:
                // A port without a screen of its own: the generic form, told its name and type.
                intent.setClass(this, ApplyPortActivity.class);
                intent.putExtra("name", entity.getName());
                intent.putExtra("id", entity.getId());
                break;
        }
        // Every branch sets a class, so the intent always has a target.
        startActivity(intent);
    }
}
