package com.cydedor.roomdisplay;

/**
 * Build settings of the app, in the form of the BuildConfig that the Android build generates.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cydedor.roomdisplay";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  /**
   * The one setting that points the app at its servers. The REST API is read at SERVER_URL +
   * "api/", the SignalR hub at SERVER_URL + "hub" and the LED controller at SERVER_URL + "led/".
   * It must end with a slash.
   */
  public static final String SERVER_URL = "http://127.0.0.1:8089/";
}
