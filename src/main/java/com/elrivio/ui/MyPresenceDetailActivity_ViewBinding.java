/*
 * Binds the presence-detail activity's views. The constructor looks up each required id in a root
 * view, casts it to the declared widget type and stores it in the matching activity field. It also
 * gives the QR layout a debounced click that calls the activity's no-argument onViewClicked.
 * unbind undoes all of this: it nulls the target reference first, then every field, then detaches
 * the QR click listener. A second unbind therefore finds no target and throws.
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

public class MyPresenceDetailActivity_ViewBinding implements Unbinder {
  private MyPresenceDetailActivity target;

  /**
   * Keeps the QR layout so that unbind can detach the listener set on it.
   */
  private View view2131296972;

  public MyPresenceDetailActivity_ViewBinding(MyPresenceDetailActivity target) {
    // When no source view is given, the lookups search the activity window's whole decor view, so
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyPresenceDetailActivity_ViewBinding(final MyPresenceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvReportProp = Utils.findRequiredViewAsType(source, R.id.tv_report_prop, "field 'tvReportProp'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.tvPresence = Utils.findRequiredViewAsType(source, R.id.tv_presence, "field 'tvPresence'", TextView.class);
    target.tvReportCount = Utils.findRequiredViewAsType(source, R.id.tv_report_count, "field 'tvReportCount'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // A single lookup serves as both the layoutQr field and the click target; the description
    // string names both so that a missing id reports each use.
    view = Utils.findRequiredView(source, R.id.layout_qr, "field 'layoutQr' and method 'onViewClicked'");
    target.layoutQr = Utils.castView(view, R.id.layout_qr, "field 'layoutQr'", RelativeLayout.class);
    view2131296972 = view;
    // The debouncing listener drops further clicks that arrive right after one is handled, so a
    // double tap opens only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    MyPresenceDetailActivity target = this.target;
    // The target reference acts as the bound flag, because it is cleared before any field is
    // touched.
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

    // The listener is removed so that the view no longer holds a reference to the activity through
    // the anonymous class.
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
  }
}
