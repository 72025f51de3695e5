/*
 * Dagger factory for PinCodePresenter. get() passes the unlock use case to the constructor, then
 * sets the two PreferenceHandler fields inherited from BasePresenter. Each value comes from its
 * own provider, and create() is a static shortcut to the constructor.
 */
package com.cydedor.roomdisplay.presentation.ui.pincode;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.domain.usecase.reservation.UnlockRoomWithCodeUseCase;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinCodePresenter_Factory implements Factory<PinCodePresenter> {
  private final Provider<UnlockRoomWithCodeUseCase> unlockRoomWithCodeUseCaseProvider;

  private final Provider<PreferenceHandler> handlerProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public PinCodePresenter_Factory(
      Provider<UnlockRoomWithCodeUseCase> unlockRoomWithCodeUseCaseProvider,
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.unlockRoomWithCodeUseCaseProvider = unlockRoomWithCodeUseCaseProvider;
    this.handlerProvider = handlerProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  @Override
  public PinCodePresenter get() {
    // The use case is a constructor argument and is available at once. The preference fields are
    // set only afterward, so they are unset inside the constructor.
    PinCodePresenter instance = newInstance(unlockRoomWithCodeUseCaseProvider.get());
    BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
    BasePresenter_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    return instance;
  }

  public static PinCodePresenter_Factory create(
      Provider<UnlockRoomWithCodeUseCase> unlockRoomWithCodeUseCaseProvider,
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    return new PinCodePresenter_Factory(unlockRoomWithCodeUseCaseProvider, handlerProvider, mPreferenceHandlerProvider);
  }

  /**
   * The presenter returned here has the use case but no preference fields until something injects
   * them, as get() does.
   */
  public static PinCodePresenter newInstance(UnlockRoomWithCodeUseCase unlockRoomWithCodeUseCase) {
    return new PinCodePresenter(unlockRoomWithCodeUseCase);
  }
}
