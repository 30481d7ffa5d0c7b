package providers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * The device's id (Settings.Secure.ANDROID_ID), sent as the request meta's device id.
 */
public final class AndroidIdManager {
    public final Context context;
    public final String uuid;

    @SuppressLint("HardwareIds")
    public AndroidIdManager(Context context) {
        this.context = context;
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        this.uuid = id == null ? "" : id;
    }
}
