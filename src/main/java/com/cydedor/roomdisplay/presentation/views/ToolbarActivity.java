package com.cydedor.roomdisplay.presentation.views;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.cydedor.roomdisplay.presentation.base.BaseActivity;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;

/**
 * Activity whose layout holds a Toolbar that serves as its action bar. The theme must have no
 * action bar of its own.
 */
public abstract class ToolbarActivity<P extends BasePresenter> extends BaseActivity<P> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound in super.onCreate, so the toolbar exists here.
        setSupportActionBar(getToolbar());
    }

    protected abstract Toolbar getToolbar();
}
