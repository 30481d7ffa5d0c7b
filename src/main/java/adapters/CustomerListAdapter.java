/*
 * Lists search results and hands the tapped customer to one of three quick-pay flows, chosen by
 * kind. Each flow stores the customer in its own view model and then calls its hosting activity. A
 * tap does nothing unless kind and the fragment type agree.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.SblCustomerDetailsResponse;
import com.telmefen.imuthoot.ui.bnplquickpay.BNPLQuickPayActivity;
import com.telmefen.imuthoot.ui.bnplquickpay.BNPLQuickPayViewModel;
import com.telmefen.imuthoot.ui.bnplquickpay.search.BNPLCustomerListFragment;
import com.telmefen.imuthoot.ui.plquickpay.PLQuickPayActivity;
import com.telmefen.imuthoot.ui.plquickpay.PLQuickPayViewModel;
import com.telmefen.imuthoot.ui.plquickpay.details.PlQuickPayCustomerListFragment;
import com.telmefen.imuthoot.ui.sblquickpay.SBLQuickPayActivity;
import com.telmefen.imuthoot.ui.sblquickpay.SBLQuickPayViewModel;
import com.telmefen.imuthoot.ui.sblquickpay.search.SBLCustomerListFragment;

import java.util.List;

/**
 * The customers a quick-pay search found (name, masked mobile number, branch). Tapping one sends the OTP
 * to that customer: 3 on the SBL list, 4 on the BNPL list; 0 on the personal-loan list goes on to paying (the
 * activity's onSubmit).
 */
public final class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.Row> {
    /**
     * May be null; getItemCount then reports no rows.
     */
    public final List<SblCustomerDetailsResponse> customers;
    public final Fragment fragment;
    public final int kind;

    public CustomerListAdapter(List<SblCustomerDetailsResponse> customers, Fragment fragment, int kind) {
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
        // Shows only the last four characters behind six asterisks, e.g. "9876543210" becomes
        // "******3210"; numbers of four characters or fewer are shown unmasked.
        row.mobile.setText(mobile.length() > 4 ? "******" + mobile.substring(mobile.length() - 4) : mobile);
        row.branch.setText(customer.getUnit_name());
        // The lambda captures the customer bound to this position, so a recycled row always sends
        // its current customer.
        row.itemView.setOnClickListener(v -> choose(customer));
    }

    @Override
    public int getItemCount() {
        return customers == null ? 0 : customers.size();
    }

    /**
     * Each branch writes the customer and its id into its flow's view model before calling the
     * activity, and casts the activity to that flow's type.
     */
    private void choose(SblCustomerDetailsResponse customer) {
        if (kind == 3 && fragment instanceof SBLCustomerListFragment) {
            SBLQuickPayViewModel viewModel = ((SBLCustomerListFragment) fragment).getViewModel();
            viewModel.customerDetailsResponse = customer;
            viewModel.customerId = customer.getCustomerid();
            ((SBLQuickPayActivity) fragment.requireActivity()).requestOtp();
        } else if (kind == 0 && fragment instanceof PlQuickPayCustomerListFragment) {
            PLQuickPayViewModel viewModel = ((PlQuickPayCustomerListFragment) fragment).getViewModel();
            viewModel.customerDetailsResponse = customer;
            viewModel.customerId = customer.getCustomerid();
            ((PLQuickPayActivity) fragment.requireActivity()).onSubmit();
        } else if (kind == 4 && fragment instanceof BNPLCustomerListFragment) {
            BNPLQuickPayViewModel viewModel = ((BNPLCustomerListFragment) fragment).getViewModel();
            viewModel.customerDetailsResponse = customer;
            viewModel.customerId = customer.getCustomerid();
            // The BNPL flow also copies the name and mobile number into its view model before
            // resendOtp.
            viewModel.customerName = customer.getCust_name();
            viewModel.mobileNumber = customer.getMobile();
            ((BNPLQuickPayActivity) fragment.requireActivity()).resendOtp();
        }
    }
}
