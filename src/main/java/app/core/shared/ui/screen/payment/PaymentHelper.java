/*
 * Drives a loan repayment through three server calls and reports each step to the confirmation
 * activity. startPaymentRequest validates the loans and stores the opened transaction in
 * paymentInfo. submitPaymentDetails needs that paymentInfo and adds the chosen gateway's order
 * values to it. updatePaymentStatus sends the gateway's outcome along with paymentInfo's
 * transaction id. Each call runs on the io scheduler and delivers its result on the main thread,
 * and server answers are matched to loans by advance id, not by position.
 */
package app.core.shared.ui.screen.payment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import app.core.common.util.LoanCallback;
import app.core.shared.util.CustomerStore;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.PaymentDetailsRequest;
import in.lantalor.genericnbfsapp.data.api.request.UpdatePaymentStatusRequest;
import in.lantalor.genericnbfsapp.data.api.request.ValidatePaymentRequest;
import in.lantalor.genericnbfsapp.data.api.response.PaymentDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.ValidatePaymentResponse;
import in.lantalor.genericnbfsapp.data.model.GooglePay;
import in.lantalor.genericnbfsapp.data.model.PayingLoan;
import in.lantalor.genericnbfsapp.data.model.PayingLoanDetail;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.ui.activity.paymentconfirmation.PaymentConfirmationActivity;
import in.lantalor.genericnbfsapp.ui.adapter.PayingLoanItem;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * Pays loans from the confirmation screen: the server validates the loans and amounts and opens a
 * transaction (validate-payment), records the chosen gateway and answers its order details
 * (payment-details), and records the gateway's answer for each loan (update-payment-status).
 */
public class PaymentHelper {
    private final PaymentConfirmationActivity view;
    private final NbfsApiService api;
    private final UserSession userSession;
    private final CustomerStore customerStore;
    /** The open transaction: its id, loans, gateway charges and, once a gateway is chosen, its order. */
    public PayingLoan paymentInfo;

    public PaymentHelper(PaymentConfirmationActivity view, NbfsApiService api, UserSession userSession, CustomerStore customerStore) {
        this.view = view;
        this.api = api;
        this.userSession = userSession;
        this.customerStore = customerStore;
    }

    /** Lists the loans being paid. */
    public void loadLoanDetails(List<PayingLoanDetail> details) {
        // Each item's index is its list position, the same index the validation and status steps
        // give when they rebuild the items.
        for (int i = 0; i < details.size(); i++) {
            view.addLoanItem(PayingLoanItem.create(details.get(i), i));
        }
        // Called once, after every item has been added.
        view.setupLoanList();
    }

    /** Confirm: the server checks every loan and amount; refused loans are marked, else the discounts are offered. */
    public void startPaymentRequest(List<PayingLoanDetail> details, String amount, String uuid) {
        ValidatePaymentRequest data = ValidatePaymentRequest.GetRequestFromLoanList(details, uuid);
        // Loading is switched on before the call and off in both callbacks, so the spinner ends
        // whatever the outcome.
        view.setLoading(true);
        api.validatePayment(NbfsApiService.request(userSession, view, data))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<ValidatePaymentResponse>() {
                    @Override
                    public void onSuccess(ValidatePaymentResponse response) {
                        view.setLoading(false);
                        // paymentInfo is replaced on every successful answer, even when a loan is
                        // refused, so later steps use the newest transaction.
                        paymentInfo = PayingLoan.FromValidatePaymentResponse(response);
                        boolean refused = false;
                        List<PayingLoanItem> items = new ArrayList<>();
                        for (int i = 0; i < details.size(); i++) {
                            PayingLoanDetail detail = details.get(i);
                            ValidatePaymentResponse.PaymentResponse answer = find(response, detail.loanAdvanceid);
                            // Status 1 is the only accepted value, and a loan with no answer
                            // counts as refused. For example, statuses 1 and 0 for two loans mark
                            // the second item as an error and set refused.
                            boolean error = answer == null || answer.status != 1;
                            // Once any loan fails, refused stays true for the rest of the loop.
                            refused |= error;
                            // no_edit is written onto the caller's own detail object, and a loan
                            // with no answer gets false.
                            detail.no_edit = answer != null && answer.no_edit;
                            // The server's message becomes the item's group key; a loan with no
                            // answer gets a null key.
                            items.add(PayingLoanItem.create(detail, i).setHasError(error)
                                    .setGroupKey(answer == null ? null : answer.message));
                        }
                        if (refused) {
                            view.updateLoanItems(items);
                            view.postEnableConfirmButton();
                            // firstMessage returns the message of the first answer that is not
                            // accepted. It returns an empty string if the only refusal came from a
                            // loan missing from the answers.
                            view.showSnackbarMessage(response.payments.isEmpty() ? "" : firstMessage(response));
                        } else {
                            // If every loan is accepted, the flow moves on to the discount offer,
                            // passing static values held on ValidatePaymentRequest.
                            view.handleDiscounts(paymentInfo, ValidatePaymentRequest.totalPayableInterest,
                                    ValidatePaymentRequest.graceAmount, ValidatePaymentRequest.cashbackValue);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.setLoading(false);
                        // After a failed call the confirm button is enabled again, so the user can
                        // retry.
                        view.postEnableConfirmButton();
                        view.showSnackbarMessage(error.getMessage());
                    }
                });
    }

