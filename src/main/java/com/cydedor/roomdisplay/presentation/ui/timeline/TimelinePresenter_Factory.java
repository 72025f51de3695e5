/*
 * Builds TimelinePresenter instances. get calls the no-argument constructor and then sets both
 * PreferenceHandler fields through the base presenter's injector, taking a value from each
 * provider on every call. create builds the factory, and the static newInstance returns a bare
 * presenter with no fields set.
 */
package com.cydedor.roomdisplay.presentation.ui.timeline;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelinePresenter_Factory implements Factory<TimelinePresenter> {
  private final Provider<PreferenceHandler> handlerProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public TimelinePresenter_Factory(Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.handlerProvider = handlerProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  @Override
  public TimelinePresenter get() {
    // Fields are set only after construction, so the constructor must not use them.
    TimelinePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
    BasePresenter_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    return instance;
  }

  public static TimelinePresenter_Factory create(Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    return new TimelinePresenter_Factory(handlerProvider, mPreferenceHandlerProvider);
  }

  public static TimelinePresenter newInstance() {
    return new TimelinePresenter();
  }
}
