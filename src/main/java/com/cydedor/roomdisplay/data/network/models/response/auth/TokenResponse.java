package com.cydedor.roomdisplay.data.network.models.response.auth;

/**
 * The token pair the app sends with its calls; the refresh token renews the auth token.
 */
public class TokenResponse {
    private String authToken;
    private String refreshToken;

    public String getAuthToken() {
        return authToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
