/*
 * Shows linked customer accounts in a RecyclerView: the view asks for the count, inflates one
 * item_linked_account row per visible slot, and binds each position's account into that row's
 * three text views.
 */
package useraccount;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.GetLinkedCustomersResponse;

import java.util.List;

/** The rows of the linked-accounts list: the account's name, customer code and mobile number. */
public final class LinkedAccountsAdapter extends RecyclerView.Adapter<LinkedAccountsAdapter.Row> {
    /**
     * This is the caller's own list, not a copy, so the count and rows show whatever that list
     * holds when the RecyclerView asks.
     */
    private final List<GetLinkedCustomersResponse> accounts;

    public LinkedAccountsAdapter(List<GetLinkedCustomersResponse> accounts) {
        this.accounts = accounts;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the layout's size attributes apply.
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_linked_account, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        GetLinkedCustomersResponse account = accounts.get(position);
        row.name.setText(account.getLinked_cust_name());
        row.code.setText(account.getLinked_cust_code());
        row.mobile.setText(account.getLinked_cust_mobile());
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    /**
     * The three text views are looked up once per inflated row, so rebinding a recycled row only
     * sets their text.
     */
    static final class Row extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView code;
        final TextView mobile;

        Row(View view) {
            super(view);
            name = view.findViewById(R.id.linked_account_name);
            code = view.findViewById(R.id.linked_account_code);
            mobile = view.findViewById(R.id.linked_account_mobile);
        }
    }
}
