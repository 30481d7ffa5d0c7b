/*
 * Shows a plain list dialog of customer records for one of three loan forms, one row per record
 * showing the name followed by the customer code in brackets. Each constructor builds the rows
 * from its records. A tap hands the record at the tapped position back to the form that opened the
 * dialog, then dismisses it.
 */
package app.common.core.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import in.lantalor.genericnbfsapp.data.api.response.CustomerSearchResponse;
import in.lantalor.genericnbfsapp.ui.fragment.PersonalLoanStep1Fragment;

/**
 * Lets the user pick one of the CRM's customer records of a mobile number (name and customer
 * code); the pick fills the loan form and closes the dialog.
 */
public class CustomerSelectionDialog extends Dialog {

    public CustomerSelectionDialog(Activity activity, PersonalLoanStep1Fragment fragment, List<CustomerSearchResponse> customers) {
        super(activity);
        List<String> rows = new ArrayList<>();
        for (CustomerSearchResponse customer : customers) {
            // For example, a record with name NAME and code CODE shows as "NAME (CODE)".
            rows.add(customer.custName + " (" + customer.custCode + ")");
        }
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        // The adapter rows are built in the same order as customers, so the clicked position
        // indexes the record directly.
        list.setOnItemClickListener((parent, view, position, id) -> {
            fragment.populateCustomer(customers.get(position));
            dismiss();
        });
        // The list view is the whole content. Nothing here calls show, so the caller still has to.
        setContentView(list);
    }

    /** The home loan's form, whose records are read as the home loan reads them. */
    public CustomerSelectionDialog(Activity activity, in.lantalor.genericnbfsapp.ui.fragment.HomeLoanStep1Fragment fragment,
                                   List<in.lantalor.genericnbfsapp.data.api.response.HomeLoanGetCustomerListResponse> customers) {
        super(activity);
        List<String> rows = new ArrayList<>();
        for (in.lantalor.genericnbfsapp.data.api.response.HomeLoanGetCustomerListResponse customer : customers) {
            rows.add(customer.getCustName() + " (" + customer.getCustCode() + ")");
        }
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // This follows the same flow as above, but the record goes to the home loan's step 1
            // form through its populateCustomer.
            fragment.populateCustomer(customers.get(position));
            dismiss();
        });
        setContentView(list);
    }
    /** The vehicle loan's first step, which applies the chosen record. */
    public CustomerSelectionDialog(Activity activity, in.lantalor.genericnbfsapp.ui.fragment.VehicleLoanStep1Fragment fragment,
                                   List<in.lantalor.genericnbfsapp.data.api.response.VehicleLoanCustomerListResponse> customers) {
        super(activity);
        List<String> rows = new ArrayList<>();
        for (in.lantalor.genericnbfsapp.data.api.response.VehicleLoanCustomerListResponse customer : customers) {
            rows.add(customer.getCustName() + " (" + customer.getCustCode() + ")");
        }
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Here the chosen record is passed to applyCustomer instead of populateCustomer.
            fragment.applyCustomer(customers.get(position));
            dismiss();
        });
        setContentView(list);
    }
}
