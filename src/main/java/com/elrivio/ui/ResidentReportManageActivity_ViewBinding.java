/*
 * Connects ResidentReportManageActivity's toolbar, four labels and four badge views to their
 * layout ids. It routes clicks on the four category layouts to the activity's onViewClicked. The
 * constructor performs every lookup and keeps each clickable layout in a field of its own, so that
 * unbind can detach exactly those listeners. unbind nulls every target field, removes the four
 * listeners, and may run only once.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.widget.MsgView;
import com.elrivio.R;

public class ResidentReportManageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null once unbind has run, and a second unbind call detects that
   * null.
   */
  private ResidentReportManageActivity target;

  /**
   * Holds the layout_report view so its listener can be removed in unbind. The next three fields
   * do the same for presence, watch and deal.
   */
  private View view7f0902d0;

  private View view7f0902c5;

  private View view7f0902e7;

  private View view7f09029c;

  public ResidentReportManageActivity_ViewBinding(ResidentReportManageActivity target) {
    // With no explicit root, lookups start from the window's decor view and cover the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ResidentReportManageActivity_ViewBinding(final ResidentReportManageActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view's class differs. The quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.tvPresence = Utils.findRequiredViewAsType(source, R.id.tv_presence, "field 'tvPresence'", TextView.class);
    target.tvWatch = Utils.findRequiredViewAsType(source, R.id.tv_watch, "field 'tvWatch'", TextView.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    // The badge views are MsgView instances, which setRedPoint in the activity shows or hides.
    target.rtvTipReport = Utils.findRequiredViewAsType(source, R.id.rtv_tip_report, "field 'rtvTipReport'", MsgView.class);
    target.rtvTipPresence = Utils.findRequiredViewAsType(source, R.id.rtv_tip_presence, "field 'rtvTipPresence'", MsgView.class);
    target.rtvTipWatch = Utils.findRequiredViewAsType(source, R.id.rtv_tip_watch, "field 'rtvTipWatch'", MsgView.class);
    target.rtvTipDeal = Utils.findRequiredViewAsType(source, R.id.rtv_tip_deal, "field 'rtvTipDeal'", MsgView.class);
    // The category layouts exist only as click targets. They have no fields on the activity and
    // are kept only here.
    view = Utils.findRequiredView(source, R.id.layout_report, "method 'onViewClicked'");
    view7f0902d0 = view;
    // The debounced listener ignores repeat taps that arrive too quickly, so a double tap opens a
    // single screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_presence, "method 'onViewClicked'");
    view7f0902c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_watch, "method 'onViewClicked'");
    view7f0902e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_deal, "method 'onViewClicked'");
    view7f09029c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field first, so a second unbind throws instead of
    // clearing twice.
    ResidentReportManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvReport = null;
    target.tvPresence = null;
    target.tvWatch = null;
    target.tvDeal = null;
    target.rtvTipReport = null;
    target.rtvTipPresence = null;
    target.rtvTipWatch = null;
    target.rtvTipDeal = null;

    // Removing the listeners releases their captured references to the activity.
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
    view7f0902c5.setOnClickListener(null);
    view7f0902c5 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
    view7f09029c.setOnClickListener(null);
    view7f09029c = null;
  }
}
