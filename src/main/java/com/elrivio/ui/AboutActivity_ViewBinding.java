/*
 * Connects AboutActivity's views and clicks. The constructor looks up the toolbar and version text
 * into the activity's fields and attaches a debouncing listener to each of the four rows, each
 * forwarding to onViewClicked; unbind reverses all of this. The required lookups throw if an id is
 * missing from the layout, so the layout and these ids must change together.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View layoutAboutView;

  private View layoutVersionView;

  private View protocolView;

  private View secretView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Binds against the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    // One local is reused for all four rows; each row is also kept in a field so unbind can detach
    // its listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_about, "method 'onViewClicked'");
    layoutAboutView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_version, "method 'onViewClicked'");
    layoutVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol, "method 'onViewClicked'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.secret, "method 'onViewClicked'");
    secretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // Nulling target right after this check makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvVersion = null;

    // Detaching the listeners and clearing the references lets the activity be garbage collected.
    layoutAboutView.setOnClickListener(null);
    layoutAboutView = null;
    layoutVersionView.setOnClickListener(null);
    layoutVersionView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    secretView.setOnClickListener(null);
    secretView = null;
  }
}
