/*
 * Supplies a RoomsService built by NetworkModule.provideRoomService from a Retrofit resolved via
 * retrofitProvider. get does the resolution and delegates to the static provideRoomService, which
 * calls the module and rejects null. The factory keeps no result, so every get call repeats the
 * module call.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.data.network.services.RoomsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRoomServiceFactory implements Factory<RoomsService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRoomServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoomsService get() {
    return provideRoomService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideRoomServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRoomServiceFactory(module, retrofitProvider);
  }

  public static RoomsService provideRoomService(NetworkModule instance, Retrofit retrofit) {
    // A null from the module triggers NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRoomService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
