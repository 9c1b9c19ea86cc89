/*
 * Fills the fragment's recyclerView and refreshLayout fields from the inflated layout, and
 * findRequiredViewAsType checks that each id is present and has the expected type. unbind nulls
 * both fields and the stored target, so a second call throws IllegalStateException instead of
 * clearing again.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KeyReviewProcFragment_ViewBinding implements Unbinder {
    private KeyReviewProcFragment target;

    @UiThread
    public KeyReviewProcFragment_ViewBinding(KeyReviewProcFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        KeyReviewProcFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
