/*
 * Listener that runs when the activity's context becomes available. It marks the MainActivity as
 * injected and casts its generated component to MainActivityComponent. Because of the injected
 * flag, any later call returns at once without doing either step.
 */
package app.wear.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telmefen.imuthootwear.ui.MainActivity;

public final class ActivityInitializer implements OnContextAvailableListener {
    public final MainActivity activity;

    public ActivityInitializer(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        MainActivity mainActivity = this.activity;
        if (mainActivity.injected) {
            return;
        }
        mainActivity.injected = true;
        // Fails fast if the generated component is missing or of the wrong type.
        ((MainActivityComponent) mainActivity.generatedComponent()).getClass();
    }
}
