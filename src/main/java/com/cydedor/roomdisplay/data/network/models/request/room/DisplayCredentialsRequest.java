/*
 * Request body carrying only the app id, which is set after construction through setAppId.
 */
package com.cydedor.roomdisplay.data.network.models.request.room;

public class DisplayCredentialsRequest {
    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
