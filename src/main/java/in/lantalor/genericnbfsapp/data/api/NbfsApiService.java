package in.lantalor.genericnbfsapp.data.api;

import android.content.Context;
import android.provider.Settings;

import in.lantalor.genericnbfsapp.data.api.request.ForgotPasswordRequest;
import in.lantalor.genericnbfsapp.data.api.request.ForgotUserNameRequest;
import in.lantalor.genericnbfsapp.data.api.request.HLOtpVerificationRequest;
import in.lantalor.genericnbfsapp.data.api.request.HLPaymentUpdateRequest;
import in.lantalor.genericnbfsapp.data.api.request.HLgenerateOtpRequest;
import in.lantalor.genericnbfsapp.data.api.request.HLgetLoanDetailsRequest;
import in.lantalor.genericnbfsapp.data.api.request.HLloanDetailsRequest;
import in.lantalor.genericnbfsapp.data.api.request.HLpaymentRequest;
import in.lantalor.genericnbfsapp.data.api.response.HLgenerateOtpResponse;
import in.lantalor.genericnbfsapp.data.api.response.HLloanDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.HLpaymentResponse;
import in.lantalor.genericnbfsapp.data.api.response.HLrepayGetLoanResponse;
import in.lantalor.genericnbfsapp.data.api.request.LoginRequest;
import in.lantalor.genericnbfsapp.data.api.request.PLQuickPayInitiateRequest;
import in.lantalor.genericnbfsapp.data.api.request.PLQuickPayLoanDetailsRequest;
import in.lantalor.genericnbfsapp.data.api.request.PLQuickPayOtpRequest;
import in.lantalor.genericnbfsapp.data.api.request.PLQuickPayPGTypeRequest;
import in.lantalor.genericnbfsapp.data.api.request.PLQuickPayUpdatePaymentRequest;
import in.lantalor.genericnbfsapp.data.api.request.PLQuickPayVerifyOtpRequest;
import in.lantalor.genericnbfsapp.data.api.response.PLQuickPayLoanDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.PLQuickPayLoanListResponse;
import in.lantalor.genericnbfsapp.data.api.response.PLQuickPayOtpResponse;
import in.lantalor.genericnbfsapp.data.api.response.PLQuickPayUpdatePaymentResponse;
import in.lantalor.genericnbfsapp.data.api.request.MGBCGetLoanDetailsRequest;
import in.lantalor.genericnbfsapp.data.api.request.MGBCInitiatePaymentRequest;
import in.lantalor.genericnbfsapp.data.api.request.MGBCUpdatePGTypeRequest;
import in.lantalor.genericnbfsapp.data.api.request.UpdateMGBCPaymentRequest;
import in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.MGBCInitiatePaymentDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.UpdateMGBCPaymentResponse;
import in.lantalor.genericnbfsapp.data.api.request.PaymentDetailsRequest;
import in.lantalor.genericnbfsapp.data.api.request.UpdatePaymentStatusRequest;
import in.lantalor.genericnbfsapp.data.api.request.ValidatePaymentRequest;
import in.lantalor.genericnbfsapp.data.api.response.PaymentDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.ValidatePaymentResponse;
import in.lantalor.genericnbfsapp.data.api.request.RegistrationRequest;
import in.lantalor.genericnbfsapp.data.api.request.UpdatePasswordRequest;
import in.lantalor.genericnbfsapp.data.api.request.ValidateOtpRequest;
import in.lantalor.genericnbfsapp.data.api.response.CommonStatusResponse;
import in.lantalor.genericnbfsapp.data.api.response.ForgotPasswordResponse;
import in.lantalor.genericnbfsapp.data.api.response.ForgotUserNameResponse;
import in.lantalor.genericnbfsapp.data.api.response.ValidateOtpResponse;
import in.lantalor.genericnbfsapp.data.api.request.Request;
import in.lantalor.genericnbfsapp.data.api.request.LoanDetailsRequest;
import in.lantalor.genericnbfsapp.data.api.request.EmailStatementRequest;
import in.lantalor.genericnbfsapp.data.api.response.LoanDetailResponse;
import in.lantalor.genericnbfsapp.data.model.EmailStatement;
import in.lantalor.genericnbfsapp.data.api.request.PanUpdateOtpRequest;
import in.lantalor.genericnbfsapp.data.api.request.CustomerPanNoVerificationRequest;
import in.lantalor.genericnbfsapp.data.api.request.LinkedAccountListRequest;
import in.lantalor.genericnbfsapp.data.api.request.LinkAccountOtpRequest;
import in.lantalor.genericnbfsapp.data.api.request.LinkAccountMultipleSaveRequest;
import in.lantalor.genericnbfsapp.data.api.response.LinkedAccountListResponse;
import in.lantalor.genericnbfsapp.data.api.response.LinkAccountOtpResponse;
import in.lantalor.genericnbfsapp.data.api.request.LoanRenewalDetailsRequest;
import in.lantalor.genericnbfsapp.data.api.request.InitiateLoanRenewalRequest;
import in.lantalor.genericnbfsapp.data.api.request.RenewExpiredLoanRequest;
import in.lantalor.genericnbfsapp.data.api.request.UpdateRenewalEsignStatusRequest;
import in.lantalor.genericnbfsapp.data.api.response.LoanRenewalDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.InitiateLoanRenewalResponse;
import in.lantalor.genericnbfsapp.data.api.response.RenewExpiredLoanResponse;
import in.lantalor.genericnbfsapp.data.api.request.OglTopupRequest;
import in.lantalor.genericnbfsapp.data.api.request.OglTopUpChargeRequest;
import in.lantalor.genericnbfsapp.data.api.request.BankDetailsRequest;
import in.lantalor.genericnbfsapp.data.api.request.ZipUrlRequest;
import in.lantalor.genericnbfsapp.data.api.response.OglTopupResponse;
import in.lantalor.genericnbfsapp.data.api.response.OglTopUpChargeResponse;
import in.lantalor.genericnbfsapp.data.api.response.BankDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.ZipUrlResponse;
import in.lantalor.genericnbfsapp.data.api.request.ValidateWithdrawRequest;
import in.lantalor.genericnbfsapp.data.api.request.WithdrawRequest;
import in.lantalor.genericnbfsapp.data.api.request.MVisaCardRequest;
import in.lantalor.genericnbfsapp.data.api.request.CreateOglLoanRequest;
import in.lantalor.genericnbfsapp.data.api.request.GenerateAadharOtpRequest;
import in.lantalor.genericnbfsapp.data.api.request.AadharVerifyOtpRequest;
import in.lantalor.genericnbfsapp.data.api.response.MVisaCardsResponse;
import in.lantalor.genericnbfsapp.data.api.response.CreateOglLoanResponse;
import in.lantalor.genericnbfsapp.data.api.response.PledgeReportResponse;
import in.lantalor.genericnbfsapp.data.api.response.GenerateAadharOtpResponse;
import in.lantalor.genericnbfsapp.data.api.response.VerifyAadharOtpResponse;
import in.lantalor.genericnbfsapp.data.api.request.IPLRenewalDetailsRequest;
import in.lantalor.genericnbfsapp.data.api.response.IPLRenewalDetailsResponse;
import in.lantalor.genericnbfsapp.data.api.response.APIResponse;
import in.lantalor.genericnbfsapp.data.model.User;
import nbfs.app.core.util.UserSession;

