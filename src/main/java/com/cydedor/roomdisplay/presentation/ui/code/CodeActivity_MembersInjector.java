/*
 * Dagger calls injectMembers on a CodeActivity once it exists, and this injector pulls one object
 * from each of its three providers. It hands the presenter and preference handler to the base
 * activity's static injectors and the logger to injectRemoteLogger. The providers are kept for the
 * injector's lifetime, so each injectMembers call asks them again. Whether that yields a new
 * object or a shared one depends on each provider's binding.
 */
package com.cydedor.roomdisplay.presentation.ui.code;

import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields: the base activity's presenter and preference handler,
 * then the logger declared here.
 */
public final class CodeActivity_MembersInjector implements MembersInjector<CodeActivity> {
  private final Provider<CodePresenter> mPresenterProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  public CodeActivity_MembersInjector(Provider<CodePresenter> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  /**
   * create and the public constructor are equivalent; create returns the MembersInjector interface
   * type instead of this class.
   */
  public static MembersInjector<CodeActivity> create(Provider<CodePresenter> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    return new CodeActivity_MembersInjector(mPresenterProvider, mPreferenceHandlerProvider, remoteLoggerProvider);
  }

  @Override
  public void injectMembers(CodeActivity instance) {
    // Each provider's get() runs only here, at injection time, so building the injector resolves
    // nothing.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    injectRemoteLogger(instance, remoteLoggerProvider.get());
  }

  // Assigns the field directly, so CodeActivity.remoteLogger must stay visible within this
  // package.
  public static void injectRemoteLogger(CodeActivity instance, RemoteLogger remoteLogger) {
    instance.remoteLogger = remoteLogger;
  }
}
