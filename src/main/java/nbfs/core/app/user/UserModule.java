package nbfs.core.app.user;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import in.lantalor.genericnbfsapp.data.model.User;
import nbfs.app.core.util.UserSession;

/**
 * Binds the user that the user component is made for (a signed-in user or the guest).
 */
public class UserModule {
    private final User user;

    public UserModule(User user) {
        this.user = user;
    }

    public UserSession provideUserSession(SharedPreferences preferences, Gson gson) {
        return new UserSession(preferences, gson, user);
    }
}
