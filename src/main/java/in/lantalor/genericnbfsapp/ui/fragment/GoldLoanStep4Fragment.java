/*
 * Final gold loan step, where the user picks how the loan is paid out, optionally picks a bank
 * account, and submits. The bank-mode spinner drives the screen. Position 0 is a disabled prompt,
 * 1 reveals the bank sections and builds the account spinner and details list, and 2 hides them.
 * Choosing an account fills the RecyclerView with bank detail rows through a FastItemAdapter.
 * Submit passes the host's GoldLoan to its presenter once a mode other than the prompt is chosen,
 * and the branch locator and add-bank views open screens through the host.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import app.core.common.ui.fragment.BaseActivityFragment;

import in.lantalor.genericnbfsapp.ui.activity.goldloan.GoldLoanActivity;
import in.lantalor.genericnbfsapp.ui.adapter.LoanDetailItem;
import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

import java.util.ArrayList;
import java.util.List;

public class GoldLoanStep4Fragment extends BaseActivityFragment<GoldLoanActivity> {

    @BindView(R.id.branch_locator)
    public TextInputEditText branchLocator;
    @BindView(R.id.bank_mode)
    public AppCompatSpinner bankModeSpinner;
    @BindView(R.id.bank_details)
    public RecyclerView bankDetailsRV;
    @BindView(R.id.bank_acc_spinner)
    public Spinner bankAccSpinner;
    @BindView(R.id.view_for_bank_details)
    public View viewForBankDetails;
    @BindView(R.id.ll_bank_details)
    public LinearLayout llBankDetails;
    @BindView(R.id.appointment_branch_et)
    public AutoCompleteTextView appointmentBranchEt;
    @BindView(R.id.iv_action_icon)
    public ImageView ivAddBank;
    @BindView(R.id.tv_add_bank)
    public TypefacedTextView tvAddBank;
    @BindView(R.id.ll_add_new_bank)
    public LinearLayout llAddNewBank;
    @BindView(R.id.view_for_add_bank_account)
    public View viewForAddBankAccount;
    /**
     * Created anew by setupBankDetailsList each time mode 1 is picked. showBankDetails fills it,
     * so that method can only run after this setup.
     */
    public FastItemAdapter<LoanDetailItem> loanDetailAdapter;
    public GoldLoanStep1Fragment.Step1Listener stepCallback;
    /**
     * Keeps its last value when a position beyond 2 is selected, so such a position repeats the
     * previous show or hide.
     */
    public boolean bankDetailsHidden;
    /**
     * Zero means only the prompt has been selected; submit checks this value.
     */
    public int bankModeIndex = 0;
    /**
     * Position in the account spinner, which includes the prompt offset, so the first bank is 1.
     */
    public int selectedBranchIndex;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gold_loan_step4;
    }

    @Override
    public void onUserVisibilityChanged(boolean visible) {

    }

    private void onBranchLocatorClick(View view) {
        getHostActivity().openLocateUs();
    }

    private void onAddBankClick(View view) {
        getHostActivity().openAddBankAccount();
    }

    /**
     * Records every position, including the prompt, before deciding visibility, so submit sees the
     * latest choice. For example, selecting 1 shows all four bank views and rebuilds the list, and
     * selecting 2 hides them. Selecting 0 leaves the views as they were.
     */
    public void onBankModeSelected(int pos) {
        bankModeIndex = pos;
        if (pos == 0) return;

        if (pos == 1) {
            bankDetailsHidden = false;
        } else if (pos == 2) {
            bankDetailsHidden = true;
        }

        if (bankDetailsHidden) {
            llBankDetails.setVisibility(View.GONE);
            viewForBankDetails.setVisibility(View.GONE);
            llAddNewBank.setVisibility(View.GONE);
            viewForAddBankAccount.setVisibility(View.GONE);
        } else {
            viewForBankDetails.setVisibility(View.VISIBLE);
            llBankDetails.setVisibility(View.VISIBLE);
            viewForAddBankAccount.setVisibility(View.VISIBLE);
            llAddNewBank.setVisibility(View.VISIBLE);
            // Replaces the details adapter each time, so details shown earlier are dropped.
            setupBankDetailsList();
        }

    }

    public void setupBankAccountSpinner() {
        List<String> appointmentList = new ArrayList<>();
        appointmentList.add("NORTHWIND LENDERS");
        appointmentList.add("Canara Bank");
        appointmentList.add("IndusindBank");
        appointmentList.add("Bank Of Baroda");
        appointmentList.add("State Bank of India");

        // One extra slot puts the prompt at index 0 and shifts each name up by one. With five
        // names, the array has six entries.
        String[] accountArr = new String[appointmentList.size() + 1];
        accountArr[0] = getString(R.string.myloans_select_account);
        for (int i = 0; i < appointmentList.size(); i++) {
            accountArr[i + 1] = appointmentList.get(i);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getHostActivity(),
                android.R.layout.simple_spinner_item, accountArr) {
            // Disables the prompt row so it cannot be picked from the dropdown.
            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                // Gray marks the disabled prompt; every other row is black.
                if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bankAccSpinner.setAdapter(adapter);

        bankAccSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt and is ignored, including a selection callback for
                // position 0 when the spinner is first shown.
                if (position > 0) {
                    selectedBranchIndex = position;
                    // showBankDetails does not take the position and always lists the same four
                    // rows.
                    showBankDetails();
                    bankDetailsRV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Builds four label/value rows, with labels from string resources, and replaces the adapter's
     * items with them. Clearing before adding keeps repeated selections from stacking rows.
     */
    public void showBankDetails() {
        List<LoanDetailItem> items = new ArrayList<>();

        LoanDetailItem bankName = new LoanDetailItem();
        bankName.setContent(getString(R.string.myloans_bank_name), "South  Indian  Bank Ltd.");
        items.add(bankName);

        LoanDetailItem accountNumber = new LoanDetailItem();
        accountNumber.setContent(getString(R.string.fl_account_number_hint), "463464662");
        items.add(accountNumber);

        LoanDetailItem ifscCode = new LoanDetailItem();
        ifscCode.setContent(getString(R.string.fl_ifsc_code_hint), "SIBL000098");
        items.add(ifscCode);

        LoanDetailItem branch = new LoanDetailItem();
        branch.setContent(getString(R.string.action_branch), "ERNAKULAM");
        items.add(branch);


        loanDetailAdapter.clear();
        loanDetailAdapter.add(items);
    }

    /**
     * Must run before showBankDetails, because it creates the adapter that method fills. It also
     * builds the account spinner, whose listener calls showBankDetails.
     */
    public final void setupBankDetailsList() {
        bankDetailsRV.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        bankDetailsRV.setItemAnimator(new DefaultItemAnimator());

        loanDetailAdapter = new FastItemAdapter<>();
        bankDetailsRV.setAdapter(loanDetailAdapter);
        setupBankAccountSpinner();
    }

    public void setStepCallback(GoldLoanStep1Fragment.Step1Listener stepCallback) {
        this.stepCallback = stepCallback;
    }

    /**
     * The bank-mode options come from the loan_request_bank_mode array resource, whose first entry
     * serves as the prompt.
     */
    public final void setupBankModeSpinner() {
        ArrayAdapter<String> adapter = buildStringAdapter(
                getResources().getStringArray(R.array.loan_request_bank_mode));

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bankModeSpinner.setAdapter(adapter);

        bankModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                onBankModeSelected(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Same prompt behaviour as the account spinner's adapter: item 0 is disabled in the dropdown
     * and drawn gray.
     */
    public final ArrayAdapter<String> buildStringAdapter(String[] arr) {
        return new ArrayAdapter<String>(getHostActivity(), android.R.layout.simple_spinner_item, arr) {


            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only the bank-mode spinner is set up here. The bank sections are built later, when mode
        // 1 is chosen.
        setupBankModeSpinner();

// Setting up the branch locator
        branchLocator.setOnClickListener(view -> onBranchLocatorClick(view));

// Setting up the add bank account button
        tvAddBank.setOnClickListener(view -> onAddBankClick(view));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Notifies the shared listener on every resume, so setStepCallback must have been called
        // first.
        stepCallback.onWalkthroughFinished();
    }

    @Override
    public void onStepStateChanged(androidx.collection.ArrayMap<Integer, Integer> completedSteps) {

    }

    @OnClick({R.id.btn_submit, R.id.btn_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Submission requires a payment mode; the account spinner is not checked.
                if (bankModeIndex == 0) {
                    getHostActivity().showSnackbarResource(R.string.payment_method_option_text);
                } else {
                    // Hands the loan built up by the earlier steps to the host's presenter.
                    getHostActivity().presenter.submitLoan(getHostActivity().getGoldLoan());
                }
                break;

            case R.id.btn_previous:
                getHostActivity().onBackPressed();
                break;
        }
    }
}
