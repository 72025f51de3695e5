/*
 * Provides a LedControlRepository by taking a LedControlService from its provider and passing it
 * to RepositoryModule.provideLedControlRepository. The constructor and create store only the
 * module and that one provider. get delegates to the static provideLedControlRepository, which
 * callers holding a service can also use directly, and which fails on a null result.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.data.network.services.LedControlService;
import com.cydedor.roomdisplay.data.repository.LedControlRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideLedControlRepositoryFactory implements Factory<LedControlRepository> {
  private final RepositoryModule module;

  private final Provider<LedControlService> ledControlServiceProvider;

  public RepositoryModule_ProvideLedControlRepositoryFactory(RepositoryModule module, Provider<LedControlService> ledControlServiceProvider) {
    this.module = module;
    this.ledControlServiceProvider = ledControlServiceProvider;
  }

  @Override
  public LedControlRepository get() {
    // The service lookup happens at call time rather than at construction, so building this
    // factory never touches the service binding.
    return provideLedControlRepository(module, ledControlServiceProvider.get());
  }

  public static RepositoryModule_ProvideLedControlRepositoryFactory create(RepositoryModule module, Provider<LedControlService> ledControlServiceProvider) {
    return new RepositoryModule_ProvideLedControlRepositoryFactory(module, ledControlServiceProvider);
  }

  public static LedControlRepository provideLedControlRepository(RepositoryModule instance, LedControlService ledControlService) {
    // A null returned by the module surfaces as a NullPointerException carrying the quoted
    // message.
    return Preconditions.checkNotNull(instance.provideLedControlRepository(ledControlService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
