package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() creates a new reservation use case, so injected instances never share
 * request fields.
 */
public final class ReserveRoomUseCase_Factory implements Factory<ReserveRoomUseCase> {
  private final Provider<RoomsRepository> repositoryProvider;

  public ReserveRoomUseCase_Factory(Provider<RoomsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReserveRoomUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ReserveRoomUseCase_Factory create(Provider<RoomsRepository> repositoryProvider) {
    return new ReserveRoomUseCase_Factory(repositoryProvider);
  }

  /**
   * Single construction path, used by get() as well.
   */
  public static ReserveRoomUseCase newInstance(RoomsRepository repository) {
    return new ReserveRoomUseCase(repository);
  }
}
