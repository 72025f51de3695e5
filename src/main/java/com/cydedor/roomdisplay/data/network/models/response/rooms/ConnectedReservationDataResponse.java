/*
 * Binds data to a list of ConnectedReservation, so Gson keeps the element type of the list.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import java.util.List;

public class ConnectedReservationDataResponse extends BaseResponse<List<ConnectedReservation>> {
}
