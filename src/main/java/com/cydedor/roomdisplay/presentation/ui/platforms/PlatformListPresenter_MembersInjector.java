/*
 * Dagger members injector that fills the two PreferenceHandler fields declared on BasePresenter
 * into a PlatformListPresenter that already exists. It repeats the steps
 * PlatformListPresenter_Factory.get performs after construction.
 */
package com.cydedor.roomdisplay.presentation.ui.platforms;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlatformListPresenter_MembersInjector implements MembersInjector<PlatformListPresenter> {
  // Both providers supply PreferenceHandler; they are kept apart because they feed two different
  // fields.
  private final Provider<PreferenceHandler> handlerProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public PlatformListPresenter_MembersInjector(Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.handlerProvider = handlerProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  public static MembersInjector<PlatformListPresenter> create(
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    return new PlatformListPresenter_MembersInjector(handlerProvider, mPreferenceHandlerProvider);
  }

  // handler is set before mPreferenceHandler, each from its own provider; nothing else on the
  // presenter is touched.
  @Override
  public void injectMembers(PlatformListPresenter instance) {
    BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
    BasePresenter_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
  }
}
