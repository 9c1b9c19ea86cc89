/*
 * Binds SearchActivity's annotated fields to views looked up by id in a source view, and routes
 * clicks on the cancel and delete views to onViewClicked through debounced listeners. unbind nulls
 * the fields, removes those listeners and can run once; a second call throws.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.view.ClearEditText;

import org.angmarch.views.NiceSpinner;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private SearchActivity target;

  /**
   * Held so unbind can remove the click listeners it attached.
   */
  private View layoutCancleView;
  private View imgDeleteView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // An activity is bound against its window's decor view, so any id in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so a layout without the
    // view fails at bind time.
    view = Utils.findRequiredView(source, R.id.layout_cancle, "field 'layoutCancle' and method 'onViewClicked'");
    target.layoutCancle = Utils.castView(view, R.id.layout_cancle, "field 'layoutCancle'", LinearLayout.class);
    layoutCancleView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", NiceSpinner.class);
    target.layoutHistory = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'layoutHistory'", FlexboxLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvListen = Utils.findRequiredViewAsType(source, R.id.tv_listen, "field 'tvListen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Rejects a second unbind, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCancle = null;
    target.spType = null;
    target.layoutHistory = null;
    target.etSearch = null;
    target.toolbar = null;
    target.tvListen = null;
    target.imgDelete = null;

    // Listeners are removed before the references are dropped, so clicks no longer reach the
    // activity.
    layoutCancleView.setOnClickListener(null);
    layoutCancleView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
  }
}
