/*
 * ButterKnife-style binder for MyReportDetailActivity with no click handlers. The decor-view
 * constructor delegates to the source constructor. That constructor assigns each required view to
 * a target field, casting it to the declared type, so a missing id or wrong type fails at
 * construction. unbind nulls the target reference first, so a repeat call throws, then clears
 * every field. With no listeners to detach, clearing the fields is all unbind does.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MyReportDetailActivity's views by id; unbind() clears them once.
 */
public class MyReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private MyReportDetailActivity target;

  public MyReportDetailActivity_ViewBinding(MyReportDetailActivity target) {
    // Binds against the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MyReportDetailActivity_ViewBinding(MyReportDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with its quoted description when the id is absent or has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvReportCount = Utils.findRequiredViewAsType(source, R.id.tv_report_count, "field 'tvReportCount'", TextView.class);
    target.tvReportProp = Utils.findRequiredViewAsType(source, R.id.tv_report_prop, "field 'tvReportProp'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // refreshLayout is the only SmartRefreshLayout bound here. The rest are Toolbar, ImageView,
    // TextView or RecyclerView.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mark6 = Utils.findRequiredViewAsType(source, R.id.mark6, "field 'mark6'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tvAuditTime'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.tvPresence = Utils.findRequiredViewAsType(source, R.id.tv_presence, "field 'tvPresence'", TextView.class);
  }

  @Override
  public void unbind() {
    MyReportDetailActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views go once the activity drops this binder.
    target.toolbar = null;
    target.imgStatus = null;
    target.tvReportCount = null;
    target.tvReportProp = null;
    target.tvName = null;
    target.recyclerView = null;
    target.tvStatus = null;
    target.tvReason = null;
    target.refreshLayout = null;
    target.mark6 = null;
    target.tvEndTime = null;
    target.tvRemark = null;
    target.tvAuditTime = null;
    target.tvReportTime = null;
    target.tvPresence = null;
  }
}
