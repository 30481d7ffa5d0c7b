package actions;

import android.app.Activity;
import android.view.View;

/**
 * A screen's tap, by the screen's number: 18 - the offers screen's action text: back to the screen
 * it was opened from.
 */
public final class OffersAction implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public OffersAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 18) {
            activity.finish();
        }
    }
}
