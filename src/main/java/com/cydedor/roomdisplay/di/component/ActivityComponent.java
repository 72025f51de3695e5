/*
 * Dagger subcomponent that fills the @Inject fields of the six activities listed, using
 * ActivityModule plus whatever its parent ConfigPersistentComponent can reach. Dagger chooses an
 * inject method by the argument's static type. A new activity therefore gets nothing injected
 * until an overload for its exact class is added here.
 */
package com.cydedor.roomdisplay.di.component;

import com.cydedor.roomdisplay.di.module.ActivityModule;
import com.cydedor.roomdisplay.presentation.ui.auth.SignInActivity;
import com.cydedor.roomdisplay.presentation.ui.code.CodeActivity;
import com.cydedor.roomdisplay.presentation.ui.main.MainActivity;
import com.cydedor.roomdisplay.presentation.ui.platforms.PlatformListActivity;
import com.cydedor.roomdisplay.presentation.ui.room_main.RoomMainActivity;
import com.cydedor.roomdisplay.presentation.ui.rooms.RoomsListActivity;

import dagger.Subcomponent;

/**
 * Injects the activities; each one calls getComponent().inject(this) from injectToComponent().
 */
@Subcomponent(modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(MainActivity mainActivity);

    void inject(SignInActivity signInActivity);

    void inject(PlatformListActivity platformsListActivity);

    void inject(RoomsListActivity roomsListActivity);

    void inject(RoomMainActivity roomMainActivity);

    void inject(CodeActivity codeActivity);
}
