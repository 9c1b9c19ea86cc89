/*
 * Connects ReserveActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view in the source tree by id and assigns it to the activity. Five of the views
 * get debouncing listeners that forward to onViewClicked. unbind() reverses this: it nulls the
 * fields and detaches the listeners, and it can succeed only once.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.elrivio.view.ClearEditText;

public class ReserveActivity_ViewBinding implements Unbinder {
    /**
     * Each click view is kept here so unbind() can remove its listener after the activity's field
     * has been nulled.
     */
    private View layoutNameClick;

    private View layoutPhoneClick;

    private View layoutTimeClick;

    private View clearMsgClick;

    private View btnApplyClick;

    /**
     * Non-null while bound; unbind() clears it and uses null to detect a second call.
     */
    private ReserveActivity target;

    /**
     * Uses the window's decor view as the search root, so every id must be somewhere in the
     * activity's content.
     */
    @UiThread
    public ReserveActivity_ViewBinding(ReserveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReserveActivity_ViewBinding(ReserveActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent, and the description string names the field
        // and method to report.
        view = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onViewClicked'");
        target.layoutName = Utils.castView(view, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
        layoutNameClick = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on btn_apply does
        // not fire apply() twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are only looked up and cast; no reference is kept here for
        // them.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone' and method 'onViewClicked'");
        target.layoutPhone = Utils.castView(view, R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);
        layoutPhoneClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onViewClicked'");
        target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
        layoutTimeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.clear_msg, "field 'clearMsg' and method 'onViewClicked'");
        target.clearMsg = Utils.castView(view, R.id.clear_msg, "field 'clearMsg'", TextView.class);
        clearMsgClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
        target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
        btnApplyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.reserveHeader = Utils.findRequiredViewAsType(source, R.id.reserve_header, "field 'reserveHeader'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReserveActivity target = this.target;
        // Guards against unbinding twice; the target is cleared before any field so a repeat call
        // fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutName = null;
        target.etPhone = null;
        target.layoutPhone = null;
        target.layoutTime = null;
        target.etName = null;
        target.clearMsg = null;
        target.etMsg = null;
        target.btnApply = null;
        target.tvTime = null;
        target.reserveHeader = null;
        target.toolbar = null;

        // Listeners are removed as well as fields nulled, so the views no longer forward clicks to
        // the activity after unbinding.
        layoutNameClick.setOnClickListener(null);
        layoutNameClick = null;
        layoutPhoneClick.setOnClickListener(null);
        layoutPhoneClick = null;
        layoutTimeClick.setOnClickListener(null);
        layoutTimeClick = null;
        clearMsgClick.setOnClickListener(null);
        clearMsgClick = null;
        btnApplyClick.setOnClickListener(null);
        btnApplyClick = null;
    }
}
