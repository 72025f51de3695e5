/*
 * Turns each of the three colour commands into one setAllColor request, passing the hex string
 * held by the ColorsHex constant. Each request is subscribed on the io scheduler and never
 * awaited. Calls therefore return at once, and calls made back to back can reach the controller in
 * any order.
 */
package com.cydedor.roomdisplay.data.repository.impl;

import android.util.Log;

import com.cydedor.roomdisplay.data.network.models.enums.ColorsHex;
import com.cydedor.roomdisplay.data.network.services.LedControlService;
import com.cydedor.roomdisplay.data.repository.LedControlRepository;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LedControlRepositoryImpl implements LedControlRepository {

    private static final String TAG = "LedControl";

    private final LedControlService ledControlService;

    /**
     * Dagger supplies the LED service from NetworkModule, whose base URL is the controller address
     * rather than the REST API.
     */
    @Inject
    public LedControlRepositoryImpl(LedControlService ledControlService) {
        this.ledControlService = ledControlService;
    }

    @Override
    public void AllRedOn() {
        setAllColor(ColorsHex.RED);
    }

    @Override
    public void AllGreenOn() {
        setAllColor(ColorsHex.GREEN);
    }

    @Override
    public void AllYellowOn() {
        setAllColor(ColorsHex.YELLOW);
    }

    /**
     * Fire-and-forget: the request runs on the io scheduler and nobody waits for it, so an
     * unreachable controller only leaves a log line.
     */
    private void setAllColor(ColorsHex color) {
        ledControlService.setAllColor(color.getHex())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        () -> Log.d(TAG, "LEDs set to " + color),
                        throwable -> Log.e(TAG, "Setting LEDs to " + color + " failed", throwable));
    }
}
