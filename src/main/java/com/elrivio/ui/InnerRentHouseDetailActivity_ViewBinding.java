/*
 * Connects InnerRentHouseDetailActivity to its layout. Each bound field is looked up by id in a
 * root view and assigned, and two views get listeners that forward to the activity's onViewClicked
 * overloads. A long press on tv_house_num goes to the no-argument overload, and a tap on
 * img_release goes to the overload that takes a View. The two view fields remember those views so
 * that unbind can detach the listeners; unbind also clears the activity's fields and throws if
 * called twice.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.view.ObservableScrollView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

public class InnerRentHouseDetailActivity_ViewBinding implements Unbinder {
    private InnerRentHouseDetailActivity target;

    /**
     * Held only so that unbind can remove the listener set on each of these views.
     */
    private View view2131297636;
    private View view2131296813;

    public InnerRentHouseDetailActivity_ViewBinding(InnerRentHouseDetailActivity target) {
        // The decor view is the search root, so bound ids may be anywhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public InnerRentHouseDetailActivity_ViewBinding(final InnerRentHouseDetailActivity target, View source) {
        // Each required lookup throws an exception naming the field when the id is missing or the
        // view has another class, so a layout mismatch fails here, during binding.
        this.target = target;

        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.layoutMark = Utils.findRequiredViewAsType(source, R.id.layout_mark, "field 'layoutMark'",
                FlexboxLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // tv_house_num is both a field and a long-press target, so it is found once and then cast,
        // and the same view is kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_house_num, "field 'tvHouseNum' and method 'onViewClicked'");
        target.tvHouseNum = Utils.castView(view, R.id.tv_house_num, "field 'tvHouseNum'", TextView.class);
        view2131297636 = view;
        // Returning true marks the long press as consumed, so no ordinary click follows it on the
        // same view.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                target.onViewClicked();
                return true;
            }
        });
        target.tvLookType = Utils.findRequiredViewAsType(source, R.id.tv_look_type, "field 'tvLookType'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.rentPay = Utils.findRequiredViewAsType(source, R.id.rent_pay, "field 'rentPay'", TextView.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'",
                ObservableScrollView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvFangNum = Utils.findRequiredViewAsType(source, R.id.tv_fang_num, "field 'tvFangNum'", TextView.class);
        target.tvDecora = Utils.findRequiredViewAsType(source, R.id.tv_decora, "field 'tvDecora'", TextView.class);
        target.tvXq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tvXq'", TextView.class);
        target.tvRentType = Utils.findRequiredViewAsType(source, R.id.tv_rent_type, "field 'tvRentType'", TextView.class);
        target.tvHx = Utils.findRequiredViewAsType(source, R.id.tv_hx, "field 'tvHx'", TextView.class);
        target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
        target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", RoundedImageView.class);
        // img_release has no field in the activity; only its listener is set, and the view is kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.img_release, "method 'onViewClicked'");
        view2131296813 = view;
        // The debouncing listener ignores a tap that arrives before the previous tap has been
        // handled, so one quick double tap starts the release screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target and clears it first, so a second call finds null and throws.
        InnerRentHouseDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.layoutMark = null;
        target.title = null;
        target.tvHouseNum = null;
        target.tvLookType = null;
        target.price = null;
        target.rentPay = null;
        target.area = null;
        target.scrollView = null;
        target.imgBack = null;
        target.toolbar = null;
        target.tvFangNum = null;
        target.tvDecora = null;
        target.tvXq = null;
        target.tvRentType = null;
        target.tvHx = null;
        target.tvAddr = null;
        target.name = null;
        target.tvRegion = null;
        target.tvShop = null;
        target.imgAvatar = null;

        // Each view's listener is removed with the setter that matches how it was added,
        // long-click for tv_house_num and click for img_release.
        view2131297636.setOnLongClickListener(null);
        view2131297636 = null;
        view2131296813.setOnClickListener(null);
        view2131296813 = null;
    }
}
