/*
 * Creates DrawerPresenter objects. Each get() calls the no-argument constructor, then fills the
 * two PreferenceHandler fields inherited from BasePresenter.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main.drawer;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawerPresenter_Factory implements Factory<DrawerPresenter> {
  private final Provider<PreferenceHandler> handlerProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public DrawerPresenter_Factory(Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.handlerProvider = handlerProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  @Override
  public DrawerPresenter get() {
    DrawerPresenter instance = newInstance();
    // Fields are set only after construction, so DrawerPresenter's constructor cannot use either
    // preference handler.
    BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
    BasePresenter_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    return instance;
  }

  public static DrawerPresenter_Factory create(Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    return new DrawerPresenter_Factory(handlerProvider, mPreferenceHandlerProvider);
  }

  public static DrawerPresenter newInstance() {
    return new DrawerPresenter();
  }
}
