/*
 * Drives a loan repayment from review to gateway result. onCreate reads the total and the loan
 * list from the intent and asks PaymentHelper to load the loans, while the confirm button stays
 * hidden until setupLoanList runs. Confirming disables the button and starts the payment request.
 * The discount dialogs, the Google Pay readiness check and a gateway chooser screen then lead to
 * one of four SDKs, picked by pgOption. Every SDK outcome is reported through
 * paymentHelper.updatePaymentStatus, and finishPaymentWithStatus opens the success/failure screen
 * whose result code decides whether this activity closes. payingLoanDetails, payingAmount,
 * pgOption and paymentHelper.paymentInfo are shared by every step.
 */
package in.lantalor.genericnbfsapp.ui.activity.paymentconfirmation;

import androidx.work.WorkManager;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.apps.nbu.paisa.inapp.aidl.IsReadyToPayRequest;
import com.google.android.apps.nbu.paisa.inapp.client.api.PaymentsClient;
import com.google.android.apps.nbu.paisa.inapp.client.api.Wallet;
import com.google.android.apps.nbu.paisa.inapp.client.api.WalletUtils;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telmefen.imuthoot.R;
import com.paynimo.android.payment.PaymentModesActivity;
import com.paynimo.android.payment.model.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import app.core.shared.ui.screen.payment.PaymentHelper;
import app.core.shared.ui.screen.payment.PaymentConfirmationModule;
import app.core.shared.util.CipherHelper;
import app.core.shared.util.CustomerStore;
import app.core.common.util.FormatUtils;
import app.core.shared.util.GpayRequestFactory;
import nbfs.app.core.util.UserSession;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.api.request.PaymentDetailsRequest;
import in.lantalor.genericnbfsapp.data.model.PayingLoan;
import in.lantalor.genericnbfsapp.data.model.PayingLoanDetail;
import in.lantalor.genericnbfsapp.data.model.QuickPayRecentItem;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.service.LoanReminderWorker;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.paymentgateway.PaymentGatewayActivity;
import in.lantalor.genericnbfsapp.ui.activity.success.SuccessFailureActivity;
import in.lantalor.genericnbfsapp.ui.adapter.PayingLoanItem;
import in.lantalor.genericnbfsapp.ui.fragment.PaymentWarningBSDialogFragment;

import java.math.BigDecimal;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONObject;
import org.parceler.Parcels;

import z.sye.space.library.PageStateLayout;

/**
 * Implements PaymentResultWithDataListener so that a Razorpay Checkout opened from this activity
 * reports back through onPaymentSuccess and onPaymentError.
 */
