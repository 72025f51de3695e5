/*
 * Dagger factory for MainPresenter. get() creates the presenter with its no-argument constructor,
 * then sets the two PreferenceHandler fields inherited from BasePresenter, each taken from its own
 * provider. create() is a static shortcut to the constructor.
 */
package com.cydedor.roomdisplay.presentation.ui.main;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final Provider<PreferenceHandler> handlerProvider;

    private final Provider<PreferenceHandler> mPreferenceHandlerProvider;

    public MainPresenter_Factory(
            Provider<PreferenceHandler> handlerProvider,
            Provider<PreferenceHandler> mPreferenceHandlerProvider) {
        this.handlerProvider = handlerProvider;
        this.mPreferenceHandlerProvider = mPreferenceHandlerProvider;
    }

    @Override
    public MainPresenter get() {
        // Every call returns a new presenter. The preference fields are set only after
        // construction, so they are still unset inside the constructor.
        MainPresenter instance = newInstance();
        BasePresenter_MembersInjector.injectHandler(instance, handlerProvider.get());
        BasePresenter_MembersInjector.injectMPreferenceHandler(
                instance, mPreferenceHandlerProvider.get());
        return instance;
    }

    public static MainPresenter_Factory create(
            Provider<PreferenceHandler> handlerProvider,
            Provider<PreferenceHandler> mPreferenceHandlerProvider) {
        return new MainPresenter_Factory(handlerProvider, mPreferenceHandlerProvider);
    }

    /**
     * The presenter returned here has its preference fields unset until something injects them, as
     * get() does.
     */
    public static MainPresenter newInstance() {
        return new MainPresenter();
    }
}
