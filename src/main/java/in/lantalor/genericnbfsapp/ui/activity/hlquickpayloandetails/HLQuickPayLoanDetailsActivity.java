/*
 * Second quick pay step: loads the dues for the phone number and loan number in its intent, shows
 * them and lets the user choose one of four amounts. Pay now checks the amount and asks the
 * presenter to open a payment, then sends the user to the gateway screen with that payment's
 * gateway charges. When that screen returns, Razorpay checkout opens on the payment's order.
 * Razorpay's success or error is reported back through the presenter with the transaction id, and
 * a dialog with the server's outcome finishes the screen. The loaded loan, the open payment and
 * the chosen amount stay in fields that later steps read.
 */
package in.lantalor.genericnbfsapp.ui.activity.hlquickpayloandetails;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.telmefen.imuthoot.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

import app.core.common.util.FormatUtils;
import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.api.response.HLpaymentResponse;
import in.lantalor.genericnbfsapp.data.api.response.HLrepayGetLoanResponse;
import in.lantalor.genericnbfsapp.data.model.PayingLoan;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.paymentgateway.PaymentGatewayActivity;
import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

/**
 * Home-loan quick pay, second step (after the OTP): the loan's dues for the verified mobile
 * number; the borrower pays the EMI, the overdue EMI, the total overdue or another amount (1 up to
 * the total due) through the gateway chosen on the gateway screen.
 */
public class HLQuickPayLoanDetailsActivity extends AbstractBaseAppCompatActivity implements PaymentResultWithDataListener {
    public TypefacedTextView tvLoanNumber;
    public TypefacedTextView tvName;
    public TypefacedTextView tvMobile;
    public Toolbar toolbar;
    public AppCompatImageView rbEMI;
    public AppCompatImageView rbOverDue;
    public AppCompatImageView rbTotalOverDue;
    public AppCompatImageView rbOthers;
    public TypefacedTextView tvEMIAmount;
    public TypefacedTextView tvOverDue;
    public TypefacedTextView tvTotalOverDue;
    public AppCompatButton tvCancel;
    public AppCompatButton tvPayNow;
    public EditText payNowEditText;

    public HLQuickPayLoanDetailsPresenter presenter;
    public String mobileNumber;
    public String loanNumber;
    /**
     * Null until the dues load; onViewClicked and payNow ignore option and pay taps before then.
     */
    public HLrepayGetLoanResponse loan;
    /**
     * Set when the payment opens; checkout and both Razorpay callbacks read its order and
     * transaction id from here.
     */
    public HLpaymentResponse payment;
    /**
     * The trimmed text that passed the range check, sent as typed to checkout, the payment update
     * and the outcome dialog.
     */
    public String payingAmount;

    @Override
    public void setupViews() {
        NBFSApplication.getInstance(this).getUserComponent().plus(new HLQuickPayLoanDetailsModule(this)).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h_l_quick_pay_loan_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.home_loan_quick_pay_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The extras keyed PhoneNumber and loanNumber are read once here and reused for the
        // payment update.
        mobileNumber = getIntent().getStringExtra("PhoneNumber");
        loanNumber = getIntent().getStringExtra("loanNumber");
        // The presenter shows the loader for this call; the views fill in later, in onLoanDetails.
        presenter.loadLoanDetails(mobileNumber, loanNumber);
    }

    public void onLoanDetails(HLrepayGetLoanResponse loan) {
        this.loan = loan;
        tvLoanNumber.setText(loan.getLoanNo());
        tvName.setText(loan.getCustomerName());
        tvMobile.setText(loan.getContactNo());
        // A missing amount shows as zero rather than failing.
        tvEMIAmount.setText(FormatUtils.formatAmount(value(loan.getEmiAmount())));
        tvOverDue.setText(FormatUtils.formatAmount(value(loan.getOverdueEmiAmount())));
        tvTotalOverDue.setText(FormatUtils.formatAmount(value(loan.getAmountToBeCollected())));
        // EMI starts out chosen, which also fills the amount box.
        select(rbEMI);
    }

    /**
     * Null counts as 0, so a missing total makes every amount fail the range check in payNow,
     * since no value is both at least 1 and at most 0.
     */
    private static double value(Double amount) {
        return amount == null ? 0 : amount;
    }

