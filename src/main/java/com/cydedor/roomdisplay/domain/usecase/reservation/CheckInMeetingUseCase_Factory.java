/*
 * Produces CheckInMeetingUseCase instances for Dagger. get() fetches a ReservationRepository from
 * the injected Provider and passes it to newInstance, which calls the use case constructor. create
 * builds the factory from a provider in the same way as the constructor.
 */
package com.cydedor.roomdisplay.domain.usecase.reservation;

import com.cydedor.roomdisplay.data.repository.ReservationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInMeetingUseCase_Factory implements Factory<CheckInMeetingUseCase> {
  private final Provider<ReservationRepository> reservationRepositoryProvider;

  public CheckInMeetingUseCase_Factory(
      Provider<ReservationRepository> reservationRepositoryProvider) {
    this.reservationRepositoryProvider = reservationRepositoryProvider;
  }

  @Override
  public CheckInMeetingUseCase get() {
    // Every call yields a separate use case object.
    return newInstance(reservationRepositoryProvider.get());
  }

  public static CheckInMeetingUseCase_Factory create(
      Provider<ReservationRepository> reservationRepositoryProvider) {
    return new CheckInMeetingUseCase_Factory(reservationRepositoryProvider);
  }

  public static CheckInMeetingUseCase newInstance(ReservationRepository reservationRepository) {
    return new CheckInMeetingUseCase(reservationRepository);
  }
}
