/*
 * One class serves as both a live-data observer and a click listener: onClick hands the clicked
 * view to invoke, and invoke branches on the kind fixed at construction. It reads the fragment's
 * binding only when called, so it may run only while that binding is set.
 */
package linkaccount;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.BankListResponse;
import com.telmefen.imuthoot.ui.linkbank.linkbankaccount.LinkBankAccountFragment;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import result.ResultError;
import utils.ViewUtils;

/**
 * The bank form's callbacks. 0: the loading state shows or hides the progress bar. 1: a check
 * that failed shows its message. 2: the banks fill the bank spinner (the IFSC code picks one).
 * 3: the close icon clears the IFSC code. 4: the info icon explains the IFSC code.
 */
public final class FragmentCallback implements Function1<Object, Unit>, View.OnClickListener {
    public final LinkBankAccountFragment fragment;
    public final int kind;

    public FragmentCallback(LinkBankAccountFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 0:
                // Boolean.TRUE.equals treats null or any non-Boolean value as false, so the bar
                // stays hidden unless exactly true arrives.
                ViewUtils.setVisible((ProgressBar) fragment.binding.progressBar, Boolean.TRUE.equals(value));
                break;
            case 1:
                if (value instanceof ResultError) {
                    String message = ((ResultError) value).getMessage();
                    // Codes 101 and 102 also mark the IFSC field (accountNumberInput).
                    // IfscLookupRoutine posts 102 for a failed lookup, while the submit checks'
                    // 103 to 105 only show the toast.
                    if (((ResultError) value).getCode() == 101 || ((ResultError) value).getCode() == 102) {
                        ((CustomizedEditText) fragment.binding.accountNumberInput).setError(message);
                    }
                    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show();
                }
                break;
            case 2: {
                List<String> names = new ArrayList<>();
                // The prompt goes in first so that spinner position i + 1 matches bank i, an
                // offset InputTextWatcher.showIfsc relies on. A null or non-list value leaves only
                // the prompt, and each list item must be a BankListResponse or the cast fails.
                names.add(fragment.getString(R.string.link_bank_select_bank));
                if (value instanceof List) {
                    for (Object bank : (List) value) {
                        names.add(((BankListResponse) bank).getBank_name());
                    }
                }
                ((AppCompatSpinner) fragment.binding.bankSpinner).setAdapter(
                        ViewUtils.createSpinnerAdapter(fragment.requireContext(), names));
                break;
            }
            case 3:
                ((CustomizedEditText) fragment.binding.accountNumberInput).setText("");
                break;
            default:
                new AlertDialog.Builder(fragment.requireContext())
                        .setTitle(R.string.link_bank_ifsc)
                        .setMessage(R.string.link_bank_ifsc_info)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }
}
