/*
 * Connects MyDealActivity's fields and click handlers to views by id, and undoes that in unbind.
 * The constructor looks up each required view in the source hierarchy, assigns it to the activity
 * field, and routes clicks on the calendar icon, the calendar text and the back button to
 * onViewClicked through debouncing listeners. The three clicked views are kept here only so that
 * unbind can remove their listeners.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.elrivio.R;
import com.elrivio.view.ClearEditText;

public class MyDealActivity_ViewBinding implements Unbinder {
  private MyDealActivity target;

  private View imgCalendarView;
  private View tvCalendarView;
  private View imgBackView;

  public MyDealActivity_ViewBinding(MyDealActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public MyDealActivity_ViewBinding(final MyDealActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing; the quoted text names the field in that
    // error.
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'commonTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.img_calendar, "field 'imgCalendar' and method 'onViewClicked'");
    target.imgCalendar = Utils.castView(view, R.id.img_calendar, "field 'imgCalendar'", ImageView.class);
    imgCalendarView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calendar, "field 'tvCalendar' and method 'onViewClicked'");
    target.tvCalendar = Utils.castView(view, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
    tvCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field, so its view is kept only to clear its listener in unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDealActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTabLayout = null;
    target.mViewPager = null;
    target.etSearch = null;
    target.imgCalendar = null;
    target.tvCalendar = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    imgCalendarView.setOnClickListener(null);
    imgCalendarView = null;
    tvCalendarView.setOnClickListener(null);
    tvCalendarView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
