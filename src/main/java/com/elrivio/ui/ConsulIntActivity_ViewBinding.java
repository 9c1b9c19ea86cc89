/*
 * Binds the four views ConsulIntActivity needs (tab strip, pager, toolbar, banner) into the
 * activity's fields and releases them on unbind. Each lookup is required, so a layout missing one
 * of these ids fails at construction, with the field named in the message.
 */
package com.elrivio.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elrivio.R;
import com.youth.banner.Banner;

public class ConsulIntActivity_ViewBinding implements Unbinder {
  private ConsulIntActivity target;

  public ConsulIntActivity_ViewBinding(ConsulIntActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsulIntActivity_ViewBinding(ConsulIntActivity target, View source) {
    this.target = target;

    target.stLayout = Utils.findRequiredViewAsType(source, R.id.st_layout, "field 'stLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    ConsulIntActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to these views.
    target.stLayout = null;
    target.viewPager = null;
    target.toolbar = null;
    target.banner = null;
  }
}
