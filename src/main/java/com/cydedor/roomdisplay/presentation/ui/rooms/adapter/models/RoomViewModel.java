package com.cydedor.roomdisplay.presentation.ui.rooms.adapter.models;

import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;

/**
 * A room in the room list, with whether it is the picked one.
 */
public class RoomViewModel {

    private Room room;
    private boolean selected;

    public RoomViewModel(Room room, boolean selected) {
        this.room = room;
        this.selected = selected;
    }

    public Room getRoom() {
        return room;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
