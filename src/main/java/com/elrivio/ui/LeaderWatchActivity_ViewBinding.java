/*
 * ButterKnife-style binder for LeaderWatchActivity. The one-argument constructor binds against the
 * activity's decor view. The two-argument one finds each required view in source, assigns it to
 * the target's fields, and gives the three clickable views a debouncing listener that passes the
 * clicked view to onViewClicked, so the activity can branch on its id. Those three views are also
 * kept here, so unbind can detach their listeners after nulling the fields.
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
 * Binds LeaderWatchActivity's views by id and routes its clicks to onViewClicked; unbind() clears
 * them once.
 */
public class LeaderWatchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind uses null as its already-cleared check.
   */
  private LeaderWatchActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View viewImgCalendar;

  private View viewTvCalendar;

  private View viewImgBack;

  public LeaderWatchActivity_ViewBinding(LeaderWatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaderWatchActivity_ViewBinding(final LeaderWatchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing or has
    // another type.
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'commonTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    // img_calendar is both a field and a click target, so it is looked up once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.img_calendar, "field 'imgCalendar' and method 'onViewClicked'");
    target.imgCalendar = Utils.castView(view, R.id.img_calendar, "field 'imgCalendar'", ImageView.class);
    viewImgCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calendar, "field 'tvCalendar' and method 'onViewClicked'");
    target.tvCalendar = Utils.castView(view, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
    viewTvCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_back has no field on the target. Only this binder holds it, for its listener.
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
    LeaderWatchActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTabLayout = null;
    target.mViewPager = null;
    target.etSearch = null;
    target.imgCalendar = null;
    target.tvCalendar = null;

    // Removing the listeners drops the anonymous classes that still hold the final target.
    viewImgCalendar.setOnClickListener(null);
    viewImgCalendar = null;
    viewTvCalendar.setOnClickListener(null);
    viewTvCalendar = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
