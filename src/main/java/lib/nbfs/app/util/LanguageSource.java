package lib.nbfs.app.util;

import android.content.SharedPreferences;

/**
 * The language the user chose, kept under "locale" in the default preferences (the settings
 * screen writes the same key). Null until a language is chosen.
 */
public class LanguageSource {
    public static final String KEY_LOCALE = "locale";
    public static final String DEFAULT_LANGUAGE = "en";

    private final SharedPreferences preferences;

    public LanguageSource(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getLanguage() {
        return preferences.getString(KEY_LOCALE, null);
    }

    public void setLanguage(String language) {
        preferences.edit().putString(KEY_LOCALE, language).apply();
    }

    /** The chosen language, or English before a choice. */
    public String getCurrentLanguage() {
        String language = getLanguage();
        return language != null ? language : DEFAULT_LANGUAGE;
    }
}
