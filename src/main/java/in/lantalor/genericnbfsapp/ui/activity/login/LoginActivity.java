/*
 * Hosts sign-in and registration in one container: the login form first, then on request the
 * registration form and the OTP step, each pushed on the back stack. Fragments call in through the
 * listener interfaces it implements, and it forwards their input to LoginPresenter. Results come
 * back through showRegistrationOtp, onRegistrationFailed, onLoggedIn and onLoginFailed. The
 * fragments hand over the loading buttons via setupLoginButton and setupButton, and those buttons
 * are reset when a request fails. A successful sign-in or registration builds the user component
 * and either returns RESULT_OK to a caller or starts home as a fresh task.
 */
package in.lantalor.genericnbfsapp.ui.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.example.myloadingbutton.MyLoadingButton;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.ValidateOtpFragment;
import in.lantalor.genericnbfsapp.ui.activity.forgotpassword.ForgotPasswordActivity;
import in.lantalor.genericnbfsapp.ui.activity.forgotusername.ForgotUsernameActivity;
import in.lantalor.genericnbfsapp.ui.activity.home.HomeActivity;
import in.lantalor.genericnbfsapp.ui.fragment.LoginFragment;
import in.lantalor.genericnbfsapp.ui.fragment.RegistrationFragment;

/**
 * Sign-in: hosts the login form (LoginFragment) and, through the presenter, signs the user in
 * against the server; a signed-in user gets a new user component and lands on home. Other screens
 * open it for a result (requestCode 901 from a quick-pay loan) and get RESULT_OK back.
 */
public class LoginActivity extends AbstractBaseAppCompatActivity implements LoginFragment.LoginListener,
        RegistrationFragment.RegistrationListener, ValidateOtpFragment.OnValidateOtpListener {
    public Toolbar toolbar;
    /**
     * presenter and preferences are never assigned in this class. They must be non-null before the
     * first login, registration or tip check.
     */
    public LoginPresenter presenter;
    public SharedPreferences preferences;
    public LoginFragment loginFragment;
    public MyLoadingButton loginButton;
    public RegistrationFragment registrationFragment;
    public MyLoadingButton registerButton;

    @Override
    public void setupViews() {
        // Extends the current user component with a LoginModule for this activity and injects this
        // activity through it.
        NBFSApplication.getInstance(this).getUserComponent().plus(new LoginModule(this)).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.login);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only a fresh start adds the login form. After recreation the fragment manager restores
        // the fragments itself, so the field is looked up again, and it stays null when the
        // registration or OTP page is on top.
        if (savedInstanceState == null) {
            loginFragment = LoginFragment.newInstance();
            // commitNow attaches loginFragment before onCreate returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.login_container, loginFragment).commitNow();
        } else {
            Fragment current = getSupportFragmentManager().findFragmentById(R.id.login_container);
            if (current instanceof LoginFragment) {
                loginFragment = (LoginFragment) current;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setToolbarVisible(boolean visible) {
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The first visit shows a tip on the username field; after that it is not shown again. */
    public boolean isLoginNotified() {
        // A missing key reads as false, so the tip shows until markLoginNotified stores true.
        return preferences.getBoolean("isLoginNotified", false);
    }

    public void markLoginNotified() {
        // apply writes the flag asynchronously without blocking the UI thread.
        preferences.edit().putBoolean("isLoginNotified", true).apply();
    }

    @Override
    public void setupLoginButton(MyLoadingButton loginButton) {
        // Set by LoginFragment. onLogin and onLoginFailed use it without a null check, so the form
        // must hand it over first.
        this.loginButton = loginButton;
    }

    @Override
    public void onScreenResumed() {
        // The login form shows the toolbar, and the registration form hides it again in
        // onRegistrationResumed.
        setToolbarVisible(true);
    }

    @Override
    public void onScreenReady() {
    }

    @Override
    public void onLogin(String username, String password) {
        hideKeyboard(loginButton);
        // The username is trimmed but the password is sent as typed, so leading or trailing spaces
        // count as part of the password.
        presenter.login(username.trim(), password);
    }

    @Override
    public void onForgotPassword() {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    @Override
    public void onForgotUsername() {
        startActivity(new Intent(this, ForgotUsernameActivity.class));
    }

    /** Create account: the registration form takes the login form's place (back returns to it). */
    @Override
    public void onCreateAccount() {
        // A fresh User is the form's model. The presenter keeps it as newUser once validation
        // passes.
        registrationFragment = RegistrationFragment.newInstance(new User());
        getSupportFragmentManager().beginTransaction().replace(R.id.login_container, registrationFragment)
                .addToBackStack("registration").commit();
    }

    @Override
    public void onRegistrationResumed() {
        setToolbarVisible(false);
    }

    @Override
    public void setupButton(MyLoadingButton registerButton) {
        this.registerButton = registerButton;
    }

    @Override
    public void onRegister(User newUser) {
        presenter.register(newUser);
    }

    @Override
    public void onDuplicateUser(User user) {
        // A duplicate-user answer goes through the same register path. sendRegistration picks the
        // alternate request from the user's duplicateUser flag.
        presenter.register(user);
    }

    /** The server sent an OTP to the new user's mobile: the OTP step follows the form. */
    public void showRegistrationOtp() {
        registerButton.showNormalButton();
        // A resend's OTP comes to the page already shown (no second page for Back).
        if (ValidateOtpFragment.restartShown(getSupportFragmentManager(), R.id.login_container)) {
            return;
        }
        // The OTP page is pushed above the registration form, so back returns to the form.
        getSupportFragmentManager().beginTransaction().replace(R.id.login_container, new ValidateOtpFragment())
                .addToBackStack("otp").commit();
    }

    public void onRegistrationFailed(ArrayMap<Integer, Integer> fieldErrors, String message) {
        // Guarded because the button is only known once the registration fragment has handed it
        // over.
        if (registerButton != null) {
            registerButton.showNormalButton();
        }
        if (fieldErrors != null) {
            // Field errors use the index keys from LoginPresenter.register. A null map means a
            // server error, shown as a snackbar instead.
            registrationFragment.onValidationErrors(fieldErrors);
        } else {
            showSnackbarMessage(message);
        }
    }

    @Override
    public void onVerifyRequested(String otp, Button button, int delay) {
        // Only the OTP is used here; the button and delay arguments are ignored.
        presenter.verifyRegistration(otp);
    }

    @Override
    public void onResendRequested2() {
        // A resend repeats the whole first registration call with the kept user. register clears
        // its otp, so the request goes out without one.
        presenter.register(presenter.newUser);
    }

    public void onLoggedIn(User user) {
        // The user component for the new user is built before leaving, whichever way the screen
        // exits.
        NBFSApplication.getInstance(this).createUserComponent(user);
        // getCallingActivity is non-null only when this screen was started for a result, and then
        // that caller gets RESULT_OK.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TASK with NEW_TASK drops every activity in the task, so back from home cannot
        // return to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    public void onLoginFailed(ArrayMap<Integer, Integer> fieldErrors, String message) {
        // Both loading indicators are reset before reporting. A null server message falls back to
        // the generic login-failed text.
        loginButton.showNormalButton();
        loginFragment.onLoadingChanged(false);
        if (fieldErrors != null) {
            loginFragment.showFieldErrors(fieldErrors);
        } else {
            showSnackbarMessage(message != null ? message : getString(R.string.login_failed));
        }
    }
}
