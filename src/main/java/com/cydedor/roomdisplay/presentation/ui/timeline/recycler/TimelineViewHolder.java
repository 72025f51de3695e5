package com.cydedor.roomdisplay.presentation.ui.timeline.recycler;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.common.utils.DateTimeUtils;
import com.cydedor.roomdisplay.common.utils.DimenUtils;
import com.cydedor.roomdisplay.presentation.ui.timeline.models.TimelineUnit;

import org.threeten.bp.ZonedDateTime;

/**
 * Holder for one hour column. It shows the hour label and the slot dividers, plus a current-time
 * marker that is refreshed every minute while the hour matches the current time.
 */
public class TimelineViewHolder extends RecyclerView.ViewHolder {


    private final AppCompatTextView textTimeSlot;
    private final LinearLayout viewSlots;

    private final RelativeLayout viewCurrentTime;
    private final FrameLayout viewParentContainer;

    private TimelineUnit timelineUnit;
    /**
     * Bound to the looper of the thread that creates the holder, so the refresh loop runs on that
     * thread.
     */
    private final Handler timelineHandler = new Handler();
    private final Runnable timelineRunnable = new Runnable() {
        @Override
        public void run() {
            // If this runs before any bind it does nothing and does not reschedule itself.
            if (timelineUnit == null) {
                return;
            }

            if (!timelineUnit.isInCurrentHourRange()) {
                viewCurrentTime.setVisibility(View.GONE);
            } else {
                viewCurrentTime.setVisibility(View.VISIBLE);
                // Posting delays the offset until the container has been measured. Before layout
                // its measured width is 0, which would place the marker at 0.
                viewParentContainer.post(() -> {
                    // The minute comes from ZonedDateTime.now() in the system default zone.
                    viewCurrentTime.setTranslationX(getMinutesPxOffset(ZonedDateTime.now().getMinute()));
                    if (viewParentContainer != null && viewParentContainer.getParent() != null) {
                        viewParentContainer.getParent().requestLayout();
                    }
                });
            }

            // Reschedules itself every 60 s, even while the marker is hidden, so the marker
            // appears once the hour arrives. The loop stops while the column is off the window
            // (recycled, or the screen gone) and starts again when it comes back.
            timelineHandler.postDelayed(this, 60000);
        }
    };


    /**
     * Constructor of TimelineViewHolder object.
     *
     * @param itemView View of the currently displayed item.
     */
    public TimelineViewHolder(View itemView) {
        super(itemView);

        textTimeSlot = itemView.findViewById(R.id.text_timeslot);
        viewSlots = itemView.findViewById(R.id.view_slots);
        viewCurrentTime = itemView.findViewById(R.id.view_current_time);
        viewParentContainer = itemView.findViewById(R.id.view_parent_container);
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                displayCurrentTimeline(timelineUnit);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                timelineHandler.removeCallbacks(timelineRunnable);
            }
        });
    }

    /**
     * Method bind is responsible for assigning data to the views.
     *
     * @param timelineUnit TimelineUnit object which contains information to display.
     */
    public void bind(TimelineUnit timelineUnit) {
        textTimeSlot.setText(DateTimeUtils.getDisplayTime(itemView.getContext(), timelineUnit.getDisplayTime()));

        createSlotDividers(timelineUnit);

        displayCurrentTimeline(timelineUnit);
    }

    /**
     * Method createSlotDividers is responsible for creating time unit dividers. When time block is less than
     * 60 minutes dividers are separating this value and assign to each new divider the same margin.
     *
     * @param timelineUnit TimelineUnit object which contains time unit value.
     */
    private void createSlotDividers(TimelineUnit timelineUnit) {
        // Cleared first because a recycled holder still holds the dividers of the unit it showed
        // before.
        viewSlots.removeAllViews();
        for (int i = 0; i < timelineUnit.getTimeunitsAmount(); i++) {

            // Every slot has weight 1, so the slots share the width evenly whatever their count.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1.0f
            );

            Space space = new Space(itemView.getContext());
            viewSlots.addView(space, params);
            // Borders go only between slots, so n slots get n-1 dividers of 1dp. For example, 15
            // minutes gives 4 slots and 3 dividers.
            if (i < timelineUnit.getTimeunitsAmount() - 1) {
                View border = new View(viewSlots.getContext());
                LinearLayout.LayoutParams borderParams = new LinearLayout.LayoutParams(
                        (int) DimenUtils.convertDpToPixel(viewSlots.getContext(), 1f),
                        ViewGroup.LayoutParams.MATCH_PARENT
                );

                border.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white_10));
                viewSlots.addView(border, borderParams);
            }
        }

    }

    /**
     * Method displayCurrentTimeline is responsible for determine in which time area a current time is positioned.
     * When the current time is in the time block time line will be drawn on its position otherwise it will not exist
     * on the timetable.
     *
     * @param timelineUnit TimelineUnit object which contains time unit value.
     */
    private void displayCurrentTimeline(TimelineUnit timelineUnit) {
        this.timelineUnit = timelineUnit;
        // Only one refresh loop per holder, even when it is bound again
        timelineHandler.removeCallbacks(timelineRunnable);
        // Runs once synchronously so the visibility is right as soon as the holder is bound; it
        // then reschedules itself.
        timelineRunnable.run();
    }

    /**
     * Method getMinutesPxOffset is responsible for calculating current time offset based on item width and minutes.
     *
     * @param minutes Number of minutes.
     * @return integer value of minute offset.
     */
    private int getMinutesPxOffset(int minutes) {
        // Example: a width of 600px gives 10 px per minute, so minute 30 maps to 300.
        float pxPerMinute = viewParentContainer.getMeasuredWidth() / (float) TimelineUnit.getDisplayTimeLength();
        return Math.round(minutes * pxPerMinute);
    }

}
