/*
 * Hands out a ReservationRepository produced by RepositoryModule.provideReservationRepository from
 * a ReservationService resolved through reservationServiceProvider. get gathers the service and
 * calls the static helper, which performs the module call and the null check. The instance path
 * and direct static calls therefore go through the same check, and nothing is cached between
 * calls.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.data.network.services.ReservationService;
import com.cydedor.roomdisplay.data.repository.ReservationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideReservationRepositoryFactory implements Factory<ReservationRepository> {
  private final RepositoryModule module;

  private final Provider<ReservationService> reservationServiceProvider;

  public RepositoryModule_ProvideReservationRepositoryFactory(RepositoryModule module, Provider<ReservationService> reservationServiceProvider) {
    this.module = module;
    this.reservationServiceProvider = reservationServiceProvider;
  }

  @Override
  public ReservationRepository get() {
    // The provider is consulted afresh on each call, so a new module call and a new repository
    // follow every get here.
    return provideReservationRepository(module, reservationServiceProvider.get());
  }

  public static RepositoryModule_ProvideReservationRepositoryFactory create(RepositoryModule module, Provider<ReservationService> reservationServiceProvider) {
    return new RepositoryModule_ProvideReservationRepositoryFactory(module, reservationServiceProvider);
  }

  public static ReservationRepository provideReservationRepository(RepositoryModule instance, ReservationService reservationService) {
    // If the module returns null, this throws NullPointerException with the quoted message rather
    // than passing null on.
    return Preconditions.checkNotNull(instance.provideReservationRepository(reservationService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
