/*
 * Binds JiangLaiNewHouseDetailActivity's many view fields to views found by id under a root view
 * and sends taps on eight views to the activity's single onViewClicked(View). Every lookup is
 * required: a missing id or a view of the wrong class throws while the constructor runs, so the
 * layout and the activity's fields must stay in step. Seven of the clickable views are also stored
 * in fields on the activity. btn_report_add gets only a listener. For each of the eight, the view
 * is kept in a private field here so unbind can detach its listener. unbind nulls all bound
 * activity fields first, then removes the eight listeners, and may be called only once per
 * binding.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.view.ObservableScrollView;
import com.youth.banner.Banner;

public class JiangLaiNewHouseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect that the binding was
     * already cleared.
     */
    private JiangLaiNewHouseDetailActivity target;
    /**
     * The eight *ClickView fields exist only so unbind can clear listeners, including the one on
     * btn_report_add, which has no activity field.
     */
    private View layoutExpandClickView;
    private View tvPropNewsClickView;
    private View tvFangTypeClickView;
    private View imgShareClickView;
    private View imgFollowClickView;
    private View layoutServiceExpandClickView;
    private View layoutLinkageExpandClickView;
    private View btnReportAddClickView;

    public JiangLaiNewHouseDetailActivity_ViewBinding(JiangLaiNewHouseDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before the binding is created.
        this(target, target.getWindow().getDecorView());
    }

    public JiangLaiNewHouseDetailActivity_ViewBinding(final JiangLaiNewHouseDetailActivity target, View source) {
        // Stored before any lookup, so target is set even if a lookup below throws partway
        // through.
        this.target = target;

        // Reused for each view that needs both a field and a click listener, since the same found
        // view is cast into the field and also gets the listener.
        View view;
        // Each findRequiredViewAsType throws IllegalStateException, with the quoted field name in
        // its message, when the id is absent or the view is not of the given class.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // ObservableScrollView and ClearEditText-style app views are cast like platform views;
        // moving this field to a different class needs the layout to change too.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.rvServiceInfo = Utils.findRequiredViewAsType(source, R.id.rv_service_info, "field 'rvServiceInfo'", RecyclerView.class);
        target.rvLinkageInfo = Utils.findRequiredViewAsType(source, R.id.rv_linkage_info, "field 'rvLinkageInfo'", RecyclerView.class);
        target.rvFangType = Utils.findRequiredViewAsType(source, R.id.rv_fang_type, "field 'rvFangType'", RecyclerView.class);
        target.rvPropNews = Utils.findRequiredViewAsType(source, R.id.rv_prop_news, "field 'rvPropNews'", RecyclerView.class);
        target.rvProp = Utils.findRequiredViewAsType(source, R.id.rv_prop, "field 'rvProp'", RecyclerView.class);
        target.rvCommission = Utils.findRequiredViewAsType(source, R.id.rv_commission, "field 'rvCommission'", RecyclerView.class);
        target.layoutMark = Utils.findRequiredViewAsType(source, R.id.layout_mark, "field 'layoutMark'", FlexboxLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
        target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
        target.tvHandOver = Utils.findRequiredViewAsType(source, R.id.tv_hand_over, "field 'tvHandOver'", TextView.class);
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
        target.tvPropsType = Utils.findRequiredViewAsType(source, R.id.tv_props_type, "field 'tvPropsType'", TextView.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
        target.tvDecora = Utils.findRequiredViewAsType(source, R.id.tv_decora, "field 'tvDecora'", TextView.class);
        target.tvRjl = Utils.findRequiredViewAsType(source, R.id.tv_rjl, "field 'tvRjl'", TextView.class);
        target.tvTcw = Utils.findRequiredViewAsType(source, R.id.tv_tcw, "field 'tvTcw'", TextView.class);
        target.tvDeveloper = Utils.findRequiredViewAsType(source, R.id.tv_developer, "field 'tvDeveloper'", TextView.class);
        target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tvLicense'", TextView.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
        target.commissionLayout = Utils.findRequiredViewAsType(source, R.id.commission_layout, "field 'commissionLayout'", LinearLayout.class);
        // Fields are matched to views only by the R id passed here; the field name
        // commisionLayoutMark and the id commission_layout_mark need not match each other.
        target.commisionLayoutMark = Utils.findRequiredViewAsType(source, R.id.commission_layout_mark, "field 'commisionLayoutMark'", FlexboxLayout.class);
        target.layoutHiden = Utils.findRequiredViewAsType(source, R.id.layout_hiden, "field 'layoutHiden'", RelativeLayout.class);
        // A view found this way with a combined description feeds both the field cast on the next
        // line and the listener below, so one lookup serves both uses.
        view = Utils.findRequiredView(source, R.id.layout_expand, "field 'layoutExpand' and method 'onViewClicked'");
        target.layoutExpand = Utils.castView(view, R.id.layout_expand, "field 'layoutExpand'", TextView.class);
        layoutExpandClickView = view;
        // Every listener forwards the tapped view to the same onViewClicked, so that method must
        // branch on the view's id to tell the eight sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as layout_expand: find once, cast into the field, remember the raw view for
        // unbind, then attach the debounced listener.
        view = Utils.findRequiredView(source, R.id.tv_prop_news, "field 'tvPropNews' and method 'onViewClicked'");
        target.tvPropNews = Utils.castView(view, R.id.tv_prop_news, "field 'tvPropNews'", TextView.class);
        tvPropNewsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fang_type, "field 'tvFangType' and method 'onViewClicked'");
        target.tvFangType = Utils.castView(view, R.id.tv_fang_type, "field 'tvFangType'", TextView.class);
        tvFangTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
        target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
        imgShareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_follow, "field 'imgFollow' and method 'onViewClicked'");
        target.imgFollow = Utils.castView(view, R.id.img_follow, "field 'imgFollow'", ImageView.class);
        imgFollowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The line views are bound as plain View with no cast, so any view class under these ids
        // is accepted.
        target.line8 = Utils.findRequiredView(source, R.id.line8, "field 'line8'");
        target.mark16 = Utils.findRequiredViewAsType(source, R.id.mark16, "field 'mark16'", TextView.class);
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
        target.line10 = Utils.findRequiredView(source, R.id.line10, "field 'line10'");
        target.line11 = Utils.findRequiredView(source, R.id.line11, "field 'line11'");
        target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
        target.line7 = Utils.findRequiredView(source, R.id.line7, "field 'line7'");
        target.imgRightPropNews = Utils.findRequiredViewAsType(source, R.id.img_right_prop_news, "field 'imgRightPropNews'", ImageView.class);
        target.mark18 = Utils.findRequiredViewAsType(source, R.id.mark18, "field 'mark18'", TextView.class);
        target.line9 = Utils.findRequiredView(source, R.id.line9, "field 'line9'");
        target.line20 = Utils.findRequiredView(source, R.id.line20, "field 'line20'");
        target.line21 = Utils.findRequiredView(source, R.id.line21, "field 'line21'");
        target.line31 = Utils.findRequiredView(source, R.id.line31, "field 'line31'");
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layoutBtn'", LinearLayout.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        target.tvProtectTime = Utils.findRequiredViewAsType(source, R.id.tv_protect_time, "field 'tvProtectTime'", TextView.class);
        // MapView is a Baidu map widget; binding only stores the reference, and nothing here
        // drives its lifecycle.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.line12 = Utils.findRequiredView(source, R.id.line12, "field 'line12'");
        target.mark19 = Utils.findRequiredViewAsType(source, R.id.mark19, "field 'mark19'", TextView.class);
        target.mark20 = Utils.findRequiredViewAsType(source, R.id.mark20, "field 'mark20'", TextView.class);
        target.mark21 = Utils.findRequiredViewAsType(source, R.id.mark21, "field 'mark21'", TextView.class);
        target.mark31 = Utils.findRequiredViewAsType(source, R.id.mark31, "field 'mark31'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.line13 = Utils.findRequiredView(source, R.id.line13, "field 'line13'");
        target.line40 = Utils.findRequiredView(source, R.id.line40, "field 'line40'");
        target.line41 = Utils.findRequiredView(source, R.id.line41, "field 'line41'");
        // The service and linkage expand views are TextViews despite their layout-style names; the
        // cast fails at bind time if the layout uses another class.
        view = Utils.findRequiredView(source, R.id.layout_service_expand, "field 'layoutServiceExpand' and method 'onViewClicked'");
        target.layoutServiceExpand = Utils.castView(view, R.id.layout_service_expand, "field 'layoutServiceExpand'", TextView.class);
        layoutServiceExpandClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_linkage_expand, "field 'layoutLinkageExpand' and method 'onViewClicked'");
        target.layoutLinkageExpand = Utils.castView(view, R.id.layout_linkage_expand, "field 'layoutLinkageExpand'", TextView.class);
        layoutLinkageExpandClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_report_add is looked up only for its click handler, so the description mentions just
        // the method and no activity field is set.
        view = Utils.findRequiredView(source, R.id.btn_report_add, "method 'onViewClicked'");
        btnReportAddClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JiangLaiNewHouseDetailActivity target = this.target;
        // Throwing on a second call keeps a stale binding from running the teardown twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding counts as released before any field is touched.
        this.target = null;

        // Nulling the activity's fields lets the views be collected even if the activity object
        // outlives its view hierarchy.
        target.banner = null;
        target.toolbar = null;
        target.scrollView = null;
        target.imgBack = null;
        target.rvServiceInfo = null;
        target.rvLinkageInfo = null;
        target.rvFangType = null;
        target.rvPropNews = null;
        target.rvProp = null;
        target.rvCommission = null;
        target.layoutMark = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvAddr = null;
        target.tvOpen = null;
        target.tvHandOver = null;
        target.tvSales = null;
        target.tvPropsType = null;
        target.tvCategory = null;
        target.tvDecora = null;
        target.tvRjl = null;
        target.tvTcw = null;
        target.tvDeveloper = null;
        target.tvLicense = null;
        target.tvFee = null;
        target.commissionLayout = null;
        target.commisionLayoutMark = null;
        target.layoutHiden = null;
        target.layoutExpand = null;
        target.tvPropNews = null;
        target.tvFangType = null;
        target.imgShare = null;
        target.imgFollow = null;
        target.line8 = null;
        target.mark16 = null;
        target.line1 = null;
        target.line3 = null;
        target.line10 = null;
        target.line11 = null;
        target.line4 = null;
        target.line7 = null;
        target.imgRightPropNews = null;
        target.mark18 = null;
        target.line9 = null;
        target.line20 = null;
        target.line21 = null;
        target.line31 = null;
        target.emptyView = null;
        target.layoutBtn = null;
        target.tvRule = null;
        target.tvProtectTime = null;
        target.mapView = null;
        target.line12 = null;
        target.mark19 = null;
        target.mark20 = null;
        target.mark21 = null;
        target.mark31 = null;
        target.tvInfo = null;
        target.line13 = null;
        target.line40 = null;
        target.line41 = null;
        target.layoutServiceExpand = null;
        target.layoutLinkageExpand = null;

        // Each listener captures target, so it has to be removed from its view or the view would
        // keep the activity reachable.
        layoutExpandClickView.setOnClickListener(null);
        layoutExpandClickView = null;
        tvPropNewsClickView.setOnClickListener(null);
        tvPropNewsClickView = null;
        tvFangTypeClickView.setOnClickListener(null);
        tvFangTypeClickView = null;
        imgShareClickView.setOnClickListener(null);
        imgShareClickView = null;
        imgFollowClickView.setOnClickListener(null);
        imgFollowClickView = null;
        layoutServiceExpandClickView.setOnClickListener(null);
        layoutServiceExpandClickView = null;
        layoutLinkageExpandClickView.setOnClickListener(null);
        layoutLinkageExpandClickView = null;
        // btn_report_add's listener is removed here even though the activity holds no field for
        // it, which is why btnReportAddClickView was kept.
        btnReportAddClickView.setOnClickListener(null);
        btnReportAddClickView = null;
    }
}
