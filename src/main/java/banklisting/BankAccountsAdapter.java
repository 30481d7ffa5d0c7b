package banklisting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.BankAccountDetail;
import com.telmefen.imuthoot.ui.linkbank.LinkBankViewModel;
import com.telmefen.imuthoot.ui.linkbank.banklisting.BankAccountsFragment;

import java.util.ArrayList;

import java.util.List;

/**
 * The rows of the bank accounts list: bank, account number (all but the last four digits hidden),
 * IFSC code and branch, and the account's state (active, waiting for approval or for its eSign,
 * rejected). A row opens the account's details (the accounts and its position handed on in the
 * bank-linking view model, whether eSign and the penny-drop check apply as arguments); the state of
 * an account waiting for its eSign re-verifies it (a new eSign round).
 */
public final class BankAccountsAdapter extends RecyclerView.Adapter<BankAccountsAdapter.Row> {
    public final List<BankAccountDetail> accounts;
    public final BankAccountsFragment fragment;

    public BankAccountsAdapter(List<BankAccountDetail> accounts, BankAccountsFragment fragment) {
        this.accounts = accounts;
        this.fragment = fragment;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_account, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        BankAccountDetail account = accounts.get(position);
        String number = account.getAccount_number();
        row.bank.setText(account.getParent_bank_name());
        row.number.setText(number.length() > 4 ? "XXXX" + number.substring(number.length() - 4) : number);
        row.ifsc.setText(account.getIfsc_code() + " " + account.getBank_branch_name());
        int state;
        if ("1".equals(account.is_active())) {
            state = R.string.link_bank_state_active;
        } else if ("2".equals(account.getApproval_status())) {
            state = R.string.link_bank_state_rejected;
        } else {
            state = R.string.link_bank_state_pending;
        }
        boolean esignPending = fragment.getBankAccountsViewModel().esignRequired == 1 && "20".equals(account.is_active())
                && !"1".equals(account.is_esigned());
        row.state.setText(esignPending ? R.string.esign_pending_title : state);
        row.state.setOnClickListener(esignPending ? view -> fragment.getBankAccountsViewModel().reverifyBankAccount(account) : null);
        row.state.setClickable(esignPending);
        row.itemView.setOnClickListener(view -> openDetails(row.getBindingAdapterPosition()));
    }

    private void openDetails(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        LinkBankViewModel linkBank = fragment.getLinkBankViewModel();
        linkBank.bankAccountList = new ArrayList(accounts);
        linkBank.retryCount = position;
        Bundle args = new Bundle();
        args.putInt("is_esign_enabled", fragment.getBankAccountsViewModel().esignRequired);
        args.putInt("is_pennydrop_enabled", fragment.getBankAccountsViewModel().billdeskRequired);
        NavHostFragment.findNavController(fragment).navigate(R.id.bankDetailsFragment, args);
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    static final class Row extends RecyclerView.ViewHolder {
        final TextView bank;
        final TextView number;
        final TextView ifsc;
        final TextView state;

        Row(View view) {
            super(view);
            bank = view.findViewById(R.id.bank_account_bank);
            number = view.findViewById(R.id.bank_account_number);
            ifsc = view.findViewById(R.id.bank_account_ifsc);
            state = view.findViewById(R.id.bank_account_state);
        }
    }
}
