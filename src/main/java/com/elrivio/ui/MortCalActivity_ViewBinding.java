/*
 * Binds MortCalActivity's toolbar, sliding tab strip and pager to the views with ids toolbar,
 * st_layout and view_pager. The lookup uses the window's decor view or a given root, and each view
 * is required.
 */
package com.elrivio.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elrivio.R;

public class MortCalActivity_ViewBinding implements Unbinder {
    private MortCalActivity target;

    public MortCalActivity_ViewBinding(MortCalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MortCalActivity_ViewBinding(MortCalActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.stLayout = Utils.findRequiredViewAsType(source, R.id.st_layout, "field 'stLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    /**
     * Nulls all three view fields. A second call throws, because the first one already dropped the
     * target.
     */
    @Override public void unbind() {
        MortCalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.stLayout = null;
        target.viewPager = null;
    }
}
