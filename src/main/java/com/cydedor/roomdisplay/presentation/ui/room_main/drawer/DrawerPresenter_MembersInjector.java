/*
 * Fills the two PreferenceHandler fields that DrawerPresenter inherits from BasePresenter on an
 * already created instance, leaving the writes to BasePresenter_MembersInjector.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main.drawer;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerPresenter_MembersInjector implements MembersInjector<DrawerPresenter> {
  private final Provider<PreferenceHandler> handlerProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public DrawerPresenter_MembersInjector(Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.handlerProvider = handlerProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  public static MembersInjector<DrawerPresenter> create(
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    return new DrawerPresenter_MembersInjector(handlerProvider, mPreferenceHandlerProvider);
  }

  /**
   * Each call reads both providers again and overwrites any handlers set earlier, matching what
   * DrawerPresenter_Factory.get does after construction.
   */
  @Override
  public void injectMembers(DrawerPresenter instance) {
    BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
    BasePresenter_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
  }
}
