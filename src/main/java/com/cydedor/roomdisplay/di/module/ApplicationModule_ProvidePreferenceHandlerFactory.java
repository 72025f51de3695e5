/*
 * Factory for PreferenceHandler. get() obtains a Context from its provider and passes it to
 * ApplicationModule.providePreferenceHandler, which builds a PreferenceHandlerImpl on it; a null
 * result throws NullPointerException. Called on its own, each get() makes a new handler, so only
 * the component's @Singleton scope keeps one shared instance.
 */
package com.cydedor.roomdisplay.di.module;

import android.content.Context;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePreferenceHandlerFactory implements Factory<PreferenceHandler> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePreferenceHandlerFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceHandler get() {
    return providePreferenceHandler(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidePreferenceHandlerFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePreferenceHandlerFactory(module, contextProvider);
  }

  public static PreferenceHandler providePreferenceHandler(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providePreferenceHandler(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
