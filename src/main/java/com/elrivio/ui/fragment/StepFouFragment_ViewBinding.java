/*
 * Binds StepFouFragment's imgLicense field and routes clicks on layout_font and btn_apply to its
 * onViewClicked, which tells them apart by view id. unbind undoes both, clearing the field and
 * removing the click listeners.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class StepFouFragment_ViewBinding implements Unbinder {
    private StepFouFragment target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View layoutFontView;
    private View btnApplyView;

    @UiThread
    public StepFouFragment_ViewBinding(final StepFouFragment target, View source) {
        this.target = target;

        target.imgLicense = Utils.findRequiredViewAsType(source, R.id.img_license, "field 'imgLicense'", RoundedImageView.class);
        layoutFontView = Utils.findRequiredView(source, R.id.layout_font, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores a click that arrives before the previous click has
        // been released on a later main-thread frame, so a double tap does not call onViewClicked
        // twice.
        layoutFontView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        btnApplyView = Utils.findRequiredView(source, R.id.btn_apply, "method 'onViewClicked'");
        btnApplyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StepFouFragment target = this.target;
        // A second unbind throws, because target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLicense = null;

        // Listeners are removed because they capture the fragment; without this the views would
        // keep the fragment referenced.
        layoutFontView.setOnClickListener(null);
        layoutFontView = null;
        btnApplyView.setOnClickListener(null);
        btnApplyView = null;
    }
}
