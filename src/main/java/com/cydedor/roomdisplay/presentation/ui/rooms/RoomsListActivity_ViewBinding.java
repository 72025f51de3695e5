/*
 * Building the binding finds the room list, shimmer placeholder, sign-in button and toolbar in the
 * source view and writes them to the activity's fields. Taps on the button reach onViewClicked
 * through a debouncing listener. Any missing id throws, so the layout must contain all four views.
 * unbind() nulls the four fields and removes the listener. A second call throws, because target is
 * cleared first.
 */
package com.cydedor.roomdisplay.presentation.ui.rooms;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydedor.roomdisplay.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds RoomsListActivity's views and its continue click handler. unbind() undoes both.
 */
public class RoomsListActivity_ViewBinding implements Unbinder {
  private RoomsListActivity target;

  private View btnSignInView;

  public RoomsListActivity_ViewBinding(RoomsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomsListActivity_ViewBinding(final RoomsListActivity target, View source) {
    this.target = target;

    // This local is used only for the button, which needs its plain View kept for the listener and
    // for unbind().
    View view;
    target.rvRooms = Utils.findRequiredViewAsType(source, R.id.rv_rooms, "field 'rvRooms'", RecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onViewClicked'");
    target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", CircularProgressButton.class);
    btnSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    RoomsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRooms = null;
    target.shimmerLayout = null;
    target.btnSignIn = null;
    target.toolbar = null;

    // The listener refers to target, so removing it stops the button from keeping the activity
    // alive.
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
  }
}
