/*
 * Wires CustDetailActivity's widgets to its fields and sends taps to its onViewClicked handler.
 * The constructor looks up each id under the source view and fails fast if one is missing or has
 * the wrong type. It also keeps the clickable views so that unbind can detach their listeners.
 * After unbind the target's fields are null and the binding is spent; a second unbind throws.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;

/**
 * Binds CustDetailActivity's views by id and routes its clicks to onViewClicked; unbind() clears
 * them once.
 */
public class CustDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private CustDetailActivity target;

  /**
   * Kept only so that unbind can remove the listener set on it, and the same holds for the three
   * views below.
   */
  private View viewTvNum;

  private View viewImgPhone;

  private View viewImgMsg;

  private View viewBtnFollow;

  public CustDetailActivity_ViewBinding(CustDetailActivity target) {
    // Binds against the window's decor view, so it must run after setContentView or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public CustDetailActivity_ViewBinding(final CustDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is absent or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'onViewClicked'");
    target.tvNum = Utils.castView(view, R.id.tv_num, "field 'tvNum'", TextView.class);
    viewTvNum = view;
    // The number reacts to a long press, not a tap, and passes the number view so that
    // onViewClicked can tell it apart from the other three sources.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onViewClicked(p0);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
      }
    });
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.imgIntent = Utils.findRequiredViewAsType(source, R.id.img_intent, "field 'imgIntent'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvIntentArea = Utils.findRequiredViewAsType(source, R.id.tv_intent_area, "field 'tvIntentArea'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    target.tvPurchaseType = Utils.findRequiredViewAsType(source, R.id.tv_purchase_type, "field 'tvPurchaseType'", TextView.class);
    target.tvDecro = Utils.findRequiredViewAsType(source, R.id.tv_decro, "field 'tvDecro'", TextView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
    target.tvSrc = Utils.findRequiredViewAsType(source, R.id.tv_src, "field 'tvSrc'", TextView.class);
    target.tvIntentProp = Utils.findRequiredViewAsType(source, R.id.tv_intent_prop, "field 'tvIntentProp'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_phone, "method 'onViewClicked'");
    viewImgPhone = view;
    // The debouncing listener drops repeated taps that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_msg, "method 'onViewClicked'");
    viewImgMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow, "method 'onViewClicked'");
    viewBtnFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustDetailActivity target = this.target;
    // Calling unbind twice throws here instead of failing on the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvNum = null;
    target.tvLevel = null;
    target.tvUpdateTime = null;
    target.imgIntent = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvArea = null;
    target.tvPrice = null;
    target.tvIntentArea = null;
    target.tvFloor = null;
    target.tvPurchaseType = null;
    target.tvDecro = null;
    target.tvStep = null;
    target.tvSrc = null;
    target.tvIntentProp = null;
    target.tvType = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    viewTvNum.setOnLongClickListener(null);
    viewTvNum = null;
    viewImgPhone.setOnClickListener(null);
    viewImgPhone = null;
    viewImgMsg.setOnClickListener(null);
    viewImgMsg = null;
    viewBtnFollow.setOnClickListener(null);
    viewBtnFollow = null;
  }
}
