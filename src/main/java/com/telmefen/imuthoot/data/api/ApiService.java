package com.telmefen.imuthoot.data.api;

import com.telmefen.imuthoot.data.api.request.ChangeCustomerMPINRequest;
import com.telmefen.imuthoot.data.api.request.VLRepayGenerateOtpRequest;
import com.telmefen.imuthoot.data.api.request.VLPaymentUpdateRequest;
import com.telmefen.imuthoot.data.api.response.VLRepayGenerateOtpResponse;
import com.telmefen.imuthoot.data.api.response.VLRepayVerifyOtpResponse;
import com.telmefen.imuthoot.data.api.request.QuickPayOtpRequest;
import com.telmefen.imuthoot.data.api.request.QuickPayVerifyOtpRequest;
import com.telmefen.imuthoot.data.api.response.QuickPayOtpResponse;
import com.telmefen.imuthoot.data.api.response.QuickPayVerifyOtpResponse;
import com.telmefen.imuthoot.data.api.request.SblCustomerDetailsRequest;
import com.telmefen.imuthoot.data.api.request.SblQuickPayOtpRequest;
import com.telmefen.imuthoot.data.api.request.SblQuickPayVerifyOtpRequest;
import com.telmefen.imuthoot.data.api.response.SblCustomerDetailsResponse;
import com.telmefen.imuthoot.data.api.response.SblQuickPayOtpResponse;
import com.telmefen.imuthoot.data.api.response.SblQuickPayVerifyOtpResponse;
import com.telmefen.imuthoot.data.api.request.ChangePasswordRequest;
import com.telmefen.imuthoot.data.api.request.CompleteRegisterRequest;
import com.telmefen.imuthoot.data.api.request.ForgotPasswordRequest;
import com.telmefen.imuthoot.data.api.request.ForgotUsernameRequest;
import com.telmefen.imuthoot.data.api.request.LoginMPINRequest;
import com.telmefen.imuthoot.data.api.request.LoginRequest;
import com.telmefen.imuthoot.data.api.request.LoginResendOtpRequest;
import com.telmefen.imuthoot.data.api.request.LoginVerifyOtpRequest;
import com.telmefen.imuthoot.data.api.request.MPINRegisterOTPRequest;
import com.telmefen.imuthoot.data.api.request.RegisterRequest;
import com.telmefen.imuthoot.data.api.request.RegisterResendOtpRequest;
import com.telmefen.imuthoot.data.api.request.Request;
import com.telmefen.imuthoot.data.api.request.SaveCustomerMPINRequest;
import com.telmefen.imuthoot.data.api.request.UpdatePasswordRequest;
import com.telmefen.imuthoot.data.api.request.UserByDeviceIdRequest;
import com.telmefen.imuthoot.data.api.request.VerifyMPINOTPRequest;
import com.telmefen.imuthoot.data.api.request.VerifySubscriptionRequest;
import com.telmefen.imuthoot.data.api.response.APIResponse;
import com.telmefen.imuthoot.data.api.response.ChangePasswordResponse;
import com.telmefen.imuthoot.data.api.response.ForgotPasswordResponse;
import com.telmefen.imuthoot.data.api.response.ForgotUsernameResponse;
import com.telmefen.imuthoot.data.api.response.LoginResponse;
import com.telmefen.imuthoot.data.api.response.MPINRegisterOTPResponse;
import com.telmefen.imuthoot.data.api.response.OtpStatusResponse;
import com.telmefen.imuthoot.data.api.response.RegistrationResponse;
import com.telmefen.imuthoot.data.api.response.ResetPasswordResponse;
import com.telmefen.imuthoot.data.api.response.StatusResponse;
import com.telmefen.imuthoot.data.api.response.UserByDeviceIdResponse;

import com.telmefen.imuthoot.data.api.request.BillPaymentRequest;
import com.telmefen.imuthoot.data.api.request.EwireRequest;
import com.telmefen.imuthoot.data.api.request.HLRepayUpdateRequest;
import com.telmefen.imuthoot.data.api.request.HlRepayGenerateOtpRequest;
import com.telmefen.imuthoot.data.api.request.HlRepayGetLoanDetailsRequest;
import com.telmefen.imuthoot.data.api.request.HlRepayMhilSaveTransactionRequest;
import com.telmefen.imuthoot.data.api.request.HlRepayValidateDetailsRequest;
import com.telmefen.imuthoot.data.api.request.HyptoStatusCheckRequest;
import com.telmefen.imuthoot.data.api.request.InitHyptoUPIPayRequest;
import com.telmefen.imuthoot.data.api.request.UpdateScratchCardStatusRequest;
import com.telmefen.imuthoot.data.api.response.BillPaymentResponse;
import com.telmefen.imuthoot.data.api.response.EwireUrlResponse;
import com.telmefen.imuthoot.data.api.response.HlRepayGenerateOtpResponse;
import com.telmefen.imuthoot.data.api.response.HlRepayGetLoanDetailsResponse;
import com.telmefen.imuthoot.data.api.response.HlRepayMhilSaveTransactionResponse;
import com.telmefen.imuthoot.data.api.response.HlRepayValidateDetailsResponse;
import com.telmefen.imuthoot.data.api.response.HyptoStatusCheckResponse;
import com.telmefen.imuthoot.data.api.response.InitHyptoUPIPayResponse;
import com.telmefen.imuthoot.data.api.response.UpdateScratchCardStatusResponse;
import com.telmefen.imuthoot.data.api.request.AddPreferredBranchRequest;
import com.telmefen.imuthoot.data.api.request.BranchDetailsRequest;
import com.telmefen.imuthoot.data.api.request.CustomerProfileRequest;
import com.telmefen.imuthoot.data.api.request.EditAccountRequest;
import com.telmefen.imuthoot.data.api.request.EditAccountVerifyRequest;
import com.telmefen.imuthoot.data.api.request.LocationRequest;
import com.telmefen.imuthoot.data.api.request.ProfileUpdateCrmRequest;
import com.telmefen.imuthoot.data.api.request.RemoveFavouritesRequest;
import com.telmefen.imuthoot.data.api.request.SaveCustomerFeedbackRequest;
import com.telmefen.imuthoot.data.api.response.BranchDetailsResponse;
import com.telmefen.imuthoot.data.api.response.CustomerProfileResponse;
import com.telmefen.imuthoot.data.api.response.EditAccountResponse;
import com.telmefen.imuthoot.data.api.response.LocationResponse;
import com.telmefen.imuthoot.data.api.response.OffersResponse;
// my loans
import com.telmefen.imuthoot.data.api.request.SblUpdatePaymentRequest;
import com.telmefen.imuthoot.data.api.request.IplRenewDetailsRequest;
import com.telmefen.imuthoot.data.api.request.LoanDetailsHistoryRequest;
import com.telmefen.imuthoot.data.api.response.IplRenewDetailsResponse;
import com.telmefen.imuthoot.data.api.response.LoanDetailsHistoryResponse;
import com.telmefen.imuthoot.data.api.request.InitiateTransactionRequest;
import com.telmefen.imuthoot.data.api.response.InitiateTransactionResponse;
import com.telmefen.imuthoot.data.api.request.RenewNowRequest;
import com.telmefen.imuthoot.data.api.request.VerifyGcrRequest;
import com.telmefen.imuthoot.data.api.response.PGVerificationResponse;
import com.telmefen.imuthoot.data.api.response.RenewNowResponse;
import com.telmefen.imuthoot.data.api.request.LoanRenewalDetailsRequest;
import com.telmefen.imuthoot.data.api.response.LoanRenewalDetailsResponse;
import com.telmefen.imuthoot.data.api.request.SchemeDetailsRequest;
import com.telmefen.imuthoot.data.api.request.TopupChargesRequest;
import com.telmefen.imuthoot.data.api.response.SchemeDetailsResponse;
import com.telmefen.imuthoot.data.api.response.TopupChargeResponse;
import com.telmefen.imuthoot.data.api.request.BankDetailsRequest;
import com.telmefen.imuthoot.data.api.request.WithdrawalRequest;
import com.telmefen.imuthoot.data.api.response.CustomerBankDetailsResponse;
import com.telmefen.imuthoot.data.api.response.WithdrawalResponse;
import com.telmefen.imuthoot.data.api.request.LoanDetailsRequest;
import com.telmefen.imuthoot.data.api.request.GetLinkedCustomersRequest;
import com.telmefen.imuthoot.data.api.request.TopupOTPRequest;
import com.telmefen.imuthoot.data.api.request.VerifyTopUpOTPRequest;
import com.telmefen.imuthoot.data.api.request.LoanRenewInitiateRequest;
import com.telmefen.imuthoot.data.api.request.PledgeOtpRequest;
import com.telmefen.imuthoot.data.api.request.PledgeReportRequest;
import com.telmefen.imuthoot.data.api.request.BannerLeadCreationRequest;
import com.telmefen.imuthoot.data.api.response.LoanDetailsResponse;
import com.telmefen.imuthoot.data.api.response.GetLinkedCustomersResponse;
import com.telmefen.imuthoot.data.api.response.TopupOTPResponse;
import com.telmefen.imuthoot.data.api.response.VerifyTopUpOTPResponse;
import com.telmefen.imuthoot.data.api.response.PledgeOtpResponse;
import com.telmefen.imuthoot.data.api.response.PledgeReportResponse;
import java.util.List;

