package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.telmefen.imuthoot.data.model.User;

/**
 * The signed-in customer's stored data: the preferences file the session keys live in (lock
 * choices, the secure token, flags) and the stored User, kept as JSON under "user_data".
 */
public final class UserPreference {
    public static final String PREFS_NAME = "imuthoot_user";
    public static final String KEY_USER = "user_data";
    public static final String KEY_SECURE_TOKEN = "secure_token";
    public static final String KEY_APP_TOKEN = "app_token";

    public final Context appContext;
    public final SharedPreferences sharedPreferences;
    /** The same preferences file, under the name some callers read it by. */
    public final SharedPreferences preferences;

    private final Gson gson = new Gson();
    private User profile;

    public UserPreference(Context context) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.sharedPreferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
    }

    /** The stored user; an empty User (uuid "0") when nobody has signed in. */
    public synchronized User getProfile() {
        if (profile == null) {
            String json = sharedPreferences.getString(KEY_USER, null);
            profile = json == null ? null : gson.fromJson(json, User.class);
            if (profile == null) {
                profile = new User();
            }
        }
        return profile;
    }

    public synchronized void setProfile(User user) {
        profile = user;
        if (user == null) {
            sharedPreferences.edit().remove(KEY_USER).apply();
        } else {
            sharedPreferences.edit().putString(KEY_USER, gson.toJson(user)).apply();
        }
    }

    /** Signed in: a secure token from the last sign-in is kept. */
    public boolean isLoggedIn() {
        String token = sharedPreferences.getString(KEY_SECURE_TOKEN, "");
        return token != null && !token.isEmpty();
    }

    /** The customer's id on the server ("0" when signed out). */
    public String fetchUserId() {
        return getProfile().getUuid();
    }

    /** The signed-in customer's customer id ("0" or null when signed out). */
    public String getCustomerId() {
        return getProfile().getCustomerId();
    }

    /** The token the backend issued at sign-in; every later request carries it. */
    public String getSessionKey() {
        return sharedPreferences.getString(KEY_APP_TOKEN, "");
    }
}
