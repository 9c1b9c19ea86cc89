/*
 * Binds AgentCertActivity's views for ButterKnife. The constructor looks up each required view
 * under the given root and writes it into the activity's fields. It also attaches a debounced
 * click listener on the query view that calls onViewClicked(). unbind() clears those fields and
 * the listener, and may run only once per binding instance.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.elrivio.view.ClearEditText;
import com.makeramen.roundedimageview.RoundedImageView;

public class AgentCertActivity_ViewBinding implements Unbinder {
  private AgentCertActivity target;

  /**
   * Held only here, since the activity has no field for the query view; unbind() needs it to
   * detach the click listener.
   */
  private View viewQuery;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs or the required lookups fail.
   */
  public AgentCertActivity_ViewBinding(AgentCertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentCertActivity_ViewBinding(final AgentCertActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted string only
    // names the target in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'toolbar\'", Toolbar.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field \'etNum\'", ClearEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field \'etName\'", ClearEditText.class);
    target.layoutAgent = Utils.findRequiredViewAsType(source, R.id.layout_agent, "field \'layoutAgent\'", CardView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field \'tvNum\'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field \'tvName\'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field \'tvWork\'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field \'tvCompany\'", TextView.class);
    target.imgAgent = Utils.findRequiredViewAsType(source, R.id.img_agent, "field \'imgAgent\'", RoundedImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_query, "method \'onViewClicked\'");
    viewQuery = view;
    // Debounced so a burst of taps on the query view reaches onViewClicked() once rather than
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AgentCertActivity target = this.target;
    // A second unbind() fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etNum = null;
    target.etName = null;
    target.layoutAgent = null;
    target.tvNum = null;
    target.tvName = null;
    target.tvWork = null;
    target.tvCompany = null;
    target.imgAgent = null;

    // Removing the listener drops the anonymous class's hold on the activity through the captured
    // target.
    viewQuery.setOnClickListener(null);
    viewQuery = null;
  }
}