import com.telmefen.imuthoot.data.api.request.DashboardDetailsRequest;
import com.telmefen.imuthoot.data.api.request.LoansListRequest;
import com.telmefen.imuthoot.data.model.GoldLoan;
import com.telmefen.imuthoot.data.api.request.LeadDetailsRequest;
import com.telmefen.imuthoot.data.api.request.LoanLedgerRequest;
import com.telmefen.imuthoot.data.api.request.SBLListRequest;
import com.telmefen.imuthoot.data.api.request.SblRepayInitiatePaymentRequest;
import com.telmefen.imuthoot.data.api.request.UpdateLeadDetailsRequest;
import com.telmefen.imuthoot.data.api.request.VLInitiatePaymentRequest;
import com.telmefen.imuthoot.data.api.request.VLLoanListRequest;
import com.telmefen.imuthoot.data.api.request.ValidatePaymentRequest;
import com.telmefen.imuthoot.data.api.response.DashboardDetailsResponse;
import com.telmefen.imuthoot.data.api.response.InitiatePaymentResponse;
import com.telmefen.imuthoot.data.api.response.LeadDetailsResponse;
import com.telmefen.imuthoot.data.api.response.SblDetailsListResponse;
import com.telmefen.imuthoot.data.api.response.UpdateLeadDetailsResponse;
import com.telmefen.imuthoot.data.api.response.VLDashboardLoanList;
import com.telmefen.imuthoot.data.api.response.ValidatePaymentResponse;

// applications
import com.telmefen.imuthoot.data.api.request.MirageHLGetCityOrDistrictListRequest;
import com.telmefen.imuthoot.data.api.request.MirageHLGetSateListRequest;
import com.telmefen.imuthoot.data.api.request.MirageHLSaveHLRequestRequest;
import com.telmefen.imuthoot.data.api.response.MirageHLCheckMultipleCustomersResponse;
import com.telmefen.imuthoot.data.api.response.MirageHLGetCityListResponse;
import com.telmefen.imuthoot.data.api.response.MirageHLGetCustomerLeadsResponse;
import com.telmefen.imuthoot.data.api.response.MirageHLGetCustomerProfileResponse;
import com.telmefen.imuthoot.data.api.response.MirageHLGetDistrictListResponse;
import com.telmefen.imuthoot.data.api.response.MirageHLGetEmployerCategoryResponse;
import com.telmefen.imuthoot.data.api.response.MirageHLGetOtherKYCDocsResponse;
import com.telmefen.imuthoot.data.api.response.MirageHLGetSalutationResponse;
import com.telmefen.imuthoot.data.api.response.MirageHLGetStateListResponse;
import com.telmefen.imuthoot.data.api.response.MirageHLSaveHLRequestResponse;
import com.telmefen.imuthoot.data.model.ApplyHomeLoan;
import com.telmefen.imuthoot.data.api.request.GetIplLinkRequest;
import com.telmefen.imuthoot.data.api.response.GetIplLinkResponse;
import com.telmefen.imuthoot.data.api.response.FeaturedLoansResponse;
import com.telmefen.imuthoot.data.api.request.GoldCoinDetailRequest;
import com.telmefen.imuthoot.data.api.request.MGBCInitiatePaymentRequest;
import com.telmefen.imuthoot.data.api.request.MGBCPaymentUpdateRequest;
import com.telmefen.imuthoot.data.api.request.MGBCUpdatePGTypeRequest;
import com.telmefen.imuthoot.data.api.response.GoldCoinDetailResponse;
import com.telmefen.imuthoot.data.api.response.MGBCPaymentUpdateResponse;
import com.telmefen.imuthoot.data.api.request.ApplyLoanPreLoginRequest;
import com.telmefen.imuthoot.data.api.response.VerifyLeadCreationResponse;
import com.telmefen.imuthoot.data.api.request.ApplyGoldLoanRequest;
import com.telmefen.imuthoot.data.api.request.PLLocationListRequest;
import com.telmefen.imuthoot.data.api.request.RetrievePLCRMMasterValuesRequest;
import com.telmefen.imuthoot.data.api.response.ApplyGoldLoanResponse;
import com.telmefen.imuthoot.data.api.response.PLLocationListResponse;
import com.telmefen.imuthoot.data.api.response.RetrivePLCRMMasterValuesResponse;
import com.telmefen.imuthoot.data.api.request.LoanProductLeadCreationRequest;
import com.telmefen.imuthoot.data.api.response.LoanProductLeadCreationResponse;

