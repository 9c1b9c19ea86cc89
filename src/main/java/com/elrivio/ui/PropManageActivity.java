/*
 * Serves as a hub with three entries, each opening a centered list dialog built by showDialog.
 * menuType records which entry opened the dialog and, with the tapped position, picks the screen
 * to start: the post entry offers two titles, while the own-listings and sync entries share the
 * six-title list, so the order of fangTitles fixes which screen each position opens. Under the
 * sync entry, positions 2 to 5 all open one screen and differ only by the fang_type extra. The
 * dialog closes after any tap.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.FangTypeEntity;
import com.elrivio.ui.adapter.BottomListAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PropManageActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private List<String> postTitles = new ArrayList<>();
    /**
     * Six titles shared by the listing and sync dialogs; index i here must stay aligned with case
     * i in both inner switches of showDialog.
     */
    private List<String> fangTitles = new ArrayList<>();
    /**
     * Holds the most recent dialog; each showDialog call replaces it with a new one.
     */
    private DialogPlus dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prop_manage);
        ButterKnife.bind(this);
        initStatusBarAndToolbar();
        initTitles();
    }

    private void initTitles() {
        fangTitles.add("二手房");
        fangTitles.add("出租房");
        fangTitles.add("写字楼出售");
        fangTitles.add("写字楼出租");
        fangTitles.add("商铺出售");
        fangTitles.add("商铺出租");

        // Position 0 opens the rent screen and position 1 the sell screen, matching the cases
        // under menuType 0.
        postTitles.add("发布出租");
        postTitles.add("发布出售");
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        toolbar.setTitle("房源管理");
        toolbar.setAlpha(1);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Starts cls with an explicit intent that carries no extras.
     */
    private void jumpActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    /**
     * Same as the one-argument form but adds the int extra fang_type, for a screen that serves
     * several listing kinds.
     */
    private void jumpActivity(Class<?> cls, int fangType) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("fang_type", fangType);
        startActivity(intent);
    }


    // menuType: 0 = post, 1 = own listings, 2 = sync
    private void showDialog(final int menuType, List<String> titles) {
        BottomListAdapter adapter = new BottomListAdapter(this, titles);
        // A ListHolder lays the titles out as rows, with the adapter supplying one row per title,
        // and the dialog sits centered on screen.
        dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ListHolder())
                .setGravity(Gravity.CENTER)
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // Example: tapping the sync entry calls showDialog(2, fangTitles); picking
                        // position 3 there starts InnerBuildShopActivity with fang_type
                        // FangTypeEntity.BUILD_RENT.
                        switch (menuType) {
                            case 0:
                                switch (position) {
                                    case 0:
                                        jumpActivity(MyUpRentActivity.class);
                                        break;
                                    case 1:
                                        jumpActivity(MyUpSellActivity.class);
                                        break;
                                }
                                break;
                            // Positions follow the fangTitles order, one screen per title.
                            case 1:
                                switch (position) {
                                    case 0:
                                        jumpActivity(MySecHouseActivity.class);
                                        break;
                                    case 1:
                                        jumpActivity(MyRentHouseActivity.class);
                                        break;
                                    case 2:
                                        jumpActivity(MyBuildSellActivity.class);
                                        break;
                                    case 3:
                                        jumpActivity(MyBuildRentActivity.class);
                                        break;
                                    case 4:
                                        jumpActivity(MyShopSellActivity.class);
                                        break;
                                    case 5:
                                        jumpActivity(MyShopRentActivity.class);
                                        break;

                                }
                                break;
                            case 2:
                                switch (position) {
                                    case 0:
                                        // Under menuType 2 only the first two positions open
                                        // screens of their own; the rest reuse
                                        // InnerBuildShopActivity.
                                        jumpActivity(InnerSecHouseActivity.class);
                                        break;
                                    case 1:
                                        jumpActivity(InnerRentHouseActivity.class);
                                        break;
                                    case 2:
                                        jumpActivity(InnerBuildShopActivity.class, FangTypeEntity.BUILD_SELL);
                                        break;
                                    case 3:
                                        jumpActivity(InnerBuildShopActivity.class, FangTypeEntity.BUILD_RENT);
                                        break;
                                    case 4:
                                        jumpActivity(InnerBuildShopActivity.class, FangTypeEntity.SHOP_SELL);
                                        break;
                                    case 5:
                                        jumpActivity(InnerBuildShopActivity.class, FangTypeEntity.SHOP_RENT);
                                        break;
                                }
                                break;
                        }
                        // This dismiss acts on the dialog passed to the listener, which shadows
                        // the field of the same name; it runs whatever the position, including
                        // positions with no case.
                        dialog.dismiss();
                    }
                })
                .create();

        dialog.show();

    }

    @OnClick({R.id.layout_prop_post, R.id.layout_prop_list, R.id.layout_prop_sync})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_prop_post:
                // menuType 0 pairs with the two post titles; a third title here would have no case
                // and would only close the dialog.
                showDialog(0, postTitles);
                break;
            case R.id.layout_prop_list:
                showDialog(1, fangTitles);
                break;
            case R.id.layout_prop_sync:
                showDialog(2, fangTitles);
                break;
        }
    }
}
