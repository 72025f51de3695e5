package com.cydedor.roomdisplay.data.network.models.response.rooms;

/**
 * The server's envelope: every answer carries its payload under "data".
 */
public class BaseResponse<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
