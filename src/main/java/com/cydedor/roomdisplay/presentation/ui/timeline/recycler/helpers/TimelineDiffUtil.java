package com.cydedor.roomdisplay.presentation.ui.timeline.recycler.helpers;

import androidx.recyclerview.widget.DiffUtil;

import com.cydedor.roomdisplay.presentation.ui.timeline.models.TimelineUnit;

import java.util.List;

/**
 * Compares two lists of hour columns. A column is the same item when its hour (the unit's id) is
 * the same, and its content is the same when its time and time unit are unchanged.
 */
public class TimelineDiffUtil extends DiffUtil.Callback {

    private final List<TimelineUnit> oldList;
    private final List<TimelineUnit> newList;

    public TimelineDiffUtil(List<TimelineUnit> oldList, List<TimelineUnit> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).getId() == newList.get(newItemPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        TimelineUnit oldUnit = oldList.get(oldItemPosition);
        TimelineUnit newUnit = newList.get(newItemPosition);
        return oldUnit.getDisplayTime().equals(newUnit.getDisplayTime())
                && oldUnit.getTimeUnit() == newUnit.getTimeUnit();
    }
}
