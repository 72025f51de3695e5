/*
 * Collects a six-character PIN through a row of single-character boxes that move focus forward as
 * the user types and back on delete. Each box writes its character into a shared array at its own
 * index, so the array mirrors the boxes in order. Filling the last box reports the whole code to
 * the listener. A focus rule sends any focus to the first empty box, so characters go in strictly
 * left to right, and legacy mode rebuilds the boxes with masked text input.
 */
package com.cydedor.roomdisplay.presentation.views.code_view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.common.utils.DimenUtils;

public class PinCodeView extends LinearLayout {

    /**
     * One slot per box; an empty box is held as '\0', the default value in a new char array.
     */
    private char[] pinCode;
    private Context context;
    private OnPinCompleteListener onPinCompleteListener;
    private boolean isLegacy = false;
    private static final int DEFAULT_PIN_CODE_LENGTH = 6;

    public PinCodeView(Context context) {
        super(context);
        init(context);
    }

    public PinCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PinCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Rebuilds every box with password input; the boxes are recreated, so any text typed into the
     * old ones is discarded with them.
     */
    public void enableLegacyMode() {
        isLegacy = true;
        drawCodeBox();
    }

    /**
     * All three constructors funnel here, and the context is kept for inflating boxes later.
     */
    private void init(Context context) {
        this.context = context;

        pinCode = new char[DEFAULT_PIN_CODE_LENGTH];
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        drawCodeBox();
    }

    private void drawCodeBox() {
        // Removes any existing boxes first, so rebuilding the row does not duplicate children.
        removeAllViews();

        for (int i = 0; i < DEFAULT_PIN_CODE_LENGTH; i++) {
            // Inflating with a null parent drops the XML root's layout params, which is why
            // explicit 100dp square params are set below.
            EditText editText = (EditText) LayoutInflater.from(context).inflate(R.layout.view_single_pincode, null);

            if (isLegacy) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            LayoutParams layoutParams = new LayoutParams(
                (int) DimenUtils.convertDpToPixel(context, 100),
                (int) DimenUtils.convertDpToPixel(context, 100)
            );

            editText.setLayoutParams(layoutParams);
            setupEditText(editText, i);
            addView(editText);

            // Apply margin to all but the last EditText
            if (i < DEFAULT_PIN_CODE_LENGTH - 1) {
                // The params are the LinearLayout params set above, which extend
                // MarginLayoutParams, so the cast holds; only boxes 0 to 4 get the 10dp end
                // margin, so spacing appears only between boxes.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) editText.getLayoutParams();
                params.setMarginEnd((int) DimenUtils.convertDpToPixel(context, 10));
                editText.setLayoutParams(params);
            }

            // Focus on any box is redirected to the first empty one, so tapping a later box cannot
            // skip over an unfilled slot.
            editText.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    focusFirstEmptyBox();
                }
            });
        }
    }

    private void setupEditText(EditText editText, int index) {
        // The length filter keeps each box to one character, and the second filter drops input
        // whose first character is whitespace, so a space never reaches the PIN.
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(1),
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        if (source.length() > 0 && Character.isWhitespace(source.charAt(0))) {
                            return "";
                        }
                        return source;
                    }
                }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("PinCodeView", "On text changed -> " + s);

                // Clearing a box fires this with empty text, which is ignored here, so the delete
                // handler has to reset the slot itself.
                if (s != null && s.length() > 0) {
                    pinCode[index] = s.charAt(0);

                    // Boxes 0 to 4 hand focus to the next box; box 5 ends entry.
                    if (index < DEFAULT_PIN_CODE_LENGTH - 1) {
                        getChildAt(index + 1).requestFocus();
                    } else {
                        clearFocus();
                        if (onPinCompleteListener != null) {
                            // trim() strips characters up to the space code, including '\0', so
                            // empty slots at either end are left out of the reported string.
                            onPinCompleteListener.onPinComplete(new String(pinCode).trim());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editText.setOnKeyListener((v, keyCode, event) -> {

            Log.d("PinCodeView", "On key event -> " + event.toString());

            if (keyCode == KeyEvent.KEYCODE_DEL) {

                // Only the key-down half of a delete is handled and consumed, so one press clears
                // one box; key-up falls through to default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                    // Deleting in an empty box acts on the box before it: with boxes 0 to 2 filled
                    // and focus on empty box 3, delete clears box 2, focuses it and resets slot 2.
                    if (editText.getText().toString().isEmpty()) {
                        if (index > 0) {
                            EditText previousEditText = (EditText) getChildAt(index - 1);
                            if (previousEditText != null) {
                                previousEditText.setText("");
                                previousEditText.requestFocus();
                                pinCode[index - 1] = '\0';
                            }
                        }
                    } else {
                        editText.setText("");
                        pinCode[index] = '\0';
                    }
                    return true;
                }
            }

            return false;
        });
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return super.onCreateInputConnection(outAttrs);
    }

    /**
     * Falls back to the last box when all six are filled, so focus still lands somewhere.
     */
    private void focusFirstEmptyBox() {
        for (int i = 0; i < getChildCount(); i++) {
            EditText editText = (EditText) getChildAt(i);
            if (editText.getText().toString().isEmpty()) {
                editText.requestFocus();
                return;
            }
        }


        getChildAt(getChildCount() - 1).requestFocus();
    }

    /**
     * Setting empty text does not touch the array, so it is replaced with a fresh all-'\0' one
     * before focus returns to the first box.
     */
    public void clearInput() {
        for (int i = 0; i < getChildCount(); i++) {
            EditText editText = (EditText) getChildAt(i);
            editText.setText("");
        }

        pinCode = new char[DEFAULT_PIN_CODE_LENGTH];
        getChildAt(0).requestFocus();
    }

    /**
     * Only one listener is held; a later call replaces it, and null turns completion reports off.
     */
    public void setOnPinCompleteListener(OnPinCompleteListener listener) {
        this.onPinCompleteListener = listener;
    }

    public interface OnPinCompleteListener {
        void onPinComplete(String pinCode);
    }
}
