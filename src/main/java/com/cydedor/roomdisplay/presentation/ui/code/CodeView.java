package com.cydedor.roomdisplay.presentation.ui.code;

import com.cydedor.roomdisplay.presentation.base.view.BaseView;

public interface CodeView extends BaseView<CodePresenter> {

    void showCode(String code);

    /**
     * Starts the live connection for this device and code.
     */
    void startListeningToEvents(String code);

    /**
     * Shows why the registration failed and offers to try again.
     */
    void showRegisterDeviceError(String message);

    void showRoomsList(String code);
}
