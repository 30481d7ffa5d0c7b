/*
 * Shows one loan's details ahead of a top-up and lets the user continue to LoanSelectActivity.
 * onCreate reads the loan from the launching intent and passes it to the injected presenter.
 * showLoanDetails then fills the summary rows and the principal, interest, charges and payable
 * amounts, adding the closure charges held in presenter.topUp. The OK button starts
 * LoanSelectActivity with request code 303, and onActivityResult closes this screen with result 1
 * when that child returns 1 or 101. Going back instead returns RESULT_OK carrying the loan, its
 * list position and a false service flag.
 */
package in.lantalor.genericnbfsapp.ui.activity.topup;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import nbfs.app.core.ui.screen.topup.TopUpModule;
import nbfs.app.core.ui.screen.topup.TopUpPresenter;
import app.core.common.util.FormatUtils;
import nbfs.app.core.util.UserSession;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.loanselect.LoanSelectActivity;
import in.lantalor.genericnbfsapp.ui.adapter.LoanDetailItem;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import z.sye.space.library.PageStateLayout;

public class TopUpActivity extends AbstractBaseAppCompatActivity {

    @BindView(R.id.topup_RV)
    public RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.my_loan_details_principal_amount)
    public TextView principalAmount;
    @BindView(R.id.my_loan_details_interest_amount)
    public TextView interestAmount;
    @BindView(R.id.my_loan_details_charges)
    public TextView charges;
    @BindView(R.id.my_loan_payable_amount)
    public TextView payableAmount;
    @BindView(R.id.my_loan_details_payable_amount_text)
    public TextView payableAmountTitle;
    @BindView(R.id.my_loans_details_payable_amount_layout)
    public LinearLayout payableAmountLayout;
    @Inject
    public LinearLayoutManager layoutManager;
    @Inject
    public DefaultItemAnimator itemAnimator;
    /**
     * Position of the loan in the caller's list, read from the intent (-1 when absent) and handed
     * back unchanged by onBackPressed.
     */
    public int loanPosition;
    public Loan loan;
    @Inject
    public PageStateLayout pageStateLayout;

    @Inject
    public UserSession session;
    @Inject
    public TopUpPresenter presenter;

    @Override
    public boolean isEmptyStateEnabled() {
        return true;
    }

    @Override
    public void setupViews() {
        NBFSApplication.getInstance(this)
                .getUserComponent()
                .topUpComponent(new TopUpModule(this))
                .inject(this);
    }

    /**
     * A null view is skipped because the amount views are bound as optional and may be missing
     * from the layout.
     */
    public final void setAmountText(TextView textView, double amount) {
        if (textView == null) {
            return;
        }

        textView.setText(FormatUtils.formatAmount(amount));
    }

    /**
     * "%s%s" joins label and amount with nothing between them, so any spacing or colon must come
     * from the label string itself; a label "Charges: " with 150.5 gives "Charges: " followed by
     * FormatUtils' rendering of 150.5.
     */
    public final void setLabeledAmountText(TextView textView, @StringRes int labelId, double amount) {
        if (textView == null) {
            return;
        }

        textView.setText(String.format(
                "%s%s",
                getString(labelId),
                FormatUtils.formatAmount(amount)
        ));
    }

    /**
     * Each call installs a fresh FastItemAdapter, so rows from an earlier call are replaced, not
     * appended to.
     */
    public void showDetailItems(List<LoanDetailItem> items) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(itemAnimator);

        FastItemAdapter<LoanDetailItem> adapter = new FastItemAdapter<>();
        recyclerView.setAdapter(adapter);
        adapter.add(items);
    }

    /**
     * Any parse failure, including null input (NullPointerException) or text like "" or "abc"
     * (NumberFormatException), yields 0, so a missing charge adds nothing to a sum; "12.5" gives
     * 12.5.
     */
    public final double parseAmountOrZero(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Does nothing once the activity is finishing; otherwise the dialog's OK listener,
     * onErrorDismissed, closes the screen.
     */
    public void showErrorAndFinish(String message) {
        if (isFinishing()) {
            return;
        }

        showAlertDialog(null,
                message,
                false,
                R.string.ok,
                this::onErrorDismissed,
                0,
                null);
    }

    private void onErrorDismissed(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Reads presenter.topUp for the charges and session.getUser() for the customer id, so both
     * must be set before this runs.
     */
    public void showLoanDetails(Loan loan) {

        payableAmountTitle.setVisibility(View.VISIBLE);
        payableAmountLayout.setVisibility(View.VISIBLE);

        // Rows appear in the order added: name, customer id, loan number, loan amount,
        // interest-paid-up-to date, loan taken from, collateral weight.
        List<LoanDetailItem> detailItems = new ArrayList<>();

        LoanDetailItem detailItemCustomerName = new LoanDetailItem();
        detailItemCustomerName.setContent(getString(R.string.my_loans_summary_customer_name), loan.printingName);
        detailItems.add(detailItemCustomerName);

        LoanDetailItem detailItemCustomerId = new LoanDetailItem();
        detailItemCustomerId.setContent(getString(R.string.my_loans_summary_customer_id), session.getUser().muthoot_id);
        detailItems.add(detailItemCustomerId);

        LoanDetailItem detailItemLoanNumber1 = new LoanDetailItem();
        detailItemLoanNumber1.setContent(getString(R.string.loan_number_label), String.valueOf(loan.getReadableLoanNumber()));
        detailItems.add(detailItemLoanNumber1);

        LoanDetailItem detailItemLoanAmount = new LoanDetailItem();
        detailItemLoanAmount.setContent(getString(R.string.my_loan_loan_amount_text), FormatUtils.formatCurrency(String.valueOf(loan.loanAmount)));
        detailItems.add(detailItemLoanAmount);

        LoanDetailItem detailItemInterestPaidUpto = new LoanDetailItem();
        detailItemInterestPaidUpto.setContent(getString(R.string.my_loans_summary_interest_paid_upto), FormatUtils.formatDate(String.valueOf(loan.interestPaidUpto)));
        detailItems.add(detailItemInterestPaidUpto);

        LoanDetailItem detailItemLoanTakenFrom = new LoanDetailItem();
        detailItemLoanTakenFrom.setContent(getString(R.string.my_loans_summary_loan_taken_from), String.valueOf(loan.loanTakenFrom));
        detailItems.add(detailItemLoanTakenFrom);

        LoanDetailItem detailItemCollateral = new LoanDetailItem();
        // Collateral is rounded to four decimals, half up, before formatting: 12.34565 becomes
        // 12.3457.
        detailItemCollateral.setContent(getString(R.string.my_loans_summary_collateral), getString(R.string.weight_format, loan.collateral.setScale(4, RoundingMode.HALF_UP)));
        detailItems.add(detailItemCollateral);

        setLabeledAmountText(principalAmount, R.string.my_loan_payable_principal, loan.payablePrincipal);
        setLabeledAmountText(interestAmount, R.string.my_loan_interest_amount, loan.payableInterest);
        // Sums the two closure charge strings; "100" and "50.5" give 150.5, and an unparseable one
        // counts as 0.
        double chargesAmount = parseAmountOrZero(presenter.topUp.otherchargesclosure) + parseAmountOrZero(presenter.topUp.servicechargeclosure);
        setLabeledAmountText(charges, R.string.my_loan_charges, chargesAmount);

        // Payable amount includes the closure charges of the top up
        double payableAmountValue = loan.calculatedTopUpPayableAmount() + parseAmountOrZero(presenter.topUp.otherchargesclosure) + parseAmountOrZero(presenter.topUp.servicechargeclosure);
        // With a calculatedTopUpPayableAmount of 10000 and the charges above, this shows 10150.5.
        setAmountText(payableAmount, payableAmountValue);

        this.showDetailItems(detailItems);

    }

    public void setLoading(boolean loading) {
        if (loading) {
            showLoading(false);
        } else {
            dismissLoading();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 303, started by onTopupOk, is handled; result codes 1 and 101 both pass
        // result 1 to this screen's caller and close it, and any other result leaves the screen
        // open.
        if (requestCode == 303) {
            if (resultCode == 1) {
                setResult(1);
                finish();
            } else if (resultCode == 101) {
                setResult(1);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Hand the loan back to the caller without a completed service
        Intent intent = new Intent();
        intent.putExtra("arg_loan", Parcels.wrap(loan));
        intent.putExtra("arg_loan_position", loanPosition);
        intent.putExtra("arg_service_called", false);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The injected pageStateLayout and presenter are used below, so the injection done in
        // setupViews has to have happened by this point.
        super.onCreate(savedInstanceState);

        View masterView = LayoutInflater.from(this).inflate(R.layout.activity_topup, null, false);
        pageStateLayout.e(this, masterView);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.activity_topup_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The caller must put the loan under "TOPUP_LOAN"; getExtras() returns null when the
        // intent carries no extras, and this line then throws.
        loan = Parcels.unwrap(getIntent().getExtras().getParcelable("TOPUP_LOAN"));

        loanPosition = getIntent().getIntExtra("arg_loan_position", -1);

        presenter.loadLoan(loan);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home goes through onBackPressed, so the up arrow returns the same RESULT_OK payload as
        // the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.topup_ok_button)
    public void onTopupOk() {
        // Passes the loan and the presenter's topUp on; the child's result comes back through
        // onActivityResult under request code 303.
        Intent intent = new Intent(this, LoanSelectActivity.class);
        intent.putExtra("loan", Parcels.wrap(loan));
        intent.putExtra("topup", Parcels.wrap(presenter.topUp));
        startActivityForResult(intent, 303);
    }

}
