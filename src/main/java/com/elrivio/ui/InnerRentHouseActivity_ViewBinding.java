/*
 * Looks up the views of InnerRentHouseActivity in a given root view, stores them in the activity's
 * fields, and sends taps on three views to the activity's onViewClicked overloads. The constructor
 * can only succeed once the activity's layout is in place, because every lookup needs its id to be
 * present. unbind is the matching teardown: it clears the field references and the listeners, and
 * it may run once per instance, since a second call throws. The three view fields keep the
 * clickable views so that their listeners can be detached later.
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

import fj.dropdownmenu.lib.view.DropdownButton;
import fj.dropdownmenu.lib.view.DropdownColumnView;

/**
 * The binding holds the target only between construction and unbind; target being null marks the
 * bindings as cleared.
 */
public class InnerRentHouseActivity_ViewBinding implements Unbinder {
    private InnerRentHouseActivity target;

    private View view2131296908;

    private View view2131296759;

    private View view2131296915;

    /**
     * Uses the window's decor view as the search root, so every bound id may sit anywhere in the
     * activity's whole window hierarchy.
     */
    public InnerRentHouseActivity_ViewBinding(InnerRentHouseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws an exception naming the field when the id is missing or the view
     * has another class. A layout that drops or changes one of these ids therefore fails here, at
     * bind time, rather than later on first use.
     */
    public InnerRentHouseActivity_ViewBinding(final InnerRentHouseActivity target, View source) {
        this.target = target;

        View view;
        target.btnRegion = Utils.findRequiredViewAsType(source, R.id.btn_region, "field 'btnRegion'", DropdownButton.class);
        target.btnPrice = Utils.findRequiredViewAsType(source, R.id.btn_price, "field 'btnPrice'", DropdownButton.class);
        target.btnType = Utils.findRequiredViewAsType(source, R.id.btn_type, "field 'btnType'", DropdownButton.class);
        target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", DropdownButton.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
                RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
                SmartRefreshLayout.class);
        // mask is stored as a plain View, so no class check applies to it.
        target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
        target.lvRegion = Utils.findRequiredViewAsType(source, R.id.lv_region, "field 'lvRegion'",
                DropdownColumnView.class);
        target.lvPrice = Utils.findRequiredViewAsType(source, R.id.lv_price, "field 'lvPrice'",
                DropdownColumnView.class);
        target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lvType'", DropdownColumnView.class);
        target.lvMore = Utils.findRequiredViewAsType(source, R.id.lv_more, "field 'lvMore'", DropdownColumnView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        // img_all is stored in a field and also gets a listener. Its listener calls the
        // no-argument onViewClicked, while the two layout views below call the overload that
        // receives the tapped view.
        view = Utils.findRequiredView(source, R.id.img_all, "field 'imgAll' and method 'onViewClicked'");
        target.imgAll = Utils.castView(view, R.id.img_all, "field 'imgAll'", ImageView.class);
        // Kept so that unbind can remove this listener.
        view2131296759 = view;
        // The debouncing listener ignores a tap that arrives before the previous tap has been
        // handled, so a double tap runs the action only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // layout_back and layout_cancle share the one-argument handler, which receives the tapped
        // view to tell them apart; neither view is stored in an activity field.
        view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
        view2131296908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_cancle, "method 'onViewClicked'");
        view2131296915 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target and clears it before anything else, so a second call finds null and throws
        // instead of touching the views again.
        InnerRentHouseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops it from holding the views once the bindings are
        // cleared.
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
        target.tvCancle = null;
        target.imgAll = null;

        // The anonymous listeners capture target, so detaching them keeps the views from holding
        // the activity; each view field is nulled after its listener is removed.
        view2131296759.setOnClickListener(null);
        view2131296759 = null;
        view2131296908.setOnClickListener(null);
        view2131296908 = null;
        view2131296915.setOnClickListener(null);
        view2131296915 = null;
    }
}
