/*
 * Holds one platform row. Its name and checkmark views are looked up once, when the holder is
 * created, and reused on every bind. bind writes the platform's name and shows the checkmark only
 * for a platform marked selected.
 */
package com.cydedor.roomdisplay.presentation.ui.platforms.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.data.network.models.response.platform.Platform;
import com.chad.library.adapter.base.BaseViewHolder;

public class PlatformItemViewHolder extends BaseViewHolder {

    private AppCompatTextView textPlatform;
    private AppCompatImageView imgCheckmark;

    public PlatformItemViewHolder(View itemView) {
        super(itemView);
        textPlatform = itemView.findViewById(R.id.text_platform);
        imgCheckmark = itemView.findViewById(R.id.img_checkmark);
    }

    /**
     * Reads the model only, so the selection flag must be set on the Platform before the row is
     * bound.
     */
    public void bind(Platform platform) {
        textPlatform.setText(platform.getName());
        // Recycled holders keep the last item's mark, so it is set either way.
        imgCheckmark.setVisibility(platform.isSelected() ? View.VISIBLE : View.GONE);
    }
}
