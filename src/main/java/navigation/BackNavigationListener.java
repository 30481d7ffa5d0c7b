package navigation;

import android.view.View;

import androidx.activity.ComponentActivity;

/** A toolbar's navigation (back) button. 2: on the quick-pay product list, back as the system back does. */
public final class BackNavigationListener implements View.OnClickListener {
    public final ComponentActivity activity;
    public final int kind;

    public BackNavigationListener(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
