/*
 * Keeps the platform list and the one selected position behind the platform screen. presentView
 * must run first, since onPlatformSelected and onContinueClicked index into the list it builds.
 */
package com.cydedor.roomdisplay.presentation.ui.platforms;

import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.data.network.models.response.platform.Platform;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class PlatformListPresenter extends BasePresenter<PlatformListView> {

  private List<Platform> platformList;
  /**
   * -1 means no selection, and onContinueClicked refuses to go on while it holds.
   */
  private int selectedPlatformPosition = -1;

  @Inject
  public PlatformListPresenter() {

  }

  /**
   * Shows the platforms that the sign-in kept under PLATFORMS; none kept gives an empty list.
   */
  public void presentView(){
    Platform[] platforms = getSharedPrefs().remindObject("PLATFORMS", Platform[].class);
    // Arrays.asList alone gives a fixed-size list, so it is copied into an ArrayList.
    platformList = platforms != null ? new ArrayList<>(Arrays.asList(platforms)) : new ArrayList<>();
    getView().showPlatforms(platformList);
  }

  public void onPlatformSelected(int position) {
    // Example: with row 2 selected, tapping row 5 clears 2, marks 5 and sends (2, 5); tapping 5
    // again clears and re-marks it, so it stays selected.
    int oldPosition = -1;
    if (selectedPlatformPosition != -1) {
      oldPosition = selectedPlatformPosition;
      platformList.get(selectedPlatformPosition).setSelected(false);
    }
    selectedPlatformPosition = position;
    platformList.get(position).setSelected(true);
    getView().showSelectedPlatform(oldPosition, selectedPlatformPosition);
  }

  public void onContinueClicked() {
    if (selectedPlatformPosition == -1) {
      getView().showErrorSelectPlatform();
    } else {
      // The id is stored before the view is told to move on.
      getSharedPrefs().rememberString(PreferenceKeys.CURRENT_PLATFORM_ID, platformList.get(selectedPlatformPosition).getId());
      getView().showOnPlatformSelected();
    }
  }
}
