/*
 * Envelope with a list of reservation listings; RoomsService.reserveRoom answers with it.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import java.util.List;

public class ReservationListDataResponse extends BaseResponse<List<ReservationListingResponse>> {
}
