/*
 * Converts sizes between dp, px and sp with the context's display metrics; dp uses densityDpi /
 * 160, so at 480 dpi 10 dp is 30 px.
 */
package com.cydedor.roomdisplay.common.utils;

import android.content.Context;
import android.util.TypedValue;

public class DimenUtils {
    public static float convertDpToPixel(Context context, float dp) {
        float mDensity = context.getResources().getDisplayMetrics().densityDpi / 160f;
        return dp * mDensity;
    }

    public static float convertPixelsToDp(Context context, float px) {
        float mDensity = context.getResources().getDisplayMetrics().densityDpi / 160f;
        return px / mDensity;
    }

    public static float convertSpToPixel(Context context, float sp) {
        // The int cast drops the fraction before the result is widened back to float, so 10.7 px
        // becomes 10.0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
