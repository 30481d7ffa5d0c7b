package lib.nbfs.app.di.module.splash;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.ui.activity.splash.SplashActivity;
import nbfs.app.core.util.UserSession;

/**
 * The splash screen's presenter. The configuration it starts the app with is the session kept on
 * the device: the signed-in user saved by UserSession, or the guest when there is none.
 */
public class SplashPresenter {
    private final SplashActivity view;
    private final SharedPreferences preferences;
    private final Gson gson;

    public SplashPresenter(SplashActivity view, SharedPreferences preferences, Gson gson) {
        this.view = view;
        this.preferences = preferences;
        this.gson = gson;
    }

    /** attempt counts the tries; the stored session needs one. */
    public void fetchConfig(int attempt) {
        User user = UserSession.loadSavedUser(preferences, gson);
        view.navigateToHome(user);
    }

    /** The language is stored by then; the configuration is read again for it. */
    public void onLanguageChanged() {
        fetchConfig(1);
    }
}
