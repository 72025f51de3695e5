package com.cydedor.roomdisplay.data.network.exceptions.exception;

import com.cydedor.roomdisplay.data.network.enumclass.Kind;

import java.io.IOException;

import retrofit2.Response;

/**
 * A failed network call together with its kind and, for HTTP failures, the server's response.
 */
public class RetrofitException extends RuntimeException {

    private final String url;
    private final Response<?> response;
    private final Kind kind;

    /**
     * An HTTP error is built without a cause, so an error handler can still attach the server's
     * message with initCause.
     */
    public static RetrofitException httpError(String url, Response<?> response) {
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, url, response, Kind.HTTP, null);
    }

    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception);
    }

    public RetrofitException(String message, String url, Response<?> response, Kind kind, Throwable exception) {
        super(message);
        if (exception != null) {
            initCause(exception);
        }
        this.url = url;
        this.response = response;
        this.kind = kind;
    }

    public String getUrl() {
        return url;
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
