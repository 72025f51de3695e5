/*
 * Supplies reservation rows to a list using the item_reservation layout, starting from an empty
 * list. It hands every item, plus the shared platform timezone, to ReservationItemViewHolder.bind.
 * The timezone is adapter-wide state set through its setter, so callers must set it before any row
 * is bound.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main.drawer.adapter;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.data.network.models.response.reservation.PlatformTimezone;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class ReservationsAdapter extends BaseQuickAdapter<Reservation, ReservationItemViewHolder> {
    private PlatformTimezone platformTimezone;

    @Inject
    public ReservationsAdapter() {
        super(R.layout.item_reservation, new ArrayList<>());
    }

    @Override
    protected void convert(ReservationItemViewHolder helper, Reservation item) {
        // Each row receives whatever timezone the field holds when the row is bound.
        // setPlatformTimezone triggers no rebind, so a later change affects only rows bound
        // afterwards.
        helper.bind(item, platformTimezone);
    }

    public PlatformTimezone getPlatformTimezone() {
        return platformTimezone;
    }

    public void setPlatformTimezone(PlatformTimezone platformTimezone) {
        this.platformTimezone = platformTimezone;
    }
}
