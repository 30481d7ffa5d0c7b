package in.lantalor.genericnbfsapp.ui.activity.login;

import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.telmefen.imuthoot.R;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.LoginRequest;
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

    public LoginPresenter(LoginActivity view, NbfsApiService api, UserSession userSession, SharedPreferences preferences) {
        this.view = view;
        this.api = api;
        this.userSession = userSession;
        this.preferences = preferences;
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
        User guest = userSession.getUser();
        String pushToken = preferences.getString("push_token", "");
        Request<LoginRequest> request = new Request<>(pushToken, guest.uuid, guest.muthoot_id,
                Settings.Secure.getString(view.getContentResolver(), Settings.Secure.ANDROID_ID));
        request.data = LoginRequest.FromCredentials(username, password, pushToken, pushToken, 0d, 0d, false);
        api.login(request)
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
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
