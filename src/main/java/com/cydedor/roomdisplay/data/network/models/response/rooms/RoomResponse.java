/*
 * Envelope with a single room, the answer of RoomsService.getRoom.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

public class RoomResponse extends BaseResponse<Room> {
}
