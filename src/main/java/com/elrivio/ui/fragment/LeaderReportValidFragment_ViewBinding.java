/*
 * Sets LeaderReportValidFragment's recyclerView and refreshLayout fields from its inflated layout
 * when ButterKnife.bind runs, and clears them when unbind is called.
 */
package com.elrivio.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeaderReportValidFragment_ViewBinding implements Unbinder {
    private LeaderReportValidFragment target;

    @UiThread
    public LeaderReportValidFragment_ViewBinding(LeaderReportValidFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent or has the wrong view type, so both
        // views must exist in the layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeaderReportValidFragment target = this.target;
        // Only one unbind is allowed; target is cleared, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
