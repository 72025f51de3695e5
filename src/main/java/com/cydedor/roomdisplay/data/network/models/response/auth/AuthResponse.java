/*
 * Binds the data envelope to AuthTokenAndPlatforms, so Gson reads the tokens and platforms from
 * data.
 */
package com.cydedor.roomdisplay.data.network.models.response.auth;

import com.cydedor.roomdisplay.data.network.models.response.rooms.BaseResponse;

public class AuthResponse extends BaseResponse<AuthTokenAndPlatforms> {
}
