/*
 * Binds one room row: the constructor looks up the card, image and label views once, and bind
 * fills them from a RoomViewModel each time the row is shown. A selected room gets a green card
 * stroke 2dp wide, converted to pixels for the current screen. An unselected room gets a stroke of
 * zero width.
 */
package com.cydedor.roomdisplay.presentation.ui.rooms.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.common.utils.DimenUtils;
import com.cydedor.roomdisplay.presentation.ui.rooms.adapter.models.RoomViewModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.card.MaterialCardView;

public class RoomItemViewHolder extends BaseViewHolder {

    private MaterialCardView cardView;
    private AppCompatImageView imgRoom;
    private AppCompatTextView textRoom;

    public RoomItemViewHolder(View itemView) {
        super(itemView);
        cardView = itemView.findViewById(R.id.card_view);
        imgRoom = itemView.findViewById(R.id.img_room);
        textRoom = itemView.findViewById(R.id.text_room);
    }

    public void bind(RoomViewModel roomVM) {

        // Glide is tied to the image view, so the load follows that view's lifecycle and a new
        // load into the same view replaces the one before it.
        Glide.with(imgRoom)
                .load(roomVM.getRoom().getHeader().getMedium())
                .into(imgRoom);
        textRoom.setText(roomVM.getRoom().getName());

        cardView.setContentPadding(0, 0, 0, 0);

        if (roomVM.isSelected()) {

            cardView.setStrokeColor(ContextCompat.getColor(cardView.getContext(), R.color.green));

            cardView.setStrokeWidth((int) DimenUtils.convertDpToPixel(cardView.getContext(), 2f));
        } else {
            // Zero width is set explicitly because holders are reused, and a row once drawn
            // selected would otherwise keep its green stroke.
            cardView.setStrokeWidth(0);
        }
    }
}
