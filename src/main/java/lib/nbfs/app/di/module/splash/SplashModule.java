/*
 * Builds the splash screen's presenter around the activity given at construction. The preferences
 * and Gson the presenter needs are taken as arguments from the caller.
 */
package lib.nbfs.app.di.module.splash;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import in.lantalor.genericnbfsapp.ui.activity.splash.SplashActivity;

public class SplashModule {
    private final SplashActivity activity;

    public SplashModule(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call makes a new presenter.
     */
    public SplashPresenter providePresenter(SharedPreferences preferences, Gson gson) {
        return new SplashPresenter(activity, preferences, gson);
    }
}
