/*
 * Envelope carrying the token that RoomsService.getDisplayCredentials returns for a room's
 * display.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import com.cydedor.roomdisplay.data.network.models.response.auth.TokenResponse;

public class RoomDisplayCredentialsDataResponse extends BaseResponse<TokenResponse> {
}
