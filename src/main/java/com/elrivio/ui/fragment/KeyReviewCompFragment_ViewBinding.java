/*
 * Binds the recyclerView and refreshLayout fields of KeyReviewCompFragment to the views with those
 * ids in the source view, and unbind clears them. The constructor performs the binding, and unbind
 * can run successfully only once afterward.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KeyReviewCompFragment_ViewBinding implements Unbinder {
  private KeyReviewCompFragment target;

  public KeyReviewCompFragment_ViewBinding(KeyReviewCompFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KeyReviewCompFragment target = this.target;
    // The target is set to null before the fields are cleared, so calling unbind a second time
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
