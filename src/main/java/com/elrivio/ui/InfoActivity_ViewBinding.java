/*
 * Finds the thirteen views of InfoActivity by id and stores each in the matching field, including
 * the company block and the row for other shops, and nulls them all on unbind. The one-argument
 * constructor searches the activity window's decor view, while the two-argument form takes any
 * root view. findRequiredViewAsType fails if an id is missing from the layout or belongs to a view
 * of another type, so a layout change must keep these ids and types.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  /**
   * Searches the whole window, so it is only usable after the activity has set its content view.
   */
  public InfoActivity_ViewBinding(InfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfoActivity_ViewBinding(InfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.prop = Utils.findRequiredViewAsType(source, R.id.prop, "field 'prop'", TextView.class);
    target.dept = Utils.findRequiredViewAsType(source, R.id.dept, "field 'dept'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.layoutCompany = Utils.findRequiredViewAsType(source, R.id.layout_company, "field 'layoutCompany'", LinearLayout.class);
    // deptOthers and layoutDeptOthers are required here even though InfoActivity shows that row
    // only in some cases; the layout must always contain them.
    target.deptOthers = Utils.findRequiredViewAsType(source, R.id.dept_others, "field 'deptOthers'", TextView.class);
    target.layoutDeptOthers = Utils.findRequiredViewAsType(source, R.id.layout_dept_others, "field 'layoutDeptOthers'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InfoActivity target = this.target;
    // target is cleared first, so unbind works once and a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views; reading any of these
    // fields afterwards gives null.
    target.toolbar = null;
    target.icon = null;
    target.avatar = null;
    target.name = null;
    target.phone = null;
    target.num = null;
    target.prop = null;
    target.dept = null;
    target.company = null;
    target.city = null;
    target.layoutCompany = null;
    target.deptOthers = null;
    target.layoutDeptOthers = null;
  }
}
