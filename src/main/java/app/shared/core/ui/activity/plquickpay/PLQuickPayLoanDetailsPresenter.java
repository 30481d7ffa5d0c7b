/*
 * Drives the PL quick pay details screen through a chain of server calls, most of them passed
 * through call. call shows progress, unwraps the response off the main thread, and hides progress
 * on the main thread; it then hands the data to a step's consumer or shows the error in a failure
 * dialog. requestOtp fills loan, submitPayment sets totalAmount and, on success, pendingTxnId, and
 * updatePaymentStatus reads all three, so the three must run in that order. loadLoanDetails and
 * requestPaymentType only pass their answers on to the view.
 */
package app.shared.core.ui.activity.plquickpay;

import java.util.List;

import app.core.common.util.FormatUtils;
import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.PLQuickPayInitiateRequest;
import in.lantalor.genericnbfsapp.data.api.request.PLQuickPayLoanDetailsRequest;
import in.lantalor.genericnbfsapp.data.api.request.PLQuickPayOtpRequest;
import in.lantalor.genericnbfsapp.data.api.request.PLQuickPayPGTypeRequest;
import in.lantalor.genericnbfsapp.data.api.request.PLQuickPayUpdatePaymentRequest;
import in.lantalor.genericnbfsapp.data.api.response.APIResponse;
import in.lantalor.genericnbfsapp.data.api.response.MGBCInitiatePaymentDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.PLQuickPayLoanDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.PLQuickPayLoanListResponse;
import in.lantalor.genericnbfsapp.data.api.response.PLQuickPayUpdatePaymentResponse;
import in.lantalor.genericnbfsapp.data.api.response.PaymentDetailsResponse;
import in.lantalor.genericnbfsapp.ui.activity.plquickpayloandetails.PLQuickPayLoanDetailsActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * The personal loan whose mobile number passed the OTP: its dues by repayment type (EMI, EMI with
 * charges, charges), the payment opened for an amount, the gateway recorded (Razorpay's order
 * comes back) and the gateway's answer recorded.
 */
public class PLQuickPayLoanDetailsPresenter {
    /**
     * The activity gets every callback and is also passed to each request built by
     * NbfsApiService.request.
     */
    private final PLQuickPayLoanDetailsActivity view;
    private final NbfsApiService api;
    private final UserSession session;
    /**
     * Null until requestOtp finds a loan; submitPayment and updatePaymentStatus need it set.
     */
    public PLQuickPayLoanListResponse loan;
    /**
     * The amount exactly as passed to submitPayment; updatePaymentStatus parses it back to a
     * double, e.g. "1500.50" to 1500.5.
     */
    public String totalAmount;
    /**
     * 0 until an initiate call succeeds; sent back later as the transaction id string.
     */
    public int pendingTxnId;
    /**
     * Starts as the number the search was made with and becomes the loan's own number once one is
     * found; sent as userMobile.
     */
    private String mobileNumber;

