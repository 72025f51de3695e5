/*
 * Implements Dagger's Factory for RegisterDeviceUseCase. The stored DevicesRepository provider is
 * queried on every get(), and its result feeds newInstance. create and the constructor do nothing
 * beyond keeping that provider.
 */
package com.cydedor.roomdisplay.domain.usecase.devices;

import com.cydedor.roomdisplay.data.repository.DevicesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterDeviceUseCase_Factory implements Factory<RegisterDeviceUseCase> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public RegisterDeviceUseCase_Factory(Provider<DevicesRepository> devicesRepositoryProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public RegisterDeviceUseCase get() {
    // A fresh use case is built on each call, so no state set through it carries over to the next
    // get().
    return newInstance(devicesRepositoryProvider.get());
  }

  public static RegisterDeviceUseCase_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new RegisterDeviceUseCase_Factory(devicesRepositoryProvider);
  }

  public static RegisterDeviceUseCase newInstance(DevicesRepository devicesRepository) {
    return new RegisterDeviceUseCase(devicesRepository);
  }
}
