/*
 * Provides a ReservationService built by NetworkModule from a Retrofit that retrofitProvider
 * resolves at the moment get is called. The static provideReservationService does the actual
 * module call and null check, so the instance path and direct static callers behave the same. No
 * result is kept between calls.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.data.network.services.ReservationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideReservationServiceFactory implements Factory<ReservationService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideReservationServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReservationService get() {
    return provideReservationService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideReservationServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideReservationServiceFactory(module, retrofitProvider);
  }

  public static ReservationService provideReservationService(NetworkModule instance, Retrofit retrofit) {
    // Throws NullPointerException with the quoted message whenever the module hands back null.
    return Preconditions.checkNotNull(instance.provideReservationService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
