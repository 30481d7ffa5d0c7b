package nbfs.core.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import in.lantalor.genericnbfsapp.NBFSApplication;
import lib.nbfs.app.util.AppSettings;
import lib.nbfs.app.util.LanguageSource;

/**
 * Application-scoped objects: DaggerAppComponent calls each provider once and keeps the result.
 */
public class ApplicationModule {
    private final NBFSApplication application;

    public ApplicationModule(NBFSApplication application) {
        this.application = application;
    }

    public Context provideContext() {
        return application;
    }

    public SharedPreferences provideSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    public Gson provideGson() {
        return new Gson();
    }

    public LanguageSource provideLanguageSource(SharedPreferences preferences) {
        return new LanguageSource(preferences);
    }

    public AppSettings provideAppSettings() {
        return new AppSettings(application);
    }
}
