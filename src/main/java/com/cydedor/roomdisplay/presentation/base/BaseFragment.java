/*
 * Gives plain fragments a presenter-based lifecycle. onCreate builds the Dagger fragment
 * component, onCreateView inflates and binds the layout, onActivityCreated injects the subclass
 * and attaches the presenter, and onDestroyView unbinds and detaches. Because injection waits for
 * onActivityCreated, the presenter field is still null while onCreateView runs. Progress and error
 * reports go to the hosting BaseActivity after checking that it is attached and not finishing.
 */
package com.cydedor.roomdisplay.presentation.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.di.component.ConfigPersistentComponent;
import com.cydedor.roomdisplay.di.component.DaggerConfigPersistentComponent;
import com.cydedor.roomdisplay.di.component.FragmentComponent;
import com.cydedor.roomdisplay.di.module.FragmentModule;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;
import com.cydedor.roomdisplay.presentation.base.retry.RetryAction;
import com.cydedor.roomdisplay.presentation.base.view.BaseView;

import javax.inject.Inject;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView<P> {

    private FragmentComponent mFragmentComponent;

    private Unbinder mUnbinder;

    @Inject
    P mPresenter;

    @Inject
    PreferenceHandler mPreferenceHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built early so getComponent is ready when onActivityCreated calls injectToComponent.
        createFragmentComponent();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection comes first, so the presenter exists before attachView is called on it.
        injectToComponent();
        mPresenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without being added to it; mUnbinder is released in
        // onDestroyView.
        final View rootView = inflater.inflate(getLayoutResource(), container, false);

        mUnbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    protected abstract void injectToComponent();

    /**
     * Reads the application component through getActivity, so the fragment must be attached when
     * onCreate runs.
     */
    protected void createFragmentComponent() {
        ConfigPersistentComponent configPersistentComponent = DaggerConfigPersistentComponent.builder()
                .applicationComponent(RoomDisplayApp.get(getActivity()).getComponent())
                .build();
        mFragmentComponent = configPersistentComponent.fragmentComponent(new FragmentModule(this));
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Subclass setup runs after saved view state is restored; the default does nothing.
        setupView(savedInstanceState);
    }

    public FragmentComponent getComponent() {
        return mFragmentComponent;
    }

    @Override
    public P getPresenter() {
        return mPresenter;
    }

    protected void setupView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public PreferenceHandler getPreferences() {
        return mPreferenceHandler;
    }

    @Override
    public void showProgress(boolean isVisible, String message) {
        // Skips forwarding when the fragment is detached or its activity is finishing.
        if (!isActivityAlive())
            return;

        getBaseActivity().showProgress(isVisible, message);
    }

    @Override
    public void showError(String message) {
        if (!isActivityAlive())
            return;

        getBaseActivity().showError(message);
    }

    @Override
    public void showErrorWithRetry(RetryAction retryAction) {
        if (!isActivityAlive()) return;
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
        // Pairs with the attach made in onActivityCreated.
        mPresenter.detachView();
    }

}
