/*
 * Platform picker screen: it lists the platforms the presenter supplies and forwards row taps and
 * the sign-in button to PlatformListPresenter. Once a choice is confirmed, it opens the rooms
 * list. The presenter owns the selection and calls back through the PlatformListView methods here
 * to fill the adapter, redraw rows, show an alert or navigate.
 */
package com.cydedor.roomdisplay.presentation.ui.platforms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.data.network.models.response.platform.Platform;
import com.cydedor.roomdisplay.presentation.ui.platforms.adapter.PlatformsAdapter;
import com.cydedor.roomdisplay.presentation.ui.rooms.RoomsListActivity;
import com.cydedor.roomdisplay.presentation.views.ToolbarActivity;

import java.util.List;

import javax.inject.Inject;

public class PlatformListActivity extends ToolbarActivity<PlatformListPresenter>
    implements PlatformListView {

  @BindView(R.id.btn_sign_in)
  CircularProgressButton btnSignIn;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.rv_platforms)
  RecyclerView rvPlatforms;
  @Inject
  PlatformsAdapter adapter;

  public static Intent newIntent(Context context) {
    return new Intent(context, PlatformListActivity.class);
  }

  @Override
  protected void injectToComponent() {
    getComponent().inject(this);
  }

  @Override
  public int getLayoutResource() {
    return R.layout.activity_platform_list;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initUI();
    // Runs after the list is wired, so the first showPlatforms call lands on an adapter already
    // attached to rvPlatforms.
    getPresenter().presentView();
  }

  @Override
  protected Toolbar getToolbar() {
    return toolbar;
  }

  private void initUI(){
    setPlatformsRecyclerView();
  }

  private void setPlatformsRecyclerView(){
    rvPlatforms.setLayoutManager(new LinearLayoutManager(this));
    rvPlatforms.setAdapter(adapter);
    // Only the position is forwarded; the presenter maps it back into its own list.
    adapter.setOnItemClickListener((adapter, view, position) -> getPresenter().onPlatformSelected(position));
  }

  @OnClick(R.id.btn_sign_in)
  public void onViewClicked() {
    getPresenter().onContinueClicked();
  }

  @Override
  public void showPlatforms(List<Platform> platformList) {
    adapter.setNewData(platformList);
  }

  @Override
  public void showSelectedPlatform(int oldPosition, int position) {
    // Redraws both rows so each shows the selected flag the presenter just changed; on a first
    // selection oldPosition is -1.
    adapter.notifyItemChanged(oldPosition);
    adapter.notifyItemChanged(position);
  }

  @Override
  public void showOnPlatformSelected() {
    // Opens the rooms list with a null second argument and uses a fade instead of the default
    // transition.
    startActivity(RoomsListActivity.newIntent(this, null));
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    // revertAnimation returns the sign-in button from its progress state.
    btnSignIn.revertAnimation();
  }

  @Override
  public void showErrorSelectPlatform() {
    showSimpleAlert(getString(R.string.choose_platform_first));
  }
}
