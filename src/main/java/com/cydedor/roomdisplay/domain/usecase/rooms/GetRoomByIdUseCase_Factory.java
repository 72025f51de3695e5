/*
 * Dagger factory for GetRoomByIdUseCase: create stores the repository provider, and each get()
 * resolves it and constructs a new use case through newInstance.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRoomByIdUseCase_Factory implements Factory<GetRoomByIdUseCase> {
  private final Provider<RoomsRepository> roomRepositoryProvider;

  public GetRoomByIdUseCase_Factory(Provider<RoomsRepository> roomRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public GetRoomByIdUseCase get() {
    // Each call constructs a separate use case object; only the repository may be shared,
    // depending on the provider.
    return newInstance(roomRepositoryProvider.get());
  }

  public static GetRoomByIdUseCase_Factory create(
      Provider<RoomsRepository> roomRepositoryProvider) {
    return new GetRoomByIdUseCase_Factory(roomRepositoryProvider);
  }

  public static GetRoomByIdUseCase newInstance(RoomsRepository roomRepository) {
    return new GetRoomByIdUseCase(roomRepository);
  }
}
