/*
 * Hands out a LedControlService that NetworkModule builds from whatever Retrofit retrofitProvider
 * yields. create and the constructor just keep those two collaborators, and get resolves the
 * Retrofit and delegates to the static provideLedControlService. Code that already holds a
 * Retrofit can call that static method directly and skip the provider.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.data.network.services.LedControlService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideLedControlServiceFactory implements Factory<LedControlService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLedControlServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LedControlService get() {
    return provideLedControlService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideLedControlServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLedControlServiceFactory(module, retrofitProvider);
  }

  public static LedControlService provideLedControlService(NetworkModule instance, Retrofit retrofit) {
    // The module result is checked for null, and a null throws NullPointerException with the
    // quoted message.
    return Preconditions.checkNotNull(instance.provideLedControlService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
