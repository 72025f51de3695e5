/*
 * Screen where the device chooses which room it represents: it shows a four-column grid of rooms
 * and forwards grid taps and the sign-in button to RoomsListPresenter. onCreate reads the code
 * extra from the launching Intent and passes it to presentView, which starts the room search.
 * Results arrive through showRooms, which hides the shimmer placeholder. The sign-in button's
 * progress animation starts in onChooseRoomStarted and is reverted on error, on forbidden access
 * or on successful selection; success then opens MainActivity with a fade.
 */
package com.cydedor.roomdisplay.presentation.ui.rooms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.utils.DeviceUtils;
import com.cydedor.roomdisplay.presentation.ui.main.MainActivity;
import com.cydedor.roomdisplay.presentation.ui.rooms.adapter.RoomsAdapter;
import com.cydedor.roomdisplay.presentation.ui.rooms.adapter.models.RoomViewModel;
import com.cydedor.roomdisplay.presentation.views.ToolbarActivity;
import com.cydedor.roomdisplay.presentation.views.recycler_view.item_decorators.GridSpaceItemDecorator;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

import javax.inject.Inject;

public class RoomsListActivity extends ToolbarActivity<RoomsListPresenter> implements RoomsListView {
    /**
     * Intent extra key used by both newIntent and onCreate; it must match in both places for the
     * code to reach the presenter.
     */
    private static String EXTRA_CODE = "EXTRA_CODE";

    @BindView(R.id.rv_rooms)
    RecyclerView rvRooms;
    @BindView(R.id.shimmer_layout)
    ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.btn_sign_in)
    CircularProgressButton btnSignIn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Inject
    RemoteLogger remoteLogger;
    @Inject
    RoomsAdapter roomsAdapter;

    /**
     * The code is stored under EXTRA_CODE and read back in onCreate, where it goes to presentView.
     */
    public static Intent newIntent(Context context, String code) {
        Intent intent = new Intent(context, RoomsListActivity.class);
        intent.putExtra(EXTRA_CODE, code);
        return intent;
    }

    @Override
    protected void injectToComponent() {
        getComponent().inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_room_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initUI runs before presentView so the adapter and click listener are in place before the
        // presenter can call showRooms.
        initUI();
        getPresenter().presentView(getIntent().getStringExtra(EXTRA_CODE));
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    private void initUI() {
        setRoomsRecyclerView();
    }

    private void setRoomsRecyclerView() {
        // Four columns per row.
        rvRooms.setLayoutManager(new GridLayoutManager(this, 4));
        rvRooms.setAdapter(roomsAdapter);
        rvRooms.addItemDecoration(GridSpaceItemDecorator.SPACE20(this));
        // A tap passes its adapter position to the presenter, which keeps the selection itself and
        // then asks this view to refresh the old and new cells.
        roomsAdapter.setOnItemClickListener((adapter, view, position) ->
                getPresenter().onRoomSelected(position));
    }

    /**
     * Used for API failures. Besides the alert, it resets the button animation, sends the message
     * to the remote logger and hides the shimmer, which covers a failure during the initial load.
     */
    @Override
    public void showError(String message) {
        showSimpleAlert(message);
        btnSignIn.revertAnimation();
        remoteLogger.sendDebugMessage("ERROR FROM API", message);
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onChooseRoomStarted() {
        btnSignIn.startAnimation();
    }

    @Override
    public void showAccessForbiddenError() {
        showSimpleAlert(getString(R.string.no_permission_to_configure_room_display));
        btnSignIn.revertAnimation();
    }

    @Override
    public void showRooms(List<RoomViewModel> rooms) {
        // The placeholder is stopped and hidden before the data appears; showError does the same
        // on failure.
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        roomsAdapter.setNewData(rooms);
    }

    @Override
    public void showSelectedRoom(int oldSelectedPosition, int newSelectedPosition) {
        // Only the two affected cells are redrawn; on the first selection the presenter passes -1
        // as the old position.
        roomsAdapter.notifyItemChanged(oldSelectedPosition);
        roomsAdapter.notifyItemChanged(newSelectedPosition);
    }

    @Override
    public void showErrorSelectRoom() {
        showSimpleAlert(getString(R.string.choose_room_first));
    }

    /**
     * Runs after the room has been registered and stored. It opens MainActivity with a fade and
     * resets the button without finishing this screen.
     */
    @Override
    public void showOnRoomSelected() {
        startActivity(MainActivity.newIntent(this));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        btnSignIn.revertAnimation();
    }

    @OnClick(R.id.btn_sign_in)
    public void onViewClicked() {
        getPresenter().onRoomSelected(DeviceUtils.getDeviceId(this));
    }
}
