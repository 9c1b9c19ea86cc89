/*
 * Wires MyQrCodeActivity's views. It stores the toolbar in the activity and attaches debounced
 * clicks on the two option layouts, each of which forwards the clicked view to onViewClicked.
 * unbind clears the target, then the toolbar field, then both listeners. A second call throws
 * because the target is already null.
 */
package com.elrivio.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;

public class MyQrCodeActivity_ViewBinding implements Unbinder {
  private MyQrCodeActivity target;

  /**
   * The two fields keep the clickable layouts only so that unbind can remove their listeners; the
   * activity has no fields for them.
   */
  private View view2131297001;

  private View view2131296931;

  public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQrCodeActivity_ViewBinding(final MyQrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This is a lookup with no field binding; the description mentions only the method, for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.layout_wx, "method 'onViewClicked'");
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can tell the two layouts apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fang, "method 'onViewClicked'");
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyQrCodeActivity target = this.target;
    // Calling unbind a second time fails here, since the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
  }
}