// accounts, KYC, appointments
import com.telmefen.imuthoot.data.api.request.AddCustomerBankAccountDetailsRequest;
import com.telmefen.imuthoot.data.api.request.BankIfscRequest;
import com.telmefen.imuthoot.data.api.request.LinkAccountRequest;
import com.telmefen.imuthoot.data.api.request.AddressChangeCafRequest;
import com.telmefen.imuthoot.data.api.request.PincodeRequest;
import com.telmefen.imuthoot.data.api.response.KycPostOfficeDetailsResponse;
import com.telmefen.imuthoot.data.api.request.QueryCustomerRequest;
import com.telmefen.imuthoot.data.api.response.QueryCustomerResponse;
import com.telmefen.imuthoot.data.api.request.AppointmentBranchListRequest;
import com.telmefen.imuthoot.data.api.request.AppointmentPurposeListRequest;
import com.telmefen.imuthoot.data.api.request.TimeSlotAvailabilityRequest;
import com.telmefen.imuthoot.data.api.request.SaveAppointmentRequest;
import com.telmefen.imuthoot.data.api.request.RescheduleAppointmentRequest;
import com.telmefen.imuthoot.data.api.response.AppointmentBranchListResponse;
import com.telmefen.imuthoot.data.api.response.AppointmentPurposeListResponse;
import com.telmefen.imuthoot.data.api.response.TimeSlotAvailabilityResponse;
import com.telmefen.imuthoot.data.api.response.SaveAppointmentResponse;
import com.telmefen.imuthoot.data.api.response.RescheduleAppointmentResponse;
import com.telmefen.imuthoot.data.api.request.UpdateCustomerPanDetailsRequest;
import com.telmefen.imuthoot.data.api.request.VerifyCustomerPanDetailsRequest;
import com.telmefen.imuthoot.data.api.response.VerifyCustomerPanDetailsResponse;
import com.telmefen.imuthoot.data.api.request.LinkBankRequest;
import com.telmefen.imuthoot.data.api.request.UpdateWithEsignDataRequest;
import com.telmefen.imuthoot.data.api.request.VerifyAddBankOtpRequest;
import com.telmefen.imuthoot.data.api.response.BankIfscResponse;
import com.telmefen.imuthoot.data.api.response.BankListResponse;
import com.telmefen.imuthoot.data.api.response.LinkBankResponse;
import com.telmefen.imuthoot.data.api.response.UpdateWithEsignResponse;
import com.telmefen.imuthoot.data.api.response.AddCustomerBanAccountDetailsResponse;
import com.telmefen.imuthoot.data.api.response.ReverifyBankAccountResponse;
import com.telmefen.imuthoot.data.api.request.ReverifyBankAccountRequest;
import com.telmefen.imuthoot.data.api.request.LinkAccountVerifyRequest;
import com.telmefen.imuthoot.data.api.response.LinkAccountResponse;
import com.telmefen.imuthoot.data.api.response.LinkAccountVerifyResponse;
import com.telmefen.imuthoot.data.api.request.FileUploadRequest;
import com.telmefen.imuthoot.data.api.response.FileUploadResponse;

// rewards and information
import com.telmefen.imuthoot.data.api.request.CreditScoreRequest;
import com.telmefen.imuthoot.data.api.request.CrmLoyaltyPointsRequest;
import com.telmefen.imuthoot.data.api.request.CustomerScratchCardsRequest;
import com.telmefen.imuthoot.data.api.request.GetVirtualAccountDetailRequest;
import com.telmefen.imuthoot.data.api.request.InsuranceRedirectUrlRequest;
import com.telmefen.imuthoot.data.api.request.NotificationDeleteRequest;
import com.telmefen.imuthoot.data.api.request.NotificationRequest;
import com.telmefen.imuthoot.data.api.request.SaveReferralDetailsRequest;
import com.telmefen.imuthoot.data.api.request.VirtualAccCreationRequest;
import com.telmefen.imuthoot.data.api.request.VirtualAccDetailsByIdRequest;
import com.telmefen.imuthoot.data.api.request.VirtualAccDetailsByIdResponse;
import com.telmefen.imuthoot.data.api.request.ZeroZoneRequest;
import com.telmefen.imuthoot.data.api.response.CreditScoreResponse;
import com.telmefen.imuthoot.data.api.response.CrmLoyaltyPointsResponse;
import com.telmefen.imuthoot.data.api.response.CustomerScratchCardsResponse;
import com.telmefen.imuthoot.data.api.response.FAQResponse;
import com.telmefen.imuthoot.data.api.response.InsuranceListResponse;
import com.telmefen.imuthoot.data.api.response.InsuranceRedirectUrlResponse;
import com.telmefen.imuthoot.data.api.response.NPSRedirectUrlsResponse;
import com.telmefen.imuthoot.data.api.response.NotificationResponse;
import com.telmefen.imuthoot.data.api.response.RbiGuidelinesResponse;
import com.telmefen.imuthoot.data.api.response.ReferralDetailsResponse;
import com.telmefen.imuthoot.data.api.response.SaveReferralDetailsResponse;
import com.telmefen.imuthoot.data.api.response.VirtualAccCreationResponse;
import com.telmefen.imuthoot.data.api.response.VirtualAccountDetailResponse;
import com.telmefen.imuthoot.data.api.response.ZeroZoneResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The backend's API, one method per request class: {@code @POST("api/<request name in kebab case,
 * without Request>")}, the body the request class inside the {@link Request} envelope (meta + data),
 * the answer an {@link APIResponse} around the response class. The client is built in
 * di.AppComponent against one base URL (di.AppComponent.baseUrl()).
 *
 * One section per part of the program: add methods in your own section only.
 */
public interface ApiService {

    // ---- sign-in, registration, session ----

    @POST("api/login")
    Call<APIResponse<LoginResponse>> login(@Body Request<LoginRequest> body);

    @POST("api/login-verify-otp")
    Call<APIResponse<LoginResponse>> loginVerifyOtp(@Body Request<LoginVerifyOtpRequest> body);

    @POST("api/login-resend-otp")
    Call<APIResponse<OtpStatusResponse>> loginResendOtp(@Body Request<LoginResendOtpRequest> body);

    @POST("api/register")
    Call<APIResponse<RegistrationResponse>> register(@Body Request<RegisterRequest> body);

    @POST("api/complete-register")
    Call<APIResponse<LoginResponse>> completeRegister(@Body Request<CompleteRegisterRequest> body);

    @POST("api/register-resend-otp")
    Call<APIResponse<OtpStatusResponse>> registerResendOtp(@Body Request<RegisterResendOtpRequest> body);

    @POST("api/mpin-register-otp")
    Call<APIResponse<MPINRegisterOTPResponse>> mpinRegisterOtp(@Body Request<MPINRegisterOTPRequest> body);

    @POST("api/verify-mpin-otp")
    Call<APIResponse<StatusResponse>> verifyMpinOtp(@Body Request<VerifyMPINOTPRequest> body);

