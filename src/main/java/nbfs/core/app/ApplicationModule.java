/*
 * Builds application-wide objects from the NBFSApplication it wraps. Several providers take
 * another provider's result. The default preferences feed the base URL and the language source,
 * and the base URL and Gson feed the Retrofit service, so a caller fetches them in that order.
 */
package nbfs.core.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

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

    /**
     * Returns the application object itself, so holders of this context keep no activity alive.
     */
    public Context provideContext() {
        return application;
    }

    public SharedPreferences provideSharedPreferences() {
        // Each call asks PreferenceManager for the default preferences; DaggerAppComponent calls
        // it once and hands that instance everywhere.
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    public Gson provideGson() {
        return new Gson();
    }

    /** The server's address: the "api_base_url" setting, by default this machine. */
    public String provideBaseUrl(SharedPreferences preferences) {
        return preferences.getString("api_base_url", application.getString(R.string.api_base_url));
    }

    /**
     * Builds a fresh Retrofit client on each call. Gson parses the bodies and the RxJava 2 adapter
     * lets API methods return Rx types. Retrofit rejects a base URL whose path does not end in a
     * slash.
     */
    public NbfsApiService provideApiService(String baseUrl, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(NbfsApiService.class);
    }

    public LanguageSource provideLanguageSource(SharedPreferences preferences) {
        return new LanguageSource(preferences);
    }

    public AppSettings provideAppSettings() {
        return new AppSettings(application);
    }
}
