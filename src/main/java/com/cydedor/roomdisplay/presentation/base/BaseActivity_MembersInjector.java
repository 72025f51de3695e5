/*
 * Fills the two @Inject fields of BaseActivity, the presenter and the preference handler, from the
 * Provider instances handed to create. injectMembers draws one value from each provider per call,
 * while the static methods let a caller set a single field with a ready value.
 */
package com.cydedor.roomdisplay.presentation.base;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<P extends BasePresenter>
    implements MembersInjector<BaseActivity<P>> {
  private final Provider<P> mPresenterProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public BaseActivity_MembersInjector(
      Provider<P> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  /**
   * Static factory equal to the constructor, kept so callers can refer to this injector by a
   * method.
   */
  public static <P extends BasePresenter> MembersInjector<BaseActivity<P>> create(
      Provider<P> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    return new BaseActivity_MembersInjector<P>(mPresenterProvider, mPreferenceHandlerProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    // Every call asks the provider again, so whether two activities share a presenter depends on
    // how that provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    instance.mPreferenceHandler = mPreferenceHandlerProvider.get();
  }

  public static <P extends BasePresenter> void injectMPresenter(
      BaseActivity<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static <P extends BasePresenter> void injectMPreferenceHandler(
      BaseActivity<P> instance, PreferenceHandler mPreferenceHandler) {
    instance.mPreferenceHandler = mPreferenceHandler;
  }
}
