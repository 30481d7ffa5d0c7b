package mpin;

import android.text.Editable;

import androidx.navigation.fragment.NavHostFragment;

import com.mukesh.OtpView;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.settings.SettingsViewModel;
import com.telmefen.imuthoot.ui.settings.changempin.CurrentMpinFragment;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The current-MPIN screen: 0 a change of the typed text (a new try clears the error), 1 the check of the
 * current MPIN (right: the new one is asked next; wrong: the field is cleared with an error).
 * {@link #onCurrentMpinEntered} takes the complete MPIN.
 */
public final class FragmentCallback implements Function1<Object, Unit> {
    public final CurrentMpinFragment fragment;
    public final int kind;

    public FragmentCallback(CurrentMpinFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        TypefacedTextView lengthText = fragment.getBinding().tvMPINLength;
        if (kind == 0) {
            // A new try starts with its first digit.
            if (value != null && value.toString().length() == 1) {
                lengthText.setText(R.string.mpin_length);
            }
        } else if (Boolean.TRUE.equals(value)) {
            OtpView otpView = fragment.getBinding().otpView;
            Editable entered = otpView.getText();
            SettingsViewModel settings = (SettingsViewModel) fragment.settingsViewModel$delegate.getValue();
            settings.lockName = entered == null ? "" : entered.toString();
            fragment.getChangeMpinViewModel().mpinStatus.setValue(null);
            NavHostFragment.findNavController(fragment).navigate(R.id.confirmMpinFragment);
        } else if (Boolean.FALSE.equals(value)) {
            fragment.getBinding().otpView.setText("");
            lengthText.setText(R.string.current_mpin_wrong);
        }
        return Unit.INSTANCE;
    }

    /** The MPIN typed in full: checked against the app lock's MPIN. */
    public static void onCurrentMpinEntered(CurrentMpinFragment fragment, String mpin) {
        fragment.getChangeMpinViewModel().validateMpin(mpin);
    }
}
