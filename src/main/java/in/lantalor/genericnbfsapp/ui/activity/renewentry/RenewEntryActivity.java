/*
 * Drives a loan-renewal screen. It reads the loan and top-up from the launching intent, shows the
 * scheme and the renewal figures, and on confirm asks the presenter to start the renewal.
 * startGpayFlow checks Google Pay readiness and then opens the gateway picker, whose result
 * triggers a payment-details request; that request's success launches the chosen gateway:
 * Techprocess, Paytm, Google Pay or Razorpay. Each gateway's outcome is reported through
 * presenter.updateTransaction with a status string and the option code 2, 4, 7 or 9.
 * selectedPgOption and payableAmount carry state between these steps, and later callbacks cover
 * the pledge report, optional OTP verification and the final success or failure dialog.
 */
package in.lantalor.genericnbfsapp.ui.activity.renewentry;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nbfs.client.presentation.screen.renewal.RenewEntryModule;
import app.nbfs.client.presentation.screen.renewal.RenewPresenter;
import app.core.common.util.FormatUtils;
import nbfs.app.core.util.PasswordChangePresenter;
import app.nbfs.client.util.PaymentRequestBuilder;
import in.lantalor.genericnbfsapp.util.SessionManager;
import app.core.base.util.UrlLauncher;
import nbfs.app.core.util.UserSession;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.apps.nbu.paisa.inapp.aidl.IsReadyToPayRequest;
import com.google.android.apps.nbu.paisa.inapp.client.api.PaymentsClient;
import com.google.android.apps.nbu.paisa.inapp.client.api.Wallet;
import com.google.android.apps.nbu.paisa.inapp.client.api.WalletUtils;
import com.google.android.gms.tasks.Task;
import com.telmefen.imuthoot.R;
import com.paynimo.android.payment.PaymentModesActivity;
import com.paynimo.android.payment.model.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.paytm.pgsdk.PaytmOrder;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.api.request.PaymentDetailsRequest;
import in.lantalor.genericnbfsapp.data.api.response.GenerateAadharOtpResponse;
import in.lantalor.genericnbfsapp.data.api.response.LoanRenewalDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.PledgeReportResponse;
import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.data.model.PayingLoan;
import in.lantalor.genericnbfsapp.data.model.TopUp;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.paymentgateway.PaymentGatewayActivity;
import in.lantalor.genericnbfsapp.ui.adapter.LoanDetailItem;
import in.lantalor.genericnbfsapp.ui.fragment.OTPDialogFragment;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.parceler.Parcels;

import z.sye.space.library.PageStateLayout;

/**
 * Shows the process of loan renewal.
 */
public class RenewEntryActivity extends AbstractBaseAppCompatActivity implements PaymentResultWithDataListener {
    /**
     * Its checked state becomes the eSign flag, 1 or 0, that onProceed passes to
     * presenter.startConfirm.
     */
    @BindView(R.id.cb_esign)
    public CheckBox cbEsign;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Hidden in onCreate, so the scheme row shows without a selection marker.
     */
    @BindView(R.id.scheme_radio_button)
    public ImageView radioButton;
    @BindView(R.id.scheme_name)
    public TextView scheme;
    @BindView(R.id.interest_rate)
    public TextView interestRate;
    @BindView(R.id.confirm_details)
    public RecyclerView confirmDetailsRV;
    @BindView(R.id.renew_confirm_button)
    public Button confirmRenewButton;
    /**
     * showSchemeDetails relabels this as the minimum loan amount, and topUpAmount below shows the
     * scheme minimum, not a top-up figure.
     */
    @BindView(R.id.top_up_amount_tv_label)
    public TextView tvMinLoanAmountLabel;
    @BindView(R.id.top_up_amount_tv)
    public TextView topUpAmount;
    @BindView(R.id.ll_top_up_amount_container)
    public LinearLayout llTopUpAmountContainer;
    /**
     * readIntentExtras gives it loan and topUp. Its paymentDetails and renewalDetails are read
     * here when gateways are launched and when success is shown.
     */
    @Inject
    public RenewPresenter presenter;
    @Inject
    public PageStateLayout pageStateLayout;
    @Inject
    public PasswordChangePresenter passwordChangePresenter;
    @Inject
    public UserSession userSession;
    @Inject
    public SessionManager sessionManager;
    @Inject
    public LinearLayoutManager layoutManager;
    @Inject
    public DefaultItemAnimator itemAnimator;
    @Inject
    public PaymentRequestBuilder paymentRequestBuilder;
    /**
     * This single injected Checkout is filled by startTechprocessPayment and sent to the payment
     * screen as an extra; it persists across attempts on this screen.
     */
    @Inject
    public Checkout checkout;
    /**
     * startPaytmPayment puts the order fields into this map and casts it to HashMap, so the
     * injected map must be a HashMap or that cast throws ClassCastException.
     */
    @Inject
    public Map<String, String> paytmParams;
    /**
     * order_id and amount are added to these options just before the Razorpay checkout opens.
     */
    @Inject
    public org.json.JSONObject razorpayOptions;
    /**
     * Both come from the intent extras. showSchemeDetails and onProceed dereference
     * topUp.oglSchemes, so topUp must be present before onCreate reaches showSchemeDetails.
     */
    public Loan loan;
    public TopUp topUp;
    /**
     * Set by the readiness check and forwarded to the gateway picker as IS_GPAY_AVAILABLE.
     */
    public boolean isGpayAvailable;
    /**
     * The picker's option code. handlePgSelection maps it to a gateway name, and
     * onPaymentDetailsSuccess uses it to choose which gateway to launch.
     */
    public int selectedPgOption;
    /**
     * Set from the renewal details and sent as the amount to every gateway. startGpayPayment may
     * raise it by the bank charge.
     */
    public int payableAmount;
    /**
     * onProceed requires this to be above zero and not below the scheme minimum.
     */
    public int newLoanAmount;
    /**
     * Created in onCreate; used for both the readiness check and loadPaymentData.
     */
    public PaymentsClient paymentsClient;
    /**
     * Passed to loadPaymentData; onActivityResult routes results carrying this code to
     * handleGpayResult.
     */
    public int gpayRequestCode = 991;
    // Guards against handling the same Techprocess response twice
    public boolean isTechprocessResponseHandled;
    /**
     * onActivityResult holds this lock while handling a Techprocess result, so checking and
     * setting isTechprocessResponseHandled happen as one step.
     */
    public Object techprocessLock = new Object();
    /**
     * The most recent dialog from showOtpDialog; null until that method first runs.
     */
    public OTPDialogFragment otpDialog;

