/*
 * Drives room selection for RoomsListActivity. presentView stores the code and searches rooms
 * sorted by name in a window that starts now, keeping the results as unselected RoomViewModel
 * entries in mRooms. Grid taps update a single selection index and the selected flags of the
 * affected entries. The sign-in action registers the chosen room for this device with the stored
 * code. On success the room is saved in shared preferences under CURRENT_ROOM and the view moves
 * on; failures are shown as alerts.
 */
package com.cydedor.roomdisplay.presentation.ui.rooms;

import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.common.utils.DateUtils;
import com.cydedor.roomdisplay.data.network.models.enums.SortRequest;
import com.cydedor.roomdisplay.data.network.models.response.auth.TokenResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.domain.base.DefaultCompletableObserver;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;
import com.cydedor.roomdisplay.domain.usecase.devices.RegisterRoomOnDeviceUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.GetDisplayCredentialsUseCase;
import com.cydedor.roomdisplay.domain.usecase.rooms.SearchRoomsUseCase;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;
import com.cydedor.roomdisplay.presentation.ui.rooms.adapter.models.RoomViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

public class RoomsListPresenter extends BasePresenter<RoomsListView> {

    /**
     * List handed to the view in showRooms; its indices are the positions that onRoomSelected(int)
     * receives from the grid.
     */
    private List<RoomViewModel> mRooms = new ArrayList<>();
    /**
     * -1 means nothing is selected; otherwise it is an index into mRooms.
     */
    private int selectedRoomPosition = -1;
    /**
     * Code from the launching screen, sent with every registration request.
     */
    private String code;

    private SearchRoomsUseCase searchRoomsUseCase;
    private RegisterRoomOnDeviceUseCase registerRoomOnDeviceUseCase;
    private GetDisplayCredentialsUseCase credentialsUseCase;

    @Inject
    public RoomsListPresenter(SearchRoomsUseCase searchRoomsUseCase,
                              RegisterRoomOnDeviceUseCase registerRoomOnDeviceUseCase,
                              GetDisplayCredentialsUseCase credentialsUseCase) {
        this.searchRoomsUseCase = searchRoomsUseCase;
        this.registerRoomOnDeviceUseCase = registerRoomOnDeviceUseCase;
        this.credentialsUseCase = credentialsUseCase;
    }


    public void presentView(String code) {
        this.code = code;
        getRooms();
    }

    /**
     * Example: with room 2 selected, tapping 5 clears 2, marks 5 and reports (2, 5); tapping 2
     * again returns with no change; the first tap reports (-1, position). The position must be a
     * valid index into mRooms.
     */
    public void onRoomSelected(int position) {
        int oldRoomPosition = -1;
        if(selectedRoomPosition != -1){
            if(selectedRoomPosition == position) return;
            oldRoomPosition = selectedRoomPosition;
            mRooms.get(selectedRoomPosition).setSelected(false);
        }
        selectedRoomPosition = position;
        mRooms.get(position).setSelected(true);
        getView().showSelectedRoom(oldRoomPosition, selectedRoomPosition);
    }

    private void getRooms() {
        searchRoomsUseCase.setSort(SortRequest.NAME);
        searchRoomsUseCase.setFromDate(new Date());

        // The window ends at the date DateUtils.addDayToDate returns for a second "now" with an
        // argument of 1.
        Date currentTomorrow = DateUtils.addDayToDate(new Date(), 1);
        searchRoomsUseCase.setToDate(currentTomorrow);

        addDisposable(searchRoomsUseCase.execute(new SearchRoomsSubscriber()));
    }


    /**
     * Overload for the sign-in button, where deviceId identifies this device. Without a selection
     * it only shows an error and makes no request.
     */
    public void onRoomSelected(String deviceId) {
        if (selectedRoomPosition == -1) {
            getView().showErrorSelectRoom();
            return;
        }
        Room selectedRoom = mRooms.get(selectedRoomPosition).getRoom();
        registerRoomOnDevice(deviceId, selectedRoom);
    }

    private void getDisplayCredentials(Room room) {
        addDisposable(credentialsUseCase.with(room.getId()).execute(new GetDisplayCredentialsSubscriber()));
    }

    private void registerRoomOnDevice(String deviceId, Room room) {
        // Progress is shown as soon as the observer starts, and both outcomes hide it again if the
        // view is still attached.
        addDisposable(registerRoomOnDeviceUseCase.with(code, deviceId, room.getId()).execute(new DefaultCompletableObserver() {
            @Override
            protected void onStart() {
                super.onStart();
                getView().showProgress(true, null);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The request can finish after the view detaches, so the view is checked before it
                // is touched.
                if (!isViewAttached()) return;
                getView().showProgress(false, null);
                // The room captured when the request started is stored, not the current selection,
                // so a tap during the request cannot change what is saved.
                getSharedPrefs().rememberObject(PreferenceKeys.CURRENT_ROOM, room);
                getView().showOnRoomSelected();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!isViewAttached()) return;
                getView().showError(e.getMessage());
                getView().showProgress(false, null);
            }
        }));
    }

    /**
     * Handles the credentials request. It starts the button animation, and on success stores the
     * room at the selection index as of completion. HTTP 403 maps to the access-forbidden alert;
     * any other failure shows its message.
     */
    private class GetDisplayCredentialsSubscriber extends DefaultSingleObserver<TokenResponse> {

        @Override
        protected void onStart() {
            super.onStart();
            getView().onChooseRoomStarted();
        }

        @Override
        public void onSuccess(TokenResponse auth) {
            super.onSuccess(auth);
            if (!isViewAttached()) return;
            getView().showOnRoomSelected();
            getSharedPrefs().rememberObject(PreferenceKeys.CURRENT_ROOM, mRooms.get(selectedRoomPosition).getRoom());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (!isViewAttached()) return;
            // Example: an HttpException with code 403 shows the permission alert and stops; a 500
            // or a non-HTTP error falls through to showError with the exception message.
            if(e instanceof HttpException){
                if(((HttpException)e).code() == 403){
                    getView().showAccessForbiddenError();
                    return;
                }
            }
            getView().showError(e.getMessage());
        }
    }

    private class SearchRoomsSubscriber extends DefaultSingleObserver<List<Room>> {
        @Override
        protected void onStart() {
            super.onStart();
            getView().showProgress(true, null);
        }

        @Override
        public void onSuccess(List<Room> rooms) {
            super.onSuccess(rooms);
            // Each result is appended as an unselected entry, then the whole list is shown.
            for(Room room: rooms)
                mRooms.add(new RoomViewModel(room, false));

            getView().showRooms(mRooms);
            getView().showProgress(false, null);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (!isViewAttached()) return;
            e.printStackTrace();
            getView().showProgress(false, null);
            getView().showError(e.getMessage());
        }
    }
}
