package device;

import android.content.Context;

import preferences.UserPreference;
import repository.UserRepository;

/** The push token stored on this device (the last one the messaging service handed out), "" before any. */
public final class DeviceTokenProvider {
    private final Context context;

    public DeviceTokenProvider(Context context) {
        this.context = context;
    }

    public String getToken() {
        return context.getSharedPreferences(UserPreference.PREFS_NAME, Context.MODE_PRIVATE)
                .getString(UserRepository.KEY_DEVICE_TOKEN, "");
    }
}
