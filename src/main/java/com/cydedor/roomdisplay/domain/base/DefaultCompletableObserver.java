/*
 * Sends each error from a Completable subscription to a handler chosen by error type, error kind
 * and HTTP status. onError checks for RetrofitException first and splits it by Kind (NETWORK, HTTP
 * or UNEXPECTED). It then checks for a raw HttpException and splits it by status code. Any other
 * Throwable, or a Kind other than those three, causes no action. The handlers are public, so
 * subclasses can override them. The base versions only act on two codes: a 400 has its body
 * message logged, and a 401 starts MainActivity.
 */
package com.cydedor.roomdisplay.domain.base;

import android.content.Intent;
import android.util.Log;

import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.data.network.enumclass.Kind;
import com.cydedor.roomdisplay.data.network.exceptions.exception.RetrofitException;
import com.cydedor.roomdisplay.presentation.ui.main.MainActivity;

import io.reactivex.observers.DisposableCompletableObserver;

import org.json.JSONObject;

import retrofit2.HttpException;

public class DefaultCompletableObserver extends DisposableCompletableObserver {

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        if(e instanceof RetrofitException){
            if(((RetrofitException) e).getKind() == Kind.NETWORK){
                handleNetworkError( (RetrofitException) e);
            }else if(((RetrofitException) e).getKind() == Kind.HTTP){
                try{
                    handleHttpError( (RetrofitException) e);
                } catch (Throwable throwable){
                    // If the HTTP handler throws, the throwable goes back through onError and is
                    // dispatched again by its own type; one matching neither branch stops there.
                    onError(throwable);
                }
            }else if(((RetrofitException) e).getKind() == Kind.UNEXPECTED){
                handleUnexpectedError( (RetrofitException) e);
            }
        }else if(e instanceof HttpException){
            try{
                handleHttpError( (HttpException) e);
            } catch (Throwable throwable){
                onError(throwable);
            }
        }
    }

    private void handleHttpError(RetrofitException e){
        // Codes map as follows: 400 parses the body, 401 opens MainActivity, 500 and 422 go to
        // their hooks, and 504 reuses the network hook. Any other code, such as 404, is ignored.
        switch (e.getResponse().code()){
            case 400:{
                handleBadRequestError(e);
                break;
            }
            case 401:{
                handleUnauthorizedException();
                break;
            }
            case 500 :
                handleInternalServerError(e);
                break;
            case 422 :
                handleUnprocessableEntity(e);
                break;
            case 504 :
                handleNetworkError(e);
                break;
            default:{
                break;
            }
        }
    }


    private void handleHttpError(HttpException e) throws Throwable {
        // A raw HttpException reacts only to 400 and 401, so a 500, 422 or 504 here falls to
        // default and does nothing.
        switch (e.code()) {
            case 400: {
                handleBadRequestError(e);
                break;
            }
            case 401: {
                handleUnauthorizedException();
                break;
            }
            default: {
                break;
            }
        }
    }
    /*----bad request error message----*/
    public void handleBadRequestError(RetrofitException e){
        try {
            // The whole error body is read as text, and OkHttp's ResponseBody can be consumed only
            // once.
            String errorBody = e.getResponse().errorBody().string();
            JSONObject json = new JSONObject(errorBody);
            // A body of {"Message":"Room is busy"} gives "Room is busy", and a body without that
            // key gives the fallback text.
            String msg = json.optString("Message", "An error occurred.");
            Log.d(getClass().getName(), "Bad request error message -> " + msg);
            // The message becomes the cause of e, so later code can read
            // e.getCause().getMessage(). If a cause was already set, initCause throws
            // IllegalStateException, and the catch below only logs it.
            e.initCause(new Throwable(msg));
        } catch (Exception exception) {
            // A null body, an unreadable stream or text that is not JSON is only logged, so the
            // caller never sees an exception from here.
            Log.d(getClass().getName(), exception.getMessage());
        }
    }

    public void handleBadRequestError(HttpException e){
        try {
            String errorBody = e.response().errorBody().string();
            JSONObject json = new JSONObject(errorBody);
            String msg = json.optString("Message", "An error occurred.");
            Log.d(getClass().getName(), "Bad request error message -> " + msg);
            e.initCause(new Throwable(msg));
        } catch (Exception exception) {
            Log.d(getClass().getName(), exception.getMessage());
        }
    }

    /*---Unauthorized Error---*/
    public void handleUnauthorizedException(){
        // A 401 opens MainActivity from the application context, which needs a new task.
        RoomDisplayApp context = RoomDisplayApp.getContext();
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /*---Internal Server Error---*/
    public void handleInternalServerError(RetrofitException e){

    }

    /*---Unprocessable Entity error---*/
    public void handleUnprocessableEntity(RetrofitException e){

    }

    /*---Network error message---*/
    public void handleNetworkError(RetrofitException e){

    }

    /*---Unexpected error message---*/
    public void handleUnexpectedError(RetrofitException e){

    }

}
