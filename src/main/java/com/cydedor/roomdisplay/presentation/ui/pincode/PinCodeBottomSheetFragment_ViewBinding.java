/*
 * ButterKnife binding that assigns the fragment's annotated view fields from the inflated layout
 * and clears them again. The constructor binds one view hierarchy, and unbind may run only once
 * after it.
 */
package com.cydedor.roomdisplay.presentation.ui.pincode;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.presentation.views.code_view.PinCodeView;

public class PinCodeBottomSheetFragment_ViewBinding implements Unbinder {
  private PinCodeBottomSheetFragment target;

  public PinCodeBottomSheetFragment_ViewBinding(PinCodeBottomSheetFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, and the quoted
    // field name appears in that error.
    target.viewClose = Utils.findRequiredViewAsType(source, R.id.view_close, "field 'viewClose'", FrameLayout.class);
    target.viewPinCode = Utils.findRequiredViewAsType(source, R.id.pin_code_view, "field 'viewPinCode'", PinCodeView.class);
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", ConstraintLayout.class);
    target.viewProgress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'viewProgress'", ConstraintLayout.class);
    target.btnProgress = Utils.findRequiredViewAsType(source, R.id.btn_progress, "field 'btnProgress'", CircularProgressButton.class);
    target.viewSuccess = Utils.findRequiredViewAsType(source, R.id.view_success, "field 'viewSuccess'", ConstraintLayout.class);
    target.viewError = Utils.findRequiredViewAsType(source, R.id.view_error, "field 'viewError'", ConstraintLayout.class);
    target.textError = Utils.findRequiredViewAsType(source, R.id.text_error, "field 'textError'", TextView.class);
  }

  @Override
  public void unbind() {
    PinCodeBottomSheetFragment target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references to the view hierarchy, so the fragment must not
    // touch these views after unbind.
    target.viewClose = null;
    target.viewPinCode = null;
    target.viewContent = null;
    target.viewProgress = null;
    target.btnProgress = null;
    target.viewSuccess = null;
    target.viewError = null;
    target.textError = null;
  }
}
