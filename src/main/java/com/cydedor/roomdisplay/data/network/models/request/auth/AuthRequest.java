/*
 * Sign-in body carrying an app id and user credentials, filled through setters; Gson writes the
 * three private fields under their own names.
 */
package com.cydedor.roomdisplay.data.network.models.request.auth;

public class AuthRequest {
    private String appId;
    private String username;
    private String password;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
