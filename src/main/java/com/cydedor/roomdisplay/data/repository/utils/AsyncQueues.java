/*
 * Starts a Single or Completable once. Its work runs on the RxJava io scheduler, and the result is
 * delivered on the Android main thread to a default observer. The disposable returned by
 * subscribeWith is not kept, so nothing here can cancel a task once it has started.
 */
package com.cydedor.roomdisplay.data.repository.utils;

import com.cydedor.roomdisplay.domain.base.DefaultCompletableObserver;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AsyncQueues {
    public void execute(Object task) {
        // A null task fails at once with a RuntimeException, before anything is subscribed.
        if (task == null)
            throw new RuntimeException("Error request not declared");

        // Only these two reactive types are accepted. An Observable, a Maybe or any other object
        // reaches the final else and throws.
        if (task instanceof Single) {
            ((Single) task).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DefaultSingleObserver());
        } else if (task instanceof Completable) {
            ((Completable) task).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DefaultCompletableObserver());
        } else
            throw new RuntimeException("Not allowed task type");

    }
}
