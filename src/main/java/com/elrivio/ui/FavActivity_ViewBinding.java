/*
 * Connects FavActivity's toolbar, refresh layout and list fields to the views with matching ids,
 * and sets them back to null in unbind. The single-argument constructor searches the whole
 * window's decor view.
 */
package com.elrivio.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FavActivity_ViewBinding implements Unbinder {
    private FavActivity target;

    public FavActivity_ViewBinding(FavActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FavActivity_ViewBinding(FavActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing view or a view of the wrong type fails here instead
        // of leaving the field null.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
        FavActivity target = this.target;
        // A second unbind throws, because the target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
