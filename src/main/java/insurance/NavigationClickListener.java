/*
 * Finishes the activity given at construction on every click, whichever view was clicked.
 */
package insurance;

import android.app.Activity;
import android.view.View;

/**
 * The insurance screen's toolbar arrow: closes the screen.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public NavigationClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
