package com.cydedor.roomdisplay;

import android.app.Application;
import android.content.Context;

import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.di.component.ApplicationComponent;
import com.cydedor.roomdisplay.di.component.DaggerApplicationComponent;
import com.cydedor.roomdisplay.di.module.ApplicationModule;
import com.cydedor.roomdisplay.signalr.SignalRManager;

import javax.inject.Inject;

/**
 * Builds the application component once, in onCreate, and keeps it for the whole process. The
 * screens reach it through get(context).getComponent().
 */
public class RoomDisplayApp extends Application {

    private static RoomDisplayApp instance;

    private ApplicationComponent mApplicationComponent;

    @Inject
    PreferenceHandler sharedPreferences;

    @Inject
    RemoteLogger remoteLogger;

    @Inject
    SignalRManager signalRManager;

    /**
     * The given context must belong to this app, since its application context is cast.
     */
    public static RoomDisplayApp get(Context context) {
        return (RoomDisplayApp) context.getApplicationContext();
    }

    /**
     * Null until onCreate has run.
     */
    public static RoomDisplayApp getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        mApplicationComponent.inject(this);
    }

    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }

    /**
     * The one hub connection of the app, shared by the screens that start and check it.
     */
    public SignalRManager getSignalRManager() {
        return signalRManager;
    }
}
