/*
 * Dagger members injector for an existing PinCodePresenter. It sets only the two inherited
 * PreferenceHandler fields, because the unlock use case is supplied through the constructor and
 * not injected into a field.
 */
package com.cydedor.roomdisplay.presentation.ui.pincode;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinCodePresenter_MembersInjector implements MembersInjector<PinCodePresenter> {
  private final Provider<PreferenceHandler> handlerProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public PinCodePresenter_MembersInjector(
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.handlerProvider = handlerProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  public static MembersInjector<PinCodePresenter> create(
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    return new PinCodePresenter_MembersInjector(handlerProvider, mPreferenceHandlerProvider);
  }

  @Override
  public void injectMembers(PinCodePresenter instance) {
    // Both providers are queried on every injection, so repeated calls may supply fresh handlers,
    // depending on how the providers are bound.
    BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
    BasePresenter_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
  }
}
