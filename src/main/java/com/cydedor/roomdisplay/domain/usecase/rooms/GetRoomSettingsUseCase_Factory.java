/*
 * Supplies GetRoomSettingsUseCase instances. The constructor keeps a RoomsRepository provider, and
 * get() resolves it and passes the repository to newInstance, which calls the use case
 * constructor.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRoomSettingsUseCase_Factory implements Factory<GetRoomSettingsUseCase> {
  private final Provider<RoomsRepository> roomRepositoryProvider;

  public GetRoomSettingsUseCase_Factory(Provider<RoomsRepository> roomRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public GetRoomSettingsUseCase get() {
    return newInstance(roomRepositoryProvider.get());
  }

  public static GetRoomSettingsUseCase_Factory create(
      Provider<RoomsRepository> roomRepositoryProvider) {
    return new GetRoomSettingsUseCase_Factory(roomRepositoryProvider);
  }

  /**
   * Static so the same construction can be used without a factory instance, given a repository
   * directly.
   */
  public static GetRoomSettingsUseCase newInstance(RoomsRepository roomRepository) {
    return new GetRoomSettingsUseCase(roomRepository);
  }
}
