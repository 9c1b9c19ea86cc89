/*
 * Looks up sixteen views by id under a root view and stores them in SecHouseDetailMoreActivity's
 * fields, and unbind sets those fields back to null. It attaches no listeners, so unbind only has
 * references to clear. The one-argument constructor uses the window's decor view as the root.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;

public class SecHouseDetailMoreActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private SecHouseDetailMoreActivity target;

  public SecHouseDetailMoreActivity_ViewBinding(SecHouseDetailMoreActivity target) {
    // The decor view contains the content view, so these lookups find the ids once setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public SecHouseDetailMoreActivity_ViewBinding(SecHouseDetailMoreActivity target, View source) {
    this.target = target;

    // Each call throws IllegalStateException, naming the field in its message, if the id is absent
    // under source or the view is not of the requested class; ButterKnife.bind(this) in the
    // activity's onCreate reaches this constructor.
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
    // The class passed is the androidx Toolbar, so the layout must declare that widget for this id
    // or the cast fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before touching the fields makes a second call throw rather than run
    // twice.
    SecHouseDetailMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field of the activity is null, so activity code that runs after
    // unbind and reads one of them gets a NullPointerException.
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
