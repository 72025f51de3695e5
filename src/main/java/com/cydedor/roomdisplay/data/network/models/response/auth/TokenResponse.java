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

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
