package com.cydedor.roomdisplay.presentation.ui.timeline.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.presentation.ui.timeline.models.TimelineUnit;
import com.cydedor.roomdisplay.presentation.ui.timeline.recycler.helpers.TimelineDiffUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Adapter for the hour columns. The list is only ever replaced, never changed in place, so the
 * diff can compare the old instance with the new one.
 */
public class TimelineAdapter extends RecyclerView.Adapter<TimelineViewHolder> {

    /**
     * Starts as an immutable empty list, so the first diff compares against zero items.
     */
    private List<TimelineUnit> timelineUnitsList = Collections.emptyList();

    /**
     * Constructor of TimelineAdapter object.
     */
    @Inject
    public TimelineAdapter() {
    }

    /**
     * Method populateTimelines is responsible for updating timeline units.
     *
     * @param newTimelineUnits Timeline units which contain new data.
     */
    public void populateTimelines(List<TimelineUnit> newTimelineUnits) {
        // Create a reference to the current list before updating
        final List<TimelineUnit> oldList = this.timelineUnitsList;

        // Create a new list instance with the updated data
        this.timelineUnitsList = new ArrayList<>(newTimelineUnits);

        // Calculate the difference between old and new lists
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TimelineDiffUtil(oldList, this.timelineUnitsList));

        // Dispatch the changes to the adapter
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent supplies its layout params. attachToRoot is false because
        // RecyclerView attaches the item itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_slot, parent, false);

        return new TimelineViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TimelineViewHolder holder, int position) {
        holder.bind(timelineUnitsList.get(position));
    }

    @Override
    public int getItemCount() {
        // The count always matches the list handed to the last diff, so dispatched updates and
        // positions stay consistent.
        return timelineUnitsList.size();
    }
}
