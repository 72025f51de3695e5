package com.cydedor.roomdisplay.presentation.base.view;

import com.cydedor.roomdisplay.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet with rounded top corners, given by its theme.
 */
public class RoundedBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }
}
