/*
 * Sets the fragment's recyclerView and refreshLayout fields to the views with those ids in the
 * inflated layout, and clears them again on unbind.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ResidentDealSoldFragment_ViewBinding implements Unbinder {
    private ResidentDealSoldFragment target;

    public ResidentDealSoldFragment_ViewBinding(ResidentDealSoldFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing from the layout or is not of the
        // requested class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ResidentDealSoldFragment target = this.target;
        // Unbinding works once per binding; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
