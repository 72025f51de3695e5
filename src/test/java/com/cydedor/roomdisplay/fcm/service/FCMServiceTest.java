/*
 * Drives FCMService while a CodeActivity is open, with the StandIns rule providing the server and
 * device id. Setup hands the service a new push token, opens the code screen and waits until the
 * server has the device's registration. One test follows the token into the registration and sends
 * device_connected, expecting the code screen to pair; the other sends an unknown action and
 * expects a heartbeat broadcast and no change. Every message carries the same platform id and
 * token pair, so the only difference between the tests is the action.
 */
package com.cydedor.roomdisplay.fcm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cydedor.roomdisplay.StandIns;
import com.cydedor.roomdisplay.presentation.ui.code.CodeActivity;
import com.cydedor.roomdisplay.presentation.ui.rooms.RoomsListActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The push token goes with the registration, and push messages reach the open code screen. */
@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {

    @Rule
    public StandIns standIns = new StandIns();

    private FCMService service;
    private CodeActivity activity;

    @Before
    public void openTheCodeScreenWithAPushToken() {
        service = Robolectric.buildService(FCMService.class).create().get();
        // The token is given before the code screen opens, so the registration the screen sends
        // can carry it.
        service.onNewToken("push-token-1");
        activity = Robolectric.buildActivity(CodeActivity.class).setup().get();
        // Waits until the registration has reached the server, so both tests start from a
        // registered device.
        StandIns.await(() -> standIns.server.devices().containsKey(StandIns.DEVICE_ID));
    }

    @Test
    public void registrationSendsTheTokenAndDeviceConnectedPairsTheDisplay() {
        // The token is stored under PN_TOKEN and also sent as pnToken in the device's
        // registration.
        assertEquals("push-token-1", standIns.prefs().remindString("PN_TOKEN", null));
        assertEquals("push-token-1", standIns.server.devices().get(StandIns.DEVICE_ID).registration.get("pnToken").getAsString());

        service.onMessageReceived(message("device_connected"));

        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda stores it in the
        // one-slot array, which it can assign to where a local variable could not be.
        StandIns.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(RoomsListActivity.class.getName(), next[0].getComponent().getClassName());
        // The platform and both tokens are the ones carried in the message.
        assertEquals("platform-2", standIns.prefs().remindString("CURRENT_PLATFORM_ID", null));
        assertEquals("auth-1", standIns.prefs().remindString("AUTH_TOKEN", null));
        assertEquals("refresh-1", standIns.prefs().remindString("REFRESH_TOKEN", null));
    }

    @Test
    public void anUnknownActionIsTakenAsHeartbeatAndChangesNothing() {
        service.onMessageReceived(message("something_new"));
        // Runs the main looper so anything the message posted there has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The last broadcast sent is taken as the one for this message, which carries it as
        // PUSH_NOTIFICATION.
        List<Intent> sent = shadowOf(standIns.app).getBroadcastIntents();
        PushNotification delivered = sent.get(sent.size() - 1).getParcelableExtra("PUSH_NOTIFICATION");
        assertEquals(PushNotificationAction.HEARTBEAT, delivered.getAction());
        // No screen started, no token stored and the code screen still open show the heartbeat
        // changed nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(standIns.prefs().remindString("AUTH_TOKEN", null));
        assertFalse(activity.isFinishing());
    }

    private static RemoteMessage message(String actionId) {
        return new RemoteMessage.Builder("x").addData("actionId", actionId).addData("platformId", "platform-2")
                .addData("authToken", "auth-1").addData("refreshToken", "refresh-1").build();
    }
}
