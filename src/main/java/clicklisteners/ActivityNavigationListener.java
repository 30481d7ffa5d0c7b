package clicklisteners;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;

/** A toolbar's back arrow (12: the PAN image screen): back, as the system back does. */
public final class ActivityNavigationListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ActivityNavigationListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        } else {
            activity.finish();
        }
    }
}
