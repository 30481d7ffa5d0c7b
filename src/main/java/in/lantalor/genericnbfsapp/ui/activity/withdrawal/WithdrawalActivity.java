/*
 * Screen where the user enters an amount against a loan's available balance before moving to a
 * confirmation screen. onCreate inflates the layout and binds the views. It then reads the loan
 * and the optional minimum and multiple strings from the launching intent, fills in the condition
 * text, and calls showLoanDetails, which builds two rows and hands them to setLoanDetails. The OK
 * button checks the typed amount and forwards the loan, bank and card extras plus the amount to
 * LoanServiceConfirmActivity under request code 301. onActivityResult closes this screen with
 * result 1 when that screen returns 1.
 */
package in.lantalor.genericnbfsapp.ui.activity.withdrawal;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.core.feature.loan.withdrawal.WithdrawalDetailsAdapter;
import app.shared.core.feature.loan.withdrawal.WithdrawalModule;
import app.core.common.util.FormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.api.response.BankDetailsResponse;
import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.loanserviceconfirm.LoanServiceConfirmActivity;
import in.lantalor.genericnbfsapp.ui.adapter.LoanDetailItem;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import z.sye.space.library.PageStateLayout;

public class WithdrawalActivity extends AbstractBaseAppCompatActivity {

    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.loan_details_rv) public RecyclerView recyclerView;
    @BindView(R.id.withdrawal_amount_et) public EditText withdrawAmountET;
    @BindView(R.id.withdrawal_condition) public TextView withdrawalCondition;
    @BindView(R.id.available_balance_TV) public TextView availableBalance;
    public WithdrawalDetailsAdapter detailsAdapter;
    /**
     * Condition message built once in onCreate and reused as the field error when the OK button
     * rejects the input.
     */
    public String withdrawalConditionText;
    public LinearLayoutManager layoutManager;
    public DefaultItemAnimator itemAnimator;
    public Loan loan;
    /**
     * Default shown in the condition text when the intent carries no "min_value" extra; it is
     * display text only and is never parsed or compared with the typed amount.
     */
    public String minValue = "1,000";
    /**
     * Same role for the "multiple_value" extra: it is only substituted into the condition text.
     */
    public String multipleValue = "10";
    public PageStateLayout pageStateLayout;

    @Override
    public void setupViews() {
        NBFSApplication.getInstance(this)
            .getUserComponent()
            .plus(new WithdrawalModule(this))
            .inject(this);
    }

    /**
     * Installs a fresh FastItemAdapter on every call, so earlier rows are dropped rather than
     * appended to. The layout manager and animator fields are not created here and must already
     * hold values.
     */
    public void setLoanDetails(List<LoanDetailItem> loanDetails) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(itemAnimator);
        FastItemAdapter loanDetailsAdapter = new FastItemAdapter<>();
        recyclerView.setAdapter(loanDetailsAdapter);
        loanDetailsAdapter.add(loanDetails);
    }

    /**
     * Needs loan to be set, which onCreate does before calling this.
     */
    public void showLoanDetails() {
        List<LoanDetailItem> loanDetails = new ArrayList<>();

        LoanDetailItem loanDetail = new LoanDetailItem();
        loanDetail.setContent(getString(R.string.myloans_loan_limit), FormatUtils.formatAmount(String.valueOf(loan.loanAmount)));
        loanDetails.add(loanDetail);

        LoanDetailItem loanDetail1 = new LoanDetailItem();
        // Collateral is rounded to four decimal places half-up before formatting, e.g. 12.34565
        // becomes 12.3457 and 12.34564 becomes 12.3456.
        loanDetail1.setContent(getString(
            R.string.my_loans_summary_collateral), getString(R.string.weight_format, loan.collateral.setScale(4, RoundingMode.HALF_UP)));
        loanDetails.add(loanDetail1);

        setLoanDetails(loanDetails);

        availableBalance.setText(FormatUtils.formatAmount(String.valueOf(loan.odgBalanceAmount)));
    }

    /**
     * Accepts an optional sign, digits, an optional point followed by at least one digit, and an
     * optional exponent: "1500", "-5", ".5" and "1e3" pass, while "12." and "1,000" fail.
     */
    public final boolean isNumeric(String str) {
        return str.matches("^[-+]?[0-9]*\\.?[0-9]+([eE][-+]?[0-9]+)?$");  //match a number with optional sign, decimal part and exponent.
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 301 is the request code used by onOkClick; a result of 1 from the confirmation screen is
        // passed back to this screen's own caller, and this screen then closes too.
        if (requestCode == 301
            && resultCode == 1) {
            setResult(1);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootLayout =
            LayoutInflater.from(WithdrawalActivity.this).inflate(R.layout.activity_amount_withdrawal, null, false);
        pageStateLayout.e(this, rootLayout);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.withdraw_amount_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // showLoanDetails dereferences the loan, so this extra must be present for the screen to
        // start.
        loan = (Loan) Parcels.unwrap(getIntent().getExtras().getParcelable("WITHDRAWAL_LOAN"));
        if (getIntent().getStringExtra("min_value") != null) {
            minValue = getIntent().getStringExtra("min_value");
        }
        if (getIntent().getStringExtra("multiple_value") != null) {
            multipleValue = getIntent().getStringExtra("multiple_value");
        }
        // Replaces the literal substrings "1s" and "2s" in the resource text, so with the defaults
        // those spots read "1,000" and "10".
        withdrawalConditionText = getString(R.string.my_loans_withdrawal_amount_condition)
            .replace("1s", minValue)
            .replace("2s", multipleValue);
        withdrawalCondition.setText(withdrawalConditionText);
        showLoanDetails();
    }

    @OnClick(R.id.withdrawal_ok_button) public void onOkClick() {

        try {

            // Only emptiness and number shape are checked; the minimum and multiple appear solely
            // in the error text.
            if ((!TextUtils.isEmpty(withdrawAmountET.getText()
                .toString()
                .trim())) && isNumeric(withdrawAmountET.getText().toString().trim())) {
                Intent intent = new Intent(WithdrawalActivity.this, LoanServiceConfirmActivity.class);
                intent.putExtra("SERVICE", 0);
                // Bank, card and loan extras are read back from the incoming intent and re-wrapped
                // unchanged for the next screen.
                BankDetailsResponse bankDetailsResponse = (BankDetailsResponse) Parcels.unwrap(getIntent().getParcelableExtra("BANK_DETAILS"));
                List mVisaCardDetailResponse =
                    (List) Parcels.unwrap(getIntent().getParcelableExtra("MVISA_CARD_DETAILS"));
                intent.putExtra("BANK_DETAILS", Parcels.wrap(bankDetailsResponse));
                intent.putExtra("MVISA_CARD_DETAILS", Parcels.wrap(mVisaCardDetailResponse));
                intent.putExtra("WITHDRAWAL_LOAN",
                    Parcels.wrap((Loan) Parcels.unwrap(getIntent().getExtras().getParcelable("WITHDRAWAL_LOAN"))));
                // The amount is passed as the field's current text, untrimmed, not as a number.
                intent.putExtra("WITHDRAWALAMOUNT", withdrawAmountET.getText());
                // Request code 301 matches the check in onActivityResult.
                startActivityForResult(intent, 301);
            } else {
                withdrawAmountET.setError(withdrawalConditionText);
            }

        } catch (Exception e) {
            // Any exception while building or starting the next screen is shown as an info message
            // instead of crashing the screen.
            showInfoMessage(e.getMessage());
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow simply closes the screen with no result set.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
