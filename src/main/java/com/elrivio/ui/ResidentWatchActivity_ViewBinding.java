/*
 * Wires ResidentWatchActivity's views and click handling to its layout, and undoes that wiring on
 * unbind. The constructor looks up each required view and stores it in the activity's fields. It
 * attaches a debounced listener to the calendar icon, the calendar text and the back button, and
 * each listener forwards to onViewClicked. unbind clears those fields and listeners, so it can run
 * only once per binding.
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

public class ResidentWatchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private ResidentWatchActivity target;

  /**
   * The clickable views are kept here, apart from the activity fields, so unbind can detach their
   * listeners. The back button has no activity field at all.
   */
  private View viewImgCalendar;

  private View viewTvCalendar;

  private View viewImgBack;

  public ResidentWatchActivity_ViewBinding(ResidentWatchActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ResidentWatchActivity_ViewBinding(final ResidentWatchActivity target, View source) {
    this.target = target;

    View view;
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'commonTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.img_calendar, "field 'imgCalendar' and method 'onViewClicked'");
    target.imgCalendar = Utils.castView(view, R.id.img_calendar, "field 'imgCalendar'", ImageView.class);
    viewImgCalendar = view;
    // DebouncingOnClickListener drops clicks that come right after another one, so rapid taps
    // reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calendar, "field 'tvCalendar' and method 'onViewClicked'");
    target.tvCalendar = Utils.castView(view, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
    viewTvCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ResidentWatchActivity target = this.target;
    // Fails loudly instead of returning quietly when the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTabLayout = null;
    target.mViewPager = null;
    target.etSearch = null;
    target.imgCalendar = null;
    target.tvCalendar = null;

    viewImgCalendar.setOnClickListener(null);
    viewImgCalendar = null;
    viewTvCalendar.setOnClickListener(null);
    viewTvCalendar = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
