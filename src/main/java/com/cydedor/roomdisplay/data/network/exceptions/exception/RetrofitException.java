package com.cydedor.roomdisplay.data.network.exceptions.exception;

import com.cydedor.roomdisplay.data.network.enumclass.Kind;

import retrofit2.Response;

/**
 * A failed network call together with its kind and, for HTTP failures, the server's response.
 */
public class RetrofitException extends RuntimeException {

    private final Response<?> response;
    private final Kind kind;

    public RetrofitException(String message, Response<?> response, Kind kind) {
        super(message);
        this.response = response;
        this.kind = kind;
    }

    /**
     * The response of an HTTP error; null for the other kinds.
     */
    public Response<?> getResponse() {
        return response;
    }

    public Kind getKind() {
        return kind;
    }
}
