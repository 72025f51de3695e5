/*
 * Gives default handling for a Single subscription: onSuccess only logs, and onError sorts
 * failures into hook methods that subclasses can override. A RetrofitException is split by Kind,
 * and the HTTP kind is split again by response code. A raw HttpException is split by code, while
 * UnknownHostException and SocketTimeoutException go to the network and timeout hooks. Most hooks
 * are empty here. Only three handlers act: a 401 through RetrofitException starts MainActivity,
 * and a 500 or an unexpected error shows a toast in debug builds.
 */
package com.cydedor.roomdisplay.domain.base;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.cydedor.roomdisplay.BuildConfig;
import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.data.network.enumclass.Kind;
import com.cydedor.roomdisplay.data.network.exceptions.exception.RetrofitException;
import com.cydedor.roomdisplay.presentation.ui.main.MainActivity;

import io.reactivex.observers.DisposableSingleObserver;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class DefaultSingleObserver<T> extends DisposableSingleObserver<T> {

    @Override
    public void onSuccess(T t) {
        // Nothing is done with the value, so a caller that needs it must override this method.
        Log.d("TAG", "SUCCESS");
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof RetrofitException) {
            if (((RetrofitException) e).getKind() == Kind.NETWORK) {
                handleNetworkError();
            } else if (((RetrofitException) e).getKind() == Kind.HTTP) {
                handleHttpError((RetrofitException) e);
            } else if (((RetrofitException) e).getKind() == Kind.UNEXPECTED) {
                handleUnexpectedError((RetrofitException) e);
            } else if (((RetrofitException) e).getKind() == Kind.NO_CONTENT) {
                handleNoContent();
            }
        } else if (e instanceof HttpException) {
            // For a raw HttpException, 401 means wrong credentials rather than the unauthorized
            // path, so the base class does nothing for it. Every code other than 401, 403, 409 and
            // 406, including 5xx, goes to handleNotFoundError.
            if (((HttpException) e).code() == 401) {
                handleWrongCredentials();
            } else if (((HttpException) e).code() == 403) {
                handleAccessForbbidenError();
            } else if (((HttpException) e).code() == 409) {
                handleConflictResponse();
            } else if (((HttpException) e).code() == 406) {
                handleNotAcceptable();
            } else {
                // handleNotFoundError is private and empty, so these codes end here with no
                // effect.
                handleNotFoundError((HttpException) e);
            }
        } else if (e instanceof UnknownHostException) {
            // A missing host shares one hook with the NETWORK kind and with an HTTP 504.
            handleNetworkError();
        } else if (e instanceof SocketTimeoutException) {
            // Any other Throwable type falls through with no action.
            handleTimeoutError();
        }
    }

    public void handleNetworkError() {
    }

    public void handleTimeoutError() {
    }

    public void handleConflictResponse() {
    }

    public void handleNotAcceptable() {
    }

    private void handleHttpError(RetrofitException e) {
        // For example, 409 reaches the same conflict hook as a raw 409 HttpException, and 504
        // reaches the network hook. A 400 or any code not listed is ignored.
        switch (e.getResponse().code()) {
            case 401:
                handleUnauthorizedException();
                break;
            case 403:
                handleAccessForbbidenError();
                break;
            case 409: {
                handleConflictResponse();
                break;
            }
            case 500:
                handleInternalServerError();
                break;
            case 422:
                handleUnprocessableEntity(e);
                break;
            case 504:
                handleNetworkError();
                break;
            default: {
                break;
            }
        }
    }


    private void handleNotFoundError(HttpException e) {
    }


    public void handleNotFound(String requestUrl) {
    }

    public void handleNoContent() {
    }

    public void handleAccessForbbidenError() {
    }

    public void handleUnexpectedError(RetrofitException e) {

        // The toast shows only when BuildConfig.DEBUG is true, so release builds show nothing.
        if (BuildConfig.DEBUG) showMessage("Something went wrong. Unexpected error " + e.getLocalizedMessage());
    }

    public void handleWrongCredentials() {
    }

    public void handleUnauthorizedException() {
        RoomDisplayApp context = RoomDisplayApp.getContext();
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public void handleUnprocessableEntity(RetrofitException e) {

    }

    public void handleInternalServerError() {
        if (BuildConfig.DEBUG) showMessage("Something went wrong. Internal server error! ");
    }


    private void showMessage(String message) {
        // The toast uses the application context, so no Activity needs to be alive.
        Toast.makeText(RoomDisplayApp.getContext(), message, Toast.LENGTH_LONG).show();
    }
}
