package com.cydedor.roomdisplay.presentation.views.recycler_view.item_decorators;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydedor.roomdisplay.common.utils.DimenUtils;

public class GridSpaceItemDecorator extends RecyclerView.ItemDecoration {

    private int spaceDp;
    private Context mContext;

    public GridSpaceItemDecorator(Context context, int spaceDp) {
        this.spaceDp = (int) DimenUtils.convertDpToPixel(context, spaceDp);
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
            outRect.left = spaceDp;
        } else {
            outRect.left = 0;
        }

        outRect.left = spaceDp/2;
        outRect.right = spaceDp/2;

        outRect.bottom = spaceDp;
        outRect.top = 0;

    }
}
