/*
 * Finds the sixteen views of the property-details screen in a source view tree and assigns them to
 * the activity's fields; unbind sets the same sixteen fields back to null. No click listeners are
 * set here, so unbinding only clears fields, and it may run once per instance.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;

public class ShopSellDetailMoreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a repeated call.
   */
  private ShopSellDetailMoreActivity target;

  /**
   * Searches the window's decor view, so the activity's content must already be set or the
   * required lookups fail.
   */
  public ShopSellDetailMoreActivity_ViewBinding(ShopSellDetailMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and type-checked; the quoted field name is what an error message
   * reports if the ID is missing or the view has another type.
   */
  public ShopSellDetailMoreActivity_ViewBinding(ShopSellDetailMoreActivity target, View source) {
    this.target = target;

    target.comm = Utils.findRequiredViewAsType(source, R.id.comm, "field 'comm'", TextView.class);
    target.secHouse = Utils.findRequiredViewAsType(source, R.id.sec_house, "field 'secHouse'", TextView.class);
    target.park = Utils.findRequiredViewAsType(source, R.id.park, "field 'park'", TextView.class);
    target.greenRate = Utils.findRequiredViewAsType(source, R.id.green_rate, "field 'greenRate'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    target.elevator = Utils.findRequiredViewAsType(source, R.id.elevator, "field 'elevator'", TextView.class);
    target.fangType = Utils.findRequiredViewAsType(source, R.id.fang_type, "field 'fangType'", TextView.class);
    target.naturaProp = Utils.findRequiredViewAsType(source, R.id.natura_prop, "field 'naturaProp'", TextView.class);
    target.naturaYear = Utils.findRequiredViewAsType(source, R.id.natura_year, "field 'naturaYear'", TextView.class);
    target.listTime = Utils.findRequiredViewAsType(source, R.id.list_time, "field 'listTime'", TextView.class);
    target.houseNum = Utils.findRequiredViewAsType(source, R.id.house_num, "field 'houseNum'", TextView.class);
    target.voluRate = Utils.findRequiredViewAsType(source, R.id.volu_rate, "field 'voluRate'", TextView.class);
    target.wuyeFee = Utils.findRequiredViewAsType(source, R.id.wuye_fee, "field 'wuyeFee'", TextView.class);
    target.wuyeComp = Utils.findRequiredViewAsType(source, R.id.wuye_comp, "field 'wuyeComp'", TextView.class);
    target.addr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'addr'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ShopSellDetailMoreActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null, so any later access from the activity code gets
    // null rather than a detached view.
    target.comm = null;
    target.secHouse = null;
    target.park = null;
    target.greenRate = null;
    target.year = null;
    target.elevator = null;
    target.fangType = null;
    target.naturaProp = null;
    target.naturaYear = null;
    target.listTime = null;
    target.houseNum = null;
    target.voluRate = null;
    target.wuyeFee = null;
    target.wuyeComp = null;
    target.addr = null;
    target.toolbar = null;
  }
}
