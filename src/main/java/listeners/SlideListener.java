package listeners;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.ooftf.pattern.PatternLock;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.settings.SettingsViewModel;
import com.telmefen.imuthoot.ui.settings.applock.pattern.unlock.PatternUnlockFragment;

/**
 * The pattern drawn on the settings' pattern check: the stored pattern opens the screen of the lock
 * being changed, any other counts as a wrong try.
 */
public final class SlideListener implements PatternLock.OnSlideListener {
    public final PatternUnlockFragment fragment;

    public SlideListener(PatternUnlockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSlideFinish(String pattern) {
        SettingsViewModel model = fragment.getSettingsViewModel();
        if (!pattern.isEmpty() && pattern.equals(model.lockStatusText)) {
            fragment.countdown = 3;
            openLockSettings(model, fragment.navController);
        } else {
            PatternUnlockFragment.tick(fragment);
        }
    }

    /**
     * After the current lock was verified: the screen of the lock in pendingLock, or its set-up
     * screen when it has no value yet (as the MPIN check does).
     */
    public static void openLockSettings(SettingsViewModel model, NavController navController) {
        Bundle args = new Bundle();
        args.putBoolean("is_from_home_activity", false);
        switch (model.pendingLock) {
            case "MPIN":
                if (model.lockTypeName == null || model.lockTypeName.isEmpty()) {
                    navController.navigate(R.id.biometricEnrollmentFragment);
                } else {
                    navController.navigate(R.id.action_mpinFaqFragment_to_faceUnlockEnrollFragment, args);
                }
                break;
            case "Fingerprint":
                if (model.dndEnabled) {
                    navController.navigate(R.id.disableDNDFragment);
                } else {
                    navController.navigate(R.id.action_biometricsFaqFragment_to_faceUnlockEnrollFragment, args);
                }
                break;
            case "Pattern":
                if (model.lockStatusText == null || model.lockStatusText.isEmpty()) {
                    navController.navigate(R.id.biometricsFaqFragment);
                } else {
                    navController.navigate(R.id.action_patternFaqFragment_to_faceUnlockEnrollFragment, args);
                }
                break;
            default:
                break;
        }
    }
}