    /**
     * The OTP listener calls this to reach the field's current dialog rather than a captured one,
     * so it dismisses whatever otpDialog holds at that moment.
     */
    public static OTPDialogFragment getOtpDialog(RenewEntryActivity activity) {
        return activity.otpDialog;
    }

    /**
     * Touches the view directly, so it must run on the main thread; postDisableConfirmButton wraps
     * it for other callers.
     */
    private void disableConfirmButton() {
        confirmRenewButton.setEnabled(false);
    }

    private void enableConfirmButton() {
        confirmRenewButton.setEnabled(true);
    }

    /**
     * Builds an IsReadyToPayRequest from the builder's JSON and queries paymentsClient
     * asynchronously, with the completion handled in handleGpayReadyResult. If building the
     * request throws, Google Pay is marked unavailable and the picker opens straight away. Either
     * way the confirm button is re-enabled and openPaymentGateway follows.
     */
    public final void checkGpayReadiness(final PayingLoan payingLoan) {
        try {
            IsReadyToPayRequest isReadyToPayRequest = new IsReadyToPayRequest(paymentRequestBuilder.getIsReadyToPayJson().toString());
            // The request JSON goes to showErrorMessage, as the class does with other diagnostic
            // strings.
            showErrorMessage("Gpay isReadyToPayRequest: " + isReadyToPayRequest.getRequest());
            Task<Boolean> isReadyTask = paymentsClient.isReadyToPay(this, isReadyToPayRequest.getRequest());
            isReadyTask.addOnCompleteListener((task) -> {
                RenewEntryActivity.this.handleGpayReadyResult(payingLoan, task);
            });
        } catch (NoSuchAlgorithmException | org.json.JSONException e) {
            isGpayAvailable = false;
            postEnableConfirmButton();
            openPaymentGateway(payingLoan);
        }
    }

    private void handleGpayReadyResult(PayingLoan payingLoan, Task<Boolean> task) {
        try {
            // getResult(RuntimeException.class) rethrows a task failure of that type. Unboxing a
            // null result would throw a NullPointerException, so both cases fall into the catch
            // and count as "not available".
            isGpayAvailable = (boolean) task.getResult(RuntimeException.class);

        } catch (RuntimeException e) {
            isGpayAvailable = false;
        }

        postEnableConfirmButton();
        openPaymentGateway(payingLoan);
    }

    /**
     * Error code 900 leaves the user on the screen with the confirm button usable again. Any other
     * code, for example 901 from showRenewalResult, sets result code 1 and closes the screen.
     */
    private void onErrorDialogClick(int errorCode, DialogInterface dialog, int which) {
        if (errorCode != 900) {
            setResult(1);
            finish();
        } else {
            postEnableConfirmButton();
        }
    }

