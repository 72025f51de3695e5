package com.cydedor.roomdisplay.data.network.models.request.reservation;

public class EndMeetingRequest {
  private String currentDateTime;

  public String getCurrentDateTime() {
    return currentDateTime;
  }

  /**
   * Whatever is passed here is what getCurrentDateTime returns.
   */
  public void setTimeZoneOffset(String timeZoneOffset) {
    this.currentDateTime = timeZoneOffset;
  }
}
