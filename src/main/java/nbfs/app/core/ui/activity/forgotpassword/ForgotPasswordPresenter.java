/*
 * Runs the forgot password flow as steps the activity shows in turn. resetPassword checks the
 * form, stores it in request and sends it; the answer is kept in reset and picks either the OTP
 * step or the new-password step. verifyOtp and requestPasswordReset then read reset.uuid and
 * request.mobileNumber, so step one must have succeeded first. Every server call goes through
 * call, which shows progress, unwraps the response on the io scheduler and hides progress on
 * success or failure.
 */
package nbfs.app.core.ui.activity.forgotpassword;

import android.text.TextUtils;
import android.widget.Button;

import androidx.collection.ArrayMap;

import com.telmefen.imuthoot.R;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.ForgotPasswordRequest;
import in.lantalor.genericnbfsapp.data.api.request.UpdatePasswordRequest;
import in.lantalor.genericnbfsapp.data.api.request.ValidateOtpRequest;
import in.lantalor.genericnbfsapp.data.api.response.CommonStatusResponse;
import in.lantalor.genericnbfsapp.data.api.response.ForgotPasswordResponse;
import in.lantalor.genericnbfsapp.data.api.response.ValidateOtpResponse;
import in.lantalor.genericnbfsapp.data.model.ResetPassword;
import in.lantalor.genericnbfsapp.ui.activity.forgotpassword.ForgotPasswordActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * Forgot password. The server knows the user by username and mobile number: a web-pay user gets
 * an OTP that resets the password for the web, anyone else gets a temporary password by SMS that
 * the new-password step exchanges for a password of their choice.
 */
public class ForgotPasswordPresenter {
    private final ForgotPasswordActivity view;
    private final NbfsApiService api;
    private final UserSession userSession;
    /**
     * The form from the last step-one attempt that passed validation. Its mobile number is reused
     * by every later step and every resend.
     */
    public ResetPassword request;
    /**
     * The server's answer to step one. It is null until that answer arrives, and its uuid links
     * the later calls.
     */
    public ResetPassword reset;

    public ForgotPasswordPresenter(ForgotPasswordActivity view, NbfsApiService api, UserSession userSession) {
        this.view = view;
        this.api = api;
        this.userSession = userSession;
    }

    /** Step 1: the username and mobile number ask the server for a reset. */
    public void resetPassword(ResetPassword passwordRequest) {
        // Key 0 holds the mobile error and key 1 the username error. Both checks run, so one
        // attempt can report two errors.
        ArrayMap<Integer, Integer> errors = new ArrayMap<>();
        // Exactly ten digits: "9876543210" passes, while "987654321" and "+919876543210" fail. The
        // isEmpty check catches null before matches runs.
        if (TextUtils.isEmpty(passwordRequest.mobileNumber) || !passwordRequest.mobileNumber.matches("\\d{10}")) {
            errors.put(0, R.string.error_invalid_mobile);
        }
        if (TextUtils.isEmpty(passwordRequest.userName)) {
            errors.put(1, R.string.error_username_required);
        }
        if (!errors.isEmpty()) {
            // The error map goes to the view through setCountdownListener, and nothing is sent.
            view.setCountdownListener(errors);
            return;
        }
        // Set only after validation passes, so every resend uses a form that passed these checks.
        request = passwordRequest;
        sendRequest(response -> {
            // Only this answer sets reset; resends leave it unchanged.
            reset = ResetPassword.FromForgotPasswordResponse(response);
            if (reset.webpayUser) {
                view.showOtpStep(true);
            } else {
                view.showNewPasswordStep();
            }
        });
    }

    /** A new temporary password for the new-password step. */
    public void resendRequest() {
        // Sends the stored form again and, on success, calls saveNewPassword.
        sendRequest(response -> view.saveNewPassword());
    }

    /** A new OTP for the OTP step. */
    public void resendOtp() {
        // Sends the stored form again and, on success, calls confirmOtp.
        sendRequest(response -> view.confirmOtp());
    }

    public void verifyOtp(String otp, Button button) {
        // Needs reset and request from step one. Called before that answer arrives, it throws a
        // NullPointerException on reset.uuid.
        ValidateOtpRequest data = ValidateOtpRequest.GetValidateOtpRequest(otp, reset.uuid, request.mobileNumber);
        call(api.validateOtp(NbfsApiService.request(userSession, view, data)), (ValidateOtpResponse response) -> {
            // A call that succeeds but reports a failed status shows the invalid-OTP error instead
            // of a snackbar.
            if (ResetPassword.FromOtpValidationResponse(response).successValidateOtpStatus) {
                view.showWebpayResetDialog();
            } else {
                view.showInvalidOtpError();
            }
        });
    }

    /** The new-password step: the texted temporary password and the new one. */
    public void requestPasswordReset(ResetPassword resetPassword) {
        ArrayMap<Integer, Integer> errors = new ArrayMap<>();
        // Keys 0, 1 and 2 are the temporary, new and confirm fields. The mismatch is checked only
        // when a new password was entered.
        if (TextUtils.isEmpty(resetPassword.temporaryPassword)) {
            errors.put(0, R.string.error_password_required);
        }
        if (TextUtils.isEmpty(resetPassword.newPassword)) {
            errors.put(1, R.string.error_password_required);
        } else if (!resetPassword.newPassword.equals(resetPassword.confirmNewPassword)) {
            errors.put(2, R.string.error_password_mismatch);
        }
        if (!errors.isEmpty()) {
            view.setCountdownListener(errors);
            return;
        }
        UpdatePasswordRequest data = UpdatePasswordRequest.GetUpdatePasswordRequest(resetPassword, reset.uuid, request.mobileNumber);
        call(api.updatePassword(NbfsApiService.request(userSession, view, data)), (CommonStatusResponse response) -> {
            if (ResetPassword.FromUpdatePasswordResponse(response).successUpdatePasswordStatus) {
                view.showResetSuccessDialog();
            } else {
                // A refused update appears as an error under key 0, the temporary password field,
                // using the password-required message.
                ArrayMap<Integer, Integer> failed = new ArrayMap<>();
                failed.put(0, R.string.error_password_required);
                view.setCountdownListener(failed);
            }
        });
    }

    /**
     * Every call rebuilds the request from the stored form, so resends go to the same username and
     * mobile number.
     */
    private void sendRequest(Consumer<ForgotPasswordResponse> next) {
        ForgotPasswordRequest data = ForgotPasswordRequest.GetForgotPasswordRequest(request);
        call(api.forgotPassword(NbfsApiService.request(userSession, view, data)), next);
    }

    /**
     * Progress is shown before subscribing and hidden in both callbacks.
     */
    private <T> void call(Observable<in.lantalor.genericnbfsapp.data.api.response.APIResponse<T>> call, Consumer<T> next) {
        view.showProgress();
        call.map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<T>() {
                    @Override
                    public void onSuccess(T response) {
                        view.hideProgress();
                        // Consumer.accept declares Exception, so anything it throws is rethrown
                        // wrapped in an IllegalStateException.
                        try {
                            next.accept(response);
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.hideProgress();
                        view.showSnackbarMessage(error.getMessage());
                    }
                });
    }
}
