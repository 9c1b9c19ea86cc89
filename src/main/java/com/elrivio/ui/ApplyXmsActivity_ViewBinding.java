/*
 * Links ApplyXmsActivity's annotated fields to views found under the activity's decor view or a
 * given root, and routes clicks on the apply button to onViewClicked through a debouncing
 * listener. unbind clears those fields and the listener, and it can succeed only once.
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

public class ApplyXmsActivity_ViewBinding implements Unbinder {
    private ApplyXmsActivity target;

    /**
     * Holds the apply button so that unbind can remove its click listener.
     */
    private View view2131296423;

    public ApplyXmsActivity_ViewBinding(ApplyXmsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyXmsActivity_ViewBinding(final ApplyXmsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the view is missing or has another type, and the field name appears
        // in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.btnNew = Utils.findRequiredViewAsType(source, R.id.btnNew, "field 'btnNew'", RadioButton.class);
        target.btnRenewal = Utils.findRequiredViewAsType(source, R.id.btnRenewal, "field 'btnRenewal'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
        target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
        view2131296423 = view;
        // The debouncing listener filters out rapid repeat taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ApplyXmsActivity target = this.target;
        // A second call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.btnNew = null;
        target.btnRenewal = null;
        target.btnApply = null;

        view2131296423.setOnClickListener(null);
        view2131296423 = null;

    }
}
