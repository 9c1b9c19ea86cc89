/*
 * Binds AgentDetailActivity's views and click handlers for ButterKnife. The constructor finds each
 * required view under the root and writes it into the activity's fields. It also attaches
 * debounced listeners on four views, each forwarding the clicked view to onViewClicked, which
 * switches on the id. The four clicked views are also held here so unbind() can clear the
 * listeners after nulling the fields; unbind() may run only once.
 */
package com.elrivio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elrivio.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AgentDetailActivity_ViewBinding implements Unbinder {
  private AgentDetailActivity target;

  /**
   * The four clicked views are held so unbind() can remove their listeners; two of them also
   * appear as activity fields.
   */
  private View viewLayoutFav;

  private View viewTell;

  private View viewLayoutWc;

  private View viewLayoutCom;

  public AgentDetailActivity_ViewBinding(AgentDetailActivity target) {
    // The decor view is the lookup root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AgentDetailActivity_ViewBinding(final AgentDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'toolbar\'", Toolbar.class);
    target.imgAvatarUrl = Utils.findRequiredViewAsType(source, R.id.avatar, "field \'imgAvatarUrl\'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field \'tvName\'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.region, "field \'tvShop\'", TextView.class);
    target.stLayout = Utils.findRequiredViewAsType(source, R.id.st_layout, "field \'stLayout\'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field \'viewPager\'", ViewPager.class);
    View view;
    // layout_fav is both a field and a click target, so the view is found once and then cast to
    // the field's type.
    view = Utils.findRequiredView(source, R.id.layout_fav, "field \'layoutFav\' and method \'onViewClicked\'");
    target.layoutFav = Utils.castView(view, R.id.layout_fav, "field \'layoutFav\'", LinearLayout.class);
    viewLayoutFav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onViewClicked can tell the four sources apart by id.
        target.onViewClicked(p0);
      }
    });
    // tell is handled like layout_fav: one lookup, a cast into the field, then the listener.
    view = Utils.findRequiredView(source, R.id.tell, "field \'tell\' and method \'onViewClicked\'");
    target.tell = Utils.castView(view, R.id.tell, "field \'tell\'", TextView.class);
    viewTell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgFav = Utils.findRequiredViewAsType(source, R.id.img_fav, "field \'imgFav\'", ImageView.class);
    target.fangTotal = Utils.findRequiredViewAsType(source, R.id.fang_total, "field \'fangTotal\'", TextView.class);
    target.comTotal = Utils.findRequiredViewAsType(source, R.id.com_total, "field \'comTotal\'", TextView.class);
    target.scoreTotal = Utils.findRequiredViewAsType(source, R.id.score_total, "field \'scoreTotal\'", TextView.class);
    target.tvComTotal = Utils.findRequiredViewAsType(source, R.id.tv_com_total, "field \'tvComTotal\'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field \'layoutBottom\'", LinearLayout.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field \'tvMark\'", TextView.class);
    // layout_wc and layout_com have click handlers but no activity fields, so only this binding
    // keeps them.
    view = Utils.findRequiredView(source, R.id.layout_wc, "method \'onViewClicked\'");
    viewLayoutWc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_com, "method \'onViewClicked\'");
    viewLayoutCom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentDetailActivity target = this.target;
    // A second unbind() throws here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imgAvatarUrl = null;
    target.tvName = null;
    target.tvShop = null;
    target.stLayout = null;
    target.viewPager = null;
    target.layoutFav = null;
    target.tell = null;
    target.imgFav = null;
    target.fangTotal = null;
    target.comTotal = null;
    target.scoreTotal = null;
    target.tvComTotal = null;
    target.recyclerView = null;
    target.layoutBottom = null;
    target.tvMark = null;

    // Clearing each listener releases the anonymous classes' hold on the activity through the
    // captured target.
    viewLayoutFav.setOnClickListener(null);
    viewLayoutFav = null;
    viewTell.setOnClickListener(null);
    viewTell = null;
    viewLayoutWc.setOnClickListener(null);
    viewLayoutWc = null;
    viewLayoutCom.setOnClickListener(null);
    viewLayoutCom = null;
  }
}
