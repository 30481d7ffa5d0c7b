package actions;

import android.widget.Toast;
import com.telmefen.imuthoot.data.api.response.SblCustomerDetailsResponse;
import com.telmefen.imuthoot.ui.plquickpay.PLQuickPayViewModel;
import com.telmefen.imuthoot.ui.plquickpay.details.PlQuickPayCustomerListFragment;
import androidx.navigation.fragment.NavHostFragment;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.bnplquickpay.search.BNPLCustomerListFragment;
import com.telmefen.imuthoot.ui.sblquickpay.search.SBLCustomerListFragment;
import android.view.View;

import com.telmefen.imuthoot.data.api.response.HyptoStatusCheckResponse;
import com.telmefen.imuthoot.ui.upi_processing.UpiProcessingActivity;
import com.telmefen.imuthoot.ui.applyloan.ApplyLoanActivity;
import com.telmefen.imuthoot.ui.applyloanprelogin.ApplyLoanPreLoginActivity;
import com.telmefen.imuthoot.ui.featuredloans.featuredloandetails.FeaturedLoanDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A screen's action, by the screen and a number. 1: the personal-loan customer list has the OTP sent to the
 * chosen customer. 11: the SBL customer list shows a message (the OTP was
 * not sent); 13: the BNPL customer list moves on to the OTP once it is sent. 28: the UPI wait gets a status: SUCCESS ends it as
 * paid, FAILED or EXPIRED as failed; a payment still pending goes on waiting, unless the wait has
 * timed out, when it ends as failed. 19: the Scan & Pay withdrawal: an amount above zero moves on to the
 * withdrawal's progress. 10: Done on the bank-linking result closes the screen. 4: the KYC renewal's back arrow goes back.
 * 23: Apply on a featured (gold loan) scheme opens the loan request form for a gold loan (product 9), the
 * guest's loan enquiry when nobody is signed in; its answer comes back to the details screen's launcher.
 */
public final class ClickAction implements View.OnClickListener, Function1<Object, Unit> {
    public final Object owner;
    public final int kind;

    public ClickAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }

    @Override
    public Unit invoke(Object value) {
        if (InfoScreenActions.run(owner, kind, value)) {
            return Unit.INSTANCE;
        }
        if (kind == 1 && owner instanceof PlQuickPayCustomerListFragment && value instanceof SblCustomerDetailsResponse) {
            // The personal-loan customer list: the OTP goes to the chosen customer first (PLQuickPayActivity
            // moves on to entering it, and a right one opens the loans in My Loans).
            PLQuickPayViewModel viewModel = ((PlQuickPayCustomerListFragment) owner).getViewModel();
            viewModel.customerDetailsLiveData.setValue(null);
            viewModel.requestOtp();
        }
        if (kind == 23 && owner instanceof FeaturedLoanDetailsFragment) {
            FeaturedLoanDetailsFragment fragment = (FeaturedLoanDetailsFragment) owner;
            Class<?> form = fragment.getViewModel().userRepository.isLoggedIn() ? ApplyLoanActivity.class : ApplyLoanPreLoginActivity.class;
            fragment.activityResultLauncher.launch(new android.content.Intent(fragment.requireContext(), form).putExtra("product_id", 9));
        }
        if (kind == 13 && owner instanceof BNPLCustomerListFragment && value != null) {
            // The BNPL customer list: the OTP went to the chosen customer, on to entering it.
            BNPLCustomerListFragment fragment = (BNPLCustomerListFragment) owner;
            fragment.getViewModel().otpLiveData.setValue(null);
            NavHostFragment.findNavController(fragment).navigate(R.id.action_bnpl_customers_to_otp);
        }
        if (kind == 11 && owner instanceof SBLCustomerListFragment && value != null) {
            // The SBL customer list: the OTP could not be sent to the chosen customer.
            SBLCustomerListFragment fragment = (SBLCustomerListFragment) owner;
            fragment.getViewModel().errorLiveData.setValue(null);
            Toast.makeText(fragment.requireContext(), String.valueOf(value), Toast.LENGTH_LONG).show();
        }
        if (kind == 19 && owner instanceof com.telmefen.imuthoot.ui.muthootpay.MuthootPayWithdrawFragment) {
            com.telmefen.imuthoot.ui.muthootpay.MuthootPayWithdrawFragment fragment =
                    (com.telmefen.imuthoot.ui.muthootpay.MuthootPayWithdrawFragment) owner;
            CharSequence typed = fragment.binding.inputText.getText();
            long amount;
            try {
                amount = Long.parseLong(typed == null ? "" : typed.toString().trim());
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) {
                Toast.makeText(fragment.requireContext(), R.string.withdraw_enter_amount, Toast.LENGTH_SHORT).show();
            } else {
                NavHostFragment.findNavController(fragment).navigate(R.id.action_withdraw_to_processing);
            }
        }
        if (kind == 28 && owner instanceof UpiProcessingActivity) {
            UpiProcessingActivity activity = (UpiProcessingActivity) owner;
            if (activity.isFinishing() || !(value instanceof HyptoStatusCheckResponse)) {
                return Unit.INSTANCE;
            }
            HyptoStatusCheckResponse status = (HyptoStatusCheckResponse) value;
            String state = status.getStatus() == null ? "" : status.getStatus();
            String response = "status: " + state + ", order: " + status.getOrder_id() + ", ref: " + status.getBank_ref_num();
            if (state.equalsIgnoreCase("SUCCESS")) {
                UpiProcessingActivity.finishWithResult(activity, 1, response);
            } else if (state.equalsIgnoreCase("FAILED") || state.equalsIgnoreCase("EXPIRED") || activity.hasLoggedOut) {
                UpiProcessingActivity.finishWithResult(activity, 2, response);
            }
        }
        if (kind == 4 && owner instanceof android.app.Activity) {
            // The KYC renewal screen's back arrow.
            ((android.app.Activity) owner).onBackPressed();
        }
        if (kind == 10 && owner instanceof androidx.fragment.app.Fragment) {
            // The bank-linking result (LinkBankSuccessFragment): Done closes the screen.
            ((androidx.fragment.app.Fragment) owner).requireActivity().finish();
        }
        return Unit.INSTANCE;
    }
}
