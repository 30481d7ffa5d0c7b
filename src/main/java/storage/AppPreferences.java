package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide settings that outlive a sign-out: the push-service token and the chosen language.
 */
public final class AppPreferences {
    public static final String PREFS_NAME = "imuthoot_app";
    public static final String KEY_TOKEN = "push_token";
    public static final String KEY_LANGUAGE = "selected_language";

    public final SharedPreferences sharedPreferences;

    public AppPreferences(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.sharedPreferences = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getToken() {
        return sharedPreferences.getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        sharedPreferences.edit().putString(KEY_TOKEN, token).apply();
    }

    /** The language chosen in settings (its English name, e.g. "Hindi"), "" until one is chosen. */
    public String getSelectedLanguage() {
        return sharedPreferences.getString(KEY_LANGUAGE, "");
    }

    public void setSelectedLanguage(String language) {
        sharedPreferences.edit().putString(KEY_LANGUAGE, language).apply();
    }
}
