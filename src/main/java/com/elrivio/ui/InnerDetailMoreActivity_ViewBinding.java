/*
 * Connects InnerDetailMoreActivity's view fields to its layout and later releases them. The
 * constructor looks up each of seventeen ids in a source view and stores the typed result in the
 * matching field of the target. unbind sets those same fields back to null. Binding must happen
 * after the layout is set, and unbind works only once per binding.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;

public class InnerDetailMoreActivity_ViewBinding implements Unbinder {
  private InnerDetailMoreActivity target;

  /**
   * With only the activity given, the window's decor view is the root that is searched, so the
   * activity's content view has to be set before this runs.
   */
  public InnerDetailMoreActivity_ViewBinding(InnerDetailMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is kept so that unbind can clear the same fields later.
   */
  public InnerDetailMoreActivity_ViewBinding(InnerDetailMoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    // The quoted string names the field in that error.
    target.comm = Utils.findRequiredViewAsType(source, R.id.comm, "field 'comm'", TextView.class);
    target.secHouse = Utils.findRequiredViewAsType(source, R.id.sec_house, "field 'secHouse'", TextView.class);
    target.park = Utils.findRequiredViewAsType(source, R.id.park, "field 'park'", TextView.class);
    target.greenRate = Utils.findRequiredViewAsType(source, R.id.green_rate, "field 'greenRate'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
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
    target.docTime = Utils.findRequiredViewAsType(source, R.id.doc_time, "field 'docTime'", TextView.class);
    target.haveMort = Utils.findRequiredViewAsType(source, R.id.have_mort, "field 'haveMort'", TextView.class);
  }

  @Override
  public void unbind() {
    InnerDetailMoreActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding holds no link to the
    // activity afterwards.
    this.target = null;

    // Nulling every field releases the activity's references to the views once bindings are
    // cleared.
    target.comm = null;
    target.secHouse = null;
    target.park = null;
    target.greenRate = null;
    target.year = null;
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
    target.docTime = null;
    target.haveMort = null;
  }
}
