package com.cydedor.roomdisplay.common.logger;

import android.util.Log;

/**
 * Logger for API results and errors. The app has no log server, so messages go to the device log
 * under the given tag.
 */
public class RemoteLogger {

    /**
     * A null message (e.g. an exception without one) is logged as "null".
     */
    public void sendDebugMessage(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public void sendErrorMessage(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
