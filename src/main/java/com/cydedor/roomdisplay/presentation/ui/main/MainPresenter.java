/*
 * Chooses the first screen from stored preferences. The room screen is shown only when the current
 * room, platform id, auth token and refresh token are all stored; otherwise sign-in is shown.
 */
package com.cydedor.roomdisplay.presentation.ui.main;

import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MainView> {

    @Inject
    public MainPresenter() {
    }

    public void presentView() {
        Room currentRoom = getSharedPrefs().remindObject(PreferenceKeys.CURRENT_ROOM, Room.class);
        String currentPlatformId = getSharedPrefs().remindString(PreferenceKeys.CURRENT_PLATFORM_ID, null);
        String authToken = getSharedPrefs().remindString(PreferenceKeys.AUTH_TOKEN, null);
        String refreshToken = getSharedPrefs().remindString(PreferenceKeys.REFRESH_TOKEN, null);

        // Only null counts as missing. A stored room with both tokens but no platform id, for
        // example, still leads to sign-in.
        if (currentRoom != null && currentPlatformId != null && authToken != null && refreshToken != null) {
            getView().showRoomScreen(currentRoom);
        } else {
            getView().showSignInScreen();
        }
    }
}
