/*
 * Entry screen that decides where the app starts. onCreate first settles the overlay permission.
 * On Android 10 and later without it, the system settings screen opens and the flow resumes in
 * onActivityResult when the user returns. Both paths then ask for the battery optimization
 * exemption and call the presenter. The presenter chooses the sign-in or room screen through the
 * MainView callbacks implemented here.
 */
package com.cydedor.roomdisplay.presentation.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.Toast;

import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.presentation.base.BaseActivity;
import com.cydedor.roomdisplay.presentation.ui.code.CodeActivity;
import com.cydedor.roomdisplay.presentation.ui.room_main.RoomMainActivity;

public class MainActivity extends BaseActivity<MainPresenter> implements MainView {

    /**
     * Builds an intent that restarts the app at this screen. NEW_TASK together with CLEAR_TASK
     * wipes the existing task, so this activity becomes its only entry; CLEAR_TASK has no effect
     * without NEW_TASK.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return intent;
    }

    @Override
    protected void injectToComponent() {
        getComponent().inject(this);
    }

    /**
     * Tags the overlay settings request so onActivityResult can tell its result apart from any
     * other.
     */
    private static final int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 999;

    @Override
    public int getLayoutResource() {
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A false result means a settings screen was just launched, so presenting the view is left
        // to onActivityResult, which runs after the user comes back.
        if (checkPermissionForSystemAlertWindow()) {
            whitelistAppForBatteryOptimization();

            getPresenter().presentView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The permission outcome is not read from resultCode but re-checked with canDrawOverlays.
        // The flow continues either way; a refusal only adds a short toast.
        if (requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "Cydedor Room Display won't be able to automatically start after the device boots up", Toast.LENGTH_SHORT).show();
            }

            whitelistAppForBatteryOptimization();

            getPresenter().presentView();
        }
    }

    private void simulateOOMError() {
        // Max JVM memory
        System.out.println("Max JVM memory: " + Runtime.getRuntime().maxMemory());

        int dummyArraySize = 15;
        long memoryConsumed = 0;

        for (int loop = 0; loop < Integer.MAX_VALUE; loop++) {
            try {
                long[] memoryAllocated = new long[dummyArraySize];
                memoryAllocated[0] = 0;
                memoryConsumed = memoryConsumed + dummyArraySize * 64;
                System.out.println("Memory Consumed till now: " + memoryConsumed);
                dummyArraySize = dummyArraySize * dummyArraySize * 2;
                Thread.sleep(500);
            } catch (OutOfMemoryError outofMemory) {
                System.out.println("Catching out of memory error");
                throw outofMemory;
            } catch (InterruptedException e) {
                e.printStackTrace();
                try {
                    throw e;
                } catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
                break;
            }
        }

    }

    /**
     * Returns false only when the overlay permission is missing on Android 10 or later, after
     * starting the settings screen for this package. On Android 9, for example, it returns true at
     * once and no settings screen appears.
     */
    private boolean checkPermissionForSystemAlertWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!Settings.canDrawOverlays(this)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    return true;
                }

                Intent canDrawOverlaysSettingsIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(canDrawOverlaysSettingsIntent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE);

                return false;
            }
        }

        return true;
    }

    /**
     * Asks the system to exempt this package from battery optimization. It skips the request below
     * Android 6, where the API is absent, when no PowerManager is available, or when the exemption
     * is already held, so the system prompt appears only while the app is still optimized.
     */
    private void whitelistAppForBatteryOptimization() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        Intent intent = new Intent();
        String packageName = getPackageName();

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);

        if (powerManager == null) {
            return;
        }

        boolean isIgnoringOptimizations = powerManager.isIgnoringBatteryOptimizations(packageName);

        if (!isIgnoringOptimizations) {
            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + packageName));
            startActivity(intent);
        }
    }

    /**
     * Both navigation callbacks start the next screen with a fade instead of the default
     * transition and do not finish this activity themselves.
     */
    @Override
    public void showSignInScreen() {
        startActivity(CodeActivity.getNewIntent(this));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void showRoomScreen(Room room) {
        startActivity(RoomMainActivity.getNewIntent(this, room));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
