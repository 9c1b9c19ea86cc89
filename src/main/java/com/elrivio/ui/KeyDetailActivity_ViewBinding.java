/*
 * Wires KeyDetailActivity's text fields and QR image to its fields, and routes taps on the QR
 * image and the back arrow to its onViewClicked overloads. The clickable views are kept so that
 * unbind can detach their listeners, and a second unbind throws.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;

/**
 * Binds KeyDetailActivity's views by id and routes its clicks to onViewClicked; unbind() clears
 * them once.
 */
public class KeyDetailActivity_ViewBinding implements Unbinder {
  private KeyDetailActivity target;

  private View viewImgQrCode;

  private View viewImgBack;

  public KeyDetailActivity_ViewBinding(KeyDetailActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public KeyDetailActivity_ViewBinding(final KeyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvProp = Utils.findRequiredViewAsType(source, R.id.tv_prop, "field 'tvProp'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvFangNum = Utils.findRequiredViewAsType(source, R.id.tv_fang_num, "field 'tvFangNum'", TextView.class);
    target.tvKeyNum = Utils.findRequiredViewAsType(source, R.id.tv_key_num, "field 'tvKeyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_qr_code, "field 'imgQrCode' and method 'onViewClicked'");
    target.imgQrCode = Utils.castView(view, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
    viewImgQrCode = view;
    // The QR image calls the no-argument onViewClicked, while the back arrow below passes its
    // view, so the two taps reach different overloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The back arrow is bound only for its click and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeyDetailActivity target = this.target;
    // Calling unbind twice throws here instead of failing on the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProp = null;
    target.tvShop = null;
    target.tvUnit = null;
    target.tvFangNum = null;
    target.tvKeyNum = null;
    target.imgQrCode = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    viewImgQrCode.setOnClickListener(null);
    viewImgQrCode = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
