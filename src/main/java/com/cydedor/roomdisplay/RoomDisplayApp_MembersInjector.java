/*
 * Sets the application object's three injected fields from providers, in the order preference
 * store, logger, hub manager. The component gets an instance through create and calls
 * injectMembers from the inject call in RoomDisplayApp.onCreate. The static inject methods set one
 * field each, so a caller can fill a single field without building this class. Each provider is
 * asked once per injectMembers call, so a provider that makes new objects hands out a fresh one on
 * every injection.
 */
package com.cydedor.roomdisplay;

import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.signalr.SignalRManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three injected fields of the application object.
 */
public final class RoomDisplayApp_MembersInjector implements MembersInjector<RoomDisplayApp> {
  private final Provider<PreferenceHandler> sharedPreferencesProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<SignalRManager> signalRManagerProvider;

  /**
   * Only the providers are kept here, not their values, so nothing is resolved before
   * injectMembers runs.
   */
  public RoomDisplayApp_MembersInjector(Provider<PreferenceHandler> sharedPreferencesProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<SignalRManager> signalRManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.signalRManagerProvider = signalRManagerProvider;
  }

  public static MembersInjector<RoomDisplayApp> create(
      Provider<PreferenceHandler> sharedPreferencesProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<SignalRManager> signalRManagerProvider) {
    return new RoomDisplayApp_MembersInjector(sharedPreferencesProvider, remoteLoggerProvider, signalRManagerProvider);
  }

  @Override
  public void injectMembers(RoomDisplayApp instance) {
    // Every get() runs at injection time, not when a field is first read, so all three fields hold
    // their values as soon as onCreate's inject call returns.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectRemoteLogger(instance, remoteLoggerProvider.get());
    injectSignalRManager(instance, signalRManagerProvider.get());
  }

  /**
   * These assign the package-visible fields directly, so this class stays in the app's package.
   */
  public static void injectSharedPreferences(RoomDisplayApp instance,
      PreferenceHandler sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectRemoteLogger(RoomDisplayApp instance, RemoteLogger remoteLogger) {
    instance.remoteLogger = remoteLogger;
  }

  public static void injectSignalRManager(RoomDisplayApp instance,
      SignalRManager signalRManager) {
    instance.signalRManager = signalRManager;
  }
}
