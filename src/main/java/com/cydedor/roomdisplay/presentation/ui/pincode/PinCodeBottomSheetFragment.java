/*
 * Bottom sheet where a visitor enters a PIN to unlock the room for nearby reservations. The
 * reservation list arrives in the arguments bundle and is handed to the presenter in setupView. A
 * completed PIN goes to verifyPinCode, and the presenter answers through showProgress and
 * showResult. These swap between content, progress, success and error panels: success dismisses
 * the sheet after a delay, while an error returns to PIN input after the same delay.
 */
package com.cydedor.roomdisplay.presentation.ui.pincode;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import butterknife.BindView;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.presentation.base.BaseBottomSheetDialogFragment;
import com.cydedor.roomdisplay.presentation.base.retry.RetryAction;
import com.cydedor.roomdisplay.presentation.views.code_view.PinCodeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public class PinCodeBottomSheetFragment extends BaseBottomSheetDialogFragment<PinCodePresenter> implements PinCodeBottomView {

    /**
     * Arguments key under which newInstance stores the reservation list and setupView reads it
     * back.
     */
    private static final String EXTRA_APPROXIMATE_RESERVATION = "EXTRA_APPROXIMATE_RESERVATION";

    @BindView(R.id.view_close)
    FrameLayout viewClose;

    @BindView(R.id.pin_code_view)
    PinCodeView viewPinCode;

    @BindView(R.id.view_content)
    ConstraintLayout viewContent;

    @BindView(R.id.view_progress)
    ConstraintLayout viewProgress;

    @BindView(R.id.btn_progress)
    CircularProgressButton btnProgress;

    @BindView(R.id.view_success)
    ConstraintLayout viewSuccess;

    @BindView(R.id.view_error)
    ConstraintLayout viewError;

    @BindView(R.id.text_error)
    TextView textError;

    /**
     * Delay in milliseconds for Handler.postDelayed, so 5000 means the success or error panel
     * stays visible for five seconds.
     */
    private Long DEFAULT_UI_DISMISS_DELAY = 5000L;

    /**
     * Stores the reservations in the arguments bundle rather than a field, so the list survives
     * fragment recreation. The sheet must be created through this method, since setupView reads
     * getArguments() without a null check.
     */
    public static PinCodeBottomSheetFragment newInstance(ArrayList<Reservation> approximateReservations) {
        PinCodeBottomSheetFragment pinCodeBottomSheetFragment = new PinCodeBottomSheetFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList(EXTRA_APPROXIMATE_RESERVATION, approximateReservations);
        pinCodeBottomSheetFragment.setArguments(args);

        return pinCodeBottomSheetFragment;
    }

    @Override
    protected void injectToComponent() {
        getComponent().inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.bottom_sheet_fragment_pin_code;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Disabling navigation bar for this dialog fragment
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Both the dialog and its window can be null, so each is checked before the immersive
            // flags are applied.
            getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar
        }
    }

    @Override
    protected void setupView(Bundle savedInstanceState) {
        super.setupView(savedInstanceState);

        initClicks();

        ArrayList<Reservation> approximateReservations = getArguments().getParcelableArrayList(EXTRA_APPROXIMATE_RESERVATION);

        // A null or empty list leaves nothing to unlock. The error is shown on the host activity
        // and the sheet closes, dismissing only while the fragment is still attached.
        if (approximateReservations != null && !approximateReservations.isEmpty()) {
            getPresenter().initPresenter(approximateReservations);
        } else {
            getBaseActivity().showError(R.string.we_couldnt_find_approximate_reservation);

            if (isAdded()) {
                dismiss();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            Window window = getDialog().getWindow();

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);

            // design_bottom_sheet is the container the Material bottom sheet dialog uses. Forcing
            // STATE_EXPANDED shows the whole PIN layout instead of the collapsed peek height.
            View bottomSheet = getDialog().findViewById(R.id.design_bottom_sheet);

            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    private void initClicks() {
        viewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdded()) {
                    dismiss();
                }
            }
        });

        // The presenter is called only once the PIN view reports a complete PIN, never for partial
        // input.
        viewPinCode.setOnPinCompleteListener(new PinCodeView.OnPinCompleteListener() {
            @Override
            public void onPinComplete(String pin) {
                getPresenter().verifyPinCode(pin);
            }
        });
    }

    @Override
    public void showErrorWithRetry(RetryAction retryAction) {

    }

    @Override
    public PreferenceHandler getPreferences() {
        return null;
    }

    @Override
    public void showProgress(Boolean isProgress) {
        // Content is hidden in both branches. After showProgress(false), both content and progress
        // are gone and only resetPinView brings the input back.
        viewContent.setVisibility(View.GONE);
        if (isProgress) {
            viewProgress.setVisibility(View.VISIBLE);
            btnProgress.startAnimation();
        } else {
            viewProgress.setVisibility(View.GONE);
            btnProgress.revertAnimation();
        }
    }

    @Override
    public void showResult(Boolean isSuccess, String message) {
        viewProgress.setVisibility(View.GONE);
        viewContent.setVisibility(View.GONE);

        // Dismissing keyboard
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(viewPinCode.getWindowToken(), 0);

        if (isSuccess) {
            viewSuccess.setVisibility(View.VISIBLE);

            // The delayed dismiss checks isAdded because the user may already have closed the
            // sheet during the five-second wait.
            new Handler().postDelayed(() -> {
                        if (isAdded()) {
                            dismiss();
                        }
                    }, DEFAULT_UI_DISMISS_DELAY
            );
        } else {
            // A null or empty message keeps whatever textError already shows, either the layout
            // text or an earlier error.
            if (message != null && !message.isEmpty()) {
                textError.setText(message);
            }
            viewError.setVisibility(View.VISIBLE);

            // After a failure the sheet stays open and returns to PIN entry, so the visitor can
            // try again.
            new Handler().postDelayed(() -> resetPinView(), DEFAULT_UI_DISMISS_DELAY);
        }
    }

    @Override
    public void setPinLegacyMode() {
        viewPinCode.enableLegacyMode();
    }

    /**
     * Restores the input state: all result and progress panels are hidden, the typed PIN is
     * cleared and content is shown. The isAdded guard covers the delayed call arriving after the
     * sheet was dismissed.
     */
    public void resetPinView() {
        if (isAdded()) {
            viewProgress.setVisibility(View.GONE);
            viewError.setVisibility(View.GONE);
            viewSuccess.setVisibility(View.GONE);
            viewPinCode.clearInput();
            viewContent.setVisibility(View.VISIBLE);
        }
    }
}
