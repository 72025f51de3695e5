package com.cydedor.roomdisplay.presentation.base.retry;

import android.view.View;

/**
 * What to run again when the user picks "try again". The view may be null.
 */
public interface RetryAction {

    void onClick(View view);
}
