/*
 * Drives one renewal through a fixed order of server calls. init fetches the figures for the
 * public loan and topUp fields, and startConfirm opens the payment transaction.
 * requestPaymentDetails then fetches the chosen gateway's order, and updateTransaction renews the
 * loan and fetches its pledge report. The e-sign steps generate and verify an Aadhaar OTP and
 * record the signed status. Each step reads fields filled by an earlier one, so calling them out
 * of order meets null fields, and every call goes through one helper that shows loading and
 * reports back on the main thread.
 */
package app.nbfs.client.presentation.screen.renewal;

import java.util.List;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.AadharVerifyOtpRequest;
import in.lantalor.genericnbfsapp.data.api.request.GenerateAadharOtpRequest;
import in.lantalor.genericnbfsapp.data.api.request.InitiateLoanRenewalRequest;
import in.lantalor.genericnbfsapp.data.api.request.LoanRenewalDetailsRequest;
import in.lantalor.genericnbfsapp.data.api.request.PaymentDetailsRequest;
import in.lantalor.genericnbfsapp.data.api.request.RenewExpiredLoanRequest;
import in.lantalor.genericnbfsapp.data.api.request.UpdateRenewalEsignStatusRequest;
import in.lantalor.genericnbfsapp.data.api.response.APIResponse;
import in.lantalor.genericnbfsapp.data.api.response.CommonStatusResponse;
import in.lantalor.genericnbfsapp.data.api.response.CreateOglLoanResponse;
import in.lantalor.genericnbfsapp.data.api.response.GenerateAadharOtpResponse;
import in.lantalor.genericnbfsapp.data.api.response.InitiateLoanRenewalResponse;
import in.lantalor.genericnbfsapp.data.api.response.LoanRenewalDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.PaymentDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.PledgeReportResponse;
import in.lantalor.genericnbfsapp.data.api.response.RenewExpiredLoanResponse;
import in.lantalor.genericnbfsapp.data.api.response.VerifyAadharOtpResponse;
import in.lantalor.genericnbfsapp.data.model.GooglePay;
import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.data.model.PayingLoan;
import in.lantalor.genericnbfsapp.data.model.TopUp;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.ui.activity.renewentry.RenewEntryActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * Renewal of a loan under a new scheme: the server works out the new loan and what is payable to
 * renew; paying it through a gateway renews the loan, whose pledge form is then, if asked for,
 * e-signed with an Aadhaar OTP.
 */
public class RenewPresenter {
    private final RenewEntryActivity view;
    private final NbfsApiService api;
    private final UserSession session;

    /**
     * Set by the screen before init. init, fill and updateTransaction read the loan's ids and
     * dates and the chosen scheme's product type and scheme id.
     */
    public Loan loan;
    public TopUp topUp;
    /** The renewal's figures, its payment transaction, and the renewed loan. */
    public LoanRenewalDetailsResponse details;
    public PayingLoan paymentDetails;
    public RenewExpiredLoanResponse renewalDetails;
    /**
     * Saved by startConfirm and sent both when opening the transaction and when renewing. It is
     * also passed to the screen along with the pledge report.
     */
    private int esignRequired;

