/*
 * Lets Dagger create EndMeetingUseCase: get() asks the stored Provider for a ReservationRepository
 * and passes it to newInstance, which calls the constructor. create is the static way to build
 * this factory.
 */
package com.cydedor.roomdisplay.domain.usecase.reservation;

import com.cydedor.roomdisplay.data.repository.ReservationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndMeetingUseCase_Factory implements Factory<EndMeetingUseCase> {
  private final Provider<ReservationRepository> reservationRepositoryProvider;

  public EndMeetingUseCase_Factory(Provider<ReservationRepository> reservationRepositoryProvider) {
    this.reservationRepositoryProvider = reservationRepositoryProvider;
  }

  @Override
  public EndMeetingUseCase get() {
    // Each call constructs a new use case, so values set by with() on one instance do not reach
    // the next.
    return newInstance(reservationRepositoryProvider.get());
  }

  public static EndMeetingUseCase_Factory create(
      Provider<ReservationRepository> reservationRepositoryProvider) {
    return new EndMeetingUseCase_Factory(reservationRepositoryProvider);
  }

  public static EndMeetingUseCase newInstance(ReservationRepository reservationRepository) {
    return new EndMeetingUseCase(reservationRepository);
  }
}
