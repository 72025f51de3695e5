package com.cydedor.roomdisplay.di.module;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the activity being injected. DaggerConfigPersistentComponent only checks it for null.
 */
@Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }
}
