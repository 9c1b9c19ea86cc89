/*
 * Connects FeedbackActivity's toolbar, clear label, message field and length label to their views.
 * It also routes clicks on the clear label and the submit button to onViewClicked. References to
 * both clicked views are kept so unbind can remove their listeners. unbind sets every field back
 * to null and may be called only once.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View clearView;
    private View btnOkView;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The clear view is both a field and a click target, so it is looked up as a plain view
        // first and then cast to TextView.
        view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
        target.clear = Utils.castView(view, R.id.clear, "field 'clear'", TextView.class);
        clearView = view;
        // The debouncing listener drops a repeated click that arrives before its main-thread reset
        // runs, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
        target.tvLen = Utils.findRequiredViewAsType(source, R.id.tv_len, "field 'tvLen'", TextView.class);
        // The submit button has no field in the activity, only the click binding, so only
        // btnOkView keeps a reference to it.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.clear = null;
        target.etMsg = null;
        target.tvLen = null;

        // Removing the listeners stops views that outlive the binding from calling back into the
        // activity.
        clearView.setOnClickListener(null);
        clearView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
