package nbfs.app.core.util;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import in.lantalor.genericnbfsapp.data.model.User;

/**
 * The user a user component was made for. saveUser keeps the user on the device (as the JSON of
 * User.toPrefs), where the next start finds it; clearUser forgets it.
 */
public class UserSession {
    public static final String KEY_USER = "nbfs_user";

    private final SharedPreferences preferences;
    private final Gson gson;
    private User user;

    public UserSession(SharedPreferences preferences, Gson gson, User user) {
        this.preferences = preferences;
        this.gson = gson;
        this.user = user;
    }

    /** The saved user, or the guest when none is saved. */
    public static User loadSavedUser(SharedPreferences preferences, Gson gson) {
        return User.FromPrefs(preferences.getString(KEY_USER, null), gson);
    }

    public User getUser() {
        return user;
    }

    /** The home loan history's name for the user. */
    public User getSessionData() {
        return user;
    }

    /** The bank-account screens' name for the user. */
    /** The signed-in user, under the name the home loan application uses. */
    public User getSession() {
        return user;
    }

    public User getCustomer() {
        return user;
    }

    public User getCurrentUser() {
        return user;
    }

    /** The vehicle loan's name for the user. */
    public User getUserDetails() {
        return user;
    }

    public void saveUser(User user) {
        this.user = user;
        preferences.edit().putString(KEY_USER, user.toPrefs(gson)).apply();
    }

    public void clearUser() {
        user = User.GetGuestUser();
        preferences.edit().remove(KEY_USER).apply();
    }
}
