/*
 * Copies the personal-loan search fields into the view model's shared request, which is created
 * with loan type "PL" on the first edit. Trimmed text goes into the request. Two fields are also
 * copied into plain view-model fields read elsewhere: the loan number into accountNumber, and the
 * mobile number into searchQuery, which SearchClickListener passes to onSearch.
 */
package quickpaysearch;

import android.text.Editable;
import android.text.TextWatcher;

import com.telmefen.imuthoot.data.api.request.SblCustomerDetailsRequest;
import com.telmefen.imuthoot.ui.plquickpay.PLQuickPayViewModel;
import com.telmefen.imuthoot.ui.plquickpay.search.PLQuickPayFragment;

/**
 * Keeps the personal-loan quick-pay search's fields on its view model: 0 the customer (Muthoot) id, 1 the
 * loan account number, 2 the mobile number.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final PLQuickPayFragment fragment;
    public final int kind;

    public SearchTextWatcher(PLQuickPayFragment fragment, int kind) {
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
        PLQuickPayViewModel viewModel = fragment.getViewModel();
        // Created only here, so the request stays null until a field changes, and the search click
        // treats null as empty input.
        if (viewModel.customerDetailsRequest == null) {
            viewModel.customerDetailsRequest = new SblCustomerDetailsRequest(null, null, null, "PL");
        }
        SblCustomerDetailsRequest request = viewModel.customerDetailsRequest;
        if (kind == 0) {
            request.setMuthoot_id(text);
        } else if (kind == 1) {
            // PlOtpAction also reads accountNumber for the loan's OTP requests.
            viewModel.accountNumber = text;
            request.setLoan_number(text);
        } else {
            viewModel.searchQuery = text;
            request.setMobile_number(text);
        }
    }
}