    @POST("api/save-customer-mpin")
    Call<APIResponse<LoginResponse>> saveCustomerMpin(@Body Request<SaveCustomerMPINRequest> body);

    @POST("api/login-mpin")
    Call<APIResponse<LoginResponse>> loginMpin(@Body Request<LoginMPINRequest> body);

    @POST("api/user-by-device-id")
    Call<APIResponse<UserByDeviceIdResponse>> userByDeviceId(@Body Request<UserByDeviceIdRequest> body);

    @POST("api/forgot-username")
    Call<APIResponse<ForgotUsernameResponse>> forgotUsername(@Body Request<ForgotUsernameRequest> body);

    @POST("api/forgot-password")
    Call<APIResponse<ForgotPasswordResponse>> forgotPassword(@Body Request<ForgotPasswordRequest> body);

    @POST("api/update-password")
    Call<APIResponse<ResetPasswordResponse>> updatePassword(@Body Request<UpdatePasswordRequest> body);

    // ---- settings, app lock ----

    @POST("api/change-customer-mpin")
    Call<APIResponse<StatusResponse>> changeCustomerMpin(@Body Request<ChangeCustomerMPINRequest> body);

    @POST("api/change-password")
    Call<APIResponse<ChangePasswordResponse>> changePassword(@Body Request<ChangePasswordRequest> body);

    @POST("api/verify-subscription")
    Call<APIResponse<StatusResponse>> verifySubscription(@Body Request<VerifySubscriptionRequest> body);

    // ---- home, pre-login, pushes ----

    /** Banners, gold rate, blocked features and config values (the request carries no data). */
    @POST("api/offers")
    Call<APIResponse<OffersResponse>> offers(@Body Request<Object> body);

    @POST("api/branch-details")
    Call<APIResponse<BranchDetailsResponse>> branchDetails(@Body Request<BranchDetailsRequest> body);

    @POST("api/location")
    Call<APIResponse<List<LocationResponse>>> location(@Body Request<LocationRequest> body);

    @POST("api/add-preferred-branch")
    Call<APIResponse<StatusResponse>> addPreferredBranch(@Body Request<AddPreferredBranchRequest> body);

    @POST("api/remove-favourites")
    Call<APIResponse<StatusResponse>> removeFavourites(@Body Request<RemoveFavouritesRequest> body);

    @POST("api/customer-profile")
    Call<APIResponse<CustomerProfileResponse>> customerProfile(@Body Request<CustomerProfileRequest> body);

    @POST("api/edit-account")
    Call<APIResponse<EditAccountResponse>> editAccount(@Body Request<EditAccountRequest> body);

    @POST("api/edit-account-verify")
    Call<APIResponse<EditAccountResponse>> editAccountVerify(@Body Request<EditAccountVerifyRequest> body);

    @POST("api/profile-update-crm")
    Call<APIResponse<StatusResponse>> profileUpdateCrm(@Body Request<ProfileUpdateCrmRequest> body);

    @POST("api/save-customer-feedback")
    Call<APIResponse<StatusResponse>> saveCustomerFeedback(@Body Request<SaveCustomerFeedbackRequest> body);

    // ---- post-login home ----

    /** The loan products the customer holds and the personalised offers of the dashboard. */
    @POST("api/dashboard-details")
    Call<APIResponse<DashboardDetailsResponse>> dashboardDetails(@Body Request<DashboardDetailsRequest> body);

    /** The customer's gold loans with what is payable on each (interest, charges, EMI when trans_mode is 2). */
    @POST("api/loans-list")
    Call<APIResponse<List<GoldLoan>>> loansList(@Body Request<LoansListRequest> body);

    /** The customer's EMI loans of one product (loan_type 2, 4, 6 or 7) with their dues. */
    @POST("api/sbl-list")
    Call<APIResponse<List<SblDetailsListResponse>>> sblList(@Body Request<SBLListRequest> body);

    /** The customer's vehicle loans with their receivable. */
    @POST("api/vl-loan-list")
    Call<APIResponse<List<VLDashboardLoanList>>> vlLoanList(@Body Request<VLLoanListRequest> body);

    /** Checks gold-loan payments against the loans and answers with the gateway details. */
    @POST("api/validate-payment")
    Call<APIResponse<ValidatePaymentResponse>> validatePayment(@Body Request<ValidatePaymentRequest> body);

    @POST("api/vl-initiate-payment")
    Call<APIResponse<InitiatePaymentResponse>> vlInitiatePayment(@Body Request<VLInitiatePaymentRequest> body);

    @POST("api/sbl-repay-initiate-payment")
    Call<APIResponse<InitiatePaymentResponse>> sblRepayInitiatePayment(@Body Request<SblRepayInitiatePaymentRequest> body);

    /** Sends a loan's statement for a period to the customer's e-mail. */
    @POST("api/loan-ledger")
    Call<APIResponse<StatusResponse>> loanLedger(@Body Request<LoanLedgerRequest> body);

    /** The customer's loan requests (leads) of a product. */
    @POST("api/lead-details")
    Call<APIResponse<List<LeadDetailsResponse>>> leadDetails(@Body Request<LeadDetailsRequest> body);

    @POST("api/update-lead-details")
    Call<APIResponse<List<UpdateLeadDetailsResponse>>> updateLeadDetails(@Body Request<UpdateLeadDetailsRequest> body);

    // ---- my loans ----

    /** A gold loan's details on the business date: payable interest, charges and principal, the cashback offer, the interest after a waiver. */
    @POST("api/loan-details")
    Call<APIResponse<LoanDetailsResponse>> loanDetails(@Body Request<LoanDetailsRequest> body);

    /** The customers whose loans the user may see and pay (linked to the user's account). */
    @POST("api/get-linked-customers")
    Call<APIResponse<List<GetLinkedCustomersResponse>>> getLinkedCustomers(@Body Request<GetLinkedCustomersRequest> body);

    /** Sends an OTP for a renewal or top-up of the loan to the customer's mobile. */
    @POST("api/topup-otp")
    Call<APIResponse<TopupOTPResponse>> topupOtp(@Body Request<TopupOTPRequest> body);

    /** Checks the OTP sent for a renewal, top-up or pledge. */
    @POST("api/verify-top-up-otp")
    Call<APIResponse<VerifyTopUpOTPResponse>> verifyTopUpOtp(@Body Request<VerifyTopUpOTPRequest> body);

    /** Renews a loan on the scheme chosen, confirmed with its OTP. */
    @POST("api/loan-renew-initiate")
    Call<APIResponse<StatusResponse>> loanRenewInitiate(@Body Request<LoanRenewInitiateRequest> body);

    /** A pledge form for a new gold loan and its OTP. */
    @POST("api/pledge-otp")
    Call<APIResponse<PledgeOtpResponse>> pledgeOtp(@Body Request<PledgeOtpRequest> body);

    /** A gold loan's service request: a virtual account for paying the repayment amount by bank transfer. */
    @POST("api/virtual-acc-creation")
    Call<APIResponse<VirtualAccCreationResponse>> virtualAccCreation(@Body Request<VirtualAccCreationRequest> body);

