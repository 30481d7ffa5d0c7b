/*
 * Click listener that closes the activity it was built with; the clicked view is not used.
 */
package navigation;

import android.app.Activity;
import android.view.View;

/**
 * A toolbar's navigation (back) arrow that closes its screen.
 */
public final class ToolbarNavigationListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ToolbarNavigationListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A null activity makes the click do nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
