package com.cydedor.roomdisplay.di.module;

import androidx.fragment.app.Fragment;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the fragment being injected. DaggerConfigPersistentComponent only checks it for null.
 */
@Module
public class FragmentModule {

    private final Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        mFragment = fragment;
    }

    @Provides
    Fragment provideFragment() {
        return mFragment;
    }
}
