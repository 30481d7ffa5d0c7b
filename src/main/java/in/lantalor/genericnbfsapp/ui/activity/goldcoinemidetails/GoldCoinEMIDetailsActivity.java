/*
 * Shows the loan details passed in by the pay screen and drives a payment through the gateway
 * chooser and the Paytm SDK, reporting each outcome through the presenter. onCreate unwraps the
 * extras and fills the list and the amount fields. The OK button sends an initiate request;
 * onPaymentConfirmation then stores the returned txnId and opens PaymentGatewayActivity with
 * request code 805, and handlePaymentGatewayResult records the chosen gateway. When
 * onPaymentStatusUpdated reports success, the Paytm transaction starts, its callback reports
 * SUCCESS or FAILED, and onPaymentUpdateSuccess or onPaymentUpdateFailed shows the final dialog.
 * Fields such as transactionId and totalAmount are set by earlier steps and read by later ones, so
 * the steps must run in this order.
 */
package in.lantalor.genericnbfsapp.ui.activity.goldcoinemidetails;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmefen.imuthoot.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import app.nbfs.core.ui.mvp.goldcoinemidetails.GoldCoinEMIDetailsModule;
import app.nbfs.core.ui.mvp.goldcoinemidetails.GoldCoinEMIDetailsPresenter;
import app.core.common.util.FormatUtils;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.api.request.MGBCInitiatePaymentRequest;
import in.lantalor.genericnbfsapp.data.api.request.MGBCUpdatePGTypeRequest;
import in.lantalor.genericnbfsapp.data.api.request.UpdateMGBCPaymentRequest;
import in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.MGBCInitiatePaymentDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.PaymentDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.UpdateMGBCPaymentResponse;
import in.lantalor.genericnbfsapp.data.model.PayingLoan;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.paymentgateway.PaymentGatewayActivity;
import in.lantalor.genericnbfsapp.ui.adapter.GoldCoinEMIDetailItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GoldCoinEMIDetailsActivity extends AbstractBaseAppCompatActivity {
    @Inject
    public GoldCoinEMIDetailsPresenter presenter;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.gold_coin_emi_details_rv)
    public RecyclerView rvGoldCoinEMI;
    @BindView(R.id.ok_button)
    public Button confirmButton;
    @BindView(R.id.tv_due_amount)
    public TextView tvDueAmount;
    @BindView(R.id.tv_late_fee)
    public TextView tvLateFee;
    @BindView(R.id.tv_total_payable_amount)
    public TextView tvTotalPayableAmount;

    /**
     * Set once in onCreate from the Parceler extra. Every request and display method reads through
     * its schemedetails, so it must not be null after onCreate.
     */
    public MGBCGetLoanDetailsResponse loanDetailsResponse;
    /**
     * Holds the mode code as text, "1", "2" or "3", from the pay screen; createPaytmCallback
     * parses it with Integer.valueOf.
     */
    public String payMode;
    public String loanAccountNumber;
    /**
     * Both start as strings from amountdetails and are replaced by "0" when blank, so that
     * initiatePayment can parse them.
     */
    public String dueAmount;
    public String lateFee;
    /**
     * The sum of dueAmount and lateFee, set by initiatePayment and sent as the amount paid in the
     * update request.
     */
    public int totalAmount;
    /**
     * Set by onPaymentConfirmation from a positive txnId and read by handlePaymentGatewayResult
     * and createPaytmCallback, so both depend on that step having run.
     */
    public String transactionId;
    /**
     * Kept as a field, so a repeated start overwrites the same five keys. It is created as a
     * HashMap, which makes the cast in startPaytmTransaction valid.
     */
    public Map<String, String> paytmParams = new HashMap<>();

    @Override
    public void setupViews() {
        NBFSApplication.getInstance(this).getUserComponent().plus(new GoldCoinEMIDetailsModule(this)).inject(this);
    }

    /**
     * The items are added after the adapter is attached, and the list shows them in the order they
     * were built.
     */
    public final void setupRecyclerView(List<GoldCoinEMIDetailItem> list, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        com.mikepenz.fastadapter.commons.adapters.FastItemAdapter adapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
        recyclerView.setAdapter(adapter);
        adapter.add(list);
    }

    /**
     * Reorders a year-month-day string into day-month-year. If parsing fails, the stack trace is
     * printed and an empty string is returned, so the date row shows blank.
     */
    public final String formatDueDate(String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = "";
        try {
            Date date = sdf.parse(strDate);
            formattedDate = targetFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    /**
     * The update request is built once, from the fields as they stand now, and every callback
     * method shares it, so transactionId and totalAmount must already be set when this is called.
     * Every failure path reports "FAILED" with the same final argument, 4. Only a back-press
     * cancel passes "Cancel by user", which onPaymentUpdateFailed checks to pick its title.
     */
    public PaytmPaymentTransactionCallback createPaytmCallback() {
        final UpdateMGBCPaymentRequest updateMGBCPaymentRequest = new UpdateMGBCPaymentRequest();
        updateMGBCPaymentRequest.setTokenId(loanDetailsResponse.schemedetails.tokenId);
        updateMGBCPaymentRequest.setLoanPayMode(Integer.valueOf(payMode));
        updateMGBCPaymentRequest.setLoanAccountNumber(loanAccountNumber);
        updateMGBCPaymentRequest.setCustomerName(loanDetailsResponse.schemedetails.customerdetails.name);
        updateMGBCPaymentRequest.setPhoneNumber(loanDetailsResponse.schemedetails.customerdetails.phoneNumber);
        String emailid = loanDetailsResponse.schemedetails.customerdetails.emailid;
        // A missing email is sent as an empty string rather than null.
        updateMGBCPaymentRequest.setEmailid(emailid == null ? "" : emailid);
        updateMGBCPaymentRequest.setTxnId(transactionId);
        updateMGBCPaymentRequest.setMerchanttxnid("" + loanDetailsResponse.schemedetails.merchantTransactionId);
        updateMGBCPaymentRequest.setAmountPaid("" + totalAmount);
        return new PaytmPaymentTransactionCallback() {
            @Override
            public void onBackPressedCancelTransaction() {
                showErrorMessage("Paytm Failure onBackPressedCancelTransaction: ");
                presenter.updatePaymentStatus(updateMGBCPaymentRequest, "Cancel by user", "FAILED", 4);
            }

            @Override
            public void onErrorProceed(String inErrorMessage) {
                presenter.updatePaymentStatus(updateMGBCPaymentRequest, "", "FAILED", 4);
            }

            @Override
            public void someUIErrorOccurred(String inErrorMessage) {
                showErrorMessage("Paytm Failure someUIErrorOccurred: " + inErrorMessage);
                presenter.updatePaymentStatus(updateMGBCPaymentRequest, "", "FAILED", 4);
            }

            @Override
            public void networkNotAvailable() {
                showErrorMessage("Paytm Failure networkNotAvailable:");
                presenter.updatePaymentStatus(updateMGBCPaymentRequest, "", "FAILED", 4);
            }

            @Override
            public void onErrorLoadingWebPage(int inErrorCode, String inDescription,
                          String inFailingUrl) {
                showErrorMessage("Paytm Failure onErrorLoadingWebPage: " + inDescription + " " + inFailingUrl);
                presenter.updatePaymentStatus(updateMGBCPaymentRequest, "", "FAILED", 4);
            }

            @Override
            public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
                showErrorMessage("Paytm Failure onTransactionFailure: " + inErrorMessage);
                presenter.updatePaymentStatus(updateMGBCPaymentRequest, "", "FAILED", 4);
            }

            @Override
            public void clientAuthenticationFailed(String inErrorMessage) {
                showErrorMessage("Paytm Failure clientAuthenticationFailed: " + inErrorMessage);
                presenter.updatePaymentStatus(updateMGBCPaymentRequest, "", "FAILED", 4);
            }

            @Override
            public void onTransactionResponse(Bundle inResponse) {
                showErrorMessage("Paytm Success onTransactionSuccess :" + inResponse);
                // Only a STATUS of "TXN_SUCCESS" reports "SUCCESS", and any other value reports
                // "FAILED". Either way, the whole response bundle is passed as text.
                if (inResponse.get("STATUS").equals("TXN_SUCCESS") == true) {
                    presenter.updatePaymentStatus(updateMGBCPaymentRequest, "" + inResponse, "SUCCESS", 4);
                } else {
                    presenter.updatePaymentStatus(updateMGBCPaymentRequest, "" + inResponse, "FAILED", 4);
                }
            }
        };
    }

    /**
     * The OK button finishes this screen without calling setResult, so the caller gets
     * RESULT_CANCELED and stays open.
     */
    public void showErrorDialog(String message) {
        showAlertDialog(getString(R.string.error_label),
                message, false, R.string.ok, (d, which) -> closeOnDialogOk(d, which), 0, null);
    }

    private void closeOnDialogOk(DialogInterface dialogInterface, int i) {
        finish();
    }

    /**
     * Runs only when the gateway screen returns result code 1. The pgOption extra maps 2, 4, 9 and
     * 7 to gateway names. Any other value, including a missing extra read as 0, leaves pgType
     * null, and it is sent as null. The OK button is disabled first, so another initiate request
     * cannot start for this transaction.
     */
    public final void handlePaymentGatewayResult(int resultCode, Intent data) {
        if (resultCode == 1) {
            String pgType = null;
            confirmButton.setEnabled(false);
            int paytmGateway = data.getIntExtra("pgOption", 0);
            switch (paytmGateway) {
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
            MGBCUpdatePGTypeRequest pgTypeRequest = new MGBCUpdatePGTypeRequest();
            pgTypeRequest.merchantTxnId = "" + loanDetailsResponse.schemedetails.merchantTransactionId;
            pgTypeRequest.transactionId = transactionId;
            pgTypeRequest.pgType = pgType;
            // The reported amount is totalPayable from the loan details, not the totalAmount
            // computed in initiatePayment.
            pgTypeRequest.totalAmountPaid = "" + loanDetailsResponse.schemedetails.totalPayable;
            presenter.updatePgType(pgTypeRequest);
        }
    }

    /**
     * Both OK handlers set RESULT_OK before finishing, which makes the pay screen finish as well.
     */
    private void returnSuccessOnDialogOk(DialogInterface dialogInterface, int i) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void returnSuccessOnAlertOk(MaterialDialog alertDialog, DialogAction button) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Used alike for the refund, cancel and failure messages. In each case OK returns RESULT_OK
     * and closes both this screen and the pay screen.
     */
    public final void showPaymentDialog(String strTitle, String strMessage) {
        showAlertDialog(strTitle, strMessage, false, R.string.ok, (d, which) -> {
            returnSuccessOnDialogOk(d, which);
        }, 0, null);
    }

    /**
     * Builds seven title-and-value rows in a fixed order and fills the three amount views.
     */
    public final void populateLoanDetails() {
        String dueDate = formatDueDate(loanDetailsResponse.schemedetails.schemeaddlinfo.actualDueDate);

        List<GoldCoinEMIDetailItem> goldCoinEMIDetailItems = new ArrayList<>();

        GoldCoinEMIDetailItem loanDetailsItem = new GoldCoinEMIDetailItem();
        loanDetailsItem.setTitleAndValue(getString(R.string.my_loans_summary_customer_name), loanDetailsResponse.schemedetails.customerdetails.name);
        goldCoinEMIDetailItems.add(loanDetailsItem);

        loanDetailsItem = new GoldCoinEMIDetailItem();
        loanDetailsItem.setTitleAndValue(getString(R.string.user_phone_number), loanDetailsResponse.schemedetails.customerdetails.phoneNumber);
        goldCoinEMIDetailItems.add(loanDetailsItem);

        loanDetailsItem = new GoldCoinEMIDetailItem();
        loanDetailsItem.setTitleAndValue(getString(R.string.email_hint), loanDetailsResponse.schemedetails.customerdetails.emailid);
        goldCoinEMIDetailItems.add(loanDetailsItem);

        loanDetailsItem = new GoldCoinEMIDetailItem();
        loanDetailsItem.setTitleAndValue(getString(R.string.scheme_number), loanDetailsResponse.schemedetails.schemeNumber);
        goldCoinEMIDetailItems.add(loanDetailsItem);

        loanDetailsItem = new GoldCoinEMIDetailItem();
        loanDetailsItem.setTitleAndValue(getString(R.string.scheme_tenure), loanDetailsResponse.schemedetails.schemeaddlinfo.schemeTenure);
        goldCoinEMIDetailItems.add(loanDetailsItem);

        loanDetailsItem = new GoldCoinEMIDetailItem();
        loanDetailsItem.setTitleAndValue(getString(R.string.installment_due), loanDetailsResponse.schemedetails.schemeaddlinfo.dueInstallments);
        goldCoinEMIDetailItems.add(loanDetailsItem);

        loanDetailsItem = new GoldCoinEMIDetailItem();
        loanDetailsItem.setTitleAndValue(getString(R.string.actual_date), dueDate);
        goldCoinEMIDetailItems.add(loanDetailsItem);

        // The due amount comes from the first amountdetails entry and the late fee from the
        // second, so the list needs at least two entries or get throws IndexOutOfBoundsException.
        dueAmount = loanDetailsResponse.schemedetails.amountdetails.get(0).dueAmount;
        lateFee = loanDetailsResponse.schemedetails.amountdetails.get(1).lateFee;

        if (dueAmount == null || dueAmount.trim().length() == 0) {
            dueAmount = "0";
        }
        if (lateFee == null || lateFee.trim().length() == 0) {
            lateFee = "0";
        }
        // A negative totalPayable is shown as 0, so -15 displays as 0. Only the display is
        // clamped; startPaytmTransaction and handlePaymentGatewayResult still read the raw value.
        int totalPayableAmount = loanDetailsResponse.schemedetails.totalPayable;
        if (totalPayableAmount < 0) {
            totalPayableAmount = 0;
        }
        tvDueAmount.setText(FormatUtils.formatAmountText(dueAmount));
        tvLateFee.setText(FormatUtils.formatAmountText(lateFee));
        tvTotalPayableAmount.setText(FormatUtils.formatAmountValue(totalPayableAmount));

        setupRecyclerView(goldCoinEMIDetailItems, rvGoldCoinEMI);
    }

    /**
     * Builds the order from merchantTransactionId as ORDER_ID, the customer id and checksum from
     * the status reply, and totalPayable as TXN_AMOUNT. It then starts a production transaction
     * with a freshly built callback.
     */
    public final void startPaytmTransaction(String paytmCustId, String paytmCheckSumHash) {
        paytmParams.put("ORDER_ID", "" + loanDetailsResponse.schemedetails.merchantTransactionId);
        paytmParams.put("CUST_ID", paytmCustId);
        paytmParams.put("CHECKSUMHASH", paytmCheckSumHash);
        paytmParams.put("TXN_AMOUNT", "" + loanDetailsResponse.schemedetails.totalPayable);
        paytmParams.put("CALLBACK_URL", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + loanDetailsResponse.schemedetails.merchantTransactionId);
        PaytmPGService service = PaytmPGService.getProductionService();
        PaytmOrder order = new PaytmOrder((HashMap<String, String>) paytmParams);
        showErrorMessage("PaytmOrder: " + paytmParams.toString());
        service.initialize(order, null);
        boolean isStaging = false;
        boolean isDefault = true;
        service.startPaymentTransaction(this, isStaging, isDefault, createPaytmCallback());
    }

    /**
     * Sums dueAmount and lateFee as whole numbers, so "500" and "20" give a totalAmount of 520. It
     * then sends the initiate request with the loan, customer and amount fields. A value with a
     * decimal point or other non-digits, such as "500.50", makes Integer.parseInt throw
     * NumberFormatException.
     */
    public final void initiatePayment() {
        int total_due = 0;
        // A null or blank value adds nothing to the total.
        if (dueAmount != null && dueAmount.trim().equals("") == false)
            total_due = Integer.parseInt(dueAmount);
        if (lateFee != null && lateFee.trim().equals("") == false)
            total_due += Integer.parseInt(lateFee);

        totalAmount = total_due;
        MGBCInitiatePaymentRequest initiatePaymentRequest = new MGBCInitiatePaymentRequest();
        initiatePaymentRequest.setTokenId(loanDetailsResponse.schemedetails.tokenId);
        initiatePaymentRequest.setCustomername(loanDetailsResponse.schemedetails.customerdetails.name);
        initiatePaymentRequest.setPhonenumber(loanDetailsResponse.schemedetails.customerdetails.phoneNumber);
        initiatePaymentRequest.setLoanaccountnumber(loanAccountNumber);
        initiatePaymentRequest.setLoanpaymode(payMode);
        initiatePaymentRequest.setSchemetenure(loanDetailsResponse.schemedetails.schemeaddlinfo.schemeTenure);
        initiatePaymentRequest.setDuedate(loanDetailsResponse.schemedetails.schemeaddlinfo.actualDueDate);
        initiatePaymentRequest.setDueinstallments(loanDetailsResponse.schemedetails.schemeaddlinfo.dueInstallments);
        initiatePaymentRequest.setDueamount(dueAmount);
        initiatePaymentRequest.setLatefee(lateFee);
        initiatePaymentRequest.setTotaldue(totalAmount);
        initiatePaymentRequest.setMerchanttxnid("" + loanDetailsResponse.schemedetails.merchantTransactionId);
        // The reply's code is sent as text and its status as the response message, echoing the
        // loan-details reply.
        initiatePaymentRequest.setResponsecode("" + loanDetailsResponse.code);
        initiatePaymentRequest.setResponsemsg(loanDetailsResponse.status);
        initiatePaymentRequest.setSpecialmsg("");
        presenter.initiatePayment(initiatePaymentRequest);
    }

    public void setLoading(boolean isLoading) {
        if (isLoading) {
            showLoading(false);
        } else {
            dismissLoading();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 805 is the request code used when opening the payment gateway screen
        if (requestCode == 805) {
            handlePaymentGatewayResult(resultCode, data);
        }
    }

    @OnClick(R.id.ok_button)
    public void onBtnOKClick() {
        initiatePayment();
    }

    /**
     * The extras must be read before populateLoanDetails, which reads loanDetailsResponse; the
     * keys match the ones the pay screen puts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_coin_e_m_i_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.gold_coin_emi_details_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loanDetailsResponse = (MGBCGetLoanDetailsResponse) org.parceler.Parcels.unwrap(getIntent().getParcelableExtra("mgbc_loan_details"));
        payMode = getIntent().getStringExtra("loan_pay_mode");
        loanAccountNumber = getIntent().getStringExtra("loan_account_no");
        populateLoanDetails();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A txnId of 0 or less is treated as a failed initiation and shows the error dialog. Otherwise
     * the id is kept as text for later requests, and the gateway chooser opens with request code
     * 805. It receives only the gateway charges, with the GPay option turned off.
     */
    public void onPaymentConfirmation(MGBCInitiatePaymentDetailsResponse paymentConfirmation) {
        if (paymentConfirmation.txnId > 0) {
            transactionId = "" + paymentConfirmation.txnId;
            Intent intent = new Intent(this, PaymentGatewayActivity.class);
            PayingLoan currentPayingLoan = new PayingLoan();
            currentPayingLoan.gatewayCharges = paymentConfirmation.gatewayDetails.gatewayCharges;
            intent.putExtra("PAYING_LOAN", org.parceler.Parcels.wrap(currentPayingLoan));
            intent.putExtra("IS_GPAY_AVAILABLE", false);
            intent.putExtra("GPAY_MESSAGE1", "");
            intent.putExtra("GPAY_MESSAGE2", "");
            intent.putExtra("FROM_SCREEN", "fromGoldCoinEMI");

            startActivityForResult(intent, 805);
        } else {
            showErrorDialog(getString(R.string.error_occured_msg));
        }
    }

    /**
     * A status equal to "success" in any letter case starts the Paytm transaction with the
     * returned customer id and checksum. Anything else shows the error dialog, which closes this
     * screen.
     */
    public void onPaymentStatusUpdated(PaymentDetailsResponse paymentDetailsResponse) {
        if (paymentDetailsResponse.status.equalsIgnoreCase("success")) {
            startPaytmTransaction(paymentDetailsResponse.paytmCustId, paymentDetailsResponse.paytmCheckSumHash);
        } else {
            showErrorDialog(getString(R.string.error_occured_msg));
        }
    }

    /**
     * When the server status is anything but success, txnDetails and res go unchanged to
     * onPaymentUpdateFailed.
     */
    public void onPaymentUpdateSuccess(UpdateMGBCPaymentResponse updateMGBCPaymentResponse, String txnDetails, String res) {
        if (updateMGBCPaymentResponse.status.equalsIgnoreCase("success")) {
            final MaterialStyledDialog.Builder builder = new MaterialStyledDialog.Builder(this);
            builder.setTitle("" + getString(R.string.payment_success));
            builder.setDescription("Transaction has been completed successfully for the account number " + updateMGBCPaymentResponse.payinfo.schemeNumber + ".");
            builder.setHeaderDrawable(R.drawable.dialog_bg);
            builder.setStyle(Style.HEADER_WITH_ICON);
            builder.setIcon(R.drawable.submit_loan_success);
            builder.setCancelable(false);
            // OK sets RESULT_OK and finishes, so the pay screen finishes as well.
            builder.setPositive(getResources().getString(R.string.ok), (alertDialog, button) -> {
                returnSuccessOnAlertOk(alertDialog, button);
            });
            builder.show();
        }else{
            onPaymentUpdateFailed(txnDetails, res);
        }
    }

    /**
     * A txnDetails of "SUCCESS" shows the processing and refund message. Otherwise, "Cancel by
     * user" in res picks the cancelled title, and anything else picks the failed title.
     */
    public void onPaymentUpdateFailed(String txnDetails, String res) {
        if (txnDetails.equals("SUCCESS")) {
            showPaymentDialog(getString(R.string.payment_processing), getString(R.string.money_refund_message_cbs_fails));
        } else {
            if (res.equals("Cancel by user"))
                showPaymentDialog(getString(R.string.cancelled_by_user), "Unable to complete transaction. Please try again later");
            else
                showPaymentDialog(getString(R.string.payment_failed), "Unable to complete transaction. Please try again later");
        }
    }

}
