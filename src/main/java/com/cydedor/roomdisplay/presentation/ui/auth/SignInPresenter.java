package com.cydedor.roomdisplay.presentation.ui.auth;

import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.data.network.models.response.auth.AuthTokenAndPlatforms;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;
import com.cydedor.roomdisplay.domain.usecase.auth.SignInUseCase;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;

import org.json.JSONObject;

import javax.inject.Inject;

import retrofit2.HttpException;

/**
 * Signs in with a user name and password. The tokens of the answer are stored and its platforms
 * kept under PLATFORMS, where PlatformListPresenter reads them.
 */
public class SignInPresenter extends BasePresenter<SignInView> {

    private final SignInUseCase signInUseCase;

    @Inject
    public SignInPresenter(SignInUseCase signInUseCase) {
        this.signInUseCase = signInUseCase;
    }

    public void signIn(String username, String password) {
        addDisposable(signInUseCase.with(username, password).execute(new DefaultSingleObserver<AuthTokenAndPlatforms>() {
            @Override
            protected void onStart() {
                super.onStart();
                getView().showProgress(true, null);
            }

            @Override
            public void onSuccess(AuthTokenAndPlatforms authTokenAndPlatforms) {
                super.onSuccess(authTokenAndPlatforms);
                if (!isViewAttached()) return;
                getView().showProgress(false, null);
                getSharedPrefs().rememberString(PreferenceKeys.AUTH_TOKEN, authTokenAndPlatforms.getAuthToken());
                getSharedPrefs().rememberString(PreferenceKeys.REFRESH_TOKEN, authTokenAndPlatforms.getRefreshToken());
                getSharedPrefs().rememberObject("PLATFORMS", authTokenAndPlatforms.getPlatforms());
                getView().showPlatformList();
            }

            /**
             * A refused sign-in (400 or 401) shows the server's message and the user stays on
             * this screen; any other failure offers to try again.
             */
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!isViewAttached()) return;
                getView().showProgress(false, null);
                if (e instanceof HttpException && (((HttpException) e).code() == 400 || ((HttpException) e).code() == 401)) {
                    getView().showError(getServerMessage((HttpException) e));
                } else {
                    getView().showErrorWithRetry(view -> signIn(username, password));
                }
            }
        }));
    }

    /**
     * The server explains an error in the "Message" of its JSON error body.
     */
    private String getServerMessage(HttpException e) {
        try {
            return new JSONObject(e.response().errorBody().string()).optString("Message", e.getMessage());
        } catch (Exception exception) {
            return e.getMessage();
        }
    }
}
