package com.cydedor.roomdisplay;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.stubs.StubServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.function.BooleanSupplier;

/**
 * Test rule: a fresh stand-in server on the app's SERVER_URL for each test, this device's id, and
 * the host's answers to MainActivity's overlay and battery questions.
 */
public class StandIns extends ExternalResource {

    public static final String DEVICE_ID = "tablet-1";

    public StubServer server;
    public Application app;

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
