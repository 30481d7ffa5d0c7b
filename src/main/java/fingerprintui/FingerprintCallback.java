/*
 * Drives the quick-unlock fingerprint screen, with one instance per kind used as a click listener
 * or an observer; onClick passes the clicked view to invoke, and every call first reads the
 * fragment's AuthViewModel. Kind 0 shows the fragment's biometric prompt again. Kind 1 chooses the
 * next screen from the view model's flags. Every other kind passes the observed value to
 * QuickUnlock.showRefusal.
 */
package fingerprintui;

import android.view.View;

import androidx.biometric.BiometricPrompt;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.auth.AuthViewModel;
import com.telmefen.imuthoot.ui.auth.fingerprint.FingerprintUnlockFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mpinunlock.QuickUnlock;

/**
 * The quick-unlock fingerprint screen: 0 asks for the fingerprint again, 1 the other lock (pattern
 * before MPIN, as the label offers), 2 the answer of the token sign-in (a refusal is shown).
 */
public final class FingerprintCallback implements View.OnClickListener, Function1<Object, Unit> {
    public final FingerprintUnlockFragment fragment;
    public final int kind;

    public FingerprintCallback(FingerprintUnlockFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }

    @Override
    public Unit invoke(Object value) {
        AuthViewModel model = fragment.getViewModel();
        switch (kind) {
            case 0:
                // A new PromptInfo is built on each call; the androidx biometric prompt needs a
                // negative button text when device credentials are not allowed, and Cancel fills
                // that role.
                fragment.biometricPrompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                        .setTitle(fragment.getString(R.string.authentication_required))
                        .setNegativeButtonText(fragment.getString(R.string.cancel))
                        .build());
                break;
            case 1:
                // The setup-needed flag is checked first: with both flags set, the pattern screen
                // opens; with neither set, the click does nothing.
                if (model.isFingerprintSetupNeeded) {
                    // The flag is set before navigating, so it is already set when the pattern
                    // screen opens.
                    model.isAlternateLoginShown = true;
                    fragment.navHandle.navigate(R.id.action_fingerprintUnlockFragment_to_patternUnlockFragment);
                } else if (model.isFingerprintRequired) {
                    model.isOtpVerified = true;
                    fragment.navHandle.navigate(R.id.action_fingerprintUnlockFragment_to_mpinUnlockFragment);
                }
                break;
            default:
                QuickUnlock.showRefusal(fragment, value);
                break;
        }
        return Unit.INSTANCE;
    }
}
