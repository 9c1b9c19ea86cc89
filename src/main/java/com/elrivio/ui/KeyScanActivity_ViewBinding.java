/*
 * Binds KeyScanActivity's toolbar, three entry rows and badge view to the layout, and routes
 * clicks on the three rows and the scan button to onViewClicked. Each clickable view is kept in a
 * field here so unbind can remove its listener. The scan button has no activity field and is
 * looked up only as a click source. unbind clears the activity's view fields and the listeners,
 * and may be called once.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.widget.MsgView;
import com.elrivio.R;

public class KeyScanActivity_ViewBinding implements Unbinder {
  private KeyScanActivity target;

  private View layoutKeyListView;
  private View layoutKeyManView;
  private View layoutKeyReviewView;
  private View scanView;

  @UiThread
  public KeyScanActivity_ViewBinding(KeyScanActivity target) {
    // Searches the window's decor view, so setContentView must have run first, as KeyScanActivity
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeyScanActivity_ViewBinding(final KeyScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method from the description string, when the
    // id is absent from the layout; castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.layout_key_list, "field 'layoutKeyList' and method 'onViewClicked'");
    target.layoutKeyList = Utils.castView(view, R.id.layout_key_list, "field 'layoutKeyList'", RelativeLayout.class);
    layoutKeyListView = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread
    // re-enables clicks, so one quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_key_man, "field 'layoutKeyMan' and method 'onViewClicked'");
    target.layoutKeyMan = Utils.castView(view, R.id.layout_key_man, "field 'layoutKeyMan'", RelativeLayout.class);
    layoutKeyManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar is only read into a field; KeyScanActivity attaches its navigation listener
    // itself.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.layout_key_review, "field 'layoutKeyReview' and method 'onViewClicked'");
    target.layoutKeyReview = Utils.castView(view, R.id.layout_key_review, "field 'layoutKeyReview'", RelativeLayout.class);
    layoutKeyReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msgView = Utils.findRequiredViewAsType(source, R.id.rtv_tip, "field 'msgView'", MsgView.class);
    // The scan button is found by id alone, with no cast, because only its click is needed.
    view = Utils.findRequiredView(source, R.id.scan, "method 'onViewClicked'");
    scanView = view;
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
    KeyScanActivity target = this.target;
    // Calling unbind twice throws instead of dereferencing views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutKeyList = null;
    target.layoutKeyMan = null;
    target.toolbar = null;
    target.layoutKeyReview = null;
    target.msgView = null;

    // Removing each listener drops the anonymous class's reference to the activity held by that
    // view.
    layoutKeyListView.setOnClickListener(null);
    layoutKeyListView = null;
    layoutKeyManView.setOnClickListener(null);
    layoutKeyManView = null;
    layoutKeyReviewView.setOnClickListener(null);
    layoutKeyReviewView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
