package com.cydedor.roomdisplay.data.network.config;

/**
 * Addresses and timeout of the app's servers, all derived from one server URL that ends with a
 * slash: the REST API at "api/" and the LED controller at "led/".
 */
public class NetworkConfig {

    private static final int TIMEOUT_SECONDS = 30;

    private final String serverUrl;

    public NetworkConfig(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * Base URL of the REST API, for Retrofit (ends with a slash).
     */
    public String getApiUrl() {
        return serverUrl + "api/";
    }

    /**
     * Base URL of the LED controller, for Retrofit (ends with a slash).
     */
    public String getLedControlUrl() {
        return serverUrl + "led/";
    }

    /**
     * Connect, read and write timeout of the HTTP clients.
     */
    public int getTimeoutSeconds() {
        return TIMEOUT_SECONDS;
    }
}
