package com.cydedor.roomdisplay.data.network.services;

import com.cydedor.roomdisplay.data.network.models.request.auth.AuthRequest;
import com.cydedor.roomdisplay.data.network.models.response.auth.AuthResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths are relative to the REST base URL (SERVER_URL + "api/").
 */
public interface AuthService {

    @POST("auth/signin")
    Single<AuthResponse> signIn(@Body AuthRequest authRequest);
}
