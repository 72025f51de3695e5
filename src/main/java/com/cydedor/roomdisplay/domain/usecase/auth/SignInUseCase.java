package com.cydedor.roomdisplay.domain.usecase.auth;

import com.cydedor.roomdisplay.data.repository.AuthRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Signs in with a user name and password; the result carries the tokens and the user's
 * platforms. Call with() before executing.
 */
public class SignInUseCase extends AsyncUseCase<DefaultSingleObserver, Single> {

    private final AuthRepository authRepository;

    private String username;
    private String password;

    @Inject
    public SignInUseCase(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    public SignInUseCase with(String username, String password) {
        this.username = username;
        this.password = password;
        return this;
    }

    @Override
    protected Single buildTask() {
        return authRepository.signIn(username, password);
    }
}
