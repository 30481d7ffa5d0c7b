/*
 * Lets the user enter a top-up amount against a scheme and, if it passes the checks, moves on to
 * service confirmation. onCreate reads the loan and TopUp from the intent and shows the scheme's
 * rate, amount and name. onProceed validates the amount and asks the presenter for top-up charges.
 * onChargesLoaded stores the opening charges on topUp and requests bank details, and
 * proceedToServiceConfirm copies the entered amount into topUp and starts
 * LoanServiceConfirmActivity with request code 303. A result of 1 from there, or the PAN dialog's
 * OK action, ends this screen with result 1.
 */
package in.lantalor.genericnbfsapp.ui.activity.topupentry;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmefen.imuthoot.R;

import nbfs.app.core.ui.screen.topupentry.TopUpEntryModule;
import nbfs.app.core.ui.screen.topupentry.TopUpEntryPresenter;
import app.core.common.util.FormatUtils;
import nbfs.app.core.util.PasswordChangePresenter;
import nbfs.app.core.util.UserSession;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.api.response.BankDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.OglTopUpChargeResponse;
import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.data.model.TopUp;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.loanserviceconfirm.LoanServiceConfirmActivity;

import javax.inject.Inject;

import org.parceler.Parcels;

import z.sye.space.library.PageStateLayout;

public class TopUpEntryActivity extends AbstractBaseAppCompatActivity {

    @BindView(R.id.topup_amount_et)
    public EditText topUpAmountET;
    @BindView(R.id.interest_rate)
    public TextView interestRate;
    @BindView(R.id.top_up_amount_tv)
    public TextView topUpAmount;
    @BindView(R.id.scheme_name)
    public TextView scheme;
    @BindView(R.id.scheme_radio_button)
    public ImageView radioButton;
    @BindView(R.id.top_up_amount_condition_tv)
    public TextView amountConditionTV;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @Inject
    public TopUpEntryPresenter presenter;

    @Inject
    public PasswordChangePresenter amountValidator;
    public Loan loan;
    @Inject
    public PageStateLayout pageStateLayout;
    /**
     * Read from the "top_up" extra and updated in place with opening charges and the transferred
     * amount before being passed on.
     */
    public TopUp topUp;
    public String enteredAmount;
    /**
     * Set by bindSchemeDetails and reused as the field error when validation fails.
     */
    public String conditionText;

    @Inject
    public UserSession session;

    @Override
    public boolean isEmptyStateEnabled() {
        return true;
    }

    @Override
    public void setupViews() {
        NBFSApplication.getInstance(this)
                .getUserComponent()
                .topUpEntryComponent(new TopUpEntryModule(this))
                .inject(this);
    }

    public final void readIntentExtras() {
        // Both extras must be present, since bindSchemeDetails and onProceed dereference topUp and
        // loan right after this.
        loan = Parcels.unwrap(getIntent().getParcelableExtra("loan"));
        topUp = Parcels.unwrap(getIntent().getParcelableExtra("top_up"));
    }

    public void showErrorMessage(String message) {
        showMessage(message);
    }

    public void proceedToServiceConfirm(BankDetailsResponse response) {
        // Reads the field again rather than enteredAmount, so the value sent is the field's
        // current text.
        topUp.transferred_amount = topUpAmountET.getText().toString();
        Intent intent = new Intent(this, LoanServiceConfirmActivity.class);
        intent.putExtra("SERVICE", 1);
        intent.putExtra("BANK_DETAILS", Parcels.wrap(response));
        intent.putExtra("WITHDRAWAL_LOAN", Parcels.wrap(loan));
        intent.putExtra("top_up", Parcels.wrap(topUp));
        startActivityForResult(intent, 303);
    }

    private void onPanErrorDismissed(DialogInterface dialog, int which) {
        setResult(1);
        finish();
    }

    /**
     * Charges and bank details are fetched in sequence: the new-loan charges go onto topUp first,
     * then the bank details lookup starts for the same customer.
     */
    public void onChargesLoaded(OglTopUpChargeResponse oglTopUpChargeResponse) {
        topUp.service_charge_opening = oglTopUpChargeResponse.servicecharge_newloan;
        topUp.other_charges_opening = oglTopUpChargeResponse.othercharge_newloan;
        presenter.loadBankDetails(loan.customerId);
    }

    /**
     * The button listener does nothing, so the dialog only closes.
     */
    public void showInfoMessage(String s) {
        showAlertDialog(null,
                s,
                true,
                R.string.ok,
                (dialog, which) -> {
                },
                0,
                null);
    }

    public void setLoading(boolean loading) {
        if (loading) {
            this.showLoading(false);
        } else {
            this.dismissLoading();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result 1 from request 303 is passed on; any other result keeps this screen open for
        // another try.
        if (requestCode == 303) {
            if (resultCode == 1) {
                setResult(1);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View masterView = LayoutInflater.from(this).inflate(R.layout.activity_topup_entry, null, false);
        pageStateLayout.e(this, masterView);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.activity_selected_scheme_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // readIntentExtras must run before bindSchemeDetails, which reads topUp.oglSchemes.
        radioButton.setVisibility(View.GONE);
        readIntentExtras();
        bindSchemeDetails();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Up closes the screen without setting a result.
                finish();
                return true;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.topup_proceed_button)
    public void onProceed() {
        enteredAmount = topUpAmountET.getText().toString();
        // Checks run in order and stop at the first failure. The validator runs first, so the
        // parseDouble calls below only see text it accepted; then comes the user's minimum, then
        // the PAN rule.
        if (this.topUpAmountET.getText() == null || !amountValidator.isValid(this.topUpAmountET.getText().toString())) {
            this.topUpAmountET.setError(conditionText);
        } else if (Double.parseDouble(enteredAmount) < session.getUser().topUpMinValue) {
            // The minimum is cast to int for display, so 1000.75 shows as 1000.
            topUpAmountET.setError("Top Up amount should be greater than ₹" + (int)session.getUser().topUpMinValue);
        } else if (Double.parseDouble(topUp.getNewLoanAmountNew(loan.calculatedTopUpPayableAmount(),enteredAmount)) >= 500000
            && !loan.isPanVerified) {
            // A new loan amount of 5 lakh or more needs a verified PAN
            showAlertDialog(getString(R.string.failure),
                getString(R.string.pan_on_topup_error_msg),
                false,
                R.string.ok,
                this::onPanErrorDismissed,
                0,
                null);
        } else {
            // All checks passed, so charges are requested for the chosen scheme id.
            presenter.loadTopUpCharges(loan.loanAdvanceId, loan.customerId, enteredAmount, topUp.oglSchemes.schemeid);
        }
    }

    public final void bindSchemeDetails() {
        // The format puts " %" after the rate, e.g. "12.5 %".
        interestRate.setText(String.format("%s %%", topUp.oglSchemes.interestrate));
        topUpAmount.setText(FormatUtils.formatCurrency(topUp.oglSchemes.topup_amount));
        scheme.setText(topUp.oglSchemes.ptype_short_name + " / " + topUp.oglSchemes.scheme_name);
        conditionText = getString(R.string.topup_amount_condition_text);
        amountConditionTV.setText(conditionText);
    }
}
