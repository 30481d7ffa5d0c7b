/*
 * Runs the two calls of forgot username against one server endpoint: requestUsername checks the
 * number and asks for an OTP, keeping the number and the server's uuid in fields, and verifyOtp
 * sends them back with the OTP. Both go through send, which shows loading, runs the call on the
 * I/O scheduler and reports on the main thread. verifyOtp needs a successful requestUsername
 * first, or it sends a null number and uuid.
 */
package nbfs.app.core.ui.activity.forgotusername;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.telmefen.imuthoot.R;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.ForgotUserNameRequest;
import in.lantalor.genericnbfsapp.data.api.response.ForgotUserNameResponse;
import in.lantalor.genericnbfsapp.ui.activity.ValidateOtpFragment;
import in.lantalor.genericnbfsapp.ui.activity.forgotusername.ForgotUsernameActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * Forgot username: the mobile number gets an OTP from the server; the right OTP makes the server
 * send the username to that number. A repeated request (resend) issues a new OTP and starts the timer again.
 */
public class ForgotUsernamePresenter {
    private final ForgotUsernameActivity view;
    private final NbfsApiService api;
    private final UserSession userSession;
    /** The mobile number of the last request, which the OTP is checked against. */
    public String mobile;
    /**
     * Issued by the server with each OTP request and sent back with the OTP; a resend replaces it.
     */
    public String uuid;

    public ForgotUsernamePresenter(ForgotUsernameActivity view, NbfsApiService api, UserSession userSession) {
        this.view = view;
        this.api = api;
        this.userSession = userSession;
    }

    public void requestUsername(ForgotUserNameRequest request) {
        // isEmpty runs first so a null number never reaches matches; the number must be exactly
        // ten digits, so "98765 43210" or "+919876543210" fail.
        if (TextUtils.isEmpty(request.mobile) || !request.mobile.matches("\\d{10}")) {
            ArrayMap<Integer, Integer> errors = new ArrayMap<>();
            errors.put(0, R.string.error_invalid_mobile);
            view.setCountdownListener(errors);
            return;
        }
        // Worked out before mobile is overwritten: the same number again while the screen is on
        // step 1 counts as a resend, and any other number starts over.
        boolean resend = request.mobile.equals(mobile) && view.currentStep == 1;
        // Stored before the call, so even a failed request changes the number that later calls
        // compare against and that verifyOtp sends.
        mobile = request.mobile;
        send(request, response -> {
            uuid = response.uuid;
            if (!resend) {
                view.showOtpStep();
            } else {
                ((ValidateOtpFragment) view.currentFragment).restartCountdown();
            }
        });
    }

    public void verifyOtp(String otp) {
        ForgotUserNameRequest request = new ForgotUserNameRequest();
        request.mobile = mobile;
        request.uuid = uuid;
        request.otp = otp;
        send(request, response -> view.showUsernameSentDialog());
    }

    /**
     * Loading is turned off on both outcomes; errors go to showUsernameError, and an exception
     * from next is rethrown wrapped, since RxJava's Consumer.accept declares Exception.
     */
    private void send(ForgotUserNameRequest data, io.reactivex.functions.Consumer<ForgotUserNameResponse> next) {
        view.handleLoading(true);
        api.forgotUserName(NbfsApiService.request(userSession, view, data))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<ForgotUserNameResponse>() {
                    @Override
                    public void onSuccess(ForgotUserNameResponse response) {
                        view.handleLoading(false);
                        try {
                            next.accept(response);
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.handleLoading(false);
                        view.showUsernameError(error.getMessage());
                    }
                });
    }
}
