/*
 * Spinner positions are offset by one from bankList, and the chosen bank's numeric id is written
 * as a string into the link-bank view model.
 */
package shared;

import android.view.View;
import android.widget.AdapterView;

import com.telmefen.imuthoot.data.api.response.BankListResponse;
import com.telmefen.imuthoot.ui.linkbank.linkbankaccount.LinkBankAccountFragment;

/** The bank form's bank spinner (3): the bank picked (position 0 is the prompt) becomes the account's bank. */
public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    public final LinkBankAccountFragment fragment;
    public final int kind;

    public SpinnerItemListener(LinkBankAccountFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 and any position past the list leave bankId unchanged. With three banks,
        // position 3 maps to index 2, the last one.
        if (position > 0 && position <= fragment.getAccountViewModel().bankList.size()) {
            BankListResponse bank = (BankListResponse) fragment.getAccountViewModel().bankList.get(position - 1);
            fragment.getLinkBankViewModel().bankId = String.valueOf(bank.getId());
        }
    }

    /**
     * Clearing the selection keeps whatever bankId was last set.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
