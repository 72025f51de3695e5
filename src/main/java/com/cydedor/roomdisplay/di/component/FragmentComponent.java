/*
 * Dagger subcomponent injecting the drawer and timeline fragments; any other fragment type needs
 * its own inject overload here.
 */
package com.cydedor.roomdisplay.di.component;

import com.cydedor.roomdisplay.di.module.FragmentModule;
import com.cydedor.roomdisplay.presentation.ui.room_main.drawer.DrawerFragment;
import com.cydedor.roomdisplay.presentation.ui.timeline.TimelineFragment;

import dagger.Subcomponent;

@Subcomponent(modules = FragmentModule.class)
public interface FragmentComponent {

    void inject(DrawerFragment drawerFragment);

    void inject(TimelineFragment timelineFragment);
}
