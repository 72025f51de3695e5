/*
 * ButterKnife binding for RoomMainActivity: the constructor looks up each view by id under a root
 * view, casts it to the declared type and stores it into the activity's fields. It also attaches
 * click listeners that call back into the activity. The private View fields keep the clickable
 * views so unbind can later detach their listeners and clear every activity field. unbind works
 * once; a second call throws.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydedor.roomdisplay.R;
import com.google.android.material.card.MaterialCardView;

public class RoomMainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as spent.
   */
  private RoomMainActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other seven View fields
   * serve the same purpose.
   */
  private View bookTime1View;

  private View bookTime2View;

  private View bookTime3View;

  private View bookTime4View;

  private View cardCheckInView;

  private View cardEndMeetingView;

  private View overFlowContainerView;

  private View cardUnlockView;

  /**
   * Uses the window's decor view as root, so every id must be found somewhere in the activity's
   * window.
   */
  public RoomMainActivity_ViewBinding(RoomMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomMainActivity_ViewBinding(RoomMainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw View long enough to cast it, remember it
    // and attach a listener.
    View view;
    // findRequiredView throws an IllegalStateException naming the field if the id is absent, so a
    // layout without view_left_bar fails here rather than later with a null field.
    target.viewLeftBar = Utils.findRequiredView(source, R.id.view_left_bar, "field 'viewLeftBar'");
    // findRequiredViewAsType adds a type check and fails with the field name when the view is not
    // an AppCompatImageView.
    target.imgRoom = Utils.findRequiredViewAsType(source, R.id.img_room, "field 'imgRoom'", AppCompatImageView.class);
    target.textRoomName = Utils.findRequiredViewAsType(source, R.id.text_room_name, "field 'textRoomName'", AppCompatTextView.class);
    target.textNextMeetingTime = Utils.findRequiredViewAsType(source, R.id.text_next_meeting_time, "field 'textNextMeetingTime'", AppCompatTextView.class);
    target.textNextMeetingName = Utils.findRequiredViewAsType(source, R.id.text_next_meeting_name, "field 'textNextMeetingName'", AppCompatTextView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.viewBottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'viewBottom'", LinearLayout.class);
    target.textAvailability = Utils.findRequiredViewAsType(source, R.id.text_availability, "field 'textAvailability'", AppCompatTextView.class);
    target.viewBookTimes = Utils.findRequiredViewAsType(source, R.id.view_book_times, "field 'viewBookTimes'", LinearLayout.class);
    // All four book-time buttons route to onViewClicked(View) with the clicked view, so the
    // activity must tell them apart by that view, for example by its id.
    view = Utils.findRequiredView(source, R.id.btn_book_time_1, "field 'btnBookTime1' and method 'onViewClicked'");
    target.btnBookTime1 = Utils.castView(view, R.id.btn_book_time_1, "field 'btnBookTime1'", AppCompatButton.class);
    bookTime1View = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until it re-enables
    // itself on a later main-thread pass, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener reads the constructor's target parameter, not the field, so it can still
        // reach the activity after unbind nulls this.target; that is why unbind also removes it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_book_time_2, "field 'btnBookTime2' and method 'onViewClicked'");
    target.btnBookTime2 = Utils.castView(view, R.id.btn_book_time_2, "field 'btnBookTime2'", AppCompatButton.class);
    bookTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_book_time_3, "field 'btnBookTime3' and method 'onViewClicked'");
    target.btnBookTime3 = Utils.castView(view, R.id.btn_book_time_3, "field 'btnBookTime3'", AppCompatButton.class);
    bookTime3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_book_time_4, "field 'btnBookTime4' and method 'onViewClicked'");
    target.btnBookTime4 = Utils.castView(view, R.id.btn_book_time_4, "field 'btnBookTime4'", AppCompatButton.class);
    bookTime4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no type is checked.
    target.viewGradient = Utils.findRequiredView(source, R.id.view_gradient, "field 'viewGradient'");
    target.cardBookTimes = Utils.findRequiredViewAsType(source, R.id.card_book_times, "field 'cardBookTimes'", CardView.class);
    // The check-in card calls the no-argument onCheckInClicked, so the activity is not told which
    // view was clicked.
    view = Utils.findRequiredView(source, R.id.card_check_in, "field 'cardCheckIn' and method 'onCheckInClicked'");
    target.cardCheckIn = Utils.castView(view, R.id.card_check_in, "field 'cardCheckIn'", CardView.class);
    cardCheckInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckInClicked();
      }
    });
    target.fragmentDrawer = Utils.findRequiredViewAsType(source, R.id.fragment_drawer, "field 'fragmentDrawer'", FrameLayout.class);
    // The end-meeting card is cast to MaterialCardView, while the check-in and unlock cards are
    // bound as CardView.
    view = Utils.findRequiredView(source, R.id.card_end_meeting, "field 'cardEndMeeting' and method 'onCardClicked'");
    target.cardEndMeeting = Utils.castView(view, R.id.card_end_meeting, "field 'cardEndMeeting'", MaterialCardView.class);
    cardEndMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardClicked();
      }
    });
    target.textLoading = Utils.findRequiredViewAsType(source, R.id.text_loading, "field 'textLoading'", AppCompatTextView.class);
    target.viewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'viewLoading'", LinearLayout.class);
    target.textAvailabilityDot = Utils.findRequiredViewAsType(source, R.id.text_availability_dot, "field 'textAvailabilityDot'", AppCompatTextView.class);
    target.viewAvailability = Utils.findRequiredViewAsType(source, R.id.view_availability, "field 'viewAvailability'", LinearLayout.class);
    target.btnBookNow = Utils.findRequiredViewAsType(source, R.id.btn_book_now, "field 'btnBookNow'", AppCompatButton.class);
    target.imgCheckmark = Utils.findRequiredViewAsType(source, R.id.img_checkmark, "field 'imgCheckmark'", AppCompatImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.textCheckIn = Utils.findRequiredViewAsType(source, R.id.text_check_in, "field 'textCheckIn'", AppCompatTextView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view_, "field 'view'", RelativeLayout.class);
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", RelativeLayout.class);
    target.textCheckInWindow = Utils.findRequiredViewAsType(source, R.id.text_check_in_window, "field 'textCheckInWindow'", AppCompatTextView.class);
    target.viewNoConnection = Utils.findRequiredViewAsType(source, R.id.view_bottom_no_connection, "field 'viewNoConnection'", RelativeLayout.class);
    target.containerSlots = Utils.findRequiredViewAsType(source, R.id.container_slots, "field 'containerSlots'", FrameLayout.class);
    // These three ids use camelCase in the layout; the quoted string in each call only labels the
    // error message.
    target.clLostConnection = Utils.findRequiredViewAsType(source, R.id.clLostConnection, "field 'clLostConnection'", ConstraintLayout.class);
    target.btnLostConnection = Utils.findRequiredViewAsType(source, R.id.btnLostConnection, "field 'btnLostConnection'", AppCompatImageView.class);
    target.pbLostConnection = Utils.findRequiredViewAsType(source, R.id.pbLostConnection, "field 'pbLostConnection'", ProgressBar.class);
    // The overflow image calls the no-argument onViewClicked, a different overload from the one
    // the book-time buttons use.
    view = Utils.findRequiredView(source, R.id.img_overflow, "field 'overFlowContainer' and method 'onViewClicked'");
    target.overFlowContainer = Utils.castView(view, R.id.img_overflow, "field 'overFlowContainer'", AppCompatImageView.class);
    overFlowContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Last binding; if any earlier required view is missing, the constructor throws before
    // reaching it and the activity is left partly bound.
    view = Utils.findRequiredView(source, R.id.card_unlock_door, "field 'cardUnlock' and method 'onUnlockClicked'");
    target.cardUnlock = Utils.castView(view, R.id.card_unlock_door, "field 'cardUnlock'", CardView.class);
    cardUnlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnlockClicked();
      }
    });
  }

  /**
   * Reads target into a local first so it can null the field before clearing; any later call then
   * sees null and throws.
   */
  @Override
  public void unbind() {
    RoomMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the activity holds, in the same order the constructor set them.
    target.viewLeftBar = null;
    target.imgRoom = null;
    target.textRoomName = null;
    target.textNextMeetingTime = null;
    target.textNextMeetingName = null;
    target.drawer = null;
    target.viewBottom = null;
    target.textAvailability = null;
    target.viewBookTimes = null;
    target.btnBookTime1 = null;
    target.btnBookTime2 = null;
    target.btnBookTime3 = null;
    target.btnBookTime4 = null;
    target.viewGradient = null;
    target.cardBookTimes = null;
    target.cardCheckIn = null;
    target.fragmentDrawer = null;
    target.cardEndMeeting = null;
    target.textLoading = null;
    target.viewLoading = null;
    target.textAvailabilityDot = null;
    target.viewAvailability = null;
    target.btnBookNow = null;
    target.imgCheckmark = null;
    target.progressBar = null;
    target.textCheckIn = null;
    target.view = null;
    target.viewContent = null;
    target.textCheckInWindow = null;
    target.viewNoConnection = null;
    target.containerSlots = null;
    target.clLostConnection = null;
    target.btnLostConnection = null;
    target.pbLostConnection = null;
    target.overFlowContainer = null;
    target.cardUnlock = null;

    // Each listener is removed before its view is forgotten, so the views no longer hold the
    // captured activity; without this, the activity would stay reachable through any view that
    // survives.
    bookTime1View.setOnClickListener(null);
    bookTime1View = null;
    bookTime2View.setOnClickListener(null);
    bookTime2View = null;
    bookTime3View.setOnClickListener(null);
    bookTime3View = null;
    bookTime4View.setOnClickListener(null);
    bookTime4View = null;
    cardCheckInView.setOnClickListener(null);
    cardCheckInView = null;
    cardEndMeetingView.setOnClickListener(null);
    cardEndMeetingView = null;
    overFlowContainerView.setOnClickListener(null);
    overFlowContainerView = null;
    cardUnlockView.setOnClickListener(null);
    cardUnlockView = null;
  }
}
