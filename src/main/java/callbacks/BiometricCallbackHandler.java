/*
 * Acts on a successful fingerprint prompt by casting the held fragment to the screen its kind
 * names and running that screen's next step. Errors show a toast instead. The kind must match the
 * fragment's real class, because each case casts without checking.
 */
package callbacks;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.settings.SettingsViewModel;
import com.telmefen.imuthoot.ui.settings.applock.fingerprint.set.FingerprintFragment;
import com.telmefen.imuthoot.ui.settings.applock.fingerprint.unlock.FingerprintUnlockFragment;
import com.telmefen.imuthoot.ui.settings.settings.SettingsFragment;

import listeners.SlideListener;

import settingscallbacks.ClickListener;

/**
 * What the device's fingerprint prompt answers, by screen: 1 quick unlock at sign-in (signs in with
 * the stored token), 3 confirming the fingerprint lock (it
 * turns the lock on), 4 the settings' fingerprint check (the screen of the lock being changed
 * follows), 5 the settings hub's fingerprint switch. A refusal is shown and the screen stays.
 */
public final class BiometricCallbackHandler extends BiometricPrompt.AuthenticationCallback {
    public final Fragment fragment;
    public final int kind;

    public BiometricCallbackHandler(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        // Kinds other than 1, 3, 4 and 5 (2 among them) do nothing on success.
        switch (kind) {
            case 1: {
                // This FingerprintUnlockFragment is the sign-in one, a different class from the
                // settings one imported above and used in case 4.
                com.telmefen.imuthoot.ui.auth.fingerprint.FingerprintUnlockFragment screen =
                        (com.telmefen.imuthoot.ui.auth.fingerprint.FingerprintUnlockFragment) fragment;
                mpinunlock.QuickUnlock.signIn(screen, screen.getViewModel());
                break;
            }
            case 3: {
                FingerprintFragment screen = (FingerprintFragment) fragment;
                SettingsViewModel model = screen.getViewModel();
                // The lock is recorded three ways: the view model's setter, its fingerprintSet
                // field and the is_fingerprint_set_key preference. Code that reads any one of
                // these sees it on.
                model.setFingerprintEnabled(true);
                model.fingerprintSet = true;
                model.userRepository.preferencesHelper.sharedPreferences
                        .edit().putBoolean("is_fingerprint_set_key", true).apply();
                // Fingerprint becomes the default lock only when none is chosen yet, that is an
                // empty value or the screen's "none" string. An existing PIN or other default is
                // kept.
                if (model.defaultLock.isEmpty() || model.defaultLock.equals(screen.getString(R.string.none))) {
                    model.saveDefaultLock("Fingerprint");
                }
                Bundle args = new Bundle();
                args.putString("app_lock_fragment", "Fingerprint");
                // The success screen gets the lock name and whether the flow began in the home
                // activity.
                args.putBoolean("is_from_home_activity", screen.isFromHomeActivity);
                NavHostFragment.findNavController(screen).navigate(R.id.appLockSuccessFragment, args);
                break;
            }
            case 4: {
                FingerprintUnlockFragment screen = (FingerprintUnlockFragment) fragment;
                SlideListener.openLockSettings(screen.getViewModel(), screen.navController);
                break;
            }
            case 5:
                ClickListener.toggleFingerprint((SettingsFragment) fragment);
                break;
            default:
                break;
        }
    }

    /**
     * Covers cancellation and hard errors. A single rejected finger calls onAuthenticationFailed,
     * which is not overridden here.
     */
    @Override
    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        // Shown only while the fragment has a context, since requireContext throws once it is
        // detached.
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.requireContext(), errString, Toast.LENGTH_SHORT).show();
        }
    }
}
