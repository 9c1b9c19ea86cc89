/*
 * Connects ReportCustActivity's annotated fields and click handler to views under a given root,
 * and later undoes that link. The constructor looks up each required view by id, assigns nine
 * typed fields and routes four clickable views to onViewClicked through debouncing listeners. The
 * one-argument form uses the window's decor view as the root. unbind clears the fields and
 * listeners and may run only once.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;

public class ReportCustActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ReportCustActivity target;

  /**
   * Each clickable view is kept so unbind can detach the listener set on it.
   */
  private View view7f0902c7;
  private View view7f09029b;
  private View view7f0902de;
  private View view7f0900a7;

  public ReportCustActivity_ViewBinding(ReportCustActivity target) {
    // The content view must already be set, since lookups search the decor view; onCreate calls
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ReportCustActivity_ViewBinding(final ReportCustActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing or the view has another type; the quoted
    // text names the field in that failure.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvProp = Utils.findRequiredViewAsType(source, R.id.rv_prop, "field 'rvProp'", RecyclerView.class);
    target.rvCust = Utils.findRequiredViewAsType(source, R.id.rv_cust, "field 'rvCust'", RecyclerView.class);
    target.tvPropCount = Utils.findRequiredViewAsType(source, R.id.tv_prop_count, "field 'tvPropCount'", TextView.class);
    target.tvCustCount = Utils.findRequiredViewAsType(source, R.id.tv_cust_count, "field 'tvCustCount'", TextView.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    target.tvNameMobile = Utils.findRequiredViewAsType(source, R.id.tv_name_mobile, "field 'tvNameMobile'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // All four click views share onViewClicked, which switches on the view id; the debouncing
    // listener filters rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.layout_prop_add, "method 'onViewClicked'");
    view7f0902c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cust_add, "method 'onViewClicked'");
    view7f09029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time, "method 'onViewClicked'");
    view7f0902de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onViewClicked'");
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportCustActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTime = null;
    target.rvProp = null;
    target.rvCust = null;
    target.tvPropCount = null;
    target.tvCustCount = null;
    target.etMark = null;
    target.tvNameMobile = null;
    target.tvCompany = null;

    // Listeners are removed so these views no longer hold a reference to the activity.
    view7f0902c7.setOnClickListener(null);
    view7f0902c7 = null;
    view7f09029b.setOnClickListener(null);
    view7f09029b = null;
    view7f0902de.setOnClickListener(null);
    view7f0902de = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
  }
}