    /**
     * The receipt opens only when the URL is non-empty and contains ".pdf"; in every case the
     * screen then closes with RESULT_OK.
     */
    private void onReceiptDialogOk(String url, MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action) {
        if (!TextUtils.isEmpty(url) && url.contains(".pdf")) {
            UrlLauncher.openUrl(this, url);
        }

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean isEmptyStateEnabled() {
        return true;
    }

    @Override
    public void setupViews() {
        NBFSApplication.getInstance(this)
                .getUserComponent()
                .renewEntryComponent(new RenewEntryModule(this))
                .inject(this);
    }

    /**
     * "%s %%" adds a literal percent sign, so an interestrate of "12.5" shows as "12.5 %". The
     * scheme line joins the short product type and the scheme name with " / ".
     */
    public final void showSchemeDetails() {
        interestRate.setText(String.format("%s %%", topUp.oglSchemes.interestrate));
        scheme.setText(topUp.oglSchemes.ptype_short_name + " / " + topUp.oglSchemes.scheme_name);
        tvMinLoanAmountLabel.setText("Minimum Loan Amount");
        topUpAmount.setText(topUp.oglSchemes.min_loanamount);
    }

    /**
     * Creates a fresh FastItemAdapter on each call, so a second call replaces the list rather than
     * appending to it. The same LayoutManager instance can be attached to only one RecyclerView.
     */
    public void setupDetailsList(List<LoanDetailItem> itemList, RecyclerView detailsList, LinearLayoutManager layoutManager, DefaultItemAnimator itemAnimator) {
        detailsList.setLayoutManager(layoutManager);
        detailsList.setItemAnimator(itemAnimator);
        com.mikepenz.fastadapter.commons.adapters.FastItemAdapter adapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
        detailsList.setAdapter(adapter);
        adapter.add(itemList);
    }

    /**
     * Unwraps the Parceler-wrapped "loan" and "top_up" extras and hands them to the presenter.
     * presenter.init in onCreate runs after this, so it sees both.
     */
    public final void readIntentExtras() {
        loan = (Loan) Parcels.unwrap(getIntent().getParcelableExtra("loan"));
        topUp = (TopUp) Parcels.unwrap(getIntent().getParcelableExtra("top_up"));
        presenter.loan = loan;
        presenter.topUp = topUp;
    }

    /**
     * Every callback reports to the presenter under option code 4. Every path except
     * onTransactionResponse reports FAILED, and only the back-press path labels the payload
     * "Cancel by user".
     */
    public com.paytm.pgsdk.PaytmPaymentTransactionCallback createPaytmCallback() {
        return new com.paytm.pgsdk.PaytmPaymentTransactionCallback() {
            // Transaction cancelled with the back button
            @Override
            public void onBackPressedCancelTransaction() {
                RenewEntryActivity.this.showErrorMessage("Paytm Failure onBackPressedCancelTransaction: ");
                RenewEntryActivity.this.presenter.updateTransaction("Cancel by user", "FAILED", 4);
            }

            @Override
            public void someUIErrorOccurred(String inErrorMessage) {
                RenewEntryActivity.this.showErrorMessage("Paytm Failure someUIErrorOccurred: " + inErrorMessage);
                RenewEntryActivity.this.presenter.updateTransaction("", "FAILED", 4);
            }

            @Override
            public void networkNotAvailable() {
                RenewEntryActivity.this.showErrorMessage("Paytm Failure networkNotAvailable:");
                RenewEntryActivity.this.presenter.updateTransaction("", "FAILED", 4);
            }

            @Override
            public void onErrorLoadingWebPage(int iError, String inErrorMessage, String inFailingUrl) {
                RenewEntryActivity.this.showErrorMessage("Paytm Failure onErrorLoadingWebPage: " + inErrorMessage + " " + inFailingUrl);
                RenewEntryActivity.this.presenter.updateTransaction("", "FAILED", 4);
            }

            @Override
            public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
                RenewEntryActivity.this.showErrorMessage("Paytm Failure onTransactionFailure: " + inErrorMessage);
                RenewEntryActivity.this.presenter.updateTransaction("", "FAILED", 4);
            }

            @Override
            public void clientAuthenticationFailed(String inErrorMessage) {
                RenewEntryActivity.this.showErrorMessage("Paytm Failure clientAuthenticationFailed: " + inErrorMessage);
                RenewEntryActivity.this.presenter.updateTransaction("", "FAILED", 4);
            }

            // Reports the failure without the showErrorMessage call the other callbacks make.
            @Override
            public void onErrorProceed(String inErrorMessage) {
                RenewEntryActivity.this.presenter.updateTransaction("", "FAILED", 4);
            }

            // Transaction response received; its STATUS tells success from failure
            @Override
            public void onTransactionResponse(Bundle inResponse) {
                RenewEntryActivity.this.showErrorMessage("Paytm Success onTransactionSuccess :" + inResponse);
                // Only a STATUS exactly equal to "TXN_SUCCESS" counts as success. In both branches
                // the bundle's string form is sent as the transaction payload.
                if (inResponse.get("STATUS").equals("TXN_SUCCESS")) {
                    RenewEntryActivity.this.presenter.updateTransaction(inResponse + "", "SUCCESS", 4);
                } else {
                    RenewEntryActivity.this.presenter.updateTransaction(inResponse + "", "FAILED", 4);
                }
            }
        };
    }

    /**
     * Returns null for a guest who has not entered user details. Callers treat null as "no contact
     * data" and leave name, mobile, email and ids unset.
     */
    public User getLoggedInUser() {
        if (userSession.getUser().isGuest() && !userSession.getUser().isUserDetailsEntered) {
            return null;
        } else {
            return userSession.getUser();
        }
    }