    /** The pledge report of a loan being renewed or topped up. */
    @POST("api/pledge-report")
    Call<APIResponse<PledgeReportResponse>> pledgeReport(@Body Request<PledgeReportRequest> body);

    /** The bank accounts the customer linked (where a withdrawal or top-up is paid to). */
    @POST("api/bank-details")
    Call<APIResponse<CustomerBankDetailsResponse>> bankDetails(@Body Request<BankDetailsRequest> body);

    /** Withdraws from an InstaOD loan's balance to a linked bank account. */
    @POST("api/withdrawal")
    Call<APIResponse<WithdrawalResponse>> withdrawal(@Body Request<WithdrawalRequest> body);

    /** The schemes a loan can be topped up or renewed on, with its closure charges and payable interest. */
    @POST("api/scheme-details")
    Call<APIResponse<SchemeDetailsResponse>> schemeDetails(@Body Request<SchemeDetailsRequest> body);

    /** The charges of the new loan of a top-up of that amount on that scheme. */
    @POST("api/topup-charges")
    Call<APIResponse<TopupChargeResponse>> topupCharges(@Body Request<TopupChargesRequest> body);

    /** A renewal's figures for the loan on the scheme: the new loan's amount and charges, what is payable now. */
    @POST("api/loan-renewal-details")
    Call<APIResponse<LoanRenewalDetailsResponse>> loanRenewalDetails(@Body Request<LoanRenewalDetailsRequest> body);

    /** Books a renewal's order for the PayGov gateway. */
    @POST("api/renew-now")
    Call<APIResponse<RenewNowResponse>> renewNow(@Body Request<RenewNowRequest> body);

    /** Checks what the PayGov gateway answered for a renewal's order; a paid order renews the loan. */
    @POST("api/verify-gcr")
    Call<APIResponse<PGVerificationResponse>> verifyGcr(@Body Request<VerifyGcrRequest> body);

    /** Starts a transaction of a loan journey (the top-up's new loan); its completion page comes back. */
    @POST("api/initiate-transaction")
    Call<APIResponse<InitiateTransactionResponse>> initiateTransaction(@Body Request<InitiateTransactionRequest> body);

    /** A gold loan's repayments. */
    @POST("api/loan-details-history")
    Call<APIResponse<List<LoanDetailsHistoryResponse>>> loanDetailsHistory(@Body Request<LoanDetailsHistoryRequest> body);

    /** An IPL renewal's figures for the loan on the scheme: interest, charges and the amount payable. */
    @POST("api/ipl-renew-details")
    Call<APIResponse<IplRenewDetailsResponse>> iplRenewDetails(@Body Request<IplRenewDetailsRequest> body);

    /** Records what the gateway answered for an EMI loan's repayment (SBL, personal loan, BNPL, InstaPL); SUCCESS books it. */
    @POST("api/sbl-update-payment")
    Call<APIResponse<StatusResponse>> sblUpdatePayment(@Body Request<SblUpdatePaymentRequest> body);

    /** A lead for an offer shown on a result screen. */
    @POST("api/banner-lead-creation")
    Call<APIResponse<StatusResponse>> bannerLeadCreation(@Body Request<BannerLeadCreationRequest> body);

    // ---- payments ----

    @POST("api/bill-payment")
    Call<APIResponse<BillPaymentResponse>> billPayment(@Body Request<BillPaymentRequest> body);

    @POST("api/ewire")
    Call<APIResponse<EwireUrlResponse>> ewire(@Body Request<EwireRequest> body);

    @POST("api/init-hypto-upi-pay")
    Call<APIResponse<InitHyptoUPIPayResponse>> initHyptoUpiPay(@Body Request<InitHyptoUPIPayRequest> body);

    @POST("api/hypto-status-check")
    Call<APIResponse<HyptoStatusCheckResponse>> hyptoStatusCheck(@Body Request<HyptoStatusCheckRequest> body);

    @POST("api/hl-repay-validate-details")
    Call<APIResponse<HlRepayValidateDetailsResponse>> hlRepayValidateDetails(@Body Request<HlRepayValidateDetailsRequest> body);

    @POST("api/hl-repay-generate-otp")
    Call<APIResponse<HlRepayGenerateOtpResponse>> hlRepayGenerateOtp(@Body Request<HlRepayGenerateOtpRequest> body);

    @POST("api/hl-repay-get-loan-details")
    Call<APIResponse<HlRepayGetLoanDetailsResponse>> hlRepayGetLoanDetails(@Body Request<HlRepayGetLoanDetailsRequest> body);

    @POST("api/hl-repay-mhil-save-transaction")
    Call<APIResponse<HlRepayMhilSaveTransactionResponse>> hlRepayMhilSaveTransaction(@Body Request<HlRepayMhilSaveTransactionRequest> body);

    @POST("api/hl-repay-update")
    Call<APIResponse<StatusResponse>> hlRepayUpdate(@Body Request<HLRepayUpdateRequest> body);

    @POST("api/sbl-customer-details")
    Call<APIResponse<List<SblCustomerDetailsResponse>>> sblCustomerDetails(@Body Request<SblCustomerDetailsRequest> body);

    @POST("api/sbl-quick-pay-otp")
    Call<APIResponse<SblQuickPayOtpResponse>> sblQuickPayOtp(@Body Request<SblQuickPayOtpRequest> body);

    @POST("api/sbl-quick-pay-verify-otp")
    Call<APIResponse<SblQuickPayVerifyOtpResponse>> sblQuickPayVerifyOtp(@Body Request<SblQuickPayVerifyOtpRequest> body);

    /** Personal-loan quick pay: the OTP to the loan owner's mobile number (Is_Otp_Req "1"), then the OTP checked. */
    @POST("api/pl-repay-get-loan-list")
    Call<APIResponse<com.telmefen.imuthoot.data.api.response.PLRepayGetLoanListResponse>> plRepayGetLoanList(@Body Request<com.telmefen.imuthoot.data.api.request.PLRepayGetLoanListRequest> body);

    @POST("api/pl-repay-verify-otp")
    Call<APIResponse<com.telmefen.imuthoot.data.api.response.PLRepayVerifyOTPResponse>> plRepayVerifyOtp(@Body Request<com.telmefen.imuthoot.data.api.request.PLRepayVerifyOTPRequest> body);

    @POST("api/quick-pay-otp")
    Call<APIResponse<QuickPayOtpResponse>> quickPayOtp(@Body Request<QuickPayOtpRequest> body);

    @POST("api/quick-pay-verify-otp")
    Call<APIResponse<QuickPayVerifyOtpResponse>> quickPayVerifyOtp(@Body Request<QuickPayVerifyOtpRequest> body);

    @POST("api/vl-repay-generate-otp")
    Call<APIResponse<VLRepayGenerateOtpResponse>> vlRepayGenerateOtp(@Body Request<VLRepayGenerateOtpRequest> body);

