/*
 * Produces a DevicesService for the dependency graph. The constructor and create only store the
 * module and the Retrofit provider. get resolves the Retrofit at call time and hands both to the
 * static provideDevicesService, which invokes the module method and refuses a null result.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.data.network.services.DevicesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideDevicesServiceFactory implements Factory<DevicesService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDevicesServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DevicesService get() {
    return provideDevicesService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideDevicesServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDevicesServiceFactory(module, retrofitProvider);
  }

  public static DevicesService provideDevicesService(NetworkModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException carrying this message instead of a
    // null service.
    return Preconditions.checkNotNull(instance.provideDevicesService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
