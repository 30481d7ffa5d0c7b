/*
 * Shows the renewal screen for one loan: onCreate inflates the layout, binds views with
 * ButterKnife, unwraps the Loan passed under the "loan" extra and hands it to
 * loanConverter.loadRenewalDetails. showLoanDetails fills the detail list and records the loan's
 * scheme id. showRenewalSchemes uses that id to preselect a scheme and show its payable amount,
 * interest, charges and received date, so showLoanDetails must run first for the preselection to
 * apply. None of these display methods is called inside this class. The renew button runs
 * submitRenewal, which writes the chosen scheme's amount and id into the shared loan and opens
 * PaymentConfirmationActivity with request code 1001; a RESULT_OK from there is passed back to
 * this screen's caller and closes it.
 */
package in.lantalor.genericnbfsapp.ui.activity.iplrenewal;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import nbfs.app.shared.ui.activity.iplrenewal.IPLRenewalModule;
import nbfs.app.shared.ui.activity.iplrenewal.LoanConverter;
import app.core.common.util.FormatUtils;
import nbfs.app.core.util.UserSession;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.api.response.IPLRenewalDetailsResponse;
import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.paymentconfirmation.PaymentConfirmationActivity;
import in.lantalor.genericnbfsapp.ui.adapter.IPLLoanDetailItem;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import z.sye.space.library.PageStateLayout;

public class IPLRenewalActivity extends AbstractBaseAppCompatActivity {

