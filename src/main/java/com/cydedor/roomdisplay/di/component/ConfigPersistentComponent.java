/*
 * Has no scope, so it caches nothing of its own. Its only bindings are the accessors of
 * ApplicationComponent, which the subcomponents below it reach too. Each factory method needs a
 * module instance and returns a new subcomponent.
 */
package com.cydedor.roomdisplay.di.component;

import com.cydedor.roomdisplay.di.module.ActivityModule;
import com.cydedor.roomdisplay.di.module.BottomSheetDialogFragmentModule;
import com.cydedor.roomdisplay.di.module.FragmentModule;

import dagger.Component;

/**
 * Built from the ApplicationComponent by every screen; it hands out the screen's subcomponent.
 */
@Component(dependencies = ApplicationComponent.class)
public interface ConfigPersistentComponent {

    ActivityComponent activityComponent(ActivityModule activityModule);

    FragmentComponent fragmentComponent(FragmentModule fragmentModule);

    BottomSheetDialogFragmentComponent bottomSheetDialogComponent(
            BottomSheetDialogFragmentModule bottomSheetDialogFragmentModule);
}
