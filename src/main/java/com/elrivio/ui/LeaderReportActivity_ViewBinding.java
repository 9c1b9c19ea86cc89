/*
 * Binds the report activity's views and click handlers in the ButterKnife style. The constructor
 * looks up each required view, assigns it to the activity's field, and wraps the three clickable
 * views in debouncing listeners that forward to onViewClicked. unbind reverses this and may be
 * called once.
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

public class LeaderReportActivity_ViewBinding implements Unbinder {
  private LeaderReportActivity target;

  private View imgCalendarView;
  private View tvCalendarView;
  private View imgBackView;

  public LeaderReportActivity_ViewBinding(LeaderReportActivity target) {
    // Uses the window's decor view as the root to search, so it is only valid after the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public LeaderReportActivity_ViewBinding(final LeaderReportActivity target, View source) {
    this.target = target;

    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'commonTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    View view;
    // Both views are kept, so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.img_calendar, "field 'imgCalendar' and method 'onViewClicked'");
    target.imgCalendar = Utils.castView(view, R.id.img_calendar, "field 'imgCalendar'", ImageView.class);
    imgCalendarView = view;
    // The debouncing wrapper drops rapid repeat taps before forwarding to onViewClicked, which
    // switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calendar, "field 'tvCalendar' and method 'onViewClicked'");
    target.tvCalendar = Utils.castView(view, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
    tvCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back button only gets a click listener; it has no field in the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LeaderReportActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTabLayout = null;
    target.mViewPager = null;
    target.etSearch = null;
    target.imgCalendar = null;
    target.tvCalendar = null;

    // Clearing the listeners drops the references the views hold to this binding and, through it,
    // to the activity.
    imgCalendarView.setOnClickListener(null);
    imgCalendarView = null;
    tvCalendarView.setOnClickListener(null);
    tvCalendarView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
