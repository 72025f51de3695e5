/*
 * Combines a RoomsService and a PreferenceHandler, each from its own provider, into a
 * RoomsRepository via RepositoryModule.provideRoomsRepository. The constructor and create store
 * the module and both providers. get resolves both at call time and forwards them to the static
 * helper, which invokes the module and rejects null. This class holds no repository between calls.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.data.network.services.RoomsService;
import com.cydedor.roomdisplay.data.repository.RoomsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRoomsRepositoryFactory implements Factory<RoomsRepository> {
  private final RepositoryModule module;

  private final Provider<RoomsService> roomsServiceProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  public RepositoryModule_ProvideRoomsRepositoryFactory(RepositoryModule module, Provider<RoomsService> roomsServiceProvider, Provider<PreferenceHandler> preferenceHandlerProvider) {
    this.module = module;
    this.roomsServiceProvider = roomsServiceProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public RoomsRepository get() {
    // Arguments are evaluated left to right, so the rooms service is obtained before the
    // preference handler; a failure in the first provider leaves the second and the module call
    // unreached.
    return provideRoomsRepository(module, roomsServiceProvider.get(), preferenceHandlerProvider.get());
  }

  public static RepositoryModule_ProvideRoomsRepositoryFactory create(RepositoryModule module, Provider<RoomsService> roomsServiceProvider, Provider<PreferenceHandler> preferenceHandlerProvider) {
    return new RepositoryModule_ProvideRoomsRepositoryFactory(module, roomsServiceProvider, preferenceHandlerProvider);
  }

  public static RoomsRepository provideRoomsRepository(RepositoryModule instance, RoomsService roomsService, PreferenceHandler preferenceHandler) {
    // A null from provideRoomsRepository is turned into a NullPointerException with the quoted
    // message.
    return Preconditions.checkNotNull(instance.provideRoomsRepository(roomsService, preferenceHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
