/*
 * Dagger factory that stores three providers at construction and reads each anew on every get():
 * one SignInUseCase for the constructor, then one PreferenceHandler for each inherited field.
 */
package com.cydedor.roomdisplay.presentation.ui.auth;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.domain.usecase.auth.SignInUseCase;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SignInPresenter from its use case, then sets the two inherited preference fields.
 */
public final class SignInPresenter_Factory implements Factory<SignInPresenter> {
  private final Provider<SignInUseCase> signInUseCaseProvider;

  private final Provider<PreferenceHandler> handlerProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public SignInPresenter_Factory(Provider<SignInUseCase> signInUseCaseProvider,
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.signInUseCaseProvider = signInUseCaseProvider;
    this.handlerProvider = handlerProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  @Override
  public SignInPresenter get() {
    // The fields are filled only after the constructor returns, so SignInPresenter's constructor
    // must not rely on getSharedPrefs, which would still return null there.
    SignInPresenter instance = newInstance(signInUseCaseProvider.get());
    BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
    BasePresenter_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    return instance;
  }

  public static SignInPresenter_Factory create(Provider<SignInUseCase> signInUseCaseProvider,
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    return new SignInPresenter_Factory(signInUseCaseProvider, handlerProvider, mPreferenceHandlerProvider);
  }

  /**
   * Constructs without field injection; a presenter made only here has both preference fields
   * null.
   */
  public static SignInPresenter newInstance(SignInUseCase signInUseCase) {
    return new SignInPresenter(signInUseCase);
  }
}
