/*
 * Keeps one room id from with() and, in buildTask, hands it to the rooms repository, whose Single
 * is the credentials request. The id persists, so another run of the same instance asks for the
 * same room.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Asks for the display credentials of a room; emits a TokenResponse. Call with() before
 * executing.
 */
public class GetDisplayCredentialsUseCase extends AsyncUseCase<DefaultSingleObserver, Single> {

    private final RoomsRepository roomsRepository;

    private String roomId;

    @Inject
    public GetDisplayCredentialsUseCase(RoomsRepository roomsRepository) {
        this.roomsRepository = roomsRepository;
    }

    public GetDisplayCredentialsUseCase with(String roomId) {
        // Null until with() is first called.
        this.roomId = roomId;
        return this;
    }

    @Override
    protected Single buildTask() {
        return roomsRepository.getDisplayCredentials(roomId);
    }
}
