/*
 * Shows a drawer listing a room's reservations for today that have not yet finished, with a
 * version label and a logout button. The room comes in through the fragment arguments. setupView
 * hooks the list up to the injected adapter and hands the room to DrawerPresenter. The presenter
 * filters the reservations and calls back showRoomReservations, and then
 * showNoUpcomingReservations when nothing is left. setReservations lets the host push a newer Room
 * and repeats the same filtering.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main.drawer;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.presentation.base.BaseFragment;
import com.cydedor.roomdisplay.presentation.ui.auth.SignInActivity;
import com.cydedor.roomdisplay.presentation.ui.room_main.drawer.adapter.ReservationsAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DrawerFragment extends BaseFragment<DrawerPresenter> implements DrawerView{

    private static final String ARG_ROOM = "ARG_ROOM";

    @BindView(R.id.rv_reservations)
    RecyclerView rvReservations;

    @BindView(R.id.text_reservations)
    AppCompatTextView textReservations;

    @BindView(R.id.text_version)
    AppCompatTextView textVersion;

    @BindView(R.id.btn_logout)
    AppCompatButton btnLogout;

    @Inject
    ReservationsAdapter reservationsAdapter;

    /**
     * Current room; replaced by setReservations and read again in showRoomReservations for its
     * time zone.
     */
    private Room room;

    /**
     * Fragments must be created here, because initExtras reads the room back from these arguments.
     */
    public static DrawerFragment newInstance(Room room) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_ROOM, room);
        DrawerFragment fragment = new DrawerFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void setupView(Bundle savedInstanceState) {
        super.setupView(savedInstanceState);
        // Extras are read before presentView because the presenter needs the room; initUI also
        // runs first so the adapter is attached before data is pushed into it.
        initExtras();
        initUI();
        getPresenter().presentView(room);
    }

    @Override
    protected void injectToComponent() {
        getComponent().inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_drawer;
    }

    @Override
    public void showError(int msg) {

    }

    public void setReservations(Room room) {
        this.room = room;
        getPresenter().presentView(room);
    }

    private void initExtras() {
        this.room = getArguments().getParcelable(ARG_ROOM);
    }

    private void initUI() {

        btnLogout.setVisibility(View.GONE);

        rvReservations.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReservations.setHasFixedSize(true);
        rvReservations.setAdapter(reservationsAdapter);
        textVersion.setText(getString(R.string.version_n, "1.5.0"));
    }


    @Override
    public void showRoomReservations(List<Reservation> reservationList) {

        // Passes the room's time-zone object unchanged; the fallback to Etc/UTC exists only inside
        // DrawerPresenter.
        reservationsAdapter.setPlatformTimezone(room.getTimeZone());

        rvReservations.setVisibility(View.VISIBLE);
        // For an empty result the adapter gets a fresh list instead of the presenter's own list
        // object.
        if (reservationList.isEmpty())
            reservationsAdapter.setNewData(new ArrayList<Reservation>());
        else
            reservationsAdapter.setNewData(reservationList);

        textReservations.setText(getString(R.string.reservations));
    }

    @Override
    public void showNoUpcomingReservations() {
        // Runs after showRoomReservations for an empty list, so it overrides the visibility and
        // header text set there.
        rvReservations.setVisibility(View.GONE);
        textReservations.setText(getString(R.string.no_upcoming_reservations));
    }

    @OnClick(R.id.btn_logout)
    public void onViewClicked() {

        // Storing null clears the saved room, both tokens and the platform id before the sign-in
        // screen opens.
        getPreferences().rememberObject(PreferenceKeys.CURRENT_ROOM, null);
        getPreferences().rememberObject(PreferenceKeys.AUTH_TOKEN, null);
        getPreferences().rememberObject(PreferenceKeys.REFRESH_TOKEN, null);
        getPreferences().rememberObject(PreferenceKeys.CURRENT_PLATFORM_ID, null);
        startActivity(SignInActivity.getNewIntent(getContext()));
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
