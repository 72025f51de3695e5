/*
 * Holds the reservations a PIN may unlock and drives the PIN sheet. initPresenter stores the list
 * and may switch the view to legacy PIN input. verifyPinCode sends the PIN with every reservation
 * id through the unlock use case and reports progress, success or an error message back to the
 * view. verifyPinCode does nothing until initPresenter has supplied a list.
 */
package com.cydedor.roomdisplay.presentation.ui.pincode;

import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.domain.base.DefaultCompletableObserver;
import com.cydedor.roomdisplay.domain.usecase.reservation.UnlockRoomWithCodeUseCase;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

public class PinCodePresenter extends BasePresenter<PinCodeBottomView> {

    private UnlockRoomWithCodeUseCase unlockRoomWithCodeUseCase;

    private ArrayList<Reservation> approximateReservations;

    @Inject
    public PinCodePresenter(UnlockRoomWithCodeUseCase unlockRoomWithCodeUseCase) {
        this.unlockRoomWithCodeUseCase = unlockRoomWithCodeUseCase;
    }

    public void initPresenter(ArrayList<Reservation> approximateReservations) {
        this.approximateReservations = approximateReservations;

        applyLegacyPinModeIfNeeded();
    }

    /**
     * Any reservation with a null or empty id cancels the check, and so does a missing or detached
     * view.
     */
    private void applyLegacyPinModeIfNeeded() {
        if (approximateReservations == null) {
            return;
        }

        for (Reservation reservation : approximateReservations) {
            if (reservation.getId() == null || reservation.getId().isEmpty()) {
                return;
            }
        }

        if (getView() == null) {
            return;
        }

        if (!isViewAttached()) {
            return;
        }

        ZonedDateTime nonLegacyStartThreshold = ZonedDateTime.parse("2025-04-19T00:00:00.000Z");

        // Every reservation created before the threshold calls setPinLegacyMode again. With three
        // reservations of which two are older, for example, the view is told twice. getCreated
        // must not be null here.
        for (Reservation reservation : approximateReservations) {
            if (reservation.getCreated().isBefore(nonLegacyStartThreshold)) {
                getView().setPinLegacyMode();
            }
        }
    }

    /**
     * One reservation without an id aborts the whole verification silently, with no progress or
     * error shown to the view.
     */
    public void verifyPinCode(String pinCode) {
        if (approximateReservations == null) {
            return;
        }

        List<String> approximateReservationIds = new ArrayList<>();

        for (Reservation reservation : approximateReservations) {
            if (reservation.getId() == null || reservation.getId().isEmpty()) {
                return;
            }

            approximateReservationIds.add(reservation.getId());
        }

        // addDisposable keeps the subscription with the presenter. All three callbacks check
        // isViewAttached because they may arrive after the sheet has gone.
        addDisposable(unlockRoomWithCodeUseCase.with(approximateReservationIds, pinCode).execute(new DefaultCompletableObserver() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                String errorMessage;

                // Wrapped failures carry the useful text in their cause. An exception whose cause
                // says "invalid code", for example, shows "invalid code" rather than the wrapper's
                // message.
                if (e.getCause() != null) {
                    errorMessage = e.getCause().getMessage();
                } else {
                    errorMessage = e.getMessage();
                }

                if (isViewAttached()) {
                    getView().showResult(false, errorMessage);
                }
            }

            @Override
            protected void onStart() {
                super.onStart();

                if (isViewAttached()) {
                    getView().showProgress(true);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();

                if (isViewAttached()) {
                    getView().showResult(true, null);
                }
            }
        }));
    }
}
