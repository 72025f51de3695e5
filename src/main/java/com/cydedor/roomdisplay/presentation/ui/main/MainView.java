/*
 * Navigation contract for the main screen: its presenter sends the display either to pairing or to
 * a given room's screen.
 */
package com.cydedor.roomdisplay.presentation.ui.main;

import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.presentation.base.view.BaseView;

public interface MainView extends BaseView<MainPresenter> {

    /**
     * Opens the pairing (code) screen.
     */
    void showSignInScreen();

    void showRoomScreen(Room room);
}
