/*
 * Binds the toolbar and list fields of ReportAddCustActivity and routes debounced clicks on the
 * apply button to its onViewClicked(). unbind clears these fields and detaches the listener, and a
 * second call throws.
 */
package com.elrivio.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;

public class ReportAddCustActivity_ViewBinding implements Unbinder {
  private ReportAddCustActivity target;

  /**
   * Kept so unbind can remove the listener, since the button has no field on the activity.
   */
  private View btnApplyClick;

  public ReportAddCustActivity_ViewBinding(ReportAddCustActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportAddCustActivity_ViewBinding(final ReportAddCustActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The apply button is looked up only so it can be clicked; its click calls the handler with no
    // arguments.
    View view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onViewClicked'");
    btnApplyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReportAddCustActivity target = this.target;
    // target is null only after an earlier unbind, so the check makes clearing happen once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;

    btnApplyClick.setOnClickListener(null);
    btnApplyClick = null;
  }
}
