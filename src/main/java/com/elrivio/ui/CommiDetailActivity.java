/*
 * Shows the activity_commi_detail layout with a titled toolbar whose back arrow closes the screen.
 * The status bar is coloured with toolbar_bg and uses dark icons. No data is loaded in this class.
 */
package com.elrivio.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;

public class CommiDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commi_detail);
        // Must bind before initStatusBarAndToolbar, which uses the toolbar field.
        ButterKnife.bind(this);
        initStatusBarAndToolbar();
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        toolbar.setTitle("委托详情");
        toolbar.setAlpha(1.f);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
