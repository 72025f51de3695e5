package com.cydedor.roomdisplay.presentation.ui.pincode;

import com.cydedor.roomdisplay.presentation.base.view.BaseView;

public interface PinCodeBottomView extends BaseView<PinCodePresenter> {

    void showProgress(Boolean isProgress);

    /**
     * message may be null on failure too.
     */
    void showResult(Boolean isSuccess, String message);

    void setPinLegacyMode();
}
