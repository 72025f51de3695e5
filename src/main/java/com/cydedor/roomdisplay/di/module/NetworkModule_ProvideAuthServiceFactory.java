/*
 * Supplies an AuthService by resolving a Retrofit from retrofitProvider and passing it, with the
 * stored NetworkModule, to the static provideAuthService, which calls the module and rejects a
 * null result. The factory keeps no instance of its own, so each get call repeats the module call.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.data.network.services.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAuthServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    return provideAuthService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideAuthServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAuthServiceFactory(module, retrofitProvider);
  }

  public static AuthService provideAuthService(NetworkModule instance, Retrofit retrofit) {
    // If the module returns null, a NullPointerException with the quoted message is raised here,
    // before the caller can receive the value.
    return Preconditions.checkNotNull(instance.provideAuthService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
