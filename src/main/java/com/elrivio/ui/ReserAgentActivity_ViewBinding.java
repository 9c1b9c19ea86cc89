/*
 * Fills and clears the three @BindView fields of ReserAgentActivity. Binding looks up
 * recyclerView, refreshLayout and toolbar by id under a root view; unbind nulls them again and may
 * run only once.
 */
package com.elrivio.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReserAgentActivity_ViewBinding implements Unbinder {
    private ReserAgentActivity target;

    /**
     * Uses the window's decor view as the root, so the content view must already be set, as
     * onCreate does before binding.
     */
    public ReserAgentActivity_ViewBinding(ReserAgentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReserAgentActivity_ViewBinding(ReserAgentActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type throws IllegalStateException naming the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ReserAgentActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.toolbar = null;
    }
}
