/*
 * Dagger Factory for AuthRepositoryImpl that takes providers for AuthService and
 * PreferenceHandler. get pulls one value from each provider and passes both to newInstance. create
 * and the constructor only store the providers.
 */
package com.cydedor.roomdisplay.data.repository.impl;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.data.network.services.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public AuthRepositoryImpl_Factory(Provider<AuthService> authServiceProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.authServiceProvider = authServiceProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  /**
   * Builds a new AuthRepositoryImpl on every call, asking both providers again each time.
   */
  @Override
  public AuthRepositoryImpl get() {
    return newInstance(authServiceProvider.get(), mPreferenceHandlerProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider<AuthService> authServiceProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    return new AuthRepositoryImpl_Factory(authServiceProvider, mPreferenceHandlerProvider);
  }

  /**
   * Passes arguments in the constructor's order, service first and then preference handler.
   */
  public static AuthRepositoryImpl newInstance(AuthService authService,
      PreferenceHandler mPreferenceHandler) {
    return new AuthRepositoryImpl(authService, mPreferenceHandler);
  }
}