    /**
     * -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. Code 1 reads an "errorCode" extra,
     * defaulting to 8, into the failure payload, such as "statusCode: 8". Any other result code
     * reports nothing to the presenter.
     */
    public final void handleGpayResult(int resultCode, Intent intent) {
        String paymentData;
        switch (resultCode) {
            case -1:
                paymentData = WalletUtils.getPaymentDataFromIntent(intent);
                presenter.updateTransaction(paymentData, "SUCCESS", 7);
                showErrorMessage("Gpay Success: " + paymentData);
                break;
            case 0:
                presenter.updateTransaction("Cancel by user", "FAILED", 7);
                showErrorMessage("Gpay Canceled: ");
                break;
            case 1:
                int statusCode = intent.getIntExtra("errorCode", 8);
                presenter.updateTransaction("statusCode: " + statusCode, "FAILED", 7);
                showErrorMessage("Gpay Failure: " + statusCode);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. The layout is inflated and handed to pageStateLayout, the views are
        // bound, then the Google Pay client is created and Razorpay is preloaded. readIntentExtras
        // must come before showSchemeDetails, which reads topUp, and presenter.init runs last,
        // once the presenter holds loan and topUp.
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.activity_renew_entry, null, false);
        pageStateLayout.e(this, contentView);
        // Binds the @BindView fields; toolbar and every other bound view are null before this
        // line.
        ButterKnife.bind(this);
        paymentsClient = Wallet.getPaymentsClient();
        com.razorpay.Checkout.preload(getApplicationContext());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.activity_selected_scheme_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        radioButton.setVisibility(View.GONE);
        readIntentExtras();
        showSchemeDetails();
        presenter.init();
    }

    /**
     * The up arrow just finishes, with no result set.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * Undoes the state handlePgSelection set up: it hides the loading indicator and re-enables
     * confirm after showing the message.
     */
    public void onPaymentDetailsError(String errorMsg) {
        dismissLoading();
        showSnackbarMessage(errorMsg);
        postEnableConfirmButton();
    }

    /**
     * Posting through the button's message queue runs the change on the UI thread, so this pair
     * can be called from background callbacks such as the readiness Task listener.
     */
    public void postDisableConfirmButton() {
        confirmRenewButton.post(() -> RenewEntryActivity.this.disableConfirmButton());
    }

    public void postEnableConfirmButton() {
        confirmRenewButton.post(() -> RenewEntryActivity.this.enableConfirmButton());
    }

    /**
     * Dismisses the loading shown by handlePgSelection, then launches the gateway for
     * selectedPgOption. The codes 2, 4, 7 and 9 match the pg_type names chosen in
     * handlePgSelection; any other code launches nothing.
     */
    public void onPaymentDetailsSuccess() {
        dismissLoading();
        switch (selectedPgOption) {
            case 2:
                startTechprocessPayment();
                break;
            case 4:
                startPaytmPayment();
                break;
            case 7:
                startGpayPayment();
                break;
            case 9:
                startRazorpayPayment();
        }
    }

    /**
     * Razorpay error code 0 is recorded as a user cancel; any other code sends its description.
     * Cached Razorpay user data is cleared after both failure and success.
     */
    @Override
    public void onPaymentError(int errorCode, String description, PaymentData paymentData) {
        if (errorCode == 0) {
            presenter.updateTransaction("Cancel by user", "FAILED", 9);
        } else {
            presenter.updateTransaction(description, "FAILED", 9);
        }

        com.razorpay.Checkout.clearUserData(this);
    }

    /**
     * Copies the payment id, order id and signature into a JSON object for the presenter. A
     * JSONException is swallowed, so the payload may hold fewer than three fields.
     */
    public final org.json.JSONObject buildRazorpayPayload(PaymentData data) {
        org.json.JSONObject payload = new org.json.JSONObject();

        try {
            payload.put("razorpay_payment_id", data.getPaymentId());
            payload.put("razorpay_order_id", data.getOrderId());
            payload.put("razorpay_signature", data.getSignature());
        } catch (org.json.JSONException ignored) {
        }

        return payload;
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData data) {
        presenter.updateTransaction(buildRazorpayPayload(data).toString(), "SUCCESS", 9);
        com.razorpay.Checkout.clearUserData(this);
    }

    /**
     * Three outcomes. A newLoanAmount of 4000 against a scheme minimum of "5000" shows a dialog
     * whose OK closes the screen. A payableAmount of 100 or less, or a newLoanAmount of 0, is
     * rejected as ineligible. Otherwise confirm is disabled and the presenter starts the renewal.
     */
    @OnClick({2131297729})
    public void onProceed() {
        // proceed button clicked
        String minLoanAmount = topUp.oglSchemes.min_loanamount;
        // A null scheme minimum skips the minimum check and falls through to the eligibility test.
        if (minLoanAmount != null && newLoanAmount < Double.parseDouble(minLoanAmount)) {
            showMessageDialog(null, "Renewal Loan amount must be greater than Scheme Minimum Amount.");
        } else if (payableAmount > 100 && newLoanAmount > 0) {
            boolean isEsignRequest = cbEsign.isChecked();
            int eSign;
            if (isEsignRequest) {
                eSign = 1;
            } else {
                eSign = 0;
            }
            postDisableConfirmButton();
            // Cleared for each new attempt so that attempt's Techprocess response can be accepted
            // once.
            isTechprocessResponseHandled = false;
            presenter.startConfirm(eSign);
        } else {
            showSnackbarMessage("This loan is not eligible for loan renewal.");
        }
    }

