package toolbar;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.ui.settings.applock.fingerprint.set.FingerprintFragment;

/**
 * The confirm-fingerprint screen's toolbar back arrow (1): opened from home it closes the settings,
 * otherwise it goes back one screen.
 */
public final class ToolbarBackListener implements View.OnClickListener {
    public final int kind;
    public final FingerprintFragment fragment;
    public final AppCompatActivity activity;

    public ToolbarBackListener(int kind, FingerprintFragment fragment, AppCompatActivity activity) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (fragment.isFromHomeActivity) {
            activity.finish();
        } else {
            NavHostFragment.findNavController(fragment).popBackStack();
        }
    }
}
