/*
 * Binds the data envelope to Reservation, for responses that carry a single reservation.
 */
package com.cydedor.roomdisplay.data.network.models.response.reservation;

import com.cydedor.roomdisplay.data.network.models.response.rooms.BaseResponse;

public class ReservationDataResponse extends BaseResponse<Reservation> {
}
