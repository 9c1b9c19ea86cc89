/*
 * Connects LeaderPresenceActivity's view fields to views found by id and routes clicks on the back
 * arrow, calendar icon and calendar text to onViewClicked. The clickable views are kept so unbind
 * can detach their listeners, and unbind may be called only once.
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

public class LeaderPresenceActivity_ViewBinding implements Unbinder {
  private LeaderPresenceActivity target;

  private View imgCalendarView;

  private View tvCalendarView;

  private View imgBackView;

  public LeaderPresenceActivity_ViewBinding(LeaderPresenceActivity target) {
    // Looks up every bound id under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LeaderPresenceActivity_ViewBinding(final LeaderPresenceActivity target, View source) {
    this.target = target;

    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'commonTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    // A required lookup stops with an error quoting the field name if the view is missing or
    // cannot be cast to the stated class.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_calendar, "field 'imgCalendar' and method 'onViewClicked'");
    target.imgCalendar = Utils.castView(view, R.id.img_calendar, "field 'imgCalendar'", ImageView.class);
    imgCalendarView = view;
    // DebouncingOnClickListener lets one click through and ignores others until the main thread's
    // next pass, so a double tap cannot open two pickers.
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
    // Only a click handler is bound here, with no field; keeping the view lets unbind clear its
    // listener.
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
    LeaderPresenceActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null before clearing
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTabLayout = null;
    target.mViewPager = null;
    target.etSearch = null;
    target.imgCalendar = null;
    target.tvCalendar = null;

    // Clearing each listener releases the anonymous handlers that reference target.
    imgCalendarView.setOnClickListener(null);
    imgCalendarView = null;
    tvCalendarView.setOnClickListener(null);
    tvCalendarView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
