/*
 * Drives a meeting-room display: it holds the current Room, fetches it and its week schedule
 * through use cases, and turns its reservations, opening hours and check-in rules into calls on
 * the attached RoomMainView. Booking, ending a meeting and checking in each run as a reactive use
 * case. Their observers update the cached room and the view, then render it again. A
 * Handler-posted runnable renders the state at each minute boundary, and a day change triggers a
 * fresh fetch. presentView must run first so mRoom is set. onConnectionEstabilished then fetches
 * the room, and processRefreshState starts the minute loop.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.common.utils.DateTimeUtils;
import com.cydedor.roomdisplay.common.utils.DateUtils;
import com.cydedor.roomdisplay.data.network.models.enums.ColorsHex;
import com.cydedor.roomdisplay.data.network.models.enums.TimeUnit;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.ConnectedReservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.data.network.models.response.rooms.WeekSchedule;
import com.cydedor.roomdisplay.data.repository.LedControlRepository;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;
import com.cydedor.roomdisplay.domain.usecase.devices.GetDeviceStatusUseCase;
import com.cydedor.roomdisplay.domain.usecase.reservation.CheckInMeetingUseCase;
import com.cydedor.roomdisplay.domain.usecase.reservation.EndMeetingUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.GetConnectedRoomsOccupationUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.GetRoomByIdUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.GetWeekScheduleUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.ReserveRoomUseCase;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;

import io.reactivex.Observable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

public class RoomMainPresenter extends BasePresenter<RoomMainView> {

    private static final long BOOKING_DELAY = 1;
    /**
     * Delay in seconds, used only when the refresh runnable fires exactly on second 0 of a minute.
     */
    private static final int SEC_REFRESH_UI = 60;

    /**
     * Last header image URL sent to the view. showStartingData compares against it so the image is
     * pushed again only when the URL changes.
     */
    private String lastRoomImageUrl;
    /**
     * Built with the no-argument Handler constructor, so its posts run on the looper of the thread
     * that created the presenter.
     */
    private Handler uiRefreshHandler;

    private Room mRoom;
    /**
     * Kept apart from mRoom because each fetch replaces mRoom with a new Room instance.
     * processRefreshState copies this schedule onto every new instance.
     */
    private WeekSchedule cachedWeekSchedule;
    /**
     * Replaced on every restartUIRefreshing call. disableUIRefreshing uses it only as a flag that
     * refreshing has been started.
     */
    private Runnable uiRefreshRunnable;
    private GetDeviceStatusUseCase getDeviceStatusUseCase;
    private GetWeekScheduleUseCase getWeekScheduleUseCase;
    private GetRoomByIdUseCase getRoomByIdUseCase;
    private GetConnectedRoomsOccupationUseCase getConnectedRoomsOccupationUseCase;
    private EndMeetingUseCase endMeetingUseCase;
    private CheckInMeetingUseCase checkInMeetingUseCase;
    private ReserveRoomUseCase reserveRoomUseCase;
    private String deviceId;
    private String packageName;
    private LedControlRepository ledControlRepository;

    /**
     * Time of the last render. showRoomState compares its date with today's to detect that
     * midnight has passed.
     */
    private LocalDateTime currentDateTime;
    /**
     * True from the booking's onStart until it succeeds or fails. While set, showRoomState does
     * not overwrite the progress view with the current reservation.
     */
    private boolean userBookedNow = false;
    private Context context;
    /**
     * Timestamp given to refreshRoom. Once set, processCheckInBranch judges whether the check-in
     * window has passed against it instead of against the clock.
     */
    private ZonedDateTime roomUpdateTime;

    @Inject
    RemoteLogger remoteLogger;

    @Inject
    public RoomMainPresenter(
            GetDeviceStatusUseCase getDeviceStatusUseCase,
            GetRoomByIdUseCase getRoomByIdUseCase,
            ReserveRoomUseCase reserveRoomUseCase,
            EndMeetingUseCase endMeetingUseCase,
            CheckInMeetingUseCase checkInMeetingUseCase,
            GetWeekScheduleUseCase getWeekScheduleUseCase,
            GetConnectedRoomsOccupationUseCase getConnectedRoomsOccupationUseCase,
            Context context,
            LedControlRepository ledControlRepository) {
        // Both are created here, so the Handler and the first day baseline exist before any
        // render.
        uiRefreshHandler = new Handler();
        currentDateTime = LocalDateTime.now();
        this.getDeviceStatusUseCase = getDeviceStatusUseCase;
        this.getRoomByIdUseCase = getRoomByIdUseCase;
        this.reserveRoomUseCase = reserveRoomUseCase;
        this.endMeetingUseCase = endMeetingUseCase;
        this.checkInMeetingUseCase = checkInMeetingUseCase;
        this.getWeekScheduleUseCase = getWeekScheduleUseCase;
        this.getConnectedRoomsOccupationUseCase = getConnectedRoomsOccupationUseCase;
        this.context = context;
        this.ledControlRepository = ledControlRepository;
    }

    public Room getRoom() {
        return mRoom;
    }

    /**
     * mRoom is assigned before getWeekSchedule, which reads the schedule id from it. The schedule
     * arrives asynchronously into cachedWeekSchedule. The device ids are only read later, by
     * checkDeviceStatus.
     */
    public void presentView(Room room, String deviceId, String packageName) {
        this.mRoom = room;
        getWeekSchedule();
        this.deviceId = deviceId;
        this.packageName = packageName;
        showStartingData(room);
    }

    public void setRoom(Room room) {
        this.mRoom = room;
    }

    /**
     * Any ColorsHex value other than these three leaves the LEDs unchanged.
     */
    public void changeLedColor(ColorsHex colorsHex) {
        switch (colorsHex) {
            case RED:
                ledControlRepository.AllRedOn();
                break;
            case GREEN:
                ledControlRepository.AllGreenOn();
                break;
            case YELLOW:
                ledControlRepository.AllYellowOn();
                break;
        }
    }

    /**
     * Requires mRoom from presentView. Passing the room id makes getRoom route the result to
     * onRoomFetched. The stored generated code, or null if none was saved, is handed to the view's
     * event listener.
     */
    public void onConnectionEstabilished() {
        checkDeviceStatus();
        getRoom(mRoom.getId(), null);
        getView().startListeningToEvents(getSharedPrefs().remindString(PreferenceKeys.GENERATED_CODE, null));
    }

    /**
     * A null id sends the result to onRoomRefreshed, which records zonedDateTime for the check-in
     * decision.
     */
    public void refreshRoom(ZonedDateTime zonedDateTime) {
        if (mRoom == null) return;

        getRoom(null, zonedDateTime);
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending post on this handler, not just
     * uiRefreshRunnable. It does nothing until a runnable has been created.
     */
    public void disableUIRefreshing() {
        Log.e("UiRefreshing", "Triggered");
        if (uiRefreshHandler != null && uiRefreshRunnable != null) {
            uiRefreshHandler.removeCallbacksAndMessages(null);
        }
    }

    public void bookRoom(int minutes) {
        if (mRoom == null) return;

        // Length in minutes is the room's time unit value times the count chosen. For example, a
        // unit value of 15 and minutes of 2 books 30 minutes.
        int minutesToBook = getRoom().getTimeunitInInt() * minutes;
        String tzId = mRoom.getTimeZone().getIana();
        // The start is put 5 seconds after the current time in the room's IANA zone.
        ZonedDateTime fromDate = DateTimeUtils.getNowWithTimezone(tzId).plusSeconds(5);
        // The end is start plus the length, passed through roundToNextClosestMinutes with the time
        // unit's minute step.
        ZonedDateTime toDate = DateTimeUtils.roundToNextClosestMinutes(fromDate.plusMinutes(minutesToBook), TimeUnit.getTimeUnit(mRoom.getTimeunit()).getMinutes());

        addDisposable(reserveRoomUseCase
                .withRoomId(mRoom.getId())
                .withFromDate(fromDate)
                .withToDate(toDate)
                .execute(new DefaultSingleObserver<Reservation>() {

                    @Override
                    public void onSuccess(Reservation reservation) {
                        super.onSuccess(reservation);
                        // Cleared before the attach check so the flag cannot stay set after the
                        // view is gone.
                        userBookedNow = false;

                        if (!isViewAttached()) {
                            return;
                        }

                        // The new reservation is added to the local list, so the render posted by
                        // restartUIRefreshing shows it without another fetch.
                        mRoom.getReservations().add(reservation);
                        Log.e("UiRefreshing", "Presenter restart 138");
                        restartUIRefreshing();
                        remoteLogger.sendDebugMessage("POST room/id/reserve", reservation.toString());
                        getView().showProgress(false, null);
                    }

                    @Override
                    public void handleNetworkError() {
                        super.handleNetworkError();
                        getView().showErrorNoConnection();
                    }

                    @Override
                    public void handleTimeoutError() {
                        super.handleTimeoutError();
                        getView().showErrorTimeout();
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();

                        // userBookedNow is set while the booking runs, and cleared when it ends;
                        // until then showCurrentReservation is skipped.
                        userBookedNow = true;
                        getView().showProgress(true, "Reserving the room");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        e.printStackTrace();
                        // Cleared on failure too, so showRoomState can show the current
                        // reservation again.
                        userBookedNow = false;
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showProgress(false, null);
                        getView().showError(e.getMessage());

                        // Timeouts and unknown-host failures are shown to the user but not sent to
                        // the remote logger.
                        if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                            return;
                        }

                        remoteLogger.sendErrorMessage("POST room/id/reserve", e.getLocalizedMessage());
                    }
                }));
    }

    public void endMeeting() {
        // Returns early when there is no current reservation or it has already ended, so no
        // request is sent. Assumes mRoom is set.
        if (mRoom.getCurrentReservation() == null || mRoom.getCurrentReservation().isEnded()) {
            return;
        }

        addDisposable(endMeetingUseCase
                .with(mRoom.getCurrentReservation().getId(),
                        DateTimeUtils.getNowWithTimezone(mRoom.getTimeZone().getIana()))
                .execute(new DefaultSingleObserver<Reservation>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        getView().showProgress(true, "Ending meeting");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();

                        if (!isViewAttached()) {
                            return;
                        }

                        getView().showProgress(false, null);
                        getView().showError(e.getMessage());
                        remoteLogger.sendErrorMessage("POST booking/reservations/id/end", e.getLocalizedMessage());
                    }

                    @Override
                    public void handleTimeoutError() {
                        super.handleTimeoutError();
                        getView().showErrorTimeout();
                    }

                    @Override
                    public void handleNetworkError() {
                        super.handleNetworkError();
                        getView().showErrorNoConnection();
                    }

                    @Override
                    public void onSuccess(Reservation reservation) {
                        super.onSuccess(reservation);

                        if (!isViewAttached()) {
                            return;
                        }

                        // The ended reservation is removed from the local list by id, comparing
                        // with Objects.equals so null ids do not throw. The room is then rendered
                        // again with the filtered list.
                        Observable
                                .fromIterable(mRoom.getReservations())
                                .filter(listReservation -> !Objects.equals(listReservation.getId(), reservation.getId()))
                                .toList()
                                .subscribe(filteredReservations -> {
                                    mRoom.setReservations(filteredReservations);
                                    showRoomState(mRoom);
                                });

                        remoteLogger.sendDebugMessage("POST booking/reservations/id/end", reservation.toString());
                        getView().showProgress(false, null);
                    }
                }));
    }

    public void onCheckIn() {
        // Only the current reservation can be checked in. Without one, nothing is sent.
        if (mRoom.getCurrentReservation() == null) {
            return;
        }

        addDisposable(checkInMeetingUseCase
                .with(mRoom.getCurrentReservation().getId())
                .execute(new DefaultSingleObserver<Reservation>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        getView().showProgress(true, "Checking in");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showProgress(false, null);
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void handleTimeoutError() {
                        super.handleTimeoutError();
                        getView().showErrorTimeout();
                    }

                    @Override
                    public void handleNetworkError() {
                        super.handleNetworkError();
                        getView().showErrorNoConnection();
                    }

                    @Override
                    public void onSuccess(Reservation reservation) {
                        super.onSuccess(reservation);

                        if (!isViewAttached()) {
                            return;
                        }

                        getView().showProgress(false, null);
                        // Finds the local copy with indexOf, which relies on Reservation's equals,
                        // and marks it checked in. The restarted refresh then skips the check-in
                        // branch for it.
                        mRoom.getReservations().get(mRoom.getReservations().indexOf(reservation)).setCheckedIn(true);
                        Log.e("UiRefreshing", "Presenter restart 282");
                        restartUIRefreshing();
                    }
                }));
    }

    public void signOut() {
        // Clears the stored room, both tokens, platform id and generated code before telling the
        // view to sign out.
        getSharedPrefs().forget(PreferenceKeys.CURRENT_ROOM);
        getSharedPrefs().forget(PreferenceKeys.AUTH_TOKEN);
        getSharedPrefs().forget(PreferenceKeys.REFRESH_TOKEN);
        getSharedPrefs().forget(PreferenceKeys.CURRENT_PLATFORM_ID);
        getSharedPrefs().forget(PreferenceKeys.GENERATED_CODE);
        getView().showSignOut();
    }

    private void checkDeviceStatus() {
        // Skips the check when no use case was injected. Otherwise the boolean result is passed
        // straight to the view.
        if (getDeviceStatusUseCase == null) return;

        addDisposable(getDeviceStatusUseCase
                .with(deviceId, packageName)
                .execute(new DefaultSingleObserver<Boolean>() {

                    @Override
                    public void onSuccess(Boolean isConnected) {
                        super.onSuccess(isConnected);

                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showIsDeviceConnected(isConnected);
                    }

                    @Override
                    public void handleNetworkError() {
                        super.handleNetworkError();

                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showErrorNoConnection();
                    }

                    @Override
                    public void handleTimeoutError() {
                        super.handleTimeoutError();

                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showErrorTimeout();
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();

                        if (!isViewAttached()) {
                            return;
                        }

                        getView().showError(e.getMessage());
                    }
                }));
    }

    private void getWeekSchedule() {
        // Rooms without a week schedule id skip the fetch. showRoomState then never shows the room
        // as closed.
        String weekScheduleId = mRoom.getWeekScheduleId();
        if (weekScheduleId == null) {
            return;
        }

        addDisposable(getWeekScheduleUseCase
                .setWeekScheduleId(weekScheduleId)
                .execute(new DefaultSingleObserver<WeekSchedule>() {

                    @Override
                    public void onSuccess(WeekSchedule weekSchedule) {
                        super.onSuccess(weekSchedule);

                        // No attach check is needed here because this path touches only presenter
                        // state, not the view.
                        cachedWeekSchedule = weekSchedule;
                        mRoom.setWeekSchedule(cachedWeekSchedule);
                    }

                    @Override
                    public void handleNetworkError() {
                        super.handleNetworkError();

                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showErrorNoConnection();
                    }

                    @Override
                    public void handleTimeoutError() {
                        super.handleTimeoutError();

                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showErrorTimeout();
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();

                        if (!isViewAttached()) {
                            return;
                        }

                        getView().showError(e.getMessage());
                    }
                }));
    }

    private void processRefreshState() {
        // Does nothing until a room is present. Otherwise the cached schedule is copied onto the
        // freshly fetched room first, because the closed-state check reads it.
        if (mRoom == null) {
            return;
        }

        mRoom.setWeekSchedule(cachedWeekSchedule);
        // With connected rooms, rendering waits for the occupation fetch, whose success handler
        // calls showRoomState. Otherwise the room is rendered at once.
        if (mRoom.hasConnections()) {
            getConnectedOccupation(mRoom);
        } else {
            showRoomState(mRoom);
        }
        // The restart posts an immediate run, which renders the room again and then aligns later
        // runs to minute boundaries.
        restartUIRefreshing();
    }

    private void restartUIRefreshing() {
        // Each run renders mRoom as it is at that moment, then schedules itself for the start of
        // the next minute. For example, running at second 42 gives a delay of (60 - 42) * 1000 =
        // 18000 ms, and at second 0 the full 60 seconds.
        uiRefreshRunnable = new Runnable() {
            @Override
            public void run() {
                RoomMainPresenter.this.showRoomState(mRoom);
                remoteLogger.sendDebugMessage("UI_REFRESHING", "UI REFRESHED");

                final Calendar c = Calendar.getInstance();
                int second = c.get(Calendar.SECOND);
                if (second > 0 && (60 - second) > 0) {

                    Log.d("TAG", "UPDATING IN (REST)" + ((60 - second) * 1000));
                    // Clears any pending post before adding the next, so only one scheduled run
                    // stays queued.
                    disableUIRefreshing();
                    uiRefreshHandler.postDelayed(this, (60 - second) * 1000);
                } else {
                    Log.d("TAG", "UPDATING IN (FULL) " + SEC_REFRESH_UI);
                    disableUIRefreshing();
                    uiRefreshHandler.postDelayed(this, SEC_REFRESH_UI * 1000);
                }
            }
        };
        // Earlier pending posts are not removed here. The new runnable's first run clears them
        // through disableUIRefreshing.
        uiRefreshHandler.post(uiRefreshRunnable);
    }

    private void showStartingData(Room room) {
        String headerUrl;

        // The display background is preferred over the header image, and the medium size of either
        // is used.
        if (room.getRoomDisplayBackground() != null) {
            headerUrl = room.getRoomDisplayBackground().getMedium();
        } else {
            headerUrl = room.getHeader().getMedium();
        }

        if (lastRoomImageUrl == null || !lastRoomImageUrl.equals(headerUrl)) {
            lastRoomImageUrl = headerUrl;
            getView().showRoomImage(lastRoomImageUrl);
        }

        getView().showRoomName(room.getName());
    }

    private void getRoom(String roomId, ZonedDateTime zonedDateTime) {
        // Asks for the room with reservations from the start of today to the start of tomorrow,
        // both taken from the device's Date. A non-null roomId marks the initial fetch. Null means
        // a refresh of mRoom's id, and the captured zonedDateTime goes along with it.
        addDisposable(getRoomByIdUseCase
                .withDateFrom(DateUtils.getStartOfDay(new Date()))
                .withDateTo(DateUtils.getStartOfDay(DateUtils.addDayToDate(new Date(), 1)))
                .withIncludeReservations(true)
                .withRoomId((roomId != null) ? roomId : mRoom.getId())
                .execute(new DefaultSingleObserver<Room>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(Room room) {
                        super.onSuccess(room);

                        if (!isViewAttached()) {
                            return;
                        }

                        // The view's cached copy is updated before routing, on both paths.
                        getView().updateCachedRoomData(room);

                        if (roomId != null) {
                            onRoomFetched(room);
                        } else {
                            onRoomRefreshed(room, zonedDateTime);
                        }
                    }

                    @Override
                    public void handleNetworkError() {
                        super.handleNetworkError();
                        getView().showErrorNoConnection();
                    }

                    @Override
                    public void handleWrongCredentials() {
                        super.handleWrongCredentials();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        remoteLogger.sendErrorMessage("GET room/id", e.getLocalizedMessage());

                    }
                }));
    }

    private void onRoomFetched(Room room) {
        getView().hideRefreshContainer();
        mRoom = room;
        remoteLogger.sendDebugMessage("GET room/id", room.toString());
        processRefreshState();
    }

    private void onRoomRefreshed(Room room, ZonedDateTime zonedDateTime) {
        mRoom = room;
        this.roomUpdateTime = zonedDateTime;
        remoteLogger.sendDebugMessage("GET room/id", room.toString());
        processRefreshState();
    }

    private void showDataForReservation(Reservation reservation, int closeDiff) {
        // The view gets the title, with private meetings shown under a localized placeholder, and
        // the start and end times in the room's zone.
        String tzId = mRoom.getTimeZone().getIana();
        String title = reservation.getTitle();
        if (reservation.isPrivate()) {
            title = RoomDisplayApp.getContext().getString(R.string.private_meeting);
        }
        getView().showMeetingUntil(title,
                DateTimeUtils.getDisplayTime(context, reservation.getStartWithTimezone(tzId)),
                DateTimeUtils.getDisplayTime(context, reservation.getEndWithTimezone(tzId)));

        // ChronoUnit.MINUTES.between truncates, so 1 is added. For example, with now at 10:00:30
        // and the start at 10:30:00, between gives 29 and 30 is shown.
        int diff = (int) ChronoUnit.MINUTES.between(
                DateTimeUtils.getNowWithTimezone(mRoom.getTimeZone().getIana()),
                reservation.getStartWithTimezone(tzId)) + 1;

        // The smaller value wins. The countdown is capped by the room's getTimeCloseDiff value.
        if (closeDiff < diff) {
            diff = closeDiff;
        }

        getView().showNextMeeting(diff);
    }

    private void showRoomState(Room room) {
        if (room == null) {
            return;
        }

        // Updates the unlock button before the reservations list is drawn. Book-now appears only
        // when paid booking is off and book-now is enabled.
        getApproximateReservations();
        getView().showReservations(room);

        getView().showBookNowEnabled(!room.isEnablePaidBooking() && room.isBookNowEnabled());
        LocalDateTime now = LocalDateTime.now();
        // Whole dates are compared through getDateComparisonInt. For example, a render at 23:59
        // followed by one at 00:00 the next day gives a larger value for now.
        int nowComparisonInt = DateTimeUtils.getDateComparisonInt(now.getYear(), now.getMonthValue(), now.getDayOfMonth());
        int savedNowComparisonInt = DateTimeUtils.getDateComparisonInt(currentDateTime.getYear(), currentDateTime.getMonthValue(), currentDateTime.getDayOfMonth());
        if (nowComparisonInt > savedNowComparisonInt) {
            currentDateTime = LocalDateTime.now();

            // After midnight the presenter refetches the room for the new day and stops
            // refreshing. That fetch reaches processRefreshState, which restarts the loop.
            getRoom(mRoom.getId(), null); //refresh room to get reservations from next day (daily refresh)
            Log.e("UiRefreshing", "Presenter 552");
            disableUIRefreshing();
            return;
        }
        currentDateTime = LocalDateTime.now();

        showStartingData(room);
        String tzId = room.getTimeZone().getIana();
        ZonedDateTime openingDate = room.getOpeningDateTimeWithRoomTimezone(tzId);
        ZonedDateTime closingDate = room.getClosingDateTimeWithRoomTimezone(tzId);

        // Both bounds are exclusive. At exactly the opening or closing instant, the room counts as
        // outside opening hours.
        boolean isInOpeningHours = DateTimeUtils.getNowWithTimezone(tzId).isAfter(openingDate) &&
                DateTimeUtils.getNowWithTimezone(tzId).isBefore(closingDate);
        boolean isBookableDay = room.checkIsBookableDays(DateTimeUtils.getNowWithTimezone(tzId));

        // The closed screen applies only when a week schedule is attached. Without one, opening
        // hours and bookable days are ignored.
        if (room.getWeekSchedule() != null && (!isInOpeningHours || !isBookableDay)) {
            getView().showRoomClosed();
            return;
        }

        getView().showSlots(room);

        // Available-room controls use the time unit's minute step. Reservation branches below may
        // then override this state.
        if (room.isRoomAvailableNow()) {
            getView().showBookingTimes(TimeUnit.getTimeUnit(room.getTimeunit()).getMinutes(),
                    room.isBookNowEnabled());
            getView().showRoomAvailable();
        }

        if (room.getNextReservation() != null) {
            showDataForReservation(room.getNextReservation(), room.getTimeCloseDiff());
        } else {
            getView().showNoNextMeetings(room);
        }

        // Either the room's own current reservation or one from a connected room hides booking
        // times. The check-in branch is taken only for the room's own unchecked-in reservation
        // when check-in is enabled.
        if (room.getCurrentReservation() != null || room.getCurrentConnectedReservation() != null) {

            getView().hideBookingTimes();

            if (room.isEnableCheckIn()
                    && room.getCurrentReservation() != null
                    && !room.getCurrentReservation().isCheckedIn()) {
                processCheckInBranch(room);
            } else {
                processRoomReservationStateBranch(room);
            }

            // Skipped while a booking is in flight, and for connected reservations, which have no
            // title shown here.
            if (!userBookedNow && room.getCurrentReservation() != null) {
                String title = room.getCurrentReservation().getTitle();
                if (room.getCurrentReservation().isPrivate()) {
                    title = RoomDisplayApp.getContext().getString(R.string.private_meeting);
                }
                getView().showCurrentReservation(title,
                        DateTimeUtils.getDisplayTime(context, room.getCurrentReservation().getStartWithTimezone(tzId)),
                        DateTimeUtils.getDisplayTime(context, room.getCurrentReservation().getEndWithTimezone(tzId)));
            }
        }

    }

    private void processCheckInBranch(Room room) {
        // Minutes elapsed since start, plus 1, are subtracted from the check-in window. For
        // example, with a 10-minute window and a start at 10:00, a render at 10:04:20 gives 4 + 1
        // = 5, so 5 minutes remain. At 10:09:xx the result is 0.
        int difference = (int) ChronoUnit.MINUTES.between(
                room.getCurrentReservation().getStart(),
                DateTimeUtils.getNowWithTimezone(mRoom.getTimeZone().getIana())) + 1;
        int timeDifference = (room.getCheckInWindowInMinutes() - difference);

        ZonedDateTime endingOfCurrentReservationCheckInPeriod = room.getCurrentReservation().getStart().plusMinutes(room.getCheckInWindowInMinutes());
        // isAfter compares instants, so the system zone of ZonedDateTime.now() does not affect the
        // result. When refreshRoom supplied a timestamp, that timestamp is used instead.
        boolean isUpdatedLaterThenCheckInPassed = ZonedDateTime.now().isAfter(endingOfCurrentReservationCheckInPeriod);
        if (roomUpdateTime != null) {
            isUpdatedLaterThenCheckInPassed = roomUpdateTime.isAfter(endingOfCurrentReservationCheckInPeriod);
        }

        // When the window had already passed at the reference time, the meeting is shown as an
        // ordinary reservation instead of being ended.
        if (isUpdatedLaterThenCheckInPassed) {
            processRoomReservationStateBranch(room);
        } else {

            // When no check-in time remains, the meeting is ended through endMeeting and the room
            // is shown as available at once.
            if (timeDifference <= 0) {
                endMeeting();
                getView().showRoomAvailable();
            } else {
                getView().showRoomReserved(room.getCurrentReservation(), timeDifference);
            }
        }
    }

    private void processRoomReservationStateBranch(Room room) {
        int minutes = TimeUnit.getTimeUnit(room.getTimeunit()).getMinutes();

        // A connected room's reservation takes precedence over the room's own one for both start
        // and end.
        ZonedDateTime startRes = room.getCurrentConnectedReservation() != null ?
                room.getCurrentConnectedReservation().getStartWithTimezone(mRoom.getTimeZone().getIana())
                : room.getCurrentReservation().getStart();
        ZonedDateTime endRes = room.getCurrentConnectedReservation() != null ?
                room.getCurrentConnectedReservation().getEndWithTimezone(mRoom.getTimeZone().getIana())
                : room.getCurrentReservation().getEnd();

        int minuteDifference = (int) ChronoUnit.MINUTES.between(
                DateTimeUtils.getNowWithTimezone(mRoom.getTimeZone().getIana()), startRes);
        // When the start lies within the next time-unit minutes, the view gets -1 instead of a
        // countdown. For example, with a 15-minute unit and a start 10 minutes away, -1 is sent.
        // Otherwise the view gets the minutes to the end, plus 1 to offset truncation.
        if (minuteDifference <= minutes && minuteDifference > 0) {
            if (room.getCurrentConnectedReservation() != null) {
                getView().showRoomUnavailable(room.getCurrentConnectedReservation(), -1);
            } else {
                getView().showRoomUnavailable(room.getCurrentReservation(), -1);
            }
        } else {
            minuteDifference = (int) ChronoUnit.MINUTES.between(
                    DateTimeUtils.getNowWithTimezone(mRoom.getTimeZone().getIana()), endRes) + 1;
            if (room.getCurrentConnectedReservation() != null) {
                getView().showRoomUnavailable(room.getCurrentConnectedReservation(), minuteDifference);
            } else {
                getView().showRoomUnavailable(room.getCurrentReservation(), minuteDifference);
            }
        }
    }

    private void getConnectedOccupation(Room room) {
        // Only this room's id is sent. The day window runs from midnight in the device's default
        // zone to the next midnight.
        List<String> roomIds = new ArrayList<>();
        roomIds.add(room.getId());

        ZonedDateTime fromDate = ZonedDateTime.now().withHour(0).withMinute(0).withSecond(0).withNano(0);
        ZonedDateTime toDate = fromDate.plusDays(1);
        addDisposable(getConnectedRoomsOccupationUseCase
                .setFromDate(fromDate)
                .setToDate(toDate)
                .setRoomIds(roomIds)
                .execute(new DefaultSingleObserver<List<ConnectedReservation>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure only an error is shown. No render follows, so the view keeps
                        // its last state.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(List<ConnectedReservation> connectedRoomsOccupations) {
                        super.onSuccess(connectedRoomsOccupations);
                        if (!isViewAttached()) {
                            return;
                        }
                        // The occupations are attached to the same Room instance before it is
                        // rendered, so getCurrentConnectedReservation can see them.
                        room.setConnectedReservations(connectedRoomsOccupations);
                        showRoomState(room);
                    }
                }));

    }

    public ArrayList<Reservation> getApproximateReservations() {

        // Falls back to UTC when the room has no time zone.
        String tzId = mRoom.getTimeZone() == null ? "Etc/UTC" : mRoom.getTimeZone().getIana();

        if(mRoom != null) {
            Log.d("BrivoTest", "Is pincode access enabled? -> " + mRoom.isEnableRoomDisplayAccess());
        }

        ArrayList<Reservation> reservationsWithin10MinAfterIfNoReservationUnderway = new ArrayList<>();

        // Reservations are checked only when the room has them and display access is enabled.
        // Otherwise the list stays empty and the unlock button is hidden.
        if (mRoom.getReservations() != null && mRoom.isEnableRoomDisplayAccess()) {
            for (Reservation reservation : mRoom.getReservations()) {

                LocalDateTime reservationStartDateTime = reservation.getStartWithTimezone(tzId).toLocalDateTime();
                LocalDateTime reservationEndDateTime = reservation.getEndWithTimezone(tzId).toLocalDateTime();

                // Each reservation that isApproximate accepts shows the unlock button and is
                // collected. Several matches show it several times.
                if (DateTimeUtils.isApproximate(reservationStartDateTime, reservationEndDateTime, tzId)) {
                    getView().showUnlockButton(true);
                    reservationsWithin10MinAfterIfNoReservationUnderway.add(reservation); // there is at least 1 match
                }
            }
        }

        // Only an empty result hides the button. showRoomState ignores the returned list.
        if (reservationsWithin10MinAfterIfNoReservationUnderway.isEmpty()) {
            getView().showUnlockButton(false);
        }

        return reservationsWithin10MinAfterIfNoReservationUnderway;
    }
}
