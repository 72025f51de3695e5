/*
 * Calls the room-list presenter makes on its screen: show the rooms, move the picked row from an
 * old to a new position, report a pick that has started or finished, and show the access and
 * selection errors.
 */
package com.cydedor.roomdisplay.presentation.ui.rooms;

import com.cydedor.roomdisplay.presentation.base.view.BaseView;
import com.cydedor.roomdisplay.presentation.ui.rooms.adapter.models.RoomViewModel;

import java.util.List;

public interface RoomsListView extends BaseView<RoomsListPresenter> {

    void onChooseRoomStarted();

    void showAccessForbiddenError();

    void showRooms(List<RoomViewModel> rooms);

    /**
     * oldSelectedPosition is -1 on the first pick.
     */
    void showSelectedRoom(int oldSelectedPosition, int newSelectedPosition);

    void showErrorSelectRoom();

    void showOnRoomSelected();
}
