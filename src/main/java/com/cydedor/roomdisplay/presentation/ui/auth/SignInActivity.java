package com.cydedor.roomdisplay.presentation.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.presentation.base.BaseActivity;
import com.cydedor.roomdisplay.presentation.ui.platforms.PlatformListActivity;

/**
 * Signs in with a user name and password, then opens the platform list.
 */
public class SignInActivity extends BaseActivity<SignInPresenter> implements SignInView {

    private EditText editUserName;
    private EditText editPassword;
    private Button btnSignIn;

    /**
     * Like MainActivity.newIntent, this clears the task: after a sign-out, back cannot return to
     * the room screen.
     */
    public static Intent getNewIntent(Context context) {
        Intent intent = new Intent(context, SignInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected void injectToComponent() {
        getComponent().inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        editUserName = findViewById(R.id.edit_user_name);
        editPassword = findViewById(R.id.edit_password);
        btnSignIn = findViewById(R.id.btn_sign_in);
        btnSignIn.setOnClickListener(view -> getPresenter().signIn(
                editUserName.getText().toString(), editPassword.getText().toString()));
    }

    /**
     * The button is disabled while a sign-in runs, so it cannot be sent twice.
     */
    @Override
    public void showProgress(boolean isVisible, String message) {
        btnSignIn.setEnabled(!isVisible);
    }

    @Override
    public void showPlatformList() {
        startActivity(PlatformListActivity.newIntent(this));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
