/*
 * Recycler adapter that inflates item_platform for each Platform and starts with an empty list
 * until data is set. Binding each row is left to PlatformItemViewHolder.bind.
 */
package com.cydedor.roomdisplay.presentation.ui.platforms.adapter;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.data.network.models.response.platform.Platform;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class PlatformsAdapter extends BaseQuickAdapter<Platform, PlatformItemViewHolder> {

  @Inject
  public PlatformsAdapter() {
    super(R.layout.item_platform, new ArrayList<>());
  }

  @Override
  protected void convert(PlatformItemViewHolder helper, Platform item) {
    helper.bind(item);
  }
}
