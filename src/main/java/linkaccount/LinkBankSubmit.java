/*
 * Runs the form's checks in a fixed order and stops at the first failure. Only after all of them
 * pass does it copy the values into the fragment and the shared LinkBankViewModel, register a
 * navigation observer on otpSent and start the add-account request. LinkBankAccountCoroutine later
 * sets otpSent to true, which moves the screen to the OTP step.
 */
package linkaccount;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.linkbank.LinkBankViewModel;
import com.telmefen.imuthoot.ui.linkbank.linkbankaccount.LinkBankAccountFragment;
import com.telmefen.imuthoot.ui.linkbank.linkbankaccount.LinkBankAccountViewModel;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;

import result.ResultError;

/**
 * The bank form's submit (listeners.ConsumerAdapter 5): the IFSC code, the account number typed
 * twice alike and the bank are checked; the account goes to the server, and once its OTP is sent
 * the OTP step opens.
 */
public final class LinkBankSubmit {
    private LinkBankSubmit() {
    }

    public static void submit(LinkBankAccountFragment fragment, View view) {
        LinkBankAccountViewModel form = fragment.getAccountViewModel();
        LinkBankViewModel linkBank = fragment.getLinkBankViewModel();
        String ifsc = ((CustomizedEditText) fragment.binding.accountNumberInput).getText().toString().trim();
        String account = ((CustomizedEditText) fragment.binding.accountNumberEditText).getText().toString().trim();
        String confirm = ((CustomizedEditText) fragment.binding.confirmAccountNumberEditText).getText().toString().trim();
        String branch = ((CustomizedEditText) fragment.binding.branchNameEditText).getText().toString().trim();
        // A failed IFSC check returns without posting any message.
        if (!form.validateAccountNumber(ifsc)) {
            return;
        }
        // The account number must be 9 to 18 digits with nothing else: 8 digits, or any letter,
        // fails with code 103.
        if (!account.matches("\\d{9,18}")) {
            form.validationError.setValue(new ResultError(103, fragment.getString(R.string.link_bank_account_invalid)));
            return;
        }
        if (!account.equals(confirm)) {
            form.validationError.setValue(new ResultError(104, fragment.getString(R.string.link_bank_account_mismatch)));
            return;
        }
        if (linkBank.bankId.isEmpty()) {
            form.validationError.setValue(new ResultError(105, fragment.getString(R.string.link_bank_select_bank)));
            return;
        }
        fragment.accountNumber = account;
        fragment.ifscCode = ifsc;
        fragment.branchName = branch;
        linkBank.accountNumber = account;
        linkBank.branchName = branch;
        // Resetting otpSent to false first stops a true left over from an earlier submit from
        // reaching the new observer at once.
        linkBank.otpSent.setValue(false);
        linkBank.otpSent.observe(fragment.getViewLifecycleOwner(), sent -> {
            // Each submit adds another observer. The destination check lets only the first one
            // navigate, because once the OTP step is current the others skip.
            if (Boolean.TRUE.equals(sent) && NavHostFragment.findNavController(fragment).getCurrentDestination() != null
                    && NavHostFragment.findNavController(fragment).getCurrentDestination().getId() == R.id.linkBankAccountFragment) {
                NavHostFragment.findNavController(fragment).navigate(R.id.validateOTPFragment);
            }
        });
        linkBank.linkBankAccount(0, account, linkBank.bankId, branch, "", ifsc, linkBank.esignStatus, "");
    }
}
