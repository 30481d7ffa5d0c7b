/*
 * Handles the settings' fingerprint check. Kind 0 reopens the fragment's biometric prompt with
 * Cancel as its negative button. Any other kind moves to the other lock: the pattern if
 * patternEnabled, else the MPIN if mpinEnabled. Before either move it sets faceEnabled in the
 * shared SettingsViewModel. onClick passes the clicked view to invoke.
 */
package fingerprintunlock;

import android.view.View;

import androidx.biometric.BiometricPrompt;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.settings.SettingsViewModel;
import com.telmefen.imuthoot.ui.settings.applock.fingerprint.unlock.FingerprintUnlockFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The settings' fingerprint check: 0 asks for the fingerprint again, 1 checks with the other lock
 * (pattern before MPIN, as the label offers).
 */
public final class ActionClickListener implements View.OnClickListener, Function1<Object, Unit> {
    public final FingerprintUnlockFragment fragment;
    public final int kind;

    public ActionClickListener(FingerprintUnlockFragment fragment, int kind) {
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
        // Only kind 0 is tested, so every other kind takes the other-lock branch.
        if (kind == 0) {
            fragment.biometricPrompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(fragment.getString(R.string.authentication_required))
                    .setNegativeButtonText(fragment.getString(R.string.cancel))
                    .build());
        } else if (model.patternEnabled) {
            model.faceEnabled = true;
            fragment.navController.navigate(R.id.action_fingerprintLockFragment_to_patternLockFragment);
        } else if (model.mpinEnabled) {
            model.faceEnabled = true;
            fragment.navController.navigate(R.id.action_fingerprintLockFragment_to_mpinLockFragment);
        }
        return Unit.INSTANCE;
    }
}
