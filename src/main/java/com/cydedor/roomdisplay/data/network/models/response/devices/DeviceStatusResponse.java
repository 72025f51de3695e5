/*
 * Holds a device status string; the setter also resolves it through DeviceStatus.getByValue for
 * the debug log, but stores the raw string.
 */
package com.cydedor.roomdisplay.data.network.models.response.devices;

import android.util.Log;

public class DeviceStatusResponse {

  private String status;

  public String getStatus() {
    Log.d("StatusTest", "Get Status -> " + status);
    return status;
  }

  public void setStatus(String status) {
    // The resolved value only feeds the log line below; the field keeps the original text whether
    // or not it resolves.
    DeviceStatus deviceStatus = DeviceStatus.getByValue(status);
    Log.d("StatusTest", "Set Status -> " + deviceStatus + "\n Value -> " + status);
    this.status = status;
  }
}
