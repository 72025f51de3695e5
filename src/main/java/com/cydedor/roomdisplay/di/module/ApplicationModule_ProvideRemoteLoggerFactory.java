/*
 * Factory for RemoteLogger that delegates to ApplicationModule.provideRemoteLogger, which
 * constructs a new logger on each call. The @Singleton scope in the component keeps it to one
 * instance, and a null result throws NullPointerException.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.common.logger.RemoteLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRemoteLoggerFactory implements Factory<RemoteLogger> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRemoteLoggerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RemoteLogger get() {
    return provideRemoteLogger(module);
  }

  public static ApplicationModule_ProvideRemoteLoggerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRemoteLoggerFactory(module);
  }

  public static RemoteLogger provideRemoteLogger(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideRemoteLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
