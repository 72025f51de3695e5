package com.cydedor.roomdisplay.presentation.ui.timeline.models;

import org.threeten.bp.ZonedDateTime;

/**
 * Anything drawn as a block on the timeline: a room's own reservation or a slot taken through a
 * connected room. getDiffId changes when the block has to be drawn again.
 */
public interface DiffReservation {

    ZonedDateTime getStartTime();

    ZonedDateTime getEndTime();

    int getDiffId();
}
