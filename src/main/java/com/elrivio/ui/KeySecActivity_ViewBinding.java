/*
 * Binds KeySecActivity's tab strip, pager, search field, cancel label and notify icon, and routes
 * clicks on the label, the icon and the back container to onViewClicked. Only the three clickable
 * views are kept here, so unbind can detach their listeners before dropping them. unbind also
 * nulls the five activity fields and is allowed once.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.ImageView;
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

public class KeySecActivity_ViewBinding implements Unbinder {
  private KeySecActivity target;

  private View tvCancleView;
  private View imgNotifyView;
  private View layoutBackView;

  @UiThread
  public KeySecActivity_ViewBinding(KeySecActivity target) {
    // Uses the decor view as the lookup root, which works because KeySecActivity sets its content
    // view before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeySecActivity_ViewBinding(final KeySecActivity target, View source) {
    this.target = target;

    View view;
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'commonTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    // The label is both a field and a click source, so it is found once, cast to TextView, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon is bound and clickable even though KeySecActivity hides it in onCreate.
    view = Utils.findRequiredView(source, R.id.img_notify, "field 'imgNotify' and method 'onViewClicked'");
    target.imgNotify = Utils.castView(view, R.id.img_notify, "field 'imgNotify'", ImageView.class);
    imgNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back container has no activity field; it is kept only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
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
    KeySecActivity target = this.target;
    // Fails on a second call, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTabLayout = null;
    target.mViewPager = null;
    target.etSearch = null;
    target.tvCancle = null;
    target.imgNotify = null;

    // Listeners are removed before the references go, so the views no longer hold the activity
    // through the anonymous listeners.
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    imgNotifyView.setOnClickListener(null);
    imgNotifyView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
