/*
 * Produces a Retrofit through NetworkModule.provideRetrofitDevices, which takes only an
 * OkHttpClient, unlike the other Retrofit factories that also take a NetworkConfig. get resolves
 * the client from okHttpClientProvider and forwards it to the static helper, which calls the
 * module and refuses null.
 */
package com.cydedor.roomdisplay.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitDevicesFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitDevicesFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitDevices(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitDevicesFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitDevicesFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideRetrofitDevices(NetworkModule instance, OkHttpClient okHttpClient) {
    // A null Retrofit from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRetrofitDevices(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
