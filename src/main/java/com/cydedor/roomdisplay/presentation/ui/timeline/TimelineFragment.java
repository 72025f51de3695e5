/*
 * Shows a room's day as a horizontal list of time units, with reservations drawn over it by an
 * item decoration. setupView first builds the list and the decoration, then reads the room that
 * newInstance stored in the arguments and asks the presenter for timeslots. The presenter answers
 * through setTimeslots, updateReservations and updateConnectedReservations. These reach the
 * decoration only after configureAdapter has created it, so earlier calls leave the decoration
 * untouched. After the units are set, the list scrolls to center the unit that covers the current
 * hour.
 */
package com.cydedor.roomdisplay.presentation.ui.timeline;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.ConnectedReservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.presentation.base.BaseFragment;
import com.cydedor.roomdisplay.presentation.ui.timeline.models.TimelineUnit;
import com.cydedor.roomdisplay.presentation.ui.timeline.recycler.TimelineAdapter;
import com.cydedor.roomdisplay.presentation.ui.timeline.recycler.decoration.ReservationItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class TimelineFragment extends BaseFragment<TimelinePresenter> implements TimelineView {

    /**
     * Bundle key under which newInstance stores the room and setupView reads it back.
     */
    private static final String ARG_ROOM = "ARG_ROOM_TIMELINE";
    @Inject
    public TimelineAdapter timelineAdapter;
    /**
     * Created in configureAdapter and null until then, which is why every update checks it first.
     */
    private ReservationItemDecoration reservationItemDecoration;

    @BindView(R.id.rv_timeline)
    RecyclerView rvTimeline;

    @Override
    protected void injectToComponent() {
        getComponent().inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_timeline;
    }


    @Override
    public void showError(int errorResId) {

    }

    /**
     * Lets a caller switch rooms; the presenter answers through the view callbacks below.
     */
    public void updateTimeslots(Room selectedRoom) {
        getPresenter().fetchTimeslotsList(selectedRoom);
    }

    @Override
    public void setTimeslots(List<TimelineUnit> timelineUnitsList, Room selectedRoom) {
        timelineAdapter.populateTimelines(timelineUnitsList);
        // Checks every unit instead of stopping at the first match; if no unit covers the current
        // hour, the list keeps its position.
        for (int i = 0; i <= timelineUnitsList.size() - 1; i++) {
            if (timelineUnitsList.get(i).isInCurrentHourRange()) {
                if (rvTimeline.getLayoutManager() != null) {
                    scrollToCenter(i);
                }
            }
        }
        // The decoration gets the room's timezone and the same unit list the adapter shows; it is
        // skipped if configureAdapter has not run yet.
        if (reservationItemDecoration != null) {
            reservationItemDecoration.setTimezone(selectedRoom.getTimeZone());
            reservationItemDecoration.setTimelineUnitList(timelineUnitsList);
        }
    }

    /**
     * Scrolls so the item's horizontal center meets half the list width. Example: list width 1000
     * gives a center of 500. A child at x 700 in the list that is 200 wide has its center at 800,
     * so the list scrolls 300px.
     */
    private void scrollToCenter(int position) {
        // This method is also called again from a posted runnable, and the view may have been
        // unbound in the meantime, so it stops here when that happens.
        if (rvTimeline == null || rvTimeline.getLayoutManager() == null) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvTimeline.getLayoutManager();
        View targetView = layoutManager.findViewByPosition(position);
        if (targetView == null) {
            // Item not laid out yet: bring it into view, then retry once layout has run
            rvTimeline.scrollToPosition(position);
            rvTimeline.post(() -> scrollToCenter(position));
            return;
        }
        int parentCenter = rvTimeline.getWidth() / 2;
        int childCenter = targetView.getLeft() + targetView.getWidth() / 2;

        int scrollBy = childCenter - parentCenter;
        // Only x moves; a negative value scrolls back toward the start.
        rvTimeline.smoothScrollBy(scrollBy, 0);
    }

    @Override
    public void updateReservations(List<Reservation> todaysReservations) {
        if (reservationItemDecoration != null) {
            reservationItemDecoration.updateReservations(todaysReservations);
        }
    }

    @Override
    public void updateConnectedReservations(List<ConnectedReservation> todaysConnectedReservations) {
        if (reservationItemDecoration != null) {
            reservationItemDecoration.updateConnectedReservations(todaysConnectedReservations);
        }
    }

    /**
     * The room travels as a Parcelable in the arguments, so it is still there when the fragment is
     * recreated.
     */
    public static TimelineFragment newInstance(Room selectedRoom) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_ROOM, selectedRoom);
        TimelineFragment fragment = new TimelineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupView(Bundle savedInstanceState) {
        super.setupView(savedInstanceState);
        configureAdapter();
        if (getArguments() != null) {
            Room room = getArguments().getParcelable(ARG_ROOM);
            if (room != null) {
                updateTimeslots(room);
            }
        }
    }

    private void configureAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        rvTimeline.setLayoutManager(layoutManager);
        rvTimeline.setAdapter(timelineAdapter);
        rvTimeline.setDrawingCacheEnabled(true);
        rvTimeline.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH);
        // Keeps up to 24 item views cached off screen, so scrolling back to them does not rebind
        // them.
        rvTimeline.setItemViewCacheSize(24);
        // Declares that adapter changes do not change the list's own size, so RecyclerView can
        // skip resizing itself.
        rvTimeline.setHasFixedSize(true);
        // Turns off change animations when the units are repopulated.
        rvTimeline.setItemAnimator(null);
        DisplayMetrics metrics = requireContext().getResources().getDisplayMetrics();
        // Example: 200dp at density 2.0 gives (int)(200 * 2.0) = 400px, and at density 1.5 it
        // gives 300px; the cast drops any fraction.
        int timeLineWidthDp = 200;
        int px = (int) (timeLineWidthDp * metrics.density);
        reservationItemDecoration = new ReservationItemDecoration(px, requireContext(), rvTimeline);

        rvTimeline.addItemDecoration(reservationItemDecoration);
    }
}
