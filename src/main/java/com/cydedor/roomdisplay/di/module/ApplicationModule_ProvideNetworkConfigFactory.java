/*
 * Factory for NetworkConfig. get() first pulls a PreferenceHandler from its provider, then passes
 * it to ApplicationModule.provideNetworkConfig and rejects a null result with a
 * NullPointerException. This class caches nothing, so keeping a single instance is left to the
 * component's @Singleton scope.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.data.network.config.NetworkConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNetworkConfigFactory implements Factory<NetworkConfig> {
  private final ApplicationModule module;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  public ApplicationModule_ProvideNetworkConfigFactory(ApplicationModule module, Provider<PreferenceHandler> preferenceHandlerProvider) {
    this.module = module;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public NetworkConfig get() {
    // Resolving the provider here means every request for a NetworkConfig also builds or fetches
    // the PreferenceHandler, even though the module's method does not read it.
    return provideNetworkConfig(module, preferenceHandlerProvider.get());
  }

  public static ApplicationModule_ProvideNetworkConfigFactory create(ApplicationModule module, Provider<PreferenceHandler> preferenceHandlerProvider) {
    return new ApplicationModule_ProvideNetworkConfigFactory(module, preferenceHandlerProvider);
  }

  public static NetworkConfig provideNetworkConfig(ApplicationModule instance, PreferenceHandler preferenceHandler) {
    return Preconditions.checkNotNull(instance.provideNetworkConfig(preferenceHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
