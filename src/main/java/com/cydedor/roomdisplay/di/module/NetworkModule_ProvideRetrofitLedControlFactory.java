/*
 * Returns a Retrofit from NetworkModule.provideRetrofitLedControl, fed by an OkHttpClient and a
 * NetworkConfig, each resolved from its own provider. Its inputs and output match the plain
 * Retrofit factory's, but it calls a different module method. get gathers both values and
 * delegates to the static helper, which does the module call and fails on null.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.data.network.config.NetworkConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitLedControlFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  public NetworkModule_ProvideRetrofitLedControlFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<NetworkConfig> networkConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried afresh on every call, client first and then config, so a change
    // in either binding is picked up the next time get runs.
    return provideRetrofitLedControl(module, okHttpClientProvider.get(), networkConfigProvider.get());
  }

  public static NetworkModule_ProvideRetrofitLedControlFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<NetworkConfig> networkConfigProvider) {
    return new NetworkModule_ProvideRetrofitLedControlFactory(module, okHttpClientProvider, networkConfigProvider);
  }

  public static Retrofit provideRetrofitLedControl(NetworkModule instance, OkHttpClient okHttpClient, NetworkConfig networkConfig) {
    // A null Retrofit from the module throws NullPointerException with this message rather than
    // being returned.
    return Preconditions.checkNotNull(instance.provideRetrofitLedControl(okHttpClient, networkConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
