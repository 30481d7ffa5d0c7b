/*
 * Supplies the sign-in screen's presenter. providePresenter combines the activity given at
 * construction with the API, session and preferences passed in, and makes a new presenter on each
 * call.
 */
package in.lantalor.genericnbfsapp.ui.activity.login;

import android.content.SharedPreferences;

import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import nbfs.app.core.util.UserSession;

public class LoginModule {
    private final LoginActivity activity;

    public LoginModule(LoginActivity activity) {
        this.activity = activity;
    }

    public LoginPresenter providePresenter(NbfsApiService api, UserSession userSession, SharedPreferences preferences) {
        return new LoginPresenter(activity, api, userSession, preferences);
    }
}
