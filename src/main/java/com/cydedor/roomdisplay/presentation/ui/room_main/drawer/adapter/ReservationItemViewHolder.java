/*
 * Binds one reservation row: it shows the title, or a fixed private-meeting label when the
 * reservation is private, and a start–end time range converted to the platform's IANA zone. The
 * views are looked up once in the constructor, so bind only sets text on views it already holds.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main.drawer.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.common.utils.DateTimeUtils;
import com.cydedor.roomdisplay.data.network.models.response.reservation.PlatformTimezone;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReservationItemViewHolder extends BaseViewHolder {
    /**
     * Kept from the item view because DateTimeUtils.getDisplayTime needs a Context to format each
     * time.
     */
    private Context context;
    private AppCompatTextView textMeetingName;
    private AppCompatTextView textMeetingTimes;

    public ReservationItemViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        textMeetingName = itemView.findViewById(R.id.text_reservation_name);
        textMeetingTimes = itemView.findViewById(R.id.text_reservation_time);
    }

    /**
     * platformTimezone must be non-null because its IANA id is read unconditionally. Start and end
     * are converted with the same zone id, and the two formatted times are joined with " - ".
     */
    public void bind(Reservation model, PlatformTimezone platformTimezone) {
        if (model.isPrivate()) {
            textMeetingName.setText(R.string.private_meeting);
        } else {
            textMeetingName.setText(model.getTitle());
        }
        String tzId = platformTimezone.getIana();
        textMeetingTimes.setText(String.format("%s - %s",
                DateTimeUtils.getDisplayTime(context, model.getStartWithTimezone(tzId)),
                DateTimeUtils.getDisplayTime(context, model.getEndWithTimezone(tzId))));
    }
}
