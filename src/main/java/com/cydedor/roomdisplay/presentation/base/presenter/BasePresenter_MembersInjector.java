/*
 * Fills the two injected PreferenceHandler fields of any BasePresenter, each from its own
 * provider. injectMembers fetches a value from each provider and writes it through the static
 * inject methods, which factories such as SignInPresenter_Factory also call after constructing a
 * presenter.
 */
package com.cydedor.roomdisplay.presentation.base.presenter;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.view.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<V extends BaseView>
    implements MembersInjector<BasePresenter<V>> {
  private final Provider<PreferenceHandler> handlerProvider;

  /**
   * Feeds mPreferenceHandler, the field that getSharedPrefs returns.
   */
  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public BasePresenter_MembersInjector(
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.handlerProvider = handlerProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  /**
   * The type parameter V is free, so one call serves a presenter of any view type.
   */
  public static <V extends BaseView> MembersInjector<BasePresenter<V>> create(
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    return new BasePresenter_MembersInjector<V>(handlerProvider, mPreferenceHandlerProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    // get() is called on every injection, so whether both fields share one instance depends on how
    // the two providers are bound.
    injectHandler(instance, handlerProvider.get());
    injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
  }

  /**
   * Both assign the package-visible fields directly, so this class stays in the presenter's
   * package.
   */
  public static <V extends BaseView> void injectHandler(
      BasePresenter<V> instance, PreferenceHandler handler) {
    instance.handler = handler;
  }

  public static <V extends BaseView> void injectMPreferenceHandler(
      BasePresenter<V> instance, PreferenceHandler mPreferenceHandler) {
    instance.mPreferenceHandler = mPreferenceHandler;
  }
}
