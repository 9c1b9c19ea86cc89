/*
 * Binds the views of ResidentPresenceDetailActivity by id into its fields, wires its three
 * clickable views to onViewClicked, and undoes all of this in unbind. Each lookup fails with a
 * message naming the field when the id is absent or the view has the wrong type, so the layout
 * must contain every id listed. Views with listeners are also kept here so that unbind can detach
 * them. unbind may run only once per instance.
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

public class ResidentPresenceDetailActivity_ViewBinding implements Unbinder {
  private ResidentPresenceDetailActivity target;

  /**
   * Held only so unbind can remove their listeners. btn_invalid has no field on the activity, so
   * btnInvalidView is its only reference.
   */
  private View btnConfirmView;
  private View imgTelView;
  private View btnInvalidView;

  public ResidentPresenceDetailActivity_ViewBinding(ResidentPresenceDetailActivity target) {
    // Searches the whole window, so the content view must be set first, as onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ResidentPresenceDetailActivity_ViewBinding(final ResidentPresenceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvReportProp = Utils.findRequiredViewAsType(source, R.id.tv_report_prop, "field 'tvReportProp'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.tvPresence = Utils.findRequiredViewAsType(source, R.id.tv_presence, "field 'tvPresence'", TextView.class);
    target.tvReportCount = Utils.findRequiredViewAsType(source, R.id.tv_report_count, "field 'tvReportCount'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.layoutConfirm = Utils.findRequiredViewAsType(source, R.id.layout_confirm, "field 'layoutConfirm'", LinearLayout.class);
    target.layoutApply = Utils.findRequiredViewAsType(source, R.id.layout_apply, "field 'layoutApply'", LinearLayout.class);
    // The view is looked up once and used for both the field and the listener, and castView then
    // checks its type.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding the click to the
    // activity's single handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mark5 = Utils.findRequiredViewAsType(source, R.id.mark5, "field 'mark5'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.layoutNameMobile = Utils.findRequiredViewAsType(source, R.id.layout_name_mobile, "field 'layoutNameMobile'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.img_tel, "field 'imgTel' and method 'onViewClicked'");
    target.imgTel = Utils.castView(view, R.id.img_tel, "field 'imgTel'", ImageView.class);
    imgTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // btn_invalid is bound only for its click, and no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btn_invalid, "method 'onViewClicked'");
    btnInvalidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResidentPresenceDetailActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvReportProp = null;
    target.tvReportTime = null;
    target.tvPresence = null;
    target.tvReportCount = null;
    target.tvRemark = null;
    target.layoutConfirm = null;
    target.layoutApply = null;
    target.btnConfirm = null;
    target.mark5 = null;
    target.name = null;
    target.tel = null;
    target.layoutNameMobile = null;
    target.imgTel = null;
    target.sex = null;
    target.tvStatus = null;
    target.tvReason = null;

    // Removing the listeners ends the last references from the views back to the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    imgTelView.setOnClickListener(null);
    imgTelView = null;
    btnInvalidView.setOnClickListener(null);
    btnInvalidView = null;
  }
}
