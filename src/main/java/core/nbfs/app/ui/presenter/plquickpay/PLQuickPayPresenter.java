/*
 * Each search validates its own input and, on a bad value, gives the view an error map with that
 * form's key. A valid value becomes a PLQuickPayOtpRequest with only one of its three fields set.
 * sendOtp marks the request as an OTP request and returns it to the view with the response, so a
 * resend can reuse it. verifyOtp opens the loan on success, and both calls toggle the progress
 * indicator around their work.
 */
package core.nbfs.app.ui.presenter.plquickpay;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.telmefen.imuthoot.R;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.PLQuickPayOtpRequest;
import in.lantalor.genericnbfsapp.data.api.request.PLQuickPayVerifyOtpRequest;
import in.lantalor.genericnbfsapp.data.api.response.CommonStatusResponse;
import in.lantalor.genericnbfsapp.data.api.response.PLQuickPayOtpResponse;
import in.lantalor.genericnbfsapp.ui.activity.plquickpay.PLQuickPayActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * Personal-loan quick pay without signing in: the loan is found by its number, the customer code
 * or the mobile number; the loan's mobile number gets an OTP, and the right OTP opens the loan.
 */
public class PLQuickPayPresenter {
    private final PLQuickPayActivity view;
    private final NbfsApiService api;
    private final UserSession session;

    public PLQuickPayPresenter(PLQuickPayActivity view, NbfsApiService api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    /**
     * Wraps one field key and message resource in a fresh map, the form the view's error methods
     * take.
     */
    private static ArrayMap<Integer, Integer> error(int key, int message) {
        ArrayMap<Integer, Integer> errors = new ArrayMap<>();
        errors.put(key, message);
        return errors;
    }

    public void searchByLoanNo(String loanNo) {
        // Only null or empty text is rejected here; any other text is sent trimmed.
        if (TextUtils.isEmpty(loanNo)) {
            view.showLoanNoError(error(14, R.string.valid_loan_number));
            return;
        }
        sendOtp(new PLQuickPayOtpRequest(loanNo.trim(), null, null));
    }

    public void searchByCustomerId(String customerId) {
        if (TextUtils.isEmpty(customerId)) {
            view.showCustomerIdError(error(10, R.string.valid_customer_id));
            return;
        }
        // The request carries the customer id alone; the loan number and mobile fields stay null.
        sendOtp(new PLQuickPayOtpRequest(null, customerId.trim(), null));
    }

    public void searchByMobile(String mobile) {
        // After trimming, the number must be exactly ten digits. For example, " 9876543210 "
        // passes, while "98765" or one with a "+" prefix is rejected, and null is rejected before
        // trim is called.
        if (mobile == null || !mobile.trim().matches("\\d{10}")) {
            view.showSmartPayError(error(0, R.string.bad_mobile_number));
            return;
        }
        sendOtp(new PLQuickPayOtpRequest(null, null, mobile.trim()));
    }

    public void resendOtp(PLQuickPayOtpRequest request) {
        // The same request object is sent again, already carrying the search the user made.
        sendOtp(request);
    }

    private void sendOtp(PLQuickPayOtpRequest request) {
        // The flag is set on every send, resends included, so the caller's request never needs it
        // set.
        request.isOtpReq = "1";
        view.setProgressVisible(true);
        api.plQuickPayOtp(NbfsApiService.request(session, view, request))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<PLQuickPayOtpResponse>() {
                    @Override
                    public void onSuccess(PLQuickPayOtpResponse response) {
                        view.setProgressVisible(false);
                        // The request goes back with the response so the screen can keep it for a
                        // resend.
                        view.onOtpSent(response, request);
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.setProgressVisible(false);
                        // Send errors return the screen to its search tabs with the message.
                        view.showTabsWithMessage(error.getMessage());
                    }
                });
    }

    public void verifyOtp(PLQuickPayVerifyOtpRequest request) {
        view.setProgressVisible(true);
        api.plQuickPayVerifyOtp(NbfsApiService.request(session, view, request))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<CommonStatusResponse>() {
                    @Override
                    public void onSuccess(CommonStatusResponse response) {
                        view.setProgressVisible(false);
                        // Only success matters here; the status response itself is not read.
                        view.openLoanDetails();
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.setProgressVisible(false);
                        // Verify errors keep the OTP content shown with the message.
                        view.showContentWithMessage(error.getMessage());
                    }
                });
    }
}
