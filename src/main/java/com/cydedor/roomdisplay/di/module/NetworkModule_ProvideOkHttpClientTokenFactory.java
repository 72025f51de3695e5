/*
 * Builds an OkHttpClient from two inputs, a NetworkConfig and a PreferenceHandler, by passing both
 * to NetworkModule.provideOkHttpClientToken. The constructor and create store the module and both
 * providers. get resolves the two dependencies on every call and hands them to the static helper,
 * which invokes the module and fails on a null result.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.data.network.config.NetworkConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientTokenFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  public NetworkModule_ProvideOkHttpClientTokenFactory(NetworkModule module, Provider<NetworkConfig> networkConfigProvider, Provider<PreferenceHandler> preferenceHandlerProvider) {
    this.module = module;
    this.networkConfigProvider = networkConfigProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the arguments left to right, so the NetworkConfig provider is queried before
    // the PreferenceHandler provider; if either throws, the module method is not reached.
    return provideOkHttpClientToken(module, networkConfigProvider.get(), preferenceHandlerProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientTokenFactory create(NetworkModule module, Provider<NetworkConfig> networkConfigProvider, Provider<PreferenceHandler> preferenceHandlerProvider) {
    return new NetworkModule_ProvideOkHttpClientTokenFactory(module, networkConfigProvider, preferenceHandlerProvider);
  }

  public static OkHttpClient provideOkHttpClientToken(NetworkModule instance, NetworkConfig networkConfig, PreferenceHandler preferenceHandler) {
    // A null client from the module is turned into a NullPointerException carrying the quoted
    // message.
    return Preconditions.checkNotNull(instance.provideOkHttpClientToken(networkConfig, preferenceHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
