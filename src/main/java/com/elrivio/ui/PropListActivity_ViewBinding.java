/*
 * Connects PropListActivity to its layout: it looks up four views into the activity's fields and
 * routes clicks on the back and cancel layouts to onViewClicked through debouncing listeners,
 * which suppress rapid repeat taps. unbind reverses all of this and may run only once per binding.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.elrivio.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PropListActivity_ViewBinding implements Unbinder {
    private PropListActivity target;

    private View layoutBackView;
    private View layoutCancelView;

    public PropListActivity_ViewBinding(PropListActivity target) {
        // With only the activity given, views are searched from its window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public PropListActivity_ViewBinding(final PropListActivity target, View source) {
        this.target = target;

        // The quoted description names the field in the failure message if the view is absent or
        // of another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancel'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        layoutBackView = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
        layoutBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        layoutCancelView = Utils.findRequiredView(source, R.id.layout_cancle, "method 'onViewClicked'");
        layoutCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PropListActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first call nulls the
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvCancel = null;
        target.refreshLayout = null;
        target.etSearch = null;

        // Detaching the listeners ends their hold on the activity, along with the field references
        // cleared above.
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
        layoutCancelView.setOnClickListener(null);
        layoutCancelView = null;
    }
}
