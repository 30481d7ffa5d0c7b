package linkbankjobs;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.UpdateWithEsignResponse;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.linkbank.LinkBankActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The bank-linking screen's observers. 0 (errorMessage): the OTP step shows a refusal, another
 * step a toast. 1 (approvalStatus): the server's result of the new account: linked (1) opens the
 * success screen, waiting for approval (21) the pending one, anything else the failure.
 */
public final class LinkBankCallback implements Function1<Object, Unit> {
    public final LinkBankActivity activity;
    public final int kind;

    public LinkBankCallback(LinkBankActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        Fragment current = activity.getCurrentFragment();
        if (kind == 0) {
            if (current instanceof ValidateOTPFragment) {
                ((ValidateOTPFragment) current).showError(String.valueOf(value));
            } else {
                Toast.makeText(activity, String.valueOf(value), Toast.LENGTH_LONG).show();
            }
            return Unit.INSTANCE;
        }
        if (!(value instanceof UpdateWithEsignResponse)) {
            return Unit.INSTANCE;
        }
        UpdateWithEsignResponse result = (UpdateWithEsignResponse) value;
        if (result.getAdd_bank_status() == 1) {
            activity.showStatusFragment(activity.getString(R.string.link_bank_success_title), result.getMessage(), "Success");
        } else {
            LinkBankActivity.showResult(activity, result.getAdd_bank_status() == 21 ? 1 : 2, result.getMessage());
        }
        return Unit.INSTANCE;
    }
}
