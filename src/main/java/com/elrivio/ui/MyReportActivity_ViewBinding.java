/*
 * Fills the view fields of MyReportActivity from its layout and routes clicks on four views to its
 * onViewClicked. The one-argument constructor binds against the activity's window decor view. Each
 * clickable view is kept in a field so that unbind can take its listener off again. unbind clears
 * the activity's fields and listeners and may run only once.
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

public class MyReportActivity_ViewBinding implements Unbinder {
    private MyReportActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View view2131296366;
    private View view2131296762;
    private View view2131296764;
    private View view2131297577;

    public MyReportActivity_ViewBinding(MyReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyReportActivity_ViewBinding(final MyReportActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an error naming the given field or method when the id is
        // absent from the layout.
        target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'commonTabLayout'", CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        // The calendar image is both a bound field and a click source, so it is found once and
        // then cast to its type.
        view = Utils.findRequiredView(source, R.id.img_calendar, "field 'imgCalendar' and method 'onViewClicked'");
        target.imgCalendar = Utils.castView(view, R.id.img_calendar, "field 'imgCalendar'", ImageView.class);
        view2131296764 = view;
        // The debouncing listener drops a click that comes right after one already handled, before
        // calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_calendar, "field 'tvCalendar' and method 'onViewClicked'");
        target.tvCalendar = Utils.castView(view, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
        view2131297577 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back and add views are click sources only, with no field in the activity.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        view2131296762 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_report, "method 'onViewClicked'");
        view2131296366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyReportActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of touching views that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTabLayout = null;
        target.mViewPager = null;
        target.etSearch = null;
        target.imgCalendar = null;
        target.tvCalendar = null;

        view2131296764.setOnClickListener(null);
        view2131296764 = null;
        view2131297577.setOnClickListener(null);
        view2131297577 = null;
        view2131296762.setOnClickListener(null);
        view2131296762 = null;
        view2131296366.setOnClickListener(null);
        view2131296366 = null;
    }
}
