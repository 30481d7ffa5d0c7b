/*
 * Turns the pattern lock on or off and routes to pattern drawing, changing only the settings view
 * model and refreshing the screen after each change. The checks run in order: kind 1 first, then
 * kind 0 split by whether the lock is on and whether a saved lock status exists. Every other case,
 * kind 2 included, navigates.
 */
package Va;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.settings.SettingsViewModel;
import com.telmefen.imuthoot.ui.settings.applock.pattern.enable.EnablePatternFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The pattern app-lock screen: 0 the on/off switch (on without a pattern yet draws one first), 1
 * make the pattern the default lock, 2 draw a new pattern.
 */
public final class FragmentClickListener implements View.OnClickListener, Function1<Object, Unit> {
    public final EnablePatternFragment fragment;
    public final int kind;

    public FragmentClickListener(EnablePatternFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }

    @Override
    public Unit invoke(Object view) {
        SettingsViewModel model = fragment.getSettingsViewModel();
        if (kind == 1) {
            model.saveDefaultLock("Pattern");
            fragment.refresh();
        } else if (kind == 0 && model.patternEnabled) {
            model.setPatternEnabled(false);
            // Turning the lock off clears the default only when the default named Pattern.
            if ("Pattern".equals(model.defaultLock)) {
                model.saveDefaultLock("");
            }
            fragment.refresh();
        } else if (kind == 0 && !model.userRepository.getLockStatusText().isEmpty()) {
            model.setPatternEnabled(true);
            fragment.refresh();
        } else {
            Bundle args = new Bundle();
            // The set screen is told it was not opened from the home screen.
            args.putBoolean("is_from_home_activity", false);
            NavHostFragment.findNavController(fragment).navigate(R.id.setPatternFragment, args);
        }
        return Unit.INSTANCE;
    }
}
