/*
 * Wires JiangLaiNewHouseActivity's view fields to views found under a root view and sends taps on
 * the cancel text and the back image to the activity's onViewClicked. The constructor looks up
 * each view by id and casts it to the field's type, so a missing id or a wrong view class fails at
 * bind time rather than at first use. unbind undoes all of this: it nulls every bound field and
 * removes both click listeners. It works once only, so each constructed binding must be paired
 * with exactly one unbind.
 */
package com.elrivio.ui;

import android.view.View;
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

public class JiangLaiNewHouseActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null here means the binding was already cleared, which
     * unbind checks to reject a second call.
     */
    private JiangLaiNewHouseActivity target;
    /**
     * Kept only so unbind can remove the listener set on the cancel view, because the activity's
     * own tvCancle field is nulled separately.
     */
    private View tvCancleView;
    private View imgBackView;

    public JiangLaiNewHouseActivity_ViewBinding(JiangLaiNewHouseActivity target) {
        // Searches from the window's decor view, so views anywhere in the activity's window can be
        // found; the activity's content view must already be set, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public JiangLaiNewHouseActivity_ViewBinding(final JiangLaiNewHouseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
        // not of the given class; the quoted text names the field in that message.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.recyclerviewGrid = Utils.findRequiredViewAsType(source, R.id.recyclerview_grid, "field 'recyclerviewGrid'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.btnRegion = Utils.findRequiredViewAsType(source, R.id.btn_region, "field 'btnRegion'", DropdownButton.class);
        target.btnPrice = Utils.findRequiredViewAsType(source, R.id.btn_price, "field 'btnPrice'", DropdownButton.class);
        target.btnType = Utils.findRequiredViewAsType(source, R.id.btn_type, "field 'btnType'", DropdownButton.class);
        target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", DropdownButton.class);
        // mask is bound as a plain View with no cast, so any view class is accepted for this id.
        target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
        target.lvRegion = Utils.findRequiredViewAsType(source, R.id.lv_region, "field 'lvRegion'", DropdownColumnView.class);
        target.lvPrice = Utils.findRequiredViewAsType(source, R.id.lv_price, "field 'lvPrice'", DropdownColumnView.class);
        target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lvType'", DropdownColumnView.class);
        target.lvMore = Utils.findRequiredViewAsType(source, R.id.lv_more, "field 'lvMore'", DropdownColumnView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        // The description names both the field and the handler, so a lookup failure for tv_cancle
        // points at both uses of the id.
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
        target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        tvCancleView = view;
        // The debouncing listener ignores repeat taps that come before the first one has been
        // handled, and it forwards the tapped view so onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // img_back has a click handler but no field on the activity, so this view reference is the
        // only one kept, for unbind.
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
        JiangLaiNewHouseActivity target = this.target;
        // A second unbind would find target null; the exception makes double-unbinding a loud
        // error instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding already counts as released even if
        // a later step throws.
        this.target = null;

        target.banner = null;
        target.recyclerviewGrid = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.btnRegion = null;
        target.btnPrice = null;
        target.btnType = null;
        target.btnMore = null;
        target.mask = null;
        target.lvRegion = null;
        target.lvPrice = null;
        target.lvType = null;
        target.lvMore = null;
        target.appBarLayout = null;
        target.etSearch = null;
        target.tvCancle = null;

        // Removing the listener drops the anonymous listener that captured target, so the view no
        // longer keeps the activity reachable.
        tvCancleView.setOnClickListener(null);
        tvCancleView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