    @POST("api/vl-repay-verify-otp")
    Call<APIResponse<VLRepayVerifyOtpResponse>> vlRepayVerifyOtp(@Body Request<VLRepayGenerateOtpRequest> body);

    @POST("api/vl-payment-update")
    Call<APIResponse<StatusResponse>> vlPaymentUpdate(@Body Request<VLPaymentUpdateRequest> body);

    @POST("api/update-scratch-card-status")
    Call<APIResponse<UpdateScratchCardStatusResponse>> updateScratchCardStatus(@Body Request<UpdateScratchCardStatusRequest> body);

    // ---- applications ----

    /** The customer's Insta PL (instant personal loan) page. */
    @POST("api/get-ipl-link")
    Call<APIResponse<GetIplLinkResponse>> getIplLink(@Body Request<GetIplLinkRequest> body);

    /** The featured loan schemes (the request carries no data). */
    @POST("api/featured-loans")
    Call<APIResponse<FeaturedLoansResponse>> featuredLoans(@Body Request<Object> body);

    /** A gold coin scheme's dues for a pay mode (1 current due, 2 single advance, 3 double advance). */
    @POST("api/gold-coin-detail")
    Call<APIResponse<GoldCoinDetailResponse>> goldCoinDetail(@Body Request<GoldCoinDetailRequest> body);

    /** Starts the payment of the dues quoted: the payment options and the transaction id. */
    @POST("api/mgbc-initiate-payment")
    Call<APIResponse<InitiatePaymentResponse>> mgbcInitiatePayment(@Body Request<MGBCInitiatePaymentRequest> body);

    /** Records the gateway chosen for the gold coin payment; the gateway's order for it comes back. */
    @POST("api/mgbc-update-pg-type")
    Call<APIResponse<com.telmefen.imuthoot.data.api.response.PaymentDetailsResponse>> mgbcUpdatePgType(@Body Request<MGBCUpdatePGTypeRequest> body);

    /** The gateway's answer for a gold coin payment; the server's status of the payment comes back. */
    @POST("api/mgbc-payment-update")
    Call<APIResponse<MGBCPaymentUpdateResponse>> mgbcPaymentUpdate(@Body Request<MGBCPaymentUpdateRequest> body);

    /** A guest's loan enquiry: without an otp the server sends one to the mobile; with the right one it creates the lead. */
    @POST("api/apply-loan-pre-login")
    Call<APIResponse<VerifyLeadCreationResponse>> applyLoanPreLogin(@Body Request<ApplyLoanPreLoginRequest> body);

    /** The CRM's master values of a group (states, cities, locations, titles, ...) under a parent value. */
    @POST("api/retrieve-pl-crm-master-values")
    Call<APIResponse<List<RetrivePLCRMMasterValuesResponse>>> retrievePlCrmMasterValues(@Body Request<RetrievePLCRMMasterValuesRequest> body);

    /** The locations served under a pincode. */
    @POST("api/pl-location-list")
    Call<APIResponse<List<PLLocationListResponse>>> plLocationList(@Body Request<PLLocationListRequest> body);

    /** A signed-in customer's loan request (lead): the online and CRM lead ids. */
    @POST("api/apply-gold-loan")
    Call<APIResponse<ApplyGoldLoanResponse>> applyGoldLoan(@Body Request<ApplyGoldLoanRequest> body);

    /** A signed-in customer's lead for a partner's loan product under a campaign: the partner's loan page. */
    @POST("api/loan-product-lead-creation")
    Call<APIResponse<LoanProductLeadCreationResponse>> loanProductLeadCreation(@Body Request<LoanProductLeadCreationRequest> body);

    /** The home loan leads of the customer's lead (online and CRM ids), with their stages. */
    @POST("api/mirage-hl-get-customer-leads")
    Call<APIResponse<List<MirageHLGetCustomerLeadsResponse>>> mirageHlGetCustomerLeads(@Body Request<UpdateLeadDetailsRequest> body);

    /** The customer records that share the signed-in customer's mobile number. */
    @POST("api/mirage-hl-check-multiple-customers")
    Call<APIResponse<List<MirageHLCheckMultipleCustomersResponse>>> mirageHlCheckMultipleCustomers(@Body Request<Object> body);

    @POST("api/mirage-hl-get-state-list")
    Call<APIResponse<List<MirageHLGetStateListResponse>>> mirageHlGetStateList(@Body Request<MirageHLGetSateListRequest> body);

    /** The districts of a state. */
    @POST("api/mirage-hl-get-district-list")
    Call<APIResponse<List<MirageHLGetDistrictListResponse>>> mirageHlGetDistrictList(@Body Request<MirageHLGetCityOrDistrictListRequest> body);

    /** The cities of a district (its id in state_id). */
    @POST("api/mirage-hl-get-city-list")
    Call<APIResponse<List<MirageHLGetCityListResponse>>> mirageHlGetCityList(@Body Request<MirageHLGetCityOrDistrictListRequest> body);

    @POST("api/mirage-hl-get-salutation")
    Call<APIResponse<List<MirageHLGetSalutationResponse>>> mirageHlGetSalutation(@Body Request<Object> body);

    @POST("api/mirage-hl-get-customer-profile")
    Call<APIResponse<List<MirageHLGetCustomerProfileResponse>>> mirageHlGetCustomerProfile(@Body Request<Object> body);

    @POST("api/mirage-hl-get-employer-category")
    Call<APIResponse<List<MirageHLGetEmployerCategoryResponse>>> mirageHlGetEmployerCategory(@Body Request<Object> body);

    @POST("api/mirage-hl-get-other-kyc-docs")
    Call<APIResponse<List<MirageHLGetOtherKYCDocsResponse>>> mirageHlGetOtherKycDocs(@Body Request<Object> body);

    /** The personal and address details of a home loan lead; the lead moves on to the applicant's details. */
    @POST("api/mirage-hl-update-lead")
    Call<APIResponse<List<MirageHLGetCustomerLeadsResponse>>> mirageHlUpdateLead(@Body Request<ApplyHomeLoan> body);

    /** The complete home loan application of a lead: the lead id the CRM keeps it under. */
    @POST("api/mirage-hl-save-hl-request")
    Call<APIResponse<MirageHLSaveHLRequestResponse>> mirageHlSaveHlRequest(@Body Request<MirageHLSaveHLRequestRequest> body);

    /** The vehicle loan application's masters: states, salutations, customer profiles, employer categories, KYC documents, occupations, relations. */
    @POST("api/vl-state-list")
    Call<APIResponse<List<com.telmefen.imuthoot.data.api.response.VLStateResponse>>> vlStateList(@Body Request<com.telmefen.imuthoot.data.api.request.VLStateRequest> body);

    /** The vehicle step's lists: a state's districts, a product's vehicle types, a type's makes, a type and make's models. */
    @POST("api/vl-district-list")
    Call<APIResponse<List<com.telmefen.imuthoot.data.api.response.VLDistrictResponse>>> vlDistrictList(@Body Request<com.telmefen.imuthoot.data.api.request.VLDistrictRequest> body);

