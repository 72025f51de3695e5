/*
 * Dagger Factory for GetReservationsUseCase. The stored Provider supplies a RoomsRepository on
 * each get(), and newInstance passes it to the constructor. create wraps the provider in a new
 * factory.
 */
package com.cydedor.roomdisplay.domain.usecase.reservation;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReservationsUseCase_Factory implements Factory<GetReservationsUseCase> {
  private final Provider<RoomsRepository> roomRepositoryProvider;

  public GetReservationsUseCase_Factory(Provider<RoomsRepository> roomRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public GetReservationsUseCase get() {
    // Each get() returns a new use case object.
    return newInstance(roomRepositoryProvider.get());
  }

  public static GetReservationsUseCase_Factory create(
      Provider<RoomsRepository> roomRepositoryProvider) {
    return new GetReservationsUseCase_Factory(roomRepositoryProvider);
  }

  public static GetReservationsUseCase newInstance(RoomsRepository roomRepository) {
    return new GetReservationsUseCase(roomRepository);
  }
}
