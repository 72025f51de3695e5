package com.cydedor.roomdisplay.presentation.base.view;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;
import com.cydedor.roomdisplay.presentation.base.retry.RetryAction;

/**
 * What every screen offers its presenter. BaseActivity, BaseFragment and
 * BaseBottomSheetDialogFragment implement most of it.
 */
public interface BaseView<P extends BasePresenter> {

    /**
     * The layout to inflate, or -1 for an activity without a layout of its own.
     */
    int getLayoutResource();

    P getPresenter();

    PreferenceHandler getPreferences();

    void showError(String message);

    void showError(int messageResourceId);

    /**
     * message may be null.
     */
    void showProgress(boolean isVisible, String message);

    void showErrorWithRetry(RetryAction retryAction);
}
