package com.cydedor.roomdisplay.domain.base;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * A use case whose task runs on the io scheduler and reports to its observer on the main thread,
 * so the observers can update views. The observer's onStart still runs on the calling thread,
 * at subscription.
 */
public abstract class AsyncUseCase<T, O> extends UseCase<T, O> {

    @SuppressWarnings("unchecked")
    @Override
    public T execute(T observableTaskSubscriber) {
        O task = buildTask();
        if (task instanceof Single) {
            return (T) ((Single<Object>) task)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith((DisposableSingleObserver<Object>) observableTaskSubscriber);
        } else if (task instanceof Observable) {
            return (T) ((Observable<Object>) task)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith((DisposableObserver<Object>) observableTaskSubscriber);
        } else if (task instanceof Completable) {
            return (T) ((Completable) task)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith((CompletableObserver) observableTaskSubscriber);
        } else {
            throw new RuntimeException("Not allowed task type");
        }
    }
}
