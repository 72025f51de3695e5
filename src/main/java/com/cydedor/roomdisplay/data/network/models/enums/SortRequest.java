package com.cydedor.roomdisplay.data.network.models.enums;

/**
 * Sort orders of the room search, with the value sent as the sort query parameter.
 */
public enum SortRequest {
    NAME("name");

    private final String stringForRequest;

    SortRequest(String stringForRequest) {
        this.stringForRequest = stringForRequest;
    }

    public String getStringForRequest() {
        return stringForRequest;
    }
}
