/*
 * Response wrapper whose data field holds the RoomsSettings, read and written through the
 * RoomsSettingsDataResponse accessors.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

public class RoomsSettingsResponse {

    private RoomsSettings data;

    public RoomsSettings getRoomsSettingsDataResponse() {
        return data;
    }

    public void setRoomsSettingsDataResponse(RoomsSettings roomsSettingsDataResponse) {
        this.data = roomsSettingsDataResponse;
    }
}
