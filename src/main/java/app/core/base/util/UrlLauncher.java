/*
 * Opens a URL through an ACTION_VIEW intent, so the installed app that handles the address shows
 * it.
 */
package app.core.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web address in the browser.
 */
public final class UrlLauncher {
    private UrlLauncher() {
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a context that is not an activity start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
