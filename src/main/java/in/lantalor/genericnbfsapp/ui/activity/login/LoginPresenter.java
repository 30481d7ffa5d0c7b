/*
 * Validates sign-in and registration input locally, then calls the server and reports to
 * LoginActivity. Local errors go back as a map from field index to message resource, with no
 * server call, and server errors go back as a null map plus the message. Registration takes two
 * calls through sendRegistration: the first, without an OTP, asks for one, and verifyRegistration
 * repeats it with the OTP on the kept newUser. Both a sign-in and a verified registration save the
 * user in the session with the typed password and hand it to onLoggedIn.
 */
package in.lantalor.genericnbfsapp.ui.activity.login;

import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.telmefen.imuthoot.R;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.LoginRequest;
import in.lantalor.genericnbfsapp.data.api.request.RegistrationRequest;
import in.lantalor.genericnbfsapp.data.api.request.Request;
import in.lantalor.genericnbfsapp.data.model.User;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * Signs in with username and password. The server answers the user (with its uuid and access
 * token); the password is kept with it for the app lock, which replays the credentials.
 */
public class LoginPresenter {
    private final LoginActivity view;
    private final NbfsApiService api;
    private final UserSession userSession;
    private final SharedPreferences preferences;
    /** The user being registered, kept for the OTP step. */
    public User newUser;

    public LoginPresenter(LoginActivity view, NbfsApiService api, UserSession userSession, SharedPreferences preferences) {
        this.view = view;
        this.api = api;
        this.userSession = userSession;
        this.preferences = preferences;
    }

    /**
     * Registration: the form's fields are checked here (keys as in RegistrationFragment), then the
     * server checks the username and sends an OTP to the mobile number; verifyRegistration sends
     * the same details with that OTP and the server creates the user, who is then signed in.
     */
    public void register(User user) {
        // Every failing field is collected, not just the first, so the form can mark them all at
        // once.
        ArrayMap<Integer, Integer> errors = new ArrayMap<>();
        if (TextUtils.isEmpty(user.firstname)) {
            errors.put(0, R.string.error_first_name_required);
        }
        if (TextUtils.isEmpty(user.lastname)) {
            errors.put(1, R.string.error_last_name_required);
        }
        // The mobile number must be exactly ten digits: "9876543210" passes, while "+919876543210"
        // and "98765 43210" fail.
        if (user.mobileNumber == null || !user.mobileNumber.matches("\\d{10}")) {
            errors.put(2, R.string.error_invalid_mobile);
        }
        if (user.email == null || !android.util.Patterns.EMAIL_ADDRESS.matcher(user.email).matches()) {
            errors.put(3, R.string.error_invalid_email);
        }
        if (TextUtils.isEmpty(user.username)) {
            errors.put(4, R.string.error_username_required);
        }
        // The mismatch check runs only when a password is present, so an empty password reports
        // key 5 alone.
        if (TextUtils.isEmpty(user.password)) {
            errors.put(5, R.string.error_password_required);
        } else if (!user.password.equals(user.confirmPassword)) {
            errors.put(6, R.string.error_password_mismatch);
        }
        // agreedToTAndC is an int flag, and only the value 1 counts as accepted.
        if (user.agreedToTAndC != 1) {
            errors.put(7, R.string.error_accept_terms);
        }
        if (!errors.isEmpty()) {
            view.onRegistrationFailed(errors, null);
            return;
        }
        // Kept for verifyRegistration and resend. The otp is cleared so this first call goes out
        // without one.
        newUser = user;
        user.otp = null;
        sendRegistration(user, created -> view.showRegistrationOtp());
    }

    public void verifyRegistration(String otp) {
        // Needs a successful register first, since newUser is set only there.
        newUser.otp = otp;
        // The saved user is the one the server returns, so the typed password is copied onto it
        // from here.
        String password = newUser.password;
        sendRegistration(newUser, user -> {
            user.password = password;
            userSession.saveUser(user);
            view.onLoggedIn(user);
        });
    }

    private void sendRegistration(User user, io.reactivex.functions.Consumer<User> next) {
        // A missing push token is sent as an empty string.
        user.pushToken = preferences.getString("push_token", "");
        // The duplicateUser flag selects the alternate request builder.
        RegistrationRequest data = user.duplicateUser ? RegistrationRequest.FromUserRegister(user) : RegistrationRequest.FromUser(user);
        api.registration(NbfsApiService.request(userSession, view, data))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<User>() {
                    @Override
                    public void onSuccess(User created) {
                        try {
                            // Consumer.accept declares Exception, so any failure in the next step
                            // is rethrown unchecked.
                            next.accept(created);
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        // Both registration stages report server errors through the same
                        // onRegistrationFailed path.
                        view.onRegistrationFailed(null, error.getMessage());
                    }
                });
    }

    public void login(String username, String password) {
        ArrayMap<Integer, Integer> errors = new ArrayMap<>();
        if (TextUtils.isEmpty(username)) {
            errors.put(0, R.string.error_username_required);
        }
        if (TextUtils.isEmpty(password)) {
            errors.put(1, R.string.error_password_required);
        }
        if (!errors.isEmpty()) {
            view.onLoginFailed(errors, null);
            return;
        }
        // The request is stamped with the ids of the session's current user, so a session user
        // must exist before sign-in.
        User guest = userSession.getUser();
        String pushToken = preferences.getString("push_token", "");
        Request<LoginRequest> request = new Request<>(pushToken, guest.uuid, guest.muthoot_id,
                Settings.Secure.getString(view.getContentResolver(), Settings.Secure.ANDROID_ID));
        // The same push token fills two slots, with 0 for both coordinates and false for the last
        // flag.
        request.data = LoginRequest.FromCredentials(username, password, pushToken, pushToken, 0d, 0d, false);
        api.login(request)
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        // The typed password replaces whatever the server returned in that field
                        // before the user is saved.
                        user.password = password;
                        userSession.saveUser(user);
                        view.onLoggedIn(user);
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.onLoginFailed(null, error.getMessage());
                    }
                });
    }
}
