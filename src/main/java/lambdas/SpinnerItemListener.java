package lambdas;

import android.view.View;
import android.widget.AdapterView;

import com.telmefen.imuthoot.ui.linkbank.bankdetails.BankDetailsFragment;
import com.telmefen.imuthoot.ui.linkbank.bankdetails.BankDetailsViewModel;

/**
 * The document nature chosen on the bank account details screen (2): its code ("0" none, "1"
 * cancelled cheque leaf, "2" passbook front page) is kept as the selected option.
 */
public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    public final BankDetailsFragment fragment;
    public final int kind;

    public SpinnerItemListener(BankDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        BankDetailsViewModel viewModel = fragment.getBankDetailsViewModel();
        viewModel.selectedOption = (String) viewModel.documentList.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
