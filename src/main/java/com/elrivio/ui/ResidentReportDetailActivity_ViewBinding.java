/*
 * Connects ResidentReportDetailActivity's view fields to views in its layout, and sends clicks on
 * the phone icon and on the two buttons to the activity's onViewClicked. The constructor looks up
 * every required view by id and assigns it to the matching field on the target. It also keeps the
 * three clickable views in its own fields. unbind later clears those target fields and detaches
 * the three listeners. Each instance is meant to be unbound once: a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;

public class ResidentReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null in unbind, and that null is what marks the bindings as
   * cleared.
   */
  private ResidentReportDetailActivity target;

  /**
   * Keeps the img_tel view so unbind can remove the click listener attached to it.
   */
  private View view7f090239;

  private View view7f0900b2;

  private View view7f0900c3;

  /**
   * Uses the window's decor view as the root, so the id lookups search the activity's whole view
   * tree.
   */
  public ResidentReportDetailActivity_ViewBinding(ResidentReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResidentReportDetailActivity_ViewBinding(final ResidentReportDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // class. The quoted description goes into that error message, so a layout mismatch fails here
    // at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvReportProp = Utils.findRequiredViewAsType(source, R.id.tv_report_prop, "field 'tvReportProp'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.tvPresence = Utils.findRequiredViewAsType(source, R.id.tv_presence, "field 'tvPresence'", TextView.class);
    target.tvReportCount = Utils.findRequiredViewAsType(source, R.id.tv_report_count, "field 'tvReportCount'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.layoutApply = Utils.findRequiredViewAsType(source, R.id.layout_apply, "field 'layoutApply'", LinearLayout.class);
    target.layoutReviewTime = Utils.findRequiredViewAsType(source, R.id.layout_review_time, "field 'layoutReviewTime'", LinearLayout.class);
    target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'layoutStatus'", LinearLayout.class);
    // includeLine is bound as a plain View, so no type check is made for it.
    target.includeLine = Utils.findRequiredView(source, R.id.include_line, "field 'includeLine'");
    target.tvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tvAuditTime'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.layoutNameMobile = Utils.findRequiredViewAsType(source, R.id.layout_name_mobile, "field 'layoutNameMobile'", FlexboxLayout.class);
    // img_tel serves as both a field and a click target. One lookup feeds both, and castView then
    // checks the type for the field.
    view = Utils.findRequiredView(source, R.id.img_tel, "field 'imgTel' and method 'onViewClicked'");
    target.imgTel = Utils.castView(view, R.id.img_tel, "field 'imgTel'", ImageView.class);
    view7f090239 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.mark6 = Utils.findRequiredViewAsType(source, R.id.mark6, "field 'mark6'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // btn_invalid and btn_valid only take clicks; no field on the activity holds them.
    view = Utils.findRequiredView(source, R.id.btn_invalid, "method 'onViewClicked'");
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_valid, "method 'onViewClicked'");
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and nulls the field before clearing anything, so a repeated call
    // fails at the null check.
    ResidentReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvReportProp = null;
    target.tvReportTime = null;
    target.tvPresence = null;
    target.tvReportCount = null;
    target.tvStatus = null;
    target.imgStatus = null;
    target.layoutApply = null;
    target.layoutReviewTime = null;
    target.layoutStatus = null;
    target.includeLine = null;
    target.tvAuditTime = null;
    target.name = null;
    target.tel = null;
    target.tvRemark = null;
    target.layoutNameMobile = null;
    target.imgTel = null;
    target.sex = null;
    target.mark6 = null;
    target.tvEndTime = null;
    target.tvReason = null;

    // Detaching the listeners drops the anonymous classes' references to the activity, which lets
    // the activity be freed while the views live on.
    view7f090239.setOnClickListener(null);
    view7f090239 = null;
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
  }
}
