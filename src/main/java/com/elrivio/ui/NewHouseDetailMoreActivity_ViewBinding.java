/*
 * Assigns NewHouseDetailMoreActivity's ten TextView fields and its Toolbar from a source view,
 * using ButterKnife's required lookups, which throw with the field's name when an id is absent or
 * has another type. No view here gets a click listener, so unbind only nulls the fields. unbind
 * can run only once, because the nulled target makes a second call throw.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;

/**
 * Binds NewHouseDetailMoreActivity's views by id; unbind() clears them once.
 */
public class NewHouseDetailMoreActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; that null is what a repeated unbind detects.
   */
  private NewHouseDetailMoreActivity target;

  public NewHouseDetailMoreActivity_ViewBinding(NewHouseDetailMoreActivity target) {
    // Searches the whole window from its decor view, so the ids are only found once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public NewHouseDetailMoreActivity_ViewBinding(NewHouseDetailMoreActivity target, View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.floorArea = Utils.findRequiredViewAsType(source, R.id.floor_area, "field 'floorArea'", TextView.class);
    target.buildArea = Utils.findRequiredViewAsType(source, R.id.build_area, "field 'buildArea'", TextView.class);
    target.voluRate = Utils.findRequiredViewAsType(source, R.id.volu_rate, "field 'voluRate'", TextView.class);
    target.greenRate = Utils.findRequiredViewAsType(source, R.id.green_rate, "field 'greenRate'", TextView.class);
    target.fee = Utils.findRequiredViewAsType(source, R.id.fee, "field 'fee'", TextView.class);
    target.park = Utils.findRequiredViewAsType(source, R.id.park, "field 'park'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.dev = Utils.findRequiredViewAsType(source, R.id.dev, "field 'dev'", TextView.class);
    target.addr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'addr'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before this.target is nulled, so the fields below can still
    // be cleared.
    NewHouseDetailMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.floorArea = null;
    target.buildArea = null;
    target.voluRate = null;
    target.greenRate = null;
    target.fee = null;
    target.park = null;
    target.num = null;
    target.dev = null;
    target.addr = null;
    target.toolbar = null;
  }
}