    public RenewPresenter(RenewEntryActivity view, NbfsApiService api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    public void init() {
        // Also reached through fetchCustomerData. loan and topUp must already be set, or this
        // throws before any request is made.
        call(api.loanRenewalDetails(NbfsApiService.request(session, view, new LoanRenewalDetailsRequest(loan.loanAdvanceId,
                topUp.oglSchemes.prod_typeid, topUp.oglSchemes.schemeid))), (LoanRenewalDetailsResponse response) -> {
            view.toggleLoading(false);
            details = response;
            view.showRenewalDetails(response);
        }, view::showErrorDialog);
    }

    /** Reloads the renewal's figures for the customer. */
    public void fetchCustomerData(String customerName) {
        init();
    }

    /** Opens the renewal's payment transaction, then the gateway chooser. */
    public void startConfirm(int eSign) {
        // Stored before fill, which copies it into the request.
        esignRequired = eSign;
        InitiateLoanRenewalRequest request = new InitiateLoanRenewalRequest();
        fill(request);
        call(api.initiateLoanRenewal(NbfsApiService.request(session, view, request)), (InitiateLoanRenewalResponse response) -> {
            view.toggleLoading(false);
            // The paying loan built from this response is where requestPaymentDetails and
            // updateTransaction read and write the transaction's values.
            paymentDetails = response.getPayingLoanFromInitiateLoanRenewalResponse();
            view.startGpayFlow(paymentDetails);
        }, message -> view.onPaymentDetailsError(message));
    }

    /**
     * Needs details from a successful init; the amounts sent are the server's own new loan amount,
     * charges and payable amount.
     */
    private void fill(InitiateLoanRenewalRequest request) {
        request.esign_required = esignRequired;
        request.trans_mode = loan.transMode;
        request.new_loan_charge = details.newLoanCharges;
        request.org_unitid = loan.org_unitid;
        request.last_interest_date = loan.interestPaidUpto;
        request.int_computed_date = loan.intComputedDate;
        request.new_prod_type_id = topUp.oglSchemes.prod_typeid;
        request.renewal_scheme_id = topUp.oglSchemes.schemeid;
        request.new_loan_amount = details.newLoanAmount;
        request.paying_amount = details.payableAmount;
        request.old_loan_advance_id = loan.loanAdvanceId;
    }

    public GooglePay getGatewayConfig() {
        // Returns a blank GooglePay rather than null when the transaction, its charges or its
        // Google Pay entry is missing.
        return paymentDetails != null && paymentDetails.gatewayCharges != null && paymentDetails.gatewayCharges.googlePay != null
                ? paymentDetails.gatewayCharges.googlePay : new GooglePay();
    }

    /** The chosen gateway: the server answers its order. */
    public void requestPaymentDetails(PaymentDetailsRequest request) {
        call(api.paymentDetails(NbfsApiService.request(session, view, request)), (PaymentDetailsResponse response) -> {
            // Only these four gateway fields are copied into the existing paying loan, which
            // startConfirm must have set first.
            paymentDetails.razorpayOrderId = response.razorpayOrderId;
            paymentDetails.razorpayKeyId = response.razorpayKeyId;
            paymentDetails.paytmCustId = response.paytmCustId;
            paymentDetails.paytmCheckSumHash = response.paytmCheckSumHash;
            view.onPaymentDetailsSuccess();
        }, message -> view.onPaymentDetailsError(message));
    }

    /**
     * The gateway's answer. Paid, the server renews the loan and its pledge form follows; unpaid,
     * the screen stays for another try.
     */
    public void updateTransaction(String gatewayResponse, String status, int pgType) {
        // Any status other than exactly SUCCESS, null included, counts as unpaid. The failure is
        // then shown with code 900, and no server call is made.
        if (!"SUCCESS".equals(status)) {
            view.showRenewalFailure("The payment was not completed. Any amount debited will be refunded to your bank account within 7 working days.",
                    paymentDetails.transactionID, 900);
            return;
        }
        // The renewal request repeats the fields sent by fill. It adds the user's details, the
        // transaction id, the raw gateway answer and the gateway type.
        User user = session.getUser();
        RenewExpiredLoanRequest request = new RenewExpiredLoanRequest();
        request.user_mobile = user.mobileNumber;
        request.muthoot_id = user.muthoot_id;
        request.user_first_name = user.firstname;
        request.user_email = user.email;
        request.uuid = user.uuid;
        request.transaction_id = paymentDetails.transactionID;
        request.gateway_response = gatewayResponse;
        request.org_unitid = loan.org_unitid;
        request.renewal_scheme_id = topUp.oglSchemes.schemeid;
        request.old_loan_advance_id = loan.loanAdvanceId;
        request.new_loan_amount = details.newLoanAmount;
        request.new_loan_charge = details.newLoanCharges;
        request.int_computed_date = loan.intComputedDate;
        request.last_interest_date = loan.interestPaidUpto;
        request.esign_required = esignRequired;
        request.new_prod_type_id = topUp.oglSchemes.prod_typeid;
        request.paying_amount = details.payableAmount;
        request.pg_type = pgType;
        request.trans_mode = loan.transMode;
        call(api.renewExpiredLoan(NbfsApiService.request(session, view, request)), (RenewExpiredLoanResponse response) -> {
            // Kept for the OTP and e-sign status steps, which send its loan advance id.
            renewalDetails = response;
            // The pledge report is requested in this response shape, with the renewed loan's id as
            // text and its loan number.
            CreateOglLoanResponse renewed = new CreateOglLoanResponse();
            renewed.loan_advanceid = String.valueOf(response.loan_advanceid);
            renewed.loan_number = response.loan_number;
            // If the report fails, the result is shown with no form url. A failed renewal itself
            // shows code 901 with the transaction id.
            call(api.pledgeReport(NbfsApiService.request(session, view, renewed)),
                    (PledgeReportResponse report) -> view.handlePledgeReport(report, esignRequired),
                    message -> view.showRenewalResult(null));
        }, message -> view.showRenewalFailure(message, paymentDetails.transactionID, 901));
    }

    /** Asks for the Aadhaar OTP that e-signs the renewed loan's pledge form. */
    public void handlePledgeResponse(String customerId, PledgeReportResponse report) {
        GenerateAadharOtpRequest request = new GenerateAadharOtpRequest();
        request.customer_id = customerId;
        request.pledge_form = report.url;
        // If starting the OTP fails, the result is still shown, with the unsigned form's url.
        call(api.generateAadharOtp(NbfsApiService.request(session, view, request)), (List<GenerateAadharOtpResponse> jobs) -> {
            view.toggleLoading(false);
            view.showOtpDialog(jobs, report.url);
        }, message -> view.showRenewalResult(report.url));
    }

    public void verifyOtp(String customerId, String jobId, String otp, String url, String email) {
        AadharVerifyOtpRequest request = new AadharVerifyOtpRequest();
        request.customer_id = customerId;
        request.job_id = jobId;
        request.otp = otp;
        request.pledge_form = url;
        request.email = email;
        // Needs renewalDetails from a successful updateTransaction.
        request.loan_advance_id = renewalDetails.loan_advanceid;
        // A wrong or failed OTP falls back to the result with the unsigned url passed in; on
        // success the signed url is handed to the screen.
        call(api.aadharVerifyOtp(NbfsApiService.request(session, view, request)),
                (VerifyAadharOtpResponse response) -> view.handleOtpVerified(response.esigned_url, true),
                message -> view.showRenewalResult(url));
    }

    /** Records the renewed loan's signed form with the server, then shows the receipt. */
    public void requestLoanRenewal(String url) {
        UpdateRenewalEsignStatusRequest request = new UpdateRenewalEsignStatusRequest();
        // Always records the form as signed. Either answer from the server leads to the same
        // result screen with the given url.
        request.esign_status = 1;
        request.loan_advance_id = renewalDetails.loan_advanceid;
        call(api.updateRenewalEsignStatus(NbfsApiService.request(session, view, request)), (CommonStatusResponse response) -> {
            view.toggleLoading(false);
            view.showRenewalResult(url);
        }, message -> view.showRenewalResult(url));
    }

    private <T> void call(Observable<APIResponse<T>> call, Consumer<T> next, Consumer<String> failure) {
        // Loading is switched on for every call and switched off here on error. On success,
        // turning it off is left to each handler.
        view.toggleLoading(true);
        call.map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<T>() {
                    @Override
                    public void onSuccess(T response) {
                        try {
                            // Consumer.accept declares Exception, so a failing handler is rethrown
                            // unchecked.
                            next.accept(response);
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.toggleLoading(false);
                        try {
                            failure.accept(error.getMessage());
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    }
                });
    }
}
