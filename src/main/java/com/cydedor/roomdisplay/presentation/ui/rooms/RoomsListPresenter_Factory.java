/*
 * Factory for RoomsListPresenter: get builds the presenter through its constructor with the three
 * use cases, then sets the two PreferenceHandler members declared on BasePresenter. Each get call
 * asks every provider again and returns a new presenter, so sharing of the dependencies depends on
 * the providers. newInstance only constructs, without that member injection.
 */
package com.cydedor.roomdisplay.presentation.ui.rooms;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.domain.usecase.devices.RegisterRoomOnDeviceUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.GetDisplayCredentialsUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.SearchRoomsUseCase;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomsListPresenter_Factory implements Factory<RoomsListPresenter> {
  private final Provider<SearchRoomsUseCase> searchRoomsUseCaseProvider;

  private final Provider<RegisterRoomOnDeviceUseCase> registerRoomOnDeviceUseCaseProvider;

  private final Provider<GetDisplayCredentialsUseCase> credentialsUseCaseProvider;

  /**
   * Feeds BasePresenter's handler member; mPreferenceHandlerProvider below feeds a separate member
   * of the same type.
   */
  private final Provider<PreferenceHandler> handlerProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  public RoomsListPresenter_Factory(Provider<SearchRoomsUseCase> searchRoomsUseCaseProvider,
      Provider<RegisterRoomOnDeviceUseCase> registerRoomOnDeviceUseCaseProvider,
      Provider<GetDisplayCredentialsUseCase> credentialsUseCaseProvider,
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    this.searchRoomsUseCaseProvider = searchRoomsUseCaseProvider;
    this.registerRoomOnDeviceUseCaseProvider = registerRoomOnDeviceUseCaseProvider;
    this.credentialsUseCaseProvider = credentialsUseCaseProvider;
    this.handlerProvider = handlerProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
  }

  @Override
  public RoomsListPresenter get() {
    // Constructor injection comes first; member injection needs an existing instance, so it
    // follows.
    RoomsListPresenter instance = newInstance(searchRoomsUseCaseProvider.get(), registerRoomOnDeviceUseCaseProvider.get(), credentialsUseCaseProvider.get());
    BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
    BasePresenter_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; none of them is called until get.
   */
  public static RoomsListPresenter_Factory create(
      Provider<SearchRoomsUseCase> searchRoomsUseCaseProvider,
      Provider<RegisterRoomOnDeviceUseCase> registerRoomOnDeviceUseCaseProvider,
      Provider<GetDisplayCredentialsUseCase> credentialsUseCaseProvider,
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider) {
    return new RoomsListPresenter_Factory(searchRoomsUseCaseProvider, registerRoomOnDeviceUseCaseProvider, credentialsUseCaseProvider, handlerProvider, mPreferenceHandlerProvider);
  }

  /**
   * Constructs without the BasePresenter members, so a caller using it directly must inject those
   * separately, for example through RoomsListPresenter_MembersInjector.
   */
  public static RoomsListPresenter newInstance(SearchRoomsUseCase searchRoomsUseCase,
      RegisterRoomOnDeviceUseCase registerRoomOnDeviceUseCase,
      GetDisplayCredentialsUseCase credentialsUseCase) {
    return new RoomsListPresenter(searchRoomsUseCase, registerRoomOnDeviceUseCase, credentialsUseCase);
  }
}
