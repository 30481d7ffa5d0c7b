/*
 * Watches the IFSC field and launches IfscLookupRoutine in the account view model's scope once the
 * trimmed text passes the checks. The result comes back through the ifscDetails observer
 * registered in the constructor, which copies the branch and picks the bank. The fragment's
 * ifscCode and branchName and the link-bank view model's bankId and branchName are the state
 * shared with LinkBankSubmit.
 */
package linkaccount;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.data.api.response.BankIfscResponse;
import com.telmefen.imuthoot.data.api.response.BankListResponse;
import com.telmefen.imuthoot.ui.linkbank.LinkBankViewModel;
import com.telmefen.imuthoot.ui.linkbank.linkbankaccount.LinkBankAccountFragment;
import com.telmefen.imuthoot.ui.linkbank.linkbankaccount.LinkBankAccountViewModel;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The bank form's IFSC field: once the 11 characters are in and have the IFSC form, the code is
 * looked up; the bank found is picked in the bank spinner and the branch fills the branch field.
 */
public final class InputTextWatcher implements TextWatcher {
    public final LinkBankAccountFragment fragment;
    public final View view;

    public InputTextWatcher(LinkBankAccountFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
        // getViewLifecycleOwner throws while the fragment has no view, so the watcher must be
        // built after the view exists. The observer is then removed together with that view.
        fragment.getAccountViewModel().ifscDetails.observe(fragment.getViewLifecycleOwner(), this::showIfsc);
    }

    private void showIfsc(Object value) {
        BankIfscResponse details = (BankIfscResponse) value;
        LinkBankAccountViewModel viewModel = fragment.getAccountViewModel();
        LinkBankViewModel linkBankViewModel = fragment.getLinkBankViewModel();
        fragment.ifscCode = details.getIfsccode();
        fragment.branchName = details.getBranchname();
        linkBankViewModel.branchName = details.getBranchname();
        ((CustomizedEditText) fragment.binding.branchNameEditText).setText(details.getBranchname());
        List banks = viewModel.bankList;
        // bankList must be in the same order as the list FragmentCallback put into the spinner.
        // The loop does not stop at a match, so if two names match, the last one's position and id
        // remain.
        for (int i = 0; i < banks.size(); i++) {
            BankListResponse bank = (BankListResponse) banks.get(i);
            if (details.getBankname().equalsIgnoreCase(bank.getBank_name())) {
                // Position 0 is the "Select bank" prompt.
                ((AppCompatSpinner) fragment.binding.bankSpinner).setSelection(i + 1);
                linkBankViewModel.bankId = String.valueOf(bank.getId());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        String ifsc = text.toString().trim();
        fragment.ifscCode = ifsc;
        // Clearing bankId on every edit makes LinkBankSubmit refuse with code 105 until a
        // successful lookup picks a bank again.
        fragment.getLinkBankViewModel().bankId = "";
        // Trimming comes first, so eleven characters followed by a space still count as 11.
        // Shorter or longer text starts no lookup.
        if (ifsc.length() == 11 && fragment.getAccountViewModel().validateAccountNumber(ifsc)) {
            LinkBankAccountViewModel viewModel = fragment.getAccountViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new IfscLookupRoutine(viewModel, ifsc, null));
        }
    }
}