    @POST("api/vl-vehicle-type")
    Call<APIResponse<List<com.telmefen.imuthoot.data.api.response.VLVehicleTypeResponse>>> vlVehicleType(@Body Request<com.telmefen.imuthoot.data.api.request.VLVehicleTypeRequest> body);

    @POST("api/vl-brand")
    Call<APIResponse<List<com.telmefen.imuthoot.data.api.response.VLBrandResponse>>> vlBrand(@Body Request<com.telmefen.imuthoot.data.api.request.VLBrandRequest> body);

    @POST("api/vl-model")
    Call<APIResponse<List<com.telmefen.imuthoot.data.api.response.VLModelResponse>>> vlModel(@Body Request<com.telmefen.imuthoot.data.api.request.VLModelRequest> body);

    @POST("api/vl-salutation")
    Call<APIResponse<List<com.telmefen.imuthoot.data.api.response.VLSalutationResponse>>> vlSalutation(@Body Request<Object> body);

    @POST("api/vl-customer-profile")
    Call<APIResponse<List<com.telmefen.imuthoot.data.api.response.VLCustomerProfileResponse>>> vlCustomerProfile(@Body Request<Object> body);

    @POST("api/vl-employee-category")
    Call<APIResponse<List<com.telmefen.imuthoot.data.api.response.VLEmployeeCategoryResponse>>> vlEmployeeCategory(@Body Request<Object> body);

    @POST("api/vl-other-kyc")
    Call<APIResponse<List<com.telmefen.imuthoot.data.api.response.VLOtherKYCResponse>>> vlOtherKyc(@Body Request<Object> body);

    @POST("api/vl-occupation")
    Call<APIResponse<List<com.telmefen.imuthoot.data.api.response.VLOccupationResponse>>> vlOccupation(@Body Request<Object> body);

    @POST("api/avl-relationship")
    Call<APIResponse<List<com.telmefen.imuthoot.data.api.response.AVLRelationshipResponse>>> avlRelationship(@Body Request<Object> body);

    /** A vehicle's on-road price in a state and district, and the interest rates it is financed at. */
    @POST("api/vl-on-road-price")
    Call<APIResponse<com.telmefen.imuthoot.data.api.response.VLOnRoadPriceResponse>> vlOnRoadPrice(@Body Request<com.telmefen.imuthoot.data.api.request.VLOnRoadPriceRequest> body);

    /** The complete vehicle loan application of the signed-in customer: the lead id it is kept under. */
    @POST("api/vl-apply-loan")
    Call<APIResponse<com.telmefen.imuthoot.data.api.response.VLApplyLoanResponse>> vlApplyLoan(@Body Request<com.telmefen.imuthoot.data.model.ApplyVehicleLoan> body);

    /** The forex request's masters: the currencies the desk deals in (with the rate), the countries, a purpose type's purposes, a country's states, a state's branches. */
    @POST("api/lepta-currency")
    Call<APIResponse<List<com.telmefen.imuthoot.data.api.response.LeptaCurrencyResponse>>> leptaCurrency(@Body Request<Object> body);

    @POST("api/lepta-countries")
    Call<APIResponse<List<com.telmefen.imuthoot.data.api.response.LeptaCountriesResponse>>> leptaCountries(@Body Request<Object> body);

    @POST("api/lepta-purpose")
    Call<APIResponse<List<com.telmefen.imuthoot.data.api.response.LeptaPurposeResponse>>> leptaPurpose(@Body Request<com.telmefen.imuthoot.data.api.request.LeptaPurposeRequest> body);

    @POST("api/lepta-states")
    Call<APIResponse<List<com.telmefen.imuthoot.data.api.response.LeptaStatesResponse>>> leptaStates(@Body Request<com.telmefen.imuthoot.data.api.request.LeptaStatesRequest> body);

    @POST("api/lepta-branches")
    Call<APIResponse<List<com.telmefen.imuthoot.data.api.response.LeptaBranchesResponse>>> leptaBranches(@Body Request<com.telmefen.imuthoot.data.api.request.LeptaBranchesRequest> body);

    /** The signed-in customer's forex card and standing with the forex desk. */
    @POST("api/forex-summary")
    Call<APIResponse<com.telmefen.imuthoot.data.api.response.ForexSummaryResponse>> forexSummary(@Body Request<Object> body);

    /** A forex buy or sell request (lead): the lead id the desk keeps it under. */
    @POST("api/lepta-save-lead")
    Call<APIResponse<com.telmefen.imuthoot.data.api.response.LeptaSaveLeadResponse>> leptaSaveLead(@Body Request<com.telmefen.imuthoot.data.api.request.LeptaSaveLeadRequest> body);

    // ---- accounts, KYC, appointments ----

    // The accounts linked to the customer: getLinkedCustomers (my loans' section).

    /** Finds the account to link (by mobile number or Muthoot ID) and sends its OTP. */
    @POST("api/link-account")
    Call<APIResponse<LinkAccountResponse>> linkAccount(@Body Request<LinkAccountRequest> body);

    /** Checks the OTP and links the account. */
    @POST("api/link-account-verify")
    Call<APIResponse<LinkAccountVerifyResponse>> linkAccountVerify(@Body Request<LinkAccountVerifyRequest> body);

    /** The customer's bank accounts (those not active yet too, when asked) and whether eSign and the penny-drop check apply. */
    @POST("api/link-bank")
    Call<APIResponse<LinkBankResponse>> linkBank(@Body Request<LinkBankRequest> body);

    /** The banks an account can be linked at (the request carries no data). */
    @POST("api/bank-list")
    Call<APIResponse<List<BankListResponse>>> bankList(@Body Request<Object> body);

    /** The bank and branch of an IFSC code. */
    @POST("api/bank-ifsc")
    Call<APIResponse<BankIfscResponse>> bankIfsc(@Body Request<BankIfscRequest> body);

    /** A new bank account: checked, then an OTP goes to the customer's mobile number; the answer opens its eSign round where eSign applies. */
    @POST("api/add-customer-bank-account-details")
    Call<APIResponse<AddCustomerBanAccountDetailsResponse>> addCustomerBankAccountDetails(@Body Request<AddCustomerBankAccountDetailsRequest> body);

    /** The OTP of the new bank account: the account is added, linked or waiting for approval. */
    @POST("api/verify-add-bank-otp")
    Call<APIResponse<UpdateWithEsignResponse>> verifyAddBankOtp(@Body Request<VerifyAddBankOtpRequest> body);

    /** A bank account sent again with the eSign service's signed response. */
    @POST("api/update-with-esign-data")
    Call<APIResponse<UpdateWithEsignResponse>> updateWithEsignData(@Body Request<UpdateWithEsignDataRequest> body);

    /** A bank account waiting for its eSign: a new eSign round (the document to sign and its ids). */
    @POST("api/reverify-bank-account")
    Call<APIResponse<ReverifyBankAccountResponse>> reverifyBankAccount(@Body Request<ReverifyBankAccountRequest> body);

