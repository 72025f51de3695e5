/*
 * Request body whose single field holds the guest code used for unlocking a room.
 */
package com.cydedor.roomdisplay.data.network.models.request.unlock;

public class UnlockRoomRequest {
    private String guestCode;

    public void setGuestCode(String guestCode) {
        this.guestCode = guestCode;
    }
}