public class PaymentConfirmationActivity extends AbstractBaseAppCompatActivity
        implements PaymentResultWithDataListener {


    @BindView(R.id.toolbar)
    public Toolbar toolbar;


    @BindView(R.id.my_loan_payment_confirm_button)
    public Button confirmPayButton;


    @BindView(R.id.total_paying_amount_text)
    public TextView totalPayingText;


    @BindView(R.id.my_loans_payment_list)
    public RecyclerView loanPaymentList;

    @BindView(R.id.payment_footer)
    public LinearLayout paymentFooter;

    @Inject
    public UserSession userManager;

    @Inject
    public CipherHelper cipher;

    @Inject
    public SharedPreferences preferences;


    @Inject
    public RecyclerView.LayoutManager layoutManager;

    @Inject
    public RecyclerView.LayoutManager fallbackLayoutManager;

    @Inject
    public RecyclerView.ItemAnimator defaultItemAnimator;

    @Inject
    public RecyclerView.ItemAnimator itemAnimator;

    @Inject
    public RecyclerView.ItemDecoration itemDecoration;

    @Inject
    public com.mikepenz.fastadapter.FastAdapter<PayingLoanItem> recyclerAdapter;

    @Inject
    public com.mikepenz.fastadapter.adapters.ItemAdapter<PayingLoanItem> loanAdapter;


    @Inject
    public Gson gson;

    /**
     * Running total being paid. It is parsed from the intent and reduced whenever a loan is
     * removed from the list.
     */
    public BigDecimal payingAmount;
    /**
     * Loans being paid. Every status update passes this list to PaymentHelper.
     */
    public List<PayingLoanDetail> payingLoanDetails;

    @Inject
    public Map<String, String> paytmParams;


    @Inject
    public JSONObject razorpayOptions;
    /**
     * Gateway code returned by the chooser screen. onPgSelected maps 2, 4, 7 and 9 to pgType, and
     * onPaymentDetailsSuccess starts the matching SDK.
     */
    public int pgOption;

    public PayingLoanItem selectedItem;

    /**
     * Set only on the failure path of finishPaymentFlow. After that, back returns RESULT_OK
     * instead of the removed-loans result.
     */
    public boolean paymentDone;

    /**
     * Tracks whether the activity is in the foreground, so showAlertDialog can skip dialogs while
     * paused.
     */
    public boolean paused;

    @Inject
    public PageStateLayout pageStateLayout;


    /**
     * Reset by confirmPayment and set once a Techprocess response has been accepted, so a second
     * response for the same attempt is recorded as FAILED.
     */
    public boolean responseHandled;

    @Inject
    public Checkout paynimoCheckout;

    public PaymentsClient paymentsClient;

    @Inject
    public GpayRequestFactory gpayRequestFactory;

    public boolean isGpayAvailable;
    /**
     * Request code used for loadPaymentData and matched again in onActivityResult.
     */
    public int gpayRequestCode = 991;


    @Inject
    public CustomerStore customerStore;

    /**
     * Loan advance ids removed in the warning sheet, returned to the caller by setResultWithLoans.
     */
    public List<Long> removedLoanIds = new ArrayList<>();

    @Inject
    public PaymentHelper paymentHelper;


    /**
     * Only used to serialise Techprocess result handling in onActivityResult.
     */
    public Object responseLock = new Object();

    /**
     * Static accessors used by the anonymous warning listener to reach this instance.
     */
    public static List getRemovedLoanIds(PaymentConfirmationActivity paymentConfirmationActivity) {
        return paymentConfirmationActivity.removedLoanIds;
    }

    public static void returnEditedLoan(PaymentConfirmationActivity paymentConfirmationActivity, long id) {
        paymentConfirmationActivity.setResultWithLoans(id);
    }

    private void enableConfirmButton() { this.confirmPayButton.setEnabled(true); }

    /**
     * Any runtime failure of the readiness task counts as Google Pay being unavailable. The
     * gateway screen opens either way, with the flag passed along.
     */
    private void onGpayReadinessResult(PayingLoan payingLoan, Task<Boolean> task) {
        try {
            this.isGpayAvailable = task.getResult(RuntimeException.class).booleanValue();
        } catch (RuntimeException e) {
            this.isGpayAvailable = false;
        }
        postEnableConfirmButton();
        openPaymentGateway(payingLoan);
    }

    private void onConfirmPayClick(View view) { confirmPayment(); }

    private void onCashbackOkClick(Dialog dialog, PayingLoan payingLoan, View view) {
        dialog.dismiss();
        startGpayReadinessCheck(payingLoan);
    }

    private void onInterestWaiverOkClick(Dialog dialog, PayingLoan payingLoan, View view) {
        dialog.dismiss();
        startGpayReadinessCheck(payingLoan);
    }

    @Override public void setupViews() { NBFSApplication.getInstance(this).getUserComponent().plus(new PaymentConfirmationModule(this)).inject(this); }

    /**
     * Shows the warning sheet for an item that is flagged to show a paid status but is unpaid, or
     * that has a gateway error. Returning false leaves the click unconsumed.
     */
    private boolean onLoanItemClicked(View view, com.mikepenz.fastadapter.IAdapter adapter, PayingLoanItem payingLoanItem, int position) {
        if ((payingLoanItem.showPaidStatus && !payingLoanItem.isPaid) || payingLoanItem.hasError) {
            showPaymentWarning(payingLoanItem, adapter.getAdapterPosition(payingLoanItem));
        }
        return false;
    }

    public void showPaymentWarning(PayingLoanItem payingLoanItem, int position) {
        // Stored in a field because the listener callbacks below read the item from here, not from
        // the position argument.
        this.selectedItem = payingLoanItem;
        final PaymentWarningBSDialogFragment newInstance = new PaymentWarningBSDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARGS_WARNING", payingLoanItem.groupKey);
        bundle.putString("ARGS_WARNING_LOAN", payingLoanItem.detail.loanNumber);

        // Transaction mode 4 forces no_edit on the loan detail itself, so the sheet cannot offer
        // editing for it.
        if (payingLoanItem.detail.transMode == 4)
        {
            payingLoanItem.detail.no_edit = true;
        }
        bundle.putBoolean("ARGS_WARNING_EDIT", payingLoanItem.detail.no_edit);
        bundle.putInt("ARGS_WARNING_ITEM_POSITION", position);
        if (payingLoanItem.hasError) {
            bundle.putBoolean("ARGS_PG_ERROR", true);
        }
        newInstance.setArguments(bundle);
        newInstance.show(getSupportFragmentManager(), "PAYMENT_WARNING");
        newInstance.setListener(new PaymentWarningBSDialogFragment.WarningActionListener() {
            @Override
            public void onRemove(int itemPosition) {
                try {
                    if (PaymentConfirmationActivity.this.selectedItem != null) {
                        // Keeps the backing list, the total and the adapter in step. For example,
                        // a total of 3000 with a removed item paying 1200 leaves 1800 shown.
                        PaymentConfirmationActivity.this.payingLoanDetails.remove(PaymentConfirmationActivity.this.selectedItem.detail);
                    }
                } catch (ArrayIndexOutOfBoundsException ex) {
                    PaymentConfirmationActivity.this.payingLoanDetails.clear();
                }
                if (PaymentConfirmationActivity.this.selectedItem != null) {
                    PaymentConfirmationActivity paymentConfirmationActivity = PaymentConfirmationActivity.this;
                    paymentConfirmationActivity.payingAmount = paymentConfirmationActivity.payingAmount.subtract(new BigDecimal(PaymentConfirmationActivity.this.selectedItem.detail.payingAmount));
                }
                PaymentConfirmationActivity activity = PaymentConfirmationActivity.this;
                activity.showTotalAmount(activity.payingAmount);
                PaymentConfirmationActivity.getRemovedLoanIds(PaymentConfirmationActivity.this).add(Long.valueOf(PaymentConfirmationActivity.this.selectedItem.detail.loanAdvanceid));
                PaymentConfirmationActivity.this.loanAdapter.remove(itemPosition);
                // When the last row is removed, the result is set with no loan to edit (-1).
                if (PaymentConfirmationActivity.this.loanAdapter.getAdapterItemCount() == 0) {
                    PaymentConfirmationActivity.returnEditedLoan(PaymentConfirmationActivity.this, -1L);
                }
                newInstance.dismiss();
            }

            @Override
            public void onEdit(String message) {
                // Only sets the result, carrying the loan id to edit. This method does not finish
                // the activity.
                PaymentConfirmationActivity.returnEditedLoan(PaymentConfirmationActivity.this, PaymentConfirmationActivity.this.selectedItem.detail.loanAdvanceid);
            }
        });
    }

    /**
     * Posts to the button's queue so that callbacks such as task completion or dialog setup
     * re-enable it on the UI thread.
     */
    public void postEnableConfirmButton() {
        this.confirmPayButton.post(new Runnable() {
            public void run() {
                PaymentConfirmationActivity.this.enableConfirmButton();
            }
        });
    }

    public void setupLoanList() {
        // Runs once the loans are loaded. It clears the loading state from onCreate, wires the
        // adapter and reveals the confirm button that onCreate hid.
        dismissLoading();
        this.loanPaymentList.setLayoutManager(this.layoutManager);
        this.loanPaymentList.setItemAnimator(this.itemAnimator);
        this.loanPaymentList.setAdapter(this.recyclerAdapter);
        this.recyclerAdapter.withOnClickListener((view, adapter, item, position) -> onLoanItemClicked(view, adapter, item, position));
        // Filtering keeps only the items that failed at the payment gateway
        this.loanAdapter.getItemFilter().withFilterPredicate((item, constraint) -> !item.hasError);
        showTotalAmount(this.payingAmount);
        this.confirmPayButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The inflated layout is handed to pageStateLayout before ButterKnife.bind, so bind can
        // find the views inside it.
        View mainLayout = LayoutInflater.from(this).inflate(R.layout.activity_payment_confirmation, null, false);
        pageStateLayout.e(this, mainLayout);
        ButterKnife.bind(this);
        this.paymentsClient = Wallet.getPaymentsClient();
        // Preloads the Razorpay checkout early so opening it later is faster.
        com.razorpay.Checkout.preload(getApplicationContext());
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.title_activity_payment_confirmation);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        showLoading(false);

        // Expects a decimal string under paying_amount; new BigDecimal throws
        // NumberFormatException for anything else.
        BigDecimal bigDecimal = new BigDecimal(getIntent().getExtras().getString("paying_amount"));
        this.payingAmount = bigDecimal;
        this.payingLoanDetails = (List) Parcels.unwrap(getIntent().getParcelableExtra("paying_loans"));
        // Kept hidden until setupLoanList so the user cannot confirm before the list and total are
        // shown.
        this.confirmPayButton.setVisibility(View.INVISIBLE);
        this.confirmPayButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                PaymentConfirmationActivity.this.onConfirmPayClick(view);
            }
        });
        paymentHelper.loadLoanDetails(this.payingLoanDetails);
    }

    /**
     * Cashback wins over discount. With cashback 50 and discount 20 only the cashback dialog is
     * shown. With both at zero the flow goes straight to the Google Pay check.
     */
    public void handleDiscounts(PayingLoan payingLoan, double actualInterest, double discount, double cashback) {
        if (cashback > 0.0d) {
            showCashbackDialog(payingLoan, cashback);
        } else if (discount > 0.0d) {
            showInterestWaiverDialog(payingLoan, actualInterest, discount);
        } else {
            startGpayReadinessCheck(payingLoan);
        }
    }

    public final void showCashbackDialog(PayingLoan payingLoan, double cashback) {
        // Re-enables confirm before showing the dialog, so the user can start again if the dialog
        // is dismissed without OK.
        postEnableConfirmButton();
        final Dialog dialog = new Dialog(this, R.style.Theme_AppCompat_Dialog_Alert);
        // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.custom_dialog_grace_amount);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText("You are eligible for Cashback!!!");
        ((TextView) dialog.findViewById(R.id.tv_description)).setText("You are eligible for a cash back of " + FormatUtils.formatCurrency(cashback));
        ((TextView) dialog.findViewById(R.id.tv_terms)).setVisibility(View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.tv_ok_btn)).setOnClickListener(view -> onCashbackOkClick(dialog, payingLoan, view));
        dialog.show();
    }

    public final void showInterestWaiverDialog(PayingLoan payingLoan, double actualInterest, double discount) {
        postEnableConfirmButton();
        final Dialog dialog = new Dialog(this, R.style.Theme_AppCompat_Dialog_Alert);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.custom_dialog_grace_amount);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText("You are eligible for an interest waiver!!!");
        ((TextView) dialog.findViewById(R.id.tv_description)).setText("Actual Interest : ₹ " + ((int) actualInterest) + "\n" + "Discount : ₹ " + ((int) discount) + "\n" + "Waived  Interest : ₹ " + ((int) (actualInterest - discount)));
        ((TextView) dialog.findViewById(R.id.tv_ok_btn)).setOnClickListener(view -> onInterestWaiverOkClick(dialog, payingLoan, view));
        dialog.show();
    }

    /**
     * Both paths end in openPaymentGateway. If building the readiness request fails, the gateway
     * opens immediately with Google Pay marked unavailable.
     */
    public final void startGpayReadinessCheck(final PayingLoan payingLoan) {
        try {
            IsReadyToPayRequest isReadyToPayRequest = new IsReadyToPayRequest(this.gpayRequestFactory.getIsReadyToPayRequest().toString());
            showErrorMessage("Gpay isReadyToPayRequest: " + isReadyToPayRequest.getRequest());
            this.paymentsClient.isReadyToPay(this, isReadyToPayRequest.getRequest()).addOnCompleteListener(task -> onGpayReadinessResult(payingLoan, task));
        } catch (NoSuchAlgorithmException | org.json.JSONException ex) {
            this.isGpayAvailable = false;
            postEnableConfirmButton();
            openPaymentGateway(payingLoan);
        }
    }

    public final void openPaymentGateway(final PayingLoan payingLoan) {
        // Clears any earlier reminder before deciding whether to schedule a new one.
        saveReminderTag("");
        cancelReminder();
        // Only a single-loan payment gets a reminder tag and a scheduled reminder. Multi-loan
        // payments leave none.
        if (this.payingLoanDetails != null && this.payingLoanDetails.size() == 1) {
            saveReminderTag(paymentHelper.getReminderTag(this.payingLoanDetails.get(0)));
            scheduleLoanReminder();
        }
        Intent intent = new Intent(this, PaymentGatewayActivity.class);
        intent.putExtra("PAYING_LOAN", Parcels.wrap(payingLoan));
        intent.putExtra("IS_GPAY_AVAILABLE", this.isGpayAvailable);
        intent.putExtra("GPAY_MESSAGE1", paymentHelper.getGpayConfig().gpayMessage1);
        intent.putExtra("GPAY_MESSAGE2", paymentHelper.getGpayConfig().gpayMessage2);
        intent.putExtra("FROM_SCREEN", "payment");
        // Request code 805 brings the chooser's result back to onPgSelected.
        startActivityForResult(intent, 805);
    }

    public final void confirmPayment() {
        // Disabled to stop double submission. Error and retry paths re-enable it through
        // postEnableConfirmButton.
        this.confirmPayButton.setEnabled(false);
        this.responseHandled = false;
        String uuid = this.userManager.getUser().uuid;
        this.paymentHelper.startPaymentRequest(this.payingLoanDetails, this.payingAmount.toString(), uuid);
    }

    public final void onPgSelected(int resultCode, Intent data) {
        // Only chooser result code 1 continues. Any other result leaves the button in its current
        // state.
        if (resultCode == 1) {
            this.confirmPayButton.setEnabled(false);
            this.pgOption = data.getIntExtra("pgOption", 0);
            User user = getCurrentUser();
            String pgType = null;
            String firstname;
            String mobileNumber;
            String email;
            String uuid;
            String customerId;
            // getCurrentUser returns null for a guest who has not entered details, and then every
            // contact field sent is null.
            if (user != null) {
                firstname = getCurrentUser().firstname;
                mobileNumber = getCurrentUser().mobileNumber;
                email = getCurrentUser().email;
                uuid = getCurrentUser().uuid;
                customerId = customerStore.getCustomer().customerId;
            } else {
                firstname = null;
                mobileNumber = null;
                email = null;
                uuid = null;
                customerId = null;
            }
            int option = this.pgOption;
            // Options other than 2, 4, 7 and 9 leave pgType null in the request.
            if (option == 2) {
                pgType = "techprocess";
            } else if (option == 4) {
                pgType = "paytm";
            } else if (option == 7) {
                pgType = "gpay";
            } else if (option == 9) {
                pgType = "razorpay";
            }
            // The transaction id comes from paymentInfo, so without it the attempt is abandoned
            // and confirm is re-enabled.
            if (this.paymentHelper.paymentInfo == null) {
                showSnackbarMessage(getString(R.string.something_went_wrong));
                postEnableConfirmButton();
                return;
            }
            PaymentDetailsRequest paymentDetailsRequest = new PaymentDetailsRequest();
            paymentDetailsRequest.email = email;
            paymentDetailsRequest.mobile = mobileNumber;
            paymentDetailsRequest.username = firstname;
            paymentDetailsRequest.transactionId = this.paymentHelper.paymentInfo.transactionID;
            // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, so 1234.565 becomes "1234.57".
            paymentDetailsRequest.totalAmount = this.payingAmount.setScale(2, 4).toString();
            paymentDetailsRequest.pgType = pgType;
            paymentDetailsRequest.uuid = uuid;
            paymentDetailsRequest.customerId = customerId;
            showLoading(false);
            this.paymentHelper.submitPaymentDetails(paymentDetailsRequest);
        }
    }

    public User getCurrentUser() {
        // Returns the session user for a registered user, or for a guest who has entered details.
        // Otherwise it returns null.
        if (!this.userManager.getUser().isGuest() || this.userManager.getUser().isUserDetailsEntered) {
            return this.userManager.getUser();
        }
        return null;
    }

    @Override
    public void showAlertDialog(String title, String message, boolean cancelable, int positiveText, DialogInterface.OnClickListener positiveListener, int negativeText, DialogInterface.OnClickListener negativeListener) {

        // Dialogs raised while paused are dropped rather than shown.
        if (!this.paused) {
            super.showAlertDialog(title, message, cancelable, positiveText, positiveListener, negativeText, negativeListener);
        }
    }

    public void onPaymentDetailsSuccess() {
        dismissLoading();
        // Dispatches on the option saved by onPgSelected. An unknown option only dismisses the
        // loading state.
        int option = this.pgOption;
        if (option == 2) {
            showErrorMessage("#### Starting Techprocess Payment##");
            startPaynimoPayment();
        } else if (option == 4) {
            showErrorMessage("#### Starting Paytm Payment##");
            startPaytmPayment();
        } else if (option == 7) {
            showErrorMessage("#### Starting GPay Payment##");
            startGpayPayment();
        } else if (option == 9) {
            showErrorMessage("#### Starting RazorPay Payment##");
            startRazorpayPayment();
        }
    }

    public void onPaymentDetailsError(String message) {
        dismissLoading();
        showSnackbarMessage(message);
        postEnableConfirmButton();
    }

    public void onPaymentStatusError(List<PayingLoanDetail> list, String pgResponse, String pgStatus) {
        // Reports a failed status check with the loan details directly, since there are no list
        // items to convert.
        finishPaymentWithStatus((List<PayingLoanItem>) null, list, false, pgResponse, pgStatus);
    }

    public final void handleTechprocessResult(int resultCode, Intent data) {
        // Result -1 is RESULT_OK. Null data on this path records nothing.
        if (resultCode == -1) {
            if (data != null) {
                try {
                    Checkout checkout = (Checkout) data.getSerializableExtra("checkoutData");
                    showErrorMessage("Checkout Response Obj: " + checkout.getMerchantResponsePayload().toString());
                    String merchantTransactionIdentifier = checkout.getMerchantResponsePayload().getMerchantTransactionIdentifier();
                    showErrorMessage("LocalTransactionId: " + this.paymentHelper.paymentInfo.transactionID);
                    showErrorMessage("PgReturnTransactionId: " + merchantTransactionIdentifier);
                    // A response is rejected as FAILED if its transaction id differs from the
                    // local one (compared ignoring case) or if a response was already accepted.
                    if (!this.paymentHelper.paymentInfo.transactionID.equalsIgnoreCase(merchantTransactionIdentifier) || this.responseHandled) {
                        showErrorMessage("PgReturnTransactionId Transaction Id MisMatch Techprocess");
                        this.paymentHelper.updatePaymentStatus(this.payingLoanDetails, "", "FAILED", 2);
                        return;
                    }
                    this.responseHandled = true;
                    // "0300" is the gateway's success status code
                    if (checkout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusCode().equalsIgnoreCase("0300")) {
                        showErrorMessage("TRANSACTION SI STATUS=>SUCCESS");
                        this.paymentHelper.updatePaymentStatus(this.payingLoanDetails, checkout.getMerchantResponsePayload().toString(), "SUCCESS", 2);
                    } else {
                        showErrorMessage("TRANSACTION STATUS=>FAILURE");
                        this.paymentHelper.updatePaymentStatus(this.payingLoanDetails, checkout.getMerchantResponsePayload().toString(), "FAILED", 2);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    this.paymentHelper.updatePaymentStatus(this.payingLoanDetails, "", "FAILED", 2);
                }
            }
        } else if (resultCode == -2) {
            showErrorMessage("got an error");
            if (data != null && data.hasExtra("error_code") && data.hasExtra("error_description")) {
                String errorCode = data.getStringExtra("error_code");
                String errorDescription = data.getStringExtra("error_description");
                showErrorMessage("Code=>" + errorCode);
                showErrorMessage("Desc=>" + errorDescription);
                StringBuilder sb = new StringBuilder();
                if (!(data == null || data.getExtras() == null)) {
                    Bundle extras = data.getExtras();
                    for (String key : extras.keySet()) {
                        showErrorMessage("tech response : " + key + " : " + extras.get(key));
                        sb.append(key);
                        sb.append(":");
                        sb.append(extras.get(key));
                        sb.append(",");
                    }
                }
                this.paymentHelper.updatePaymentStatus(this.payingLoanDetails, sb.toString(), "FAILED", 2);
            } else {
                this.paymentHelper.updatePaymentStatus(this.payingLoanDetails, "", "FAILED", 2);
            }
        } else if (resultCode == 0) {
            showErrorMessage("User pressed back button");
            StringBuilder responseBuilder = new StringBuilder();
            if (!(data == null || data.getExtras() == null)) {
                Bundle extras = data.getExtras();
                for (String key : extras.keySet()) {
                    showErrorMessage("tech response : " + key + " : " + extras.get(key));
                    responseBuilder.append(key);
                    responseBuilder.append(":");
                    responseBuilder.append(extras.get(key));
                    responseBuilder.append(",");
                }
            }
            this.paymentHelper.updatePaymentStatus(this.payingLoanDetails, "Cancel by user", "FAILED", 2);
        }
    }

    public void startPaynimoPayment() {
        showErrorMessage("No of paying loans: " + this.payingLoanDetails.size());
        showErrorMessage("Amount: " + this.payingAmount.setScale(3, 4).toString());
        showErrorMessage("Transaction ID: " + this.paymentHelper.paymentInfo.transactionID);
        showErrorMessage("Date: " + FormatUtils.getCurrentDate());
        // The same transaction id is used as both reference and identifier, and must match the
        // merchantTransactionIdentifier that handleTechprocessResult checks.
        this.paynimoCheckout.setTransactionReference(this.paymentHelper.paymentInfo.transactionID);
        this.paynimoCheckout.setTransactionIdentifier(this.paymentHelper.paymentInfo.transactionID);
        this.paynimoCheckout.setTransactionAmount(this.payingAmount.setScale(2, 4).toString());
        this.paynimoCheckout.setTransactionDateTime(FormatUtils.getCurrentDateTime());
        // Consumer fields are set only for a user that getCurrentUser accepts, but their values
        // are read from the session user.
        if (getCurrentUser() != null) {
            this.paynimoCheckout.setConsumerIdentifier(this.userManager.getUser().muthoot_id+this.userManager.getUser().mobileNumber);
            this.paynimoCheckout.setConsumerEmailID(this.userManager.getUser().email);
            this.paynimoCheckout.setConsumerMobileNumber(this.userManager.getUser().mobileNumber);
        }
        // The injected checkout is reused across attempts, so the cart is reset before the single
        // item is added and items do not pile up.
        this.paynimoCheckout.setCartItemList(new ArrayList());
        this.paynimoCheckout.addCartItem("MFL", this.payingAmount.setScale(2, 4).toString(), "0.0", "0.0", "", "", "", "");
        showErrorMessage(this.paynimoCheckout.getMerchantRequestPayload().toString());
        Intent intent = new Intent(this, PaymentModesActivity.class);
        intent.putExtra("checkoutData", this.paynimoCheckout);
        intent.putExtra("paynimo.payment.publicKey", "PAYNIMO_PUBLIC_KEY");
        intent.putExtra("paynimo.payment.requestedPaymentMode", "All");
        // Request code 7281 routes the result to handleTechprocessResult under responseLock.
        startActivityForResult(intent, 7281);
    }

    public void startRazorpayPayment() {
        try {
            // The order id and key come from paymentInfo. Results arrive through the listener
            // methods of this activity.
            this.razorpayOptions.put("order_id", this.paymentHelper.paymentInfo.razorpayOrderId);
            this.razorpayOptions.put("amount", this.payingAmount.setScale(2, 4).toString());
            com.razorpay.Checkout checkout = new com.razorpay.Checkout();
            checkout.setKeyID(this.paymentHelper.paymentInfo.razorpayKeyId);
            checkout.open(this, this.razorpayOptions);
        } catch (Exception ex) {
            this.paymentHelper.updatePaymentStatus(this.payingLoanDetails, "", "FAILED", 9);
        }
    }

    public final void startGpayPayment() {
        try {
            JSONObject paymentDataRequest = this.gpayRequestFactory.getPaymentDataRequest();
            JSONObject cardPaymentMethod = this.gpayRequestFactory.getCardPaymentMethod();
            // The transaction reference id carries the local transaction id into the card method
            // parameters.
            cardPaymentMethod.put("parameters", this.gpayRequestFactory.getTransactionParameters().put("transactionReferenceId", this.paymentHelper.paymentInfo.transactionID));
            org.json.JSONArray allowedPaymentMethods = new org.json.JSONArray();
            allowedPaymentMethods.put(cardPaymentMethod);
            paymentDataRequest.put("allowedPaymentMethods", allowedPaymentMethods);
            JSONObject transactionInfo = this.gpayRequestFactory.getTransactionInfo();
            Double bankCharge = this.paymentHelper.getGpayConfig().gpayBankCharge;
            BigDecimal scale = this.payingAmount.setScale(2, 4);
            // The bank charge is added once the amount reaches the chargeable threshold
            if (scale.longValue() >= this.paymentHelper.getGpayConfig().gpayChargeableAmount) {
                scale = scale.add(BigDecimal.valueOf(bankCharge.doubleValue())).setScale(2, 4);
            }
            transactionInfo.put("totalPrice", scale.toString());
            paymentDataRequest.put("transactionInfo", transactionInfo);
            showErrorMessage("Gpay paymentDataRequestJson: " + paymentDataRequest.toString());
            // Result returns through onActivityResult with gpayRequestCode to handleGpayResult.
            this.paymentsClient.loadPaymentData(this, paymentDataRequest.toString(), this.gpayRequestCode);
        } catch (NoSuchAlgorithmException | org.json.JSONException ex) {
            this.paymentHelper.updatePaymentStatus(this.payingLoanDetails, "", "FAILED", 7);
        }
    }

    @Override
    public boolean isEmptyStateEnabled() { return true; }

    @Override
    public void onPaymentSuccess(String paymentId, PaymentData paymentData) {
        // The success response sent on is the JSON of payment id, order id and signature built by
        // buildRazorpayResponse.
        this.paymentHelper.updatePaymentStatus(this.payingLoanDetails, buildRazorpayResponse(paymentData).toString(), "SUCCESS", 9);
        com.razorpay.Checkout.clearUserData(this);
    }

    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        // Code 0 is treated as the user cancelling and uses the same "Cancel by user" text as the
        // other gateways. Other codes pass the raw response on.
        if (code == 0) {
            this.paymentHelper.updatePaymentStatus(this.payingLoanDetails, "Cancel by user", "FAILED", 9);
        } else {
            this.paymentHelper.updatePaymentStatus(this.payingLoanDetails, "" + response, "FAILED", 9);
        }
        com.razorpay.Checkout.clearUserData(this);
    }

    /**
     * Every failure callback records FAILED for option 4. Only onTransactionResponse can record
     * SUCCESS.
     */
    public PaytmPaymentTransactionCallback createPaytmCallback() {
        return new PaytmPaymentTransactionCallback() {
            @Override
            public void onBackPressedCancelTransaction() {
                PaymentConfirmationActivity.this.showErrorMessage("Paytm Failure onBackPressedCancelTransaction: ");
                PaymentConfirmationActivity.this.paymentHelper.updatePaymentStatus(PaymentConfirmationActivity.this.payingLoanDetails, "Cancel by user", "FAILED", 4);
            }

            @Override
            public void clientAuthenticationFailed(String message) {
                PaymentConfirmationActivity.this.showErrorMessage("Paytm Failure someUIErrorOccurred: " + message);
                PaymentConfirmationActivity.this.paymentHelper.updatePaymentStatus(PaymentConfirmationActivity.this.payingLoanDetails, "", "FAILED", 4);
            }

            @Override
            public void networkNotAvailable() {
                PaymentConfirmationActivity.this.showErrorMessage("Paytm Failure networkNotAvailable:");
                PaymentConfirmationActivity.this.paymentHelper.updatePaymentStatus(PaymentConfirmationActivity.this.payingLoanDetails, "", "FAILED", 4);
            }

            @Override
            public void onErrorLoadingWebPage(int errorCode, String description, String failingUrl) {
                PaymentConfirmationActivity.this.showErrorMessage("Paytm Failure onErrorLoadingWebPage: " + description + " " + failingUrl);
                PaymentConfirmationActivity.this.paymentHelper.updatePaymentStatus(PaymentConfirmationActivity.this.payingLoanDetails, "", "FAILED", 4);
            }

            @Override
            public void onTransactionCancel(String message, Bundle bundle) {
                PaymentConfirmationActivity.this.showErrorMessage("Paytm Failure onTransactionFailure: " + message);
                PaymentConfirmationActivity.this.paymentHelper.updatePaymentStatus(PaymentConfirmationActivity.this.payingLoanDetails, "", "FAILED", 4);
            }

            @Override
            public void onErrorProceed(String message) {
                PaymentConfirmationActivity.this.paymentHelper.updatePaymentStatus(PaymentConfirmationActivity.this.payingLoanDetails, "", "FAILED", 4);
            }

            @Override
            public void someUIErrorOccurred(String message) {
                PaymentConfirmationActivity.this.showErrorMessage("Paytm Failure clientAuthenticationFailed: " + message);
                PaymentConfirmationActivity.this.paymentHelper.updatePaymentStatus(PaymentConfirmationActivity.this.payingLoanDetails, "", "FAILED", 4);
            }

            @Override
            public void onTransactionResponse(Bundle bundle) {
                PaymentConfirmationActivity paymentConfirmationActivity = PaymentConfirmationActivity.this;
                paymentConfirmationActivity.showErrorMessage("Paytm Success onTransactionSuccess :" + bundle);
                // Success requires STATUS to equal TXN_SUCCESS exactly. The whole bundle's string
                // form is sent as the response in both cases.
                if (bundle.get("STATUS").equals("TXN_SUCCESS")) {
                    PaymentConfirmationActivity.this.paymentHelper.updatePaymentStatus(PaymentConfirmationActivity.this.payingLoanDetails, "" + bundle, "SUCCESS", 4);
                    return;
                }
                PaymentConfirmationActivity.this.paymentHelper.updatePaymentStatus(PaymentConfirmationActivity.this.payingLoanDetails, "" + bundle, "FAILED", 4);
            }
        };
    }

    public final void startPaytmPayment() {
        // The injected map is reused, so each put overwrites the previous attempt's value.
        // PaytmOrder needs it to be a HashMap.
        this.paytmParams.put("ORDER_ID", this.paymentHelper.paymentInfo.transactionID);
        this.paytmParams.put("CUST_ID", this.paymentHelper.paymentInfo.paytmCustId);
        this.paytmParams.put("CHECKSUMHASH", this.paymentHelper.paymentInfo.paytmCheckSumHash);
        this.paytmParams.put("TXN_AMOUNT", this.payingAmount.setScale(2, 4).toString());
        this.paytmParams.put("CALLBACK_URL", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + this.paymentHelper.paymentInfo.transactionID);
        PaytmPGService paytmService = PaytmPGService.getProductionService();
        PaytmOrder paytmOrder = new PaytmOrder((HashMap) this.paytmParams);
        showErrorMessage("PaytmOrder: " + paytmParams.toString());
        // Initialize must run before startPaymentTransaction, which uses the order set here.
        paytmService.initialize(paytmOrder, null);
        paytmService.startPaymentTransaction(this, false, true, createPaytmCallback());
    }

    /**
     * A JSONException is swallowed, so the object may be returned with only some of the three
     * fields.
     */
    public final JSONObject buildRazorpayResponse(PaymentData paymentData) {
        JSONObject response = new JSONObject();
        try {
            response.put("razorpay_payment_id", paymentData.getPaymentId());
            response.put("razorpay_order_id", paymentData.getOrderId());
            response.put("razorpay_signature", paymentData.getSignature());
        } catch (org.json.JSONException ex) {
        }
        return response;
    }

    public void showTotalAmount(BigDecimal bigDecimal) {
        totalPayingText.setText(FormatUtils.formatAmount(bigDecimal.toString()));
    }

    public void addLoanItem(PayingLoanItem payingLoanItem) { loanAdapter.add(new PayingLoanItem[]{payingLoanItem}); }

    public void updateLoanItems(List<PayingLoanItem> list) { loanAdapter.set(list); }

    public void finishPaymentFlow(List<PayingLoanItem> list, boolean isSuccess, String pgResponse, String pgStatus) {
        // Success goes straight to the result screen. Failure first marks paymentDone and hides
        // the footer, so back then closes with RESULT_OK.
        if (isSuccess) {
            finishPaymentWithStatus(list, (List<PayingLoanDetail>) null, isSuccess, pgResponse, pgStatus);
            return;
        }
        this.paymentDone = true;
        paymentFooter.setVisibility(View.GONE);
        finishPaymentWithStatus(list, (List<PayingLoanDetail>) null, isSuccess, pgResponse, pgStatus);
    }

    public void finishPaymentWithStatus(List<PayingLoanItem> list, List<PayingLoanDetail> details, boolean isSuccess, String pgResponse, String pgStatus) {
        // The reminder is cleared on success and on any failure except a user cancel, so a
        // cancelled single-loan payment keeps its reminder. A failure needs a non-null pgResponse
        // because equals is called on it.
        if (isSuccess) {
            saveReminderTag("");
            cancelReminder();
        } else if (!pgResponse.equals("Cancel by user")) {
            saveReminderTag("");
            cancelReminder();
        }
        Intent intent = new Intent(this, SuccessFailureActivity.class);
        ArrayList arrayList;
        // With no details given, list must be non-null and its items' details are collected.
        // onPaymentStatusError takes the other branch with list null.
        if (details == null) {
            arrayList = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                arrayList.add(list.get(i).getDetail());
            }
            intent.putParcelableArrayListExtra("payingLoanDetails", arrayList);
        } else {
            intent.putParcelableArrayListExtra("payingLoanDetails", (ArrayList) details);
        }
        intent.putExtra("IsSuccess", isSuccess);
        // A fresh id is generated here rather than reusing paymentInfo's transaction id.
        intent.putExtra("TransactionId", paymentHelper.generateTransactionId());
        intent.putExtra("pgResponse", pgResponse);
        intent.putExtra("pgStatus", pgStatus);
        // Request code 121 returns 1200, 1201 or 1202, handled in onActivityResult.
        startActivityForResult(intent, 121);
    }

    public final void saveReminderTag(String tag) { this.preferences.edit().putString("loanRepaymentReminder", tag).apply(); }

    /**
     * Cancels every WorkManager job of the app, not just the reminder.
     */
    public final void cancelReminder() { WorkManager.getInstance(this).cancelAllWork(); }

    public void saveQuickPayRecents(List<QuickPayRecentItem> list) {
        // Merges the stored recents with the new ones. A missing or undecryptable entry starts
        // from an empty list.
        List<QuickPayRecentItem> quickPayRecents = getQuickPayRecents(this.preferences.getString("quick_pay_recents", (String) null));
        if (quickPayRecents == null) {
            quickPayRecents = new ArrayList<>();
        }
        quickPayRecents.addAll(list);
        // Duplicates are dropped through the HashSet, which depends on the item's equals and
        // hashCode and does not keep the order.
        HashSet hashSet = new HashSet(quickPayRecents);
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(hashSet);
        this.preferences.edit().putString("quick_pay_recents", this.cipher.encrypt(this.gson.toJson(arrayList))).apply();
    }

    public List<QuickPayRecentItem> getQuickPayRecents(String encrypted) {
        String decrypted = null;
        try {
            // If decrypt throws NullPointerException, decrypted stays null and parseQuickPayItems
            // returns null.
            decrypted = this.cipher.decrypt(encrypted);
        } catch (NullPointerException e) {
            showErrorMessage("Unable to fetch quickPay recent items -> " + e.getMessage());
        }
        return parseQuickPayItems(decrypted, this.gson);
    }

    public List<QuickPayRecentItem> parseQuickPayItems(String json, Gson gson) {
        // Null or empty input gives null, not an empty list. Callers must check for it.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return (List) gson.fromJson(json, new TypeToken<List<QuickPayRecentItem>>() {
        }.getType());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7281) {
            showErrorMessage("######  Getting Techprocess Response ####");
            synchronized (this.responseLock) {
                handleTechprocessResult(resultCode, data);
            }
        } else if (requestCode == 805) {
            showErrorMessage("######  PG Selection ####");
            onPgSelected(resultCode, data);
        } else if (requestCode == this.gpayRequestCode) {
            showErrorMessage("######  Getting Google Pay Response ####");
            handleGpayResult(resultCode, data);
        } else if (requestCode == 121) {
            int index = 0;
            // Code 1200 needs at least one adapter item. Only the first item's isFromQuickPay
            // decides whether all rows are saved as recents.
            if (resultCode == 1200) {
                List<PayingLoanItem> items = this.loanAdapter.getAdapterItems();
                if (items.get(0).getDetail().isFromQuickPay) {
                    ArrayList<QuickPayRecentItem> recentItems = new ArrayList<>(items.size());
                    while (index < items.size()) {
                        PayingLoanDetail detail = items.get(index).getDetail();
                        recentItems.add(new QuickPayRecentItem(detail.unitCode, detail.pTypeSHortName, detail.loanNumber, detail.shortLoanNumber));
                        index++;
                    }
                    saveQuickPayRecents(recentItems);
                }
                setResult(RESULT_OK);
                finish();
            } else if (resultCode == 1202) {
                List<PayingLoanItem> items = this.loanAdapter.getAdapterItems();
                for (PayingLoanItem next : items) {
                    next.showStatus = false;
                    next.showPaidStatus = false;
                }
                this.loanAdapter.set(items);
                showSnackbarMessage("Please click on CONFIRM to continue!");
                postEnableConfirmButton();
            } else if (resultCode == 1201) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    public final void handleGpayResult(int resultCode, Intent data) {
        // Result -1 sends the payment data JSON from the intent as the success response.
        if (resultCode == -1) {

            String paymentDataFromIntent = WalletUtils.getPaymentDataFromIntent(data);

            this.paymentHelper.updatePaymentStatus(this.payingLoanDetails, paymentDataFromIntent, "SUCCESS", 7);
            showErrorMessage("Gpay Success: " + paymentDataFromIntent);
        } else if (resultCode == 0) {
            this.paymentHelper.updatePaymentStatus(this.payingLoanDetails, "Cancel by user", "FAILED", 7);
            showErrorMessage("Gpay Canceled: ");
        } else if (resultCode == 1) {

            // Result 1 needs non-null data. If the extra is missing, errorCode defaults to 8.
            int errorCode = data.getIntExtra("errorCode", 8);
            this.paymentHelper.updatePaymentStatus(this.payingLoanDetails, "statusCode: " + errorCode, "FAILED", 7);
            showErrorMessage("Gpay Failure: " + errorCode);
        }
    }

    @Override
    public void onBackPressed() {
        // After a failed payment the caller just gets RESULT_OK. Otherwise it receives the removed
        // loans with no loan to edit.
        if (this.paymentDone) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        setResultWithLoans(-1L);
        super.onBackPressed();
    }

    /**
     * Result code 1 carries the removed loan ids and editLoan, where -1 means no loan was chosen
     * for editing.
     */
    public final void setResultWithLoans(long editLoanId) {
        Intent intent = new Intent();
        intent.putExtra("removedLoans", Parcels.wrap(this.removedLoanIds));
        intent.putExtra("editLoan", editLoanId);
        setResult(1, intent);
        paymentHelper.trackEvent(40);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow follows the same path as the back button.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    public void setLoading(boolean loading) {
        if (loading) {
            showLoading(false);
        } else {
            dismissLoading();
        }
    }

    // Reminds the user about the repayment if the payment is not completed in time
    public final void scheduleLoanReminder() {
        // One-off job for LoanReminderWorker delayed by 10 minutes. It is enqueued without a tag,
        // so cancelReminder removes it by cancelling all work.
        androidx.work.WorkRequest.Builder<androidx.work.OneTimeWorkRequest.Builder, androidx.work.OneTimeWorkRequest> builder = new androidx.work.OneTimeWorkRequest.Builder(LoanReminderWorker.class);
        builder.setInitialDelay(10L, TimeUnit.MINUTES);
        androidx.work.OneTimeWorkRequest workRequest = ((androidx.work.OneTimeWorkRequest.Builder) builder).build();
        WorkManager.getInstance(this).enqueue(workRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on resume so alert dialogs show again.
        this.paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set on pause so showAlertDialog skips dialogs while the activity is in the background.
        this.paused = true;
    }


}