    /** Checks a PAN against the customer's name: status 1 the name matches, 2 the PAN is valid but the name differs. */
    @POST("api/verify-customer-pan-details")
    Call<APIResponse<VerifyCustomerPanDetailsResponse>> verifyCustomerPanDetails(@Body Request<VerifyCustomerPanDetailsRequest> body);

    /** The PAN with the name and date of birth the customer confirmed: verified, or refused with the reason. */
    @POST("api/update-customer-pan-details")
    Call<APIResponse<StatusResponse>> updateCustomerPanDetails(@Body Request<UpdateCustomerPanDetailsRequest> body);

    /** The customer's gold-loan appointment lead (by mobile number): whether one is open, its date and slot. */
    @POST("api/query-customer")
    Call<APIResponse<QueryCustomerResponse>> queryCustomer(@Body Request<QueryCustomerRequest> body);

    /** The branches that serve a pincode (or the one with a branch code) for an appointment. */
    @POST("api/appointment-branch-list")
    Call<APIResponse<List<AppointmentBranchListResponse>>> appointmentBranchList(@Body Request<AppointmentBranchListRequest> body);

    /** The choices of an appointment's list (its value group): the purposes, the address proofs. */
    @POST("api/appointment-purpose-list")
    Call<APIResponse<List<AppointmentPurposeListResponse>>> appointmentPurposeList(@Body Request<AppointmentPurposeListRequest> body);

    /** A branch's time slots on a date, with how many appointments each holds already. */
    @POST("api/time-slot-availability")
    Call<APIResponse<List<TimeSlotAvailabilityResponse>>> timeSlotAvailability(@Body Request<TimeSlotAvailabilityRequest> body);

    /** A new gold-loan appointment: its lead id, or why it is refused. */
    @POST("api/save-appointment")
    Call<APIResponse<SaveAppointmentResponse>> saveAppointment(@Body Request<SaveAppointmentRequest> body);

    /** The open appointment moved to another date and slot (or cancelled, by its status). */
    @POST("api/reschedule-appointment")
    Call<APIResponse<RescheduleAppointmentResponse>> rescheduleAppointment(@Body Request<RescheduleAppointmentRequest> body);

    /** The post offices of a pincode (KYC address change). */
    @POST("api/kyc-post-office-details")
    Call<APIResponse<List<KycPostOfficeDetailsResponse>>> kycPostOfficeDetails(@Body Request<PincodeRequest> body);

    /** The KYC address change's application (CAF) with the new address's pincode and post office. */
    @POST("api/address-change-caf")
    Call<APIResponse<StatusResponse>> addressChangeCaf(@Body Request<AddressChangeCafRequest> body);

    /** A document's file (cheque, passbook, PAN card, address proof) with its kind: where the server keeps it. */
    @POST("api/file-upload")
    Call<FileUploadResponse> fileUpload(@Body Request<FileUploadRequest> body);

    /** The document types a KYC address proof may be (the address-proof upload's check boxes). */
    @POST("api/kyc-doc-types")
    Call<APIResponse<List<com.telmefen.imuthoot.data.api.response.KycDocTypeResponse>>> kycDocTypes(@Body Request<Object> body);

    /** The server's business date (the date a KYC proof is taken on). */
    @POST("api/server-date")
    Call<APIResponse<com.telmefen.imuthoot.data.api.response.ServerDateResponse>> serverDate(@Body Request<Object> body);

    /** Saves a customer's KYC address proof: its type, number and the uploaded file's path. */
    @POST("api/save-customer-kyc")
    Call<APIResponse<StatusResponse>> saveCustomerKyc(@Body Request<com.telmefen.imuthoot.data.api.request.SaveCustomerKycRequest> body);

    // ---- rewards and information ----

    /** The loyalty points the customer (by CRM customer code) has left to redeem. */
    @POST("api/crm-loyalty-points")
    Call<APIResponse<CrmLoyaltyPointsResponse>> crmLoyaltyPoints(@Body Request<CrmLoyaltyPointsRequest> body);

    /** One page of the customer's scratch cards and the total of the rewards scratched. */
    @POST("api/customer-scratch-cards")
    Call<APIResponse<CustomerScratchCardsResponse>> customerScratchCards(@Body Request<CustomerScratchCardsRequest> body);

    /** Friends the customer refers (name and mobile number each). */
    @POST("api/save-referral-details")
    Call<APIResponse<List<SaveReferralDetailsResponse>>> saveReferralDetails(@Body Request<SaveReferralDetailsRequest> body);

    /** The customer's refer-and-earn account: registration, referrals, conversions, gold earned (the request carries no data). */
    @POST("api/referral-details")
    Call<APIResponse<ReferralDetailsResponse>> referralDetails(@Body Request<Object> body);

    @POST("api/notification")
    Call<APIResponse<List<NotificationResponse>>> notification(@Body Request<NotificationRequest> body);

    @POST("api/notification-delete")
    Call<APIResponse<StatusResponse>> notificationDelete(@Body Request<NotificationDeleteRequest> body);

    /** The customer's service requests. */
    @POST("api/get-virtual-account-detail")
    Call<APIResponse<List<VirtualAccountDetailResponse>>> getVirtualAccountDetail(@Body Request<GetVirtualAccountDetailRequest> body);

    /** One service request in full. */
    @POST("api/virtual-acc-details-by-id")
    Call<APIResponse<VirtualAccDetailsByIdResponse>> virtualAccDetailsById(@Body Request<VirtualAccDetailsByIdRequest> body);

    /** The insurance partners (the request carries no data). */
    @POST("api/insurance-list")
    Call<APIResponse<List<InsuranceListResponse>>> insuranceList(@Body Request<Object> body);

    @POST("api/insurance-redirect-url")
    Call<APIResponse<InsuranceRedirectUrlResponse>> insuranceRedirectUrl(@Body Request<InsuranceRedirectUrlRequest> body);

    /** The customer's NPS pages (the request carries no data). */
    @POST("api/nps-redirect-urls")
    Call<APIResponse<NPSRedirectUrlsResponse>> npsRedirectUrls(@Body Request<Object> body);

    /** The customer's Zero Zone (interest-free) gold loans. */
    @POST("api/zero-zone")
    Call<APIResponse<List<ZeroZoneResponse>>> zeroZone(@Body Request<ZeroZoneRequest> body);

    @POST("api/credit-score")
    Call<APIResponse<CreditScoreResponse>> creditScore(@Body Request<CreditScoreRequest> body);

    /** The questions and answers (the request carries no data). */
    @POST("api/faq")
    Call<APIResponse<List<FAQResponse>>> faq(@Body Request<Object> body);

    /** The RBI guidelines' pages (the request carries no data). */
    @POST("api/rbi-guidelines")
    Call<APIResponse<List<RbiGuidelinesResponse>>> rbiGuidelines(@Body Request<Object> body);

    // ---- older generation ----
}
