/*
 * Dagger members injector for RoomMainActivity: it fills the presenter and preference handler
 * declared on the base activity through BaseActivity_MembersInjector, then sets the activity's own
 * remoteLogger field. Each of the three values is taken from its provider when injectMembers runs,
 * not when the injector is built.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main;

import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomMainActivity_MembersInjector implements MembersInjector<RoomMainActivity> {
  private final Provider<RoomMainPresenter> mPresenterProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  public RoomMainActivity_MembersInjector(Provider<RoomMainPresenter> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  public static MembersInjector<RoomMainActivity> create(
      Provider<RoomMainPresenter> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    return new RoomMainActivity_MembersInjector(mPresenterProvider, mPreferenceHandlerProvider, remoteLoggerProvider);
  }

  @Override
  public void injectMembers(RoomMainActivity instance) {
    // Base-class fields are filled before the subclass field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    injectRemoteLogger(instance, remoteLoggerProvider.get());
  }

  // Direct field assignment, so remoteLogger must remain non-private and RoomMainActivity must
  // stay in this package.
  public static void injectRemoteLogger(RoomMainActivity instance, RemoteLogger remoteLogger) {
    instance.remoteLogger = remoteLogger;
  }
}
