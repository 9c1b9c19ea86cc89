/*
 * Connects InnerSaleHouseDetailActivity's annotated fields and handlers to the views of its
 * layout, and detaches them again. The constructor looks up each view by ID and assigns it to the
 * matching field. It attaches a long-click listener to the house number and debounced click
 * listeners to the more and release buttons, all forwarding to the activity's onViewClicked
 * overloads. The three views that carry listeners are also kept here so that unbind can remove
 * them; unbind then nulls every field and may run only once.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class InnerSaleHouseDetailActivity_ViewBinding implements Unbinder {
    private InnerSaleHouseDetailActivity target;

    /**
     * Held only so that unbind can clear the listeners set on these views.
     */
    private View tvHouseNumView;
    private View btnMoreView;
    private View imgReleaseView;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's layout can be
     * found.
     */
    public InnerSaleHouseDetailActivity_ViewBinding(InnerSaleHouseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InnerSaleHouseDetailActivity_ViewBinding(final InnerSaleHouseDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the ID is missing or the view has a different type; the quoted
        // text names the field in that error.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.layoutMark = Utils.findRequiredViewAsType(source, R.id.layout_mark, "field 'layoutMark'", FlexboxLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // tv_house_num backs both a field and a handler, so it is found once as a plain View and
        // then cast.
        view = Utils.findRequiredView(source, R.id.tv_house_num, "field 'tvHouseNum' and method 'onViewClicked'");
        target.tvHouseNum = Utils.castView(view, R.id.tv_house_num, "field 'tvHouseNum'", TextView.class);
        tvHouseNumView = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                target.onViewClicked();
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
        target.tvLookType = Utils.findRequiredViewAsType(source, R.id.tv_look_type, "field 'tvLookType'", TextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvFangNum = Utils.findRequiredViewAsType(source, R.id.tv_fang_num, "field 'tvFangNum'", TextView.class);
        target.tvDecora = Utils.findRequiredViewAsType(source, R.id.tv_decora, "field 'tvDecora'", TextView.class);
        target.tvHx = Utils.findRequiredViewAsType(source, R.id.tv_hx, "field 'tvHx'", TextView.class);
        target.tvXq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tvXq'", TextView.class);
        target.layoutParams = Utils.findRequiredViewAsType(source, R.id.layout_params, "field 'layoutParams'", RelativeLayout.class);
        target.layoutAgent = Utils.findRequiredViewAsType(source, R.id.layout_agent, "field 'layoutAgent'", RelativeLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
        target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", RoundedImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
        btnMoreView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not open the target screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons share one handler, which tells them apart by switching on the view
                // ID.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_release, "method 'onViewClicked'");
        imgReleaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InnerSaleHouseDetailActivity target = this.target;
        // A null target means unbind has already run, so a second call fails rather than acting on
        // a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's references to its views.
        target.banner = null;
        target.layoutMark = null;
        target.title = null;
        target.tvHouseNum = null;
        target.tvLookType = null;
        target.totalPrice = null;
        target.price = null;
        target.area = null;
        target.scrollView = null;
        target.imgBack = null;
        target.toolbar = null;
        target.tvFangNum = null;
        target.tvDecora = null;
        target.tvHx = null;
        target.tvXq = null;
        target.layoutParams = null;
        target.layoutAgent = null;
        target.name = null;
        target.tvRegion = null;
        target.tvShop = null;
        target.imgAvatar = null;

        // Removing the listeners drops the anonymous listeners, which hold the activity as their
        // target.
        tvHouseNumView.setOnLongClickListener(null);
        tvHouseNumView = null;
        btnMoreView.setOnClickListener(null);
        btnMoreView = null;
        imgReleaseView.setOnClickListener(null);
        imgReleaseView = null;
    }
}
