/*
 * Dagger factory that yields the application held by an ApplicationModule, failing fast with a
 * NullPointerException if the module returns null.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.RoomDisplayApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationFactory implements Factory<RoomDisplayApp> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RoomDisplayApp get() {
    return provideApplication(module);
  }

  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  /**
   * The static form lets the component call the module without allocating a factory; both routes
   * apply the same null check.
   */
  public static RoomDisplayApp provideApplication(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
