/*
 * Connects PropManageActivity to its layout: the toolbar is looked up into the activity's field,
 * and the post, list and sync layouts each get a debouncing listener that forwards the clicked
 * view to onViewClicked, which tells them apart by id. unbind undoes this and can run only once.
 */
package com.elrivio.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;

public class PropManageActivity_ViewBinding implements Unbinder {
    private PropManageActivity target;

    private View layoutPropPostView;
    private View layoutPropListView;
    private View layoutPropSyncView;

    public PropManageActivity_ViewBinding(PropManageActivity target) {
        // The one-argument form searches the window's decor view, so setContentView must have run
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public PropManageActivity_ViewBinding(final PropManageActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The quoted description appears in the failure message if the layout lacks this id.
        layoutPropPostView = Utils.findRequiredView(source, R.id.layout_prop_post, "method 'onViewClicked'");
        layoutPropPostView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        layoutPropListView = Utils.findRequiredView(source, R.id.layout_prop_list, "method 'onViewClicked'");
        layoutPropListView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        layoutPropSyncView = Utils.findRequiredView(source, R.id.layout_prop_sync, "method 'onViewClicked'");
        layoutPropSyncView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PropManageActivity target = this.target;
        // Fails fast on a second call, because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;

        // Each listener is detached and its view reference dropped, so none of the views keeps the
        // activity reachable through this binding.
        layoutPropPostView.setOnClickListener(null);
        layoutPropPostView = null;
        layoutPropListView.setOnClickListener(null);
        layoutPropListView = null;
        layoutPropSyncView.setOnClickListener(null);
        layoutPropSyncView = null;
    }
}
