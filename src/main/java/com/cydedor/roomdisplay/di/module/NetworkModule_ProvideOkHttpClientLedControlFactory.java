/*
 * Supplies an OkHttpClient through NetworkModule.provideOkHttpClientLedControl. It has the same
 * input and output types as the plain client factory but calls a different module method. get
 * resolves a NetworkConfig from its provider and forwards it with the stored module to the static
 * helper, which rejects a null client.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.data.network.config.NetworkConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientLedControlFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<NetworkConfig> networkConfigProvider;

  public NetworkModule_ProvideOkHttpClientLedControlFactory(NetworkModule module, Provider<NetworkConfig> networkConfigProvider) {
    this.module = module;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClientLedControl(module, networkConfigProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientLedControlFactory create(NetworkModule module, Provider<NetworkConfig> networkConfigProvider) {
    return new NetworkModule_ProvideOkHttpClientLedControlFactory(module, networkConfigProvider);
  }

  public static OkHttpClient provideOkHttpClientLedControl(NetworkModule instance, NetworkConfig networkConfig) {
    // Null from the module raises NullPointerException with this message, so a misbuilt client
    // surfaces at lookup time.
    return Preconditions.checkNotNull(instance.provideOkHttpClientLedControl(networkConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
