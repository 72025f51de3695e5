/*
 * Fills the two @Inject fields of BaseFragment, the presenter and the preference handler, from the
 * providers passed to create. injectMembers draws one value from each provider per call; the
 * static methods set a single field from a value the caller supplies.
 */
package com.cydedor.roomdisplay.presentation.base;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<P extends BasePresenter>
    implements MembersInjector<BaseFragment<P>> {
  private final Provider<P> mPresenterProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public BaseFragment_MembersInjector(
      Provider<P> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseFragment<P>> create(
      Provider<P> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    return new BaseFragment_MembersInjector<P>(mPresenterProvider, mPreferenceHandlerProvider);
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    // The provider is asked on every injection, so whether fragments share a presenter depends on
    // its scope.
    injectMPresenter(instance, mPresenterProvider.get());
    instance.mPreferenceHandler = mPreferenceHandlerProvider.get();
  }

  public static <P extends BasePresenter> void injectMPresenter(
      BaseFragment<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Sets only the preference field; injectMembers assigns it inline instead of calling this.
   */
  public static <P extends BasePresenter> void injectMPreferenceHandler(
      BaseFragment<P> instance, PreferenceHandler mPreferenceHandler) {
    instance.mPreferenceHandler = mPreferenceHandler;
  }
}