    /** One amount is chosen at a time; "other" lets the borrower type it. */
    public void select(AppCompatImageView choice) {
        // Only the chosen option gets the checked icon, and the amount box is editable only for
        // other.
        for (AppCompatImageView option : new AppCompatImageView[]{rbEMI, rbOverDue, rbTotalOverDue, rbOthers}) {
            option.setImageResource(option == choice ? R.drawable.ic_radio_button_checked_24dp : R.drawable.ic_radio_button_unchecked_24dp);
        }
        payNowEditText.setEnabled(choice == rbOthers);
        if (choice == rbEMI) {
            // The cast drops the fraction: an EMI of 12345.67 fills the box with 12345.
            payNowEditText.setText(String.valueOf((long) value(loan.getEmiAmount())));
        } else if (choice == rbOverDue) {
            payNowEditText.setText(String.valueOf((long) value(loan.getOverdueEmiAmount())));
        } else if (choice == rbTotalOverDue) {
            payNowEditText.setText(String.valueOf((long) value(loan.getAmountToBeCollected())));
        } else {
            // Other clears the box so that the borrower types the amount.
            payNowEditText.setText("");
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.my_loan_unpay_button) {
            finish();
        } else if (id == R.id.my_loan_pay_now_button) {
            payNow();
        } else if (loan != null) {
            select((AppCompatImageView) view);
        }
    }

    public final void payNow() {
        if (loan == null) {
            return;
        }
        String amount = payNowEditText.getText().toString().trim();
        double total = value(loan.getAmountToBeCollected());
        // An empty box counts as 0 and so fails the check below.
        double paying = TextUtils.isEmpty(amount) ? 0 : Double.parseDouble(amount);
        // Example: with 5000 to be collected, 0.5 and 5000.01 are refused while 1 and 5000 pass;
        // the error names the formatted total.
        if (paying < 1 || paying > total) {
            payNowEditText.setError(getString(R.string.hl_amount_range, FormatUtils.formatAmount(total)));
            return;
        }
        // The text as typed is kept and sent on, not the parsed number.
        payingAmount = amount;
        presenter.startPayment(loan, amount, mobileNumber);
    }

    /** The payment is open: the borrower picks the gateway. */
    public void onPaymentStarted(HLpaymentResponse payment) {
        this.payment = payment;
        PayingLoan payingLoan = new PayingLoan();
        // Only the gateway charges are filled in the PayingLoan handed to the gateway screen.
        payingLoan.gatewayCharges = payment.getGatewayDetails().gatewayCharges;
        Intent intent = new Intent(this, PaymentGatewayActivity.class);
        intent.putExtra("PAYING_LOAN", Parcels.wrap(payingLoan));
        // Google Pay is passed as not available, and FROM_SCREEN names this flow to the gateway
        // screen.
        intent.putExtra("IS_GPAY_AVAILABLE", false);
        intent.putExtra("FROM_SCREEN", "hlquickpay");
        // 805 is the request code that onActivityResult matches.
        startActivityForResult(intent, 805);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from request 805 opens checkout; any other result does nothing here.
        if (requestCode == 805 && resultCode == 1) {
            // Home-loan payments are collected through Razorpay, whichever card was picked.
            try {
                // The order id comes from the opened payment, and the amount is the text that
                // passed payNow.
                JSONObject options = new JSONObject().put("order_id", payment.getGatewayDetails().gatewayOrder)
                        .put("amount", payingAmount).put("currency", "INR");
                // Razorpay reports back to this activity as its listener, through onPaymentSuccess
                // or onPaymentError.
                new com.razorpay.Checkout().open(this, options);
            } catch (JSONException e) {
                showSnackbarMessage(getString(R.string.something_went_wrong));
            }
        }
    }

    @Override
    public void onPaymentSuccess(String paymentId, PaymentData paymentData) {
        // The payment id is sent as the gateway response with a razorpay_payment_id: prefix, along
        // with the payment's transaction id.
        presenter.updatePayment("razorpay_payment_id:" + paymentId, payingAmount, String.valueOf(payment.getMhilTxnId()), mobileNumber, loanNumber, true);
    }

    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        // A code of 0 is reported as Cancel by user; any other code sends Razorpay's response text
        // instead.
        presenter.updatePayment(code == 0 ? "Cancel by user" : response, payingAmount, String.valueOf(payment.getMhilTxnId()), mobileNumber, loanNumber, false);
    }

    /**
     * Here paid comes from the server's status, not from Razorpay; OK in the dialog sets RESULT_OK
     * or RESULT_CANCELED and finishes.
     */
    public void onPaymentUpdated(boolean paid) {
        showAlertDialog(getString(paid ? R.string.payment_success : R.string.payment_failed),
                paid ? getString(R.string.hl_payment_done, payingAmount) : getString(R.string.hl_payment_not_done), false, R.string.ok,
                (dialog, which) -> {
                    setResult(paid ? RESULT_OK : RESULT_CANCELED);
                    finish();
                }, 0, null);
    }

    /**
     * The presenter calls this before and after each request.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            showLoading(false);
        } else {
            dismissLoading();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
