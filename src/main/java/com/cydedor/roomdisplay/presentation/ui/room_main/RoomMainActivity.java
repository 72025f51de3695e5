/*
 * Gets a Room through its intent and passes it to the presenter with the device id and package
 * name, then draws whatever the presenter pushes through the RoomMainView methods. Connection
 * attempts start in onCreate and again from the retry button on the lost-connection banner.
 * RoomUpdatedReceiver broadcasts make the presenter refresh the room or sign out. Taps on booking,
 * check-in, end meeting and unlock go back to the presenter. onDestroy unregisters the receiver,
 * if there is one, and stops the presenter's UI refreshing.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.common.receiver.RoomUpdatedReceiver;
import com.cydedor.roomdisplay.common.utils.DateTimeUtils;
import com.cydedor.roomdisplay.common.utils.DateUtils;
import com.cydedor.roomdisplay.common.utils.DeviceUtils;
import com.cydedor.roomdisplay.data.network.models.enums.ColorsHex;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.fcm.service.PushNotificationAction;
import com.cydedor.roomdisplay.presentation.base.BaseActivity;
import com.cydedor.roomdisplay.presentation.ui.main.MainActivity;
import com.cydedor.roomdisplay.presentation.ui.pincode.PinCodeBottomSheetFragment;
import com.cydedor.roomdisplay.presentation.ui.room_main.drawer.DrawerFragment;
import com.cydedor.roomdisplay.presentation.ui.timeline.TimelineFragment;
import com.cydedor.roomdisplay.presentation.ui.timeline.models.DiffReservation;
import com.google.android.material.card.MaterialCardView;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * The display beside the room: its state, current and next meeting, booking, check-in, end of
 * meeting and door unlock. Today's reservations are in the drawer and the day's hours in the
 * timeline, both fragments fed with each room the presenter draws.
 */
public class RoomMainActivity extends BaseActivity<RoomMainPresenter> implements RoomMainView {
    /**
     * Intent key under which getNewIntent stores the Room; onCreate reads it back with
     * getParcelableExtra, so Room must be Parcelable.
     */
    private static final String EXTRA_ROOM = "EXTRA_ROOM";

