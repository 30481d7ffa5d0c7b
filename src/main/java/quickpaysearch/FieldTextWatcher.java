/*
 * Copies each edit of the BNPL search fields into the view model's customer-details request. The
 * request is created with loan type "BNPL" on the first edit. Text is trimmed, and a null Editable
 * becomes an empty string, so clearing a field stores an empty value, not null.
 */
package quickpaysearch;

import android.text.Editable;
import android.text.TextWatcher;

import com.telmefen.imuthoot.data.api.request.SblCustomerDetailsRequest;
import com.telmefen.imuthoot.ui.bnplquickpay.BNPLQuickPayViewModel;
import com.telmefen.imuthoot.ui.bnplquickpay.search.BNPLQuickPayFragment;

/**
 * Keeps the BNPL quick-pay search's fields on its view model: 0 the customer (Muthoot) id, 1 the loan
 * account number, 2 the mobile number.
 */
public final class FieldTextWatcher implements TextWatcher {
    public final BNPLQuickPayFragment fragment;
    public final int kind;

    public FieldTextWatcher(BNPLQuickPayFragment fragment, int kind) {
        this.fragment = fragment;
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
        BNPLQuickPayViewModel viewModel = fragment.getViewModel();
        // The request is created only here, so the search click sees null until some field has
        // been edited.
        if (viewModel.customerDetailsRequest == null) {
            viewModel.customerDetailsRequest = new SblCustomerDetailsRequest(null, null, null, "BNPL");
        }
        SblCustomerDetailsRequest request = viewModel.customerDetailsRequest;
        if (kind == 0) {
            request.setMuthoot_id(text);
        } else if (kind == 1) {
            request.setLoan_number(text);
        } else {
            request.setMobile_number(text);
        }
    }
}
