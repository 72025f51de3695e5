/*
 * Stands in for br.com.simplepass.loading_button_lib.customViews.CircularProgressButton of
 * loading-button-android, which the package registry here does not serve. A small working
 * replacement written for this project: instead of morphing into a spinner, the button keeps its
 * text and shows it is working by being disabled and faded.
 */
package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button with a working state: {@link #startAnimation()} enters it, {@link #revertAnimation()}
 * leaves it.
 */
public class CircularProgressButton extends AppCompatButton {

    private static final float WORKING_ALPHA = 0.6f;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows that work is going on: the button keeps its text, is faded and takes no clicks.
     */
    public void startAnimation() {
        setEnabled(false);
        setAlpha(WORKING_ALPHA);
    }

    /**
     * Back to the normal, clickable button.
     */
    public void revertAnimation() {
        setEnabled(true);
        setAlpha(1f);
    }
}
