/*
 * Wires CustAddStepOneActivity to its layout: it finds the toolbar, the four input fields and the
 * three sex and age TextViews, and attaches click listeners that forward to onViewClicked. Views
 * that need both a field and a listener are looked up once with findRequiredView and cast with
 * castView. They are also kept in this binding's own fields so unbind can detach their listeners.
 * The btn_next button has no activity field; only its listener is kept. unbind may be called at
 * most once.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.elrivio.view.ClearEditText;

public class CustAddStepOneActivity_ViewBinding implements Unbinder {
  private CustAddStepOneActivity target;

  /**
   * These are kept only so unbind can remove the listeners; the activity itself does not hold
   * btn_next.
   */
  private View tvMaleView;
  private View tvFemaleView;
  private View tvChoiceAgesView;
  private View btnNextView;

  public CustAddStepOneActivity_ViewBinding(CustAddStepOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustAddStepOneActivity_ViewBinding(final CustAddStepOneActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_male, "field 'tvMale' and method 'onViewClicked'");
    target.tvMale = Utils.castView(view, R.id.tv_male, "field 'tvMale'", TextView.class);
    tvMaleView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the current
    // click's main-thread post has run, so a fast double tap calls onViewClicked once. doClick
    // passes the clicked view so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female, "field 'tvFemale' and method 'onViewClicked'");
    target.tvFemale = Utils.castView(view, R.id.tv_female, "field 'tvFemale'", TextView.class);
    tvFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBp = Utils.findRequiredViewAsType(source, R.id.et_bp, "field 'etBp'", ClearEditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choice_ages, "field 'tvChoiceAges' and method 'onViewClicked'");
    target.tvChoiceAges = Utils.castView(view, R.id.tv_choice_ages, "field 'tvChoiceAges'", TextView.class);
    tvChoiceAgesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustAddStepOneActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etName = null;
    target.etPhone = null;
    target.tvMale = null;
    target.tvFemale = null;
    target.etBp = null;
    target.etId = null;
    target.tvChoiceAges = null;

    // Each anonymous listener holds the activity, so removing them stops a view that outlives the
    // activity from keeping it reachable.
    tvMaleView.setOnClickListener(null);
    tvMaleView = null;
    tvFemaleView.setOnClickListener(null);
    tvFemaleView = null;
    tvChoiceAgesView.setOnClickListener(null);
    tvChoiceAgesView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
