package com.cydedor.roomdisplay.data.network.services;

import io.reactivex.Completable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The LED controller; paths are relative to SERVER_URL + "led/".
 */
public interface LedControlService {

    /**
     * Sets every LED to one colour, given as six hex digits without '#', e.g. FF0000.
     */
    @POST("all")
    Completable setAllColor(@Query("color") String colorHex);
}
