/*
 * Connects DrawerFragment's view fields to the inflated layout and routes logout clicks to
 * onViewClicked. The constructor looks up each view by id and type. unbind reverses this by
 * nulling the fields and detaching the click listener, and may run only once.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main.drawer;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydedor.roomdisplay.R;

public class DrawerFragment_ViewBinding implements Unbinder {
  private DrawerFragment target;

  /**
   * Keeps the logout button view so unbind can still remove its click listener after the
   * fragment's field has been cleared.
   */
  private View view7f090068;

  public DrawerFragment_ViewBinding(final DrawerFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, so layout and
    // field types must stay in step.
    target.rvReservations = Utils.findRequiredViewAsType(source, R.id.rv_reservations, "field 'rvReservations'", RecyclerView.class);
    target.textReservations = Utils.findRequiredViewAsType(source, R.id.text_reservations, "field 'textReservations'", AppCompatTextView.class);
    target.textVersion = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'textVersion'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", AppCompatButton.class);
    view7f090068 = view;
    // The debouncing listener filters out rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DrawerFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReservations = null;
    target.textReservations = null;
    target.textVersion = null;
    target.btnLogout = null;

    view7f090068.setOnClickListener(null);
    view7f090068 = null;
  }
}
