/*
 * Describes to Dagger how to build the five repository types the data layer exposes. Each
 * @Provides method receives its service as a parameter, resolved by Dagger from other bindings of
 * that service type, and wraps it in the matching Impl class. Only the auth and rooms methods also
 * take a PreferenceHandler. Every method is marked @Singleton, so within a component each
 * repository is meant to be created once and shared by all its consumers.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.data.network.services.AuthService;
import com.cydedor.roomdisplay.data.network.services.DevicesService;
import com.cydedor.roomdisplay.data.network.services.LedControlService;
import com.cydedor.roomdisplay.data.network.services.ReservationService;
import com.cydedor.roomdisplay.data.network.services.RoomsService;
import com.cydedor.roomdisplay.data.repository.AuthRepository;
import com.cydedor.roomdisplay.data.repository.DevicesRepository;
import com.cydedor.roomdisplay.data.repository.LedControlRepository;
import com.cydedor.roomdisplay.data.repository.ReservationRepository;
import com.cydedor.roomdisplay.data.repository.RoomsRepository;
import com.cydedor.roomdisplay.data.repository.impl.AuthRepositoryImpl;
import com.cydedor.roomdisplay.data.repository.impl.DevicesRepositoryImpl;
import com.cydedor.roomdisplay.data.repository.impl.LedControlRepositoryImpl;
import com.cydedor.roomdisplay.data.repository.impl.ReservationRepositoryImpl;
import com.cydedor.roomdisplay.data.repository.impl.RoomsRepositoryImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Binds each repository interface to its implementation over the matching service.
 */
@Module
public class RepositoryModule {

    /**
     * Takes the AuthService together with a PreferenceHandler and returns them wrapped in
     * AuthRepositoryImpl; returning null here would fail the non-null check in the matching
     * factory.
     */
    @Provides
    @Singleton
    AuthRepository provideAuthRepository(AuthService authService,
                                         PreferenceHandler preferenceHandler) {
        return new AuthRepositoryImpl(authService, preferenceHandler);
    }

    /**
     * Like the auth binding, this one needs both the service and the PreferenceHandler, so both
     * must be bound in the graph or the component cannot be built.
     */
    @Provides
    @Singleton
    RoomsRepository provideRoomsRepository(RoomsService roomsService,
                                           PreferenceHandler preferenceHandler) {
        return new RoomsRepositoryImpl(roomsService, preferenceHandler);
    }

    /**
     * Depends on the reservation service alone and exposes it through ReservationRepositoryImpl.
     */
    @Provides
    @Singleton
    ReservationRepository provideReservationRepository(ReservationService reservationService) {
        return new ReservationRepositoryImpl(reservationService);
    }

    /**
     * Builds the devices repository from DevicesService only; the singular method name does not
     * affect the DevicesRepository type it binds.
     */
    @Provides
    @Singleton
    DevicesRepository provideDeviceRepository(DevicesService devicesService) {
        return new DevicesRepositoryImpl(devicesService);
    }

    /**
     * Wraps the LED control service in LedControlRepositoryImpl; it takes no PreferenceHandler.
     */
    @Provides
    @Singleton
    LedControlRepository provideLedControlRepository(LedControlService ledControlService) {
        return new LedControlRepositoryImpl(ledControlService);
    }
}
