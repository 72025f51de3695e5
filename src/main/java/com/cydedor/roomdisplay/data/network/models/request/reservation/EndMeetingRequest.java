/*
 * Holds a single current date-time kept as plain text, with no parsing or format check.
 */
package com.cydedor.roomdisplay.data.network.models.request.reservation;

public class EndMeetingRequest {
  private String currentDateTime;

  public String getCurrentDateTime() {
    return currentDateTime;
  }

  public void setCurrentDateTime(String currentDateTime) {
    this.currentDateTime = currentDateTime;
  }
}
