/*
 * Binds ResidentDealDetailActivity's fields under a source view with ButterKnife lookups, which
 * throw with the field's name when an id is missing or has the wrong type. Four views get clicks:
 * img_tel, btn_confirm, layout_deal_time_choice and btn_invalid. Each hands the clicked view to
 * onViewClicked(View), so the activity tells them apart by id. btn_invalid has a listener but no
 * field. unbind nulls every field, then removes all four listeners through the saved view
 * references, and may run only once.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binds ResidentDealDetailActivity's views by id and routes its clicks to onViewClicked; unbind()
 * clears them once.
 */
public class ResidentDealDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value makes any later unbind throw.
   */
  private ResidentDealDetailActivity target;

  /**
   * These saved view references exist so unbind can remove the listeners after the matching fields
   * have been nulled.
   */
  private View viewImgTel;

  private View viewBtnConfirm;

  private View viewLayoutDealTimeChoice;

  /**
   * The only reference to btn_invalid, since the activity has no field for it.
   */
  private View viewBtnInvalid;

  public ResidentDealDetailActivity_ViewBinding(ResidentDealDetailActivity target) {
    // Needs the content view in place, because the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ResidentDealDetailActivity_ViewBinding(final ResidentDealDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    // The field and the listener share this lookup, and the description names both for the error
    // message.
    view = Utils.findRequiredView(source, R.id.img_tel, "field 'imgTel' and method 'onViewClicked'");
    target.imgTel = Utils.castView(view, R.id.img_tel, "field 'imgTel'", ImageView.class);
    viewImgTel = view;
    // Passes p0, the clicked view, so one handler in the activity serves all four click targets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReportCount = Utils.findRequiredViewAsType(source, R.id.tv_report_count, "field 'tvReportCount'", TextView.class);
    target.tvReportProp = Utils.findRequiredViewAsType(source, R.id.tv_report_prop, "field 'tvReportProp'", TextView.class);
    // Bound as a FlexboxLayout, so a layout that uses another type for this id fails the cast.
    target.layoutNameMobile = Utils.findRequiredViewAsType(source, R.id.layout_name_mobile, "field 'layoutNameMobile'", FlexboxLayout.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.tvPresence = Utils.findRequiredViewAsType(source, R.id.tv_presence, "field 'tvPresence'", TextView.class);
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    target.layoutApply = Utils.findRequiredViewAsType(source, R.id.layout_apply, "field 'layoutApply'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tvAuditTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The whole deal-time row is clickable as a RelativeLayout, not only its text.
    view = Utils.findRequiredView(source, R.id.layout_deal_time_choice, "field 'layoutDealTimeChoice' and method 'onViewClicked'");
    target.layoutDealTimeChoice = Utils.castView(view, R.id.layout_deal_time_choice, "field 'layoutDealTimeChoice'", RelativeLayout.class);
    viewLayoutDealTimeChoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mark6 = Utils.findRequiredViewAsType(source, R.id.mark6, "field 'mark6'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
    target.tvDealTimeChoice = Utils.findRequiredViewAsType(source, R.id.tv_deal_time_choice, "field 'tvDealTimeChoice'", TextView.class);
    // Bound only for its click, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.btn_invalid, "method 'onViewClicked'");
    viewBtnInvalid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResidentDealDetailActivity target = this.target;
    // Stops a second unbind before it reaches the view references below, which the first call set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imgStatus = null;
    target.name = null;
    target.sex = null;
    target.tel = null;
    target.imgTel = null;
    target.tvReportCount = null;
    target.tvReportProp = null;
    target.layoutNameMobile = null;
    target.tvReportTime = null;
    target.tvPresence = null;
    target.rvPics = null;
    target.layoutApply = null;
    target.btnConfirm = null;
    target.tvRemark = null;
    target.tvAuditTime = null;
    target.tvStatus = null;
    target.layoutDealTimeChoice = null;
    target.mark6 = null;
    target.tvReason = null;
    target.tvDealTime = null;
    target.tvDealTimeChoice = null;

    // Listeners are removed after the fields are nulled; this order works because the saved view
    // references are separate from the fields.
    viewImgTel.setOnClickListener(null);
    viewImgTel = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewLayoutDealTimeChoice.setOnClickListener(null);
    viewLayoutDealTimeChoice = null;
    viewBtnInvalid.setOnClickListener(null);
    viewBtnInvalid = null;
  }
}
