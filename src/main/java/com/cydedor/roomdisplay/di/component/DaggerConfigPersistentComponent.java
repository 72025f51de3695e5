/*
 * Wires each screen to its presenter and use cases using Dagger, drawing every shared dependency
 * from an ApplicationComponent supplied through the Builder. The outer component only creates
 * three subcomponents, one each for activities, fragments and bottom sheet dialog fragments, and
 * each subcomponent's inject method builds a fresh presenter graph for the screen passed in. Data
 * flows from ApplicationComponent accessors (repositories, preference handler, remote logger,
 * context) into new use cases, then into the presenter's constructor, then into presenter fields,
 * and last into the screen's fields. Nothing is cached here, so every inject call creates new use
 * cases, presenters and adapters; the only state the subcomponents share is the enclosing
 * instance's applicationComponent field. An accessor that returns null stops injection with a
 * NullPointerException, which may leave the screen with only its earlier fields set.
 */
package com.cydedor.roomdisplay.di.component;

import com.cydedor.roomdisplay.di.module.ActivityModule;
import com.cydedor.roomdisplay.di.module.BottomSheetDialogFragmentModule;
import com.cydedor.roomdisplay.di.module.FragmentModule;
import com.cydedor.roomdisplay.domain.usecase.auth.SignInUseCase;
import com.cydedor.roomdisplay.domain.usecase.devices.GetDeviceStatusUseCase;
import com.cydedor.roomdisplay.domain.usecase.devices.RegisterDeviceUseCase;
import com.cydedor.roomdisplay.domain.usecase.devices.RegisterRoomOnDeviceUseCase;
import com.cydedor.roomdisplay.domain.usecase.reservation.CheckInMeetingUseCase;
import com.cydedor.roomdisplay.domain.usecase.reservation.EndMeetingUseCase;
import com.cydedor.roomdisplay.domain.usecase.reservation.UnlockRoomWithCodeUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.GetConnectedRoomsOccupationUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.GetDisplayCredentialsUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.GetRoomByIdUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.GetWeekScheduleUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.ReserveRoomUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.SearchRoomsUseCase;
import com.cydedor.roomdisplay.presentation.base.BaseActivity_MembersInjector;
import com.cydedor.roomdisplay.presentation.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.cydedor.roomdisplay.presentation.base.BaseFragment_MembersInjector;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;
import com.cydedor.roomdisplay.presentation.ui.auth.SignInActivity;
import com.cydedor.roomdisplay.presentation.ui.auth.SignInPresenter;
import com.cydedor.roomdisplay.presentation.ui.auth.SignInPresenter_Factory;
import com.cydedor.roomdisplay.presentation.ui.code.CodeActivity;
import com.cydedor.roomdisplay.presentation.ui.code.CodeActivity_MembersInjector;
import com.cydedor.roomdisplay.presentation.ui.code.CodePresenter;
import com.cydedor.roomdisplay.presentation.ui.code.CodePresenter_Factory;
import com.cydedor.roomdisplay.presentation.ui.main.MainActivity;
import com.cydedor.roomdisplay.presentation.ui.main.MainPresenter;
import com.cydedor.roomdisplay.presentation.ui.main.MainPresenter_Factory;
import com.cydedor.roomdisplay.presentation.ui.pincode.PinCodeBottomSheetFragment;
import com.cydedor.roomdisplay.presentation.ui.pincode.PinCodePresenter;
import com.cydedor.roomdisplay.presentation.ui.pincode.PinCodePresenter_Factory;
import com.cydedor.roomdisplay.presentation.ui.platforms.PlatformListActivity;
import com.cydedor.roomdisplay.presentation.ui.platforms.PlatformListActivity_MembersInjector;
import com.cydedor.roomdisplay.presentation.ui.platforms.PlatformListPresenter;
import com.cydedor.roomdisplay.presentation.ui.platforms.PlatformListPresenter_Factory;
import com.cydedor.roomdisplay.presentation.ui.platforms.adapter.PlatformsAdapter;
import com.cydedor.roomdisplay.presentation.ui.room_main.RoomMainActivity;
import com.cydedor.roomdisplay.presentation.ui.room_main.RoomMainActivity_MembersInjector;
import com.cydedor.roomdisplay.presentation.ui.room_main.RoomMainPresenter;
import com.cydedor.roomdisplay.presentation.ui.room_main.RoomMainPresenter_Factory;
import com.cydedor.roomdisplay.presentation.ui.room_main.RoomMainPresenter_MembersInjector;
import com.cydedor.roomdisplay.presentation.ui.room_main.drawer.DrawerFragment;
import com.cydedor.roomdisplay.presentation.ui.room_main.drawer.DrawerFragment_MembersInjector;
import com.cydedor.roomdisplay.presentation.ui.room_main.drawer.DrawerPresenter;
import com.cydedor.roomdisplay.presentation.ui.room_main.drawer.DrawerPresenter_Factory;
import com.cydedor.roomdisplay.presentation.ui.room_main.drawer.adapter.ReservationsAdapter;
import com.cydedor.roomdisplay.presentation.ui.rooms.RoomsListActivity;
import com.cydedor.roomdisplay.presentation.ui.rooms.RoomsListActivity_MembersInjector;
import com.cydedor.roomdisplay.presentation.ui.rooms.RoomsListPresenter;
import com.cydedor.roomdisplay.presentation.ui.rooms.RoomsListPresenter_Factory;
import com.cydedor.roomdisplay.presentation.ui.rooms.adapter.RoomsAdapter;
import com.cydedor.roomdisplay.presentation.ui.timeline.TimelineFragment;
import com.cydedor.roomdisplay.presentation.ui.timeline.TimelineFragment_MembersInjector;
import com.cydedor.roomdisplay.presentation.ui.timeline.TimelinePresenter;
import com.cydedor.roomdisplay.presentation.ui.timeline.TimelinePresenter_Factory;
import com.cydedor.roomdisplay.presentation.ui.timeline.recycler.TimelineAdapter;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerConfigPersistentComponent implements ConfigPersistentComponent {
  // This is the source of every repository, the preference handler, the remote logger and the
  // context used below. It is set once in the constructor and read by the inner classes through
  // the enclosing instance, which is why those classes are not static.
  private final ApplicationComponent applicationComponent;

  private DaggerConfigPersistentComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  // Call applicationComponent(...) and then build(); build() fails if the first step is skipped.
  public static Builder builder() {
    return new Builder();
  }

  // Rejects a null module with a NullPointerException before creating the subcomponent. Each call
  // returns a new ActivityComponentImpl, which holds no state of its own beyond access to
  // applicationComponent.
  @Override
  public ActivityComponent activityComponent(ActivityModule activityModule) {
    Preconditions.checkNotNull(activityModule);
    return new ActivityComponentImpl(activityModule);
  }

  // Same null check and new-instance pattern as activityComponent, for DrawerFragment and
  // TimelineFragment injection.
  @Override
  public FragmentComponent fragmentComponent(FragmentModule fragmentModule) {
    Preconditions.checkNotNull(fragmentModule);
    return new FragmentComponentImpl(fragmentModule);
  }

  // Same null check and new-instance pattern again, for the pin code bottom sheet.
  @Override
  public BottomSheetDialogFragmentComponent bottomSheetDialogComponent(
      BottomSheetDialogFragmentModule bottomSheetDialogFragmentModule) {
    Preconditions.checkNotNull(bottomSheetDialogFragmentModule);
    return new BottomSheetDialogFragmentComponentImpl(bottomSheetDialogFragmentModule);
  }

  // Collects the one required dependency. Calling build() twice on one Builder gives two
  // components that share the same ApplicationComponent.
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * A null argument is rejected at once with a NullPointerException, so the field stays null
     * only if this method is never called. Calling it twice keeps the last value.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ConfigPersistentComponent build() {
      // Throws IllegalStateException naming ApplicationComponent when applicationComponent(...)
      // was never called, so a missing dependency surfaces at build time rather than at the first
      // inject.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerConfigPersistentComponent(applicationComponent);
    }
  }

  // Builds the presenter graph for six activity types. Every get method constructs new objects on
  // each call, so each inject(...) gives its activity a presenter that no other activity shares.
  private final class ActivityComponentImpl implements ActivityComponent {
    private ActivityComponentImpl(ActivityModule activityModuleParam) {
    }

    /**
     * Each use case factory wraps one repository accessor of applicationComponent. The
     * checkNotNull turns a null repository into a NullPointerException carrying the quoted
     * message, instead of passing null into the use case constructor.
     */
    private SignInUseCase getSignInUseCase() {
      return new SignInUseCase(Preconditions.checkNotNull(applicationComponent.authRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Six use cases in this class take rooomsRepository(): room lookup, reservation, week
     * schedule, connected rooms occupation, search and display credentials. The accessor is called
     * again for each one, so whether they share one repository object depends on that accessor.
     */
    private GetRoomByIdUseCase getGetRoomByIdUseCase() {
      return new GetRoomByIdUseCase(Preconditions.checkNotNull(applicationComponent.rooomsRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private ReserveRoomUseCase getReserveRoomUseCase() {
      return new ReserveRoomUseCase(Preconditions.checkNotNull(applicationComponent.rooomsRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The end-meeting and check-in use cases both read reservationRepository(); the bottom sheet's
     * unlock use case further down reads it too.
     */
    private EndMeetingUseCase getEndMeetingUseCase() {
      return new EndMeetingUseCase(Preconditions.checkNotNull(applicationComponent.reservationRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private CheckInMeetingUseCase getCheckInMeetingUseCase() {
      return new CheckInMeetingUseCase(Preconditions.checkNotNull(applicationComponent.reservationRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The device status, room registration and device registration use cases all draw on
     * devicesRepository().
     */
    private GetDeviceStatusUseCase getGetDeviceStatusUseCase() {
      return new GetDeviceStatusUseCase(Preconditions.checkNotNull(applicationComponent.devicesRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private GetWeekScheduleUseCase getGetWeekScheduleUseCase() {
      return new GetWeekScheduleUseCase(Preconditions.checkNotNull(applicationComponent.rooomsRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private GetConnectedRoomsOccupationUseCase getGetConnectedRoomsOccupationUseCase() {
      return new GetConnectedRoomsOccupationUseCase(Preconditions.checkNotNull(applicationComponent.rooomsRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * RoomMainPresenter has the largest graph: seven new use cases, the application context and
     * the LED control repository, all passed by position. The argument order must therefore match
     * the presenter's constructor parameters. Java evaluates the arguments left to right, so a
     * null repository stops construction before later arguments are requested. The finished object
     * then goes through injectRoomMainPresenter for its field dependencies.
     */
    private RoomMainPresenter getRoomMainPresenter() {
      return injectRoomMainPresenter(RoomMainPresenter_Factory.newInstance(getGetDeviceStatusUseCase(), getGetRoomByIdUseCase(), getReserveRoomUseCase(), getEndMeetingUseCase(), getCheckInMeetingUseCase(), getGetWeekScheduleUseCase(), getGetConnectedRoomsOccupationUseCase(), Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.ledControlRepository(), "Cannot return null from a non-@Nullable component method")));
    }

    private SearchRoomsUseCase getSearchRoomsUseCase() {
      return new SearchRoomsUseCase(Preconditions.checkNotNull(applicationComponent.rooomsRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private RegisterRoomOnDeviceUseCase getRegisterRoomOnDeviceUseCase() {
      return new RegisterRoomOnDeviceUseCase(Preconditions.checkNotNull(applicationComponent.devicesRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private GetDisplayCredentialsUseCase getGetDisplayCredentialsUseCase() {
      return new GetDisplayCredentialsUseCase(Preconditions.checkNotNull(applicationComponent.rooomsRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * RoomsListPresenter is constructed with the search, register-room-on-device and
     * display-credentials use cases, then receives the base presenter fields.
     */
    private RoomsListPresenter getRoomsListPresenter() {
      return injectRoomsListPresenter(RoomsListPresenter_Factory.newInstance(getSearchRoomsUseCase(), getRegisterRoomOnDeviceUseCase(), getGetDisplayCredentialsUseCase()));
    }

    private RegisterDeviceUseCase getRegisterDeviceUseCase() {
      return new RegisterDeviceUseCase(Preconditions.checkNotNull(applicationComponent.devicesRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * CodePresenter depends only on the device registration use case.
     */
    private CodePresenter getCodePresenter() {
      return injectCodePresenter(CodePresenter_Factory.newInstance(getRegisterDeviceUseCase()));
    }

    /**
     * MainPresenter and PlatformListPresenter take no constructor arguments; they receive only the
     * base presenter fields.
     */
    private MainPresenter getMainPresenter() {
      return injectMainPresenter(MainPresenter_Factory.newInstance());
    }

    private SignInPresenter getSignInPresenter() {
      return injectSignInPresenter(SignInPresenter_Factory.newInstance(getSignInUseCase()));
    }

    private PlatformListPresenter getPlatformListPresenter() {
      return injectPlatformListPresenter(PlatformListPresenter_Factory.newInstance());
    }

    /**
     * Each inject overload forwards to a private inject method. Java picks the overload from the
     * argument's static type, so a screen must be passed as one of these six declared types to
     * reach its wiring.
     */
    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(SignInActivity signInActivity) {
      injectSignInActivity(signInActivity);
    }

    @Override
    public void inject(PlatformListActivity platformsListActivity) {
      injectPlatformListActivity(platformsListActivity);
    }

    @Override
    public void inject(RoomsListActivity roomsListActivity) {
      injectRoomsListActivity(roomsListActivity);
    }

    @Override
    public void inject(RoomMainActivity roomMainActivity) {
      injectRoomMainActivity(roomMainActivity);
    }

    @Override
    public void inject(CodeActivity codeActivity) {
      injectCodeActivity(codeActivity);
    }

    /**
     * Sets fields on a presenter that already exists. BasePresenter's handler and
     * mPreferenceHandler fields each get a value from their own call to preferenceHandler(), and
     * then RoomMainPresenter's own remoteLogger is set. These fields are set after the constructor
     * returns, so the presenter's constructor cannot rely on them.
     */
    private RoomMainPresenter injectRoomMainPresenter(RoomMainPresenter instance) {
      BasePresenter_MembersInjector.injectHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      BasePresenter_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      RoomMainPresenter_MembersInjector.injectRemoteLogger(instance, Preconditions.checkNotNull(applicationComponent.remoteLogger(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Fills the activity in a fixed order: first the presenter (built and fully field-injected by
     * getRoomMainPresenter), then the preference handler, then the remote logger. If an accessor
     * returns null midway, the fields set before it stay set and the NullPointerException reaches
     * the caller of inject.
     */
    private RoomMainActivity injectRoomMainActivity(RoomMainActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getRoomMainPresenter());
      BaseActivity_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      RoomMainActivity_MembersInjector.injectRemoteLogger(instance, Preconditions.checkNotNull(applicationComponent.remoteLogger(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Sets only the two base presenter fields; unlike RoomMainPresenter, this presenter gets no
     * remote logger.
     */
    private RoomsListPresenter injectRoomsListPresenter(RoomsListPresenter instance) {
      BasePresenter_MembersInjector.injectHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      BasePresenter_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Besides the base fields, this activity gets the remote logger and a RoomsAdapter built fresh
     * on each injection, not shared with any other activity.
     */
    private RoomsListActivity injectRoomsListActivity(RoomsListActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getRoomsListPresenter());
      BaseActivity_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      RoomsListActivity_MembersInjector.injectRemoteLogger(instance, Preconditions.checkNotNull(applicationComponent.remoteLogger(), "Cannot return null from a non-@Nullable component method"));
      RoomsListActivity_MembersInjector.injectRoomsAdapter(instance, new RoomsAdapter());
      return instance;
    }

    /**
     * MainActivity and SignInActivity receive just their presenter and the preference handler,
     * with no logger or adapter.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
      BaseActivity_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private SignInActivity injectSignInActivity(SignInActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getSignInPresenter());
      BaseActivity_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * PlatformListActivity gets a new PlatformsAdapter along with its presenter. The adapter is
     * created with no arguments, so this method gives it no link to the presenter.
     */
    private PlatformListActivity injectPlatformListActivity(PlatformListActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getPlatformListPresenter());
      BaseActivity_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      PlatformListActivity_MembersInjector.injectAdapter(instance, new PlatformsAdapter());
      return instance;
    }

    private MainPresenter injectMainPresenter(MainPresenter instance) {
      BasePresenter_MembersInjector.injectHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      BasePresenter_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * SignInPresenter was already built with the sign-in use case in getSignInPresenter; only the
     * shared base fields remain to be set.
     */
    private SignInPresenter injectSignInPresenter(SignInPresenter instance) {
      BasePresenter_MembersInjector.injectHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      BasePresenter_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private PlatformListPresenter injectPlatformListPresenter(PlatformListPresenter instance) {
      BasePresenter_MembersInjector.injectHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      BasePresenter_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private CodePresenter injectCodePresenter(CodePresenter instance) {
      BasePresenter_MembersInjector.injectHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      BasePresenter_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * CodeActivity also takes the remote logger, after its presenter and preference handler.
     */
    private CodeActivity injectCodeActivity(CodeActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getCodePresenter());
      BaseActivity_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      CodeActivity_MembersInjector.injectRemoteLogger(instance, Preconditions.checkNotNull(applicationComponent.remoteLogger(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  // Handles the two fragment types with the same construct-then-inject pattern as
  // ActivityComponentImpl, but through BaseFragment_MembersInjector. Neither fragment presenter
  // takes constructor arguments, so no repository is requested in this class.
  private final class FragmentComponentImpl implements FragmentComponent {
    private FragmentComponentImpl(FragmentModule fragmentModuleParam) {
    }

    private DrawerPresenter getDrawerPresenter() {
      return injectDrawerPresenter(DrawerPresenter_Factory.newInstance());
    }

    private TimelinePresenter getTimelinePresenter() {
      return injectTimelinePresenter(TimelinePresenter_Factory.newInstance());
    }

    /**
     * The overload is chosen from the argument's static type, as in the activity subcomponent.
     */
    @Override
    public void inject(DrawerFragment drawerFragment) {
      injectDrawerFragment(drawerFragment);
    }

    @Override
    public void inject(TimelineFragment timelineFragment) {
      injectTimelineFragment(timelineFragment);
    }

    private DrawerPresenter injectDrawerPresenter(DrawerPresenter instance) {
      BasePresenter_MembersInjector.injectHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      BasePresenter_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The drawer fragment receives a new ReservationsAdapter on every injection, after its
     * presenter and preference handler.
     */
    private DrawerFragment injectDrawerFragment(DrawerFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getDrawerPresenter());
      BaseFragment_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      DrawerFragment_MembersInjector.injectReservationsAdapter(instance, new ReservationsAdapter());
      return instance;
    }

    private TimelinePresenter injectTimelinePresenter(TimelinePresenter instance) {
      BasePresenter_MembersInjector.injectHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      BasePresenter_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Same order for the timeline fragment: presenter, then preference handler, then a new
     * TimelineAdapter.
     */
    private TimelineFragment injectTimelineFragment(TimelineFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getTimelinePresenter());
      BaseFragment_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      TimelineFragment_MembersInjector.injectTimelineAdapter(instance, new TimelineAdapter());
      return instance;
    }
  }

  // Covers only the pin code bottom sheet, injecting through
  // BaseBottomSheetDialogFragment_MembersInjector.
  private final class BottomSheetDialogFragmentComponentImpl implements BottomSheetDialogFragmentComponent {
    private BottomSheetDialogFragmentComponentImpl(
        BottomSheetDialogFragmentModule bottomSheetDialogFragmentModuleParam) {
    }

    /**
     * Reads reservationRepository(), the same accessor the activity subcomponent uses for ending
     * and checking in meetings.
     */
    private UnlockRoomWithCodeUseCase getUnlockRoomWithCodeUseCase() {
      return new UnlockRoomWithCodeUseCase(Preconditions.checkNotNull(applicationComponent.reservationRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The presenter is constructed with the unlock use case, then receives the base presenter
     * fields.
     */
    private PinCodePresenter getPinCodePresenter() {
      return injectPinCodePresenter(PinCodePresenter_Factory.newInstance(getUnlockRoomWithCodeUseCase()));
    }

    @Override
    public void inject(PinCodeBottomSheetFragment pinCodeBottomSheetFragment) {
      injectPinCodeBottomSheetFragment(pinCodeBottomSheetFragment);
    }

    private PinCodePresenter injectPinCodePresenter(PinCodePresenter instance) {
      BasePresenter_MembersInjector.injectHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      BasePresenter_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The presenter is fully built before it is stored, and the preference handler is set after
     * it; the bottom sheet gets no logger or adapter.
     */
    private PinCodeBottomSheetFragment injectPinCodeBottomSheetFragment(
        PinCodeBottomSheetFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectMPresenter(instance, getPinCodePresenter());
      BaseBottomSheetDialogFragment_MembersInjector.injectMPreferenceHandler(instance, Preconditions.checkNotNull(applicationComponent.preferenceHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }
}
