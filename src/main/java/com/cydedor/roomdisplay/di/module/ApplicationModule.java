package com.cydedor.roomdisplay.di.module;

import android.content.Context;

import com.cydedor.roomdisplay.BuildConfig;
import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandlerImpl;
import com.cydedor.roomdisplay.data.network.config.NetworkConfig;
import com.cydedor.roomdisplay.signalr.SignalRManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the application object and the app-wide helpers built on it.
 */
@Module
public class ApplicationModule {

    private final RoomDisplayApp mApplication;

    public ApplicationModule(RoomDisplayApp application) {
        mApplication = application;
    }

    @Provides
    RoomDisplayApp provideApplication() {
        return mApplication;
    }

    @Provides
    Context provideContext() {
        return mApplication;
    }

    @Provides
    @Singleton
    PreferenceHandler providePreferenceHandler(Context context) {
        return new PreferenceHandlerImpl(context);
    }

    @Provides
    @Singleton
    RemoteLogger provideRemoteLogger() {
        return new RemoteLogger();
    }

    @Provides
    @Singleton
    SignalRManager provideSignalRManager(Context context) {
        return new SignalRManager(context);
    }

    /**
     * The graph hands the preference handler in, but the addresses come only from
     * BuildConfig.SERVER_URL; nothing stored in the preferences changes them.
     */
    @Provides
    @Singleton
    NetworkConfig provideNetworkConfig(PreferenceHandler preferenceHandler) {
        return new NetworkConfig(BuildConfig.SERVER_URL);
    }
}
