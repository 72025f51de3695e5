/*
 * Dagger Factory for DevicesRepositoryImpl that takes one DevicesService provider. get asks the
 * provider for a service and builds the repository through newInstance.
 */
package com.cydedor.roomdisplay.data.repository.impl;

import com.cydedor.roomdisplay.data.network.services.DevicesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicesRepositoryImpl_Factory implements Factory<DevicesRepositoryImpl> {
  private final Provider<DevicesService> devicesServiceProvider;

  public DevicesRepositoryImpl_Factory(Provider<DevicesService> devicesServiceProvider) {
    this.devicesServiceProvider = devicesServiceProvider;
  }

  /**
   * Builds a new repository on every call, asking the provider again each time.
   */
  @Override
  public DevicesRepositoryImpl get() {
    return newInstance(devicesServiceProvider.get());
  }

  public static DevicesRepositoryImpl_Factory create(Provider<DevicesService> devicesServiceProvider) {
    return new DevicesRepositoryImpl_Factory(devicesServiceProvider);
  }

  public static DevicesRepositoryImpl newInstance(DevicesService devicesService) {
    return new DevicesRepositoryImpl(devicesService);
  }
}
