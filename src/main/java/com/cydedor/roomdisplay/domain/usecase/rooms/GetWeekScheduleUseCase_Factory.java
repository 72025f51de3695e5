/*
 * Produces GetWeekScheduleUseCase objects for injection, reading a RoomsRepository from its
 * provider inside each get() and constructing a new use case with it via newInstance.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWeekScheduleUseCase_Factory implements Factory<GetWeekScheduleUseCase> {
  private final Provider<RoomsRepository> roomRepositoryProvider;

  public GetWeekScheduleUseCase_Factory(Provider<RoomsRepository> roomRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public GetWeekScheduleUseCase get() {
    return newInstance(roomRepositoryProvider.get());
  }

  /**
   * create only wraps the provider; nothing is resolved until get() is called.
   */
  public static GetWeekScheduleUseCase_Factory create(
      Provider<RoomsRepository> roomRepositoryProvider) {
    return new GetWeekScheduleUseCase_Factory(roomRepositoryProvider);
  }

  public static GetWeekScheduleUseCase newInstance(RoomsRepository roomRepository) {
    return new GetWeekScheduleUseCase(roomRepository);
  }
}
