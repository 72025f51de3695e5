/*
 * Fills the two @Inject fields of BaseBottomSheetDialogFragment, the presenter and the preference
 * handler, from the providers passed to create. injectMembers takes one fresh value from each
 * provider per call; the static inject methods set one field from a value the caller already has.
 */
package com.cydedor.roomdisplay.presentation.base;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBottomSheetDialogFragment_MembersInjector<P extends BasePresenter>
    implements MembersInjector<BaseBottomSheetDialogFragment<P>> {
  private final Provider<P> mPresenterProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public BaseBottomSheetDialogFragment_MembersInjector(
      Provider<P> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseBottomSheetDialogFragment<P>> create(
      Provider<P> mPresenterProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    return new BaseBottomSheetDialogFragment_MembersInjector<P>(
        mPresenterProvider, mPreferenceHandlerProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetDialogFragment<P> instance) {
    // Each provider is asked again on every call, so sharing depends on how it is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    instance.mPreferenceHandler = mPreferenceHandlerProvider.get();
  }

  public static <P extends BasePresenter> void injectMPresenter(
      BaseBottomSheetDialogFragment<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Sets only the preference field; injectMembers assigns it inline instead of calling this.
   */
  public static <P extends BasePresenter> void injectMPreferenceHandler(
      BaseBottomSheetDialogFragment<P> instance, PreferenceHandler mPreferenceHandler) {
    instance.mPreferenceHandler = mPreferenceHandler;
  }
}
