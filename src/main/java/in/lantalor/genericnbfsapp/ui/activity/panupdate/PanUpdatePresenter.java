/*
 * Runs the PAN update flow against the server through one helper, call. It shows loading, unwraps
 * the response on the main thread, and then runs the next step or shows the error. A first
 * sendPanOtp checks the PAN, remembers it in panNumber and, only if the check succeeds, asks for
 * an OTP and shows the OTP screen; a resend skips the check. verifyOtp sends the remembered PAN
 * with the OTP, so a first sendPanOtp must have run before it.
 */
package in.lantalor.genericnbfsapp.ui.activity.panupdate;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.CustomerPanNoVerificationRequest;
import in.lantalor.genericnbfsapp.data.api.request.PanUpdateOtpRequest;
import in.lantalor.genericnbfsapp.data.api.response.APIResponse;
import in.lantalor.genericnbfsapp.data.api.response.CommonStatusResponse;
import in.lantalor.genericnbfsapp.data.model.User;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * Updating the PAN: the server checks that no other customer holds it, an OTP goes to the user's
 * mobile number, and the right OTP records the PAN for verification.
 */
public class PanUpdatePresenter {
    private final PanUpdateActivity view;
    private final NbfsApiService api;
    private final UserSession session;

    /** The PAN being updated. */
    public String panNumber;

    public PanUpdatePresenter(PanUpdateActivity view, NbfsApiService api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    /**
     * Uses the profile's customer id, and falls back to the user's own id field when there is no
     * profile.
     */
    private String customerId() {
        User user = session.getUser();
        return user.profile != null ? user.profile.customerid : user.muthoot_id;
    }

    /** A resend asks for a new OTP for the PAN already checked. */
    public void sendPanOtp(String pan, String mobileNumber, boolean resend) {
        // Built once for either the resend or the chained OTP call. It carries the mobile number
        // but not the PAN.
        PanUpdateOtpRequest request = new PanUpdateOtpRequest(session.getUser().uuid, customerId(), mobileNumber);
        if (resend) {
            // A resend leaves panNumber untouched and only refreshes the OTP page.
            call(api.panUpdateOtp(NbfsApiService.request(session, view, request)), response -> view.refreshOtpFragment());
            return;
        }
        panNumber = pan;
        // Nested call: the OTP is requested only after the PAN check succeeds. A failed check
        // shows its error and stops there.
        call(api.customerPanNoVerification(NbfsApiService.request(session, view, new CustomerPanNoVerificationRequest(pan))),
                checked -> call(api.panUpdateOtp(NbfsApiService.request(session, view, request)), response -> view.showOtpScreen()));
    }

    public void verifyOtp(String otp) {
        // Same endpoint as the OTP request, this time built with both the PAN and the OTP.
        call(api.panUpdateOtp(NbfsApiService.request(session, view,
                new PanUpdateOtpRequest(session.getUser().uuid, customerId(), panNumber, otp))), response -> view.showPanUpdateSuccessDialog());
    }

    private void call(Observable<APIResponse<CommonStatusResponse>> call, Consumer<CommonStatusResponse> next) {
        // Loading starts here and is cleared on both success and error.
        view.setLoadingState(true);
        call.map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<CommonStatusResponse>() {
                    @Override
                    public void onSuccess(CommonStatusResponse response) {
                        // Loading is cleared before the next step runs, so a nested call can show
                        // it again.
                        view.setLoadingState(false);
                        try {
                            next.accept(response);
                        } catch (Exception e) {
                            // Consumer.accept declares Exception, so any failure in the next step
                            // is rethrown unchecked.
                            throw new IllegalStateException(e);
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.setLoadingState(false);
                        view.showSnackbarMessage(error.getMessage());
                    }
                });
    }
}
