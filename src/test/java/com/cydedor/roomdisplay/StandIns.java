package com.cydedor.roomdisplay;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.di.component.ApplicationComponent;
import com.cydedor.roomdisplay.presentation.ui.main.MainActivity;
import com.cydedor.roomdisplay.presentation.ui.room_main.RoomMainActivity;
import com.cydedor.roomdisplay.stubs.StubServer;
import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Date;
import java.util.function.BooleanSupplier;

/**
 * Test rule: a fresh stand-in server on the app's SERVER_URL for each test, this device's id, and
 * the host's answers to MainActivity's overlay and battery questions.
 */
public class StandIns extends ExternalResource {

    public static final String DEVICE_ID = "tablet-1";
    public static final String CODE = "573912";

    public StubServer server;
    public Application app;
    /** The room screen that openRoomScreen opened, to take it through its lifecycle. */
    public ActivityController<RoomMainActivity> roomScreen;

    @Override
    protected void before() throws Throwable {
        server = new StubServer().start();
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public PreferenceHandler prefs() {
        return RoomDisplayApp.get(app).getComponent().preferenceHandler();
    }

    /**
     * Pairs this display by code with platform-1 through the stand-in, links it to the room as the
     * room list does, then opens the room screen that MainActivity routes to, once its state is
     * drawn (the LED is set); beforeRoomList runs once the tokens are stored.
     */
    public RoomMainActivity openRoomScreen(String roomId, Runnable beforeRoomList) {
        ApplicationComponent graph = RoomDisplayApp.get(app).getComponent();
        prefs().rememberString("GENERATED_CODE", CODE);
        graph.devicesRepository().registerDevice(CODE, DEVICE_ID, app.getPackageName(), "Tablet", "1.0", null).blockingAwait();
        JsonObject tokens = server.connect(CODE, "platform-1");
        prefs().rememberString("AUTH_TOKEN", tokens.get("authToken").getAsString());
        prefs().rememberString("REFRESH_TOKEN", tokens.get("refreshToken").getAsString());
        prefs().rememberString("CURRENT_PLATFORM_ID", "platform-1");
        beforeRoomList.run();
        graph.devicesRepository().registerRoomOnDevice(CODE, DEVICE_ID, roomId).blockingAwait();
        prefs().rememberObject("CURRENT_ROOM", graph.rooomsRepository().getRoom(roomId, new Date(), new Date(), true).blockingGet());

        Intent intent = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity();
        roomScreen = Robolectric.buildActivity(RoomMainActivity.class, intent).setup();
        await(() -> server.ledColor() != null);
        return roomScreen.get();
    }

    /** A user's click; ButterKnife takes the next click only after the main looper has run. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String alertMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Runs the main looper until the condition holds; network answers arrive on other threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
