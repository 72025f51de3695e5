/*
 * A Dagger factory that builds RoomsRepositoryImpl from a RoomsService provider and a
 * PreferenceHandler provider. get() resolves both providers and passes the results to the static
 * newInstance, which calls the @Inject constructor. create() is the static entry point that wires
 * the factory with its two providers.
 */
package com.cydedor.roomdisplay.data.repository.impl;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.data.network.services.RoomsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomsRepositoryImpl_Factory implements Factory<RoomsRepositoryImpl> {
  private final Provider<RoomsService> roomsServiceProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  public RoomsRepositoryImpl_Factory(
      Provider<RoomsService> roomsServiceProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    this.roomsServiceProvider = roomsServiceProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public RoomsRepositoryImpl get() {
    // Each call pulls both dependencies again and constructs a new repository, so whether callers
    // share one instance depends on the providers and on whoever wraps this factory.
    return newInstance(roomsServiceProvider.get(), preferenceHandlerProvider.get());
  }

  public static RoomsRepositoryImpl_Factory create(
      Provider<RoomsService> roomsServiceProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider) {
    return new RoomsRepositoryImpl_Factory(roomsServiceProvider, preferenceHandlerProvider);
  }

  public static RoomsRepositoryImpl newInstance(RoomsService roomsService,
      PreferenceHandler preferenceHandler) {
    return new RoomsRepositoryImpl(roomsService, preferenceHandler);
  }
}
