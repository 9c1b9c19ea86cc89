/*
 * Shows four report categories, each with an unread-count badge. onCreate binds the views, styles
 * the status bar and toolbar, and fetches the counts. Tapping a category opens its list screen for
 * a result. Any return from that screen refetches the counts, so the badges reflect changes made
 * there. The response's data object supplies four count fields, and each one drives one badge.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.net.response.BaseRes;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class ResidentReportManageActivity extends BaseActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tv_report)
  TextView tvReport;
  @BindView(R.id.tv_presence)
  TextView tvPresence;
  @BindView(R.id.tv_watch)
  TextView tvWatch;
  @BindView(R.id.tv_deal)
  TextView tvDeal;
  @BindView(R.id.rtv_tip_report)
  MsgView rtvTipReport;
  @BindView(R.id.rtv_tip_presence)
  MsgView rtvTipPresence;
  @BindView(R.id.rtv_tip_watch)
  MsgView rtvTipWatch;
  @BindView(R.id.rtv_tip_deal)
  MsgView rtvTipDeal;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_resident_report_manage);
    ButterKnife.bind(this);
    initStatusBarAndToolbar();
    refreshCounts();
  }

  /**
   * The status bar uses the red toolbar colour with light icons. The toolbar's navigation button
   * closes this screen.
   */
  private void initStatusBarAndToolbar() {
    ImmersionBar.with(this).statusBarColor(R.color.toolbar_red).statusBarDarkFont(false)
        .fitsSystemWindows(true).init();
    toolbar.setTitle("报备列表");
    toolbar.setAlpha(1);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  /**
   * Routes by view id. All four screens use request code 0, since onActivityResult refreshes
   * whatever code comes back.
   */
  @OnClick({R.id.layout_report, R.id.layout_presence, R.id.layout_watch, R.id.layout_deal})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.layout_report:
        jumpActivityForResult(ResidentReportActivity.class);
        break;
      case R.id.layout_presence:
        jumpActivityForResult(ResidentPresenceActivity.class);
        break;
      case R.id.layout_watch:
        jumpActivityForResult(ResidentWatchActivity.class);
        break;
      case R.id.layout_deal:
        jumpActivityForResult(ResidentDealActivity.class);
        break;
    }
  }

  private void jumpActivityForResult(Class<?> aClass) {
    startActivityForResult(new Intent(ResidentReportManageActivity.this, aClass), 0);
  }

  /**
   * Asynchronous GET. Results arrive in MyStringCallBack, which updates the badges. A failed
   * request leaves them as they were.
   */
  private void refreshCounts() {
    OkGoUtil.get(this, "/v2/report/count").execute(new MyStringCallBack());
  }

  private class MyStringCallBack extends StringCallback {

    /**
     * Only a response code of 200 updates the badges. Any other code keeps the current badge
     * state.
     */
    @Override
    public void onSuccess(Response<String> response) {
      LogUtil.j(response.body());
      BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
      if (res.getCode() == 200) {
        JSONObject jsonObject = (JSONObject) res.getData();
        setRedPoint(jsonObject, "reportCount", rtvTipReport);
        setRedPoint(jsonObject, "signCount", rtvTipPresence);
        setRedPoint(jsonObject, "lookCount", rtvTipWatch);
        setRedPoint(jsonObject, "succeedCount", rtvTipDeal);
      }
    }
  }

  /**
   * Parses the field's string as an int and shows it on the badge. For example, "3" shows 3 and
   * "0" hides the badge. A missing field gives getString null, and a non-numeric value also fails;
   * Integer.valueOf then throws NumberFormatException, which is caught and hides the badge.
   */
  private void setRedPoint(JSONObject jsonObject, String field, MsgView rtvTip) {
    try {
      int i = Integer.valueOf(jsonObject.getString(field));
      if (i == 0) {
        rtvTip.setVisibility(View.GONE);
      } else {
        UnreadMsgUtils.show(rtvTip, i);
      }
    } catch (Exception e) {
      rtvTip.setVisibility(View.GONE);
      e.printStackTrace();
    }
  }

  /**
   * Refetches counts regardless of request or result code. ResidentWatchActivity, for example,
   * returns result code 1 on back.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    refreshCounts();
  }
}
