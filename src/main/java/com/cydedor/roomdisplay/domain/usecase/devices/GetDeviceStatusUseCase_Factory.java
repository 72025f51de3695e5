/*
 * Builds GetDeviceStatusUseCase objects through Dagger's Factory interface. get() takes a
 * DevicesRepository from the stored Provider and passes it to newInstance, which calls the
 * constructor. create only wraps a provider in a new factory.
 */
package com.cydedor.roomdisplay.domain.usecase.devices;

import com.cydedor.roomdisplay.data.repository.DevicesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDeviceStatusUseCase_Factory implements Factory<GetDeviceStatusUseCase> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public GetDeviceStatusUseCase_Factory(Provider<DevicesRepository> devicesRepositoryProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public GetDeviceStatusUseCase get() {
    // Each call returns a new use case, and whether the repository is shared depends on the
    // provider's scope.
    return newInstance(devicesRepositoryProvider.get());
  }

  public static GetDeviceStatusUseCase_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new GetDeviceStatusUseCase_Factory(devicesRepositoryProvider);
  }

  public static GetDeviceStatusUseCase newInstance(DevicesRepository devicesRepository) {
    return new GetDeviceStatusUseCase(devicesRepository);
  }
}
