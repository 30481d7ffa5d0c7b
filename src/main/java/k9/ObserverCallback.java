/*
 * Serves the home-loan dues screen in three roles chosen by kind. As a callback it fills the views
 * from the dues (0) or toasts a message (1); as the pay button's listener (2) it checks the
 * amount, starts the transaction and waits for its result before navigating. Kind 0 stores
 * amountDue and minimumPayable on the fragment, and the kind 2 check reads them later, so a
 * payment can pass only after the dues have been shown. Each path first checks the fragment's
 * activity and binding.
 */
package k9;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.HlRepayGetLoanDetailsResponse;
import com.telmefen.imuthoot.data.api.response.HlRepayMhilSaveTransactionResponse;
import com.telmefen.imuthoot.ui.hlquickpay.HLQuickPayViewModel;
import com.telmefen.imuthoot.ui.hlquickpay.details.HLQuickPayLoanDetailsFragment;

import e8.WithdrawalProcessingBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The home-loan dues screen's callbacks. 0: the dues arrive: shown, with the EMI, the overdue EMI and
 * the total due (or another amount) to choose from; 1: a message (a wrong OTP, a failed call); 2: pay
 * the chosen amount (between 1 and the total due): the payment is started and its options are shown.
 */
public final class ObserverCallback implements View.OnClickListener, Function1<Object, Unit> {
    public final HLQuickPayLoanDetailsFragment fragment;
    public final int kind;

    public ObserverCallback(HLQuickPayLoanDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        FragmentActivity activity = fragment.getActivity();
        WithdrawalProcessingBinding binding = fragment.binding;
        // Calls that arrive after the view is gone, or that carry a null value, are dropped
        // silently.
        if (activity == null || binding == null || value == null) {
            return Unit.INSTANCE;
        }
        if (kind == 0 && value instanceof HlRepayGetLoanDetailsResponse) {
            HlRepayGetLoanDetailsResponse details = (HlRepayGetLoanDetailsResponse) value;
            fragment.getQuickPayViewModel().xlUploadId = String.valueOf(details.getMhil_loan_xl_upload_id());
            // Rounded to whole units, for example a total of 2499.6 becomes 2500, which is the
            // upper bound a payment may reach.
            fragment.amountDue = Math.round(details.getAmount_to_be_collected());
            fragment.minimumPayable = 1L;
            binding.loanNumberText.setText(details.getLoan_no());
            binding.customerNameText.setText(details.getCustomer_name());
            binding.emiText.setText(money(details.getEmi_amount()));
            binding.overdueText.setText(money(details.getOverdue_emi_amount()));
            binding.penalText.setText(money(details.getPenal_interest()));
            binding.totalDueText.setText(money(details.getAmount_to_be_collected()));
            binding.firstOption.setText(activity.getString(R.string.hl_pay_emi, money(details.getEmi_amount())));
            // Each preset option carries its rounded amount as its tag.
            binding.firstOption.setTag(Math.round(details.getEmi_amount()));
            binding.secondOption.setText(activity.getString(R.string.hl_pay_overdue, money(details.getOverdue_emi_amount())));
            binding.secondOption.setTag(Math.round(details.getOverdue_emi_amount()));
            binding.thirdOption.setText(activity.getString(R.string.hl_pay_total_due, money(details.getAmount_to_be_collected())));
            binding.thirdOption.setTag(Math.round(details.getAmount_to_be_collected()));
            // The fourth option has no tag; its amount is read from the text input at pay time.
            binding.fourthOption.setText(R.string.hl_pay_other_amount);
        } else if (kind == 1) {
            // A value of any type is shown as text, and an empty one shows nothing.
            String message = String.valueOf(value);
            if (!message.isEmpty()) {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        } else if (kind == 2) {
            // Invoked as a callback, kind 2 pays exactly as a click would, with no view.
            onClick(null);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        WithdrawalProcessingBinding binding = fragment.binding;
        if (kind != 2 || activity == null || binding == null) {
            return;
        }
        // Starts from the amount the fragment already holds for a preset option; when the fourth
        // option is checked, the typed text replaces it.
        long amount = fragment.selectedAmount;
        if (binding.fourthOption.isChecked()) {
            try {
                // The text is parsed as a decimal and rounded, so " 150.5 " gives 151; unparsable
                // text becomes 0, which the limit check then rejects.
                amount = Math.round(Double.parseDouble(String.valueOf(binding.amountInput.getText()).trim()));
            } catch (NumberFormatException e) {
                amount = 0;
            }
        }
        // Valid amounts lie between minimumPayable and amountDue inclusive; with amountDue 2500,
        // both 0 and 2501 are refused with a toast that names the total.
        if (amount < fragment.minimumPayable || amount > fragment.amountDue) {
            Toast.makeText(activity, activity.getString(R.string.hl_amount_limits, money(fragment.amountDue)), Toast.LENGTH_LONG).show();
            return;
        }
        HLQuickPayViewModel quickPay = fragment.getQuickPayViewModel();
        MutableLiveData<Object> started = quickPay.payeeData;
        // The observer is tied to the view's lifecycle and is registered before the save starts.
        started.observe(fragment.getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                // Other values are ignored, including the null written back below.
                if (value instanceof HlRepayMhilSaveTransactionResponse) {
                    started.removeObserver(this);
                    // Removing the observer and clearing the value keep a later observer from
                    // navigating again on this stale result.
                    started.setValue(null);
                    Bundle args = new Bundle();
                    args.putParcelable("gateway_details", quickPay.gatewayDetails);
                    args.putString("amount", quickPay.transactionId);
                    args.putInt("loan_count", 1);
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_hl_details_to_payment_options, args);
                }
            }
        });
        // The amount is sent as the text of a whole number, for example "151".
        quickPay.saveTransaction(String.valueOf(amount));
    }

    private String money(Object amount) {
        // Without a formatter, the raw value's string is shown.
        return fragment.amountFormatter != null ? fragment.amountFormatter.formatAmount(amount) : String.valueOf(amount);
    }
}
