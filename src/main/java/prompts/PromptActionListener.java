package prompts;

import android.content.DialogInterface;
import android.widget.EditText;

import com.telmefen.imuthoot.ui.applypersonalloan.ApplyPersonalLoanFragment;

/** A dialog answer of the personal loan form. 15: the pincode served nowhere is cleared, for another one. */
public final class PromptActionListener implements DialogInterface.OnClickListener {
    public final ApplyPersonalLoanFragment fragment;
    public final int kind;

    public PromptActionListener(ApplyPersonalLoanFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 15 && fragment.binding != null) {
            ((EditText) fragment.binding.pincodeInput).setText("");
        }
    }
}
