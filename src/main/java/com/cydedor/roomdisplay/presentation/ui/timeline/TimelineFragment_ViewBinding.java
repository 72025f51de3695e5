/*
 * Finds rvTimeline in the inflated layout for TimelineFragment and clears it again on unbind.
 * findRequiredViewAsType fails if R.id.rv_timeline is missing or is not a RecyclerView. unbind may
 * run only once, because a second call throws.
 */
package com.cydedor.roomdisplay.presentation.ui.timeline;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydedor.roomdisplay.R;

public class TimelineFragment_ViewBinding implements Unbinder {
  private TimelineFragment target;

  public TimelineFragment_ViewBinding(TimelineFragment target, View source) {
    this.target = target;

    target.rvTimeline = Utils.findRequiredViewAsType(source, R.id.rv_timeline, "field 'rvTimeline'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TimelineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, rvTimeline is null, which is the case that the null check in scrollToCenter
    // handles.
    target.rvTimeline = null;
  }
}
