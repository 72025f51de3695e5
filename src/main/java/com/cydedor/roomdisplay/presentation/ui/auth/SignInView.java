/*
 * Adds to BaseView the step SignInPresenter takes after a successful sign-in.
 */
package com.cydedor.roomdisplay.presentation.ui.auth;

import com.cydedor.roomdisplay.presentation.base.view.BaseView;

public interface SignInView extends BaseView<SignInPresenter> {

    void showPlatformList();
}
