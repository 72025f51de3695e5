/*
 * Covers pairing by code. CodeActivity shows a six-digit code and registers the device under it,
 * joins the hub, and moves to the room list once the server connects that code to a platform,
 * storing the platform and tokens. A failed registration shows an error dialog whose try-again
 * button registers again with the same code. A second device registered under the same code is
 * connected, and this display must ignore that device's device_connected. Tests wait on server
 * state, not on time, except where the check is that nothing happens.
 */
package com.cydedor.roomdisplay.presentation.ui.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.StandIns;
import com.cydedor.roomdisplay.presentation.ui.rooms.RoomsListActivity;
import com.cydedor.roomdisplay.stubs.StubServer;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The display shows a code, registers under it, and is paired when the code is connected. */
@RunWith(RobolectricTestRunner.class)
public class CodeActivityTest {

    @Rule
    public StandIns standIns = new StandIns();

    @Test
    public void showsACodeRegistersItAndOpensTheRoomListOnceTheCodeIsConnected() {
        CodeActivity activity = Robolectric.buildActivity(CodeActivity.class).setup().get();
        String code = ((TextView) activity.findViewById(R.id.text_code)).getText().toString();
        // The code must be exactly six digits.
        assertTrue(code, code.matches("\\d{6}"));

        StandIns.await(() -> standIns.server.devices().containsKey(StandIns.DEVICE_ID));
        JsonObject registration = standIns.server.devices().get(StandIns.DEVICE_ID).registration;
        assertEquals(code, registration.get("code").getAsString());
        assertEquals(activity.getPackageName(), registration.get("packageName").getAsString());
        assertEquals("android", registration.get("platform").getAsString());

        // Connecting before this display has joined the hub would leave the device_connected
        // message with no receiver, so the test waits for the hub connection first.
        StandIns.await(() -> standIns.server.hubDevices().contains(StandIns.DEVICE_ID));
        JsonObject tokens = standIns.server.connect(code, "platform-1");

        Intent next = awaitStarted(activity);
        assertEquals(RoomsListActivity.class.getName(), next.getComponent().getClassName());
        // The room list gets the code that was shown, and the code screen finishes.
        assertEquals(code, next.getStringExtra("EXTRA_CODE"));
        assertEquals("platform-1", standIns.prefs().remindString("CURRENT_PLATFORM_ID", null));
        assertEquals(tokens.get("authToken").getAsString(), standIns.prefs().remindString("AUTH_TOKEN", null));
        assertEquals(tokens.get("refreshToken").getAsString(), standIns.prefs().remindString("REFRESH_TOKEN", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedRegistrationShowsItsErrorAndCanBeTriedAgainWithTheSameCode() throws Exception {
        // The server is down before the screen opens, so its first registration must fail.
        standIns.server.shutdown();
        CodeActivity activity = Robolectric.buildActivity(CodeActivity.class).setup().get();
        String code = ((TextView) activity.findViewById(R.id.text_code)).getText().toString();

        StandIns.await(() -> registrationError() != null);
        AlertDialog dialog = registrationError();
        assertFalse(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().isEmpty());
        assertEquals(activity.getString(R.string.try_again), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // Assigned to the rule's field so the rule's after() shuts down this server instead of the
        // one already stopped.
        standIns.server = new StubServer().start();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        StandIns.await(() -> standIns.server.devices().containsKey(StandIns.DEVICE_ID));
        // The retried registration must reuse the code already on screen and kept under
        // GENERATED_CODE, not make a new one.
        assertEquals(code, standIns.server.devices().get(StandIns.DEVICE_ID).code);
        assertEquals(code, standIns.prefs().remindString("GENERATED_CODE", null));
    }

    @Test
    public void anotherDisplayConnectedUnderTheSameCodeLeavesThisOneWaiting() throws Exception {
        CodeActivity activity = Robolectric.buildActivity(CodeActivity.class).setup().get();
        String code = ((TextView) activity.findViewById(R.id.text_code)).getText().toString();
        StandIns.await(() -> standIns.server.hubDevices().contains(StandIns.DEVICE_ID));
        // Registers a second device under this display's code, as another tablet would.
        RoomDisplayApp.get(standIns.app).getComponent().devicesRepository()
                .registerDevice(code, "tablet-2", activity.getPackageName(), "Tablet", "1.0", null).blockingAwait();

        // The hub sends tablet-2's device_connected to every connection with its id or its code.
        standIns.server.connect(code, "platform-1");
        // An absence cannot be polled for, so the test waits a fixed two seconds for any message
        // to arrive, then runs the main looper to handle it.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        // No screen started and no stored token show that this display ignored a device_connected
        // meant for another device id.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(standIns.prefs().remindString("AUTH_TOKEN", null));
    }

    /** The registration's error dialog (not the lost-connection one), once it shows. */
    private static AlertDialog registrationError() {
        // Returns the first dialog that is showing and whose message is not the lost-connection
        // text, or null when there is none yet, so it can be polled from await.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && !message.getText().toString()
                    .equals(dialog.getContext().getString(R.string.check_your_internet_connection))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private static Intent awaitStarted(CodeActivity activity) {
        Intent[] next = new Intent[1];
        // The one-slot array keeps the intent, because getNextStartedActivity removes the intent
        // it returns.
        StandIns.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
