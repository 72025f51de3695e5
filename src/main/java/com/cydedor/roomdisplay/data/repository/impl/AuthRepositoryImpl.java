/*
 * Turns a username and password into a sign-in request on AuthService and hands back only the
 * token-and-platforms payload. It is marked @Singleton, so the injector shares one instance. The
 * PreferenceHandler is injected and stored alongside the service.
 */
package com.cydedor.roomdisplay.data.repository.impl;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.data.network.models.request.auth.AuthRequest;
import com.cydedor.roomdisplay.data.network.models.response.auth.AuthResponse;
import com.cydedor.roomdisplay.data.network.models.response.auth.AuthTokenAndPlatforms;
import com.cydedor.roomdisplay.data.network.services.AuthService;
import com.cydedor.roomdisplay.data.repository.AuthRepository;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AuthRepositoryImpl implements AuthRepository {
    private final AuthService authService;
    private final PreferenceHandler mPreferenceHandler;

    @Inject
    public AuthRepositoryImpl(AuthService authService, PreferenceHandler preferenceHandler) {
        this.authService = authService;
        this.mPreferenceHandler = preferenceHandler;
    }

    /**
     * Builds the request with a fixed app id string plus the two credentials. The map then unwraps
     * AuthResponse to its data. Network or service errors pass through the returned Single
     * untouched, and nothing is sent until it is subscribed.
     */
    @Override
    public Single<AuthTokenAndPlatforms> signIn(String username, String password) {
        AuthRequest authRequest = new AuthRequest();
        authRequest.setAppId("YOUR_APP_ID");
        authRequest.setUsername(username);
        authRequest.setPassword(password);

        return authService.signIn(authRequest)
                .map(AuthResponse::getData);
    }

}
