/*
 * Dagger factory that builds a PlatformListPresenter through its empty @Inject constructor and
 * then fills the two PreferenceHandler fields declared on BasePresenter. Both fields have the same
 * type but come from separate providers, which may or may not return the same object.
 */
package com.cydedor.roomdisplay.presentation.ui.platforms;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlatformListPresenter_Factory implements Factory<PlatformListPresenter> {
  private final Provider<PreferenceHandler> handlerProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public PlatformListPresenter_Factory(Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.handlerProvider = handlerProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  // Construction comes first and field injection second, so the handler fields are still unset
  // while the constructor runs.
  @Override
  public PlatformListPresenter get() {
    PlatformListPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
    BasePresenter_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    return instance;
  }

  public static PlatformListPresenter_Factory create(Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    return new PlatformListPresenter_Factory(handlerProvider, mPreferenceHandlerProvider);
  }

  // Builds the presenter without any field injection.
  public static PlatformListPresenter newInstance() {
    return new PlatformListPresenter();
  }
}
