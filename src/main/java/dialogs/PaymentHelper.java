package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.telmefen.imuthoot.R;

/**
 * The notice the gold-loan quick-pay form opens with (built with the form and a number that told the
 * screens' notices apart): what the form asks for; OK closes it.
 */
public final class PaymentHelper extends DialogFragment {
    public final int kind;

    public PaymentHelper() {
        this(null, 0);
    }

    public PaymentHelper(Fragment owner, int kind) {
        this.kind = kind;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.gl_quick_pay)
                .setMessage(R.string.gl_quick_pay_notice)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
