/*
 * Creates GetDisplayCredentialsUseCase objects. The factory keeps only a RoomsRepository provider,
 * and each get() call resolves that provider and wraps the result in a new use case via
 * newInstance.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDisplayCredentialsUseCase_Factory implements Factory<GetDisplayCredentialsUseCase> {
  private final Provider<RoomsRepository> roomsRepositoryProvider;

  public GetDisplayCredentialsUseCase_Factory(Provider<RoomsRepository> roomsRepositoryProvider) {
    this.roomsRepositoryProvider = roomsRepositoryProvider;
  }

  @Override
  public GetDisplayCredentialsUseCase get() {
    return newInstance(roomsRepositoryProvider.get());
  }

  public static GetDisplayCredentialsUseCase_Factory create(
      Provider<RoomsRepository> roomsRepositoryProvider) {
    return new GetDisplayCredentialsUseCase_Factory(roomsRepositoryProvider);
  }

  /**
   * The static newInstance lets code that already holds a repository build the use case without
   * going through a Provider.
   */
  public static GetDisplayCredentialsUseCase newInstance(RoomsRepository roomsRepository) {
    return new GetDisplayCredentialsUseCase(roomsRepository);
  }
}
