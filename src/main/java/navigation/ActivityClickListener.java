package navigation;

import android.view.View;

import androidx.activity.ComponentActivity;

/** A toolbar's navigation (back) button. 3: on the payment options, back as the system back does. */
public final class ActivityClickListener implements View.OnClickListener {
    public final ComponentActivity activity;
    public final int kind;

    public ActivityClickListener(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