    /**
     * Acts only on result code 1 from the picker. It reads the "pgOption" extra, defaulting to 0,
     * fills contact fields from the logged-in user, and maps the option to a gateway name.
     * Unmapped codes leave pg_type null. The loading shown here is dismissed by
     * onPaymentDetailsSuccess or onPaymentDetailsError.
     */
    public final void handlePgSelection(int resultCode, Intent data) {
        if (resultCode == 1) {
            // Set directly rather than posted because onActivityResult already runs on the UI
            // thread.
            confirmRenewButton.setEnabled(false);
            selectedPgOption = data.getIntExtra("pgOption", 0);
            String fullName = null;
            String mobileNumber = null;
            String email = null;
            String uuid = null;
            String customerId = null;
            if (getLoggedInUser() != null) {
                fullName = getLoggedInUser().firstname;
                mobileNumber = getLoggedInUser().mobileNumber;
                email = getLoggedInUser().email;
                uuid = getLoggedInUser().uuid;
                customerId = sessionManager.getSession().customerId;
            }
            String pg_type = null;
            switch (selectedPgOption) {
                case 0:
                case 1:
                case 3:
                case 5:
                case 6:
                case 8:
                default:
                    break;
                case 2:
                    pg_type = "techprocess";
                    break;
                case 4:
                    pg_type = "paytm";
                    break;
                case 7:
                    pg_type = "gpay";
                    break;
                case 9:
                    pg_type = "razorpay";
            }

            // paymentDetails must already exist from an earlier presenter step; it supplies the
            // transaction id. Without it, the user sees a generic error and can press confirm
            // again.
            if (presenter.paymentDetails == null) {
                this.showSnackbarMessage(this.getString(R.string.something_went_wrong));
                enableConfirmButton();
            } else {
                PaymentDetailsRequest request = new PaymentDetailsRequest();
                request.email = email;
                request.mobile = mobileNumber;
                request.username = fullName;
                request.transactionId = presenter.paymentDetails.transactionID;
                // Sent as a plain integer string, for example 1500 becomes "1500".
                request.totalAmount = payableAmount + "";
                request.pgType = pg_type;
                request.uuid = uuid;
                request.customerId = customerId;
                showLoading(false);
                presenter.requestPaymentDetails(request);
            }
        }

    }


    /**
     * Shows the loading indicator through showLoading(false) or hides it, depending on the flag.
     */
    public void toggleLoading(boolean show) {
        if (show) {
            showLoading(false);
        } else {
            dismissLoading();
        }

    }

    /**
     * The picker is opened only after the readiness check finishes, since openPaymentGateway needs
     * isGpayAvailable.
     */
    public void startGpayFlow(PayingLoan payingLoan) {
        checkGpayReadiness(payingLoan);
    }


    /**
     * Goes through showMessageDialog, so pressing OK also closes the screen.
     */
    public void showErrorDialog(String message) {
        showMessageDialog(null, message);
    }

    /**
     * Builds eight rows: mobile, email, new loan amount, new loan charges, interest, charges,
     * payable principal and payable amount. It also stores payableAmount and newLoanAmount for
     * onProceed and the gateways, and reveals the confirm button only once the figures exist.
     */
    public void showRenewalDetails(LoanRenewalDetailsResponse renewalDetails) {
        List<LoanDetailItem> itemList = new ArrayList<>();
        LoanDetailItem item = new LoanDetailItem();
        item.setContent(getString(R.string.user_mobile_hint), userSession.getUser().mobileNumber);
        itemList.add(item);
        item = new LoanDetailItem();
        item.setContent(getString(R.string.user_email_id_hint), userSession.getUser().email);
        itemList.add(item);

        item = new LoanDetailItem();
        item.setContent(getString(R.string.new_loan_amount), FormatUtils.formatAmount(renewalDetails.newLoanAmount));
        itemList.add(item);

        item = new LoanDetailItem();
        item.setContent(getString(R.string.new_loan_charges), FormatUtils.formatAmount(renewalDetails.newLoanCharges));
        itemList.add(item);

        item = new LoanDetailItem();
        item.setContent(getString(R.string.my_loan_interest_amount), FormatUtils.formatAmount(renewalDetails.loanInterest));
        itemList.add(item);

        item = new LoanDetailItem();
        item.setContent(getString(R.string.my_loan_charges), FormatUtils.formatAmount(renewalDetails.loanCharges));
        itemList.add(item);

        item = new LoanDetailItem();
        item.setContent(getString(R.string.my_loan_payable_principal), FormatUtils.formatAmount(renewalDetails.payablePrinciple));
        itemList.add(item);
        // Stored before the payable row is built, so the row shows the same value onProceed checks
        // and the gateways charge.
        payableAmount = renewalDetails.payableAmount;
        newLoanAmount = renewalDetails.newLoanAmount;
        item = new LoanDetailItem();
        item.setContent(getString(R.string.payable_amount), FormatUtils.formatAmount(payableAmount));
        itemList.add(item);
        setupDetailsList(itemList, confirmDetailsRV, layoutManager, itemAnimator);
        confirmRenewButton.setVisibility(View.VISIBLE);
    }

