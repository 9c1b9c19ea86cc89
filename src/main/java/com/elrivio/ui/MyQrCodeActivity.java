/*
 * Shows the user's QR-code menu. onCreate sets the layout, binds views and styles the status bar
 * and toolbar. Taps on the two option layouts each open a separate activity.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;

public class MyQrCodeActivity extends com.elrivio.ui.BaseActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_my_qr_code);
    // Binding must come after setContentView, because the toolbar is looked up in the inflated
    // layout.
    ButterKnife.bind(this);

    initStatusBarAndToolbar();
  }

  private void initStatusBarAndToolbar() {
    ImmersionBar.with(this)
            .statusBarColor(R.color.toolbar_bg)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init();

    toolbar.setTitle("我的二维码");
    // Alpha 1 makes the toolbar fully opaque.
    toolbar.setAlpha(1);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @OnClick({R.id.layout_wx, R.id.layout_fang})
  public void onViewClicked(View view) {
    // Only the two ids listed in @OnClick reach this method, so there is no default case.
    switch (view.getId()) {
      case R.id.layout_wx:
        jumpActivity(WeChartActivity.class);
        break;
      case R.id.layout_fang:
        jumpActivity(FangCodeActivity.class);
        break;
    }
  }


  /**
   * Starts the given activity class with an empty intent and keeps this screen on the back stack.
   */
  private void jumpActivity(Class activity) {
    Intent intent = new Intent(this, activity);
    startActivity(intent);
  }
}
