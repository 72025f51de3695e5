/*
 * Gives each screen activity a shared start-up and tear-down sequence built around a presenter.
 * onCreate sets the layout, binds views with ButterKnife, builds a Dagger activity component, lets
 * the subclass inject itself, and only then attaches this view to the presenter; onDestroy unbinds
 * and detaches. The injected presenter and preference handler are exposed through the BaseView
 * contract. Toast and AlertDialog helpers give subclasses, and the fragments that forward to this
 * activity, one way to report errors. Subclasses supply the layout resource and an
 * injectToComponent that fills the injected fields.
 */
package com.cydedor.roomdisplay.presentation.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.di.component.ActivityComponent;
import com.cydedor.roomdisplay.di.component.ConfigPersistentComponent;
import com.cydedor.roomdisplay.di.component.DaggerConfigPersistentComponent;
import com.cydedor.roomdisplay.di.module.ActivityModule;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;
import com.cydedor.roomdisplay.presentation.base.retry.RetryAction;
import com.cydedor.roomdisplay.presentation.base.view.BaseView;

import javax.inject.Inject;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView<P> {

    /**
     * Bindings made in onCreate and released in onDestroy, before the presenter is detached.
     */
    private Unbinder mUnbinder;
    /**
     * The root actually given to setContentView, which may be a CoordinatorLayout wrapping the
     * inflated layout; it stays null when getLayoutResource returns -1.
     */
    private View mContainerView;

    private ActivityComponent mActivityComponent;

    /**
     * Null until the subclass's injectToComponent runs partway through onCreate.
     */
    @Inject
    P mPresenter;

    @Inject
    PreferenceHandler mPreferenceHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before ButterKnife binds, or the bound views cannot be
        // found.
        setContentView();

        mUnbinder = ButterKnife.bind(this);

        // The component has to exist before injectToComponent, which subclasses implement through
        // getComponent.
        createActivityComponent();

        injectToComponent();

        // Attaching last means the presenter only ever sees a view that is already bound and
        // injected.
        mPresenter.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        mUnbinder.unbind();
        mPresenter.detachView();
        super.onDestroy();
    }

    public ActivityComponent getComponent() {
        return mActivityComponent;
    }

    private void setContentView() {
        // A layout resource of -1 means the subclass sets no content view through this method.
        if (getLayoutResource() == -1) return;

        mContainerView = LayoutInflater.from(this).inflate(getLayoutResource(), null);
        // A DrawerLayout root is used as it is; any other root that is not already a
        // CoordinatorLayout becomes the single MATCH_PARENT child of a new one, e.g. a
        // LinearLayout root ends up inside a coordinator that fills the window.
        if (mContainerView instanceof DrawerLayout) {
            setContentView(mContainerView);

        } else {
            // Wrap any other root in a CoordinatorLayout
            if (!(mContainerView instanceof CoordinatorLayout)) {
                final CoordinatorLayout coordinatorLayout = new CoordinatorLayout(this);
                coordinatorLayout.addView(mContainerView, new CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mContainerView = coordinatorLayout;
            }
            setContentView(mContainerView);
        }
    }

    /**
     * Each call builds a new ConfigPersistentComponent from the application component and derives
     * the activity component from it with an ActivityModule bound to this activity.
     */
    protected void createActivityComponent() {
        ConfigPersistentComponent configPersistentComponent = DaggerConfigPersistentComponent.builder()
                .applicationComponent(RoomDisplayApp.get(this).getComponent())
                .build();
        mActivityComponent = configPersistentComponent.activityComponent(new ActivityModule(this));
    }

    protected abstract void injectToComponent();

    public View getContainerView() {
        return mContainerView;
    }

    @Override
    public P getPresenter() {
        return this.mPresenter;
    }

    @Override
    public PreferenceHandler getPreferences() {
        return mPreferenceHandler;
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(int messageResourceId) {
        Toast.makeText(this, getString(messageResourceId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(boolean isVisible, String message) {
        // TODO: implement showProgress
    }

    @Override
    public void showErrorWithRetry(RetryAction retryAction) {
        // Title and connectivity message are fixed whatever the failure. Try again calls the
        // action with a null View; cancel clears progress before the dialog closes.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(getString(R.string.attention))
                .setMessage(getString(R.string.check_your_internet_connection))
                .setPositiveButton(getString(R.string.try_again), (dialog, which) -> {
                    retryAction.onClick(null);
                    dialog.dismiss();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    showProgress(false, null);
                    dialog.dismiss();
                });
        alertDialog.show();
    }

    /**
     * The OK button has a null listener, so pressing it only closes the dialog.
     */
    public void showSimpleAlert(String title, String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok), null);
        alertDialog.show();
    }

    /**
     * Same dialog as the two-argument form, with the shared attention title.
     */
    public void showSimpleAlert(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(getString(R.string.attention))
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok), null);
        alertDialog.show();
    }

}
