package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() returns a new search use case, so filters set on one instance do not
 * leak into another.
 */
public final class SearchRoomsUseCase_Factory implements Factory<SearchRoomsUseCase> {
  private final Provider<RoomsRepository> roomRepositoryProvider;

  public SearchRoomsUseCase_Factory(Provider<RoomsRepository> roomRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public SearchRoomsUseCase get() {
    return newInstance(roomRepositoryProvider.get());
  }

  public static SearchRoomsUseCase_Factory create(
      Provider<RoomsRepository> roomRepositoryProvider) {
    return new SearchRoomsUseCase_Factory(roomRepositoryProvider);
  }

  public static SearchRoomsUseCase newInstance(RoomsRepository roomRepository) {
    return new SearchRoomsUseCase(roomRepository);
  }
}
