/*
 * Builds a PreferenceHandlerImpl for dependency injection. get asks the stored provider for a
 * Context and passes it to newInstance, so each call yields a new handler rather than a shared
 * one.
 */
package com.cydedor.roomdisplay.common.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceHandlerImpl_Factory implements Factory<PreferenceHandlerImpl> {
  private final Provider<Context> contextProvider;

  public PreferenceHandlerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceHandlerImpl get() {
    // The Context is resolved here at each get, not when the factory is created.
    return newInstance(contextProvider.get());
  }

  public static PreferenceHandlerImpl_Factory create(Provider<Context> contextProvider) {
    return new PreferenceHandlerImpl_Factory(contextProvider);
  }

  public static PreferenceHandlerImpl newInstance(Context context) {
    return new PreferenceHandlerImpl(context);
  }
}
