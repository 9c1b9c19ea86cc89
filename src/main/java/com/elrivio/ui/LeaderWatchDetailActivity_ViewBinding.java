/*
 * ButterKnife-style binder for LeaderWatchDetailActivity. The decor-view constructor delegates to
 * the source constructor. That constructor assigns each required view to a target field, casting
 * most to TextView, ImageView, Toolbar or RecyclerView. It wires one debounced click, on
 * btn_apply. unbind nulls the target reference first, so a repeat call throws, then clears every
 * field and detaches that one listener. A view id missing from the layout makes binding fail at
 * construction rather than later.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;

/**
 * Binds LeaderWatchDetailActivity's views by id and routes its clicks to onViewClicked; unbind()
 * clears them once.
 */
public class LeaderWatchDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound, which is how unbind detects a second call.
   */
  private LeaderWatchDetailActivity target;

  /**
   * Held only so unbind can remove the apply button's listener.
   */
  private View viewBtnApply;

  public LeaderWatchDetailActivity_ViewBinding(LeaderWatchDetailActivity target) {
    // Binding against the decor view searches the whole window for each id.
    this(target, target.getWindow().getDecorView());
  }

  public LeaderWatchDetailActivity_ViewBinding(final LeaderWatchDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // line1 is stored as a plain View with no cast, so any view type under that id binds.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.mark1 = Utils.findRequiredViewAsType(source, R.id.mark1, "field 'mark1'", TextView.class);
    target.mark6 = Utils.findRequiredViewAsType(source, R.id.mark6, "field 'mark6'", TextView.class);
    target.tvReportCount = Utils.findRequiredViewAsType(source, R.id.tv_report_count, "field 'tvReportCount'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tvAuditTime'", TextView.class);
    target.tvPresence = Utils.findRequiredViewAsType(source, R.id.tv_presence, "field 'tvPresence'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReportProp = Utils.findRequiredViewAsType(source, R.id.tv_report_prop, "field 'tvReportProp'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // btn_apply is both a field and the only click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", TextView.class);
    viewBtnApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, since only one view routes to it.
        target.onViewClicked();
      }
    });
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    target.rvUpPics = Utils.findRequiredViewAsType(source, R.id.rv_up_pics, "field 'rvUpPics'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LeaderWatchDetailActivity target = this.target;
    // Throws on a second unbind instead of touching the now-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvStatus = null;
    target.line1 = null;
    target.mark1 = null;
    target.mark6 = null;
    target.tvReportCount = null;
    target.tvEndTime = null;
    target.tvAuditTime = null;
    target.tvPresence = null;
    target.tvReportTime = null;
    target.tvName = null;
    target.tvReportProp = null;
    target.imgStatus = null;
    target.tvRemark = null;
    target.recyclerView = null;
    target.tvReason = null;
    target.btnApply = null;
    target.rvPics = null;
    target.rvUpPics = null;

    // Detaching the listener releases the anonymous class that holds the target.
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
  }
}
