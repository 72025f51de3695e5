/*
 * Member injector for RoomsListActivity: it holds one provider per injected field. injectMembers
 * fills the presenter and preference handler through BaseActivity_MembersInjector, and the remote
 * logger and rooms adapter through its own static setters. Each call asks every provider for a
 * value, so whether instances are shared depends on the providers. The static setters assign the
 * @Inject fields directly, which requires those fields to be visible within the package.
 */
package com.cydedor.roomdisplay.presentation.ui.rooms;

import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.BaseActivity_MembersInjector;
import com.cydedor.roomdisplay.presentation.ui.rooms.adapter.RoomsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomsListActivity_MembersInjector implements MembersInjector<RoomsListActivity> {
  private final Provider<RoomsListPresenter> mPresenterProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<RoomsAdapter> roomsAdapterProvider;

  public RoomsListActivity_MembersInjector(Provider<RoomsListPresenter> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<RemoteLogger> remoteLoggerProvider, Provider<RoomsAdapter> roomsAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.roomsAdapterProvider = roomsAdapterProvider;
  }

  public static MembersInjector<RoomsListActivity> create(
      Provider<RoomsListPresenter> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<RemoteLogger> remoteLoggerProvider, Provider<RoomsAdapter> roomsAdapterProvider) {
    return new RoomsListActivity_MembersInjector(mPresenterProvider, mPreferenceHandlerProvider, remoteLoggerProvider, roomsAdapterProvider);
  }

  @Override
  public void injectMembers(RoomsListActivity instance) {
    // Fields of the BaseActivity layer are set first, then the two fields declared in
    // RoomsListActivity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    injectRemoteLogger(instance, remoteLoggerProvider.get());
    injectRoomsAdapter(instance, roomsAdapterProvider.get());
  }

  /**
   * Static, so it can be used without an injector instance; it assigns the field directly, which
   * requires the field to stay non-private.
   */
  public static void injectRemoteLogger(RoomsListActivity instance, RemoteLogger remoteLogger) {
    instance.remoteLogger = remoteLogger;
  }

  public static void injectRoomsAdapter(RoomsListActivity instance, RoomsAdapter roomsAdapter) {
    instance.roomsAdapter = roomsAdapter;
  }
}
