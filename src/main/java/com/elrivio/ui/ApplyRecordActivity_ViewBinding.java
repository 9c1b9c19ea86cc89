/*
 * Wires ApplyRecordActivity's tab layout, pager, search field, cancel text and title stub from a
 * root view, which by default is the window's decor view. It also forwards debounced clicks on the
 * layout_back view to onViewClicked. unbind nulls those fields and removes the click listener, and
 * it throws if the bindings were already cleared.
 */
package com.elrivio.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.elrivio.R;
import com.elrivio.view.ClearEditText;

public class ApplyRecordActivity_ViewBinding implements Unbinder {
  private ApplyRecordActivity target;

  /**
   * Kept only so that unbind can remove the listener; the back view is not stored in any field of
   * the activity.
   */
  private View layoutBackView;

  @UiThread
  public ApplyRecordActivity_ViewBinding(ApplyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRecordActivity_ViewBinding(final ApplyRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the root view or has the wrong
    // type, naming the field in its message.
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'commonTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.vsTitle = Utils.findRequiredViewAsType(source, R.id.vs_title, "field 'vsTitle'", ViewStub.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    // Passes the clicked view on, because the activity's onViewClicked checks its id before
    // acting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRecordActivity target = this.target;
    // this.target is nulled below, so a repeated unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTabLayout = null;
    target.mViewPager = null;
    target.etSearch = null;
    target.tvCancle = null;
    target.vsTitle = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
