/*
 * Request body that pairs this display with the server. It is filled once through the constructor
 * and sent as JSON under its field names, and only the code, device id and package name can be
 * read back.
 */
package com.cydedor.roomdisplay.data.network.models.request.devices;

/**
 * Registers a display under the pairing code it shows; platform is the device's OS.
 */
public class RegisterDeviceRequest {
    private String code;
    private String deviceId;
    private String packageName;
    private String deviceModel;
    private String appVersion;
    private String pnToken;
    private String platform;

    /**
     * All seven values are positional Strings, so callers must keep the order code, deviceId,
     * packageName, deviceModel, appVersion, pnToken, platform; a swapped pair compiles and is sent
     * under the wrong names.
     */
    public RegisterDeviceRequest(String code, String deviceId, String packageName, String deviceModel,
                                 String appVersion, String pnToken, String platform) {
        this.code = code;
        this.deviceId = deviceId;
        this.packageName = packageName;
        this.deviceModel = deviceModel;
        this.appVersion = appVersion;
        this.pnToken = pnToken;
        this.platform = platform;
    }

    public String getCode() {
        return code;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPackageName() {
        return packageName;
    }
}
