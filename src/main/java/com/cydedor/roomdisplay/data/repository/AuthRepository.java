package com.cydedor.roomdisplay.data.repository;

import com.cydedor.roomdisplay.data.network.models.response.auth.AuthTokenAndPlatforms;

import io.reactivex.Single;

public interface AuthRepository {

    /**
     * Signs in with a user name and password and emits the tokens together with the platforms the
     * user may pick from.
     */
    Single<AuthTokenAndPlatforms> signIn(String username, String password);
}
