/*
 * Contract driven by PlatformListPresenter: it lists the platforms, moves the selection mark from
 * one position to another, and reports a confirmed choice or a failed selection.
 */
package com.cydedor.roomdisplay.presentation.ui.platforms;

import com.cydedor.roomdisplay.data.network.models.response.platform.Platform;
import com.cydedor.roomdisplay.presentation.base.view.BaseView;

import java.util.List;

public interface PlatformListView extends BaseView<PlatformListPresenter> {

    void showPlatforms(List<Platform> platformList);

    /**
     * oldPosition is -1 on the first pick.
     */
    void showSelectedPlatform(int oldPosition, int position);

    void showOnPlatformSelected();

    void showErrorSelectPlatform();
}