    /**
     * A linear scan that returns the first answer for the advance id. With duplicates the first
     * one wins, and with no match it returns null.
     */
    private static ValidatePaymentResponse.PaymentResponse find(ValidatePaymentResponse response, long advanceId) {
        for (ValidatePaymentResponse.PaymentResponse answer : response.payments) {
            if (answer.loan_advanceid == advanceId) {
                return answer;
            }
        }
        return null;
    }

    /**
     * Returns the message of the first answer whose status is not 1, or an empty string if every
     * answer was accepted.
     */
    private static String firstMessage(ValidatePaymentResponse response) {
        for (ValidatePaymentResponse.PaymentResponse answer : response.payments) {
            if (answer.status != 1) {
                return answer.message;
            }
        }
        return "";
    }

    /** The chosen gateway: the server answers its order (Razorpay order and key, Paytm customer and checksum). */
    public void submitPaymentDetails(PaymentDetailsRequest request) {
        // No loading indicator is toggled here; the activity's onPaymentDetailsSuccess and
        // onPaymentDetailsError callbacks receive the outcome.
        api.paymentDetails(NbfsApiService.request(userSession, view, request))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<PaymentDetailsResponse>() {
                    @Override
                    public void onSuccess(PaymentDetailsResponse response) {
                        // The order values are copied onto the paymentInfo stored by
                        // startPaymentRequest, so that validation must have succeeded first.
                        paymentInfo.razorpayOrderId = response.razorpayOrderId;
                        paymentInfo.razorpayKeyId = response.razorpayKeyId;
                        paymentInfo.paytmCustId = response.paytmCustId;
                        paymentInfo.paytmCheckSumHash = response.paytmCheckSumHash;
                        view.onPaymentDetailsSuccess();
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.onPaymentDetailsError(error.getMessage());
                    }
                });
    }

    /** The gateway's answer for the transaction; the server records it per loan and answers each loan's status. */
    public void updatePaymentStatus(List<PayingLoanDetail> details, String gatewayResponse, String status, int pgType) {
        User user = userSession.getUser();
        String customerId = customerStore.getCustomer().customerId;
        // The transaction id comes from paymentInfo and the scheme id from the first loan, so
        // validation must have run and details must hold at least one loan.
        UpdatePaymentStatusRequest data = UpdatePaymentStatusRequest.FromPayingLoanDetail(details, status, paymentInfo.transactionID,
                gatewayResponse, user.firstname, user.mobileNumber, user.email, pgType, details.get(0).scheme_id, customerId, user.uuid);
        view.setLoading(true);
        api.updatePaymentStatus(NbfsApiService.request(userSession, view, data))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<ValidatePaymentResponse>() {
                    @Override
                    public void onSuccess(ValidatePaymentResponse response) {
                        view.setLoading(false);
                        // The payment counts as paid only if the gateway reported SUCCESS and
                        // every loan is accepted. For example, SUCCESS with loan statuses 1 and 0
                        // gives paid false, while the first item still shows as paid.
                        boolean paid = "SUCCESS".equals(status);
                        List<PayingLoanItem> items = new ArrayList<>();
                        for (int i = 0; i < details.size(); i++) {
                            PayingLoanDetail detail = details.get(i);
                            ValidatePaymentResponse.PaymentResponse answer = find(response, detail.loanAdvanceid);
                            boolean loanPaid = answer != null && answer.status == 1;
                            paid &= loanPaid;
                            // A loan's status text is the server's message for it, or the gateway
                            // status if the server sent no answer for that loan.
                            detail.paymentStatus = answer == null ? status : answer.message;
                            // Status and paid badges are shown on every item, and setPaid reflects
                            // that loan alone.
                            items.add(PayingLoanItem.create(detail, i).setShowStatus(true).setShowPaidStatus(true).setPaid(loanPaid));
                        }
                        view.updateLoanItems(items);
                        // The list is refreshed before finishPaymentFlow receives the same items,
                        // the overall result and the gateway's values.
                        view.finishPaymentFlow(items, paid, gatewayResponse, status);
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.setLoading(false);
                        // On failure, the loans and the gateway's answer are handed back
                        // unchanged, without any per-loan status from the server.
                        view.onPaymentStatusError(details, gatewayResponse, status);
                    }
                });
    }

    public String generateTransactionId() {
        // Returns an empty string until a validation has stored a transaction.
        return paymentInfo == null ? "" : paymentInfo.transactionID;
    }

    /** The repayment reminder's tag: the loan it is about. */
    public String getReminderTag(PayingLoanDetail detail) {
        return detail.loanNumber;
    }

    public GooglePay getGpayConfig() {
        // Returns a new GooglePay whenever paymentInfo, its gatewayCharges or its googlePay is
        // null, so a caller always gets an object.
        return paymentInfo != null && paymentInfo.gatewayCharges != null && paymentInfo.gatewayCharges.googlePay != null
                ? paymentInfo.gatewayCharges.googlePay : new GooglePay();
    }

    /** Counts a step of the payment flow in analytics. */
    public void trackEvent(int event) {
        // The event name is payment_step_ followed by the number, so 3 logs payment_step_3, with
        // no parameters.
        FirebaseAnalytics.getInstance(view).logEvent("payment_step_" + event, null);
    }
}
