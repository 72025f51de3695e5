/*
 * Shows RoomViewModel items in rows inflated from the item_room layout, starting from an empty
 * list, and passes each row to RoomItemViewHolder.bind, so all drawing is done in the holder.
 */
package com.cydedor.roomdisplay.presentation.ui.rooms.adapter;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.presentation.ui.rooms.adapter.models.RoomViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class RoomsAdapter extends BaseQuickAdapter<RoomViewModel, RoomItemViewHolder> {
    @Inject
    public RoomsAdapter() {
        super(R.layout.item_room, new ArrayList<>());
    }

    @Override
    protected void convert(RoomItemViewHolder helper, RoomViewModel item) {
        helper.bind(item);
    }
}
