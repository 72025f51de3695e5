/*
 * Dagger Factory for UnlockRoomWithCodeUseCase. get() obtains a ReservationRepository from the
 * held Provider and passes it to newInstance, which calls the use case constructor. create gives a
 * static path to the same factory.
 */
package com.cydedor.roomdisplay.domain.usecase.reservation;

import com.cydedor.roomdisplay.data.repository.ReservationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnlockRoomWithCodeUseCase_Factory implements Factory<UnlockRoomWithCodeUseCase> {
  private final Provider<ReservationRepository> reservationRepositoryProvider;

  public UnlockRoomWithCodeUseCase_Factory(
      Provider<ReservationRepository> reservationRepositoryProvider) {
    this.reservationRepositoryProvider = reservationRepositoryProvider;
  }

  @Override
  public UnlockRoomWithCodeUseCase get() {
    // A new use case is made on each call, so the reservation ids and code stored by with() belong
    // to that one instance.
    return newInstance(reservationRepositoryProvider.get());
  }

  public static UnlockRoomWithCodeUseCase_Factory create(
      Provider<ReservationRepository> reservationRepositoryProvider) {
    return new UnlockRoomWithCodeUseCase_Factory(reservationRepositoryProvider);
  }

  public static UnlockRoomWithCodeUseCase newInstance(ReservationRepository reservationRepository) {
    return new UnlockRoomWithCodeUseCase(reservationRepository);
  }
}
