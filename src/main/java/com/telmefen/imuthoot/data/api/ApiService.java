package com.telmefen.imuthoot.data.api;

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
import com.telmefen.imuthoot.data.api.response.APIResponse;
import com.telmefen.imuthoot.data.api.response.ForgotPasswordResponse;
import com.telmefen.imuthoot.data.api.response.ForgotUsernameResponse;
import com.telmefen.imuthoot.data.api.response.LoginResponse;
import com.telmefen.imuthoot.data.api.response.MPINRegisterOTPResponse;
import com.telmefen.imuthoot.data.api.response.OtpStatusResponse;
import com.telmefen.imuthoot.data.api.response.RegistrationResponse;
import com.telmefen.imuthoot.data.api.response.ResetPasswordResponse;
import com.telmefen.imuthoot.data.api.response.StatusResponse;
import com.telmefen.imuthoot.data.api.response.UserByDeviceIdResponse;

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

    // ---- sign-in, registration, session (issue 3) ----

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

    // ---- settings, app lock (issue 4) ----

    // ---- home, pre-login, pushes (issue 5) ----

    // ---- post-login home (issue 6) ----

    // ---- my loans (issue 7) ----

    // ---- payments (issue 8) ----

    // ---- applications (issue 9) ----

    // ---- accounts, KYC, appointments (issue 10) ----

    // ---- rewards and information (issue 11) ----

    // ---- older generation (issues 12-14) ----
}
