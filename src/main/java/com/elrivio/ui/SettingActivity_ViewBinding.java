/*
 * Wires SettingActivity to its layout. It looks up tvRole and layoutRole and attaches click
 * listeners to six rows that all route to onViewClicked. Each listened view is kept in a field so
 * unbind can detach it. unbind clears the fields and listeners and may run only once.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131296979;

  private View view2131296909;

  private View view2131296916;

  private View view2131296974;

  private View view2131296901;

  private View view2131296948;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    // layout_role is looked up once and serves both as the layoutRole field and as a click source.
    view = Utils.findRequiredView(source, R.id.layout_role, "field 'layoutRole' and method 'onViewClicked'");
    target.layoutRole = Utils.castView(view, R.id.layout_role, "field 'layoutRole'", RelativeLayout.class);
    view2131296979 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five rows are required even though only their clicks are used; a view absent from the
    // layout makes binding fail here.
    view = Utils.findRequiredView(source, R.id.layout_basic, "method 'onViewClicked'");
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_change, "method 'onViewClicked'");
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_question, "method 'onViewClicked'");
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "method 'onViewClicked'");
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_logout, "method 'onViewClicked'");
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRole = null;
    target.layoutRole = null;

    // Removing the listeners drops their references to the activity held through target.
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
  }
}
