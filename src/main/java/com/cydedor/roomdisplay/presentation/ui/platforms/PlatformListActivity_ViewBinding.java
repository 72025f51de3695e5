/*
 * Building the binding looks up the sign-in button, toolbar and platform list in the source view
 * and stores them on the activity's fields. Taps on the button reach onViewClicked through a
 * debouncing listener. The one-argument constructor uses the window's decor view as the source, so
 * the activity's layout must already be set. unbind() can run only once, because it clears target
 * first.
 */
package com.cydedor.roomdisplay.presentation.ui.platforms;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydedor.roomdisplay.R;

/**
 * Binds PlatformListActivity's views and its continue click handler. unbind() undoes both.
 */
public class PlatformListActivity_ViewBinding implements Unbinder {
  private PlatformListActivity target;

  /**
   * Kept so that unbind() can still remove the click listener after the activity's field has been
   * nulled.
   */
  private View btnSignInView;

  public PlatformListActivity_ViewBinding(PlatformListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlatformListActivity_ViewBinding(final PlatformListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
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
    target.rvPlatforms = Utils.findRequiredViewAsType(source, R.id.rv_platforms, "field 'rvPlatforms'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlatformListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSignIn = null;
    target.toolbar = null;
    target.rvPlatforms = null;

    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
  }
}
