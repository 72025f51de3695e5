package com.cydedor.roomdisplay.presentation.base.presenter;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.view.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Base for presenters. The view is held between attachView and detachView; the tasks a presenter
 * starts are collected with addDisposable and disposed when the view detaches, so their observers
 * do not call a detached view.
 */
public abstract class BasePresenter<V extends BaseView> {

    @Inject
    PreferenceHandler handler;

    @Inject
    PreferenceHandler mPreferenceHandler;

    private V mView;

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
    }

    /**
     * Disposes every task added so far. clear() rather than dispose(), so the presenter can still
     * take tasks if a view attaches again.
     */
    public void detachView() {
        mView = null;
        mCompositeDisposable.clear();
    }

    /**
     * Null when no view is attached.
     */
    public V getView() {
        return mView;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public PreferenceHandler getSharedPrefs() {
        return mPreferenceHandler;
    }

    public void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }
}
