package listeners;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;

/**
 * The back arrow of a screen's toolbar: goes back as the system back key does (the screen's own back handling
 * runs first). The number told the screens' arrows apart; all of them go back.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public BackClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity == null) {
            return;
        }
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        } else {
            activity.onBackPressed();
        }
    }
}
