/*
 * Builds SignalRManager instances for Dagger from a Context provider. Each get() call asks the
 * provider for a context and returns a new manager, with no caching here; newInstance does the
 * same construction without a provider.
 */
package com.cydedor.roomdisplay.signalr;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignalRManager_Factory implements Factory<SignalRManager> {
  private final Provider<Context> contextProvider;

  public SignalRManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SignalRManager get() {
    return newInstance(contextProvider.get());
  }

  public static SignalRManager_Factory create(Provider<Context> contextProvider) {
    return new SignalRManager_Factory(contextProvider);
  }

  public static SignalRManager newInstance(Context context) {
    return new SignalRManager(context);
  }
}
