/*
 * Sends taps on the fingerprint app-lock screen to the shared SettingsViewModel, choosing the
 * action by kind. onClick just forwards to invoke, so one object serves as both a click listener
 * and a lambda, and the view argument is ignored.
 */
package enablefingerprint;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.settings.SettingsViewModel;
import com.telmefen.imuthoot.ui.settings.applock.fingerprint.enable.EnableFingerprintFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The fingerprint app-lock screen: 0 the on/off switch (on asks for the fingerprint first), 1 make
 * fingerprint the default lock, 2 confirm the fingerprint again.
 */
public final class EnableFingerprintClickListener implements View.OnClickListener, Function1<Object, Unit> {
    public final EnableFingerprintFragment fragment;
    public final int kind;

    public EnableFingerprintClickListener(EnableFingerprintFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }

    @Override
    public Unit invoke(Object view) {
        SettingsViewModel model = fragment.getViewModel();
        if (kind == 1) {
            model.saveDefaultLock("Fingerprint");
            fragment.onStateChanged();
        } else if (kind == 0 && model.fingerprintEnabled) {
            model.setFingerprintEnabled(false);
            if ("Fingerprint".equals(model.defaultLock)) {
                model.saveDefaultLock("");
            }
            fragment.onStateChanged();
        } else {
            Bundle args = new Bundle();
            args.putBoolean("is_from_home_activity", false);
            NavHostFragment.findNavController(fragment).navigate(R.id.setFingerprintFragment, args);
        }
        return Unit.INSTANCE;
    }
}
