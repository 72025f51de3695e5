package com.cydedor.roomdisplay.data.network.models.request.room;

/**
 * A booking of a room. from, to and currentDateTime are UTC strings in the form
 * yyyy-MM-dd'T'HH:mm:ss.SSS'Z'; persons and memberId may be null.
 */
public class RoomReservationRequest {
    private String from;
    private String to;
    private Integer persons;
    private String memberId;
    private String currentDateTime;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setPersons(Integer persons) {
        this.persons = persons;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getCurrentDateTime() {
        return currentDateTime;
    }

    public void setCurrentDateTime(String currentDateTime) {
        this.currentDateTime = currentDateTime;
    }
}
