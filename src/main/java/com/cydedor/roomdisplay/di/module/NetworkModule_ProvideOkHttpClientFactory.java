/*
 * Yields an OkHttpClient by resolving a NetworkConfig from networkConfigProvider and passing it to
 * NetworkModule.provideOkHttpClient through the static helper. That helper fails on a null client.
 * Nothing is cached here, so each get builds a client from the module again.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.data.network.config.NetworkConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<NetworkConfig> networkConfigProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module, Provider<NetworkConfig> networkConfigProvider) {
    this.module = module;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    // The NetworkConfig is fetched on every get, so the client is built from whatever config
    // instance the provider returns at that moment.
    return provideOkHttpClient(module, networkConfigProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module, Provider<NetworkConfig> networkConfigProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, networkConfigProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, NetworkConfig networkConfig) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(networkConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
