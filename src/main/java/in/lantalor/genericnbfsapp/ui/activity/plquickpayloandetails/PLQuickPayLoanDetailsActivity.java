/*
 * Runs a personal-loan quick-pay screen: it shows loan details, takes a payment amount, and drives
 * the payment through a presenter, a gateway-picker activity and the Razorpay checkout. onCreate
 * binds the views, hides the amount fields and asks the presenter for an OTP using the loan
 * number, customer code and mobile number from the intent extras. showLoanInfo checks the EMI
 * radio button. That fires a details request, and showLoanDetails then fills the fields and picks
 * which ones show for the chosen option. Continue submits the amount. A positive transaction id
 * from onPaymentInitiateSuccess opens the gateway picker, whose result is turned into a
 * payment-type request. A success status then opens Razorpay checkout, whose callbacks report back
 * through presenter.updatePaymentStatus. The activity and presenter share presenter.loan,
 * pendingTxnId and totalAmount, and the pgOption field links handlePgResult to
 * onPaymentStatusUpdated.
 */
package in.lantalor.genericnbfsapp.ui.activity.plquickpayloandetails;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmefen.imuthoot.R;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import com.afollestad.materialdialogs.MaterialDialog;

import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder;

import app.shared.core.ui.activity.plquickpay.PLQuickPayLoanDetailsModule;
import app.shared.core.ui.activity.plquickpay.PLQuickPayLoanDetailsPresenter;
import app.core.common.util.FormatUtils;
import nbfs.app.core.util.UserSession;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.api.request.PLQuickPayLoanDetailsRequest;
import in.lantalor.genericnbfsapp.data.api.request.PLQuickPayOtpRequest;
import in.lantalor.genericnbfsapp.data.api.request.PLQuickPayPGTypeRequest;
import in.lantalor.genericnbfsapp.data.api.response.MGBCInitiatePaymentDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.PLQuickPayLoanDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.PLQuickPayLoanListResponse;
import in.lantalor.genericnbfsapp.data.api.response.PLQuickPayUpdatePaymentResponse;
import in.lantalor.genericnbfsapp.data.api.response.PaymentDetailsResponse;
import in.lantalor.genericnbfsapp.data.model.PayingLoan;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.login.LoginActivity;
import in.lantalor.genericnbfsapp.ui.activity.paymentgateway.PaymentGatewayActivity;
import in.lantalor.genericnbfsapp.ui.view.TypefacedTextView;

import org.json.JSONObject;
import org.parceler.Parcels;

/**
 * Implements PaymentResultWithDataListener so that Checkout.open, which is given this activity,
 * delivers its outcome to onPaymentSuccess or onPaymentError.
 */
