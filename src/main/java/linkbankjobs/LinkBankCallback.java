package linkbankjobs;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.AddCustomerBanAccountDetailsResponse;
import com.telmefen.imuthoot.data.api.response.UpdateWithEsignResponse;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.linkbank.LinkBankActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The bank-linking screen's observers. 0 (errorMessage): the OTP step shows a refusal, another
 * step a toast. 1 (approvalStatus): the server's result of the new account: linked (1) opens the
 * success screen, waiting for approval (21) the pending one; waiting for its eSign (20) starts the
 * eSign round its add answer opened (with that answer's account and round ids), or once that round
 * came back shows eSign pending; anything else the failure.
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
        AddCustomerBanAccountDetailsResponse round = activity.getViewModel().esignRound;
        if (result.getAdd_bank_status() == 20 && round != null) {
            activity.getViewModel().esignRound = null;
            activity.custBankDetId = round.getCust_bank_det_id();
            activity.nsdlLogId = String.valueOf((long) round.getNsdl_log_id());
            activity.startActivityForResult(BankJobsKt.esignIntent(activity, round.getXml()), activity.getViewModel().maxAttempts);
        } else if (result.getAdd_bank_status() == 20) {
            activity.showStatusFragment(activity.getString(R.string.esign_pending_title), result.getMessage(), "eSign Pending Pending");
        } else if (result.getAdd_bank_status() == 1) {
            activity.showStatusFragment(activity.getString(R.string.link_bank_success_title), result.getMessage(), "Success");
        } else {
            LinkBankActivity.showResult(activity, result.getAdd_bank_status() == 21 ? 1 : 2, result.getMessage());
        }
        return Unit.INSTANCE;
    }
}
