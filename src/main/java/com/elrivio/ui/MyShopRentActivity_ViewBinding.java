/*
 * Wires MyShopRentActivity's annotated fields and click handler to its views. The constructor
 * finds each required view by id in source, casts it to the field's type and assigns it to the
 * activity. img_calendar, tv_calendar and img_back get DebouncingOnClickListener instances that
 * forward to onViewClicked, and these three views are kept in fields so unbind can detach them.
 * unbind nulls every bound field and throws if called a second time.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.elrivio.R;
import com.elrivio.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import fj.dropdownmenu.lib.view.DropdownButton;
import fj.dropdownmenu.lib.view.DropdownColumnView;

public class MyShopRentActivity_ViewBinding implements Unbinder {
    private MyShopRentActivity target;
    /**
     * Views holding click listeners, kept only so unbind can remove those listeners.
     */
    private View view7f0901fc;
    private View view7f090529;
    private View view7f0901fa;

    /**
     * Binds against the window's decor view, so the content view must already be set.
     */
    public MyShopRentActivity_ViewBinding(MyShopRentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyShopRentActivity_ViewBinding(final MyShopRentActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field for the error raised when the id is missing from
        // the layout.
        target.btnRegion = Utils.findRequiredViewAsType(source, R.id.btn_region, "field 'btnRegion'", DropdownButton.class);
        target.btnPrice = Utils.findRequiredViewAsType(source, R.id.btn_price, "field 'btnPrice'", DropdownButton.class);
        target.btnType = Utils.findRequiredViewAsType(source, R.id.btn_type, "field 'btnType'", DropdownButton.class);
        target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", DropdownButton.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
        target.lvRegion = Utils.findRequiredViewAsType(source, R.id.lv_region, "field 'lvRegion'", DropdownColumnView.class);
        target.lvPrice = Utils.findRequiredViewAsType(source, R.id.lv_price, "field 'lvPrice'", DropdownColumnView.class);
        target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lvType'", DropdownColumnView.class);
        target.lvMore = Utils.findRequiredViewAsType(source, R.id.lv_more, "field 'lvMore'", DropdownColumnView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // One lookup serves both the imgCalendar field and its onViewClicked binding.
        view = Utils.findRequiredView(source, R.id.img_calendar, "field 'imgCalendar' and method 'onViewClicked'");
        target.imgCalendar = Utils.castView(view, R.id.img_calendar, "field 'imgCalendar'", ImageView.class);
        view7f0901fc = view;
        // DebouncingOnClickListener drops rapid repeat clicks and passes the remaining ones to
        // doClick, which calls the activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_calendar, "field 'tvCalendar' and method 'onViewClicked'");
        target.tvCalendar = Utils.castView(view, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
        view7f090529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // img_back is bound to the method only, with no field.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        view7f0901fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyShopRentActivity target = this.target;
        // target doubles as the bound flag; once it is null, a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any later call.
        this.target = null;

        target.btnRegion = null;
        target.btnPrice = null;
        target.btnType = null;
        target.btnMore = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.mask = null;
        target.lvRegion = null;
        target.lvPrice = null;
        target.lvType = null;
        target.lvMore = null;
        target.appBarLayout = null;
        target.etSearch = null;
        target.banner = null;
        target.imgCalendar = null;
        target.tvCalendar = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // classes.
        view7f0901fc.setOnClickListener(null);
        view7f0901fc = null;
        view7f090529.setOnClickListener(null);
        view7f090529 = null;
        view7f0901fa.setOnClickListener(null);
        view7f0901fa = null;
    }
}
