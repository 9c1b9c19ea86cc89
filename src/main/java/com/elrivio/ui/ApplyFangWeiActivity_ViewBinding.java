/*
 * Connects the activity's annotated fields to views found by id under a root view, and wires the
 * apply button to onViewClicked. Field lookups fail fast when a view is missing or has the wrong
 * type. unbind clears the same fields and the listener, and may run only once.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;

public class ApplyFangWeiActivity_ViewBinding implements Unbinder {
    private ApplyFangWeiActivity target;

    private View btnApplyView;

    public ApplyFangWeiActivity_ViewBinding(ApplyFangWeiActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyFangWeiActivity_ViewBinding(final ApplyFangWeiActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field when the id is absent or the view is of
        // another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.btnNew = Utils.findRequiredViewAsType(source, R.id.btnNew, "field 'btnNew'", RadioButton.class);
        target.btnRenewal = Utils.findRequiredViewAsType(source, R.id.btnRenewal, "field 'btnRenewal'", RadioButton.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
        target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
        btnApplyView = view;
        // A debouncing listener filters rapid repeated taps, so one burst leads to a single
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ApplyFangWeiActivity target = this.target;
        // A second unbind throws, because target is nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.btnNew = null;
        target.btnRenewal = null;
        target.btnApply = null;

        // Removing the listener stops the button from keeping a reference to the activity.
        btnApplyView.setOnClickListener(null);
        btnApplyView = null;
    }
}
