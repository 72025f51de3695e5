/*
 * Builds a DevicesRepository by resolving a DevicesService from devicesServiceProvider and passing
 * it to RepositoryModule.provideDeviceRepository through the static helper. The module method
 * therefore receives whatever service instance the graph supplies. No repository is retained here,
 * and a null from the module is rejected.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.data.network.services.DevicesService;
import com.cydedor.roomdisplay.data.repository.DevicesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDeviceRepositoryFactory implements Factory<DevicesRepository> {
  private final RepositoryModule module;

  private final Provider<DevicesService> devicesServiceProvider;

  public RepositoryModule_ProvideDeviceRepositoryFactory(RepositoryModule module, Provider<DevicesService> devicesServiceProvider) {
    this.module = module;
    this.devicesServiceProvider = devicesServiceProvider;
  }

  @Override
  public DevicesRepository get() {
    // Each get call queries the provider again and repeats the module call, so this factory alone
    // does not keep one shared repository.
    return provideDeviceRepository(module, devicesServiceProvider.get());
  }

  public static RepositoryModule_ProvideDeviceRepositoryFactory create(RepositoryModule module, Provider<DevicesService> devicesServiceProvider) {
    return new RepositoryModule_ProvideDeviceRepositoryFactory(module, devicesServiceProvider);
  }

  public static DevicesRepository provideDeviceRepository(RepositoryModule instance, DevicesService devicesService) {
    // Throws NullPointerException with this message if provideDeviceRepository returns null.
    return Preconditions.checkNotNull(instance.provideDeviceRepository(devicesService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
