package clicklisteners;

import android.app.Activity;
import android.view.View;

/** A screen's toolbar back button. 17: the vehicle loan application, back as the screen's own back handling. */
public final class ClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
