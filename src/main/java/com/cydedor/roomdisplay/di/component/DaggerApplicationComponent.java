/*
 * A Dagger component that wires the app's object graph. It builds providers for the context,
 * preferences, logging, SignalR, the HTTP clients and Retrofit instances behind the services, and
 * five repositories. It hands these out through accessor methods and through field injection into
 * RoomDisplayApp. The Builder collects the three modules, requires ApplicationModule and defaults
 * the other two, and the constructor runs initialize once to create every provider in dependency
 * order. Every provider except the context one is wrapped in DoubleCheck, so each of those objects
 * is built on its first get() and then shared for the life of this component.
 */
package com.cydedor.roomdisplay.di.component;

import android.content.Context;

import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.RoomDisplayApp_MembersInjector;
import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.data.network.config.NetworkConfig;
import com.cydedor.roomdisplay.data.network.services.AuthService;
import com.cydedor.roomdisplay.data.network.services.DevicesService;
import com.cydedor.roomdisplay.data.network.services.LedControlService;
import com.cydedor.roomdisplay.data.network.services.ReservationService;
import com.cydedor.roomdisplay.data.network.services.RoomsService;
import com.cydedor.roomdisplay.data.repository.AuthRepository;
import com.cydedor.roomdisplay.data.repository.DevicesRepository;
import com.cydedor.roomdisplay.data.repository.LedControlRepository;
import com.cydedor.roomdisplay.data.repository.ReservationRepository;
import com.cydedor.roomdisplay.data.repository.RoomsRepository;
import com.cydedor.roomdisplay.di.module.ApplicationModule;
import com.cydedor.roomdisplay.di.module.ApplicationModule_ProvideApplicationFactory;
import com.cydedor.roomdisplay.di.module.ApplicationModule_ProvideContextFactory;
import com.cydedor.roomdisplay.di.module.ApplicationModule_ProvideNetworkConfigFactory;
import com.cydedor.roomdisplay.di.module.ApplicationModule_ProvidePreferenceHandlerFactory;
import com.cydedor.roomdisplay.di.module.ApplicationModule_ProvideRemoteLoggerFactory;
import com.cydedor.roomdisplay.di.module.ApplicationModule_ProvideSignalRManagerFactory;
import com.cydedor.roomdisplay.di.module.NetworkModule;
import com.cydedor.roomdisplay.di.module.NetworkModule_ProvideAuthServiceFactory;
import com.cydedor.roomdisplay.di.module.NetworkModule_ProvideDevicesServiceFactory;
import com.cydedor.roomdisplay.di.module.NetworkModule_ProvideLedControlServiceFactory;
import com.cydedor.roomdisplay.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.cydedor.roomdisplay.di.module.NetworkModule_ProvideOkHttpClientLedControlFactory;
import com.cydedor.roomdisplay.di.module.NetworkModule_ProvideOkHttpClientTokenFactory;
import com.cydedor.roomdisplay.di.module.NetworkModule_ProvideReservationServiceFactory;
import com.cydedor.roomdisplay.di.module.NetworkModule_ProvideRetrofitDevicesFactory;
import com.cydedor.roomdisplay.di.module.NetworkModule_ProvideRetrofitFactory;
import com.cydedor.roomdisplay.di.module.NetworkModule_ProvideRetrofitLedControlFactory;
import com.cydedor.roomdisplay.di.module.NetworkModule_ProvideRetrofitTokenFactory;
import com.cydedor.roomdisplay.di.module.NetworkModule_ProvideRoomServiceFactory;
import com.cydedor.roomdisplay.di.module.RepositoryModule;
import com.cydedor.roomdisplay.di.module.RepositoryModule_ProvideAuthRepositoryFactory;
import com.cydedor.roomdisplay.di.module.RepositoryModule_ProvideDeviceRepositoryFactory;
import com.cydedor.roomdisplay.di.module.RepositoryModule_ProvideLedControlRepositoryFactory;
import com.cydedor.roomdisplay.di.module.RepositoryModule_ProvideReservationRepositoryFactory;
import com.cydedor.roomdisplay.di.module.RepositoryModule_ProvideRoomsRepositoryFactory;
import com.cydedor.roomdisplay.signalr.SignalRManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * This provider is left unscoped, so each get() asks ApplicationModule for the context again.
   */
  private Provider<Context> provideContextProvider;

  private Provider<PreferenceHandler> providePreferenceHandlerProvider;

  private Provider<RemoteLogger> provideRemoteLoggerProvider;

  private Provider<SignalRManager> provideSignalRManagerProvider;

  private Provider<NetworkConfig> provideNetworkConfigProvider;

  private Provider<AuthService> provideAuthServiceProvider;

  /**
   * The three OkHttpClient providers and four Retrofit providers differ only by field name, and
   * each one feeds a different group of services.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AuthRepository> provideAuthRepositoryProvider;

  private Provider<RoomsService> provideRoomServiceProvider;

  private Provider<OkHttpClient> provideOkHttpClientTokenProvider;

  private Provider<Retrofit> provideRetrofitTokenProvider;

  private Provider<RoomsRepository> provideRoomsRepositoryProvider;

  private Provider<ReservationService> provideReservationServiceProvider;

  private Provider<ReservationRepository> provideReservationRepositoryProvider;

  private Provider<DevicesService> provideDevicesServiceProvider;

  private Provider<Retrofit> provideRetrofitDevicesProvider;

  private Provider<DevicesRepository> provideDeviceRepositoryProvider;

  private Provider<LedControlService> provideLedControlServiceProvider;

  private Provider<Retrofit> provideRetrofitLedControlProvider;

  private Provider<OkHttpClient> provideOkHttpClientLedControlProvider;

  private Provider<LedControlRepository> provideLedControlRepositoryProvider;

  /**
   * Kept because context() and application() call the module's factory methods directly instead of
   * going through a provider field.
   */
  private final ApplicationModule applicationModule;

  /**
   * Only the Builder reaches this private constructor. Every provider field stays null until
   * initialize returns.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      RepositoryModule repositoryModuleParam, NetworkModule networkModuleParam) {
    applicationModule = applicationModuleParam;
    initialize(applicationModuleParam, repositoryModuleParam, networkModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created from providers assigned on earlier lines, so the order of the
   * statements is the dependency order. Moving a line above its inputs would pass a null provider
   * into a factory, and the failure would only show on a later get().
   */
  private void initialize(final ApplicationModule applicationModuleParam, RepositoryModule repositoryModuleParam, NetworkModule networkModuleParam) {
    this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(applicationModuleParam);
    // Preferences need the context, and the network config two lines below needs the preferences,
    // so these lines must keep their relative order.
    this.providePreferenceHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferenceHandlerFactory.create(applicationModuleParam, provideContextProvider));
    this.provideRemoteLoggerProvider = DoubleCheck.provider(ApplicationModule_ProvideRemoteLoggerFactory.create(applicationModuleParam));
    this.provideSignalRManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideSignalRManagerFactory.create(applicationModuleParam, provideContextProvider));
    this.provideNetworkConfigProvider = DoubleCheck.provider(ApplicationModule_ProvideNetworkConfigFactory.create(applicationModuleParam, providePreferenceHandlerProvider));
    // The base client and the Retrofit built from the network config serve only AuthService.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideNetworkConfigProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideOkHttpClientProvider, provideNetworkConfigProvider));
    this.provideAuthServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAuthServiceFactory.create(networkModuleParam, provideRetrofitProvider));
    this.provideAuthRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAuthRepositoryFactory.create(repositoryModuleParam, provideAuthServiceProvider, providePreferenceHandlerProvider));
    // The token client also takes the preference handler, and its Retrofit backs both RoomsService
    // and ReservationService.
    this.provideOkHttpClientTokenProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientTokenFactory.create(networkModuleParam, provideNetworkConfigProvider, providePreferenceHandlerProvider));
    this.provideRetrofitTokenProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitTokenFactory.create(networkModuleParam, provideOkHttpClientTokenProvider, provideNetworkConfigProvider));
    this.provideRoomServiceProvider = DoubleCheck.provider(NetworkModule_ProvideRoomServiceFactory.create(networkModuleParam, provideRetrofitTokenProvider));
    // The rooms repository comes from RepositoryModule's provider method, which receives the
    // token-backed room service and the same preference handler instance used elsewhere.
    this.provideRoomsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRoomsRepositoryFactory.create(repositoryModuleParam, provideRoomServiceProvider, providePreferenceHandlerProvider));
    this.provideReservationServiceProvider = DoubleCheck.provider(NetworkModule_ProvideReservationServiceFactory.create(networkModuleParam, provideRetrofitTokenProvider));
    this.provideReservationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideReservationRepositoryFactory.create(repositoryModuleParam, provideReservationServiceProvider));
    // The devices Retrofit is built from the token client alone, without the network config that
    // the other Retrofit factories receive.
    this.provideRetrofitDevicesProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitDevicesFactory.create(networkModuleParam, provideOkHttpClientTokenProvider));
    this.provideDevicesServiceProvider = DoubleCheck.provider(NetworkModule_ProvideDevicesServiceFactory.create(networkModuleParam, provideRetrofitDevicesProvider));
    this.provideDeviceRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDeviceRepositoryFactory.create(repositoryModuleParam, provideDevicesServiceProvider));
    // The LED control stack has its own client, built from the network config only, and its own
    // Retrofit, so it shares no HTTP client with the other services.
    this.provideOkHttpClientLedControlProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientLedControlFactory.create(networkModuleParam, provideNetworkConfigProvider));
    this.provideRetrofitLedControlProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitLedControlFactory.create(networkModuleParam, provideOkHttpClientLedControlProvider, provideNetworkConfigProvider));
    this.provideLedControlServiceProvider = DoubleCheck.provider(NetworkModule_ProvideLedControlServiceFactory.create(networkModuleParam, provideRetrofitLedControlProvider));
    this.provideLedControlRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideLedControlRepositoryFactory.create(repositoryModuleParam, provideLedControlServiceProvider));
  }

  @Override
  public void inject(RoomDisplayApp roomDisplayApp) {
    // Delegates to injectRoomDisplayApp, which sets the app's fields from the scoped providers.
    injectRoomDisplayApp(roomDisplayApp);
  }

  @Override
  public Context context() {
    // Nothing is cached here; each call goes straight to the module.
    return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
  }

  @Override
  public RoomDisplayApp application() {
    // RoomDisplayApp has no provider field, so this accessor is its only source in the component.
    return ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule);
  }

  @Override
  public PreferenceHandler preferenceHandler() {
    // Returns the same scoped instance that is injected into RoomDisplayApp and passed to the
    // network config and to the auth and rooms repositories.
    return providePreferenceHandlerProvider.get();
  }

  @Override
  public RemoteLogger remoteLogger() {
    return provideRemoteLoggerProvider.get();
  }

  @Override
  public AuthRepository authRepository() {
    return provideAuthRepositoryProvider.get();
  }

  /**
   * The name rooomsRepository matches the interface method it overrides. It returns the single
   * scoped RoomsRepository.
   */
  @Override
  public RoomsRepository rooomsRepository() {
    return provideRoomsRepositoryProvider.get();
  }

  @Override
  public ReservationRepository reservationRepository() {
    return provideReservationRepositoryProvider.get();
  }

  @Override
  public DevicesRepository devicesRepository() {
    return provideDeviceRepositoryProvider.get();
  }

  @Override
  public LedControlRepository ledControlRepository() {
    return provideLedControlRepositoryProvider.get();
  }

  /**
   * The SignalRManager provider is read only here, so the manager is created when the app is
   * injected and not otherwise.
   */
  private RoomDisplayApp injectRoomDisplayApp(RoomDisplayApp instance) {
    RoomDisplayApp_MembersInjector.injectSharedPreferences(instance, providePreferenceHandlerProvider.get());
    RoomDisplayApp_MembersInjector.injectRemoteLogger(instance, provideRemoteLoggerProvider.get());
    RoomDisplayApp_MembersInjector.injectSignalRManager(instance, provideSignalRManagerProvider.get());
    return instance;
  }

  /**
   * Collects the modules before build(). Each setter rejects null at once through
   * Preconditions.checkNotNull.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private RepositoryModule repositoryModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public ApplicationComponent build() {
      // ApplicationModule has no default, so build() throws IllegalStateException if it was never
      // set.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // When they are not supplied, RepositoryModule and NetworkModule are replaced by new
      // instances made with their no-argument constructors.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerApplicationComponent(applicationModule, repositoryModule, networkModule);
    }
  }
}
