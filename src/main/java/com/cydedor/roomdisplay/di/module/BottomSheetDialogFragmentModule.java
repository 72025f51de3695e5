package com.cydedor.roomdisplay.di.module;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the bottom sheet being injected. DaggerConfigPersistentComponent only checks it for null.
 */
@Module
public class BottomSheetDialogFragmentModule {

    private final BottomSheetDialogFragment mFragment;

    public BottomSheetDialogFragmentModule(BottomSheetDialogFragment fragment) {
        mFragment = fragment;
    }

    @Provides
    BottomSheetDialogFragment provideBottomSheetDialogFragment() {
        return mFragment;
    }
}
