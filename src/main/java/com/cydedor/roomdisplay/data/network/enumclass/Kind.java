package com.cydedor.roomdisplay.data.network.enumclass;

/**
 * What went wrong in a network call.
 */
public enum Kind {
    /**
     * An IOException while talking to the server, e.g. no connection or a timeout.
     */
    NETWORK,
    /**
     * The server answered with a non-2xx status.
     */
    HTTP,
    /**
     * Any other failure, e.g. a body that could not be parsed.
     */
    UNEXPECTED,
    /**
     * The server answered 204 where a body was needed.
     */
    NO_CONTENT
}
