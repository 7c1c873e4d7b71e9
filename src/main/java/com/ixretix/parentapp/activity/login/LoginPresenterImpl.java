/*
 * Connects LoginView to LoginInteractorImpl. validateCredentials shows progress and passes the
 * input to the interactor with this presenter as its listener. The interactor reports back through
 * one of three callbacks, and each callback checks loginView for null, because onDestroy clears
 * it.
 */
package com.ixretix.parentapp.activity.login;

public class LoginPresenterImpl implements LoginPresenter, LoginInteractor.OnLoginFinishedListener {

    private LoginView loginView;
    private LoginInteractorImpl loginInteractor;

    public LoginPresenterImpl(LoginView loginView) {
        this.loginView = loginView;
        this.loginInteractor = new LoginInteractorImpl();
    }

    @Override
    public void validateCredentials(String username, String password) {
        if (loginView != null) {
            loginView.showProgress();
        }
        // The interactor runs even if the view has already been cleared.
        loginInteractor.login(username, password, this);
    }

    @Override
    public void onDestroy() {
        loginView = null;
    }

    @Override
    public void onUsernameError() {
        if (loginView != null) {
            loginView.setUsernameError();
            loginView.hideProgress();
        }
    }

    @Override
    public void onPasswordError() {
        if (loginView != null) {
            loginView.setPasswordError();
            loginView.hideProgress();
        }
    }

    @Override
    public void onSuccess() {
        // Progress is not hidden on success; the view keeps its spinner until the server responds.
        if (loginView != null) {
            loginView.navigateToHome();
        }
    }
}