    /**
     * Retry and close both drop OTP and show the result for url. An entered OTP is verified only
     * when the user profile has a customer id, using the first response's job_id, so the list must
     * be non-empty. Without that id, the result is shown directly.
     */
    public void showOtpDialog(final List<GenerateAadharOtpResponse> generateAadharOtpResponses, final String url) {
        otpDialog = new OTPDialogFragment();
        otpDialog.setCancelable(true);
        otpDialog.setListener(new OTPDialogFragment.OtpDialogListener() {
            @Override
            public void onRetryRequested() {
                getOtpDialog(RenewEntryActivity.this).dismiss();
                showRenewalResult(url);
            }

            @Override
            public void onOtpEntered(String otp) {
                if (userSession.getUser().profile != null && userSession.getUser().profile.customerid != null) {
                    getOtpDialog(RenewEntryActivity.this).dismiss();
                    presenter.verifyOtp(sessionManager.getSession().customerId, generateAadharOtpResponses.get(0).job_id, otp, url, userSession.getUser().email);
                } else {
                    showRenewalResult(url);
                }

            }

            @Override
            public void onClose() {
                getOtpDialog(RenewEntryActivity.this).dismiss();
                showRenewalResult(url);
            }
        });
        otpDialog.show(getSupportFragmentManager(), "otp_verify");
    }

    /**
     * The OTP path runs only when the profile has a customer id and otpRequired is 1. Otherwise
     * loading is hidden and the result is shown from response.url, where a null URL becomes the
     * 901 failure.
     */
    public void handlePledgeReport(PledgeReportResponse response, int otpRequired) {
        if (userSession.getUser().profile != null && userSession.getUser().profile.customerid != null && otpRequired == 1) {
            presenter.handlePledgeResponse(sessionManager.getSession().customerId, response);
        } else {
            toggleLoading(false);
            showRenewalResult(response.url);
        }

    }

    public void showRenewalFailure(String message, String transactionId, int errorCode) {
        // The failure dialog is not cancelable, so the user must press OK, which passes errorCode
        // to onErrorDialogClick.
        showAlertDialog(getString(R.string.failed), message, false, R.string.ok, (dialogInterface, which) -> RenewEntryActivity.this.onErrorDialogClick(errorCode, dialogInterface, which), 0, null);
    }

    /**
     * A non-null URL means success with a receipt link. A null URL shows the refund notice under
     * code 901, whose OK closes the screen with result code 1.
     */
    public void showRenewalResult(String url) {
        if (url != null) {
            showRenewalSuccess(url);
        } else {
            showRenewalFailure("Unable to renew the selected loan. Any amount debited will be refunded to your bank account within 7 working days.", null, 901);
        }
    }

    /**
     * The session's customer name is passed to the presenter's customer-data fetch.
     */
    public void requestCustomerData() {
        presenter.fetchCustomerData(sessionManager.getSession().customerName);
    }

    /**
     * Dismisses the OTP dialog if one was shown. When cre is true, renewal is requested with url;
     * otherwise loading is hidden and success is shown straight away.
     */
    public void handleOtpVerified(String url, boolean cre) {
        if (otpDialog != null) {
            otpDialog.dismiss();
        }

        if (cre) {
            presenter.requestLoanRenewal(url);
        } else {
            toggleLoading(false);
            showRenewalSuccess(url);
        }

    }

    /**
     * Routes results by request code: 7281 from startTechprocessPayment, 805 from
     * openPaymentGateway, and gpayRequestCode from loadPaymentData. Other codes are ignored apart
     * from the super call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7281) {
            this.showErrorMessage("######  Getting Techprocess Response ####");
            synchronized (techprocessLock) {
                handleTechprocessResult(resultCode, data);
            }
        } else if (requestCode == 805) {
            this.showErrorMessage("######  PG Selection ####");
            handlePgSelection(resultCode, data);
        } else if (requestCode == gpayRequestCode) {
            this.showErrorMessage("######  Getting Google Pay Response ####");
            handleGpayResult(resultCode, data);
        }

    }

    /**
     * Every dialog from this helper closes the activity when OK is pressed, whatever the message.
     */
    public final void showMessageDialog(String title, String message) {
        showAlertDialog(title, message, false, R.string.ok, (dialog, which) -> RenewEntryActivity.this.closeOnDialogOk(dialog, which), 0, null);
    }

