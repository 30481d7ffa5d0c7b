package quickpay;

import android.text.Editable;
import android.text.TextWatcher;

import com.telmefen.imuthoot.data.api.request.SblCustomerDetailsRequest;
import com.telmefen.imuthoot.ui.glquickpay.GLQuickPayFragment;
import com.telmefen.imuthoot.ui.glquickpay.GLQuickPayViewModel;
import com.telmefen.imuthoot.ui.sblquickpay.SBLQuickPayViewModel;
import com.telmefen.imuthoot.ui.sblquickpay.search.SBLQuickPayFragment;

/**
 * Keeps a quick-pay form's fields on its view model, by the form and a number. SBL search: 0 the customer
 * (Muthoot) id, 1 the loan account number, 2 the mobile number. Gold-loan form: 0 the loan number, 1 the
 * amount (typed, no longer the scanned one), 2 the own Muthoot id, 3 the branch.
 */
public final class FieldTextWatcher implements TextWatcher {
    public final Object owner;
    public final int kind;

    public FieldTextWatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s == null ? "" : s.toString().trim();
        if (owner instanceof GLQuickPayFragment) {
            GLQuickPayViewModel viewModel = ((GLQuickPayFragment) owner).getViewModel();
            if (kind == 0) {
                viewModel.glNo = text;
            } else if (kind == 1) {
                viewModel.scanAmount = text;
            } else if (kind == 2) {
                viewModel.muthootId = text;
            } else {
                viewModel.branchCode = text;
            }
        }
        if (owner instanceof SBLQuickPayFragment) {
            SBLQuickPayViewModel viewModel = ((SBLQuickPayFragment) owner).getViewModel();
            if (viewModel.customerDetailsRequest == null) {
                viewModel.customerDetailsRequest = new SblCustomerDetailsRequest(null, null, null, "SBL");
            }
            SblCustomerDetailsRequest request = viewModel.customerDetailsRequest;
            if (kind == 0) {
                request.setMuthoot_id(text);
            } else if (kind == 1) {
                viewModel.accountNumber = text;
                request.setLoan_number(text);
            } else {
                request.setMobile_number(text);
            }
        }
    }
}
