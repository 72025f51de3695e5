/*
 * Gives bottom-sheet dialog fragments the same presenter lifecycle as the other base screens,
 * spread over fragment callbacks. onCreate builds the Dagger component, onCreateDialog injects the
 * subclass and attaches the presenter before returning a BottomSheetDialog, onCreateView inflates
 * and binds the layout, and onDestroyView unbinds and detaches. Progress and error reports are
 * forwarded to the hosting BaseActivity only while it is attached and not finishing; showMessage
 * shows a Toast itself.
 */
package com.cydedor.roomdisplay.presentation.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.di.component.BottomSheetDialogFragmentComponent;
import com.cydedor.roomdisplay.di.component.ConfigPersistentComponent;
import com.cydedor.roomdisplay.di.component.DaggerConfigPersistentComponent;
import com.cydedor.roomdisplay.di.module.BottomSheetDialogFragmentModule;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;
import com.cydedor.roomdisplay.presentation.base.view.BaseView;
import com.cydedor.roomdisplay.presentation.base.view.RoundedBottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import javax.inject.Inject;

public abstract class BaseBottomSheetDialogFragment<P extends BasePresenter>
        extends RoundedBottomSheetDialogFragment
        implements BaseView<P> {

    private BottomSheetDialogFragmentComponent mFragmentComponent;

    private Unbinder mUnbinder;

    @Inject
    P mPresenter;

    @Inject
    PreferenceHandler mPreferenceHandler;

    @Override
    public PreferenceHandler getPreferences() {
        return mPreferenceHandler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here so getComponent is ready by the time onCreateDialog calls injectToComponent.
        createFragmentComponent();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection and attach happen when the dialog is made, which precedes onCreateView, so the
        // presenter is attached before any layout is inflated.
        injectToComponent();

        mPresenter.attachView(this);

        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without being added to it; the bindings kept in mUnbinder
        // are released in onDestroyView.
        final View rootView = inflater.inflate(getLayoutResource(), container, false);

        mUnbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    protected abstract void injectToComponent();

    /**
     * Reads the application component through getActivity, so the fragment must already be
     * attached when onCreate runs.
     */
    protected void createFragmentComponent() {
        ConfigPersistentComponent configPersistentComponent = DaggerConfigPersistentComponent.builder()
                .applicationComponent(RoomDisplayApp.get(getActivity()).getComponent())
                .build();
        mFragmentComponent = configPersistentComponent.bottomSheetDialogComponent(new BottomSheetDialogFragmentModule(this));
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Running setupView after state restore lets subclasses see restored widget values; the
        // default does nothing.
        setupView(savedInstanceState);
    }

    public BottomSheetDialogFragmentComponent getComponent() {
        return mFragmentComponent;
    }

    @Override
    public P getPresenter() {
        return mPresenter;
    }

    protected void setupView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showProgress(boolean isVisible, String message) {
        // Skips forwarding when the fragment is detached or the activity is finishing.
        if (!isActivityAlive())
            return;

        getBaseActivity().showProgress(isVisible, message);
    }

    public void showMessage(int messageResourceId) {
        // These use getActivity as the Toast context directly, without the isActivityAlive check
        // that showError makes.
        Toast.makeText(getActivity(), getString(messageResourceId), Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(int messageResourceId) {
        if (!isActivityAlive())
            return;

        // The resource id is resolved to text here and passed on as a string.
        getBaseActivity().showError(getContext().getString(messageResourceId));
    }

    @Override
    public void showError(String message) {
        if (!isActivityAlive())
            return;

        getBaseActivity().showError(message);
    }

    private boolean isActivityAlive() {
        // True only when attached to an activity that is not finishing.
        return !(getActivity() == null || getActivity().isFinishing());
    }

    protected BaseActivity getBaseActivity() {
        // Unchecked cast: the host activity must be a BaseActivity or this throws
        // ClassCastException.
        return (BaseActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        // Pairs with the attach made in onCreateDialog.
        mPresenter.detachView();
    }

}
