/*
 * Every click on the confirm-fingerprint screen goes through invoke, so one instance can serve as
 * an Android view listener and as a Kotlin one-argument function. The kind given at construction
 * chooses the branch. Kind 0 stores the default lock through the fragment's view model and then
 * restyles the icon and status text. Any other kind starts the fragment's BiometricPrompt.
 */
package setfingerprint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.settings.applock.fingerprint.set.FingerprintFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The confirm-fingerprint screen: 0 the "make this the default lock" row, 1 ask for the fingerprint
 * again.
 */
public final class FingerprintClickListener implements View.OnClickListener, Function1<Object, Unit> {
    /**
     * The view model, the binding and the prompt are all reached through this fragment, and
     * requireContext and getString throw if it is no longer attached.
     */
    public final FingerprintFragment fragment;
    public final int kind;

    public FingerprintClickListener(FingerprintFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }

    @Override
    public Unit invoke(Object view) {
        // Only 0 is tested, so every other value opens the prompt, not just 1.
        if (kind == 0) {
            fragment.getViewModel().saveDefaultLock("Fingerprint");
            ((ImageView) fragment.binding.fingerprintIcon).setImageResource(R.drawable.ic_finger_print);
            ((TextView) fragment.binding.statusText).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorSecondaryBlue));
        } else {
            // No device-credential fallback is set, so the builder needs the negative button text.
            fragment.biometricPrompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(fragment.getString(R.string.authentication_required))
                    .setSubtitle(fragment.getString(R.string.confirm_your_fingerprint))
                    .setNegativeButtonText(fragment.getString(R.string.cancel))
                    .build());
        }
        return Unit.INSTANCE;
    }
}
