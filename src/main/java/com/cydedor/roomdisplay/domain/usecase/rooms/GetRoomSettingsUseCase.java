/*
 * Keeps one flag from with() and, in buildTask, passes it to the rooms repository, whose Single
 * yields the settings. The flag persists across runs of the same instance.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Fetches the rooms settings of the platform; emits RoomsSettings.
 */
public class GetRoomSettingsUseCase extends AsyncUseCase<DefaultSingleObserver, Single> {

    private final RoomsRepository roomRepository;

    /**
     * False until with(true) is called; what it changes is decided by the repository.
     */
    private boolean getFromServer;

    @Inject
    public GetRoomSettingsUseCase(RoomsRepository roomRepository) {
        this.roomRepository = roomRepository;
    }

    public GetRoomSettingsUseCase with(boolean getFromServer) {
        this.getFromServer = getFromServer;
        return this;
    }

    @Override
    protected Single buildTask() {
        return roomRepository.getRoomsSettings(getFromServer);
    }
}
