/*
 * Connects KeyRecordActivity to its layout. The constructor looks up each required view in the
 * source view and stores it in the activity's fields. It also routes clicks on the back and menu
 * icons to onViewClicked through debouncing listeners. The one-argument constructor uses the
 * activity's decor view as the source. unbind clears the fields and both click listeners, and a
 * second call throws IllegalStateException because target is already null.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;

public class KeyRecordActivity_ViewBinding implements Unbinder {
  private KeyRecordActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View viewImgMenu;

  private View viewImgBack;

  public KeyRecordActivity_ViewBinding(KeyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeyRecordActivity_ViewBinding(final KeyRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvProp = Utils.findRequiredViewAsType(source, R.id.tv_prop, "field 'tvProp'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvKeyNum = Utils.findRequiredViewAsType(source, R.id.tv_key_num, "field 'tvKeyNum'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    // The menu icon is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.img_menu, "field 'imgMenu' and method 'onViewClicked'");
    target.imgMenu = Utils.castView(view, R.id.img_menu, "field 'imgMenu'", ImageView.class);
    viewImgMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back icon has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    KeyRecordActivity target = this.target;
    // Setting target to null right after this check makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProp = null;
    target.tvUnit = null;
    target.tvKeyNum = null;
    target.tvShop = null;
    target.recyclerView = null;
    target.layoutHeader = null;
    target.imgMenu = null;

    viewImgMenu.setOnClickListener(null);
    viewImgMenu = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
