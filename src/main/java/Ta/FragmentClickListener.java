package Ta;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.mukesh.OtpView;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.settings.SettingsViewModel;
import com.telmefen.imuthoot.ui.settings.applock.mpin.set.MpinFragment;
import com.telmefen.imuthoot.ui.settings.applock.mpin.set.MpinViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The set-MPIN screen: 0 its button (later, or start again), 1 the "make this the default lock" row.
 * {@link #onMpinEntered} takes each complete MPIN: the first one, then the same again to confirm.
 */
public final class FragmentClickListener implements View.OnClickListener, Function1<Object, Unit> {
    public final MpinFragment fragment;
    public final int kind;

    public FragmentClickListener(MpinFragment fragment, int kind) {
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
            fragment.onPrimaryButtonClick();
        } else {
            fragment.getSettingsViewModel().saveDefaultLock("MPIN");
            ((ImageView) fragment.binding.icon).setImageResource(R.drawable.ic_default_lock_on);
            ((TextView) fragment.binding.subtitle).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.accent_text));
        }
        return Unit.INSTANCE;
    }

    /**
     * While the button offers "later" the MPIN is the first entry; then it must be entered again.
     * A match becomes the app lock's MPIN, turns the MPIN lock on (the default lock when there is
     * none) and tells SettingsActivity, which shows the success screen.
     */
    public static void onMpinEntered(MpinFragment fragment, String mpin) {
        MpinViewModel model = (MpinViewModel) fragment.viewModel$delegate.getValue();
        AppCompatButton button = (AppCompatButton) fragment.binding.button;
        OtpView otpView = (OtpView) fragment.binding.otpView;
        if (button.getText().toString().equals(fragment.getString(R.string.set_lock_later))) {
            model.mpin = mpin;
            otpView.setText("");
            ((TextView) fragment.binding.title).setText(R.string.confirm_new_mpin);
            ((View) fragment.binding.clearButton).setVisibility(View.VISIBLE);
            button.setText(R.string.set_mpin_reset);
        } else if (mpin.equals(model.mpin)) {
            SettingsViewModel settings = fragment.getSettingsViewModel();
            settings.userRepository.saveLockMpin(mpin);
            settings.setMpinEnabled(true);
            if (settings.defaultLock.isEmpty() || settings.defaultLock.equals(fragment.getString(R.string.none))) {
                settings.saveDefaultLock("MPIN");
            }
            settings.mpinOutcome.setValue(fragment.isFromHomeActivity);
        } else {
            otpView.setText("");
            Toast.makeText(fragment.requireContext(), R.string.secure_pin_validation_failed_do_not_match, Toast.LENGTH_SHORT).show();
        }
    }
}
