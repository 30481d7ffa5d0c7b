package app.common.core.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages for the user: information as a short toast, errors as a long one.
 */
public class AppMessenger {
    private final Context context;

    public AppMessenger(Context context) {
        this.context = context;
    }

    public void showInfo(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showError(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
