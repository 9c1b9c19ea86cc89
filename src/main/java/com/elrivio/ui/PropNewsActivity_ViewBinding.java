/*
 * Looks up the toolbar, RecyclerView and refresh layout into PropNewsActivity's fields from the
 * given view, or from the window's decor view when only the activity is passed; unbind nulls those
 * fields and throws if called a second time.
 */
package com.elrivio.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PropNewsActivity_ViewBinding implements Unbinder {
    private PropNewsActivity target;

    public PropNewsActivity_ViewBinding(PropNewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PropNewsActivity_ViewBinding(PropNewsActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the layout lacks the id or the view has
        // another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PropNewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
