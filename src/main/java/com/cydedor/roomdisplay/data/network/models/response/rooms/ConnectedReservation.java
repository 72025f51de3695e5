package com.cydedor.roomdisplay.data.network.models.response.rooms;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * The occupation of a room through its connected rooms (parent or children): the slots in which
 * one of them is booked. The slot times are kept as the server's ISO-8601 strings, so the object
 * also goes through Gson without a date adapter.
 */
public class ConnectedReservation {
    private String roomId;
    private List<Slot> reservedSlots;

    public String getRoomId() {
        return roomId;
    }

    /**
     * Builds new ReservedSlot objects on every call; an absent slot list gives an empty list.
     */
    public List<ReservedSlot> getReservedSlots() {
        List<ReservedSlot> slots = new ArrayList<>();
        if (reservedSlots == null) {
            return slots;
        }
        for (Slot slot : reservedSlots) {
            slots.add(new ReservedSlot(ZonedDateTime.parse(slot.from), ZonedDateTime.parse(slot.to)));
        }
        return slots;
    }

    private static class Slot {
        private String from;
        private String to;
    }
}
