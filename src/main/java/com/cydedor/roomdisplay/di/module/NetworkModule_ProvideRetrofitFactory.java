/*
 * Creates a Retrofit by combining an OkHttpClient and a NetworkConfig in
 * NetworkModule.provideRetrofit. The constructor and create keep the module and both providers.
 * get resolves both on each call and passes them to the static provideRetrofit, which performs the
 * module call and rejects a null result, so nothing is reused between calls here.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.data.network.config.NetworkConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<NetworkConfig> networkConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public Retrofit get() {
    // The OkHttpClient is obtained before the NetworkConfig because arguments are evaluated left
    // to right; a failure in the client provider stops the config from being resolved.
    return provideRetrofit(module, okHttpClientProvider.get(), networkConfigProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<NetworkConfig> networkConfigProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, networkConfigProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient, NetworkConfig networkConfig) {
    // A null from the module is reported as a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient, networkConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
