/*
 * Static Java entry points that pass every argument unchanged to ViewUtils, so Java callers and
 * the Kotlin helpers share one implementation.
 */
package extensions;

import android.app.Activity;
import android.view.View;

import utils.ViewUtils;

/** The view helpers (ViewExtensions.kt) as Java's screens call them. */
public final class ViewExtensions {
    /**
     * Private, so this class of static forwarders cannot be instantiated.
     */
    private ViewExtensions() {
    }

    public static void showAlertDialog(Activity activity, String title, String message, boolean cancelable,
            int positiveRes, Object positiveAction, int negativeRes, Object negativeAction) {
        ViewUtils.showAlertDialog(activity, title, message, cancelable, positiveRes, positiveAction, negativeRes, negativeAction);
    }

    public static void setVisible(View view, boolean visible) {
        ViewUtils.setVisible(view, visible);
    }

    public static void setSafeClickListener(View view, View.OnClickListener listener) {
        ViewUtils.setSafeClickListener(view, listener);
    }
}
