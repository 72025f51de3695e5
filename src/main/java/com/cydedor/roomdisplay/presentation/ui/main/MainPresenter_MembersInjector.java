/*
 * Dagger members injector that fills the two PreferenceHandler fields of an already built
 * MainPresenter. It delegates to BasePresenter_MembersInjector, the same route the factory takes
 * after construction.
 */
package com.cydedor.roomdisplay.presentation.ui.main;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
    private final Provider<PreferenceHandler> handlerProvider;

    private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

    public MainPresenter_MembersInjector(
            Provider<PreferenceHandler> handlerProvider,
            Provider<PreferenceHandler> mPreferenceHandlerProvider) {
        this.handlerProvider = handlerProvider;
        this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
    }

    public static MembersInjector<MainPresenter> create(
            Provider<PreferenceHandler> handlerProvider,
            Provider<PreferenceHandler> mPreferenceHandlerProvider) {
        return new MainPresenter_MembersInjector(handlerProvider, mPreferenceHandlerProvider);
    }

    @Override
    public void injectMembers(MainPresenter instance) {
        // Each injection asks both providers again. Whether the two fields end up sharing one
        // handler depends on how those providers are bound.
        BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
        BasePresenter_MembersInjector.injectMPreferenceHandler(
                instance, mPreferenceHandlerProvider.get());
    }
}
