/*
 * Base for use cases: a subclass builds an Rx task in buildTask, and execute subscribes the
 * caller's observer to it. It returns that observer so the caller can dispose it.
 */
package com.cydedor.roomdisplay.domain.base;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

public abstract class UseCase<T, O> {

    /**
     * buildTask runs again on each call. The observer must fit the task: a
     * DisposableSingleObserver for a Single, a DisposableObserver for an Observable, or a
     * CompletableObserver for a Completable. Any other pairing fails with a ClassCastException.
     */
    public T execute(T observableTaskSubscriber){
        O task = buildTask();
        if(task instanceof Single){
            return (T) ((Single<Object>) task).subscribeWith((DisposableSingleObserver<Object>) observableTaskSubscriber);
        }else if(task instanceof Observable){
            return (T) ((Observable<Object>) task).subscribeWith((DisposableObserver<Object>) observableTaskSubscriber);
        }else if(task instanceof Completable){
            return (T) ((Completable) task).subscribeWith((CompletableObserver) observableTaskSubscriber);
        }else {
            throw new RuntimeException("Not allowed task type");
        }
    }

    protected abstract O buildTask();
}