import io.reactivex.Observable;
import java.util.List;
import shared.app.core.data.remote.model.ApiError;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The older generation's calls: each takes its request class in the Request envelope (meta + data)
 * and answers an APIResponse, as an Rx Observable (its presenters are RxJava 2 code). Paths follow
 * the project's scheme, api/ plus the request's name in kebab case, under "nbfs/".
 */
public interface NbfsApiService {
    /** response_code of a good answer; anything else carries the server's message. */
    int OK = 0;

    /** The answer's data, or an ApiError with the server's code and message when it refused. */
    static <T> T data(APIResponse<T> response) {
        if (response.response_code != OK || response.data == null) {
            throw new ApiError.ApiException(new ApiError(response.response_code, response.message));
        }
        return response.data;
    }

    /** The envelope for a call by the session's user: its uuid, customer id and access token. */
    static <T> Request<T> request(UserSession session, Context context, T data) {
        User user = session.getUser();
        Request<T> request = new Request<>(user.accessToken, user.uuid, user.muthoot_id,
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        request.data = data;
        return request;
    }

    /** My loans: the open loans of a customer id (the caller's own or one it linked). */
    @POST("api/nbfs/loan")
    Observable<APIResponse<List<in.lantalor.genericnbfsapp.data.api.response.LoanResponse>>> loan(@Body Request<in.lantalor.genericnbfsapp.data.api.request.LoanRequest> request);

    /** Quick pay: the loan by its number ("unit/type/number", typed or read from its QR code). */
    @POST("api/nbfs/quick-pay")
    Observable<APIResponse<List<in.lantalor.genericnbfsapp.data.api.response.LoanResponse>>> quickPay(@Body Request<in.lantalor.genericnbfsapp.data.api.request.QuickPayRequest> request);

    /** Quick pay: an OTP to the borrower of the loan or of the customer id. */
    @POST("api/nbfs/quick-pay-otp")
    Observable<APIResponse<in.lantalor.genericnbfsapp.data.api.response.QuickPayOtpResponse>> quickPayOtp(@Body Request<in.lantalor.genericnbfsapp.data.api.request.QuickPayOtpRequest> request);

    /** Quick pay: the right OTP answers a token for the borrower's loans. */
    @POST("api/nbfs/quick-pay-verify-otp")
    Observable<APIResponse<in.lantalor.genericnbfsapp.data.api.response.QuickPayVerifyOtpResponse>> quickPayVerifyOtp(@Body Request<in.lantalor.genericnbfsapp.data.api.request.QuickPayVerifyOtpRequest> request);

    /** Quick pay: the top-up the loan offers, if any. */
    @POST("api/nbfs/quick-pay-topup")
    Observable<APIResponse<List<in.lantalor.genericnbfsapp.data.api.response.QuickPayTopUpResponse>>> quickPayTopup(@Body Request<in.lantalor.genericnbfsapp.data.api.request.QuickPayTopupRequest> request);

    @POST("api/nbfs/login")
    Observable<APIResponse<User>> login(@Body Request<LoginRequest> request);

    /** Without an OTP it sends one to the mobile number; with the right OTP it texts the username. */
    @POST("api/nbfs/forgot-user-name")
    Observable<APIResponse<ForgotUserNameResponse>> forgotUserName(@Body Request<ForgotUserNameRequest> request);

    @POST("api/nbfs/forgot-password")
    Observable<APIResponse<ForgotPasswordResponse>> forgotPassword(@Body Request<ForgotPasswordRequest> request);

    @POST("api/nbfs/validate-otp")
    Observable<APIResponse<ValidateOtpResponse>> validateOtp(@Body Request<ValidateOtpRequest> request);

    @POST("api/nbfs/update-password")
    Observable<APIResponse<CommonStatusResponse>> updatePassword(@Body Request<UpdatePasswordRequest> request);

    // User profile (profile screen).
    /** The caller's profile with its scores. */
    @POST("api/nbfs/user-profile")
    Observable<APIResponse<in.lantalor.genericnbfsapp.data.model.UserProfile>> userProfile(@Body Request<in.lantalor.genericnbfsapp.data.api.request.UserProfileRequest> request);

    /** Without an OTP it sends one for the change of email or mobile number; with the right OTP it saves the change. */
    @POST("api/nbfs/edit-user-details")
    Observable<APIResponse<in.lantalor.genericnbfsapp.data.model.EditUserDetails>> editUserDetails(@Body Request<in.lantalor.genericnbfsapp.data.model.EditUserDetails> request);

    /** Refused unless the old password is the caller's. */
    @POST("api/nbfs/change-password")
    Observable<APIResponse<in.lantalor.genericnbfsapp.data.model.ChangePassword>> changePassword(@Body Request<in.lantalor.genericnbfsapp.data.api.request.ChangePasswordRequest> request);

    /** Without an OTP it checks the details and sends an OTP; with the right OTP it creates the user. */
    @POST("api/nbfs/registration")
    Observable<APIResponse<User>> registration(@Body Request<RegistrationRequest> request);

    /** Checks the loans and amounts being paid and opens a transaction. */
    @POST("api/nbfs/validate-payment")
    Observable<APIResponse<ValidatePaymentResponse>> validatePayment(@Body Request<ValidatePaymentRequest> request);

    /** Records the gateway chosen for the transaction and answers its order. */
    @POST("api/nbfs/payment-details")
    Observable<APIResponse<PaymentDetailsResponse>> paymentDetails(@Body Request<PaymentDetailsRequest> request);

    /** Home-loan quick pay: the loan by number with the date of birth or the EMI. */
    @POST("api/nbfs/hl-loan-details")
    Observable<APIResponse<List<HLloanDetailsResponse>>> hlLoanDetails(@Body Request<HLloanDetailsRequest> request);

    @POST("api/nbfs/hl-generate-otp")
    Observable<APIResponse<HLgenerateOtpResponse>> hlGenerateOtp(@Body Request<HLgenerateOtpRequest> request);

    @POST("api/nbfs/hl-otp-verification")
    Observable<APIResponse<CommonStatusResponse>> hlOtpVerification(@Body Request<HLOtpVerificationRequest> request);

    /** The dues of a loan whose mobile number passed the OTP. */
    @POST("api/nbfs/hl-get-loan-details")
    Observable<APIResponse<HLrepayGetLoanResponse>> hlGetLoanDetails(@Body Request<HLgetLoanDetailsRequest> request);

    @POST("api/nbfs/hl-payment")
    Observable<APIResponse<HLpaymentResponse>> hlPayment(@Body Request<HLpaymentRequest> request);

    @POST("api/nbfs/hl-payment-update")
    Observable<APIResponse<CommonStatusResponse>> hlPaymentUpdate(@Body Request<HLPaymentUpdateRequest> request);

    /** Gold-coin EMI: a scheme account's dues for a payment mode. */
    @POST("api/nbfs/mgbc-get-loan-details")
    Observable<APIResponse<MGBCGetLoanDetailsResponse>> mgbcGetLoanDetails(@Body Request<MGBCGetLoanDetailsRequest> request);

    @POST("api/nbfs/mgbc-initiate-payment")
    Observable<APIResponse<MGBCInitiatePaymentDetailsResponse>> mgbcInitiatePayment(@Body Request<MGBCInitiatePaymentRequest> request);

    @POST("api/nbfs/mgbc-update-p-g-type")
    Observable<APIResponse<PaymentDetailsResponse>> mgbcUpdatePgType(@Body Request<MGBCUpdatePGTypeRequest> request);

    @POST("api/nbfs/update-m-g-b-c-payment")
    Observable<APIResponse<UpdateMGBCPaymentResponse>> updateMgbcPayment(@Body Request<UpdateMGBCPaymentRequest> request);

    /** Personal-loan quick pay: an OTP to the mobile number of the loan found by number, customer code or mobile. */
    @POST("api/nbfs/p-l-quick-pay-otp")
    Observable<APIResponse<PLQuickPayOtpResponse>> plQuickPayOtp(@Body Request<PLQuickPayOtpRequest> request);

    /** The same search once its OTP was verified (Is_Otp_Req "0"): the loans it finds. */
    @POST("api/nbfs/p-l-quick-pay-loan-list")
    Observable<APIResponse<List<PLQuickPayLoanListResponse>>> plQuickPayLoanList(@Body Request<PLQuickPayOtpRequest> request);

    @POST("api/nbfs/p-l-quick-pay-verify-otp")
    Observable<APIResponse<CommonStatusResponse>> plQuickPayVerifyOtp(@Body Request<PLQuickPayVerifyOtpRequest> request);

    @POST("api/nbfs/p-l-quick-pay-loan-details")
    Observable<APIResponse<PLQuickPayLoanDetailsResponse>> plQuickPayLoanDetails(@Body Request<PLQuickPayLoanDetailsRequest> request);

    @POST("api/nbfs/p-l-quick-pay-initiate")
    Observable<APIResponse<MGBCInitiatePaymentDetailsResponse>> plQuickPayInitiate(@Body Request<PLQuickPayInitiateRequest> request);

    @POST("api/nbfs/p-l-quick-pay-p-g-type")
    Observable<APIResponse<PaymentDetailsResponse>> plQuickPayPgType(@Body Request<PLQuickPayPGTypeRequest> request);

    @POST("api/nbfs/p-l-quick-pay-update-payment")
    Observable<APIResponse<PLQuickPayUpdatePaymentResponse>> plQuickPayUpdatePayment(@Body Request<PLQuickPayUpdatePaymentRequest> request);

    /** Records the gateway's answer for each loan of the transaction. */
    @POST("api/nbfs/update-payment-status")
    Observable<APIResponse<ValidatePaymentResponse>> updatePaymentStatus(@Body Request<UpdatePaymentStatusRequest> request);

    /** IPL renewal: the schemes a loan of the caller can be renewed under, each with what renewing costs. */
    @POST("api/nbfs/i-p-l-renewal-details")
    Observable<APIResponse<List<IPLRenewalDetailsResponse>>> iplRenewalDetails(@Body Request<IPLRenewalDetailsRequest> request);

    /** Withdrawal or top-up: checks the amount and the payout (bank account, IMT or card) against the loan. */
    @POST("api/nbfs/validate-withdraw")
    Observable<APIResponse<CommonStatusResponse>> validateWithdraw(@Body Request<ValidateWithdrawRequest> request);

    /** Pays the amount out of the loan's overdraft balance. */
    @POST("api/nbfs/withdraw")
    Observable<APIResponse<CommonStatusResponse>> withdraw(@Body Request<WithdrawRequest> request);

    @POST("api/nbfs/m-visa-card")
    Observable<APIResponse<List<MVisaCardsResponse>>> mVisaCards(@Body Request<MVisaCardRequest> request);

    /** Top-up: closes the loan and opens the new one. */
    @POST("api/nbfs/create-ogl-loan")
    Observable<APIResponse<CreateOglLoanResponse>> createOglLoan(@Body Request<CreateOglLoanRequest> request);

    /** The pledge form of a loan just created. */
    @POST("api/nbfs/pledge-report")
    Observable<APIResponse<PledgeReportResponse>> pledgeReport(@Body Request<CreateOglLoanResponse> request);

    @POST("api/nbfs/generate-aadhar-otp")
    Observable<APIResponse<List<GenerateAadharOtpResponse>>> generateAadharOtp(@Body Request<GenerateAadharOtpRequest> request);

    @POST("api/nbfs/aadhar-verify-otp")
    Observable<APIResponse<VerifyAadharOtpResponse>> aadharVerifyOtp(@Body Request<AadharVerifyOtpRequest> request);

    /** Top-up of a loan: the charges of closing it and the schemes of the new loan. */
    @POST("api/nbfs/ogl-topup")
    Observable<APIResponse<OglTopupResponse>> oglTopup(@Body Request<OglTopupRequest> request);

    /** The charges of opening the new loan for a top-up amount under a scheme. */
    @POST("api/nbfs/ogl-top-up-charge")
    Observable<APIResponse<OglTopUpChargeResponse>> oglTopUpCharge(@Body Request<OglTopUpChargeRequest> request);

    /** The customer's bank accounts, with the withdrawal limits. */
    @POST("api/nbfs/bank-details")
    Observable<APIResponse<BankDetailsResponse>> bankDetails(@Body Request<BankDetailsRequest> request);

    /** The partner store's page for a loan's top-up. */
    @POST("api/nbfs/zip-url")
    Observable<APIResponse<ZipUrlResponse>> zipUrl(@Body Request<ZipUrlRequest> request);

    /** Renewal of a loan under a scheme: the new loan and what is payable to renew. */
    @POST("api/nbfs/loan-renewal-details")
    Observable<APIResponse<LoanRenewalDetailsResponse>> loanRenewalDetails(@Body Request<LoanRenewalDetailsRequest> request);

    /** Opens the renewal's payment transaction. */
    @POST("api/nbfs/initiate-loan-renewal")
    Observable<APIResponse<InitiateLoanRenewalResponse>> initiateLoanRenewal(@Body Request<InitiateLoanRenewalRequest> request);

    /** The gateway's answer for the renewal: paid, the loan is renewed. */
    @POST("api/nbfs/renew-expired-loan")
    Observable<APIResponse<RenewExpiredLoanResponse>> renewExpiredLoan(@Body Request<RenewExpiredLoanRequest> request);

    @POST("api/nbfs/update-renewal-esign-status")
    Observable<APIResponse<CommonStatusResponse>> updateRenewalEsignStatus(@Body Request<UpdateRenewalEsignStatusRequest> request);

    /** The customer accounts linked to the caller's. */
    @POST("api/nbfs/linked-account-list")
    Observable<APIResponse<List<LinkedAccountListResponse>>> linkedAccountList(@Body Request<LinkedAccountListRequest> request);

    /** An OTP to the mobile number of the customer to link. */
    @POST("api/nbfs/link-account-otp")
    Observable<APIResponse<LinkAccountOtpResponse>> linkAccountOtp(@Body Request<LinkAccountOtpRequest> request);

    /** The right OTP links the customer to the caller. */
    @POST("api/nbfs/link-account-multiple-save")
    Observable<APIResponse<CommonStatusResponse>> linkAccountMultipleSave(@Body Request<LinkAccountMultipleSaveRequest> request);

    /** Refused when another customer holds this PAN. */
    @POST("api/nbfs/customer-pan-no-verification")
    Observable<APIResponse<CommonStatusResponse>> customerPanNoVerification(@Body Request<CustomerPanNoVerificationRequest> request);

    /** Without an OTP it sends one to the caller's mobile number; with the right OTP it records the PAN. */
    @POST("api/nbfs/pan-update-otp")
    Observable<APIResponse<CommonStatusResponse>> panUpdateOtp(@Body Request<PanUpdateOtpRequest> request);

    /** One of the caller's loans in detail, with its repayment history. */
    @POST("api/nbfs/loan-details")
    Observable<APIResponse<LoanDetailResponse>> loanDetails(@Body Request<LoanDetailsRequest> request);

    /** Emails the loan's statement to the caller. */
    @POST("api/nbfs/email-statement")
    Observable<APIResponse<EmailStatement>> emailStatement(@Body Request<EmailStatementRequest> request);
}
