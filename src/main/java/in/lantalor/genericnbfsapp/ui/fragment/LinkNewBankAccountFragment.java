/*
 * Collects the details for adding a bank account inside LinkBankAccountActivity and submits them
 * through the activity's link state, to which it attaches as the view. onActivityCreated notifies
 * the listener, fills the name field from the user and locks it, then attaches. onBanksLoaded
 * fills the spinner with a hint row plus the bank names and keeps bankId and bankName in step with
 * the chosen row. The link button runs an ordered chain of checks that stops at the first failure
 * with a snackbar, then builds an AddCustomerBankAccountRequest. onBankOtpResponse opens the OTP
 * screen when an OTP was generated.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

import nbfs.app.shared.ui.activity.linkbankaccount.BankAccountContract;
import app.core.common.ui.fragment.BaseActivityFragment;

import in.lantalor.genericnbfsapp.data.api.request.AddCustomerBankAccountRequest;
import in.lantalor.genericnbfsapp.data.api.response.AddBankOtpResponse;
import in.lantalor.genericnbfsapp.ui.activity.linkbankaccount.LinkBankAccountActivity;

import java.util.List;

public class LinkNewBankAccountFragment extends BaseActivityFragment<LinkBankAccountActivity> implements BankAccountContract.BankAccountView {
    @BindView(R.id.spinner_bank_type)
    public AppCompatSpinner spinnerBankType;
    @BindView(R.id.tiedt_customer_name)
    public TextInputEditText tiedtCustomerName;
    @BindView(R.id.tiedt_branch)
    public TextInputEditText tiedtBranch;
    @BindView(R.id.tiedt_account_no)
    public TextInputEditText tiedtAccountNo;
    @BindView(R.id.tiedt_confirm_account_no)
    public TextInputEditText tiedtConfirmAccountNo;
    @BindView(R.id.tiedt_ifsc_code)
    public TextInputEditText tiedtIFSCCode;
    @BindView(R.id.tiedt_confirm_ifsc_code)
    public TextInputEditText tiedtConfirmIFSCCode;
    @BindView(R.id.btn_link_bank_account)
    public AppCompatButton btnLinkBankAccount;

    /**
     * Id of the chosen bank. It is reset to an empty string whenever banks load and set only when
     * a real bank row is selected.
     */
    public String bankId;
    public String bankName;
    public BankFormListener listener;


    /**
     * Writes the id onto the fragment and returns the same value; the spinner callback uses this
     * to update the field.
     */
    public static String storeBankId(LinkNewBankAccountFragment fragment, String bankId) {
        fragment.bankId = bankId;
        return bankId;
    }

    public static String storeBankName(LinkNewBankAccountFragment fragment, String bankName) {
        fragment.bankName = bankName;
        return bankName;
    }

    public void setListener(BankFormListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_link_new_bank_account;
    }

    @Override
    public void onMapUpdated(ArrayMap<Integer, Integer> map) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    /**
     * Row 0 holds the hint text, so it is disabled in the drop-down and drawn gray, while every
     * other row is black.
     */
    public final ArrayAdapter<String> createBankAdapter(String[] bankNames) {
        return new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, bankNames) {

            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                // The cast relies on the drop-down resource set in onBanksLoaded,
                // simple_spinner_dropdown_item, having a TextView as its root.
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
    }

    @Override
    public void onBanksLoaded(List<String> bankNames, List<String> bankIds) {
        this.bankId = "";
        // One extra slot holds the hint. Example: banks A and B give {hint, A, B}, so spinner
        // position p maps to list index p - 1.
        String[] bankListItems = new String[1 + bankNames.size()];
        bankListItems[0] = getResources().getString(R.string.select_bank_txt);
        for (int i = 1; i < bankNames.size() + 1; i++)
            bankListItems[i] = bankNames.get(i - 1);
        // With no banks only the hint remains, and the spinner gets no adapter or listener.
        if (bankListItems.length == 1) {
            return;
        }
        ArrayAdapter<String> dataAdapter = createBankAdapter(bankListItems);
        dataAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spinnerBankType.setAdapter(dataAdapter);
        spinnerBankType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting the hint row leaves bankId and bankName as they were.
                if (position != 0) {
                    LinkNewBankAccountFragment.storeBankId(LinkNewBankAccountFragment.this, bankIds.get(position - 1));
                    LinkNewBankAccountFragment.storeBankName(LinkNewBankAccountFragment.this, bankNames.get(position - 1));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is told before the name is filled and the view is attached, so it must be
        // set before the activity is created to get this call.
        if (listener != null) {
            listener.onReady2();
        }

        String name = getHostActivity().getPresenter().getUser().getFullName();
        tiedtCustomerName.setText(name);
        // The holder name comes from the user's profile and cannot be edited.
        tiedtCustomerName.setEnabled(false);
        getHostActivity().getLinkState().attachView(this);
    }

    @OnClick({R.id.btn_link_bank_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_link_bank_account:
                // Checks run in this order and stop at the first failure: bank chosen; name and
                // branch present; account number and its confirmation present and equal; both IFSC
                // codes present and valid; then the two codes equal, ignoring case.
                if (spinnerBankType.getSelectedItemPosition() == 0) {
                    getHostActivity().showSnackbarResource(R.string.select_bank_txt);
                } else if (tiedtCustomerName.getText().toString().trim().isEmpty()) {
                    getHostActivity().showSnackbarResource(R.string.acc_holder_name_validation);
                    tiedtCustomerName.requestFocus();
                } else if (tiedtBranch.getText().toString().trim().isEmpty()) {
                    getHostActivity().showSnackbarResource(R.string.branch_validation);
                    tiedtBranch.requestFocus();
                } else if (tiedtAccountNo.getText().toString().trim().isEmpty()) {
                    getHostActivity().showSnackbarResource(R.string.account_number_validation);
                    tiedtAccountNo.requestFocus();
                } else if (tiedtConfirmAccountNo.getText().toString().trim().isEmpty()) {
                    getHostActivity().showSnackbarResource(R.string.confirm_account_number_validation);
                    tiedtConfirmAccountNo.requestFocus();
                } else if (!tiedtAccountNo.getText().toString().trim().equals(tiedtConfirmAccountNo.getText().toString().trim())) {
                    getHostActivity().showSnackbarResource(R.string.account_number_mismatch);
                } else if (tiedtIFSCCode.getText().toString().trim().isEmpty()) {
                    getHostActivity().showSnackbarResource(R.string.ifsc_validation);
                    tiedtIFSCCode.requestFocus();
                } else if (tiedtConfirmIFSCCode.getText().toString().trim().isEmpty()) {
                    getHostActivity().showSnackbarResource(R.string.confirm_ifsc_validation);
                    tiedtConfirmIFSCCode.requestFocus();
                } else if (!isValidIfsc(tiedtIFSCCode.getText().toString())) {
                    getHostActivity().showSnackbarResource(R.string.ifsc_invalid);
                    tiedtIFSCCode.requestFocus();
                } else if (!isValidIfsc(tiedtConfirmIFSCCode.getText().toString())) {
                    getHostActivity().showSnackbarResource(R.string.confirm_ifsc_invalid);
                    tiedtConfirmIFSCCode.requestFocus();
                } else if (!tiedtIFSCCode.getText().toString().trim().equalsIgnoreCase(tiedtConfirmIFSCCode.getText().toString().trim())) {
                    getHostActivity().showSnackbarResource(R.string.ifsc_mismatch);
                } else {
                    String uuid = getHostActivity().getPresenter().getUser().uuid;
                    String customerName = getHostActivity().getPresenter().getUser().getFullName();
                    String mobileNo = getHostActivity().getPresenter().getUser().mobileNumber;
                    String customerId = getHostActivity().getPresenter().getUser().profile.customerid;
                    AddCustomerBankAccountRequest addCustomerBankAccountRequest = new AddCustomerBankAccountRequest();
                    // The detail id is sent as "0", and both image fields are sent as empty
                    // strings.
                    addCustomerBankAccountRequest.custBankDetId = "0";
                    addCustomerBankAccountRequest.customerId = customerId;
                    addCustomerBankAccountRequest.bankId = bankId;
                    addCustomerBankAccountRequest.branchName = tiedtBranch.getText().toString();
                    addCustomerBankAccountRequest.ifsc = tiedtIFSCCode.getText().toString();
                    // The account number comes from the confirmation field, which at this point
                    // equals the first field after trimming.
                    addCustomerBankAccountRequest.accountNumber = tiedtConfirmAccountNo.getText().toString();
                    addCustomerBankAccountRequest.customerName = customerName;
                    addCustomerBankAccountRequest.uuid = uuid;
                    addCustomerBankAccountRequest.mobileNumber = mobileNo;
                    addCustomerBankAccountRequest.chequeImage = "";
                    addCustomerBankAccountRequest.passbookImage = "";
                    getHostActivity().getLinkState().addBankAccount(this, addCustomerBankAccountRequest);
                }
                break;
        }
    }

    /**
     * Accepts exactly 11 characters, since matches tests the whole string: four letters, then
     * seven letters or digits, in either case. Example: ABCD0123456 passes, and ABC10123456 fails.
     */
    public final boolean isValidIfsc(String ifscCode) {
        if (ifscCode.length() > 0) {
            return ifscCode.matches("[A-Za-z]{4}[a-zA-Z0-9]{7}");
        }
        return false;
    }

    @Override
    public void onBankOtpResponse(AddBankOtpResponse response) {

        if (response.isOtpGenerated()) {
            // On success the host opens its fragment 3 under the tag LinkNewBankOTPFragment;
            // otherwise a generic error message is shown.
            getHostActivity().openFragment(3, true, "LinkNewBankOTPFragment");
        } else {
            getHostActivity().showErrorMessage4(getString(R.string.something_went_wrong));
        }

    }

    /**
     * Implemented by whoever calls setListener. onReady2 is the only method this class calls on
     * it.
     */
    public interface BankFormListener {

        void onReady2();

        /** The host's title for the form (onReady2 passes on to it). */
        void onAccountFormShown();
    }

}
