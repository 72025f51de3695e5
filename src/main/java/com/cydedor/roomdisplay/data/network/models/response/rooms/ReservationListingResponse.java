/*
 * Response wrapper that carries one Reservation and a success flag; the Reservation is stored in
 * the reservation field but read and written through getData and setData.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;

public class ReservationListingResponse {
    private Reservation reservation;
    private boolean success;


    /**
     * Returns the reservation field; it stays null until setData is called or the field is filled
     * from a response.
     */
    public Reservation getData() {
        return reservation;
    }

    public void setData(Reservation data) {
        this.reservation = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
