package com.cydedor.roomdisplay.data.network.models.response.auth;

import com.cydedor.roomdisplay.data.network.models.response.platform.Platform;

import java.util.List;

/**
 * The sign-in answer: the tokens plus the platforms the user can pick from.
 */
public class AuthTokenAndPlatforms extends TokenResponse {
    private List<Platform> platforms;

    public List<Platform> getPlatforms() {
        return platforms;
    }
}
