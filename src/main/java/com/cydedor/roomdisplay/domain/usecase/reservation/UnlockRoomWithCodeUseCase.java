/*
 * Checks a PIN code against one or more reservations and completes if any of them accepts it.
 * with() stores the ids and the code, and buildTask reads them when it runs. A null or empty list
 * gives an error at once. A single id returns the repository's Completable unchanged. With several
 * ids, each one is tried, failures are swallowed, and the result depends on how many succeeded.
 */
package com.cydedor.roomdisplay.domain.usecase.reservation;

import com.cydedor.roomdisplay.data.repository.ReservationRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultCompletableObserver;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class UnlockRoomWithCodeUseCase extends AsyncUseCase<DefaultCompletableObserver, Completable>{

    private String code;
    private List<String> reservationIds;
    private final ReservationRepository reservationRepository;

    @Inject
    public UnlockRoomWithCodeUseCase(ReservationRepository reservationRepository) {
        this.reservationRepository = reservationRepository;
    }

    public UnlockRoomWithCodeUseCase with(List<String> reservationIds, String code) {
        this.reservationIds = reservationIds;
        this.code = code;
        return this;
    }


    @Override
    protected Completable buildTask() {
        // Returning an error Completable instead of throwing means the failure reaches the
        // observer's onError.
        if (reservationIds == null || reservationIds.isEmpty()) {
            return Completable.error(new IllegalArgumentException("No reservation IDs provided"));
        }

        if (reservationIds.size() == 1) {
            // With one id, the repository's own error reaches the observer instead of the generic
            // message used below.
            return reservationRepository.unlockRoomWithCode(reservationIds.get(0), code);
        }

        // Try every reservation; succeed if at least one accepted the code
        AtomicInteger successCount = new AtomicInteger(0);
        List<Completable> completables = new ArrayList<>();

        for (String reservationId : reservationIds) {
            // doOnComplete sits before onErrorComplete, so it counts only real successes, while
            // onErrorComplete turns each rejection into completion so merge does not stop at the
            // first failure.
            Completable completable = reservationRepository.unlockRoomWithCode(reservationId, code)
                    .doOnComplete(successCount::incrementAndGet)
                    .onErrorComplete();

            completables.add(completable);
        }

        // Completable.merge subscribes to every source, and andThen waits for all of them. defer
        // reads the counter only after that, not when buildTask runs. For ids A, B and C where
        // only B accepts, the count is 1 and the result completes. If all three reject, the count
        // is 0 and the result is an error. AtomicInteger is used because sources may complete on
        // different threads.
        return Completable.merge(completables)
                .andThen(
                        Completable.defer(() -> {
                            if (successCount.get() > 0) {
                                return Completable.complete();
                            } else {
                                return Completable.error(new RuntimeException("Your pincode wasn't verified."));
                            }
                        })
                );
    }
}
