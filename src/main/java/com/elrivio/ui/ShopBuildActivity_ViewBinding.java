/*
 * Binds the views of the ShopBuildActivity layout into the activity's fields, sends clicks on the
 * two image views to its onViewClicked, and undoes all of it in unbind. The constructor looks up
 * each view by id under the source view, and ButterKnife's Utils fails with an exception naming
 * the field if a view is missing or has the wrong type. The two clickable views are also kept in
 * this object's own fields so that unbind can detach their listeners.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.youth.banner.Banner;

public class ShopBuildActivity_ViewBinding implements Unbinder {
  private ShopBuildActivity target;

  private View imgSellingView;

  private View imgRentingView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public ShopBuildActivity_ViewBinding(ShopBuildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopBuildActivity_ViewBinding(final ShopBuildActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the click method, so a lookup failure explains both
    // uses of the view.
    view = Utils.findRequiredView(source, R.id.img_selling, "field 'imgSelling' and method 'onViewClicked'");
    target.imgSelling = Utils.castView(view, R.id.img_selling, "field 'imgSelling'", ImageView.class);
    imgSellingView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked is not called twice
    // for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selling = Utils.findRequiredViewAsType(source, R.id.selling, "field 'selling'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_renting, "field 'imgRenting' and method 'onViewClicked'");
    target.imgRenting = Utils.castView(view, R.id.img_renting, "field 'imgRenting'", ImageView.class);
    imgRentingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.renting = Utils.findRequiredViewAsType(source, R.id.renting, "field 'renting'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopBuildActivity target = this.target;
    // Setting target to null right after the check makes unbind run only once; a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.imgSelling = null;
    target.selling = null;
    target.imgRenting = null;
    target.renting = null;

    // Removing the listeners means these views no longer hold the anonymous listeners, which
    // reference the activity.
    imgSellingView.setOnClickListener(null);
    imgSellingView = null;
    imgRentingView.setOnClickListener(null);
    imgRentingView = null;
  }
}
