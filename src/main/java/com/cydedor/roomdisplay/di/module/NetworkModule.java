/*
 * Builds the HTTP stack in layers. NetworkConfig supplies the timeouts and base URLs, and
 * newClientBuilder turns them into OkHttp clients. newRetrofit wraps each client with Gson
 * conversion and the RxJava 2 call adapter, and each service is created from the Retrofit chosen
 * by its @Named qualifier. Every provider is @Singleton, so each client, Retrofit and service
 * exists once per component. The devices Retrofit reuses the token client but takes its base URL
 * from its own NetworkConfig.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.BuildConfig;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.data.network.config.NetworkConfig;
import com.cydedor.roomdisplay.data.network.services.AuthService;
import com.cydedor.roomdisplay.data.network.services.DevicesService;
import com.cydedor.roomdisplay.data.network.services.LedControlService;
import com.cydedor.roomdisplay.data.network.services.ReservationService;
import com.cydedor.roomdisplay.data.network.services.RoomsService;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * HTTP clients, Retrofit instances and services. The plain client serves sign-in only; the rooms,
 * reservation and devices services go through the token client, which sends the stored auth token.
 * The LED controller has a client of its own.
 */
@Module
public class NetworkModule {

    /**
     * No interceptor, so requests through this client, sign-in among them, carry no Authorization
     * header.
     */
    @Provides
    @Singleton
    @Named("plain")
    OkHttpClient provideOkHttpClient(NetworkConfig networkConfig) {
        return newClientBuilder(networkConfig).build();
    }

    /**
     * The token is read from the preferences on every request, so a token stored after sign-in
     * or pairing is used without rebuilding the client. No header is sent while none is stored.
     */
    @Provides
    @Singleton
    @Named("token")
    OkHttpClient provideOkHttpClientToken(NetworkConfig networkConfig,
                                          PreferenceHandler preferenceHandler) {
        return newClientBuilder(networkConfig)
                .addInterceptor(chain -> {
                    // A null default lets a missing token be told apart from a stored one.
                    String authToken = preferenceHandler.remindString(PreferenceKeys.AUTH_TOKEN, null);
                    Request request = chain.request();
                    if (authToken != null) {
                        // header() replaces any Authorization header already on the request
                        // instead of adding a second one.
                        request = request.newBuilder()
                                .header("Authorization", "Bearer " + authToken)
                                .build();
                    }
                    // Runs as an application interceptor, so once per call rather than once per
                    // network attempt.
                    return chain.proceed(request);
                })
                .build();
    }

    /**
     * A separate instance with the same timeouts as the plain client, so LED traffic gets its own
     * connection pool instead of sharing the API's.
     */
    @Provides
    @Singleton
    @Named("led")
    OkHttpClient provideOkHttpClientLedControl(NetworkConfig networkConfig) {
        return newClientBuilder(networkConfig).build();
    }

    @Provides
    @Singleton
    @Named("plain")
    Retrofit provideRetrofit(@Named("plain") OkHttpClient okHttpClient, NetworkConfig networkConfig) {
        // The plain and token Retrofits share the REST base URL and differ only in the client
        // underneath.
        return newRetrofit(okHttpClient, networkConfig.getApiUrl());
    }

    @Provides
    @Singleton
    @Named("token")
    Retrofit provideRetrofitToken(@Named("token") OkHttpClient okHttpClient,
                                  NetworkConfig networkConfig) {
        return newRetrofit(okHttpClient, networkConfig.getApiUrl());
    }

    /**
     * Built on the token client without an injected NetworkConfig, so the API address comes from
     * one made on the BuildConfig setting, as ApplicationModule makes it.
     */
    @Provides
    @Singleton
    @Named("devices")
    Retrofit provideRetrofitDevices(@Named("token") OkHttpClient okHttpClient) {
        // The timeouts come from the token client's injected NetworkConfig, while the URL comes
        // from this separately built instance.
        return newRetrofit(okHttpClient, new NetworkConfig(BuildConfig.SERVER_URL).getApiUrl());
    }

    @Provides
    @Singleton
    @Named("led")
    Retrofit provideRetrofitLedControl(@Named("led") OkHttpClient okHttpClient,
                                       NetworkConfig networkConfig) {
        // LED paths such as all resolve against getLedControlUrl, so they land under the
        // controller address instead of the REST API.
        return newRetrofit(okHttpClient, networkConfig.getLedControlUrl());
    }

    @Provides
    @Singleton
    AuthService provideAuthService(@Named("plain") Retrofit retrofit) {
        // create() returns a proxy; each call to an interface method builds an HTTP request from
        // its annotations.
        return retrofit.create(AuthService.class);
    }

    @Provides
    @Singleton
    RoomsService provideRoomService(@Named("token") Retrofit retrofit) {
        return retrofit.create(RoomsService.class);
    }

    @Provides
    @Singleton
    ReservationService provideReservationService(@Named("token") Retrofit retrofit) {
        return retrofit.create(ReservationService.class);
    }

    @Provides
    @Singleton
    DevicesService provideDevicesService(@Named("devices") Retrofit retrofit) {
        // Goes through the devices Retrofit, which carries the bearer token just as the rooms and
        // reservation services do.
        return retrofit.create(DevicesService.class);
    }

    @Provides
    @Singleton
    LedControlService provideLedControlService(@Named("led") Retrofit retrofit) {
        return retrofit.create(LedControlService.class);
    }

    /**
     * One timeout value serves connect, read and write, in seconds; in OkHttp a value of zero
     * means no timeout.
     */
    private static OkHttpClient.Builder newClientBuilder(NetworkConfig networkConfig) {
        return new OkHttpClient.Builder()
                .connectTimeout(networkConfig.getTimeoutSeconds(), TimeUnit.SECONDS)
                .readTimeout(networkConfig.getTimeoutSeconds(), TimeUnit.SECONDS)
                .writeTimeout(networkConfig.getTimeoutSeconds(), TimeUnit.SECONDS);
    }

    /**
     * Retrofit.Builder throws IllegalArgumentException unless baseUrl ends in '/', and the
     * services' relative paths are appended to it.
     */
    private static Retrofit newRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
