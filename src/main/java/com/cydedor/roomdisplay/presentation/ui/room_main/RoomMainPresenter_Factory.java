/*
 * Builds RoomMainPresenter objects for Dagger by mixing constructor injection with field
 * injection. The constructor only stores twelve providers. Each get() pulls nine of their values
 * into the presenter's constructor. It then sets the two PreferenceHandler fields of the base
 * presenter and the presenter's remote logger through the static injector helpers. The fields can
 * only be written once the object exists, so they are still unset while the constructor runs.
 * create() takes providers and newInstance() takes ready-made values, for wiring code that has one
 * or the other.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main;

import android.content.Context;

import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.data.repository.LedControlRepository;
import com.cydedor.roomdisplay.domain.usecase.devices.GetDeviceStatusUseCase;
import com.cydedor.roomdisplay.domain.usecase.reservation.CheckInMeetingUseCase;
import com.cydedor.roomdisplay.domain.usecase.reservation.EndMeetingUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.GetConnectedRoomsOccupationUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.GetRoomByIdUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.GetWeekScheduleUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.ReserveRoomUseCase;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomMainPresenter_Factory implements Factory<RoomMainPresenter> {
  /**
   * The first nine providers feed the RoomMainPresenter constructor in exactly this order; the
   * last three feed fields that are set after construction.
   */
  private final Provider<GetDeviceStatusUseCase> getDeviceStatusUseCaseProvider;

  private final Provider<GetRoomByIdUseCase> getRoomByIdUseCaseProvider;

  private final Provider<ReserveRoomUseCase> reserveRoomUseCaseProvider;

  private final Provider<EndMeetingUseCase> endMeetingUseCaseProvider;

  private final Provider<CheckInMeetingUseCase> checkInMeetingUseCaseProvider;

  private final Provider<GetWeekScheduleUseCase> getWeekScheduleUseCaseProvider;

  private final Provider<GetConnectedRoomsOccupationUseCase>
      getConnectedRoomsOccupationUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LedControlRepository> ledControlRepositoryProvider;

  /**
   * Two providers of the same PreferenceHandler type are kept apart because they fill two distinct
   * fields of the base presenter.
   */
  private final Provider<PreferenceHandler> handlerProvider;

  private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called, so building the factory
   * triggers no dependency lookups.
   */
  public RoomMainPresenter_Factory(
      Provider<GetDeviceStatusUseCase> getDeviceStatusUseCaseProvider,
      Provider<GetRoomByIdUseCase> getRoomByIdUseCaseProvider,
      Provider<ReserveRoomUseCase> reserveRoomUseCaseProvider,
      Provider<EndMeetingUseCase> endMeetingUseCaseProvider,
      Provider<CheckInMeetingUseCase> checkInMeetingUseCaseProvider,
      Provider<GetWeekScheduleUseCase> getWeekScheduleUseCaseProvider,
      Provider<GetConnectedRoomsOccupationUseCase> getConnectedRoomsOccupationUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<LedControlRepository> ledControlRepositoryProvider,
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    this.getDeviceStatusUseCaseProvider = getDeviceStatusUseCaseProvider;
    this.getRoomByIdUseCaseProvider = getRoomByIdUseCaseProvider;
    this.reserveRoomUseCaseProvider = reserveRoomUseCaseProvider;
    this.endMeetingUseCaseProvider = endMeetingUseCaseProvider;
    this.checkInMeetingUseCaseProvider = checkInMeetingUseCaseProvider;
    this.getWeekScheduleUseCaseProvider = getWeekScheduleUseCaseProvider;
    this.getConnectedRoomsOccupationUseCaseProvider = getConnectedRoomsOccupationUseCaseProvider;
    this.contextProvider = contextProvider;
    this.ledControlRepositoryProvider = ledControlRepositoryProvider;
    this.handlerProvider = handlerProvider;
    this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  @Override
  public RoomMainPresenter get() {
    // Every call asks each provider again and creates a new presenter through newInstance, so two
    // get() calls never return the same object.
    RoomMainPresenter instance = newInstance(getDeviceStatusUseCaseProvider.get(), getRoomByIdUseCaseProvider.get(), reserveRoomUseCaseProvider.get(), endMeetingUseCaseProvider.get(), checkInMeetingUseCaseProvider.get(), getWeekScheduleUseCaseProvider.get(), getConnectedRoomsOccupationUseCaseProvider.get(), contextProvider.get(), ledControlRepositoryProvider.get());
    // Base-class fields are filled before the subclass logger, the same order as
    // RoomMainPresenter_MembersInjector.injectMembers, so both paths leave the presenter in the
    // same state.
    BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
    BasePresenter_MembersInjector.injectMPreferenceHandler(instance, mPreferenceHandlerProvider.get());
    RoomMainPresenter_MembersInjector.injectRemoteLogger(instance, remoteLoggerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, so wiring code can obtain a factory from its providers
   * in one call.
   */
  public static RoomMainPresenter_Factory create(
      Provider<GetDeviceStatusUseCase> getDeviceStatusUseCaseProvider,
      Provider<GetRoomByIdUseCase> getRoomByIdUseCaseProvider,
      Provider<ReserveRoomUseCase> reserveRoomUseCaseProvider,
      Provider<EndMeetingUseCase> endMeetingUseCaseProvider,
      Provider<CheckInMeetingUseCase> checkInMeetingUseCaseProvider,
      Provider<GetWeekScheduleUseCase> getWeekScheduleUseCaseProvider,
      Provider<GetConnectedRoomsOccupationUseCase> getConnectedRoomsOccupationUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<LedControlRepository> ledControlRepositoryProvider,
      Provider<PreferenceHandler> handlerProvider,
      Provider<PreferenceHandler> mPreferenceHandlerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    return new RoomMainPresenter_Factory(getDeviceStatusUseCaseProvider, getRoomByIdUseCaseProvider, reserveRoomUseCaseProvider, endMeetingUseCaseProvider, checkInMeetingUseCaseProvider, getWeekScheduleUseCaseProvider, getConnectedRoomsOccupationUseCaseProvider, contextProvider, ledControlRepositoryProvider, handlerProvider, mPreferenceHandlerProvider, remoteLoggerProvider);
  }

  /**
   * Runs only the constructor; a presenter made here keeps handler, mPreferenceHandler and
   * remoteLogger unset until a members injector fills them.
   */
  public static RoomMainPresenter newInstance(GetDeviceStatusUseCase getDeviceStatusUseCase,
      GetRoomByIdUseCase getRoomByIdUseCase, ReserveRoomUseCase reserveRoomUseCase,
      EndMeetingUseCase endMeetingUseCase, CheckInMeetingUseCase checkInMeetingUseCase,
      GetWeekScheduleUseCase getWeekScheduleUseCase,
      GetConnectedRoomsOccupationUseCase getConnectedRoomsOccupationUseCase, Context context,
      LedControlRepository ledControlRepository) {
    return new RoomMainPresenter(getDeviceStatusUseCase, getRoomByIdUseCase, reserveRoomUseCase, endMeetingUseCase, checkInMeetingUseCase, getWeekScheduleUseCase, getConnectedRoomsOccupationUseCase, context, ledControlRepository);
  }
}
