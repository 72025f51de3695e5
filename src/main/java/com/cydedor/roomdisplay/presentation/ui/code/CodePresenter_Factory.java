/*
 * get() builds a presenter in two steps. The constructor takes only the use case, then
 * BasePresenter's static injectors set the handler and mPreferenceHandler fields on the new
 * instance. Both fields are PreferenceHandler but come from separate providers, so they may hold
 * the same object or different ones, depending on the bindings. Each get() call asks all three
 * providers afresh and returns a new CodePresenter.
 */
package com.cydedor.roomdisplay.presentation.ui.code;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.domain.usecase.devices.RegisterDeviceUseCase;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CodePresenter from its use case, then sets the two inherited preference fields.
 */
public final class CodePresenter_Factory implements Factory<CodePresenter> {
  private final Provider<RegisterDeviceUseCase> registerDeviceUseCaseProvider;

  private final Provider<PreferenceHandler> handlerProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public CodePresenter_Factory(Provider<RegisterDeviceUseCase> registerDeviceUseCaseProvider,
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.registerDeviceUseCaseProvider = registerDeviceUseCaseProvider;
    this.handlerProvider = handlerProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  @Override
  public CodePresenter get() {
    // The fields are injected only after construction, so the presenter's constructor cannot read
    // either preference handler.
    CodePresenter instance = newInstance(registerDeviceUseCaseProvider.get());
    BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
    BasePresenter_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    return instance;
  }

  public static CodePresenter_Factory create(
      Provider<RegisterDeviceUseCase> registerDeviceUseCaseProvider,
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    return new CodePresenter_Factory(registerDeviceUseCaseProvider, handlerProvider, mPreferenceHandlerProvider);
  }

  /**
   * Builds a presenter without field injection; an instance made this way has neither preference
   * handler set.
   */
  public static CodePresenter newInstance(RegisterDeviceUseCase registerDeviceUseCase) {
    return new CodePresenter(registerDeviceUseCase);
  }
}
