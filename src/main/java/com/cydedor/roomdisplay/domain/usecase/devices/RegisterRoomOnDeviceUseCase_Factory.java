/*
 * Supplies RegisterRoomOnDeviceUseCase through Dagger's Factory interface. Each get() draws a
 * DevicesRepository from the held Provider and hands it to newInstance, which only runs the
 * constructor. The static create method offers another way to build the factory.
 */
package com.cydedor.roomdisplay.domain.usecase.devices;

import com.cydedor.roomdisplay.data.repository.DevicesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterRoomOnDeviceUseCase_Factory implements Factory<RegisterRoomOnDeviceUseCase> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public RegisterRoomOnDeviceUseCase_Factory(
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public RegisterRoomOnDeviceUseCase get() {
    // The repository is fetched at call time, not when the factory is made.
    return newInstance(devicesRepositoryProvider.get());
  }

  public static RegisterRoomOnDeviceUseCase_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new RegisterRoomOnDeviceUseCase_Factory(devicesRepositoryProvider);
  }

  public static RegisterRoomOnDeviceUseCase newInstance(DevicesRepository devicesRepository) {
    return new RegisterRoomOnDeviceUseCase(devicesRepository);
  }
}
