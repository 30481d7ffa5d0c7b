/*
 * Forwards the set-pattern screen's taps: kind 0 goes to the fragment's button handler, and any
 * other kind marks Pattern as the default lock.
 */
package Wa;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.settings.applock.pattern.set.PatternFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The set-pattern screen: 0 its button (later, or redraw), 1 the "make this the default lock" row.
 */
public final class FragmentClickListener implements View.OnClickListener, Function1<Object, Unit> {
    public final PatternFragment fragment;
    public final int kind;

    public FragmentClickListener(PatternFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }

    @Override
    public Unit invoke(Object view) {
        if (kind == 0) {
            fragment.onButtonClick();
        } else {
            // Saves the same "Pattern" text the enable screen compares against, then shows the row
            // as on by setting the views directly rather than redrawing from the view model. No
            // check runs before this.
            fragment.getSettingsViewModel().saveDefaultLock("Pattern");
            ((ImageView) fragment.binding.defaultLockSwitch).setImageResource(R.drawable.ic_default_lock_on);
            ((TextView) fragment.binding.defaultLockLabel).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.accent_text));
        }
        return Unit.INSTANCE;
    }
}
