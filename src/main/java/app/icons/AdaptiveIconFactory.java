/*
 * Makes an adaptive icon from a content URI through Icon.createWithAdaptiveBitmapContentUri.
 */
package app.icons;

import android.graphics.drawable.Icon;
import android.net.Uri;

public abstract class AdaptiveIconFactory {

    public static Icon createAdaptiveIcon(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }
}
