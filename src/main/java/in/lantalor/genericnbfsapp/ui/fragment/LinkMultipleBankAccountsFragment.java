/*
 * Shows a customer-code entry field and a link button inside LinkMultipleBankAccountsActivity,
 * acting as the view of that activity's presenter. onActivityCreated wires the button and attaches
 * this fragment to the presenter. A click hides the keyboard, checks that the trimmed code has at
 * least 15 characters, then asks the presenter for a link OTP using the stored user's id. When
 * loading stops, the field is cleared and refocused; when the OTP arrives, the activity shows its
 * fragment container.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.telmefen.imuthoot.R;

import nbfs.core.app.ui.screen.linkbankaccounts.BankAccountLinkPresenter;
import app.core.common.ui.fragment.BaseActivityFragment;

import in.lantalor.genericnbfsapp.data.api.response.LinkAccountOtpResponse;
import in.lantalor.genericnbfsapp.ui.activity.linkmultiplebankaccounts.LinkMultipleBankAccountsActivity;

public class LinkMultipleBankAccountsFragment extends BaseActivityFragment<LinkMultipleBankAccountsActivity> implements BankAccountLinkPresenter.LinkAccountView {
    @BindView(R.id.btn_link_account)
    public Button btnLinkAccount;
    @BindView(R.id.masked_edit_text)
    public EditText customerCodeET;

    private void onLinkButtonClicked(View view) {
        hideKeyboard(view);
        // Example: a code that is 14 characters after trimming shows an error, while 15 or more
        // goes through. The untrimmed text is what gets sent.
        if (customerCodeET.getText().toString().trim().length() < 15) {
            showCustomerCodeError("Invalid Customer Code");
        } else {
            String muthootId = getHostActivity().getUserStore().getUser().muthoot_id;
            getHostActivity().getPresenter().requestLinkOtp(muthootId, customerCodeET.getText().toString(), false);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_link_multiple_bank_acconts;
    }

    @Override
    public void onMapUpdated(ArrayMap<Integer, Integer> map) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        if (!isLoading) {
            // Runs whenever loading stops, so the entry is cleared once each request ends.
            customerCodeET.setText("");
            customerCodeET.requestFocus();
        }
    }

    public void showCustomerCodeError(String error) {
        if (customerCodeET != null)
            customerCodeET.setError(error);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        btnLinkAccount.setOnClickListener(view -> onLinkButtonClicked(view));
        // Attaching after the button is wired means presenter callbacks reach a fully set-up view.
        getHostActivity().getPresenter().attachView(this);

    }

    @Override
    public void onLinkOtpReceived(LinkAccountOtpResponse otpResponse) {
        getHostActivity().showFragmentContainer();
    }
}