    /**
     * onCreate reads these bound views right after super.onCreate, so binding has to be complete
     * by then.
     */
    @BindView(R.id.view_left_bar) View viewLeftBar;
    @BindView(R.id.img_room) AppCompatImageView imgRoom;
    @BindView(R.id.text_room_name) AppCompatTextView textRoomName;
    @BindView(R.id.text_next_meeting_time) AppCompatTextView textNextMeetingTime;
    @BindView(R.id.text_next_meeting_name) AppCompatTextView textNextMeetingName;
    @BindView(R.id.drawer) DrawerLayout drawer;
    @BindView(R.id.view_bottom) LinearLayout viewBottom;
    @BindView(R.id.text_availability) AppCompatTextView textAvailability;
    @BindView(R.id.view_book_times) LinearLayout viewBookTimes;
    @BindView(R.id.btn_book_time_1) AppCompatButton btnBookTime1;
    @BindView(R.id.btn_book_time_2) AppCompatButton btnBookTime2;
    @BindView(R.id.btn_book_time_3) AppCompatButton btnBookTime3;
    @BindView(R.id.btn_book_time_4) AppCompatButton btnBookTime4;
    @BindView(R.id.view_gradient) View viewGradient;
    @BindView(R.id.card_book_times) CardView cardBookTimes;
    @BindView(R.id.card_check_in) CardView cardCheckIn;
    @BindView(R.id.fragment_drawer) FrameLayout fragmentDrawer;
    @BindView(R.id.card_end_meeting) MaterialCardView cardEndMeeting;
    @BindView(R.id.text_loading) AppCompatTextView textLoading;
    @BindView(R.id.view_loading) LinearLayout viewLoading;
    @BindView(R.id.text_availability_dot) AppCompatTextView textAvailabilityDot;
    @BindView(R.id.view_availability) LinearLayout viewAvailability;
    @BindView(R.id.btn_book_now) AppCompatButton btnBookNow;
    @BindView(R.id.img_checkmark) AppCompatImageView imgCheckmark;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.text_check_in) AppCompatTextView textCheckIn;
    /**
     * The parameter of onViewClicked(View) shadows this field, so indexOf there compares the
     * tapped button, not this layout.
     */
    @BindView(R.id.view_) RelativeLayout view;
    @BindView(R.id.view_content) RelativeLayout viewContent;
    @BindView(R.id.text_check_in_window) AppCompatTextView textCheckInWindow;
    @BindView(R.id.view_bottom_no_connection) RelativeLayout viewNoConnection;
    @BindView(R.id.container_slots) FrameLayout containerSlots;
    @BindView(R.id.clLostConnection) ConstraintLayout clLostConnection;
    @BindView(R.id.btnLostConnection) AppCompatImageView btnLostConnection;
    @BindView(R.id.pbLostConnection) ProgressBar pbLostConnection;
    @BindView(R.id.img_overflow) AppCompatImageView overFlowContainer;
    @BindView(R.id.card_unlock_door) CardView cardUnlock;
    /**
     * Used only to report each broadcast action that reaches onRoomUpdated.
     */
    @Inject
    RemoteLogger remoteLogger;

    /**
     * Both fragments are assigned before presentView runs, so presenter callbacks made from then
     * on find them set.
     */
    private DrawerFragment drawerFragment;
    private TimelineFragment timelineFragment;
    /**
     * Null until the first startListeningToEvents call; that null check keeps registration to one
     * receiver and tells onDestroy whether to unregister.
     */
    private RoomUpdatedReceiver roomUpdatedReceiver;

    public static Intent getNewIntent(Context context, Room room) {
        Intent intent = new Intent(context, RoomMainActivity.class);
        intent.putExtra(EXTRA_ROOM, room);
        return intent;
    }

    @Override
    protected void injectToComponent() {
        getComponent().inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_room_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the intent lacks the extra, room is null, and it is passed unchecked to both
        // fragments and the presenter.
        Room room = getIntent().getParcelableExtra(EXTRA_ROOM);
        // replace also drops fragments restored after a recreation, so each slot has one.
        drawerFragment = DrawerFragment.newInstance(room);
        timelineFragment = TimelineFragment.newInstance(room);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_drawer, drawerFragment)
                .replace(R.id.container_slots, timelineFragment)
                .commit();

        // Book now only swaps itself for the card of duration buttons; nothing is booked until one
        // of those buttons is tapped.
        btnBookNow.setOnClickListener(v -> {
            btnBookNow.setVisibility(View.GONE);
            cardBookTimes.setVisibility(View.VISIBLE);
        });
        // The spinner stays until showErrorNoConnection or another lost-connection callback hides
        // it; hideRefreshContainer hides the whole banner instead.
        btnLostConnection.setOnClickListener(v -> {
            pbLostConnection.setVisibility(View.VISIBLE);
            getPresenter().onConnectionEstabilished();
        });

        // presentView gets the room before onConnectionEstabilished is first called; after this
        // first attempt, only the retry button calls it again.
        getPresenter().presentView(room, DeviceUtils.getDeviceId(this), getPackageName());
        getPresenter().onConnectionEstabilished();
    }

    @Override
    protected void onDestroy() {
        // The receiver is created only in startListeningToEvents, so it may not exist when the
        // screen is destroyed.
        if (roomUpdatedReceiver != null) unregisterReceiver(roomUpdatedReceiver);
        getPresenter().disableUIRefreshing();
        super.onDestroy();
    }

    /**
     * Opens the live connection (again, on a retry) and, once, the receiver of the updates that
     * it and the push messages broadcast. The lost-connection callback comes on the connection's
     * thread, and is dropped when this screen is gone by then.
     */
    @Override
    public void startListeningToEvents(String code) {
        RoomDisplayApp.get(this).getSignalRManager().initSignalRConnection(DeviceUtils.getDeviceId(this), code,
                exception -> runOnUiThread(() -> {
                    if (isDestroyed()) return;
                    pbLostConnection.setVisibility(View.GONE);
                    clLostConnection.setVisibility(View.VISIBLE);
                }));
        // Later calls stop here, so one receiver serves every connection; a second receiver would
        // deliver each update twice.
        if (roomUpdatedReceiver != null) return;

        // The platform id from the broadcast is ignored; only the action decides what happens.
        roomUpdatedReceiver = new RoomUpdatedReceiver((platformId, action) -> onRoomUpdated(action));
        // register(this) ties the receiver to this activity, and onDestroy undoes that with
        // unregisterReceiver.
        roomUpdatedReceiver.register(this);
    }

    private void onRoomUpdated(PushNotificationAction action) {
        remoteLogger.sendDebugMessage("FCM_NOTIFICATION", String.valueOf(action));
        // Room and settings updates both redraw the room, disconnection signs out, and any other
        // action is only logged.
        if (action == PushNotificationAction.ROOM_UPDATED || action == PushNotificationAction.SETTINGS_UPDATED) {
            // The time passed is now in the room's IANA zone, so the presenter must already hold a
            // room with a time zone; if either is null, this line throws.
            getPresenter().refreshRoom(DateTimeUtils.getNowWithTimezone(getPresenter().getRoom().getTimeZone().getIana()));
        } else if (action == PushNotificationAction.DEVICE_DISCONNECTED) {
            getPresenter().signOut();
        }
    }

    @Override
    public void showRoomImage(String url) {
        // Glide ties the load to this activity's lifecycle, so a pending load stops when the
        // activity goes away.
        Glide.with(this).load(url).into(imgRoom);
    }

    @Override
    public void showRoomName(String name) {
        textRoomName.setText(name);
    }

    @Override
    public void showIsDeviceConnected(boolean isConnected) {
        // Toggles only the bottom no-connection bar; the lost-connection banner is separate and is
        // cleared by hideRefreshContainer.
        viewNoConnection.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showErrorNoConnection() {
        // Also hides the retry spinner, so a failed retry stops spinning and the bar shows
        // instead.
        pbLostConnection.setVisibility(View.GONE);
        viewNoConnection.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorTimeout() {
        // A timeout is shown exactly like a lost connection.
        showErrorNoConnection();
    }

    @Override
    public void hideRefreshContainer() {
        // Clears both notices at once: the bottom bar and the retry banner.
        viewNoConnection.setVisibility(View.GONE);
        clLostConnection.setVisibility(View.GONE);
    }

    /**
     * Each room fetched is stored, so a restart draws the latest one; it also ends a no-connection
     * notice.
     */
    @Override
    public void updateCachedRoomData(Room room) {
        // Stored under CURRENT_ROOM through the base activity's preference handler.
        getPreferences().rememberObject(PreferenceKeys.CURRENT_ROOM, room);
        viewNoConnection.setVisibility(View.GONE);
    }

    @Override
    public void showProgress(boolean isVisible, String message) {
        // The text is set before the loader is shown, so it never appears with the previous
        // message.
        textLoading.setText(message);
        viewLoading.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showReservations(Room room) {
        // Relies on onCreate having created the drawer fragment; before that the field is null.
        drawerFragment.setReservations(room);
    }

    @Override
    public void showSlots(Room room) {
        // Same rule as for the drawer: the timeline fragment exists only once onCreate has run.
        timelineFragment.updateTimeslots(room);
    }

    @Override
    public void showRoomAvailable() {
        // Being available needs only the common state, so check-in, end meeting and the check-in
        // window stay hidden.
        showState(R.string.room_available, R.color.room_available, ColorsHex.GREEN);
    }

    @Override
    public void showRoomReserved(Reservation reservation, int minutesLeft) {
        // showState runs first because it hides the check-in card and window text that the next
        // two lines show again.
        showState(R.string.room_awaiting_check_in, R.color.room_awaiting_check_in, ColorsHex.YELLOW);
        showCheckInWindow(getString(R.string.room_check_in_within, DateUtils.getPrettyExtensiveStringTimeFromMinutes(this, minutesLeft)));
        cardCheckIn.setVisibility(View.VISIBLE);
    }

    /**
     * Only the room's own reservation can be ended from here, not a connected room's slot.
     */
    @Override
    public void showRoomUnavailable(DiffReservation reservation, int minutes) {
        showState(R.string.room_unavailable, R.color.room_unavailable, ColorsHex.RED);
        // A value of -1 means the next meeting starts within one time unit, so a starts-soon text
        // replaces the countdown.
        showCheckInWindow(minutes == -1 ? getString(R.string.room_meeting_starts_soon)
                : getString(R.string.room_available_in, DateUtils.getPrettyExtensiveStringTimeFromMinutes(this, minutes)));
        cardEndMeeting.setVisibility(reservation instanceof Reservation ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRoomClosed() {
        showState(R.string.room_closed, R.color.room_closed, ColorsHex.RED);
        // A closed room also loses book now and the duration card.
        hideBookingTimes();
    }

    /**
     * Common to every state: its text, its colour on the bar and the dot, and the LEDs. The
     * check-in and end-meeting parts are hidden until the state shows them.
     */
    private void showState(int textResId, int colorResId, ColorsHex ledColor) {
        // The colour is resolved once and shared by the dot and the left bar.
        int color = ContextCompat.getColor(this, colorResId);
        textAvailability.setText(textResId);
        textAvailabilityDot.setTextColor(color);
        viewLeftBar.setBackgroundColor(color);
        textCheckInWindow.setVisibility(View.GONE);
        cardCheckIn.setVisibility(View.GONE);
        cardEndMeeting.setVisibility(View.GONE);
        // The LEDs are updated through the presenter on every state change, so they follow the
        // drawn state.
        getPresenter().changeLedColor(ledColor);
    }

    private void showCheckInWindow(String text) {
        textCheckInWindow.setText(text);
        textCheckInWindow.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCurrentReservation(String title, String from, String to) {
        // The current meeting replaces the next-meeting heading; showMeetingUntil changes only the
        // name line.
        textNextMeetingTime.setText(R.string.room_current_meeting);
        textNextMeetingName.setText(getString(R.string.room_meeting_from_to, title, from, to));
    }

    @Override
    public void showMeetingUntil(String title, String from, String to) {
        textNextMeetingName.setText(getString(R.string.room_meeting_from_to, title, from, to));
    }

    @Override
    public void showNextMeeting(int minutes) {
        // Only the heading changes; the name line keeps whatever the last call set.
        textNextMeetingTime.setText(getString(R.string.room_next_meeting_in, DateUtils.getPrettyExtensiveStringTimeFromMinutes(this, minutes)));
    }

    @Override
    public void showNoNextMeetings(Room room) {
        textNextMeetingTime.setText(R.string.no_upcoming_reservations);
        // The name line is emptied so that no earlier meeting title remains; the room argument is
        // not used.
        textNextMeetingName.setText(null);
    }

    /**
     * Button n books n time units. The buttons stay in their card until book now opens it.
     */
    @Override
    public void showBookingTimes(int timeUnitMinutes, boolean bookNowEnabled) {
        // For example, with timeUnitMinutes 15 the four buttons read 15, 30, 45 and 60 minutes as
        // readable text.
        List<AppCompatButton> buttons = getBookTimeButtons();
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setText(DateUtils.getPrettyExtensiveStringTimeFromMinutes(this, (i + 1) * timeUnitMinutes));
        }
        // While the duration card is open, book now stays hidden, so the two never show together.
        if (cardBookTimes.getVisibility() != View.VISIBLE) {
            btnBookNow.setVisibility(bookNowEnabled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void hideBookingTimes() {
        // Hides both book now and the duration card; a later showBookingTimes can bring book now
        // back.
        btnBookNow.setVisibility(View.GONE);
        cardBookTimes.setVisibility(View.GONE);
    }

    @Override
    public void showBookNowEnabled(boolean enabled) {
        // Only enables or disables the button; its visibility is left to showBookingTimes and
        // hideBookingTimes.
        btnBookNow.setEnabled(enabled);
    }

    @Override
    public void showUnlockButton(boolean show) {
        cardUnlock.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSignOut() {
        // finish removes this screen, so Back cannot return to the room after sign-out.
        startActivity(MainActivity.newIntent(this));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    private List<AppCompatButton> getBookTimeButtons() {
        // Order matters: a button's index plus one is the number of time units it books.
        return Arrays.asList(btnBookTime1, btnBookTime2, btnBookTime3, btnBookTime4);
    }

    /**
     * One handler serves all four duration buttons, and the tapped view picks the duration.
     */
    @OnClick({R.id.btn_book_time_1, R.id.btn_book_time_2, R.id.btn_book_time_3, R.id.btn_book_time_4})
    public void onViewClicked(View view) {
        // With the card closed and book now already hidden by its own tap, neither shows again
        // until the next showBookingTimes.
        cardBookTimes.setVisibility(View.GONE);
        // For example, tapping btn_book_time_3 gives indexOf 2, so bookRoom(3) books three time
        // units.
        getPresenter().bookRoom(getBookTimeButtons().indexOf(view) + 1);
    }

    @OnClick(R.id.img_overflow)
    public void onViewClicked() {
        // Opens the drawer whose content is the DrawerFragment placed in onCreate.
        drawer.openDrawer(fragmentDrawer);
    }

    @OnClick(R.id.card_check_in)
    public void onCheckInClicked() {
        getPresenter().onCheckIn();
    }

    @OnClick(R.id.card_end_meeting)
    public void onCardClicked() {
        // Only showRoomUnavailable shows this card, and only for the room's own Reservation, so a
        // tap always concerns such a reservation.
        getPresenter().endMeeting();
    }

    @OnClick(R.id.card_unlock_door)
    public void onUnlockClicked() {
        // The bottom sheet receives the presenter's reservations as they are at the moment of the
        // tap, tagged with its class name.
        PinCodeBottomSheetFragment.newInstance(getPresenter().getApproximateReservations())
                .show(getSupportFragmentManager(), PinCodeBottomSheetFragment.class.getSimpleName());
    }
}
