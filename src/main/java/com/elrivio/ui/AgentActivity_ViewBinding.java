/*
 * Connects AgentActivity's annotated fields and its cancel/search click handler to the layout's
 * views. The two-argument constructor looks up each view by id and fails if any is missing or of
 * the wrong type. It sends tv_cancel clicks through a debouncing listener to onViewClicked,
 * passing the clicked view. unbind sets every field assigned here to null, removes the click
 * listener, and throws if called twice.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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

public class AgentActivity_ViewBinding implements Unbinder {
  private AgentActivity target;

  private View tvCancelView;

  public AgentActivity_ViewBinding(AgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentActivity_ViewBinding(final AgentActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    View view;
    // tv_cancel is both a field and a click target, so it is found once, cast for the field, and
    // kept in tvCancelView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap does not run finish or
    // initData twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    // These two fields are set here during ButterKnife.bind, before AgentActivity calls
    // ViewUtils.injectViews, which reads the @ViewInject marks on the same fields.
    target.btnRegion = Utils.findRequiredViewAsType(source, R.id.btn_region, "field 'btnRegion'", DropdownButton.class);
    target.lvRegion = Utils.findRequiredViewAsType(source, R.id.lv_region, "field 'lvRegion'", DropdownColumnView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AgentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvCancel = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.banner = null;
    target.mask = null;
    target.btnRegion = null;
    target.lvRegion = null;
    target.appBarLayout = null;
    target.toolbar = null;

    // Removing the listener stops clicks after unbind from reaching the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
