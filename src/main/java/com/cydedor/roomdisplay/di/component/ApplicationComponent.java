/*
 * Singleton root of the dependency graph, assembled from the application, network and repository
 * modules. Objects provided with @Singleton live as long as this component. Only types returned by
 * the accessors here are visible to ConfigPersistentComponent, which depends on it. Everything
 * else, such as the Retrofit services or SignalRManager, stays inside this graph.
 */
package com.cydedor.roomdisplay.di.component;

import android.content.Context;

import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.data.repository.AuthRepository;
import com.cydedor.roomdisplay.data.repository.DevicesRepository;
import com.cydedor.roomdisplay.data.repository.LedControlRepository;
import com.cydedor.roomdisplay.data.repository.ReservationRepository;
import com.cydedor.roomdisplay.data.repository.RoomsRepository;
import com.cydedor.roomdisplay.di.module.ApplicationModule;
import com.cydedor.roomdisplay.di.module.NetworkModule;
import com.cydedor.roomdisplay.di.module.RepositoryModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The application-wide graph. Its accessors are what ConfigPersistentComponent reads to build
 * presenters and use cases.
 */
@Singleton
@Component(modules = {ApplicationModule.class, NetworkModule.class, RepositoryModule.class})
public interface ApplicationComponent {

    // Fills the application's @Inject fields, and must run before any of them is read.
    void inject(RoomDisplayApp roomDisplayApp);

    Context context();

    RoomDisplayApp application();

    PreferenceHandler preferenceHandler();

    RemoteLogger remoteLogger();

    AuthRepository authRepository();

    RoomsRepository rooomsRepository();

    ReservationRepository reservationRepository();

    DevicesRepository devicesRepository();

    LedControlRepository ledControlRepository();
}
