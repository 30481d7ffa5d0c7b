/*
 * Checks the pre-login loan form, sends it, and opens the OTP screen once the server answers. The
 * kind given at construction picks one of three branches in invoke. Kind 1 stores the form as
 * applyLoanRequest on the view model and launches ResendOtpAction, which posts the server's
 * message to navigationEvent or a refusal to errorEvent. Kind 2 takes that message, clears the
 * event and moves from the form to the OTP screen.
 */
package applyloan;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.request.ApplyLoanPreLoginRequest;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.applyloanprelogin.ApplyLoanPreLoginActivity;
import com.telmefen.imuthoot.ui.applyloanprelogin.ApplyLoanPreLoginFragment;
import com.telmefen.imuthoot.ui.applyloanprelogin.ApplyLoanPreLoginViewModel;

import databinding.FragmentGlTopUpAmountDetailsBinding;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import utils.ViewUtils;

/**
 * The pre-login loan form's actions. 0: the terms link opens the loan terms; 1: Submit checks the form
 * (title, names, e-mail, a 10-digit mobile number from 6000000000, a 6-digit pincode, an amount, the
 * consent) and sends it, which has the server send an OTP; 2: the OTP went out: the OTP screen opens
 * with the server's message.
 */
public final class FragmentCallback implements View.OnClickListener, Function1<Object, Unit> {
    /**
     * Supplies the view model, the form's binding and the context that every branch reads.
     */
    public final ApplyLoanPreLoginFragment fragment;
    /**
     * Picks the branch of invoke: 0 the terms link, 1 Submit, and any other value the OTP message.
     */
    public final int kind;

    public FragmentCallback(ApplyLoanPreLoginFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed as the value; kinds 0 and 1 ignore it, so one object can
        // serve as a click listener.
        invoke(view);
    }

    private static String text(EditText field) {
        // Null text reads as empty, so check reports the field as missing instead of failing on
        // it.
        return field.getText() == null ? "" : field.getText().toString().trim();
    }

    /** The message of the first field that is wrong, or 0 when the form can be sent. */
    public static int check(String titleCode, String firstName, String lastName, String email, String mobile, String pin,
            String amount, boolean consent) {
        // The title code "-1" is the one that yields the select-title message.
        if ("-1".equals(titleCode)) {
            return R.string.apply_loan_select_title;
        } else if (firstName.isEmpty()) {
            return R.string.apply_loan_enter_first_name;
        } else if (lastName.isEmpty()) {
            return R.string.apply_loan_enter_last_name;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return R.string.apply_loan_enter_email;
        } else if (!mobile.matches("[0-9]{10}") || Long.parseLong(mobile) < 6000000000L) {
            return R.string.apply_loan_enter_mobile;
        } else if (!pin.matches("[0-9]{6}")) {
            return R.string.apply_loan_enter_pincode;
        } else if (!amount.matches("[0-9]+") || Long.parseLong(amount) == 0) {
            return R.string.apply_loan_enter_amount;
        } else if (!consent) {
            return R.string.apply_loan_accept_terms;
        }
        // The checks run in form order and the first failure wins, so one tap shows at most one
        // message.
        return 0;
    }

    @Override
    public Unit invoke(Object value) {
        ApplyLoanPreLoginViewModel viewModel = fragment.getViewModel();
        FragmentGlTopUpAmountDetailsBinding binding = fragment.binding;
        if (kind == 0) {
            ViewUtils.openUrl(fragment.requireContext(), fragment.getString(R.string.loan_tc_url));
        } else if (kind == 1) {
            String first = text(binding.firstNameInput);
            String last = text(binding.lastNameInput);
            String email = text(binding.emailInput);
            String mobile = text(binding.mobileInput);
            String pin = text(binding.pincodeInput);
            String amount = text(binding.amountInput);
            int message = check(viewModel.selectedTitleCode, first, last, email, mobile, pin, amount,
                    binding.checkBox.isChecked());
            // On a failed check a toast is shown and nothing is sent.
            if (message != 0) {
                ViewUtils.showToast(fragment.requireContext(), message);
                return Unit.INSTANCE;
            }
            // The request is kept on the view model because both ResendOtpAction and
            // VerifyOtpAction send it from there.
            viewModel.applyLoanRequest = new ApplyLoanPreLoginRequest(mobile, "0", null, viewModel.selectedTitleCode,
                    first, last, email, pin, amount, String.valueOf(viewModel.productId));
            // The launch runs in the view model's scope rather than the fragment's, and the answer
            // comes back through navigationEvent or errorEvent instead of a return value.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new ResendOtpAction(viewModel, null));
        } else if (value != null) {
            // Clearing the event keeps the old message from being delivered again; the null this
            // writes is skipped by the value != null test.
            viewModel.navigationEvent.setValue(null);
            if (!fragment.isResumed()) {
                return Unit.INSTANCE; // an OTP resent from the OTP screen, answered as Back brings the form again: the form stays
            }
            NavHostFragment.findNavController(fragment).navigate(R.id.action_applyLoanPreLogin_to_validateOtp);
            // Executing the pending transactions makes the navigation take effect now, so
            // getCurrentFragment below already returns the OTP screen rather than the form.
            fragment.getParentFragmentManager().executePendingTransactions();
            Fragment otpScreen
 = ((ApplyLoanPreLoginActivity) fragment.requireActivity()).getCurrentFragment();
            // The message is shown only when the OTP screen really is current.
            if (otpScreen instanceof ValidateOTPFragment) {
                ((ValidateOTPFragment) otpScreen).showMessage((String) value);
            }
        }
        return Unit.INSTANCE;
    }
}
