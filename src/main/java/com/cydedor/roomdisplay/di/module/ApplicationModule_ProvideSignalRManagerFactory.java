/*
 * Factory for SignalRManager. get() resolves the Context, then
 * ApplicationModule.provideSignalRManager constructs a manager on it, and a null result throws
 * NullPointerException. ApplicationComponent has no SignalRManager accessor, so only injection
 * targets of that component itself can receive one.
 */
package com.cydedor.roomdisplay.di.module;

import android.content.Context;

import com.cydedor.roomdisplay.signalr.SignalRManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSignalRManagerFactory implements Factory<SignalRManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSignalRManagerFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SignalRManager get() {
    return provideSignalRManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideSignalRManagerFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSignalRManagerFactory(module, contextProvider);
  }

  public static SignalRManager provideSignalRManager(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideSignalRManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
