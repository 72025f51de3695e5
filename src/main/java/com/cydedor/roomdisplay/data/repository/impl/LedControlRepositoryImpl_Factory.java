/*
 * Dagger Factory for LedControlRepositoryImpl that takes one LedControlService provider. get asks
 * the provider for a service and hands it to newInstance, which calls the repository's
 * constructor.
 */
package com.cydedor.roomdisplay.data.repository.impl;

import com.cydedor.roomdisplay.data.network.services.LedControlService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LedControlRepositoryImpl_Factory implements Factory<LedControlRepositoryImpl> {
  private final Provider<LedControlService> ledControlServiceProvider;

  public LedControlRepositoryImpl_Factory(
      Provider<LedControlService> ledControlServiceProvider) {
    this.ledControlServiceProvider = ledControlServiceProvider;
  }

  /**
   * Builds a new LedControlRepositoryImpl on every call, asking the provider again each time.
   */
  @Override
  public LedControlRepositoryImpl get() {
    return newInstance(ledControlServiceProvider.get());
  }

  public static LedControlRepositoryImpl_Factory create(
      Provider<LedControlService> ledControlServiceProvider) {
    return new LedControlRepositoryImpl_Factory(ledControlServiceProvider);
  }

  public static LedControlRepositoryImpl newInstance(LedControlService ledControlService) {
    return new LedControlRepositoryImpl(ledControlService);
  }
}
