/*
 * ButterKnife-style binder for MyWatchActivity. The source constructor finds each required view,
 * assigns it to the target, and wires tv_calendar, img_calendar and img_back with debounced
 * listeners that pass the clicked view to onViewClicked, which branches on its id. The three
 * clickable views are kept here so unbind can detach them after nulling the target's fields. A
 * second unbind throws.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.elrivio.view.ClearEditText;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds MyWatchActivity's views by id and routes its clicks to onViewClicked; unbind() clears them
 * once.
 */
public class MyWatchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. That null is the already-cleared check.
   */
  private MyWatchActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View viewTvCalendar;

  private View viewImgCalendar;

  private View viewImgBack;

  public MyWatchActivity_ViewBinding(MyWatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWatchActivity_ViewBinding(final MyWatchActivity target, View source) {
    this.target = target;

    View view;
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'commonTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    // tv_calendar is looked up once, cast for the field, then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_calendar, "field 'tvCalendar' and method 'onViewClicked'");
    target.tvCalendar = Utils.castView(view, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
    viewTvCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.img_calendar, "field 'imgCalendar' and method 'onViewClicked'");
    target.imgCalendar = Utils.castView(view, R.id.img_calendar, "field 'imgCalendar'", ImageView.class);
    viewImgCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_back has no field on the target, so only this binder holds it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWatchActivity target = this.target;
    // Throws on a repeat call rather than touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTabLayout = null;
    target.mViewPager = null;
    target.tvCalendar = null;
    target.etSearch = null;
    target.imgCalendar = null;

    // Removing listeners drops the anonymous classes that hold the final target.
    viewTvCalendar.setOnClickListener(null);
    viewTvCalendar = null;
    viewImgCalendar.setOnClickListener(null);
    viewImgCalendar = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
