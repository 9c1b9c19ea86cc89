/*
 * Looks up each of the fourteen views that CommunityDetailActivity shows and assigns them to the
 * activity's fields, then clears them again on unbind. The constructor must run after the
 * activity's layout is set, because every lookup is required: a missing id or a view of another
 * type throws at once, with the quoted field name in the message. The single-argument constructor
 * searches the window's decor view, so views anywhere in the window are found. Keeping the target
 * in a field lets unbind reach it later.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.youth.banner.Banner;

public class CommunityDetailActivity_ViewBinding implements Unbinder {
  private CommunityDetailActivity target;

  public CommunityDetailActivity_ViewBinding(CommunityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityDetailActivity_ViewBinding(CommunityDetailActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvXq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tvXq'", TextView.class);
    target.tvChewei = Utils.findRequiredViewAsType(source, R.id.tv_chewei, "field 'tvChewei'", TextView.class);
    target.tvGreen = Utils.findRequiredViewAsType(source, R.id.tv_green, "field 'tvGreen'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvHushu = Utils.findRequiredViewAsType(source, R.id.tv_hushu, "field 'tvHushu'", TextView.class);
    target.tvVolu = Utils.findRequiredViewAsType(source, R.id.tv_volu, "field 'tvVolu'", TextView.class);
    target.tvWyfee = Utils.findRequiredViewAsType(source, R.id.tv_wyfee, "field 'tvWyfee'", TextView.class);
    target.tvWycom = Utils.findRequiredViewAsType(source, R.id.tv_wycom, "field 'tvWycom'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    CommunityDetailActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws here instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; any use of them after
    // unbind gives a NullPointerException.
    target.title = null;
    target.subTitle = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.tvXq = null;
    target.tvChewei = null;
    target.tvGreen = null;
    target.tvYear = null;
    target.tvHushu = null;
    target.tvVolu = null;
    target.tvWyfee = null;
    target.tvWycom = null;
    target.tvAddr = null;
    target.banner = null;
  }
}
