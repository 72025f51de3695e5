/*
 * Builds GetConnectedRoomsOccupationUseCase objects for Dagger injection. get() asks the stored
 * provider for a RoomsRepository on every call and hands it to newInstance, so each call returns a
 * fresh use case.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConnectedRoomsOccupationUseCase_Factory implements Factory<GetConnectedRoomsOccupationUseCase> {
  private final Provider<RoomsRepository> roomRepositoryProvider;

  public GetConnectedRoomsOccupationUseCase_Factory(
      Provider<RoomsRepository> roomRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public GetConnectedRoomsOccupationUseCase get() {
    // The repository is fetched at call time, not in the constructor, so whether it is shared
    // depends on the Provider given to create.
    return newInstance(roomRepositoryProvider.get());
  }

  public static GetConnectedRoomsOccupationUseCase_Factory create(
      Provider<RoomsRepository> roomRepositoryProvider) {
    return new GetConnectedRoomsOccupationUseCase_Factory(roomRepositoryProvider);
  }

  public static GetConnectedRoomsOccupationUseCase newInstance(RoomsRepository roomRepository) {
    return new GetConnectedRoomsOccupationUseCase(roomRepository);
  }
}