public class PLQuickPayLoanDetailsActivity extends AbstractBaseAppCompatActivity implements PaymentResultWithDataListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.loan_card_item_title)
    public TypefacedTextView tvLoanNoTitle;

    @BindView(R.id.tv_pl_name)
    public TypefacedTextView tvName;

    @BindView(R.id.tv_pl_availed_on)
    public TypefacedTextView tvAvailedOn;

    @BindView(R.id.pl_loan_detail_loan_amount)
    public TypefacedTextView tvLoanAmount;

    @BindView(R.id.tv_pl_out_pricipal)
    public TypefacedTextView tvOutPrincipal;

    @BindView(R.id.tv_pl_emi)
    public TypefacedTextView tvEMI;

    @BindView(R.id.tv_pl_scheme)
    public TypefacedTextView tvScheme;

    @BindView(R.id.tv_pl_emi_paid_till)
    public TypefacedTextView tvEMIPaidTill;

    @BindView(R.id.ll_pl_loan_ledger)
    public LinearLayout llLoanLedger;

    @BindView(R.id.rb_emi)
    public RadioButton rbEMI;

    @BindView(R.id.rb_emi_with_charges)
    public RadioButton rbEMIWithCharges;

    @BindView(R.id.rb_pending_charges)
    public RadioButton rbPendingCharges;

    @BindView(R.id.ll_pl_loan_history)
    public LinearLayout llLoanHistory;

    @BindView(R.id.tiedt_due)
    public TextInputEditText edtInstallmentsDue;

    @BindView(R.id.tiedt_emi_due)
    public TextInputEditText edtEMIDue;

    @BindView(R.id.tiedt_charges)
    public TextInputEditText edtCharges;

    @BindView(R.id.tiedt_total_payable)
    public TextInputEditText edtTotalPayable;

    @BindView(R.id.tiedt_advance_received)
    public TextInputEditText edtAdvancedReceived;

    @BindView(R.id.tiedt_payment_amt)
    public EditText edtPaymentAmt;

    @BindView(R.id.btn_continue)
    public AppCompatButton btContinue;

    @BindView(R.id.tv_total_charges_due)
    public TypefacedTextView tvTotalChargesDue;

    @BindView(R.id.ll_total_charges_due)
    public LinearLayout llTotalChargesDue;

    @BindView(R.id.til_due)
    public TextInputLayout tilDue;

    @BindView(R.id.til_emi_due)
    public TextInputLayout tilEMIDue;

    @BindView(R.id.til_charges)
    public TextInputLayout tilCharges;

    @BindView(R.id.til_total_payable)
    public TextInputLayout tilTotalPayable;

    @BindView(R.id.til_advance_received)
    public TextInputLayout tilAdvancedReceived;

    @BindView(R.id.til_payment_amt)
    public TextInputLayout tilPaymentAmount;

    /**
     * Set by injection in setupViews. Its loan, pendingTxnId and totalAmount fields are read
     * directly throughout the screen.
     */
    public PLQuickPayLoanDetailsPresenter presenter;
    public UserSession loanHelper;
    /**
     * Options handed to Checkout.open. openRazorpayCheckout writes order_id and amount into it
     * before each open, so those two keys are overwritten on every attempt.
     */
    public JSONObject checkoutOptions;
    // Payment gateway chosen on the gateway screen: 2 techprocess, 4 paytm, 7 gpay, 9 razorpay
    public int pgOption;
    @Override
    public void setupViews() {
        // Builds the module around this activity and injects its fields. onCreate already calls
        // the presenter, so this injection must have run by then.
        NBFSApplication.getInstance(this).getUserComponent()
                .module(new PLQuickPayLoanDetailsModule(this)).inject(this);
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {
        // Reports the payment id, order id and signature as JSON with status "SUCCESS" and gateway
        // code 9, the same pgOption value for which checkout is opened.
        presenter.updatePaymentStatus(buildPaymentJson(paymentData).toString(), "SUCCESS", 9);
        // Clears the checkout's stored user data only after the status has been reported.
        Checkout.clearUserData(this);
    }

    public final JSONObject buildPaymentJson(PaymentData paymentData){
        JSONObject result = new JSONObject();
        // A JSONException is swallowed, so the object keeps whatever keys were put before the
        // failure and is still sent as the payment data.
        try {
            result.put("razorpay_payment_id", paymentData.getPaymentId());
            result.put("razorpay_order_id", paymentData.getOrderId());
            result.put("razorpay_signature", paymentData.getSignature());
        } catch (org.json.JSONException e) {
            //do nothing
        }
        return result;
    }

    @Override
    public void onPaymentError(int errorCode, String response, PaymentData paymentData) {
        // Error code 0 is reported as the fixed text "Cancel by user", which onPaymentUpdateFailed
        // compares against to pick the cancelled dialog. Other codes send the response text, where
        // "" + turns a null response into "null".
        if (errorCode == 0)
            presenter.updatePaymentStatus("Cancel by user", "FAILED", 9);
        else
            presenter.updatePaymentStatus("" + response, "FAILED", 9);
        Checkout.clearUserData(this);
    }

    @OnClick({R.id.btn_continue, R.id.ll_pl_loan_ledger, R.id.ll_pl_loan_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_continue:
                // Only an empty field is rejected here. Any other text, including non-numeric
                // input, goes to the presenter unchanged.
                String amount = edtPaymentAmt.getText().toString();
                if (amount.isEmpty())
                    showSnackbarMessage("Please fill Payment Amount field");
                else
                    presenter.submitPayment(amount);
                break;
            // Tapping the ledger row has no effect.
            case R.id.ll_pl_loan_ledger:
                break;
            case R.id.ll_pl_loan_history:
                // Tapping the history row asks the user to log in rather than showing history.
                showLoginRequiredDialog();
                break;

        }
    }

    public void showLoginRequiredDialog() {
        Builder builder = new Builder(this);
        builder.setDescription(R.string.login_to_create_loan);
        builder.setHeaderDrawable(R.drawable.dialog_bg);
        builder.setStyle(com.github.javiersantos.materialstyleddialogs.enums.Style.HEADER_WITH_ICON);
        builder.setIcon(R.drawable.register_to_create_loan);
        // OK starts the login screen with request code 901. onActivityResult does nothing for that
        // code.
        builder.setPositive(getResources().getString(R.string.ok), (dialog, which) -> onLoginDialogConfirmed(dialog, which));
        // Cancel has an empty handler, so the dialog simply closes.
        builder.setNegative(getResources().getString(R.string.cancel), (dialog, which) -> {
        });
        builder.show();
    }

    private void onLoginDialogConfirmed(MaterialDialog alertDialog, com.afollestad.materialdialogs.DialogAction which) {
        openLoginScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_l_quick_pay_loan_details);
        // Binding must follow setContentView and precede initViews, because initViews uses the
        // bound fields.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.personal_loan_quick_pay_details_title);
        }
        initViews();
        // The loan number, customer code and mobile number come from intent extras under these
        // keys.
        String loanNo = getIntent().getExtras().getString("loan_number");
        String customerCode = getIntent().getExtras().getString("customer_code");
        String mobileNumber = getIntent().getExtras().getString("mobile_number");
        // The OTP request is the first presenter call the screen makes.
        presenter.requestOtp(new PLQuickPayOtpRequest(loanNo, customerCode, mobileNumber));
    }

    public final void initViews() {
        // All amount fields start hidden and appear only once a payment option's details load.
        tilDue.setVisibility(View.GONE);
        tilEMIDue.setVisibility(View.GONE);
        tilCharges.setVisibility(View.GONE);
        tilTotalPayable.setVisibility(View.GONE);
        tilAdvancedReceived.setVisibility(View.GONE);
        tilPaymentAmount.setVisibility(View.GONE);
        // Each listener acts only when its button becomes checked, not when it is unchecked. The
        // position codes 1, 2 and 3 passed to loadLoanDetails match the cases that showLoanDetails
        // switches on.
        rbEMI.setOnCheckedChangeListener((buttonView, isChecked) -> onEmiChecked(buttonView, isChecked));
        rbEMIWithCharges.setOnCheckedChangeListener((buttonView, isChecked) -> onEmiWithChargesChecked(buttonView, isChecked));
        rbPendingCharges.setOnCheckedChangeListener((buttonView, isChecked) -> onPendingChargesChecked(buttonView, isChecked));
    }

    private void onEmiChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            presenter.loadLoanDetails(new PLQuickPayLoanDetailsRequest(presenter.loan.olLoanId + "", "1", presenter.loan.orgUnitId+""), 1);
        }
    }

    private void onEmiWithChargesChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Uses the same request value "1" as the EMI option and differs only in position code
            // 2. The pending-charges option sends "4".
            presenter.loadLoanDetails(new PLQuickPayLoanDetailsRequest(presenter.loan.olLoanId + "", "1", presenter.loan.orgUnitId+""), 2);
        }
    }

    private void onPendingChargesChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            presenter.loadLoanDetails(new PLQuickPayLoanDetailsRequest(presenter.loan.olLoanId + "", "4", presenter.loan.orgUnitId+""), 3);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves exactly like the back key.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the screen after the default back handling.
        finish();
    }

    public void setProgressVisible(boolean visible) {
        if (visible)
            showLoading(false);
        else
            dismissLoading();
    }

    public void showLoanInfo(PLQuickPayLoanListResponse loan) {
        // The title uses the presenter's loan number, not a field of the response.
        tvLoanNoTitle.setText(presenter.getLoanNumber());
        tvName.setText(loan.customerName);
        tvAvailedOn.setText(FormatUtils.formatDate(loan.loanDate));
        tvLoanAmount.setText("" + FormatUtils.formatAmount(loan.loanAmount));
        // Checking EMI fires onEmiChecked, which requests details for position 1. If the button is
        // already checked, no change event fires and no request is made.
        rbEMI.setChecked(true);
    }

    public void showLoanDetails(PLQuickPayLoanDetailsResponse quickPayLoanDetails, int pos) {
        tvEMI.setText(FormatUtils.formatAmount(quickPayLoanDetails.emiAmount));
        tvOutPrincipal.setText(FormatUtils.formatAmount(quickPayLoanDetails.principalOutstanding));
        tvScheme.setText(quickPayLoanDetails.productShortName);
        edtInstallmentsDue.setText(quickPayLoanDetails.pendingInstalments + "");
        edtAdvancedReceived.setText(FormatUtils.formatAmount(quickPayLoanDetails.advAmountReceived));
        edtCharges.setText(FormatUtils.formatAmount(quickPayLoanDetails.chargeAmount));
        // Derived as pending instalments times the EMI amount, e.g. 3 × 2500.0 = 7500.0.
        double emiDue = quickPayLoanDetails.pendingInstalments * quickPayLoanDetails.emiAmount;
        edtEMIDue.setText(FormatUtils.formatAmount(emiDue));
        // A position outside 1 to 3 still fills the fields above but leaves their visibility as it
        // was.
        switch (pos) {
            case 1:
                tilCharges.setVisibility(View.GONE);
                tilDue.setVisibility(View.VISIBLE);
                tilEMIDue.setVisibility(View.VISIBLE);
                tilTotalPayable.setVisibility(View.VISIBLE);
                tilPaymentAmount.setVisibility(View.VISIBLE);
                tilAdvancedReceived.setVisibility(View.VISIBLE);
                // Example: principal due 6000 + interest due 1500 − advance received 500 = 7000.0.
                // The string "7000.0" is what formatAmountText receives.
                double totalPayblePricipalInterest = quickPayLoanDetails.principalDue + quickPayLoanDetails.interestDue - quickPayLoanDetails.advAmountReceived;
                edtTotalPayable.setText(FormatUtils.formatAmountText(totalPayblePricipalInterest + ""));
                // The total-charges-due row is hidden in every case.
                llTotalChargesDue.setVisibility(View.GONE);
                break;
            case 2:
                tilDue.setVisibility(View.VISIBLE);
                tilEMIDue.setVisibility(View.VISIBLE);
                tilTotalPayable.setVisibility(View.VISIBLE);
                tilCharges.setVisibility(View.VISIBLE);
                tilAdvancedReceived.setVisibility(View.VISIBLE);
                tilPaymentAmount.setVisibility(View.VISIBLE);
                // Adds charges to the EMI-only total, e.g. 6000 + 1500 + 250 − 500 = 7250.0.
                double totalPayble = quickPayLoanDetails.principalDue + quickPayLoanDetails.interestDue + quickPayLoanDetails.chargeAmount - quickPayLoanDetails.advAmountReceived;
                edtTotalPayable.setText(FormatUtils.formatAmountText(totalPayble + ""));
                llTotalChargesDue.setVisibility(View.GONE);
                break;
            case 3:
                // For pending charges, the total-payable field is hidden but is still set to the
                // charge amount, without subtracting any advance.
                tilDue.setVisibility(View.GONE);
                tilEMIDue.setVisibility(View.GONE);
                tilTotalPayable.setVisibility(View.GONE);
                tilCharges.setVisibility(View.VISIBLE);
                tilAdvancedReceived.setVisibility(View.VISIBLE);
                tilPaymentAmount.setVisibility(View.VISIBLE);
                llTotalChargesDue.setVisibility(View.GONE);
                edtTotalPayable.setText(FormatUtils.formatAmountText(quickPayLoanDetails.chargeAmount + ""));
                break;

        }

    }

    public void showFailureDialog(String error) {
        // Closing this dialog finishes the screen without setting a result.
        showAlertDialog(getString(R.string.failure), error, false, R.string.ok, (dialog, which) -> onFailureDialogClosed(dialog, which), 0, null);
    }

    private void onFailureDialogClosed(DialogInterface dialog, int which) {
        finish();
    }

    private void onSuccessDialogConfirmed(MaterialDialog alertDialog, com.afollestad.materialdialogs.DialogAction which) {
        // Only this path and the error dialogs set RESULT_OK before finishing.
        setResult(RESULT_OK);
        finish();
    }

    public void onPaymentInitiateSuccess(MGBCInitiatePaymentDetailsResponse initiatePaymentDetailsResponse) {
        // A transaction id of zero or less is treated as failure, and closing the failure dialog
        // ends the screen.
        if (initiatePaymentDetailsResponse.txnId > 0) {
            // Continue stays disabled while the gateway flow runs. handlePgResult,
            // onPaymentStatusUpdated and openRazorpayCheckout re-enable it on their failure paths.
            btContinue.setEnabled(false);
            String id = initiatePaymentDetailsResponse.txnId + "";
            Intent intent = new Intent(this, PaymentGatewayActivity.class);
            // The PayingLoan carries only the gateway charges. The Google Pay option is flagged
            // unavailable, with empty messages.
            PayingLoan activePayingLoan = new PayingLoan();
            activePayingLoan.gatewayCharges = initiatePaymentDetailsResponse.gatewayDetails.gatewayCharges;
            intent.putExtra("PAYING_LOAN", Parcels.wrap(activePayingLoan));
            intent.putExtra("IS_GPAY_AVAILABLE", false);
            intent.putExtra("GPAY_MESSAGE1", "");
            intent.putExtra("GPAY_MESSAGE2", "");
            intent.putExtra("FROM_SCREEN", "fromPLQuickPay");
            // Request code 805 is routed by onActivityResult to handlePgResult.
            startActivityForResult(intent, 805);
        } else {
            showFailureDialog(getString(R.string.error_occured_msg));
        }
    }

    public void onPaymentStatusUpdated(PaymentDetailsResponse paymentDetails) {
        // Checkout opens only for option 9 with a status equal to "success" ignoring case. Any
        // other option, even with a success status, re-enables Continue and shows the error
        // snackbar.
        if (pgOption == 9 && paymentDetails.status != null && paymentDetails.status.equalsIgnoreCase("success"))
            openRazorpayCheckout(paymentDetails.razorpayOrderId, paymentDetails.razorpayKeyId);
        else {
            btContinue.setEnabled(true);
            showSnackbarMessage(getString(R.string.something_went_wrong));
        }
    }

    public void onPaymentUpdateSuccess(PLQuickPayUpdatePaymentResponse response, String errorDetails, String status) {
        // Compares the status ignoring case. Anything else goes to the failure dialogs with the
        // error text and status the caller passed in.
        if (response.status.equalsIgnoreCase("success")) {
            Builder builder = new Builder(this);
            builder.setTitle(getString(R.string.payment_success));
            builder.setDescription("Transaction has been completed successfully for the loan number " + presenter.getLoanNumber() + ".");
            builder.setHeaderDrawable(R.drawable.dialog_bg);
            builder.setStyle(com.github.javiersantos.materialstyleddialogs.enums.Style.HEADER_WITH_ICON);
            builder.setIcon(R.drawable.submit_loan_success);
            // The dialog cannot be dismissed, so the user must press OK, which sets RESULT_OK and
            // finishes.
            builder.setCancelable(Boolean.FALSE);
            builder.setPositive(getResources().getString(R.string.ok), (dialog, which) -> onSuccessDialogConfirmed(dialog, which));
            builder.show();
        } else
            onPaymentUpdateFailed(errorDetails, status);
    }


    public void onPaymentUpdateFailed(String errorDetails, String status) {
        // The case-sensitive "SUCCESS" check comes before the cancel check. A status sent as
        // "SUCCESS" by onPaymentSuccess therefore always gets the payment-processing dialog,
        // whatever the error text.
        if (status.equals("SUCCESS"))
            showErrorDialog(getString(R.string.payment_processing), getString(R.string.money_refund_message_cbs_fails));
        else if (errorDetails.equals("Cancel by user")) {
            showErrorDialog(getString(R.string.cancelled_by_user), "Unable to complete transaction. Please try again later");
        } else
            showErrorDialog(getString(R.string.payment_failed), "Unable to complete transaction. Please try again later");
    }

    public final void showErrorDialog(String title, String message) {
        // Every error dialog ends the screen with RESULT_OK when closed.
        showAlertDialog(title, message, false, R.string.ok, (dialog, which) -> onErrorDialogClosed(dialog, which), 0, null);
    }

    private void onErrorDialogClosed(DialogInterface dialog, int which) {
        setResult(RESULT_OK);
        finish();
    }

    public final void openLoginScreen() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Result code 901 falls through to the default branch of onActivityResult.
        startActivityForResult(intent, 901);
    }

    public void openRazorpayCheckout(String razorpayOrderId, String razorpayKeyId) {
        try {
            // The order id comes from the status response, and the amount is the presenter's
            // totalAmount, the same value sent earlier in the payment-type request.
            checkoutOptions.put("order_id", razorpayOrderId);
            checkoutOptions.put("amount", presenter.totalAmount);
            Checkout checkout = new Checkout();
            // The key id also comes from the status response rather than being fixed in the app.
            checkout.setKeyID(razorpayKeyId);
            checkout.open(this, checkoutOptions);
        } catch (Exception e) {
            btContinue.setEnabled(true);
            showSnackbarMessage(getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gateway picker's request code is handled.
        switch (requestCode) {
            case 805:
                handlePgResult(resultCode, data);
                break;
            default:
                break;
        }

    }

    public final void handlePgResult(int resultCode, Intent data) {
        // RESULT_FIRST_USER signals that a gateway was picked. Any other result code, such as a
        // back press, just re-enables Continue.
        if (resultCode == RESULT_FIRST_USER) {
            // A missing extra yields 0, which matches no gateway case.
            pgOption = data.getIntExtra("pgOption", 0);
            String loginId = presenter.loan.customerId+"";
            String pgType = null;
            // Codes other than 2, 4, 7 and 9 leave pgType null, and the request is still sent with
            // it.
            switch (pgOption) {
                case 2:
                    pgType = "techprocess";
                    break;

                case 4:
                    pgType = "paytm";
                    break;

                case 9:
                    pgType = "razorpay";
                    break;

                case 7:
                    pgType = "gpay";
                    break;
            }
            // Needs a positive pending transaction id from the presenter. Otherwise the flow stops
            // with a snackbar.
            if (presenter.pendingTxnId > 0) {
                PLQuickPayPGTypeRequest req = new PLQuickPayPGTypeRequest();
                req.customerId = loginId;
                req.transactionId = presenter.pendingTxnId + "";
                // The customer id and total amount come from the presenter's state. The amount is
                // reused later as the checkout amount.
                req.totalAmountPaid = presenter.totalAmount;
                req.pgType = pgType;
                presenter.requestPaymentType(req);
            } else {
                btContinue.setEnabled(true);
                showSnackbarMessage(getString(R.string.something_went_wrong));
            }
        } else {
            btContinue.setEnabled(true);
        }
    }

}
