/*
 * Connects the activity's annotated view fields to the views in its layout. The constructor looks
 * up each id under the source view, casts it to the field's type and assigns it to the target, and
 * routes clicks on the QR area to onViewClicked. unbind reverses this by nulling every field and
 * detaching the click listener, and it may run only once per binding.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;

public class LeaderPresenceDetailActivity_ViewBinding implements Unbinder {
  private LeaderPresenceDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View layoutQrView;

  public LeaderPresenceDetailActivity_ViewBinding(LeaderPresenceDetailActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LeaderPresenceDetailActivity_ViewBinding(final LeaderPresenceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, if the id is absent or the
    // view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvReportProp = Utils.findRequiredViewAsType(source, R.id.tv_report_prop, "field 'tvReportProp'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.tvPresence = Utils.findRequiredViewAsType(source, R.id.tv_presence, "field 'tvPresence'", TextView.class);
    target.tvReportCount = Utils.findRequiredViewAsType(source, R.id.tv_report_count, "field 'tvReportCount'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_qr, "field 'layoutQr' and method 'onViewClicked'");
    target.layoutQr = Utils.castView(view, R.id.layout_qr, "field 'layoutQr'", RelativeLayout.class);
    layoutQrView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not open two QR
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.layoutConfirm = Utils.findRequiredViewAsType(source, R.id.layout_confirm, "field 'layoutConfirm'", LinearLayout.class);
    target.mark5 = Utils.findRequiredViewAsType(source, R.id.mark5, "field 'mark5'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaderPresenceDetailActivity target = this.target;
    // A second call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.tvReportProp = null;
    target.tvName = null;
    target.tvReportTime = null;
    target.tvPresence = null;
    target.tvReportCount = null;
    target.tvRemark = null;
    target.layoutQr = null;
    target.layoutConfirm = null;
    target.mark5 = null;
    target.tvStatus = null;
    target.tvReason = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // click handler.
    layoutQrView.setOnClickListener(null);
    layoutQrView = null;
  }
}