    public UserSession userSession;
    public LoanConverter loanConverter;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.renewal_details_rv)
    public RecyclerView recyclerView;
    @BindView(R.id.renew_ok_button)
    public Button renewButton;
    @BindView(R.id.renewal_scheme_spinner)
    public Spinner renewalSchemes;
    @BindView(R.id.renewal_payable_amount)
    public TextView payableAmount;
    @BindView(R.id.renewal_payable_interest)
    public TextView payableInterest;
    @BindView(R.id.renewal_payable_charges)
    public TextView payableCharges;
    @BindView(R.id.int_received_upto)
    public TextView intReceivedUpto;
    @BindView(R.id.spinner_arrow)
    public ImageView spinnerArrow;

    public LinearLayoutManager layoutManager;
    public DefaultItemAnimator itemAnimator;
    public PageStateLayout pageStateLayout;
    /**
     * Last list passed to showRenewalSchemes, stored even when null or empty so submitRenewal can
     * return early.
     */
    public List<IPLRenewalDetailsResponse> renewalDetails;

    /**
     * Set by showLoanDetails; submitRenewal writes payingAmount and scheme_id into this same
     * object before it is converted for payment.
     */
    public Loan loan;
    /**
     * Taken from the loan; showRenewalSchemes compares it, ignoring case, with each scheme's
     * schemeId to choose the initial selection.
     */
    public String selectedSchemeId;
    /**
     * Index into renewalDetails of the chosen scheme: starts at 0, is set by the id match and by
     * each spinner pick, and is read by submitRenewal.
     */
    public int selectedSchemeIndex = 0;


    @Override
    public void setupViews() {
        // Builds the renewal subcomponent from the user component with a module bound to this
        // activity, then injects this activity.
        NBFSApplication.getInstance(this)
                .getUserComponent()
                .plusIplRenewalComponent(new IPLRenewalModule(this))
                .inject(this);
    }


    @Override
    public boolean isEmptyStateEnabled() {
        return true;
    }


    /**
     * Attaches the given layout manager, the animator and a new FastItemAdapter holding all items,
     * so each call replaces whatever list the RecyclerView showed before.
     */
    public void setupDetailsList(List<IPLLoanDetailItem> iplLoans, RecyclerView mRecyclerView, LinearLayoutManager mManager, DefaultItemAnimator animator){
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setItemAnimator(animator);
        FastItemAdapter fastItemAdapter = new FastItemAdapter();
        mRecyclerView.setAdapter(fastItemAdapter);
        fastItemAdapter.add(iplLoans);
    }


    /**
     * Closes the loading indicator and disables the renew button before showing the message, so
     * nothing can be submitted from this state; a later setLoadingState(false) enables the button
     * again.
     */
    public void showRenewalError(String message) {
        dismissLoading();
        renewButton.setEnabled(false);
        showMessageDialog(message);
    }


    public void showMessageDialog(String message) {
        // finishOnDialogOk is passed as the handler for the OK button, so acknowledging the
        // message closes this screen.
        showAlertDialog(null, message, false, R.string.ok,
                (dialog, which) -> finishOnDialogOk(dialog, which), 0, null);
    }

    private void finishOnDialogOk(DialogInterface dialog, int id) {
        finish();
    }


    public void showRenewalSchemes(List<IPLRenewalDetailsResponse> schemes) {
        renewalDetails = schemes;
        // Null or empty input leaves the spinner and the amount fields untouched.
        if(schemes == null || schemes.size() == 0) {
            return;
        }

        String[] spinnerArray = new String[schemes.size()];

        // Fills the spinner labels and finds the index whose schemeId matches selectedSchemeId,
        // ignoring case. With several matches the last one wins; with none, the previous index
        // stays. Example: selectedSchemeId "s2" with ids ["S1", "S2"] gives index 1.
        for(int i=0; i<schemes.size();i++) {
            spinnerArray[i] = schemes.get(i).renewalScheme;

            if(selectedSchemeId != null && schemes.get(i).schemeId != null && selectedSchemeId.equalsIgnoreCase(schemes.get(i).schemeId)) {
                selectedSchemeIndex = i;
            }
        }
        // The four summary fields show the preselected scheme before the user picks anything.
        payableAmount.setText(FormatUtils.formatAmount(schemes.get(selectedSchemeIndex).payableAmount));
        payableInterest.setText(FormatUtils.formatAmount(schemes.get(selectedSchemeIndex).payableInterest));
        payableCharges.setText(FormatUtils.formatAmount(schemes.get(selectedSchemeIndex).payableCharges));
        intReceivedUpto.setText(FormatUtils.formatDate(schemes.get(selectedSchemeIndex).receivedDate));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        renewalSchemes.setAdapter(adapter);
        // Makes the preselected scheme the spinner's current item.
        renewalSchemes.setSelection(selectedSchemeIndex);
        renewalSchemes.setGravity(Gravity.RIGHT);
        // Each pick rewrites the four summary fields from the chosen scheme and stores its
        // position for submitRenewal.
        renewalSchemes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                payableAmount.setText(FormatUtils.formatAmount(schemes.get(position).payableAmount));
                payableInterest.setText(FormatUtils.formatAmount(schemes.get(position).payableInterest));
                payableCharges.setText(FormatUtils.formatAmount(schemes.get(position).payableCharges));
                intReceivedUpto.setText(FormatUtils.formatDate(schemes.get(position).receivedDate));
                selectedSchemeIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Tapping the arrow image opens the spinner's dropdown through performClick.
        spinnerArrow.setOnClickListener(view -> openSchemeSpinner(view));
    }

    public void showLoanDetails(Loan loan) {
        this.loan = loan;
        // Stored for showRenewalSchemes, which reads it to preselect the loan's current scheme.
        selectedSchemeId = loan.schemeId;
        // Builds six label and value rows in a fixed order: loan number, loan date, loan amount,
        // interest paid up to, total interest and total charges. Dates go through formatDate and
        // money through formatCurrency.
        List<IPLLoanDetailItem> iplLoans = new ArrayList<>();

        IPLLoanDetailItem li = new IPLLoanDetailItem();
        li.setTitleAndValue(getString(R.string.loan_number_label), loan.getReadableLoanNumber());
        iplLoans.add(li);

        li = new IPLLoanDetailItem();
        li.setTitleAndValue(getString(R.string.ipl_loan_date), FormatUtils.formatDate(loan.availedOn));
        iplLoans.add(li);

        li = new IPLLoanDetailItem();
        li.setTitleAndValue(getString(R.string.my_loan_loan_amount_text), FormatUtils.formatCurrency(loan.loanAmount));
        iplLoans.add(li);

        li = new IPLLoanDetailItem();
        li.setTitleAndValue(getString(R.string.my_loan_interest_paid_upto), FormatUtils.formatDate(loan.interestPaidUpto));
        iplLoans.add(li);

        li = new IPLLoanDetailItem();
        li.setTitleAndValue(getString(R.string.my_loans_total_interest), FormatUtils.formatCurrency(loan.interestPaid));
        iplLoans.add(li);

        li = new IPLLoanDetailItem();
        li.setTitleAndValue(getString(R.string.my_loans_total_charges), FormatUtils.formatCurrency(loan.payableCharges));
        iplLoans.add(li);

        setupDetailsList(iplLoans, recyclerView, layoutManager, itemAnimator);
    }

    private void openSchemeSpinner(View v) {
        renewalSchemes.performClick();
    }


    @OnClick(R.id.renew_ok_button)
    public void onRenewal() {
        submitRenewal();
    }

    /**
     * Parses the selected scheme's payableAmount as a double and stores it, with the scheme id, on
     * loan; only a positive amount reaches the payment screen. Example: "1250.50" gives 1250.5,
     * which is sent as "1250.5". "0" shows the renewal snackbar. Text that does not parse shows
     * the parse error and resets loan.payingAmount to 0.
     */
    public final void submitRenewal() {
        double payingAmount;
        try {
            if (renewalDetails == null || renewalDetails.size() == 0) {
                return;
            }
            payingAmount = Double.parseDouble(renewalDetails.get(selectedSchemeIndex).payableAmount);
            loan.payingAmount = payingAmount;
            loan.scheme_id = renewalDetails.get(selectedSchemeIndex).schemeId;
        } catch (NumberFormatException ex) {
            showInfoMessage(ex.getMessage());
            loan.payingAmount = 0;
            return;
        }

        if (payingAmount <= 0) {
            showSnackbarResource(R.string.ipl_renewal_message);
            return;
        }

        Intent confirmation = new Intent(this, PaymentConfirmationActivity.class);
        // The loan, now carrying its payingAmount and scheme_id, is converted by loanConverter and
        // wrapped with Parceler under "paying_loans".
        confirmation.putExtra("paying_loans",
                Parcels.wrap(loanConverter.toPayingLoans(loan)));
        confirmation.putExtra("paying_amount",
                String.valueOf(payingAmount));
        // 1001: request code of the payment confirmation screen
        startActivityForResult(confirmation, 1001);
    }

    /**
     * While loading, the renew button is disabled; when loading ends the button is enabled again,
     * whatever state it had before.
     */
    public void setLoadingState(boolean isLoading) {
        if (isLoading) {
            showLoading(false);
            renewButton.setEnabled(false);
        } else {
            dismissLoading();
            renewButton.setEnabled(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the confirmation screen ends this screen and reports
        // RESULT_OK to its caller; a cancel or any other request code leaves it open.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and passed to pageStateLayout rather than to setContentView.
        View rootLayout = LayoutInflater.from(IPLRenewalActivity.this).inflate(R.layout.activity_ipl_renewal, null, false);
        pageStateLayout.e(this, rootLayout);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.ipl_renewal_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The launching intent must carry a Parceler-wrapped Loan under "loan".
        Loan loan = Parcels.unwrap(getIntent().getExtras().getParcelable("loan"));
        loanConverter.loadRenewalDetails(loan);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back through super.onBackPressed, and the item is still passed on to the
        // superclass afterwards.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                super.onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
