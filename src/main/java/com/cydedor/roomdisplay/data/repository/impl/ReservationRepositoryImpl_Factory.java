/*
 * Dagger Factory for ReservationRepositoryImpl that takes one ReservationService provider. get
 * asks the provider for a service and builds the repository through newInstance. create and the
 * constructor only store the provider.
 */
package com.cydedor.roomdisplay.data.repository.impl;

import com.cydedor.roomdisplay.data.network.services.ReservationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationRepositoryImpl_Factory implements Factory<ReservationRepositoryImpl> {
  private final Provider<ReservationService> reservationServiceProvider;

  public ReservationRepositoryImpl_Factory(
      Provider<ReservationService> reservationServiceProvider) {
    this.reservationServiceProvider = reservationServiceProvider;
  }

  /**
   * Builds a new ReservationRepositoryImpl on every call, asking the provider again each time.
   */
  @Override
  public ReservationRepositoryImpl get() {
    return newInstance(reservationServiceProvider.get());
  }

  public static ReservationRepositoryImpl_Factory create(
      Provider<ReservationService> reservationServiceProvider) {
    return new ReservationRepositoryImpl_Factory(reservationServiceProvider);
  }

  public static ReservationRepositoryImpl newInstance(ReservationService reservationService) {
    return new ReservationRepositoryImpl(reservationService);
  }
}
