/*
 * Connects LeaderReportReviewFragment's recyclerView and refreshLayout fields to the views in its
 * inflated layout when ButterKnife.bind runs, and clears those fields again when unbind is called.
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

public class LeaderReportReviewFragment_ViewBinding implements Unbinder {
    private LeaderReportReviewFragment target;

    @UiThread
    public LeaderReportReviewFragment_ViewBinding(LeaderReportReviewFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if either id is missing or has another view type, so the
        // layout must contain both.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeaderReportReviewFragment target = this.target;
        // unbind works once only; target is nulled, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
