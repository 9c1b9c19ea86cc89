/*
 * Attaches the center fragment's views to its fields and click handlers, and detaches them again.
 * The constructor looks up each view id in the inflated source. Ten views are stored on the
 * fragment. Eight are clickable, and each click goes to the fragment's single onViewClicked(View)
 * with the clicked view passed through. unbind must be called at most once after the constructor:
 * it clears the fields, removes every listener and drops its own references, so a second call
 * throws.
 */
package com.elrivio.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CenterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a null here means the bindings are
   * already gone.
   */
  private CenterFragment target;

  /**
   * Holds each clickable view only so that unbind can later remove its listener; four of these
   * views have no matching field on the fragment.
   */
  private View avatarClick;
  private View layoutQrClick;
  private View layoutAuthClick;
  private View layoutMsgClick;
  private View layoutFavClick;
  private View layoutFeedbackClick;
  private View layoutSettingClick;
  private View layoutHistoryClick;

  public CenterFragment_ViewBinding(final CenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and the
    // description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onViewClicked'");
    // castView checks that the found view really is a RoundedImageView before it is stored on the
    // fragment.
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    avatarClick = view;
    // The anonymous listener captures target, so it keeps the fragment reachable for as long as
    // the view holds it; unbind removes it for that reason.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five text views and the list are read-only bindings with no click handling, so
    // findRequiredViewAsType does the lookup and the type check in one step.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.userType = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'userType'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.dept = Utils.findRequiredViewAsType(source, R.id.dept, "field 'dept'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_qr, "field 'layoutQr' and method 'onViewClicked'");
    target.layoutQr = Utils.castView(view, R.id.layout_qr, "field 'layoutQr'", RelativeLayout.class);
    layoutQrClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_auth, "field 'layoutAuth' and method 'onViewClicked'");
    target.layoutAuth = Utils.castView(view, R.id.layout_auth, "field 'layoutAuth'", RelativeLayout.class);
    layoutAuthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_msg, "field 'layoutMsg' and method 'onViewClicked'");
    target.layoutMsg = Utils.castView(view, R.id.layout_msg, "field 'layoutMsg'", RelativeLayout.class);
    layoutMsgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the favourites, feedback, setting and history rows get only a click handler;
    // the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.layout_fav, "method 'onViewClicked'");
    layoutFavClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback, "method 'onViewClicked'");
    layoutFeedbackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting, "method 'onViewClicked'");
    layoutSettingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_history, "method 'onViewClicked'");
    layoutHistoryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CenterFragment target = this.target;
    // A second call to unbind ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any further unbind call fail fast instead of
    // touching the fragment again.
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.userType = null;
    target.role = null;
    target.dept = null;
    target.company = null;
    target.recyclerView = null;
    target.layoutQr = null;
    target.layoutAuth = null;
    target.layoutMsg = null;

    // Removing each listener breaks the link from the views back to the fragment that the
    // anonymous listeners carry, so views that outlive the binding no longer keep it alive.
    avatarClick.setOnClickListener(null);
    avatarClick = null;
    layoutQrClick.setOnClickListener(null);
    layoutQrClick = null;
    layoutAuthClick.setOnClickListener(null);
    layoutAuthClick = null;
    layoutMsgClick.setOnClickListener(null);
    layoutMsgClick = null;
    layoutFavClick.setOnClickListener(null);
    layoutFavClick = null;
    layoutFeedbackClick.setOnClickListener(null);
    layoutFeedbackClick = null;
    layoutSettingClick.setOnClickListener(null);
    layoutSettingClick = null;
    layoutHistoryClick.setOnClickListener(null);
    layoutHistoryClick = null;
  }
}
