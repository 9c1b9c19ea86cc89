/*
 * Connects a ResidentWatchDetailActivity to its layout. The constructor looks up each required
 * view by id, casts it and stores it in the activity's fields. It also hooks three clickable views
 * to the activity's single onViewClicked handler, which tells them apart by the view passed in.
 * Those three views are kept here as well, so unbind() can detach their listeners. Lookups go
 * through the view given to the constructor, so the activity's content view must already be set;
 * unbind() may run once.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binds ResidentWatchDetailActivity's views by id and routes its clicks to onViewClicked; unbind()
 * clears them once.
 */
public class ResidentWatchDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind() and null afterwards, which is how a repeated unbind() is detected.
   */
  private ResidentWatchDetailActivity target;

  /**
   * This view and the two below are stored only so unbind() can remove their click listeners;
   * btn_invalid and btn_valid have no field on the activity at all.
   */
  private View viewImgTel;

  private View viewBtnInvalid;

  private View viewBtnValid;

  /**
   * Binds against the activity's whole window, so every id is searched for in the decor view's
   * tree.
   */
  public ResidentWatchDetailActivity_ViewBinding(ResidentWatchDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResidentWatchDetailActivity_ViewBinding(final ResidentWatchDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the same reference can be stored and given a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    // The description string goes into the exception thrown when the id is not found in the
    // layout, so a missing view fails at bind time.
    view = Utils.findRequiredView(source, R.id.img_tel, "field 'imgTel' and method 'onViewClicked'");
    target.imgTel = Utils.castView(view, R.id.img_tel, "field 'imgTel'", ImageView.class);
    viewImgTel = view;
    // DebouncingOnClickListener ignores further clicks until it resets, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.tvReportCount = Utils.findRequiredViewAsType(source, R.id.tv_report_count, "field 'tvReportCount'", TextView.class);
    target.tvReportProp = Utils.findRequiredViewAsType(source, R.id.tv_report_prop, "field 'tvReportProp'", TextView.class);
    target.layoutNameMobile = Utils.findRequiredViewAsType(source, R.id.layout_name_mobile, "field 'layoutNameMobile'", FlexboxLayout.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.tvPresence = Utils.findRequiredViewAsType(source, R.id.tv_presence, "field 'tvPresence'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    target.tvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tvAuditTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.layoutApply = Utils.findRequiredViewAsType(source, R.id.layout_apply, "field 'layoutApply'", LinearLayout.class);
    target.mark6 = Utils.findRequiredViewAsType(source, R.id.mark6, "field 'mark6'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // Bound only for its click; all three listeners call the same onViewClicked, so that method
    // must branch on the view's id.
    view = Utils.findRequiredView(source, R.id.btn_invalid, "method 'onViewClicked'");
    viewBtnInvalid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_valid, "method 'onViewClicked'");
    viewBtnValid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResidentWatchDetailActivity target = this.target;
    // A second call finds target already nulled by the first and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views so the view tree is not held
    // through them.
    target.toolbar = null;
    target.name = null;
    target.sex = null;
    target.imgTel = null;
    target.tel = null;
    target.tvReportCount = null;
    target.tvReportProp = null;
    target.layoutNameMobile = null;
    target.tvReportTime = null;
    target.tvPresence = null;
    target.tvRemark = null;
    target.rvPics = null;
    target.tvAuditTime = null;
    target.tvStatus = null;
    target.tvReason = null;
    target.imgStatus = null;
    target.layoutApply = null;
    target.mark6 = null;
    target.tvEndTime = null;

    // Listeners are removed too, since each anonymous listener captures target and would otherwise
    // keep the activity reachable from the views.
    viewImgTel.setOnClickListener(null);
    viewImgTel = null;
    viewBtnInvalid.setOnClickListener(null);
    viewBtnInvalid = null;
    viewBtnValid.setOnClickListener(null);
    viewBtnValid = null;
  }
}
