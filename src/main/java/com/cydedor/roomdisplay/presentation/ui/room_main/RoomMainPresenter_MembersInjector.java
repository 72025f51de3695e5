/*
 * Sets the field-injected dependencies of an existing RoomMainPresenter: the two preference
 * handlers owned by the base presenter and the presenter's own remote logger. injectMembers reads
 * each provider once per call, and RoomMainPresenter_Factory.get() reuses the static
 * injectRemoteLogger.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main;

import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomMainPresenter_MembersInjector implements MembersInjector<RoomMainPresenter> {
  private final Provider<PreferenceHandler> handlerProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  public RoomMainPresenter_MembersInjector(Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    this.handlerProvider = handlerProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  public static MembersInjector<RoomMainPresenter> create(
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    return new RoomMainPresenter_MembersInjector(handlerProvider, mPreferenceHandlerProvider, remoteLoggerProvider);
  }

  /**
   * Base-class fields go first, then the subclass field, the same order the factory uses.
   */
  @Override
  public void injectMembers(RoomMainPresenter instance) {
    BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
    BasePresenter_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    injectRemoteLogger(instance, remoteLoggerProvider.get());
  }

  /**
   * Writes the field directly, so remoteLogger must stay visible to this package; calling it again
   * replaces the previous logger.
   */
  public static void injectRemoteLogger(RoomMainPresenter instance, RemoteLogger remoteLogger) {
    instance.remoteLogger = remoteLogger;
  }
}
