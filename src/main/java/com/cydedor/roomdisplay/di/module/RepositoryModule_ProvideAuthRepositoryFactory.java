/*
 * Resolves an AuthService and a PreferenceHandler from their providers and passes them, with the
 * stored RepositoryModule, to the static provideAuthRepository, which calls the module's
 * provideAuthRepository and refuses a null result. create and the constructor only keep the module
 * and the two providers. This class itself builds a new repository on each get, so any sharing has
 * to come from whoever wraps the factory.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.data.network.services.AuthService;
import com.cydedor.roomdisplay.data.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final RepositoryModule module;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<PreferenceHandler> preferenceHandlerProvider;

  public RepositoryModule_ProvideAuthRepositoryFactory(RepositoryModule module, Provider<AuthService> authServiceProvider, Provider<PreferenceHandler> preferenceHandlerProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
  }

  @Override
  public AuthRepository get() {
    // The service is resolved before the preference handler, since arguments are evaluated left to
    // right; if the first lookup throws, the second never runs.
    return provideAuthRepository(module, authServiceProvider.get(), preferenceHandlerProvider.get());
  }

  public static RepositoryModule_ProvideAuthRepositoryFactory create(RepositoryModule module, Provider<AuthService> authServiceProvider, Provider<PreferenceHandler> preferenceHandlerProvider) {
    return new RepositoryModule_ProvideAuthRepositoryFactory(module, authServiceProvider, preferenceHandlerProvider);
  }

  public static AuthRepository provideAuthRepository(RepositoryModule instance, AuthService authService, PreferenceHandler preferenceHandler) {
    // A null repository from the module raises NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideAuthRepository(authService, preferenceHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
