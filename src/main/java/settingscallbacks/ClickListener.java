package settingscallbacks;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.settings.SettingsViewModel;
import com.telmefen.imuthoot.ui.settings.settings.SettingsFragment;

import callbacks.HLQuickPayCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The settings hub's handlers, numbered by the screen: 0 the outcome of a clear-data or DND call,
 * 1 change MPIN, 2 language, 3 fingerprint lock, 4 pattern lock, 5 MPIN lock, 6 clear data, 7 the
 * DND switch, 8 the fingerprint switch, 9 change password.
 */
public final class ClickListener implements View.OnClickListener, Function1<Object, Unit> {
    public final SettingsFragment fragment;
    public final int kind;

    public ClickListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }

    @Override
    public Unit invoke(Object value) {
        SettingsViewModel model = fragment.getViewModel();
        switch (kind) {
            case 0:
                onOutcome(value);
                break;
            case 1:
                // Changing the MPIN starts from the current one, so it needs an MPIN lock first.
                if (model.mpinEnabled && !model.userRepository.getLockTypeName().isEmpty()) {
                    fragment.navController.navigate(R.id.currentMpinFragment);
                } else {
                    fragment.showConfirmDialog();
                }
                break;
            case 2:
                fragment.navController.navigate(R.id.change_language_fragment);
                break;
            case 3:
                SettingsFragment.navigateByLockType(fragment, "Fingerprint");
                break;
            case 4:
                SettingsFragment.navigateByLockType(fragment, "Pattern");
                break;
            case 5:
                SettingsFragment.navigateByLockType(fragment, "MPIN");
                break;
            case 6:
                SettingsFragment.showMessageDialog(fragment, fragment.getString(R.string.clear_data_message));
                break;
            case 7: {
                // SettingsActivity toggles the stored choice; it sends nothing without a customer id.
                String customerId = model.userRepository.user.getCustomerId();
                ((HLQuickPayCallbacks) fragment.requireActivity()).updateDndSetting(customerId == null ? "" : customerId);
                break;
            }
            case 8:
                fragment.biometricPrompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                        .setTitle(fragment.getString(R.string.authentication_required))
                        .setNegativeButtonText(fragment.getString(R.string.cancel))
                        .build());
                break;
            case 9:
                fragment.navController.navigate(R.id.force_reset_to_change_password_fragment);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /** TRUE: the stored data was cleared, the settings close; a text: the DND answer. */
    private void onOutcome(Object value) {
        FragmentActivity activity = fragment.getActivity();
        if (value == null || activity == null) {
            return;
        }
        if (Boolean.TRUE.equals(value)) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }
        fragment.updateDndIcon();
        Toast.makeText(activity, value.toString(), Toast.LENGTH_SHORT).show();
    }

    /** The fingerprint switch of the hub: set after the device's prompt succeeded. */
    public static void toggleFingerprint(SettingsFragment fragment) {
        SettingsViewModel model = fragment.getViewModel();
        boolean enabled = !model.userRepository.isToggleEnabled();
        model.userRepository.setToggleEnabled(enabled);
        model.fingerprintFaceIdEnabled = enabled;
        fragment.binding.toggleIcon.setImageResource(enabled ? R.drawable.toggle_on_alt : R.drawable.toggle_off);
    }
}
