/*
 * Adds spacing around each RecyclerView item: half the configured gap on the left and right, the
 * full gap below and none above. The gap is given in dp and converted to pixels once when the
 * decorator is built, and the static helpers build it for 16, 20 and 30 dp.
 */
package com.cydedor.roomdisplay.presentation.views.recycler_view.item_decorators;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydedor.roomdisplay.common.utils.DimenUtils;

public class GridSpaceItemDecorator extends RecyclerView.ItemDecoration {

    /**
     * Pixel size of the gap, fixed at construction.
     */
    private int spacePx;
    private Context mContext;

    public GridSpaceItemDecorator(Context context, int spaceDp) {
        this.spacePx = (int) DimenUtils.convertDpToPixel(context, spaceDp);
        mContext = context;
    }

    public static GridSpaceItemDecorator SPACE16(Context context) {
        return new GridSpaceItemDecorator(context, 16);
    }

    public static GridSpaceItemDecorator SPACE20(Context context) {
        return new GridSpaceItemDecorator(context, 20);
    }

    public static GridSpaceItemDecorator SPACE30(Context context) {
        return new GridSpaceItemDecorator(context, 30);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = spacePx;
        } else {
            outRect.left = 0;
        }

        // Integer division splits the gap between neighbours: two adjacent items each give
        // spacePx/2, so 20 px becomes 10 + 10 between them, while an odd 33 px gives 16 on each
        // side.
        outRect.left = spacePx/2;
        outRect.right = spacePx/2;

        outRect.bottom = spacePx;
        outRect.top = 0;

    }
}