    public PLQuickPayLoanDetailsPresenter(PLQuickPayLoanDetailsActivity view, NbfsApiService api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    /** The verified search again, now answering the loan itself. */
    public void requestOtp(PLQuickPayOtpRequest request) {
        // The caller's request object is changed in place before it is sent.
        request.isOtpReq = "0";
        mobileNumber = request.mobileNumber;
        call(api.plQuickPayLoanList(NbfsApiService.request(session, view, request)), (List<PLQuickPayLoanListResponse> loans) -> {
            // An empty answer keeps any earlier loan, and mobileNumber still holds the searched
            // number.
            if (loans.isEmpty()) {
                view.showFailureDialog("No loan found");
                return;
            }
            // Only the first loan of the list is used.
            loan = loans.get(0);
            mobileNumber = loan.mobile;
            view.showLoanInfo(loan);
        });
    }

    public void loadLoanDetails(PLQuickPayLoanDetailsRequest request, int position) {
        // position is not used here; it goes back to the view unchanged, together with the
        // details.
        call(api.plQuickPayLoanDetails(NbfsApiService.request(session, view, request)),
                (PLQuickPayLoanDetailsResponse details) -> view.showLoanDetails(details, position));
    }

    public void submitPayment(String amount) {
        PLQuickPayInitiateRequest request = new PLQuickPayInitiateRequest();
        // Ids are sent as strings, so loan must already have been set by requestOtp.
        request.customerId = String.valueOf(loan.customerId);
        request.loanId = String.valueOf(loan.olLoanId);
        request.orgUnitId = String.valueOf(loan.orgUnitId);
        request.transactionAmount = amount;
        // Type and status are fixed: every initiate is an EMI payment in the INITIATED state.
        request.transactionType = "EMI";
        request.status = "INITIATED";
        request.transactionDate = FormatUtils.getCurrentDateTime();
        // Stored before the call, so it holds the amount even if the initiate fails.
        totalAmount = amount;
        call(api.plQuickPayInitiate(NbfsApiService.request(session, view, request)), (MGBCInitiatePaymentDetailsResponse response) -> {
            // Only a successful initiate sets the id that updatePaymentStatus sends.
            pendingTxnId = response.txnId;
            view.onPaymentInitiateSuccess(response);
        });
    }

    public void requestPaymentType(PLQuickPayPGTypeRequest request) {
        // The answer is handed to onPaymentStatusUpdated.
        call(api.plQuickPayPgType(NbfsApiService.request(session, view, request)),
                (PaymentDetailsResponse response) -> view.onPaymentStatusUpdated(response));
    }

    /**
     * Does not use call, because a failed update must not open the failure dialog. Both outcomes
     * pass the gateway response and status back to the view, which decides what to show.
     */
    public void updatePaymentStatus(String gatewayResponse, String status, int pgType) {
        PLQuickPayUpdatePaymentRequest request = new PLQuickPayUpdatePaymentRequest();
        request.customerId = String.valueOf(loan.customerId);
        request.loanId = loan.olLoanId;
        request.loanNumber = String.valueOf(loan.loanNumber);
        // The readable form: abbreviation and number joined by a slash.
        request.fullLoanNumber = getLoanNumber();
        request.loanDate = loan.loanDate;
        // Needs submitPayment to have run first, since a null totalAmount cannot be parsed.
        request.payingAmount = Double.parseDouble(totalAmount);
        request.paymentStatus = status;
        request.pgType = pgType;
        request.gatewayResponse = gatewayResponse;
        request.transactionId = String.valueOf(pendingTxnId);
        request.transactionType = "EMI";
        request.userMobile = mobileNumber;
        // Progress is shown here and hidden in both callbacks, by hand, as call would do.
        view.setProgressVisible(true);
        api.plQuickPayUpdatePayment(NbfsApiService.request(session, view, request))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<PLQuickPayUpdatePaymentResponse>() {
                    @Override
                    public void onSuccess(PLQuickPayUpdatePaymentResponse response) {
                        view.setProgressVisible(false);
                        view.onPaymentUpdateSuccess(response, gatewayResponse, status);
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.setProgressVisible(false);
                        view.onPaymentUpdateFailed(gatewayResponse, status);
                    }
                });
    }

    /** The loan number as the borrower knows it, e.g. "PL/4501". */
    public String getLoanNumber() {
        // With no loan yet the result is an empty string rather than a failure.
        return loan == null ? "" : loan.abbreviation + "/" + loan.loanNumber;
    }

    private <T> void call(Observable<APIResponse<T>> call, Consumer<T> next) {
        view.setProgressVisible(true);
        // data unwraps the response envelope before the consumer sees it. The network work runs on
        // io and the callbacks on the main thread, where the view can be touched.
        call.map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<T>() {
                    @Override
                    public void onSuccess(T response) {
                        view.setProgressVisible(false);
                        // Consumer.accept declares Exception, so a checked failure inside a step
                        // is rethrown as an IllegalStateException.
                        try {
                            next.accept(response);
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        // Progress is hidden on both paths before anything else.
                        view.setProgressVisible(false);
                        view.showFailureDialog(error.getMessage());
                    }
                });
    }
}