    private void closeOnDialogOk(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Replaces the literal substring "1s" in the string resource with the loan number, so
     * presenter.renewalDetails must be set. The dialog cannot be cancelled, and its OK opens a PDF
     * receipt when present, then finishes with RESULT_OK.
     */
    public final void showRenewalSuccess(String receiptUrl) {
        String message = this.getString(R.string.renew_transaction_successful).replace("1s", presenter.renewalDetails.loan_number);
        com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder builder = new com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder(this);
        builder.setDescription(message);
        builder.setHeaderDrawable(R.drawable.dialog_bg);
        builder.setStyle(com.github.javiersantos.materialstyleddialogs.enums.Style.HEADER_WITH_ICON);
        builder.setIcon(R.drawable.submit_loan_success);
        builder.setCancelable(Boolean.FALSE);
        builder.setPositive(this.getResources().getString(R.string.ok), (dialog, action) -> RenewEntryActivity.this.onReceiptDialogOk(receiptUrl, dialog, action));
        builder.show();
    }

    /**
     * The order id, customer id and checksum come from paymentDetails, and the amount from
     * payableAmount. The callback URL is built from the same transaction id. The production Paytm
     * service runs the transaction, and createPaytmCallback reports the outcome.
     */
    public final void startPaytmPayment() {
        paytmParams.put("ORDER_ID", presenter.paymentDetails.transactionID);
        paytmParams.put("CUST_ID", presenter.paymentDetails.paytmCustId);
        paytmParams.put("CHECKSUMHASH", presenter.paymentDetails.paytmCheckSumHash);
        paytmParams.put("TXN_AMOUNT", payableAmount + "");
        paytmParams.put("CALLBACK_URL", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + presenter.paymentDetails.transactionID);
        com.paytm.pgsdk.PaytmPGService paytmService = com.paytm.pgsdk.PaytmPGService.getProductionService();
        // The raw cast relies on the injected map being a HashMap.
        PaytmOrder paytmOrder = new PaytmOrder((HashMap) paytmParams);
        this.showErrorMessage("PaytmOrder: " + paytmParams.toString());
        paytmService.initialize(paytmOrder, null);
        paytmService.startPaymentTransaction(this, false, true, this.createPaytmCallback());
    }

    /**
     * Results return through onPaymentSuccess and onPaymentError because this activity is the
     * Razorpay listener. Any exception while building or opening is reported as a Razorpay failure
     * with code 9.
     */
    public void startRazorpayPayment() {
        try {
            razorpayOptions.put("order_id", presenter.paymentDetails.razorpayOrderId);
            razorpayOptions.put("amount", payableAmount + "");
            com.razorpay.Checkout razorpay = new com.razorpay.Checkout();
            razorpay.open(this, razorpayOptions);
        } catch (Exception ignored) {
            presenter.updateTransaction("", "FAILED", 9);
        }

    }

    /**
     * Reference and identifier are both the local transaction id, which handleTechprocessResult
     * later compares with the identifier the gateway returns. Consumer details are added only for
     * a logged-in user. The screen is started with request code 7281.
     */
    public void startTechprocessPayment() {
        checkout.setTransactionReference(presenter.paymentDetails.transactionID);
        checkout.setTransactionIdentifier(presenter.paymentDetails.transactionID);
        checkout.setTransactionAmount(payableAmount + "");
        checkout.setTransactionDateTime(FormatUtils.currentDateTime());
        if (this.getLoggedInUser() != null) {
            checkout.setConsumerIdentifier(userSession.getUser().muthoot_id + userSession.getUser().mobileNumber);
            checkout.setConsumerEmailID(userSession.getUser().email);
            checkout.setConsumerMobileNumber(userSession.getUser().mobileNumber);
        }

        // The cart is reset first because the same injected Checkout persists on this screen;
        // without the reset, a retry would add a second item for the full amount.
        checkout.setCartItemList(new ArrayList<>());
        checkout.addCartItem("MFL", payableAmount + "", "0.0", "0.0", "", "", "", "");
        this.showErrorMessage(checkout.getMerchantRequestPayload().toString());
        Intent intent = new Intent(this, PaymentModesActivity.class);
        intent.putExtra("checkoutData", checkout);
        intent.putExtra("paynimo.payment.publicKey", "PAYNIMO_PUBLIC_KEY");
        intent.putExtra("paynimo.payment.requestedPaymentMode", "All");
        startActivityForResult(intent, 7281);
    }

    /**
     * With RESULT_OK and data, the returned merchant identifier must match the local transaction
     * id ignoring case, so "TX1" and "tx1" match. A response arriving after one was already
     * accepted is rejected as failed. RESULT_OK with null data, and result codes other than -1, -2
     * and 0, report nothing.
     */
    public final void handleTechprocessResult(int resultCode, Intent data) {


        if (resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    Checkout result = (Checkout) data.getSerializableExtra("checkoutData");
                    this.showErrorMessage("Checkout Response Obj: " + result.getMerchantResponsePayload().toString());
                    String pgRefId = result.getMerchantResponsePayload().getMerchantTransactionIdentifier();
                    this.showErrorMessage("LocalTransactionId: " + presenter.paymentDetails.transactionID);
                    this.showErrorMessage("PgReturnTransactionId: " + pgRefId);
                    // A mismatched id or a repeated response is reported as failed and leaves the
                    // flag unchanged.
                    if (!presenter.paymentDetails.transactionID.equalsIgnoreCase(pgRefId) || isTechprocessResponseHandled) {
                        this.showErrorMessage("PgReturnTransactionId Transaction Id MisMatch Techprocess");
                        presenter.updateTransaction("", "FAILED", 2);
                        return;
                    }

                    // Set before the status check, so a second delivery of the same response is
                    // rejected by the test above.
                    isTechprocessResponseHandled = true;
                    // Only a status code equal to "0300" counts as success. The payload's string
                    // form is sent as the transaction data in both branches.
                    if (result.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusCode().equalsIgnoreCase("0300")) {
                        this.showErrorMessage("TRANSACTION SI STATUS=>SUCCESS");
                        presenter.updateTransaction(result.getMerchantResponsePayload().toString(), "SUCCESS", 2);
                    } else {
                        this.showErrorMessage("TRANSACTION STATUS=>FAILURE");
                        presenter.updateTransaction(result.getMerchantResponsePayload().toString(), "FAILED", 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    presenter.updateTransaction("", "FAILED", 2);
                }
            }
        } else if (resultCode == -2) {
        this.showErrorMessage("got an error");
        // The extras are collected only when both error_code and error_description are present;
        // otherwise an empty failure is sent.
        if (data != null && data.hasExtra("error_code") && data.hasExtra("error_description")) {
            String checkout_err_code = data.getStringExtra("error_code");
            String checkout_err_message = data.getStringExtra("error_description");
            this.showErrorMessage("Code=>" + checkout_err_code);
            this.showErrorMessage("Desc=>" + checkout_err_message);
            // Writes each extra as "key:value,", so extras a=1 and b=2 give "a:1,b:2," with a
            // trailing comma.
            StringBuilder resposne = new StringBuilder();
            Bundle extras;
            if (data != null && data.getExtras() != null) {
                extras = data.getExtras();
                for (String key : extras.keySet()) {
                    this.showErrorMessage("tech response : " + key + " : " + extras.get(key));
                    resposne.append(key);
                    resposne.append(":");
                    resposne.append(extras.get(key));
                    resposne.append(",");
                }
            }

            presenter.updateTransaction(resposne.toString(), "FAILED", 2);
        } else {
            presenter.updateTransaction("", "FAILED", 2);
        }
    } else if (resultCode == 0) { //when user presses back button
            this.showErrorMessage("User pressed back button");
            StringBuilder resposne = new StringBuilder();
            Bundle extras;
            if (data != null && data.getExtras() != null) {
                extras = data.getExtras();
                for (String key : extras.keySet()) {
                    this.showErrorMessage("tech response : " + key + " : " + extras.get(key));
                    resposne.append(key);
                    resposne.append(":");
                    resposne.append(extras.get(key));
                    resposne.append(",");
                }
            }

            // A back press is always recorded as "Cancel by user", whatever extras came back.
            presenter.updateTransaction("Cancel by user", "FAILED", 2);
        }

    }

    /**
     * Assembles the request from the builder's base request and card parameters, adding the
     * transaction id as transactionReferenceId to the token parameters. The result arrives in
     * onActivityResult under gpayRequestCode. A JSON or algorithm error is reported as a failed
     * Google Pay transaction.
     */
    public final void startGpayPayment() {
        try {
            org.json.JSONObject paymentDataRequest = paymentRequestBuilder.getBaseRequest();
            org.json.JSONObject cardPaymentMethod = paymentRequestBuilder.getCardParameters();
            cardPaymentMethod.put("parameters", paymentRequestBuilder.getTokenParameters().put("transactionReferenceId", presenter.paymentDetails.transactionID));
            org.json.JSONArray allowedPaymentMethods = new org.json.JSONArray();
            allowedPaymentMethods.put(cardPaymentMethod);
            paymentDataRequest.put("allowedPaymentMethods", allowedPaymentMethods);
            org.json.JSONObject transactionInfo = paymentRequestBuilder.getTransactionInfo();
            Double gpayCharge = presenter.getGatewayConfig().gpayBankCharge;
            Double price = (double) payableAmount;
            // The bank charge is added only from the chargeable amount upwards
            if (payableAmount >= presenter.getGatewayConfig().gpayChargeableAmount) {
                price = payableAmount + gpayCharge;
                payableAmount = (int) (payableAmount + gpayCharge);
            }

            transactionInfo.put("totalPrice", price + "");
            paymentDataRequest.put("transactionInfo", transactionInfo);
            this.showErrorMessage("Gpay paymentDataRequestJson: " + paymentDataRequest.toString());
            paymentsClient.loadPaymentData(this, paymentDataRequest.toString(), gpayRequestCode);


        } catch (NoSuchAlgorithmException | org.json.JSONException ignored) {
            presenter.updateTransaction("", "FAILED", 7);
        }

    }

    /**
     * Sends the loan wrapped with Parceler, the Google Pay availability, the two Google Pay
     * messages and the "renew" source screen. The picker's result returns under 805 to
     * handlePgSelection.
     */
    public final void openPaymentGateway(PayingLoan payingLoan) {
        Intent intent = new Intent(this, PaymentGatewayActivity.class);
        intent.putExtra("PAYING_LOAN", Parcels.wrap(payingLoan));
        intent.putExtra("IS_GPAY_AVAILABLE", isGpayAvailable);
        intent.putExtra("GPAY_MESSAGE1", presenter.getGatewayConfig().gpayMessage1);
        intent.putExtra("GPAY_MESSAGE2", presenter.getGatewayConfig().gpayMessage2);
        intent.putExtra("FROM_SCREEN", "renew");
        this.startActivityForResult(intent, 805);
    }
}
