package quickpaylist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.SblCustomerDetailsResponse;
import com.telmefen.imuthoot.ui.plquickpay.PLQuickPayActivity;
import com.telmefen.imuthoot.ui.plquickpay.PLQuickPayViewModel;
import com.telmefen.imuthoot.ui.plquickpay.details.PlQuickPayCustomerListFragment;

import java.util.List;

/**
 * The customers a personal-loan quick-pay search found (name, masked mobile number, branch). Tapping one
 * chooses them and goes on to paying (the activity's onSubmit).
 */
public final class PlCustomerListAdapter extends RecyclerView.Adapter<PlCustomerListAdapter.Row> {
    public final List<SblCustomerDetailsResponse> customers;
    public final PlQuickPayCustomerListFragment fragment;
    public final int kind;

    public PlCustomerListAdapter(List<SblCustomerDetailsResponse> customers, PlQuickPayCustomerListFragment fragment, int kind) {
        this.customers = customers;
        this.fragment = fragment;
        this.kind = kind;
    }

    public static final class Row extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView mobile;
        final TextView branch;

        Row(View view) {
            super(view);
            name = view.findViewById(R.id.tv_customer_name);
            mobile = view.findViewById(R.id.tv_customer_mobile);
            branch = view.findViewById(R.id.tv_customer_branch);
        }
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_quick_pay_customer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        SblCustomerDetailsResponse customer = customers.get(position);
        String mobile = customer.getMobile();
        row.name.setText(customer.getCust_name());
        row.mobile.setText(mobile.length() > 4 ? "******" + mobile.substring(mobile.length() - 4) : mobile);
        row.branch.setText(customer.getUnit_name());
        row.itemView.setOnClickListener(v -> {
            PLQuickPayViewModel viewModel = fragment.getViewModel();
            viewModel.customerDetailsResponse = customer;
            viewModel.customerId = customer.getCustomerid();
            ((PLQuickPayActivity) fragment.requireActivity()).onSubmit();
        });
    }

    @Override
    public int getItemCount() {
        return customers == null ? 0 : customers.size();
    }
}
